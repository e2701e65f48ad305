// Stand-in for NewbieGuide (com.app.hubert.guide) NewbieGuide: builds a guide overlay for an
// Activity. Unless alwaysShow(true), a label's guide shows once (remembered in SharedPreferences).
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    private final Activity activity;
    private String label;
    private boolean alwaysShow;
    private OnGuideChangedListener onGuideChangedListener;
    private final List<GuidePage> guidePages = new ArrayList<>();

    private NewbieGuide(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns this NewbieGuide as its own builder; the library's with() returns a separate
     * Builder.
     */
    public static NewbieGuide with(Activity activity) {
        return new NewbieGuide(activity);
    }

    public NewbieGuide setLabel(String label) {
        this.label = label;
        return this;
    }

    public NewbieGuide alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public NewbieGuide setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public NewbieGuide addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(activity, label, alwaysShow, onGuideChangedListener, guidePages);
        controller.show();
        return controller;
    }
}
