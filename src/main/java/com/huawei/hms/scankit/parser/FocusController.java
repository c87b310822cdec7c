/*
 * Serves as an auto-focus callback for the legacy camera API and shares one static set of focus
 * mode names across all instances. The set is filled once when the class loads, with two strings
 * built from char arrays at that moment. onAutoFocus ignores every result it receives.
 */
package com.huawei.hms.scankit.parser;

import android.hardware.Camera;

import java.util.HashSet;
import java.util.Set;

public class FocusController implements Camera.AutoFocusCallback {
    /**
     * Shared by every instance and filled only by the static block below, so it holds at most two
     * entries.
     */
    private static final Set<String> focusModes = new HashSet();

    static {
        char[] cArr = new char[4];
        cArr[2] = (char) (0x7f56 ^ 0x7f22);
        cArr[1] = (char) (cArr[2] ^ 1);
        cArr[3] = (char) (cArr[1] ^ 26);
        cArr[0] = (char) (cArr[2] ^ 21);
        focusModes.add(new String(cArr).intern());
        cArr = new char[5];
        cArr[0] = (char) (0xffffdfe0 ^ 0xffffdf8d);
        cArr[4] = (char) (cArr[0] ^ 2);
        cArr[2] = (char) (cArr[4] ^ 12);
        cArr[1] = (char) (cArr[0] ^ 12);
        cArr[3] = (char) (cArr[2] ^ 17);
        focusModes.add(new String(cArr).intern());
    }

    synchronized void lockFocus() {
        throw null;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
    }

}
