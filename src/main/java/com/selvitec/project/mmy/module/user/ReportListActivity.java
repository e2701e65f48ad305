/*
 * Runs a report screen: it loads the list of report reasons for the given type, lets the user pick
 * one, write text and attach pictures from the gallery or camera, then sends the report. Reasons
 * come back through showReportResult, and mResult must be loaded before submitting does anything.
 * On submit, local pictures are uploaded one at a time. Each uploadSuccess writes the server path
 * into mPhotos and starts the next upload, and the report goes out once no local path is left. The
 * same mPhotos list feeds the picture grid, the full-screen viewer and the upload chain, so every
 * change there refreshes the grid and the add tile.
 */
package com.selvitec.project.mmy.module.user;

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
 *
 * 描述：举报
 */

public class ReportListActivity extends BaseActivity implements IReportListView, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.rv_report)
    RecyclerView mRvReport;
    @BindView(R.id.loadlayout)
    LoadingLayout mLoadlayout;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhotos;
    @BindView(R.id.edt_text)
    EditText edt_text;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_report)
    TextView mTvReport;


    /**
     * Shows the reason strings held in mResult; its selected position picks the reason text sent
     * with the report.
     */
    private ReportListAdapter mAdapter;
    /**
     * Read from the intent extra named "/auth/getAuthInfoByMemberId", 0 when absent, and passed to
     * every report request.
     */
    private int mMemberId;
    /**
     * Chooses both which reason list the presenter loads and which report endpoint it calls.
     */
    private int mType;
    /**
     * Read from the "shop_id" extra; for type 1 the presenter sends null instead of a 0 value.
     */
    private int mTopicId;
    private ReportListPresenter mPresenter;
    /**
     * Request code for ReportOtherActivity, opened when the reason "其他" is tapped.
     */
    private static final int OTHER_CODE = 10;
    /**
     * Picture paths in display order: local file paths until uploaded, then replaced in place by
     * the server path, so one list shows both states during submit.
     */
    private ArrayList<String> mPhotos;
    private PhotosAdapter mPhotoAdapter;
    private BottomSheetDialog mIconDialog;
    /**
     * Kept only while a TakePhoto permission check answers WAIT, so onRequestPermissionsResult can
     * resume the pending action.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    /**
     * The "add picture" tile shown as the grid footer while fewer than nine pictures are attached.
     */
    private RoundAngleImageView mFootView;
    /**
     * Reason list from the server; null or empty makes the report button do nothing.
     */
    private List<String> mResult;
    /**
     * Trimmed text captured once at submit, so every step of the upload chain sends the same
     * description.
     */
    private String mReportText;
    /**
     * Full-screen viewer and its pager, adapter and counter are created on the first
     * showPhotoDialog call and reused after that.
     */
    private Dialog mPhotoDialog;
    private ViewPagerFixed mViewpager;
    private BigPicAdapter mBigPicAdapter;
    private TextView mTvPosition;
    /**
     * Index in mPhotos of the picture whose upload is in flight; uploadSuccess writes the returned
     * path to this slot.
     */
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_list;
    }

    @Override
    protected void init() {
        // Every extra falls back to 0 when missing, which the presenter routes to the general
        // member-report endpoint.
        mMemberId = getIntent().getIntExtra("/auth/getAuthInfoByMemberId",0);
        mTopicId = getIntent().getIntExtra("shop_id",0);
        mType = getIntent().getIntExtra("type",0);
        mPresenter = new ReportListPresenter(this);

        initSetToolBar(mToolbar);
        initRecycler();
        initData();
        mRvPhotos.setVisibility(View.VISIBLE);
        tv_hint.setVisibility(View.VISIBLE);
    }

    private void initRecycler() {
        mRvReport.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReportListAdapter(R.layout.item_report_list);
        mRvReport.setAdapter(mAdapter);
        mRvReport.setNestedScrollingEnabled(false);

        // Tapping "其他" hands off to ReportOtherActivity with the same ids and type instead of
        // selecting it; any other tap moves the selection and redraws the list.
        mRvReport.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.equals(mAdapter.getData().get(position),"其他")) {
                    ReportOtherActivity.startActivity(ReportListActivity.this, OTHER_CODE,mMemberId,mTopicId,mType);
                } else {
                    mAdapter.setSelectPosi(position);
                }
            }
        });

        // 图片
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        // Three-column grid that never scrolls on its own, so the page around it scrolls instead.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvPhotos.setLayoutManager(mLayoutManager);
        mPhotoAdapter = new PhotosAdapter(R.layout.item_photo, mPhotos);
        mRvPhotos.setAdapter(mPhotoAdapter);

        // Drag reordering changes the order of mPhotos itself, which is the order the pictures are
        // uploaded and sent in.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mPhotoAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvPhotos);
        mPhotoAdapter.enableDragItem(itemTouchHelper);

        // The add tile is 110dp square and is placed as a cell after the pictures rather than as a
        // full-width footer.
        mFootView = new RoundAngleImageView(this);
        mFootView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dp2px(UiUtil.getContext(), 110), DensityUtil.dp2px(UiUtil.getContext(), 110)));
        mFootView.setImageResource(R.drawable.add_help_photo_ic);
        mFootView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPhotoAdapter.addFooterView(mFootView);
        mPhotoAdapter.setFooterViewAsFlow(true);
        // At nine pictures the add tile is removed. The same check is repeated after every pick
        // and delete.
        if (mPhotos.size() >= 9) {
            mPhotoAdapter.removeFooterView(mFootView);
        } else {
            mPhotoAdapter.setFooterView(mFootView);
        }
        mFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards the tile click too, so a tenth pick can't start even if the tile is still
                // shown.
                if (mPhotos != null && mPhotos.size() >= 9) {
                    getShortToastByString("最多选择9张哦");
                } else {
                    showIconDialog();
                }
            }
        });
        mPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showPhotoDialog(position);
            }
        });
        mPhotoAdapter.setNewData(mPhotos);
    }

    private void initData() {
        // The loading state is shown until showReportResult swaps it for status 0 (list) or 1
        // (empty).
        mLoadlayout.setStatus(4);
        mPresenter.loadReportList(this,mType);
    }


    @OnClick(R.id.tv_report)
    public void onViewClicked() {
        // The report text is read only after reasons have loaded, because the selected reason is
        // taken from mResult.
        if (mResult != null && mResult.size() > 0) {
        mReportText = edt_text.getText().toString().trim();
        // With photos, only the first upload not yet done starts here; uploadSuccess chains the
        // rest and then sends the report.
        if (mPhotos != null && mPhotos.size() > 0) {
            showProgress();
            uploadNextOrReport();
        } else {
            // Without pictures, text is required and the pictures field is sent as an empty
            // string.
            if (TextUtils.isEmpty(mReportText)) {
                getShortToastByString("请选择举报内容图片或填写举报内容");
            } else {
                // Sends the reason's text from mResult at the selected index, not the index
                // itself.
                mPresenter.reportMember(this,mMemberId,mResult.get(mAdapter.getSelectPosi()),mType,mTopicId,"",mReportText);
            }
        }
        }
    }

    @Override
    public void showReportResult(ListBean response) {
        // A non-empty list preselects the first reason, so a reason is always chosen when the user
        // submits.
        mResult = response.getResult();
        if (mResult != null && mResult.size() > 0) {
            mLoadlayout.setStatus(0);
            mAdapter.setNewData(mResult);
            mAdapter.setSelectPosi(0);
        } else {
            mLoadlayout.setStatus(1);
        }
    }

    @Override
    public void showResult(BooleanBean response) {
        // Closes the progress shown at submit; only a true result finishes the screen, so a failed
        // report keeps the user's input.
        hideProgess();
        if (response.isResult()) {
            getShortToastByString("举报成功");
            finish();
        } else {
            getShortToastByString("举报失败");
        }

    }

    /**
     * 文件上传成功
     */
    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        // Replacing the local path means the next scan in uploadNextOrReport skips this picture
        // and moves on.
        mPhotos.set(mPosition,response.getResult().getAbsoluteFilePath());
        uploadNextOrReport();
    }

    /**
     * Rescans mPhotos from the start on each call. The first path without "http" is uploaded and
     * the method returns, and the chain continues in uploadSuccess. Example: for [a.jpg, b.jpg],
     * the first call uploads a.jpg at index 0. After success, if index 0 now holds a path
     * containing http, the second call uploads b.jpg at index 1. The third call finds no local
     * path and sends both server paths as a JSON array.
     */
    private void uploadNextOrReport() {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < mPhotos.size(); i++) {
            String path = mPhotos.get(i);
            if (!path.contains("http")) {
                mPosition = i;
                File file = new File(path);
                // Each picture is sent as one multipart part named "file", carrying the file's own
                // name.
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
                MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
                mPresenter.uploadFile(imgPart,this);
                return;
            } else {
                paths.add(path);
            }
        }
        // Reached only when every entry contains "http"; the paths go out as a JSON string array,
        // in grid order.
        mPresenter.reportMember(this,mMemberId,mResult.get(mAdapter.getSelectPosi()),mType,mTopicId,new Gson().toJson(paths),mReportText);
    }

    /**
     * Opens the full-screen viewer at the tapped picture. On later calls the existing dialog gets
     * the current list and jumps to the position instead of being rebuilt.
     */
    private void showPhotoDialog(int position) {
        final List<String> data = mPhotoAdapter.getData();
        if (mPhotoDialog == null) {
            mPhotoDialog = new Dialog(this, R.style.Dialog_Fullscreen);
            View view = getLayoutInflater().inflate(R.layout.activity_big_pic, null);
            View.OnClickListener listener = v -> {

                // Delete removes the picture on the current page from mPhotos, then refreshes the
                // grid and pager. The add tile comes back below nine, and the viewer closes once
                // no pictures remain.
                mPhotos.remove(mViewpager.getCurrentItem());
                mPhotoAdapter.setNewData(mPhotos);
                mBigPicAdapter.setData(mPhotoAdapter.getData());
                mTvPosition.setText(mViewpager.getCurrentItem() + 1 + "/" + data.size());
                if (mPhotos.size() >= 9) {
                    mPhotoAdapter.removeFooterView(mFootView);
                } else {
                    mPhotoAdapter.setFooterView(mFootView);
                }
                if (mPhotos.size() == 0) {
                    mPhotoDialog.dismiss();
                }

            };

            view.findViewById(R.id.iv_delete).setOnClickListener(listener);
            mViewpager = (ViewPagerFixed) view.findViewById(R.id.viewpager);
            mTvPosition = (TextView) view.findViewById(R.id.tv_position);
            mBigPicAdapter = new BigPicAdapter((ArrayList<String>) data);
            // Keeps the "n/total" counter in step as the user swipes.
            mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mTvPosition.setText(position + 1 + "/" + data.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            mTvPosition.setText(position + 1 + "/" + data.size());
            mViewpager.setAdapter(mBigPicAdapter);
            // A negative position opens the first page.
            mViewpager.setCurrentItem(position >= 0 ? position : 0);

            mPhotoDialog.setContentView(view);
            mPhotoDialog.show();
        } else {
            mBigPicAdapter.setData(mPhotoAdapter.getData());
            mViewpager.setCurrentItem(position >= 0 ? position : 0);
            mTvPosition.setText(position + 1 + "/" + data.size());
            mPhotoDialog.show();
        }
    }

    /**
     * Bottom sheet offering gallery, camera or cancel; it is built on first use and then reused.
     */
    private void showIconDialog() {
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_icon, null);
            View.OnClickListener listener = v -> {
                // Options are reset on every button press, including cancel, with image correction
                // turned on before any pick or capture.
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                builder.setCorrectImage(true);
                getTakePhoto().setTakePhotoOptions(builder.create());
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_open:
                        if (mPhotos != null) {
                            // The gallery pick is limited to the free slots, e.g. 9 − 4 = 5 when
                            // four pictures are attached.
                            takePhoto.onPickMultiple(9 - mPhotos.size());
                        } else {
                            takePhoto.onPickMultiple(9);
                        }
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_take:
                        // The camera writes to a timestamped JPEG under an "mmy" folder on
                        // external storage, creating the folder first if it is missing.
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
            View tvTitle = view.findViewById(R.id.tv_title);
            tvTitle.setVisibility(View.GONE);
            view.findViewById(R.id.iv_error).setVisibility(View.GONE);
            view.findViewById(R.id.tv_open).setOnClickListener(listener);
            view.findViewById(R.id.tv_take).setOnClickListener(listener);
            view.findViewById(R.id.tv_cancel).setOnClickListener(listener);
            mIconDialog.setContentView(view);
            mIconDialog.show();
        } else {
            mIconDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto gets the saved state before the activity is restored, so a pick or capture in
        // progress survives recreation.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to TakePhoto first, which reports back through takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 11 from any launched screen, such as ReportOtherActivity, closes this
        // screen as well.
        if (resultCode == 11) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the permission answer to a TakePhoto type and resumes or drops the action saved in
        // invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(ReportListActivity.this, type, invokeParam, this);
    }

    /**
     * 选取成功
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        // Appends the chosen pictures after the existing ones, using the compressed path when
        // TakePhoto made one and the original path otherwise.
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
        if (mPhotos.size() >= 9) {
            mPhotoAdapter.removeFooterView(mFootView);
        } else {
            mPhotoAdapter.setFooterView(mFootView);
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        getShortToastByString("获取图片失败");
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Each TakePhoto action asks here first; WAIT means a permission request is pending, so
        // the call is kept for onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Created once and wrapped in an invocation handler, so TakePhoto's actions are
            // checked through invoke before they run.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
