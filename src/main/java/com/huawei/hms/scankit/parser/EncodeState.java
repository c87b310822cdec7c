/*
 * Holds process-wide scan state as static fields that any code may read or write. applyConfig is
 * the entry point: it clears the per-scan fields through reset and then sets selector flags from
 * the options. updateByData only ever turns flags on, so the reset that runs before it is what
 * keeps earlier selectors from lingering.
 */
package com.huawei.hms.scankit.parser;

import com.huawei.hms.scankit.ScanOptions;
import com.huawei.hms.scankit.util.ScanLogger;

import java.util.Stack;

public class EncodeState {
    public static boolean enabled = true;
    public static boolean useDefaultSelector;
    public static boolean detected;
    /**
     * -1.0f marks that no score has been recorded, the same value reset restores.
     */
    public static float score = -1.0f;
    public static int attemptCount;
    public static int frameCount;
    public static boolean persistentOption;
    public static boolean stageOne;
    public static boolean stageTwo;
    public static boolean stageThree;
    public static boolean oddSelector;
    public static boolean selectorModThree;
    public static boolean selectorModFive;
    public static boolean stageFour;
    public static boolean stageFive;
    public static boolean extraOption;
    public static boolean[] stateFlags = new boolean[8];
    public static Stack<Integer> valueStack = new Stack<>();
    public static boolean trackingEnabled = true;
    public static boolean available = true;

    // Logs a fixed message when the class is loaded.
    static {
        char[] tagChars = new char[13];
        tagChars[7] = (char) (0xffff9b24 ^ 0xffff9b63);
        tagChars[1] = (char) (tagChars[7] ^ 18);
        tagChars[5] = (char) (tagChars[1] ^ 28);
        tagChars[10] = (char) (tagChars[5] ^ 5);
        tagChars[3] = (char) (tagChars[7] ^ 11);
        tagChars[12] = (char) (tagChars[1] ^ 18);
        tagChars[11] = (char) (tagChars[12] ^ 6);
        tagChars[9] = (char) (tagChars[3] ^ 10);
        tagChars[0] = (char) (tagChars[9] ^ 4);
        tagChars[2] = (char) (tagChars[3] ^ 5);
        tagChars[6] = (char) (tagChars[2] ^ 7);
        tagChars[4] = (char) (tagChars[11] ^ 5);
        tagChars[8] = (char) (tagChars[10] ^ 108);
        String tagValue = String.copyValueOf(tagChars);
        String tag = tagValue.intern();
        char[] messageChars = new char[12];
        messageChars[1] = (char) (0xffffd302 ^ 0xffffd371);
        messageChars[6] = (char) (messageChars[1] ^ 7);
        messageChars[4] = (char) (messageChars[6] ^ 24);
        messageChars[3] = (char) (messageChars[4] ^ 76);
        messageChars[8] = (char) (messageChars[4] ^ 76);
        messageChars[2] = (char) (messageChars[4] ^ 9);
        messageChars[7] = (char) (messageChars[1] ^ 22);
        messageChars[11] = (char) (messageChars[1] ^ 24);
        messageChars[0] = (char) (messageChars[2] ^ 16);
        messageChars[9] = (char) (messageChars[8] ^ 83);
        messageChars[10] = (char) (messageChars[7] ^ 1);
        messageChars[5] = (char) (messageChars[1] ^ 26);
        ScanLogger.log(tag, String.copyValueOf(messageChars).intern());
    }

    // Sets the selector flags whose residue matches the given value.
    public static void updateByData(int value) {
        // Java remainders keep the sign of the dividend, so negative values set none of these
        // flags. For 29 all three are set (29 % 2 = 1, 29 % 3 = 2, 29 % 5 = 4). For 7 only
        // oddSelector is set.
        if (value % 2 == 1) {
            oddSelector = true;
        }
        if (value % 3 == 2) {
            selectorModThree = true;
        }
        if (value % 5 == 4) {
            selectorModFive = true;
        }
    }

    /**
     * Leaves enabled, useDefaultSelector, frameCount, persistentOption, extraOption and available
     * untouched.
     */
    public static void reset() {
        detected = false;
        score = -1.0f;
        attemptCount = 0;
        oddSelector = false;
        selectorModThree = false;
        selectorModFive = false;
        stageFive = false;
        stageOne = false;
        stageTwo = false;
        stageThree = false;
        stageFour = false;
        // Fresh objects replace stateFlags and valueStack, so references taken earlier keep their
        // old contents.
        stateFlags = new boolean[8];
        valueStack = new Stack<>();
        trackingEnabled = true;
    }

    public static void applyConfig(ScanOptions options) {
        reset();
        // A null options object fails here with a NullPointerException, after reset has already
        // cleared the state.
        useDefaultSelector = options.useDefaultSelector;
        trackingEnabled = options.trackingEnabled;
        if (!useDefaultSelector) {
            updateByData(options.selector);
        } else {
            // 1 sets only oddSelector, since 1 % 3 and 1 % 5 are both 1.
            updateByData(1);
        }
    }
}
