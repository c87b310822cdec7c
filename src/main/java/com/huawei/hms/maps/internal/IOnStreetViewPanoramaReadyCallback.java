/*
 * Declares a binder callback that gives a receiver an IStreetViewPanoramaDelegate once the
 * panorama is ready, plus an abstract Stub for receivers. The Stub constructor expands a constant
 * seed through decodeDescriptor into a 63-char array by chained XORs, interns the string and
 * registers itself with attachInterface. Lookups by that descriptor then resolve to the stub
 * locally. Subclasses implement onStreetViewPanoramaReadyCallback.
 */
package com.huawei.hms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOnStreetViewPanoramaReadyCallback extends IInterface {
    /**
     * IOnStreetViewPanoramaReadyCallback Stub
     */
    abstract class Stub extends Binder implements IOnStreetViewPanoramaReadyCallback {
        public Stub() {
            // 0x900c4a11 has its sign bit set, so it is a negative int literal, and the whole seed
            // is a constant int expression.
            char[] cArr = decodeDescriptor((-121 - 936483427) ^ 0x900c4a11);
            // attachInterface ties this stub to the interned descriptor so
            // Binder.queryLocalInterface with an equal string returns it.
            attachInterface(this, new String(cArr).intern());
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder.
            return this;
        }

        /**
         * Builds the binder interface descriptor from the given seed.
         */
        private static char[] decodeDescriptor(int seed) {
            // The descriptor is exactly 63 chars because the whole array becomes the string.
            char[] cArr = new char[63];
            // The seed is read only here; the (char) cast keeps the low 16 bits of the XOR result.
            cArr[57] = (char) (seed ^ 12121);
            // Each step below reads only earlier-assigned entries, so the order of lines must be
            // kept.
            cArr[8] = (char) (cArr[57] ^ 9);
            cArr[24] = (char) (cArr[8] ^ 23);
            cArr[41] = (char) (cArr[24] ^ 5);
            cArr[29] = (char) (cArr[41] ^ 62);
            cArr[7] = (char) (cArr[57] ^ 27);
            cArr[28] = (char) (cArr[29] ^ 103);
            cArr[52] = (char) (cArr[29] ^ 40);
            cArr[35] = (char) (cArr[7] ^ 18);
            cArr[46] = (char) (cArr[52] ^ 19);
            cArr[44] = (char) (cArr[8] ^ 11);
            cArr[60] = (char) (cArr[28] ^ 79);
            cArr[2] = (char) (cArr[24] ^ 31);
            cArr[11] = (char) (cArr[60] ^ 9);
            cArr[39] = (char) (cArr[8] ^ 12);
            cArr[18] = (char) (cArr[39] ^ 26);
            cArr[37] = (char) (cArr[7] ^ 3);
            cArr[36] = (char) (cArr[24] ^ 23);
            cArr[43] = (char) (cArr[18] ^ 18);
            // The next line XORs with 12 again, which cancels out, so cArr[26] equals cArr[52];
            // likewise cArr[58] equals cArr[27] after two XORs with 66.
            cArr[48] = (char) (cArr[52] ^ 12);
            cArr[26] = (char) (cArr[48] ^ 12);
            cArr[27] = (char) (cArr[44] ^ 2);
            // XOR with 0 copies, so cArr[49] equals cArr[60]; cArr[31] and cArr[0] below are plain
            // copies too.
            cArr[49] = (char) (cArr[60] ^ 0);
            cArr[3] = (char) (cArr[41] ^ 89);
            cArr[16] = (char) (cArr[44] ^ 15);
            cArr[15] = (char) (cArr[8] ^ 8);
            cArr[33] = (char) (cArr[26] ^ 21);
            cArr[51] = (char) (cArr[41] ^ 18);
            cArr[12] = (char) (cArr[29] ^ 36);
            cArr[61] = (char) (cArr[36] ^ 6);
            cArr[22] = (char) (cArr[48] ^ 25);
            cArr[45] = (char) (cArr[18] ^ 28);
            cArr[14] = (char) (cArr[27] ^ 66);
            cArr[25] = (char) (cArr[60] ^ 15);
            cArr[56] = (char) (cArr[35] ^ 4);
            cArr[58] = (char) (cArr[14] ^ 66);
            cArr[23] = (char) (cArr[60] ^ 4);
            cArr[31] = (char) (cArr[44] ^ 0);
            cArr[55] = (char) (cArr[3] ^ 109);
            cArr[0] = (char) (cArr[61] ^ 0);
            cArr[21] = (char) (cArr[14] ^ 64);
            cArr[1] = (char) (cArr[49] ^ 14);
            cArr[40] = (char) (cArr[18] ^ 22);
            cArr[62] = (char) (cArr[3] ^ 69);
            cArr[5] = (char) (cArr[46] ^ 7);
            cArr[30] = (char) (cArr[11] ^ 39);
            cArr[10] = (char) (cArr[61] ^ 77);
            cArr[13] = (char) (cArr[62] ^ 24);
            cArr[42] = (char) (cArr[8] ^ 53);
            cArr[47] = (char) (cArr[10] ^ 79);
            cArr[50] = (char) (cArr[3] ^ 124);
            cArr[20] = (char) (cArr[2] ^ 4);
            cArr[19] = (char) (cArr[20] ^ 71);
            cArr[53] = (char) (cArr[46] ^ 22);
            cArr[59] = (char) (cArr[56] ^ 3);
            cArr[34] = (char) (cArr[22] ^ 6);
            cArr[17] = (char) (cArr[21] ^ 30);
            cArr[4] = (char) (cArr[47] ^ 9);
            cArr[9] = (char) (cArr[55] ^ 42);
            cArr[32] = (char) (cArr[8] ^ 54);
            cArr[38] = (char) (cArr[27] ^ 58);
            cArr[6] = (char) (cArr[21] ^ 15);
            cArr[54] = (char) (cArr[27] ^ 21);
            // Returned in full because the constructor uses every slot for the descriptor.
            return cArr;
        }
    }

    /**
     * onStreetViewPanoramaReadyCallback handle
     * @param iStreetViewPanoramaDelegate iStreetViewPanoramaDelegate
     */
    void onStreetViewPanoramaReadyCallback(IStreetViewPanoramaDelegate iStreetViewPanoramaDelegate);
}
