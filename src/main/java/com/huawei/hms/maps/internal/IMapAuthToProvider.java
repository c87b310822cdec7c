/*
 * Defines a Binder interface with one call that hands a MapAuthInfo to the object behind an
 * IBinder. Stub.asInterface is the entry point. Given a binder, it returns the in-process
 * implementation registered under a descriptor string, or else wraps the binder in the private
 * Proxy. The Proxy's notifyProvierAuthInfo puts its argument into a one-element Parcelable array
 * and passes it to mab.a with a transaction name and the value 1. The descriptor and name strings
 * are rebuilt from integer seeds by char-array builders and interned on each use, and the only
 * state kept is the Proxy's binder reference.
 */
package com.huawei.hms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcelable;
import android.os.RemoteException;

import com.huawei.hms.maps.model.MapAuthInfo;
import com.huawei.hms.maps.model.internal.mab;

/**
 * The only abstract method is notifyProvierAuthInfo; callers obtain an instance through
 * Stub.asInterface, because Proxy is private and cannot be built from outside.
 */
public interface IMapAuthToProvider extends IInterface {

    /**
     * A concrete subclass supplies notifyProvierAuthInfo, and because asBinder returns this, the
     * same object serves both as the interface and as the Binder handed to other code.
     */
    abstract class Stub extends Binder implements IMapAuthToProvider {
        /**
         * Returns null for a null binder, the local object when the binder exposes an
         * IMapAuthToProvider under the descriptor, and otherwise a new Proxy, so callers need not
         * know which side of the binder they are on.
         */
        public static IMapAuthToProvider asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // The seed is a constant expression, so this builder yields the same characters on
            // every call; the result must match the descriptor the local implementation
            // registered, or the lookup below finds nothing and even a same-process binder ends up
            // wrapped in a Proxy.
            char[] cci = decodeDescriptor(1335480080 - 271861851 + 32);
            // intern() returns the pooled String instance, so repeated lookups share one object
            // instead of keeping a new copy per call.
            IInterface iInterface = iBinder.queryLocalInterface(new String(cci).intern());
            // The instanceof test sends a local interface of some other type, registered under the
            // same descriptor, to the Proxy branch instead of a failing cast.
            if (iInterface != null && iInterface instanceof IMapAuthToProvider) {
                return (IMapAuthToProvider) iInterface;
            }
            // A fresh Proxy is made on each call, so two calls with the same remote binder give
            // two distinct proxies around one IBinder.
            return new Proxy(iBinder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Forwards calls for a binder that is not a local IMapAuthToProvider; it holds only that
         * binder and is created only by asInterface.
         */
        private static class Proxy implements IMapAuthToProvider {

            /**
             * Assigned only in the constructor, so a Proxy keeps talking to the binder it was
             * created with.
             */
            private IBinder remote;

            Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped binder rather than this, so code that unwraps the interface
                // reaches the remote object.
                return remote;
            }

            public String getInterfaceDescriptor() {
                // Rebuilt on every call rather than cached; the Integer.valueOf boxing and
                // unboxing leaves each int unchanged, so the seed and the resulting string are
                // fixed.
                char[] cci = decodeProxyDescriptor(((int) Integer.valueOf(1484844998) - (int) Integer.valueOf(254811533)) + 48);
                return new String(cci).intern();
            }

            @Override
            public void notifyProvierAuthInfo(MapAuthInfo mapAuthInfo) throws RemoteException {
                IBinder binder = remote;
                // The argument travels as the sole element of the array; a null mapAuthInfo goes
                // into the array as is, since nothing here checks it.
                Parcelable[] parcelables = {mapAuthInfo};
                // The seed is an XOR of two hex constants plus 126, so each call rebuilds the same
                // transaction name.
                char[] cci = decodeTransactionName((0x75be841f ^ 0x16659a0c) + 126);
                // The binder, the name, the literal 1 and the array go to mab.a, whose return
                // value is not used; with no try block, a RemoteException from it reaches the
                // caller as declared.
                mab.a(binder, new String(cci).intern(), 1, parcelables);
            }

            // Builds an obfuscated string from the given seed.
            private char[] decodeProxyDescriptor(int n) {
                char[] cchArray = new char[47];
                // The (char) cast keeps only the low 16 bits of the int, so the high bits of the
                // XOR are dropped; for example, (char) 0x12345678 is 0x5678.
                cchArray[5] = (char) (0xffffd21c ^ n);
                // Entries 4 and 11 are both entry 5 XOR 29, so they always hold the same
                // character.
                cchArray[4] = (char) (cchArray[5] ^ Integer.valueOf(29));
                cchArray[21] = (char) (cchArray[5] ^ Integer.valueOf(27));
                cchArray[26] = (char) (cchArray[5] ^ Integer.valueOf(20));
                cchArray[41] = (char) (cchArray[4] ^ Integer.valueOf(7));
                cchArray[6] = (char) (cchArray[4] ^ Integer.valueOf(9));
                cchArray[45] = (char) (cchArray[26] ^ Integer.valueOf(4));
                // Entries 9 and 20 are both entry 5 XOR 28 and are therefore equal.
                cchArray[9] = (char) (cchArray[5] ^ Integer.valueOf(28));
                cchArray[12] = (char) (cchArray[21] ^ Integer.valueOf(3));
                cchArray[16] = (char) (cchArray[9] ^ Integer.valueOf(8));
                cchArray[28] = (char) (cchArray[41] ^ Integer.valueOf(65));
                cchArray[44] = (char) (cchArray[21] ^ Integer.valueOf(10));
                cchArray[13] = (char) (cchArray[5] ^ Integer.valueOf(6));
                cchArray[29] = (char) (cchArray[4] ^ Integer.valueOf(33));
                cchArray[2] = (char) (cchArray[16] ^ Integer.valueOf(12));
                cchArray[24] = (char) (cchArray[12] ^ Integer.valueOf(31));
                cchArray[31] = (char) (cchArray[9] ^ Integer.valueOf(8));
                cchArray[35] = (char) (cchArray[26] ^ Integer.valueOf(21));
                cchArray[22] = (char) (cchArray[13] ^ Integer.valueOf(7));
                cchArray[17] = (char) (cchArray[5] ^ Integer.valueOf(5));
                cchArray[37] = (char) (cchArray[45] ^ Integer.valueOf(49));
                cchArray[34] = (char) (cchArray[26] ^ Integer.valueOf(20));
                cchArray[20] = (char) (cchArray[5] ^ Integer.valueOf(28));
                cchArray[14] = (char) (cchArray[9] ^ Integer.valueOf(71));
                cchArray[39] = (char) (cchArray[31] ^ Integer.valueOf(49));
                cchArray[0] = (char) (cchArray[34] ^ Integer.valueOf(22));
                cchArray[8] = (char) (cchArray[2] ^ Integer.valueOf(8));
                // XOR with 0 copies the value, so entry 23 equals entry 8; entry 36 likewise
                // copies entry 11 further down.
                cchArray[23] = (char) (cchArray[8] ^ Integer.valueOf(0));
                cchArray[25] = (char) (cchArray[20] ^ Integer.valueOf(7));
                cchArray[10] = (char) (cchArray[37] ^ Integer.valueOf(122));
                cchArray[11] = (char) (cchArray[5] ^ Integer.valueOf(29));
                cchArray[43] = (char) (cchArray[2] ^ Integer.valueOf(4));
                cchArray[7] = (char) (cchArray[29] ^ Integer.valueOf(62));
                cchArray[36] = (char) (cchArray[11] ^ Integer.valueOf(0));
                cchArray[1] = (char) (cchArray[31] ^ Integer.valueOf(14));
                cchArray[3] = (char) (cchArray[20] ^ Integer.valueOf(71));
                cchArray[18] = (char) (cchArray[14] ^ Integer.valueOf(93));
                cchArray[38] = (char) (cchArray[10] ^ Integer.valueOf(65));
                cchArray[30] = (char) (cchArray[41] ^ Integer.valueOf(34));
                cchArray[42] = (char) (cchArray[41] ^ Integer.valueOf(25));
                cchArray[19] = (char) (cchArray[23] ^ Integer.valueOf(75));
                cchArray[15] = (char) (cchArray[29] ^ Integer.valueOf(36));
                cchArray[27] = (char) (cchArray[31] ^ Integer.valueOf(13));
                cchArray[46] = (char) (cchArray[34] ^ Integer.valueOf(7));
                cchArray[32] = (char) (cchArray[7] ^ Integer.valueOf(7));
                cchArray[40] = (char) (cchArray[41] ^ Integer.valueOf(29));
                cchArray[33] = (char) (cchArray[1] ^ Integer.valueOf(46));
                return cchArray;
            }

            // Builds an obfuscated string from the given seed.
            private char[] decodeTransactionName(int n) {
                // Uses the same chained scheme, seeded at entry 46; all 47 entries are assigned
                // once, each from the seed or an earlier entry, so statement order must be kept.
                char[] cchArray = new char[47];
                // Integer.valueOf(7907) unboxes to the same int, so this is n XOR 7907 cut to 16
                // bits; every other entry depends only on this one.
                cchArray[46] = (char) (n ^ Integer.valueOf(7907));
                cchArray[0] = (char) (cchArray[46] ^ Integer.valueOf(17));
                cchArray[38] = (char) (cchArray[0] ^ Integer.valueOf(12));
                cchArray[44] = (char) (cchArray[38] ^ Integer.valueOf(11));
                // XOR with 0 makes entry 41 a copy of entry 38; entry 10 copies 28 and entry 11
                // copies 4 the same way.
                cchArray[41] = (char) (cchArray[38] ^ Integer.valueOf(0));
                cchArray[3] = (char) (cchArray[44] ^ Integer.valueOf(74));
                cchArray[42] = (char) (cchArray[38] ^ Integer.valueOf(25));
                cchArray[7] = (char) (cchArray[0] ^ Integer.valueOf(20));
                cchArray[21] = (char) (cchArray[42] ^ Integer.valueOf(24));
                cchArray[26] = (char) (cchArray[46] ^ Integer.valueOf(19));
                cchArray[18] = (char) (cchArray[41] ^ Integer.valueOf(28));
                cchArray[28] = (char) (cchArray[7] ^ Integer.valueOf(89));
                cchArray[2] = (char) (cchArray[7] ^ Integer.valueOf(26));
                cchArray[37] = (char) (cchArray[42] ^ Integer.valueOf(34));
                cchArray[10] = (char) (cchArray[28] ^ Integer.valueOf(0));
                cchArray[5] = (char) (cchArray[2] ^ Integer.valueOf(24));
                cchArray[8] = (char) (cchArray[18] ^ Integer.valueOf(22));
                cchArray[4] = (char) (cchArray[41] ^ Integer.valueOf(7));
                cchArray[40] = (char) (cchArray[28] ^ Integer.valueOf(92));
                cchArray[31] = (char) (cchArray[42] ^ Integer.valueOf(23));
                cchArray[39] = (char) (cchArray[40] ^ Integer.valueOf(34));
                cchArray[9] = (char) (cchArray[42] ^ Integer.valueOf(31));
                cchArray[15] = (char) (cchArray[4] ^ Integer.valueOf(5));
                cchArray[36] = (char) (cchArray[31] ^ Integer.valueOf(9));
                cchArray[43] = (char) (cchArray[37] ^ Integer.valueOf(61));
                // Entries 19 and 14 are both entry 40 XOR 92, so the built text repeats one
                // character at those two positions.
                cchArray[19] = (char) (cchArray[40] ^ Integer.valueOf(92));
                cchArray[14] = (char) (cchArray[40] ^ Integer.valueOf(92));
                cchArray[30] = (char) (cchArray[4] ^ Integer.valueOf(37));
                cchArray[1] = (char) (cchArray[37] ^ Integer.valueOf(59));
                cchArray[11] = (char) (cchArray[4] ^ Integer.valueOf(0));
                cchArray[23] = (char) (cchArray[31] ^ Integer.valueOf(4));
                cchArray[17] = (char) (cchArray[26] ^ Integer.valueOf(17));
                cchArray[25] = (char) (cchArray[44] ^ Integer.valueOf(10));
                cchArray[32] = (char) (cchArray[2] ^ Integer.valueOf(29));
                cchArray[29] = (char) (cchArray[42] ^ Integer.valueOf(63));
                cchArray[12] = (char) (cchArray[29] ^ Integer.valueOf(36));
                cchArray[22] = (char) (cchArray[25] ^ Integer.valueOf(26));
                cchArray[13] = (char) (cchArray[42] ^ Integer.valueOf(5));
                cchArray[24] = (char) (cchArray[12] ^ Integer.valueOf(31));
                cchArray[27] = (char) (cchArray[17] ^ Integer.valueOf(28));
                cchArray[34] = (char) (cchArray[37] ^ Integer.valueOf(33));
                cchArray[16] = (char) (cchArray[19] ^ Integer.valueOf(79));
                cchArray[45] = (char) (cchArray[9] ^ Integer.valueOf(12));
                cchArray[6] = (char) (cchArray[40] ^ Integer.valueOf(19));
                cchArray[33] = (char) (cchArray[0] ^ Integer.valueOf(34));
                cchArray[35] = (char) (cchArray[15] ^ Integer.valueOf(25));
                cchArray[20] = (char) (cchArray[25] ^ Integer.valueOf(7));
                return cchArray;
            }
        }

        // Builds an obfuscated string from the given seed.
        private static char[] decodeDescriptor(int n) {
            // Static so that asInterface can call it without a Proxy instance; it is seeded at
            // entry 39 and builds 47 characters, the same length as the Proxy's descriptor
            // builder.
            char[] cchArray = new char[47];
            // XOR with 0xffff8685 is followed by the char cast, so only the low 16 bits of the
            // combined value become entry 39.
            cchArray[39] = (char) (0xffff8685 ^ n);
            cchArray[31] = (char) (cchArray[39] ^ Integer.valueOf(49));
            cchArray[45] = (char) (cchArray[39] ^ Integer.valueOf(53));
            cchArray[2] = (char) (cchArray[31] ^ Integer.valueOf(12));
            cchArray[21] = (char) (cchArray[2] ^ Integer.valueOf(3));
            cchArray[40] = (char) (cchArray[31] ^ Integer.valueOf(19));
            cchArray[5] = (char) (cchArray[31] ^ Integer.valueOf(20));
            // Entry 38 is entry 45 XOR 10, and entry 45 is entry 39 XOR 53, so entry 38 equals
            // entry 39 XOR 63, since 53 XOR 10 is 63.
            cchArray[38] = (char) (cchArray[45] ^ Integer.valueOf(10));
            cchArray[19] = (char) (cchArray[40] ^ Integer.valueOf(92));
            cchArray[43] = (char) (cchArray[38] ^ Integer.valueOf(6));
            cchArray[3] = (char) (cchArray[43] ^ Integer.valueOf(71));
            cchArray[46] = (char) (cchArray[3] ^ Integer.valueOf(92));
            cchArray[10] = (char) (cchArray[5] ^ Integer.valueOf(91));
            cchArray[14] = (char) (cchArray[46] ^ Integer.valueOf(92));
            cchArray[7] = (char) (cchArray[2] ^ Integer.valueOf(26));
            cchArray[11] = (char) (cchArray[21] ^ Integer.valueOf(6));
            cchArray[6] = (char) (cchArray[10] ^ Integer.valueOf(79));
            cchArray[9] = (char) (cchArray[39] ^ Integer.valueOf(57));
            cchArray[42] = (char) (cchArray[38] ^ Integer.valueOf(25));
            cchArray[16] = (char) (cchArray[9] ^ Integer.valueOf(8));
            cchArray[33] = (char) (cchArray[9] ^ Integer.valueOf(40));
            cchArray[26] = (char) (cchArray[2] ^ Integer.valueOf(12));
            cchArray[12] = (char) (cchArray[16] ^ Integer.valueOf(12));
            cchArray[30] = (char) (cchArray[10] ^ Integer.valueOf(99));
            cchArray[18] = (char) (cchArray[2] ^ Integer.valueOf(30));
            cchArray[24] = (char) (cchArray[42] ^ Integer.valueOf(4));
            cchArray[4] = (char) (cchArray[14] ^ Integer.valueOf(70));
            cchArray[32] = (char) (cchArray[30] ^ Integer.valueOf(61));
            cchArray[37] = (char) (cchArray[2] ^ Integer.valueOf(57));
            cchArray[17] = (char) (cchArray[3] ^ Integer.valueOf(94));
            cchArray[27] = (char) (cchArray[3] ^ Integer.valueOf(66));
            cchArray[34] = (char) (cchArray[18] ^ Integer.valueOf(6));
            cchArray[25] = (char) (cchArray[14] ^ Integer.valueOf(64));
            cchArray[29] = (char) (cchArray[26] ^ Integer.valueOf(40));
            cchArray[8] = (char) (cchArray[6] ^ Integer.valueOf(4));
            cchArray[44] = (char) (cchArray[38] ^ Integer.valueOf(11));
            cchArray[20] = (char) (cchArray[30] ^ Integer.valueOf(36));
            cchArray[28] = (char) (cchArray[39] ^ Integer.valueOf(126));
            cchArray[41] = (char) (cchArray[7] ^ Integer.valueOf(24));
            cchArray[0] = (char) (cchArray[31] ^ Integer.valueOf(2));
            // Entry 36 copies entry 11 through XOR with 0.
            cchArray[36] = (char) (cchArray[11] ^ Integer.valueOf(0));
            cchArray[35] = (char) (cchArray[44] ^ Integer.valueOf(16));
            cchArray[13] = (char) (cchArray[10] ^ Integer.valueOf(93));
            cchArray[23] = (char) (cchArray[25] ^ Integer.valueOf(11));
            cchArray[1] = (char) (cchArray[12] ^ Integer.valueOf(2));
            cchArray[22] = (char) (cchArray[31] ^ Integer.valueOf(21));
            cchArray[15] = (char) (cchArray[46] ^ Integer.valueOf(31));
            return cchArray;
        }
    }

    /**
     * Declared to throw RemoteException so binder failures reach the caller; the Proxy version
     * returns nothing after handing the call to mab.a.
     */
    void notifyProvierAuthInfo(MapAuthInfo mapAuthInfo) throws RemoteException;
}
