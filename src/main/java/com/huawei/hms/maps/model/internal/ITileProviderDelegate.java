/*
 * Defines a Binder IPC contract for fetching one map tile by x, y and zoom, with a serving-side
 * Stub and a calling-side Proxy. A caller passes an IBinder to asInterface, which returns the
 * in-process object when one was registered under the matching descriptor and otherwise wraps the
 * binder in a Proxy. Proxy.getTile writes an interface token and three ints, then sends
 * transaction code 1 and reads back an exception marker, a presence flag and, when the flag is
 * nonzero, a Tile. Stub.onTransact reads the same fields in the same order, calls the subclass's
 * getTile, and writes the reply in the layout the Proxy expects. Each descriptor or token string
 * is rebuilt from a 56-char array at the point where it is used.
 */
package com.huawei.hms.maps.model.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.maps.model.Tile;

/**
 * Both the in-process implementation and the remote Proxy satisfy this contract, so callers of
 * getTile need not know which one they hold.
 */
public interface ITileProviderDelegate extends IInterface {
    /**
     * A null result is allowed; across the binder it travels as a 0 flag with no payload, so a
     * remote caller also receives null.
     */
    Tile getTile(int x, int y, int zoom) throws RemoteException;

    /**
     * Subclasses implement only getTile; the Stub registers itself with the descriptor and turns
     * incoming transactions into getTile calls.
     */
    abstract class Stub extends Binder implements ITileProviderDelegate {
        // Rebuilds the interface descriptor attached in the constructor.
        private static char[] unscrambleChars(int cipherKey) {
            // The array is filled in a fixed order where every assignment after the first reads a
            // slot set by an earlier line, so reordering these lines would read an unset slot
            // holding char 0.
            char[] chars = new char[56];
            // Only this line uses the argument; the char cast keeps the low 16 bits of the XOR, so
            // a different key changes every later slot.
            chars[11] = (char) (15178 ^ cipherKey);
            chars[16] = (char) (chars[11] ^ 9);
            chars[3] = (char) (chars[11] ^ 70);
            chars[7] = (char) (chars[16] ^ 22);
            chars[51] = (char) (chars[11] ^ 13);
            chars[32] = (char) (chars[3] ^ 79);
            chars[33] = (char) (chars[7] ^ 27);
            chars[31] = (char) (chars[16] ^ 15);
            chars[4] = (char) (chars[31] ^ 6);
            chars[48] = (char) (chars[3] ^ 106);
            chars[38] = (char) (chars[31] ^ 2);
            chars[50] = (char) (chars[51] ^ 9);
            chars[49] = (char) (chars[33] ^ 9);
            chars[28] = (char) (chars[49] ^ 17);
            chars[53] = (char) (chars[33] ^ 13);
            chars[0] = (char) (chars[16] ^ 2);
            chars[15] = (char) (chars[16] ^ 12);
            chars[21] = (char) (chars[16] ^ 14);
            chars[41] = (char) (chars[51] ^ 23);
            chars[29] = (char) (chars[0] ^ 6);
            chars[24] = (char) (chars[50] ^ 0);
            chars[42] = (char) (chars[7] ^ 24);
            chars[25] = (char) (chars[15] ^ 67);
            chars[23] = (char) (chars[0] ^ 6);
            chars[52] = (char) (chars[7] ^ 16);
            chars[30] = (char) (chars[50] ^ 30);
            chars[17] = (char) (chars[48] ^ 52);
            chars[43] = (char) (chars[17] ^ 6);
            chars[19] = (char) (chars[42] ^ 65);
            chars[9] = (char) (chars[52] ^ 14);
            chars[22] = (char) (chars[48] ^ 32);
            chars[20] = (char) (chars[7] ^ 26);
            chars[13] = (char) (chars[7] ^ 4);
            chars[46] = (char) (chars[23] ^ 0);
            chars[40] = (char) (chars[49] ^ 53);
            chars[35] = (char) (chars[46] ^ 44);
            chars[10] = (char) (chars[23] ^ 75);
            chars[12] = (char) (chars[53] ^ 12);
            chars[54] = (char) (chars[41] ^ 6);
            chars[5] = (char) (chars[52] ^ 18);
            chars[37] = (char) (chars[35] ^ 32);
            chars[36] = (char) (chars[42] ^ 59);
            chars[1] = (char) (chars[23] ^ 10);
            chars[44] = (char) (chars[0] ^ 10);
            chars[47] = (char) (chars[38] ^ 30);
            chars[2] = (char) (chars[38] ^ 1);
            chars[6] = (char) (chars[20] ^ 12);
            chars[34] = (char) (chars[32] ^ 79);
            chars[8] = (char) (chars[33] ^ 9);
            chars[27] = (char) (chars[44] ^ 7);
            chars[39] = (char) (chars[2] ^ 8);
            chars[55] = (char) (chars[51] ^ 0);
            chars[45] = (char) (chars[4] ^ 12);
            chars[18] = (char) (chars[27] ^ 29);
            chars[14] = (char) (chars[1] ^ 65);
            chars[26] = (char) (chars[2] ^ 4);
            return chars;
        }

        // Rebuilds the interface descriptor checked in onTransact.
        private char[] unscrambleCharsFromSeed(int seed) {
            char[] chars = new char[56];
            // The seed enters only here; as elsewhere, the cast to char drops everything above the
            // low 16 bits, so for example 0x12345 would become 0x2345.
            chars[1] = (char) (0xffffe925 ^ seed);
            chars[54] = (char) (chars[1] ^ 27);
            chars[7] = (char) (chars[54] ^ 3);
            chars[30] = (char) (chars[7] ^ 5);
            chars[37] = (char) (chars[7] ^ 30);
            chars[2] = (char) (chars[37] ^ 4);
            chars[50] = (char) (chars[54] ^ 24);
            chars[46] = (char) (chars[54] ^ 17);
            chars[13] = (char) (chars[50] ^ 31);
            chars[53] = (char) (chars[2] ^ 12);
            chars[21] = (char) (chars[2] ^ 2);
            chars[6] = (char) (chars[21] ^ 14);
            chars[9] = (char) (chars[1] ^ 6);
            chars[3] = (char) (chars[1] ^ 65);
            chars[55] = (char) (chars[53] ^ 4);
            chars[45] = (char) (chars[3] ^ 74);
            chars[36] = (char) (chars[55] ^ 49);
            chars[24] = (char) (chars[37] ^ 5);
            chars[27] = (char) (chars[30] ^ 28);
            chars[5] = (char) (chars[1] ^ 26);
            chars[52] = (char) (chars[50] ^ 11);
            chars[34] = (char) (chars[13] ^ 93);
            chars[44] = (char) (chars[7] ^ 30);
            chars[11] = (char) (chars[1] ^ 7);
            chars[20] = (char) (chars[11] ^ 5);
            chars[48] = (char) (chars[3] ^ 106);
            chars[38] = (char) (chars[11] ^ 4);
            chars[43] = (char) (chars[24] ^ 26);
            chars[47] = (char) (chars[54] ^ 6);
            chars[25] = (char) (chars[11] ^ 70);
            chars[19] = (char) (chars[38] ^ 66);
            chars[17] = (char) (chars[19] ^ 94);
            chars[39] = (char) (chars[38] ^ 9);
            chars[31] = (char) (chars[55] ^ 11);
            chars[8] = (char) (chars[45] ^ 1);
            chars[40] = (char) (chars[47] ^ 34);
            chars[12] = (char) (chars[37] ^ 4);
            chars[51] = (char) (chars[47] ^ 23);
            chars[23] = (char) (chars[37] ^ 12);
            chars[14] = (char) (chars[45] ^ 74);
            chars[15] = (char) (chars[11] ^ 5);
            chars[28] = (char) (chars[37] ^ 29);
            chars[26] = (char) (chars[28] ^ 29);
            chars[10] = (char) (chars[19] ^ 0);
            chars[29] = (char) (chars[37] ^ 12);
            chars[35] = (char) (chars[21] ^ 38);
            chars[0] = (char) (chars[1] ^ 12);
            chars[16] = (char) (chars[23] ^ 4);
            chars[49] = (char) (chars[53] ^ 4);
            chars[42] = (char) (chars[21] ^ 0);
            chars[18] = (char) (chars[28] ^ 7);
            chars[4] = (char) (chars[49] ^ 13);
            chars[32] = (char) (chars[8] ^ 4);
            chars[33] = (char) (chars[19] ^ 66);
            chars[41] = (char) (chars[39] ^ 23);
            chars[22] = (char) (chars[3] ^ 74);
            return chars;
        }

        // Rebuilds the interface descriptor used for the local interface lookup.
        private static char[] unscrambleDescriptorChars(int seed) {
            char[] chars = new char[56];
            // The seed is used only in this assignment; all later slots depend on it through the
            // chain.
            chars[52] = (char) (0xffffb10d ^ seed);
            chars[24] = (char) (chars[52] ^ 11);
            chars[9] = (char) (chars[24] ^ 5);
            chars[30] = (char) (chars[24] ^ 30);
            chars[10] = (char) (chars[30] ^ 92);
            chars[6] = (char) (chars[52] ^ 6);
            chars[7] = (char) (chars[52] ^ 16);
            chars[37] = (char) (chars[9] ^ 0);
            chars[40] = (char) (chars[30] ^ 34);
            chars[0] = (char) (chars[7] ^ 20);
            chars[20] = (char) (chars[10] ^ 67);
            chars[5] = (char) (chars[0] ^ 22);
            chars[19] = (char) (chars[40] ^ 126);
            chars[16] = (char) (chars[5] ^ 20);
            chars[53] = (char) (chars[30] ^ 19);
            chars[33] = (char) (chars[30] ^ 30);
            chars[22] = (char) (chars[0] ^ 7);
            chars[21] = (char) (chars[7] ^ 24);
            chars[8] = (char) (chars[21] ^ 10);
            chars[15] = (char) (chars[22] ^ 9);
            chars[31] = (char) (chars[8] ^ 11);
            chars[38] = (char) (chars[19] ^ 66);
            chars[32] = (char) (chars[22] ^ 5);
            chars[23] = (char) (chars[5] ^ 16);
            chars[42] = (char) (chars[30] ^ 29);
            chars[51] = (char) (chars[19] ^ 75);
            chars[45] = (char) (chars[53] ^ 5);
            chars[28] = (char) (chars[21] ^ 27);
            chars[29] = (char) (chars[37] ^ 12);
            chars[25] = (char) (chars[24] ^ 66);
            chars[13] = (char) (chars[5] ^ 6);
            chars[43] = (char) (chars[51] ^ 19);
            chars[27] = (char) (chars[43] ^ 24);
            chars[11] = (char) (chars[45] ^ 12);
            chars[49] = (char) (chars[27] ^ 11);
            chars[47] = (char) (chars[37] ^ 27);
            chars[41] = (char) (chars[49] ^ 23);
            chars[26] = (char) (chars[5] ^ 28);
            chars[35] = (char) (chars[31] ^ 39);
            chars[34] = (char) (chars[0] ^ 77);
            chars[14] = (char) (chars[41] ^ 92);
            chars[36] = (char) (chars[22] ^ 48);
            chars[12] = (char) (chars[33] ^ 1);
            chars[46] = (char) (chars[6] ^ 4);
            chars[39] = (char) (chars[30] ^ 23);
            chars[3] = (char) (chars[29] ^ 75);
            chars[18] = (char) (chars[40] ^ 35);
            chars[4] = (char) (chars[33] ^ 4);
            chars[2] = (char) (chars[32] ^ 12);
            chars[17] = (char) (chars[9] ^ 25);
            chars[1] = (char) (chars[40] ^ 63);
            chars[50] = (char) (chars[49] ^ 9);
            chars[55] = (char) (chars[16] ^ 4);
            chars[44] = (char) (chars[33] ^ 5);
            chars[54] = (char) (chars[22] ^ 16);
            chars[48] = (char) (chars[22] ^ 32);
            return chars;
        }

        public Stub() {
            // Subtracting a negative literal adds it, so the key is a plain compile-time constant
            // fed into the descriptor builder.
            char[] chars = unscrambleChars(1125863632 - -321710758 - 84);
            // attachInterface records this object under the descriptor, which is what lets
            // queryLocalInterface in asInterface return it directly; the string built here must
            // equal the one built there, or in-process callers get a Proxy instead.
            this.attachInterface(this, new String(chars).intern());
        }

        public static ITileProviderDelegate asInterface(IBinder binder) {
            // A null binder yields a null interface rather than a Proxy around nothing.
            if (binder == null) {
                return null;
            } else {
                // This descriptor must match the one attached in the constructor for the
                // in-process shortcut to apply.
                char[] chars = unscrambleDescriptorChars((0x4a9c5edb ^ 0x2eb8ef12) - 95);
                IInterface localInterface = binder.queryLocalInterface(new String(chars).intern());
                // When the lookup finds a local ITileProviderDelegate, calls go straight to it
                // with no parceling; otherwise a new Proxy is created on every call to
                // asInterface.
                return (ITileProviderDelegate) (localInterface != null && localInterface instanceof ITileProviderDelegate ? (ITileProviderDelegate) localInterface : new Stub.Proxy(binder));
            }
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so it hands back this object.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The descriptor is rebuilt for every transaction, both for the interface check and
            // for the descriptor query.
            char[] chars = unscrambleCharsFromSeed(1170045449 - 784961634 - 93);
            String descriptor = new String(chars).intern();
            switch (code) {
                case 1:
                    // enforceInterface reads the token the Proxy wrote first and throws a
                    // SecurityException when it differs from this descriptor, so mismatched
                    // builders fail here.
                    data.enforceInterface(descriptor);
                    // Java evaluates arguments left to right, so the three reads take x, y and
                    // zoom in exactly the order Proxy.getTile wrote them.
                    Tile tile = this.getTile(data.readInt(), data.readInt(), data.readInt());
                    // The no-exception marker must precede the payload because the Proxy calls
                    // readException before reading the flag.
                    reply.writeNoException();
                    // The flag lets the reader tell a missing tile from a present one without
                    // attempting to parse a Tile.
                    if (tile != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object
                        // as a method return value.
                        tile.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    // Returning true tells the Binder runtime the transaction was handled and the
                    // reply is complete.
                    return true;
                // This is IBinder.INTERFACE_TRANSACTION; it replies with the descriptor without
                // calling enforceInterface, because such queries carry no interface token.
                case 1598968902:
                    reply.writeString(descriptor);
                    return true;
                default:
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Marshals each call into a Parcel and sends it to the remote binder; it keeps no state
         * other than that binder.
         */
        private static class Proxy implements ITileProviderDelegate {
            /**
             * Set once in the constructor and used for every transaction and for asBinder.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            // Rebuilds the interface descriptor returned by getInterfaceDescriptor.
            private char[] unscrambleProxyChars(int seed) {
                char[] chars = new char[56];
                // The only slot drawn from the seed; every other slot is chained from it.
                chars[18] = (char) (-25902 ^ seed);
                chars[2] = (char) (chars[18] ^ 30);
                chars[14] = (char) (chars[2] ^ 67);
                chars[4] = (char) (chars[14] ^ 70);
                chars[27] = (char) (chars[14] ^ 64);
                chars[19] = (char) (chars[2] ^ 67);
                chars[7] = (char) (chars[2] ^ 26);
                chars[5] = (char) (chars[27] ^ 27);
                chars[32] = (char) (chars[18] ^ 18);
                chars[23] = (char) (chars[27] ^ 11);
                chars[52] = (char) (chars[32] ^ 6);
                chars[38] = (char) (chars[14] ^ 66);
                chars[20] = (char) (chars[2] ^ 0);
                chars[42] = (char) (chars[14] ^ 65);
                chars[44] = (char) (chars[23] ^ 12);
                chars[39] = (char) (chars[23] ^ 0);
                chars[37] = (char) (chars[39] ^ 12);
                chars[0] = (char) (chars[20] ^ 14);
                chars[26] = (char) (chars[37] ^ 0);
                chars[10] = (char) (chars[7] ^ 89);
                chars[25] = (char) (chars[39] ^ 75);
                chars[1] = (char) (chars[23] ^ 10);
                chars[24] = (char) (chars[52] ^ 11);
                chars[28] = (char) (chars[14] ^ 90);
                chars[49] = (char) (chars[42] ^ 10);
                chars[41] = (char) (chars[32] ^ 19);
                chars[15] = (char) (chars[26] ^ 4);
                chars[30] = (char) (chars[24] ^ 30);
                chars[54] = (char) (chars[26] ^ 29);
                chars[45] = (char) (chars[10] ^ 74);
                chars[33] = (char) (chars[52] ^ 11);
                chars[46] = (char) (chars[23] ^ 0);
                chars[6] = (char) (chars[26] ^ 8);
                chars[22] = (char) (chars[52] ^ 3);
                chars[8] = (char) (chars[14] ^ 75);
                chars[53] = (char) (chars[18] ^ 18);
                chars[21] = (char) (chars[49] ^ 10);
                chars[47] = (char) (chars[28] ^ 6);
                chars[35] = (char) (chars[19] ^ 103);
                chars[48] = (char) (chars[47] ^ 54);
                chars[43] = (char) (chars[41] ^ 4);
                chars[55] = (char) (chars[54] ^ 17);
                chars[50] = (char) (chars[55] ^ 9);
                chars[11] = (char) (chars[10] ^ 70);
                chars[34] = (char) (chars[14] ^ 0);
                chars[9] = (char) (chars[50] ^ 5);
                chars[17] = (char) (chars[47] ^ 2);
                chars[29] = (char) (chars[28] ^ 17);
                chars[16] = (char) (chars[54] ^ 21);
                chars[12] = (char) (chars[43] ^ 27);
                chars[36] = (char) (chars[20] ^ 57);
                chars[31] = (char) (chars[17] ^ 30);
                chars[40] = (char) (chars[36] ^ 4);
                chars[51] = (char) (chars[53] ^ 4);
                chars[3] = (char) (chars[5] ^ 91);
                chars[13] = (char) (chars[49] ^ 22);
                return chars;
            }

            // Rebuilds the interface token written before each transaction.
            private char[] unscrambleProxyCharsFromSeed(int seed) {
                char[] chars = new char[56];
                // Seed-dependent start slot; as in the other builders, only the low 16 bits of the
                // XOR are kept.
                chars[0] = (char) (0xffff8aad ^ seed);
                chars[1] = (char) (chars[0] ^ 12);
                chars[34] = (char) (chars[1] ^ 65);
                chars[3] = (char) (chars[0] ^ 77);
                chars[52] = (char) (chars[0] ^ 4);
                chars[54] = (char) (chars[3] ^ 90);
                chars[13] = (char) (chars[34] ^ 93);
                chars[5] = (char) (chars[52] ^ 18);
                chars[42] = (char) (chars[13] ^ 0x1C);
                chars[39] = (char) (chars[54] ^ 17);
                chars[8] = (char) (chars[3] ^ 75);
                chars[35] = (char) (chars[8] ^ 44);
                chars[46] = (char) (chars[54] ^ 17);
                chars[38] = (char) (chars[5] ^ 25);
                chars[55] = (char) (chars[0] ^ 6);
                chars[20] = (char) (chars[54] ^ 25);
                chars[23] = (char) (chars[0] ^ 6);
                chars[40] = (char) (chars[23] ^ 53);
                chars[47] = (char) (chars[46] ^ 23);
                chars[2] = (char) (chars[5] ^ 24);
                chars[16] = (char) (chars[39] ^ 4);
                chars[7] = (char) (chars[13] ^ 4);
                chars[25] = (char) (chars[39] ^ 75);
                chars[21] = (char) (chars[0] ^ 12);
                chars[27] = (char) (chars[40] ^ 62);
                chars[29] = (char) (chars[54] ^ 17);
                chars[51] = (char) (chars[0] ^ 6);
                chars[43] = (char) (chars[35] ^ 63);
                chars[49] = (char) (chars[27] ^ 11);
                chars[44] = (char) (chars[23] ^ 12);
                chars[11] = (char) (chars[40] ^ 56);
                chars[6] = (char) (chars[13] ^ 18);
                chars[9] = (char) (chars[27] ^ 7);
                chars[12] = (char) (chars[6] ^ 12);
                chars[45] = (char) (chars[11] ^ 12);
                chars[33] = (char) (chars[23] ^ 9);
                chars[53] = (char) (chars[38] ^ 13);
                chars[17] = (char) (chars[2] ^ 29);
                chars[15] = (char) (chars[29] ^ 8);
                chars[18] = (char) (chars[16] ^ 18);
                chars[48] = (char) (chars[2] ^ 41);
                chars[14] = (char) (chars[29] ^ 75);
                chars[50] = (char) (chars[21] ^ 3);
                chars[22] = (char) (chars[50] ^ 8);
                chars[24] = (char) (chars[21] ^ 3);
                chars[37] = (char) (chars[1] ^ 6);
                chars[4] = (char) (chars[16] ^ 9);
                chars[10] = (char) (chars[9] ^ 71);
                chars[19] = (char) (chars[12] ^ 67);
                chars[26] = (char) (chars[1] ^ 6);
                chars[41] = (char) (chars[18] ^ 1);
                chars[28] = (char) (chars[33] ^ 24);
                chars[30] = (char) (chars[33] ^ 30);
                chars[31] = (char) (chars[39] ^ 11);
                chars[32] = (char) (chars[18] ^ 18);
                chars[36] = (char) (chars[14] ^ 122);
                return chars;
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder rather than the Proxy, since the Proxy is not itself a
                // Binder.
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                // The key is a constant expression; the result is interned like every other
                // descriptor here.
                char[] chars = unscrambleProxyChars(1173300969 - -556692455 - 47);
                return new String(chars).intern();
            }

            @Override
            public Tile getTile(int x, int y, int zoom) throws RemoteException {
                // Parcels come from the platform pool and must be returned with recycle, which the
                // finally block does on every path.
                Parcel data = android.os.Parcel.obtain();
                Parcel reply = android.os.Parcel.obtain();

                Object result;
                try {
                    // The token must match what Stub.onTransact enforces, or the remote side
                    // throws instead of serving the tile.
                    char[] chars = unscrambleProxyCharsFromSeed((0x3b598ac1 ^ 0x721006b) + 36);
                    data.writeInterfaceToken(new String(chars).intern());
                    // Write order x, y, zoom must mirror the three readInt calls in onTransact.
                    data.writeInt(x);
                    data.writeInt(y);
                    data.writeInt(zoom);
                    // Code 1 selects the getTile case in onTransact; flags 0 makes this a two-way
                    // call that blocks until the reply arrives.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows on this side any exception the remote side wrote in place of the
                    // no-exception marker.
                    reply.readException();
                    // A 0 flag means the implementation returned null, so no Tile data follows.
                    if (reply.readInt() != 0) {
                        // CREATOR reads back the fields Tile.writeToParcel wrote on the serving
                        // side.
                        result = Tile.CREATOR.createFromParcel(reply);
                        // Returning from inside try still runs the finally block, so both parcels
                        // are recycled after the Tile has been read.
                        return (Tile) result;
                    }

                    // Reached only for the 0 flag; this null is returned after the parcels are
                    // recycled.
                    result = null;
                } finally {
                    // Recycling happens even when transact or readException throws, so a failed
                    // call does not leak pooled parcels.
                    reply.recycle();
                    data.recycle();
                }

                return (Tile) result;
            }
        }
    }
}
