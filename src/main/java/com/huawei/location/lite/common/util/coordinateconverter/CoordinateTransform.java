/*
 * Converts a latitude/longitude pair through a native transform and wraps the result in a LatLon.
 * convertCoordinate accepts only type 1, which goes through wgs84ToGcj02 into convertNative; any
 * other type is logged as an error and returns null. convertNative calls the native routine chosen
 * by its type, logs any Exception or Error thrown, and passes the resulting array to latLonResult.
 * latLonResult fills the LatLon from the first two entries, or returns null when fewer than two
 * exist. Every method is static and no state is shared between calls.
 */
package com.huawei.location.lite.common.util.coordinateconverter;

import com.huawei.location.lite.common.log.LogLocation;

/**
 * Converts coordinates between coordinate systems
 */
public class CoordinateTransform {
    /**
     * convert
     *
     * @param lat       double
     * @param lon       double
     * @param converType int, only 1 is supported
     * @return LatLon, or null when the conversion is not possible
     */
    public static LatLon convertCoordinate(double lat, double lon, int converType) {
        // Type 1 is the only branch that can produce a coordinate. For example,
        // convertCoordinate(30.0, 120.0, 1) returns what wgs84ToGcj02 gives, while
        // convertCoordinate(30.0, 120.0, 2) falls through to the error log and returns null.
        if (converType == 1) {
            return wgs84ToGcj02(lat, lon);
        }
        // The tag and the error message are each assembled in a 19-element char array. Each
        // element is the XOR of a constant pair or of an earlier-assigned element, so the
        // assignment order must be kept.
        char[] tagChars = new char[19];
        tagChars[2] = (char) (0x2f6c ^ 0x2f03);
        tagChars[8] = (char) (tagChars[2] ^ 27);
        tagChars[18] = (char) (tagChars[8] ^ 25);
        tagChars[5] = (char) (tagChars[8] ^ 29);
        tagChars[12] = (char) (tagChars[8] ^ 21);
        tagChars[14] = (char) (tagChars[12] ^ 18);
        tagChars[13] = (char) (tagChars[14] ^ 29);
        tagChars[1] = (char) (tagChars[13] ^ 1);
        tagChars[6] = (char) (tagChars[8] ^ 26);
        tagChars[9] = (char) (tagChars[8] ^ 17);
        tagChars[7] = (char) (tagChars[12] ^ 0);
        tagChars[3] = (char) (tagChars[18] ^ 31);
        tagChars[10] = (char) (tagChars[12] ^ 53);
        tagChars[11] = (char) (tagChars[5] ^ 27);
        tagChars[16] = (char) (tagChars[6] ^ 1);
        tagChars[0] = (char) (tagChars[13] ^ 45);
        tagChars[17] = (char) (tagChars[7] ^ 19);
        tagChars[15] = (char) (tagChars[6] ^ 8);
        tagChars[4] = (char) (tagChars[6] ^ 10);
        String tag = new String(tagChars).intern();
        char[] messageChars = new char[19];
        messageChars[2] = (char) (0x3716 ^ 0x3779);
        messageChars[14] = (char) (messageChars[2] ^ 0);
        messageChars[9] = (char) (messageChars[14] ^ 79);
        messageChars[12] = (char) (messageChars[14] ^ 79);
        messageChars[15] = (char) (messageChars[12] ^ 84);
        messageChars[4] = (char) (messageChars[15] ^ 16);
        messageChars[1] = (char) (messageChars[9] ^ 79);
        messageChars[13] = (char) (messageChars[14] ^ 1);
        messageChars[0] = (char) (messageChars[4] ^ 7);
        messageChars[10] = (char) (messageChars[2] ^ 6);
        messageChars[3] = (char) (messageChars[4] ^ 22);
        messageChars[6] = (char) (messageChars[1] ^ 22);
        messageChars[5] = (char) (messageChars[12] ^ 116);
        messageChars[7] = (char) (messageChars[9] ^ 80);
        messageChars[11] = (char) (messageChars[15] ^ 7);
        messageChars[8] = (char) (messageChars[2] ^ 10);
        messageChars[16] = (char) (messageChars[14] ^ 79);
        messageChars[17] = (char) (messageChars[16] ^ 24);
        messageChars[18] = (char) (messageChars[4] ^ 80);
        // Logs at error level and returns null instead of throwing, so every caller has to check
        // for null before using the result.
        LogLocation.error(tag, new String(messageChars).intern());
        return null;
    }

    /**
     * Always passes type 1, so convertNative takes the wgs84to02Native branch of its conditional.
     */
    private static LatLon wgs84ToGcj02(double latitude, double longitude) {
        return convertNative(latitude, longitude, 1);
    }

    /**
     * Creates the LatLon up front, but it is filled in and returned only when latLonResult finds
     * at least two values. Otherwise the method returns null and the object is discarded.
     */
    private static LatLon convertNative(double latitude, double longitude, int converType) {
        LatLon latLon = new LatLon();
        // A zero-length array is the default result. If the native call throws, computeConvert
        // keeps length 0, and latLonResult then returns null rather than reading missing entries.
        double[] computeConvert = new double[0];
        // Builds the tag for both the error log and the success log in a 19-element array seeded
        // at index 2, with the same ordering rule as the other char arrays.
        char[] tagChars = new char[19];
        tagChars[2] = (char) (670 ^ 753);
        tagChars[18] = (char) (tagChars[2] ^ 2);
        tagChars[10] = (char) (tagChars[18] ^ 57);
        tagChars[15] = (char) (tagChars[2] ^ 9);
        tagChars[7] = (char) (tagChars[10] ^ 53);
        tagChars[1] = (char) (tagChars[15] ^ 9);
        tagChars[12] = (char) (tagChars[7] ^ 0);
        tagChars[16] = (char) (tagChars[15] ^ 9);
        tagChars[17] = (char) (tagChars[1] ^ 29);
        tagChars[14] = (char) (tagChars[16] ^ 28);
        tagChars[13] = (char) (tagChars[17] ^ 28);
        tagChars[3] = (char) (tagChars[14] ^ 1);
        tagChars[4] = (char) (tagChars[14] ^ 23);
        tagChars[5] = (char) (tagChars[14] ^ 26);
        tagChars[11] = (char) (tagChars[16] ^ 29);
        tagChars[8] = (char) (tagChars[14] ^ 7);
        tagChars[6] = (char) (tagChars[17] ^ 28);
        tagChars[9] = (char) (tagChars[18] ^ 8);
        tagChars[0] = (char) (tagChars[1] ^ 44);
        String tag = new String(tagChars).intern();

        // Stays null unless one of the catch blocks runs, so later it records whether the native
        // conversion failed.
        String errorMessage = null;
        try {
            // Type 1 selects wgs84to02Native, and any other value selects gcj02to84Native. In this
            // class only type 1 reaches this point.
            computeConvert = converType == 1 ? Transform.wgs84to02Native(latitude, longitude) : Transform.gcj02to84Native(latitude, longitude);
        } catch (Exception e) {
            char[] exceptionChars = new char[33];
            exceptionChars[4] = (char) (0xffff9612 ^ 0xffff9661);
            exceptionChars[16] = (char) (exceptionChars[4] ^ 83);
            exceptionChars[14] = (char) (exceptionChars[4] ^ 5);
            exceptionChars[5] = (char) (exceptionChars[14] ^ 16);
            exceptionChars[9] = (char) (exceptionChars[16] ^ 0);
            exceptionChars[7] = (char) (exceptionChars[16] ^ 82);
            exceptionChars[18] = (char) (exceptionChars[9] ^ 69);
            exceptionChars[0] = (char) (exceptionChars[7] ^ 6);
            exceptionChars[22] = (char) (exceptionChars[9] ^ 68);
            exceptionChars[32] = (char) (exceptionChars[4] ^ 29);
            exceptionChars[1] = (char) (exceptionChars[14] ^ 4);
            exceptionChars[20] = (char) (exceptionChars[7] ^ 26);
            exceptionChars[19] = (char) (exceptionChars[20] ^ 28);
            exceptionChars[17] = (char) (exceptionChars[16] ^ 77);
            exceptionChars[29] = (char) (exceptionChars[4] ^ 7);
            exceptionChars[8] = (char) (exceptionChars[14] ^ 27);
            exceptionChars[26] = (char) (exceptionChars[4] ^ 16);
            exceptionChars[12] = (char) (exceptionChars[22] ^ 16);
            exceptionChars[3] = (char) (exceptionChars[20] ^ 6);
            exceptionChars[6] = (char) (exceptionChars[4] ^ 28);
            exceptionChars[28] = (char) (exceptionChars[0] ^ 4);
            exceptionChars[15] = (char) (exceptionChars[29] ^ 17);
            exceptionChars[21] = (char) (exceptionChars[20] ^ 7);
            exceptionChars[23] = (char) (exceptionChars[19] ^ 84);
            exceptionChars[31] = (char) (exceptionChars[0] ^ 27);
            exceptionChars[2] = (char) (exceptionChars[12] ^ 21);
            exceptionChars[10] = (char) (exceptionChars[32] ^ 32);
            exceptionChars[30] = (char) (exceptionChars[19] ^ 29);
            exceptionChars[25] = (char) (exceptionChars[18] ^ 29);
            exceptionChars[24] = (char) (exceptionChars[3] ^ 11);
            exceptionChars[27] = (char) (exceptionChars[23] ^ 69);
            exceptionChars[11] = (char) (exceptionChars[23] ^ 65);
            exceptionChars[13] = (char) (exceptionChars[16] ^ 73);
            errorMessage = new String(exceptionChars).intern();
        } catch (Error e) {
            char[] errorChars = new char[29];
            errorChars[7] = (char) (0x5fdc ^ 0x5fae);
            errorChars[22] = (char) (errorChars[7] ^ 22);
            errorChars[23] = (char) (errorChars[7] ^ 82);
            errorChars[27] = (char) (errorChars[22] ^ 11);
            errorChars[26] = (char) (errorChars[23] ^ 82);
            errorChars[15] = (char) (errorChars[26] ^ 23);
            errorChars[6] = (char) (errorChars[15] ^ 10);
            errorChars[10] = (char) (errorChars[26] ^ '<');
            errorChars[25] = (char) (errorChars[15] ^ 23);
            errorChars[24] = (char) (errorChars[6] ^ 10);
            errorChars[28] = (char) (errorChars[15] ^ 23);
            errorChars[9] = (char) (errorChars[26] ^ 82);
            errorChars[18] = (char) (errorChars[25] ^ 23);
            errorChars[12] = (char) (errorChars[25] ^ 6);
            errorChars[19] = (char) (errorChars[28] ^ 6);
            errorChars[5] = (char) (errorChars[10] ^ '(');
            errorChars[3] = (char) (errorChars[25] ^ 28);
            errorChars[0] = (char) (errorChars[26] ^ 6);
            errorChars[11] = (char) (errorChars[12] ^ 21);
            errorChars[16] = (char) (errorChars[18] ^ 69);
            errorChars[1] = (char) (errorChars[22] ^ 22);
            errorChars[13] = (char) (errorChars[28] ^ 27);
            errorChars[4] = (char) (errorChars[24] ^ 22);
            errorChars[14] = (char) (errorChars[10] ^ 56);
            errorChars[20] = (char) (errorChars[24] ^ 13);
            errorChars[2] = (char) (errorChars[14] ^ 23);
            errorChars[21] = (char) (errorChars[7] ^ 29);
            errorChars[8] = (char) (errorChars[9] ^ 77);
            errorChars[17] = (char) (errorChars[2] ^ 12);
            errorMessage = new String(errorChars).intern();
        }
        // only logged when the native conversion failed
        if (errorMessage != null) {
            LogLocation.error(tag, errorMessage);
        }
        // The same tag is passed as both errorTag and infoTag, so failure and success logs share
        // one tag.
        return latLonResult(tag, computeConvert, latLon, tag);
    }

    /**
     * Turns the raw native output into the caller's result. It fills and returns latLon on
     * success, and logs and returns null otherwise; the two tags let the error and info logs be
     * labelled separately.
     */
    private static LatLon latLonResult(String errorTag, double[] computeConvert, LatLon latLon, String infoTag) {
        // Fewer than two values means there is no coordinate pair. For example, the empty array
        // left by a failed native call has length 0 < 2, and a single-element array also fails;
        // both log an error and return null. Entries after index 1 are ignored.
        if (computeConvert.length < 2) {
            char[] messageChars = new char[34];
            messageChars[15] = (char) (0xffff9e4d ^ 0xffff9e28);
            messageChars[26] = (char) (messageChars[15] ^ 29);
            messageChars[19] = (char) (messageChars[26] ^ 29);
            messageChars[20] = (char) (messageChars[26] ^ 22);
            messageChars[11] = (char) (messageChars[20] ^ 1);
            messageChars[6] = (char) (messageChars[20] ^ 1);
            messageChars[0] = (char) (messageChars[15] ^ 17);
            messageChars[3] = (char) (messageChars[0] ^ 26);
            messageChars[5] = (char) (messageChars[19] ^ 3);
            messageChars[30] = (char) (messageChars[11] ^ 27);
            messageChars[25] = (char) (messageChars[19] ^ 0);
            messageChars[22] = (char) (messageChars[30] ^ 0);
            messageChars[8] = (char) (messageChars[26] ^ 21);
            messageChars[24] = (char) (messageChars[15] ^ 69);
            messageChars[18] = (char) (messageChars[15] ^ 9);
            messageChars[2] = (char) (messageChars[24] ^ 65);
            messageChars[7] = (char) (messageChars[15] ^ 23);
            messageChars[31] = (char) (messageChars[11] ^ 6);
            messageChars[10] = (char) (messageChars[5] ^ 2);
            messageChars[14] = (char) (messageChars[2] ^ 13);
            messageChars[27] = (char) (messageChars[3] ^ 13);
            messageChars[16] = (char) (messageChars[26] ^ 11);
            messageChars[21] = (char) (messageChars[30] ^ 19);
            messageChars[4] = (char) (messageChars[31] ^ 26);
            messageChars[23] = (char) (messageChars[21] ^ 15);
            messageChars[9] = (char) (messageChars[15] ^ 69);
            messageChars[28] = (char) (messageChars[15] ^ 0);
            messageChars[32] = (char) (messageChars[7] ^ 29);
            messageChars[1] = (char) (messageChars[14] ^ 30);
            messageChars[33] = (char) (messageChars[23] ^ 6);
            messageChars[17] = (char) (messageChars[21] ^ 71);
            messageChars[29] = (char) (messageChars[17] ^ 80);
            messageChars[13] = (char) (messageChars[22] ^ 22);
            messageChars[12] = (char) (messageChars[29] ^ 5);
            LogLocation.error(errorTag, new String(messageChars).intern());
            return null;
        }
        // Reads the array as latitude at index 0 and longitude at index 1. For an output of {30.1,
        // 120.2}, the LatLon gets latitude 30.1 and longitude 120.2.
        latLon.setLatitude(computeConvert[0]);
        latLon.setLongitude(computeConvert[1]);
        // Builds a 12-character info message seeded at index 7, using the same XOR ordering rule.
        char[] resultChars = new char[12];
        resultChars[7] = (char) (0x5a98 ^ 0x5aea);
        resultChars[4] = (char) (resultChars[7] ^ 1);
        resultChars[9] = (char) (resultChars[7] ^ 82);
        resultChars[0] = (char) (resultChars[9] ^ 84);
        resultChars[5] = (char) (resultChars[7] ^ 20);
        resultChars[6] = (char) (resultChars[0] ^ 27);
        resultChars[8] = (char) (resultChars[0] ^ 25);
        resultChars[1] = (char) (resultChars[8] ^ 31);
        resultChars[2] = (char) (resultChars[0] ^ 21);
        resultChars[10] = (char) (resultChars[9] ^ 79);
        resultChars[3] = (char) (resultChars[7] ^ 28);
        resultChars[11] = (char) (resultChars[10] ^ 4);
        LogLocation.info(infoTag, new String(resultChars).intern());
        // Returns the same LatLon instance created in convertNative, now holding the converted
        // values.
        return latLon;
    }
}
