/*
 * Converts grayscale pixel rows into bit rows and keeps a cached full bit matrix, passing most
 * work to a wrapped ImageBinarizer. getMatrix asks the wrapped binarizer for the matrix once and
 * reuses it until setMatrix replaces it, and crop builds a fresh instance whose cache starts
 * empty. binarize reads one row from the wrapped pixel source and builds prefix sums over it. It
 * then tests each pixel against a 45-pixel window centred on it, either by a fixed offset from the
 * window mean or by a threshold widened by the window's standard deviation.
 */
package com.huawei.hms.scankit.parser;

import com.huawei.hms.scankit.aiscan.common.PixelSource;
import com.huawei.hms.scankit.aiscan.common.ScanException;

/**
 * Wraps an image binarizer, caches its bit matrix and binarizes single rows
 * with a 45-pixel sliding window.
 */
public final class MatrixBinarizer {


    private final ImageBinarizer source;

    private BitMatrix2 cachedMatrix;

    public MatrixBinarizer(ImageBinarizer source) {
        // Rejects a null source with an IllegalArgumentException whose message is assembled from
        // character codes below.
        if (source == null) {
            char[] messageChars = new char[27];
            messageChars[4] = (char) (0x2c20 ^ 0x2c52);
            messageChars[26] = (char) (messageChars[4] ^ 0x5c);
            messageChars[14] = (char) (messageChars[26] ^ 0xe);
            messageChars[24] = (char) (messageChars[26] ^ 0x42);
            messageChars[5] = (char) (messageChars[26] ^ 0x47);
            messageChars[25] = (char) (messageChars[14] ^ 0x4c);
            messageChars[21] = (char) (messageChars[5] ^ 0x44);
            messageChars[16] = (char) (messageChars[4] ^ 0x17);
            messageChars[22] = (char) (messageChars[4] ^ 0x1c);
            messageChars[7] = (char) (messageChars[25] ^ 9);
            messageChars[17] = (char) (messageChars[7] ^ 0x45);
            messageChars[8] = (char) (messageChars[14] ^ 0x52);
            messageChars[19] = (char) (messageChars[4] ^ 0x1d);
            messageChars[20] = (char) (messageChars[5] ^ 7);
            messageChars[23] = (char) (messageChars[8] ^ 7);
            messageChars[12] = (char) (messageChars[5] ^ 0x1a);
            messageChars[11] = (char) (messageChars[26] ^ 0x5b);
            messageChars[9] = (char) (messageChars[20] ^ 0x4e);
            messageChars[10] = (char) (messageChars[17] ^ 0x4d);
            messageChars[13] = (char) (messageChars[21] ^ 0x59);
            messageChars[0] = (char) (messageChars[11] ^ 0x37);
            messageChars[15] = (char) (messageChars[21] ^ 0x4f);
            messageChars[6] = (char) (messageChars[4] ^ 8);
            messageChars[1] = (char) (messageChars[7] ^ 0xc);
            messageChars[18] = (char) (messageChars[12] ^ 0x1d);
            messageChars[2] = (char) (messageChars[21] ^ 0x43);
            messageChars[3] = (char) (messageChars[13] ^ 0x15);
            String message = new String(messageChars).intern();
            throw new IllegalArgumentException(message);
        }
        this.source = source;
    }

    public ImageBinarizer getSource() {
        return source;
    }

    public BitMatrix2 getMatrix() throws ScanException {
        // The first call pays for createMatrix and later calls return the same object; if
        // createMatrix throws, the cache stays null and the next call tries again.
        if (cachedMatrix == null) {
            cachedMatrix = source.createMatrix();
        }
        return cachedMatrix;
    }

    public int getWidth() {
        return source.getWidth();
    }

    public byte[] getPixels() {
        return source.getPixelSource().getMatrix();
    }


    /**
     * Binarizes one pixel row. Mode 0 marks pixels darker than the local mean by more than 5;
     * any other mode uses a threshold scaled by the local standard deviation.
     */
    public BitRow binarize(int y, int param) throws ScanException {
        int width = getLength();
        // The row length comes from getLength, not getWidth, and a row shorter than the 45-pixel
        // window cannot be tested, so ScanException is thrown.
        if (width < 45) {
            throw ScanException.getInstance();
        }

        BitRow row = new BitRow(width);

        byte[] localBuffer = new byte[width];
        source.getPixelSource().getRow(y, localBuffer);

        // localSum[i] holds the sum of pixels 0..i, so any window sum costs one subtraction; only
        // element 0 of localSquareSum is filled here, binarizeAdaptive fills the rest, and mode 0
        // never reads it.
        int[] localSum = new int[width];
        int[] localSquareSum = new int[width];
        localSum[0] = localBuffer[0] & 0xff;
        localSquareSum[0] = localSum[0] * localSum[0];
        for (int i = 1; i < width; ++i) {
            localSum[i] = localSum[i - 1] + (localBuffer[i] & 0xff);
        }

        int lightZone = 45 / 2;

        if (param == 0) {
            int avgPixel;
            // With a half window of 22, the window around i spans i-22..i+22, which is 45 pixels,
            // and i starts at 23 because localSum[i-23] must be a valid index; for width 46 only i
            // = 23 is tested, using pixels 1..45.
            for (int i = lightZone + 1; i < width - lightZone; ++i) {
                // Integer division truncates, so for example a window sum of 4500 gives a mean of
                // 100, and the pixel is set only when it is below 95.
                avgPixel = ((localSum[i + lightZone] - localSum[i - lightZone - 1]) / 45);
                if ((localBuffer[i] & 0xff) + 5 < avgPixel) {
                    row.set(i);
                }
            }
            // Margin pixels outside the tested range get no value of their own; when the first or
            // last tested bit is set, the whole margin on that side is filled to match it.
            if (row.get(lightZone + 1)) {
                row.setRange(0, lightZone + 1);
            }
            if (row.get(width - lightZone - 1)) {
                row.setRange(width - lightZone, width);
            }

        } else {
            row = binarizeAdaptive(45, width, localSum, localSquareSum, localBuffer, lightZone);
        }


        return row;
    }


    /**
     * Uses the same window layout as mode 0, but the threshold is mean × (1 + 0.5 × sd / 127),
     * with sd the sample standard deviation; for example, a mean of 100 and an sd of 50.8 give a
     * threshold of 120, so a pixel of 115 is set.
     */
    private BitRow binarizeAdaptive(int windowSize, int length, int[] localSum, int[] localSquareSum, byte[] localBuffer, int lightZone) {
        BitRow row = new BitRow(length);

        double avgPixel;
        double varianceMat, average;
        for (int i = 1; i < length; ++i) {
            localSquareSum[i] = localSquareSum[i - 1] + (localBuffer[i] & 0xff) * (localBuffer[i] & 0xff);
        }
        for (int i = lightZone + 1; i < length - lightZone; ++i) {
            avgPixel = (localSum[i + lightZone] - localSum[i - lightZone - 1]);
            average = (avgPixel / windowSize);
            // The sum of squares minus sum²/n, divided by n-1 on the next line, is the sample
            // variance of the 45 window pixels.
            varianceMat = (localSquareSum[i + lightZone] - localSquareSum[i - lightZone - 1]) - (avgPixel * avgPixel / windowSize);
            varianceMat = Math.sqrt(varianceMat / (windowSize - 1));
            double t = average * (1.0 + 0.5f * (varianceMat / 127));
            if ((localBuffer[i] & 0xff) <= t) {
                row.set(i);
            }
        }

        if (row.get(lightZone + 1)) {
            row.setRange(0, lightZone + 1);
        }
        if (row.get(length - lightZone - 1)) {
            row.setRange(length - lightZone, length);
        }
        return row;
    }


    /**
     * Crops the pixel source and asks the wrapped binarizer for a new binarizer over the cropped
     * pixels, so the result has its own empty matrix cache.
     */
    public MatrixBinarizer crop(int left, int top, int width, int height) {
        PixelSource cropped = source.getPixelSource().crop(left, top, width, height);
        return new MatrixBinarizer(source.createBinarizer(cropped));
    }

    public BitRow binarizeRow(int row, BitRow dr) throws ScanException {
        return source.binarizeRow(row, dr);
    }

    public int getLength() {
        return source.getLength();
    }

    public void setMatrix(BitMatrix2 matrix) {
        this.cachedMatrix = matrix;
    }




}
