/*
 * Stand-in for the Facebook Audience Network SDK: no ad network can be reached here.
 * Carries the reason that InterstitialAd.loadAd reports through onError.
 */
package com.facebook.ads;

/**
 * Unlike the SDK's AdError, this has no error code and no getters.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
