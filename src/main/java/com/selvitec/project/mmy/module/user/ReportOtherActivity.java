/*
 * Collects a free-text report plus up to nine photos and submits it as an "other" report through
 * ReportListPresenter, with results coming back through the IReportListView callbacks. Photos are
 * picked or captured through the TakePhoto library and held in mPhotos, which both the grid
 * adapter and the full-screen viewer show. On submit, uploadNextOrReport and uploadSuccess call
 * each other, uploading one local photo per round trip and swapping its path for the server path.
 * Only when every entry is uploaded is the report sent; showResult then finishes the screen.
 * Lifecycle and permission callbacks are forwarded to TakePhoto so that picking survives
 * recreation and permission prompts.
 */
package com.selvitec.project.mmy.module.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.gson.Gson;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.base.ListBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;
import com.selvitec.project.mmy.utils.DensityUtil;
import com.selvitec.project.mmy.utils.UiUtil;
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

public class ReportOtherActivity extends BaseActivity implements IReportListView, TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.edt_text)
    EditText mEdtText;
    @BindView(R.id.rv_photos)
    RecyclerView mRvPhotos;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    /**
     * Result code set on a successful report so the launching activity can tell the report went
     * through.
     */
    public static final int OTHER_REPORT_RESULT = 11;
    private String mReport;
    private int mMemberId;
    private int mTopicId;
    /**
     * Holds local file paths until each photo is uploaded, then server paths; list order is upload
     * order and the order of the JSON sent with the report.
     */
    private ArrayList<String> mPhotos;
    private Dialog mPhotoDialog;
    private BottomSheetDialog mIconDialog;
    private BigPicAdapter mBigPicAdapter;
    /**
     * Index of the photo currently being uploaded, written by uploadNextOrReport and read by
     * uploadSuccess to replace that entry.
     */
    private int mPosition;
    private PhotosAdapter mPhotoAdapter;
    private ViewPagerFixed mViewpager;
    private TextView mTvPosition;
    private RoundAngleImageView mFootView;
    private List<String> mResult;
    private int mType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_other;
    }

    private ReportListPresenter mPresenter;

    @Override
    protected void init() {
        initSetToolBar(mToolbar);

        // All three extras default to 0 when absent; the keys must match the ones written in
        // startActivity.
        mMemberId = getIntent().getIntExtra("/auth/getAuthInfoByMemberId", 0);
        mTopicId = getIntent().getIntExtra("shop_id", 0);
        mType = getIntent().getIntExtra("type", 0);
        mPresenter = new ReportListPresenter(this);
        initRecycler();
        // Inside a scrolling parent, this keeps the parent from taking over gestures while the
        // text box is touched, so multi-line text can scroll.
        mEdtText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //通知父控件不要干扰
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the EditText to handle the event itself, so focus and
                // cursor placement still work.
                return false;

            }
        });

        tv_hint.setVisibility(View.VISIBLE);
        mRvPhotos.setVisibility(View.VISIBLE);

    }

    private void initRecycler() {
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        // Three-column grid whose own vertical scrolling is turned off, so it grows in the page
        // and the outer view does the scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                //实现recyclerview listview 滑动冲突 返回不滑动
                return false;
            }
        };

        mRvPhotos.setLayoutManager(layoutManager);
        mPhotoAdapter = new PhotosAdapter(R.layout.item_photo, mPhotos);

        mRvPhotos.setAdapter(mPhotoAdapter);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mPhotoAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(mRvPhotos);
        // Dragging reorders mPhotos in place, which changes upload order and the order of the
        // submitted image list.
        mPhotoAdapter.enableDragItem(itemTouchHelper);


        //设置Footview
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
                // A second guard on the nine-photo limit, since the footer can still be tapped
                // before the adapter refreshes.
                if (mPhotos != null && mPhotos.size() >= 9) {
                    getShortToastByString("最多选择9张哦");
                } else {
                    showIconDialog();
                }
            }
        });

        //设置点击事件
        mPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showPhotoDialog(position);
            }
        });
        mPhotoAdapter.setNewData(mPhotos);

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Photos take precedence: with any photo chosen, the text may be empty. Without photos,
        // empty text only shows a toast; otherwise the report goes out at once with an empty image
        // string.
        mReport = mEdtText.getText().toString().trim();
        //判断是否有图片
        if (mPhotos != null && mPhotos.size() > 0) {
            showProgress();
            uploadNextOrReport();
        } else if (TextUtils.isEmpty(mReport)) {
            getShortToastByString("请选择举报内容图片或者填写举报内容");
        } else {
            mPresenter.reportMember(this, mMemberId, "其他", mType, mTopicId, "", mReport);
        }

    }

    @Override
    public void showReportResult(ListBean response) {

    }

    @Override
    public void showResult(BooleanBean response) {
        hideProgess();
        if (response.isResult()) {
            getShortToastByString("举报成功");
            ReportOtherActivity.this.setResult(OTHER_REPORT_RESULT);
            finish();
        } else {
            getShortToastByString("举报失败");
        }
    }

    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        // Replaces the local path at mPosition with the server path, so the next scan treats that
        // entry as uploaded and moves on to the following one.
        mPhotos.set(mPosition, response.getResult().getAbsoluteFilePath());
        uploadNextOrReport();
    }

    private void uploadNextOrReport() {
        ArrayList<String> mImage = new ArrayList<>();
        //上传下一张
        for (int i = 0; i < mPhotos.size(); i++) {
            String url = mPhotos.get(i);
            //已经上传过的不在上传
            if (url.contains("http")) {
                mImage.add(url);
            } else {
                mPosition = i;
                File file = new File(url);
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                //上传图片
                mPresenter.uploadFile(body, this);
                // Returning here means only one upload is ever in flight; the rest wait for
                // uploadSuccess.
                return;
            }
        }
        //上传举报信息
        mPresenter.reportMember(this, mMemberId, "其他", mType, mTopicId, new Gson().toJson(mImage), mReport);
    }


    /**
     * 显示点击图片的dialog
     */
    private void showPhotoDialog(int position) {
        // The dialog is built once and reused; later calls only refresh the pager data, current
        // page and counter.
        final List<String> data = mPhotoAdapter.getData();

        if (mPhotoDialog == null) {
            mPhotoDialog = new Dialog(this, R.style.Dialog_Fullscreen);
            View view = getLayoutInflater().inflate(R.layout.activity_big_pic, null);
            // Delete removes the page being shown from mPhotos, refreshes both the grid and the
            // pager, and restores the add tile if the count dropped below nine. The dialog closes
            // when no photos remain.
            View.OnClickListener listener = v -> {
                mPhotos.remove(mViewpager.getCurrentItem());
                mPhotoAdapter.setNewData(mPhotos);
                mBigPicAdapter.setData(mPhotoAdapter.getData());
                //更新下面的文字显示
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
            view.findViewById(R.id.iv_delete).setOnClickListener(listener);
            mViewpager = view.findViewById(R.id.viewpager);
            mTvPosition = view.findViewById(R.id.tv_position);
            // The pager adapter starts from the grid adapter's list, cast to ArrayList.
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
            //设置viewpager显示的位置
            mViewpager.setCurrentItem(position < 0 ? 0 : position);
            mPhotoDialog.setContentView(view);
            mPhotoDialog.show();
        } else {
            mBigPicAdapter.setData(mPhotoAdapter.getData());
            mViewpager.setCurrentItem(position < 0 ? 0 : position);
            mTvPosition.setText((position + 1) + "/" + data.size());
            mPhotoDialog.show();
        }
    }

    /**
     * 选择图片
     */
    private void showIconDialog() {
        // The bottom sheet is built once; title and error views are hidden because the layout is
        // shared with another picker.
        if (mIconDialog == null) {
            mIconDialog = new BottomSheetDialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_user_icon, null);
            view.findViewById(R.id.tv_title).setVisibility(View.GONE);
            view.findViewById(R.id.iv_error).setVisibility(View.GONE);
            View.OnClickListener onClickListener = v -> {
                TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
                // Image orientation is corrected before the picture is returned, for both gallery
                // and camera.
                builder.setCorrectImage(true);
                getTakePhoto().setTakePhotoOptions(builder.create());
                switch (v.getId()) {
                    case R.id.tv_open:
                        // 调用相册接口
                        if (mPhotos != null) {
                            // Asks only for the remaining slots, e.g. 4 chosen photos allow
                            // picking 5 more.
                            takePhoto.onPickMultiple(9 - mPhotos.size());
                        } else {
                            takePhoto.onPickMultiple(9);
                        }
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_take:
                        // 调用拍照接口
                        //1.创建路径
                        File fl = new File(Environment.getExternalStorageDirectory(), "/mmy/" + System.currentTimeMillis() + ".jpg");
                        //2.判断被保存图片的父目录文件夹,是否存在,不存在的话,创建文件夹
                        if (!fl.getParentFile().exists()) {
                            fl.getParentFile().mkdirs();
                        }
                        //3.创建uri
                        Uri imgUri = Uri.fromFile(fl);
                        takePhoto.onPickFromCapture(imgUri);
                        mIconDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        mIconDialog.dismiss();
                        break;
                    default:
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


    private TakePhoto takePhoto;
    private InvokeParam invokeParam;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its pending state before the base activity's setup runs.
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
        // Forwarding the result lets TakePhoto finish the pick or capture and call takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the invokeParam saved by invoke while permission was pending, so the interrupted
        // pick or capture can resume once the user answers.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        ArrayList<TImage> images = result.getImages();
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        for (TImage image : images) {
            // Uses the compressed file when one was made, otherwise the original file.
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
        // Called through the TakePhoto proxy before each operation; the parameters are kept only
        // when the check is still waiting for the user.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler, so every TakePhoto call goes
     * through invoke for a permission check. Code that reads takePhoto directly needs this method
     * to have run first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * Launches the report screen for a result; rquest is the request code the caller gets back
     * with OTHER_REPORT_RESULT.
     */
    public static void startActivity(Activity context, int rquest, int userId, int shopId, int type) {
        Intent intent = new Intent(context, ReportOtherActivity.class);
        intent.putExtra("/auth/getAuthInfoByMemberId", userId);
        intent.putExtra("shop_id", shopId);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, rquest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
