/*
 * Collects feedback text and gallery photos. Commit starts a chain in which each upload callback
 * triggers the next upload, and the chain ends in a save reported by showNext. The TakePhoto
 * helper is created on first use. The activity's create, save-state, activity-result and
 * permission callbacks must all be forwarded to it, so that a pick comes back through takeSuccess.
 * invoke and onRequestPermissionsResult hold a pick back until its permission is granted and then
 * pass it on.
 */
package com.selvitec.project.mmy.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.base.BooleanBean;
import com.selvitec.project.mmy.tim.model.UpLoadFileBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Help and feedback: a text and up to four photos; the photos are uploaded one after another,
 * then the text and their URLs go to feebackMember.
 */
public class HelpActivity extends BaseActivity implements IHelpView, TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_tool_title)
    TextView mTvToolTitle;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.rv_photo)
    RecyclerView mRvPhoto;
    @BindView(R.id.tv_add_photo)
    TextView mTvAddPhoto;

    /**
     * Checked only before starting a pick; takeSuccess adds without checking, so the limit holds
     * because a pick starts only below four.
     */
    private static final int MAX_PHOTOS = 4;
    private HelpPresenter mPresenter;
    private HelpAdapter mAdapter;
    /**
     * Holds the server paths of the photos sent in the current submit; its size is also the index
     * of the next adapter item to upload.
     */
    private List<String> mUploaded = new ArrayList<>();
    private TakePhoto takePhoto;
    /**
     * Set only when the permission check answers WAIT, so onRequestPermissionsResult can pass the
     * pending pick back to the library.
     */
    private InvokeParam invokeParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        mTvToolTitle.setText("帮助与反馈");
        mPresenter = new HelpPresenter(this);
        // Four columns equal MAX_PHOTOS, so all photos fit in one row.
        mRvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new HelpAdapter(R.layout.item_help_photo);
        mRvPhoto.setAdapter(mAdapter);
    }

    @OnClick({R.id.tv_add_photo, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_photo:
                if (mAdapter.getData().size() >= MAX_PHOTOS) {
                    getShortToastByString("最多上传" + MAX_PHOTOS + "张图片");
                } else {
                    getTakePhoto().onPickFromGallery();
                }
                break;
            case R.id.tv_commit:
                // Only empty or blank text blocks a submit; zero photos is allowed and goes
                // straight to saving.
                if (TextUtils.isEmpty(mEdtContent.getText().toString().trim())) {
                    getShortToastByString("请输入反馈内容");
                    return;
                }
                showProgress();
                // Emptied so that a new submit after a failed upload starts again from the first
                // photo.
                mUploaded.clear();
                uploadNext();
                break;
        }
    }

    /**
     * Uploads the next photo not yet uploaded; when none is left the feedback is sent.
     */
    private void uploadNext() {
        // Example: with three photos, sizes 0, 1 and 2 upload items 0, 1 and 2, and at size 3 the
        // else branch saves.
        if (mUploaded.size() < mAdapter.getData().size()) {
            File file = new File(mAdapter.getData().get(mUploaded.size()));
            // Sends the whole file with a generic multipart type, as form field "file" under its
            // own file name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file.getAbsoluteFile());
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            mPresenter.uploadFile(body, this);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("content", mEdtContent.getText().toString().trim());
            // The paths go as one JSON array string, such as ["a","b"], or [] when no photo was
            // added.
            map.put("images", new Gson().toJson(mUploaded));
            mPresenter.saveHelp(map, this);
        }
    }

    @Override
    public void uploadSuccess(UpLoadFileBean response) {
        // A response without result ends the chain: progress is hidden, nothing is saved, and
        // mUploaded stays partly filled until the next commit clears it.
        if (response.getResult() == null) {
            hideProgess();
            getShortToastByString(response.getMessage());
            return;
        }
        // Appending before the recursion moves the index on, so the next call picks the following
        // photo.
        mUploaded.add(response.getResult().getAbsoluteFilePath());
        uploadNext();
    }

    @Override
    public void showNext(BooleanBean response) {
        // Hidden before either branch, since showNext ends the chain whether the save succeeded or
        // not.
        hideProgess();
        if (response.isResult()) {
            getShortToastByString("感谢您的反馈");
            finish();
        } else {
            getShortToastByString(response.getMessage());
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        // Prefers the compressed file when one was produced, otherwise the original path.
        String path = TextUtils.isEmpty(result.getImage().getCompressPath())
                ? result.getImage().getOriginalPath() : result.getImage().getCompressPath();
        mAdapter.addData(path);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        getShortToastByString("获取图片失败");
    }

    @Override
    public void takeCancel() {

    }

    /**
     * Called by the TakePhoto proxy before an action; a WAIT answer means permission has been
     * requested and the action is kept in invokeParam.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Wrapped by TakePhotoInvocationHandler so that each call on the helper passes through
            // invoke for the permission check first.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper gets the saved state before super.onCreate runs.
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
        // Forwarded so a gallery result reaches takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Gives the stored invokeParam back to the library together with the outcome of the
        // permission request.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
}
