/*
 * Builds 4x5 colour matrices and sets them as an ImageView's colour filter through one helper,
 * applyMatrix. Three builders cover most effects: a saturation change, a per-channel scale plus a
 * constant, and greying followed by a channel tint. The remaining effects pass a raw matrix.
 * setColorFilter replaces the filter already there, so effects never stack, and applyOriginal
 * removes it.
 */
package com.lanvalor.lovedualphotoframe;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour effects set as an ImageView's colour filter, so they work on whatever the view shows.
 * Each effect replaces the one before it.
 */
public class ImageEffects {

    private static void applyMatrix(ImageView view, ColorMatrix matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /**
     * Rows are the red, green, blue and alpha outputs. Each row weights the input red, green, blue
     * and alpha, then adds its fifth value in 0 to 255 units, and the results are clamped to that
     * range.
     */
    private static void applyMatrix(ImageView view, float[] values) {
        applyMatrix(view, new ColorMatrix(values));
    }

    private static void applySaturation(ImageView view, float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 gives grey, 1 leaves colours as they are, and values above 1 push them
        // further from grey.
        matrix.setSaturation(saturation);
        applyMatrix(view, matrix);
    }

    /** Scales each channel, then adds offset to it. */
    private static void applyScale(ImageView view, float red, float green, float blue, float offset) {
        // The alpha row copies alpha through, so transparent areas stay transparent.
        applyMatrix(view, new float[]{
                red, 0, 0, 0, offset,
                0, green, 0, 0, offset,
                0, 0, blue, 0, offset,
                0, 0, 0, 1, 0});
    }

    /** Grey, then tinted by the given channel weights. */
    private static void applyTint(ImageView view, float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(red, green, blue, 1);
        // postConcat runs the tint after the greying, so a grey level g becomes g times each
        // weight: with the sepia weights, a grey of 200 turns into 200, 170, 120.
        matrix.postConcat(tint);
        applyMatrix(view, matrix);
    }

    public static void applyOriginal(ImageView view) {
        view.clearColorFilter();
    }

    /** Grey */
    public static void applyEffect1(ImageView view) {
        applySaturation(view, 0);
    }

    /** Sepia */
    public static void applyEffect2(ImageView view) {
        applyTint(view, 1f, 0.85f, 0.6f);
    }

    /** Negative */
    public static void applyEffect3(ImageView view) {
        // Each channel becomes 255 minus itself, so 30 turns into 225, while alpha is left alone.
        applyMatrix(view, new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
    }

    /** Warm */
    public static void applyEffect4(ImageView view) {
        // A channel of 100 becomes 120 in red and 80 in blue; values past 255 clamp.
        applyScale(view, 1.2f, 1f, 0.8f, 0);
    }

    /** Cool */
    public static void applyEffect5(ImageView view) {
        applyScale(view, 0.8f, 1f, 1.2f, 0);
    }

    /** Red tint */
    public static void applyEffect6(ImageView view) {
        applyTint(view, 1f, 0.3f, 0.3f);
    }

    /** Green tint */
    public static void applyEffect7(ImageView view) {
        applyTint(view, 0.3f, 1f, 0.3f);
    }

    /** Blue tint */
    public static void applyEffect8(ImageView view) {
        applyTint(view, 0.3f, 0.3f, 1f);
    }

    /** Brighter */
    public static void applyEffect9(ImageView view) {
        // Adds 60 to every channel, so 200 becomes 260 and is clamped to 255.
        applyScale(view, 1f, 1f, 1f, 60);
    }

    /** Darker */
    public static void applyEffect10(ImageView view) {
        applyScale(view, 0.6f, 0.6f, 0.6f, 0);
    }

    /** More contrast */
    public static void applyEffect11(ImageView view) {
        // 1.5c - 64 keeps mid grey almost fixed (128 stays 128), while 200 becomes 236 and 30
        // clamps to 0.
        applyScale(view, 1.5f, 1.5f, 1.5f, -64);
    }

    /** Less contrast */
    public static void applyEffect12(ImageView view) {
        // 0.6c + 51 squeezes 0 to 255 into 51 to 204 around the same mid grey.
        applyScale(view, 0.6f, 0.6f, 0.6f, 51);
    }

    /** More saturation */
    public static void applyEffect13(ImageView view) {
        applySaturation(view, 2f);
    }

    /** Less saturation */
    public static void applyEffect14(ImageView view) {
        applySaturation(view, 0.4f);
    }

    /** Yellow tint */
    public static void applyEffect15(ImageView view) {
        applyTint(view, 1f, 1f, 0.3f);
    }

    /** Purple tint */
    public static void applyEffect16(ImageView view) {
        applyTint(view, 0.8f, 0.3f, 1f);
    }

    /** Cyan tint */
    public static void applyEffect17(ImageView view) {
        applyTint(view, 0.3f, 1f, 1f);
    }

    /** Pink tint */
    public static void applyEffect18(ImageView view) {
        applyTint(view, 1f, 0.5f, 0.8f);
    }

    /** Red and blue swapped */
    public static void applyEffect19(ImageView view) {
        // The red output row reads input blue and the blue row reads input red; green stays as it
        // is.
        applyMatrix(view, new float[]{
                0, 0, 1, 0, 0,
                0, 1, 0, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Channels turned round: red from green, green from blue, blue from red */
    public static void applyEffect20(ImageView view) {
        applyMatrix(view, new float[]{
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0});
    }

    /** Faded, a washed-out light look */
    public static void applyEffect21(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.5f);
        // After the saturation is halved, each channel becomes 0.7c + 70, so black lifts to 70 and
        // white settles near 248.
        matrix.postConcat(new ColorMatrix(new float[]{
                0.7f, 0, 0, 0, 70,
                0, 0.7f, 0, 0, 70,
                0, 0, 0.7f, 0, 70,
                0, 0, 0, 1, 0}));
        applyMatrix(view, matrix);
    }

    /** Black and white: white where red + green + blue is over half of its range, else black */
    public static void applyEffect22(ImageView view) {
        // Each output is 255 times (r + g + b - 383), so a sum of 384 or more clamps to 255 and a
        // sum of 383 or less clamps to 0. Grey 128, 128, 128 sums to 384 and turns white, while
        // 127, 128, 128 turns black. All three outputs are equal, so the result is only black or
        // white.
        float offset = -255f * 383;
        applyMatrix(view, new float[]{
                255, 255, 255, 0, offset,
                255, 255, 255, 0, offset,
                255, 255, 255, 0, offset,
                0, 0, 0, 1, 0});
    }
}
