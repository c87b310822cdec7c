/*
 * Builds the video MediaFormat for an encoding session and lists the device's encoder codecs as
 * names ordered by rank. The public and private entry points pack their arguments into an Object
 * array and call dispatch, which picks an implementation from the sum of its two int keys: 0 for
 * collectCodecNames, 1 for the rank comparison, 2 for buildFormat and 3 for collectEncoderTypes.
 * collectCodecNames walks the regular codec list and has collectEncoderTypes add names into one
 * shared TreeSet, which orders them through the rank comparison. buildFormat takes its values from
 * the VideoCodec and VideoConfig objects reached through codecSelector.helper.
 */
package com.jallelor.sdk.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Size;

import androidx.annotation.NonNull;

import com.jallelor.sdk.brightness.SessionConfig;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

public final class MediaCodecHelper {
    /**
     * flowState and flowCounter are static, so every call on any thread shares them; each update
     * takes (value + constant) % 128, which keeps them in 0..127 while they stay non-negative.
     */
    private static int flowState = 1;
    @NonNull
    public static final String vp9Mime = "video/x-vnd.on2.vp9", vp8Mime = "video/x-vnd.on2.vp8", hevcMime = "video/hevc", avcMime = "video/avc";
    private static int flowCounter = 42;

    public static MediaFormat createFormat(@NonNull Size size, @NonNull CodecSelector codecSelector) {
        // The keys sum to -1968862082 + 1968862084 = 2, so dispatch runs buildFormat; the
        // time-based last argument has no effect on that choice.
        return (MediaFormat) dispatch(new Object[]{size, codecSelector}, -1968862082, 1968862084, (int) System.currentTimeMillis());
    }

    private static void addEncoderTypes(MediaCodecInfo mediaCodecInfo, Set<String> set, VideoCodec videoCodec) {
        // The keys sum to 2115823517 - 2115823514 = 3, so dispatch runs collectEncoderTypes, which
        // fills the caller's set in place.
        dispatch(new Object[]{mediaCodecInfo, set, videoCodec}, 2115823517, -2115823514, (int) System.currentTimeMillis());
    }

    public static String[] getCodecNames(final SessionConfig sessionConfig) {
        // The keys sum to -596292893 + 596292893 = 0, which matches no case, so dispatch falls to
        // its default branch and runs collectCodecNames.
        return (String[]) dispatch(new Object[]{sessionConfig}, -596292893, 596292893, (int) System.currentTimeMillis());
    }

    /**
     * Expects args as {Size, CodecSelector}. It creates a video format from the codec's MIME type
     * and the size, then sets a fixed integer, two required config integers, the selector's color
     * format and up to three optional values, and returns the format.
     */
    private static Object buildFormat(Object[] args) {
        Size size = (Size) args[0];
        CodecSelector codecSelector = (CodecSelector) args[1];
        flowState = (flowCounter + 29) % 128;
        Object[] codecArgs = new Object[1];
        // The MIME type comes from the VideoCodec that SessionBinding.dispatch returns for
        // codecSelector.helper, and the width and height come from the Size.
        MediaFormat format = MediaFormat.createVideoFormat(((VideoCodec) SessionBinding.dispatch(codecArgs, -1213787747, 1213787749,
                System.identityHashCode(codecArgs[0] = codecSelector.helper))).mimeType, size.getWidth(), size.getHeight());
        // This key is always set to 0, whatever the config holds.
        format.setInteger(new String(zeroIntegerKey(692043989 - -634025775 - 44)).intern(), 0);
        Object[] firstValueArgs = new Object[1];
        Object[] firstConfigArgs = new Object[1];
        // Unlike the optional values below, this Integer is unboxed with no null check, so the
        // config must supply it.
        int firstValue = ((Integer) VideoConfig.dispatch(firstValueArgs, 1272760830, -1272760826,
                System.identityHashCode(firstValueArgs[0] = (VideoConfig) SessionBinding.dispatch(firstConfigArgs, 1017032551, -1017032550,
                System.identityHashCode(firstConfigArgs[0] = codecSelector.helper))))).intValue();
        format.setInteger(new String(firstConfigKey(1833819668 - 384208150 - 104)).intern(), firstValue);
        // Unlike the other values, the color format comes straight from the selector and not
        // through VideoConfig.
        format.setInteger(new String(colorFormatKey(20 - 269328970 ^ 0xcd3319fc)).intern(), codecSelector.colorFormat);
        Object[] secondValueArgs = new Object[1];
        Object[] secondConfigArgs = new Object[1];
        int secondValue = ((Integer) VideoConfig.dispatch(secondValueArgs, -1500929899, 1500929902,
                System.identityHashCode(secondValueArgs[0] = (VideoConfig) SessionBinding.dispatch(secondConfigArgs, 1017032551, -1017032550,
                System.identityHashCode(secondConfigArgs[0] = codecSelector.helper))))).intValue();
        format.setInteger(new String(secondConfigKey(1633749936 - -93389108 + 31)).intern(), secondValue);
        Object[] optionalValueArgs = new Object[1];
        Object[] optionalConfigArgs = new Object[1];
        // The ternary maps a non-null Integer to 93 and null to 44, so comparing against 44 is
        // only a null test. When the value is present, the getter is called a second time to read
        // it.
        if (((Integer) VideoConfig.dispatch(optionalValueArgs, 1229526341, -1229526341,
                System.identityHashCode(optionalValueArgs[0] = (VideoConfig) SessionBinding.dispatch(optionalConfigArgs, 1017032551, -1017032550,
                System.identityHashCode(optionalConfigArgs[0] = codecSelector.helper)))) != null ? 93 : 44) != 44) {
            int step = flowState + 81;
            flowCounter = step % 128;
            String optionalKey = new String(optionalConfigKey(1018571422 + 976581908 - 94)).intern();
            Object[] valueArgs = new Object[1];
            Object[] configArgs = new Object[1];
            if (step % 2 != 0) {
                format.setInteger(optionalKey,
                        ((Integer) VideoConfig.dispatch(valueArgs, 1229526341, -1229526341,
                        System.identityHashCode(valueArgs[0] = (VideoConfig) SessionBinding.dispatch(configArgs, 1017032551, -1017032550,
                        System.identityHashCode(configArgs[0] = codecSelector.helper))))).intValue());
                throw null;
            }
            format.setInteger(optionalKey,
                    ((Integer) VideoConfig.dispatch(valueArgs, 1229526341, -1229526341,
                    System.identityHashCode(valueArgs[0] = (VideoConfig) SessionBinding.dispatch(configArgs, 1017032551, -1017032550,
                    System.identityHashCode(configArgs[0] = codecSelector.helper))))).intValue());
            System.currentTimeMillis();
            System.currentTimeMillis();
        }
        Object[] floatValueArgs = new Object[1];
        Object[] floatConfigArgs = new Object[1];
        // Same null test for a Double value. It is narrowed to float and written only on API 28 or
        // newer, so older devices skip it even when the config has it.
        if (((Double) VideoConfig.dispatch(floatValueArgs, 828509274, -828509269,
                System.identityHashCode(floatValueArgs[0] = (VideoConfig) SessionBinding.dispatch(floatConfigArgs, 1017032551, -1017032550,
                System.identityHashCode(floatConfigArgs[0] = codecSelector.helper)))) != null ? 11 : 36) != 36) {
            flowCounter = (flowState + 3) % 128;
            if (Build.VERSION.SDK_INT >= 28) {
                flowState = (flowCounter + 21) % 128;
                Object[] valueArgs = new Object[1];
                Object[] configArgs = new Object[1];
                float floatValue = ((Double) VideoConfig.dispatch(valueArgs, 828509274, -828509269,
                        System.identityHashCode(valueArgs[0] = (VideoConfig) SessionBinding.dispatch(configArgs, 1017032551, -1017032550,
                        System.identityHashCode(configArgs[0] = codecSelector.helper))))).floatValue();
                format.setFloat(new String(floatConfigKey(41 - 1364051660 ^ 0xe70bc382)).intern(), floatValue);
                flowCounter = (flowState + 73) % 128;
            }
        }
        Object[] stringValueArgs = new Object[1];
        Object[] stringConfigArgs = new Object[1];
        // A non-null String from the config maps to 7. On API 28 or newer, that String and the
        // codec go to CodecValueResolver.
        if (((String) VideoConfig.dispatch(stringValueArgs, -1941406040, 1941406041,
                System.identityHashCode(stringValueArgs[0] = (VideoConfig) SessionBinding.dispatch(stringConfigArgs, 1017032551, -1017032550,
                System.identityHashCode(stringConfigArgs[0] = codecSelector.helper)))) != null ? 7 : 2) == 7) {
            flowState = (flowCounter + 117) % 128;
            if (Build.VERSION.SDK_INT >= 28) {
                int step = flowCounter + 43;
                flowState = step % 128;
                // resolveArgs is {VideoCodec, String}, the input order CodecValueResolver.dispatch
                // receives.
                Object[] resolveArgs = new Object[2];
                Object[] resolveCodecArgs = new Object[1];
                resolveArgs[0] = (VideoCodec) SessionBinding.dispatch(resolveCodecArgs, -1213787747, 1213787749,
                        System.identityHashCode(resolveCodecArgs[0] = codecSelector.helper));
                Object[] valueArgs = new Object[1];
                Object[] configArgs = new Object[1];
                resolveArgs[1] = (String) VideoConfig.dispatch(valueArgs, -1941406040, 1941406041,
                        System.identityHashCode(valueArgs[0] = (VideoConfig) SessionBinding.dispatch(configArgs, 1017032551, -1017032550,
                        System.identityHashCode(configArgs[0] = codecSelector.helper))));
                if (step % 2 == 0) {
                    CodecValueResolver.dispatch(resolveArgs, -338400282, 338400282, (int) System.currentTimeMillis());
                    throw null;
                }
                Number resolved = (Integer) CodecValueResolver.dispatch(resolveArgs, -338400282, 338400282, (int) System.currentTimeMillis());
                // A null result from the resolver leaves this key unset instead of writing a
                // value.
                if (resolved != null) {
                    flowState = (flowCounter + 99) % 128;
                    format.setInteger(new String(resolvedValueKey(1855529272 - 1202645749 + 78)).intern(), resolved.intValue());
                    flowCounter = (flowState + 99) % 128;
                }
            }
        }
        int finalStep = flowState + 51;
        flowCounter = finalStep % 128;
        if (finalStep % 2 != 0) {
            int unused = 86 / 0;
        }
        return format;
    }

    /**
     * Expects args as {MediaCodecInfo, Set<String>, VideoCodec or null}. It returns null every
     * time, and its only output is the names added to the set.
     */
    private static Object collectEncoderTypes(Object[] args) {
        MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) args[0];
        Set<String> set = (Set<String>) args[1];
        VideoCodec videoCodec = (VideoCodec) args[2];
        flowCounter = (flowState + 85) % 128;
        // Decoders are skipped entirely, so only encoders contribute names.
        if (mediaCodecInfo.isEncoder()) {
            System.currentTimeMillis();
            int time = (int) System.currentTimeMillis();
            // Opaque guard: the time value cancels out and the comparison never holds.
            int check = ((time & ~0xb1ce0584) | 0x4401e243) * 529 + 0x18999ba2 + (~(time | 0xb1ce0584) | 0xc58fe7c3) * 529;
            // The name prefix is assembled from a fixed XOR chain starting at prefixChars[2], so
            // it is the same text on every call.
            char[] prefixChars = new char[11];
            prefixChars[2] = (char) (0x4071 ^ 0x4029);
            prefixChars[8] = (char) (prefixChars[2] ^ 0x34);
            prefixChars[9] = (char) (prefixChars[8] ^ 9);
            prefixChars[7] = (char) (prefixChars[2] ^ 0x3f);
            prefixChars[10] = (char) (prefixChars[2] ^ 0x76);
            prefixChars[3] = (char) (prefixChars[8] ^ 0x42);
            prefixChars[5] = (char) (prefixChars[7] ^ 8);
            prefixChars[0] = (char) (prefixChars[9] ^ 0x2a);
            prefixChars[4] = (char) (prefixChars[0] ^ 0x28);
            prefixChars[1] = (char) (prefixChars[4] ^ 0x2a);
            prefixChars[6] = (char) (prefixChars[3] ^ 0x41);
            String namePrefix = new String(prefixChars).intern();
            if (1455810868 <= check) {
                mediaCodecInfo.getName().startsWith(namePrefix);
                throw null;
            }
            // Encoders whose name starts with that prefix add nothing. Every other encoder has
            // each of its supported MIME types checked.
            if (!mediaCodecInfo.getName().startsWith(namePrefix)) {
                String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
                int length = supportedTypes.length;
                flowCounter = (flowState + 19) % 128;
                int index = 0;
                while (index < length) {
                    int state = flowState;
                    flowCounter = (state + 43) % 128;
                    String type = supportedTypes[index];
                    // With a requested codec, only an exact MIME match adds that codec's name.
                    // Repeated matches across encoders collapse in the set.
                    if (videoCodec != null) {
                        flowCounter = (state + 111) % 128;
                        if (type.equals(videoCodec.mimeType)) {
                            flowCounter = (flowState + 121) % 128;
                            set.add(videoCodec.name);
                            flowState = (flowCounter + 117) % 128;
                        }
                    } else if (VideoCodec.isKnown(type)) {
                        int step = flowCounter + 7;
                        flowState = step % 128;
                        if (step % 2 == 0) {
                            set.add(VideoCodec.find(type).name);
                            throw null;
                        }
                        set.add(VideoCodec.find(type).name);
                        System.currentTimeMillis();
                        System.currentTimeMillis();
                    }
                    index++;
                    flowCounter = (flowState + 43) % 128;
                }
                flowCounter = (flowState + 53) % 128;
                return null;
            }
        }
        System.currentTimeMillis();
        System.currentTimeMillis();
        return null;
    }

    /**
     * Expects args as {SessionConfig} and returns the collected names as a String array in
     * ascending rank order. The array is empty when no encoder matches.
     */
    private static Object collectCodecNames(Object[] args) {
        SessionConfig sessionConfig = (SessionConfig) args[0];
        // A TreeSet treats a comparison of 0 as a duplicate. Two different names with equal rank
        // therefore keep only the first one added.
        Set<String> set = new TreeSet<>((first, second) -> compareCodecs(first, second));
        // Flag 0 is MediaCodecList.REGULAR_CODECS, so only codecs suited to regular playback and
        // encoding are listed.
        MediaCodecInfo[] codecInfos = new MediaCodecList(0).getCodecInfos();
        int length = codecInfos.length;
        flowState = (flowCounter + 75) % 128;
        int index = 0;
        while (index < length) {
            flowState = (flowCounter + 101) % 128;
            // The requested VideoCodec is fetched from the session config again for each codec
            // info. A null result makes collectEncoderTypes accept every known type.
            dispatch(new Object[]{codecInfos[index], set,
                    (VideoCodec) SessionConfig.dispatch(new Object[]{sessionConfig}, -1247826252, 1247826257,
                    System.identityHashCode(sessionConfig))}, 2115823517, -2115823514, (int) System.currentTimeMillis());
            index++;
            flowCounter = (flowState + 55) % 128;
        }
        // copyOf with String[].class turns the set's Object array into a String array, keeping the
        // set's iteration order.
        String[] names = Arrays.copyOf(set.toArray(), set.size(), String[].class);
        int step = flowState + 27;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return names;
    }

    private static int compareCodecs(String first, String second) {
        // The keys sum to 888514859 - 888514858 = 1, which selects the rank subtraction in
        // dispatch.
        return ((Integer) dispatch(new Object[]{first, second}, 888514859, -888514858, (int) System.currentTimeMillis())).intValue();
    }

    // Routes to the implementation selected by the sum of the two keys; the last argument does not affect the choice.
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        Object result;
        switch (key + check) {
            case 1: {
                String first = (String) args[0];
                String second = (String) args[1];
                flowCounter = (flowState + 67) % 128;
                int rank = VideoCodec.get(first).rank;
                int otherRank = VideoCodec.get(second).rank;
                flowCounter = (flowState + 93) % 128;
                // A negative difference puts the first name first. For example, ranks 2 and 5 give
                // -3, so the name with rank 2 comes earlier in the set.
                result = rank - otherRank;
                break;
            }
            case 2:
                result = buildFormat(args);
                break;
            case 3:
                result = collectEncoderTypes(args);
                break;
            default:
                result = collectCodecNames(args);
        }
        return result;
    }

    /**
     * Only the low 16 bits of the seed count because of the char cast. The seed sets chars[5], and
     * every other char follows from it by a fixed XOR, so the caller's constant seed expression
     * always yields the same 16-char key.
     */
    private static char[] secondConfigKey(int seed) {
        char[] chars = new char[16];
        chars[5] = (char) (0xd6e ^ seed);
        chars[11] = (char) (chars[5] ^ 8);
        chars[2] = (char) (chars[11] ^ 3);
        chars[0] = (char) (chars[2] ^ 0xf);
        chars[7] = (char) (chars[2] ^ 0x4b);
        chars[12] = (char) (chars[5] ^ 0x1f);
        chars[4] = (char) (chars[12] ^ 0x13);
        chars[9] = (char) (chars[7] ^ 0x43);
        chars[14] = (char) (chars[11] ^ 4);
        chars[6] = (char) (chars[4] ^ 4);
        chars[1] = (char) (chars[14] ^ 0x4c);
        chars[10] = (char) (chars[6] ^ 0x11);
        chars[8] = (char) (chars[5] ^ 4);
        chars[15] = (char) (chars[5] ^ 1);
        chars[3] = (char) (chars[10] ^ 6);
        chars[13] = (char) (chars[12] ^ 4);
        return chars;
    }

    /**
     * Builds the 14-char key that buildFormat sets to 0. The seed fixes chars[0] and the rest
     * derive from it through fixed XORs.
     */
    private static char[] zeroIntegerKey(int seed) {
        char[] chars = new char[14];
        chars[0] = (char) (0x37b5 ^ seed);
        chars[2] = (char) (chars[0] ^ 0x15);
        chars[12] = (char) (chars[2] ^ 2);
        chars[13] = (char) (chars[12] ^ 0x1f);
        chars[4] = (char) (chars[12] ^ 0x13);
        chars[3] = (char) (chars[0] ^ 0x40);
        chars[10] = (char) (chars[4] ^ 0x1a);
        chars[7] = (char) (chars[0] ^ 0x18);
        chars[11] = (char) (chars[10] ^ 0x1a);
        chars[6] = (char) (chars[11] ^ 0x19);
        chars[8] = (char) (chars[13] ^ 0x11);
        chars[1] = (char) (chars[13] ^ 4);
        chars[5] = (char) (chars[4] ^ 7);
        chars[9] = (char) (chars[13] ^ 0x48);
        return chars;
    }

    /**
     * Builds a 10-char key from chars[6], which the seed sets. The mask 0 makes chars[1] equal to
     * chars[6].
     */
    private static char[] firstConfigKey(int seed) {
        char[] chars = new char[10];
        chars[6] = (char) (0x50e4 ^ seed);
        chars[9] = (char) (chars[6] ^ 0x17);
        chars[5] = (char) (chars[9] ^ 0x48);
        chars[2] = (char) (chars[5] ^ 0x4c);
        chars[4] = (char) (chars[5] ^ 0x48);
        chars[0] = (char) (chars[5] ^ 0x4b);
        chars[3] = (char) (chars[6] ^ 0x1f);
        chars[1] = (char) (chars[6] ^ 0);
        chars[7] = (char) (chars[3] ^ 0xc);
        chars[8] = (char) (chars[3] ^ 0x19);
        return chars;
    }

    /**
     * Builds the 7-char key for the float value. Only chars[2] takes the seed directly, through
     * its low 16 bits.
     */
    private static char[] floatConfigKey(int seed) {
        char[] chars = new char[7];
        chars[2] = (char) (0xfffffabe ^ seed);
        chars[5] = (char) (chars[2] ^ 0x15);
        chars[6] = (char) (chars[5] ^ 0xd);
        chars[1] = (char) (chars[6] ^ 0xc);
        chars[4] = (char) (chars[2] ^ 8);
        chars[3] = (char) (chars[6] ^ 0x15);
        chars[0] = (char) (chars[4] ^ 0x18);
        return chars;
    }

    /**
     * Builds the 7-char key for the optional integer. It derives from chars[2], and the seed
     * enters only there.
     */
    private static char[] optionalConfigKey(int seed) {
        char[] chars = new char[7];
        chars[2] = (char) (0xffff9f20 ^ seed);
        chars[1] = (char) (chars[2] ^ 0x1d);
        chars[6] = (char) (chars[2] ^ 0x11);
        chars[3] = (char) (chars[2] ^ 6);
        chars[0] = (char) (chars[1] ^ 0xb);
        chars[4] = (char) (chars[6] ^ 4);
        chars[5] = (char) (chars[4] ^ 0x15);
        return chars;
    }

    /**
     * Builds the 7-char key for the resolver's result. chars[5] comes from the seed and every
     * other char chains from it.
     */
    private static char[] resolvedValueKey(int seed) {
        char[] chars = new char[7];
        chars[5] = (char) (0x36fd ^ seed);
        chars[0] = (char) (chars[5] ^ 0x1c);
        chars[2] = (char) (chars[0] ^ 0x1f);
        chars[4] = (char) (chars[0] ^ 0x19);
        chars[1] = (char) (chars[2] ^ 0x1d);
        chars[6] = (char) (chars[1] ^ 0x17);
        chars[3] = (char) (chars[1] ^ 0x14);
        return chars;
    }

    /**
     * Builds the 12-char key under which the selector's colorFormat is stored. chars[10] comes
     * from the seed and the rest follow by fixed XORs.
     */
    private static char[] colorFormatKey(int seed) {
        char[] chars = new char[12];
        chars[10] = (char) (0x4457 ^ seed);
        chars[9] = (char) (chars[10] ^ 0xc);
        chars[4] = (char) (chars[9] ^ 0x1f);
        chars[5] = (char) (chars[4] ^ 0x5f);
        chars[1] = (char) (chars[9] ^ 2);
        chars[6] = (char) (chars[5] ^ 0x4b);
        chars[3] = (char) (chars[4] ^ 0x1d);
        chars[8] = (char) (chars[9] ^ 0x1f);
        chars[11] = (char) (chars[10] ^ 0x15);
        chars[7] = (char) (chars[4] ^ 0x1d);
        chars[0] = (char) (chars[6] ^ 5);
        chars[2] = (char) (chars[1] ^ 3);
        return chars;
    }
}
