/*
 * Runs a screen for reporting a room and a member. It loads report reasons from the presenter,
 * lets the user pick one, type text and attach up to nine photos, then submits. Photos come from
 * the TakePhoto library by gallery or camera, are stored as paths in mPhotos, and show in a
 * draggable three-column grid with an add tile as its footer. On submit, local photos are uploaded
 * one at a time through the presenter, and each success swaps the local path for the server path.
 * The report then goes out with the uploaded paths as a JSON array, and presenter results come
 * back through the IReportRoomView methods.
 */
package com.selvitec.project.mmy.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.ListBean;
import com.selvitec.project.mmy.iview.IReportRoomView;
import com.selvitec.project.mmy.module.user.BigPicAdapter;
import com.selvitec.project.mmy.module.user.PhotosAdapter;
import com.selvitec.project.mmy.module.user.ReportListAdapter;
import com.selvitec.project.mmy.presenter.ReportRoomPresenter;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.UiUtil;
import com.selvitec.project.mmy.view.LoadingLayout;
import com.selvitec.project.mmy.wight.RoundAngleImageView;
import com.selvitec.project.mmy.wight.ViewPagerFixed;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements TakeResultListener to receive picked photos, and InvokeListener so TakePhoto calls
 * pass a permission check first.
 */
public class ReportRoomActivity extends BaseActivity implements IReportRoomView, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_report)
    RecyclerView mRvReport;
    @BindView(R.id.tv_report)
    TextView mTvReport;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhotos;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.edt_text)
    EditText mEdtText;


    private static final int OTHER_CODE = 10;
    private ReportRoomPresenter mPresenter;
    private int mRoomId;
    private int mMemberId;
    private ReportListAdapter mAdapter;
    /**
     * Report reasons from showReportResult; null until they arrive, and onViewClicked does nothing
     * while this is null or empty.
     */
    private List<String> mResult;
    private PhotosAdapter mPhotoAdapter;
    private RoundAngleImageView mFootView;
    private BottomSheetDialog mIconDialog;
    private TakePhoto takePhoto;
    /**
     * Set only while a permission request is pending, so onRequestPermissionsResult can resume the
     * TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Picked photos as local file paths, each replaced in place by its server path once uploaded;
     * its size caps further picks at nine.
     */
    private ArrayList<String> mPhotos;
    private BigPicAdapter mBigPicAdapter;
    private Dialog mPhotoDialog;
    private ViewPagerFixed mViewpager;
    private TextView mTvPosition;
    private String mReportText;
    /**
     * Index in mPhotos of the upload in flight, set by uploadNextOrReport and read by
     * uploadSuccess to know which entry to replace.
     */
    private int mPosition;
    private int mTopicId;

    //用户、房间
    public static void startActivity(Activity context, int roomId, int reportMemberId) {
        Intent intent = new Intent(context, ReportRoomActivity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("report_member_id", reportMemberId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_room;
    }

    @Override
    protected void init() {
        mRoomId = getIntent().getIntExtra("room_id", 0);
        mMemberId = getIntent().getIntExtra("report_member_id", 0);
        mPresenter = new ReportRoomPresenter(this);
        initSetToolBar(mToolbar);
        initRecycler();
        initData();
    }

    private void initRecycler() {
        mRvReport.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReportListAdapter(R.layout.item_report_list);
        mRvReport.setAdapter(mAdapter);
        mRvReport.setNestedScrollingEnabled(false);
        // Tapping a reason only moves the selection; the selected index is read back on submit.
        mRvReport.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                mAdapter.setSelectPosi(position);
            }
        });
        // Created here when nothing was picked yet, so the grid adapter gets a list that the pick
        // and delete code later fills and empties.
        if (mPhotos == null) mPhotos = new ArrayList<>();
        // Three columns with vertical scrolling turned off, so the grid itself never scrolls.
        GridLayoutManager manager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;//禁止滑动
            }
        };
        mRvPhotos.setLayoutManager(manager);
        mPhotoAdapter = new PhotosAdapter(R.layout.item_photo, mPhotos);
        mRvPhotos.setAdapter(mPhotoAdapter);
        // 拖拽处理类
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mPhotoAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvPhotos);
        mPhotoAdapter.enableDragItem(itemTouchHelper);
        // The add tile is a 110 dp square image kept as the adapter footer; it is removed whenever
        // nine photos are present and restored below that.
        mFootView = new RoundAngleImageView(this);
        mFootView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dp2px(UiUtil.getContext(), 110), DensityUtil.dp2px(UiUtil.getContext(), 110)));
        mFootView.setImageResource(R.drawable.add_help_photo_ic);
        mFootView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPhotoAdapter.addFooterView(mFootView);
        mPhotoAdapter.setFooterViewAsFlow(true);
        if (mPhotos.size() >= 9) {
            mPhotoAdapter.removeFooterView(mFootView);
        } else {
            mPhotoAdapter.setFooterView(mFootView);
        }
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nine photos a tap only shows a toast; otherwise the gallery and camera
                // sheet opens.
                if (mPhotos != null && mPhotos.size() >= 9) {
                    getShortToastByString("最多选择9张哦");
                } else {
                    showIconDialog();
                }
            }
        });

        // Tapping a photo opens the full-screen preview at that index.
        mPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showPhotoDialog(position);
            }
        });
        mPhotoAdapter.setNewData(mPhotos);
    }

    private void initData() {
        // Switches the loading layout before the reason request; showReportResult sets it again
        // when the list arrives.
        mLoadlayout.setStatus(4);
        mPresenter.loadReportList(this);
    }

    @OnClick(R.id.tv_report)
    public void onViewClicked() {
        // Submits only once reasons are loaded, and the reason sent is the one at the adapter's
        // selected index.
        if (mResult != null && mResult.size() > 0) {
            mReportText = mEdtText.getText().toString().trim();
            // With photos attached, the first one not yet uploaded is uploaded here, and uploadSuccess
            // chains the rest; photos already uploaded by an earlier try are not sent again, and
            // when all are, the report goes out directly.
            if (mPhotos != null && mPhotos.size() > 0) {
                showProgress();
                uploadNextOrReport();
            } else {
                // Without photos, text is required, and the image argument is an empty string.
                if (TextUtils.isEmpty(mReportText)) {
                    getShortToastByString("请选择举报内容图片或填写举报内容");
                } else {
                    mPresenter.report(this, mRoomId, mMemberId, mResult.get(mAdapter.getSelectPosi()), "", mReportText);
                }
            }
        }

    }

    @Override
    public void showReportResult(ListBean response) {
        mResult = response.getResult();
        if (mResult != null && mResult.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(mResult);
            // The selection is reset to the first reason, so a submit without tapping sends reason
            // 0.
            mAdapter.setSelectPosi(0);
        } else {
            mLoadlayout.setStatus(1);
        }
    }

    @Override
    public void showResult(BooleanBean response) {
        // A failed report leaves the screen open for another try; photos already uploaded stay as
        // server paths in mPhotos.
        hideProgess();
        if (response.isResult()) {
            getShortToastByString("举报成功");
            finish();
        } else {
            getShortToastByString("举报失败");
        }
    }

    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        // Overwrites the local path with the server path, which the next scan skips when it
        // contains "http". For example, two local photos with mPosition 0 become a server path
        // followed by the second local path, and the scan then uploads index 1.
        mPhotos.set(mPosition, response.getResult().getAbsoluteFilePath());
        uploadNextOrReport();
    }

    private void uploadNextOrReport() {
        // Collects entries that already contain "http"; the report call is reached only if every
        // entry did, since the first other entry starts an upload and returns.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mPhotos.size(); i++) {
            String s = mPhotos.get(i);
            // For two entries where only the first contains "http", the first is collected, the
            // second is uploaded with mPosition 1, and the method returns to wait for
            // uploadSuccess.
            if (s.contains("http")) {
                list.add(s);
            } else {
                mPosition = i;
                File file = new File(s);
                // Sends the file as a multipart part named "file" that carries its own file name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                mPresenter.uploadFile(body, this);
                return;
            }
        }
        // Once every photo is uploaded, the server paths go out as one JSON array string, in
        // mPhotos order.
        mPresenter.report(this, mRoomId, mMemberId, mResult.get(mAdapter.getSelectPosi()), new Gson().toJson(list), mReportText);
    }

    /**
     * 大图预览
     */
    private void showPhotoDialog(int position) {
        // The dialog is built once and reused; its delete handler and page listener keep the list
        // fetched on that first call for the "n/total" label.
        final List<String> data = mPhotoAdapter.getData();
        if (mPhotoDialog == null) {
            mPhotoDialog = new Dialog(this, R.style.Dialog_Fullscreen);
            View view = getLayoutInflater().inflate(R.layout.activity_big_pic, null);
            View.OnClickListener onClickListener = (v) -> {
                // Deletes the photo on the current page from mPhotos, refreshes the grid and the
                // pager, and restores the add tile below nine photos; with no photos left the
                // preview closes.
                mPhotos.remove(mViewpager.getCurrentItem());
                mPhotoAdapter.setNewData(mPhotos);
                mBigPicAdapter.setData(mPhotoAdapter.getData());
                mTvPosition.setText((mViewpager.getCurrentItem() + 1) + "/" + data.size());
                if (mPhotos.size() >= 9) {
                    mPhotoAdapter.removeFooterView(mFootView);
                } else {
                    mPhotoAdapter.setFooterView(mFootView);
                }
                if (mPhotos.size() == 0) {
                    mPhotoDialog.dismiss();
                }
            };
            view.findViewById(R.id.iv_delete).setOnClickListener(onClickListener);
            mViewpager = view.findViewById(R.id.viewpager);
            mTvPosition = view.findViewById(R.id.tv_position);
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
            // Negative positions fall back to the first page.
            mViewpager.setCurrentItem(position < 0 ? 0 : position);
            mPhotoDialog.setContentView(view);
            mPhotoDialog.show();
        } else {
            // On reuse, the pager gets the grid's current list before it jumps to the tapped page.
            mBigPicAdapter.setData(mPhotoAdapter.getData());
            mViewpager.setCurrentItem(position >= 0 ? position : 0);
            mTvPosition.setText((position + 1) + "/" + data.size());
            mPhotoDialog.show();
        }
    }


    /**
     * 选择图片
     */
    private void showIconDialog() {
        // The sheet is inflated once; later calls only show it again.
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_icon, null);
            View.OnClickListener onClickListener = (v) -> {
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);//设置纠正拍照的照片旋转图片方向
                // Calling getTakePhoto here also makes sure the takePhoto field used by the cases
                // below is set.
                getTakePhoto().setTakePhotoOptions(builder.create());
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_open:
                        if (mPhotos != null) {
                            // Limits the gallery pick to the slots left under nine; for example, 4
                            // photos allow 5 more.
                            takePhoto.onPickMultiple(9 - mPhotos.size());
                        } else {
                            takePhoto.onPickMultiple(9);
                        }
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_take:
                        // Camera output goes to a time-stamped jpg in an mmy folder on external
                        // storage, and the folder is created on first use.
                        File fl = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
                        if (!fl.getParentFile().exists()) {
                            fl.getParentFile().mkdirs();
                        }
                        Uri imgUri = Uri.fromFile(fl);
                        takePhoto.onPickFromCapture(imgUri);
                        mIconDialog.dismiss();
                        break;
                }

            };
            view.findViewById(R.id.tv_title).setVisibility(View.GONE);
            view.findViewById(R.id.iv_error).setVisibility(View.GONE);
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
    protected void onCreate(Bundle savedInstanceState) {
        // The TakePhoto instance is created and given any saved state before the base activity
        // runs its own setup.
        this.getTakePhoto().onCreate(savedInstanceState); //创建TakePhoto实例
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        this.getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto receives the result first so it can deliver the pick or capture to the
        // listener methods below; result code 11 from any started activity also closes this
        // screen.
        this.getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 11) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant outcome and lets PermissionManager resume or drop the pending call stored
        // in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }


    @Override
    public void takeSuccess(TResult result) {
        // Appends each image and prefers the compressed copy, falling back to the original path
        // when no compressed copy was made.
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
        mPhotoAdapter.setNewData(mPhotos);
        // Re-applies the nine-photo limit to the add tile after new images arrive.
        if (mPhotos.size() >= 9) {
            mPhotoAdapter.removeFooterView(mFootView);
        } else {
            mPhotoAdapter.setFooterView(mFootView);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Only shows a toast; mPhotos is left unchanged.
        getShortToastByString("获取图片失败");
    }

    @Override
    public void takeCancel() {

    }


    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // When the check must wait for the user, the call is kept so onRequestPermissionsResult
        // can hand it back.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wraps the implementation in a proxy from TakePhotoInvocationHandler, so its calls go
            // through invoke above for a permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
