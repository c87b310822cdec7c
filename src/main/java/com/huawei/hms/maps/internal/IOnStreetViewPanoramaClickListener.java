/*
 * Declares a binder callback that tells a receiver where a street view panorama was tapped, as a
 * StreetViewPanoramaOrientation, plus an abstract Stub for receivers. A Stub's constructor
 * computes a constant seed, expands it through decodeDescriptor into a 63-char array by chained
 * XORs, interns the string and registers itself with attachInterface under it. After that, lookups
 * by the same descriptor return the stub locally. Subclasses implement onStreetViewPanoramaClick.
 */
package com.huawei.hms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.maps.model.StreetViewPanoramaOrientation;

public interface IOnStreetViewPanoramaClickListener extends IInterface {

    /**
     * IOnStreetViewPanoramaClickListener Stub
     */
    abstract class Stub extends Binder implements IOnStreetViewPanoramaClickListener {
        public Stub() {
            // Constant int expression; subtracting 68235710 and 64 from 666942051 stays positive,
            // so nothing wraps.
            char[] cArr = decodeDescriptor(666942051 - 68235710 - 64);
            // attachInterface associates this stub with the interned descriptor so
            // Binder.queryLocalInterface with an equal string returns it.
            attachInterface(this, new String(cArr).intern());
        }

        @Override
        public IBinder asBinder() {
            // The stub is the Binder, so it returns itself.
            return this;
        }

        /**
         * Builds the binder interface descriptor from the given seed.
         */
        private static char[] decodeDescriptor(int seed) {
            // Fixes the descriptor at 63 chars, since the constructor wraps the whole array in a
            // String.
            char[] cArr = new char[63];
            // XOR with a negative int sets high bits, but the (char) cast drops everything above
            // the low 16, so only those bits of the seed matter.
            cArr[43] = (char) ((seed ^ (-30716)));
            // Steps must run in this order, because each one reads an entry assigned by a line
            // above it.
            cArr[12] = (char) ((cArr[43] ^ (12)));
            cArr[21] = (char) ((cArr[43] ^ (15)));
            // XOR with 0 copies: cArr[25] equals cArr[21], and cArr[31], cArr[3] and cArr[9] below
            // are plain copies too.
            cArr[25] = (char) ((cArr[21] ^ (0)));
            cArr[37] = (char) ((cArr[12] ^ (25)));
            // The next line applies the same XOR to the same source, so cArr[61] and cArr[59] are
            // equal; cArr[10] and cArr[14], and cArr[48] and cArr[2], pair up the same way.
            cArr[61] = (char) ((cArr[21] ^ (11)));
            cArr[59] = (char) ((cArr[21] ^ (11)));
            cArr[49] = (char) ((cArr[61] ^ (4)));
            cArr[45] = (char) ((cArr[25] ^ (1)));
            cArr[20] = (char) ((cArr[12] ^ (4)));
            cArr[60] = (char) ((cArr[59] ^ (11)));
            cArr[55] = (char) ((cArr[60] ^ (34)));
            cArr[53] = (char) ((cArr[49] ^ (2)));
            cArr[31] = (char) ((cArr[25] ^ (0)));
            cArr[0] = (char) ((cArr[61] ^ (6)));
            cArr[5] = (char) ((cArr[21] ^ (27)));
            cArr[54] = (char) ((cArr[0] ^ (8)));
            cArr[7] = (char) ((cArr[55] ^ (59)));
            cArr[19] = (char) ((cArr[53] ^ (77)));
            cArr[10] = (char) ((cArr[0] ^ (77)));
            cArr[27] = (char) ((cArr[7] ^ (27)));
            cArr[17] = (char) ((cArr[5] ^ (5)));
            cArr[30] = (char) ((cArr[54] ^ (36)));
            cArr[11] = (char) ((cArr[17] ^ (24)));
            cArr[28] = (char) ((cArr[43] ^ (79)));
            cArr[33] = (char) ((cArr[59] ^ (17)));
            cArr[4] = (char) ((cArr[53] ^ (11)));
            cArr[52] = (char) ((cArr[17] ^ (25)));
            cArr[16] = (char) ((cArr[52] ^ (8)));
            cArr[35] = (char) ((cArr[11] ^ (13)));
            cArr[39] = (char) ((cArr[4] ^ (1)));
            cArr[26] = (char) ((cArr[61] ^ (4)));
            cArr[18] = (char) ((cArr[26] ^ (18)));
            cArr[24] = (char) ((cArr[12] ^ (31)));
            cArr[13] = (char) ((cArr[30] ^ (60)));
            cArr[56] = (char) ((cArr[61] ^ (12)));
            cArr[41] = (char) ((cArr[5] ^ (2)));
            cArr[57] = (char) ((cArr[11] ^ (27)));
            cArr[23] = (char) ((cArr[55] ^ (41)));
            cArr[32] = (char) ((cArr[19] ^ (125)));
            cArr[58] = (char) ((cArr[53] ^ (23)));
            cArr[14] = (char) ((cArr[0] ^ (77)));
            cArr[34] = (char) ((cArr[53] ^ (17)));
            cArr[48] = (char) ((cArr[7] ^ (26)));
            cArr[8] = (char) ((cArr[10] ^ (75)));
            cArr[50] = (char) ((cArr[5] ^ (54)));
            cArr[2] = (char) ((cArr[7] ^ (26)));
            cArr[51] = (char) ((cArr[55] ^ (32)));
            cArr[1] = (char) ((cArr[20] ^ (6)));
            cArr[36] = (char) ((cArr[30] ^ (42)));
            cArr[42] = (char) ((cArr[27] ^ (60)));
            cArr[15] = (char) ((cArr[61] ^ (8)));
            cArr[29] = (char) ((cArr[52] ^ (32)));
            cArr[62] = (char) ((cArr[11] ^ (26)));
            cArr[3] = (char) ((cArr[28] ^ (0)));
            cArr[9] = (char) ((cArr[39] ^ (0)));
            cArr[40] = (char) ((cArr[13] ^ (22)));
            cArr[22] = (char) ((cArr[8] ^ (17)));
            cArr[46] = (char) ((cArr[55] ^ (62)));
            cArr[38] = (char) ((cArr[13] ^ (37)));
            cArr[44] = (char) ((cArr[1] ^ (1)));
            cArr[6] = (char) ((cArr[27] ^ (13)));
            cArr[47] = (char) ((cArr[21] ^ (15)));
            // Returned whole because every slot feeds the descriptor string.
            return cArr;
        }
    }

    /**
     * Handle StreetView click
     * @param panoramaOrientation Panorama orientation
     */
    void onStreetViewPanoramaClick(StreetViewPanoramaOrientation panoramaOrientation);
}
