package com.huawei.location.vdr.data.ephemeris;

import com.google.gson.JsonSyntaxException;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.security.LocationSecurityManager;
import com.huawei.location.lite.common.util.GsonUtil;
import com.huawei.location.vdr.data.ephemeris.net.EphemerisResponse;
import com.huawei.riemann.gnsslocation.core.bean.eph.Ephemeris;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Loads ephemeris data for the current GPS time. It prefers a locally cached, encrypted file while
 * that file is still valid and otherwise delegates to fetchEphemeris().
 */
public class EphemerisStringDecoder {

    /**
     * Returns the parsed ephemeris, or null when a still-valid cache cannot be read or parsed.
     * With an expired cache it returns whatever fetchEphemeris() returns.
     */
    public Ephemeris loadEphemeris() {
        char[] f = new char[8];
        // Each entry is derived from one assigned earlier, so these assignments must keep their
        // order. The same pattern builds every string in this class.
        f[7] = (char) (0xffffc276 ^ 0xffffc21a);
        f[3] = (char) (f[7] ^ 9);
        f[1] = (char) (f[3] ^ 0xc);
        f[6] = (char) (f[1] ^ 0);
        f[5] = (char) (f[3] ^ 0x11);
        f[4] = (char) (f[1] ^ 0x3c);
        f[0] = (char) (f[3] ^ 0x23);
        f[2] = (char) (f[1] ^ 5);
        // intern() returns the pooled canonical instance of the rebuilt text.
        String str8 = new String(f).intern();
        // The validity check and the log message both take their seconds from this one GpsWeekTime
        // instance.
        GpsWeekTime gpsWeekTime = new GpsWeekTime(System.currentTimeMillis());
        long totalSeconds = gpsWeekTime.getTotalSeconds();

        f = new char[10];
        f[8] = (char) (0x3e5d ^ 0x3e60);
        f[1] = (char) (f[8] ^ 0x4d);
        f[6] = (char) (f[1] ^ 0x15);
        f[2] = (char) (f[6] ^ 0x16);
        f[4] = (char) (f[2] ^ 0x1a);
        f[7] = (char) (f[4] ^ 0x49);
        f[3] = (char) (f[1] ^ 0x24);
        f[9] = (char) (f[6] ^ 0x45);
        f[0] = (char) (f[3] ^ 0x33);
        f[5] = (char) (f[3] ^ 0x39);
        String timeMessage = new String(f).intern() + gpsWeekTime.getTotalSeconds();

        f = new char[11];
        f[2] = (char) (0xffffb3f9 ^ 0xffffb391);
        f[4] = (char) (f[2] ^ 0x1a);
        f[7] = (char) (f[4] ^ 0x1b);
        f[10] = (char) (f[4] ^ 0);
        f[1] = (char) (f[2] ^ 0x18);
        f[3] = (char) (f[2] ^ 0x38);
        f[6] = (char) (f[2] ^ 0x1e);
        f[0] = (char) (f[6] ^ 0x33);
        f[8] = (char) (f[7] ^ 0xd);
        f[5] = (char) (f[2] ^ 7);
        f[9] = (char) (f[10] ^ 0x17);
        String str14 = new String(f).intern();
        LogLocation.info(str14, timeMessage);
        long lastValidTime = getLastValidTime();
        // The cached file is used only while it is still valid; otherwise fetchEphemeris() supplies the data.
        if (totalSeconds <= lastValidTime) {
            f = new char[31];
            f[8] = (char) (0xffffc94a ^ 0xffffc92f);
            f[3] = (char) (f[8] ^ 0x45);
            f[25] = (char) (f[3] ^ 0x53);
            f[12] = (char) (f[8] ^ 0xa);
            f[9] = (char) (f[3] ^ 0x54);
            f[28] = (char) (f[12] ^ 0xa);
            f[22] = (char) (f[25] ^ 0x16);
            f[7] = (char) (f[8] ^ 2);
            f[23] = (char) (f[25] ^ 1);
            f[11] = (char) (f[22] ^ 9);
            f[6] = (char) (f[12] ^ 0x4f);
            f[26] = (char) (f[7] ^ 0x47);
            f[18] = (char) (f[28] ^ 0x15);
            f[5] = (char) (f[3] ^ 0x4f);
            f[24] = (char) (f[12] ^ 6);
            f[19] = (char) (f[8] ^ 0xd);
            f[16] = (char) (f[26] ^ 0);
            f[1] = (char) (f[11] ^ 0x1e);
            f[10] = (char) (f[23] ^ 0x52);
            f[14] = (char) (f[6] ^ 0x41);
            f[27] = (char) (f[11] ^ 4);
            f[2] = (char) (f[12] ^ 0x16);
            f[21] = (char) (f[10] ^ 0x4d);
            f[0] = (char) (f[18] ^ 4);
            f[13] = (char) (f[24] ^ 0xa);
            f[20] = (char) (f[26] ^ 0x45);
            f[29] = (char) (f[9] ^ 6);
            f[30] = (char) (f[10] ^ 0x45);
            f[4] = (char) (f[25] ^ 7);
            f[17] = (char) (f[26] ^ 0x65);
            f[15] = (char) (f[22] ^ 9);
            LogLocation.info(str14, new String(f).intern());

            f = new char[7];
            f[1] = (char) (0x1335 ^ 0x1345);
            f[6] = (char) (f[1] ^ 0x11);
            f[0] = (char) (f[6] ^ 4);
            f[2] = (char) (f[0] ^ 0xd);
            f[4] = (char) (f[6] ^ 0);
            f[5] = (char) (f[0] ^ 0x11);
            f[3] = (char) (f[4] ^ 0x25);
            // This string is the file name passed to openFileInput below.
            String str13 = new String(f).intern();

            // This stays null on every failure path and is the value returned for them.
            Ephemeris ephemeris = null;
            String inputStr;
            // openFileInput resolves the name inside the app's private files directory.
            // Try-with-resources closes the stream on every path, including the oversize branch
            // and exceptions.
            try (FileInputStream in = ContextUtil.getContext().openFileInput(str13)) {
                // A file whose available() count exceeds 20971520 bytes (20 × 1024 × 1024, that is
                // 20 MiB) is not read. It is handled as if absent, with inputStr left null.
                if (in.available() >= 0 && in.available() <= 20971520) {
                    byte[] temp = new byte[1024];
                    StringBuilder sb = new StringBuilder();
                    while (true) {
                        int read = in.read(temp);
                        // read returns -1 at end of stream. The loop also stops on 0, which a
                        // blocking stream never returns for a non-empty buffer.
                        if (read <= 0) {
                            break;
                        }
                        // Only the bytes actually read are decoded, so a short final chunk adds
                        // nothing left over in temp from the previous pass.
                        sb.append(new String(temp, 0, read, StandardCharsets.UTF_8));
                    }
                    inputStr = sb.toString();
                } else {
                    f = new char[33];
                    f[27] = (char) (0xffffebff ^ 0xffffeb93);
                    f[1] = (char) (f[27] ^ 5);
                    f[11] = (char) (f[27] ^ 0x1e);
                    f[12] = (char) (f[27] ^ 9);
                    f[26] = (char) (f[1] ^ 0);
                    f[25] = (char) (f[1] ^ 0x49);
                    f[8] = (char) (f[12] ^ 0x11);
                    f[24] = (char) (f[26] ^ 0x1a);
                    f[0] = (char) (f[27] ^ 0x2a);
                    f[30] = (char) (f[1] ^ 0xe);
                    f[32] = (char) (f[8] ^ 0x18);
                    f[16] = (char) (f[27] ^ 0);
                    f[4] = (char) (f[27] ^ 0x25);
                    f[23] = (char) (f[16] ^ 5);
                    f[2] = (char) (f[32] ^ 0);
                    f[14] = (char) (f[12] ^ 8);
                    f[18] = (char) (f[30] ^ 9);
                    f[31] = (char) (f[12] ^ 4);
                    f[19] = (char) (f[0] ^ 0x21);
                    f[7] = (char) (f[4] ^ 0x3c);
                    f[10] = (char) (f[0] ^ 0x32);
                    f[9] = (char) (f[16] ^ 0x3f);
                    f[20] = (char) (f[7] ^ 1);
                    f[3] = (char) (f[27] ^ 9);
                    f[21] = (char) (f[31] ^ 9);
                    f[6] = (char) (f[30] ^ 0x17);
                    f[22] = (char) (f[30] ^ 0x47);
                    f[17] = (char) (f[14] ^ 8);
                    f[5] = (char) (f[12] ^ 0xb);
                    f[28] = (char) (f[2] ^ 0);
                    f[13] = (char) (f[19] ^ 6);
                    f[15] = (char) (f[1] ^ 0x49);
                    f[29] = (char) (f[11] ^ 0x17);
                    LogLocation.error(str8, new String(f).intern());
                    inputStr = null;
                }
            } catch (IOException e) {
                f = new char[21];
                f[8] = (char) (0x3879 ^ 0x3814);
                f[18] = (char) (f[8] ^ 1);
                f[9] = (char) (f[8] ^ 0x4d);
                f[4] = (char) (f[18] ^ 0x4c);
                f[10] = (char) (f[18] ^ 0xa);
                f[13] = (char) (f[9] ^ 0x45);
                f[7] = (char) (f[9] ^ 0x4f);
                f[20] = (char) (f[7] ^ 0xb);
                f[15] = (char) (f[13] ^ 3);
                f[19] = (char) (f[4] ^ 0x45);
                f[16] = (char) (f[18] ^ 0xd);
                f[1] = (char) (f[13] ^ 0);
                f[3] = (char) (f[18] ^ 8);
                f[0] = (char) (f[3] ^ 0x16);
                f[14] = (char) (f[9] ^ 0);
                f[11] = (char) (f[8] ^ 4);
                f[5] = (char) (f[4] ^ 0x46);
                f[17] = (char) (f[13] ^ 0xc);
                f[12] = (char) (f[7] ^ 3);
                f[6] = (char) (f[12] ^ 0x1e);
                f[2] = (char) (f[13] ^ 4);
                LogLocation.error(str8, new String(f).intern());
                inputStr = null;
            }

            // When the cached file is missing, unreadable or too large, this branch only logs, and
            // the method returns null. It does not fall back to fetchEphemeris(), which is reached
            // only when the cache has expired.
            if (inputStr == null) {
                f = new char[32];
                f[27] = (char) (0xffffa77f ^ 0xffffa75f);
                f[29] = (char) (f[27] ^ 0x55);
                f[8] = (char) (f[27] ^ 0x45);
                f[22] = (char) (f[27] ^ 0x4f);
                f[9] = (char) (f[8] ^ 8);
                f[4] = (char) (f[8] ^ 0x45);
                f[10] = (char) (f[9] ^ 8);
                f[19] = (char) (f[27] ^ 0);
                f[0] = (char) (f[10] ^ 0x17);
                f[15] = (char) (f[19] ^ 0x66);
                f[7] = (char) (f[29] ^ 0x1d);
                f[16] = (char) (f[10] ^ 0x17);
                f[18] = (char) (f[0] ^ 0x1f);
                f[17] = (char) (f[9] ^ 2);
                f[26] = (char) (f[22] ^ 0x1c);
                f[30] = (char) (f[4] ^ 0x4c);
                f[12] = (char) (f[29] ^ 0x1c);
                f[20] = (char) (f[17] ^ 0x25);
                f[14] = (char) (f[15] ^ 0x66);
                f[24] = (char) (f[8] ^ 0x45);
                f[25] = (char) (f[9] ^ 4);
                f[3] = (char) (f[27] ^ 0x44);
                f[2] = (char) (f[7] ^ 9);
                f[1] = (char) (f[0] ^ 0x17);
                f[11] = (char) (f[18] ^ 0x1f);
                f[21] = (char) (f[7] ^ 0x1b);
                f[6] = (char) (f[18] ^ 0x1d);
                f[28] = (char) (f[14] ^ 0x4e);
                f[5] = (char) (f[16] ^ 0x37);
                f[13] = (char) (f[27] ^ 0x53);
                f[23] = (char) (f[22] ^ 1);
                f[31] = (char) (f[16] ^ 0x1e);
                LogLocation.info(str14, new String(f).intern());
            } else {
                LocationSecurityManager locationSecurityManager = new LocationSecurityManager(3);
                // The cached text may hold several separately encrypted segments.
                String[] split = inputStr.split(new String(new char[]{(char) (0xffffaa2c ^ 0xffffaa26)}).intern());
                StringBuffer stringBuffer = new StringBuffer();
                int length = split.length;
                f = new char[17];
                f[16] = (char) (0xffff9c35 ^ 0xffff9c7e);
                f[7] = (char) (f[16] ^ 5);
                f[0] = (char) (f[7] ^ 2);
                f[3] = (char) (f[7] ^ 0xf);
                f[14] = (char) (f[0] ^ 0x1f);
                f[9] = (char) (f[16] ^ 7);
                f[5] = (char) (f[3] ^ 8);
                f[4] = (char) (f[9] ^ 0x18);
                f[1] = (char) (f[5] ^ 6);
                f[8] = (char) (f[16] ^ 0x14);
                f[13] = (char) (f[8] ^ 0);
                f[11] = (char) (f[5] ^ 0x1d);
                f[2] = (char) (f[14] ^ 0x10);
                f[10] = (char) (f[2] ^ 0xa);
                f[6] = (char) (f[0] ^ 3);
                f[15] = (char) (f[0] ^ 8);
                f[12] = (char) (f[15] ^ 1);
                String str17 = new String(f).intern();
                // A single element means nothing was split, so the whole input is decrypted in one
                // call.
                if (length == 1) {
                    stringBuffer.append(locationSecurityManager.decrypt(inputStr, str17));
                } else {
                    // Each segment is decrypted on its own with the same second argument. The
                    // plain texts are joined in file order and parsed as one JSON document, so the
                    // order of segments in the file matters.
                    for (int i = 0; i < split.length; i++) {
                        stringBuffer.append(locationSecurityManager.decrypt(split[i], str17));
                    }
                }
                EphemerisResponse ephemerisResponse;
                try {
                    // Leading and trailing whitespace is trimmed before Gson parses the joined
                    // text.
                    ephemerisResponse = GsonUtil.getGson().fromJson(stringBuffer.toString().trim(), EphemerisResponse.class);
                } catch (JsonSyntaxException e) {
                    f = new char[17];
                    f[4] = (char) (0xfffffe52 ^ 0xfffffe72);
                    f[0] = (char) (f[4] ^ 0x4a);
                    f[3] = (char) (f[0] ^ 4);
                    f[2] = (char) (f[4] ^ 0x4f);
                    f[9] = (char) (f[4] ^ 0x41);
                    f[14] = (char) (f[2] ^ 0x1d);
                    f[5] = (char) (f[3] ^ 0x1d);
                    f[1] = (char) (f[4] ^ 0x53);
                    f[13] = (char) (f[2] ^ 0x1d);
                    f[16] = (char) (f[5] ^ 1);
                    f[15] = (char) (f[9] ^ 0xe);
                    f[10] = (char) (f[5] ^ 0xb);
                    f[7] = (char) (f[13] ^ 0x1c);
                    f[6] = (char) (f[0] ^ 0x13);
                    f[8] = (char) (f[6] ^ 0xd);
                    f[12] = (char) (f[4] ^ 0x45);
                    f[11] = (char) (f[15] ^ 0x4f);
                    LogLocation.error(str14, new String(f).intern());
                    // ephemeris is still null here, so a malformed document yields null rather
                    // than a fresh fetch.
                    return ephemeris;
                }
                ephemeris = buildEphemeris(ephemerisResponse);
            }
            return ephemeris;
        }
        return fetchEphemeris();
    }

    /**
     * Builds a fixed 21-character array from seed x. Every character is chained by XOR from f[17],
     * so the seed alone determines the result, and each cast keeps only the low 16 bits.
     */
    private char[] decodeSegment21(int x) {
        char[] f = new char[21];
        f[17] = (char) (0x54b0 ^ x);
        f[6] = (char) (f[17] ^ 6);
        f[3] = (char) (f[17] ^ 0x11);
        f[18] = (char) (f[6] ^ 0x1b);
        f[14] = (char) (f[3] ^ 0x17);
        f[7] = (char) (f[18] ^ 0);
        f[13] = (char) (f[3] ^ 0xc);
        f[0] = (char) (f[13] ^ 0xc);
        f[10] = (char) (f[13] ^ 0xc);
        f[5] = (char) (f[6] ^ 0x17);
        f[2] = (char) (f[6] ^ 0x1a);
        f[16] = (char) (f[6] ^ 0x2d);
        f[19] = (char) (f[13] ^ 4);
        f[11] = (char) (f[3] ^ 0x1d);
        f[15] = (char) (f[19] ^ 8);
        f[4] = (char) (f[6] ^ 0x1f);
        f[8] = (char) (f[10] ^ 0x16);
        f[1] = (char) (f[19] ^ 0x1d);
        f[9] = (char) (f[18] ^ 0x36);
        f[12] = (char) (f[5] ^ 0x15);
        f[20] = (char) (f[19] ^ 8);
        return f;
    }

    /**
     * Builds a fixed 40-character array from seed x, with every character chained by XOR from
     * f[28].
     */
    private char[] decodeSegment40(int x) {
        char[] f = new char[40];
        f[28] = (char) (0xffffbd15 ^ x);
        f[25] = (char) (f[28] ^ 8);
        f[9] = (char) (f[28] ^ 2);
        f[18] = (char) (f[9] ^ 0x1d);
        f[39] = (char) (f[28] ^ 0x14);
        f[4] = (char) (f[18] ^ 0x1b);
        f[8] = (char) (f[18] ^ 0x1b);
        f[13] = (char) (f[9] ^ 0x14);
        f[35] = (char) (f[9] ^ 0x13);
        f[34] = (char) (f[4] ^ 0x12);
        f[22] = (char) (f[13] ^ 0x29);
        f[1] = (char) (f[13] ^ 9);
        f[17] = (char) (f[13] ^ 0x12);
        f[21] = (char) (f[17] ^ 0x27);
        f[26] = (char) (f[22] ^ 0x2c);
        f[30] = (char) (f[1] ^ 6);
        f[0] = (char) (f[21] ^ 0x37);
        f[33] = (char) (f[39] ^ 0x44);
        f[24] = (char) (f[9] ^ 0x37);
        f[23] = (char) (f[25] ^ 0x36);
        f[27] = (char) (f[9] ^ 0x17);
        f[11] = (char) (f[24] ^ 0x2b);
        f[3] = (char) (f[1] ^ 0x1b);
        f[31] = (char) (f[0] ^ 0xb);
        f[29] = (char) (f[33] ^ 0x54);
        f[37] = (char) (f[3] ^ 0x18);
        f[10] = (char) (f[24] ^ 0x24);
        f[5] = (char) (f[22] ^ 0x3f);
        f[15] = (char) (f[28] ^ 2);
        f[20] = (char) (f[35] ^ 0x2b);
        f[32] = (char) (f[24] ^ 0x2b);
        f[6] = (char) (f[17] ^ 0x58);
        f[16] = (char) (f[4] ^ 0x54);
        f[36] = (char) (f[34] ^ 0xf);
        f[14] = (char) (f[23] ^ 0x2b);
        f[38] = (char) (f[16] ^ 0x45);
        f[7] = (char) (f[14] ^ 0x45);
        f[19] = (char) (f[13] ^ 0x46);
        f[2] = (char) (f[39] ^ 0x2c);
        f[12] = (char) (f[25] ^ 0xb);
        return f;
    }

    /**
     * Builds a fixed 11-character array from seed x, with every character chained by XOR from
     * f[4].
     */
    private char[] decodeSegment11(int x) {
        char[] f = new char[11];
        f[4] = (char) (0x3c26 ^ x);
        f[1] = (char) (f[4] ^ 2);
        f[9] = (char) (f[1] ^ 0x15);
        f[7] = (char) (f[4] ^ 0x1b);
        f[8] = (char) (f[7] ^ 0xd);
        f[5] = (char) (f[1] ^ 0x1f);
        f[10] = (char) (f[4] ^ 0);
        f[6] = (char) (f[10] ^ 4);
        f[2] = (char) (f[7] ^ 1);
        f[3] = (char) (f[10] ^ 0x22);
        f[0] = (char) (f[4] ^ 0x37);
        return f;
    }

    /**
     * Builds a 2-character array whose second character differs from the first only by XOR with
     * 0x50.
     */
    private char[] decodeSegment2(int x) {
        char[] f = new char[2];
        f[0] = (char) (0xffffe12e ^ x);
        f[1] = (char) (f[0] ^ 0x50);
        return f;
    }

    /**
     * Builds a fixed 9-character array from seed x, with every character chained by XOR from f[0].
     */
    private char[] decodeSegment9(int x) {
        char[] f = new char[9];
        f[0] = (char) (0xffffb764 ^ x);
        f[6] = (char) (f[0] ^ 0x45);
        f[2] = (char) (f[6] ^ 4);
        f[4] = (char) (f[0] ^ 0x4b);
        f[3] = (char) (f[6] ^ 0x1a);
        f[5] = (char) (f[4] ^ 0x47);
        f[8] = (char) (f[3] ^ 0x53);
        f[1] = (char) (f[4] ^ 0x47);
        f[7] = (char) (f[4] ^ 0x14);
        return f;
    }

}
