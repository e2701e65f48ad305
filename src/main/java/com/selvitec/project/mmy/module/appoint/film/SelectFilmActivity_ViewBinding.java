/*
 * Binds the four views of SelectFilmActivity's layout to its fields by id, searching under the
 * window's decor view when no source view is given, and clears them again on unbind. Each
 * findRequiredViewAsType call names its field, so a missing or wrongly typed view is reported
 * against that field. unbind works once: it nulls the target first, so a second call throws
 * IllegalStateException.
 */
package com.selvitec.project.mmy.module.appoint.film;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;

public class SelectFilmActivity_ViewBinding implements Unbinder {
  private SelectFilmActivity target;

  @UiThread
  public SelectFilmActivity_ViewBinding(SelectFilmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectFilmActivity_ViewBinding(SelectFilmActivity target, View source) {
    this.target = target;

    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", AppCompatTextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRvFilm = Utils.findRequiredViewAsType(source, R.id.rv_film, "field 'mRvFilm'", RecyclerView.class);
    target.mLoadlayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadlayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFilmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarSubtitle = null;
    target.mToolbar = null;
    target.mRvFilm = null;
    target.mLoadlayout = null;
  }
}
