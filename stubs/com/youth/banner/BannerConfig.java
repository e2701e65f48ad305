// Stand-in for Banner 1.4.x BannerConfig: the style and gravity values the app passes (it also
// passes them as the raw ints 0 and 6).
package com.youth.banner;

public class BannerConfig {
    /** Banner style without an indicator. */
    public static final int NOT_INDICATOR = 0;
    /** Indicator gravity: centred. */
    public static final int CENTER = 6;
}
