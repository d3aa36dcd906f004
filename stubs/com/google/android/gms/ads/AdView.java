// Stand-in for Google AdMob's banner view (play-services-ads is not served here, and no ad server
// can be reached): a request reports that it failed to load, unless a test made requests fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        MobileAds.answer(() -> {
            if (!destroyed && adListener != null) adListener.onAdLoaded();
        }, () -> {
            if (!destroyed && adListener != null) adListener.onAdFailedToLoad(LoadAdError.noFill());
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
