/*
 * Fits a frame size into bounds, turns colors into normalized RGB floats and shifts color
 * channels. Each public method routes through dispatch by passing a key pair whose sum picks the
 * operation. The operations read and rewrite the static counter and phase fields, so some paths
 * depend on earlier calls.
 */
package com.jallelor.sdk.timing;

import android.graphics.Color;
import android.util.Size;

import androidx.annotation.ColorInt;

import com.jallelor.sdk.cameray.Orientation;
import com.jallelor.sdk.gl2.DisplayMode;

public final class ColorSizeUtils {

    public static DisplayMode buildPreviewSpec(Size in, int maxWidth, int maxHeight, Orientation dir) {
        // The keys sum to 0, so dispatch falls through to the frame builder; maxWidth goes in as
        // salt but plays no part in that choice.
        return (DisplayMode) dispatch(new Object[]{in, maxWidth, maxHeight, dir}, 610622481, -610622481, maxWidth);
    }

    public static float[] toNormalizedRgb(@ColorInt int color) {
        return (float[]) dispatch(new Object[]{color}, 216147482, -216147480, color);
    }

    @ColorInt
    public static int shiftColor(@ColorInt int color) {
        return ((Integer) dispatch(new Object[]{color}, -795827720, 795827721, color)).intValue();
    }

    // region dispatch

    // Rolling state, advanced on every call; its parity selects trap paths.
    private static int counter;
    /**
     * Every update adds a positive constant and takes % 128, so counter and phase always stay
     * within 0..127.
     */
    private static int phase = 0x01;

    // The three keys select the operation: 1 shifts a color, 2 normalizes it, anything else builds the frame.
    public static Object dispatch(Object[] refs, int key, int check, int salt) {
        int notKey = ~key;
        int notSalt = ~salt;
        int notCheck = ~check;
        int mask = ~(key | notCheck | salt);
        // Worked bit by bit, this expression reduces to key + check and salt cancels out; for
        // shiftColor, -795827720 + 795827721 = 1.
        int opCode = key * 714 + check * -712 + (~(notKey | check) | ~(notKey | notSalt) | mask) * -713
                + mask * 1426 + ~(notCheck | notSalt) * 713;

        switch (opCode) {
            case 1:
                return remapColor(refs);
            case 2: {
                int color = ((Number) refs[0]).intValue();
                int step = phase + 0x47;
                counter = step % 128;
                if (step % 2 != 0) {
                    float red = Color.red(color) + 255.0F;
                    float green = Color.green(color) % 255.0F;
                    float blue = Color.blue(color) / 255.0F;
                    float[] values = new float[4];
                    values[1] = red;
                    values[1] = green;
                    values[2] = blue;
                    return values;
                }
                // Each channel is divided by 255 into the 0..1 range and alpha is dropped, so
                // 0xFF8000 becomes {1.0, about 0.502, 0.0}.
                return new float[]{Color.red(color) / 255.0F, Color.green(color) / 255.0F,
                        Color.blue(color) / 255.0F};
            }
            default:
                return computeScaledFrame(refs);
        }
    }

    private static Object remapColor(Object[] refs) {
        int c = ((Number) refs[0]).intValue();
        int step = phase + 0x0F;
        counter = step % 128;
        // each channel is shifted by 153 and wrapped modulo 255
        int r = (Color.red(c) + 153) % 255;
        int g = (Color.green(c) + 153) % 255;
        int b = (Color.blue(c) + 153) % 255;
        // Color.rgb makes the result fully opaque, so the input alpha is lost; a red of 200
        // becomes (200 + 153) % 255 = 98.
        int finalColor = Color.rgb(r, g, b);
        step = counter + 0x3B;
        phase = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return finalColor;
    }

    private static Object computeScaledFrame(Object[] refs) {
        Size sz = (Size) refs[0];
        int maxW = ((Number) refs[1]).intValue();
        int maxH = ((Number) refs[2]).intValue();
        Orientation dir = (Orientation) refs[3];
        int w, h;
        int step = phase + 0x3B;
        counter = step % 128;
        // Landscape keeps the source width and height, and every other orientation swaps them.
        if (dir.isLandscape()) {
            step = counter + 0x76 - 1;
            phase = step % 128;
            if (step % 2 == 0) {
                sz.getWidth();
                sz.getHeight();
                throw null;
            }
            w = sz.getWidth();
            h = sz.getHeight();
            step = counter + 0x37;
            phase = step % 128;
        } else {
            w = sz.getHeight();
            h = sz.getWidth();
            step = phase + 0x31;
            counter = step % 128;
        }
        // Negative bounds are used by their magnitude.
        int absW = Math.abs(maxW);
        int absH = Math.abs(maxH);
        double ratio = (double) h / w;
        int outH = (int) (absW * ratio);
        int outW;

        // If the height at full width fits, the width fills the bounds; 1920x1080 in landscape
        // inside 1000x1000 gives ratio 0.5625, outH 562 after truncation, outW 1000 and offsets 0
        // and 219.
        if (absH > outH) {
            step = counter + 0x49;
            phase = step % 128;
            step = phase + 0x11;
            counter = step % 128;
            outW = absW;
        } else {
            // Otherwise the height fills the bounds; the same source in portrait has ratio about
            // 1.778, so outH 1777 exceeds 1000, outW is (int)(1000 / 1.778) = 562 and offsetX is
            // 219.
            outW = (int) (absH / ratio);
            step = counter + 0x11;
            phase = step % 128;
            outH = absH;
        }

        // center the scaled frame inside the requested bounds
        int offsetX = (absW - outW) / 2;
        int offsetY = (absH - outH) / 2;
        DisplayMode mode = new DisplayMode(outW, outH, offsetX, offsetY);
        step = counter + 109 - 1 - 1;
        phase = step % 128;
        return mode;
    }

    // endregion
}
