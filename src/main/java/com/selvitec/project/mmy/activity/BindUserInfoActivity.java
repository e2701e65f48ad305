/*
 * Runs a three-page profile setup for a newly registered user: a gender and birth-date page, an
 * address page, and an avatar and nickname page, shown in a NoScrollViewPager. The pager is moved
 * only by scrollNextItem and scrollUpItem, and mCurrentItem is the page index shared by both of
 * them, the back arrow and the back key. On entry, init writes first-login markers to preferences.
 * next() collects values from all three fragments, validates them in a fixed order, and then
 * uploads the avatar file. uploadSuccess sends perfectMember with the uploaded path, and showNext
 * stores gender and name before opening MainActivity.
 */
package com.selvitec.project.mmy.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.MainActivity;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.BindPagerAdapter;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.fragment.BindAddressFragment;
import com.selvitec.project.mmy.fragment.BindAvatarFragment;
import com.selvitec.project.mmy.fragment.BindGenderFragment;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.module.login.AreaListBean;
import com.selvitec.project.mmy.module.login.BindUserPresenter;
import com.selvitec.project.mmy.module.login.IBindUserView;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.NoScrollViewPager;
import com.ss.android.common.lib.EventUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BindUserInfoActivity extends BaseActivity implements IBindUserView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    private BindUserPresenter mPresenter;
    private ArrayList<Fragment> mFragments;
    /**
     * Index of the visible page, kept within 0 to mFragments.size() - 1 by the clamping in the two
     * scroll methods; 0 hides the back arrow and makes back close the screen.
     */
    private int mCurrentItem;
    /**
     * Filled from the gender fragment in next(); 0 blocks submission, 1 is logged as the male
     * event in showNext, and any other value as the female event.
     */
    private int mGender;
    /**
     * These fields are set in next() just before validation and kept until the asynchronous upload
     * returns, because uploadSuccess sends them to perfectMember.
     */
    private String mBirth;
    private String mProvinceId;
    private String mCityId;
    private String mCountyId;
    private String mName;
    private String mIconBitmapFile;
    private BindGenderFragment mBindGenderFragment;
    private BindAddressFragment mBindAddressFragment;
    private BindAvatarFragment mBindAvatarFragment;
    private final int REQUEST_PHONE_PERMISSIONS = 1;


    /**
     * Starts the screen with no extras; every value is gathered on the pages themselves.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, BindUserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_userinfo;
    }

    @Override
    protected void init() {
        // Pushed here and popped in onDestroy, so StackManager's stack holds this screen for
        // exactly its lifetime.
        StackManager.getManagerStack().pushActivity(this);
        mPresenter = new BindUserPresenter(this);
        mCurrentItem=0;
        // Hidden because page 0 has no previous page; the scroll methods toggle it after that.
        mIvBack.setVisibility(View.GONE);

        // Zeroes two stored counters, stamps the new-user time with the current date, flags the
        // bind-info step, and sets the open count to 1, so a new registration starts these values
        // from zero.
        SPUtil.putLong(UiUtil.getContext(), "login_time_chat_card", 0);
        SPUtil.putLong(UiUtil.getContext(), "login_week_commed", 0);

        SPUtil.putLong(UiUtil.getContext(), "login_new_user", DensityUtil.getCurrenDate());
        SPUtil.putBoolean(UiUtil.getContext(), "user_bind_info", true);
        SPUtil.putInt(UiUtil.getContext(), "user_open_app_count", 1);

        initViewpager();
        MobclickAgent.onEvent(this, "user");
    }

    private void initViewpager() {
        mFragments = new ArrayList<>();
        mBindGenderFragment = new BindGenderFragment();
        mBindAddressFragment = new BindAddressFragment();
        mBindAvatarFragment = new BindAvatarFragment();
        mFragments.add(mBindGenderFragment);
        mFragments.add(mBindAddressFragment);
        mFragments.add(mBindAvatarFragment);
        BindPagerAdapter adapter = new BindPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewpager.setAdapter(adapter);
        // With a limit of 3 over 3 pages, all three fragments stay alive, so next() can read every
        // page's values whichever page is showing.
        mViewpager.setOffscreenPageLimit(3);
    }

    /**
     * On page 0 this closes the screen; otherwise it steps back one page.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        if (mCurrentItem==0){
            finish();
        }else {
            scrollUpItem();
        }
    }

    /**
     * Back behaves like the back arrow; super is not called for this key, so the default back
     * handling never runs, and page 0 closes only through the explicit finish().
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (mCurrentItem==0){
                finish();
            }else {
                scrollUpItem();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives the perfectMember response and hides the progress shown in next(). On success it
     * logs events, stores gender, name and a basic-info flag, and opens MainActivity without
     * finishing this screen. On failure it shows the server message.
     */
    @Override
    public void showNext(BooleanBean response) {
        hideProgess();
        if (response.isResult()) {
            MobclickAgent.onEvent(this, "bind_user");
            if (mGender==1){
                MobclickAgent.onEvent(this, "sex_boy");
            }else {
                MobclickAgent.onEvent(this, "sex_gril");
            }
            getShortToastByString("注册成功");
            EventUtils.setRegister("mobile", true);
            SPUtil.putInt(this, "gender_key", mGender);
            SPUtil.putString(this, "key_user_name", mName);
            SPUtil.putBoolean(this, "key_user_basic_info", true);
            Intent Register = new Intent(this, MainActivity.class);
            startActivity(Register);
        } else {
            EventUtils.setRegister("mobile", false);
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showAreaList(AreaListBean response) {

    }

    /**
     * A non-null result carries the uploaded path, which goes to perfectMember with the fields
     * saved in next(); progress stays up until showNext. A null result ends the flow here with the
     * server message.
     */
    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        if (response.getResult()!=null){
            mPresenter.perfectMember(this, mBirth, response.getResult().getAbsoluteFilePath(), mGender,  mName, mProvinceId, mCityId, mCountyId);
        }else {
            hideProgess();
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showLocation(LocationTencentBean response) {

    }


    /**
     * Moves forward and clamps at the last page: from index 2 it becomes 3, which is not below
     * size 3, so it drops back to 2 and the pager does not move. The label shows index + 1, so the
     * pages read 1 to 3.
     */
    public void scrollNextItem() {
        mCurrentItem += 1;
        if (mCurrentItem < mFragments.size()) {
            mViewpager.setCurrentItem(mCurrentItem);
        } else {
            mCurrentItem--;
        }
        // The address dialog opens each time a forward step lands on page 1, but not when stepping
        // back onto it.
        if (mCurrentItem == 1) {
            mBindAddressFragment.showAddressDialog();
        }

        if (mCurrentItem == 0) {
            mIvBack.setVisibility(View.GONE);
        } else {
            mIvBack.setVisibility(View.VISIBLE);
        }
        mTvNumber.setText(String.valueOf(mCurrentItem + 1));
    }

    /**
     * Mirror of scrollNextItem with the clamp at 0: from 0 it goes to -1 and is restored to 0.
     */
    private void scrollUpItem() {
        mCurrentItem -= 1;
        if (mCurrentItem >= 0) {
            mViewpager.setCurrentItem(mCurrentItem);
        } else {
            mCurrentItem++;
        }

        if (mCurrentItem == 0) {
            mIvBack.setVisibility(View.GONE);
        } else {
            mIvBack.setVisibility(View.VISIBLE);
        }
        mTvNumber.setText(String.valueOf(mCurrentItem + 1));
    }

    /**
     * Reads every page, then checks birth date, gender, province, avatar path and nickname in that
     * order; the first failed check shows a toast and stops. Only the province id is checked for
     * the address.
     */
    public void next() {
        mGender = mBindGenderFragment.getGender();
        mBirth = mBindGenderFragment.getBirth();
        mProvinceId = mBindAddressFragment.getProvinceId();
        mCityId = mBindAddressFragment.getCityId();
        mCountyId = mBindAddressFragment.getCountyId();
        mName = mBindAvatarFragment.getEdtName();
        mIconBitmapFile = mBindAvatarFragment.getIconBitmapFile();


        if (TextUtils.isEmpty(mBirth)) {
            getShortToastByString("请选择出生日期");
        }else if (mGender==0){
            getShortToastByString("请选择性别");
        }else if (TextUtils.isEmpty(mProvinceId)) {
            getShortToastByString("请选择地区");
        } else if (TextUtils.isEmpty(mIconBitmapFile)) {
            getShortToastByString("请上传头像");
        } else if (!TextUtils.isEmpty(mName)) {

            if (mName.length() < 2) {
                getShortToastByString("昵称长度为2-8个文字");
                return;
            } else {
                // The stored list is comma-separated; the first listed word found inside the
                // nickname is named in the toast and stops submission.
                String mDirtyWords = SPUtil.getString(UiUtil.getContext(), "dirty_words");
                if (!TextUtils.isEmpty(mDirtyWords)){
                    String[] split = mDirtyWords.split(",");
                    for (String s : split) {
                        if (mName.contains(s)) {
                            getShortToastByString("含有敏感字眼“"+s+"”！");
                            return;
                        }
                    }
                }

                // reject names containing seven or more consecutive digits
                String regex = "^.*\\d{7}.*$";
                // For example, "abc1234567" matches and is rejected, while "ab123456" has only six
                // digits in a row and passes.
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(mName);
                if (matcher.matches()){
                    getShortToastByString("含有7位数字及以上位数数字！");
                }else {
                    // This progress indicator is cleared by uploadSuccess on failure or by
                    // showNext after perfectMember.
                    showProgress();
                    File file = new File(mIconBitmapFile);
                    // The avatar is sent as a multipart part named "file" under its own file name;
                    // the reply arrives in uploadSuccess.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());

                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    mPresenter.uploadFile(body,this);

                }

            }
        } else {
            getShortToastByString("昵称长度为2-8个文字");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StackManager.getManagerStack().popActivity(this);
    }
}
