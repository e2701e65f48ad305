/*
 * Turns a bitmap into a timestamp-named JPEG under external storage and reports its path, with ""
 * standing for every failure.
 */
package com.selvitec.project.mmy.camera;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures of the camera and video screens to external storage.
 */
public class FileUtil {

    /**
     * Writes bitmap as a JPEG into the folder dir of external storage; returns its path, or ""
     * when it could not be written.
     */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File folder = new File(Environment.getExternalStorageDirectory(), dir);
        // mkdirs runs only when the folder is missing; a failed create returns "" before any file
        // is opened.
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        // The name comes from the current millisecond, so two saves within the same millisecond
        // share a file and the second overwrites the first.
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        try (BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
