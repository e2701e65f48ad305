// Stand-in for NewbieGuide (com.app.hubert.guide) core.Controller: puts the guide pages over the
// Activity's window one after another and takes them away.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.List;

public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final OnGuideChangedListener listener;
    private final List<GuidePage> guidePages;
    private int current = -1;
    private GuideLayout currentLayout;

    public Controller(Activity activity, String label, boolean alwaysShow, OnGuideChangedListener listener,
                      List<GuidePage> guidePages) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        this.listener = listener;
        this.guidePages = guidePages;
    }

    public void show() {
        if (guidePages.isEmpty() || currentLayout != null) {
            return;
        }
        SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!alwaysShow && sp.getBoolean(label, false)) {
            return;
        }
        sp.edit().putBoolean(label, true).apply();
        showPage(0);
        if (listener != null) {
            listener.onShowed(this);
        }
    }

    private void showPage(int index) {
        current = index;
        currentLayout = new GuideLayout(activity, guidePages.get(index));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(currentLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void onPageDismissed() {
        detachCurrent();
        if (current + 1 < guidePages.size()) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    private void detachCurrent() {
        if (currentLayout != null && currentLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        currentLayout = null;
    }

    /**
     * Private in this stub, so the guide closes only through clicks on its pages; the library's
     * Controller has a public remove().
     */
    private void remove() {
        detachCurrent();
        if (listener != null) {
            listener.onRemoved(this);
        }
    }

    /** One page: its background with the highlights left clear, and its layout on top. */
    private class GuideLayout extends FrameLayout {

        private final GuidePage page;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.getLayoutResId() != 0) {
                View content = LayoutInflater.from(context).inflate(page.getLayoutResId(), this, false);
                addView(content);
                for (int id : page.getClickToDismissIds()) {
                    View view = content.findViewById(id);
                    if (view != null) {
                        view.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onPageDismissed();
                            }
                        });
                    }
                }
            }
            if (page.isEverywhereCancelable()) {
                setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPageDismissed();
                    }
                });
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(page.getBackgroundColor());
            for (HighLight highLight : page.getHighLights()) {
                RectF rect = highLight.getRectF(this);
                float radius = Math.max(rect.width(), rect.height()) / 2;
                canvas.drawCircle(rect.centerX(), rect.centerY(), radius, clearPaint);
            }
            canvas.restoreToCount(saved);
        }
    }
}
