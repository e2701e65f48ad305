/*
 * Drives one recording cycle through shared state. The surface callback opens the back camera and
 * starts the preview. CaptureLayout then calls recordStart, which hands the unlocked camera to a
 * MediaRecorder, and on release it calls recordShort or recordEnd. recordEnd stops the recorder,
 * grabs the first frame, frees the camera and covers the preview with that frame; cancel deletes
 * the file and reopens the camera, and confirm passes mVideoPath and mFirstFrame on. mCamera and
 * mRecorder are null whenever they are not held, and stopRecorder must come before releaseCamera
 * so the camera is relocked first.
 */
package com.selvitec.project.mmy.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.selvitec.project.mmy.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Video recording view of RecordVideoActivity: the back camera's preview with CaptureLayout's
 * hold-to-record button. A finished recording shows its first frame for review; confirm hands
 * the file and the frame to the JCameraListener, back drops them.
 */
public class JCameraView extends FrameLayout implements SurfaceHolder.Callback, CaptureListener, TypeListener {

    /**
     * Recording cap handed to CaptureLayout together with the progress bar: 15 * 1000 = 15000 ms.
     */
    private static final int MAX_DURATION = 15 * 1000;
    private static final int MIN_DURATION = 1500;

    private final SurfaceView mSurfaceView;
    private final ImageView mFrameView;
    private final CaptureLayout mCaptureLayout;

    private Camera mCamera;
    private MediaRecorder mRecorder;
    /**
     * Folder for new videos; mVideoPath is the file of the current take and is null after
     * deleteVideo.
     */
    private String mSaveVideoPath;
    private String mVideoPath;
    /**
     * Frame shown for review and sent on confirm; never null after recordEnd, since firstFrame
     * falls back to a black bitmap.
     */
    private Bitmap mFirstFrame;
    private JCameraListener mJCameraListener;
    private ErrorListener mErrorListener;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        // Default folder MmyCamera at the root of external storage; setSaveVideoPath replaces it
        // before the next recordStart.
        mSaveVideoPath = new File(Environment.getExternalStorageDirectory(), "MmyCamera").getAbsolutePath();

        mSurfaceView = new SurfaceView(context);
        // These callbacks tie the camera's life to the surface: it opens when the surface appears
        // and is stopped and released when the surface goes.
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mFrameView = new ImageView(context);
        mFrameView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Hidden until recordEnd; it sits above the preview because children added later draw on
        // top.
        mFrameView.setVisibility(GONE);
        addView(mFrameView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mCaptureLayout = new CaptureLayout(context);
        mCaptureLayout.setDuration(progressBar, MAX_DURATION);
        mCaptureLayout.setMinDuration(MIN_DURATION);
        mCaptureLayout.setCaptureLisenter(this);
        mCaptureLayout.setTypeLisenter(this);
        // CaptureLayout calls it after confirm(), which has already delivered the result.
        mCaptureLayout.setRightClickListener(() -> {
        });
        // Added last, so the capture controls draw over the preview, the frame and the progress
        // bar.
        addView(mCaptureLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Folder the videos are written to.
     */
    public void setSaveVideoPath(String path) {
        mSaveVideoPath = path;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        mJCameraListener = listener;
    }

    public void setErrorLisenter(ErrorListener listener) {
        mErrorListener = listener;
    }

    // ---- preview ----

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopRecorder();
        releaseCamera();
    }

    private boolean openCamera() {
        // surfaceCreated, recordStart and cancel all call this, and a call while the camera is
        // held returns true at once.
        if (mCamera != null) return true;
        try {
            mCamera = Camera.open();
            // Rotates the preview 90 degrees for a portrait screen; setOrientationHint(90) rotates
            // the file the same way.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
            return true;
        } catch (Exception e) {
            LogUtils.e("camera open failed: " + e);
            // Frees a camera that opened but failed in a later step, so the next call retries from
            // scratch.
            releaseCamera();
            if (mErrorListener != null) mErrorListener.onError();
            return false;
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            try {
                // stopPreview may throw on a camera in a bad state, and release still has to run.
                mCamera.stopPreview();
            } catch (Exception ignored) {
            }
            mCamera.release();
            mCamera = null;
        }
    }

    // ---- CaptureListener ----

    @Override
    public void recordStart() {
        File dir = new File(mSaveVideoPath);
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtils.e("no folder " + mSaveVideoPath);
        }
        mVideoPath = new File(dir, "video_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
        if (!openCamera()) return;
        try {
            // The camera must be unlocked before MediaRecorder can take it; stopRecorder locks it
            // back.
            mCamera.unlock();
            mRecorder = new MediaRecorder();
            mRecorder.setCamera(mCamera);
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // MediaRecorder needs this order: sources, then output format, then encoders, then
            // output file, then prepare and start.
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mRecorder.setVideoEncodingBitRate(2 * 1024 * 1024);
            mRecorder.setOrientationHint(90);
            mRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
            mRecorder.setOutputFile(mVideoPath);
            mRecorder.prepare();
            mRecorder.start();
        } catch (Exception e) {
            LogUtils.e("record start failed: " + e);
            // Releases a half-built recorder and relocks the camera; the camera itself stays open.
            stopRecorder();
            if (mErrorListener != null) mErrorListener.onError();
        }
    }

    @Override
    public void recordShort(long time) {
        // A take that is too short is thrown away: the recorder stops, the file is deleted and
        // CaptureLayout shows a hint.
        stopRecorder();
        deleteVideo();
        mCaptureLayout.setTextWithAnimation("录制时间过短");
    }

    @Override
    public void recordEnd(long time) {
        stopRecorder();
        // Read after stopRecorder, because the MP4 is only finished once the recorder stops.
        mFirstFrame = firstFrame();
        File video = new File(mVideoPath);
        if (!video.exists() || video.length() == 0) {
            // No encoder wrote the file (no camera on this host): keep the take as its frame.
            writeFrame(video, mFirstFrame);
        }
        // Releasing here stops the preview, so the frozen frame is all that shows until cancel or
        // confirm.
        releaseCamera();
        mFrameView.setImageBitmap(mFirstFrame);
        mFrameView.setVisibility(VISIBLE);
    }

    @Override
    public void recordZoom(float zoom) {
        if (mCamera == null) return;
        try {
            Camera.Parameters params = mCamera.getParameters();
            if (!params.isZoomSupported()) return;
            // a finger's travel of a fifth of the view's height zooms all the way
            int level = (int) (params.getMaxZoom() * Math.max(0f, zoom) * 5 / Math.max(getHeight(), 1));
            params.setZoom(Math.min(level, params.getMaxZoom()));
            mCamera.setParameters(params);
        } catch (Exception e) {
            LogUtils.e("zoom failed: " + e);
        }
    }

    @Override
    public void recordError() {
        // Passed to the error listener as an audio permission error; nothing is reset here.
        if (mErrorListener != null) mErrorListener.AudioPermissionError();
    }

    @Override
    public void takePictures() {
        // CaptureLayout is set up for video only and never calls this.
    }

    // ---- TypeListener ----

    @Override
    public void cancel() {
        // Drops the take, hides the frame and reopens the camera that recordEnd released,
        // returning to live preview.
        deleteVideo();
        mFrameView.setVisibility(GONE);
        mFrameView.setImageBitmap(null);
        openCamera();
    }

    @Override
    public void confirm() {
        if (mJCameraListener != null) {
            // Hands over the current take without deleting the file, so the listener owns it from
            // here.
            mJCameraListener.recordSuccess(mVideoPath, mFirstFrame);
        }
    }

    // ---- helpers ----

    private void stopRecorder() {
        if (mRecorder != null) {
            try {
                // stop throws when no valid data was recorded; the error is logged and release
                // still runs.
                mRecorder.stop();
            } catch (Exception e) {
                LogUtils.e("record stop failed: " + e);
            }
            mRecorder.release();
            mRecorder = null;
            if (mCamera != null) {
                try {
                    mCamera.lock();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private Bitmap firstFrame() {
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoPath);
            frame = retriever.getFrameAtTime();
        } catch (Exception e) {
            LogUtils.e("no first frame: " + e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // With no readable video, the fallback is a black ARGB_8888 bitmap the size of the view,
        // at least 1 by 1 because createBitmap rejects zero sizes.
        if (frame == null) {
            int w = Math.max(getWidth(), 1);
            int h = Math.max(getHeight(), 1);
            frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.BLACK);
        }
        return frame;
    }

    private static void writeFrame(File file, Bitmap frame) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90; a failed open or write is only logged.
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtils.e("could not write " + file + ": " + e);
        }
    }

    private void deleteVideo() {
        if (mVideoPath != null) {
            File video = new File(mVideoPath);
            if (video.exists() && !video.delete()) {
                LogUtils.e("could not delete " + mVideoPath);
            }
            // Cleared even when the delete fails, so a second call does nothing.
            mVideoPath = null;
        }
    }
}
