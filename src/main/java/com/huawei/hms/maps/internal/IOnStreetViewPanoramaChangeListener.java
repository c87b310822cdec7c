/*
 * Declares a binder callback that passes a receiver the new StreetViewPanoramaLocation, with an
 * abstract Stub receivers extend. Each Stub constructor derives its descriptor by passing a
 * constant seed to decodeDescriptor, which builds a 64-char array through chained XOR steps, then
 * interns the string and binds this object to it with attachInterface. Local lookups by that
 * descriptor then return the stub. Subclasses supply onStreetViewPanoramaChange.
 */
package com.huawei.hms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.maps.model.StreetViewPanoramaLocation;

public interface IOnStreetViewPanoramaChangeListener extends IInterface{
    /**
     * IOnStreetViewPanoramaChangeListener Stub
     */
    abstract class Stub extends Binder implements IOnStreetViewPanoramaChangeListener {
        public Stub() {
            // The three terms sum to 651060830, below Integer.MAX_VALUE, so the int addition does
            // not wrap.
            char[] cArr = decodeDescriptor(644991199 + 6069602 + 29);
            // Interning yields one shared String per distinct descriptor; attachInterface lets
            // Binder.queryLocalInterface return this object when asked with the same descriptor.
            attachInterface(this, new String(cArr).intern());
        }

        @Override
        public IBinder asBinder() {
            // Stub extends Binder, so the stub serves as its own binder.
            return this;
        }

        /**
         * Builds the binder interface descriptor from the given seed.
         */
        private static char[] decodeDescriptor(int seed) {
            // The descriptor length is this array length, 64, because the constructor converts the
            // entire array.
            char[] cArr = new char[64];
            // The seed enters only here; casting to char keeps the low 16 bits of the XOR, and
            // later entries hang off this one.
            cArr[8] = (char) (seed ^ 26171);
            cArr[42] = (char) (cArr[8] ^ 53);
            // XOR with 0 makes cArr[55] an exact copy of cArr[8]; cArr[39], cArr[11] and cArr[26]
            // below are copies the same way.
            cArr[55] = (char) (cArr[8] ^ 0);
            // XOR is its own inverse: cArr[42] ^ 53 gives back cArr[8], just as cArr[44] ^ 11
            // does.
            cArr[44] = (char) (cArr[8] ^ 11);
            cArr[0] = (char) (cArr[44] ^ 13);
            cArr[63] = (char) (cArr[8] ^ 23);
            cArr[56] = (char) (cArr[55] ^ 41);
            cArr[30] = (char) (cArr[42] ^ 31);
            cArr[46] = (char) (cArr[44] ^ 28);
            cArr[58] = (char) (cArr[0] ^ 16);
            cArr[25] = (char) (cArr[30] ^ 33);
            cArr[17] = (char) (cArr[63] ^ 2);
            cArr[9] = (char) (cArr[30] ^ 38);
            cArr[7] = (char) (cArr[0] ^ 20);
            cArr[52] = (char) (cArr[25] ^ 15);
            cArr[1] = (char) (cArr[63] ^ 29);
            cArr[6] = (char) (cArr[17] ^ 17);
            cArr[23] = (char) (cArr[46] ^ 23);
            cArr[24] = (char) (cArr[58] ^ 1);
            cArr[20] = (char) (cArr[6] ^ 8);
            cArr[33] = (char) (cArr[25] ^ 26);
            cArr[39] = (char) (cArr[20] ^ 0);
            cArr[36] = (char) (cArr[52] ^ 4);
            cArr[21] = (char) (cArr[39] ^ 7);
            cArr[28] = (char) (cArr[39] ^ 71);
            cArr[10] = (char) (cArr[56] ^ 98);
            cArr[19] = (char) (cArr[33] ^ 90);
            cArr[47] = (char) (cArr[1] ^ 14);
            cArr[43] = (char) (cArr[21] ^ 15);
            cArr[5] = (char) (cArr[44] ^ 27);
            cArr[29] = (char) (cArr[0] ^ 42);
            cArr[37] = (char) (cArr[7] ^ 3);
            cArr[57] = (char) (cArr[7] ^ 30);
            cArr[60] = (char) (cArr[20] ^ 12);
            cArr[13] = (char) (cArr[47] ^ 18);
            cArr[2] = (char) (cArr[44] ^ 3);
            cArr[4] = (char) (cArr[58] ^ 27);
            cArr[12] = (char) (cArr[43] ^ 12);
            cArr[50] = (char) (cArr[56] ^ 15);
            cArr[14] = (char) (cArr[13] ^ 93);
            cArr[11] = (char) (cArr[4] ^ 0);
            cArr[49] = (char) (cArr[30] ^ 46);
            cArr[31] = (char) (cArr[24] ^ 28);
            cArr[32] = (char) (cArr[36] ^ 54);
            cArr[18] = (char) (cArr[1] ^ 28);
            cArr[38] = (char) (cArr[43] ^ 55);
            cArr[22] = (char) (cArr[5] ^ 1);
            cArr[16] = (char) (cArr[38] ^ 55);
            cArr[26] = (char) (cArr[52] ^ 0);
            cArr[61] = (char) (cArr[16] ^ 15);
            cArr[34] = (char) (cArr[28] ^ 92);
            cArr[62] = (char) (cArr[61] ^ 11);
            cArr[54] = (char) (cArr[1] ^ 8);
            cArr[15] = (char) (cArr[52] ^ 12);
            cArr[45] = (char) (cArr[39] ^ 6);
            cArr[35] = (char) (cArr[44] ^ 11);
            cArr[41] = (char) (cArr[14] ^ 89);
            cArr[3] = (char) (cArr[52] ^ 79);
            cArr[27] = (char) (cArr[7] ^ 27);
            cArr[40] = (char) (cArr[10] ^ 75);
            cArr[53] = (char) (cArr[9] ^ 7);
            cArr[59] = (char) (cArr[5] ^ 1);
            cArr[48] = (char) (cArr[42] ^ 61);
            cArr[51] = (char) (cArr[43] ^ 9);
            // The whole array is returned because the constructor builds the descriptor from every
            // slot.
            return cArr;
        }
    }

    /**
     * Handle StreetView panorama location change
     * @param streetViewPanoramaLocation new panorama location
     */
    void onStreetViewPanoramaChange(StreetViewPanoramaLocation streetViewPanoramaLocation);
}
