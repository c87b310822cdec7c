/*
 * Sets the screen brightness of a given Android window through one static dispatch method:
 * dimScreen and restoreBrightness pass selector pairs that sum to 1 and 0, and that sum picks the
 * dimming or restoring branch. Two static counters, shared by every instance, change on each call,
 * and their parity picks the brightness value or the window flags.
 */
package com.jallelor.sdk.brightness;

import android.view.Window;
import android.view.WindowManager;

public final class BrightnessController {
    private Window window;

    /**
     * Both counters stay in 0..127 because of the modulo steps. Restoring sets primaryState from
     * secondaryState, and both branches set secondaryState from primaryState.
     */
    private static int primaryState = 1;
    private static int secondaryState;

    public BrightnessController(Window window) {
        this.window = window;
    }

    public final void dimScreen() {
        // 666219537 + -666219536 = 1, so dispatch takes its second branch.
        dispatch(new Object[]{this}, 666219537, -666219536, System.identityHashCode(this));
    }

    public final void restoreBrightness() {
        // This pair sums to 0, so dispatch takes its first branch.
        dispatch(new Object[]{this}, 1682992642, -1682992642, System.identityHashCode(this));
    }

    public static Object dispatch(Object[] args, int selector, int selectorOffset, int identityHash) {
        int notSelector = ~selector;
        int notIdentityHash = ~identityHash;
        int zero = 0;
        // The condition reduces to selector + selectorOffset
        if (selector * 302 + selectorOffset * 603 + (~(notSelector | notIdentityHash) | selectorOffset) * -602
                + (~(selector | notIdentityHash | selectorOffset) | (~(identityHash | notSelector) | ~(~selectorOffset | notSelector))) * -301
                + ~(notIdentityHash | selectorOffset) * 301 != 1) {
            BrightnessController brightnessController = (BrightnessController) args[0];
            int i = secondaryState + 74;
            // Equals i - 1, since i | -1 is -1. From secondaryState 0 this gives 73.
            int n = (i & ~0) + (i | 0xffffffff);
            primaryState = n % 128;
            Window window;
            int flags;
            // An odd n, such as 73, yields 48 and flags 128. An even n yields flags 13303.
            if ((n % 2 == 0 ? 58 : 48) != 58) {
                window = brightnessController.window;
                flags = 128;
            } else {
                window = brightnessController.window;
                flags = 13303;
            }
            window.addFlags(flags);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Removing the override lets the window go back to the preferred screen brightness.
            attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            window.setAttributes(attributes);
            int current = primaryState;
            int masked = current & 7;
            int exclusive = (current | 7) & ~masked;
            int doubled = -(-(masked << 1));
            // Adds current ^ 7 and 2 * (current & 7), which equals current + 7. For example, 73
            // gives 80.
            int next = (exclusive & doubled) + (exclusive | doubled);
            secondaryState = next % 128;
            int parity = next % 2;
        } else {
            BrightnessController brightnessController = (BrightnessController) args[0];
            int current = primaryState;
            int masked = current & 0x5f;
            // Reduces to current + 95; from the initial primaryState of 1 this is 96, even, so
            // brightness 0.0.
            int next = masked - ~-(-(current ^ 0x5f | masked)) - 1;
            // Only secondaryState changes here. Repeated dimming without a restore therefore sees
            // the same primaryState and sets the same brightness.
            secondaryState = next % 128;
            WindowManager.LayoutParams attributes;
            float brightness;
            if ((next % 2 == 0 ? 1 : zero) != 0) {
                attributes = brightnessController.window.getAttributes();
                brightness = 0.0F;
            } else {
                attributes = brightnessController.window.getAttributes();
                brightness = 1.0F;
            }
            attributes.screenBrightness = brightness;
            brightnessController.window.setAttributes(attributes);
        }
        return null;
    }
}
