// Stand-in for the Google Mobile Ads SDK (not rebuilt here): a plain bar in place of a banner,
// shown once loaded with an ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    private String adUnitId;
    private int widthPx;
    private int heightPx;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        float density = getResources().getDisplayMetrics().density;
        widthPx = (int) (adSize.width * density);
        heightPx = (int) (adSize.height * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(widthPx, widthMeasureSpec), resolveSize(heightPx, heightMeasureSpec));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId != null && !adUnitId.isEmpty()) {
            setBackgroundColor(Color.LTGRAY);
        }
    }
}
