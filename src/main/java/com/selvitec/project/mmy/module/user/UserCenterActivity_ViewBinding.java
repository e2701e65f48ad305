/*
 * Binds the views of the user-center activity's layout to that activity's fields and routes taps
 * on sixteen of those views to its onViewClicked method. The constructor finds each view by id
 * under a root view, casts it to the field's type and assigns it to the activity. Every clickable
 * view is also kept in a private field of this class, so unbind can detach its listener later.
 * unbind clears the activity's view fields and the listeners, and works once only; a second call
 * throws. Both constructors are marked to run on the UI thread, and unbind must come after
 * construction.
 */
package com.selvitec.project.mmy.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.RoundView;

/**
 * Holds the activity being bound plus the sixteen views that were given click listeners; the
 * target reference doubles as the "still bound" flag.
 */
public class UserCenterActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null means the bindings have already been
     * released.
     */
    private UserCenterActivity target;
    /**
     * Each of these sixteen fields keeps the exact view object that got a
     * DebouncingOnClickListener, so unbind can call setOnClickListener(null) on that same view.
     */
    private View perfectionInfoView;
    private View nicknameView;
    private View birthdayView;
    private View incomeView;
    private View educationView;
    private View phoneAuthView;
    private View realnameAuthView;
    private View idcardAuthView;
    private View eduAuthView;
    private View houseAuthView;
    private View emotionStateView;
    private View chooseStateView;
    private View soliloquyView;
    private View avatarView;
    private View mineTagView;
    private View hobbiesStateView;

    @UiThread
    public UserCenterActivity_ViewBinding(UserCenterActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity window; the layout must already be set, or the first required lookup
        // fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
        // Stored first so unbind can later reach the activity whose fields are filled below.
        this.target = target;

        // The quoted description is only used in the error that the required-view lookup raises
        // when the id is absent or the view has the wrong type.
        target.mTvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_tool_title, "field 'mTvToolTitle'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhotos'", RecyclerView.class);
        target.mTvBasicNum = Utils.findRequiredViewAsType(source, R.id.tv_basic_num, "field 'mTvBasicNum'", TextView.class);
        // Views that are both a field and a click target are found once as a plain View, then
        // cast, so the cast field, the stored reference and the listener all refer to the same
        // object.
        View view = Utils.findRequiredView(source, R.id.tv_perfection_info, "field 'mTvPerfectionInfo' and method 'onViewClicked'");
        target.mTvPerfectionInfo = Utils.castView(view, R.id.tv_perfection_info, "field 'mTvPerfectionInfo'", TextView.class);
        perfectionInfoView = view;
        // The debouncing listener swallows a tap that follows too closely on a previous one, so a
        // quick double tap reaches onViewClicked once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All sixteen listeners call the same method and pass the tapped view, so
                // onViewClicked has to tell the rows apart from that view argument alone.
                target.onViewClicked(p0);
            }
        });
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        // The local variable view is reused for each clickable row, always in the same order:
        // find, cast into the activity field, keep in this class's field, then attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_nickname, "field 'mLlNickname' and method 'onViewClicked'");
        target.mLlNickname = Utils.castView(view, R.id.ll_nickname, "field 'mLlNickname'", LinearLayout.class);
        nicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'mLlBirthday' and method 'onViewClicked'");
        target.mLlBirthday = Utils.castView(view, R.id.ll_birthday, "field 'mLlBirthday'", LinearLayout.class);
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_income, "field 'mLlIncome' and method 'onViewClicked'");
        target.mLlIncome = Utils.castView(view, R.id.ll_income, "field 'mLlIncome'", LinearLayout.class);
        incomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_education, "field 'mLlEducation' and method 'onViewClicked'");
        target.mLlEducation = Utils.castView(view, R.id.ll_education, "field 'mLlEducation'", LinearLayout.class);
        educationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The count and status labels only display values and get no listener, so they are bound
        // by type in one step and are not kept here.
        target.mTvAuthNum = Utils.findRequiredViewAsType(source, R.id.tv_auth_num, "field 'mTvAuthNum'", TextView.class);
        target.mTvPhoneAuth = Utils.findRequiredViewAsType(source, R.id.tv_phone_auth, "field 'mTvPhoneAuth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_phone_auth, "field 'mLlPhoneAuth' and method 'onViewClicked'");
        target.mLlPhoneAuth = Utils.castView(view, R.id.ll_phone_auth, "field 'mLlPhoneAuth'", LinearLayout.class);
        phoneAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvRealnameAuth = Utils.findRequiredViewAsType(source, R.id.tv_realname_auth, "field 'mTvRealnameAuth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_realname_auth, "field 'mLlRealnameAuth' and method 'onViewClicked'");
        target.mLlRealnameAuth = Utils.castView(view, R.id.ll_realname_auth, "field 'mLlRealnameAuth'", LinearLayout.class);
        realnameAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvIdcardAuth = Utils.findRequiredViewAsType(source, R.id.tv_idcard_auth, "field 'mTvIdcardAuth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_idcard_auth, "field 'mLlIdcardAuth' and method 'onViewClicked'");
        target.mLlIdcardAuth = Utils.castView(view, R.id.ll_idcard_auth, "field 'mLlIdcardAuth'", LinearLayout.class);
        idcardAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvEduAuth = Utils.findRequiredViewAsType(source, R.id.tv_edu_auth, "field 'mTvEduAuth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_edu_auth, "field 'mLlEduAuth' and method 'onViewClicked'");
        target.mLlEduAuth = Utils.castView(view, R.id.ll_edu_auth, "field 'mLlEduAuth'", LinearLayout.class);
        eduAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvHouseAuth = Utils.findRequiredViewAsType(source, R.id.tv_house_auth, "field 'mTvHouseAuth'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_house_auth, "field 'mLlHouseAuth' and method 'onViewClicked'");
        target.mLlHouseAuth = Utils.castView(view, R.id.ll_house_auth, "field 'mLlHouseAuth'", LinearLayout.class);
        houseAuthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvAboutmeNum = Utils.findRequiredViewAsType(source, R.id.tv_aboutme_num, "field 'mTvAboutmeNum'", TextView.class);
        target.mTvEmotionState = Utils.findRequiredViewAsType(source, R.id.tv_emotion_state, "field 'mTvEmotionState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_emotion_state, "field 'mLlEmotionState' and method 'onViewClicked'");
        target.mLlEmotionState = Utils.castView(view, R.id.ll_emotion_state, "field 'mLlEmotionState'", LinearLayout.class);
        emotionStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvChooseState = Utils.findRequiredViewAsType(source, R.id.tv_choose_state, "field 'mTvChooseState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_choose_state, "field 'mLlChooseState' and method 'onViewClicked'");
        target.mLlChooseState = Utils.castView(view, R.id.ll_choose_state, "field 'mLlChooseState'", LinearLayout.class);
        chooseStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvSoliloquy = Utils.findRequiredViewAsType(source, R.id.tv_soliloquy, "field 'mTvSoliloquy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_soliloquy, "field 'mLlSoliloquy' and method 'onViewClicked'");
        target.mLlSoliloquy = Utils.castView(view, R.id.ll_soliloquy, "field 'mLlSoliloquy'", LinearLayout.class);
        soliloquyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvMineTag = Utils.findRequiredViewAsType(source, R.id.tv_mine_tag, "field 'mTvMineTag'", TextView.class);
        // Unlike the other clickable rows, the avatar is cast to RoundView; if the layout puts
        // another view type under this id, the cast step raises an error naming mRvAvatar.
        view = Utils.findRequiredView(source, R.id.rv_avatar, "field 'mRvAvatar' and method 'onViewClicked'");
        target.mRvAvatar = Utils.castView(view, R.id.rv_avatar, "field 'mRvAvatar'", RoundView.class);
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The status icon only displays, so it is bound without a listener even though it sits
        // between two clickable views.
        target.mIvAvatarStatus = Utils.findRequiredViewAsType(source, R.id.iv_avatar_status, "field 'mIvAvatarStatus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_mine_tag, "field 'mLlMineTag' and method 'onViewClicked'");
        target.mLlMineTag = Utils.castView(view, R.id.ll_mine_tag, "field 'mLlMineTag'", LinearLayout.class);
        mineTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvHobbiesState = Utils.findRequiredViewAsType(source, R.id.tv_hobbies_state, "field 'mTvHobbiesState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_hobbies_state, "field 'mLlHobbiesState' and method 'onViewClicked'");
        target.mLlHobbiesState = Utils.castView(view, R.id.ll_hobbies_state, "field 'mLlHobbiesState'", LinearLayout.class);
        hobbiesStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three views only display content or loading state, so none of them gets a
        // listener or an entry in this class.
        target.mRvGifts = Utils.findRequiredViewAsType(source, R.id.rv_gifts, "field 'mRvGifts'", RecyclerView.class);
        target.mLlGiftsNone = Utils.findRequiredViewAsType(source, R.id.ll_gifts_none, "field 'mLlGiftsNone'", LinearLayout.class);
        // The loading layout is looked up as the project's LoadingLayout type, so the layout file
        // must declare that class under this id.
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadlayout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first so the field can be nulled at once while the activity is still
        // reachable for clearing.
        UserCenterActivity target = this.target;
        // Guards against a second unbind: the first call leaves target null, so calling again
        // throws instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so the guard above already holds for any later call even
        // if the clearing below stops partway.
        this.target = null;

        // Nulling every bound field means activity code that touches a view after unbind hits a
        // NullPointerException rather than a stale view.
        target.mTvToolTitle = null;
        target.mToolbar = null;
        target.mRvPhotos = null;
        target.mTvBasicNum = null;
        target.mTvPerfectionInfo = null;
        target.mTvNickname = null;
        target.mLlNickname = null;
        target.mTvBirthday = null;
        target.mLlBirthday = null;
        target.mTvIncome = null;
        target.mLlIncome = null;
        target.mTvEducation = null;
        target.mLlEducation = null;
        target.mTvAuthNum = null;
        target.mTvPhoneAuth = null;
        target.mLlPhoneAuth = null;
        target.mTvRealnameAuth = null;
        target.mLlRealnameAuth = null;
        target.mTvIdcardAuth = null;
        target.mLlIdcardAuth = null;
        target.mTvEduAuth = null;
        target.mLlEduAuth = null;
        target.mTvHouseAuth = null;
        target.mLlHouseAuth = null;
        target.mTvAboutmeNum = null;
        target.mTvEmotionState = null;
        target.mLlEmotionState = null;
        target.mTvChooseState = null;
        target.mLlChooseState = null;
        target.mTvSoliloquy = null;
        target.mLlSoliloquy = null;
        target.mTvMineTag = null;
        target.mRvAvatar = null;
        target.mIvAvatarStatus = null;
        target.mLlMineTag = null;
        target.mTvHobbiesState = null;
        target.mLlHobbiesState = null;
        target.mRvGifts = null;
        target.mLlGiftsNone = null;
        target.mLoadingLayout = null;

        // Each anonymous listener holds the final target, so detaching it stops later taps from
        // reaching the activity and drops the view's reference to it; the stored view is then
        // nulled as well.
        perfectionInfoView.setOnClickListener(null);
        perfectionInfoView = null;
        nicknameView.setOnClickListener(null);
        nicknameView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        incomeView.setOnClickListener(null);
        incomeView = null;
        educationView.setOnClickListener(null);
        educationView = null;
        phoneAuthView.setOnClickListener(null);
        phoneAuthView = null;
        realnameAuthView.setOnClickListener(null);
        realnameAuthView = null;
        idcardAuthView.setOnClickListener(null);
        idcardAuthView = null;
        eduAuthView.setOnClickListener(null);
        eduAuthView = null;
        houseAuthView.setOnClickListener(null);
        houseAuthView = null;
        emotionStateView.setOnClickListener(null);
        emotionStateView = null;
        chooseStateView.setOnClickListener(null);
        chooseStateView = null;
        soliloquyView.setOnClickListener(null);
        soliloquyView = null;
        avatarView.setOnClickListener(null);
        avatarView = null;
        mineTagView.setOnClickListener(null);
        mineTagView = null;
        hobbiesStateView.setOnClickListener(null);
        hobbiesStateView = null;
    }
}
