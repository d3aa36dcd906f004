// Stand-in for Meta Audience Network's AdSize (audience-network-sdk is not served here).
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    int getHeightDp() {
        return heightDp;
    }
}
