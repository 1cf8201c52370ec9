/*
 * Stand-in for the Facebook Audience Network SDK: no ad network can be reached here.
 * Only the members that Dual_Frames_Activity uses are present.
 */
package com.facebook.ads;

/**
 * This declares nothing, while the SDK's Ad declares loadAd and destroy.
 */
public interface Ad {
}
