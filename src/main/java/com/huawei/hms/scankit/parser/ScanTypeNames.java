/*
 * Maps HmsScanBase scan type constants to name strings, all stored once in the constructor through
 * put. Each name is assembled in its own char array: one element is seeded from a XOR of two
 * constants, and every other element is the XOR of an element already set with a small constant.
 * Because of that chaining, the order of assignments inside each block matters. The unknown format
 * is the one entry not built this way; it takes ScanConstants.UNKNOWN_TYPE_NAME.
 */
package com.huawei.hms.scankit.parser;

import android.util.SparseArray;

import com.huawei.hms.ml.scan.HmsScanBase;

/**
 * As a SparseArray, int keys map to names without boxing, and get looks keys up by binary search
 * over its sorted key array.
 */
final class ScanTypeNames extends SparseArray<String> {
    ScanTypeNames() {
        // Each element must be assigned before any later line reads it; moving a line earlier
        // would read an unset zero char and change the name. The array length fixes the name
        // length, five characters here.
        char[] aztec = new char[5];
        aztec[2] = (char) (0xffffdfce ^ 0xffffdf9a);
        aztec[0] = (char) (aztec[2] ^ 0x15);
        aztec[4] = (char) (aztec[0] ^ 2);
        aztec[1] = (char) (aztec[4] ^ 0x19);
        aztec[3] = (char) (aztec[1] ^ 0x1f);
        // intern returns the pooled instance, so an equal string made elsewhere shares this
        // object.
        put(HmsScanBase.AZTEC_SCAN_TYPE, new String(aztec).intern());
        // Same pattern as above, seven characters long; the seed here is index 1, not index 0.
        char[] codabar = new char[7];
        codabar[1] = (char) (0xffff855e ^ 0xffff8511);
        codabar[3] = (char) (codabar[1] ^ 0xe);
        codabar[5] = (char) (codabar[1] ^ 0xe);
        codabar[0] = (char) (codabar[3] ^ 2);
        codabar[4] = (char) (codabar[0] ^ 1);
        codabar[2] = (char) (codabar[1] ^ 0xb);
        codabar[6] = (char) (codabar[2] ^ 0x16);
        put(HmsScanBase.CODABAR_SCAN_TYPE, new String(codabar).intern());
        char[] code39 = new char[6];
        code39[1] = (char) (0xffff914e ^ 0xffff9101);
        code39[4] = (char) (code39[1] ^ 0x7c);
        code39[3] = (char) (code39[4] ^ 0x76);
        code39[0] = (char) (code39[3] ^ 6);
        code39[2] = (char) (code39[3] ^ 1);
        code39[5] = (char) (code39[0] ^ 0x7a);
        put(HmsScanBase.CODE39_SCAN_TYPE, new String(code39).intern());
        char[] code93 = new char[6];
        code93[3] = (char) (0x463e ^ 0x467b);
        code93[2] = (char) (code93[3] ^ 1);
        code93[5] = (char) (code93[2] ^ 0x77);
        code93[1] = (char) (code93[3] ^ 0xa);
        code93[4] = (char) (code93[5] ^ 0xa);
        code93[0] = (char) (code93[5] ^ 0x70);
        put(HmsScanBase.CODE93_SCAN_TYPE, new String(code93).intern());
        char[] code128 = new char[7];
        code128[6] = (char) (0x4adc ^ 0x4ae4);
        code128[1] = (char) (code128[6] ^ 0x77);
        code128[4] = (char) (code128[6] ^ 9);
        code128[5] = (char) (code128[4] ^ 3);
        code128[2] = (char) (code128[6] ^ 0x7c);
        code128[3] = (char) (code128[1] ^ 0xa);
        code128[0] = (char) (code128[3] ^ 6);
        put(HmsScanBase.CODE128_SCAN_TYPE, new String(code128).intern());
        // The longest name built here, ten characters, chained from index 0.
        char[] dataMatrix = new char[10];
        dataMatrix[0] = (char) (0xfffff246 ^ 0xfffff202);
        dataMatrix[1] = (char) (dataMatrix[0] ^ 5);
        dataMatrix[9] = (char) (dataMatrix[0] ^ 0x1c);
        dataMatrix[7] = (char) (dataMatrix[1] ^ 0x13);
        dataMatrix[4] = (char) (dataMatrix[0] ^ 9);
        dataMatrix[2] = (char) (dataMatrix[1] ^ 0x15);
        dataMatrix[5] = (char) (dataMatrix[2] ^ 0x15);
        dataMatrix[6] = (char) (dataMatrix[7] ^ 6);
        dataMatrix[8] = (char) (dataMatrix[7] ^ 0x1b);
        dataMatrix[3] = (char) (dataMatrix[2] ^ 0x15);
        put(HmsScanBase.DATAMATRIX_SCAN_TYPE, new String(dataMatrix).intern());
        // The shortest name, four characters; index 0 is derived last, from index 3.
        char[] ean8 = new char[4];
        ean8[2] = (char) (0x75b2 ^ 0x75fc);
        ean8[1] = (char) (ean8[2] ^ 0xf);
        ean8[3] = (char) (ean8[2] ^ 0x76);
        ean8[0] = (char) (ean8[3] ^ 0x7d);
        put(HmsScanBase.EAN8_SCAN_TYPE, new String(ean8).intern());
        char[] ean13 = new char[5];
        ean13[4] = (char) (0x1ce2 ^ 0x1cd1);
        ean13[1] = (char) (ean13[4] ^ 0x72);
        ean13[0] = (char) (ean13[1] ^ 4);
        ean13[3] = (char) (ean13[0] ^ 0x74);
        ean13[2] = (char) (ean13[4] ^ 0x7d);
        put(HmsScanBase.EAN13_SCAN_TYPE, new String(ean13).intern());
        char[] itf14 = new char[5];
        itf14[1] = (char) (0x606 ^ 0x652);
        itf14[4] = (char) (itf14[1] ^ 0x60);
        itf14[2] = (char) (itf14[4] ^ 0x72);
        itf14[3] = (char) (itf14[2] ^ 0x77);
        itf14[0] = (char) (itf14[3] ^ 0x78);
        put(HmsScanBase.ITF14_SCAN_TYPE, new String(itf14).intern());
        char[] pdf417 = new char[6];
        pdf417[5] = (char) (0x388d ^ 0x38ba);
        pdf417[3] = (char) (pdf417[5] ^ 3);
        pdf417[4] = (char) (pdf417[3] ^ 5);
        pdf417[0] = (char) (pdf417[5] ^ 0x67);
        pdf417[2] = (char) (pdf417[0] ^ 0x16);
        pdf417[1] = (char) (pdf417[0] ^ 0x14);
        put(HmsScanBase.PDF417_SCAN_TYPE, new String(pdf417).intern());
        char[] qrCode = new char[6];
        qrCode[0] = (char) (0xffff8e4e ^ 0xffff8e1f);
        qrCode[4] = (char) (qrCode[0] ^ 0x15);
        qrCode[3] = (char) (qrCode[0] ^ 0x1e);
        qrCode[5] = (char) (qrCode[3] ^ 0xa);
        qrCode[2] = (char) (qrCode[4] ^ 7);
        qrCode[1] = (char) (qrCode[3] ^ 0x1d);
        put(HmsScanBase.QRCODE_SCAN_TYPE, new String(qrCode).intern());
        // Nine characters; most elements are derived straight from index 0.
        char[] upcA = new char[9];
        upcA[0] = (char) (0x7b01 ^ 0x7b54);
        upcA[1] = (char) (upcA[0] ^ 5);
        upcA[4] = (char) (upcA[1] ^ 0x1f);
        upcA[3] = (char) (upcA[4] ^ 0xc);
        upcA[8] = (char) (upcA[0] ^ 0x14);
        upcA[5] = (char) (upcA[3] ^ 7);
        upcA[2] = (char) (upcA[0] ^ 0x16);
        upcA[7] = (char) (upcA[0] ^ 0xa);
        upcA[6] = (char) (upcA[3] ^ 6);
        put(HmsScanBase.UPCCODE_A_SCAN_TYPE, new String(upcA).intern());
        // Also nine characters, seeded at index 1 and chained through indexes 6, 4 and 8.
        char[] upcE = new char[9];
        upcE[1] = (char) (0x225d ^ 0x220d);
        upcE[6] = (char) (upcE[1] ^ 0x15);
        upcE[4] = (char) (upcE[6] ^ 0xa);
        upcE[8] = (char) (upcE[4] ^ 0xa);
        upcE[2] = (char) (upcE[1] ^ 0x13);
        upcE[0] = (char) (upcE[2] ^ 0x16);
        upcE[7] = (char) (upcE[8] ^ 0x1a);
        upcE[3] = (char) (upcE[4] ^ 0xc);
        upcE[5] = (char) (upcE[1] ^ 0x14);
        put(HmsScanBase.UPCCODE_E_SCAN_TYPE, new String(upcE).intern());
        // put replaces any earlier value for an equal key, so if FORMAT_UNKNOWN equals one of the
        // type constants above, this name wins because it is stored last.
        put(HmsScanBase.FORMAT_UNKNOWN, ScanConstants.UNKNOWN_TYPE_NAME);
    }
}
