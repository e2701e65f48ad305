/*
 * Screen for composing an appointment invitation. The presenter loads recommended members into a
 * four-column grid, where each tap toggles a member's isSelect flag, and checkSelect rebuilds the
 * selected list shown as a horizontal avatar strip. Appointment content arrives as a sticky
 * PublishInfoBean event carrying the request map, while gift choice and selections edited on other
 * screens come back through onActivityResult and a List event. commit adds the message, gift id,
 * top flag and invited ids to that map and asks the presenter to publish. A successful result
 * opens a share dialog, and dismissing it closes the screen.
 */
package com.selvitec.project.mmy.module.date;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.dialog.ShareDialog;
import com.selvitec.project.mmy.module.appoint.PublishAppointActivity;
import com.selvitec.project.mmy.module.appoint.film.SelectFilmActivity;
import com.selvitec.project.mmy.module.appoint.gift.AppointmentGiftActivity;
import com.selvitec.project.mmy.module.appoint.tour.SelectTourActivity;
import com.selvitec.project.mmy.module.appoint.yd.SelectYundongActivity;
import com.selvitec.project.mmy.module.auth.RealNameAuthActivity;
import com.selvitec.project.mmy.module.chat.GiftListBean;
import com.selvitec.project.mmy.module.find.FindActivity;
import com.selvitec.project.mmy.tim.GsonUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.StatusBarUtil;
import com.selvitec.project.mmy.wight.SwitchButton;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ImmediateDateActivity extends BaseActivity implements ImmediateDateView {
    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.tv_gift_title)
    TextView mTvGiftTitle;
    @BindView(R.id.tv_gift_name)
    TextView mTvGiftName;
    @BindView(R.id.ll_gift_send)
    LinearLayout mLlGiftSend;
    @BindView(R.id.iv_gift_hint)
    TextView mIvGiftHint;
    @BindView(R.id.tv_vip_title)
    TextView mTvVipTitle;
    @BindView(R.id.switch_vip)
    SwitchButton mSwitchVip;
    @BindView(R.id.rv_avatar)
    RecyclerView mRvAvatar;
    @BindView(R.id.rv_commend)
    RecyclerView mRvCommend;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.tv_more_commend)
    TextView mTvMoreCommend;
    @BindView(R.id.tv_avatar_hint)
    TextView tv_avatar_hint;
    @BindView(R.id.tv_info_hint)
    TextView tv_info_hint;
    @BindView(R.id.iv_more_commend)
    ImageView mIvMoreCommend;
    @BindView(R.id.edt_msg)
    EditText edt_msg;
    /**
     * Id of the gift picked on the gift screen. It stays 0 until a gift result arrives, and commit
     * sends it as giftId either way.
     */
    private int mGiftBeanId;
    private static final int REQUEST_SELECT = 0x2d7;
    private static final int REQUEST_MORE_COMMEND = 0x2cd;
    /**
     * Publish-type chooser, built on first use and reused afterwards.
     */
    private Dialog mPublishDialog;
    private MyDataPresenter mPresenter;
    /**
     * Recommendation page. It is only read in this class, so both the first request and the
     * more-members screen receive 1.
     */
    private int page = 1;
    private ImmediateAvatarAdapter mAvatarAdapter;
    private ImmediateMemberAdapter mAdapter;
    /**
     * Latest recommendation response. It is null until showRecommendResult or the more-members
     * result supplies one, and the guards in onViewClicked, notifyResuslt and checkSelect depend
     * on that.
     */
    private RecommendMemBean mResult;
    private ShareDialog mShareDialog;
    /**
     * Members currently selected from both mResult and mFindInfo, rebuilt in place by checkSelect.
     * The avatar adapter is handed this same list.
     */
    private List<RecommendMemBean.ResultBean> mSelectBean;
    /**
     * Request parameters delivered by the PublishInfoBean event. Null means no appointment content
     * was chosen, which commit rejects.
     */
    private HashMap<String, Object> mUrlmap;
    /**
     * JSON text taken from the publish response's related name. share2Friend reads url, title,
     * thumb and description from it.
     */
    private String mShareString;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, ImmediateDateActivity.class);
        context.startActivity(intent);
    }

    protected int getLayoutId() {
        return R.layout.activity_immediate_date;
    }

    /**
     * Registering here lets a pending sticky PublishInfoBean reach onInfoChange. onDestroy undoes
     * the registration.
     */
    protected void init() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
        EventBus.getDefault().register(this);
        mPresenter = new MyDataPresenter(this);
        initData();
        initRecycler();
    }

    private void initRecycler() {
        mRvCommend.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new ImmediateMemberAdapter(R.layout.item_immediate_member);
        mRvCommend.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the tapped member, lets the adapter react to the position, then
                // recomputes the selection so the avatar strip matches the grid.
                RecommendMemBean.ResultBean resultBean = mAdapter.getData().get(position);
                resultBean.isSelect = !resultBean.isSelect;
                mAdapter.onClike(position);
                checkSelect();
            }
        });

        // Avatars of the selected members scroll horizontally. This list's data is set only by
        // checkSelect.
        mRvAvatar.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAvatarAdapter = new ImmediateAvatarAdapter(R.layout.item_immediate_avatar);
        mRvAvatar.setAdapter(mAvatarAdapter);
    }

    private void initData() {
        mPresenter.getAppointmentRecommendMembers(ImmediateDateActivity.this, page);
    }


    @OnClick({R.id.iv_back, R.id.ll_gift, R.id.ll_more_member, R.id.tv_more_commend,
            R.id.tv_commit, R.id.ll_select, R.id.ll_data_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_gift:
                AppointmentGiftActivity.startActivity(this);
                break;
            case R.id.ll_more_member:
                // Opening the full list needs the loaded response, which is passed along with
                // page. The edited response comes back under REQUEST_MORE_COMMEND.
                if (mResult!=null) {
                    MoreImmediateActivity.startActivity(this, mResult, page, REQUEST_MORE_COMMEND);
                }
                break;
            case R.id.tv_more_commend:
                FindActivity.startActivity(this,1);
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.ll_select:
                // Only a non-empty selection goes to the selection screen, wrapped in a new
                // RecommendMemBean. The edited flags return under REQUEST_SELECT.
                if (mSelectBean != null && mSelectBean.size() > 0) {
                    RecommendMemBean recommendMemBean = new RecommendMemBean();
                    recommendMemBean.result = mSelectBean;
                    SelectImmediateActivity.startActivity(this, recommendMemBean, REQUEST_SELECT);
                } else {
                    getShortToastByString("您还没有选择邀请对象哦~");
                }
                break;

            case R.id.ll_data_info:
                // The stored real-name flag defaults to false, so a missing value shows the
                // verification prompt instead of the type chooser.
                boolean isAuth = SPUtil.getBoolean(this, "key_user_real_auth", false);
                if(isAuth){
                    showPublishAppointment();
                }else{//弹窗
                    showPublishRealDialog();
                }
                break;
        }
    }

    private void commit() {
        // Publishing requires appointment content from onInfoChange. Without it, only a toast is
        // shown.
        if (mUrlmap == null) {
            getShortToastByString("请选择约会内容");
        } else {
            String msg = edt_msg.getText().toString().trim();

            // A blank or whitespace-only message is left out of the map rather than sent empty.
            if (!TextUtils.isEmpty(msg))
                mUrlmap.put("appointmentWords", msg);

            mUrlmap.put("giftId", mGiftBeanId);
            mUrlmap.put("isTop", mSwitchVip.isChecked());

            // Ids are sent as a JSON array string; for example, selected ids 12 and 34 become
            // "[12,34]". An empty selection sends "[]", and the key is omitted only while
            // checkSelect has never run.
            if (mSelectBean != null) {
                ArrayList<Integer> list = new ArrayList<>();
                for (RecommendMemBean.ResultBean bean : mSelectBean) {
                    list.add(bean.id);
                }
                mUrlmap.put("invitedMemberIds", GsonUtil.getGsonInstance().toJson(list));
            }
            // The map is updated in place, so keys from an earlier commit, such as
            // appointmentWords, remain when a later commit leaves them out.
            mPresenter.publishAppointment(this, mUrlmap);
        }
    }

    private void showPublishAppointment() {
        // The dialog and its listener are built once; later calls only show it again.
        if (mPublishDialog == null) {
            mPublishDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_publish_appointment_type, null);

            // Each option opens its own publishing or selection screen, then dismisses the
            // chooser.
            View.OnClickListener listener = (v -> {
                switch (v.getId()) {
                    case R.id.ll_ms:
                        PublishAppointActivity.startActivity(this, 1,1);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_kg:
                        PublishAppointActivity.startActivity(this, 2,2);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_dy:
                        SelectFilmActivity.startActivity(this, 1);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_yd:
                        SelectYundongActivity.startActivity(this,5,4,1);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_hw:
                        SelectYundongActivity.startActivity(this,6,5,1);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_lx:
                        SelectTourActivity.startActivity(this, 1);
                        mPublishDialog.dismiss();
                        break;
                    case R.id.ll_qt:
                        PublishAppointActivity.startActivity(this, 7,7);
                        mPublishDialog.dismiss();
                        break;
                }
            });
            view.findViewById(R.id.ll_ms).setOnClickListener(listener);
            view.findViewById(R.id.ll_kg).setOnClickListener(listener);
            view.findViewById(R.id.ll_dy).setOnClickListener(listener);
            view.findViewById(R.id.ll_yd).setOnClickListener(listener);
            view.findViewById(R.id.ll_hw).setOnClickListener(listener);
            view.findViewById(R.id.ll_lx).setOnClickListener(listener);
            view.findViewById(R.id.ll_qt).setOnClickListener(listener);
            mPublishDialog.setContentView(view);
            mPublishDialog.show();
        } else {
            mPublishDialog.show();
        }
    }

    @Override
    public void showRecommendResult(RecommendMemBean response) {
        // A null response still replaces mResult but leaves the grid showing its previous data.
        mResult = response;
        if (mResult != null) {
            mAdapter.setNewData(mResult.result);
        }
    }

    @Override
    public void showPublishResult(BooleanBean response) {
        // On success, the related name is kept for sharing before the dialog opens. On failure,
        // the server message is toasted.
        if (response.isResult()) {
            mShareString = response.getRelatedName();
            showShareDialog();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    private void showShareDialog() {
        mShareDialog = new ShareDialog(this)
                .builder();
        mShareDialog.show();
        mShareDialog.setDialogClickListener(new ShareDialog.DialogClickListener() {
            @Override
            public void shareFriend() {
                share2Friend(SHARE_MEDIA.WEIXIN);
            }
        });
        // Any dismissal, whether or not the user shared, finishes the screen.
        mShareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }

    /**
     * 获取数据并分享
     */
    private void share2Friend(SHARE_MEDIA platform) {
        // Nothing is shared when the share text is empty, when it has no url, or when parsing
        // throws, since the exception is caught and ignored. Title, thumb and description are each
        // set only when non-empty.
        if (!TextUtils.isEmpty(mShareString)) {
            try {
                JSONObject jsonObject = new JSONObject(mShareString);
                String url = jsonObject.optString("url");
                String thumb = jsonObject.optString("thumb");
                String description = jsonObject.optString("description");
                String title = jsonObject.optString("title");

                if (!TextUtils.isEmpty(url)) {
                    UMWeb web = new UMWeb(url);
                    if (!TextUtils.isEmpty(title)) web.setTitle(title);
                    if (!TextUtils.isEmpty(thumb)) web.setThumb(new UMImage(this, thumb));
                    if (!TextUtils.isEmpty(description)) web.setDescription(description);
                    new ShareAction(this).setPlatform(platform).withMedia(web).share();
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onInfoChange(PublishInfoBean info) {
        // Removing the sticky event keeps it from being delivered again to a later registration.
        // Each event replaces any earlier map and shows the hint.
        EventBus.getDefault().removeStickyEvent(info);
        mTvInfo.setText(info.title);
        mUrlmap = info.map;
        tv_info_hint.setVisibility(View.VISIBLE);
    }

    private List<RecommendMemBean.ResultBean> mFindInfo;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFindChange(List<RecommendMemBean.ResultBean> info) {
        // Selections made on another screen arrive as a list event. They are kept so checkSelect
        // can merge members that are not in mResult.
        mFindInfo = info;
        notifyResuslt(mFindInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying an Intent are handled, and resultCode is not consulted.
        if (data != null) {
            // Gift branch: the bonus text shows half the gift price using integer division, so a
            // price of 9 shows +4. A null extra hides the gift row and shows the hint again.
            if (requestCode == 16) {
                GiftListBean.ResultBean giftBean = (GiftListBean.ResultBean) data.getSerializableExtra("data");
                if (giftBean != null) {
                    mGiftBeanId = giftBean.getId();
                    mLlGiftSend.setVisibility(View.VISIBLE);
                    mIvGiftHint.setVisibility(View.GONE);
                    NetUtil.glideNoneImg(this, giftBean.getGiftIcon(), mIvGift);
                    int i = giftBean.getGiftPrice() / 2;
                    mTvGiftName.setText("魅力值:+" + i);
                    mTvGiftTitle.setText(giftBean.getGiftName() + " X1");
                } else {
                    mLlGiftSend.setVisibility(View.GONE);
                    mIvGiftHint.setVisibility(View.VISIBLE);
                }
            } else if (requestCode == REQUEST_MORE_COMMEND) {
                // The returned response replaces mResult entirely, selection flags included, then
                // the avatar strip is rebuilt.
                mResult = (RecommendMemBean) data.getSerializableExtra("bean");
                if (mResult != null) {
                    mAdapter.setNewData(mResult.result);
                    checkSelect();
                }
            }else if (requestCode==REQUEST_SELECT){
                // Flags edited on the selection screen are merged back by id.
                RecommendMemBean bean = (RecommendMemBean) data.getSerializableExtra("bean");
                notifyResuslt(bean.result);
            }
        }
    }


    /**
     * Copies selection flags by id onto matching entries of mResult.result and mFindInfo; ids in
     * neither list are ignored here. mResult entries are skipped while it is not loaded.
     */
    private void notifyResuslt(List<RecommendMemBean.ResultBean> bean) {
        for (RecommendMemBean.ResultBean bean1 : bean) {
            if (mFindInfo != null) {
                for (RecommendMemBean.ResultBean findBean : mFindInfo) {
                    // Every matching mFindInfo entry is updated, but only the first matching
                    // mResult entry, because of the break below.
                    if (findBean.id == bean1.id) findBean.isSelect = bean1.isSelect;
                }
            }
            if (mResult == null) continue;
            for (RecommendMemBean.ResultBean resultBean : mResult.result) {
                if (resultBean.id == bean1.id) {
                    resultBean.isSelect = bean1.isSelect;
                    break;
                }
            }
        }
        // Refreshes the grid for the changed flags before rebuilding the selection.
        mAdapter.notifyDataSetChanged();
        checkSelect();
    }

    /**
     * Adds mResult's selected members first, then selected mFindInfo members whose id is not
     * already present. For example, mResult with 1 selected and 2 not, plus mFindInfo with 1 and 3
     * selected, gives [1, 3].
     */
    private void checkSelect() {
        if (mSelectBean == null) mSelectBean = new ArrayList<>();
        mSelectBean.clear();
        if (mResult != null) {
            for (RecommendMemBean.ResultBean resultBean : mResult.result) {
                if (resultBean.isSelect) {
                    mSelectBean.add(resultBean);
                }
            }
        }
        if (mFindInfo != null) {
            // The labelled continue skips a find entry as soon as its id is already in the list.
            ok:
            for (RecommendMemBean.ResultBean bean2 : mFindInfo) {
                if (bean2.isSelect) {
                    for (RecommendMemBean.ResultBean bean1 : mSelectBean) {
                        if (bean1.id == bean2.id) {
                            continue ok;
                        }
                    }
                    mSelectBean.add(bean2);
                }
            }
        }

        // With nothing selected, the strip is removed and the hint shown. Otherwise the hint
        // becomes INVISIBLE, which keeps its space in the layout.
        if (mSelectBean.size() == 0) {
            mRvAvatar.setVisibility(View.GONE);
            tv_avatar_hint.setVisibility(View.VISIBLE);
        } else {
            mRvAvatar.setVisibility(View.VISIBLE);
            tv_avatar_hint.setVisibility(View.INVISIBLE);
        }
        mAvatarAdapter.setNewData(mSelectBean);
    }
    /**
     * A new prompt is built on each call. tv_appeal still opens the type chooser, while tv_cencel
     * opens real-name verification.
     */
    private void showPublishRealDialog(){
        Dialog publishRealDialog = new Dialog(this, R.style.SrcbDialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_publish_real, null);
        View.OnClickListener listener = (v -> {
            switch (v.getId()) {
                case R.id.tv_appeal:
                    showPublishAppointment();
                    publishRealDialog.dismiss();
                    break;
                case R.id.tv_cencel:
                    RealNameAuthActivity.startActivity(this);
                    publishRealDialog.dismiss();
                    break;
            }
        });
        view.findViewById(R.id.tv_cencel).setOnClickListener(listener);
        view.findViewById(R.id.tv_appeal).setOnClickListener(listener);
        publishRealDialog.setContentView(view);
        publishRealDialog.show();
    }
}
