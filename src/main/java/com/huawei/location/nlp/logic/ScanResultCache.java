/*
 * Holds the latest Wi-Fi and cell scan results in a process-wide singleton, each paired with the
 * timestamp supplied alongside it, and reports whether each set is still fresh. The constructor
 * reads two validity periods, in seconds, from ConfigManager and keeps a 30-second default when a
 * value is empty. Producers pass a Pair of timestamp and list to updateWifiInfos or
 * updateCellInfos, and consumers ask hasValidWifi or hasValidCell before reading the lists. All
 * instance methods synchronize on the instance, so a timestamp and its list are always replaced
 * together.
 */
package com.huawei.location.nlp.logic;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.location.lite.common.config.ConfigManager;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.nlp.network.request.cell.CellSourceInfo;
import com.huawei.location.nlp.network.request.wifi.WifiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The type Scan result cache
 */
public class ScanResultCache {
    /**
     * Zero-length array used only as the monitor that guards first construction in getInstance.
     */
    private static final byte[] lock = new byte[0];
    /**
     * Declared volatile so that the unlocked first check in getInstance sees a fully constructed
     * object.
     */
    private static volatile ScanResultCache instance;
    /**
     * Milliseconds; the 30-second default stays unless configuration supplies a value. It is
     * compared with elapsed time since wifiTimestamp.
     */
    private long wifiValidityMs = 30 * 1000;
    private long cellValidityMs = 30 * 1000;
    /**
     * Both lists start empty, so both validity checks return false until the first update.
     */
    private List<CellSourceInfo> cellInfos = new ArrayList<>();
    private List<WifiInfo> wifiInfos = new ArrayList<>();
    /**
     * Zero until the first update, and it is subtracted directly from
     * SystemClock.elapsedRealtime(). Updates must therefore supply milliseconds on that same
     * clock.
     */
    private long wifiTimestamp = 0;
    /**
     * Zero until the first update. hasValidCell divides it by 1,000,000 before comparing, unlike
     * wifiTimestamp, which is used as stored.
     */
    private long cellTimestamp = 0;

    /**
     * Private, so getInstance is the only caller; it runs at most once per successful
     * construction, inside the lock.
     */
    private ScanResultCache() {
        ConfigManager configManager = ConfigManager.getInstance();
        // The Wi-Fi config key is built by XOR steps in which each element depends on one set
        // earlier, so these lines must keep their order.
        char[] wifiKeyChars = new char[24];
        wifiKeyChars[23] = (char) (0xffff90a7 ^ 0xffff90c2);
        wifiKeyChars[18] = (char) (wifiKeyChars[23] ^ 0xb);
        wifiKeyChars[21] = (char) (wifiKeyChars[18] ^ 7);
        wifiKeyChars[1] = (char) (wifiKeyChars[18] ^ 0xf);
        wifiKeyChars[11] = (char) (wifiKeyChars[18] ^ 0x1e);
        wifiKeyChars[17] = (char) (wifiKeyChars[11] ^ 0x1f);
        wifiKeyChars[7] = (char) (wifiKeyChars[17] ^ 6);
        wifiKeyChars[20] = (char) (wifiKeyChars[7] ^ 0x1d);
        wifiKeyChars[19] = (char) (wifiKeyChars[7] ^ 0x36);
        wifiKeyChars[4] = (char) (wifiKeyChars[20] ^ 0x10);
        wifiKeyChars[13] = (char) (wifiKeyChars[17] ^ 0x1c);
        wifiKeyChars[15] = (char) (wifiKeyChars[18] ^ 0x1a);
        wifiKeyChars[16] = (char) (wifiKeyChars[21] ^ 0);
        wifiKeyChars[2] = (char) (wifiKeyChars[1] ^ 0xd);
        wifiKeyChars[12] = (char) (wifiKeyChars[7] ^ 6);
        wifiKeyChars[6] = (char) (wifiKeyChars[7] ^ 0x1e);
        wifiKeyChars[14] = (char) (wifiKeyChars[13] ^ 0x1a);
        wifiKeyChars[5] = (char) (wifiKeyChars[14] ^ 0x36);
        wifiKeyChars[9] = (char) (wifiKeyChars[7] ^ 0);
        wifiKeyChars[0] = (char) (wifiKeyChars[11] ^ 6);
        wifiKeyChars[3] = (char) (wifiKeyChars[1] ^ 8);
        wifiKeyChars[22] = (char) (wifiKeyChars[3] ^ 4);
        wifiKeyChars[8] = (char) (wifiKeyChars[22] ^ 0xb);
        wifiKeyChars[10] = (char) (wifiKeyChars[17] ^ 0x30);
        String wifiKey = new String(wifiKeyChars).intern();
        // This section name is reused for both the Wi-Fi and cell lookups.
        char[] configNameChars = new char[8];
        configNameChars[6] = (char) (0xffff926b ^ 0xffff9204);
        configNameChars[1] = (char) (configNameChars[6] ^ 0);
        configNameChars[0] = (char) (configNameChars[1] ^ 3);
        configNameChars[5] = (char) (configNameChars[0] ^ 5);
        configNameChars[7] = (char) (configNameChars[5] ^ 7);
        configNameChars[4] = (char) (configNameChars[5] ^ 0x1d);
        configNameChars[2] = (char) (configNameChars[0] ^ 0xf);
        configNameChars[3] = (char) (configNameChars[1] ^ 0xe);
        String configName = new String(configNameChars).intern();
        // A null or empty result leaves the 30-second default in place.
        String timerWifi = configManager.getConfigValue(configName, wifiKey);
        boolean empty = TextUtils.isEmpty(timerWifi);
        // The tag is built on every construction, even when neither log line is written.
        char[] tagChars = new char[14];
        tagChars[3] = (char) (0x1ddc ^ 0x1d9f);
        tagChars[5] = (char) (tagChars[3] ^ 0x20);
        tagChars[13] = (char) (tagChars[5] ^ 0x11);
        tagChars[0] = (char) (tagChars[3] ^ 0xd);
        tagChars[10] = (char) (tagChars[3] ^ 0x2d);
        tagChars[4] = (char) (tagChars[13] ^ 0x13);
        tagChars[6] = (char) (tagChars[5] ^ 0xb);
        tagChars[8] = (char) (tagChars[4] ^ 0x2c);
        tagChars[1] = (char) (tagChars[5] ^ 0x2f);
        tagChars[7] = (char) (tagChars[1] ^ 0x29);
        tagChars[11] = (char) (tagChars[4] ^ 6);
        tagChars[9] = (char) (tagChars[3] ^ 0x22);
        tagChars[12] = (char) (tagChars[0] ^ 0x2b);
        tagChars[2] = (char) (tagChars[7] ^ 0x35);
        String tag = new String(tagChars).intern();
        if (!empty) {
            char[] wifiLogChars = new char[20];
            wifiLogChars[2] = (char) (0xffff91e8 ^ 0xffff919c);
            wifiLogChars[8] = (char) (wifiLogChars[2] ^ 0x10);
            wifiLogChars[16] = (char) (wifiLogChars[2] ^ 0x1d);
            wifiLogChars[4] = (char) (wifiLogChars[2] ^ 2);
            wifiLogChars[7] = (char) (wifiLogChars[16] ^ 0);
            wifiLogChars[17] = (char) (wifiLogChars[2] ^ 0x19);
            wifiLogChars[1] = (char) (wifiLogChars[8] ^ 1);
            wifiLogChars[6] = (char) (wifiLogChars[1] ^ 9);
            wifiLogChars[18] = (char) (wifiLogChars[4] ^ 0x13);
            wifiLogChars[0] = (char) (wifiLogChars[2] ^ 0x13);
            wifiLogChars[19] = (char) (wifiLogChars[16] ^ 0x49);
            wifiLogChars[11] = (char) (wifiLogChars[17] ^ 4);
            wifiLogChars[3] = (char) (wifiLogChars[1] ^ 0x45);
            wifiLogChars[10] = (char) (wifiLogChars[6] ^ 0x1b);
            wifiLogChars[13] = (char) (wifiLogChars[6] ^ 5);
            wifiLogChars[15] = (char) (wifiLogChars[1] ^ 0x11);
            wifiLogChars[9] = (char) (wifiLogChars[0] ^ 0x47);
            wifiLogChars[14] = (char) (wifiLogChars[0] ^ 0x47);
            wifiLogChars[5] = (char) (wifiLogChars[1] ^ 4);
            wifiLogChars[12] = (char) (wifiLogChars[10] ^ 0x11);
            // Logs the raw configured text before it is parsed, so a value that fails to parse has
            // already been recorded.
            LogLocation.i(tag, new String(wifiLogChars).intern() + timerWifi);
            // Seconds are converted to milliseconds, so "45" becomes 45000. Non-numeric text such
            // as "45s" throws NumberFormatException out of the constructor, and getInstance then
            // leaves instance null, so the next call tries again. A value of "0" makes
            // hasValidWifi false whenever any time has elapsed since the timestamp.
            wifiValidityMs = TimeUnit.SECONDS.toMillis(Integer.parseInt(timerWifi));
        }
        char[] cellKeyChars = new char[24];
        cellKeyChars[23] = (char) (0x4d92 ^ 0x4df7);
        cellKeyChars[7] = (char) (cellKeyChars[23] ^ 0);
        cellKeyChars[4] = (char) (cellKeyChars[23] ^ 1);
        cellKeyChars[17] = (char) (cellKeyChars[4] ^ 0xb);
        cellKeyChars[13] = (char) (cellKeyChars[23] ^ 0x16);
        cellKeyChars[21] = (char) (cellKeyChars[4] ^ 0xd);
        cellKeyChars[1] = (char) (cellKeyChars[17] ^ 0xe);
        cellKeyChars[18] = (char) (cellKeyChars[7] ^ 0xb);
        cellKeyChars[16] = (char) (cellKeyChars[13] ^ 0x1a);
        cellKeyChars[3] = (char) (cellKeyChars[1] ^ 8);
        cellKeyChars[9] = (char) (cellKeyChars[23] ^ 9);
        cellKeyChars[22] = (char) (cellKeyChars[7] ^ 8);
        cellKeyChars[0] = (char) (cellKeyChars[23] ^ 0x13);
        cellKeyChars[6] = (char) (cellKeyChars[3] ^ 0xa);
        cellKeyChars[10] = (char) (cellKeyChars[1] ^ 0x3e);
        cellKeyChars[12] = (char) (cellKeyChars[16] ^ 6);
        cellKeyChars[8] = (char) (cellKeyChars[6] ^ 0xf);
        cellKeyChars[2] = (char) (cellKeyChars[18] ^ 2);
        cellKeyChars[14] = (char) (cellKeyChars[23] ^ 0xc);
        cellKeyChars[19] = (char) (cellKeyChars[14] ^ 0x36);
        cellKeyChars[20] = (char) (cellKeyChars[4] ^ 0x10);
        cellKeyChars[11] = (char) (cellKeyChars[22] ^ 0x1d);
        cellKeyChars[15] = (char) (cellKeyChars[16] ^ 0x1d);
        cellKeyChars[5] = (char) (cellKeyChars[1] ^ 0x3e);
        // Looks up the cell key in the same section. It fetches ConfigManager again instead of
        // reusing the local reference, which reaches the same getInstance call.
        String timerCell = ConfigManager.getInstance().getConfigValue(configName, new String(cellKeyChars).intern());
        if (!TextUtils.isEmpty(timerCell)) {
            char[] cellLogChars = new char[20];
            cellLogChars[9] = (char) (0x26e5 ^ 0x26c5);
            cellLogChars[3] = (char) (cellLogChars[9] ^ 0);
            cellLogChars[6] = (char) (cellLogChars[3] ^ 0x4c);
            cellLogChars[4] = (char) (cellLogChars[3] ^ 0x56);
            cellLogChars[13] = (char) (cellLogChars[3] ^ 0x4c);
            cellLogChars[12] = (char) (cellLogChars[6] ^ 0);
            cellLogChars[15] = (char) (cellLogChars[3] ^ 0x54);
            cellLogChars[18] = (char) (cellLogChars[6] ^ 9);
            cellLogChars[0] = (char) (cellLogChars[13] ^ 0xb);
            cellLogChars[14] = (char) (cellLogChars[12] ^ 0x4c);
            cellLogChars[2] = (char) (cellLogChars[12] ^ 0x18);
            cellLogChars[10] = (char) (cellLogChars[9] ^ 0x43);
            cellLogChars[5] = (char) (cellLogChars[6] ^ 0xd);
            cellLogChars[8] = (char) (cellLogChars[4] ^ 0x12);
            cellLogChars[17] = (char) (cellLogChars[10] ^ 0xe);
            cellLogChars[16] = (char) (cellLogChars[0] ^ 0xe);
            cellLogChars[1] = (char) (cellLogChars[12] ^ 9);
            cellLogChars[11] = (char) (cellLogChars[4] ^ 0x13);
            cellLogChars[19] = (char) (cellLogChars[18] ^ 0x45);
            cellLogChars[7] = (char) (cellLogChars[10] ^ 0xa);
            LogLocation.i(tag, new String(cellLogChars).intern() + timerCell);
            // Uses the same seconds-to-milliseconds conversion and the same NumberFormatException
            // behaviour as the Wi-Fi period.
            cellValidityMs = TimeUnit.SECONDS.toMillis(Integer.parseInt(timerCell));
        }
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static ScanResultCache getInstance() {
        // This unlocked check gives a fast path once the instance exists, relying on the volatile
        // field.
        if (instance == null) {
            synchronized (lock) {
                // The second check inside the lock stops two threads that both passed the first
                // check from constructing twice.
                if (instance == null) {
                    instance = new ScanResultCache();
                }
            }
        }
        return instance;
    }

    /**
     * Get wifi infos
     * @return  wifi infos
     */
    public synchronized List<WifiInfo> getWifiInfos() {
        // Returns the stored list itself. The lock covers only reading the field, as with the cell
        // ones.
        return wifiInfos;
    }

    /**
     * Get cell infos
     * @return  cell infos
     */
    public synchronized List<CellSourceInfo> getCellInfos() {
        // Hands out the stored reference, as the Wi-Fi getter does. Changes a caller makes to it
        // alter the cached data outside this lock.
        return cellInfos;
    }

    /**
     * Get cell timestamp
     * @return  cell timestamp
     */
    public synchronized long getCellTimestamp() {
        // Returns the value exactly as given to updateCellInfos, with no unit conversion, unlike
        // getWifiTimestampNanos.
        return cellTimestamp;
    }

    /**
     * Update wifi infos
     * @param data new wifi infos
     */
    public synchronized void updateWifiInfos(Pair<Long, List<WifiInfo>> data) {
        // The Long is unboxed here, so a null data or a null first throws NullPointerException
        // before either field changes. Both fields are set under the instance lock, so readers
        // never pair a new timestamp with the old list.
        this.wifiTimestamp = data.first;
        // A null list is accepted; hasValidWifi treats it the same as an empty one.
        this.wifiInfos = data.second;
    }

    /**
     * Is valid wifi info
     * @return true if valid
     */
    public synchronized boolean hasValidWifi() {
        // Reads the field once so the null check and the emptiness check see the same list.
        List<WifiInfo> infos = this.wifiInfos;
        // No data means not valid, whatever the timestamp. The tag and the debug message are built
        // only on this path.
        if (infos == null || infos.isEmpty()) {
            char[] tagChars = new char[14];
            tagChars[11] = (char) (0xffffbe69 ^ 0xffffbe0e);
            tagChars[1] = (char) (tagChars[11] ^ 0x2b);
            tagChars[2] = (char) (tagChars[11] ^ 0x37);
            tagChars[9] = (char) (tagChars[2] ^ 0x31);
            tagChars[13] = (char) (tagChars[2] ^ 0x22);
            tagChars[6] = (char) (tagChars[13] ^ 0x1a);
            tagChars[0] = (char) (tagChars[6] ^ 0x26);
            tagChars[12] = (char) (tagChars[2] ^ 0x35);
            tagChars[4] = (char) (tagChars[13] ^ 0x13);
            tagChars[10] = (char) (tagChars[9] ^ 0xf);
            tagChars[8] = (char) (tagChars[0] ^ 3);
            tagChars[3] = (char) (tagChars[4] ^ 0x22);
            tagChars[5] = (char) (tagChars[11] ^ 4);
            tagChars[7] = (char) (tagChars[8] ^ 0x28);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[21];
            messageChars[4] = (char) (0xffffd049 ^ 0xffffd000);
            messageChars[12] = (char) (messageChars[4] ^ 0x69);
            messageChars[15] = (char) (messageChars[12] ^ 0);
            messageChars[3] = (char) (messageChars[15] ^ 0x49);
            messageChars[2] = (char) (messageChars[4] ^ 0x2f);
            messageChars[8] = (char) (messageChars[2] ^ 0x2a);
            messageChars[10] = (char) (messageChars[3] ^ 0x1a);
            messageChars[18] = (char) (messageChars[3] ^ 0x19);
            messageChars[17] = (char) (messageChars[10] ^ 0x1e);
            messageChars[1] = (char) (messageChars[3] ^ 0);
            messageChars[16] = (char) (messageChars[2] ^ 3);
            messageChars[7] = (char) (messageChars[18] ^ 0x1f);
            messageChars[6] = (char) (messageChars[8] ^ 0x2a);
            messageChars[19] = (char) (messageChars[10] ^ 7);
            messageChars[14] = (char) (messageChars[17] ^ 0x1e);
            messageChars[5] = (char) (messageChars[12] ^ 0x4e);
            messageChars[9] = (char) (messageChars[15] ^ 0x49);
            messageChars[13] = (char) (messageChars[12] ^ 0x49);
            messageChars[0] = (char) (messageChars[10] ^ 4);
            messageChars[11] = (char) (messageChars[0] ^ 3);
            messageChars[20] = (char) (messageChars[4] ^ 0x30);
            LogLocation.d(tag, new String(messageChars).intern());
            return false;
        }
        // For example, with timestamp 100000 and validity 30000, a time of 125000 gives 25000 <
        // 30000, so the data is valid. At exactly 130000 the gap equals the limit and the check
        // fails.
        return (SystemClock.elapsedRealtime() - wifiTimestamp) < wifiValidityMs;
    }

    /**
     * Get wifi timestamp
     * @return  wifi timestamp in nanos
     */
    public synchronized long getWifiTimestampNanos() {
        // Treats the stored value as milliseconds. For example, 1500 becomes 1,500,000,000.
        // TimeUnit saturates at Long.MAX_VALUE instead of overflowing.
        return TimeUnit.MILLISECONDS.toNanos(wifiTimestamp);
    }

    /**
     * Update cell infos
     * @param data new source infos
     */
    public synchronized void updateCellInfos(Pair<Long, List<CellSourceInfo>> data) {
        // The same rules as the Wi-Fi update apply: first is unboxed before either field is set,
        // and a null list later reads as invalid.
        this.cellTimestamp = data.first;
        this.cellInfos = data.second;
    }

    /**
     * Is valid cell info
     * @return  true if valid
     */
    public synchronized boolean hasValidCell() {
        // For example, cellTimestamp 125,000,000,000 becomes 125000 after integer division. At
        // time 140000 the gap is 15000, which is under the 30000 default, so the data is valid.
        List<CellSourceInfo> infos = this.cellInfos;
        // As with Wi-Fi, a null or empty list returns false after a debug log, before the
        // timestamp is considered.
        if (infos == null || infos.isEmpty()) {
            char[] tagChars = new char[14];
            tagChars[7] = (char) (0xffffd22d ^ 0xffffd248);
            tagChars[3] = (char) (tagChars[7] ^ 0x26);
            tagChars[10] = (char) (tagChars[3] ^ 0x2d);
            tagChars[12] = (char) (tagChars[7] ^ 0);
            tagChars[5] = (char) (tagChars[7] ^ 6);
            tagChars[1] = (char) (tagChars[12] ^ 0x29);
            tagChars[8] = (char) (tagChars[12] ^ 0x28);
            tagChars[0] = (char) (tagChars[3] ^ 0xd);
            tagChars[6] = (char) (tagChars[12] ^ 0xd);
            tagChars[4] = (char) (tagChars[8] ^ 0x2c);
            tagChars[11] = (char) (tagChars[5] ^ 4);
            tagChars[13] = (char) (tagChars[5] ^ 0x11);
            tagChars[9] = (char) (tagChars[3] ^ 0x22);
            tagChars[2] = (char) (tagChars[8] ^ 0x1d);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[21];
            messageChars[15] = (char) (0xfffffdca ^ 0xfffffdea);
            messageChars[6] = (char) (messageChars[15] ^ 0x46);
            messageChars[10] = (char) (messageChars[6] ^ 0x15);
            messageChars[8] = (char) (messageChars[10] ^ 0x3f);
            messageChars[5] = (char) (messageChars[15] ^ 0x4e);
            messageChars[13] = (char) (messageChars[6] ^ 0xf);
            messageChars[16] = (char) (messageChars[8] ^ 0x29);
            messageChars[1] = (char) (messageChars[8] ^ 0x29);
            messageChars[19] = (char) (messageChars[15] ^ 0x54);
            messageChars[17] = (char) (messageChars[6] ^ 0xb);
            messageChars[2] = (char) (messageChars[19] ^ 0x18);
            messageChars[20] = (char) (messageChars[17] ^ 0x14);
            messageChars[4] = (char) (messageChars[16] ^ 0x2c);
            messageChars[18] = (char) (messageChars[2] ^ 0x1c);
            messageChars[12] = (char) (messageChars[20] ^ 0x59);
            messageChars[9] = (char) (messageChars[17] ^ 4);
            messageChars[11] = (char) (messageChars[19] ^ 0);
            messageChars[14] = (char) (messageChars[17] ^ 0x1e);
            messageChars[0] = (char) (messageChars[15] ^ 0x43);
            messageChars[7] = (char) (messageChars[8] ^ 0x23);
            messageChars[3] = (char) (messageChars[14] ^ 0x1f);
            LogLocation.d(tag, new String(messageChars).intern());
            return false;
        }
        // the cell timestamp is kept in nanoseconds
        return (SystemClock.elapsedRealtime() - cellTimestamp / 1000000L) < cellValidityMs;
    }
}
