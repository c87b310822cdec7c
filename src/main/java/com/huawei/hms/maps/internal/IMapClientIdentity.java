/*
 * Defines a Binder interface with one call, regestToProvierIdentity, that sends a maa value
 * through an IBinder, and is built the same way as IMapAuthToProvider. Stub.asInterface returns
 * null for a null binder, the same-process implementation when the descriptor lookup finds an
 * IMapClientIdentity, or else a new private Proxy around the binder. The Proxy puts its argument
 * into a one-element Parcelable array and passes it to mab.a with a transaction name and the value
 * 1. The strings are rebuilt from integer seeds by char-array builders and interned on each use,
 * and only the Proxy's binder reference is kept as state.
 */
package com.huawei.hms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcelable;
import android.os.RemoteException;

import com.huawei.hms.maps.model.maa;
import com.huawei.hms.maps.model.internal.mab;

/**
 * Its only member is regestToProvierIdentity; instances come from Stub.asInterface, since Proxy is
 * private.
 */
public interface IMapClientIdentity extends IInterface {
    /**
     * Concrete subclasses implement regestToProvierIdentity; Stub.asBinder returns this, so the
     * object itself is the Binder.
     */
    public abstract class Stub extends Binder implements IMapClientIdentity {
        /**
         * Used when the binder is not a local IMapClientIdentity; it keeps only the binder and is
         * built only by asInterface.
         */
        private static class Proxy implements IMapClientIdentity {

            /**
             * Set once in the constructor and never reassigned, so a Proxy never switches targets.
             */
            private IBinder remote;

            Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                // Hands back the wrapped binder rather than the proxy object.
                return remote;
            }

            public String getInterfaceDescriptor() {
                // Computed on every call and not cached; the seed is fixed, so each call yields
                // the same interned string.
                char[] p = decodeDescriptor((0x3886aeee ^ 0x729a4961) + 66);
                return new String(p).intern();
            }

            @Override
            public void regestToProvierIdentity(maa clientIdentityInfo) throws RemoteException {
                IBinder binder = remote;
                // The identity value is the array's only element; a null argument goes in
                // unchanged, since nothing here checks it.
                Parcelable[] parcelables = {clientIdentityInfo};
                // The name seed is an XOR of two hex constants plus 14, so each call rebuilds the
                // same name.
                char[] p = decodeTransactionName((0x148007fd ^ 0xcd1174a) + 14);
                // mab.a receives the binder, the name, the literal 1 and the array; with no try
                // block, a RemoteException from it reaches the caller.
                mab.a(binder, new String(p).intern(), 1, parcelables);
            }

            // Builds an obfuscated string from the given seed.
            private char[] decodeTransactionName(int n) {
                char[] p = new char[47];
                // The char cast keeps the low 16 bits of n XOR 4236; every other entry is derived
                // from this one.
                p[29] = (char) (n ^ Integer.valueOf(4236));
                p[32] = (char) (p[29] ^ Integer.valueOf(57));
                p[13] = (char) (p[29] ^ Integer.valueOf(58));
                p[15] = (char) (p[32] ^ Integer.valueOf(29));
                p[9] = (char) (p[13] ^ Integer.valueOf(26));
                p[10] = (char) (p[32] ^ Integer.valueOf(94));
                p[20] = (char) (p[10] ^ Integer.valueOf(71));
                p[1] = (char) (p[29] ^ Integer.valueOf(38));
                p[21] = (char) (p[20] ^ Integer.valueOf(7));
                p[2] = (char) (p[13] ^ Integer.valueOf(30));
                p[27] = (char) (p[29] ^ Integer.valueOf(37));
                p[3] = (char) (p[15] ^ Integer.valueOf(67));
                p[33] = (char) (p[27] ^ Integer.valueOf(47));
                p[22] = (char) (p[20] ^ Integer.valueOf(29));
                p[28] = (char) (p[21] ^ Integer.valueOf(64));
                p[30] = (char) (p[27] ^ Integer.valueOf(33));
                p[45] = (char) (p[15] ^ Integer.valueOf(25));
                p[6] = (char) (p[27] ^ Integer.valueOf(13));
                p[41] = (char) (p[9] ^ Integer.valueOf(12));
                p[5] = (char) (p[2] ^ Integer.valueOf(24));
                p[8] = (char) (p[6] ^ Integer.valueOf(4));
                p[40] = (char) (p[13] ^ Integer.valueOf(23));
                p[42] = (char) (p[45] ^ Integer.valueOf(26));
                p[31] = (char) (p[42] ^ Integer.valueOf(15));
                p[36] = (char) (p[27] ^ Integer.valueOf(9));
                p[34] = (char) (p[3] ^ Integer.valueOf(66));
                p[0] = (char) (p[40] ^ Integer.valueOf(7));
                p[23] = (char) (p[3] ^ Integer.valueOf(75));
                p[17] = (char) (p[0] ^ Integer.valueOf(19));
                p[38] = (char) (p[23] ^ Integer.valueOf(17));
                p[37] = (char) (p[9] ^ Integer.valueOf(7));
                p[39] = (char) (p[2] ^ Integer.valueOf(36));
                p[35] = (char) (p[39] ^ Integer.valueOf(32));
                p[14] = (char) (p[1] ^ Integer.valueOf(65));
                p[24] = (char) (p[1] ^ Integer.valueOf(29));
                p[18] = (char) (p[42] ^ Integer.valueOf(29));
                p[46] = (char) (p[23] ^ Integer.valueOf(28));
                p[7] = (char) (p[32] ^ Integer.valueOf(7));
                p[4] = (char) (p[14] ^ Integer.valueOf(70));
                p[25] = (char) (p[15] ^ Integer.valueOf(3));
                p[43] = (char) (p[21] ^ Integer.valueOf(26));
                p[26] = (char) (p[37] ^ Integer.valueOf(15));
                p[16] = (char) (p[0] ^ Integer.valueOf(2));
                p[44] = (char) (p[45] ^ Integer.valueOf(29));
                // Entry 3 is entry 15 XOR 67, so XORing it with 67 again cancels out and entry 12
                // equals entry 15.
                p[12] = (char) (p[3] ^ Integer.valueOf(67));
                // Entry 23 is entry 3 XOR 75, so a second XOR with 75 makes entry 19 equal to
                // entry 3.
                p[19] = (char) (p[23] ^ Integer.valueOf(75));
                p[11] = (char) (p[22] ^ Integer.valueOf(28));
                return p;
            }

            // Builds an obfuscated string from the given seed.
            private char[] decodeDescriptor(int n) {
                // The Proxy's own descriptor builder, seeded at entry 45, used only by
                // getInterfaceDescriptor.
                char[] p = new char[47];
                p[45] = (char) (n ^ Integer.valueOf(59301));
                // XOR with 0 makes entry 22 a copy of entry 45.
                p[22] = (char) (p[45] ^ Integer.valueOf(0));
                p[2] = (char) (p[22] ^ Integer.valueOf(25));
                p[19] = (char) (p[2] ^ Integer.valueOf(67));
                p[29] = (char) (p[2] ^ Integer.valueOf(36));
                p[44] = (char) (p[22] ^ Integer.valueOf(29));
                // Entries 15 and 2 are both entry 22 XOR 25, so they hold the same character.
                p[15] = (char) (p[22] ^ Integer.valueOf(25));
                p[0] = (char) (p[44] ^ Integer.valueOf(10));
                p[26] = (char) (p[44] ^ Integer.valueOf(8));
                p[46] = (char) (p[0] ^ Integer.valueOf(26));
                p[12] = (char) (p[26] ^ Integer.valueOf(12));
                p[13] = (char) (p[0] ^ Integer.valueOf(16));
                p[1] = (char) (p[12] ^ Integer.valueOf(2));
                p[36] = (char) (p[12] ^ Integer.valueOf(8));
                p[7] = (char) (p[45] ^ Integer.valueOf(3));
                p[24] = (char) (p[12] ^ Integer.valueOf(31));
                p[30] = (char) (p[19] ^ Integer.valueOf(99));
                p[31] = (char) (p[1] ^ Integer.valueOf(14));
                p[42] = (char) (p[1] ^ Integer.valueOf(1));
                p[5] = (char) (p[1] ^ Integer.valueOf(26));
                p[33] = (char) (p[15] ^ Integer.valueOf(46));
                p[17] = (char) (p[13] ^ Integer.valueOf(3));
                p[9] = (char) (p[2] ^ Integer.valueOf(4));
                p[27] = (char) (p[15] ^ Integer.valueOf(1));
                p[43] = (char) (p[17] ^ Integer.valueOf(4));
                p[10] = (char) (p[22] ^ Integer.valueOf(90));
                p[16] = (char) (p[10] ^ Integer.valueOf(79));
                p[6] = (char) (p[44] ^ Integer.valueOf(8));
                p[14] = (char) (p[12] ^ Integer.valueOf(67));
                p[23] = (char) (p[13] ^ Integer.valueOf(22));
                p[25] = (char) (p[31] ^ Integer.valueOf(15));
                p[34] = (char) (p[16] ^ Integer.valueOf(13));
                p[18] = (char) (p[26] ^ Integer.valueOf(18));
                p[39] = (char) (p[43] ^ Integer.valueOf(61));
                p[8] = (char) (p[22] ^ Integer.valueOf(17));
                p[11] = (char) (p[16] ^ Integer.valueOf(9));
                p[20] = (char) (p[45] ^ Integer.valueOf(29));
                p[37] = (char) (p[26] ^ Integer.valueOf(15));
                p[35] = (char) (p[42] ^ Integer.valueOf(7));
                p[28] = (char) (p[44] ^ Integer.valueOf(71));
                p[3] = (char) (p[24] ^ Integer.valueOf(92));
                p[41] = (char) (p[34] ^ Integer.valueOf(9));
                p[32] = (char) (p[46] ^ Integer.valueOf(9));
                p[21] = (char) (p[33] ^ Integer.valueOf(45));
                p[40] = (char) (p[5] ^ Integer.valueOf(17));
                p[38] = (char) (p[6] ^ Integer.valueOf(21));
                p[4] = (char) (p[0] ^ Integer.valueOf(11));
                return p;
            }
        }

        /**
         * Gives three outcomes: null for a null binder, the local IMapClientIdentity when one is
         * attached under the descriptor, or a new Proxy.
         */
        public static IMapClientIdentity asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // The constant seed is split over three lines; the built string must match the
            // descriptor under which the local implementation was attached, or the lookup below
            // fails.
            char[] p = decodeDescriptor(1470168944
                    - 53405833
                    + 107);
            // queryLocalInterface returns non-null only for a binder in this process with an
            // interface attached under that descriptor; a remote binder yields null and leads to
            // the Proxy.
            IInterface iInterface = iBinder.queryLocalInterface(new String(p).intern());
            // The type check sends a local object of another interface type to the Proxy branch
            // instead of a failing cast.
            if (iInterface != null && iInterface instanceof IMapClientIdentity) {
                return (IMapClientIdentity) iInterface;
            }
            // Each call wraps the binder in a new Proxy.
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        // Builds an obfuscated string from the given seed.
        private static char[] decodeDescriptor(int n) {
            // Static so asInterface can call it; entries are built from the seed at entry 43 by
            // XOR with small constants, each reading an entry set above it.
            char[] p = new char[47];
            // The low 16 bits of n XOR 5926 become entry 43, the root of the chain.
            p[43] = (char) (n ^ Integer.valueOf(5926));
            p[2] = (char) (p[43] ^ Integer.valueOf(25));
            p[17] = (char) (p[2] ^ Integer.valueOf(29));
            p[5] = (char) (p[43] ^ Integer.valueOf(1));
            p[8] = (char) (p[17] ^ Integer.valueOf(21));
            p[39] = (char) (p[8] ^ Integer.valueOf(44));
            p[29] = (char) (p[5] ^ Integer.valueOf(60));
            p[15] = (char) (p[8] ^ Integer.valueOf(8));
            p[21] = (char) (p[39] ^ Integer.valueOf(39));
            p[40] = (char) (p[29] ^ Integer.valueOf(45));
            p[35] = (char) (p[8] ^ Integer.valueOf(12));
            p[26] = (char) (p[5] ^ Integer.valueOf(20));
            p[28] = (char) (p[40] ^ Integer.valueOf(74));
            p[4] = (char) (p[28] ^ Integer.valueOf(70));
            p[3] = (char) (p[15] ^ Integer.valueOf(67));
            p[11] = (char) (p[2] ^ Integer.valueOf(5));
            p[41] = (char) (p[5] ^ Integer.valueOf(16));
            p[32] = (char) (p[39] ^ Integer.valueOf(57));
            p[22] = (char) (p[39] ^ Integer.valueOf(61));
            p[24] = (char) (p[3] ^ Integer.valueOf(92));
            p[20] = (char) (p[43] ^ Integer.valueOf(29));
            p[7] = (char) (p[2] ^ Integer.valueOf(26));
            p[6] = (char) (p[32] ^ Integer.valueOf(17));
            p[30] = (char) (p[17] ^ Integer.valueOf(61));
            p[25] = (char) (p[17] ^ Integer.valueOf(30));
            p[27] = (char) (p[11] ^ Integer.valueOf(4));
            p[38] = (char) (p[32] ^ Integer.valueOf(4));
            p[14] = (char) (p[35] ^ Integer.valueOf(71));
            p[23] = (char) (p[38] ^ Integer.valueOf(17));
            p[33] = (char) (p[21] ^ Integer.valueOf(45));
            p[46] = (char) (p[26] ^ Integer.valueOf(24));
            p[34] = (char) (p[26] ^ Integer.valueOf(13));
            p[10] = (char) (p[25] ^ Integer.valueOf(64));
            p[31] = (char) (p[8] ^ Integer.valueOf(4));
            p[36] = (char) (p[39] ^ Integer.valueOf(44));
            p[37] = (char) (p[46] ^ Integer.valueOf(23));
            p[9] = (char) (p[17] ^ Integer.valueOf(25));
            p[45] = (char) (p[34] ^ Integer.valueOf(24));
            p[12] = (char) (p[23] ^ Integer.valueOf(8));
            p[13] = (char) (p[5] ^ Integer.valueOf(6));
            p[44] = (char) (p[4] ^ Integer.valueOf(1));
            p[16] = (char) (p[14] ^ Integer.valueOf(79));
            p[18] = (char) (p[43] ^ Integer.valueOf(7));
            p[1] = (char) (p[14] ^ Integer.valueOf(65));
            p[0] = (char) (p[10] ^ Integer.valueOf(77));
            p[19] = (char) (p[2] ^ Integer.valueOf(67));
            // Traced back, entry 41 is entry 5 XOR 16 and entry 5 is entry 43 XOR 1, so entry 42
            // is entry 43 XOR 26, because 1 XOR 16 XOR 11 is 26.
            p[42] = (char) (p[41] ^ Integer.valueOf(11));
            return p;
        }
    }

    /**
     * Declared to throw RemoteException so binder failures reach the caller.
     */
    void regestToProvierIdentity(maa clientIdentityInfo) throws RemoteException;
}
