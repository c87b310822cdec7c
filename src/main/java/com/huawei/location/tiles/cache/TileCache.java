/*
 * Keeps tile data as files in one subdirectory of the app cache directory and returns a tile's
 * bytes by its long index, asking a TileStore when no file matches. loadTile is the only public
 * method: it creates the store on first use from the constructor's capacity and timeout, scans the
 * directory while aging out old files, and on a miss asks the store, trims the directory and
 * writes the returned message as a new file. It then asks the store for neighbour tiles when the
 * store's coordinates match the index, and finally reads the tile file back. The static cacheDir
 * is shared by every instance, and each private char-array builder produces one log tag or message
 * from a seed.
 */
package com.huawei.location.tiles.cache;

import com.huawei.location.activity.model.LocationUtil2;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.tiles.store.CodeMessage;
import com.huawei.location.tiles.store.TileStore;
import com.huawei.location.tiles.utils.FileUtils2;
import com.huawei.location.tiles.utils.GeoPoint;
import com.huawei.location.tiles.utils.TileIndexer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class TileCache {
    /**
     * Set once in the static block when the class loads, so every TileCache instance reads,
     * deletes and writes files in the same directory.
     */
    private static final String cacheDir;

    /**
     * Only read when loadTile first creates the store; after that, changing it has no effect on
     * the existing TileStore.
     */
    private int capacity;

    /**
     * Like capacity, this is handed to the TileStore constructor once and not read anywhere else.
     */
    private int timeout;

    /**
     * Null until the first loadTile call, then reused for tile lookups, for the coordinates check
     * and for neighbour lookups.
     */
    private TileStore store;

    /**
     * Only records the two values; no directory access or store creation happens until loadTile
     * runs.
     */
    public TileCache(int capacity, int timeout) {
        this.capacity = capacity;
        this.timeout = timeout;
    }

    static {
        // Runs once at class load; getCanonicalPath can throw IOException, which sends control to
        // the catch branch instead.
        String path;
        try {
            String canonicalPath = ContextUtil.a().getCacheDir().getCanonicalPath();
            String separator = File.separator;
            // Builds the subdirectory name that goes after the separator: dirChars[4] comes from
            // two constants, and every other slot is XORed from a slot already set, so the
            // statements must stay in this order.
            char[] dirChars = new char[8];
            dirChars[4] = (char) (0xffff8cd4 ^ 0xffff8c92);
            dirChars[7] = (char) (dirChars[4] ^ 0x23);
            dirChars[6] = (char) (dirChars[4] ^ 0x2a);
            dirChars[5] = (char) (dirChars[6] ^ 5);
            dirChars[0] = (char) (dirChars[7] ^ 0x11);
            dirChars[3] = (char) (dirChars[0] ^ 0x11);
            dirChars[1] = (char) (dirChars[5] ^ 0);
            dirChars[2] = (char) (dirChars[3] ^ 9);
            path = canonicalPath + separator + new String(dirChars).intern();
        } catch (IOException e) {
            // On IOException a tag and a message are built by the same XOR chaining and logged,
            // and the path then falls back to a zero-length string.
            char[] tagChars = new char[16];
            tagChars[12] = (char) (0xffffb368 ^ 0xffffb309);
            tagChars[2] = (char) (tagChars[12] ^ 0xd);
            tagChars[5] = (char) (tagChars[12] ^ 0);
            tagChars[11] = (char) (tagChars[2] ^ 2);
            tagChars[7] = (char) (tagChars[12] ^ 9);
            tagChars[14] = (char) (tagChars[11] ^ 0xb);
            tagChars[15] = (char) (tagChars[2] ^ 0x1e);
            tagChars[0] = (char) (tagChars[7] ^ 0x3c);
            tagChars[3] = (char) (tagChars[12] ^ 4);
            tagChars[9] = (char) (tagChars[7] ^ 0x25);
            tagChars[13] = (char) (tagChars[12] ^ 6);
            tagChars[4] = (char) (tagChars[14] ^ 0x26);
            tagChars[8] = (char) (tagChars[14] ^ 0);
            tagChars[1] = (char) (tagChars[11] ^ 7);
            tagChars[10] = (char) (tagChars[11] ^ 0xf);
            tagChars[6] = (char) (tagChars[15] ^ 0x11);
            String tag = new String(tagChars).intern();
            char[] messageChars = new char[34];
            messageChars[14] = (char) (0xffffa7f8 ^ 0xffffa78c);
            messageChars[24] = (char) (messageChars[14] ^ 0x54);
            messageChars[15] = (char) (messageChars[24] ^ 0x49);
            messageChars[16] = (char) (messageChars[24] ^ 0x4c);
            messageChars[21] = (char) (messageChars[14] ^ 0x17);
            messageChars[3] = (char) (messageChars[16] ^ 0);
            messageChars[11] = (char) (messageChars[24] ^ 0x45);
            messageChars[12] = (char) (messageChars[15] ^ 0x1d);
            messageChars[7] = (char) (messageChars[14] ^ 0);
            messageChars[22] = (char) (messageChars[7] ^ 0x1c);
            messageChars[31] = (char) (messageChars[12] ^ 0x15);
            messageChars[23] = (char) (messageChars[11] ^ 0);
            messageChars[33] = (char) (messageChars[12] ^ 0x1c);
            messageChars[6] = (char) (messageChars[3] ^ 0x4c);
            messageChars[32] = (char) (messageChars[3] ^ 0x18);
            messageChars[30] = (char) (messageChars[24] ^ 0x50);
            messageChars[29] = (char) (messageChars[24] ^ 0);
            messageChars[2] = (char) (messageChars[32] ^ 0x1d);
            messageChars[27] = (char) (messageChars[21] ^ 0xf);
            messageChars[1] = (char) (messageChars[21] ^ 2);
            messageChars[10] = (char) (messageChars[2] ^ 0xe);
            messageChars[0] = (char) (messageChars[12] ^ 0x12);
            messageChars[26] = (char) (messageChars[6] ^ 0x49);
            messageChars[4] = (char) (messageChars[21] ^ 6);
            messageChars[19] = (char) (messageChars[4] ^ 6);
            messageChars[25] = (char) (messageChars[26] ^ 0xf);
            messageChars[18] = (char) (messageChars[25] ^ 0x46);
            messageChars[5] = (char) (messageChars[32] ^ 0x10);
            messageChars[9] = (char) (messageChars[14] ^ 0x54);
            messageChars[20] = (char) (messageChars[5] ^ 5);
            messageChars[17] = (char) (messageChars[23] ^ 0);
            messageChars[13] = (char) (messageChars[7] ^ 0x54);
            messageChars[28] = (char) (messageChars[27] ^ 9);
            messageChars[8] = (char) (messageChars[14] ^ 0x1b);
            LogLocation.c(tag, new String(messageChars).intern());
            char[] emptyChars = new char[0];
            path = new String(emptyChars).intern();
        }
        // Both branches set path, so the final field is assigned exactly once whichever way the
        // try ends.
        cacheDir = path;
    }

    /**
     * Returns the bytes of the file named after tileIndex, null when the store answers a miss with
     * code 2, and an empty array for code 3, an empty file or a read failure.
     */
    public byte[] loadTile(long tileIndex) {
        // The first log line is a fixed prefix followed by the decimal index; logTag2 is the tag
        // used by most of the later log calls.
        String logTag = new String(indexMessageChars(1443181920 - -40177140 - 18)).intern() + tileIndex;
        String logTag2 = new String(tagChars(-16 - 1323867987 ^ 0xa6588ac1)).intern();
        LogLocation.a(logTag2, logTag);
        // Creating the store lazily means its capacity and timeout come from whatever the
        // constructor received, and later calls reuse this instance.
        if (this.store == null) {
            this.store = new TileStore(this.capacity, this.timeout);
        }
        LogLocation.f(logTag2, new String(scanMessageChars(586483720 + 1248543250 + 123)).intern());
        // A single timestamp is taken before the scan, so every file's age is measured against the
        // same instant.
        long currentTimeMillis = System.currentTimeMillis();
        // File.listFiles returns null when the path is not a directory or cannot be read, which
        // the null check below turns into a cache miss.
        File[] listFiles = new File(cacheDir).listFiles();
        // Built once before the loop and reused for every failed deletion, here and in the
        // trimming step further down.
        String deleteFailedMessage = new String(deleteFailedChars((0x1971e11b ^ 0x3c96759d) + 93)).intern();
        String tilePath = null;
        if (listFiles != null) {
            for (File file : listFiles) {
                if (!file.isDirectory()) {
                    String name = file.getName();
                    // A file matches only if its name is exactly the decimal form of the index:
                    // index 123 matches "123" and -7 matches "-7". The matching file sits in the
                    // branch that skips the age check, so it is never aged out here.
                    if (name.equals(String.valueOf(tileIndex))) {
                        tilePath = cacheDir + File.separator + name;
                    } else {
                        // remove cached files older than 30 days
                        if (currentTimeMillis - file.lastModified() > 2592000000L && !file.delete()) {
                            LogLocation.a(logTag2, deleteFailedMessage);
                        }
                    }
                } else {
                    break;
                }
            }
        }
        // A null path means no regular file matched during the scan.
        if (tilePath == null) {
            LogLocation.f(logTag2, new String(cacheMissChars(7 - 1046475192 ^ 0xba8804f1)).intern());
            // The store is keyed by the same decimal string that names the cache files.
            CodeMessage lookupTile = this.store.lookupTile(String.valueOf(tileIndex));
            // Code 2 ends the call with null and writes nothing. Code 3 returns an empty array,
            // also without a file, so a later call for the same index asks the store again.
            if (lookupTile.getCode() == 2) {
                LogLocation.f(logTag2, new String(failureCodeChars((0x615ef8db ^ 0x598ff4ef) + 20)).intern());
                return null;
            }
            if (lookupTile.getCode() == 3) {
                LogLocation.f(logTag2, new String(emptyResultChars(104237191 - -285404563 - 44)).intern());
                return new byte[0];
            }
            // For any other code, the message text becomes the content of the new tile file.
            String message = lookupTile.getMessage();
            // The directory is listed again because the scan above may already have deleted aged
            // files.
            File[] listFiles2 = new File(cacheDir).listFiles();
            // Trimming starts only at four or more entries. With 5 entries, positions 3 and 4
            // after sorting are deleted, leaving 3 before the new tile is written. With exactly 3
            // nothing is deleted, and the write makes 4.
            if (listFiles2 != null && listFiles2.length >= 4) {
                // keep only the first three files in comparator order
                Arrays.sort(listFiles2, new FileTimeComparator(this));
                for (int i = 0; i < listFiles2.length; i++) {
                    if (i >= 3 && !listFiles2[i].delete()) {
                        LogLocation.a(logTag2, deleteFailedMessage);
                    }
                }
            }
            // The prefix ends with the separator, so writeFile receives the content, the directory
            // with a trailing separator, and the bare file name.
            String dirPrefix = cacheDir + File.separator;
            // A failed write is only logged. tilePath is still set below, so if no file exists the
            // read at the end falls into its catch and returns an empty array.
            if (!FileUtils2.writeFile(message, dirPrefix, String.valueOf(tileIndex))) {
                LogLocation.c(logTag2, new String(writeFailedChars(119 - 1166668049 ^ 0xbffc6053)).intern());
            }
            // Concatenating tileIndex gives the same text as String.valueOf, so this path names
            // the file just written.
            tilePath = dirPrefix + tileIndex;
        }
        // Both the hit path and the miss path reach this point, so the neighbour lookup is tried
        // on every call that did not return early.
        GeoPoint coordinates = this.store.getCoordinates();
        // Either coordinate being exactly 0.0 skips the neighbour step. A point with latitude 0.0
        // is treated the same as absent coordinates.
        if (coordinates.latitude == 0.0d || coordinates.longitude == 0.0d) {
            LogLocation.a(logTag2, new String(missingCoordinatesChars(-80 - 2087068279 ^ 0xdaea9445)).intern());
        } else {
            // Neighbours are looked up only when the requested index equals the value
            // encodeGeoHash returns for the store's coordinates with 15 as its third argument;
            // note that longitude is passed before latitude.
            if (tileIndex != LocationUtil2.encodeGeoHash(coordinates.longitude, coordinates.latitude, 15)) {
                LogLocation.a(logTag2, new String(indexMismatchChars(-94 - 1923073613 ^ 0xd708a9f4)).intern());
            } else {
                // TileIndexer derives the neighbour indexes from the requested index together with
                // the store's coordinates.
                Long[] neighborIndexes = new TileIndexer(tileIndex, coordinates).getIndexes();
                TileStore tileStore = this.store;
                // Logs in this step use their own tag instead of logTag2.
                String prefetchTag = new String(prefetchTagChars((0x7be48dce ^ 0x3002cd82) - 14)).intern();
                if (neighborIndexes.length <= 0) {
                    LogLocation.f(prefetchTag, new String(noNeighborsChars(1951006198 - 622489168 + 55)).intern());
                } else {
                    LogLocation.f(prefetchTag, new String(prefetchChars(111 - 854688685 ^ 0x916d1610)).intern());
                    // Each neighbour is passed to lookupTile as a decimal string and the returned
                    // CodeMessage is discarded, so this loop writes no files into cacheDir itself.
                    for (Long neighborIndex : neighborIndexes) {
                        tileStore.lookupTile(String.valueOf(neighborIndex.longValue()));
                    }
                }
            }
        }
        byte[] data;
        // Try-with-resources closes the stream on both normal exit and exception.
        try (InputStream fileInputStream = new FileInputStream(new File(tilePath))) {
            // The buffer is sized from available() and filled by one read call. An empty file
            // gives available() of 0, a zero-length buffer and a read of 0, which is replaced with
            // an empty array.
            data = new byte[fileInputStream.available()];
            if (fileInputStream.read(data) == 0) {
                data = new byte[0];
            }
        } catch (IOException e) {
            // A missing or unreadable file, including FileNotFoundException, is logged under a
            // separate tag and gives an empty array rather than null.
            LogLocation.c(new String(readErrorTagChars(404429968 + 503149371 - 88)).intern(),
                    new String(readErrorChars(1725131916 - 815231406 + 38)).intern());
            data = new byte[0];
        }
        // The final log line is a fixed prefix followed by the returned array's length.
        LogLocation.f(logTag2, new String(sizeMessageChars((0x1e9393cf ^ 0x11f6999) - 40)).intern() + data.length);
        return data;
    }

    /**
     * Builds the prefix for the first loadTile log line. chars[7] comes from the seed, and each
     * later slot is XORed from a slot already set, so both the seed and the statement order decide
     * the text.
     */
    private char[] indexMessageChars(int seed) {
        char[] chars = new char[8];
        chars[7] = (char) (0x4362 ^ seed);
        chars[1] = (char) (chars[7] ^ 0x49);
        chars[3] = (char) (chars[7] ^ 0x45);
        chars[4] = (char) (chars[3] ^ 0x2c);
        chars[5] = (char) (chars[3] ^ 1);
        chars[6] = (char) (chars[5] ^ 0x5e);
        chars[0] = (char) (chars[5] ^ 0x10);
        chars[2] = (char) (chars[0] ^ 0x18);
        return chars;
    }

    /**
     * Builds the message logged before neighbour lookups begin. Slot 17 is seeded first and the
     * other 30 slots chain from earlier ones, so changing one constant alters every slot derived
     * from it.
     */
    private char[] prefetchChars(int seed) {
        char[] chars = new char[31];
        chars[17] = (char) (0x6af2 ^ seed);
        chars[21] = (char) (chars[17] ^ 0x45);
        chars[6] = (char) (chars[21] ^ 0x15);
        chars[14] = (char) (chars[6] ^ 0x1f);
        chars[24] = (char) (chars[14] ^ 6);
        chars[5] = (char) (chars[17] ^ 0);
        chars[16] = (char) (chars[5] ^ 0x44);
        chars[15] = (char) (chars[21] ^ 4);
        chars[22] = (char) (chars[16] ^ 0x44);
        chars[28] = (char) (chars[6] ^ 0x19);
        chars[29] = (char) (chars[16] ^ 8);
        chars[10] = (char) (chars[14] ^ 0);
        chars[13] = (char) (chars[28] ^ 5);
        chars[12] = (char) (chars[16] ^ 0xa);
        chars[8] = (char) (chars[12] ^ 0xb);
        chars[25] = (char) (chars[10] ^ 0x1f);
        chars[7] = (char) (chars[24] ^ 0x1b);
        chars[26] = (char) (chars[8] ^ 0x45);
        chars[11] = (char) (chars[16] ^ 0x13);
        chars[4] = (char) (chars[16] ^ 0x10);
        chars[2] = (char) (chars[8] ^ 4);
        chars[19] = (char) (chars[25] ^ 0x19);
        chars[9] = (char) (chars[7] ^ 0x36);
        chars[1] = (char) (chars[29] ^ 0x18);
        chars[23] = (char) (chars[13] ^ 0x36);
        chars[0] = (char) (chars[14] ^ 0x1c);
        chars[18] = (char) (chars[2] ^ 0x35);
        chars[20] = (char) (chars[23] ^ 0x36);
        chars[30] = (char) (chars[13] ^ 9);
        chars[27] = (char) (chars[19] ^ 0x2f);
        chars[3] = (char) (chars[28] ^ 0x1b);
        return chars;
    }

    /**
     * Builds the message logged when the scan found no matching file, just before the store
     * lookup. Slot 23 is seeded first, and the remaining 28 slots chain from it or from one
     * another.
     */
    private char[] cacheMissChars(int seed) {
        char[] chars = new char[29];
        chars[23] = (char) (0xadb ^ seed);
        chars[22] = (char) (chars[23] ^ 0x17);
        chars[6] = (char) (chars[23] ^ 9);
        chars[21] = (char) (chars[23] ^ 0xa);
        chars[3] = (char) (chars[21] ^ 0x4f);
        chars[12] = (char) (chars[23] ^ 0xa);
        chars[9] = (char) (chars[23] ^ 0x45);
        chars[26] = (char) (chars[9] ^ 0x43);
        chars[5] = (char) (chars[9] ^ 0x49);
        chars[20] = (char) (chars[9] ^ 0x54);
        chars[28] = (char) (chars[21] ^ 0xa);
        chars[1] = (char) (chars[28] ^ 0);
        chars[10] = (char) (chars[23] ^ 3);
        chars[17] = (char) (chars[10] ^ 3);
        chars[15] = (char) (chars[3] ^ 0x54);
        chars[24] = (char) (chars[17] ^ 0x26);
        chars[7] = (char) (chars[26] ^ 6);
        chars[25] = (char) (chars[1] ^ 4);
        chars[0] = (char) (chars[26] ^ 0x24);
        chars[13] = (char) (chars[1] ^ 8);
        chars[8] = (char) (chars[0] ^ 0x34);
        chars[11] = (char) (chars[21] ^ 0x1d);
        chars[27] = (char) (chars[8] ^ 0x1b);
        chars[19] = (char) (chars[5] ^ 0x3a);
        chars[2] = (char) (chars[23] ^ 0x11);
        chars[14] = (char) (chars[12] ^ 0x4f);
        chars[16] = (char) (chars[10] ^ 0xe);
        chars[18] = (char) (chars[6] ^ 0x4c);
        chars[4] = (char) (chars[12] ^ 9);
        return chars;
    }

    /**
     * Builds the 9-char tag used only by the read-failure log in loadTile. Slot 2 is seeded, and
     * the rest come from XOR with earlier slots.
     */
    private char[] readErrorTagChars(int seed) {
        char[] chars = new char[9];
        chars[2] = (char) (0xffff8f1f ^ seed);
        chars[5] = (char) (chars[2] ^ 0x18);
        chars[7] = (char) (chars[2] ^ 0);
        chars[3] = (char) (chars[5] ^ 0x11);
        chars[4] = (char) (chars[3] ^ 0x30);
        chars[8] = (char) (chars[5] ^ 7);
        chars[1] = (char) (chars[7] ^ 5);
        chars[0] = (char) (chars[7] ^ 0x2a);
        chars[6] = (char) (chars[3] ^ 0xc);
        return chars;
    }

    /**
     * Builds the message logged after the store exists and before the directory scan. Slot 4 takes
     * the seed, and the other 27 slots are derived from already assigned slots.
     */
    private char[] scanMessageChars(int seed) {
        char[] chars = new char[28];
        chars[4] = (char) (0x4af3 ^ seed);
        chars[27] = (char) (chars[4] ^ 3);
        chars[0] = (char) (chars[4] ^ 0x21);
        chars[15] = (char) (chars[4] ^ 0x12);
        chars[23] = (char) (chars[0] ^ 4);
        chars[2] = (char) (chars[23] ^ 0x37);
        chars[6] = (char) (chars[4] ^ 0xa);
        chars[14] = (char) (chars[15] ^ 0x54);
        chars[7] = (char) (chars[15] ^ 0x11);
        chars[13] = (char) (chars[27] ^ 8);
        chars[10] = (char) (chars[0] ^ 0x21);
        chars[22] = (char) (chars[13] ^ 8);
        chars[9] = (char) (chars[6] ^ 0x4c);
        chars[24] = (char) (chars[27] ^ 4);
        chars[11] = (char) (chars[24] ^ 0x13);
        chars[19] = (char) (chars[11] ^ 0x26);
        chars[20] = (char) (chars[24] ^ 8);
        chars[26] = (char) (chars[24] ^ 9);
        chars[17] = (char) (chars[10] ^ 3);
        chars[3] = (char) (chars[22] ^ 0x45);
        chars[12] = (char) (chars[23] ^ 0x2c);
        chars[1] = (char) (chars[27] ^ 0);
        chars[18] = (char) (chars[20] ^ 0x49);
        chars[16] = (char) (chars[22] ^ 0xd);
        chars[25] = (char) (chars[22] ^ 6);
        chars[8] = (char) (chars[4] ^ 0x15);
        chars[5] = (char) (chars[17] ^ 0xc);
        chars[21] = (char) (chars[20] ^ 5);
        return chars;
    }

    /**
     * Builds the message logged when the requested index differs from the coordinates' encoded
     * value, in which case no neighbour lookups happen. Slot 19 comes from the seed.
     */
    private char[] indexMismatchChars(int seed) {
        char[] chars = new char[26];
        chars[19] = (char) (0xffff90d0 ^ seed);
        chars[25] = (char) (chars[19] ^ 0x5f);
        chars[13] = (char) (chars[25] ^ 0xe);
        chars[14] = (char) (chars[19] ^ 0x18);
        chars[15] = (char) (chars[25] ^ 0x5d);
        chars[12] = (char) (chars[13] ^ 0x47);
        chars[10] = (char) (chars[14] ^ 0);
        chars[11] = (char) (chars[13] ^ 0x4e);
        chars[0] = (char) (chars[13] ^ 0x4e);
        chars[5] = (char) (chars[0] ^ 0xb);
        chars[9] = (char) (chars[13] ^ 0x44);
        chars[16] = (char) (chars[5] ^ 0x45);
        chars[17] = (char) (chars[14] ^ 0x1b);
        chars[23] = (char) (chars[10] ^ 0xc);
        chars[7] = (char) (chars[17] ^ 0x1d);
        chars[8] = (char) (chars[9] ^ 5);
        chars[20] = (char) (chars[12] ^ 0x12);
        chars[6] = (char) (chars[8] ^ 0xd);
        chars[3] = (char) (chars[19] ^ 1);
        chars[24] = (char) (chars[5] ^ 1);
        chars[21] = (char) (chars[15] ^ 0x1a);
        chars[4] = (char) (chars[21] ^ 0x1b);
        chars[1] = (char) (chars[15] ^ 0x1c);
        chars[18] = (char) (chars[11] ^ 0xb);
        chars[22] = (char) (chars[21] ^ 0x1b);
        chars[2] = (char) (chars[22] ^ 0x52);
        return chars;
    }

    /**
     * Builds the message logged just before loadTile returns null for store code 2. Slot 2 is
     * seeded, and slots 16 and 9 are derived next, feeding most of the others.
     */
    private char[] failureCodeChars(int seed) {
        char[] chars = new char[17];
        chars[2] = (char) (0xc24 ^ seed);
        chars[16] = (char) (chars[2] ^ 0x42);
        chars[9] = (char) (chars[16] ^ 0x42);
        chars[3] = (char) (chars[16] ^ 0x4b);
        chars[7] = (char) (chars[16] ^ 0x59);
        chars[15] = (char) (chars[16] ^ 0x49);
        chars[0] = (char) (chars[16] ^ 0x5a);
        chars[6] = (char) (chars[9] ^ 3);
        chars[14] = (char) (chars[0] ^ 0x1a);
        chars[8] = (char) (chars[2] ^ 2);
        chars[10] = (char) (chars[6] ^ 0);
        chars[11] = (char) (chars[0] ^ 0x15);
        chars[1] = (char) (chars[15] ^ 0xe);
        chars[12] = (char) (chars[16] ^ 0x4a);
        chars[13] = (char) (chars[16] ^ 0x47);
        chars[5] = (char) (chars[12] ^ 0);
        chars[4] = (char) (chars[5] ^ 0x44);
        return chars;
    }

    /**
     * Builds logTag2, the tag shared by most loadTile log calls. Slot 9 takes the seed, and every
     * other slot is one XOR away from an earlier slot.
     */
    private char[] tagChars(int seed) {
        char[] chars = new char[16];
        chars[9] = (char) (0xffffea11 ^ seed);
        chars[14] = (char) (chars[9] ^ 0x28);
        chars[10] = (char) (chars[9] ^ 0x2c);
        chars[2] = (char) (chars[9] ^ 0x21);
        chars[12] = (char) (chars[14] ^ 4);
        chars[6] = (char) (chars[12] ^ 2);
        chars[1] = (char) (chars[14] ^ 0xc);
        chars[15] = (char) (chars[9] ^ 0x3f);
        chars[13] = (char) (chars[14] ^ 2);
        chars[11] = (char) (chars[9] ^ 0x23);
        chars[3] = (char) (chars[13] ^ 2);
        chars[4] = (char) (chars[6] ^ 0x20);
        chars[7] = (char) (chars[6] ^ 0xb);
        chars[0] = (char) (chars[9] ^ 0x19);
        chars[5] = (char) (chars[0] ^ 0x35);
        chars[8] = (char) (chars[7] ^ 0xd);
        return chars;
    }

    /**
     * Builds the message logged before loadTile returns an empty array for store code 3. Slot 5 is
     * seeded first.
     */
    private char[] emptyResultChars(int seed) {
        char[] chars = new char[16];
        chars[5] = (char) (0x7580 ^ seed);
        chars[8] = (char) (chars[5] ^ 0x4e);
        chars[3] = (char) (chars[8] ^ 0x45);
        chars[0] = (char) (chars[3] ^ 0x11);
        chars[7] = (char) (chars[5] ^ 0x1a);
        chars[1] = (char) (chars[7] ^ 0x1d);
        chars[10] = (char) (chars[8] ^ 0x58);
        chars[11] = (char) (chars[0] ^ 0x1d);
        chars[12] = (char) (chars[10] ^ 0xb);
        chars[2] = (char) (chars[10] ^ 0x14);
        chars[6] = (char) (chars[10] ^ 0x17);
        chars[14] = (char) (chars[6] ^ 0x1c);
        chars[13] = (char) (chars[0] ^ 0);
        chars[15] = (char) (chars[13] ^ 0x5a);
        chars[4] = (char) (chars[5] ^ 0x4e);
        chars[9] = (char) (chars[11] ^ 0xc);
        return chars;
    }

    /**
     * Builds the message reused for every failed deletion, both in the age-based scan and in the
     * trimming step. Slot 8 takes the seed.
     */
    private char[] deleteFailedChars(int seed) {
        char[] chars = new char[16];
        chars[8] = (char) (0xffff9486 ^ seed);
        chars[11] = (char) (chars[8] ^ 0x45);
        chars[7] = (char) (chars[8] ^ 9);
        chars[2] = (char) (chars[11] ^ 0x4c);
        chars[10] = (char) (chars[2] ^ 9);
        chars[5] = (char) (chars[10] ^ 1);
        chars[9] = (char) (chars[2] ^ 0x18);
        chars[4] = (char) (chars[5] ^ 0x44);
        chars[14] = (char) (chars[5] ^ 0xd);
        chars[12] = (char) (chars[14] ^ 0xf);
        chars[0] = (char) (chars[10] ^ 3);
        chars[13] = (char) (chars[7] ^ 0xd);
        chars[3] = (char) (chars[7] ^ 9);
        chars[15] = (char) (chars[9] ^ 0x18);
        chars[6] = (char) (chars[2] ^ 9);
        chars[1] = (char) (chars[3] ^ 0xc);
        return chars;
    }

    /**
     * Builds the prefix of the final log line, to which loadTile appends the returned array
     * length. Slot 13 is seeded, and several slots copy it with XOR 0.
     */
    private char[] sizeMessageChars(int seed) {
        char[] chars = new char[25];
        chars[13] = (char) (0xfffffa0e ^ seed);
        chars[22] = (char) (chars[13] ^ 0x53);
        chars[24] = (char) (chars[13] ^ 0);
        chars[16] = (char) (chars[24] ^ 0x4e);
        chars[10] = (char) (chars[13] ^ 0x59);
        chars[17] = (char) (chars[13] ^ 0x47);
        chars[6] = (char) (chars[17] ^ 0xb);
        chars[20] = (char) (chars[13] ^ 0);
        chars[0] = (char) (chars[24] ^ 0x47);
        chars[23] = (char) (chars[17] ^ 0x5d);
        chars[3] = (char) (chars[20] ^ 0);
        chars[12] = (char) (chars[24] ^ 0x45);
        chars[11] = (char) (chars[24] ^ 0x54);
        chars[1] = (char) (chars[13] ^ 0x45);
        chars[4] = (char) (chars[11] ^ 0);
        chars[21] = (char) (chars[12] ^ 0xc);
        chars[7] = (char) (chars[17] ^ 2);
        chars[8] = (char) (chars[10] ^ 0x59);
        chars[18] = (char) (chars[16] ^ 0x1a);
        chars[2] = (char) (chars[24] ^ 0x54);
        chars[19] = (char) (chars[11] ^ 0x1c);
        chars[5] = (char) (chars[1] ^ 0xc);
        chars[14] = (char) (chars[13] ^ 0x4c);
        chars[9] = (char) (chars[4] ^ 0x16);
        chars[15] = (char) (chars[8] ^ 0x45);
        return chars;
    }

    /**
     * Builds the separate tag used by the two neighbour-step log calls. Slot 0 takes the seed, and
     * the other 15 slots chain from it.
     */
    private char[] prefetchTagChars(int seed) {
        char[] chars = new char[16];
        chars[0] = (char) (0x406a ^ seed);
        chars[4] = (char) (chars[0] ^ 7);
        chars[5] = (char) (chars[0] ^ 0x20);
        chars[1] = (char) (chars[4] ^ 0x3a);
        chars[7] = (char) (chars[0] ^ 0x26);
        chars[10] = (char) (chars[7] ^ 0x13);
        chars[6] = (char) (chars[0] ^ 0x3b);
        chars[12] = (char) (chars[6] ^ 0xe);
        chars[11] = (char) (chars[5] ^ 0x1a);
        chars[14] = (char) (chars[6] ^ 0xa);
        chars[15] = (char) (chars[10] ^ 0x13);
        chars[2] = (char) (chars[10] ^ 0xd);
        chars[8] = (char) (chars[14] ^ 0);
        chars[3] = (char) (chars[15] ^ 0x17);
        chars[13] = (char) (chars[14] ^ 2);
        chars[9] = (char) (chars[13] ^ 0x2a);
        return chars;
    }

    /**
     * Builds the message logged when TileIndexer returns no neighbour indexes. Slot 16 takes the
     * seed.
     */
    private char[] noNeighborsChars(int seed) {
        char[] chars = new char[19];
        chars[16] = (char) (0xffff8fad ^ seed);
        chars[13] = (char) (chars[16] ^ 0x50);
        chars[3] = (char) (chars[16] ^ 0x15);
        chars[10] = (char) (chars[16] ^ 0x50);
        chars[9] = (char) (chars[10] ^ 0x54);
        chars[1] = (char) (chars[16] ^ 0x19);
        chars[0] = (char) (chars[16] ^ 4);
        chars[15] = (char) (chars[1] ^ 4);
        chars[2] = (char) (chars[10] ^ 0x4c);
        chars[18] = (char) (chars[9] ^ 0xd);
        chars[12] = (char) (chars[18] ^ 0xa);
        chars[8] = (char) (chars[2] ^ 0x1f);
        chars[5] = (char) (chars[13] ^ 0x44);
        chars[11] = (char) (chars[18] ^ 0x10);
        chars[17] = (char) (chars[5] ^ 0x10);
        chars[4] = (char) (chars[13] ^ 0x69);
        chars[6] = (char) (chars[1] ^ 0x25);
        chars[7] = (char) (chars[4] ^ 0x20);
        chars[14] = (char) (chars[11] ^ 0xc);
        return chars;
    }

    /**
     * Builds the message logged when writeFile reports failure for a newly fetched tile. Slot 24
     * is seeded first, and slot 6 then feeds many of the others.
     */
    private char[] writeFailedChars(int seed) {
        char[] chars = new char[25];
        chars[24] = (char) (0x6f1b ^ seed);
        chars[18] = (char) (chars[24] ^ 0x4b);
        chars[6] = (char) (chars[18] ^ 0x45);
        chars[12] = (char) (chars[6] ^ 0x5a);
        chars[19] = (char) (chars[6] ^ 0);
        chars[15] = (char) (chars[6] ^ 0);
        chars[10] = (char) (chars[6] ^ 0x55);
        chars[1] = (char) (chars[12] ^ 0x1b);
        chars[11] = (char) (chars[24] ^ 0x40);
        chars[14] = (char) (chars[19] ^ 0x50);
        chars[9] = (char) (chars[14] ^ 0x50);
        chars[20] = (char) (chars[15] ^ 0x46);
        chars[4] = (char) (chars[20] ^ 3);
        chars[13] = (char) (chars[14] ^ 0x19);
        chars[21] = (char) (chars[4] ^ 0xc);
        chars[3] = (char) (chars[12] ^ 0x16);
        chars[8] = (char) (chars[3] ^ 3);
        chars[16] = (char) (chars[12] ^ 0xe);
        chars[7] = (char) (chars[19] ^ 0x54);
        chars[17] = (char) (chars[12] ^ 0x12);
        chars[23] = (char) (chars[9] ^ 0x45);
        chars[5] = (char) (chars[15] ^ 0x44);
        chars[2] = (char) (chars[5] ^ 0xd);
        chars[22] = (char) (chars[10] ^ 0x19);
        chars[0] = (char) (chars[21] ^ 0x2f);
        return chars;
    }

    /**
     * Builds the 23-char message paired with the read-failure tag when opening or reading the tile
     * file throws. Slot 13 takes the seed.
     */
    private char[] readErrorChars(int seed) {
        char[] chars = new char[23];
        chars[13] = (char) (0xfffffb4b ^ seed);
        chars[6] = (char) (chars[13] ^ 0x2a);
        chars[10] = (char) (chars[6] ^ 8);
        chars[9] = (char) (chars[13] ^ 0x20);
        chars[14] = (char) (chars[6] ^ 0x20);
        chars[2] = (char) (chars[13] ^ 0x3b);
        chars[11] = (char) (chars[6] ^ 0x45);
        chars[7] = (char) (chars[14] ^ 3);
        chars[17] = (char) (chars[10] ^ 8);
        chars[18] = (char) (chars[2] ^ 4);
        chars[8] = (char) (chars[9] ^ 0x1d);
        chars[0] = (char) (chars[2] ^ 0x13);
        chars[12] = (char) (chars[9] ^ 0x26);
        chars[4] = (char) (chars[7] ^ 0x3f);
        chars[19] = (char) (chars[13] ^ 0x3b);
        chars[20] = (char) (chars[11] ^ 0x49);
        chars[1] = (char) (chars[12] ^ 0x2c);
        chars[22] = (char) (chars[20] ^ 7);
        chars[3] = (char) (chars[10] ^ 0x2f);
        chars[16] = (char) (chars[10] ^ 0xe);
        chars[21] = (char) (chars[20] ^ 6);
        chars[5] = (char) (chars[7] ^ 0x32);
        chars[15] = (char) (chars[0] ^ 0x1f);
        return chars;
    }

    /**
     * Builds the message logged when either store coordinate is 0.0 and the neighbour step is
     * skipped. Slot 0 takes the seed, and slots 4, 13 and 14 copy it unchanged.
     */
    private char[] missingCoordinatesChars(int seed) {
        char[] chars = new char[15];
        chars[0] = (char) (0x4910 ^ seed);
        chars[13] = (char) (chars[0] ^ 0);
        chars[9] = (char) (chars[13] ^ 0x1f);
        chars[6] = (char) (chars[0] ^ 2);
        chars[5] = (char) (chars[9] ^ 0x1c);
        chars[14] = (char) (chars[0] ^ 0);
        chars[7] = (char) (chars[0] ^ 0x4c);
        chars[3] = (char) (chars[6] ^ 0x4e);
        chars[1] = (char) (chars[9] ^ 0x12);
        chars[4] = (char) (chars[0] ^ 0);
        chars[12] = (char) (chars[6] ^ 0x1b);
        chars[2] = (char) (chars[12] ^ 1);
        chars[8] = (char) (chars[1] ^ 8);
        chars[11] = (char) (chars[14] ^ 2);
        chars[10] = (char) (chars[13] ^ 0x4c);
        return chars;
    }

}
