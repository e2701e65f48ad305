/*
 * Result screen that loads the image named by the intent's data extra into an ImageView. On tap it
 * shows that image enlarged in a full-screen dialog holding a PhotoView. The dialog and its view
 * are built on the first tap and reused; later taps only reload the image and show the dialog
 * again.
 */
package com.selvitec.project.mmy.module.home.activi;

import android.app.Dialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.utils.NetUtil;

public class ActiviApplyResultActivity extends BaseActivity {

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.iv_zcode)
    ImageView mIvZcode;

    private Dialog mPhotoDialog;
    private PhotoView mPhotoImage;
    private String mDataImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activi_apply_result;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mDataImg = getIntent().getStringExtra("data");
        NetUtil.glideNoneImg(this, mDataImg, mIvZcode);
    }

    @OnClick(R.id.iv_zcode)
    public void onViewClicked() {
        // No dialog opens when the extra was missing or empty.
        if (!TextUtils.isEmpty(mDataImg)) {
            showPhotoDialog(mDataImg);
        }
    }

    private void showPhotoDialog(String content) {
        if (mPhotoDialog == null) {
            mPhotoDialog = new Dialog(this, R.style.Dialog_Fullscreen);
            View view = getLayoutInflater().inflate(R.layout.item_big_pic, null);
            // Tapping the enlarged image closes the dialog. The lambda reads mPhotoDialog at click
            // time, after it has been assigned.
            View.OnClickListener onClickListener = v -> mPhotoDialog.dismiss();
            mPhotoImage = (PhotoView) view.findViewById(R.id.image_photo);
            mPhotoImage.setOnClickListener(onClickListener);
            NetUtil.glideImg(this, content, mPhotoImage);
            mPhotoDialog.setContentView(view);
            mPhotoDialog.show();
        } else {
            NetUtil.glideImg(this, content, mPhotoImage);
            mPhotoDialog.show();
        }
    }
}
