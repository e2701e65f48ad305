/*
 * Reads the device's Android release string from the platform Build constants on each call.
 */
package com.selvitec.project.mmy.utils;

import android.os.Build;

public class SystemUtil {

    /**
     * 获取手机Android 版本(如：4.0)
     */
    public static String getSystemVersion(){
        return Build.VERSION.RELEASE;
    }
}
