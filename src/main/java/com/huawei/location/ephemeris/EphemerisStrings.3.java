package com.huawei.location.ephemeris;

import com.google.gson.JsonSyntaxException;
import com.huawei.location.ephemeris.net.EphemerisResponse;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.security.LocationSecurityManager;
import com.huawei.location.lite.common.util.GsonUtil;
import com.huawei.location.lite.common.util.PreferencesHelper;
import com.huawei.location.utils.FB;
import com.huawei.riemann.location.bean.eph.BdsEphemeris;
import com.huawei.riemann.location.bean.eph.Ephemeris;
import com.huawei.riemann.location.bean.eph.GalileoEphemeris;
import com.huawei.riemann.location.bean.eph.GlonassEphemeris;
import com.huawei.riemann.location.bean.eph.GpsEphemeris;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the stored time and loads the cached ephemeris file back into an Ephemeris. The time is
 * held in a static field, so it is shared by every instance.
 */
public class EphemerisStrings {
    private static long lastFetchTime;

    private static boolean initialized;
    private static long cachedOffset;

    private FB fb = new FB();

    // Reads the named array out of the GPS navigation JSON; an empty array on parse errors.
    private JSONArray getGpsNavArray(EphemerisResponse response) {
        // Any JSONException is caught below, so callers get an array they can iterate, never an
        // exception.
        try {
            JSONObject object = new JSONObject(response.getGpsNav());
            char[] cs = new char[7];
            cs[0] = (char) (0x61d2 ^ 0x61b7);
            cs[6] = (char) (cs[0] ^ 0x11);
            cs[2] = (char) (cs[6] ^ 0x1c);
            cs[5] = (char) (cs[0] ^ 0x16);
            cs[4] = (char) (cs[6] ^ 0x1d);
            cs[1] = (char) (cs[6] ^ 4);
            cs[3] = (char) (cs[2] ^ 0x24);
            // The key is assembled at run time. A missing key or a value that is not an array
            // throws JSONException and takes the catch path.
            return object.getJSONArray(new String(cs).intern());
        } catch (JSONException e) {
            char[] cs = new char[25];
            cs[14] = (char) (0x3732 ^ 0x377c);
            cs[3] = (char) (cs[14] ^ 9);
            cs[17] = (char) (cs[14] ^ 0x2d);
            cs[19] = (char) (cs[3] ^ 0x37);
            cs[4] = (char) (cs[14] ^ 0x3e);
            cs[7] = (char) (cs[4] ^ 0x11);
            cs[2] = (char) (cs[4] ^ 4);
            cs[16] = (char) (cs[14] ^ 0x36);
            cs[20] = (char) (cs[4] ^ 4);
            cs[15] = (char) (cs[7] ^ 0x24);
            cs[6] = (char) (cs[20] ^ 0x3a);
            cs[18] = (char) (cs[19] ^ 0x15);
            cs[0] = (char) (cs[16] ^ 0x1f);
            cs[10] = (char) (cs[19] ^ 0x50);
            cs[12] = (char) (cs[14] ^ 0x1d);
            cs[21] = (char) (cs[6] ^ 0x27);
            cs[1] = (char) (cs[21] ^ 0xc);
            cs[13] = (char) (cs[4] ^ 0x3f);
            cs[9] = (char) (cs[15] ^ 0x36);
            cs[22] = (char) (cs[3] ^ 0x28);
            cs[23] = (char) (cs[14] ^ 0x20);
            cs[24] = (char) (cs[18] ^ 0x5f);
            cs[5] = (char) (cs[16] ^ 0xb);
            cs[8] = (char) (cs[2] ^ 2);
            cs[11] = (char) (cs[23] ^ 0x24);
            // The exception message is appended, so the log line holds the cause.
            String s = new String(cs).intern() + e.getMessage();
            char[] cs1 = new char[9];
            cs1[2] = (char) (0xfffff4cd ^ 0xfffff4a5);
            cs1[5] = (char) (cs1[2] ^ 0xc);
            cs1[8] = (char) (cs1[5] ^ 1);
            cs1[0] = (char) (cs1[2] ^ 0x2d);
            cs1[3] = (char) (cs1[5] ^ 0x29);
            cs1[1] = (char) (cs1[2] ^ 0x18);
            cs1[6] = (char) (cs1[8] ^ 0x10);
            cs1[7] = (char) (cs1[1] ^ 0x1c);
            cs1[4] = (char) (cs1[1] ^ 0x1f);
            LogLocation.error(new String(cs1).intern(), s);
            // The empty array is new on every failure, so a caller that adds to it does not affect
            // later calls.
            return new JSONArray();
        }
    }

    // Loads the stored time from preferences once, then logs and returns it.
    public long getCurrentMorningTime() {
        // Preferences are read only while the cached value is zero or negative. If the stored
        // value is also zero or absent, every call reads preferences again.
        if (lastFetchTime <= 0L) {
            char[] cs = new char[21];
            cs[12] = (char) (0xffff9af8 ^ 0xffff9a88);
            cs[18] = (char) (cs[12] ^ 0x19);
            cs[0] = (char) (cs[12] ^ 0x15);
            cs[10] = (char) (cs[12] ^ 0x15);
            cs[2] = (char) (cs[0] ^ 0xd);
            cs[9] = (char) (cs[2] ^ 0x37);
            cs[8] = (char) (cs[2] ^ 0x1b);
            cs[7] = (char) (cs[2] ^ 1);
            cs[19] = (char) (cs[7] ^ 4);
            cs[13] = (char) (cs[2] ^ 1);
            cs[14] = (char) (cs[9] ^ 0x2d);
            cs[4] = (char) (cs[2] ^ 5);
            cs[17] = (char) (cs[13] ^ 0x1d);
            cs[11] = (char) (cs[0] ^ 0x1d);
            cs[5] = (char) (cs[0] ^ 0);
            cs[3] = (char) (cs[14] ^ 0x17);
            cs[6] = (char) (cs[5] ^ 0x17);
            cs[16] = (char) (cs[7] ^ 0x36);
            cs[15] = (char) (cs[8] ^ 0x16);
            cs[20] = (char) (cs[14] ^ 0x17);
            cs[1] = (char) (cs[0] ^ 0x15);
            String s = new String(cs).intern();
            // The same string is used as the preferences name and as the key.
            lastFetchTime = new PreferencesHelper(s).getLong(s);
        }
        char[] cs = new char[16];
        cs[9] = (char) (0xffffe435 ^ 0xffffe461);
        cs[1] = (char) (cs[9] ^ 0x31);
        cs[14] = (char) (cs[9] ^ 0x69);
        cs[11] = (char) (cs[1] ^ 8);
        cs[10] = (char) (cs[11] ^ 4);
        cs[13] = (char) (cs[11] ^ 0x4d);
        cs[12] = (char) (cs[1] ^ 0);
        cs[4] = (char) (cs[1] ^ 0x1d);
        cs[5] = (char) (cs[1] ^ 0x15);
        cs[7] = (char) (cs[1] ^ 0x17);
        cs[8] = (char) (cs[14] ^ 0x58);
        cs[6] = (char) (cs[14] ^ 0x54);
        cs[15] = (char) (cs[6] ^ 0x49);
        cs[3] = (char) (cs[6] ^ 0x2c);
        cs[0] = (char) (cs[6] ^ 0xe);
        cs[2] = (char) (cs[6] ^ 0x1d);
        // The value is logged on every call, including calls that were answered from the cache.
        String s = new String(cs).intern() + lastFetchTime;
        char[] cs1 = new char[9];
        cs1[8] = (char) (0x2905 ^ 0x2960);
        cs1[7] = (char) (cs1[8] ^ 9);
        cs1[0] = (char) (cs1[8] ^ 0x20);
        cs1[4] = (char) (cs1[8] ^ 0xa);
        cs1[5] = (char) (cs1[8] ^ 1);
        cs1[2] = (char) (cs1[5] ^ 0xc);
        cs1[3] = (char) (cs1[0] ^ 8);
        cs1[6] = (char) (cs1[5] ^ 0x11);
        cs1[1] = (char) (cs1[8] ^ 0x15);
        LogLocation.info(new String(cs1).intern(), s);
        return lastFetchTime;
    }

    // Reads the cached file, decrypts its parts and builds the ephemeris of each constellation.
    public Ephemeris loadEphemeris() {
        char[] cs = new char[17];
        cs[14] = (char) (0x61a3 ^ 0x61d1);
        cs[9] = (char) (cs[14] ^ 0x13);
        cs[6] = (char) (cs[9] ^ 0x18);
        cs[2] = (char) (cs[6] ^ 0x16);
        cs[5] = (char) (cs[9] ^ 0x12);
        cs[1] = (char) (cs[2] ^ 0x1c);
        cs[13] = (char) (cs[1] ^ 1);
        cs[8] = (char) (cs[2] ^ 0x1b);
        cs[12] = (char) (cs[1] ^ 0x16);
        cs[0] = (char) (cs[8] ^ 0x1e);
        cs[7] = (char) (cs[8] ^ 0x1a);
        cs[4] = (char) (cs[6] ^ 0x59);
        cs[11] = (char) (cs[5] ^ 0x53);
        cs[10] = (char) (cs[13] ^ 0xa);
        cs[3] = (char) (cs[2] ^ 1);
        cs[15] = (char) (cs[3] ^ 1);
        cs[16] = (char) (cs[6] ^ 0xb);
        String s = new String(cs).intern();
        char[] cs1 = new char[7];
        cs1[5] = (char) (0x64bb ^ 0x64cf);
        cs1[0] = (char) (cs1[5] ^ 0x11);
        cs1[3] = (char) (cs1[5] ^ 0x30);
        cs1[4] = (char) (cs1[5] ^ 0x15);
        cs1[6] = (char) (cs1[5] ^ 0x15);
        cs1[1] = (char) (cs1[5] ^ 4);
        cs1[2] = (char) (cs1[4] ^ 9);
        String s1 = new String(cs1).intern();
        int i = 0;
        Ephemeris ephemeris = null;
        String s2;
        // The try-with-resources closes the stream on both the normal path and the IOException
        // path.
        try (FileInputStream stream = ContextUtil.getContext().openFileInput(s1)) {
            byte[] bs = new byte[1024];
            StringBuilder builder = new StringBuilder();
            while (true) {
                int read = stream.read(bs);
                // A read of -1 means end of file and ends the loop. A read of 0 also ends it.
                if (read <= 0) {
                    break;
                }
                builder.append(new String(bs, 0, read, StandardCharsets.UTF_8));
            }
            s2 = builder.toString();
        } catch (IOException e) {
            char[] cs2 = new char[8];
            cs2[6] = (char) (0xffff8429 ^ 0xffff8440);
            cs2[7] = (char) (cs2[6] ^ 5);
            cs2[3] = (char) (cs2[7] ^ 9);
            cs2[2] = (char) (cs2[3] ^ 9);
            cs2[0] = (char) (cs2[2] ^ 0x2a);
            cs2[4] = (char) (cs2[6] ^ 0x3c);
            cs2[1] = (char) (cs2[3] ^ 0xc);
            cs2[5] = (char) (cs2[6] ^ 0x1d);
            String s3 = new String(cs2).intern();
            char[] cs3 = new char[21];
            cs3[5] = (char) (0x6e7c ^ 0x6e1a);
            cs3[6] = (char) (cs3[5] ^ 0x14);
            cs3[20] = (char) (cs3[5] ^ 2);
            cs3[10] = (char) (cs3[6] ^ 0x14);
            cs3[3] = (char) (cs3[6] ^ 0x16);
            cs3[15] = (char) (cs3[3] ^ 2);
            cs3[17] = (char) (cs3[3] ^ 0xd);
            cs3[0] = (char) (cs3[10] ^ 0x14);
            cs3[16] = (char) (cs3[10] ^ 7);
            cs3[9] = (char) (cs3[5] ^ 0x46);
            cs3[13] = (char) (cs3[9] ^ 0x45);
            cs3[7] = (char) (cs3[15] ^ 9);
            cs3[4] = (char) (cs3[3] ^ 0x44);
            cs3[2] = (char) (cs3[9] ^ 0x41);
            cs3[18] = (char) (cs3[17] ^ 5);
            cs3[11] = (char) (cs3[7] ^ 6);
            cs3[1] = (char) (cs3[0] ^ 0x17);
            cs3[19] = (char) (cs3[3] ^ 1);
            cs3[14] = (char) (cs3[9] ^ 0);
            cs3[8] = (char) (cs3[11] ^ 4);
            cs3[12] = (char) (cs3[7] ^ 3);
            LogLocation.error(s3, new String(cs3).intern());
            // A null result here is what routes the method to the info log and a null return
            // below.
            s2 = null;
        }
        char[] cs2 = new char[9];
        cs2[1] = (char) (0x307e ^ 0x300e);
        cs2[2] = (char) (cs2[1] ^ 0x18);
        cs2[5] = (char) (cs2[1] ^ 0x14);
        cs2[4] = (char) (cs2[5] ^ 0xb);
        cs2[8] = (char) (cs2[5] ^ 1);
        cs2[6] = (char) (cs2[2] ^ 0x1d);
        cs2[7] = (char) (cs2[4] ^ 3);
        cs2[3] = (char) (cs2[5] ^ 0x29);
        cs2[0] = (char) (cs2[5] ^ 0x21);
        String s3 = new String(cs2).intern();
        // An empty file is not null, so it goes to the decrypt branch rather than this one.
        if (s2 == null) {
            char[] cs3 = new char[32];
            cs3[1] = (char) (0x7973 ^ 0x7916);
            cs3[5] = (char) (cs3[1] ^ 0x20);
            cs3[26] = (char) (cs3[1] ^ 0x16);
            cs3[13] = (char) (cs3[5] ^ 0x36);
            cs3[18] = (char) (cs3[13] ^ 0x1e);
            cs3[4] = (char) (cs3[18] ^ 0x4d);
            cs3[0] = (char) (cs3[26] ^ 1);
            cs3[16] = (char) (cs3[26] ^ 1);
            cs3[6] = (char) (cs3[4] ^ 0x50);
            cs3[27] = (char) (cs3[0] ^ 0x52);
            cs3[21] = (char) (cs3[13] ^ 0);
            cs3[11] = (char) (cs3[6] ^ 2);
            cs3[12] = (char) (cs3[4] ^ 0x49);
            cs3[7] = (char) (cs3[27] ^ 0x48);
            cs3[15] = (char) (cs3[6] ^ 0x36);
            cs3[3] = (char) (cs3[16] ^ 0x16);
            cs3[2] = (char) (cs3[26] ^ 0x12);
            cs3[31] = (char) (cs3[6] ^ 0x1c);
            cs3[23] = (char) (cs3[11] ^ 0x1c);
            cs3[22] = (char) (cs3[3] ^ 0xb);
            cs3[30] = (char) (cs3[4] ^ 0x4c);
            cs3[8] = (char) (cs3[21] ^ 0x16);
            cs3[29] = (char) (cs3[31] ^ 0x19);
            cs3[24] = (char) (cs3[22] ^ 0x4f);
            cs3[14] = (char) (cs3[18] ^ 0x4d);
            cs3[17] = (char) (cs3[1] ^ 0xa);
            cs3[20] = (char) (cs3[4] ^ 0x6a);
            cs3[9] = (char) (cs3[23] ^ 3);
            cs3[25] = (char) (cs3[13] ^ 0x1a);
            cs3[10] = (char) (cs3[31] ^ 9);
            cs3[19] = (char) (cs3[31] ^ 0x4c);
            cs3[28] = (char) (cs3[5] ^ 0x2b);
            LogLocation.info(s3, new String(cs3).intern());
        } else {
            // A single manager instance decrypts every part, using the same key string s4.
            LocationSecurityManager manager = new LocationSecurityManager(3);
            char[] cs3 = {(char) (0x2ff1 ^ 0x2ffb)};
            // The file holds one or more encrypted parts joined by a one-character separator. For
            // example, "A<sep>B" splits into two parts, which are decrypted separately and then
            // joined.
            String[] ss = s2.split(new String(cs3).intern());
            StringBuffer buffer = new StringBuffer();
            int length = ss.length;
            char[] cs4 = new char[17];
            cs4[10] = (char) (0xffffd66f ^ 0xffffd626);
            cs4[16] = (char) (cs4[10] ^ 2);
            cs4[12] = (char) (cs4[10] ^ 0xc);
            cs4[11] = (char) (cs4[10] ^ 0x1d);
            cs4[9] = (char) (cs4[10] ^ 5);
            cs4[7] = (char) (cs4[9] ^ 2);
            cs4[13] = (char) (cs4[7] ^ 0x11);
            cs4[3] = (char) (cs4[10] ^ 8);
            cs4[14] = (char) (cs4[3] ^ 0x12);
            cs4[0] = (char) (cs4[3] ^ 0xd);
            cs4[4] = (char) (cs4[0] ^ 0x18);
            cs4[5] = (char) (cs4[12] ^ 0xc);
            cs4[8] = (char) (cs4[11] ^ 0xb);
            cs4[1] = (char) (cs4[14] ^ 0x1c);
            cs4[2] = (char) (cs4[8] ^ 0x1c);
            cs4[6] = (char) (cs4[14] ^ 0x1c);
            cs4[15] = (char) (cs4[6] ^ 0xb);
            String s4 = new String(cs4).intern();
            // With no separator present, the whole text is decrypted as one block.
            if (length == 1) {
                buffer.append(manager.decrypt(s2, s4));
            } else {
                // Parts are decrypted in file order and appended to one buffer. Reordering them
                // would break the JSON that is parsed next.
                for (; i < ss.length; i++) {
                    buffer.append(manager.decrypt(ss[i], s4));
                }
            }
            EphemerisResponse response;
            try {
                // trim() removes surrounding whitespace from the joined plaintext before Gson sees
                // it.
                response = GsonUtil.getInstance().fromJson(buffer.toString().trim(), EphemerisResponse.class);
                // Gson can return null, for example for empty input. That is treated as no
                // ephemeris.
                if (response == null) {
                    return ephemeris;
                }
            } catch (JsonSyntaxException e) {
                // Only the fixed message s is logged here. The exception text is not included.
                LogLocation.error(s3, s);
                return ephemeris;
            }
            GpsEphemeris gpsEphemeris;
            BdsEphemeris bdsEphemeris;
            GalileoEphemeris galileoEphemeris;
            GlonassEphemeris glonassEphemeris;
            try {
                // The field can be set to null elsewhere, so it is recreated before the parsers
                // run.
                if (fb == null) {
                    fb = new FB();
                }
                // All four parsers must succeed. The first JSONException abandons the results of
                // the others.
                gpsEphemeris = parseGpsEphemeris(response);
                bdsEphemeris = parseBdsEphemeris(response);
                galileoEphemeris = parseGalileoEphemeris(response);
                glonassEphemeris = parseGlonassEphemeris(response);
            } catch (JSONException e) {
                char[] cs5 = new char[14];
                cs5[7] = (char) (0x1764 ^ 0x1701);
                cs5[2] = (char) (cs5[7] ^ 0xa);
                cs5[10] = (char) (cs5[7] ^ 0xc);
                cs5[3] = (char) (cs5[7] ^ 0xb);
                cs5[1] = (char) (cs5[10] ^ 0x1a);
                cs5[13] = (char) (cs5[7] ^ 0x5f);
                cs5[4] = (char) (cs5[7] ^ 0x20);
                cs5[11] = (char) (cs5[10] ^ 6);
                cs5[0] = (char) (cs5[4] ^ 0x2f);
                cs5[5] = (char) (cs5[1] ^ 0xb);
                cs5[6] = (char) (cs5[10] ^ 0xa);
                cs5[12] = (char) (cs5[11] ^ 1);
                cs5[8] = (char) (cs5[5] ^ 8);
                cs5[9] = (char) (cs5[8] ^ 4);
                // s is overwritten with a message that includes the exception text. It is used
                // only for this log line.
                s = new String(cs5).intern() + e.getMessage();
                LogLocation.error(s3, s);
                return ephemeris;
            } catch (JsonSyntaxException e) {
                LogLocation.error(s3, s);
                return ephemeris;
            }
            // The builder is reached only when all four constellations parsed without an
            // exception.
            ephemeris = Ephemeris.Builder.anEphemeris().withGpsEphemeris(gpsEphemeris).withBdsEphemeris(bdsEphemeris)
                    .withGalileoEphemeris(galileoEphemeris).withGlonassEphemeris(glonassEphemeris).build();
        }
        // ephemeris stays null on every path that does not reach the builder.
        return ephemeris;
    }
}
