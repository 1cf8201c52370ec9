/*
 * Passes one captured bitmap between screens through a static field.
 */
package com.lanvalor.lovedualphotoframe;

import android.graphics.Bitmap;

/**
 * Hands the captured frame from Dual_Frames_Activity to Share.
 */
public class ImageHolder {

    public static Bitmap bitmap;
}
