/*
 * Picks video encoders for a camera: the constructor asks CameraDevice2.invoke for an
 * OrientationController, whose ordinal and mimeType drive the search. listCodecs keeps the
 * MediaCodecList encoders that support that MIME type and sorts names with a fixed prefix first.
 * The top two entries become firstCodec and secondCodec. findColorFormat then reads the first
 * codec's capabilities for a YUV 4:2:0 input color format. dispatch reaches the same private
 * helpers through an Object array and an integer selector.
 */
package com.jallelor.sdk.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;

public final class ComputeException {

    public final CameraDevice2 cameraDevice;
    public final MediaCodecInfo firstCodec;
    public final MediaCodecInfo secondCodec;
    public final int colorFormat;
    /**
     * Sorted encoder list, built once in the constructor; index 0 is the preferred codec.
     */
    private ArrayList<MediaCodecInfo> codecInfos;

    public ComputeException(@NonNull CameraDevice2 cameraDevice2) {
        this.cameraDevice = cameraDevice2;
        codecInfos = listCodecs((OrientationController) CameraDevice2.invoke(new Object[]{cameraDevice2}, -1213787747,
                1213787749, System.identityHashCode(cameraDevice2)));
        // get(0) throws IndexOutOfBoundsException when no encoder supports the MIME type, so
        // construction needs at least one match.
        firstCodec = this.codecInfos.get(0);
        // Second codec falls back to the first one when only one is available.
        secondCodec = this.codecInfos.get(Math.min(1, this.codecInfos.size() - 1));
        // Only firstCodec's capabilities are checked, so colorFormat is not verified against
        // secondCodec.
        colorFormat = findColorFormat(firstCodec, (OrientationController) CameraDevice2.invoke(
                new Object[]{cameraDevice2}, -1213787747, 1213787749, System.identityHashCode(cameraDevice2)));
    }

    private static ArrayList<MediaCodecInfo> listCodecs(final OrientationController cameraType) {
        final ArrayList<MediaCodecInfo> codecInfos = new ArrayList<>();
        // The camera type's ordinal selects the MediaCodecList kind.
        for (final MediaCodecInfo mediaCodecInfo : new MediaCodecList(cameraType.ordinal()).getCodecInfos()) {
            if (supportsType(mediaCodecInfo, cameraType)) {
                codecInfos.add(mediaCodecInfo);
            }
        }
        // Collections.sort is stable, so pairs where comparePrefix returns 0 keep their
        // MediaCodecList order within the matching and non-matching groups.
        Collections.sort(codecInfos, (o1, o2) -> comparePrefix(o1, o2));
        return codecInfos;
    }

    private static int findColorFormat(final MediaCodecInfo mediaCodecInfo, final OrientationController cameraType) {
        final MediaCodecInfo.CodecCapabilities capabilitiesForType = mediaCodecInfo.getCapabilitiesForType(cameraType.mimeType);
        // Capability order decides the result: for colorFormats [X, SemiPlanar, Planar] the loop
        // returns SemiPlanar at index 1.
        for (int i = 0; i < capabilitiesForType.colorFormats.length; ++i) {
            final int n = capabilitiesForType.colorFormats[i];
            switch (n) {
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                case MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar:
                    return n;
                default:
                    break;
            }
        }
        // -1 signals that none of the three YUV 4:2:0 layouts is offered.
        return -1;
    }

    private static boolean supportsType(final MediaCodecInfo mediaCodecInfo, final OrientationController cameraType) {
        // Only encoders are considered.
        if (!mediaCodecInfo.isEncoder()) {
            return false;
        }
        final String[] supportedTypes = mediaCodecInfo.getSupportedTypes();
        for (int length = supportedTypes.length, i = 0; i < length; ++i) {
            // Matching uses exact, case-sensitive String.equals against the controller's mimeType.
            if (supportedTypes[i].equals(cameraType.mimeType)) {
                return true;
            }
        }
        return false;
    }

    // Codecs whose name starts with the prefix are ordered first.
    private static int comparePrefix(final MediaCodecInfo mediaCodecInfo, final MediaCodecInfo mediaCodecInfo2) {
        // The prefix is built from three characters at run time and interned. Codec names are
        // lower-cased before the startsWith test, but the prefix is not.
        final char[] chars = new char[3];
        chars[0] = (char) (0xffffb365 ^ 0xffffb30a);
        chars[2] = (char) (chars[0] ^ 0x17);
        chars[1] = (char) (chars[2] ^ 0x15);
        final String intern = new String(chars).intern();
        final boolean firstMatches = mediaCodecInfo.getName().toLowerCase().startsWith(intern);
        final boolean secondMatches = mediaCodecInfo2.getName().toLowerCase().startsWith(intern);
        // Only a one-sided match orders the pair; when both or neither match, the result is 0.
        if (firstMatches && !secondMatches) {
            return -1;
        }
        if (secondMatches && !firstMatches) {
            return 1;
        }
        return 0;
    }

    // Routes a call to one of the codec helpers by a selector derived from the keys.
    public static Object dispatch(final Object[] array, final int key, final int check, final int seed) {
        final int notSeed = ~seed;
        final int notKey = ~key;
        // The selector mixes arithmetic and bitwise terms over the three ints. Only the results 1
        // to 3 reach a named helper.
        final int selector = key * 522 + check * -520 + (~(notSeed | check) | key) * -1042 + (check | seed) * 521
                + (~(key | notSeed | check) | (~(seed | notKey) | ~(~check | notKey))) * 521;
        switch (selector) {
            case 1:
                return supportsType((MediaCodecInfo) array[0], (OrientationController) array[1]);
            case 2:
                return comparePrefix((MediaCodecInfo) array[0], (MediaCodecInfo) array[1]);
            case 3:
                return findColorFormat((MediaCodecInfo) array[0], (OrientationController) array[1]);
            // Any other selector value calls listCodecs, which reads array[0] as the controller.
            // Each case casts array entries, so wrong types throw ClassCastException.
            default:
                return listCodecs((OrientationController) array[0]);
        }
    }
}
