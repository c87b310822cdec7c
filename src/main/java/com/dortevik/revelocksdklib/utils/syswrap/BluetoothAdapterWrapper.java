/*
 * Wraps the platform Bluetooth adapter and its bonded devices so callers read the adapter name,
 * hardware address and bond information through plain methods. The adapter comes from the
 * default-adapter lookup or a constructor argument. When it is null, each adapter-level getter
 * returns null or an empty set instead of calling into it. Bonded devices reach callers only as
 * nested wrappers.
 */
package com.dortevik.revelocksdklib.utils.syswrap;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.HashSet;
import java.util.Set;

@Injectable
public class BluetoothAdapterWrapper {

    /**
     * Holds one device. Its constructor is package-private, so code outside this package gets
     * instances only from getBondedDevices.
     */
    public static class BluetoothDeviceWrapper {

        private final BluetoothDevice device;

        BluetoothDeviceWrapper(BluetoothDevice device) {
            this.device = device;
        }

        /**
         * Maps a bond state to one of three fixed interned labels: one for BOND_BONDING, one for
         * BOND_BONDED, and one shared by every other value, including BOND_NONE and unknown codes.
         */
        private String bondStateToString(int bs) {

            String strState = null;
            switch (bs) {
                case BluetoothDevice.BOND_BONDING: {
                    char[] chars = new char[7];
                    chars[3] = (char) (0x54a ^ 0x50e);
                    chars[2] = (char) (chars[3] ^ 0xa);
                    chars[5] = (char) (chars[2] ^ 0);
                    chars[6] = (char) (chars[2] ^ 9);
                    chars[1] = (char) (chars[5] ^ 1);
                    chars[0] = (char) (chars[5] ^ 0xc);
                    chars[4] = (char) (chars[2] ^ 7);
                    strState = new String(chars).intern();
                    break;
                }

                case BluetoothDevice.BOND_BONDED: {
                    char[] chars = new char[6];
                    chars[2] = (char) (0x183f ^ 0x1871);
                    chars[5] = (char) (chars[2] ^ 0xa);
                    chars[0] = (char) (chars[5] ^ 6);
                    chars[1] = (char) (chars[5] ^ 0xb);
                    chars[3] = (char) (chars[0] ^ 6);
                    chars[4] = (char) (chars[2] ^ 0xb);
                    strState = new String(chars).intern();
                    break;
                }

                default: {
                    char[] chars = new char[4];
                    chars[0] = (char) (0xc1e ^ 0xc50);
                    chars[3] = (char) (chars[0] ^ 0xb);
                    chars[1] = (char) (chars[3] ^ 0xa);
                    chars[2] = (char) (chars[1] ^ 1);
                    strState = new String(chars).intern();
                }
            }

            return strState;
        }

        @SuppressLint("MissingPermission")
        public int getBondState() throws SecurityException {
            return device.getBondState();
        }

        /**
         * Reads the live state on each call, so the label can change between calls while pairing
         * progresses.
         */
        public String getBondStateName() {
            return bondStateToString(getBondState());
        }

        @SuppressLint("MissingPermission")
        public String getName() throws SecurityException {
            return device.getName();
        }

        public String getAddress() throws SecurityException {
            return device.getAddress();
        }

    }

    /**
     * Null when the device has no Bluetooth support or the caller passed null, which is why every
     * adapter-level getter checks it first.
     */
    private final BluetoothAdapter adapter;

    @Inject
    public BluetoothAdapterWrapper() {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    public BluetoothAdapterWrapper(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getAddress() throws SecurityException {

        String value = null;

        if (adapter != null) {
            value = adapter.getAddress();
        }

        return value;
    }

    /**
     * Returns a raw Set of BluetoothDeviceWrapper in a new HashSet, empty when the adapter is
     * null. The wrapper keeps Object equality, so each call yields new, distinct wrapper objects
     * even for the same devices.
     */
    @SuppressLint("MissingPermission")
    public Set getBondedDevices() throws SecurityException {

        Set<BluetoothDeviceWrapper> dw = new HashSet<>();

        if (adapter != null) {
            Set<BluetoothDevice> devices = adapter.getBondedDevices();
            for (BluetoothDevice d : devices) {
                dw.add(new BluetoothDeviceWrapper(d));
            }
        }

        return dw;
    }

    public String getName() {

        String value = null;

        if (adapter != null) {
            value = adapter.getName();
        }

        return value;
    }

}
