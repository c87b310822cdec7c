/*
 * Holds one step's encoding settings (bitrate, frame rate, quality, scale and name) and lets
 * callers read them or overwrite them from a JSONObject. Every public getter and parse funnel
 * through the static dispatch, which adds its two selector ints to pick a branch and ignores the
 * noise argument. Parse reads each setting through JsonUtils.dispatch or optString, passing the
 * field's current value along. That makes the field defaults the fallbacks for a first parse and
 * earlier results the fallbacks for later ones.
 */
package com.jallelor.sdk.codec;

import androidx.annotation.NonNull;

import com.jallelor.sdk.utils.JsonUtils;

import org.json.JSONObject;

final class Step {
    /**
     * Scale has no default, so getScale returns null until parse stores a value here.
     */
    private Double scale;
    /**
     * The starting values of these fields are what parse hands over as current values before any
     * JSON has been read.
     */
    private Integer frameRate = 30;
    private String name = null;
    private Integer quality = 50;
    private Integer bitrate = 6144000;

    /**
     * Like the other readers, this expects the Step at args[0], which is the array layout dispatch
     * receives.
     */
    private static Object readFrameRate(Object[] args) {
        Step step = (Step) args[0];
        return step.frameRate;
    }

    private static Object readQuality(Object[] args) {
        Step step = (Step) args[0];
        return step.quality;
    }

    private static Object readScale(Object[] args) {
        Step step = (Step) args[0];
        return step.scale;
    }

    // Routes to the accessor picked by the encoded selector arguments.
    public static Object dispatch(Object[] args, int first, int second, int noise) {
        // The bit terms reduce to (first & noise | ~second & ~noise) + (first & ~noise | ~second &
        // noise), which equals first + ~second whatever the noise is. The selector therefore
        // simplifies to first + second, wrapping the same way as int addition.
        int notFirst = ~first;
        int notNoise = ~noise;
        // For example, getFrameRate passes 1272760830 and -1272760826, which sum to 4, so the
        // identity-hash noise never changes the branch.
        int selector = first * -665 + second * 334 + notFirst * -333
                + (~(notFirst | notNoise) | ~(second | noise)) * 333
                + (~(notFirst | noise) | ~(second | notNoise)) * 333;
        Object obj;
        // Sum 1 reads name, 2 parses JSON, 3 reads quality, 4 reads frame rate and 5 reads scale;
        // 0 and every unlisted sum fall to the bitrate read.
        switch (selector) {
            case 1:
                obj = ((Step) args[0]).name;
                break;
            case 2: {
                // Each array is filled as [json, key, current value] before it goes to
                // JsonUtils.dispatch.
                Object[] scaleArgs = new Object[3];
                Object[] qualityArgs = new Object[3];
                Object[] frameRateArgs = new Object[3];
                Object[] bitrateArgs = new Object[3];
                Step step = (Step) args[0];
                // Only this branch reads args[1], and it must be a JSONObject or the cast throws.
                JSONObject json = (JSONObject) args[1];
                bitrateArgs[0] = json;
                Integer currentBitrate = step.bitrate;
                // Every char after the first is XORed from one already set, so these assignments
                // must keep this order or they read unset zero chars.
                char[] bitrateKey = new char[13];
                bitrateKey[4] = (char) (0x1969 ^ 0x1906);
                bitrateKey[11] = (char) (bitrateKey[4] ^ 0x1b);
                bitrateKey[8] = (char) (bitrateKey[11] ^ 0);
                bitrateKey[7] = (char) (bitrateKey[4] ^ 6);
                bitrateKey[6] = (char) (bitrateKey[11] ^ 0x16);
                bitrateKey[9] = (char) (bitrateKey[6] ^ 0x10);
                bitrateKey[0] = (char) (bitrateKey[7] ^ 0x1f);
                bitrateKey[10] = (char) (bitrateKey[11] ^ 0x15);
                bitrateKey[3] = (char) (bitrateKey[11] ^ 0x11);
                bitrateKey[5] = (char) (bitrateKey[9] ^ 0x2d);
                bitrateKey[1] = (char) (bitrateKey[0] ^ 0x1f);
                bitrateKey[2] = (char) (bitrateKey[9] ^ 0x16);
                bitrateKey[12] = (char) (bitrateKey[7] ^ 0xc);
                bitrateArgs[1] = new String(bitrateKey).intern();
                bitrateArgs[2] = currentBitrate;
                frameRateArgs[0] = json;
                // The returned value replaces the field and is cast to Integer, so a result of
                // another type throws ClassCastException here.
                step.bitrate = (Integer) JsonUtils.dispatch(bitrateArgs, -484554206, 484554236,
                        (int) System.currentTimeMillis());
                char[] frameRateKey = new char[10];
                frameRateKey[1] = (char) (0xffffb77f ^ 0xffffb70d);
                frameRateKey[3] = (char) (frameRateKey[1] ^ 0x1f);
                frameRateKey[2] = (char) (frameRateKey[3] ^ 0xc);
                frameRateKey[9] = (char) (frameRateKey[1] ^ 0x17);
                frameRateKey[6] = (char) (frameRateKey[2] ^ 0x13);
                frameRateKey[8] = (char) (frameRateKey[3] ^ 0x19);
                frameRateKey[4] = (char) (frameRateKey[9] ^ 0);
                frameRateKey[0] = (char) (frameRateKey[3] ^ 0xb);
                frameRateKey[5] = (char) (frameRateKey[9] ^ 0x3a);
                frameRateKey[7] = (char) (frameRateKey[6] ^ 0x13);
                frameRateArgs[1] = new String(frameRateKey).intern();
                // The frame rate field, still unchanged at this point, is passed as the current
                // value.
                frameRateArgs[2] = step.frameRate;
                qualityArgs[0] = json;
                step.frameRate = (Integer) JsonUtils.dispatch(frameRateArgs, -484554206, 484554236,
                        (int) System.currentTimeMillis());
                char[] qualityKey = new char[16];
                qualityKey[3] = (char) (0x249d ^ 0x24ef);
                qualityKey[14] = (char) (qualityKey[3] ^ 0x13);
                qualityKey[15] = (char) (qualityKey[3] ^ 0x1e);
                qualityKey[6] = (char) (qualityKey[14] ^ 4);
                qualityKey[10] = (char) (qualityKey[6] ^ 0x11);
                qualityKey[11] = (char) (qualityKey[10] ^ 0x11);
                qualityKey[4] = (char) (qualityKey[10] ^ 0x15);
                qualityKey[5] = (char) (qualityKey[3] ^ 0x1f);
                qualityKey[1] = (char) (qualityKey[4] ^ 0x3e);
                qualityKey[7] = (char) (qualityKey[10] ^ 0x2b);
                qualityKey[2] = (char) (qualityKey[10] ^ 0x12);
                qualityKey[12] = (char) (qualityKey[15] ^ 0x1e);
                qualityKey[9] = (char) (qualityKey[14] ^ 0xf);
                qualityKey[8] = (char) (qualityKey[5] ^ 4);
                qualityKey[13] = (char) (qualityKey[2] ^ 0x10);
                qualityKey[0] = (char) (qualityKey[11] ^ 0xc);
                qualityArgs[1] = new String(qualityKey).intern();
                qualityArgs[2] = step.quality;
                scaleArgs[0] = json;
                // The same selector pair as for bitrate and frame rate is used here, and the
                // result is again cast to Integer.
                step.quality = (Integer) JsonUtils.dispatch(qualityArgs, -484554206, 484554236,
                        (int) System.currentTimeMillis());
                char[] scaleKey = new char[13];
                scaleKey[5] = (char) (0x13d1 ^ 0x138e);
                scaleKey[1] = (char) (scaleKey[5] ^ 0x36);
                scaleKey[10] = (char) (scaleKey[1] ^ 0);
                scaleKey[0] = (char) (scaleKey[10] ^ 0x1f);
                scaleKey[4] = (char) (scaleKey[5] ^ 0x30);
                scaleKey[7] = (char) (scaleKey[0] ^ 3);
                scaleKey[12] = (char) (scaleKey[7] ^ 0xc);
                scaleKey[6] = (char) (scaleKey[4] ^ 0x1e);
                scaleKey[8] = (char) (scaleKey[1] ^ 8);
                scaleKey[2] = (char) (scaleKey[6] ^ 0x15);
                scaleKey[3] = (char) (scaleKey[12] ^ 0x1c);
                scaleKey[11] = (char) (scaleKey[12] ^ 0xd);
                scaleKey[9] = (char) (scaleKey[3] ^ 9);
                scaleArgs[1] = new String(scaleKey).intern();
                scaleArgs[2] = step.scale;
                // Scale uses a different selector pair from the three Integer settings and casts
                // its result to Double.
                step.scale = (Double) JsonUtils.dispatch(scaleArgs, 1428976948, -1428976922,
                        (int) System.currentTimeMillis());
                char[] nameKey = new char[13];
                nameKey[9] = (char) (0x31c1 ^ 0x31a7);
                nameKey[6] = (char) (nameKey[9] ^ 0x16);
                nameKey[10] = (char) (nameKey[9] ^ 0xf);
                nameKey[11] = (char) (nameKey[10] ^ 5);
                nameKey[2] = (char) (nameKey[10] ^ 0xd);
                nameKey[3] = (char) (nameKey[9] ^ 3);
                nameKey[1] = (char) (nameKey[2] ^ 0xd);
                nameKey[12] = (char) (nameKey[11] ^ 9);
                nameKey[7] = (char) (nameKey[10] ^ 0x1b);
                nameKey[8] = (char) (nameKey[7] ^ 0x1d);
                nameKey[4] = (char) (nameKey[1] ^ 6);
                nameKey[5] = (char) (nameKey[2] ^ 0x3b);
                nameKey[0] = (char) (nameKey[4] ^ 0x19);
                // When the key is missing, optString returns the fallback, so the previous name is
                // kept.
                step.name = json.optString(new String(nameKey).intern(), step.name);
                // Parse yields no value and works only through the fields it has set.
                obj = null;
                break;
            }
            case 3:
                obj = readQuality(args);
                break;
            case 4:
                obj = readFrameRate(args);
                break;
            case 5:
                obj = readScale(args);
                break;
            default:
                // Besides sum 0 from getBitrate, any selector sum not listed above also ends up
                // here.
                obj = ((Step) args[0]).bitrate;
                break;
        }
        return obj;
    }

    public final Integer getBitrate() {
        // The two constants sum to 0, which selects the default branch, and the identity hash only
        // fills the noise slot.
        return (Integer) dispatch(new Object[]{this}, 1229526341, -1229526341, System.identityHashCode(this));
    }

    public final Integer getFrameRate() {
        // The constants sum to 4, which selects readFrameRate.
        return (Integer) dispatch(new Object[]{this}, 1272760830, -1272760826, System.identityHashCode(this));
    }

    public final Integer getQuality() {
        // The constants sum to 3, which selects readQuality.
        return (Integer) dispatch(new Object[]{this}, -1500929899, 1500929902, System.identityHashCode(this));
    }

    public final String getName() {
        // The constants sum to 1, which returns the name field directly.
        return (String) dispatch(new Object[]{this}, -1941406040, 1941406041, System.identityHashCode(this));
    }

    public final Double getScale() {
        // The constants sum to 5, which selects readScale, so the result is null before any parse.
        return (Double) dispatch(new Object[]{this}, 828509274, -828509269, System.identityHashCode(this));
    }

    // Overrides the settings with values from the JSON, keeping the current ones as defaults.
    public final void parse(@NonNull JSONObject json) {
        // The constants sum to 2, which selects the parse branch, with the JSON passed at args[1].
        dispatch(new Object[]{this, json}, 1258920280, -1258920278, System.identityHashCode(this));
    }
}
