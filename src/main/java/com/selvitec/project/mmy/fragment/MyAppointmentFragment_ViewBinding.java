// Generated code from Butter Knife. Do not modify!
package com.selvitec.project.mmy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

/**
 * Sets the fragment's recycler and loading views from its inflated layout, and unbind nulls them
 * again.
 */
public class MyAppointmentFragment_ViewBinding implements Unbinder {
  private MyAppointmentFragment target;

  @UiThread
  public MyAppointmentFragment_ViewBinding(MyAppointmentFragment target, View source) {
    this.target = target;

    // Searches source by id; if the view is absent or is not of the asked type, Butter Knife
    // throws and names the field in the message.
    target.mRvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'mRvDynamic'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAppointmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so any second unbind hits the check above and throws.
    this.target = null;

    target.mRvDynamic = null;
    target.mLoadlayout = null;
  }
}
