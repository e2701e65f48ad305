/*
 * Gives the app's fragments one start-up path: onAttach keeps the host activity, then onCreateView
 * inflates the subclass layout, binds its views with ButterKnife and calls init(), so init() can
 * already use both the bound views and mContext. The toast and the session check work on that
 * stored activity, and the four picker helpers only pass their arguments on to BaseActivity's
 * static methods.
 */
package com.selvitec.project.mmy.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selvitec.project.mmy.utils.NetUtil;

import java.util.List;

import butterknife.ButterKnife;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.picker.DoublePicker;
import cn.qqtheme.framework.picker.OptionPicker;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds the views and calls init();
 * the same toast, session check and picker helpers as BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * The host activity, set on attach.
     */
    protected Activity mContext;

    /**
     * Layout resource inflated for this fragment; it is read on every onCreateView.
     */
    protected abstract int getLayoutId();

    /**
     * Runs on each onCreateView after binding, so it may touch every bound view; it runs again
     * whenever the view is recreated.
     */
    protected abstract void init();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    public void getShortToastByString(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public boolean isNullLogin() {
        // True when the stored token is null or empty, since TextUtils.isEmpty treats both as
        // empty.
        return TextUtils.isEmpty(NetUtil.getToken());
    }

    public AddressPicker getAddressDialog(Activity activity, String assetName,
                                          AddressPicker.OnAddressPickListener listener) {
        return BaseActivity.getAddressDialog(activity, assetName, listener);
    }

    public DoublePicker getDoubleDialog(Activity activity, List<String> first, List<String> second,
                                        DoublePicker.OnPickListener listener) {
        return BaseActivity.getDoubleDialog(activity, first, second, listener);
    }

    public OptionPicker getMuiltDialog(Activity activity, String[] items, int selectedIndex,
                                       OptionPicker.OnOptionPickListener listener) {
        return BaseActivity.getMuiltDialog(activity, items, selectedIndex, listener);
    }

    public OptionPicker getMuiltDialog(Activity activity, List<String> items, int selectedIndex,
                                       OptionPicker.OnOptionPickListener listener) {
        return BaseActivity.getMuiltDialog(activity, items, selectedIndex, listener);
    }
}
