/*
 * Runs a three-tab square screen: a view pager with tabs holding emotion, community and good-news
 * child fragments, a header card for one featured account, and a publish button. init registers
 * with RxBus, reads the cached VIP flag, builds the pager and tabs, then asks
 * SquareFragmentPresenter for the featured account and the member summary. The presenter answers
 * through the SquareFragmentView callbacks, which fill the header, flip the follow button and
 * store the VIP flag. Publishing goes through dialogs built on first use that lead to photo
 * publishing, video picking after a storage permission, or video recording after storage, audio
 * and camera permissions.
 */
package com.selvitec.project.mmy.module.home.square;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.CaresListActivity;
import com.selvitec.project.mmy.base.BaseFragment;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.bean.NiceEmotionBean;
import com.selvitec.project.mmy.dialog.VipOverDialog;
import com.selvitec.project.mmy.fragment.FragmentSquareMarried;
import com.selvitec.project.mmy.module.chat.MessageServiceActivity;
import com.selvitec.project.mmy.module.data.DataAdapter;
import com.selvitec.project.mmy.module.home.mine.MemberEasyBean;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.wight.CustomViewPager;
import com.selvitec.project.mmy.wight.RoundView;
import com.hwangjr.rxbus.RxBus;
import com.jph.takephoto.model.TakePhotoOptions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class FragmentSquare extends BaseFragment implements SquareFragmentView {
    @BindView(R.id.vp_list)
    CustomViewPager vp_list;
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_nice_icon)
    RoundView mIvNiceIcon;
    @BindView(R.id.tv_nike_name)
    TextView mTvNickName;
    @BindView(R.id.tv_dynamic_count)
    TextView mTvDynamicCount;
    @BindView(R.id.tv_fans_count)
    TextView mTvFansCount;
    @BindView(R.id.tv_git_count)
    TextView mTvGitCount;
    @BindView(R.id.tv_certification)
    TextView mTvCretification;
    @BindView(R.id.tv_profile)
    TextView mTvProfile;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.ll_nice_top)
    LinearLayout llNiceTop;
    @BindView(R.id.ll_dynamic)
    LinearLayout mLlDynamic;
    @BindView(R.id.ll_fans)
    LinearLayout mLlFans;
    @BindView(R.id.ll_gif)
    LinearLayout mLlGif;
    @BindView(R.id.tv_consultation)
    TextView mTvConsultation;
    @BindView(R.id.rl_data_count)
    RelativeLayout mRlDataCount;
    @BindView(R.id.ll_top_tip)
    LinearLayout mLlTopTip;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    @BindView(R.id.ll_publish)
    LinearLayout ll_publish;
    @BindView(R.id.iv_publish)
    ImageView mIvPublish;
    /**
     * Set in init by casting the host activity, so this fragment only works inside MainActivity;
     * the pager adapter and every dialog use it as their context.
     */
    private MainActivity mActivity;
    private FragmentSquareCommend mFragmentSquareCommend;
    private FragmentSquareVideo mFragmentSquareVideo;
    private FragmentSquareArticle mFragmentSquareArticle;
    private FragmentSquareMarried mFragmentSquareMarried;
    private BottomSheetDialog mIconDialog;
    private Dialog mPublishDialog;
    /**
     * Index of the tab last selected, written by the tab listener and read by scrollTop; it starts
     * at 0, which matches the first tab being selected when the pager is set up.
     */
    private int mTabSelecet;
    Unbinder unbinder;
    private SquareFragmentPresenter presenter;
    /**
     * Featured account from the latest getEmotional answer; it stays null until the presenter
     * replies, so until then a tap on the header icon does nothing.
     */
    private NiceEmotionBean.ResultBean niceEmotionBean;
    /**
     * Set to 1 by setLikeType and reset to 0 on the next onResume; nothing in this class reads it
     * for any other purpose.
     */
    private int mLoginType;
    private FragmentSquareCommunity fragmentSquareCommunity;
    /**
     * VIP flag cached under "key_vip_info"; it is read again in init and onResume, and
     * showMemberEasy writes the server value back so that later reads see it.
     */
    private boolean isVip;
    /**
     * One request code serves both the permission request and the RecordVideoActivity start.
     */
    private final int GET_PERMISSION_REQUEST = 100;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square;
    }

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy rather than onDestroyView, so the registration
        // outlives the view between those two calls.
        RxBus.get().register(this);
        isVip = SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info", false);
        // Must run before initFragment, because the pager adapter is built on this activity's
        // support fragment manager.
        mActivity = (MainActivity) getActivity();
        initFragment();
        initData();
    }

    private void initData() {
        // A new presenter is created on every call, so each onResume replaces the one the follow
        // button will use.
        presenter = new SquareFragmentPresenter(this);
        presenter.getEmotional(getActivity());
        presenter.loadEasyMember(getActivity());
    }

    private void initFragment() {
        vp_list.setIsCanScroll(true);
        mFragmentSquareCommend = new FragmentSquareCommend();
        mFragmentSquareMarried = new FragmentSquareMarried();
        fragmentSquareCommunity = new FragmentSquareCommunity();
        // The order of fragments and of names must match, since the adapter pairs them by index
        // and the tab listener's cases 0 to 2 depend on this order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mFragmentSquareCommend);
        fragments.add(fragmentSquareCommunity);
        fragments.add(mFragmentSquareMarried);
        List<String> names = new ArrayList<>();
        names.add("情感");
        names.add("社区");
        names.add("喜讯");
        DataAdapter adapter = new DataAdapter(mActivity.getSupportFragmentManager(), fragments, names);
        vp_list.setAdapter(adapter);
        mTabLayout.setupWithViewPager(vp_list);
        // With a limit of 4 and only 3 pages, every page is kept alive once it has been created.
        vp_list.setOffscreenPageLimit(4);
        // The tab that is selected first gets its custom tab_text title here, because the listener
        // below is added only after the initial selection and never sees it.
        if (mTabLayout.getTabAt(0).isSelected()){
            TextView title = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tab_text, null);
            title.setText(mTabLayout.getTabAt(0).getText());
            mTabLayout.getTabAt(0).setCustomView(title);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case records the index, shows the featured-account header only on tab 0 and
                // the publish button only on tab 1, then swaps in a custom title view built from
                // tab_text.
                switch (tab.getPosition()) {

                    case 0:
                        mTabSelecet = 0;
                        llNiceTop.setVisibility(View.VISIBLE);
                        ll_publish.setVisibility(View.GONE);
                        // Holds true while this callback runs for the newly selected tab, so the
                        // custom title is always applied.
                        if (mTabLayout.getTabAt(0).isSelected()){
                            TextView title = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tab_text, null);
                            title.setText(tab.getText());
                            tab.setCustomView(title);
                        }
                        break;
                    case 1:
                        mTabSelecet = 1;
                        llNiceTop.setVisibility(View.GONE);
                        ll_publish.setVisibility(View.VISIBLE);
                        if (mTabLayout.getTabAt(1).isSelected()){
                            TextView title = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tab_text, null);
                            title.setText(tab.getText());
                            tab.setCustomView(title);
                        }
                        break;
                    case 2:
                        mTabSelecet = 2;
                        llNiceTop.setVisibility(View.GONE);
                        ll_publish.setVisibility(View.GONE);
                        if (mTabLayout.getTabAt(2).isSelected()){
                            TextView title = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tab_text, null);
                            title.setText(tab.getText());
                            tab.setCustomView(title);
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Both text colours become grey and the custom title is removed, so a tab that is
                // no longer selected falls back to the default grey text.
                mTabLayout.setTabTextColors(Color.parseColor("#999999"),Color.parseColor("#999999"));
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The tab strip follows the page change through setupWithViewPager.
     */
    public void setViewPager (int position){
        vp_list.setCurrentItem(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLoginType == 1) {
            mLoginType = 0;
        }
        isVip = SPUtil.getBoolean(UiUtil.getContext(), "key_vip_info", false);
        // Fetches the featured account and the member summary again on every resume, so follow or
        // VIP changes made on other screens appear here.
        initData();
    }

    public void setLikeType() {
        mLoginType = 1;
    }

    /**
     * Any clicked view whose id has no case below is ignored.
     */
    @OnClick({2131296626, 2131297509, 2131297561, 2131296822, 2131296813, 2131296619, 2131296801})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_nice_icon:
                if (niceEmotionBean != null) {
                    UserInfoActivity.startActivity(getActivity(), niceEmotionBean.id, niceEmotionBean.avatar);
                }
                break;
            case R.id.iv_publish:
                // When there is no login, a login prompt is shown instead of the publish choices.
                if (getActivity() != null && isNullLogin()) {
                    ifShowLoginDialog("使用此功能，请先登录哦");
                } else {

                    showPublishDynamicDialog();
                }
                break;
            case R.id.ll_fans:
                CaresListActivity.startActivity(getActivity(), 1);
                break;
            case R.id.tv_consultation:
                if(isVip){
                    // Reads the featured account id that getEmotional stored, so consultation
                    // opens a chat with that account.
                    int emotionId = SPUtil.getInt(getContext(), "nice_emotional_key");
                    Intent intent = new Intent(getActivity(), MessageServiceActivity.class);
                    intent.putExtra("session_id", emotionId);
                    startActivity(intent);
                }else {
                    // Users without VIP get a dialog urging them to buy VIP instead of a chat.
                    final VipOverDialog dialog = new VipOverDialog(getActivity(), "开通VIP，解锁更多特权玩法", R.layout.dialog_vip).builder();
                    dialog.show();
                }
                break;
        }
    }

    private void showPublishDynamicDialog() {
        // The dialog and its listeners are built only on the first call and reused afterwards.
        if (mPublishDialog == null) {
            mPublishDialog = new Dialog(mActivity, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_publish_dynamic, null);
            View.OnClickListener listener = v -> {
                switch (v.getId()) {
                    case R.id.iv_cancel:
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_dynamic_photo:
                        Intent intent = new Intent(mActivity, PublishDynamicActivity.class);
                        // Started through the activity, so the result goes to MainActivity rather
                        // than to this fragment's onActivityResult.
                        mActivity.startActivityForResult(intent, 100);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_dynamic_video:
                        // The video source sheet is opened before the publish dialog is dismissed.
                        showVideoDialog();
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


    private void showVideoDialog() {
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(mActivity);
            View view = getLayoutInflater().inflate(R.layout.dialog_dynamic_video, null);
            View.OnClickListener onClickListener = v -> {
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                switch (v.getId()) {
                    case R.id.tv_open:
                        RxPermissions rxPermissions = new RxPermissions(mActivity);
                        // The permission result arrives asynchronously; the sheet is dismissed
                        // right away without waiting for the user's answer.
                        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .subscribe(granted -> {
                                    if (granted) {
                                        VideoSelectActivity.startActivity(mActivity);
                                    } else {
                                        getShortToastByString("请前往权限中心开启读取文件权限。");
                                    }
                                });


                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_take:
                        // Records video only after three permissions; the result comes back in
                        // onRequestPermissionsResult when the system has to ask.
                        getPermissions();
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        mIconDialog.dismiss();
                        break;
                }
            };

            view.findViewById(R.id.tv_open).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_take).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mIconDialog.setContentView(view);
            mIconDialog.show();
        } else {
            mIconDialog.show();
        }
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each result is read by the order of the array passed in getPermissions: index 0 is write
        // storage, 1 is record audio, 2 is camera.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case GET_PERMISSION_REQUEST:
                // Counts the denied permissions; for example one camera denial gives 1 and brings
                // the settings toast instead of the recorder.
                int size = 0;
                if (grantResults.length >= 1) {
                    int writeResult = grantResults[0];
                    //读写内存权限
                    boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;//读写内存权限
                    if (!writeGranted) {
                        size++;
                    }
                    //录音权限
                    int recordPermissionResult = grantResults[1];
                    boolean recordPermissionGranted = recordPermissionResult == PackageManager.PERMISSION_GRANTED;
                    if (!recordPermissionGranted) {
                        size++;
                    }
                    //相机权限
                    int cameraPermissionResult = grantResults[2];
                    boolean cameraPermissionGranted = cameraPermissionResult == PackageManager.PERMISSION_GRANTED;
                    if (!cameraPermissionGranted) {
                        size++;
                    }
                    // Only when all three permissions are granted is the recorder started, with
                    // the same request code.
                    if (size == 0) {
                        startActivityForResult(new Intent(mActivity, RecordVideoActivity.class), GET_PERMISSION_REQUEST);
                    } else {
                        getShortToastByString("请到设置-权限管理中开启");
                    }
                }
                break;
        }

    }

    private void getPermissions() {
        // From API 23 permissions are granted at run time; below that they are granted at install
        // and the recorder opens at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED//读取文件
                    && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED//录音
                    && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {//相机权限
                //获得了权限以后要做的事情
                startActivityForResult(new Intent(mActivity, RecordVideoActivity.class), GET_PERMISSION_REQUEST);
            } else {
                // Requested through the fragment, so the answer comes to this fragment's
                // onRequestPermissionsResult and not to the activity.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, GET_PERMISSION_REQUEST);
            }
        } else {
            startActivityForResult(new Intent(mActivity, RecordVideoActivity.class), GET_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; results are told apart only by result code: 101 is
        // logged as a picture, 102 as a video, and 103 brings a camera permission toast.
        if (resultCode == 101) {
            Log.i("CJT", "picture");
            data.getStringExtra("path");
        }
        if (resultCode == 102) {
            Log.i("CJT", "video");
            data.getStringExtra("path");
        }
        if (resultCode == 103) {
            getShortToastByString("请检查相机权限~");
        }

    }

    /**
     * 显示登录的对话框
     */
    private void ifShowLoginDialog(String message) {
        // Does nothing once the fragment is detached, since the builder needs a live activity.
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(message);
            // The dialog cannot be dismissed with back or an outside tap, so the user has to
            // choose one of the two buttons.
            builder.setCancelable(false);
            builder.setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Marks the activity before TIMHelper starts the login flow.
                    mActivity.setLoginType();
                    TIMHelper.doLoginType(getActivity());
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog mLoginDialog = builder.create();
            mLoginDialog.show();
        }
    }

    /**
     * Picks a child fragment to scroll by mTabSelecet: 1 goes to the emotion fragment, 2 and 3 go
     * to fields this class leaves unset, and 0 or any other value goes to the good-news fragment;
     * the null checks skip fragments that do not exist.
     */
    public void scrollTop() {
        if (mTabSelecet == 1) {
            if (mFragmentSquareCommend != null) {
                mFragmentSquareCommend.scrollTop();
            }
        } else if (mTabSelecet == 2) {
            if (mFragmentSquareVideo != null) {
                mFragmentSquareVideo.scrollTop();
            }
        } else if (mTabSelecet == 3) {
            if (mFragmentSquareArticle != null) {
                mFragmentSquareArticle.scrollTop();
            }
        } else {
            if (mFragmentSquareMarried != null) {
                mFragmentSquareMarried.scrollTop();
            }
        }
    }

    /**
     * tabId must be 0 to 2; for any other index getTabAt returns null and select throws.
     */
    public void setTabSelecet(int tabId) {
        mTabLayout.getTabAt(tabId).select();
    }

    public void initGuide() {
        // The preference flag decides whether the guide appears, because alwaysShow(true) makes
        // the library show it every time it is asked; the flag is set as soon as the guide is
        // shown, so it appears once.
        if (!SPUtil.getBoolean(mActivity, "guide_square_show", false)) {
            NewbieGuide.with(mContext)
                    .setLabel("page")
                    .alwaysShow(true)
                    .addGuidePage(GuidePage.newInstance()
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.view_guide_square, R.id.iv_know))
                    .show();
            SPUtil.putBoolean(mActivity, "guide_square_show", true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views after the base class has inflated the layout; the unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void showCase(BooleanBean booleanBean) {
        // Only a successful follow changes the UI; the local flag is updated and both requests are
        // sent again to refresh the counts.
        if (booleanBean.isResult()) {
            mTvFollow.setText("已关注");
            mTvFollow.setTextColor(Color.parseColor("#ffffff"));
            mTvFollow.setBackgroundResource(R.drawable.shape_shop_blue_bg);
            // niceEmotionBean is non-null here, because the follow button is wired only after
            // getEmotional has received a bean.
            niceEmotionBean.isCare = true;
            initData();
        }
    }

    @Override
    public void cancelCase(BooleanBean booleanBean) {
        if (booleanBean.isResult()) {
            mTvFollow.setText("关注");
            mTvFollow.setTextColor(Color.parseColor("#ffffff"));
            mTvFollow.setBackgroundResource(R.drawable.shape_shop_blue_bg);
            niceEmotionBean.isCare = false;
            initData();
        }
    }

    @Override
    public void getEmotional(NiceEmotionBean result) {
        // A reply without a result clears the featured account and leaves the header as it was.
        niceEmotionBean = result.result;
        if (niceEmotionBean != null) {
            // Stores the id for the consultation chat in onViewClicked.
            SPUtil.putInt(mActivity, "nice_emotional_key", niceEmotionBean.id);
            // String concatenation shows a null nickname as the text "null", and the same holds
            // for the other fields below.
            mTvNickName.setText("" + niceEmotionBean.nickname);
            mTvDynamicCount.setText("" + niceEmotionBean.trendNumber);
            // Fan count is capped for display: 1500 shows "999+", 12 shows "12", and 0 or less
            // leaves the previous text in place.
            if (niceEmotionBean.careNumber > 999) {
                mTvFansCount.setText("999+");
            } else if (niceEmotionBean.careNumber > 0) {
                mTvFansCount.setText("" + niceEmotionBean.careNumber);
            }
            mTvGitCount.setText("" + niceEmotionBean.likeNumber);
            NetUtil.glideNoneImg(getContext(), niceEmotionBean.avatar, mIvNiceIcon);
            // Assumes the information object is present whenever the result is.
            mTvCretification.setText("" + niceEmotionBean.information.certification);
            mTvProfile.setText("" + niceEmotionBean.information.profile);
            // The listener reads the field when it is clicked, so it always acts on the latest
            // bean and uses the presenter current at that moment.
            mTvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (niceEmotionBean.isCare) {
                        presenter.dumpMember(getActivity(), niceEmotionBean.id);
                    } else {
                        presenter.careMember(getActivity(), niceEmotionBean.id);
                    }
                }
            });
            // Both states use the same colour and background and differ only in the label.
            if (niceEmotionBean.isCare) {
                mTvFollow.setText("已关注");
                mTvFollow.setTextColor(Color.parseColor("#ffffff"));
                mTvFollow.setBackgroundResource(R.drawable.shape_shop_blue_bg);
            } else {
                mTvFollow.setText("关注");
                mTvFollow.setTextColor(Color.parseColor("#ffffff"));
                mTvFollow.setBackgroundResource(R.drawable.shape_shop_blue_bg);
            }
        }
    }

    @Override
    public void showMemberEasy(MemberEasyBean result) {
        // Saved to preferences so the next init or onResume reads the server value.
        isVip = result.getResult().isIsVip();
        SPUtil.putBoolean(mActivity, "key_vip_info", isVip);
    }
}
