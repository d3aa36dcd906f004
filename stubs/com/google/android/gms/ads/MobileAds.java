// Stand-in for Google AdMob (play-services-ads is not served here, and no ad server can be
// reached): initialisation, and the switch that says whether a request fills. No request fills
// unless a test's own call sets it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static boolean fill = false;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    /** For tests only: whether the ad requests that follow fill. */
    public static void setFillForTest(boolean fillRequests) {
        fill = fillRequests;
    }

    /** This stand-in's own: answers an ad request later on the main thread, as a server would. */
    public static void answer(Runnable onFill, Runnable onNoFill) {
        new Handler(Looper.getMainLooper()).post(fill ? onFill : onNoFill);
    }
}
