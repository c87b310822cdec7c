/*
 * Defines a binder callback contract that hands a receiver a new StreetViewPanoramaCamera, plus an
 * abstract Stub that receivers subclass. Constructing a Stub rebuilds its interface descriptor
 * from an int seed through decodeDescriptor, interns the resulting string and registers the stub
 * under it with attachInterface, so the object can be found locally by that descriptor.
 * decodeDescriptor fills a char array through a fixed chain of XOR steps, each reading an entry
 * written earlier. Subclasses still have to implement onStreetViewPanoramaCameraChange.
 */
package com.huawei.hms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.maps.model.StreetViewPanoramaCamera;

/**
 * Extending IInterface obliges implementers to expose their Binder through asBinder, which Stub
 * satisfies by returning itself.
 */
public interface IOnStreetViewPanoramaCameraChangeListener extends IInterface {
    /**
     * IOnStreetViewPanoramaCameraChangeListener Stub
     */
    abstract class Stub extends Binder implements IOnStreetViewPanoramaCameraChangeListener {
        public Stub() {
            // The seed is a constant int expression using wrapping int arithmetic; changing any of
            // its terms changes every character derived from it.
            char[] cArr = decodeDescriptor(1897325362 - 1744538797 + 33);
            // intern returns the pooled instance for equal strings, and attachInterface records
            // this object under that descriptor so Binder.queryLocalInterface with the same
            // descriptor returns it.
            attachInterface(this, new String(cArr).intern());
        }

        @Override
        public IBinder asBinder() {
            // The stub is itself the Binder, so no separate object is needed.
            return this;
        }

        /**
         * Builds the binder interface descriptor from the given seed.
         */
        private static char[] decodeDescriptor(int seed) {
            // new String(cArr) in the constructor copies all 70 chars, so this size fixes the
            // descriptor length.
            char[] cArr = new char[70];
            // Only this step reads the seed; the (char) cast keeps the low 16 bits of the int XOR,
            // and later entries derive from this one through the chain.
            cArr[23] = (char) (seed ^ 22211);
            cArr[57] = (char) (cArr[23] ^ 13);
            // XOR with 0 copies a value, so cArr[40] equals cArr[23]; cArr[35] and cArr[53] below
            // are copies the same way.
            cArr[40] = (char) (cArr[23] ^ 0);
            cArr[1] = (char) (cArr[23] ^ 10);
            cArr[33] = (char) (cArr[40] ^ 17);
            cArr[35] = (char) (cArr[23] ^ 0);
            cArr[53] = (char) (cArr[35] ^ 0);
            cArr[38] = (char) (cArr[40] ^ 51);
            cArr[28] = (char) (cArr[33] ^ 90);
            cArr[10] = (char) (cArr[38] ^ 120);
            cArr[43] = (char) (cArr[28] ^ 79);
            cArr[16] = (char) (cArr[43] ^ 0);
            cArr[54] = (char) (cArr[1] ^ 29);
            cArr[66] = (char) (cArr[16] ^ 4);
            cArr[17] = (char) (cArr[1] ^ 31);
            cArr[37] = (char) (cArr[23] ^ 17);
            cArr[5] = (char) (cArr[35] ^ 16);
            // cArr[69] is later built as cArr[16] ^ 19 too, so both slots always hold the same
            // char.
            cArr[24] = (char) (cArr[16] ^ 19);
            cArr[49] = (char) (cArr[35] ^ 4);
            cArr[27] = (char) (cArr[16] ^ 13);
            cArr[21] = (char) (cArr[24] ^ 28);
            cArr[52] = (char) (cArr[1] ^ 2);
            cArr[65] = (char) (cArr[27] ^ 24);
            cArr[12] = (char) (cArr[53] ^ 8);
            cArr[48] = (char) (cArr[65] ^ 25);
            cArr[62] = (char) (cArr[5] ^ 57);
            cArr[50] = (char) (cArr[49] ^ 34);
            cArr[61] = (char) (cArr[43] ^ 4);
            cArr[46] = (char) (cArr[38] ^ 36);
            cArr[69] = (char) (cArr[16] ^ 19);
            cArr[47] = (char) (cArr[17] ^ 17);
            cArr[68] = (char) (cArr[46] ^ 23);
            cArr[32] = (char) (cArr[50] ^ 16);
            cArr[63] = (char) (cArr[46] ^ 27);
            cArr[8] = (char) (cArr[28] ^ 75);
            cArr[39] = (char) (cArr[1] ^ 6);
            cArr[2] = (char) (cArr[63] ^ 4);
            cArr[31] = (char) (cArr[43] ^ 15);
            cArr[18] = (char) (cArr[8] ^ 22);
            cArr[19] = (char) (cArr[12] ^ 67);
            cArr[3] = (char) (cArr[48] ^ 67);
            cArr[44] = (char) (cArr[66] ^ 11);
            cArr[4] = (char) (cArr[28] ^ 70);
            cArr[30] = (char) (cArr[33] ^ 59);
            cArr[45] = (char) (cArr[37] ^ 27);
            cArr[36] = (char) (cArr[52] ^ 8);
            cArr[58] = (char) (cArr[69] ^ 19);
            cArr[15] = (char) (cArr[36] ^ 8);
            cArr[22] = (char) (cArr[47] ^ 21);
            cArr[41] = (char) (cArr[1] ^ 24);
            cArr[67] = (char) (cArr[10] ^ 64);
            cArr[6] = (char) (cArr[66] ^ 4);
            cArr[29] = (char) (cArr[48] ^ 36);
            cArr[55] = (char) (cArr[58] ^ 0);
            cArr[11] = (char) (cArr[23] ^ 13);
            cArr[56] = (char) (cArr[35] ^ 38);
            cArr[14] = (char) (cArr[12] ^ 67);
            cArr[42] = (char) (cArr[46] ^ 34);
            cArr[13] = (char) (cArr[48] ^ 30);
            cArr[25] = (char) (cArr[2] ^ 3);
            cArr[59] = (char) (cArr[6] ^ 15);
            cArr[0] = (char) (cArr[10] ^ 77);
            cArr[20] = (char) (cArr[61] ^ 12);
            cArr[34] = (char) (cArr[62] ^ 62);
            cArr[64] = (char) (cArr[18] ^ 0);
            cArr[51] = (char) (cArr[19] ^ 79);
            cArr[7] = (char) (cArr[51] ^ 22);
            cArr[9] = (char) (cArr[49] ^ 8);
            cArr[60] = (char) (cArr[37] ^ 19);
            cArr[26] = (char) (cArr[35] ^ 4);
            // The constructor turns the whole array into the string, so the full array is returned
            // rather than a trimmed copy.
            return cArr;
        }
    }

    /**
     * Handle camera change
     * @param cameraPosition new panorama camera
     */
    void onStreetViewPanoramaCameraChange(StreetViewPanoramaCamera cameraPosition);
}
