/*
 * Lets a location-change callback cross a Binder boundary. Stub.asInterface turns an IBinder into
 * a listener: it returns null for a null binder, returns the local object when queryLocalInterface
 * finds one that implements this interface, and otherwise wraps the binder in a new Proxy. The
 * Proxy forwards each onLocationChange call to RemoteCallHelper.transact with transaction code 1,
 * a one-element Parcelable array and a method-name string. Each string these classes look up or
 * send is rebuilt on every call from a char array that a private helper fills by chained XOR from
 * a single integer seed.
 */
package com.huawei.hms.maps.internal;

public interface IOnLocationChangeListener extends android.os.IInterface
{
    /**
     * Abstract base for the receiving side: implementers subclass it and supply onLocationChange,
     * and asBinder hands back the stub itself, so the Binder object is its own transport.
     */
    public static abstract class Stub extends android.os.Binder implements com.huawei.hms.maps.internal.IOnLocationChangeListener
    {
        /**
         * Cast an IBinder object into an IOnLocationChangeListener interface, generating a proxy if needed.
         * @param obj the binder object.
         * @return com.huawei.hms.maps.internal.IOnLocationChangeListener the interface object
         */
        public static com.huawei.hms.maps.internal.IOnLocationChangeListener asInterface(android.os.IBinder obj)
        {
            // A null binder yields null rather than a Proxy, so callers of asInterface must be
            // ready for a null listener.
            if ((obj==null)) {
                return null;
            }
            // queryLocalInterface returns an object only when one was attached to this binder in
            // the same process under an equal descriptor; the descriptor is rebuilt here on every
            // call and interned, so repeated calls share one String instance.
            android.os.IInterface iin = obj.queryLocalInterface(new String(decodeDescriptor(698730126+998194943+122)).intern());
            // The instanceof test keeps an object attached under the same descriptor but of
            // another type from being cast and failing with a ClassCastException.
            if (((iin!=null)&&(iin instanceof com.huawei.hms.maps.internal.IOnLocationChangeListener))) {
                return ((com.huawei.hms.maps.internal.IOnLocationChangeListener)iin);
            }
            // A cross-process binder gets a fresh Proxy on each call; nothing is cached, so two
            // calls with the same binder return distinct but equivalent proxies.
            return new com.huawei.hms.maps.internal.IOnLocationChangeListener.Stub.Proxy(obj);
        }

        /**
         * Fills a 54-char array in which element 36 comes straight from the seed and every other
         * element is an earlier element XOR a small constant. The statement order is therefore
         * part of the result: moving a line above the one that writes its source would read '\0'
         * and change that char and every char derived from it. The (char) cast keeps only the low
         * 16 bits of num ^ 1651, so the seed's upper bits do not affect the output.
         */
        private static char[] decodeDescriptor(int num) {
            char[] chars = new char[54];
            chars[36] = (char) (num ^ 1651);
            chars[30] = (char) (chars[36] ^ 59);
            chars[51] = (char) (chars[30] ^ 33);
            chars[5] = (char) (chars[51] ^ 27);
            chars[25] = (char) (chars[51] ^ 0);
            chars[26] = (char) (chars[51] ^ 15);
            chars[13] = (char) (chars[36] ^ 7);
            chars[23] = (char) (chars[26] ^ 4);
            chars[45] = (char) (chars[30] ^ 42);
            chars[50] = (char) (chars[51] ^ 11);
            chars[46] = (char) (chars[51] ^ 34);
            chars[43] = (char) (chars[51] ^ 0);
            chars[4] = (char) (chars[13] ^ 27);
            chars[34] = (char) (chars[5] ^ 22);
            chars[16] = (char) (chars[34] ^ 2);
            chars[29] = (char) (chars[5] ^ 60);
            chars[31] = (char) (chars[13] ^ 29);
            chars[44] = (char) (chars[46] ^ 43);
            chars[10] = (char) (chars[36] ^ 90);
            chars[1] = (char) (chars[45] ^ 10);
            chars[33] = (char) (chars[25] ^ 1);
            chars[7] = (char) (chars[10] ^ 89);
            chars[12] = (char) (chars[36] ^ 25);
            chars[17] = (char) (chars[43] ^ 30);
            chars[9] = (char) (chars[45] ^ 12);
            chars[28] = (char) (chars[4] ^ 70);
            chars[32] = (char) (chars[7] ^ 59);
            chars[24] = (char) (chars[9] ^ 27);
            chars[6] = (char) (chars[13] ^ 18);
            chars[38] = (char) (chars[29] ^ 38);
            chars[14] = (char) (chars[46] ^ 98);
            chars[19] = (char) (chars[46] ^ 98);
            chars[42] = (char) (chars[46] ^ 45);
            chars[53] = (char) (chars[42] ^ 19);
            chars[15] = (char) (chars[43] ^ 3);
            chars[8] = (char) (chars[44] ^ 2);
            chars[0] = (char) (chars[29] ^ 42);
            chars[2] = (char) (chars[24] ^ 31);
            chars[27] = (char) (chars[29] ^ 37);
            chars[21] = (char) (chars[28] ^ 64);
            chars[11] = (char) (chars[8] ^ 13);
            chars[22] = (char) (chars[25] ^ 26);
            chars[37] = (char) (chars[44] ^ 14);
            chars[40] = (char) (chars[1] ^ 44);
            chars[48] = (char) (chars[15] ^ 30);
            chars[20] = (char) (chars[30] ^ 38);
            chars[52] = (char) (chars[43] ^ 11);
            chars[41] = (char) (chars[19] ^ 70);
            chars[47] = (char) (chars[8] ^ 12);
            chars[39] = (char) (chars[9] ^ 7);
            chars[3] = (char) (chars[47] ^ 71);
            chars[35] = (char) (chars[7] ^ 22);
            chars[18] = (char) (chars[12] ^ 30);
            chars[49] = (char) (chars[8] ^ 17);
            return chars;
        }

        /**
         * Return the interface object of this stub.
         * @return the binder core
         */
        public android.os.IBinder asBinder()
        {
            // Returning this means a caller in the same process talks to the implementation
            // directly, with no parceling.
            return (this);
        }

        /**
         * Proxy implementation of the interface com.huawei.hms.maps.internal.IOnLocationChangeListener
         *
         */
        private static class Proxy implements com.huawei.hms.maps.internal.IOnLocationChangeListener
        {
            /** Remote reference to the service interface of com.huawei.hms.maps.internal.IOnLocationChangeListener. */
            private android.os.IBinder remote;

            /**
             * Default constructor.
             * @param remote remote binder.
             */
            Proxy(android.os.IBinder remote)
            {
                // The binder is stored without a null check; asInterface never reaches this
                // constructor with null because it returns early.
                this.remote = remote;
            }

            /**
             * Return the binder proxy core.
             * @return the binder proxy core
             */
            public android.os.IBinder asBinder()
            {
                // Returns the wrapped remote binder, not the proxy, so passing this listener back
                // through Binder sends the original reference.
                return (remote);
            }

            /**
             * Return the interface description.
             * @return the interface description
             */
            public java.lang.String getInterfaceDescriptor()
            {
                // Builds a new array and String on each call and interns the result, so equal
                // descriptors compare identical with ==.
                return new String(decodeInterfaceDescriptor(1925056629-1427397951-18)).intern();
            }

            /** 
             * Forwards the location to the remote binder as transaction 1.
             * @param location the new location.
             */
            public void onLocationChange(android.location.Location location) throws android.os.RemoteException
            {
                // The location is the sole element of the array, so a null location travels as a
                // null entry instead of an empty array.
                android.os.Parcelable[] parcelables = {location};
                // Code 1 equals IBinder.FIRST_CALL_TRANSACTION, the first code available to user
                // methods. The method-name string is rebuilt and interned on every call, and any
                // RemoteException raised by the transact call propagates to the caller, as the
                // method signature declares.
                com.huawei.hms.maps.model.internal.RemoteCallHelper.transact(((android.os.IBinder) this.remote), new String(decodeMethodName((0x6ed1fb78 ^ 0x2c53c0a7)-108)).intern(), 1, parcelables);
            }
            /**
             * Uses the same chained-XOR scheme as Stub.decodeDescriptor, but the seed feeds
             * element 51 and the constants differ. Each line reads only elements set above it, so
             * reordering the lines corrupts the result.
             */
            private char[] decodeInterfaceDescriptor(int num) {
                char[] chars = new char[54];
                chars[51] = (char) (num ^ 43850);
                chars[1] = (char) (chars[51] ^ 1);
                chars[24] = (char) (chars[1] ^ 29);
                chars[31] = (char) (chars[24] ^ 28);
                chars[32] = (char) (chars[51] ^ 34);
                chars[39] = (char) (chars[24] ^ 28);
                chars[50] = (char) (chars[39] ^ 11);
                chars[43] = (char) (chars[50] ^ 11);
                chars[45] = (char) (chars[32] ^ 41);
                chars[29] = (char) (chars[39] ^ 39);
                chars[12] = (char) (chars[32] ^ 33);
                chars[19] = (char) (chars[39] ^ 64);
                chars[5] = (char) (chars[1] ^ 26);
                chars[46] = (char) (chars[50] ^ 41);
                chars[8] = (char) (chars[29] ^ 44);
                chars[17] = (char) (chars[50] ^ 21);
                chars[33] = (char) (chars[50] ^ 10);
                chars[27] = (char) (chars[17] ^ 28);
                chars[21] = (char) (chars[51] ^ 0);
                chars[42] = (char) (chars[19] ^ 79);
                chars[36] = (char) (chars[29] ^ 61);
                chars[48] = (char) (chars[12] ^ 30);
                chars[9] = (char) (chars[24] ^ 27);
                chars[26] = (char) (chars[5] ^ 20);
                chars[49] = (char) (chars[32] ^ 56);
                chars[0] = (char) (chars[42] ^ 2);
                chars[4] = (char) (chars[32] ^ 36);
                chars[47] = (char) (chars[46] ^ 37);
                chars[37] = (char) (chars[1] ^ 6);
                chars[3] = (char) (chars[1] ^ 65);
                chars[53] = (char) (chars[48] ^ 1);
                chars[25] = (char) (chars[50] ^ 11);
                chars[23] = (char) (chars[49] ^ 17);
                chars[16] = (char) (chars[45] ^ 4);
                chars[34] = (char) (chars[21] ^ 13);
                chars[11] = (char) (chars[53] ^ 26);
                chars[13] = (char) (chars[25] ^ 29);
                chars[30] = (char) (chars[23] ^ 42);
                chars[18] = (char) (chars[17] ^ 3);
                chars[28] = (char) (chars[43] ^ 64);
                chars[2] = (char) (chars[50] ^ 8);
                chars[15] = (char) (chars[51] ^ 3);
                chars[44] = (char) (chars[32] ^ 43);
                chars[38] = (char) (chars[5] ^ 26);
                chars[22] = (char) (chars[26] ^ 21);
                chars[40] = (char) (chars[36] ^ 55);
                chars[10] = (char) (chars[37] ^ 71);
                chars[7] = (char) (chars[31] ^ 25);
                chars[52] = (char) (chars[44] ^ 2);
                chars[35] = (char) (chars[40] ^ 34);
                chars[41] = (char) (chars[46] ^ 36);
                chars[20] = (char) (chars[45] ^ 12);
                chars[6] = (char) (chars[29] ^ 40);
                chars[14] = (char) (chars[40] ^ 109);
                return chars;
            }
            /**
             * Chained-XOR builder for the method name passed to transact; the seed feeds element
             * 23 and every other element derives from one set earlier, so the statement order must
             * be kept.
             */
            private char[] decodeMethodName(int num) {
                char[] chars = new char[54];
                chars[23] = (char) (num ^ 15126);
                chars[51] = (char) (chars[23] ^ 11);
                chars[42] = (char) (chars[23] ^ 4);
                chars[31] = (char) (chars[51] ^ 0);
                chars[35] = (char) (chars[42] ^ 0);
                chars[2] = (char) (chars[51] ^ 3);
                chars[47] = (char) (chars[42] ^ 8);
                chars[44] = (char) (chars[51] ^ 9);
                chars[39] = (char) (chars[51] ^ 0);
                chars[25] = (char) (chars[2] ^ 3);
                chars[21] = (char) (chars[23] ^ 11);
                chars[29] = (char) (chars[39] ^ 39);
                chars[30] = (char) (chars[25] ^ 33);
                chars[5] = (char) (chars[51] ^ 27);
                chars[32] = (char) (chars[31] ^ 34);
                chars[4] = (char) (chars[21] ^ 6);
                chars[10] = (char) (chars[2] ^ 67);
                chars[38] = (char) (chars[29] ^ 38);
                chars[9] = (char) (chars[42] ^ 8);
                chars[53] = (char) (chars[25] ^ 28);
                chars[41] = (char) (chars[44] ^ 15);
                chars[17] = (char) (chars[44] ^ 23);
                chars[37] = (char) (chars[42] ^ 8);
                chars[16] = (char) (chars[35] ^ 0);
                chars[3] = (char) (chars[29] ^ 103);
                chars[8] = (char) (chars[31] ^ 11);
                chars[48] = (char) (chars[37] ^ 26);
                chars[46] = (char) (chars[39] ^ 34);
                chars[49] = (char) (chars[30] ^ 59);
                chars[14] = (char) (chars[48] ^ 93);
                chars[40] = (char) (chars[5] ^ 54);
                chars[18] = (char) (chars[42] ^ 18);
                chars[52] = (char) (chars[23] ^ 0);
                chars[0] = (char) (chars[31] ^ 13);
                chars[27] = (char) (chars[14] ^ 66);
                chars[43] = (char) (chars[49] ^ 26);
                chars[34] = (char) (chars[29] ^ 42);
                chars[45] = (char) (chars[48] ^ 22);
                chars[33] = (char) (chars[3] ^ 65);
                chars[15] = (char) (chars[10] ^ 67);
                chars[24] = (char) (chars[48] ^ 1);
                chars[12] = (char) (chars[24] ^ 31);
                chars[50] = (char) (chars[9] ^ 12);
                chars[20] = (char) (chars[8] ^ 12);
                chars[6] = (char) (chars[12] ^ 12);
                chars[36] = (char) (chars[8] ^ 17);
                chars[28] = (char) (chars[37] ^ 71);
                chars[19] = (char) (chars[15] ^ 67);
                chars[26] = (char) (chars[6] ^ 0);
                chars[7] = (char) (chars[24] ^ 5);
                chars[1] = (char) (chars[14] ^ 65);
                chars[22] = (char) (chars[45] ^ 17);
                chars[13] = (char) (chars[38] ^ 28);
                chars[11] = (char) (chars[43] ^ 6);
                return chars;
            }
        }
    }

    /** 
     * IOnLocationChangeListener method, 
     * @param location type is android.location.Location.
     */
    public void onLocationChange(android.location.Location location) throws android.os.RemoteException;
}
