/*
 * Sets JCameraView's save folder and its two listeners in init, and every terminal callback ends
 * in setResult and finish. A camera error returns at once with no extras. A missing audio
 * permission only shows a toast and leaves recording possible. A photo is saved and its path
 * returned, and a video opens the publish screen while also returning its path.
 */
package com.selvitec.project.mmy.module.home.square;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import butterknife.BindView;

import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.camera.ErrorListener;
import com.selvitec.project.mmy.camera.FileUtil;
import com.selvitec.project.mmy.camera.JCameraListener;
import com.selvitec.project.mmy.camera.JCameraView;

import java.io.File;

/**
 * Records a video for a dynamic with JCameraView; a confirmed recording goes on to
 * PublishDynamicVideoActivity with its first frame as cover. The caller gets 101 (picture),
 * 102 (video, "path") or 103 (camera failed).
 */
public class RecordVideoActivity extends BaseActivity {

    @BindView(R.id.jcameraview)
    JCameraView jCameraView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_video;
    }

    @Override
    protected void init() {
        // Recordings go to MmyCamera under the external storage root, the same folder name passed
        // to FileUtil.saveBitmap for stills and first frames.
        jCameraView.setSaveVideoPath(new File(Environment.getExternalStorageDirectory(), "MmyCamera").getAbsolutePath());
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                setResult(103, new Intent());
                finish();
            }

            @Override
            public void AudioPermissionError() {
                // There is no finish here, so the user stays on the camera screen after the toast.
                getShortToastByString("请到设置-权限管理中开启录音权限");
            }
        });
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                Intent intent = new Intent();
                intent.putExtra("path", FileUtil.saveBitmap("MmyCamera", bitmap));
                setResult(101, intent);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // Started before finish, so the publish screen opens as this one closes. The
                // caller still receives 102 with the same url.
                Intent publish = new Intent(RecordVideoActivity.this, PublishDynamicVideoActivity.class);
                publish.putExtra("video_path", url);
                publish.putExtra("video_bitmap_path", FileUtil.saveBitmap("MmyCamera", firstFrame));
                startActivity(publish);
                Intent intent = new Intent();
                intent.putExtra("path", url);
                setResult(102, intent);
                finish();
            }
        });
    }
}
