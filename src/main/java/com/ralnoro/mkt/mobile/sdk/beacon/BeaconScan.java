/*
 * Runs one Bluetooth LE beacon scan cycle each time run is called and reports wanted beacons to a
 * listener. The constructor turns the caller's beacon list into an uppercase UUID set and a
 * manufacturer-data scan filter. run starts the scan, sleeps for the configured duration, stops
 * it, then drops tracking entries that have not been refreshed within the stale timeout. While the
 * scan is active, the callback passes each result to processResult, which parses the manufacturer
 * payload, notifies the listener the first time a wanted beacon appears and otherwise refreshes
 * its timestamp. lastSeenTimes and seenBeacons belong to the instance and persist across runs, and
 * the result path and the pruning step both lock the instance, so they never touch that state at
 * the same time.
 */
package com.ralnoro.mkt.mobile.sdk.beacon;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.SystemClock;

import com.ralnoro.mkt.mobile.sdk.InternalSingleton;
import com.ralnoro.mkt.mobile.sdk.domain.SimpleBeacon;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Implements Runnable so one instance can be handed to a thread or executor for each cycle.
 * Reusing the same instance keeps lastSeenTimes between cycles, which is what stops a beacon that
 * is still present from being reported again on every run.
 */
public class BeaconScan implements Runnable {

    private final String logTag = BeaconScan.class.getSimpleName();

    /**
     * Milliseconds that run sleeps between startScan and stopScan. It is read once, when the
     * object is built, from a property whose key comes from scanDurationKeyChars, and it falls
     * back to 10000 (ten seconds) when the property is not set. A changed property only affects
     * instances created afterwards.
     */
    final private int scanDurationMillis = InternalSingleton.getInternalInstance().readIntegerProperty(new String(scanDurationKeyChars(1074206160 - -20107451 - 45)).intern(), 10000);
    /**
     * The property holds minutes, and multiplying by the long 60000L does the arithmetic in long.
     * With the default of 2 the result is 2 * 60000 = 120000 ms. Like the scan duration, it is
     * fixed when the instance is constructed.
     */
    final private long staleTimeoutMillis = InternalSingleton.getInternalInstance().readIntegerProperty(new String(staleMinutesKeyChars(1737170977 - 615219132 - 106)).intern(), 2).intValue() * 60000L;


    /**
     * Starts as null and is filled lazily by getScanner. It stays null when the device offers no
     * manager, adapter or LE scanner.
     */
    private BluetoothLeScanner scanner;
    /**
     * Turns the raw manufacturer-specific bytes of a scan record into a Beacon, or returns null
     * when the bytes do not parse.
     */
    private BeaconParser parser = new BeaconParser();
    /**
     * Passed to every startScan call. The platform delivers only advertisements that match at
     * least one filter in this list, and the constructor adds exactly one.
     */
    private List<ScanFilter> scanFilters = new ArrayList<>();
    /**
     * Holds one callback object for the whole lifetime of the instance. stopScan finds the scan it
     * has to stop by this reference, so startScanning and stopScanning must both pass this same
     * object.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            // The loop sits inside the try, so an exception from one result skips the rest of that
            // batch, not just the result that failed. Results only arrive in batches when the
            // settings use a nonzero report delay, and the default settings built in the
            // constructor leave it at zero.
            try {
                for (ScanResult result : results) {
                    processResult(result);
                }
            } catch (Exception e) {
                // Assembles the log prefix one character at a time, with each assignment XORing a
                // character that was set earlier. The statements therefore have to stay in this
                // order.
                char[] chars = new char[30];
                chars[18] = (char) (0x56d1 ^ 0x56b2);
                chars[25] = (char) (chars[18] ^ 0x16);
                chars[22] = (char) (chars[18] ^ 0x11);
                chars[0] = (char) (chars[22] ^ 0x37);
                chars[16] = (char) (chars[0] ^ 0x65);
                chars[13] = (char) (chars[22] ^ 0x1b);
                chars[9] = (char) (chars[13] ^ 0xa);
                chars[20] = (char) (chars[16] ^ 0x4e);
                chars[17] = (char) (chars[9] ^ 0x10);
                chars[12] = (char) (chars[16] ^ 0x53);
                chars[14] = (char) (chars[16] ^ 0x4e);
                chars[11] = (char) (chars[16] ^ 0x53);
                chars[10] = (char) (chars[13] ^ 0xc);
                chars[28] = (char) (chars[20] ^ 0x54);
                chars[19] = (char) (chars[25] ^ 0x14);
                chars[15] = (char) (chars[20] ^ 9);
                chars[23] = (char) (chars[22] ^ 0x17);
                chars[5] = (char) (chars[20] ^ 0x4e);
                chars[4] = (char) (chars[25] ^ 7);
                chars[3] = (char) (chars[11] ^ 0x1c);
                chars[1] = (char) (chars[20] ^ 0x1c);
                chars[29] = (char) (chars[25] ^ 0x55);
                chars[26] = (char) (chars[28] ^ 0x56);
                chars[27] = (char) (chars[20] ^ 0x1a);
                chars[8] = (char) (chars[0] ^ 0x2a);
                chars[21] = (char) (chars[15] ^ 0x47);
                chars[2] = (char) (chars[21] ^ 0x52);
                chars[7] = (char) (chars[20] ^ 0x1c);
                chars[24] = (char) (chars[27] ^ 7);
                chars[6] = (char) (chars[19] ^ 0x11);
                // The exception message is appended to the assembled prefix. The failing result is
                // dropped, and scanning carries on with later callbacks.
                SLog.error(logTag, new String(chars).intern() + e.getMessage());
            }
        }

        // Called by the platform when the scan cannot start. Here it only logs the error code; it
        // does not retry and does not tell the listener.
        @Override
        public void onScanFailed(int errorCode) {
            char[] chars = new char[18];
            chars[14] = (char) (0x368 ^ 0x30d);
            chars[10] = (char) (chars[14] ^ 3);
            chars[1] = (char) (chars[14] ^ 0x31);
            chars[8] = (char) (chars[1] ^ 0x3a);
            chars[0] = (char) (chars[1] ^ 0x16);
            chars[2] = (char) (chars[1] ^ 0x18);
            chars[9] = (char) (chars[14] ^ 0x45);
            chars[13] = (char) (chars[1] ^ 0x38);
            chars[3] = (char) (chars[13] ^ 0x29);
            chars[17] = (char) (chars[2] ^ 0x6c);
            chars[6] = (char) (chars[10] ^ 5);
            chars[12] = (char) (chars[14] ^ 0xc);
            chars[16] = (char) (chars[1] ^ 0x6e);
            chars[4] = (char) (chars[16] ^ 0x1a);
            chars[15] = (char) (chars[4] ^ 0x44);
            chars[7] = (char) (chars[13] ^ 0xd);
            chars[11] = (char) (chars[3] ^ 0x24);
            chars[5] = (char) (chars[4] ^ 0x73);
            // The platform's numeric error code is appended to the assembled message text.
            SLog.error(logTag, new String(chars).intern() + errorCode);
        }

        // The path that single results take with the default settings. Any exception is logged
        // here, so one bad advertisement does not end the scan callback.
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            try {
                processResult(result);
            } catch (Exception e) {
                char[] chars = new char[30];
                chars[17] = (char) (0xffffe45f ^ 0xffffe42c);
                chars[3] = (char) (chars[17] ^ 0x1c);
                chars[9] = (char) (chars[3] ^ 0xc);
                chars[0] = (char) (chars[17] ^ 0x36);
                chars[21] = (char) (chars[3] ^ 0x4f);
                chars[12] = (char) (chars[17] ^ 0);
                chars[13] = (char) (chars[0] ^ 0x2c);
                chars[7] = (char) (chars[9] ^ 0x11);
                chars[26] = (char) (chars[9] ^ 0xf);
                chars[1] = (char) (chars[17] ^ 1);
                chars[15] = (char) (chars[1] ^ 0x15);
                chars[22] = (char) (chars[12] ^ 1);
                chars[28] = (char) (chars[9] ^ 0x59);
                chars[14] = (char) (chars[28] ^ 0x54);
                chars[18] = (char) (chars[15] ^ 4);
                chars[8] = (char) (chars[13] ^ 6);
                chars[2] = (char) (chars[3] ^ 0x1d);
                chars[29] = (char) (chars[9] ^ 0x43);
                chars[16] = (char) (chars[26] ^ 0x4c);
                chars[27] = (char) (chars[28] ^ 0x4e);
                chars[24] = (char) (chars[8] ^ 0x1c);
                chars[25] = (char) (chars[8] ^ 0x1a);
                chars[11] = (char) (chars[28] ^ 0x49);
                chars[19] = (char) (chars[0] ^ 0x24);
                chars[20] = (char) (chars[7] ^ 0x1c);
                chars[6] = (char) (chars[8] ^ 0x1f);
                chars[4] = (char) (chars[9] ^ 0x11);
                chars[23] = (char) (chars[26] ^ 9);
                chars[5] = (char) (chars[19] ^ 0x41);
                chars[10] = (char) (chars[8] ^ 0xa);
                SLog.error(logTag, new String(chars).intern() + e.getMessage());
            }
        }
    };


    /**
     * Opaque key that is passed back unchanged with every onBeaconFound call, so the listener can
     * tell which scan reported the beacon.
     */
    protected String scanKey;
    /**
     * Receives onBeaconFound once for each new sighting of a wanted beacon. The call runs on
     * whichever thread delivers the scan callbacks, while the instance lock is held.
     */
    private BeaconScanListener listener;
    private Set<String> beaconUuids;    // Collection of Uuids to filter beacons. Must all be UpperCase
    /**
     * Built once in the constructor and reused by every startScan call.
     */
    private ScanSettings scanSettings;
    private Map<Beacon, AtomicLong> lastSeenTimes;  // used to identify stale beacons
    /**
     * Collects every beacon the parser accepts, whether or not its UUID is in beaconUuids. Entries
     * are only ever added here; pruning in run removes entries from lastSeenTimes and leaves this
     * set alone.
     */
    protected Set<Beacon> seenBeacons;


    /**
     * Stores the key and listener, builds the UUID set, the single scan filter and the default
     * settings, and creates empty tracking collections. It does not touch Bluetooth, so it can run
     * before any permission is granted. Scanning only begins when run is called.
     */
    public BeaconScan(List<SimpleBeacon> filterBeacons, String key, BeaconScanListener listener) {
        char[] prefixChars = new char[23];
        prefixChars[20] = (char) (0x168e ^ 0x16e1);
        prefixChars[14] = (char) (prefixChars[20] ^ 0xe);
        prefixChars[7] = (char) (prefixChars[20] ^ 0xc);
        prefixChars[12] = (char) (prefixChars[7] ^ 0x11);
        prefixChars[2] = (char) (prefixChars[12] ^ 0x13);
        prefixChars[16] = (char) (prefixChars[20] ^ 0xa);
        prefixChars[5] = (char) (prefixChars[12] ^ 0x1c);
        prefixChars[4] = (char) (prefixChars[12] ^ 0x1d);
        prefixChars[9] = (char) (prefixChars[14] ^ 0xf);
        prefixChars[8] = (char) (prefixChars[12] ^ 0x13);
        prefixChars[19] = (char) (prefixChars[16] ^ 3);
        prefixChars[22] = (char) (prefixChars[7] ^ 0x43);
        prefixChars[1] = (char) (prefixChars[7] ^ 6);
        prefixChars[15] = (char) (prefixChars[12] ^ 6);
        prefixChars[0] = (char) (prefixChars[16] ^ 0x27);
        prefixChars[21] = (char) (prefixChars[8] ^ 0x13);
        prefixChars[10] = (char) (prefixChars[8] ^ 0x41);
        prefixChars[13] = (char) (prefixChars[7] ^ 6);
        prefixChars[11] = (char) (prefixChars[1] ^ 6);
        prefixChars[6] = (char) (prefixChars[21] ^ 0x21);
        prefixChars[18] = (char) (prefixChars[1] ^ 0x45);
        prefixChars[17] = (char) (prefixChars[13] ^ 1);
        prefixChars[3] = (char) (prefixChars[19] ^ 5);
        String prefix = new String(prefixChars).intern();
        // The number of beacons passed in, logged between the assembled prefix and suffix. Beacons
        // that share a UUID still count separately here, even though they collapse into one entry
        // in the set.
        int size = filterBeacons.size();
        char[] suffixChars = new char[9];
        suffixChars[5] = (char) (0x931 ^ 0x95e);
        suffixChars[7] = (char) (suffixChars[5] ^ 0x1c);
        suffixChars[4] = (char) (suffixChars[5] ^ 0xc);
        suffixChars[6] = (char) (suffixChars[5] ^ 1);
        suffixChars[0] = (char) (suffixChars[5] ^ 0x4f);
        suffixChars[3] = (char) (suffixChars[4] ^ 2);
        suffixChars[8] = (char) (suffixChars[0] ^ 0xe);
        suffixChars[2] = (char) (suffixChars[6] ^ 0xb);
        suffixChars[1] = (char) (suffixChars[7] ^ 0x11);
        SLog.verbose(logTag, prefix + size + new String(suffixChars).intern());

        // The key is stored by reference and handed back unchanged to the listener.
        scanKey = key;
        this.listener = listener;

        beaconUuids = new HashSet<>();

        // Only the UUID of each SimpleBeacon is kept; any other fields it carries play no part in
        // filtering. Duplicates collapse, so two entries with the same UUID in different case
        // become one.
        for (SimpleBeacon beacon : filterBeacons) {
            // Uppercasing here is needed because processResult compares with a case-sensitive
            // Set.contains. A beacon only matches when the parser's getUuid returns the same
            // uppercase text.
            beaconUuids.add(beacon.getBeaconUUID().toUpperCase());
        }

        // Apple Beacon Prefix - needed to match actual value at part of the manufacturer Id
        final int appleId = 0x004C;
        // Twenty-three bytes is the length of the beacon payload after the company id. The two
        // leading bytes 0x02 and 0x15 are followed by 0x15 = 21 more bytes: a 16-byte UUID, a
        // 2-byte major, a 2-byte minor and a 1-byte power value, so 2 + 21 = 23. The platform
        // requires the data and the mask to be the same length.
        ByteBuffer manufacturerIdBuffer = ByteBuffer.allocate(23);
        // ByteBuffer is big-endian by default, so this writes 0x02 at index 0 and 0x15 at index 1.
        // Every other byte stays zero.
        manufacturerIdBuffer.putShort((short) 0x0215);

        // Create a mask to filter on
        ByteBuffer mask = ByteBuffer.allocate(23);
        // Mask bits that are set mark data bits that must match. Only bytes 0 and 1 carry set
        // bits, and all 21 later bytes are zero, so the UUID, major, minor and power fields are
        // ignored by the filter. UUID matching is done in processResult instead.
        mask.put(0, (byte) 0x01);
        mask.put(1, (byte) 0x01);

        // Restricts delivery to advertisements whose manufacturer data carries company id 0x004C
        // and passes the masked comparison against the buffer above.
        ScanFilter scanFilter = new ScanFilter.Builder()
                .setManufacturerData(appleId, manufacturerIdBuffer.array(), mask.array())
                .build();
        // The list holds only this one filter, so any advertisement that fails it never reaches
        // the callback.
        scanFilters.add(scanFilter);

        // Base Scan Settings
        scanSettings = new ScanSettings.Builder()
                .build();

        // Both collections are plain HashMap and HashSet. They are only safe here because every
        // read and write happens inside processResult or the synchronized block in run. Lookups
        // depend on Beacon's equals and hashCode.
        lastSeenTimes = new HashMap<>();
        seenBeacons = new HashSet<>();

    }

    /**
     * Looks the scanner up once and caches it. When any step yields null the field stays null and
     * the lookup is tried again on the next call, so a scanner that becomes available later is
     * still picked up.
     */
    private BluetoothLeScanner getScanner() {
        if (scanner == null) {
            Context context = InternalSingleton.getInternalInstance().getApplication2();
            char[] chars = new char[9];
            chars[4] = (char) (0x59a7 ^ 0x59d3);
            chars[7] = (char) (chars[4] ^ 0);
            chars[1] = (char) (chars[4] ^ 0x18);
            chars[5] = (char) (chars[4] ^ 0x1b);
            chars[8] = (char) (chars[5] ^ 7);
            chars[3] = (char) (chars[8] ^ 0xd);
            chars[0] = (char) (chars[4] ^ 0x16);
            chars[6] = (char) (chars[0] ^ 0xd);
            chars[2] = (char) (chars[8] ^ 0x1d);
            // The system service is fetched by the assembled name and cast to BluetoothManager.
            // Each later step is guarded, because a device without Bluetooth support can return
            // null at either level.
            BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(new String(chars).intern());
            if (bluetoothManager != null) {
                BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
                if (bluetoothAdapter != null) {
                    // A null result here leaves the field unset. startScanning and stopScanning
                    // would then throw a NullPointerException, which run reports through its
                    // generic catch.
                    scanner = bluetoothAdapter.getBluetoothLeScanner();
                }
            }
        }
        return scanner;
    }


    // Parses the manufacturer data of a scan record and tracks matching beacons
    private synchronized void processResult(ScanResult result) {
        // Synchronized on the instance so that callback threads and the pruning loop in run never
        // change lastSeenTimes or seenBeacons at the same time. A result without a scan record is
        // ignored entirely.
        ScanRecord record = result.getScanRecord();

        if (record != null) {
            char[] nameChars = new char[9];
            nameChars[7] = (char) (0x66f3 ^ 0x6697);
            nameChars[3] = (char) (nameChars[7] ^ 1);
            nameChars[2] = (char) (nameChars[3] ^ 0x11);
            nameChars[0] = (char) (nameChars[2] ^ 0x30);
            nameChars[5] = (char) (nameChars[2] ^ 0);
            nameChars[1] = (char) (nameChars[5] ^ 0x11);
            nameChars[8] = (char) (nameChars[5] ^ 0x54);
            nameChars[4] = (char) (nameChars[3] ^ 6);
            nameChars[6] = (char) (nameChars[3] ^ 0);
            String namePrefix = new String(nameChars).intern();
            String deviceName = record.getDeviceName();
            char[] separatorChars = {(char) (0x56f4 ^ 0x56d4)};
            String separator = new String(separatorChars).intern();
            // Logs the advertised device name and the advertise flags, joined by a one-character
            // separator. The name may be null, which string concatenation prints as the text null.
            SLog.verbose(logTag, namePrefix + deviceName + separator + record.getAdvertiseFlags());

            // 76 is decimal for 0x004C, the same company id the scan filter uses. The returned
            // bytes exclude the id itself and start at the 0x02 0x15 header.
            byte[] manuData = record.getManufacturerSpecificData(76);    // Apple company id=76

            if (manuData != null) {
                // Payloads that pass the loose filter but do not hold a valid beacon layout come
                // back as null and are skipped below.
                Beacon beacon = parser.parse(manuData);

                if (beacon != null) {
                    // see if this is a beacon we want
                    char[] beaconChars = new char[14];
                    beaconChars[5] = (char) (0x4dbc ^ 0x4d9c);
                    beaconChars[9] = (char) (beaconChars[5] ^ 0x43);
                    beaconChars[11] = (char) (beaconChars[9] ^ 0xd);
                    beaconChars[3] = (char) (beaconChars[11] ^ 0);
                    beaconChars[12] = (char) (beaconChars[11] ^ 0x54);
                    beaconChars[1] = (char) (beaconChars[5] ^ 0x4f);
                    beaconChars[8] = (char) (beaconChars[12] ^ 0x5b);
                    beaconChars[4] = (char) (beaconChars[5] ^ 0x44);
                    beaconChars[2] = (char) (beaconChars[1] ^ 0x1a);
                    beaconChars[10] = (char) (beaconChars[5] ^ 0x4f);
                    beaconChars[7] = (char) (beaconChars[4] ^ 1);
                    beaconChars[13] = (char) (beaconChars[11] ^ 0x4e);
                    beaconChars[6] = (char) (beaconChars[13] ^ 0x42);
                    beaconChars[0] = (char) (beaconChars[2] ^ 0x33);
                    // Logs the parsed UUID, major, minor and power, separated by the same
                    // one-character string as the device log above.
                    SLog.verbose(logTag,
                            new String(beaconChars).intern() + beacon.getUuid() + separator + beacon.getMajor() + separator + beacon.getMinor() + separator + beacon.getTxPower());
                    // Wall-clock time, the same clock run uses when it checks for stale entries.
                    // The two must use one clock, or the differences computed in run would mean
                    // nothing.
                    long currentTime = System.currentTimeMillis();
                    // Only UUIDs from the constructor's list start or refresh tracking. Other
                    // beacons skip this branch but are still added to seenBeacons below.
                    if (beaconUuids.contains(beacon.getUuid())) {
                        // Check the last time we notified user about this beacon
                        AtomicLong lastTime = lastSeenTimes.get(beacon);
                        // No entry means this is the first sighting, or the first since run pruned
                        // the beacon as stale. For example, with the 120000 ms default, a beacon
                        // that was last seen at time t and reappears after t + 120000 once a run
                        // has pruned it is reported to the listener again.
                        if (lastTime == null) {
                            char[] enterChars = new char[30];
                            enterChars[2] = (char) (0xffffc271 ^ 0xffffc205);
                            enterChars[8] = (char) (enterChars[2] ^ 0x13);
                            enterChars[4] = (char) (enterChars[2] ^ 0x12);
                            enterChars[19] = (char) (enterChars[8] ^ 9);
                            enterChars[21] = (char) (enterChars[19] ^ 7);
                            enterChars[28] = (char) (enterChars[19] ^ 0xb);
                            enterChars[9] = (char) (enterChars[21] ^ 0x49);
                            enterChars[17] = (char) (enterChars[4] ^ 5);
                            enterChars[18] = (char) (enterChars[28] ^ 0xa);
                            enterChars[25] = (char) (enterChars[18] ^ 0xe);
                            enterChars[11] = (char) (enterChars[8] ^ 2);
                            enterChars[7] = (char) (enterChars[2] ^ 0x1a);
                            enterChars[14] = (char) (enterChars[7] ^ 0xc);
                            enterChars[27] = (char) (enterChars[2] ^ 0x13);
                            enterChars[24] = (char) (enterChars[11] ^ 0x17);
                            enterChars[1] = (char) (enterChars[21] ^ 6);
                            enterChars[16] = (char) (enterChars[19] ^ 0xf);
                            enterChars[0] = (char) (enterChars[7] ^ 0x20);
                            enterChars[12] = (char) (enterChars[2] ^ 3);
                            enterChars[5] = (char) (enterChars[7] ^ 0x17);
                            enterChars[13] = (char) (enterChars[12] ^ 0x57);
                            enterChars[20] = (char) (enterChars[0] ^ 0x6e);
                            enterChars[6] = (char) (enterChars[8] ^ 0xe);
                            enterChars[10] = (char) (enterChars[9] ^ 0x4e);
                            enterChars[15] = (char) (enterChars[16] ^ 4);
                            enterChars[23] = (char) (enterChars[2] ^ 0x54);
                            enterChars[29] = (char) (enterChars[4] ^ 0x48);
                            enterChars[26] = (char) (enterChars[18] ^ 1);
                            enterChars[22] = (char) (enterChars[1] ^ 1);
                            enterChars[3] = (char) (enterChars[11] ^ 0xc);
                            SLog.verbose(logTag, new String(enterChars).intern());
                            // The entry is recorded before the listener is called. A later result
                            // for the same beacon therefore takes the refresh branch, even if the
                            // listener throws, because that exception only reaches the callback's
                            // catch.
                            lastSeenTimes.put(beacon, new AtomicLong(currentTime));
                            // Called while this instance's lock is held. A slow listener therefore
                            // holds up other results and the pruning step in run.
                            listener.onBeaconFound(scanKey, beacon);
                        } else {
                            char[] insideChars = new char[37];
                            insideChars[34] = (char) (0xffffd103 ^ 0xffffd164);
                            insideChars[20] = (char) (insideChars[34] ^ 6);
                            insideChars[3] = (char) (insideChars[20] ^ 0x13);
                            insideChars[4] = (char) (insideChars[34] ^ 2);
                            insideChars[23] = (char) (insideChars[34] ^ 2);
                            insideChars[0] = (char) (insideChars[20] ^ 0x25);
                            insideChars[26] = (char) (insideChars[0] ^ 0x3d);
                            insideChars[30] = (char) (insideChars[23] ^ 0x45);
                            insideChars[16] = (char) (insideChars[4] ^ 6);
                            insideChars[10] = (char) (insideChars[34] ^ 9);
                            insideChars[7] = (char) (insideChars[3] ^ 0);
                            insideChars[15] = (char) (insideChars[7] ^ 0x13);
                            insideChars[27] = (char) (insideChars[7] ^ 0x52);
                            insideChars[21] = (char) (insideChars[23] ^ 9);
                            insideChars[17] = (char) (insideChars[30] ^ 0x4f);
                            insideChars[31] = (char) (insideChars[10] ^ 0x1c);
                            insideChars[22] = (char) (insideChars[23] ^ 0x17);
                            insideChars[5] = (char) (insideChars[16] ^ 4);
                            insideChars[9] = (char) (insideChars[4] ^ 0xc);
                            insideChars[33] = (char) (insideChars[9] ^ 7);
                            insideChars[8] = (char) (insideChars[0] ^ 0x20);
                            insideChars[28] = (char) (insideChars[5] ^ 0xe);
                            insideChars[2] = (char) (insideChars[31] ^ 1);
                            insideChars[29] = (char) (insideChars[21] ^ 2);
                            insideChars[32] = (char) (insideChars[31] ^ 0x13);
                            insideChars[1] = (char) (insideChars[21] ^ 5);
                            insideChars[19] = (char) (insideChars[34] ^ 0x47);
                            insideChars[12] = (char) (insideChars[15] ^ 0x41);
                            insideChars[24] = (char) (insideChars[3] ^ 0x13);
                            insideChars[13] = (char) (insideChars[7] ^ 0x10);
                            insideChars[14] = (char) (insideChars[1] ^ 0xc);
                            insideChars[36] = (char) (insideChars[9] ^ 0x47);
                            insideChars[25] = (char) (insideChars[33] ^ 0xa);
                            insideChars[18] = (char) (insideChars[24] ^ 0xf);
                            insideChars[11] = (char) (insideChars[3] ^ 0x15);
                            insideChars[35] = (char) (insideChars[3] ^ 0x17);
                            insideChars[6] = (char) (insideChars[25] ^ 5);
                            SLog.verbose(logTag, new String(insideChars).intern());
                            // A repeat sighting only moves the timestamp forward, and the listener
                            // is not notified again. The AtomicLong is updated in place, so the
                            // map entry itself is never replaced.
                            lastTime.set(currentTime);
                        }
                    }
                    // The beacon is added whether or not its UUID matched. Because this is a set,
                    // a beacon equal to one already present does not create a second entry.
                    seenBeacons.add(beacon);
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    protected boolean startScanning() {
        // Starts an asynchronous scan and returns right away; results arrive later on the
        // callback. @SuppressLint only silences the lint check, so without scan permission this
        // call throws the SecurityException that run catches.
        getScanner().startScan(scanFilters, scanSettings, scanCallback);
        // The method always reports success. A failure to start only shows up later in
        // onScanFailed or as an exception from startScan.
        return true;
    }

    @SuppressLint("MissingPermission")
    protected boolean stopScanning() {
        // Must receive the same callback instance that startScan was given, because the platform
        // identifies the scan by that object.
        getScanner().stopScan(scanCallback);
        return true;
    }

    /**
     * One full cycle: start, wait, stop, prune. Exceptions from any step are caught and logged
     * here, so the executing thread never sees them. When an exception is thrown before
     * stopScanning, the remaining steps, including the stop, are skipped.
     */
    @Override
    public void run() {
        try {
            // startScanning always returns true, so the success message is logged whenever
            // startScan does not throw.
            if (startScanning()) {
                char[] chars = new char[36];
                chars[25] = (char) (0xffffa21f ^ 0xffffa23f);
                chars[29] = (char) (chars[25] ^ 0x49);
                chars[17] = (char) (chars[25] ^ 0x4c);
                chars[21] = (char) (chars[29] ^ 6);
                chars[7] = (char) (chars[29] ^ 0xe);
                chars[18] = (char) (chars[17] ^ 0x19);
                chars[33] = (char) (chars[18] ^ 0x5b);
                chars[34] = (char) (chars[17] ^ 0x42);
                chars[12] = (char) (chars[33] ^ 0xe);
                chars[26] = (char) (chars[33] ^ 0x4a);
                chars[1] = (char) (chars[33] ^ 0x4d);
                chars[5] = (char) (chars[34] ^ 0x47);
                chars[30] = (char) (chars[33] ^ 0x4d);
                chars[20] = (char) (chars[17] ^ 0x18);
                chars[10] = (char) (chars[17] ^ 3);
                chars[24] = (char) (chars[29] ^ 1);
                chars[31] = (char) (chars[21] ^ 0xa);
                chars[2] = (char) (chars[10] ^ 0xe);
                chars[22] = (char) (chars[12] ^ 0x4f);
                chars[3] = (char) (chars[10] ^ 1);
                chars[14] = (char) (chars[26] ^ 0x21);
                chars[11] = (char) (chars[14] ^ 0x37);
                chars[32] = (char) (chars[34] ^ 0x5d);
                chars[8] = (char) (chars[21] ^ 0x4f);
                chars[15] = (char) (chars[18] ^ 0x55);
                chars[27] = (char) (chars[29] ^ 0xc);
                chars[4] = (char) (chars[11] ^ 0x1c);
                chars[28] = (char) (chars[10] ^ 0x19);
                chars[35] = (char) (chars[8] ^ 0xe);
                chars[6] = (char) (chars[2] ^ 0xf);
                chars[23] = (char) (chars[17] ^ 0x18);
                chars[19] = (char) (chars[30] ^ 6);
                chars[13] = (char) (chars[11] ^ 0x3e);
                chars[9] = (char) (chars[30] ^ 5);
                chars[0] = (char) (chars[3] ^ 0x3d);
                chars[16] = (char) (chars[15] ^ 0x42);
                SLog.verbose(logTag, new String(chars).intern());
            } else {
                char[] chars = new char[24];
                chars[12] = (char) (0x1e19 ^ 0x1e78);
                chars[13] = (char) (chars[12] ^ 0x13);
                chars[11] = (char) (chars[12] ^ 0x15);
                chars[10] = (char) (chars[11] ^ 7);
                chars[20] = (char) (chars[12] ^ 2);
                chars[6] = (char) (chars[12] ^ 0x41);
                chars[7] = (char) (chars[11] ^ 0);
                chars[9] = (char) (chars[11] ^ 0x54);
                chars[0] = (char) (chars[12] ^ 0x27);
                chars[19] = (char) (chars[6] ^ 0x53);
                chars[21] = (char) (chars[9] ^ 0x41);
                chars[5] = (char) (chars[19] ^ 0x17);
                chars[16] = (char) (chars[12] ^ 0x2d);
                chars[1] = (char) (chars[16] ^ 0x2d);
                chars[2] = (char) (chars[9] ^ 0x49);
                chars[15] = (char) (chars[10] ^ 0x53);
                chars[17] = (char) (chars[19] ^ 0x36);
                chars[8] = (char) (chars[19] ^ 0x1c);
                chars[4] = (char) (chars[5] ^ 1);
                chars[18] = (char) (chars[16] ^ 0x6c);
                chars[3] = (char) (chars[8] ^ 3);
                chars[23] = (char) (chars[10] ^ 0x5d);
                chars[22] = (char) (chars[15] ^ 0x4e);
                chars[14] = (char) (chars[5] ^ 0x10);
                SLog.error(logTag, new String(chars).intern());
            }
            // Blocks the calling thread for the whole scan window, 10000 ms by default. Android's
            // SystemClock.sleep ignores interrupts, so this wait cannot be cut short by
            // interrupting the thread.
            SystemClock.sleep(scanDurationMillis);

            // Stop now that we have scanned
            stopScanning();

            // Now update the region status with all the beacons
            long currentTime = System.currentTimeMillis();
            // Walk through set of objects we were trying to find
            synchronized (this) {
            // Walks every tracked beacon. Entries are added only by processResult and removed only
            // here.
            Iterator<Map.Entry<Beacon, AtomicLong>> it = lastSeenTimes.entrySet().iterator();

            // Pruning happens after stopScan and holds the same lock as processResult, so results
            // already queued on the callback thread are not added while the entries are walked.
            while (it.hasNext()) {
                Map.Entry<Beacon, AtomicLong> entry = it.next();
                long lastTime = entry.getValue().get();
                // Milliseconds since this beacon was last seen or first recorded.
                long diff = currentTime - lastTime;

                // Strictly greater than: an entry exactly staleTimeoutMillis old survives. With
                // the 120000 ms default, an entry last seen 130000 ms ago gives 130000 > 120000
                // and is removed, while one seen 120000 ms ago stays.
                if (diff > staleTimeoutMillis) {
                    char[] chars = new char[18];
                    chars[16] = (char) (0xffffd1a3 ^ 0xffffd1cd);
                    chars[9] = (char) (chars[16] ^ 0x1a);
                    chars[17] = (char) (chars[16] ^ 0x4e);
                    chars[4] = (char) (chars[9] ^ 0x1a);
                    chars[1] = (char) (chars[4] ^ 7);
                    chars[6] = (char) (chars[1] ^ 0x49);
                    chars[7] = (char) (chars[6] ^ 0x4f);
                    chars[12] = (char) (chars[1] ^ 0xc);
                    chars[10] = (char) (chars[7] ^ 0x4f);
                    chars[11] = (char) (chars[9] ^ 0x16);
                    chars[2] = (char) (chars[9] ^ 0x19);
                    chars[14] = (char) (chars[2] ^ 0xe);
                    chars[8] = (char) (chars[1] ^ 0x1c);
                    chars[15] = (char) (chars[1] ^ 6);
                    chars[3] = (char) (chars[14] ^ 0xa);
                    chars[5] = (char) (chars[14] ^ 4);
                    chars[0] = (char) (chars[7] ^ 0x3b);
                    chars[13] = (char) (chars[11] ^ 3);
                    SLog.verbose(logTag, new String(chars).intern() + entry.getKey());
                    // Removing through the iterator is the only way to drop entries during this
                    // walk without a ConcurrentModificationException. Removal only resets
                    // tracking: no callback is sent, and seenBeacons is left unchanged.
                    it.remove();
                }
            }
            }

        } catch (SecurityException e) {
            // Reached when the platform refuses a Bluetooth call, such as startScan or stopScan
            // without the needed permission. The message is appended to the assembled text and the
            // cycle ends without pruning.
            char[] chars = new char[28];
            chars[27] = (char) (0x4bb4 ^ 0x4b94);
            chars[24] = (char) (chars[27] ^ 0x4e);
            chars[14] = (char) (chars[24] ^ 0x4e);
            chars[8] = (char) (chars[14] ^ 0x4f);
            chars[12] = (char) (chars[24] ^ 0xf);
            chars[16] = (char) (chars[24] ^ 1);
            chars[25] = (char) (chars[12] ^ 0x12);
            chars[0] = (char) (chars[24] ^ 0x3b);
            chars[2] = (char) (chars[24] ^ 0xf);
            chars[15] = (char) (chars[27] ^ 0x46);
            chars[4] = (char) (chars[0] ^ 0x39);
            chars[21] = (char) (chars[4] ^ 0xd);
            chars[11] = (char) (chars[15] ^ 5);
            chars[18] = (char) (chars[4] ^ 0x4c);
            chars[20] = (char) (chars[0] ^ 0x30);
            chars[10] = (char) (chars[18] ^ 0x53);
            chars[9] = (char) (chars[16] ^ 0x4f);
            chars[3] = (char) (chars[9] ^ 0x42);
            chars[19] = (char) (chars[3] ^ 0);
            chars[23] = (char) (chars[14] ^ 0x4f);
            chars[1] = (char) (chars[15] ^ 8);
            chars[22] = (char) (chars[20] ^ 6);
            chars[17] = (char) (chars[11] ^ 0x11);
            chars[13] = (char) (chars[9] ^ 0x4e);
            chars[26] = (char) (chars[12] ^ 0x5b);
            chars[7] = (char) (chars[24] ^ 0x1a);
            chars[6] = (char) (chars[17] ^ 0x52);
            chars[5] = (char) (chars[9] ^ 0x45);
            SLog.error(logTag, new String(chars).intern() + e.getMessage());
        } catch (Exception e) {
            // Catches everything else, including a NullPointerException when no LE scanner is
            // available.
            char[] chars = new char[31];
            chars[20] = (char) (0x5ae2 ^ 0x5aa0);
            chars[10] = (char) (chars[20] ^ 0x62);
            chars[25] = (char) (chars[10] ^ 0x53);
            chars[14] = (char) (chars[25] ^ 0x1c);
            chars[22] = (char) (chars[14] ^ 0x23);
            chars[3] = (char) (chars[10] ^ 0x58);
            chars[4] = (char) (chars[25] ^ 3);
            chars[13] = (char) (chars[10] ^ 0x52);
            chars[24] = (char) (chars[3] ^ 0x58);
            chars[6] = (char) (chars[24] ^ 0x43);
            chars[17] = (char) (chars[13] ^ 0x1b);
            chars[12] = (char) (chars[14] ^ 0x1d);
            chars[23] = (char) (chars[22] ^ 9);
            chars[7] = (char) (chars[10] ^ 0x54);
            chars[29] = (char) (chars[22] ^ 0x76);
            chars[19] = (char) (chars[7] ^ 0x54);
            chars[18] = (char) (chars[23] ^ 0x36);
            chars[28] = (char) (chars[29] ^ 0x54);
            chars[2] = (char) (chars[4] ^ 0x15);
            chars[9] = (char) (chars[24] ^ 0x44);
            chars[16] = (char) (chars[13] ^ 0x52);
            chars[15] = (char) (chars[18] ^ 1);
            chars[21] = (char) (chars[22] ^ 0x18);
            chars[5] = (char) (chars[24] ^ 0x45);
            chars[27] = (char) (chars[19] ^ 0x41);
            chars[30] = (char) (chars[24] ^ 0);
            chars[0] = (char) (chars[15] ^ 0x27);
            chars[1] = (char) (chars[9] ^ 0xa);
            chars[11] = (char) (chars[1] ^ 0xb);
            chars[8] = (char) (chars[2] ^ 0);
            chars[26] = (char) (chars[29] ^ 0x59);
            // Unlike the other handlers, this one also passes the exception itself to the logger,
            // along with its message.
            SLog.errorWithCause(e, logTag, new String(chars).intern() + e.getMessage());
        }

    }

    // Builds the property key for the scan duration
    private static char[] scanDurationKeyChars(int seed) {
        // The first character depends on the seed argument, and every other character is derived
        // by XOR from one set earlier. A different seed therefore changes the whole key, and the
        // call at the scan duration field has to pass the matching value.
        char[] chars = new char[19];
        chars[0] = (char) (0xffffe63c ^ seed);
        chars[8] = (char) (chars[0] ^ 1);
        chars[18] = (char) (chars[0] ^ 0x11);
        chars[2] = (char) (chars[18] ^ 0x12);
        chars[9] = (char) (chars[8] ^ 2);
        chars[13] = (char) (chars[9] ^ 8);
        chars[17] = (char) (chars[18] ^ 0x1e);
        chars[3] = (char) (chars[17] ^ 0xe);
        chars[4] = (char) (chars[0] ^ 0xd);
        chars[5] = (char) (chars[2] ^ 0xf);
        chars[6] = (char) (chars[9] ^ 0x4f);
        chars[14] = (char) (chars[5] ^ 3);
        chars[16] = (char) (chars[18] ^ 0x5d);
        chars[12] = (char) (chars[14] ^ 0x19);
        chars[1] = (char) (chars[3] ^ 6);
        chars[11] = (char) (chars[4] ^ 0x41);
        chars[7] = (char) (chars[8] ^ 0x10);
        chars[15] = (char) (chars[7] ^ 0x16);
        chars[10] = (char) (chars[0] ^ 0xc);
        return chars;
    }

    // Builds the property key for the stale timeout in minutes
    private static char[] staleMinutesKeyChars(int seed) {
        // Uses the same layout as scanDurationKeyChars, with 22 characters. Only the character at
        // index 2 comes directly from the seed, and the rest are chained from it and from each
        // other.
        char[] chars = new char[22];
        chars[2] = (char) (0xffff9f9a ^ seed);
        chars[11] = (char) (chars[2] ^ 0xe);
        chars[14] = (char) (chars[11] ^ 0x41);
        chars[8] = (char) (chars[11] ^ 6);
        chars[0] = (char) (chars[11] ^ 0xd);
        chars[9] = (char) (chars[2] ^ 0xc);
        chars[3] = (char) (chars[9] ^ 0xe);
        chars[1] = (char) (chars[2] ^ 4);
        chars[5] = (char) (chars[3] ^ 0xd);
        chars[21] = (char) (chars[0] ^ 0x11);
        chars[13] = (char) (chars[0] ^ 0x16);
        chars[15] = (char) (chars[21] ^ 0x1e);
        chars[19] = (char) (chars[14] ^ 0x5a);
        chars[6] = (char) (chars[14] ^ 0);
        chars[4] = (char) (chars[11] ^ 0);
        chars[7] = (char) (chars[5] ^ 0x1a);
        chars[18] = (char) (chars[9] ^ 0x18);
        chars[12] = (char) (chars[6] ^ 0x5b);
        chars[20] = (char) (chars[14] ^ 0x4b);
        chars[17] = (char) (chars[11] ^ 1);
        chars[10] = (char) (chars[18] ^ 0x10);
        chars[16] = (char) (chars[21] ^ 0x1a);
        return chars;
    }
}
