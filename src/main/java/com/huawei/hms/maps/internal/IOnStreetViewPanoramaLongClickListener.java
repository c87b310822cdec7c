/*
 * Declares a binder callback that reports a long press on a street view panorama as a
 * StreetViewPanoramaOrientation, with an abstract Stub for receivers. The Stub constructor turns a
 * constant seed into a 67-char descriptor through decodeDescriptor's chained XOR steps, interns it
 * and binds this object to it with attachInterface. Local lookups by that descriptor then return
 * the stub. Subclasses implement onStreetViewPanoramaLongClick.
 */
package com.huawei.hms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.maps.model.StreetViewPanoramaOrientation;

public interface IOnStreetViewPanoramaLongClickListener extends IInterface {
    /**
     * IOnStreetViewPanoramaLongClickListener Stub
     */
    abstract class Stub extends Binder implements IOnStreetViewPanoramaLongClickListener {
        public Stub() {
            // Both hex literals are positive ints; their XOR minus 4 is a constant int expression
            // computed once.
            char[] cArr = decodeDescriptor((0x1499aa2f ^ 0x3f4bb233) - 4);
            // The interned descriptor passed to attachInterface is what Binder.queryLocalInterface
            // must be given to get this stub back.
            attachInterface(this, new String(cArr).intern());
        }

        @Override
        public IBinder asBinder() {
            // Stub extends Binder, so it returns itself as the binder.
            return this;
        }

        /**
         * Builds the binder interface descriptor from the given seed.
         */
        private static char[] decodeDescriptor(int seed) {
            // The array length, 67, becomes the descriptor length, since the whole array is
            // converted.
            char[] cArr = new char[67];
            // Only this line uses the seed; the (char) cast keeps the low 16 bits, and later steps
            // derive from this entry.
            cArr[25] = (char) (seed ^ 6262);
            // XOR with 0 copies, so cArr[44] equals cArr[25].
            cArr[44] = (char) (cArr[25] ^ 0);
            cArr[12] = (char) (cArr[44] ^ 3);
            // Example of the chain: cArr[45] differs from cArr[25] only in the lowest bit, so
            // cArr[45] ^ cArr[25] is 1.
            cArr[45] = (char) (cArr[25] ^ 1);
            // cArr[16] is later built as cArr[44] ^ 15 as well, so those two slots match, as do
            // cArr[63] and cArr[65], both cArr[34] ^ 23.
            cArr[49] = (char) (cArr[44] ^ 15);
            cArr[28] = (char) (cArr[45] ^ 65);
            cArr[59] = (char) (cArr[45] ^ 35);
            cArr[66] = (char) (cArr[49] ^ 19);
            cArr[23] = (char) (cArr[59] ^ 41);
            cArr[24] = (char) (cArr[45] ^ 29);
            cArr[48] = (char) (cArr[66] ^ 31);
            cArr[9] = (char) (cArr[44] ^ 7);
            cArr[47] = (char) (cArr[12] ^ 12);
            cArr[8] = (char) (cArr[9] ^ 12);
            cArr[38] = (char) (cArr[48] ^ 59);
            cArr[29] = (char) (cArr[59] ^ 5);
            cArr[34] = (char) (cArr[9] ^ 27);
            cArr[19] = (char) (cArr[12] ^ 67);
            cArr[3] = (char) (cArr[23] ^ 75);
            cArr[27] = (char) (cArr[47] ^ 13);
            cArr[62] = (char) (cArr[44] ^ 26);
            cArr[53] = (char) (cArr[38] ^ 49);
            cArr[57] = (char) (cArr[45] ^ 12);
            cArr[33] = (char) (cArr[29] ^ 61);
            cArr[37] = (char) (cArr[9] ^ 29);
            cArr[2] = (char) (cArr[28] ^ 67);
            cArr[58] = (char) (cArr[8] ^ 14);
            cArr[56] = (char) (cArr[45] ^ 6);
            cArr[50] = (char) (cArr[48] ^ 33);
            cArr[43] = (char) (cArr[38] ^ 55);
            cArr[0] = (char) (cArr[43] ^ 2);
            cArr[13] = (char) (cArr[24] ^ 1);
            cArr[18] = (char) (cArr[44] ^ 29);
            cArr[26] = (char) (cArr[66] ^ 19);
            cArr[39] = (char) (cArr[26] ^ 8);
            cArr[6] = (char) (cArr[2] ^ 12);
            cArr[16] = (char) (cArr[44] ^ 15);
            cArr[11] = (char) (cArr[2] ^ 5);
            cArr[21] = (char) (cArr[50] ^ 34);
            cArr[22] = (char) (cArr[18] ^ 7);
            cArr[7] = (char) (cArr[6] ^ 22);
            cArr[52] = (char) (cArr[58] ^ 5);
            cArr[61] = (char) (cArr[3] ^ 93);
            cArr[63] = (char) (cArr[34] ^ 23);
            cArr[1] = (char) (cArr[8] ^ 10);
            cArr[14] = (char) (cArr[49] ^ 79);
            cArr[15] = (char) (cArr[34] ^ 31);
            cArr[32] = (char) (cArr[21] ^ 61);
            cArr[5] = (char) (cArr[45] ^ 26);
            cArr[17] = (char) (cArr[53] ^ 23);
            cArr[31] = (char) (cArr[22] ^ 26);
            cArr[60] = (char) (cArr[8] ^ 12);
            cArr[64] = (char) (cArr[3] ^ 64);
            cArr[30] = (char) (cArr[47] ^ 46);
            cArr[46] = (char) (cArr[0] ^ 17);
            cArr[4] = (char) (cArr[3] ^ 70);
            cArr[55] = (char) (cArr[58] ^ 7);
            cArr[20] = (char) (cArr[34] ^ 27);
            cArr[54] = (char) (cArr[37] ^ 55);
            cArr[10] = (char) (cArr[66] ^ 92);
            cArr[35] = (char) (cArr[55] ^ 9);
            cArr[40] = (char) (cArr[29] ^ 44);
            cArr[51] = (char) (cArr[4] ^ 7);
            cArr[42] = (char) (cArr[17] ^ 32);
            cArr[41] = (char) (cArr[59] ^ 59);
            cArr[65] = (char) (cArr[34] ^ 23);
            cArr[36] = (char) (cArr[42] ^ 53);
            // The full array is returned because the constructor reads every slot.
            return cArr;
        }
    }

    /**
     * Handle StreetView longpress
     * @param panoramaOrientation Panorama orientation
     */
    void onStreetViewPanoramaLongClick(StreetViewPanoramaOrientation panoramaOrientation);
}
