/*
 * Maps list positions onto a wrapped adapter with ad rows mixed in. adCount works out how many ads
 * the wrapped adapter's size allows. adsBefore turns a position into -1 for an ad row, or into the
 * number of ads above it. getItem and getView subtract that number to reach the data row. All four
 * setters must run before the list queries the wrapper: adapter must not be null, and
 * noOfDataBetweenAds must be positive.
 */
package com.welletix.popularringtones.bestringtones2017.expressads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Puts ad rows among the rows of the adapter it wraps: the first at row firstAdIndex, then one
 * after every noOfDataBetweenAds data rows, at most limitOfAds, each only where that many data
 * rows come before it.
 */
public class AdmobExpressAdapterWrapper extends BaseAdapter {
    private final Context context;
    private final String adUnitId;
    private final AdSize adSize;
    private BaseAdapter adapter;
    private int limitOfAds;
    private int noOfDataBetweenAds;
    private int firstAdIndex;

    public AdmobExpressAdapterWrapper(Context context, String adUnitId, AdSize adSize) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }

    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    public void setLimitOfAds(int limitOfAds) {
        this.limitOfAds = limitOfAds;
    }

    public void setNoOfDataBetweenAds(int noOfDataBetweenAds) {
        this.noOfDataBetweenAds = noOfDataBetweenAds;
    }

    public void setFirstAdIndex(int firstAdIndex) {
        this.firstAdIndex = firstAdIndex;
    }

    private int adCount() {
        int data = adapter.getCount();
        if (data < firstAdIndex) {
            return 0;
        }
        // The k-th ad, counted from 0, needs firstAdIndex + k·noOfDataBetweenAds data rows before
        // it. E.g. with firstAdIndex 5, 10 rows between ads and a limit of 6: 31 rows give min(6,
        // 26/10 + 1) = 3 ads, while 4 rows give none.
        return Math.min(limitOfAds, (data - firstAdIndex) / noOfDataBetweenAds + 1);
    }

    // How many ad rows stand before the given row, or -1 when the row is itself an ad.
    private int adsBefore(int position) {
        if (position < firstAdIndex) {
            return 0;
        }
        int offset = position - firstAdIndex;
        // After the first ad the list repeats in blocks of one ad followed by noOfDataBetweenAds
        // data rows.
        int step = noOfDataBetweenAds + 1;
        int ads = Math.min(adCount(), offset / step + 1);
        // Capping at adCount makes rows past the last ad subtract only ads that exist. With step
        // 11, row 16 (offset 11) is an ad. Row 17 gives 2, so it maps to data row 15.
        return offset % step == 0 && offset / step < ads ? -1 : ads;
    }

    @Override
    public int getCount() {
        return adapter.getCount() + adCount();
    }

    @Override
    public Object getItem(int position) {
        int ads = adsBefore(position);
        return ads < 0 ? null : adapter.getItem(position - ads);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, not the wrapped adapter's ids.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types make the ListView recycle ad views only into ad rows and data views only into
        // data rows, which the convertView reuse in getView depends on.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return adsBefore(position) < 0 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int ads = adsBefore(position);
        if (ads >= 0) {
            // The wrapped adapter builds the data row at its own index, shifted past the ads above
            // it.
            return adapter.getView(position - ads, convertView, parent);
        }
        // A recycled ad view is returned as it is, keeping the ad it already loaded. Only a newly
        // made view sends a request.
        if (convertView == null) {
            NativeExpressAdView adView = new NativeExpressAdView(context);
            adView.setAdUnitId(adUnitId);
            adView.setAdSize(adSize);
            adView.loadAd(new AdRequest.Builder().build());
            convertView = adView;
        }
        return convertView;
    }
}
