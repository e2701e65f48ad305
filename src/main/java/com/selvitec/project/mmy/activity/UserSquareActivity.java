/*
 * Shows one of four "my content" lists in the frame layout, picked by the int "type" extra, and
 * sets the toolbar subtitle and the release button to match. Callers start it through
 * startActivity(context, type), and init sets up the toolbar before initView adds the fragment. A
 * tap on the release button opens a publish dialog that is built once and reused. Its three
 * entries close the dialog, open photo publishing, or start video recording once storage, audio
 * and camera permissions are held.
 */
package com.selvitec.project.mmy.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.fragment.MyActiviFragment;
import com.selvitec.project.mmy.fragment.MyAppointmentFragment;
import com.selvitec.project.mmy.fragment.MyDynamicFragment;
import com.selvitec.project.mmy.fragment.MyTopicFragment;
import com.selvitec.project.mmy.module.home.square.PublishDynamicActivity;
import com.selvitec.project.mmy.module.home.square.RecordVideoActivity;

/**
 * 我的
 */
public class UserSquareActivity extends BaseActivity {
    @BindView(R.id.flame_layout)
    FrameLayout mFlameLayout;
    @BindView(R.id.toolbar_save)
    ImageView mToolbarSave;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.toolbar_release)
    AppCompatTextView mToolbarRelease;
    /**
     * One code serves two calls: the runtime permission request and the startActivityForResult
     * call that opens the recording screen.
     */
    private final int GET_PERMISSION_REQUEST = 100; //权限申请自定义码
    private final int DYNAMIC_DETAIL = 1;

    /**
     * The type picks the screen in initView: 1 dynamics, 2 topics, 3 activities, 4 appointments.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, UserSquareActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_square;
    }

    @Override
    protected void init() {

        initSetToolBar(mToolbar);

        initView();
    }

    private void initView() {
        // Without the extra the type falls back to 1, so the dynamics list with its release button
        // is shown.
        int type = getIntent().getIntExtra("type", 1);

        Fragment fragment = null;

        // Only type 1 shows the release button; types 2 to 4 set it to GONE, so the publish dialog
        // can't be reached from them.
        switch (type) {
            case 1:
                fragment = new MyDynamicFragment();
                mToolbarSubtitle.setText("我的动态");
                mToolbarRelease.setVisibility(View.VISIBLE);
                break;
            case 2:
                fragment = new MyTopicFragment();
                mToolbarSubtitle.setText("我的话题");
                mToolbarRelease.setVisibility(View.GONE);
                break;
            case 3:
                fragment = new MyActiviFragment();
                mToolbarSubtitle.setText("我的活动");
                mToolbarRelease.setVisibility(View.GONE);
                break;
            case 4:
                fragment = new MyAppointmentFragment();
                mToolbarSubtitle.setText("我的约会");
                mToolbarRelease.setVisibility(View.GONE);
                break;
        }

        // commitAllowingStateLoss lets the add go through even after the activity state was saved,
        // but the fragment may then be missing when that state is restored.
        getSupportFragmentManager().beginTransaction().add(R.id.flame_layout, fragment).commitAllowingStateLoss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The binding wraps this in a debouncing listener, so quick repeated taps open the dialog
     * once.
     */
    @OnClick(R.id.toolbar_release)
    public void onViewClicked() {
        //发行动态

        showPublishDynamicDialog();

    }

    /**
     * Created on the first tap and kept, so later taps show the same dialog with its listeners
     * already set.
     */
    private Dialog mPublishDialog;

    private void showPublishDynamicDialog() {
        if (mPublishDialog == null) {
            mPublishDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_publish_dynamic, null);

            // One listener serves all three dialog entries and picks the action by view id.
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel: //取消
                        mPublishDialog.dismiss();
                        break;
                    // The video entry first checks permissions, and the dialog closes whether
                    // recording starts or a request is made.
                    case R.id.ll_dynamic_video: //动态视频
                        //跳转录制视频
                        getPermissions();
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_dynamic_photo: //动态照片
                        // The photo entry opens publishing directly, with no permission check.
                        Intent intent = new Intent(this, PublishDynamicActivity.class);
                        startActivity(intent);
                        mPublishDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            view.findViewById(R.id.ll_dynamic_video).setOnClickListener(listener);
            view.findViewById(R.id.ll_dynamic_photo).setOnClickListener(listener);
            mPublishDialog.setContentView(view);
            mPublishDialog.show();
        } else {
            mPublishDialog.show();
        }
    }

    /**
     * 监测权限
     */
    private void getPermissions() {
        // From API 23 on, all three permissions must be granted at runtime. If any one is missing,
        // all three are requested together with GET_PERMISSION_REQUEST, and recording is not
        // started here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //先判断有没有权限
            if ((ContextCompat.checkSelfPermission(UserSquareActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) == PackageManager.PERMISSION_GRANTED &&
                    (ContextCompat.checkSelfPermission(UserSquareActivity.this,
                            Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) &&
                    (ContextCompat.checkSelfPermission(UserSquareActivity.this,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED))
                startActivityForResult(new Intent(UserSquareActivity.this, RecordVideoActivity.class), GET_PERMISSION_REQUEST);
            else
                ActivityCompat.requestPermissions(UserSquareActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
        } else {
            // Below API 23 the permissions are granted at install, so recording opens at once.
            startActivityForResult(new Intent(UserSquareActivity.this, RecordVideoActivity.class), GET_PERMISSION_REQUEST);

        }
    }

}
