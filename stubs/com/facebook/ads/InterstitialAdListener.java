/*
 * Stand-in for the Facebook Audience Network SDK: no ad network can be reached here.
 * The six callbacks that Dual_Frames_Activity overrides.
 */
package com.facebook.ads;

public interface InterstitialAdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    /**
     * The SDK inherits these four from AdListener.
     */
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
