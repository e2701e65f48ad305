/*
 * Lets the user pick one local video from a four-column grid and pass it to the publishing screen.
 * Setup builds the grid before asking for storage read permission, because the load callback fills
 * that grid's adapter. A tap stores the chosen record, and the commit button sends its path and a
 * saved thumbnail to PublishDynamicVideoActivity, then closes this screen.
 */
package com.selvitec.project.mmy.module.home.square;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selvitec.project.mmy.R;
import com.selvitec.project.mmy.base.BaseActivity;
import com.selvitec.project.mmy.camera.FileUtil;
import com.selvitec.project.mmy.module.home.nsvideo.VideoInfoBean;
import com.selvitec.project.mmy.utils.TrimVideoUtil;
import com.selvitec.project.mmy.wight.SpacesItemDecoration;
import com.tbruyelle.rxpermissions2.RxPermissions;

import iknow.android.utils.callback.SimpleCallback;

import java.util.List;

public class VideoSelectActivity extends BaseActivity {

    @BindView(R.id.rl_video)
    RecyclerView mRlVideo;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_subtitle)
    AppCompatTextView mToolbarSubtitle;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, VideoSelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_select;
    }

    @Override
    protected void init() {
        initSetToolBar(mToolbar);
        initRecycler();
        initData();
    }

    private void initData() {

        RxPermissions rxPermissions = new RxPermissions(this);
        // If the permission is denied, nothing loads, the grid stays empty, and a toast asks the
        // user to enable the permission.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        showProgress();
                        TrimVideoUtil.loadVideoFiles(this, new SimpleCallback() {
                            @Override
                            public void success(Object obj) {
                                // The result is cast unchecked to a VideoInfoBean list and
                                // replaces the adapter's data; the progress indicator is hidden
                                // only on this success path.
                                mAdapter.setNewData((List<VideoInfoBean>) obj);
                                hideProgess();
                            }
                        });
                    } else {
                        getShortToastByString("请前往权限中心开启读取文件权限。");
                    }
                });

    }

    private VideoSelectAdapter mAdapter;

    private void initRecycler() {
        mAdapter = new VideoSelectAdapter(R.layout.video_select_gridview_item);

        mRlVideo.setLayoutManager(new GridLayoutManager(this, 4));
        mRlVideo.addItemDecoration(new SpacesItemDecoration(5));
        mRlVideo.setAnimation(null);
        mRlVideo.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection is kept until commit, and a later tap replaces it.
                mVideoInfoBean = (VideoInfoBean) mAdapter.getData().get(position);
                mAdapter.setOnClick(position);
            }
        });

    }

    private VideoInfoBean mVideoInfoBean;

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // With nothing selected, a commit tap does nothing.
        if (null != mVideoInfoBean) {
            Intent intent = new Intent(this, PublishDynamicVideoActivity.class);
            intent.putExtra("video_path", mVideoInfoBean.getVideoPath());
            // The video's MINI_KIND frame is scaled and center-cropped to 180 by 180, saved
            // through FileUtil under MmyCamera, and the returned path travels with the intent.
            String bitmapPath = FileUtil.saveBitmap("MmyCamera",
                    ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(mVideoInfoBean.getVideoPath(),
                            MediaStore.Video.Thumbnails.MINI_KIND), 180, 180));
            intent.putExtra("video_bitmap_path", bitmapPath);
            startActivity(intent);
            finish();
        }
    }
}
