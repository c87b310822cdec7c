package com.dortevik.revelocksdklib.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.dortevik.revelocksdklib.models.ValueList;
import com.dortevik.revelocksdklib.utils.DeviceInfo2;
import com.dortevik.revelocksdklib.utils.di.Inject;
import com.dortevik.revelocksdklib.utils.di.Injectable;

import java.util.ArrayList;
import java.util.List;

/**
 * Injectable scanner that keeps the latest Wi-Fi scan in one static list, so every instance reads
 * and replaces the same results.
 */
@Injectable
class WifiScanner extends ReceiverRegistration{

    /**
     * Raw list of ScanEntry objects. storeScanResults writes it only while holding this list's
     * monitor.
     */
    private static final List scanResults = new ArrayList();


    /**
     * Plain copy of the ScanResult fields that are kept, so callers never hold platform scan
     * objects.
     */
    public static class ScanEntry{
        public String ssid;
        public String bssid;
        public String capabilities;

        public int frequency;
        public int level;
        public long timestamp;

    }

    private final WifiManager wifiManager;

    /**
     * Handed to the base class through createReceiver. Any exception ends the callback without
     * being rethrown.
     */
    private final BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Each char is derived from an earlier one, so these assignments must run in this
                // order.
                char[] extraChars = new char[14];
                extraChars[10] = (char) (0x7036 ^ 0x7057);
                extraChars[12] = (char) (extraChars[10] ^ 4);
                extraChars[9] = (char) (extraChars[10] ^ 5);
                extraChars[7] = (char) (extraChars[10] ^ 0x34);
                extraChars[11] = (char) (extraChars[7] ^ 0x21);
                extraChars[6] = (char) (extraChars[11] ^ 7);
                extraChars[0] = (char) (extraChars[7] ^ 0x27);
                extraChars[2] = (char) (extraChars[10] ^ 0x12);
                extraChars[5] = (char) (extraChars[10] ^ 0x15);
                extraChars[4] = (char) (extraChars[2] ^ 0x1f);
                extraChars[8] = (char) (extraChars[7] ^ 0x25);
                extraChars[1] = (char) (extraChars[0] ^ 0x17);
                extraChars[3] = (char) (extraChars[7] ^ 0x20);
                extraChars[13] = (char) (extraChars[3] ^ 0x11);
                // getBooleanExtra falls back to false, so an intent without this extra stores
                // nothing.
                boolean success = intent.getBooleanExtra(new String(extraChars).intern(), false);

                if (success)
                    storeScanResults(wifiManager.getScanResults());

            } catch( Exception ex ){}
        }
    };

    /**
     * decodeCharsThird is static because arguments to super(...) cannot call instance methods
     * before the object exists.
     */
    @Inject
    public WifiScanner(Context context, HandlerExecutor executor){
        super( context , executor , new String( decodeCharsThird( (0x68146e4c ^ 0x49890ecc) + 91 ) ).intern() );

        char[] serviceChars = new char[4];
        serviceChars[0] = (char) (0xffffb7fb ^ 0xffffb78c);
        serviceChars[2] = (char) (serviceChars[0] ^ 0x11);
        serviceChars[1] = (char) (serviceChars[0] ^ 0x1e);
        serviceChars[3] = (char) (serviceChars[1] ^ 0);
        // If the manager is null, getConnectedBssid checks for it and isRunning's catch block
        // absorbs the failure.
        this.wifiManager = (WifiManager) this.context.getSystemService( new String( serviceChars ).intern() );
    }

    @Override
    protected BroadcastReceiver createReceiver(){
        return this.scanReceiver;
    }

    private boolean hasScanPermissions(){
        // Subtraction binds tighter than ^, so the key is (18 - 646794923) XOR 0xf85fd1cb. -1 is
        // PackageManager.PERMISSION_DENIED.
        boolean hasFine = this.context.checkSelfPermission( new String(decodeCharsAlt(18-646794923^0xf85fd1cb)).intern() ) != -1;
        boolean hasCoarse = this.context.checkSelfPermission( new String(decodeChars(795574428- -83768126+90)).intern() ) != -1;
        // Holding either permission is enough.
        return hasFine || hasCoarse;
    }

    /**
     * Falls back to "" when there is no manager or the call throws SecurityException.
     */
    private String getConnectedBssid(){
        try{
            if( this.wifiManager != null )
                return this.wifiManager.getConnectionInfo().getBSSID();
        } catch( SecurityException ignored ) {
        }

        return "";
    }

    /**
     * Without a permission the base registration is skipped entirely, so no scan broadcasts
     * arrive.
     */
    @Override
    protected void register(){
        if( this.hasScanPermissions() )
            super.register();
    }

    /**
     * Returns a snapshot: later scans replace the static list but never change this copy.
     */
    public List getScanResults(){
        return new ArrayList( scanResults );
    }

    /**
     * Each entry becomes a row of four values in the order ssid, bssid, level as decimal text,
     * capabilities. Frequency and timestamp are dropped. A level of -67 becomes "-67".
     */
    @Deprecated
    public ValueList toModel(){
        ValueList model;
        ValueList packet = new ValueList();
        List results = getScanResults();

        for( Object result : results ) {
            model = new ValueList();
            ScanEntry entry = (ScanEntry)result;
            model.addValue(entry.ssid);
            model.addValue(entry.bssid);
            model.addValue(String.valueOf(entry.level));
            model.addValue(entry.capabilities);

            packet.addItem(model);
        }

        return packet;
    }

    /**
     * Registers the receiver, then requests a scan. True means the request was issued, not that
     * results arrived; they come later through the receiver. startScan's own return value is
     * ignored.
     */
    @Override
    public boolean isRunning(){
        this.register();

        try{
            if( this.hasScanPermissions() ) {
                this.wifiManager.startScan();
                return true;
            }
        } catch (Exception ex){
            ex.getMessage();
        }

        return false;
    }

    /**
     * A null list returns early and leaves the previous results untouched. Otherwise the shared
     * list is cleared and refilled under its lock. With 5 results, one of them the connected
     * network, it ends with 4 entries.
     */
    private void storeScanResults(List results){
        if( results == null )
            return;

        String test;
        ScanEntry entry;

        results.size();

        synchronized ( scanResults ){
            scanResults.clear();

            for ( Object result : results ) {

                test = ((ScanResult)result).SSID;

                // An entry is built for every result, including one skipped below.
                entry = new ScanEntry();
                entry.bssid = ((ScanResult)result).BSSID;
                // Only the SSID goes through DeviceInfo2.normalize; BSSID and capabilities are
                // stored as given.
                entry.ssid = DeviceInfo2.normalize(((ScanResult)result).SSID);
                entry.capabilities = ((ScanResult)result).capabilities;
                entry.frequency = ((ScanResult)result).frequency;
                entry.level = ((ScanResult)result).level;
                entry.timestamp = ((ScanResult)result).timestamp;

                // the network the device is connected to is left out
                if( !((ScanResult)result).BSSID.equals(this.getConnectedBssid())  )
                    scanResults.add(entry);

            }
        }
    }

    // builds an encoded string from an XOR chain seeded by the key
    private char[] decodeChars(int key) {
        char[] decodedChars = new char[41];
        decodedChars[5] = (char) (0xffffb45d ^ key);
        decodedChars[31] = (char) (decodedChars[5] ^ 0x2c);
        decodedChars[13] = (char) (decodedChars[31] ^ 0x36);
        decodedChars[6] = (char) (decodedChars[31] ^ 0x21);
        decodedChars[34] = (char) (decodedChars[13] ^ 0x3c);
        decodedChars[29] = (char) (decodedChars[34] ^ 0x1d);
        decodedChars[11] = (char) (decodedChars[6] ^ 9);
        decodedChars[17] = (char) (decodedChars[29] ^ 0x3c);
        decodedChars[25] = (char) (decodedChars[5] ^ 0x36);
        decodedChars[2] = (char) (decodedChars[31] ^ 0x21);
        decodedChars[16] = (char) (decodedChars[2] ^ 0xb);
        decodedChars[18] = (char) (decodedChars[2] ^ 0x4a);
        decodedChars[4] = (char) (decodedChars[17] ^ 1);
        decodedChars[3] = (char) (decodedChars[34] ^ 0x3d);
        decodedChars[35] = (char) (decodedChars[18] ^ 0x6d);
        decodedChars[12] = (char) (decodedChars[11] ^ 4);
        decodedChars[28] = (char) (decodedChars[29] ^ 0x13);
        decodedChars[38] = (char) (decodedChars[3] ^ 0x3b);
        decodedChars[1] = (char) (decodedChars[18] ^ 0x40);
        decodedChars[30] = (char) (decodedChars[2] ^ 0x37);
        decodedChars[14] = (char) (decodedChars[34] ^ 0x3c);
        decodedChars[33] = (char) (decodedChars[14] ^ 0x3f);
        decodedChars[23] = (char) (decodedChars[35] ^ 0x10);
        decodedChars[37] = (char) (decodedChars[6] ^ 0x30);
        decodedChars[20] = (char) (decodedChars[31] ^ 6);
        decodedChars[8] = (char) (decodedChars[12] ^ 0x19);
        decodedChars[10] = (char) (decodedChars[8] ^ 2);
        decodedChars[7] = (char) (decodedChars[29] ^ 0x7c);
        decodedChars[26] = (char) (decodedChars[4] ^ 0x2c);
        decodedChars[15] = (char) (decodedChars[13] ^ 0x1a);
        decodedChars[40] = (char) (decodedChars[37] ^ 0x1a);
        decodedChars[21] = (char) (decodedChars[18] ^ 0x6d);
        decodedChars[36] = (char) (decodedChars[1] ^ 0x2f);
        decodedChars[32] = (char) (decodedChars[28] ^ 0x1e);
        decodedChars[39] = (char) (decodedChars[2] ^ 0x2b);
        decodedChars[0] = (char) (decodedChars[7] ^ 0x4f);
        decodedChars[27] = (char) (decodedChars[23] ^ 0x1c);
        decodedChars[24] = (char) (decodedChars[27] ^ 0x1c);
        decodedChars[22] = (char) (decodedChars[38] ^ 0xc);
        decodedChars[9] = (char) (decodedChars[18] ^ 0x4b);
        decodedChars[19] = (char) (decodedChars[22] ^ 4);
        return decodedChars;
    }

    /**
     * Same scheme as decodeChars with 39 chars: every char follows from p, so a different p yields
     * a different string.
     */
    private char[] decodeCharsAlt(int p) {
        char[] chars = new char[39];
        chars[0x0C] = (char) (p ^ 0x60C5);
        chars[0x0E] = (char) (chars[0x0C] ^ 0x1A);
        chars[0x1B] = (char) (chars[0x0E] ^ 0x3A);
        chars[0x0A] = (char) (chars[0x1B] ^ 0x3B);
        chars[0x09] = (char) (chars[0x1B] ^ 0x2C);
        chars[0x10] = (char) (chars[0x09] ^ 0x0A);
        chars[0x15] = (char) (chars[0x09] ^ 0x26);
        chars[0x07] = (char) (chars[0x0A] ^ 0x5C);
        chars[0x24] = (char) (chars[0x0C] ^ 0x20);
        chars[0x08] = (char) (chars[0x07] ^ 0x5E);
        chars[0x02] = (char) (chars[0x0A] ^ 0x16);
        chars[0x06] = (char) (chars[0x07] ^ 0x4A);
        chars[0x1E] = (char) (chars[0x10] ^ 0x30);
        chars[0x19] = (char) (chars[0x0C] ^ 0x36);
        chars[0x03] = (char) (chars[0x10] ^ 0x1D);
        chars[0x23] = (char) (chars[0x0C] ^ 0x3D);
        chars[0x26] = (char) (chars[0x03] ^ 0x3C);
        chars[0x21] = (char) (chars[0x1E] ^ 0x1C);
        chars[0x20] = (char) (chars[0x1E] ^ 0x10);
        chars[0x11] = (char) (chars[0x09] ^ 0x0B);
        chars[0x12] = (char) (chars[0x07] ^ 0x00);
        chars[0x18] = (char) (chars[0x08] ^ 0x23);
        chars[0x25] = (char) (chars[0x24] ^ 0x06);
        chars[0x22] = (char) (chars[0x0E] ^ 0x32);
        chars[0x00] = (char) (chars[0x12] ^ 0x4F);
        chars[0x01] = (char) (chars[0x0E] ^ 0x1D);
        chars[0x1F] = (char) (chars[0x0C] ^ 0x25);
        chars[0x0F] = (char) (chars[0x10] ^ 0x06);
        chars[0x1C] = (char) (chars[0x10] ^ 0x21);
        chars[0x13] = (char) (chars[0x03] ^ 0x33);
        chars[0x16] = (char) (chars[0x0F] ^ 0x2C);
        chars[0x04] = (char) (chars[0x1C] ^ 0x21);
        chars[0x0B] = (char) (chars[0x04] ^ 0x02);
        chars[0x14] = (char) (chars[0x26] ^ 0x0D);
        chars[0x17] = (char) (chars[0x22] ^ 0x12);
        chars[0x0D] = (char) (chars[0x23] ^ 0x27);
        chars[0x05] = (char) (chars[0x18] ^ 0x3A);
        chars[0x1A] = (char) (chars[0x0B] ^ 0x2B);
        chars[0x1D] = (char) (chars[0x0B] ^ 0x28);
        return chars;
    }

    /**
     * Static so the constructor can call it inside the super(...) arguments. Same chained scheme
     * with 29 chars.
     */
    private static char[] decodeCharsThird(int p) {
        char[] chars = new char[29];
        chars[25] = (char) (p ^ 0x608E);
        chars[13] = (char) (chars[25] ^ 0x3C);
        chars[4] = (char) (chars[25] ^ 0x3A);
        chars[28] = (char) (chars[25] ^ 0x06);
        chars[21] = (char) (chars[4] ^ 0x30);
        chars[9] = (char) (chars[28] ^ 0x36);
        chars[22] = (char) (chars[28] ^ 0x01);
        chars[2] = (char) (chars[9] ^ 0x01);
        chars[12] = (char) (chars[28] ^ 0x24);
        chars[3] = (char) (chars[25] ^ 0x27);
        chars[24] = (char) (chars[4] ^ 0x3C);
        chars[27] = (char) (chars[22] ^ 0x06);
        chars[18] = (char) (chars[3] ^ 0x31);
        chars[7] = (char) (chars[3] ^ 0x5C);
        chars[5] = (char) (chars[2] ^ 0x0D);
        chars[19] = (char) (chars[5] ^ 0x28);
        chars[1] = (char) (chars[24] ^ 0x3D);
        chars[11] = (char) (chars[13] ^ 0x47);
        chars[26] = (char) (chars[7] ^ 0x62);
        chars[17] = (char) (chars[12] ^ 0x24);
        chars[8] = (char) (chars[12] ^ 0x19);
        chars[23] = (char) (chars[18] ^ 0x06);
        chars[20] = (char) (chars[19] ^ 0x0F);
        chars[16] = (char) (chars[3] ^ 0x5C);
        chars[0] = (char) (chars[7] ^ 0x4F);
        chars[14] = (char) (chars[24] ^ 0x35);
        chars[6] = (char) (chars[26] ^ 0x28);
        chars[10] = (char) (chars[1] ^ 0x1A);
        chars[15] = (char) (chars[26] ^ 0x25);
        return chars;
    }
}
