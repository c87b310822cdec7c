/*
 * Turns text into barcode images. The first method a picks one writer per BarcodeFormat and
 * returns that writer's matrix of type y. The Bitmap method checks size and content, maps an
 * HmsScanBase type code to a BarcodeFormat plus margin, colour and error-correction hints, and
 * calls the first method. It then paints the matrix into an ARGB_8888 bitmap: for QR with a logo,
 * a scaled logo is stamped over the centre; for the formats flagged isScaled, the bitmap is
 * resized to fit the request. The size, empty and length checks, the caught errors and the final
 * result are each reported through g.a with a result code and the bundle built at the start. The
 * private char helpers build the texts used in messages, hints and the a_2.a call.
 */
package com.huawei.hms.scankit.p;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.hms.scankit.aiscan.common.BarcodeFormat;

import java.util.Hashtable;
import java.util.Map;

/**
 * Encodes content into barcode matrices and bitmaps.
 */
public final class Ob implements Pb {

    /**
     * Chooses a new writer from the format and hands it the same five arguments, so the matrix,
     * its size and any WriterException all come from that writer. A fresh writer is made on each
     * call, so no writer state carries over between calls.
     */
    @Override
    public y a(String contents, BarcodeFormat format, int width, int height,
               Map<Jc, ?> hints) throws WriterException {

        Pb writer;
        // Each listed BarcodeFormat maps to exactly one writer class. Any constant not listed here
        // reaches default.
        switch (format) {
            case EAN_8:
                writer = new rc();
                break;
            case UPC_E:
                writer = new wc();
                break;
            case EAN_13:
                writer = new qc();
                break;
            case UPC_A:
                writer = new uc();
                break;
            case QR_CODE:
                writer = new Gc();
                break;
            case CODE_39:
                writer = new oc();
                break;
            case CODE_93:
                writer = new pc();
                break;
            case CODE_128:
                writer = new nc();
                break;
            case ITF:
                writer = new sc();
                break;
            case PDF_417:
                writer = new xc();
                break;
            case CODABAR:
                writer = new mc();
                break;
            case DATA_MATRIX:
                writer = new Yb();
                break;
            case AZTEC:
                writer = new Qb();
                break;
            default: {
                // Builds the exception text in a 32-char array. Slot 27 is the XOR of two
                // constants, and every other slot is an earlier-set slot XOR a small constant, so
                // the text never varies and the assignment order must keep each source slot set
                // before it is read. The format name is appended after this text.
                char[] decodedChars = new char[32];
                decodedChars[27] = (char) (0x2c1e ^ 0x2c6c);
                decodedChars[13] = (char) (decodedChars[27] ^ 0x13);
                decodedChars[18] = (char) (decodedChars[27] ^ 0x1e);
                decodedChars[24] = (char) (decodedChars[18] ^ 0x4c);
                decodedChars[31] = (char) (decodedChars[18] ^ 0x4c);
                decodedChars[30] = (char) (decodedChars[18] ^ 0x18);
                decodedChars[7] = (char) (decodedChars[30] ^ 0x10);
                decodedChars[22] = (char) (decodedChars[24] ^ 0x4f);
                decodedChars[25] = (char) (decodedChars[31] ^ 0x46);
                decodedChars[14] = (char) (decodedChars[7] ^ 0xd);
                decodedChars[1] = (char) (decodedChars[18] ^ 3);
                decodedChars[15] = (char) (decodedChars[30] ^ 0x18);
                decodedChars[5] = (char) (decodedChars[31] ^ 0x43);
                decodedChars[10] = (char) (decodedChars[13] ^ 0x41);
                decodedChars[3] = (char) (decodedChars[1] ^ 0xa);
                decodedChars[19] = (char) (decodedChars[22] ^ 0xa);
                decodedChars[26] = (char) (decodedChars[27] ^ 0x1d);
                decodedChars[8] = (char) (decodedChars[13] ^ 4);
                decodedChars[16] = (char) (decodedChars[26] ^ 0xe);
                decodedChars[4] = (char) (decodedChars[16] ^ 0xf);
                decodedChars[29] = (char) (decodedChars[8] ^ 4);
                decodedChars[0] = (char) (decodedChars[8] ^ 0x2b);
                decodedChars[11] = (char) (decodedChars[30] ^ 0x15);
                decodedChars[12] = (char) (decodedChars[15] ^ 0x1a);
                decodedChars[2] = (char) (decodedChars[0] ^ 0x6e);
                decodedChars[9] = (char) (decodedChars[10] ^ 0x52);
                decodedChars[6] = (char) (decodedChars[29] ^ 0xe);
                decodedChars[23] = (char) (decodedChars[29] ^ 0x13);
                decodedChars[17] = (char) (decodedChars[11] ^ 3);
                decodedChars[28] = (char) (decodedChars[24] ^ 0x4d);
                decodedChars[20] = (char) (decodedChars[14] ^ 0x49);
                decodedChars[21] = (char) (decodedChars[7] ^ 2);
                // When this is reached from the Bitmap method, the IllegalArgumentException is
                // caught there and reported with code -1016.
                throw new IllegalArgumentException(new String(decodedChars).intern() + format);
            }
        }
        // The writer's result is returned unchanged, null included.
        return writer.a(contents, format, width, height, hints);
    }

    /**
     * Encode Input String into Bitmap.
     *
     * @param content Encoded Content
     * @param type    Encoded Type
     * @param width   Encoded Bitmap Width
     * @param height  Encoded Bitmap Height
     * @param option  Colors, margin, error correction level and logo of the bitmap
     * @return Encoded Bitmap, or null if no matrix was produced
     * @throws WriterException WriterException would throw
     */
    public Bitmap a(String content, int type, int width, int height,
                    HmsBuildBitmapOption option) throws WriterException {

        // Stays null until a bitmap is created, so the catch blocks may pass null to g.a.
        Bitmap result = null;
        // Built once from all five arguments before any check, so every later g.a report in this
        // call carries the same bundle.
        Bundle logParams = com.huawei.hms.hmsscankit.g.a(content, type, width, height, option);

        // Width and height must each lie in 1..5120. For example, 0x300 or 6000x100 fails here
        // with code -1010 before any encoding.
        if (width <= 0 || height <= 0 || width > 5120 || height > 5120) {
            com.huawei.hms.hmsscankit.g.a(-1010, null, logParams);
            // The message comes from f, whose argument is the arithmetic expression shown.
            throw new WriterException(new String(f(72 - 396556058 ^ 0xc24e440c)).intern());
        }

        // TextUtils.isEmpty is true for both null and "", so null content is rejected here with
        // -1011 rather than failing inside a writer.
        if (TextUtils.isEmpty(content)) {
            com.huawei.hms.hmsscankit.g.a(-1011, null, logParams);
            throw new WriterException(new String(b(2012963247 - 937845516 + 3)).intern());
        }

        // At most 2953 chars for every type. A 2954-char string fails here with -1012 before the
        // type is even looked at.
        if (content.length() > 2953) {
            com.huawei.hms.hmsscankit.g.a(-1012, null, logParams);
            throw new WriterException(new String(e(-120 - 1360372066 ^ 0x9ab9ea1c)).intern());
        }

        // set margin
        int margin = 1;
        // QR keeps 1. PDF417 uses width/30, so 600 gives 20 and 29 gives 0. The listed linear
        // types use 6. Aztec, Data Matrix and unknown types keep 1.
        if (type == HmsScanBase.QRCODE_SCAN_TYPE) {
            margin = 1;
        } else if (type == HmsScanBase.PDF417_SCAN_TYPE) {
            margin = width / 30;
        } else if (type == HmsScanBase.EAN13_SCAN_TYPE ||
            type == HmsScanBase.EAN8_SCAN_TYPE ||
            type == HmsScanBase.CODE39_SCAN_TYPE ||
            type == HmsScanBase.CODE93_SCAN_TYPE ||
            type == HmsScanBase.CODE128_SCAN_TYPE ||
            type == HmsScanBase.CODABAR_SCAN_TYPE ||
            type == HmsScanBase.ITF14_SCAN_TYPE ||
            type == HmsScanBase.UPCCODE_A_SCAN_TYPE ||
            type == HmsScanBase.UPCCODE_E_SCAN_TYPE) {
            margin = 6;
        }

        // Default colours are opaque ARGB: a near-white background and a black stroke.
        int backGroundColor = 0xfffcfcfb;
        int strokeColor = 0xff000000;
        String errorCorrectLevel = Pa.L.toString();
        if (option != null) {
            // The values 1 and -1 act as "not set". An option margin of 1 keeps the type's default
            // (for example width/30 for PDF417). Because opaque white is -1 as an int, an option
            // colour of 0xFFFFFFFF keeps the default colour.
            if (option.margin != 1) {
                margin = option.margin;
            }
            if (option.bimapColor != -1) {
                strokeColor = option.bimapColor;
            }
            if (option.bitmapBackgroundColor != -1) {
                backGroundColor = option.bitmapBackgroundColor;
            }
            // A null error correction keeps L. The level only reaches the hints for QR, and a logo
            // later overrides it with H.
            if (option.QRErrorCorrection == null) {
                errorCorrectLevel = Pa.L.toString();
            } else {
                errorCorrectLevel = option.QRErrorCorrection.value;
            }
        }

        // Hints passed to the writer: the character-set text built by a() and the margin.
        // Format-specific keys are added below.
        Hashtable<Jc, Object> hints = new Hashtable<>();
        hints.put(Jc.CHARACTER_SET, new String(a((0x2bf92d57 ^ 0x38858df2) - 85)).intern());
        hints.put(Jc.MARGIN, margin);

        BarcodeFormat barcodeFormat;
        boolean isScaled = false;

        // Maps type codes to formats. isScaled marks formats whose bitmap is later resized toward
        // the requested size. PDF417 gets the integer 2 as its error-correction hint, QR gets the
        // level string, and Aztec and Data Matrix get none.
        if (type == HmsScanBase.AZTEC_SCAN_TYPE) {
            barcodeFormat = BarcodeFormat.AZTEC;
        } else if (type == HmsScanBase.DATAMATRIX_SCAN_TYPE) {
            barcodeFormat = BarcodeFormat.DATA_MATRIX;
        } else if (type == HmsScanBase.PDF417_SCAN_TYPE) {
            barcodeFormat = BarcodeFormat.PDF_417;
            hints.put(Jc.ERROR_CORRECTION, 2);
            isScaled = true;
        } else if (type == HmsScanBase.QRCODE_SCAN_TYPE) {
            barcodeFormat = BarcodeFormat.QR_CODE;
            hints.put(Jc.ERROR_CORRECTION, errorCorrectLevel);
        } else if (type == HmsScanBase.CODABAR_SCAN_TYPE) {
            barcodeFormat = BarcodeFormat.CODABAR;
            isScaled = true;
        } else if (type == HmsScanBase.CODE39_SCAN_TYPE) {
            barcodeFormat = BarcodeFormat.CODE_39;
            isScaled = true;
        } else if (type == HmsScanBase.CODE93_SCAN_TYPE) {
            barcodeFormat = BarcodeFormat.CODE_93;
            isScaled = true;
        } else if (type == HmsScanBase.CODE128_SCAN_TYPE) {
            barcodeFormat = BarcodeFormat.CODE_128;
            isScaled = true;
        } else if (type == HmsScanBase.EAN8_SCAN_TYPE) {
            barcodeFormat = BarcodeFormat.EAN_8;
            isScaled = true;
        } else if (type == HmsScanBase.EAN13_SCAN_TYPE) {
            barcodeFormat = BarcodeFormat.EAN_13;
            isScaled = true;
        } else if (type == HmsScanBase.ITF14_SCAN_TYPE) {
            barcodeFormat = BarcodeFormat.ITF;
            isScaled = true;
        } else if (type == HmsScanBase.UPCCODE_A_SCAN_TYPE) {
            barcodeFormat = BarcodeFormat.UPC_A;
            isScaled = true;
        } else if (type == HmsScanBase.UPCCODE_E_SCAN_TYPE) {
            barcodeFormat = BarcodeFormat.UPC_E;
            isScaled = true;
        } else {
            // Any unrecognised type code is encoded as QR with the chosen level.
            barcodeFormat = BarcodeFormat.QR_CODE;
            hints.put(Jc.ERROR_CORRECTION, errorCorrectLevel);
        }

        // A logo is allowed only when the format ends up as QR, which includes unknown types. This
        // check sits before the try, so its WriterException leaves unchanged and is not passed to
        // g.a.
        if (option != null && option.logoBitmap != null
            && barcodeFormat != BarcodeFormat.QR_CODE) {
            throw new WriterException(new String(d((0x54229cc ^ 0x5e338d06) - 102)).intern());
        }

        try {
            if (barcodeFormat == BarcodeFormat.QR_CODE && option != null
                    && option.logoBitmap != null) {
                Bitmap logoImg = null;
                // Replaces whatever level was requested with H and sets LOGO, so every logo code
                // is encoded at level H.
                hints.put(Jc.ERROR_CORRECTION, Pa.H.toString());
                hints.put(Jc.LOGO, Boolean.TRUE);

                // Goes through the format switch above with the updated hints.
                y scanCodeMatrix =
                        a(content, barcodeFormat, width, height, hints);
                // A null matrix returns null at once, without any g.a report.
                if (scanCodeMatrix == null) {
                    return null;
                }

                // the logo covers a square whose half side is an eighth of the code without margins
                int logoSize = (scanCodeMatrix.d() - 2 * margin) / 8;
                // The centre is taken from the matrix's d() and b(), not from the requested width
                // and height. Example: d()=400 and margin 1 give logoSize (400-2)/8=49 and a
                // centre of 200.
                int qrCodeWidth = scanCodeMatrix.d() / 2;
                int qrCodeHeigth = scanCodeMatrix.b() / 2;

                Matrix matrixLogo = new Matrix();
                // Stretches the logo to about 2*logoSize on each side (98x98 in the example),
                // ignoring the logo's own aspect ratio. The false flag turns off filtering.
                matrixLogo.setScale((float) (logoSize * 2) / option.logoBitmap.getWidth(),
                        (float) (logoSize * 2) / option.logoBitmap.getHeight());
                logoImg = Bitmap.createBitmap(option.logoBitmap, 0, 0, option.logoBitmap.getWidth(),
                        option.logoBitmap.getHeight(), matrixLogo, false);

                // The logo output is width by height, and every x in 0..width-1 and y in
                // 0..height-1 is read from the matrix.
                int[] pixels = new int[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // The bounds are strict. With centre 200 and logoSize 49, x runs 152..248
                        // and maps to logo column 1..97, inside the roughly 98-wide scaled logo.
                        // All other pixels take the stroke or background colour from the matrix
                        // bit.
                        if (x > qrCodeWidth - logoSize && x < qrCodeWidth + logoSize
                                && y > qrCodeHeigth - logoSize && y < qrCodeHeigth + logoSize) {
                            pixels[y * width + x] = logoImg.getPixel(
                                    x - qrCodeWidth + logoSize, y - qrCodeHeigth + logoSize);
                        } else {
                            if (scanCodeMatrix.b(x, y)) {
                                pixels[y * width + x] = strokeColor;
                            } else {
                                pixels[y * width + x] = backGroundColor;
                            }
                        }
                    }
                }
                // The logo output is always exactly width by height, never resized afterwards.
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                result.setPixels(pixels, 0, width, 0, 0, width, height);
            } else {
                y scanCodeMatrix =
                        a(content, barcodeFormat, width, height, hints);
                if (scanCodeMatrix == null) {
                    return null;
                }

                // Without a logo, the bitmap is first painted at the matrix's own size, d() by
                // b(), with one pixel for each b(x, y) bit.
                final int matrixWidth = scanCodeMatrix.d();
                final int matrixHeight = scanCodeMatrix.b();
                int[] pixels = new int[matrixWidth * matrixHeight];
                for (int y = 0; y < matrixHeight; y++) {
                    for (int x = 0; x < matrixWidth; x++) {
                        if (scanCodeMatrix.b(x, y)) {
                            pixels[y * matrixWidth + x] = strokeColor;
                        } else {
                            pixels[y * matrixWidth + x] = backGroundColor;
                        }
                    }
                }
                result = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
                result.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);

                // Each ratio is the matrix size divided by the requested size, in floating point.
                float ratioWidth = (float) matrixWidth / (float) width;
                float ratioHeight = (float) matrixHeight / (float) height;
                // Resizes only when isScaled and both ratios differ from 1. Dividing by the larger
                // ratio makes one side match the request and keeps the other side within it at the
                // same aspect. Example: a 300x100 matrix and a 600x400 request give 0.5 and 0.25,
                // so targetHeight is 100/0.5=200 and the output is 600x200.
                if (ratioWidth != 1 && ratioHeight != 1 && isScaled) {
                    if (ratioWidth > ratioHeight) {
                        // The int cast truncates, so the computed side can fall short of the exact
                        // proportion by under one pixel.
                        int targetHeight = (int) (matrixHeight / ratioWidth);
                        result = com.huawei.hms.scankit.util.b.a(result, width, targetHeight);
                    } else {
                        int targetWidth = (int) (matrixWidth / ratioHeight);
                        result = com.huawei.hms.scankit.util.b.a(result, targetWidth, height);
                    }
                } else {
                    // Reached for QR, Aztec and Data Matrix, or for an isScaled matrix that
                    // already matches the request on either side. The bitmap keeps the matrix
                    // size, and a_2.a gets the two texts built by g and c.
                    com.huawei.hms.scankit.util.a_2.a(new String(g((0x363bd85 ^ 0x47495dbc) + 1)).intern(),
                            new String(c((0x20c3eaf9 ^ 0x4d609db8) - 49)).intern());
                }
            }
        } catch (OutOfMemoryError e) {
            com.huawei.hms.hmsscankit.g.a(-1014, result, logParams);
            throw new WriterException(e.getMessage());
        } catch (IllegalArgumentException e) {
            com.huawei.hms.hmsscankit.g.a(-1016, result, logParams);
            throw new WriterException(e.getMessage(), barcodeFormat.toString());
        } catch (Exception e) {
            com.huawei.hms.hmsscankit.g.a(-1013, result, logParams);
            throw new WriterException(e.getMessage(), barcodeFormat.toString());
        }

        // Reached only after the try completes. result can be null here only when the resize
        // helper returned null, which is reported as -1015; otherwise code 0 is reported with the
        // bitmap.
        if (result == null) {
            com.huawei.hms.hmsscankit.g.a(-1015, result, logParams);
        } else {
            com.huawei.hms.hmsscankit.g.a(0, result, logParams);
        }
        return result;
    }

    /**
     * Builds the 5-char character-set text for the CHARACTER_SET hint. Slot 3 is 0xffffa07d XOR
     * the argument, cut to 16 bits by the char cast, and each other slot is slot 3 XOR a fixed
     * constant, so the argument alone fixes every char.
     */
    private char[] a(int opCode) {
        char[] decodedChars = new char[5];
        decodedChars[3] = (char) (0xffffa07d ^ opCode);
        decodedChars[1] = (char) (decodedChars[3] ^ 0x59);
        decodedChars[2] = (char) (decodedChars[3] ^ 0x4b);
        decodedChars[0] = (char) (decodedChars[3] ^ 0x58);
        decodedChars[4] = (char) (decodedChars[3] ^ 0x15);
        return decodedChars;
    }

    /**
     * Builds the 16-char message for the empty-content WriterException. Slot 0 comes from the
     * argument and the rest by chained XOR from already-set slots. The order of the steps matters:
     * a slot read before it is set would still be zero and give a different char.
     */
    private char[] b(int opCode) {
        char[] decodedChars = new char[16];
        decodedChars[0] = (char) (0xfffffee5 ^ opCode);
        decodedChars[2] = (char) (decodedChars[0] ^ 0x2d);
        decodedChars[3] = (char) (decodedChars[2] ^ 0x1a);
        decodedChars[8] = (char) (decodedChars[2] ^ 7);
        decodedChars[15] = (char) (decodedChars[3] ^ 0xd);
        decodedChars[13] = (char) (decodedChars[8] ^ 0x19);
        decodedChars[5] = (char) (decodedChars[8] ^ 7);
        decodedChars[6] = (char) (decodedChars[0] ^ 0x37);
        decodedChars[14] = (char) (decodedChars[2] ^ 0x1a);
        decodedChars[11] = (char) (decodedChars[3] ^ 0x11);
        decodedChars[4] = (char) (decodedChars[13] ^ 0x15);
        decodedChars[7] = (char) (decodedChars[11] ^ 0x45);
        decodedChars[9] = (char) (decodedChars[2] ^ 0x1d);
        decodedChars[10] = (char) (decodedChars[9] ^ 0x53);
        decodedChars[12] = (char) (decodedChars[6] ^ 0x19);
        decodedChars[1] = (char) (decodedChars[15] ^ 0x16);
        return decodedChars;
    }

    /**
     * Builds the 49-char text passed second to a_2.a. Slot 26 is seeded from 0x777c XOR the
     * argument. Steps with XOR 0, such as slot 15 from slot 9, copy a slot unchanged.
     */
    private char[] c(int opCode) {
        char[] decodedChars = new char[49];
        decodedChars[26] = (char) (0x777c ^ opCode);
        decodedChars[32] = (char) (decodedChars[26] ^ 0x5d);
        decodedChars[35] = (char) (decodedChars[26] ^ 0x10);
        decodedChars[27] = (char) (decodedChars[32] ^ 0x54);
        decodedChars[20] = (char) (decodedChars[35] ^ 0x31);
        decodedChars[9] = (char) (decodedChars[26] ^ 0x4c);
        decodedChars[15] = (char) (decodedChars[9] ^ 0);
        decodedChars[44] = (char) (decodedChars[32] ^ 0x5c);
        decodedChars[33] = (char) (decodedChars[44] ^ 0xb);
        decodedChars[30] = (char) (decodedChars[26] ^ 0x51);
        decodedChars[8] = (char) (decodedChars[9] ^ 0x45);
        decodedChars[48] = (char) (decodedChars[26] ^ 0xb);
        decodedChars[24] = (char) (decodedChars[33] ^ 0xf);
        decodedChars[45] = (char) (decodedChars[9] ^ 0x66);
        decodedChars[13] = (char) (decodedChars[15] ^ 0x11);
        decodedChars[7] = (char) (decodedChars[26] ^ 0);
        decodedChars[22] = (char) (decodedChars[20] ^ 0x21);
        decodedChars[29] = (char) (decodedChars[7] ^ 0x51);
        decodedChars[40] = (char) (decodedChars[35] ^ 0x19);
        decodedChars[34] = (char) (decodedChars[20] ^ 0x6d);
        decodedChars[25] = (char) (decodedChars[45] ^ 0x36);
        decodedChars[3] = (char) (decodedChars[40] ^ 9);
        decodedChars[47] = (char) (decodedChars[27] ^ 4);
        decodedChars[41] = (char) (decodedChars[20] ^ 0xb);
        decodedChars[31] = (char) (decodedChars[8] ^ 0x45);
        decodedChars[39] = (char) (decodedChars[48] ^ 0x15);
        decodedChars[6] = (char) (decodedChars[13] ^ 0x41);
        decodedChars[0] = (char) (decodedChars[47] ^ 0x16);
        decodedChars[42] = (char) (decodedChars[9] ^ 0x4f);
        decodedChars[36] = (char) (decodedChars[32] ^ 0x4d);
        decodedChars[2] = (char) (decodedChars[24] ^ 0x1c);
        decodedChars[16] = (char) (decodedChars[9] ^ 0x5c);
        decodedChars[23] = (char) (decodedChars[47] ^ 0x15);
        decodedChars[18] = (char) (decodedChars[31] ^ 0);
        decodedChars[5] = (char) (decodedChars[18] ^ 0x49);
        decodedChars[12] = (char) (decodedChars[39] ^ 0x52);
        decodedChars[11] = (char) (decodedChars[25] ^ 0x4d);
        decodedChars[4] = (char) (decodedChars[30] ^ 0x49);
        decodedChars[38] = (char) (decodedChars[4] ^ 0x55);
        decodedChars[10] = (char) (decodedChars[34] ^ 0x1d);
        decodedChars[17] = (char) (decodedChars[27] ^ 0x19);
        decodedChars[46] = (char) (decodedChars[26] ^ 0);
        decodedChars[1] = (char) (decodedChars[33] ^ 0x2b);
        decodedChars[37] = (char) (decodedChars[5] ^ 0x49);
        decodedChars[14] = (char) (decodedChars[34] ^ 0x46);
        decodedChars[28] = (char) (decodedChars[8] ^ 0x45);
        decodedChars[21] = (char) (decodedChars[8] ^ 0x10);
        decodedChars[43] = (char) (decodedChars[44] ^ 0x1f);
        decodedChars[19] = (char) (decodedChars[43] ^ 0x1a);
        return decodedChars;
    }

    /**
     * Builds the 37-char message thrown when a logo is given for a non-QR format. Slot 15 is
     * 0xffffa411 XOR the argument, truncated to a char, and all other slots chain from slots set
     * earlier.
     */
    private char[] d(int opCode) {
        char[] decodedChars = new char[37];
        decodedChars[15] = (char) (0xffffa411 ^ opCode);
        decodedChars[21] = (char) (decodedChars[15] ^ 1);
        decodedChars[20] = (char) (decodedChars[21] ^ 0x1b);
        decodedChars[19] = (char) (decodedChars[15] ^ 0x1b);
        decodedChars[22] = (char) (decodedChars[21] ^ 0x54);
        decodedChars[1] = (char) (decodedChars[15] ^ 0x1a);
        decodedChars[30] = (char) (decodedChars[22] ^ 0x53);
        decodedChars[24] = (char) (decodedChars[15] ^ 0x1a);
        decodedChars[3] = (char) (decodedChars[22] ^ 0xd);
        decodedChars[25] = (char) (decodedChars[22] ^ 0x4e);
        decodedChars[32] = (char) (decodedChars[3] ^ 0x41);
        decodedChars[6] = (char) (decodedChars[24] ^ 0x4f);
        decodedChars[4] = (char) (decodedChars[25] ^ 0x3f);
        decodedChars[27] = (char) (decodedChars[32] ^ 0xd);
        decodedChars[2] = (char) (decodedChars[3] ^ 0x43);
        decodedChars[8] = (char) (decodedChars[1] ^ 0);
        decodedChars[35] = (char) (decodedChars[19] ^ 1);
        decodedChars[5] = (char) (decodedChars[19] ^ 0x3c);
        decodedChars[9] = (char) (decodedChars[27] ^ 5);
        decodedChars[13] = (char) (decodedChars[35] ^ 7);
        decodedChars[10] = (char) (decodedChars[22] ^ 0x45);
        decodedChars[14] = (char) (decodedChars[19] ^ 1);
        decodedChars[28] = (char) (decodedChars[1] ^ 6);
        decodedChars[31] = (char) (decodedChars[2] ^ 0x4e);
        decodedChars[23] = (char) (decodedChars[30] ^ 0x10);
        decodedChars[26] = (char) (decodedChars[35] ^ 0x1b);
        decodedChars[11] = (char) (decodedChars[31] ^ 0);
        decodedChars[0] = (char) (decodedChars[8] ^ 0x21);
        decodedChars[18] = (char) (decodedChars[1] ^ 0x4f);
        decodedChars[33] = (char) (decodedChars[25] ^ 1);
        decodedChars[29] = (char) (decodedChars[35] ^ 1);
        decodedChars[17] = (char) (decodedChars[15] ^ 0x11);
        decodedChars[12] = (char) (decodedChars[8] ^ 0x1c);
        decodedChars[16] = (char) (decodedChars[6] ^ 0x4c);
        decodedChars[7] = (char) (decodedChars[2] ^ 0xd);
        decodedChars[36] = (char) (decodedChars[19] ^ 0x1d);
        decodedChars[34] = (char) (decodedChars[32] ^ 0xb);
        return decodedChars;
    }

    /**
     * Builds the 47-char message for content over 2953 chars. Slot 11 is seeded from 0xffffb457
     * XOR the argument, and every later slot depends on it through the chain.
     */
    private char[] e(int opCode) {
        char[] decodedChars = new char[47];
        decodedChars[11] = (char) (0xffffb457 ^ opCode);
        decodedChars[33] = (char) (decodedChars[11] ^ 0x43);
        decodedChars[27] = (char) (decodedChars[11] ^ 3);
        decodedChars[9] = (char) (decodedChars[11] ^ 0xa);
        decodedChars[36] = (char) (decodedChars[11] ^ 3);
        decodedChars[38] = (char) (decodedChars[27] ^ 0x1a);
        decodedChars[25] = (char) (decodedChars[11] ^ 0xe);
        decodedChars[18] = (char) (decodedChars[33] ^ 0x4b);
        decodedChars[4] = (char) (decodedChars[11] ^ 0xa);
        decodedChars[17] = (char) (decodedChars[11] ^ 0xe);
        decodedChars[31] = (char) (decodedChars[11] ^ 0x19);
        decodedChars[10] = (char) (decodedChars[38] ^ 1);
        decodedChars[12] = (char) (decodedChars[4] ^ 2);
        decodedChars[37] = (char) (decodedChars[33] ^ 0x49);
        decodedChars[15] = (char) (decodedChars[17] ^ 0x26);
        decodedChars[1] = (char) (decodedChars[37] ^ 0xb);
        decodedChars[44] = (char) (decodedChars[38] ^ 0x4d);
        decodedChars[28] = (char) (decodedChars[27] ^ 0x1a);
        decodedChars[43] = (char) (decodedChars[38] ^ 0x46);
        decodedChars[41] = (char) (decodedChars[43] ^ 0xc);
        decodedChars[0] = (char) (decodedChars[10] ^ 0x3c);
        decodedChars[39] = (char) (decodedChars[17] ^ 0xb);
        decodedChars[13] = (char) (decodedChars[27] ^ 0);
        decodedChars[23] = (char) (decodedChars[25] ^ 0xd);
        decodedChars[2] = (char) (decodedChars[27] ^ 2);
        decodedChars[45] = (char) (decodedChars[2] ^ 0x59);
        decodedChars[21] = (char) (decodedChars[10] ^ 0x1c);
        decodedChars[26] = (char) (decodedChars[4] ^ 8);
        decodedChars[7] = (char) (decodedChars[10] ^ 0x34);
        decodedChars[22] = (char) (decodedChars[18] ^ 0xa);
        decodedChars[16] = (char) (decodedChars[4] ^ 0x1f);
        decodedChars[34] = (char) (decodedChars[2] ^ 0);
        decodedChars[24] = (char) (decodedChars[15] ^ 0x7f);
        decodedChars[32] = (char) (decodedChars[2] ^ 0x1f);
        decodedChars[5] = (char) (decodedChars[43] ^ 0x53);
        decodedChars[40] = (char) (decodedChars[4] ^ 0x47);
        decodedChars[3] = (char) (decodedChars[26] ^ 0xa);
        decodedChars[14] = (char) (decodedChars[34] ^ 0x18);
        decodedChars[6] = (char) (decodedChars[36] ^ 2);
        decodedChars[19] = (char) (decodedChars[31] ^ 4);
        decodedChars[42] = (char) (decodedChars[39] ^ 0x48);
        decodedChars[35] = (char) (decodedChars[43] ^ 0x57);
        decodedChars[30] = (char) (decodedChars[18] ^ 0xb);
        decodedChars[29] = (char) (decodedChars[17] ^ 6);
        decodedChars[20] = (char) (decodedChars[40] ^ 0x54);
        decodedChars[46] = (char) (decodedChars[41] ^ 0xd);
        decodedChars[8] = (char) (decodedChars[32] ^ 1);
        return decodedChars;
    }

    /**
     * Builds the 57-char message for an out-of-range width or height. The seed constant 0x4d12
     * already fits in 16 bits, so only the argument's low 16 bits affect slot 56 and, through the
     * chain, every other slot.
     */
    private char[] f(int opCode) {
        char[] decodedChars = new char[57];
        decodedChars[56] = (char) (0x4d12 ^ opCode);
        decodedChars[55] = (char) (decodedChars[56] ^ 2);
        decodedChars[44] = (char) (decodedChars[56] ^ 0x5c);
        decodedChars[52] = (char) (decodedChars[55] ^ 0xe);
        decodedChars[36] = (char) (decodedChars[55] ^ 0x55);
        decodedChars[45] = (char) (decodedChars[56] ^ 0x54);
        decodedChars[48] = (char) (decodedChars[52] ^ 0xc);
        decodedChars[34] = (char) (decodedChars[36] ^ 2);
        decodedChars[3] = (char) (decodedChars[56] ^ 0x55);
        decodedChars[35] = (char) (decodedChars[56] ^ 0x59);
        decodedChars[50] = (char) (decodedChars[34] ^ 0x43);
        decodedChars[25] = (char) (decodedChars[3] ^ 0x12);
        decodedChars[30] = (char) (decodedChars[50] ^ 6);
        decodedChars[0] = (char) (decodedChars[55] ^ 0x7b);
        decodedChars[16] = (char) (decodedChars[34] ^ 0x1d);
        decodedChars[40] = (char) (decodedChars[34] ^ 0x16);
        decodedChars[2] = (char) (decodedChars[48] ^ 0x5c);
        decodedChars[41] = (char) (decodedChars[45] ^ 0xc);
        decodedChars[27] = (char) (decodedChars[40] ^ 0x17);
        decodedChars[21] = (char) (decodedChars[50] ^ 0x4f);
        decodedChars[23] = (char) (decodedChars[21] ^ 7);
        decodedChars[38] = (char) (decodedChars[16] ^ 0xc);
        decodedChars[20] = (char) (decodedChars[50] ^ 0x52);
        decodedChars[46] = (char) (decodedChars[3] ^ 0x45);
        decodedChars[5] = (char) (decodedChars[41] ^ 9);
        decodedChars[19] = (char) (decodedChars[27] ^ 0x14);
        decodedChars[43] = (char) (decodedChars[46] ^ 0x55);
        decodedChars[39] = (char) (decodedChars[20] ^ 0x54);
        decodedChars[11] = (char) (decodedChars[50] ^ 0x4b);
        decodedChars[49] = (char) (decodedChars[16] ^ 0x58);
        decodedChars[28] = (char) (decodedChars[3] ^ 0x11);
        decodedChars[12] = (char) (decodedChars[39] ^ 0x45);
        decodedChars[13] = (char) (decodedChars[39] ^ 0x4e);
        decodedChars[24] = (char) (decodedChars[44] ^ 0x56);
        decodedChars[37] = (char) (decodedChars[19] ^ 0x18);
        decodedChars[33] = (char) (decodedChars[20] ^ 0x1c);
        decodedChars[53] = (char) (decodedChars[48] ^ 5);
        decodedChars[31] = (char) (decodedChars[35] ^ 0x4f);
        decodedChars[8] = (char) (decodedChars[11] ^ 0x1f);
        decodedChars[7] = (char) (decodedChars[13] ^ 0x2f);
        decodedChars[26] = (char) (decodedChars[11] ^ 4);
        decodedChars[42] = (char) (decodedChars[33] ^ 7);
        decodedChars[18] = (char) (decodedChars[38] ^ 0x11);
        decodedChars[14] = (char) (decodedChars[23] ^ 0x1a);
        decodedChars[29] = (char) (decodedChars[44] ^ 4);
        decodedChars[47] = (char) (decodedChars[39] ^ 0x1e);
        decodedChars[22] = (char) (decodedChars[14] ^ 0x1b);
        decodedChars[15] = (char) (decodedChars[37] ^ 0x2d);
        decodedChars[6] = (char) (decodedChars[25] ^ 0x1b);
        decodedChars[17] = (char) (decodedChars[42] ^ 0xc);
        decodedChars[1] = (char) (decodedChars[53] ^ 0x59);
        decodedChars[54] = (char) (decodedChars[50] ^ 0x17);
        decodedChars[32] = (char) (decodedChars[17] ^ 0x43);
        decodedChars[51] = (char) (decodedChars[50] ^ 6);
        decodedChars[4] = (char) (decodedChars[45] ^ 3);
        decodedChars[9] = (char) (decodedChars[4] ^ 0);
        decodedChars[10] = (char) (decodedChars[56] ^ 0x45);
        return decodedChars;
    }

    /**
     * Builds the 17-char text passed first to a_2.a. Slot 6 is 0xffffe055 XOR the argument, and
     * the other sixteen slots follow from it by XOR with fixed constants.
     */
    private char[] g(int opCode) {
        char[] decodedChars = new char[17];
        decodedChars[6] = (char) (0xffffe055 ^ opCode);
        decodedChars[10] = (char) (decodedChars[6] ^ 0x1b);
        decodedChars[16] = (char) (decodedChars[6] ^ 0x1d);
        decodedChars[1] = (char) (decodedChars[16] ^ 7);
        decodedChars[4] = (char) (decodedChars[1] ^ 0x1c);
        decodedChars[11] = (char) (decodedChars[6] ^ 0x38);
        decodedChars[2] = (char) (decodedChars[4] ^ 5);
        decodedChars[9] = (char) (decodedChars[16] ^ 0x13);
        decodedChars[0] = (char) (decodedChars[6] ^ 0x22);
        decodedChars[14] = (char) (decodedChars[2] ^ 0x18);
        decodedChars[3] = (char) (decodedChars[14] ^ 0);
        decodedChars[5] = (char) (decodedChars[0] ^ 0xb);
        decodedChars[8] = (char) (decodedChars[6] ^ 2);
        decodedChars[15] = (char) (decodedChars[4] ^ 0xc);
        decodedChars[12] = (char) (decodedChars[4] ^ 0x1b);
        decodedChars[7] = (char) (decodedChars[10] ^ 6);
        decodedChars[13] = (char) (decodedChars[8] ^ 4);
        return decodedChars;
    }
}
