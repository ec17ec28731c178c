// Stand-in for Google Mobile Ads' express ad view, which can't be had here: an AdView stand-in
// that keeps its ad unit id and size.
package com.google.android.gms.ads;

import android.content.Context;

public class NativeExpressAdView extends AdView {
    private String adUnitId;
    private AdSize adSize;

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }
}
