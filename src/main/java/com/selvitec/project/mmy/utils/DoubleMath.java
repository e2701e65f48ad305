/*
 * BigDecimal.valueOf uses each double's shortest decimal text, so 0.3 - 0.1 gives 0.2 instead of
 * 0.19999999999999998.
 */
package com.selvitec.project.mmy.utils;

import java.math.BigDecimal;

/**
 * Money arithmetic without binary floating-point noise.
 */
public class DoubleMath {

    public static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }
}
