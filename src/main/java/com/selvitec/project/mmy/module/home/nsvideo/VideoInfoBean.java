/*
 * Pairs a video file's path with its length; both are read only through getters, and duration
 * stays 0 when not filled.
 */
package com.selvitec.project.mmy.module.home.nsvideo;

/**
 * A video file on the device, as TrimVideoUtil lists them for the picker.
 */
public class VideoInfoBean {

    private String videoPath;
    /**
     * Milliseconds.
     */
    private long duration;

    public String getVideoPath() {
        return videoPath;
    }

    public long getDuration() {
        return duration;
    }
}
