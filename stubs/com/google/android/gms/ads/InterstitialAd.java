// Stand-in for the ad network's interstitial: shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void show() {
    }
}
