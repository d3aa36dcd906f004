/*
 * Wraps one interstitial ad from the Google Mobile Ads SDK. initAd starts the SDK, and loadAd
 * requests an ad and keeps it in mInterstitialAd. showAd shows the held ad, or sets mLoadAndShow
 * and loads so that the load callback shows the ad when it arrives. mInterstitialAd doubles as the
 * loaded flag read by getLoaded, and it is cleared when the ad is dismissed, fails to show or
 * fails to load, so the next loadAd fetches a new one. Each outcome fires its own afterAd callback
 * first and afterAdAll second.
 */
package com.dorvivel.rockpaperscissors;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.Executor;

public class Advertise {
    public static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    public static final int TIMER_T = 1000;

    public Activity mActivity;
    public Context mContext;
    public Executor mMainExecutor;
    /**
     * Set by showAd when no ad is held; onAdLoaded reads it and clears it before showing, and a
     * failed load clears it as well.
     */
    public boolean mLoadAndShow;
    public InterstitialAd mInterstitialAd;
    /**
     * Any of these may stay null, since every call site checks before invoking. afterAdAll fires
     * after the specific callback for a dismiss, a failed show or a failed load, but not when the
     * ad merely appears.
     */
    public afterAd afterAdAll, afterAdDismiss, afterAdFailedToShow, afterAdFailedToLoad;

    public Advertise(Activity activity, Context context, Executor mainExecutor) {
        mActivity = activity;
        mContext = context;
        mMainExecutor = mainExecutor;
        mLoadAndShow = false;
    }

    public void setAfterAdAll(Advertise.afterAd afterAdAll) {this.afterAdAll = afterAdAll;}
    public void setAfterAdDismiss(Advertise.afterAd afterAdDismiss) {this.afterAdDismiss = afterAdDismiss;}
    public void setAfterAdFailedToShow(Advertise.afterAd afterAdFailedToShow) {this.afterAdFailedToShow = afterAdFailedToShow;}
    public void setAfterAdFailedToLoad(Advertise.afterAd afterAdFailedToLoad) {this.afterAdFailedToLoad = afterAdFailedToLoad;}


    public void initAd() {
        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {}
        });
    }

    public void loadAd(){
        if (mInterstitialAd != null) return; // 광고가 불려와 졌습니다.


        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mContext, AD_UNIT_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {// call when ad is loaded
                mInterstitialAd = interstitialAd; // save the ad
                // The content callback is attached as soon as the ad arrives and before any show
                // call, so dismiss and show-failure outcomes always reach it.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() { //called when fullscreen content is dismissed
                        // Clearing the held ad makes getLoaded false, so the next loadAd or showAd
                        // requests a new ad instead of reusing this one.
                        mInterstitialAd = null;
                        if (afterAdDismiss != null) afterAdDismiss.psAfterAd();
                        if (afterAdAll != null) afterAdAll.psAfterAd();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {// called when fullscreen content failed to show
                        mInterstitialAd = null;
                        if (afterAdFailedToShow != null) afterAdFailedToShow.psAfterAd();
                        if (afterAdAll != null) afterAdAll.psAfterAd();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {// called when ad is shown
                    }
                });


                // Example: showAd with nothing held sets the flag to true and calls loadAd, and
                // the ad is shown here when it arrives. A plain preload through loadAd leaves the
                // flag false and only stores the ad.
                if (mLoadAndShow) {
                    mLoadAndShow = false;
                    mInterstitialAd.show(mActivity);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) { // call when an ad request failed
                // Nothing stays held after a failed request, so getLoaded stays false and the next
                // loadAd retries. A show request ends with the failed load, so a later preload does
                // not show.
                mInterstitialAd = null;
                mLoadAndShow = false;
                if (afterAdFailedToLoad != null) afterAdFailedToLoad.psAfterAd();
                if (afterAdAll != null) afterAdAll.psAfterAd();
            }
        });
    }

    /**
     * Shows at once when an ad is held; otherwise it defers the show to onAdLoaded of the request
     * it starts.
     */
    public void showAd(){
        if (mInterstitialAd != null){
            mInterstitialAd.show(mActivity);
        }else {
            mLoadAndShow = true;
            loadAd();
        }
    }
    public boolean getLoaded(){ return (mInterstitialAd != null);    }




    //to get calling from after ad is done
    public interface afterAd {
        /**
         * Takes no arguments, so a listener can tell which outcome fired only through the setter
         * it was registered with.
         */
        void psAfterAd();
    }
}
