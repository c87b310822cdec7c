/*
 * Defines a Binder interface with one operation that takes two LatLng points and returns a double
 * distance, a Stub base class for the serving side, and a private Proxy for the calling side. A
 * caller hands an IBinder to Stub.asInterface, which returns the in-process implementation when
 * the binder holds one and otherwise wraps the binder in a Proxy. Proxy.computeDistanceBetween
 * packs both points and sends them through RemoteCallHelper.transact, then unboxes the reply as a
 * double. The descriptor strings are not written as literals: each one comes from a helper that
 * fills a 56-char array by chained XOR from an int key and is then turned into an interned String.
 * The only per-object state is the binder each Proxy holds.
 */
package com.huawei.hms.maps.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcelable;
import android.os.RemoteException;

import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.internal.RemoteCallHelper;

/**
 * Extends IInterface, so each implementation must expose its Binder through asBinder, which is how
 * both Stub and Proxy take part in Binder calls.
 */
public interface IDistanceCalculatorDelegate extends IInterface {
    /**
     * Declared to throw RemoteException because, on the Proxy path, the call crosses a process
     * boundary and the Binder transaction can fail. A local Stub implementation can simply return
     * the value.
     */
    double computeDistanceBetween(LatLng paramLatLng1, LatLng paramLatLng2) throws RemoteException;

    /**
     * Abstract because computeDistanceBetween is left to a concrete subclass. The Stub itself only
     * registers itself with the Binder and hands out proxies.
     */
    public abstract static class Stub extends Binder implements IDistanceCalculatorDelegate {
        /**
         * The key passed to the helper is a constant expression, so it is folded at compile time
         * and the same characters are produced on every construction.
         */
        public Stub() {
            char[] arrayOfChar = decodeAttachChars(710383329 - -1007339274 + 119);
            // attachInterface records this object with a descriptor. Because of that, a later
            // queryLocalInterface with a matching descriptor, made in the same process, returns
            // this object directly instead of null. intern() hands back the pooled String
            // instance, so repeated constructions share one descriptor object.
            attachInterface(this, String.valueOf(arrayOfChar).intern());
        }

        /**
         * Accepts any IBinder, local or remote, and returns an object that callers can use through
         * the interface without knowing which kind they got.
         */
        public static IDistanceCalculatorDelegate asInterface(IBinder paramIBinder) {
            // A null binder yields null rather than a Proxy around null, so callers must check the
            // result before using it.
            if (paramIBinder == null)
                return null;
            // The key is again a compile-time constant. The resulting characters are built freshly
            // on each asInterface call.
            char[] arrayOfChar = decodeQueryChars(782299242 - -438298837 + 15);
            // queryLocalInterface returns the object registered with attachInterface when the
            // binder lives in this process and the descriptors match. For a binder from another
            // process it returns null.
            IInterface iInterface = paramIBinder.queryLocalInterface(String.valueOf(arrayOfChar).intern());
            // Both conditions must hold for the direct cast. A non-null local object of some other
            // interface type fails the instanceof test and, like a null result, falls through to a
            // new Proxy around the raw binder.
            return ((iInterface != null) && iInterface instanceof IDistanceCalculatorDelegate) ?
                    (IDistanceCalculatorDelegate)iInterface :
                    new Proxy(paramIBinder);
        }

        /**
         * On the serving side the Stub is its own Binder, so the object itself is what gets sent
         * across processes.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        // Rebuilds the obfuscated token used to look up the local interface.
        private static char[] decodeQueryChars(int key) {
            char[] arrayOfChar = new char[56];
            // The seed slot. Changing the key or this constant shifts this character and, through
            // the XOR chain, every character derived from it.
            arrayOfChar[19] = (char)(0xffffd960 ^ key);
            // This is the first derived slot and it depends only on the seed. The following lines
            // fan out from the slots already set.
            arrayOfChar[2] = (char)(arrayOfChar[19] ^ 0x43);
            arrayOfChar[7] = (char)(arrayOfChar[19] ^ 0x59);
            arrayOfChar[29] = (char)(arrayOfChar[2] ^ 0x24);
            arrayOfChar[11] = (char)(arrayOfChar[2] ^ 0x05);
            arrayOfChar[32] = (char)(arrayOfChar[11] ^ 0x1b);
            arrayOfChar[14] = (char)(arrayOfChar[2] ^ 0x43);
            arrayOfChar[23] = (char)(arrayOfChar[32] ^ 0x16);
            arrayOfChar[54] = (char)(arrayOfChar[7] ^ 0x03);
            arrayOfChar[48] = (char)(arrayOfChar[54] ^ 0x30);
            arrayOfChar[51] = (char)(arrayOfChar[48] ^ 0x21);
            arrayOfChar[39] = (char)(arrayOfChar[14] ^ 0x4f);
            arrayOfChar[24] = (char)(arrayOfChar[23] ^ 0x17);
            arrayOfChar[28] = (char)(arrayOfChar[2] ^ 0x43);
            arrayOfChar[9] = (char)(arrayOfChar[7] ^ 0x1e);
            arrayOfChar[21] = (char)(arrayOfChar[23] ^ 0x0b);
            arrayOfChar[53] = (char)(arrayOfChar[21] ^ 0x0f);
            arrayOfChar[25] = (char)(arrayOfChar[19] ^ 0x40);
            arrayOfChar[15] = (char)(arrayOfChar[9] ^ 0x04);
            arrayOfChar[52] = (char)(arrayOfChar[51] ^ 0x02);
            arrayOfChar[46] = (char)(arrayOfChar[21] ^ 0x01);
            arrayOfChar[41] = (char)(arrayOfChar[52] ^ 0x04);
            arrayOfChar[22] = (char)(arrayOfChar[54] ^ 0x00);
            arrayOfChar[4] = (char)(arrayOfChar[41] ^ 0x0b);
            arrayOfChar[3] = (char)(arrayOfChar[11] ^ 0x46);
            arrayOfChar[35] = (char)(arrayOfChar[53] ^ 0x0f);
            arrayOfChar[40] = (char)(arrayOfChar[4] ^ 0x04);
            arrayOfChar[13] = (char)(arrayOfChar[9] ^ 0x1a);
            arrayOfChar[44] = (char)(arrayOfChar[9] ^ 0x08);
            arrayOfChar[17] = (char)(arrayOfChar[28] ^ 0x5e);
            arrayOfChar[27] = (char)(arrayOfChar[52] ^ 0x0b);
            arrayOfChar[36] = (char)(arrayOfChar[22] ^ 0x17);
            arrayOfChar[18] = (char)(arrayOfChar[36] ^ 0x10);
            arrayOfChar[49] = (char)(arrayOfChar[2] ^ 0x08);
            arrayOfChar[38] = (char)(arrayOfChar[7] ^ 0x34);
            arrayOfChar[55] = (char)(arrayOfChar[53] ^ 0x04);
            arrayOfChar[12] = (char)(arrayOfChar[38] ^ 0x2e);
            arrayOfChar[1] = (char)(arrayOfChar[25] ^ 0x01);
            arrayOfChar[31] = (char)(arrayOfChar[7] ^ 0x1e);
            arrayOfChar[30] = (char)(arrayOfChar[49] ^ 0x21);
            arrayOfChar[43] = (char)(arrayOfChar[49] ^ 0x09);
            arrayOfChar[6] = (char)(arrayOfChar[27] ^ 0x0d);
            arrayOfChar[16] = (char)(arrayOfChar[55] ^ 0x04);
            arrayOfChar[50] = (char)(arrayOfChar[53] ^ 0x0d);
            arrayOfChar[20] = (char)(arrayOfChar[54] ^ 0x1d);
            arrayOfChar[45] = (char)(arrayOfChar[29] ^ 0x3d);
            arrayOfChar[8] = (char)(arrayOfChar[32] ^ 0x16);
            arrayOfChar[10] = (char)(arrayOfChar[4] ^ 0x46);
            arrayOfChar[33] = (char)(arrayOfChar[21] ^ 0x1a);
            arrayOfChar[26] = (char)(arrayOfChar[12] ^ 0x0c);
            arrayOfChar[42] = (char)(arrayOfChar[45] ^ 0x01);
            arrayOfChar[37] = (char)(arrayOfChar[23] ^ 0x00);
            arrayOfChar[34] = (char)(arrayOfChar[3] ^ 0x4f);
            arrayOfChar[5] = (char)(arrayOfChar[42] ^ 0x00);
            arrayOfChar[0] = (char)(arrayOfChar[16] ^ 0x02);
            arrayOfChar[47] = (char)(arrayOfChar[25] ^ 0x1c);
            // The caller turns this array into a String. The array is new on every call and is not
            // kept anywhere.
            return arrayOfChar;
        }

        // Rebuilds the obfuscated token attached to this binder.
        private static char[] decodeAttachChars(int key) {
            // Same scheme as the query helper but with its own seed slot, constants and order. One
            // slot is seeded from the key and the rest are derived from slots already filled, so
            // the lines must stay in this order.
            char[] arrayOfChar = new char[56];
            // The seed slot for this helper. The int result of the XOR is narrowed to char, so
            // only the low 16 bits reach the array.
            arrayOfChar[47] = (char)(0x5e10 ^ key);
            // The first derived slot. From here each line XORs a slot that was set on an earlier
            // line.
            arrayOfChar[35] = (char)(arrayOfChar[47] ^ 0x1c);
            arrayOfChar[27] = (char)(arrayOfChar[35] ^ 0x02);
            arrayOfChar[46] = (char)(arrayOfChar[35] ^ 0x01);
            arrayOfChar[54] = (char)(arrayOfChar[35] ^ 0x1a);
            arrayOfChar[28] = (char)(arrayOfChar[47] ^ 0x5c);
            arrayOfChar[11] = (char)(arrayOfChar[47] ^ 0x1a);
            arrayOfChar[17] = (char)(arrayOfChar[28] ^ 0x5e);
            arrayOfChar[38] = (char)(arrayOfChar[17] ^ 0x33);
            arrayOfChar[19] = (char)(arrayOfChar[27] ^ 0x42);
            arrayOfChar[21] = (char)(arrayOfChar[19] ^ 0x40);
            arrayOfChar[4] = (char)(arrayOfChar[28] ^ 0x46);
            arrayOfChar[32] = (char)(arrayOfChar[4] ^ 0x1b);
            arrayOfChar[48] = (char)(arrayOfChar[46] ^ 0x2b);
            arrayOfChar[31] = (char)(arrayOfChar[19] ^ 0x47);
            arrayOfChar[7] = (char)(arrayOfChar[38] ^ 0x34);
            arrayOfChar[13] = (char)(arrayOfChar[21] ^ 0x1d);
            arrayOfChar[6] = (char)(arrayOfChar[35] ^ 0x0f);
            arrayOfChar[12] = (char)(arrayOfChar[31] ^ 0x04);
            arrayOfChar[44] = (char)(arrayOfChar[13] ^ 0x12);
            arrayOfChar[9] = (char)(arrayOfChar[11] ^ 0x01);
            arrayOfChar[20] = (char)(arrayOfChar[17] ^ 0x19);
            arrayOfChar[41] = (char)(arrayOfChar[7] ^ 0x14);
            arrayOfChar[22] = (char)(arrayOfChar[6] ^ 0x15);
            arrayOfChar[25] = (char)(arrayOfChar[44] ^ 0x0f);
            arrayOfChar[18] = (char)(arrayOfChar[46] ^ 0x1c);
            arrayOfChar[16] = (char)(arrayOfChar[46] ^ 0x0e);
            arrayOfChar[33] = (char)(arrayOfChar[41] ^ 0x17);
            arrayOfChar[30] = (char)(arrayOfChar[18] ^ 0x37);
            arrayOfChar[52] = (char)(arrayOfChar[16] ^ 0x06);
            arrayOfChar[24] = (char)(arrayOfChar[7] ^ 0x05);
            arrayOfChar[1] = (char)(arrayOfChar[13] ^ 0x1c);
            arrayOfChar[5] = (char)(arrayOfChar[25] ^ 0x1b);
            arrayOfChar[51] = (char)(arrayOfChar[28] ^ 0x4b);
            arrayOfChar[0] = (char)(arrayOfChar[13] ^ 0x10);
            arrayOfChar[10] = (char)(arrayOfChar[19] ^ 0x00);
            arrayOfChar[8] = (char)(arrayOfChar[32] ^ 0x16);
            arrayOfChar[3] = (char)(arrayOfChar[20] ^ 0x47);
            arrayOfChar[34] = (char)(arrayOfChar[13] ^ 0x12);
            arrayOfChar[49] = (char)(arrayOfChar[18] ^ 0x16);
            arrayOfChar[36] = (char)(arrayOfChar[48] ^ 0x27);
            arrayOfChar[26] = (char)(arrayOfChar[38] ^ 0x22);
            arrayOfChar[37] = (char)(arrayOfChar[17] ^ 0x15);
            arrayOfChar[29] = (char)(arrayOfChar[9] ^ 0x20);
            arrayOfChar[14] = (char)(arrayOfChar[52] ^ 0x49);
            arrayOfChar[40] = (char)(arrayOfChar[12] ^ 0x01);
            arrayOfChar[50] = (char)(arrayOfChar[0] ^ 0x0f);
            arrayOfChar[15] = (char)(arrayOfChar[28] ^ 0x43);
            arrayOfChar[53] = (char)(arrayOfChar[8] ^ 0x04);
            arrayOfChar[2] = (char)(arrayOfChar[36] ^ 0x0e);
            arrayOfChar[23] = (char)(arrayOfChar[29] ^ 0x2c);
            arrayOfChar[42] = (char)(arrayOfChar[14] ^ 0x5b);
            arrayOfChar[39] = (char)(arrayOfChar[28] ^ 0x4f);
            arrayOfChar[45] = (char)(arrayOfChar[27] ^ 0x18);
            arrayOfChar[55] = (char)(arrayOfChar[30] ^ 0x21);
            arrayOfChar[43] = (char)(arrayOfChar[49] ^ 0x09);
            // Returned to the Stub constructor, which converts it into the descriptor passed to
            // attachInterface.
            return arrayOfChar;
        }

        private static class Proxy implements IDistanceCalculatorDelegate {
            /**
             * The binder received in asInterface. It is set once in the constructor and used for
             * every transaction and for asBinder.
             */
            private IBinder remote;
            /**
             * Package-private, so it is created only by code in this package, in practice by
             * asInterface once no matching local object was found.
             */
            Proxy(IBinder param1IBinder) {
                this.remote = param1IBinder;
            }
            /**
             * Returns the wrapped remote binder, not the Proxy itself, so passing this object back
             * through Binder transfers the original remote reference.
             */
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
            /**
             * Runs a synchronous round trip to the remote side. Any failure of the transport
             * surfaces as RemoteException from RemoteCallHelper.transact.
             */
            @Override
            public double computeDistanceBetween(LatLng param1LatLng1, LatLng param1LatLng2) throws RemoteException {
                // The argument order is preserved in the array, so the first point is written
                // before the second. The receiving side therefore sees them in call order.
                Parcelable[] parcelables = { param1LatLng1, param1LatLng2 };
                // The key is a constant expression evaluated at compile time. The token is rebuilt
                // on every call rather than cached.
                char[] arrayOfChar = decodeTransactChars(49 - 1793970009 ^ 0xa2cccee8);
                // Passes the binder, the interned token, the two int arguments as written, and
                // both points to the helper. The helper's reply is unboxed with doubleValue() to
                // give the primitive result.
                return RemoteCallHelper.transact(this.remote, String.valueOf(arrayOfChar).intern(), 1, 2, parcelables).doubleValue();
            }
            /**
             * Not part of the declared interface. It rebuilds the descriptor string on each call
             * from its own helper and key.
             */
            public String getInterfaceDescriptor() {
                // The key is once more a compile-time constant. intern() makes repeated calls
                // return the same pooled String instance.
                char[] arrayOfChar = decodeDescriptorChars((0x434adfef ^ 0x24a2dbce) + 126);
                return String.valueOf(arrayOfChar).intern();
            }

            // Rebuilds the obfuscated interface descriptor.
            private char[] decodeDescriptorChars(int key) {
                // Same chained-XOR construction as the other helpers. It is an instance method
                // only because it lives inside Proxy, and it reads no Proxy state.
                char[] arrayOfChar = new char[56];
                // The seed slot. Every other slot in this helper is reached from here through the
                // XOR lines below, so their order matters.
                arrayOfChar[5] = (char)(0x4ea ^ key);
                arrayOfChar[11] = (char)(arrayOfChar[5] ^ 0x1d);
                arrayOfChar[16] = (char)(arrayOfChar[5] ^ 0x14);
                arrayOfChar[35] = (char)(arrayOfChar[5] ^ 0x1b);
                arrayOfChar[15] = (char)(arrayOfChar[16] ^ 0x0c);
                arrayOfChar[46] = (char)(arrayOfChar[16] ^ 0x0e);
                arrayOfChar[41] = (char)(arrayOfChar[46] ^ 0x0c);
                arrayOfChar[55] = (char)(arrayOfChar[11] ^ 0x0d);
                arrayOfChar[23] = (char)(arrayOfChar[35] ^ 0x0b);
                arrayOfChar[8] = (char)(arrayOfChar[16] ^ 0x04);
                arrayOfChar[39] = (char)(arrayOfChar[41] ^ 0x02);
                arrayOfChar[28] = (char)(arrayOfChar[5] ^ 0x5b);
                arrayOfChar[25] = (char)(arrayOfChar[55] ^ 0x0b);
                arrayOfChar[33] = (char)(arrayOfChar[46] ^ 0x1b);
                arrayOfChar[6] = (char)(arrayOfChar[39] ^ 0x00);
                arrayOfChar[24] = (char)(arrayOfChar[5] ^ 0x07);
                arrayOfChar[14] = (char)(arrayOfChar[55] ^ 0x4b);
                arrayOfChar[3] = (char)(arrayOfChar[41] ^ 0x4d);
                arrayOfChar[2] = (char)(arrayOfChar[23] ^ 0x08);
                arrayOfChar[1] = (char)(arrayOfChar[5] ^ 0x1a);
                arrayOfChar[17] = (char)(arrayOfChar[5] ^ 0x05);
                arrayOfChar[45] = (char)(arrayOfChar[15] ^ 0x19);
                arrayOfChar[48] = (char)(arrayOfChar[1] ^ 0x2b);
                arrayOfChar[37] = (char)(arrayOfChar[45] ^ 0x11);
                arrayOfChar[12] = (char)(arrayOfChar[17] ^ 0x1d);
                arrayOfChar[31] = (char)(arrayOfChar[5] ^ 0x1c);
                arrayOfChar[40] = (char)(arrayOfChar[3] ^ 0x42);
                arrayOfChar[42] = (char)(arrayOfChar[2] ^ 0x18);
                arrayOfChar[21] = (char)(arrayOfChar[45] ^ 0x1a);
                arrayOfChar[18] = (char)(arrayOfChar[24] ^ 0x01);
                arrayOfChar[38] = (char)(arrayOfChar[6] ^ 0x22);
                arrayOfChar[26] = (char)(arrayOfChar[55] ^ 0x04);
                arrayOfChar[9] = (char)(arrayOfChar[14] ^ 0x47);
                arrayOfChar[53] = (char)(arrayOfChar[42] ^ 0x14);
                arrayOfChar[50] = (char)(arrayOfChar[31] ^ 0x05);
                arrayOfChar[54] = (char)(arrayOfChar[8] ^ 0x11);
                arrayOfChar[27] = (char)(arrayOfChar[17] ^ 0x1c);
                arrayOfChar[36] = (char)(arrayOfChar[33] ^ 0x17);
                arrayOfChar[43] = (char)(arrayOfChar[53] ^ 0x0d);
                arrayOfChar[10] = (char)(arrayOfChar[21] ^ 0x40);
                arrayOfChar[29] = (char)(arrayOfChar[54] ^ 0x3d);
                arrayOfChar[13] = (char)(arrayOfChar[1] ^ 0x1c);
                arrayOfChar[0] = (char)(arrayOfChar[33] ^ 0x17);
                arrayOfChar[44] = (char)(arrayOfChar[29] ^ 0x28);
                arrayOfChar[47] = (char)(arrayOfChar[33] ^ 0x06);
                arrayOfChar[32] = (char)(arrayOfChar[53] ^ 0x12);
                arrayOfChar[4] = (char)(arrayOfChar[38] ^ 0x2b);
                arrayOfChar[19] = (char)(arrayOfChar[2] ^ 0x43);
                arrayOfChar[49] = (char)(arrayOfChar[26] ^ 0x04);
                arrayOfChar[20] = (char)(arrayOfChar[37] ^ 0x0c);
                arrayOfChar[30] = (char)(arrayOfChar[16] ^ 0x25);
                arrayOfChar[22] = (char)(arrayOfChar[33] ^ 0x00);
                arrayOfChar[7] = (char)(arrayOfChar[19] ^ 0x59);
                arrayOfChar[51] = (char)(arrayOfChar[13] ^ 0x16);
                arrayOfChar[52] = (char)(arrayOfChar[21] ^ 0x09);
                arrayOfChar[34] = (char)(arrayOfChar[30] ^ 0x25);
                // Handed to getInterfaceDescriptor, which wraps it in a String and interns it.
                return arrayOfChar;
            }

            // Rebuilds the obfuscated token sent with the remote call.
            private char[] decodeTransactChars(int key) {
                // The builder for the token sent with each computeDistanceBetween call. It is
                // seeded from the key in one slot and extended by XOR from slots already set.
                char[] arrayOfChar = new char[56];
                // The seed slot for this helper. Only the low 16 bits of the XOR survive the cast
                // to char.
                arrayOfChar[1] = (char)(0xfffffe5f ^ key);
                arrayOfChar[53] = (char)(arrayOfChar[1] ^ 0x0e);
                arrayOfChar[15] = (char)(arrayOfChar[1] ^ 0x02);
                arrayOfChar[39] = (char)(arrayOfChar[15] ^ 0x0c);
                arrayOfChar[47] = (char)(arrayOfChar[1] ^ 0x1d);
                arrayOfChar[11] = (char)(arrayOfChar[47] ^ 0x1a);
                arrayOfChar[25] = (char)(arrayOfChar[1] ^ 0x01);
                arrayOfChar[44] = (char)(arrayOfChar[1] ^ 0x0e);
                arrayOfChar[52] = (char)(arrayOfChar[15] ^ 0x0a);
                arrayOfChar[7] = (char)(arrayOfChar[25] ^ 0x19);
                arrayOfChar[43] = (char)(arrayOfChar[15] ^ 0x01);
                arrayOfChar[16] = (char)(arrayOfChar[39] ^ 0x00);
                arrayOfChar[13] = (char)(arrayOfChar[7] ^ 0x04);
                arrayOfChar[6] = (char)(arrayOfChar[52] ^ 0x06);
                arrayOfChar[46] = (char)(arrayOfChar[43] ^ 0x03);
                arrayOfChar[20] = (char)(arrayOfChar[47] ^ 0x1b);
                arrayOfChar[24] = (char)(arrayOfChar[13] ^ 0x01);
                arrayOfChar[10] = (char)(arrayOfChar[20] ^ 0x47);
                arrayOfChar[26] = (char)(arrayOfChar[10] ^ 0x4f);
                arrayOfChar[18] = (char)(arrayOfChar[15] ^ 0x1e);
                arrayOfChar[37] = (char)(arrayOfChar[39] ^ 0x04);
                arrayOfChar[55] = (char)(arrayOfChar[20] ^ 0x0c);
                arrayOfChar[40] = (char)(arrayOfChar[20] ^ 0x05);
                arrayOfChar[31] = (char)(arrayOfChar[44] ^ 0x08);
                arrayOfChar[12] = (char)(arrayOfChar[26] ^ 0x0c);
                arrayOfChar[23] = (char)(arrayOfChar[53] ^ 0x04);
                arrayOfChar[8] = (char)(arrayOfChar[31] ^ 0x0c);
                arrayOfChar[4] = (char)(arrayOfChar[25] ^ 0x06);
                arrayOfChar[30] = (char)(arrayOfChar[6] ^ 0x25);
                arrayOfChar[51] = (char)(arrayOfChar[44] ^ 0x04);
                arrayOfChar[0] = (char)(arrayOfChar[46] ^ 0x0c);
                arrayOfChar[27] = (char)(arrayOfChar[15] ^ 0x01);
                arrayOfChar[50] = (char)(arrayOfChar[13] ^ 0x1f);
                arrayOfChar[35] = (char)(arrayOfChar[31] ^ 0x07);
                arrayOfChar[34] = (char)(arrayOfChar[6] ^ 0x00);
                arrayOfChar[21] = (char)(arrayOfChar[27] ^ 0x02);
                arrayOfChar[3] = (char)(arrayOfChar[8] ^ 0x4b);
                arrayOfChar[9] = (char)(arrayOfChar[30] ^ 0x2d);
                arrayOfChar[5] = (char)(arrayOfChar[30] ^ 0x31);
                arrayOfChar[2] = (char)(arrayOfChar[11] ^ 0x05);
                arrayOfChar[54] = (char)(arrayOfChar[1] ^ 0x1b);
                arrayOfChar[36] = (char)(arrayOfChar[52] ^ 0x04);
                arrayOfChar[22] = (char)(arrayOfChar[3] ^ 0x5a);
                arrayOfChar[14] = (char)(arrayOfChar[52] ^ 0x49);
                arrayOfChar[48] = (char)(arrayOfChar[22] ^ 0x30);
                arrayOfChar[17] = (char)(arrayOfChar[50] ^ 0x1c);
                arrayOfChar[45] = (char)(arrayOfChar[13] ^ 0x07);
                arrayOfChar[33] = (char)(arrayOfChar[5] ^ 0x01);
                arrayOfChar[42] = (char)(arrayOfChar[11] ^ 0x1d);
                arrayOfChar[41] = (char)(arrayOfChar[1] ^ 0x0c);
                arrayOfChar[28] = (char)(arrayOfChar[35] ^ 0x40);
                arrayOfChar[38] = (char)(arrayOfChar[25] ^ 0x2d);
                arrayOfChar[29] = (char)(arrayOfChar[6] ^ 0x28);
                arrayOfChar[49] = (char)(arrayOfChar[51] ^ 0x00);
                arrayOfChar[19] = (char)(arrayOfChar[15] ^ 0x43);
                arrayOfChar[32] = (char)(arrayOfChar[15] ^ 0x1e);
                // Consumed immediately by computeDistanceBetween. A new array is allocated on
                // every remote call.
                return arrayOfChar;
            }
        }
    }
}
