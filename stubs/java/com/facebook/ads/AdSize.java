// Stand-in for the Facebook Audience Network SDK (not rebuilt here): only what the app calls.
package com.facebook.ads;

/**
 * Height of a banner, in dp.
 */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
