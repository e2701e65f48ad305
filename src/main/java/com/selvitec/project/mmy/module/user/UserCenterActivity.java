/*
 * Shows and edits the signed-in member's own profile: basic details, verification states,
 * self-description items, a photo wall of up to eight images, received gifts and the avatar. init
 * builds the lists and asks UserCenterPresenter to load the member. showNext then fills every
 * section from the returned ResultBean and recounts three progress totals, which it writes as
 * "(n/total)" headers. Simple fields are edited in place through pickers: each writes its label
 * and sends only the changed key to the presenter. Richer fields open other screens with request
 * code 1, and their return reloads or patches the profile. Photo picking goes through the
 * TakePhoto library, where mSelectIcon tells takeSuccess whether a result belongs to the wall or
 * the avatar, and local wall paths are uploaded one at a time before the full URL list is saved.
 */
package com.selvitec.project.mmy.module.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.activity.IdentityAuthActivity;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.info.BasicInfoActivity;
import com.selvitec.project.mmy.iview.UserCenterView;
import com.selvitec.project.mmy.module.auth.EduAuthActivity;
import com.selvitec.project.mmy.module.auth.HouseAuthActivity;
import com.selvitec.project.mmy.module.auth.RealNameAuthActivity;
import com.selvitec.project.mmy.module.login.bind.LikeTypeActivity;
import com.selvitec.project.mmy.presenter.UserCenterPresenter;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.RoundView;
import com.selvitec.project.mmy.wight.ViewPagerFixed;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * @描述 个人中心页面
 */

public class UserCenterActivity extends BaseActivity implements UserCenterView, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.tv_basic_num)
    TextView mTvBasicNum;
    @BindView(R.id.ll_nickname)
    LinearLayout mLlNickname;
    @BindView(R.id.ll_soliloquy)
    LinearLayout mLlSoliloquy;
    @BindView(R.id.ll_education)
    LinearLayout mLlEducation;
    @BindView(R.id.ll_emotion_state)
    LinearLayout mLlEmotionState;
    @BindView(R.id.ll_income)
    LinearLayout mLlIncome;
    @BindView(R.id.ll_birthday)
    LinearLayout mLlBirthday;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_soliloquy)
    TextView mTvSoliloquy;
    @BindView(R.id.tv_education)
    TextView mTvEducation;
    @BindView(R.id.tv_emotion_state)
    TextView mTvEmotionState;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_auth_num)
    TextView mTvAuthNum;
    @BindView(R.id.ll_phone_auth)
    LinearLayout mLlPhoneAuth;
    @BindView(R.id.ll_realname_auth)
    LinearLayout mLlRealnameAuth;
    @BindView(R.id.ll_edu_auth)
    LinearLayout mLlEduAuth;
    @BindView(R.id.ll_idcard_auth)
    LinearLayout mLlIdcardAuth;
    @BindView(R.id.ll_house_auth)
    LinearLayout mLlHouseAuth;
    @BindView(R.id.tv_phone_auth)
    TextView mTvPhoneAuth;
    @BindView(R.id.tv_realname_auth)
    TextView mTvRealnameAuth;
    @BindView(R.id.tv_edu_auth)
    TextView mTvEduAuth;
    @BindView(R.id.tv_idcard_auth)
    TextView mTvIdcardAuth;
    @BindView(R.id.tv_house_auth)
    TextView mTvHouseAuth;
    @BindView(R.id.tv_aboutme_num)
    TextView mTvAboutmeNum;
    @BindView(R.id.ll_choose_state)
    LinearLayout mLlChooseState;
    @BindView(R.id.ll_hobbies_state)
    LinearLayout mLlHobbiesState;
    @BindView(R.id.ll_mine_tag)
    LinearLayout mLlMineTag;
    @BindView(R.id.tv_choose_state)
    TextView mTvChooseState;
    @BindView(R.id.tv_hobbies_state)
    TextView mTvHobbiesState;
    @BindView(R.id.tv_mine_tag)
    TextView mTvMineTag;
    @BindView(R.id.rv_avatar)
    RoundView mRvAvatar;
    @BindView(R.id.tv_perfection_info)
    TextView mTvPerfectionInfo;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhotos;
    @BindView(R.id.rv_gifts)
    RecyclerView mRvGifts;
    @BindView(R.id.iv_avatar_status)
    ImageView mIvAvatarStatus;
    @BindView(R.id.ll_gifts_none)
    LinearLayout mLlGiftsNone;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadingLayout;

    public static final int CENTER_USER = 0x01;

    /**
     * Bottom sheet offering album, camera and cancel. It is built on first use and then reused, so
     * its click handler reads mSelectIcon and mPhotos at click time rather than at build time.
     */
    private BottomSheetDialog mIconDialog;
    private UserCenterPresenter mPresenter;
    /**
     * Last member record delivered to showNext. Every show* helper, start2Case and start2BasicInfo
     * read it, so they must run only after a load has set it.
     */
    private MemberInfoBean.ResultBean mResult;
    /**
     * Photo wall entries in display order. Each entry is either a remote URL (contains "http") or
     * a local file path that still has to be uploaded; savePhoto and uploadSuccess tell the two
     * apart by that substring.
     */
    private List<String> mPhotos;
    private PhotosAdapter mAdapter;
    /**
     * Created lazily by getTakePhoto. The icon dialog handler calls getTakePhoto first and then
     * uses this field directly, so that call must stay ahead of any direct use.
     */
    private TakePhoto takePhoto;
    /**
     * TakePhoto call held by invoke while a runtime permission request is pending;
     * onRequestPermissionsResult hands it back to PermissionManager.
     */
    private InvokeParam invokeParam;
    /**
     * Set to 1 when the wall's add tile starts a pick and to 2 when the avatar does. The album
     * option and takeSuccess branch on it, and it stays at its last value until the next tap.
     */
    private int mSelectIcon;
    private UserGiftsAdapter mUserGiftsAdapter;
    private DatePicker mDatePicker;
    /**
     * Parts of the stored birthday split in showNext, used to preselect the date picker. They keep
     * their previous values when a later load has no birthday.
     */
    private String mBirthDay;
    private String mBirthMonth;
    private String mBirthYear;
    /**
     * Member id parsed in init from the stored user value and sent with every profile load.
     */
    private int mMemberId;
    private OptionPicker mEduPicker;
    private OptionPicker mMarrPicker;
    private OptionPicker mIncomeDialog;
    /**
     * Income label last confirmed in the income picker; getMinIncome and getMaxIncome parse their
     * bounds from this text.
     */
    private String mIncome;
    private View mFootView;
    /**
     * Index in mPhotos of the local file being uploaded right now. savePhoto and uploadSuccess set
     * it just before each upload, and uploadSuccess writes the returned URL back into this slot.
     */
    private int mPosition;
    /**
     * Tags split from the comma-separated tag string, or null when there are none, in which case
     * start2Tag sends no preselection.
     */
    private List<String> mTagList;
    private BottomSheetDialog mDeleteDialog;
    /**
     * Verification flags copied from the record in showAuthInfo. A true flag stops the matching
     * row from opening its verification screen.
     */
    private boolean mIsRealnameAuth;
    private boolean mIsHouseAuth;
    private boolean mIsEducationAuth;
    private boolean mIsIdentityCardAuth;
    private String mIntroduction;
    /**
     * Header total for the basic section. showBasicInfo can reach exactly 10: one unconditional
     * point plus height, weight, residence, birthplace, degree, profession, constellation, a
     * birthday when real-name verified, and income.
     */
    private int mBasicAllNum = 10;
    private int mBasicNum = 0;
    /**
     * Verified entries among the five auth rows, shown out of 5. It is reset and recounted on
     * every showNext.
     */
    private int mAuthNum = 0;
    /**
     * Filled self-description items, shown out of 5: introduction, partner preferences, tags,
     * interests and marital status each add at most one point per load.
     */
    private int mAboutNum = 0;

    //大图专用
    private BigPicAdapter mBigPicAdapter;
    /**
     * Full-screen pager dialog for viewing and deleting wall photos. It is built on the first
     * showPhotoDialog and then reused with the same pager and adapter.
     */
    private Dialog mPhotoDialog;
    private ViewPagerFixed mViewpager;
    private TextView mTvPosition;

    /**
     * 开启个人资料编辑页面
     *
     * @param context
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, UserCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_center;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);

        //更新状态
        mLoadingLayout.setStatus(4);

        // The member id must be set before initData runs, because that call sends it to the
        // presenter.
        mMemberId = DensityUtil.parseInt(NetUtil.getUser());
        mPresenter = new UserCenterPresenter(this);

        // Adapters are created before initData so showNext can push photos and gifts into them as
        // soon as the profile arrives.
        initRecycelr();

        initData();
    }

    private void initRecycelr() {
        //礼物墙
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvGifts.setLayoutManager(layoutManager);
        mUserGiftsAdapter = new UserGiftsAdapter(R.layout.item_user_gifts);
        mRvGifts.setAdapter(mUserGiftsAdapter);

        //相册墙
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        // Four-column photo grid, with vertical scrolling turned off in the same way.
        GridLayoutManager manager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        mRvPhotos.setLayoutManager(manager);
        mAdapter = new PhotosAdapter(R.layout.item_user_photo, mPhotos);
        mRvPhotos.setAdapter(mAdapter);

        // Enables drag-to-reorder on the wall. When a drag ends, savePhoto saves mPhotos in its
        // new order and uploads any local entries first.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvPhotos);
        mAdapter.enableDragItem(itemTouchHelper);

        mAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                savePhoto();
            }
        });

        // The add-photo tile is the adapter footer, laid out as a grid cell by
        // setFooterViewAsFlow. It is shown only while fewer than 8 photos exist, for example 7
        // photos keep it and 8 remove it.
        mFootView = getView(R.layout.item_add_photo);
        mAdapter.addFooterView(mFootView);
        mAdapter.setFooterViewAsFlow(true);

        if (mPhotos.size() >= 8) {
            mAdapter.removeFooterView(mFootView);
        } else {
            mAdapter.setFooterView(mFootView);
        }

        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the pick as a wall pick before the source dialog opens. The 8-photo limit
                // is checked again here, because the tile may still be attached when the list
                // fills.
                mSelectIcon = 1;
                if (mPhotos != null && mPhotos.size() >= 8) {
                    getShortToastByString("最多选择8张哦");
                } else {
                    showIconDialog();
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the full-screen viewer at the tapped index.
                showPhotoDialog(position);
            }
        });

    }

    private void initData() {
        // Reloads the whole profile. It is called from init and after edit screens return.
        mPresenter.loadUserInfo(mMemberId, this);
    }

    @OnClick({R.id.ll_idcard_auth, R.id.ll_realname_auth, R.id.ll_emotion_state, R.id.ll_education, R.id.ll_income, R.id.ll_birthday, R.id.ll_nickname,
            R.id.ll_soliloquy, R.id.ll_choose_state, R.id.ll_hobbies_state, R.id.ll_mine_tag, R.id.tv_perfection_info, R.id.rv_avatar,
            R.id.ll_edu_auth, R.id.ll_house_auth, R.id.ll_phone_auth})
    public void onViewClicked(View view) {
        // One handler serves every row. Rows for items already verified do nothing, and the avatar
        // row sets mSelectIcon to 2 so the picked image goes to the avatar upload instead of the
        // wall.
        switch (view.getId()) {
            case R.id.ll_birthday://生日
                showBirthDialog();
                break;
            case R.id.ll_income://收入
                showIncomeDialog();
                break;

            case R.id.ll_education://教育
                showEduDialog();
                break;

            case R.id.ll_emotion_state://婚姻状态
                showMarriageDialog();
                break;

            case R.id.ll_soliloquy://自言自语
                start2Edit(1);
                break;

            case R.id.ll_nickname://昵称
                start2Edit(2);
                break;

            case R.id.ll_choose_state://择偶
                start2Case();
                break;

            case R.id.ll_realname_auth://实名认证
                start2Auth();
                break;

            case R.id.ll_edu_auth://教育认证
                start2EduAuth();
                break;
            case R.id.ll_idcard_auth://身份证认证
                // The ID card screen opens only while that check is not yet passed. It is started
                // without a request code, so returning from it does not reload the profile.
                if (!mIsIdentityCardAuth) {
                    IdentityAuthActivity.startActivity(this);
                }
                break;
            case R.id.ll_house_auth:
                start2HouseAuth();
                break;
            case R.id.ll_hobbies_state://兴趣爱好
                start2Hobbies();
                break;

            case R.id.ll_mine_tag://个人标签
                start2Tag();
                break;

            case R.id.tv_perfection_info://完善资料
                start2BasicInfo();
                break;

            case R.id.rv_avatar://修改头像
                mSelectIcon = 2;
                showIconDialog();
                break;
        }
    }

    private void start2HouseAuth() {
        // Opens house verification only while unverified. Like education verification below, it
        // uses plain startActivity, so onActivityResult does not run when it closes.
        if (!mIsHouseAuth) {
            Intent intent = new Intent(UserCenterActivity.this, HouseAuthActivity.class);
            startActivity(intent);
        }
    }

    private void start2EduAuth() {
        if (!mIsEducationAuth) {
            Intent intent = new Intent(UserCenterActivity.this, EduAuthActivity.class);
            startActivity(intent);
        }
    }

    private void start2Hobbies() {
        // Editors started with request code 1 make onActivityResult reload or patch the profile
        // when they close.
        Intent intent = new Intent(this, HobbiesListActivity.class);
        startActivityForResult(intent, 1);
    }

    private void start2Hobbies(String type) {
        Intent intent = new Intent(this, HobbiesListActivity.class);
        // Adds the "profession" extra only when the type is "职业"; both branches use request code
        // 1.
        if (type != null && TextUtils.equals(type, "职业")) {
            intent.putExtra("profession", "职业");
            startActivityForResult(intent, 1);
        } else {
            startActivityForResult(intent, 1);
        }

    }

    private void start2Case() {
        Intent intent = new Intent(this, CaseDiffActivity.class);
        // Passes the whole current record so the preference screen starts from the saved values.
        intent.putExtra("result", mResult);
        startActivityForResult(intent, 1);
    }


    private void start2Edit(int type) {
        Intent intent = new Intent(this, EditTextActivity.class);
        intent.putExtra("type", type);
        // Type 1 edits the introduction and type 2 the nickname. The current text goes in "data",
        // but an empty introduction sends no "data" at all.
        if (type == 1) { //自言自语
            if (!TextUtils.isEmpty(mIntroduction)) {
                intent.putExtra("data", mIntroduction);
            }
        } else if (type == 2) { //昵称
            intent.putExtra("data", mTvNickname.getText().toString().trim());
        }
        startActivityForResult(intent, 1);
    }

    private void start2Auth() {
        if (!mIsRealnameAuth) {
            Intent intent = new Intent(this, RealNameAuthActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    private void start2Tag() {
        Intent tagintent = new Intent(this, LikeTypeActivity.class);

        // Type 1 is always sent. When tags exist, a new ArrayList holding mTagList's entries goes
        // in "data" as the preselection.
        tagintent.putExtra("type", 1);
        if (mTagList != null) {
            ArrayList<String> arrayList = new ArrayList<String>();
            arrayList.addAll(mTagList);
            tagintent.putExtra("data", arrayList);
        }
        startActivityForResult(tagintent, 1);
    }

    private void start2BasicInfo() {
        //基本信息
        Intent intent = new Intent(this, BasicInfoActivity.class);
        // The basic-info screen also receives the whole current record.
        intent.putExtra("result", mResult);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showNext(MemberInfoBean.ResultBean result) {
        // A null result sets loading status 2 and leaves every field and counter as it was.
        if (result != null) {
            //更新状态
            mLoadingLayout.setStatus(0);
            mResult = result;

            // The wall is replaced by the server's list, so local paths still waiting to upload
            // are dropped from mPhotos on each reload.
            mPhotos = result.getPhotos();
            mAdapter.setNewData(mPhotos);

            //头像
            int avatarVerifyState = result.getAvatarVerifyState();
            if (avatarVerifyState == 0) {
                NetUtil.glideNoneImg180(UserCenterActivity.this, result.sourceAvatar, mRvAvatar);
                mIvAvatarStatus.setVisibility(View.VISIBLE);
                mIvAvatarStatus.setImageResource(R.drawable.ic_user_avatar_check);
            } else if (avatarVerifyState == 2) {
                NetUtil.glideNoneImg180(UserCenterActivity.this, result.getAvatar(), mRvAvatar);
                mIvAvatarStatus.setVisibility(View.VISIBLE);
                mIvAvatarStatus.setImageResource(R.drawable.ic_user_avatar_nopass);
            } else {
                NetUtil.glideNoneImg180(UserCenterActivity.this, result.getAvatar(), mRvAvatar);
                mIvAvatarStatus.setVisibility(View.GONE);
            }

            // Counters are reset here because every show* helper below only increments them.
            // Without the reset, each reload would add onto the previous totals.
            mBasicNum = 0;
            mAuthNum = 0;
            mAboutNum = 0;

            //昵称
            mTvNickname.setText(result.getNickname());

            //生日
            String birthday = mResult.getBirthday();
            // Expects at least three "-"-separated parts in year, month, day order; a value with
            // fewer parts throws ArrayIndexOutOfBoundsException at the index reads.
            if (!TextUtils.isEmpty(birthday)) {
                String[] split = birthday.split("-");
                mBirthYear = split[0];
                mBirthMonth = split[1];
                mBirthDay = split[2];
            }

            //已经实名认证过了,不能修改生日
            if (mResult.isIsRealnameAuth()) {
                mLlBirthday.setEnabled(false);
            } else {
                mLlBirthday.setEnabled(true);
            }

            // showAuthInfo must run before any tap so the mIs*Auth flags are current. All these
            // helpers add to the counters, which is why the headers are written only after them.
            showAuthInfo(); // 展示认证
            showBasicInfo(); //展示基本信息
            showPersonalInfo(); //展示性格
            showLikeInfo(); //择偶列表信息
            showTagInfo(); //个人标签
            showInterest(); //兴趣爱好
            showGift(); //礼物

            //自言自语
            mIntroduction = mResult.getIntroduction();
            if (TextUtils.isEmpty(mIntroduction)) {
                mTvSoliloquy.setText("未填写");
            } else {
                mAboutNum++;
                mTvSoliloquy.setText(mIntroduction);
            }


            // Headers are rewritten only here; picker edits change the counters but not this text
            // until the next load. For example, 6 basic points show "（6/10）".
            mTvBasicNum.setText("（" + mBasicNum + "/" + mBasicAllNum + "）");
            mTvAuthNum.setText("（" + mAuthNum + "/" + 5 + "）");
            mTvAboutmeNum.setText("（" + mAboutNum + "/" + 5 + "）");
        } else {
            mLoadingLayout.setStatus(2);
        }


    }

    /**
     * Builds readable partner-preference labels, skipping empty values and "不限". Only the first
     * label is shown, with "..." appended when there are more, and any label at all adds one point
     * to mAboutNum.
     */
    private void showLikeInfo() {

        ArrayList<String> arrayList = new ArrayList<String>();
        //婚姻
        if (!TextUtils.isEmpty(mResult.getLikeMaritalStatus()) && !TextUtils.equals("不限", mResult.getLikeMaritalStatus())) {
            arrayList.add(mResult.getLikeMaritalStatus());
        }

        //年龄
        int maxAge = mResult.getLikeMaxAge();
        int minAge = mResult.getLikeMinAge();

        // A 0 bound means unset. For example, min 25, max 0 gives "25岁以上"; min 0, max 35 gives
        // "35岁以下"; 30 and 30 give "30岁"; 25 and 35 give "25-35岁"; both 0 add nothing.
        if (!(maxAge == 0 && minAge == 0)) {
            if (maxAge == 0) {
                arrayList.add(minAge + "岁以上");
            } else {
                if (minAge == 0) {
                    arrayList.add(maxAge + "岁以下");
                } else {
                    if (maxAge == minAge) {
                        arrayList.add(maxAge + "岁");
                    } else {
                        arrayList.add(minAge + "-" + maxAge + "岁");
                    }
                }
            }
        }


        // 地区
        MemberInfoBean.ResultBean.LikeAreaJsonBean likeAreaJson = mResult.getLikeAreaJson();
        // A province of "不限" skips the area entirely. A city of "不限" shows the province alone.
        // When the province and city names match, the city is not repeated, so P, P, C gives
        // "现居:P-C".
        if (likeAreaJson != null && !TextUtils.equals("不限", likeAreaJson.getProvinceName())) {
            if (TextUtils.equals("不限", likeAreaJson.getCityName())) {
                arrayList.add("现居:" + likeAreaJson.getProvinceName());
            } else {
                if (TextUtils.equals("不限", likeAreaJson.getCountyName())) {
                    if (TextUtils.equals(likeAreaJson.getProvinceName(), likeAreaJson.getCityName())) {
                        arrayList.add("现居:" + likeAreaJson.getProvinceName());
                    } else {
                        arrayList.add("现居:" + likeAreaJson.getProvinceName() + "-" + likeAreaJson.getCityName());
                    }

                } else {
                    if (TextUtils.equals(likeAreaJson.getProvinceName(), likeAreaJson.getCityName())) {
                        arrayList.add("现居:" + likeAreaJson.getProvinceName() + "-" + likeAreaJson.getCountyName());
                    } else {
                        arrayList.add("现居:" + likeAreaJson.getProvinceName() + "-" + likeAreaJson.getCityName() + "-" + likeAreaJson.getCountyName());
                    }
                }
            }
        }


        //身高
        int maxHei = mResult.getLikeMaxHeight();
        int minHei = mResult.getLikeMinHeight();

        // Height follows the age rules but has no equal-bounds case. For example, 160/0 gives
        // "160cm以上", 0/180 gives "180cm以下", and 160/180 gives "160-180cm".
        if (!(maxHei == 0 && minHei == 0)) {
            if (maxHei == 0) {
                arrayList.add(minHei + "cm以上");
            } else {
                if (minHei == 0) {
                    arrayList.add(maxHei + "cm以下");
                } else {
                    arrayList.add(minHei + "-" + maxHei + "cm");
                }
            }
        }

        // 收入
        int maxIncome = mResult.getLikeMaxIncome();
        int minIncome = mResult.getLikeMinIncome();

        // Max 2000 gives "2000以下", and min 50000 gives "50000以上". Otherwise any nonzero min gives
        // a range, so 5000/10000 becomes "5000-10000元/月"; min 0 with any other max adds nothing.
        if (maxIncome == 2000) {
            arrayList.add(maxIncome + "以下");
        } else {
            if (minIncome == 50000) {
                arrayList.add(minIncome + "以上");
            } else {
                if (minIncome != 0) {
                    arrayList.add(minIncome + "-" + maxIncome + "元/月");
                }
            }
        }

        // 籍贯
        MemberInfoBean.ResultBean.AreaJsonBean likeBirthAreaJson = mResult.getLikeBirthAreaJson();
        // Birthplace uses the same "不限" and same-name rules as the preferred area, prefixed "籍贯:".
        if (likeBirthAreaJson != null && !TextUtils.equals("不限", likeBirthAreaJson.getProvinceName())) {
            if (TextUtils.equals("不限", likeBirthAreaJson.getCityName())) {
                arrayList.add("籍贯:" + likeBirthAreaJson.getProvinceName());
            } else {
                if (TextUtils.equals("不限", likeBirthAreaJson.getCountyName())) {
                    if (TextUtils.equals(likeBirthAreaJson.getProvinceName(), likeBirthAreaJson.getCityName())) {
                        arrayList.add("籍贯:" + likeBirthAreaJson.getProvinceName());
                    } else {
                        arrayList.add("籍贯:" + likeBirthAreaJson.getProvinceName() + "-" + likeBirthAreaJson.getCityName());
                    }

                } else {
                    if (TextUtils.equals(likeBirthAreaJson.getProvinceName(), likeBirthAreaJson.getCityName())) {
                        arrayList.add("籍贯:" + likeBirthAreaJson.getProvinceName() + "-" + likeBirthAreaJson.getCountyName());
                    } else {
                        arrayList.add("籍贯:" + likeBirthAreaJson.getProvinceName() + "-" + likeBirthAreaJson.getCityName() + "-" + likeBirthAreaJson.getCountyName());
                    }
                }
            }
        }

        //宗教
        if (!TextUtils.isEmpty(mResult.getLikeReligiousBelief()) && !TextUtils.equals("不限", mResult.getLikeReligiousBelief())) {
            arrayList.add(mResult.getLikeReligiousBelief());
        }

        //最低学历
        if (!TextUtils.isEmpty(mResult.getLikeMinDegreeDescription()) && !TextUtils.equals("不限", mResult.getLikeMinDegreeDescription())) {
            arrayList.add(mResult.getLikeMinDegreeDescription());
        }

        //对方特点
        String tags = mResult.getLikeDescription();
        // Each comma-separated part becomes its own label, so "a,b" adds two labels.
        if (!TextUtils.isEmpty(tags)) {
            String[] split = tags.split(",");
            arrayList.addAll(Arrays.asList(split));
        }


        if (!TextUtils.isEmpty(mResult.getLikeProfession()) && !TextUtils.equals("不限", mResult.getLikeProfession())) {
            arrayList.add(mResult.getLikeProfession());
        }

        //星座
        if (!TextUtils.isEmpty(mResult.getLikeConstellation()) && !TextUtils.equals("不限", mResult.getLikeConstellation())) {
            arrayList.add(mResult.getLikeConstellation());
        }


        // These three values are joined to fixed text whenever they are non-empty; there is no
        // "不限" check here.
        if (!TextUtils.isEmpty(mResult.getIsMindOldChild())) {
            arrayList.add(mResult.getIsMindOldChild() + "对方有小孩");
        }
        if (!TextUtils.isEmpty(mResult.getIsMinddrinking())) {
            arrayList.add(mResult.getIsMinddrinking() + "对方喝酒");
        }
        if (!TextUtils.isEmpty(mResult.getIsMindSmoking())) {
            arrayList.add(mResult.getIsMindSmoking() + "对方抽烟");
        }

        // The whole preference block is worth one about-me point, however many labels it produced.
        if (arrayList.size() > 0) {
            mAboutNum++;
            if (arrayList.size() > 1) {
                mTvChooseState.setText(arrayList.get(0) + "...");
            } else {
                mTvChooseState.setText(arrayList.get(0));
            }

        } else {
            mTvChooseState.setText("未填写");
        }


    }

    //兴趣
    private void showInterest() {
        List<ModifyHobbiesBean> interest = mResult.getInterest();

        // Only the first interest group is read for the label. When there are several groups,
        // "..." is always added. An empty item list in the first group is shown as not filled in.
        if (interest != null && interest.size() > 0) {
            List<ModifyHobbiesBean.ItemsBean> items = interest.get(0).getItems();
            if ((interest.size() > 1)) {
                if (items != null && !items.isEmpty()) {
                    // Only the branches that display an item add a point, so interests contribute
                    // at most one point per load.
                    mAboutNum++;
                    mTvHobbiesState.setText(items.get(0).getValue() + "...");
                } else {
                    mTvHobbiesState.setText("未填写");
                }
            } else if (items != null && !items.isEmpty()) {
                if (items.size() > 1) {
                    mAboutNum++;
                    mTvHobbiesState.setText(items.get(0).getValue() + "...");
                } else {
                    mAboutNum++;
                    mTvHobbiesState.setText(items.get(0).getValue());
                }

            } else {
                mTvHobbiesState.setText("未填写");
            }
        } else {
            mTvHobbiesState.setText("未填写");
        }


    }

    //显示礼物
    private void showGift() {

        List<MemberInfoBean.ResultBean.ReceiveGiftListBean> receiveGiftList = mResult.getReceiveGiftList();
        // A non-empty list shows the gift row and replaces the adapter's data. A null or empty
        // list shows the placeholder layout and leaves the adapter's earlier data in place.
        if (receiveGiftList != null && receiveGiftList.size() > 0) {
            mRvGifts.setVisibility(View.VISIBLE);
            mLlGiftsNone.setVisibility(View.GONE);

            //礼物墙
            mUserGiftsAdapter.setNewData(receiveGiftList);

        } else {
            mRvGifts.setVisibility(View.GONE);
            mLlGiftsNone.setVisibility(View.VISIBLE);
        }

    }

    private void showPersonalInfo() {

        // Collects labels for the personal fields into a local list. Birth order, routine, pets,
        // child plans, marriage plan and parents get fixed prefixes, while "独生子女" is kept as is.
        ArrayList<String> arrayList = new ArrayList<String>();

        if (!TextUtils.isEmpty(mResult.getMaritalStatus())) {
            arrayList.add(mResult.getMaritalStatus());
        }

        if (!TextUtils.isEmpty(mResult.getBirthOrder())) {
            if (TextUtils.equals("独生子女", mResult.getBirthOrder())) {
                arrayList.add("独生子女");
            } else {
                arrayList.add("家中排行:" + mResult.getBirthOrder());
            }

        }

        if (!TextUtils.isEmpty(mResult.getReligiousBelief())) {
            arrayList.add(mResult.getReligiousBelief());
        }

        if (!TextUtils.isEmpty(mResult.getWorkAndRest())) {
            arrayList.add("作息习惯:" + mResult.getWorkAndRest());
        }

        if (!TextUtils.isEmpty(mResult.getHousePurchaseStatus())) {
            arrayList.add(mResult.getHousePurchaseStatus());
        }

        if (!TextUtils.isEmpty(mResult.getCarPurchaseStatus())) {
            arrayList.add(mResult.getCarPurchaseStatus());
        }

        if (!TextUtils.isEmpty(mResult.getIsSmoking())) {
            arrayList.add(mResult.getIsSmoking());
        }

        if (!TextUtils.isEmpty(mResult.getIsDrinking())) {
            arrayList.add(mResult.getIsDrinking());
        }

        if (!TextUtils.isEmpty(mResult.getExerciseHabit())) {
            arrayList.add(mResult.getExerciseHabit());
        }

        if (!TextUtils.isEmpty(mResult.getIsLikePet())) {
            arrayList.add("宠物:" + mResult.getIsLikePet());
        }

        if (!TextUtils.isEmpty(mResult.getIsPlanBearBaby())) {
            arrayList.add("婚后" + mResult.getIsPlanBearBaby() + "要小孩");
        }

        if (!TextUtils.isEmpty(mResult.getMarriagePlan())) {
            arrayList.add("结婚计划:" + mResult.getMarriagePlan());
        }

        if (!TextUtils.isEmpty(mResult.getParentsLiveTogether())) {
            arrayList.add("婚后" + mResult.getParentsLiveTogether() + "与父母同住");
        }
    }

    private void showAuthInfo() {
        // The flags are copied first so the click handlers see this load's state. When authInfo is
        // null, the five texts keep their previous values and mAuthNum stays 0.
        mIsRealnameAuth = mResult.isIsRealnameAuth();
        mIsEducationAuth = mResult.isIsEducationAuth();
        mIsHouseAuth = mResult.isHouseAuth();
        mIsIdentityCardAuth = mResult.isIdentityCardAuth();

        MemberInfoBean.ResultBean.AuthInfoBean authInfo = mResult.getAuthInfo();
        if (authInfo != null) {
            // Each entry that is present adds one point and shows its value; a missing entry shows
            // "未认证". The house row shows a fixed "已认证" rather than any value.
            if (authInfo.getMobile() != null) {
                mAuthNum++;
                mTvPhoneAuth.setText(authInfo.getMobile().getValue());
            } else {
                mTvPhoneAuth.setText("未认证");
            }

            if (authInfo.getRealname() != null) {
                mAuthNum++;
                mTvRealnameAuth.setText(authInfo.getRealname().getName());
            } else {
                mTvRealnameAuth.setText("未认证");
            }

            if (authInfo.getEducation() != null) {
                mAuthNum++;
                mTvEduAuth.setText(authInfo.getEducation().getDegree());
            } else {
                mTvEduAuth.setText("未认证");
            }

            if (authInfo.getIdentityCard() != null) {
                mAuthNum++;
                mTvIdcardAuth.setText(authInfo.getIdentityCard().getCardNumber());
            } else {
                mTvIdcardAuth.setText("未认证");
            }
            if (authInfo.getHouse() != null) {
                mAuthNum++;
                mTvHouseAuth.setText("已认证");
            } else {
                mTvHouseAuth.setText("未认证");
            }
        }

    }

    private void showTagInfo() {
        // For example, "a,b,c" sets mTagList to three entries, shows "a..." and adds one point,
        // while "a" shows "a".
        String tags = mResult.getTags();
        if (!TextUtils.isEmpty(tags)) {
            mAboutNum++;
            String[] split = tags.split(",");
            mTagList = Arrays.asList(split);
            if (split.length == 1) {
                mTvMineTag.setText(split[0]);
            } else {
                mTvMineTag.setText(split[0] + "...");
            }
        } else {
            mTagList = null;
            mTvMineTag.setText("未填写");
        }


    }

    private void showBasicInfo() {

        // One basic point is always counted, so after a load the header never shows fewer than 1.
        mBasicNum++;
        ArrayList<String> arrayList = new ArrayList<String>();
        // A height or weight of 0 is treated as unset and neither shown nor counted.
        if (mResult.getHeight() != 0) {
            mBasicNum++;
            arrayList.add(mResult.getHeight() + "cm");
        }

        if (mResult.getWeight() != 0) {
            mBasicNum++;
            arrayList.add(mResult.getWeight() + "kg");
        }

        MemberInfoBean.ResultBean.AreaJsonBean areaJson = mResult.getAreaJson();
        // Residence counts one point when a province name is present; the label is built from the
        // province, city and county names.
        if (areaJson != null && !TextUtils.isEmpty(areaJson.getProvinceName())) {
            mBasicNum++;
            if (TextUtils.isEmpty(areaJson.getCityName())) {
                arrayList.add("现居:" + areaJson.getProvinceName());
            } else {
                if (TextUtils.isEmpty(areaJson.getCountyName())) {
                    if (TextUtils.equals(areaJson.getProvinceName(), areaJson.getCountyName())) {
                        arrayList.add("现居:" + areaJson.getProvinceName());
                    } else {
                        arrayList.add("现居:" + areaJson.getProvinceName() + "-" + areaJson.getCityName());
                    }

                } else {
                    if (TextUtils.equals(areaJson.getProvinceName(), areaJson.getCountyName())) {
                        arrayList.add("现居:" + areaJson.getProvinceName() + "-" + areaJson.getCountyName());
                    } else {
                        arrayList.add("现居:" + areaJson.getProvinceName() + "-" + areaJson.getCityName() + "-" + areaJson.getCountyName());
                    }

                }
            }
        }

        // The animal value is added to the labels but earns no point.
        if (!TextUtils.isEmpty(mResult.getAnimal())) {
            arrayList.add(mResult.getAnimal());
        }

        MemberInfoBean.ResultBean.AreaJsonBean birthAreaJson = mResult.getBirthAreaJson();
        if (birthAreaJson != null && !TextUtils.isEmpty(birthAreaJson.getProvinceName())) {
            mBasicNum++;
            if (TextUtils.isEmpty(birthAreaJson.getCityName())) {
                arrayList.add("籍贯:" + birthAreaJson.getProvinceName());
            } else {
                if (TextUtils.isEmpty(birthAreaJson.getCountyName())) {
                    if (TextUtils.equals(birthAreaJson.getProvinceName(), birthAreaJson.getCountyName())) {
                        arrayList.add("籍贯:" + birthAreaJson.getProvinceName());
                    } else {
                        arrayList.add("籍贯:" + birthAreaJson.getProvinceName() + "-" + birthAreaJson.getCityName());
                    }

                } else {
                    if (TextUtils.equals(birthAreaJson.getProvinceName(), birthAreaJson.getCountyName())) {
                        arrayList.add("籍贯:" + birthAreaJson.getProvinceName() + "-" + birthAreaJson.getCountyName());
                    } else {
                        arrayList.add("籍贯:" + birthAreaJson.getProvinceName() + "-" + birthAreaJson.getCityName() + "-" + birthAreaJson.getCountyName());
                    }
                }
            }
        }


        // Degree, profession and constellation each count one point when non-empty.
        if (!TextUtils.isEmpty(mResult.getDegreeDescription())) {
            mBasicNum++;
            arrayList.add(mResult.getDegreeDescription());
        }

        if (!TextUtils.isEmpty(mResult.getProfession())) {
            mBasicNum++;
            arrayList.add(mResult.getProfession());
        }

        if (!TextUtils.isEmpty(mResult.getConstellation())) {
            mBasicNum++;
            arrayList.add(mResult.getConstellation());
        }


        // 收入
        int maxIncome = mResult.getMaxIncome();
        int minIncome = mResult.getMinIncome();
        String income = "";
        if (maxIncome == 2000) {
            income = maxIncome + "以下";
        } else {
            if (minIncome == 50000) {
                income = ((minIncome + "") + "以上");
            } else {
                if (minIncome != 0) {
                    income = (minIncome + "-" + maxIncome + "元/月");
                }
            }
        }

        //生日
        String birthday = mResult.getBirthday();
        if (TextUtils.isEmpty(birthday)) {
            mTvBirthday.setText("未填写");
        } else {
            // A birthday counts toward the total only when real-name verified; the label shows
            // DensityUtil.daysTBu's output for the stored value.
            if (mResult.isIsRealnameAuth()) {
                mBasicNum++;
            }
            mTvBirthday.setText(DensityUtil.daysTBu(birthday));
        }

        // Both bounds at 0 show "未填写". Nonzero bounds that match no rule, such as min 0 with max
        // 5000, also show "未填写" and earn no point.
        if (minIncome == 0 && maxIncome == 0) {
            mTvIncome.setText("未填写");
        } else {
            if (!TextUtils.isEmpty(income)) {
                mBasicNum++;
                mTvIncome.setText(income);
            } else {
                mTvIncome.setText("未填写");
            }
        }

        //学历
        if (TextUtils.isEmpty(mResult.getDegreeDescription())) {
            mTvEducation.setText("未填写");
        } else {
            mTvEducation.setText(mResult.getDegreeDescription());
        }

        //婚姻状态
        if (TextUtils.isEmpty(mResult.getMaritalStatus())) {
            mTvEmotionState.setText("未填写");
        } else {
            mAboutNum++;
            mTvEmotionState.setText(mResult.getMaritalStatus());
        }
    }

    /**
     * 婚姻状态
     */
    private void showMarriageDialog() {
        // The picker opens at index 0. Confirming sets the label, adds an about-me point only when
        // the row was "未填写" so repeat edits don't count twice, and sends maritalStatus through
        // savePerson.
        mMarrPicker = getMuiltDialog(this, new String[]{"单身未婚", "离异", "丧偶"}, 0, (index, item) -> {
            String
                    marrItem = mMarrPicker.getSelectedItem();

            if (TextUtils.equals(mTvEmotionState.getText().toString().trim(), "未填写")) {
                mAboutNum++;
            }
            mTvEmotionState.setText(marrItem);

            HashMap<String, String> map = NetUtil.getUrlMap();
            map.put("maritalStatus", NetUtil.isStringNull(marrItem));

            mPresenter.savePerson(map, this);
        });

        // Button colours are set after show().
        mMarrPicker.show();
        mMarrPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
        mMarrPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
    }

    /**
     * 收入
     */
    private void showIncomeDialog() {
        // The labels map to numeric bounds through getMinIncome and getMaxIncome: "5000-10000"
        // gives 5000/10000, "2000以下" gives 0/2000, and "50000以上" gives 50000/0. These match the
        // display rules in showBasicInfo, so a reload shows the same range.
        mIncomeDialog = getMuiltDialog(this, new String[]{"2000以下", "2000-5000", "5000-10000", "10000-20000", "20000-30000", "30000-50000", "50000以上"}, 0, (index, item) -> {

            mIncome = mIncomeDialog.getSelectedItem();
            // A basic point is added only when the row was empty before this choice.
            if (TextUtils.equals(mTvIncome.getText().toString().trim(), "未填写")) {
                mBasicNum++;
            }
            mTvIncome.setText(mIncome);
            //提交服务器
            int maxIncome = getMaxIncome();
            int minIncome = getMinIncome();

            HashMap<String, String> map = NetUtil.getUrlMap();
            map.put("minIncome", String.valueOf(minIncome));
            map.put("maxIncome", String.valueOf(maxIncome));

            mPresenter.saveBasic(map, this);
        });
        mIncomeDialog.show();

        mIncomeDialog.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
        mIncomeDialog.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
    }

    /**
     * Relies on the exact picker labels. For "50000以上" the first five characters give 50000, any
     * "以下" label gives 0, and a range gives the part before "-", so "2000-5000" gives 2000. An
     * empty or unset label gives 0.
     */
    public int getMinIncome() {
        if (!TextUtils.isEmpty(mIncome)) {
            String[] split = mIncome.split("-");
            if (mIncome.contains("以上")) {
                return Integer.parseInt(mIncome.substring(0, 5));
            } else if (mIncome.contains("以下")) {
                return 0;
            } else {
                return Integer.parseInt(split[0]);
            }
        }
        return 0;
    }

    /**
     * "2000以下" takes the first four characters, giving 2000. Any "以上" label gives 0, and a range
     * gives the part after "-", so "20000-30000" gives 30000. An empty label gives 0.
     */
    public int getMaxIncome() {
        if (!TextUtils.isEmpty(mIncome)) {
            String[] split = mIncome.split("-");
            if (mIncome.contains("以上")) {
                return 0;
            } else if (mIncome.contains("以下")) {
                return Integer.parseInt(mIncome.substring(0, 4));
            } else {
                return Integer.parseInt(split[1]);
            }
        }
        return 0;
    }

    /**
     * 学历
     */
    private void showEduDialog() {
        // Confirming adds a basic point only on the first fill, then sends the degree code.
        mEduPicker = getMuiltDialog(this, new String[]{"初中", "中专", "高中", "大专", "本科", "硕士", "博士", "博士后"}, 0, (index, item) -> {
            String
                    itemString = mEduPicker.getSelectedItem();

            if (TextUtils.equals(mTvEducation.getText().toString().trim(), "未填写")) {
                mBasicNum++;
            }

            mTvEducation.setText(itemString);
            // The degree code is the picker index plus 1, so "初中" sends "1" and "本科" (index 4)
            // sends "5". The server's codes must follow this array's order.
            int eduIndex = mEduPicker.getSelectedIndex() + 1;

            HashMap<String, String> map = NetUtil.getUrlMap();
            map.put("degree", String.valueOf(eduIndex));
            mPresenter.saveBasic(map, this);
        });
        mEduPicker.show();

        mEduPicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
        mEduPicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
    }

    /**
     * 出生日期
     */
    private void showBirthDialog() {
        int startYear;
        int endYear;
        try {

            // The year range runs from 65 to 18 years before the year DensityUtil.getDateYear
            // returns. If parsing that year throws, the fixed bounds 1953 and 2000 are used
            // instead.
            int year = Integer.parseInt(DensityUtil.getDateYear());
            startYear = year - 65;
            endYear = year - 18;


        } catch (Exception e) {
            startYear = 1953;
            endYear = 2000;
        }

        // An empty stored year or "1900" opens the picker at 1993 with its default month and day.
        // Any other value preselects the stored year, month and day.
        if (TextUtils.isEmpty(mBirthYear) || (TextUtils.equals(mBirthYear, "1900"))) {
            mDatePicker = getDateDialog(this, startYear, endYear, 1993, (y, month, day) -> {
                String sYear = mDatePicker.getSelectedYear();
                String sMonth = mDatePicker.getSelectedMonth();
                String sDay = mDatePicker.getSelectedDay();
                // The saved value joins the picker's selected year, month and day strings with
                // "-".
                String date = String.valueOf(sYear + "-" + sMonth + "-" + sDay);

                // A basic point is added only when the row was empty; the date is then sent
                // through saveBasic under "birthday".
                if (TextUtils.equals(mTvBirthday.getText().toString().trim(), "未填写")) {
                    mBasicNum++;
                }

                mTvBirthday.setText(date);
                HashMap<String, String> map = NetUtil.getUrlMap();
                map.put("birthday", date);
                mPresenter.saveBasic(map, this);

            });
        } else {

            // Same confirm steps as the branch above; only the preselected date differs.
            mDatePicker = getDateDialog(this, startYear, endYear, DensityUtil.parseInt(mBirthYear), DensityUtil.parseInt(mBirthMonth), DensityUtil.parseInt(mBirthDay), (y, month, day) -> {
                String sYear = mDatePicker.getSelectedYear();
                String sMonth = mDatePicker.getSelectedMonth();
                String sDay = mDatePicker.getSelectedDay();
                String date = String.valueOf(sYear + "-" + sMonth + "-" + sDay);

                if (TextUtils.equals(mTvBirthday.getText().toString().trim(), "未填写")) {
                    mBasicNum++;
                }

                mTvBirthday.setText(date);
                HashMap<String, String> map = NetUtil.getUrlMap();
                map.put("birthday", date);
                mPresenter.saveBasic(map, this);
            });
        }

        mDatePicker.show();

        mDatePicker.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
        mDatePicker.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
    }

    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        // Continues the upload chain that savePhoto starts. The returned URL replaces the local
        // path at mPosition, then the scan restarts from index 0 and uploads the next entry
        // without "http". Each upload returns here, so files go up one at a time in list order.
        mPhotos.set(mPosition, response.getResult().getAbsoluteFilePath());


        //找到所有未上传的图片
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mPhotos.size(); i++) {
            String s = mPhotos.get(i);
            if (s.contains("http")) {
                list.add(s);
            } else {
                mPosition = i;
                File file = new File(s);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());

                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                mPresenter.uploadFile(body, this);

                // Return stops the scan here; the next uploadSuccess call resumes it.
                return;
            }


        }

        // Reached only when every entry is a URL. Progress is hidden and the full list is saved as
        // a JSON array under "photos".
        hideProgess();
        HashMap<String, String> map = new HashMap<>(2);

        map.put("photos", new Gson().toJson(list));
        mPresenter.saveBasic(map, this);

    }

    @Override
    public void showModifyResult(BooleanBean response) {
        // On success the ic_user_avatar_check badge is shown and relatedName is stored under
        // "acatar_user_key". On failure the response message is shown as a toast.
        if (response.isResult()) {
            mIvAvatarStatus.setVisibility(View.VISIBLE);
            mIvAvatarStatus.setImageResource(R.drawable.ic_user_avatar_check);
            SPUtil.putString(this, "acatar_user_key", response.getRelatedName());
        } else {
            getShortToastByString(response.getMessage());
        }

    }

    @Override
    public void uploadAvatarSuccess(UpLoadFileBean response) {
        // Second step of an avatar change: the uploaded file's path is passed to modifAvatar.
        mPresenter.modifAvatar(response.getResult().getAbsoluteFilePath(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before super.onCreate runs the base setup.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves TakePhoto's state so a camera or gallery pick can resume after the activity is
        // recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so TakePhoto handles its own camera, gallery and crop results; request
        // code 1 belongs to this screen's editors.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // A returned nickname only updates the label. Any other return on code 1, including
            // one with no data, reloads the whole profile.
            if (data != null) {
                String edit_nick_name = data.getStringExtra("edit_nick_name");
                if (TextUtils.isEmpty(edit_nick_name)) {
                    initData();
                } else {
                    mTvNickname.setText(edit_nick_name);
                }
            } else {
                initData();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager turns the grant result into a permission type and acts on the call
        // held in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {

        // For a wall pick, each image is appended using its compressed path when there is one,
        // otherwise its original path. The footer is then matched to the 8-photo limit, and
        // savePhoto starts uploading the new local entries.
        if (mSelectIcon == 1) {

            ArrayList<TImage> images = result.getImages();
            if (mPhotos == null) {
                mPhotos = new ArrayList<>();
            }
            for (TImage image : images) {
                if (TextUtils.isEmpty(image.getCompressPath())) {
                    mPhotos.add(image.getOriginalPath());
                } else {
                    mPhotos.add(image.getCompressPath());
                }
            }
            mAdapter.setNewData(mPhotos);

            if (mPhotos.size() >= 8) {
                mAdapter.removeFooterView(mFootView);
            } else {
                mAdapter.setFooterView(mFootView);
            }

            //保存到服务器
            savePhoto();

        } else {
            //保存到服务器
            String path = "";
            // For an avatar pick, the image is shown at once from the local file and then
            // uploaded. uploadAvatarSuccess completes the change.
            if (TextUtils.isEmpty(result.getImage().getCompressPath())) {
                path = result.getImage().getOriginalPath();
            } else {
                path = result.getImage().getCompressPath();
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            mRvAvatar.setImageBitmap(bitmap);
            File file = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());

            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            mPresenter.uploadAvatarFile(body, this);
        }

    }

    private void saveAvatar() {
        // Uses the first wall photo as the avatar, so mPhotos must not be empty. A URL is sent
        // straight to modifAvatar, while a local path is uploaded first with progress shown.
        String s = mPhotos.get(0);
        if (s.contains("http")) {
            //直接保存到服务器
            mPresenter.modifAvatar(s, this);
        } else {
            showProgress();
            File file = new File(s);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());

            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            mPresenter.uploadAvatarFile(body, this);
        }
    }

    private void savePhoto() {
        //找到所有未上传的图片

        ArrayList<String> list = new ArrayList<>();
        // Finds the first local path, remembers its index in mPosition, shows progress and uploads
        // it; uploadSuccess carries on from there. If every entry is already a URL, the list is
        // saved at once, for example two URLs give ["u1","u2"] and an empty wall gives "[]".
        for (int i = 0; i < mPhotos.size(); i++) {
            String s = mPhotos.get(i);
            if (s.contains("http")) {
                list.add(s);
            } else {
                showProgress();
                mPosition = i;
                File file = new File(s);
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());

                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                mPresenter.uploadFile(body, this);

                return;
            }
        }

        HashMap<String, String> map = new HashMap<>(2);

        map.put("photos", new Gson().toJson(list));
        mPresenter.saveBasic(map, this);


    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Any failed pick or capture shows the same toast, whatever the message.
        getShortToastByString("获取图片失败");
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Permission gate for TakePhoto calls. WAIT means a request is pending, so the call is
        // kept for onRequestPermissionsResult; every type is returned unchanged.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // TakePhotoImpl is wrapped by TakePhotoInvocationHandler bound to this InvokeListener,
            // so its calls pass through invoke first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 大图显示
     *
     * @param position
     */
    private void showPhotoDialog(int position) {
        // On the first call this builds the dialog, pager, counter and delete handler. Later calls
        // only refresh the pager data, page and counter before showing it again.
        List<String> data = mAdapter.getData();
        if (mPhotoDialog == null) {
            mPhotoDialog = new Dialog(this, R.style.Dialog_Fullscreen);

            View view = getLayoutInflater().inflate(R.layout.activity_big_pic, null);

            View.OnClickListener onClickListener = v -> {
                // Delete removes the page currently shown and refreshes both adapters. It then
                // saves the remaining list through savePhoto, matches the footer to the limit, and
                // closes the viewer once no photos remain.
                mPhotos.remove(mViewpager.getCurrentItem());
                mAdapter.setNewData(mPhotos);
                mBigPicAdapter.setData(mAdapter.getData());
                mTvPosition.setText((mViewpager.getCurrentItem() + 1) + "/" + data.size());

                savePhoto();

                if (mPhotos.size() >= 8) {
                    mAdapter.removeFooterView(mFootView);
                } else {
                    mAdapter.setFooterView(mFootView);
                }

                if (mPhotos.size() == 0) {
                    mPhotoDialog.dismiss();
                }
            };

            view.findViewById(R.id.iv_delete).setOnClickListener(onClickListener);

            mViewpager = (ViewPagerFixed) view.findViewById(R.id.viewpager);
            mTvPosition = (TextView) view.findViewById(R.id.tv_position);

            mBigPicAdapter = new BigPicAdapter((ArrayList<String>) data);

            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mTvPosition.setText((position + 1) + "/" + data.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mTvPosition.setText((position + 1) + "/" + data.size());
            mViewpager.setAdapter(mBigPicAdapter);
            // Tapping a page closes the viewer.
            mBigPicAdapter.setOnItemClick(() -> mPhotoDialog.dismiss());
            // A negative position is clamped to 0. The counter shows position + 1, so the third
            // photo reads "3/n".
            mViewpager.setCurrentItem(position < 0 ? 0 : position);
            mPhotoDialog.setContentView(view);
            mPhotoDialog.show();
        } else {
            mBigPicAdapter.setData(mAdapter.getData());
            mViewpager.setCurrentItem(position < 0 ? 0 : position);

            mTvPosition.setText((position + 1) + "/" + data.size());
            mPhotoDialog.show();
        }
    }

    private void showIconDialog() {
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(this);

            View view = getLayoutInflater().inflate(R.layout.dialog_user_icon, null);

            View.OnClickListener onClickListener = v -> {
                // Image correction is turned on before every pick or capture.
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                getTakePhoto().setTakePhotoOptions(builder.create());

                switch (v.getId()) {
                    case R.id.tv_open: //相册
                        // A wall pick allows up to 8 minus the current count, for example 5 photos
                        // leave room for 3. An avatar pick takes one image with a square crop.
                        if (mSelectIcon == 1) { //多选
                            if (mPhotos != null) {
                                takePhoto.onPickMultiple(8 - mPhotos.size());
                            } else {
                                takePhoto.onPickMultiple(8);
                            }
                        } else { //单个
                            takePhoto.onPickMultipleWithCrop(1, getCropOptions());
                        }

                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_take: //照相
                        // The camera output is named by the current millis under "mmy" on external
                        // storage, and missing folders are created first. Camera capture has no
                        // crop in either mode.
                        File fl = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
                        if (!fl.getParentFile().exists()) {
                            fl.getParentFile().mkdirs();
                        }
                        Uri imgUri = Uri.fromFile(fl);

                        takePhoto.onPickFromCapture(imgUri);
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

    private void showDeleteDialog(final int position) {
        // A new sheet is built on every call. Delete removes the first entry equal to the string
        // at position, refreshes the grid and saves the rest through savePhoto.
        mDeleteDialog = new BottomSheetDialog(this);

        View view = getLayoutInflater().inflate(R.layout.dialog_photo_delete, null);

        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_delete:
                        mPhotos.remove(mPhotos.get(position));
                        mAdapter.notifyDataSetChanged();
                        savePhoto();
                        mDeleteDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        mDeleteDialog.dismiss();
                        break;
                }
            }

        };
        view.findViewById(R.id.tv_delete).setOnClickListener(onClickListener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);

        mDeleteDialog.setContentView(view);
        mDeleteDialog.show();

    }

    private CropOptions getCropOptions() {
        // A 600:600 aspect gives a 1:1 square crop; the library's own crop tool is turned off.
        int height = 600;
        int width = 600;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

}
