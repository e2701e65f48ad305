/*
 * Drives the settings screen: ButterKnife binds the rows, and one click handler routes each row to
 * a screen, a dialog or an action, while shared-preference keys supply the bound, public, VIP and
 * checkbox states it shows. The update check goes out through LikePresenter.loadBaseConfig and
 * comes back through the ILikeView callback showBasicConfig, which compares versions and may open
 * the update dialog. That dialog's update button starts a background thread that streams the
 * package to external storage and reports through mHandler. The handler moves the progress bar
 * and, on completion, closes the dialog and passes the file to the system installer, but only once
 * its package name and signatures match the installed app. The feature dialogs are built on first
 * use and reused, with their checkbox or hint refreshed on each later show.
 */
package com.selvitec.project.mmy.module.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.ConfigBean;
import com.selvitec.project.mmy.base.MmyApp;
import com.selvitec.project.mmy.bean.GreetMemberBean;
import com.selvitec.project.mmy.manager.DataCleanManager;
import com.selvitec.project.mmy.module.chat.MessageServiceActivity;
import com.selvitec.project.mmy.module.home.like.HomeSelectionBean;
import com.selvitec.project.mmy.module.home.like.ILikeView;
import com.selvitec.project.mmy.module.home.like.LikeBean;
import com.selvitec.project.mmy.module.home.like.LikePresenter;
import com.selvitec.project.mmy.module.home.like.NoticeSetBean;
import com.selvitec.project.mmy.module.home.mian.AppointmentBannerBean;
import com.selvitec.project.mmy.module.home.setting.PublicShopActivity;
import com.selvitec.project.mmy.module.home.setting.SetNotifitionActivity;
import com.selvitec.project.mmy.module.home.square.NewDynamicBean;
import com.selvitec.project.mmy.module.setting.BlackListActivity;
import com.selvitec.project.mmy.module.setting.HelpActivity;
import com.selvitec.project.mmy.module.vip.VipDredgeActivity;
import com.selvitec.project.mmy.tim.TIMHelper;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.NetUtil;
import com.selvitec.project.mmy.utils.SPUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.NumberProgressBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

/**
 * Implements ILikeView to receive showBasicConfig from the presenter; the other callbacks of that
 * interface have empty bodies here.
 */
public class SettingActivity extends BaseActivity implements ILikeView
{
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.ll_notifi)
    LinearLayout mLlNotifi;
    @BindView(R.id.ll_safe)
    LinearLayout mLlSafe;
    @BindView(R.id.ll_help)
    LinearLayout mLlHelp;
    @BindView(R.id.ll_black)
    LinearLayout mLlBlack;
    @BindView(R.id.ll_cache)
    LinearLayout mLlCache;
    @BindView(R.id.ll_version)
    LinearLayout mLlVersion;
    @BindView(R.id.ll_about)
    LinearLayout mLlAbout;
    @BindView(R.id.ll_contact)
    LinearLayout mLlContact;
    @BindView(R.id.tv_login_out)
    TextView mTvLoginOut;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.tv_cache)
    TextView mTvCache;

    /**
     * Used by the update check and by the confirm buttons of both feature dialogs.
     */
    private LikePresenter mPresenter;
    /**
     * Built on first need and kept for reuse; later calls only rewrite the hint text.
     */
    private Dialog mVipDialog;
    private Dialog mHarassDialog;
    /**
     * Read by the harass dialog's confirm button, and re-synced from preferences each time that
     * dialog is shown again.
     */
    private CheckBox mCheckBox;
    private Dialog mVisitDialog;
    /**
     * Read by the visit dialog's confirm button, and re-synced from preferences on each later
     * show.
     */
    private CheckBox mCheckVisit;
    //会员提示文
    private TextView mVipDialogHint;

    @BindView(R.id.tv_wechat_state)
    TextView mTvWechatState;

    /**
     * Cached by initView from preferences; the WeChat row calls initView again before reading it,
     * so a binding stored since init is seen.
     */
    private boolean mIsBindWx;

    @BindView(R.id.tv_open_info_state)
    TextView tv_open_info_state;

    @BindView(R.id.ll_open_info)
    LinearLayout ll_open_info;
    /**
     * Refreshed in onResume rather than init.
     */
    private boolean mPublicShop;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_setting;
    }

    @Override
    protected void init()
    {
        initSetToolBar(mToolbar);
        // Any failure in cache sizing or version lookup is only logged, which leaves the label
        // that was being set unchanged.
        try
        {
            // Created first in the try block, so it exists even if the cache or version steps
            // below throw.
            mPresenter = new LikePresenter(this);
            mTvCache.setText(DataCleanManager.getTotalCacheSize(this));
            initView();

            // Adds the test-build suffix to the version label only when this API address literal
            // contains "test".
            if ("http://api.app.example".contains("test"))
            {

                mTvVersion.setText("v" + NetUtil.getVersion() + " 测试版");
            } else
            {
                mTvVersion.setText("v" + NetUtil.getVersion());
            }
        } catch (Exception e)
        {
            e.printStackTrace();

        }
    }

    private void initView()
    {
        // A missing key reads as false, so the row then shows the unbound text.
        mIsBindWx = SPUtil.getBoolean(this, "key_user_is_bindwx");

        mTvWechatState.setText(mIsBindWx ? "已绑定" : "未绑定");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read on every resume, so a change saved to this preference while another screen was
        // on top shows when the user returns here.
        mPublicShop = SPUtil.getBoolean(UiUtil.getContext(), "key_PublicArrivalShop_info");


        tv_open_info_state.setText(mPublicShop ? "已公开" : "未公开");

    }

    /**
     * One handler serves every clickable row; an id with no matching case falls through the switch
     * and nothing happens.
     */
    @OnClick({R.id.ll_notifi, R.id.ll_hiding, R.id.ll_harass, R.id.ll_help, R.id.tv_login_out,
            R.id.ll_about, R.id.ll_black, R.id.ll_cache, R.id.ll_contact, R.id.ll_gui, R.id.ll_version,
            R.id.ll_wechat,R.id.ll_open_info, R.id.ll_safe})
    public void onViewClicked(View view)
    {
        Intent intent;
        switch (view.getId())
        {
            case R.id.ll_wechat:

                // Re-reads the binding flag first, because the cached value may predate a binding
                // finished since init.
                initView();
                if (mIsBindWx)
                {
                    getShortToastByString("您已经绑定微信了");
                } else
                {
                    // Sets the static MmyApp.mWxType to 1 before sending the request; the value
                    // stays on the app object after this screen is gone.
                    MmyApp.mWxType = 1;
                    wxLogin();
                }
                break;
            case R.id.ll_open_info:
                PublicShopActivity.startActivity(this);
                break;
            case R.id.ll_notifi:
                start2SetNotifition();
                break;
            case R.id.ll_hiding:
                // Hidden visiting needs a stored VIP level of at least 2; a missing key reads as
                // 0, so users without a level get the upsell dialog with hint type 1.
                if (SPUtil.getInt(UiUtil.getContext(), "key_vip_level", 0) < 2)
                {
                    showVipDialog(1);
                } else
                {
                    showVisitDialog();
                }
                break;
            case R.id.ll_harass:
                // Same level gate as hidden visiting, but the upsell dialog gets hint type 2.
                if (SPUtil.getInt(UiUtil.getContext(), "key_vip_level", 0) < 2)
                {
                    showVipDialog(2);
                } else
                {
                    showHarassDialog();
                }

                break;
            case R.id.ll_help:
                intent = new Intent(this, MessageServiceActivity.class);
                intent.putExtra("session_id", 1002);
                startActivity(intent);
                break;
            case R.id.ll_black:
                start2BlackList();
                break;
            case R.id.ll_cache:
                try
                {
                    // Clears first and then measures again, so the label shows whatever size
                    // remains; if either call throws, the error is logged and no success toast
                    // appears.
                    DataCleanManager.clearAllCache(this);
                    mTvCache.setText(DataCleanManager.getTotalCacheSize(this));
                    getShortToastByString("清除缓存成功");
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_login_out:
                showDialogQuit();
                break;
            case R.id.ll_about:
                about();
                break;
            case R.id.ll_contact:
                contact();
                break;
            case R.id.ll_gui:
                GuideActivity.startActivity(this);
                break;
            case R.id.ll_version:
                checkUpdata();
                break;
        }
    }

    /**
     * 微信授权登录
     */
    public void wxLogin()
    {
        // Sends the authorization request only when the client is installed; otherwise a toast
        // tells the user why nothing opens.
        if (!MmyApp.mWxApi.isWXAppInstalled())
        {
            getShortToastByString("您还未安装微信客户端");
        } else
        {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state string is returned with the authorization reply, so the receiver can match
            // the reply to this request.
            req.state = "mmy_wx_login";
            MmyApp.mWxApi.sendReq(req);//向微信请求授权
        }
    }

    private void start2SetNotifition()
    {
        Intent intent = new Intent(SettingActivity.this, SetNotifitionActivity.class);
        startActivity(intent);
    }

    private void about()
    {
        Intent intent = new Intent(this, AboutActivity.class);
        startActivity(intent);
    }

    private void contact()
    {
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dialIntent);
    }

    /**
     * 检测更新
     */
    private void checkUpdata()
    {
        // Only starts the config request; the version comparison runs later, when the presenter
        // calls showBasicConfig.
        mPresenter.loadBaseConfig(this);
    }

    /**
     * 跳转到帮助
     */
    private void start2Help()
    {
        Intent intent = new Intent(this, HelpActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到黑名单
     */
    private void start2BlackList()
    {
        Intent intent = new Intent(this, BlackListActivity.class);
        startActivity(intent);
    }

    /**
     * 显示退出登录的dialog
     */
    private void showDialogQuit()
    {
        // No reference to the dialog is kept. The negative button has a null listener, so it just
        // dismisses, and only the positive button logs out.
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("确定要退出吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog1, which) -> loginout())
                .show();
    }

    /**
     * 退出登录
     */
    private void loginout()
    {
        // Records the analytics event before the stored session values are overwritten.
        MobclickAgent.onEvent(SettingActivity.this, "quit_login");

        // Overwrites each session key with an empty string instead of removing it.
        SPUtil.putString(UiUtil.getContext(), "acatar_user_key", "");
        SPUtil.putString(UiUtil.getContext(), "key_user_name", "");
        SPUtil.putString(UiUtil.getContext(), "token_key", "");
        SPUtil.putString(UiUtil.getContext(), "user_key", "");
        SPUtil.putString(UiUtil.getContext(), "TIM_token", "");

        getShortToastByString("退出登录成功");
        // Called after the toast, so the toast is queued before the kick-out runs.
        TIMHelper.doKickOut();
    }

    @Override
    public void showNext(LikeBean result)
    {

    }

    @Override
    public void showMore(LikeBean result)
    {

    }

    @Override
    public void showLikeResult(BooleanBean response)
    {

    }

    @Override
    public void showBasicConfig(ConfigBean response)
    {
        // The answer to checkUpdata. It reads the result without a null check, and unlike the body
        // of updataVersion, these getter calls are outside any try block.
        updataVersion(response.getResult().getAndroidVersion(), response.getResult().isForceUpdate());
    }

    @Override
    public void getChatCard(BooleanBean response)
    {

    }

    @Override
    public void showNewesDynamic(NewDynamicBean response)
    {

    }

    @Override
    public void showNoticeSetting(NoticeSetBean response)
    {

    }

    @Override
    public void showBanner(AppointmentBannerBean response)
    {

    }

    @Override
    public void showSelectionList(HomeSelectionBean response)
    {

    }

    @Override
    public void showGreetMembers(GreetMemberBean response)
    {

    }

    /**
     * 下载地址
     */
    private String mDownUrl;

    /**
     * 更新软件
     *
     * @param androidVersion
     */
    private void updataVersion(ConfigBean.ResultBean.AndroidVersionBean androidVersion, boolean forceUpdate)
    {
        try
        {
            String versionNumber = androidVersion.getNumber();
            PackageManager pm = getPackageManager();
            String versionName;
            // The installed versionName is compared with the server's number; any exception from
            // the lookup or the comparison is logged and no dialog appears.
            versionName = pm.getPackageInfo(this.getPackageName(), 0).versionName;
            // Both versions are compared part by part as integers: server "2.1.0" against
            // installed "2.0.5" differs first at 1 > 0, so the update dialog is offered.
            if (DensityUtil.compareVersion(versionNumber, versionName) > 0)
            {
                mDownUrl = androidVersion.getUrl();
                // A newer version with no URL shows nothing, because the download thread reads
                // mDownUrl.
                if (mDownUrl != null)
                {
                    showUpdateDialog(forceUpdate, androidVersion);
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 显示开通会员提示框
     */
    public void showVipDialog(int type)
    {
        // The first call inflates and wires the dialog; later calls reuse it and only rewrite the
        // hint, so each call's type still takes effect.
        if (mVipDialog == null)
        {
            mVipDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_vip_over, null);

            // The commit and "know VIP" actions both open VipDredgeActivity and close the dialog;
            // cancel only closes it.
            View.OnClickListener listener = (View v) ->
            {
                switch (v.getId())
                {
                    case R.id.tv_commit:
                        Intent intent = new Intent(SettingActivity.this, VipDredgeActivity.class);
                        startActivity(intent);
                        mVipDialog.dismiss();
                        break;
                    case R.id.iv_cancel:
                        mVipDialog.dismiss();
                        break;
                    case R.id.tv_knowvip:
                        VipDredgeActivity.startActivity(this);
                        mVipDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_commit).setOnClickListener(listener);
            view.findViewById(R.id.iv_cancel).setOnClickListener(listener);
            TextView tv_knowvip = ((TextView) view.findViewById(R.id.tv_knowvip));
            // Paint.setFlags replaces all of the paint's flags with the underline flag alone.
            tv_knowvip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_knowvip.setOnClickListener(listener);

            ((TextView) view.findViewById(R.id.tv_vip_title)).setText("该功能仅对年卡及终身会员开放");
            mVipDialogHint = ((TextView) view.findViewById(R.id.tv_hint));
            // Type 1 selects the hidden-visit hint; any other value selects the anti-harassment
            // hint.
            if (type == 1)
            {
                mVipDialogHint.setText("隐身访问：访问他人主页可以不留痕迹哦");
            } else
            {
                mVipDialogHint.setText("防骚扰：可设定消息接受条件");
            }
            mVipDialog.setContentView(view);
            mVipDialog.show();
        } else
        {
            if (mVipDialogHint != null)
            {
                if (type == 1)
                {
                    mVipDialogHint.setText("隐身访问：访问他人主页可以不留痕迹哦");
                } else
                {
                    mVipDialogHint.setText("防骚扰：可设定消息接受条件");
                }
            }
            mVipDialog.show();
        }
    }

    /**
     * 防骚扰
     */
    public void showHarassDialog()
    {
        // The first call builds and wires the dialog; later calls reuse it after resetting the
        // checkbox from preferences.
        if (mHarassDialog == null)
        {
            mHarassDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_harass, null);

            View.OnClickListener listener = (View v) ->
            {
                switch (v.getId())
                {
                    case R.id.tv_confirm:
                        // Sends the current checkbox state through the presenter and closes the
                        // dialog right away, without waiting for the request's outcome.
                        mPresenter.setMemberHarass(this, mCheckBox.isChecked());
                        mHarassDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        mHarassDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_confirm).setOnClickListener(listener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            mCheckBox = (CheckBox) view.findViewById(R.id.cb_box);
            // A missing key reads as false, so the box starts unchecked.
            mCheckBox.setChecked(SPUtil.getBoolean(UiUtil.getContext(), "key_user_is_only_vip", false));
            mHarassDialog.setContentView(view);
            mHarassDialog.show();
        } else
        {
            if (mCheckBox != null)
            {
                // Resetting from preferences on reopen discards a toggle made in an earlier show
                // that was then cancelled.
                mCheckBox.setChecked(SPUtil.getBoolean(UiUtil.getContext(), "key_user_is_only_vip", false));
            }
            mHarassDialog.show();
        }

    }

    /**
     * 隐身访问
     */
    public void showVisitDialog()
    {
        // Built once in the same way as the harass dialog, with its own checkbox bound to a
        // separate preference key.
        if (mVisitDialog == null)
        {
            mVisitDialog = new Dialog(this, R.style.SrcbDialog);
            View view = getLayoutInflater().inflate(R.layout.dialog_steal_visit, null);

            View.OnClickListener listener = (View v) ->
            {
                switch (v.getId())
                {
                    case R.id.tv_confirm:
                        // Passes the hidden-visit choice to the presenter, then dismisses the
                        // dialog.
                        mPresenter.setMemberVisit(this, mCheckVisit.isChecked());
                        mVisitDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        mVisitDialog.dismiss();
                        break;
                }
            };
            view.findViewById(R.id.tv_confirm).setOnClickListener(listener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            mCheckVisit = (CheckBox) view.findViewById(R.id.cb_box);
            // Unchecked when the preference has never been stored.
            mCheckVisit.setChecked(SPUtil.getBoolean(UiUtil.getContext(), "key_user_is_steal_visit", false));
            mVisitDialog.setContentView(view);
            mVisitDialog.show();
        } else
        {
            if (mCheckVisit != null)
            {
                // Throws away an unconfirmed toggle from the last show by reloading the stored
                // value.
                mCheckVisit.setChecked(SPUtil.getBoolean(UiUtil.getContext(), "key_user_is_steal_visit", false));
            }
            mVisitDialog.show();
        }
    }

    /**
     * 更新检测的标识
     */
    public static final int DOWNLOAD = 333;
    /**
     * Message codes that the download thread posts to mHandler; the two values only need to
     * differ.
     */
    public static final int DOWNLOAD_FINISH = 444;
    /**
     * Set by the download thread and read by installApk on the main thread once DOWNLOAD_FINISH is
     * handled.
     */
    private String mSavePath;
    /**
     * The last whole percent posted. The thread posts only when a new percent is higher, so the
     * bar gets at most one message per percent step.
     */
    private int progress;
    /**
     * Set by the cancel button and checked by the download loop after each write; downloadApk
     * clears it before starting a new thread.
     */
    private boolean cancelUpdate;
    private Dialog mUpdateDialog;
    private NumberProgressBar mProgress;
    /**
     * Kept so that downloadApk can tell whether an earlier thread is still alive.
     */
    private downloadApkThread mDownloadThread;

    /**
     * Created with the no-argument constructor while the activity is being built on the main
     * thread, so messages from the download thread are handled where views can be touched.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case DOWNLOAD:
                    // 设置进度条
                    mProgress.setMax(100);
                    // Reads the shared progress field rather than a message argument, so the bar
                    // shows the latest value at the moment the message is handled.
                    mProgress.setProgress(progress);
                    break;
                case DOWNLOAD_FINISH:
                    // 隐藏当前下载对话框
                    mUpdateDialog.dismiss();
                    // 安装 APK 文件
                    try
                    {
                        // The update dialog is dismissed before installing, so a failed install
                        // leaves no dialog open.
                        installApk();
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * 显示更新软件提示框
     */
    private void showUpdateDialog(boolean forceUpdate, ConfigBean.ResultBean.AndroidVersionBean androidVersion)
    {
        // Built only on the first call, so a later show keeps the first call's release notes and
        // forced-update setting.
        if (mUpdateDialog == null)
        {
            mUpdateDialog = new Dialog(this, R.style.SrcbDialog);
            View inflate = getLayoutInflater().inflate(R.layout.dialog_update, null);
            View.OnClickListener listener = v ->
            {
                switch (v.getId())
                {
                    case R.id.tv_cencel:
                        // Setting the flag makes a running download loop stop after its current
                        // write.
                        cancelUpdate = true;
                        mUpdateDialog.dismiss();
                        break;
                    case R.id.tv_update:
                        // Starts a download, or does nothing if one is still running, and then
                        // reveals the progress bar.
                        downloadApk();
                        mProgress.setVisibility(View.VISIBLE);
                        break;
                }
            };
            inflate.findViewById(R.id.tv_cencel).setOnClickListener(listener);
            inflate.findViewById(R.id.tv_update).setOnClickListener(listener);
            mProgress = (NumberProgressBar) inflate.findViewById(R.id.update_progress);
            TextView tv_update_content = (TextView) inflate.findViewById(R.id.tv_update_content);
            tv_update_content.setText(androidVersion.getRemark());
            // A forced update hides cancel and, below, stops the back key from closing the dialog,
            // so update is the only way out.
            inflate.findViewById(R.id.tv_cencel).setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
            mUpdateDialog.setContentView(inflate);
            if (forceUpdate)
            {
                mUpdateDialog.setCancelable(false);
            }
            mUpdateDialog.show();
        } else
        {
            mUpdateDialog.show();
        }
    }

    /**
     * 下载 apk 文件
     */
    private void downloadApk()
    {
        // A tap while a download thread is still alive is ignored, so only one thread writes the
        // file at a time.
        if (mDownloadThread != null && mDownloadThread.isAlive())
        {
            return;
        }
        // 重新下载前清除取消标记
        cancelUpdate = false;
        // 启动新线程下载软件
        mDownloadThread = new downloadApkThread();
        mDownloadThread.start();
    }

    /**
     * 下载文件线程
     */
    class downloadApkThread extends Thread
    {
        @Override
        public void run()
        {
            try
            {
                // Without mounted external storage the thread ends without posting anything, so
                // the dialog stays open with no progress.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED))
                {
                    // 获得存储卡的路径
                    mSavePath = Environment.getExternalStorageDirectory() + "/mmy";
                    URL url = new URL(mDownUrl);
                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url
                            .openConnection();
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    // 创建输入流
                    InputStream is = conn.getInputStream();
                    File file = new File(mSavePath);
                    // 判断文件目录是否存在
                    if (!file.exists())
                    {
                        file.mkdir();
                    }
                    // Each download writes to the same fixed file name that installApk later
                    // reads.
                    File apkFile = new File(mSavePath, "newAPK");
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    do
                    {
                        // read returns -1 at the end of the stream. That value is added to count
                        // before the end check, and then the loop posts DOWNLOAD_FINISH and stops
                        // without writing.
                        int numread = is.read(buf);
                        count += numread;
                        // 计算进度条位置
                        int progressNum = (int) (((float) count / length) * 100);

                        // Posts only on an increase, which keeps the handler from getting a
                        // message for every 1024-byte block.
                        if (progressNum > progress)
                        {
                            progress = progressNum;
                            // 更新进度
                            mHandler.sendEmptyMessage(DOWNLOAD);
                        }
                        if (numread <= 0)
                        {
                            // 下载完成
                            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!cancelUpdate);// 点击取消就停止下载
                    fos.close();
                    is.close();
                } else
                {
                    return;
                }
            } catch (MalformedURLException e)
            {
                e.printStackTrace();
            } catch (IOException e)
            {
                e.printStackTrace();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * 安装 APK 文件
     */
    private void installApk()
    {
        // Returns quietly when the file is missing or fails the package and signature match, so
        // the user sees nothing in either case.
        File apkfile = new File(mSavePath, "newAPK");
        if (!apkfile.exists())
        {
            return;
        }
        if (!isSignedLikeInstalledApp(apkfile))
        {
            return;
        }
        // 通过 Intent 安装 APK 文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri mUri = Uri.fromFile(apkfile);
        if (Build.VERSION.SDK_INT >= 24)
        {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mUri = FileProvider.getUriForFile(this, "com.selvitec.project.mmy.fileprovider"
                    , new File(mUri.getPath()));
        } else
        {
            mUri = Uri.fromFile(apkfile);
        }
        intent.setDataAndType(mUri, "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * 校验下载的 APK 与当前应用包名及签名一致
     */
    private boolean isSignedLikeInstalledApp(File apkFile)
    {
        PackageManager pm = getPackageManager();
        try
        {
            // Parses the archive's package name and signatures without installing it; a null
            // result, no signatures or a different package name rejects the file.
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName))
            {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element, so both must
            // hold the same signatures in the same order.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e)
        {
            // Only getPackageInfo for this app's own package can raise this, and the file is then
            // rejected.
            e.printStackTrace();
            return false;
        }
    }
}
