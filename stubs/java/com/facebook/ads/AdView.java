// Stand-in for the Facebook Audience Network SDK (not rebuilt here): a plain bar in place of a
// banner, shown once loaded with a placement id.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    private final String placementId;
    private final int heightPx;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        heightPx = (int) (adSize.height * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(heightPx, heightMeasureSpec));
    }

    public void loadAd() {
        if (placementId != null && !placementId.isEmpty()) {
            setBackgroundColor(Color.LTGRAY);
        }
    }
}
