// Stand-in for Google AdMob's LoadAdError (play-services-ads is not served here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    /** This stand-in's own: what a request gets while no ad can be had. */
    public static LoadAdError noFill() {
        return new LoadAdError("No fill: no ad server can be reached.");
    }
}
