package com.solmera.hotstar43.Utils;

import android.content.Context;

/**
 * Native ads helper of a screen. The screens only create it.
 */
public class CustomNativeAds {

    Context context;

    public CustomNativeAds(Context context) {
        this.context = context;
    }
}
