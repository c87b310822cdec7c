/*
 * Defines a Binder callback through which a remote caller reports that a camera move has started,
 * passing a single int, plus an abstract Stub that receives it. When constructed, the Stub
 * registers itself under a descriptor built at run time. Each incoming transaction rebuilds a
 * descriptor from a second builder, checks the caller's interface token against it, reads the int
 * and hands it to onCameraMoveStarted. The caller must write its token first and the int after it,
 * because the Stub reads them in that order.
 */
package com.huawei.hms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOnCameraMoveStartedListener extends IInterface {
    /**
     * The int is passed through exactly as read from the request parcel; the Stub neither checks
     * nor maps its range.
     */
    void onCameraMoveStarted(int n);

    /**
     * Doubles as the listener and the Binder endpoint. A subclass implements only
     * onCameraMoveStarted, while parceling, the token check and the descriptor query stay here.
     */
    public static abstract class Stub extends Binder implements IOnCameraMoveStartedListener {
        // Builds the interface descriptor checked and reported in onTransact.
        private char[] transactDescriptorChars(int n) {
            char[] charArray = new char[57];
            // Only the low 16 bits of n XOR the mask remain after the char cast, and each later
            // slot is derived from this one.
            charArray[47] = (char)(n ^ 0xffffce33);
            charArray[35] = (char)(charArray[47] ^ 0x0);
            charArray[4] = (char)(charArray[47] ^ 0xd);
            charArray[8] = (char)(charArray[47] ^ 0x0);
            charArray[27] = (char)(charArray[47] ^ 0x9);
            charArray[56] = (char)(charArray[8] ^ 0x17);
            charArray[12] = (char)(charArray[27] ^ 0x1);
            charArray[53] = (char)(charArray[27] ^ 0x9);
            charArray[50] = (char)(charArray[47] ^ 0xc);
            charArray[24] = (char)(charArray[50] ^ 0x1b);
            charArray[11] = (char)(charArray[53] ^ 0xd);
            charArray[20] = (char)(charArray[47] ^ 0xc);
            charArray[40] = (char)(charArray[20] ^ 0x1f);
            charArray[48] = (char)(charArray[11] ^ 0xc);
            charArray[25] = (char)(charArray[8] ^ 0xb);
            charArray[17] = (char)(charArray[35] ^ 0x15);
            charArray[1] = (char)(charArray[25] ^ 0x1);
            charArray[21] = (char)(charArray[48] ^ 0xa);
            charArray[5] = (char)(charArray[8] ^ 0x10);
            charArray[14] = (char)(charArray[56] ^ 0x5c);
            charArray[41] = (char)(charArray[4] ^ 0xd);
            charArray[42] = (char)(charArray[14] ^ 0x7d);
            charArray[23] = (char)(charArray[17] ^ 0x15);
            charArray[29] = (char)(charArray[25] ^ 0x27);
            charArray[39] = (char)(charArray[24] ^ 0x1d);
            charArray[31] = (char)(charArray[21] ^ 0x0);
            charArray[19] = (char)(charArray[8] ^ 0x4b);
            charArray[45] = (char)(charArray[23] ^ 0x17);
            charArray[6] = (char)(charArray[1] ^ 0xe);
            charArray[13] = (char)(charArray[50] ^ 0x1a);
            charArray[54] = (char)(charArray[8] ^ 0xb);
            charArray[51] = (char)(charArray[14] ^ 0x5d);
            charArray[33] = (char)(charArray[4] ^ 0x9);
            charArray[22] = (char)(charArray[48] ^ 0x10);
            charArray[34] = (char)(charArray[31] ^ 0x3);
            charArray[37] = (char)(charArray[12] ^ 0xc);
            charArray[10] = (char)(charArray[14] ^ 0x0);
            charArray[55] = (char)(charArray[40] ^ 0x13);
            charArray[32] = (char)(charArray[8] ^ 0x26);
            charArray[18] = (char)(charArray[53] ^ 0x16);
            charArray[44] = (char)(charArray[13] ^ 0x12);
            charArray[49] = (char)(charArray[14] ^ 0x62);
            charArray[36] = (char)(charArray[51] ^ 0x1);
            charArray[3] = (char)(charArray[22] ^ 0x5a);
            charArray[28] = (char)(charArray[48] ^ 0x4a);
            charArray[26] = (char)(charArray[18] ^ 0x12);
            charArray[38] = (char)(charArray[20] ^ 0x24);
            charArray[15] = (char)(charArray[37] ^ 0xc);
            charArray[2] = (char)(charArray[41] ^ 0x8);
            charArray[30] = (char)(charArray[20] ^ 0x26);
            charArray[7] = (char)(charArray[15] ^ 0x1a);
            charArray[46] = (char)(charArray[28] ^ 0x5a);
            charArray[16] = (char)(charArray[13] ^ 0x12);
            charArray[0] = (char)(charArray[44] ^ 0x2);
            charArray[9] = (char)(charArray[12] ^ 0x4);
            charArray[43] = (char)(charArray[11] ^ 0x1c);
            charArray[52] = (char)(charArray[5] ^ 0x1);
            return charArray;
        }

        // Builds the interface descriptor passed to attachInterface.
        private static char[] attachDescriptorChars(int n) {
            // Same chained-XOR construction, but seeded at slot 9 with a separate set of masks.
            // Being static lets the constructor call it before any instance state exists, and the
            // array is freshly allocated on each call.
            char[] charArray = new char[57];
            charArray[9] = (char)(n ^ 0x2e43);
            charArray[55] = (char)(charArray[9] ^ 0xc);
            charArray[49] = (char)(charArray[9] ^ 0x25);
            charArray[32] = (char)(charArray[9] ^ 0x2a);
            charArray[4] = (char)(charArray[49] ^ 0x24);
            charArray[46] = (char)(charArray[55] ^ 0x11);
            charArray[11] = (char)(charArray[55] ^ 0xd);
            charArray[42] = (char)(charArray[32] ^ 0x10);
            charArray[40] = (char)(charArray[49] ^ 0x3a);
            charArray[25] = (char)(charArray[55] ^ 0xb);
            charArray[37] = (char)(charArray[32] ^ 0x22);
            charArray[29] = (char)(charArray[42] ^ 0x1a);
            charArray[21] = (char)(charArray[42] ^ 0x3d);
            charArray[41] = (char)(charArray[21] ^ 0xb);
            charArray[24] = (char)(charArray[4] ^ 0x1a);
            charArray[6] = (char)(charArray[41] ^ 0x4);
            charArray[17] = (char)(charArray[42] ^ 0x23);
            charArray[43] = (char)(charArray[49] ^ 0x38);
            charArray[44] = (char)(charArray[42] ^ 0x32);
            charArray[34] = (char)(charArray[49] ^ 0x21);
            charArray[2] = (char)(charArray[4] ^ 0x5);
            charArray[14] = (char)(charArray[37] ^ 0x4f);
            charArray[16] = (char)(charArray[17] ^ 0x11);
            charArray[3] = (char)(charArray[2] ^ 0x43);
            charArray[18] = (char)(charArray[29] ^ 0x3a);
            charArray[38] = (char)(charArray[49] ^ 0x1);
            charArray[50] = (char)(charArray[29] ^ 0x20);
            charArray[54] = (char)(charArray[11] ^ 0x6);
            charArray[1] = (char)(charArray[49] ^ 0x23);
            charArray[7] = (char)(charArray[49] ^ 0x3b);
            charArray[52] = (char)(charArray[34] ^ 0x19);
            charArray[30] = (char)(charArray[6] ^ 0x2e);
            charArray[39] = (char)(charArray[38] ^ 0x22);
            charArray[26] = (char)(charArray[42] ^ 0x32);
            charArray[35] = (char)(charArray[1] ^ 0xa);
            charArray[47] = (char)(charArray[55] ^ 0x0);
            charArray[48] = (char)(charArray[41] ^ 0x1);
            charArray[33] = (char)(charArray[35] ^ 0x4);
            charArray[22] = (char)(charArray[11] ^ 0x1c);
            charArray[27] = (char)(charArray[2] ^ 0x1);
            charArray[51] = (char)(charArray[37] ^ 0x12);
            charArray[8] = (char)(charArray[27] ^ 0x9);
            charArray[0] = (char)(charArray[1] ^ 0xc);
            charArray[12] = (char)(charArray[24] ^ 0x1f);
            charArray[5] = (char)(charArray[11] ^ 0x1d);
            charArray[20] = (char)(charArray[26] ^ 0x8);
            charArray[53] = (char)(charArray[25] ^ 0xb);
            charArray[56] = (char)(charArray[43] ^ 0x6);
            charArray[15] = (char)(charArray[49] ^ 0x21);
            charArray[36] = (char)(charArray[32] ^ 0x31);
            charArray[13] = (char)(charArray[29] ^ 0x3a);
            charArray[45] = (char)(charArray[44] ^ 0x13);
            charArray[23] = (char)(charArray[49] ^ 0x29);
            charArray[31] = (char)(charArray[26] ^ 0xf);
            charArray[28] = (char)(charArray[50] ^ 0x47);
            charArray[19] = (char)(charArray[36] ^ 0x5c);
            charArray[10] = (char)(charArray[48] ^ 0x4a);
            return charArray;
        }

        public Stub() {
            // Subtraction binds before ^, so the seed is (71 - 1140166463) XOR the mask. Altering
            // any constant alters the registered descriptor.
            String str = String.valueOf(attachDescriptorChars(71 - 1140166463 ^ 0xf8ec5f22));
            // attachInterface records this object with the descriptor, so a same-process
            // queryLocalInterface using that descriptor returns this Stub rather than a proxy.
            this.attachInterface(this, str.intern());
        }

        public IBinder asBinder() {
            // Returns itself because the Stub is the Binder object handed to callers.
            return this;
        }

        public boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
            // Recomputed and interned on every transaction rather than stored, so each call
            // allocates one 57-char array.
            String str = String.valueOf(this.transactDescriptorChars(-83 - 1019879771 ^ 0x82e61004));
            String string = str.intern();
            switch (n) {
                case 1: {
                    // Consumes and verifies the interface token, throwing SecurityException on a
                    // mismatch. Because it advances the read position past the token, the readInt
                    // that follows reads the caller's argument rather than header data.
                    parcel.enforceInterface(string);
                    // Reads exactly one int and calls the listener with it; a caller that wrote no
                    // int here would leave the value to whatever the parcel yields past its data.
                    this.onCameraMoveStarted(parcel.readInt());
                    // Written only if the listener returned normally, and nothing follows it,
                    // since the callback has no result.
                    parcel2.writeNoException();
                    return true;
                }
                case 1598968902: {
                    // 1598968902 is IBinder.INTERFACE_TRANSACTION. The reply is just the
                    // descriptor, with no token check, so a caller can ask which interface this
                    // Binder serves.
                    parcel2.writeString(string);
                    return true;
                }
                default:
            }
            // Codes other than 1 and the descriptor query fall back to Binder.onTransact, which
            // returns false for codes it does not handle.
            return super.onTransact(n, parcel, parcel2, n2);
        }
    }

}
