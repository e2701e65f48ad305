/*
 * Screen that toggles whether the user's arrival-at-shop information is public. On init it reads
 * the stored flag, shows the matching status text, button label and icon, and creates the
 * presenter. A tap on the commit button asks the presenter to store the opposite value. The
 * presenter then calls showNext on the main thread. Only when the server reports success does
 * showNext flip the flag, save it to preferences and redraw.
 */
package com.selvitec.project.mmy.module.home.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;

/**
 * Function:公开到店信息
 */

public class PublicShopActivity extends BaseActivity implements PublicShopView {


  @BindView(R.id.toolbar_subtitle)
  AppCompatTextView mToolbarSubtitle;
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.iv_state)
  ImageView mIvState;
  @BindView(R.id.tv_state)
  TextView mTvState;
  @BindView(R.id.tv_commit)
  TextView mTvCommit;
  private PublicShopPresenter mPresenter;
  /**
   * Mirrors the stored "key_PublicArrivalShop_info" flag and is flipped only after the server
   * confirms.
   */
  private boolean mPublicShop;


  /**
   * Opens the screen without extras; all of its state comes from preferences.
   */
  public static void startActivity(Activity context) {
    Intent intent = new Intent(context, PublicShopActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_public_shop;
  }

  @Override
  protected void init() {
    initSetToolBar(mToolbar);
    // Read before initView, which picks the text and icon from this flag.
    mPublicShop = SPUtil.getBoolean(UiUtil.getContext(), "key_PublicArrivalShop_info");
    initView();
    // Must exist before the first tap, because onViewClicked calls it directly.
    mPresenter = new PublicShopPresenter(this);
  }

  /**
   * Only reads mPublicShop. It runs once at start and again after each confirmed change, so the
   * screen always matches the flag.
   */
  private void initView() {
    if (mPublicShop) {
      mTvState.setText("您已公开全部到店信息");
      mTvCommit.setText("暂不公开");
      mIvState.setImageResource(R.drawable.ic_open_store_state);
    } else {
      mTvState.setText("公开到店信息，邂逅心仪的TA可提高牵手成功率");
      mTvCommit.setText("全部公开");
      mIvState.setImageResource(R.drawable.ic_unopen_store_state);
    }
  }


  /**
   * Asks the server to store the opposite value; the flag and preference are only changed on
   * success.
   */
  @OnClick(R.id.tv_commit)
  public void onViewClicked() {
    // The flag keeps its current value until the server confirms the change.
    mPresenter.setArriveShop(this, !mPublicShop);
  }

  @Override
  public void showNext(BooleanBean response) {
    // When the result is false, the flag, preference and screen stay unchanged, so the user can
    // simply tap again.
    if (response.isResult()) {
      // Example: a stored value of false sends true. On success the flag becomes true and the
      // toast reads the public message.
      mPublicShop = !mPublicShop;
      getShortToastByString(mPublicShop ? "设置已公开" : "设置未公开");
      // Saved after the flip so the next launch of this screen reads the new value.
      SPUtil.putBoolean(PublicShopActivity.this, "key_PublicArrivalShop_info", mPublicShop);
      initView();
    }
  }
}
