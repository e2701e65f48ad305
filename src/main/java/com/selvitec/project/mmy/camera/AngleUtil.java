/*
 * Maps two float readings to 0, 90, 180 or 270 degrees: the larger-magnitude axis is tested
 * against plus or minus 4 for x, or 7 for y, and anything weaker returns 0.
 */
package com.selvitec.project.mmy.camera;

public class AngleUtil {

    public static int getSensorAngle(float x, float y) {

        int angle = 0;

        if (Math.abs(x) > Math.abs(y)) {//横屏
            if (x > 4) {
                angle = 270;
            } else if (x < -4) {
                angle = 90;
            }
        } else {//竖屏
            if (y > 7) {
                angle = 0;
            } else if (y < -7) {
                angle = 180;
            }
        }

        return angle;
    }
}
