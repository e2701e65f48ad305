/*
 * Drives the screen where a user fills in and publishes a date appointment of one of seven types
 * (food, karaoke, film, sport, outdoor, travel, other). Intent extras preset the type and place,
 * and the header is laid out by type. Tapping the place or type rows opens picker screens, whose
 * results arrive in onActivityResult keyed by resultCode and overwrite the shared place, id and
 * coordinate fields. Time is chosen through a mode dialog and two linked pickers, and the start
 * must be set before the end. The commit button validates the form and posts a sticky
 * PublishInfoBean built from backMap and cancatTitle; a separate presenter path reports back
 * through showNext or showExistNext and can open a share sheet.
 */
package com.selvitec.project.mmy.module.appoint;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.LinkagePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.AppointmentSelectTimeDialog;
import com.selvitec.project.mmy.manager.StackManager;
import com.selvitec.project.mmy.module.appoint.dining.AppointShopActivity;
import com.selvitec.project.mmy.module.appoint.film.MovieTheaterActivity;
import com.selvitec.project.mmy.module.appoint.film.SelectFilmActivity;
import com.selvitec.project.mmy.module.appoint.ktv.SelectKTVActivity;
import com.selvitec.project.mmy.module.appoint.other.SelectOtherActivity;
import com.selvitec.project.mmy.module.appoint.tour.SelectTourActivity;
import com.selvitec.project.mmy.module.appoint.yd.SelectYundongActivity;
import com.selvitec.project.mmy.module.date.ImmediateDateActivity;
import com.selvitec.project.mmy.module.date.PublishInfoBean;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.AnimatorUpUtil;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Form screen implementing IPublishAppointView. The form state lives in plain fields that the
 * click handlers, picker callbacks and onActivityResult all read and write.
 */
public class PublishAppointActivity extends BaseActivity implements IPublishAppointView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Created in init with this activity as its view; commit() hands the form values to it.
     */
    private PublishAppointPresenter mPresenter;

    /**
     * Result codes that child picker screens return. onActivityResult matches them against
     * resultCode, not requestCode, and handles sport, shop, KTV, film, movie theater, outdoor,
     * tour and other.
     */
    public static final int PUBLISH_RESULT = 8;//美食
    public static final int PUBLISH_RESULT_SPORT = 9;//体育
    public static final int PUBLISH_RESULT_SHOP = 10;//专柜
    public static final int PUBLISH_RESULT_KTV = 11;//ktv
    public static final int PUBLISH_RESULT_FILM = 12; //电影
    public static final int PUBLISH_RESULT_OUTDOOR = 13; //户外
    public static final int PUBLISH_RESULT_TOUR = 14; //旅游
    public static final int PUBLISH_RESULT_OTHER = 15; // 其他
    public static final int PUBLISH_RESULT_GIFT = 16;//礼物
    public static final int PUBLISH_RESULT_MOVIE = 17; // 影城
    /**
     * Request code sent by every startActivity overload below.
     */
    public static final int PUBLISH_RESULT_MIAN_REQUEST = 999;
    /**
     * Built once by showStartDialog and then reused; mEndDialog is rebuilt each time so it follows
     * the latest start pick.
     */
    private LinkagePicker mStartDialog;
    private LinkagePicker mEndDialog;
    private OptionPicker mHourDialog;
    /**
     * Seven full "yyyy-MM-dd" dates, index-aligned with the start picker's "MM-dd" column, so a
     * selected index can be turned into a full date.
     */
    private ArrayList<String> mYearStartList;
    /**
     * The part of mYearStartList from the chosen start day onward, index-aligned with the end
     * picker's first column.
     */
    private ArrayList<String> mYearEndList;
    /**
     * Hour entries loaded from R.array.hours every time the user chooses to pick a specific time.
     */
    private ArrayList<String> mTimeList;//配置时间集合
    private boolean isPickCheck;//接送判断
    private int lastPosi;
    /**
     * Set in init to the gender opposite the user's own (1 or 2) and passed to the presenter;
     * backMap reads the radio group instead.
     */
    private int genderLimit;
    /**
     * "MM-dd" text and the raw second-column text of the last start pick. The end picker uses them
     * to trim its lists, and the presenter commit sends them.
     */
    private String appointmentDate;
    private String appointmentTime;
    private String shuttleMethod;
    /**
     * Fixed to 1 in init and passed to the presenter as is; backMap derives its payMethod from
     * mRgPay instead.
     */
    private int payMethod;//付费方式 1 自己付 2 我要约的人付 3 AA
    private String mPayCheckText;//付款方式
    private String mGenderCheckText;//性别
    /**
     * The user's own gender read from SPUtil, 1 when absent; 1 preselects the women option.
     */
    private int mGender;
    private BottomSheetDialog mShareDialog;
    /**
     * JSON text taken from the publish response; share2Friend reads url, thumb, description and
     * title from it.
     */
    private String mShareString;
    /**
     * The five platform icons in the share sheet, kept so their entry animation can be reset and
     * replayed.
     */
    private List<View> mVies;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_appoint_time)
    TextView mTvAppointTime;
    @BindView(R.id.view_time)
    View mViewTime;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.rg_time)
    LinearLayout mRgTime;
    @BindView(R.id.ll_gender)
    LinearLayout mLlGender;
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;
    @BindView(R.id.ll_pick)
    LinearLayout mLlPick;
    @BindView(R.id.rg_gender)
    RadioGroup mRgGender;
    @BindView(R.id.rb_gen_all)
    RadioButton mRbGenAll;
    @BindView(R.id.rb_gen_man)
    RadioButton mRbGenMan;
    @BindView(R.id.rb_gen_women)
    RadioButton mRbGenWomen;
    @BindView(R.id.rg_pay)
    RadioGroup mRgPay;
    @BindView(R.id.rb_pay_aa)
    RadioButton mRbPayAa;
    @BindView(R.id.rb_pay_me)
    RadioButton mRbPayMe;
    @BindView(R.id.rb_pay_other)
    RadioButton mRbPayOther;
    @BindView(R.id.rg_shuttlemethod)
    RadioGroup rg_shuttlemethod;
    @BindView(R.id.rb_pick)
    RadioButton mRbPick;
    @BindView(R.id.rb_pick_mine)
    RadioButton mRbPickMine;
    private AppointmentSelectTimeDialog mTimeDialog;


    /**
     * Opens the form with only a type and id. Every place field starts empty until a picker screen
     * returns.
     */
    public static void startActivity(Activity context, int type, int id) {
        Intent intent = new Intent(context, PublishAppointActivity.class);
        intent.putExtra("appointment_type", type);
        intent.putExtra("appointment_id", id);
        context.startActivityForResult(intent, PUBLISH_RESULT_MIAN_REQUEST);
    }

    /**
     * Also presets a shop; initView shows shop_name in the address row when it is non-empty.
     */
    public static void startActivity(Activity context, int type, int id, int shopId, String shopname) {
        Intent intent = new Intent(context, PublishAppointActivity.class);
        intent.putExtra("appointment_type", type);
        intent.putExtra("appointment_id", id);
        intent.putExtra("shop_id", shopId); // 专柜id
        intent.putExtra("shop_name", shopname); //专柜名称
        context.startActivityForResult(intent, PUBLISH_RESULT_MIAN_REQUEST);
    }

    /**
     * Type code 1 to 7, chosen by initView and read by every switch on the type.
     */
    private int mAppointmentType = 0; // 发布约会的类型
    /**
     * Starts as the appointment_id extra; for sport and outdoor it is later replaced by the
     * second-level data_id.
     */
    private int mAppointmentId = 0; // 体育id
    /**
     * Keeps the original appointment_id even after mAppointmentId is replaced, so
     * SelectYundongActivity always opens on the same category.
     */
    private int mSelectTypeId; //抛头id

    private String mDataName = ""; //体育，旅游名称
    private int mDataId = 0; // 电影院id

    // 下面是发布页面的界面展示相关
    public static void startActivity(Activity context, int type, int id, String placeName, String placeAddress, String title, String mTypename,
                                     int dataId, double latitude, double longitude, String uId, int cityId, int countyId) {
        Intent intent = new Intent(context, PublishAppointActivity.class);
        intent.putExtra("appointment_type", type);
        intent.putExtra("appointment_id", id);
        intent.putExtra("data_name", placeName);
        intent.putExtra("place_address", placeAddress);
        intent.putExtra("film_name", title);  // 电影主题
        intent.putExtra("mTypename", mTypename);  // 运动
        intent.putExtra("data_id", dataId);
        intent.putExtra("data_latitude", latitude);
        intent.putExtra("data_longitude", longitude);
        intent.putExtra("u_id", uId);
        intent.putExtra("city_id", cityId);
        intent.putExtra("county_id", countyId);
        context.startActivityForResult(intent, PUBLISH_RESULT_MIAN_REQUEST);
    }

    private String mShopName = ""; // 专柜名称
    private int mShopId = 0; // 专柜id
    /**
     * Never assigned in the shown code, so the presenter commit always sends 0.
     */
    private int mGiftBeanId = 0; // 送礼物约会id ，是否是传递过来的
    private double mLatitude;  //地点的经纬度
    private double mLongitude;
    private String mPlaceAddress = "";  //地点地址
    private String mFilmName = ""; // 电影主题
    private String mUId = "";
    private int mCityId;
    private int mCountyId;
    private String mTypename;
    @BindView(R.id.iv_appointment_type)
    ImageView mIvAppointmentType;
    @BindView(R.id.tv_appointment_type)
    TextView mTvAppointmentType;
    @BindView(R.id.tv_appointment_adress)
    TextView mTvAppointmentAdress;
    @BindView(R.id.ll_appointment_adress)
    LinearLayout mLlAppointmentAdress;
    @BindView(R.id.ll_appointment_type)
    LinearLayout mLlAppointmentType;
    @BindView(R.id.tv_appointment_type_title)
    TextView mTvAppointmentTypeTitle;
    @BindView(R.id.edt_type)
    EditText mEdtType;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * Set by the auth dialog to pick which TIMHelper action its button runs; any non-zero value
     * makes onRestart dismiss that dialog.
     */
    private int mAuthType; // 用户身份信息是否完整，0代表完整，1代表不完整，跳转到登录页面，2代表不完整，跳转到绑定手机页面

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_appoint;
    }

    /**
     * Runs once the layout is bound. Defaults come first, then the intent extras, and initView
     * must come last because it reads those extras.
     */
    @Override
    protected void init() {
        //先移除栈中其他发布页面
        StackManager.getManagerStack().popAllActivityExceptOne();
        // A missing preference counts as gender 1, which preselects "women only" below.
        mGender = SPUtil.getInt(this, "gender_key", 1);

        initSetToolBar(mToolbar);
        mPresenter = new PublishAppointPresenter(this);

        isPickCheck = false;
        lastPosi = 0;
        shuttleMethod = "";
        payMethod = 1;
        mPayCheckText = "我请客";
        // Preselects the opposite gender. For example, gender 1 gives genderLimit 2, the label
        // "女士" and rb_gen_women checked; any other value gives 1 and rb_gen_man.
        if (mGender == 1) {
            genderLimit = 2;
            mGenderCheckText = "女士";
            mRbGenWomen.setChecked(true);
        } else {
            genderLimit = 1;
            mGenderCheckText = "男士";
            mRbGenMan.setChecked(true);
        }

        // 发布页面界面的创建
        mAppointmentType = getIntent().getIntExtra("appointment_type", 0);
        // The same extra is read twice on purpose: mAppointmentId may be swapped for a data_id,
        // while mSelectTypeId must keep this value. Both default to 1.
        mAppointmentId = getIntent().getIntExtra("appointment_id", 1);
        mSelectTypeId = getIntent().getIntExtra("appointment_id", 1);
        mShopId = getIntent().getIntExtra("shop_id", 0);
        // null when the two-argument overload was used; initView checks for that with
        // TextUtils.isEmpty.
        mShopName = getIntent().getStringExtra("shop_name");

        mDataName = getIntent().getStringExtra("data_name");  // 名称，包括 轮滑，影院，地址。
        mPlaceAddress = getIntent().getStringExtra("place_address");  // 地点地址
        mFilmName = getIntent().getStringExtra("film_name"); // 电影主题
        mTypename = getIntent().getStringExtra("mTypename"); //运动的主题 跑步
        mUId = getIntent().getStringExtra("u_id");
        mDataId = getIntent().getIntExtra("data_id", 0); //影院id
        mLatitude = getIntent().getDoubleExtra("data_latitude", 0);
        mLongitude = getIntent().getDoubleExtra("data_longitude", 0);
        mCityId = getIntent().getIntExtra("city_id", 0);
        mCountyId = getIntent().getIntExtra("county_id", 0);


        initView();
    }


    /**
     * Sets the icon, titles and visible rows for the type. A type outside 1 to 7 keeps only the
     * defaults set before the switch.
     */
    private void initView() {
        if (!TextUtils.isEmpty(mShopName)) {
            mTvAppointmentAdress.setText(mShopName);
        }
        // A fresh screen has no auth dialog pending, so onRestart leaves things alone.
        mAuthType = 0;
        mLlAppointmentAdress.setVisibility(View.VISIBLE);
        mEdtType.setVisibility(View.GONE);
        mTvAppointmentType.setVisibility(View.VISIBLE);
        switch (mAppointmentType) {
            case 1:// 美食
                mIvAppointmentType.setImageResource(R.drawable.ic_mian_publish_ms);
                mTvAppointmentType.setText("约美食");
                break;
            case 2: // K歌
                mIvAppointmentType.setImageResource(R.drawable.ic_mian_publish_kg);
                mTvAppointmentType.setText("约K歌");
                mToolbarSubtitle.setText("K歌");
                break;
            case 3: // 电影

                mIvAppointmentType.setImageResource(R.drawable.ic_mian_publish_dy);
                mToolbarSubtitle.setText("看电影");
                mTvAppointmentType.setText(mFilmName);
                mTvAppointmentAdress.setText(mDataName);

                break;
            case 4: // 运动 抛头信息
                mIvAppointmentType.setImageResource(R.drawable.ic_mian_publish_yd);
                mToolbarSubtitle.setText("运动");
                mTvAppointmentAdress.setText(mDataName);
                mTvAppointmentType.setText(mTypename);
                // Sport and outdoor publish the second-level id from data_id, not the category id;
                // the default is 0 when it is absent.
                mAppointmentId = getIntent().getIntExtra("data_id", 0);
                break;
            case 5: // 户外
                mIvAppointmentType.setImageResource(R.drawable.ic_mian_publish_hw);
                mToolbarSubtitle.setText("户外");
                mTvAppointmentAdress.setText(mDataName);
                mTvAppointmentType.setText(mTypename);
                mAppointmentId = getIntent().getIntExtra("data_id", 0);
                break;
            case 6: // 旅行
                mIvAppointmentType.setImageResource(R.drawable.ic_mian_publish_lx);
                mTvAppointmentType.setText(mTypename); // 城市
                // Travel has no address row, so the city name is copied into mDataName; the commit
                // checks for travel test mDataName instead of the hidden address text.
                mDataName = mTypename;
                mToolbarSubtitle.setText("旅行");
                mLlAppointmentAdress.setVisibility(View.GONE);

                mTvAppointTime.setText("出发时间");
                break;
            case 7: // 其他
                mIvAppointmentType.setImageResource(R.drawable.ic_mian_publish_qt);
                mTvAppointmentType.setText("约其它");
                mToolbarSubtitle.setText("其它");
                // Only type 7 swaps the read-only type label for an editable theme field that the
                // user types into.
                mTvAppointmentTypeTitle.setText("主题");
                mEdtType.setVisibility(View.VISIBLE);
                mTvAppointmentType.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onRestart() {
        super.onRestart();

        if (mAuthType != 0) {
            if (mDialog != null) mDialog.dismiss();
        }
    }


    /**
     * Blocking auth prompt. Its positive button picks the TIMHelper action from mAuthType (1
     * login, 2 bind, anything else real name), and its negative button closes this screen.
     */
    private void creatDialog(int type, String title, String content, String confi) {
        mAuthType = type;
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(title);
        dialog.setMessage(content);
        dialog.setCancelable(false);
        dialog.setPositiveButton(confi, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mAuthType == 1) TIMHelper.doLoginType(PublishAppointActivity.this);
                else if (mAuthType == 2) TIMHelper.doBindUser(PublishAppointActivity.this);
                else TIMHelper.doRealName(PublishAppointActivity.this);
            }
        });
        dialog.setNegativeButton("返回", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        // Kept in the field so onRestart can dismiss it.
        mDialog = dialog.create();
        mDialog.show();
    }


    @OnClick({R.id.tv_end_time, R.id.tv_start_time, R.id.tv_commit, R.id.ll_appointment_adress, R.id.ll_appointment_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                // 显示时间选择器
                buildTimeDialog(1);
                break;
            case R.id.tv_end_time:
                // The end picker's lists depend on the start pick, so an empty start is rejected
                // first.
                if (TextUtils.isEmpty(appointmentStartTime)) {
                    getShortToastByString("请先选择开始时间");
                    return;
                }
                // 显示时间选择器
                buildTimeDialog(2);
                break;
            case R.id.tv_commit:
                // 判断数据是否都填完整
                mTheme = mEdtType.getText().toString().trim();
                if (TextUtils.isEmpty(mTheme) && mAppointmentType == 7) {
                    getShortToastByString("请输入主题");
                    return;
                } else if (TextUtils.isEmpty(mTvAppointmentAdress.getText().toString().trim()) && mAppointmentType != 6) {
                    getShortToastByString("请选择约会地点");
                    return;
                } else if (TextUtils.isEmpty(mDataName) && mAppointmentType == 6) {
                    getShortToastByString("请选择旅游城市");
                    return;
                } else if (mAppointmentType == 1 && mShopId == 0 && TextUtils.isEmpty(mDataName)) {
                    getShortToastByString("请选择约会餐厅");
                    return;
                } else if (TextUtils.isEmpty(appointmentStartTime) || TextUtils.isEmpty(appointmentEndTime)) {
                    getShortToastByString("请选择时间");
                    return;
                } else if (mAppointmentType == 7 && !judgeWords(mTheme)) {
                    return;
                } else {
                    // Opened without the invite screen (chat, type page): that screen takes the
                    // content (sticky) and publishes it.
                    if (!EventBus.getDefault().hasSubscriberForEvent(PublishInfoBean.class)) {
                        ImmediateDateActivity.startActivity(this);
                    }
                    // 封装成javaBean， 发送到首页去
                    EventBus.getDefault().postSticky(new PublishInfoBean(backMap(), cancatTitle()));
                    finish();
                }
                break;
            case R.id.ll_appointment_adress: // 约会地址
                appointmentAddress();
                break;
            case R.id.ll_appointment_type: // 约会类型的地址
                // The type row opens a picker for travel, film, sport and outdoor only; for food,
                // karaoke and other a tap does nothing.
                if (mAppointmentType == 6) // 旅游
                    SelectTourActivity.startActivity(this, 0);
                else if (mAppointmentType == 3) // 影院
                    SelectFilmActivity.startActivity(this, 2);
                else if (mAppointmentType == 4) { //体育
                    SelectYundongActivity.startActivity(this, mSelectTypeId, 4);
                } else if (mAppointmentType == 5) { // 户外
                    SelectYundongActivity.startActivity(this, mSelectTypeId, 5);
                }
                break;
        }
    }

    /**
     * Lets the listener of the shared time-mode dialog know whether it serves the start or the end
     * field.
     */
    private int mTimeSelectType;    // 1代表开始时间  2:结束时间
    /**
     * Full "yyyy-MM-dd time" strings, or "随时可约" for both, that backMap and cancatTitle send.
     */
    private String appointmentStartTime = ""; // 约会开始时间
    private String appointmentEndTime = ""; // 约会结束时间
    private AlertDialog mDialog;

    /**
     * 选择时间
     */
    private void buildTimeDialog(int type) {
        mTimeSelectType = type;
        mTimeDialog = new AppointmentSelectTimeDialog(this);
        mTimeDialog.builder().show();
        mTimeDialog.setDialogClickListener(new AppointmentSelectTimeDialog.DialogClickListener() {
            @Override
            public void selectAll() {
                // 全部选择
                if (mTimeSelectType == 1) {
                    appointmentStartTime = "随时可约";
                    appointmentEndTime = "随时可约";
                    mTvStartTime.setText("随时可约");
                    // 隐藏结束时间
                    mTvEndTime.setVisibility(View.GONE);
                    mViewTime.setVisibility(View.GONE);
                } else {
                    appointmentEndTime = "随时可约";
                    appointmentStartTime = "随时可约";
                    mTvStartTime.setText("随时可约");
                    // 隐藏结束时间
                    mTvEndTime.setVisibility(View.GONE);
                    mViewTime.setVisibility(View.GONE);
                }

                mTimeDialog.cancle();
            }

            @Override
            public void selectTime() {
                // Shows the end field again in case an earlier any-time choice hid it.
                mTvEndTime.setVisibility(View.VISIBLE);
                mTvStartTime.setVisibility(View.VISIBLE);
                mViewTime.setVisibility(View.VISIBLE);
                mTimeList = new ArrayList<>();
                String[] mTimes = getResources().getStringArray(R.array.hours);
                mTimeList.addAll(Arrays.asList(mTimes));
                mYearStartList = new ArrayList<>();
                // Seven dates for offsets 0 to 6 from DensityUtil.getOldDate. The start picker's
                // own comment treats index 0 as today.
                for (int i = 0; i < 7; i++) {
                    mYearStartList.add(DensityUtil.getOldDate(i, "yyyy-MM-dd"));
                }
                if (mTimeSelectType == 1) {
                    showStartDialog();
                } else {
                    showEndDialog();
                }
                mTimeDialog.cancle();
            }
        });

    }

    /**
     * 约会地址
     */
    private void appointmentAddress() {
        switch (mAppointmentType) {
            case 1:// 美食
                AppointShopActivity.startActivity(this);
                break;
            case 2: // K歌
                SelectKTVActivity.startActivity(this);
                break;
            case 3: // 电影
                MovieTheaterActivity.startActivity(this, mDataId);
                break;
            case 4: // 运动 抛头信息
                // 获取 列表, 和头部的约会类型
                SelectYundongActivity.startActivity(this, mSelectTypeId, 4);
                break;
            case 5: // 户外
                SelectYundongActivity.startActivity(this, mSelectTypeId, 5);
                break;
            case 7: // 其他
                SelectOtherActivity.startActivity(this);
                break;

        }
    }

    private String mTheme; //主题

    /**
     * Presenter-based submit. It runs the same checks as the commit button except for the time
     * check, then sends the raw picked date and hour rather than the full start and end strings.
     */
    private void commit() {
        // 判断数据是否都填完整
        mTheme = mEdtType.getText().toString().trim();
        if (TextUtils.isEmpty(mTheme) && mAppointmentType == 7) {
            getShortToastByString("请输入主题");
            return;
        } else if (TextUtils.isEmpty(mTvAppointmentAdress.getText().toString().trim()) && mAppointmentType != 6) {
            getShortToastByString("请选择约会地点");
            return;
        } else if (TextUtils.isEmpty(mDataName) && mAppointmentType == 6) {
            getShortToastByString("请选择旅游城市");
            return;
        } else if (mAppointmentType == 1 && mShopId == 0 && TextUtils.isEmpty(mDataName)) {
            getShortToastByString("请选择约会餐厅");
            return;
        } else {
            if (mAppointmentType == 7) {
                if (!judgeWords(mTheme)) {
                    return;
                }
            }

            // Null-prone strings go through NetUtil.isStringNull, while numeric and id fields are
            // passed as they are.
            mPresenter.commit(
                    mAppointmentId,
                    mShopId,
                    appointmentDate,
                    appointmentTime,
                    payMethod,
                    shuttleMethod,
                    "",
                    genderLimit,
                    mGiftBeanId,
                    NetUtil.isStringNull(mTheme), // 主题
                    NetUtil.isStringNull(mFilmName), //电影主题
                    NetUtil.isStringNull(mPlaceAddress),//地址
                    NetUtil.isStringNull(mDataName),
                    mLatitude,  // 纬度
                    mLongitude, //经度
                    mCityId, // 城市id
                    mCountyId, //区域id
                    mUId,
                    false,
                    this
            );
        }
    }

    /**
     * 主题判断
     */
    private boolean judgeWords(String theme) {

        // 先获取敏感词库
        String mDirtyWords = SPUtil.getString(UiUtil.getContext(), "dirty_words");
        if (!TextUtils.isEmpty(mDirtyWords)) {
            String[] mWords = mDirtyWords.split(",");

            for (String mWord : mWords) {

                if (theme.contains(mWord)) {
                    getShortToastByString("含有敏感字眼" + "“" + mWord + "”" + "，无法保存！");
                    return false;
                }
            }

        }

        // 判断是否含有七位数字
        Pattern mPattern = Pattern.compile("^.*\\d{7}.*$");
        Matcher mMatcher = mPattern.matcher(theme);
        if (mMatcher.matches()) {
            getShortToastByString("含有7位数字及以上位数数字，无法保存！");
            return false;
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (resultCode == PUBLISH_RESULT_SPORT) { //运动

                mDataName = data.getStringExtra("data_name");
                // Sport sends the second-level id as mAppointmentId; shop sends it as mShopId, and
                // KTV and film send it as mDataId.
                mAppointmentId = data.getIntExtra("data_id", 0); // 二级id
                mPlaceAddress = data.getStringExtra("place_address");
                mTypename = data.getStringExtra("mTypename");
                mLatitude = data.getDoubleExtra("data_latitude", 0);
                mLongitude = data.getDoubleExtra("data_longitude", 0);
                mTvAppointmentAdress.setText(mDataName);
                mTvAppointmentType.setText(mTypename);
                getAllId(data);
            } else if (resultCode == PUBLISH_RESULT_SHOP) { //专柜
                mDataName = data.getStringExtra("data_name");
                mShopId = data.getIntExtra("data_id", 0); // 二级id
                mPlaceAddress = data.getStringExtra("place_address");
                mTvAppointmentAdress.setText(mDataName);
                getAllId(data);
            } else if (resultCode == PUBLISH_RESULT_KTV) { //k歌
                mPlaceAddress = data.getStringExtra("place_address");
                mDataName = data.getStringExtra("data_name");
                mLatitude = data.getDoubleExtra("data_latitude", 0);
                mLongitude = data.getDoubleExtra("data_longitude", 0);
                mDataId = data.getIntExtra("data_id", 0);
                mTvAppointmentAdress.setText(mDataName);
                getAllId(data);
            } else if (resultCode == PUBLISH_RESULT_FILM) { //电影
                // Film only sets the film title and its id. The theater and its coordinates come
                // separately through PUBLISH_RESULT_MOVIE, after MovieTheaterActivity is opened
                // with this mDataId.
                mFilmName = data.getStringExtra("film_name");
                mDataId = data.getIntExtra("data_id", 0);
                mTvAppointmentType.setText(mFilmName);
            } else if (resultCode == PUBLISH_RESULT_MOVIE) {
                mDataName = data.getStringExtra("data_name");
                mPlaceAddress = data.getStringExtra("place_address");
                mLatitude = data.getDoubleExtra("data_latitude", 0);
                mLongitude = data.getDoubleExtra("data_longitude", 0);
                mTvAppointmentAdress.setText(mDataName);
                getAllId(data);
            } else if (resultCode == PUBLISH_RESULT_OUTDOOR) { //户外
                mDataName = data.getStringExtra("data_name");
                mPlaceAddress = data.getStringExtra("place_address");
                mAppointmentId = data.getIntExtra("data_id", 0); // 二级id
                mLatitude = data.getDoubleExtra("data_latitude", 0);
                mLongitude = data.getDoubleExtra("data_longitude", 0);
                mTvAppointmentAdress.setText(mDataName);
                // The outdoor label is shown directly and not stored in mTypename, unlike the
                // sport branch.
                String typeName = data.getStringExtra("mTypename");
                mTvAppointmentType.setText(typeName);
                getAllId(data);
            } else if (resultCode == PUBLISH_RESULT_TOUR) { // 旅行
                // Travel returns the city under "mTypename"; it becomes mDataName, which the
                // travel commit check and placeName rely on.
                mDataName = data.getStringExtra("mTypename");
                mTvAppointmentType.setText(mDataName);
            } else if (resultCode == PUBLISH_RESULT_OTHER) { // 其他
                mDataName = data.getStringExtra("data_name");
                mPlaceAddress = data.getStringExtra("place_address");
                mLatitude = data.getDoubleExtra("data_latitude", 0);
                mLongitude = data.getDoubleExtra("data_longitude", 0);
                mTvAppointmentAdress.setText(mDataName);
                getAllId(data);
            }
        }
    }

    /**
     * 转换城市和经纬度的id
     */
    private void getAllId(Intent data) {
        mCityId = data.getIntExtra("city_id", 0);
        mCountyId = data.getIntExtra("county_id", 0);
        mUId = data.getStringExtra("u_id");
    }


    /**
     * 显示开始时间选择框
     */
    private void showStartDialog() {
        if (mStartDialog == null) {
            initStartDialog();
            mStartDialog.show();
            mStartDialog.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
            mStartDialog.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
        } else mStartDialog.show();
    }

    /**
     * 显示结束时间选择框
     */
    private void showEndDialog() {
        initEndDialog();
        mEndDialog.show();
        mEndDialog.getCancelButton().setTextColor(DensityUtil.getColor(R.color.colorTextHint));
        mEndDialog.getSubmitButton().setTextColor(DensityUtil.getColor(R.color.colorBtnLogin));
    }


    /**
     * 初始化开始时间容器
     */
    private void initStartDialog() {
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {

            @Override
            public boolean isOnlyTwo() {
                return true;
            }

            @NonNull
            @Override
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    firstList.add(DensityUtil.getOldDate(i, "MM-dd"));
                }
                return firstList;
            }

            @NonNull
            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> list;
                // For the first day, the list starts at the first hour entry that contains the
                // text before the first colon of the current time, so a current "14:35" keeps the
                // entries from the one containing "14" onward. If no entry matches, the full list
                // is used.
                if (firstIndex == 0) {
                    // 今天只显示当前小时及之后的时间
                    String[] mTimes = DensityUtil.getTimeFromMillisecond(System.currentTimeMillis()).split(":");
                    list = new ArrayList<>();
                    for (int i = 0; i < mTimeList.size(); i++) {
                        String s = mTimeList.get(i);
                        if (s.contains(mTimes[0])) {
                            for (int j = i; j < mTimeList.size(); j++) {
                                list.add(mTimeList.get(j));
                            }
                            return list;
                        }
                    }
                }
                list = mTimeList;
                return list;
            }


            @Nullable
            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {

                return null;
            }
        };
        mStartDialog = new LinkagePicker<>(this, provider);
        mStartDialog.setCanceledOnTouchOutside(true);
        mStartDialog.setSelectedIndex(0, 0);
        mStartDialog.setCycleDisable(true);
        mStartDialog.setTextSize(18);
        mStartDialog.setShadowVisible(false);
        mStartDialog.setTextColor(getResources().getColor(R.color.colorTextTheme));
        mStartDialog.setContentPadding(0, 10);
        mStartDialog.setLabel(" - ", null);
        mStartDialog.setTopPadding(20);
        mStartDialog.setDividerColor(DensityUtil.getColor(R.color.colorBtnLogin));
        mStartDialog.setTopLineColor(DensityUtil.getColor(R.color.colorBtnLogin));
        mStartDialog.setTitleText("开始时间");
        mStartDialog.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                // The label shows the short "MM-dd" date, but the stored start is rebuilt from
                // mYearStartList at the same index plus the token after the first whitespace in
                // the hour entry. The hour entries must therefore contain a whitespace-separated
                // second part.
                appointmentDate = first;
                appointmentTime = second;
                appointmentStartTime = appointmentDate + " " + second;
                mTvStartTime.setText(appointmentStartTime);
                String[] time = second.split("\\s+");
                appointmentStartTime = mYearStartList.get(mStartDialog.getSelectedFirstIndex()) + " " + time[1];

                // Chains straight into the end picker so a start pick is always followed by an end
                // choice.
                showEndDialog();
            }
        });
    }

    /**
     * 初始化结束时间
     */
    private void initEndDialog() {
        LinkagePicker.DataProvider provider = new LinkagePicker.DataProvider() {


            @Override
            public boolean isOnlyTwo() {
                return true;
            }

            @NonNull
            @Override
            public List<String> provideFirstData() {
                ArrayList<String> firstList = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    firstList.add(DensityUtil.getOldDate(i, "MM-dd"));
                }
                ArrayList<String> list = new ArrayList<>();
                mYearEndList = new ArrayList<>();
                // 根据 appointmentDate 配置时间
                if (!TextUtils.isEmpty(appointmentDate)) {
                    for (int i = 0; i < firstList.size(); i++) {
                        String s = firstList.get(i);
                        if (TextUtils.equals(s, appointmentDate)) {
                            for (int j = i; j < firstList.size(); j++) {
                                list.add(firstList.get(j));
                                mYearEndList.add(mYearStartList.get(j));
                            }
                            return list;
                        }
                    }
                }
                // With no start date, or no match, all seven days are offered and mYearEndList
                // mirrors mYearStartList.
                mYearEndList.addAll(mYearStartList);
                return firstList;
            }

            @NonNull
            @Override
            public List<String> provideSecondData(int firstIndex) {
                ArrayList<String> list;
                // Index 0 is the start day here, so only hours strictly after the entry containing
                // appointmentTime are offered (j starts at i+1). A start at the last hour leaves
                // this list empty.
                if (firstIndex == 0) {
                    if (!TextUtils.isEmpty(appointmentTime)) {
                        list = new ArrayList<>();
                        for (int i = 0; i < mTimeList.size(); i++) {
                            String s = mTimeList.get(i);
                            if (s.contains(appointmentTime)) {
                                for (int j = i + 1; j < mTimeList.size(); j++) {
                                    list.add(mTimeList.get(j));
                                }
                                return list;
                            }
                        }
                    }
                }
                list = mTimeList;
                return list;
            }


            @Nullable
            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {

                return null;
            }
        };
        mEndDialog = new LinkagePicker<>(this, provider);
        mEndDialog.setCanceledOnTouchOutside(true);
        mEndDialog.setSelectedIndex(0, 0);
        mEndDialog.setCycleDisable(true);
        mEndDialog.setTextSize(18);
        mEndDialog.setShadowVisible(false);
        mEndDialog.setTextColor(getResources().getColor(R.color.colorTextTheme));
        mEndDialog.setContentPadding(0, 10);
        mEndDialog.setLabel(" - ", null);
        mEndDialog.setTopPadding(20);
        mEndDialog.setDividerColor(DensityUtil.getColor(R.color.colorBtnLogin));
        mEndDialog.setTopLineColor(DensityUtil.getColor(R.color.colorBtnLogin));
        mEndDialog.setTitleText("截止时间");
        mEndDialog.setOnStringPickListener(new LinkagePicker.OnStringPickListener() {
            @Override
            public void onPicked(String first, String second, String third) {
                appointmentEndTime = first + " " + second;
                mTvEndTime.setText(appointmentEndTime);
                String[] time = second.split("\\s+");
                // Like the start pick, the full end string pairs the mYearEndList date at the
                // selected index with the token after the whitespace in the hour entry.
                appointmentEndTime = mYearEndList.get(mEndDialog.getSelectedFirstIndex()) + " " + time[1];
            }
        });
    }

    @Override
    public void showNext(BooleanBean response) {
        if (response.isResult()) {
            getShortToastByString("发布成功");
            mShareString = response.getRelatedName();
            showShareDialog();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void showExistNext(BooleanBean response) {
        // A true result opens a notice whose only button closes the screen; false does nothing.
        if (response.isResult()) {
            creatDialog();
        }
    }


    private void creatDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage("您有约会未结束~");
        dialog.setCancelable(false);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        // A local variable, not the mDialog field, so onRestart does not touch this dialog.
        AlertDialog mDialog = dialog.create();
        mDialog.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The first call builds the sheet, hides the "lately" entry and its neighbor, and wires five
     * platforms plus cancel. Later calls reuse the sheet and only reset and replay the icon
     * animation.
     */
    private void showShareDialog() {
        if (mShareDialog == null) {
            mShareDialog = new BottomSheetDialog(this);
            View mView = getLayoutInflater().inflate(R.layout.dialog_share, null);
            View.OnClickListener mOnClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_share_lately:
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_share_weibo:
                            share2Friend(SHARE_MEDIA.SINA);
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_share_qqfriend:
                            share2Friend(SHARE_MEDIA.QQ);
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_share_qqzone:
                            share2Friend(SHARE_MEDIA.QZONE);
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_share_wxfriend:
                            share2Friend(SHARE_MEDIA.WEIXIN);
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_share_wxcircle:
                            share2Friend(SHARE_MEDIA.WEIXIN_CIRCLE);
                            mShareDialog.dismiss();
                            break;
                        case R.id.iv_cancel:
                            mShareDialog.dismiss();
                            break;
                    }
                }
            };

            mView.findViewById(R.id.iv_share_lately).setVisibility(View.GONE);
            mView.findViewById(R.id.iv_1).setVisibility(View.GONE);
            ImageView mAppCircle = (ImageView) mView.findViewById(R.id.iv_share_wxcircle);
            ImageView mAppFriend = (ImageView) mView.findViewById(R.id.iv_share_wxfriend);
            ImageView mQQZone = (ImageView) mView.findViewById(R.id.iv_share_qqzone);
            ImageView mQQ = (ImageView) mView.findViewById(R.id.iv_share_qqfriend);
            ImageView mSina = (ImageView) mView.findViewById(R.id.iv_share_weibo);

            mAppCircle.setOnClickListener(mOnClickListener);
            mAppFriend.setOnClickListener(mOnClickListener);
            mQQZone.setOnClickListener(mOnClickListener);
            mSina.setOnClickListener(mOnClickListener);
            mQQ.setOnClickListener(mOnClickListener);
            mView.findViewById(R.id.iv_cancel).setOnClickListener(mOnClickListener);

            mVies = new ArrayList<>();
            mVies.add(mAppCircle);
            mVies.add(mAppFriend);
            mVies.add(mQQ);
            mVies.add(mQQZone);
            mVies.add(mSina);
            mShareDialog.setContentView(mView);
            mShareDialog.show();
            // Any way the sheet closes, whether by picking a platform, cancel or dismissal,
            // finishes this activity.
            mShareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            AnimatorUpUtil.anim(mVies);
        } else {
            // Hides the icons first so that the replayed animation starts from an invisible state.
            if (mVies != null) {
                for (View view : mVies) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
            mShareDialog.show();
            if (mVies != null) {
                AnimatorUpUtil.anim(mVies);
            }
        }
    }


    /**
     * Shares a web link built from the stored JSON. The url is required, while title, thumbnail
     * and description are added only when present. Parse errors are swallowed, so bad JSON shares
     * nothing.
     */
    private void share2Friend(SHARE_MEDIA type) {
        if (!TextUtils.isEmpty(mShareString)) {
            try {
                JSONObject jsonObject = new JSONObject(mShareString);
                String urlString = jsonObject.optString("url");
                String thumb = jsonObject.optString("thumb");
                String descriptionString = jsonObject.optString("description");
                String title = jsonObject.optString("title");
                if (!TextUtils.isEmpty(urlString)) {
                    UMWeb umWeb = new UMWeb(urlString);
                    if (!TextUtils.isEmpty(title)) umWeb.setTitle(title);
                    if (!TextUtils.isEmpty(thumb))
                        umWeb.setThumb(new UMImage(PublishAppointActivity.this, thumb));
                    if (!TextUtils.isEmpty(descriptionString))
                        umWeb.setDescription(descriptionString);
                    new ShareAction(this).setPlatform(type).withMedia(umWeb).share();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 封装参数
     */
    private HashMap backMap() {
        HashMap<String, Object> mParamsa = new HashMap<>();
        // Server type codes skip 4: local types 1 to 3 stay the same and 4 to 7 become 5 to 8, so
        // sport (4) is sent as 5 and other (7) as 8.
        mParamsa.put("appointmentType", mAppointmentType >= 4 ? mAppointmentType + 1 : mAppointmentType);
        mParamsa.put("appointmentStartTime", NetUtil.isStringNull(appointmentStartTime));
        mParamsa.put("appointmentEndTime", NetUtil.isStringNull(appointmentEndTime));
        /**付款方式*/
        switch (mRgPay.getCheckedRadioButtonId()) {
            case R.id.rb_pay_me:
                mParamsa.put("payMethod", 1);
                break;
            case R.id.rb_pay_other:
                mParamsa.put("payMethod", 2);
                break;
            case R.id.rb_pay_aa:
                mParamsa.put("payMethod", 3);
                break;
        }

        /**接送方式*/
        switch (rg_shuttlemethod.getCheckedRadioButtonId()) {
            case R.id.rb_pick_mine:
                mParamsa.put("shuttleMethod", 1);
                break;
            case R.id.rb_pick:
                mParamsa.put("shuttleMethod", 2);
                break;
        }

        /**性别限制*/
        switch (mRgGender.getCheckedRadioButtonId()) {
            case R.id.rb_gen_man:
                mParamsa.put("genderLimit", 1);
                break;
            case R.id.rb_gen_women:
                mParamsa.put("genderLimit", 2);
                break;
            case R.id.rb_gen_all:
                mParamsa.put("genderLimit", 3);
                break;
        }
        // For travel this holds the city name, and for the other types the place name.
        mParamsa.put("placeName", NetUtil.isStringNull(mDataName)); //旅游
        mParamsa.put("placeAddress", NetUtil.isStringNull(mPlaceAddress)); // 地点地址
        mParamsa.put("filmName", NetUtil.isStringNull(mFilmName)); // 电影
        mParamsa.put("cityId", mCityId);  // 城市id
        mParamsa.put("countyId", mCountyId);  // 区域id
        mParamsa.put("Uid", NetUtil.isStringNull(mUId));
        mParamsa.put("latitude", mLatitude); // 纬度
        mParamsa.put("longitude", mLongitude); //经度
        mParamsa.put("shopId", mShopId); // 专柜id
        mParamsa.put("appointmentTopic", NetUtil.isStringNull(mTheme)); // 主题 (其它)
        return mParamsa;
    }

    // 约会时间|地点名称|约会类型|性别限制|付款方式|接送方式
    private String cancatTitle() {
        String mTitle = new String();
        // If either end is "随时可约", the time part is that phrase alone; otherwise it is the two
        // full date-time strings joined by "-".
        if(TextUtils.equals(appointmentStartTime, "随时可约") || TextUtils.equals(appointmentEndTime, "随时可约")) {
            mTitle = "随时可约";
        }else {
            mTitle = appointmentStartTime + "-" + appointmentEndTime;
        }
        // The place is mDataName when it is non-empty and the preset shop name otherwise; the
        // visible type label is followed by "等".
        mTitle = mTitle + "|" + (TextUtils.isEmpty(mDataName) ? mShopName : mDataName) + "|" + mTvAppointmentType.getText().toString().trim() + "等" + "|";

        switch (mRgGender.getCheckedRadioButtonId()) {
            case R.id.rb_gen_man:
                mTitle = mTitle + "仅限男士|";
                break;
            case R.id.rb_gen_women:
                mTitle = mTitle + "仅限女士|";
                break;
            case R.id.rb_gen_all:
                mTitle = mTitle + "皆可|";
                break;
        }

        switch (mRgPay.getCheckedRadioButtonId()) {
            case R.id.rb_pay_me:
                mTitle = mTitle + "发起者请客|";
                break;
            case R.id.rb_pay_other:
                mTitle = mTitle + "应约者请客|";
                break;
            case R.id.rb_pay_aa:
                mTitle = mTitle + "AA|";
                break;
        }

        switch (rg_shuttlemethod.getCheckedRadioButtonId()) {
            case R.id.rb_pick_mine:
                mTitle = mTitle + "我可以接送";
                break;
            case R.id.rb_pick:
                mTitle = mTitle + "需要接送";
                break;
        }

        return mTitle;
    }

}
