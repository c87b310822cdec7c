/*
 * Groups static and instance helpers for device data: regex clean-up of fingerprint strings, a
 * Luhn check on 15-digit numbers, hex digests of files, a lookup of the app's requested
 * permissions, a byte hash, float rounding and reads of two secure settings. A few call chains
 * link them: normalize strips two patterns and then hands off to sanitize; isValidImei uses
 * digitSum; fileDigest uses toHex; hashString uses hashBytes. getEntriesForPackage calls
 * getEnabledEntries, which reads the int setting first and reads the string setting only when that
 * int equals 1. No fields are held, so calls share no state.
 */
package com.dortevik.revelocksdklib.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Device, settings and file helper methods.
 */
@Injectable
public class DeviceInfo2 {
    /**
     * Strips characters matching two fixed patterns from fingerprint strings, then sanitizes the result.
     */
    public static String normalize(String fingerprint) {
        // A null input comes back as null and never reaches sanitize, which would fail on it.
        if (fingerprint == null) {
            return null;
        }
        // An empty input is returned unchanged, skipping the regex passes.
        if (fingerprint.length() == 0) {
            return fingerprint;
        }
        char[] firstPattern = new char[6];
        firstPattern[4] = (char) (0xffffbe8c ^ 0xffffbed1);
        firstPattern[3] = (char) (firstPattern[4] ^ 0x7f);
        firstPattern[2] = (char) (firstPattern[4] ^ 0x7a);
        firstPattern[0] = (char) (firstPattern[3] ^ 0x7c);
        firstPattern[5] = (char) (firstPattern[2] ^ 0xd);
        firstPattern[1] = (char) (firstPattern[3] ^ 0x79);
        String first = new String(firstPattern).intern();
        String empty = new String(new char[0]).intern();
        // replaceAll treats the built pattern as a regular expression, so metacharacters in it act
        // as regex syntax, and every match is deleted.
        String stripped = fingerprint.replaceAll(first, empty);
        char[] secondPattern = new char[6];
        secondPattern[1] = (char) (0xffffb2ef ^ 0xffffb2c8);
        secondPattern[2] = (char) (secondPattern[1] ^ 5);
        secondPattern[5] = (char) (secondPattern[2] ^ 6);
        secondPattern[0] = (char) (secondPattern[5] ^ 0x7f);
        secondPattern[3] = (char) (secondPattern[0] ^ 6);
        secondPattern[4] = (char) (secondPattern[5] ^ 0xe);
        // The second pattern runs on the output of the first pass, so removing the first can join
        // text into new matches of the second; sanitize then runs last on the result.
        return sanitize(stripped.replaceAll(new String(secondPattern).intern(), empty));
    }

    /**
     * Replaces matches of a fixed pattern in fingerprint strings.
     */
    public static String sanitize(String fingerprint) {
        // This method has no null guard, so direct callers must pass a non-null string.
        char[] pattern = new char[9];
        pattern[5] = (char) (0xffffbbc9 ^ 0xffffbba0);
        pattern[6] = (char) (pattern[5] ^ 7);
        pattern[7] = (char) (pattern[5] ^ 0x1d);
        pattern[8] = (char) (pattern[5] ^ 0x14);
        pattern[2] = (char) (pattern[7] ^ 0xf);
        pattern[3] = (char) (pattern[7] ^ 0x24);
        pattern[1] = (char) (pattern[2] ^ 0x2b);
        pattern[4] = (char) (pattern[1] ^ 0x22);
        pattern[0] = (char) (pattern[3] ^ 0xc);
        String regex = new String(pattern).intern();
        char[] replacement = new char[3];
        replacement[0] = (char) (0x6227 ^ 0x621b);
        replacement[1] = (char) (replacement[0] ^ 3);
        replacement[2] = (char) (replacement[1] ^ 1);
        // The built replacement is a regex replacement string, so any backslash or dollar sign in
        // it would be read as escape or group syntax.
        return fingerprint.replaceAll(regex, new String(replacement).intern());
    }

    /**
     * Sums the decimal digits of a positive number.
     */
    private static int digitSum(int number) {
        int result = 0;
        // The loop ends at 0, so zero and negative inputs give 0. For example, 14 gives 4 + 1 = 5,
        // which is how a doubled Luhn digit is folded.
        for (; number > 0; number /= 10) {
            result += number % 10;
        }
        return result;
    }

    /**
     * Reads a string from secure settings.
     */
    private static String readSecureString(Context context) {
        ContentResolver resolver = context.getContentResolver();
        char[] key = new char[30];
        key[0] = (char) (0xffffd717 ^ 0xffffd772);
        key[10] = (char) (key[0] ^ 6);
        key[6] = (char) (key[0] ^ 1);
        key[27] = (char) (key[6] ^ 7);
        key[11] = (char) (key[0] ^ 0);
        key[29] = (char) (key[11] ^ 0x16);
        key[3] = (char) (key[0] ^ 7);
        key[12] = (char) (key[27] ^ 0x10);
        key[13] = (char) (key[29] ^ 0);
        key[7] = (char) (key[13] ^ 0x2c);
        key[14] = (char) (key[3] ^ 0xb);
        key[4] = (char) (key[14] ^ 5);
        key[28] = (char) (key[27] ^ 6);
        key[24] = (char) (key[12] ^ 1);
        key[5] = (char) (key[13] ^ 0x16);
        key[23] = (char) (key[3] ^ 7);
        key[21] = (char) (key[11] ^ 0x3a);
        key[19] = (char) (key[4] ^ 0x18);
        key[25] = (char) (key[4] ^ 0x1a);
        key[26] = (char) (key[27] ^ 0xa);
        key[1] = (char) (key[10] ^ 0xd);
        key[8] = (char) (key[6] ^ 5);
        key[9] = (char) (key[19] ^ 0x17);
        key[15] = (char) (key[21] ^ 0x3d);
        key[16] = (char) (key[6] ^ 0xd);
        key[20] = (char) (key[28] ^ 0x1c);
        key[17] = (char) (key[7] ^ 0x33);
        key[18] = (char) (key[12] ^ 0x1a);
        key[2] = (char) (key[26] ^ 8);
        key[22] = (char) (key[6] ^ 0x17);
        // Settings.Secure.getString returns null when the setting is absent, and getEnabledEntries
        // checks for that null.
        return Settings.Secure.getString(resolver, new String(key).intern());
    }

    /**
     * Reads an int from secure settings; returns 0 if the setting is missing.
     */
    private static int readSecureInt(Context context) {
        // This stays 0 if the lookup throws, so a missing setting reads the same as a stored 0.
        int secure = 0;
        try {
            ContentResolver resolver = context.getContentResolver();
            char[] key = new char[21];
            key[0] = (char) (0x79d0 ^ 0x79b1);
            key[20] = (char) (key[0] ^ 5);
            key[7] = (char) (key[20] ^ 6);
            key[19] = (char) (key[0] ^ 4);
            key[4] = (char) (key[7] ^ 0x11);
            key[10] = (char) (key[0] ^ 8);
            key[18] = (char) (key[10] ^ 5);
            key[8] = (char) (key[0] ^ 8);
            key[13] = (char) (key[19] ^ 0x3a);
            key[5] = (char) (key[19] ^ 0x16);
            key[17] = (char) (key[19] ^ 7);
            key[6] = (char) (key[13] ^ 0x36);
            key[16] = (char) (key[7] ^ 3);
            key[12] = (char) (key[16] ^ 0x18);
            key[1] = (char) (key[18] ^ 0xf);
            key[2] = (char) (key[16] ^ 2);
            key[15] = (char) (key[16] ^ 0xf);
            key[3] = (char) (key[16] ^ 4);
            key[9] = (char) (key[17] ^ 0xe);
            key[11] = (char) (key[16] ^ 0x15);
            key[14] = (char) (key[11] ^ 0x11);
            secure = Settings.Secure.getInt(resolver, new String(key).intern());
        } catch (Settings.SettingNotFoundException ignored) {
        }
        return secure;
    }

    /**
     * Checks if current IMEI value is valid.
     */
    public static boolean isValidImei(String imei) {
        boolean isValid = false;

        long number;
        try {
            // Non-numeric text, or a value outside the long range, gives false here.
            number = Long.parseLong(imei);
        } catch (NumberFormatException e) {
            return isValid;
        }

        try {
            // Length is measured on the parsed value, not the input, so leading zeros drop out.
            // For example, "012345678901234" has 15 characters but parses to 14 digits and is
            // rejected.
            int length = Long.toString(number).length();
            if (length != 15) {
                return false;
            }

            int sum = 0;

            // This walks from the rightmost digit while length counts down from 15, so digits at
            // even counts are doubled: the second, fourth and so on from the right, as in the Luhn
            // check. For example, 7 at count 14 becomes 14, and digitSum adds 5.
            for (; length >= 1; length--) {
                int value = (int) (number % 10);
                if (length % 2 == 0) {
                    value *= 2;
                }
                sum += digitSum(value);
                number /= 10;
            }

            // The number is valid only when the weighted digit sum is a multiple of 10.
            isValid = sum % 10 == 0;
        } catch (Exception ignored) {
        }

        return isValid;
    }

    /**
     * Converts byte array to hex string.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte aByte : bytes) {
            // Adding 0x100 forces three hex digits, and dropping the first keeps two with a
            // leading zero. For example, 0x0A gives "10a" and then "0a", while byte -1 masks to
            // 0xFF, giving "1ff" and then "ff".
            sb.append(Integer.toString((aByte & 0xFF) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }

    /**
     * Creates a hex digest of a file; returns null on failure.
     */
    public String fileDigest(File file) {
        String result;
        try {
            char[] algorithm = new char[7];
            algorithm[4] = (char) (0xffffc397 ^ 0xffffc3a5);
            algorithm[0] = (char) (algorithm[4] ^ 0x61);
            algorithm[5] = (char) (algorithm[4] ^ 7);
            algorithm[3] = (char) (algorithm[5] ^ 0x18);
            algorithm[6] = (char) (algorithm[3] ^ 0x1b);
            algorithm[2] = (char) (algorithm[6] ^ 0x77);
            algorithm[1] = (char) (algorithm[5] ^ 0x7d);
            // If the runtime has no provider for the named algorithm, this throws, and the outer
            // catch returns null.
            MessageDigest messageDigest = MessageDigest.getInstance(new String(algorithm).intern());

            FileInputStream fis;
            try {
                fis = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                return null;
            }

            try {
                // The file is read in 64 KiB chunks, so memory use stays fixed whatever the file
                // size.
                byte[] buffer = new byte[65536];
                int bytes = 0;

                // read returns -1 at end of stream, which ends the loop, and only the bytes filled
                // on each pass are fed to the digest.
                while ((bytes = fis.read(buffer)) > 0) {
                    messageDigest.update(buffer, 0, bytes);
                }
                result = DeviceInfo2.toHex(messageDigest.digest());
            } catch (IOException e) {
                return null;
            } finally {
                try {
                    // The stream is closed even after a read failure; a failure while closing is
                    // ignored.
                    fis.close();
                } catch (IOException e) {
                }
            }
        } catch (NoSuchAlgorithmException e) {
            return null;
        }

        return result;
    }

    /**
     * Creates a file for the given path.
     */
    public File toFile(String path) {
        // This only builds a path object and does not touch the filesystem.
        return new File(path);
    }

    /**
     * Checks if application requests the given permission.
     */
    public static boolean hasPermission(Context context, String name) {
        try {
            // GET_PERMISSIONS fills requestedPermissions from the manifest, so this reports what
            // the app asks for, not whether the user granted it.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = info.requestedPermissions;
            // The array is null when the manifest requests no permissions.
            if (permissions != null) {
                for (String p : permissions) {
                    if (p.equals(name)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        // Any exception, including an unknown package name, is reported as false.
        return false;
    }

    /**
     * Returns the colon-separated entries of a secure setting when a secure flag equals 1.
     */
    public String[] getEnabledEntries(Context context) {
        List<String> entries = new ArrayList<String>();
        // If the flag is not 1, the string setting is never read and an empty array is returned.
        if (readSecureInt(context) == 1) {
            String enabledEntries = readSecureString(context);
            if (enabledEntries != null) {
                // Colons split the setting into entries, so the order of the stored text is kept.
                TextUtils.SimpleStringSplitter colonSplitter = new TextUtils.SimpleStringSplitter(':');
                colonSplitter.setString(enabledEntries);
                while (colonSplitter.hasNext()) {
                    entries.add(colonSplitter.next());
                }
            }
        }

        return entries.toArray(new String[]{});
    }

    /**
     * Returns the enabled entries whose first part equals the given package name.
     */
    public String[] getEntriesForPackage(Context context, String packageName) {
        try {
            String[] entries = getEnabledEntries(context);
            List<String> matches = new ArrayList<String>();
            for (String entry : entries) {
                char[] separator = {(char) (0xf80 ^ 0xfaf)};
                // split treats the one-character separator as a regex; an entry without it yields
                // the whole entry as element 0.
                String name = entry.split(new String(separator).intern())[0];
                if (name.equals(packageName)) {
                    matches.add(entry);
                }
            }

            return matches.toArray(new String[]{});
        } catch (Exception e) {
            // Any failure while matching gives an empty array, never null.
            return new String[0];
        }
    }

    public long fileSize(String path) {
        // File.length returns 0 for a missing path, so a missing file cannot be told apart from an
        // empty one.
        return new File(path).length();
    }

    /**
     * Each byte is XORed into the running value, multiplied by a fixed hex constant and reduced
     * modulo a base raised to the 32nd power. The result is therefore non-negative and bounded,
     * and the same bytes always give the same value.
     */
    private static BigInteger hashBytes(byte[] data) {
        char[] offsetChars = new char[8];
        offsetChars[4] = (char) (0xe38 ^ 0xe0d);
        offsetChars[6] = (char) (offsetChars[4] ^ 0x51);
        offsetChars[7] = (char) (offsetChars[6] ^ 0x50);
        offsetChars[0] = (char) (offsetChars[4] ^ 2);
        offsetChars[3] = (char) (offsetChars[7] ^ 0x56);
        offsetChars[5] = (char) (offsetChars[3] ^ 3);
        offsetChars[1] = (char) (offsetChars[7] ^ 6);
        offsetChars[2] = (char) (offsetChars[4] ^ 4);
        // The starting value is parsed from hex; empty input returns it unchanged.
        BigInteger hash = new BigInteger(new String(offsetChars).intern(), 16);
        for (byte b : data) {
            BigInteger mixed = hash.xor(BigInteger.valueOf(b & 0xff));
            char[] multiplierChars = new char[8];
            multiplierChars[1] = (char) (0xfffff8c9 ^ 0xfffff8f8);
            multiplierChars[7] = (char) (multiplierChars[1] ^ 2);
            multiplierChars[2] = (char) (multiplierChars[7] ^ 3);
            multiplierChars[6] = (char) (multiplierChars[1] ^ 8);
            multiplierChars[0] = (char) (multiplierChars[7] ^ 3);
            multiplierChars[4] = (char) (multiplierChars[6] ^ 9);
            multiplierChars[5] = (char) (multiplierChars[1] ^ 0);
            multiplierChars[3] = (char) (multiplierChars[0] ^ 0);
            BigInteger product = mixed.multiply(new BigInteger(new String(multiplierChars).intern(), 16));
            char[] modulusBaseChars = {(char) (0xffff823e ^ 0xffff820c)};
            hash = product.mod(new BigInteger(new String(modulusBaseChars).intern()).pow(32));
        }
        return hash;
    }

    public static String hashString(String input) {
        // Lower-casing uses the default locale and getBytes the default charset, so both affect
        // the result; a null input throws. The hash is returned as a decimal string.
        return hashBytes(input.toLowerCase().getBytes()).toString();
    }

    public static float roundFloat(float number, int decimals) {
        // Float.toString keeps the short decimal form rather than the full binary expansion. For
        // example, 2.345f with 2 decimals becomes "2.345", then 2.35 under half-up.
        BigDecimal bd = new BigDecimal(Float.toString(number));
        bd = bd.setScale(decimals, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    /**
     * Returns number of CPUs.
     */
    public static int getCpuCount() {
        // This is the processor count the JVM reports now, and it can change while the app runs.
        return Runtime.getRuntime().availableProcessors();
    }
}
