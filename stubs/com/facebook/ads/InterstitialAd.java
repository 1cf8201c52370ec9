/*
 * Stand-in for the Facebook Audience Network SDK: no ad network can be reached here, so
 * loadAd reports onError, isAdLoaded stays false and show displays nothing.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // The error is reported synchronously inside loadAd, whereas the SDK reports load
            // results later through the listener.
            listener.onError(this, new AdError("No ad network can be reached"));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
