/*
 * Queries MediaStore for every external video's path and duration, newest added first, turns each
 * row into a VideoInfoBean and passes the list to the callback. The query runs on the calling
 * thread, and the callback fires before the method returns.
 */
package com.selvitec.project.mmy.utils;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvitec.project.mmy.module.home.nsvideo.VideoInfoBean;

import java.util.ArrayList;
import java.util.List;

import iknow.android.utils.callback.SimpleCallback;

/**
 * Lists the videos on the device for the video picker.
 */
public class TrimVideoUtil {

    /**
     * Hands a List of VideoInfoBean (newest first) to callback.success.
     */
    public static void loadVideoFiles(Activity activity, SimpleCallback callback) {
        List<VideoInfoBean> videos = new ArrayList<>();
        Gson gson = new Gson();
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        // Try-with-resources closes the cursor even if a row fails; a null cursor is skipped by
        // the try and leaves the list empty.
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // VideoInfoBean has getters only, so it is filled the way Gson fills beans.
                    JsonObject item = new JsonObject();
                    // Column indexes 0 and 1 follow the order of the projection array.
                    item.addProperty("videoPath", cursor.getString(0));
                    item.addProperty("duration", cursor.getLong(1));
                    videos.add(gson.fromJson(item, VideoInfoBean.class));
                }
            }
        }
        callback.success(videos);
    }
}
