/*
 * Drives the second profile step as a three-page pager that cannot be swiped: body measurements,
 * personal details, then partner preferences. mCurrentItem mirrors the visible page. The toolbar's
 * back arrow steps back one page, or finishes the activity on the first page. Occupation and tags
 * come back through onActivityResult and are pushed into their fragments. next() gathers every
 * value from all three fragments and submits them in one BindUserPresenter.modifyMember call. A
 * successful reply leads to start2Main.
 */
package com.selvitec.project.mmy.module.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.adapter.BindPagerAdapter;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.module.home.shop.LocationTencentBean;
import com.selvitec.project.mmy.module.login.bind.UserCourtFragment;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善用户信息第二步
 */
public class BindUserMoreActivity extends BaseActivity implements IBindUserView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    private BindUserPresenter mPresenter;
    private List<Fragment> mFragments;
    private UserHeiFragment mUserHeiFragment;
    private UserIntroFragment mUserIntroFragment;
    private UserCourtFragment mUserCourtFragment;
    /**
     * Index of the visible page. scrollNextItem and scrollUpItem keep it within 0..2, so changing
     * the page any other way lets it drift from the pager.
     */
    private int mCurrentItem;
    /**
     * Set from result code 3. It can still be null when next() runs, and the presenter then sends
     * it as an empty value.
     */
    private String mOcc;//职业
    /**
     * Read from the "gender_key" extra, with 1 used when the extra is absent.
     */
    public int mGender;//性别
    /**
     * Last tag list returned under result code 4; next() joins it into one comma-separated string.
     */
    private ArrayList<String> mTagList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_user_more;
    }

    @Override
    protected void init() {
        StackManager.getManagerStack().pushActivity(this);
        mPresenter = new BindUserPresenter(this);
        mCurrentItem = 0;
        mGender = getIntent().getIntExtra("gender_key", 1);
        initToolBar();
        initViewpager();
    }

    private void initViewpager() {
        mFragments = new ArrayList<>();
        mUserHeiFragment = new UserHeiFragment();
        mUserIntroFragment = new UserIntroFragment();
        mUserCourtFragment = new UserCourtFragment();
        mFragments.add(mUserHeiFragment);
        mFragments.add(mUserIntroFragment);
        mFragments.add(mUserCourtFragment);
        BindPagerAdapter adapter = new BindPagerAdapter(getSupportFragmentManager(), mFragments);
        mViewpager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every fragment attached, so next() can read values
        // from pages that are not on screen.
        mViewpager.setOffscreenPageLimit(3);
    }


    private void initToolBar() {
        mToolbar.setNavigationIcon(R.drawable.left_ic);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> {
            // Back on page 0 leaves the activity; on any later page it only moves back one page.
            if (mCurrentItem == 0) {
                finish();
            } else {
                scrollUpItem();//上一个
            }
        });
    }

    /**
     * @param currentItem 当前条数
     */
    public void currentItemOut(int currentItem) {
        // Page 0 skips straight to start2Main, while pages 1 and 2 submit the collected data. Any
        // other value does nothing.
        switch (currentItem) {
            case 0:
                start2Main();
                break;
            case 1:
                next();
                break;
            case 2:
                next();
                break;

            default:
                break;
        }
    }

    public void scrollNextItem() {
        // The index is incremented first and then checked. On the last page it becomes 3, fails
        // the check and is rolled back to 2, so the pager stays put.
        mCurrentItem += 1;
        if (mCurrentItem < mFragments.size()) {
            mViewpager.setCurrentItem(mCurrentItem);
            // The toolbar title shows only on the third page.
            if (mCurrentItem == 2) {
                mTvToolTitle.setVisibility(View.VISIBLE);
            } else {
                mTvToolTitle.setVisibility(View.GONE);
            }
        } else {
            mCurrentItem -= 1;
        }
    }

    private void scrollUpItem() {
        // Mirrors scrollNextItem: from page 0 the index would become -1 and is restored to 0.
        mCurrentItem -= 1;
        if (mCurrentItem >= 0) {
            mViewpager.setCurrentItem(mCurrentItem);
            if (mCurrentItem == 2) {
                mTvToolTitle.setVisibility(View.VISIBLE);
            } else {
                mTvToolTitle.setVisibility(View.GONE);
            }
        } else {
            mCurrentItem += 1;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode, not requestCode: 4 returns a "like_tag" string list
        // and 3 returns an occupation under "data".
        if (resultCode == 4) {
            if (data != null) {
                mTagList = data.getStringArrayListExtra("like_tag");
                if (mTagList != null) {
                    mUserCourtFragment.setTags(mTagList);
                }
            }
        } else if (resultCode == 3) {
            if (data != null) {
                // mOcc is overwritten even with an empty value, but the fragment is only updated
                // when the value is non-empty.
                mOcc = data.getStringExtra("data");
                if (!TextUtils.isEmpty(mOcc)) {
                    mUserIntroFragment.setOcc(mOcc);
                }
            }
        }
    }

    public void next() {
        int hei = mUserHeiFragment.getHei();
        int wei = mUserHeiFragment.getWei();
        int birthProvinceId = mUserIntroFragment.getBirthProvinceId();
        int birthCityId = mUserIntroFragment.getBirthCityId();
        int birthCountyId = mUserIntroFragment.getBirthCountyId();
        int degree = mUserIntroFragment.getDegree();
        int minIncome = mUserIntroFragment.getMinIncome();
        int maxIncome = mUserIntroFragment.getMaxIncome();

        int minAge = mUserCourtFragment.getMinAge();
        int maxAge = mUserCourtFragment.getMaxAge();
        int provinceId = mUserCourtFragment.getProvinceId();
        int cityId = mUserCourtFragment.getCityId();
        int countyId = mUserCourtFragment.getCountyId();
        // Each tag gets a trailing comma, and the last one is cut off afterwards: ["a","b"] gives
        // "a,b," and then "a,b". A null or empty list gives "".
        String tag = "";
        if (mTagList != null && mTagList.size() > 0) {
            for (String s : mTagList) {
                tag += s + ",";
            }
        }
        if (tag.length() > 0) {
            tag = tag.substring(0, tag.length() - 1);
        }

        mPresenter.modifyMember(this, hei, wei, birthProvinceId, birthCityId, birthCountyId,
                degree, minIncome, maxIncome, mOcc, minAge, maxAge, provinceId, cityId, countyId, tag);
    }

    @Override
    public void showNext(BooleanBean response) {
        // On success a "保存成功" toast is shown before moving on; otherwise the server's message is
        // shown.
        if (response.isResult()) {
            getShortToastByString("保存成功");
            start2Main();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    /**
     * Of the IBindUserView callbacks, this screen acts on showNext; the remaining ones are left
     * empty.
     */
    @Override
    public void uploadSuccess(UpLoadFileBean response) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showAreaList(AreaListBean response) {

    }

    @Override
    public void showLocation(LocationTencentBean response) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StackManager.getManagerStack().popActivity(this);
    }
}
