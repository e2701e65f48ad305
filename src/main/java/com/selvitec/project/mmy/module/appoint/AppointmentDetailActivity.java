package com.selvitec.project.mmy.module.appoint;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.AppointmentDetailCancelDialog;
import com.selvitec.project.mmy.module.auth.RealNameAuthActivity;
import com.selvitec.project.mmy.module.chat.ChatActivity;
import com.selvitec.project.mmy.module.user.UserCenterActivity;
import com.selvitec.project.mmy.module.user.UserInfoActivity;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.RoundView;

import java.net.URISyntaxException;

public class AppointmentDetailActivity extends BaseActivity implements IAppointmentDetailView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.iv_icon)
    RoundView mIvIcon;
    @BindView(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.iv_vip)
    ImageView mIvVip;
    @BindView(R.id.iv_real)
    ImageView mIvReal;
    @BindView(R.id.iv_matchmaker)
    ImageView mIvMatchmaker;
    @BindView(R.id.iv_mobile)
    ImageView mIvMobile;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.ll_appoint_desc)
    LinearLayout mLlAppointDesc;
    @BindView(R.id.tv_appoint_desc)
    TextView mTvAppointDesc;

    @BindView(R.id.tv_appoint_type)
    TextView mTvAppointType;
    @BindView(R.id.tv_appoint_pay)
    TextView mTvAppointPay;

    @BindView(R.id.tv_appoint_genderlimit)
    TextView mTvAppointGenderlimit;
    @BindView(R.id.tv_appoint_time)
    TextView mTvAppointTime;

    @BindView(R.id.ll_gift)
    LinearLayout ll_gift;
    @BindView(R.id.tv_appoint_gift)
    TextView mTvAppointGift;
    @BindView(R.id.tv_appoint_gift_coin)
    TextView mTvAppointGiftCoin;

    @BindView(R.id.tv_gift_title)
    TextView mTvGiftTitle;
    @BindView(R.id.tv_gift_name)
    TextView mTvGiftName;

    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.ll_gift_send)
    LinearLayout mLlGiftSend;
    @BindView(R.id.iv_appointment_type)
    ImageView mIvAppointmentType;


    @BindView(R.id.loadlayout)
    LoadingLayout loadlayout;

    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_moive_address)
    TextView tv_moive_address;
    @BindView(R.id.ll_moive_detail)
    LinearLayout ll_moive_detail;


    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_moive_address)
    LinearLayout ll_moive_address;
    @BindView(R.id.ll_type_address)
    LinearLayout mLlTypeAddress;
    @BindView(R.id.ll_genderlimit)
    LinearLayout ll_genderlimit;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    @BindView(R.id.ll_message_real_auth)
    LinearLayout ll_message_real_auth;

    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.ll_tag)
    LinearLayout ll_tag;

    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;

    @BindView(R.id.iv_icon_moive)
    ImageView iv_icon_moive;

    @BindView(R.id.iv_arr_right)
    ImageView iv_arr_right;
    @BindView(R.id.iv_arr_film)
    ImageView iv_arr_film;

    private AppointmentDetailPresenter mPresenter;

    // 邀约详情数据源
    private AppointmentDetailBean.ResultBean mResult;
    private int mAppointmentState;
    private int mDataId;

    private double mLatitude;
    private double mLongitude;
    private BottomSheetDialog mMapDialog;

    private int mAuthType;
    private AlertDialog mDialog;

    private String mReplyMemberId;

    /**
     * Opens the detail screen for an appointment id. The dataId goes into the intent as "data_id".
     */
    public static void startActivity(Activity context, int dataId) {
        Intent intent = new Intent(context, AppointmentDetailActivity.class);
        intent.putExtra("data_id", dataId);
        context.startActivity(intent);
    }

    /**
     * This overload also passes replyMemberId, which is used for the owner's reply call and for
     * loading the detail.
     */
    public static void startActivity(Activity context, int dataId, String replyMemberId) {
        Intent intent = new Intent(context, AppointmentDetailActivity.class);
        intent.putExtra("data_id", dataId);
        intent.putExtra("replyMemberId", replyMemberId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_detail;

    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mPresenter = new AppointmentDetailPresenter(this);
        mDataId = getIntent().getIntExtra("data_id", 0);
        mReplyMemberId = getIntent().getStringExtra("replyMemberId");
        loadlayout.setStatus(4);
        initData();
    }


    /**
     * Cancelling a private meet asks for confirmation first. Confirming sends commit(2).
     */
    private void backDialog() {
        showFinishDialog();
    }


    private void showFinishDialog() {
        AppointmentDetailCancelDialog dialog = new AppointmentDetailCancelDialog(this).builder();
        dialog.show();
        dialog.setDialogClickListener(new AppointmentDetailCancelDialog.DialogClickListener() {

            @Override
            public void onConfirm() {
                commit(2);

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void initData() {
        mPresenter.appointInfo(String.valueOf(mDataId), this, mReplyMemberId);
    }

    @Override
    public void showResult(AppointmentDetailBean response) {
        loadlayout.setStatus(0);
        this.mResult = response.result;
        if (mResult != null) {
            if (mResult.publishMember != null) {
                NetUtil.glideNoneImg(this, mResult.publishMember.avatar, mIvIcon);
                Drawable drawable;
                // Gender 1 gets the boy style. Any other value gets the girl style.
                if (mResult.publishMember.gender == 1) {
                    mTvGender.setBackgroundResource(R.drawable.shape_gen_boy_bg);
                    drawable = UiUtil.getContext().getResources().getDrawable(R.drawable.boy_wit_ic);
                } else {
                    mTvGender.setBackgroundResource(R.drawable.shape_gen_girl_bg);
                    drawable = UiUtil.getContext().getResources().getDrawable(R.drawable.girl_wit_ic);
                }
                // Bounds must be set before setCompoundDrawables, because that call draws the
                // drawable with its current bounds.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvGender.setCompoundDrawables(drawable, null, null, null);//画在左边
                mTvGender.setCompoundDrawablePadding(8);

                mTvGender.setText(String.valueOf(mResult.publishMember.age));
                mTvName.setText(mResult.publishMember.nickname);
                mIvMatchmaker.setVisibility(mResult.publishMember.isBuyMatchmakerService ? View.VISIBLE : View.GONE);
                mIvReal.setVisibility(mResult.publishMember.isRealnameAuth ? View.VISIBLE : View.GONE);
                mIvVip.setVisibility(mResult.publishMember.isVip ? View.VISIBLE : View.GONE);
                // The real-auth notice is the inverse of the real-name badge.
                ll_message_real_auth.setVisibility(mResult.publishMember.isRealnameAuth ? View.GONE : View.VISIBLE);

            }
            if (TextUtils.isEmpty(mResult.appointmentWords)) {
                mLlAppointDesc.setVisibility(View.GONE);
            } else {
                mLlAppointDesc.setVisibility(View.VISIBLE);
                mTvAppointDesc.setText(mResult.appointmentWords);
            }

            mTvAppointType.setText(mResult.appointmentTypeName);
            if (TextUtils.isEmpty(mResult.appointmentTypeName)) {
                mLlTypeAddress.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(mResult.payMethodDescription)) {
                ll_pay.setVisibility(View.GONE);
            } else {
                ll_pay.setVisibility(View.VISIBLE);
                mTvAppointPay.setText(mResult.payMethodDescription);
            }

            if (TextUtils.isEmpty(mResult.genderAndShuttle)) {
                ll_genderlimit.setVisibility(View.GONE);
            } else {
                ll_genderlimit.setVisibility(View.VISIBLE);
            }
            mTvAppointGenderlimit.setText(mResult.genderAndShuttle);
            if (TextUtils.isEmpty(mResult.appointmentDateTime)) {
                ll_time.setVisibility(View.GONE);
            } else {
                ll_time.setVisibility(View.VISIBLE);
                mTvAppointTime.setText(mResult.appointmentDateTime);
            }

            if (mResult.appointmentType == 3) {
                ll_moive_detail.setVisibility(View.VISIBLE);
            } else {
                ll_moive_detail.setVisibility(View.GONE);
            }
            AppointmentDetailBean.ResultBean.GiftBean gift = mResult.gift;
            if (gift != null) {
                // The charm value comes as a decimal string, so only the part before the first dot
                // is shown. For example, "20.00" displays as 20.
                String s = gift.charm.split("\\.")[0];
                mTvAppointGift.setText("赴约");
                mTvAppointGiftCoin.setText("+ " + s + "魅力值");
                NetUtil.glideNoneImg180(this, gift.giftIcon, mIvGift);
                mTvGiftTitle.setText(gift.giftName + "X1");
                mTvGiftName.setText("魅力值:+" + s);
            } else {
                ll_gift.setVisibility(View.GONE);
                mLlGiftSend.setVisibility(View.GONE);
            }
            NetUtil.glideNoneImg180(this, mResult.appointmentTypeIcon, mIvAppointmentType);

            mAppointmentState = mResult.appointmentState;
            // The bottom action bar is for visitors. The owner's bar stays hidden unless the state
            // switch below shows it again.
            if (!mResult.isMyAppointment) {
                mTvCommit.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.VISIBLE);
                // Cancel is offered to a non-owner only for an invitation in state 1 or 11, or for
                // a private meet in state 1. In every other case it stays hidden.
                if (mResult.isInvited && (mAppointmentState == 1 || mAppointmentState == 11)) {
                    tv_cancel.setVisibility(View.VISIBLE);
                } else if (mResult.isPrivateMeet && (mAppointmentState == 1)) {
                    tv_cancel.setVisibility(View.VISIBLE);

                } else {
                    tv_cancel.setVisibility(View.GONE);
                }
            } else {
                mTvCommit.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.GONE);
            }
            // This switch runs after the visibility block above, so for state 2 it can show the
            // bottom bar again even when the viewer owns the appointment. Any state not listed
            // keeps the button's previous text and enabled flag.
            switch (mAppointmentState) {
                case 1:
                    mTvCommit.setEnabled(true);
                    if (mResult.isInvited) {//邀约
                        mTvCommit.setText("同意赴约");
                    } else {
                        mTvCommit.setText("立即应约");
                    }
                    break;
                // In state 2 the owner sees an enabled accept button. Other viewers see a disabled
                // label.
                case 2:
                    if (mResult.isMyAppointment) {//预约
                        mTvCommit.setVisibility(View.VISIBLE);
                        tv_cancel.setVisibility(View.VISIBLE);
                        ll_bottom.setVisibility(View.VISIBLE);

                        mTvCommit.setEnabled(true);
                        mTvCommit.setText("同意赴约");
                    } else {
                        mTvCommit.setEnabled(false);
                        mTvCommit.setText("已应约");
                    }

                    break;
                case 3:
                    mTvCommit.setEnabled(false);
                    mTvCommit.setText("应约成功");
                    break;
                case 4:
                    mTvCommit.setEnabled(false);
                    mTvCommit.setText("考虑中");
                    break;
                case 5:
                    mTvCommit.setEnabled(false);
                    mTvCommit.setText("已拒绝");
                    break;
                case 6:
                    mTvCommit.setEnabled(false);
                    if (mResult.isMyAppointment)
                        mTvCommit.setText("已过期");
                    else
                        mTvCommit.setText("已过期,你还可以与Ta聊聊(表达见面意愿)");
                    break;
                case 7:
                    mTvCommit.setEnabled(false);
                    mTvCommit.setText("已失败");
                    break;
                case 8:
                    mTvCommit.setEnabled(false);
                    mTvCommit.setText("已取消");
                    break;
                case 9:
                    mTvCommit.setEnabled(false);
                    mTvCommit.setText("已删除");
                    break;
                case 10:
                    mTvCommit.setEnabled(false);
                    mTvCommit.setText("已结束");
                    break;
                // State 11 waits on the other side: the owner sees a disabled label, and the other
                // party sees an enabled accept button.
                case 11:
                    if (mResult.isMyAppointment) {
                        mTvCommit.setEnabled(false);
                        mTvCommit.setText("等待对方回应");
                    } else {
                        mTvCommit.setEnabled(true);
                        mTvCommit.setText("同意赴约");
                    }
                    break;
            }


            // The owner always sees the tag row. A non-owner sees the subtitle and message row
            // instead, except in state 1 when the appointment is not a private meet.
            if (mAppointmentState == 1) {
                if (mResult.isPrivateMeet && !mResult.isMyAppointment) {
                    ll_tag.setVisibility(View.GONE);
                    tv_subtitle.setVisibility(View.VISIBLE);
                    ll_msg.setVisibility(View.VISIBLE);
                    // The subtitle keeps its layout text when the publisher's words are empty.
                    // This block reads publishMember with the same null check used above.
                    if (mResult.publishMember != null && !TextUtils.isEmpty(mResult.publishMember.appointmentWords)) {
                        tv_subtitle.setText(mResult.publishMember.appointmentWords);
                    }

                } else {
                    ll_tag.setVisibility(View.VISIBLE);
                    tv_subtitle.setVisibility(View.GONE);
                    ll_msg.setVisibility(View.GONE);
                }
            } else {
                if (mResult.isMyAppointment) {
                    ll_tag.setVisibility(View.VISIBLE);
                    tv_subtitle.setVisibility(View.GONE);
                    ll_msg.setVisibility(View.GONE);
                } else {
                    ll_tag.setVisibility(View.GONE);
                    tv_subtitle.setVisibility(View.VISIBLE);
                    ll_msg.setVisibility(View.VISIBLE);
                    if (mResult.publishMember != null && !TextUtils.isEmpty(mResult.publishMember.appointmentWords)) {
                        tv_subtitle.setText(mResult.publishMember.appointmentWords);
                    }

                }
            }
            AppointmentDetailBean.ResultBean.AppointmentContentBean appointmentContent = mResult.appointmentContent;
            if (appointmentContent != null) {
                // The address row falls back to the place name when there is no address. It is
                // hidden only when both are empty.
                if (TextUtils.isEmpty(appointmentContent.address)) {
                    tv_address.setText(appointmentContent.name);
                    if (TextUtils.isEmpty(appointmentContent.name)) {
                        ll_address.setVisibility(View.GONE);
                    } else {
                        ll_address.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_address.setVisibility(View.VISIBLE);
                    tv_address.setText(appointmentContent.address);

                }
                // Type 3 is the type that shows the movie section, matching the check that sets
                // ll_moive_detail visible above.
                if (mResult.appointmentType == 3) {
                    tv_moive_address.setText(appointmentContent.name);
                    // For this fixed place name the arrow is hidden, so the row does not look like
                    // it leads to a particular location.
                    if (TextUtils.equals(appointmentContent.name, "任意影院")) {
                        iv_arr_film.setVisibility(View.GONE);
                    }
                    // The cover view starts hidden and is shown only when a cover address is
                    // present.
                    iv_icon_moive.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(appointmentContent.filmCover)) {
                        iv_icon_moive.setVisibility(View.VISIBLE);
                        Context context = UiUtil.getContext();
                        NetUtil.glideNoneImg(context, appointmentContent.filmCover, iv_icon_moive);
                    }
                }
            } else {
                ll_address.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void showApplyResult(BooleanBean response) {
        if (response.isResult()) {
            getShortToastByString("已告知对方您的应约要求，等待对方回应");
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @OnClick({R.id.iv_icon, R.id.tv_cancel, R.id.tv_commit, R.id.ll_type_address, R.id.ll_moive_address, R.id.ll_address,R.id.ll_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_icon:
                if (mResult != null) {
                    if (isNullLogin()) {
                        creatDialog(1, "登录", "想要查看详情，请先登录哦", "去登录");
                        return;
                    }
                    // Tapping one's own avatar opens the personal center instead of the profile
                    // page.
                    if (TextUtils.equals(NetUtil.getUser(), String.valueOf(mResult.memberId))) {
                        UserCenterActivity.startActivity(this);
                    } else {
                        UserInfoActivity.startActivity(this, mResult.memberId, mResult.publishMember != null ? mResult.publishMember.avatar : null);
                    }
                }
                break;
            case R.id.tv_cancel:
                if (mResult != null) {
                    if (mResult.isPrivateMeet) {
                        backDialog();
                    } else {
                        commit(2);
                    }
                }
                break;
            case R.id.tv_commit:
                commit(1);
                break;
            case R.id.ll_type_address:
            case R.id.ll_moive_address:
            case R.id.ll_address:
                if (mResult != null) {
                    AppointmentDetailBean.ResultBean.AppointmentContentBean appointmentContent = mResult.appointmentContent;
                    // A latitude of exactly 0 is treated as "no coordinates", so no map choices
                    // are offered.
                    if (appointmentContent != null && appointmentContent.navigateLatitude != 0) {
                        mLatitude = appointmentContent.navigateLatitude;
                        mLongitude = appointmentContent.navigateLongitude;
                        showMapDialog();
                    }
                }
                break;
            case R.id.ll_msg:
                // This branch uses mResult without the null check that the other branches use.
                ChatActivity.navToChat(this, String.valueOf(mResult.memberId), 0, 0);
                break;
        }
    }

    /**
     * type is passed to the reply calls unchanged: the cancel paths send 2 and the commit button
     * sends 1. The plain apply call for a non-invited, non-owned appointment ignores it.
     */
    private void commit(int type) {
        if (mResult != null) {
            // An account without real-name auth gets the prompt dialog instead of any request to
            // the server.
            if (!isRealAuth()) {
                showPublishRealDialog(type);
            } else {
                // The checks run in order, so a private meet takes precedence over ownership, and
                // ownership takes precedence over an invitation.
                if (mResult.isPrivateMeet) {
                    mPresenter.replyPrivateAttend(this, mResult.id, type);////单人应约邀约同意单人应
                } else if (mResult.isMyAppointment) {
                    mPresenter.replyAttend(this, mResult.id, mReplyMemberId, type);////预约的同意
                } else if (mResult.isInvited) {
                    mPresenter.replyInvite(this, mResult.id, type);////邀约同意
                } else {
                    mPresenter.applyAttend(this, mResult.id);//立即应约
                }
            }
        }

    }


    /**
     * mAuthType remembers which action the positive button runs: 1 starts the login flow, 2 binds
     * the user, and any other value opens real-name auth.
     */
    private void creatDialog(int type, String title, String content, String confi) {
        mAuthType = type;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(content);
        // The dialog cannot be dismissed by tapping outside it. The negative button closes the
        // whole screen.
        builder.setCancelable(false);
        builder.setPositiveButton(confi, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mAuthType == 1) {
                    TIMHelper.doLoginType(AppointmentDetailActivity.this);
                } else if (mAuthType == 2) {
                    TIMHelper.doBindUser(AppointmentDetailActivity.this);
                } else {
                    TIMHelper.doRealName(AppointmentDetailActivity.this);
                }

            }
        });
        builder.setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        mDialog = builder.create();
        mDialog.show();
    }

    private void showPublishRealDialog(int type) {
        final Dialog dialog = new Dialog(this, R.style.SrcbDialog);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_publish_real, null);
        // The tv_cencel button opens real-name auth, and tv_appeal goes on without it with the
        // request commit would have sent: the same reply, cancel or apply.
        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.tv_cencel:
                    ////实名认证
                    RealNameAuthActivity.startActivity(this);
                    dialog.dismiss();
                    break;
                case R.id.tv_appeal:
                    if (mResult.isPrivateMeet) {
                        mPresenter.replyPrivateAttend(this, mResult.id, type);
                    } else if (mResult.isMyAppointment) {
                        mPresenter.replyAttend(this, mResult.id, mReplyMemberId, type);
                    } else if (mResult.isInvited) {
                        mPresenter.replyInvite(this, mResult.id, type);
                    } else {
                        mPresenter.applyAttend(this, mResult.id);//立即应约
                    }
                    dialog.dismiss();
                    break;
            }
        };
        inflate.findViewById(R.id.tv_cencel).setOnClickListener(onClickListener);
        inflate.findViewById(R.id.tv_appeal).setOnClickListener(onClickListener);
        dialog.setContentView(inflate);
        dialog.show();
    }


    /**
     * The bottom sheet is built once and reused. Its listener reads mLatitude and mLongitude when
     * clicked, so they must be set before it is shown.
     */
    private void showMapDialog() {
        if (mMapDialog == null) {
            mMapDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_map_navi, null);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_gaode:
                            openMap(1);
                            break;
                        case R.id.tv_baidu:
                            openMap(2);
                            break;
                        case R.id.tv_tencent:
                            openMap(3);
                            break;
                        case R.id.tv_cancel:
                            mMapDialog.dismiss();
                            break;
                    }
                }
            };
            view.findViewById(R.id.tv_gaode).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_baidu).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_tencent).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            mMapDialog.setContentView(view);
            mMapDialog.show();
        } else {
            mMapDialog.show();
        }
    }

    /**
     * mapType 1, 2 and 3 match the three buttons of the map sheet. The sheet is dismissed after
     * any choice.
     */
    private void openMap(int mapType) {
        if (mapType == 1) {
            // If the package is missing, the store page for it is opened, but only when some app
            // can handle the market link.
            if (NetUtil.isAvilible(this, "com.autonavi.minimap")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
//                拼接url
                Uri uri = Uri.parse("androidamap://navi" + "?sourceApplication=appname&poiname=fangheng&lat=" + mLatitude + "&lon=" + mLongitude + "&dev=1&style=2");
                intent.setData(uri);
                startActivity(intent);
            } else {
                getShortToastByString("您尚未安装高德地图");
                Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        } else if (mapType == 2) {
            if (NetUtil.isAvilible(this, "com.baidu.BaiduMap")) {
                try {
                    // Intent.getIntent parses an intent: URI string, so a malformed string throws
                    // URISyntaxException, which is caught here.
                    Intent intent = Intent.getIntent("intent://map/direction?" +
                            "destination=latlng:" + mLatitude + "," + mLongitude + "|name:我的目的地" +        //终点
                            "&mode=driving&" +          //导航路线方式
                            "&src=" + "appname" + "#Intent;" +
                            "scheme=bdapp;package=com.baidu.BaiduMap;end");
                    startActivity(intent); //启动调用
                } catch (URISyntaxException e) {

                }
            } else {//未安装
                //market为路径，id为包名
                //显示手机上所有的market商店
                getShortToastByString("您尚未安装百度地图");
                Uri uri = Uri.parse("market://details?id=com.baidu.BaiduMap");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }


        } else if (mapType == 3) {
            //腾讯地图
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=我的目的地&tocoord=" + mLatitude + "," + mLongitude);
            intent.setData(uri);
            // This branch checks whether some app resolves the scheme instead of looking up the
            // package. The store fallback below is started without a resolve check.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                getShortToastByString("您尚未安装腾讯地图");
                uri = Uri.parse("market://details?id=com.tencent.map");
                intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        }
        if (mMapDialog != null) {
            mMapDialog.dismiss();
        }
    }

}
