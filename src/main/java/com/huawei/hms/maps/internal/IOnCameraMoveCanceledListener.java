/*
 * Defines a Binder callback through which a remote caller reports that a camera move was canceled,
 * plus an abstract Stub that receives the call in this process. When constructed, the Stub
 * registers itself under a descriptor string. On each incoming transaction it rebuilds a
 * descriptor, checks the caller's interface token against it, and then invokes
 * onCameraMoveCanceled, which a concrete subclass supplies. Both descriptors come from char-array
 * builders seeded by a computed int, so the text exists only at run time. Callers must write a
 * matching descriptor as their interface token, or enforceInterface throws before the callback
 * runs.
 */
package com.huawei.hms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnCameraMoveCanceledListener extends IInterface {
    /**
     * Takes no arguments and returns nothing, so the reply for this call holds only the
     * no-exception header written after it returns.
     */
    void onCameraMoveCanceled();

    /**
     * Acts as both the listener and its own transport endpoint, so a subclass only has to
     * implement onCameraMoveCanceled; dispatch, the token check and the descriptor query are all
     * handled here.
     */
    public static abstract class Stub extends Binder implements IOnCameraMoveCanceledListener {
        // Builds the interface descriptor passed to attachInterface.
        private static char[] attachDescriptorChars(int n) {
            char[] charArray = new char[58];
            // The (char) cast keeps only the low 16 bits of the XOR, so bits of n above bit 15
            // never reach the descriptor.
            charArray[28] = (char)(0x7202 ^ n);
            charArray[47] = (char)(charArray[28] ^ 0x42);
            charArray[49] = (char)(charArray[28] ^ 0x4a);
            charArray[34] = (char)(charArray[47] ^ 0x1);
            charArray[32] = (char)(charArray[28] ^ 0x6d);
            charArray[55] = (char)(charArray[49] ^ 0xa);
            charArray[13] = (char)(charArray[28] ^ 0x5d);
            charArray[2] = (char)(charArray[28] ^ 0x43);
            charArray[18] = (char)(charArray[49] ^ 0x17);
            charArray[54] = (char)(charArray[49] ^ 0x1);
            charArray[48] = (char)(charArray[18] ^ 0x16);
            charArray[0] = (char)(charArray[34] ^ 0xe);
            charArray[41] = (char)(charArray[55] ^ 0xb);
            charArray[17] = (char)(charArray[34] ^ 0x1d);
            charArray[8] = (char)(charArray[17] ^ 0x15);
            charArray[39] = (char)(charArray[48] ^ 0xa);
            charArray[9] = (char)(charArray[54] ^ 0xc);
            charArray[25] = (char)(charArray[0] ^ 0xd);
            charArray[57] = (char)(charArray[2] ^ 0x1f);
            charArray[45] = (char)(charArray[8] ^ 0x6);
            charArray[51] = (char)(charArray[8] ^ 0xc);
            charArray[38] = (char)(charArray[48] ^ 0x28);
            charArray[50] = (char)(charArray[48] ^ 0x29);
            charArray[46] = (char)(charArray[49] ^ 0x1);
            charArray[26] = (char)(charArray[34] ^ 0xc);
            charArray[44] = (char)(charArray[38] ^ 0x23);
            charArray[3] = (char)(charArray[41] ^ 0x4b);
            charArray[43] = (char)(charArray[18] ^ 0x12);
            charArray[30] = (char)(charArray[38] ^ 0x2);
            charArray[7] = (char)(charArray[34] ^ 0x1a);
            charArray[20] = (char)(charArray[18] ^ 0x1a);
            charArray[24] = (char)(charArray[26] ^ 0x13);
            charArray[11] = (char)(charArray[20] ^ 0x1);
            charArray[1] = (char)(charArray[57] ^ 0x1d);
            charArray[19] = (char)(charArray[17] ^ 0x5e);
            charArray[42] = (char)(charArray[44] ^ 0x2d);
            charArray[27] = (char)(charArray[17] ^ 0x1c);
            charArray[21] = (char)(charArray[44] ^ 0x0);
            charArray[56] = (char)(charArray[51] ^ 0xc);
            charArray[35] = (char)(charArray[44] ^ 0xb);
            charArray[22] = (char)(charArray[43] ^ 0x15);
            charArray[14] = (char)(charArray[54] ^ 0x4b);
            charArray[33] = (char)(charArray[34] ^ 0xc);
            charArray[40] = (char)(charArray[34] ^ 0x1b);
            charArray[6] = (char)(charArray[54] ^ 0x4);
            charArray[5] = (char)(charArray[18] ^ 0x6);
            charArray[37] = (char)(charArray[54] ^ 0x4);
            charArray[12] = (char)(charArray[39] ^ 0x2);
            charArray[4] = (char)(charArray[42] ^ 0x2b);
            charArray[53] = (char)(charArray[21] ^ 0x1a);
            charArray[29] = (char)(charArray[51] ^ 0x20);
            charArray[23] = (char)(charArray[25] ^ 0xb);
            charArray[52] = (char)(charArray[0] ^ 0x10);
            charArray[36] = (char)(charArray[6] ^ 0x13);
            charArray[15] = (char)(charArray[0] ^ 0xe);
            charArray[31] = (char)(charArray[18] ^ 0x1d);
            charArray[16] = (char)(charArray[3] ^ 0x4f);
            charArray[10] = (char)(charArray[35] ^ 0x4b);
            return charArray;
        }

        // Builds the interface descriptor checked and reported in onTransact.
        private char[] transactDescriptorChars(int n) {
            // Uses the same chained-XOR scheme as attachDescriptorChars, but seeds slot 25 and
            // uses its own masks. Each call allocates a fresh 58-char array, so nothing is shared
            // between transactions, and the order of statements matters for the same reason as in
            // the other builder.
            char[] charArray = new char[58];
            // As in the other builder, only the low 16 bits of n XOR the mask survive the char
            // cast; every other slot is derived from this one.
            charArray[25] = (char)(n ^ 0xfffff463);
            charArray[4] = (char)(charArray[25] ^ 0x6);
            charArray[47] = (char)(charArray[4] ^ 0x4);
            charArray[0] = (char)(charArray[4] ^ 0xb);
            charArray[9] = (char)(charArray[0] ^ 0xa);
            charArray[52] = (char)(charArray[0] ^ 0x10);
            charArray[3] = (char)(charArray[47] ^ 0x42);
            charArray[20] = (char)(charArray[9] ^ 0x0);
            charArray[10] = (char)(charArray[52] ^ 0x5d);
            charArray[39] = (char)(charArray[10] ^ 0x41);
            charArray[54] = (char)(charArray[0] ^ 0x6);
            charArray[18] = (char)(charArray[9] ^ 0x1a);
            charArray[44] = (char)(charArray[47] ^ 0x2);
            charArray[22] = (char)(charArray[44] ^ 0x1a);
            charArray[42] = (char)(charArray[47] ^ 0x2f);
            charArray[53] = (char)(charArray[20] ^ 0x1d);
            charArray[41] = (char)(charArray[47] ^ 0x9);
            charArray[5] = (char)(charArray[0] ^ 0x16);
            charArray[17] = (char)(charArray[52] ^ 0x3);
            charArray[14] = (char)(charArray[22] ^ 0x5a);
            charArray[38] = (char)(charArray[22] ^ 0x39);
            charArray[36] = (char)(charArray[52] ^ 0x1);
            charArray[57] = (char)(charArray[20] ^ 0x1b);
            charArray[12] = (char)(charArray[36] ^ 0x1f);
            charArray[33] = (char)(charArray[9] ^ 0x8);
            charArray[43] = (char)(charArray[57] ^ 0x13);
            charArray[56] = (char)(charArray[22] ^ 0x11);
            charArray[24] = (char)(charArray[41] ^ 0x17);
            charArray[46] = (char)(charArray[25] ^ 0xb);
            charArray[13] = (char)(charArray[12] ^ 0x1e);
            charArray[8] = (char)(charArray[24] ^ 0x17);
            charArray[37] = (char)(charArray[5] ^ 0x14);
            charArray[28] = (char)(charArray[38] ^ 0x63);
            charArray[23] = (char)(charArray[46] ^ 0x0);
            charArray[45] = (char)(charArray[10] ^ 0x4d);
            charArray[16] = (char)(charArray[25] ^ 0xf);
            charArray[35] = (char)(charArray[37] ^ 0x4);
            charArray[7] = (char)(charArray[41] ^ 0x12);
            charArray[6] = (char)(charArray[36] ^ 0x13);
            charArray[34] = (char)(charArray[47] ^ 0x1);
            charArray[29] = (char)(charArray[36] ^ 0x3b);
            charArray[27] = (char)(charArray[6] ^ 0xd);
            charArray[40] = (char)(charArray[24] ^ 0x4);
            charArray[15] = (char)(charArray[24] ^ 0x1f);
            charArray[21] = (char)(charArray[27] ^ 0x2);
            charArray[30] = (char)(charArray[22] ^ 0x3b);
            charArray[26] = (char)(charArray[7] ^ 0x16);
            charArray[48] = (char)(charArray[0] ^ 0x6);
            charArray[19] = (char)(charArray[14] ^ 0x0);
            charArray[32] = (char)(charArray[24] ^ 0x31);
            charArray[50] = (char)(charArray[3] ^ 0x62);
            charArray[2] = (char)(charArray[42] ^ 0x2e);
            charArray[11] = (char)(charArray[34] ^ 0x5);
            charArray[49] = (char)(charArray[28] ^ 0x4a);
            charArray[51] = (char)(charArray[20] ^ 0x0);
            charArray[31] = (char)(charArray[7] ^ 0x19);
            charArray[55] = (char)(charArray[12] ^ 0x3);
            charArray[1] = (char)(charArray[39] ^ 0x0);
            return charArray;
        }

        public Stub() {
            // Java applies subtraction before ^, so the seed is (-93 - 49670440) XOR the mask.
            // Changing any of the three constants changes the registered descriptor.
            String str = String.valueOf(attachDescriptorChars(-93 - 49670440 ^ 0xe2046457));
            // attachInterface stores this object together with the descriptor, so
            // queryLocalInterface with the same descriptor returns this instance directly to
            // same-process callers. Interning yields the canonical String instance for that text.
            this.attachInterface(this, str.intern());
        }

        public IBinder asBinder() {
            // Returns itself because the Stub is the Binder that callers hold; no separate
            // transport object exists.
            return this;
        }

        public boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
            // The descriptor is rebuilt and interned on every transaction rather than kept in a
            // field, which costs one array allocation per incoming call.
            String str = String.valueOf(this.transactDescriptorChars(-122 - 1445762889 ^ 0x98289c30));
            String string = str.intern();
            switch (n) {
                case 1: {
                    // enforceInterface reads the interface token at the head of the request and
                    // throws SecurityException when it differs from the descriptor. It must come
                    // before the callback so that a mismatched request never reaches listener
                    // code.
                    parcel.enforceInterface(string);
                    this.onCameraMoveCanceled();
                    // Runs only after the callback has returned normally; the calling side reads
                    // this header first, and no result value follows it.
                    parcel2.writeNoException();
                    return true;
                }
                // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION. The reply carries only
                // the descriptor, with no token check and no exception header, so callers can ask
                // which interface this Binder serves.
                case 1598968902: {
                    parcel2.writeString(string);
                    return true;
                }
                default:
            }
            // Any code other than 1 or the descriptor query goes to Binder.onTransact, which
            // returns false for codes it does not handle.
            return super.onTransact(n, parcel, parcel2, n2);
        }
    }

}
