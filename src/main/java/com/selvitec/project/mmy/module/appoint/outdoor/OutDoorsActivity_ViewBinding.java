/*
 * Connects the OutDoorsActivity fields to views in its layout and sends clicks on the save button
 * and the location text to onViewClicked. The constructor finds each view by id in the source view
 * and keeps the two clickable views so that unbind can remove their listeners. unbind sets every
 * bound field to null and can run only once; a second call throws IllegalStateException.
 */
package com.selvitec.project.mmy.module.appoint.outdoor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.wight.ClearEditText;

public class OutDoorsActivity_ViewBinding implements Unbinder {
	private OutDoorsActivity target;

	private View toolbarSaveView;
	private View tvLocationView;

	@UiThread
	public OutDoorsActivity_ViewBinding(OutDoorsActivity target) {
		// Uses the window's decor view, so the activity's content must be set before this runs.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OutDoorsActivity_ViewBinding(final OutDoorsActivity target, View source) {
		this.target = target;

		View view;
		target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
		view = Utils.findRequiredView(source, R.id.toolbar_save, "field 'mToolbarSave' and method 'onViewClicked'");
		target.mToolbarSave = Utils.castView(view, R.id.toolbar_save, "field 'mToolbarSave'", AppCompatTextView.class);
		toolbarSaveView = view;
		// DebouncingOnClickListener ignores a click that comes too soon after another, so fast
		// double taps do not open a picker twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mEdtSearch'", ClearEditText.class);
		target.mRvOutdoors = Utils.findRequiredViewAsType(source, R.id.rv_outdoors, "field 'mRvOutdoors'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onViewClicked'");
		target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
		tvLocationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked(clickedView);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		OutDoorsActivity target = this.target;
		// Clearing target first makes a repeated unbind throw rather than touch the activity
		// again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbarSubtitle = null;
		target.mToolbarSave = null;
		target.mToolbar = null;
		target.mEdtSearch = null;
		target.mRvOutdoors = null;
		target.mTvLocation = null;

		// Listeners are removed through the stored views, because the activity fields were set to
		// null above.
		toolbarSaveView.setOnClickListener(null);
		toolbarSaveView = null;
		tvLocationView.setOnClickListener(null);
		tvLocationView = null;
	}
}
