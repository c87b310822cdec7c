/*
 * Lets a my-location-button click callback be served over Binder. The Stub constructor attaches
 * the stub under a name built by decodeInterfaceName. onTransact answers the descriptor query with
 * a string from decodeDescriptor; for transaction 1 it checks the caller's interface token, calls
 * onMyLocationButtonClick and writes the boolean back as 1 or 0. All other codes go to
 * android.os.Binder. The attached name and the onTransact descriptor come from separate helpers
 * and seeds, so changing one without the other makes queryLocalInterface and enforceInterface work
 * with different strings.
 */
package com.huawei.hms.maps.internal;

public interface IOnMyLocationButtonClickListener extends android.os.IInterface
{
    /**
     * Receiving side only: implementers subclass it and supply onMyLocationButtonClick, while
     * onTransact unpacks incoming calls and dispatches them to that method.
     */
    public static abstract class Stub extends android.os.Binder implements com.huawei.hms.maps.internal.IOnMyLocationButtonClickListener
    {
        /**
         * Instance helper called once per transaction. It fills 61 chars: element 23 comes from
         * the seed's low 16 bits and each later line XORs a constant into an element already
         * written, so reordering the lines changes the output.
         */
        private char[] decodeDescriptor(int num) {
            char[] chars = new char[61];
            chars[23] = (char) (num ^ 30198);
            chars[7] = (char) (chars[23] ^ 18);
            chars[31] = (char) (chars[23] ^ 11);
            chars[27] = (char) (chars[23] ^ 9);
            chars[8] = (char) (chars[7] ^ 18);
            chars[18] = (char) (chars[8] ^ 22);
            chars[15] = (char) (chars[23] ^ 8);
            chars[55] = (char) (chars[15] ^ 30);
            chars[41] = (char) (chars[15] ^ 3);
            chars[20] = (char) (chars[55] ^ 26);
            chars[51] = (char) (chars[8] ^ 6);
            chars[1] = (char) (chars[51] ^ 12);
            chars[24] = (char) (chars[41] ^ 28);
            chars[13] = (char) (chars[1] ^ 28);
            chars[36] = (char) (chars[7] ^ 20);
            chars[39] = (char) (chars[41] ^ 7);
            chars[45] = (char) (chars[20] ^ 29);
            chars[44] = (char) (chars[36] ^ 23);
            chars[46] = (char) (chars[18] ^ 28);
            chars[59] = (char) (chars[45] ^ 17);
            chars[3] = (char) (chars[1] ^ 65);
            chars[30] = (char) (chars[8] ^ 42);
            chars[14] = (char) (chars[1] ^ 65);
            chars[21] = (char) (chars[24] ^ 28);
            chars[5] = (char) (chars[15] ^ 24);
            chars[32] = (char) (chars[44] ^ 57);
            chars[28] = (char) (chars[44] ^ 90);
            chars[47] = (char) (chars[20] ^ 7);
            chars[54] = (char) (chars[47] ^ 7);
            chars[49] = (char) (chars[55] ^ 31);
            chars[6] = (char) (chars[47] ^ 15);
            chars[22] = (char) (chars[7] ^ 3);
            chars[19] = (char) (chars[44] ^ 90);
            chars[9] = (char) (chars[14] ^ 71);
            chars[2] = (char) (chars[55] ^ 30);
            chars[53] = (char) (chars[15] ^ 33);
            chars[17] = (char) (chars[2] ^ 29);
            chars[42] = (char) (chars[46] ^ 45);
            chars[50] = (char) (chars[17] ^ 25);
            chars[11] = (char) (chars[45] ^ 28);
            chars[48] = (char) (chars[50] ^ 42);
            chars[25] = (char) (chars[5] ^ 27);
            chars[4] = (char) (chars[20] ^ 1);
            chars[52] = (char) (chars[39] ^ 2);
            chars[10] = (char) (chars[1] ^ 65);
            chars[60] = (char) (chars[11] ^ 26);
            chars[57] = (char) (chars[30] ^ 42);
            chars[0] = (char) (chars[44] ^ 23);
            chars[56] = (char) (chars[28] ^ 90);
            chars[29] = (char) (chars[7] ^ 62);
            chars[12] = (char) (chars[31] ^ 3);
            chars[35] = (char) (chars[31] ^ 1);
            chars[16] = (char) (chars[19] ^ 79);
            chars[26] = (char) (chars[2] ^ 12);
            chars[58] = (char) (chars[9] ^ 7);
            chars[43] = (char) (chars[5] ^ 0);
            chars[33] = (char) (chars[22] ^ 13);
            chars[34] = (char) (chars[14] ^ 98);
            chars[37] = (char) (chars[5] ^ 20);
            chars[40] = (char) (chars[23] ^ 10);
            chars[38] = (char) (chars[34] ^ 56);
            return chars;
        }
        /**
         * Static helper used by the constructor, with the same 61-char chained-XOR scheme as
         * decodeDescriptor but seeded into element 59. Each line depends on an element written
         * above it.
         */
        private static char[] decodeInterfaceName(int num) {
            char[] chars = new char[61];
            chars[59] = (char) (num ^ 45479);
            chars[2] = (char) (chars[59] ^ 8);
            chars[12] = (char) (chars[59] ^ 8);
            chars[32] = (char) (chars[12] ^ 32);
            chars[23] = (char) (chars[2] ^ 8);
            chars[40] = (char) (chars[2] ^ 2);
            chars[25] = (char) (chars[12] ^ 3);
            chars[18] = (char) (chars[12] ^ 30);
            chars[6] = (char) (chars[32] ^ 44);
            chars[60] = (char) (chars[25] ^ 28);
            chars[58] = (char) (chars[18] ^ 29);
            chars[55] = (char) (chars[59] ^ 22);
            chars[22] = (char) (chars[60] ^ 6);
            chars[51] = (char) (chars[12] ^ 14);
            chars[48] = (char) (chars[25] ^ 45);
            chars[36] = (char) (chars[18] ^ 16);
            chars[53] = (char) (chars[18] ^ 63);
            chars[56] = (char) (chars[59] ^ 17);
            chars[43] = (char) (chars[58] ^ 27);
            chars[15] = (char) (chars[32] ^ 32);
            chars[1] = (char) (chars[48] ^ 44);
            chars[47] = (char) (chars[6] ^ 15);
            chars[54] = (char) (chars[15] ^ 4);
            chars[41] = (char) (chars[53] ^ 34);
            chars[14] = (char) (chars[40] ^ 65);
            chars[35] = (char) (chars[6] ^ 14);
            chars[31] = (char) (chars[59] ^ 11);
            chars[29] = (char) (chars[59] ^ 44);
            chars[33] = (char) (chars[15] ^ 20);
            chars[21] = (char) (chars[15] ^ 3);
            chars[5] = (char) (chars[51] ^ 22);
            chars[46] = (char) (chars[32] ^ 34);
            chars[42] = (char) (chars[21] ^ 44);
            chars[3] = (char) (chars[48] ^ 109);
            chars[17] = (char) (chars[36] ^ 19);
            chars[52] = (char) (chars[21] ^ 5);
            chars[49] = (char) (chars[47] ^ 2);
            chars[44] = (char) (chars[6] ^ 21);
            chars[39] = (char) (chars[5] ^ 28);
            chars[20] = (char) (chars[52] ^ 2);
            chars[10] = (char) (chars[54] ^ 71);
            chars[30] = (char) (chars[52] ^ 36);
            chars[9] = (char) (chars[23] ^ 12);
            chars[13] = (char) (chars[1] ^ 28);
            chars[19] = (char) (chars[58] ^ 64);
            chars[38] = (char) (chars[58] ^ 26);
            chars[4] = (char) (chars[52] ^ 3);
            chars[45] = (char) (chars[18] ^ 7);
            chars[8] = (char) (chars[39] ^ 12);
            chars[0] = (char) (chars[52] ^ 8);
            chars[37] = (char) (chars[25] ^ 15);
            chars[27] = (char) (chars[13] ^ 31);
            chars[57] = (char) (chars[29] ^ 44);
            chars[26] = (char) (chars[42] ^ 35);
            chars[24] = (char) (chars[8] ^ 23);
            chars[11] = (char) (chars[45] ^ 28);
            chars[34] = (char) (chars[17] ^ 60);
            chars[16] = (char) (chars[23] ^ 4);
            chars[7] = (char) (chars[15] ^ 26);
            chars[50] = (char) (chars[53] ^ 37);
            chars[28] = (char) (chars[25] ^ 64);
            return chars;
        }
        /** Construct the stub and attach it to the interface. */
        public Stub()
        {
            // Attaching this object under the built name lets queryLocalInterface on this binder
            // return the stub itself when the caller is in the same process.
            this.attachInterface(this, new String(decodeInterfaceName(305641130+1392179884+108)).intern());
        }

        /**
         * Return the interface object of this stub.
         * @return the binder core
         */
        public android.os.IBinder asBinder()
        {
            // Returns the stub itself, so it serves as its own Binder when handed to another
            // process.
            return (this);
        }

        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
        {
            // Rebuilt and interned on every transaction, whatever the code, before the switch
            // picks a branch.
            java.lang.String descriptor = new String(decodeDescriptor(850356831-453899346-122)).intern();
            switch (code)
            {
                // 1598968902 is the value of IBinder.INTERFACE_TRANSACTION. The reply holds only
                // the descriptor, with no exception header, and the request data is not read.
                case 1598968902:
                {
                    reply.writeString(descriptor);
                    return true;
                }
                // FIRST_CALL_TRANSACTION (1) is the only user method this stub serves.
                case FIRST_CALL_TRANSACTION:
                {
                    // Parcel.enforceInterface throws SecurityException when the caller's token
                    // differs from this descriptor, so the callback never runs for a mismatched
                    // caller.
                    data.enforceInterface(descriptor);
                    // An exception thrown by the implementation leaves onTransact before
                    // writeNoException, so no result is written for that call.
                    boolean _result = this.onMyLocationButtonClick();
                    reply.writeNoException();
                    // A boolean result is sent as an int: true becomes 1 and false becomes 0, so
                    // the reading side must treat any non-zero value as true.
                    reply.writeInt(((_result)?(1):(0)));
                    return true;
                }
                default:
                {
                    // Unknown codes fall through to android.os.Binder, which reports the
                    // transaction as not handled rather than failing here.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }

    /** 
     * Call back when the current location button is pressed.
     */
    public boolean onMyLocationButtonClick();
}
