package com.huawei.location.activity.model;

import android.content.Context;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class LocationUtil2 {

    private static final double MAX_LATITUDE = 90.0;

    /**
     * -90.0
     */
    private static final double POLES_LATITUDE = -90.0;

    /**
     * 180.0
     */
    private static final double HALF_WHOLE_LONGITUDE = 180.0;

    /**
     * -180.0
     */
    private static final double NEGATIVE_HALF_WHOLE_LONGITUDE = -180.0;

    /**
     * int返回值判0
     *
     * @param code int值
     * @return boolean值
     */
    public static boolean isZeroCode(int code) {
        return code == 0;
    }


    /**
     * loadNativeLibrary
     *
     * @param context context used to resolve the private library directory
     * @param libname file name of the library in the private directory
     * @param soPath path of the library to copy
     * @return true if the library was copied and loaded
     */
    public static boolean loadNativeLibrary(Context context, String libname, String soPath) {
        File source = new File(soPath);
        char[] dirNameChars = new char[4];
        dirNameChars[3] = (char) (0xffffe2c5 ^ 0xffffe2b6);
        dirNameChars[2] = (char) (dirNameChars[3] ^ 0x11);
        dirNameChars[0] = (char) (dirNameChars[2] ^ 0xe);
        dirNameChars[1] = (char) (dirNameChars[2] ^ 0xb);
        String dirName = new String(dirNameChars).intern();
        String destinationPath = context.getDir(dirName, Context.MODE_PRIVATE).getAbsolutePath()
            + File.separator + libname;
        File destination = new File(destinationPath);

        try {
            // Canonical paths can throw IOException, which is the only case that returns false;
            // the load still runs whatever copyFile returns.
            boolean issuccess = copyFile(source.getCanonicalPath(), destination.getCanonicalPath());
            // the message is built but never logged
            StringBuilder builder = new StringBuilder();
            char[] messageChars = new char[4];
            messageChars[0] = (char) (0x1ee5 ^ 0x1e97);
            messageChars[1] = (char) (messageChars[0] ^ 0x17);
            messageChars[2] = (char) (messageChars[0] ^ 6);
            messageChars[3] = (char) (messageChars[2] ^ 0x49);
            builder.append(new String(messageChars).intern()).append(issuccess);
            // This needs an absolute path; an UnsatisfiedLinkError from here is not caught and
            // propagates to the caller.
            System.load(destinationPath);
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    /**
     * 复制文件
     *
     * @param sourceFile path of the file to read
     * @param destFile path of the file to write
     * @return true if the copy succeeded
     */
    public static boolean copyFile(String sourceFile, String destFile) {
        // The output stream is opened before any read, so the destination is created or truncated
        // even when reading the source then fails.
        try (FileInputStream fis = new FileInputStream(sourceFile);
             FileOutputStream fos = new FileOutputStream(destFile);
             ByteArrayOutputStream bos = new ByteArrayOutputStream();) {

            byte[] buffer = new byte[1024];
            int len;
            while ((len = fis.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            // The whole source is buffered in memory and written in one call, so memory use grows
            // with file size.
            fos.write(bos.toByteArray());

        } catch (IOException e) {
            return false;
        }
        return true;
    }


    /**
     * 将string内容写入到文件
     *
     * @param contentStr content to write
     * @param fileName name of the private file
     */
    public static void writeStringToFile(String contentStr, String fileName) {
        // MODE_PRIVATE replaces any existing content of the file; failures are only logged, never
        // thrown.
        try (FileOutputStream fos = ContextUtil.getContext().openFileOutput(fileName, Context.MODE_PRIVATE)) {
            fos.write(contentStr.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            char[] tagChars = new char[8];
            tagChars[5] = (char) (0x50f1 ^ 0x5085);
            tagChars[2] = (char) (tagChars[5] ^ 0x18);
            tagChars[7] = (char) (tagChars[5] ^ 0x18);
            tagChars[6] = (char) (tagChars[2] ^ 5);
            tagChars[3] = (char) (tagChars[7] ^ 9);
            tagChars[0] = (char) (tagChars[2] ^ 0x2a);
            tagChars[4] = (char) (tagChars[3] ^ 0x30);
            tagChars[1] = (char) (tagChars[4] ^ 0x3c);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[19];
            messageChars[5] = (char) (0xffffa299 ^ 0xffffa2ed);
            messageChars[0] = (char) (messageChars[5] ^ 7);
            messageChars[17] = (char) (messageChars[5] ^ 0x11);
            messageChars[3] = (char) (messageChars[5] ^ 0x11);
            messageChars[6] = (char) (messageChars[3] ^ 0xa);
            messageChars[4] = (char) (messageChars[5] ^ 0x54);
            messageChars[10] = (char) (messageChars[6] ^ 3);
            messageChars[7] = (char) (messageChars[3] ^ 0x45);
            messageChars[1] = (char) (messageChars[10] ^ 0xd);
            messageChars[8] = (char) (messageChars[5] ^ 0x12);
            messageChars[9] = (char) (messageChars[0] ^ 0x1a);
            messageChars[14] = (char) (messageChars[10] ^ 0xd);
            messageChars[2] = (char) (messageChars[3] ^ 0x13);
            messageChars[12] = (char) (messageChars[0] ^ 0x53);
            messageChars[18] = (char) (messageChars[2] ^ 0x12);
            messageChars[13] = (char) (messageChars[9] ^ 0xf);
            messageChars[16] = (char) (messageChars[2] ^ 0x1a);
            messageChars[15] = (char) (messageChars[2] ^ 0x1f);
            messageChars[11] = (char) (messageChars[17] ^ 0);
            LogLocation.error(tag, new String(messageChars).intern());
        }
    }

    /**
     * geoHash encode
     *
     * @param longitude  longitude
     * @param latitude   Latitude
     * @param precision  wide
     * @return Returns the encoded hash result
     */
    public static long encodeGeoHash(double longitude, double latitude, int precision) {
        // Bits generated are precision * 2 + 1, capped at 59 when precision exceeds 29; for
        // example, precision 2 gives 5 bits: longitude, latitude, longitude, latitude, longitude.
        long mask = Long.MIN_VALUE >>> (precision > 29 ? 59 : (precision * 2 + 1));
        double leftLongitude = NEGATIVE_HALF_WHOLE_LONGITUDE;
        double rightLongitude = HALF_WHOLE_LONGITUDE;
        double bottomLatitude = POLES_LATITUDE;
        double topLatitude = MAX_LATITUDE;
        long bit = Long.MIN_VALUE;
        long result = 0;
        long hash;
        boolean isEven = true;
        // The loop shifts the bit once per pass, so it runs exactly as many passes as bits are
        // requested, starting with longitude.
        while (bit != mask) {
            if (isEven) {
                double mid = (leftLongitude + rightLongitude) / 2.0;
                // A value exactly on the midpoint goes to the upper half and sets the bit;
                // longitude 0 yields 1 on the first step.
                result = mid <= longitude ? (result | bit) : result;
                leftLongitude = mid <= longitude ? mid : leftLongitude;
                rightLongitude = mid > longitude ? mid : rightLongitude;
                isEven = false;
            } else {
                double mid = (bottomLatitude + topLatitude) / 2.0;
                result = mid <= latitude ? result | bit : result;
                bottomLatitude =
                    mid <= latitude ? mid : bottomLatitude;
                topLatitude = mid > latitude ? mid : topLatitude;
                isEven = true;
            }
            bit >>>= 1;
        }
        // The top 5 bits carry precision, which fits only for 0 to 31, and the cell bits drop into
        // bits 58 down. For example, precision 1 at longitude 90, latitude 45 gives bits 111, so
        // hash = (1 << 59) | (7 << 56).
        hash = ((long) precision << 59) | (result >>> 5);
        return hash;
    }

}
