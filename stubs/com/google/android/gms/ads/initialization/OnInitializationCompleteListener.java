// Stand-in for Google AdMob's OnInitializationCompleteListener (play-services-ads is not served
// here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
