// Stand-in for the Facebook Audience Network SDK (not rebuilt here): a plain bar in place of a
// banner, shown once loaded with a placement id.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
    }

    public void loadAd() {
        if (placementId != null && !placementId.isEmpty()) {
            setBackgroundColor(Color.LTGRAY);
        }
    }
}
