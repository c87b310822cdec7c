/*
 * Keeps a local cache of location tile data under the app cache directory, answers whether tile
 * data exists for a point, and resolves tile IDs to local files. hasTileAt drives the main flow:
 * loadTileInfo supplies a package record, the package file under tilesDir is checksum-checked and
 * extracted, a tile name is looked up for the point, and that name's index (read from indexDir or
 * rebuilt by refreshTileIndex) is searched. lookupTile depends on the static tileFileName that
 * hasTileAt stores, and returns either a verified file under tempDir or starts a download. Record
 * restores, package checks, index rebuilds and downloads run on the ExecutorUtil pool.
 */
package com.huawei.location.tiles.store;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.huawei.location.activity.model.LocationUtil2;
import com.huawei.location.lite.common.android.context.ContextUtil;
import com.huawei.location.lite.common.log.LogLocation;
import com.huawei.location.lite.common.util.ExecutorUtil;
import com.huawei.location.lite.common.util.GsonUtil;
import com.huawei.location.tiles.utils.FileChecksum;
import com.huawei.location.tiles.utils.FileUtils2;
import com.huawei.location.tiles.utils.GeoPoint;
import com.huawei.location.tiles.utils.TileCacheUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Instance state is the cached package record, the cached index and two limits. The coordinates,
 * the tile name and the directory paths are static, so every TileStore in the process shares them.
 * A second instance therefore sees the tile name and point set through the first, and
 * getCoordinates on any instance reports the most recent hasTileAt call on any instance.
 */
public class TileStore {
    /**
     * Last longitude passed to hasTileAt. Because it is static, the most recent call on any
     * instance wins. getCoordinates reads it, and until the first call it holds the 0.0 assigned
     * in the static initializer.
     */
    private static double longitude;

    /**
     * Latitude counterpart of the field above, written in the same hasTileAt step and read by
     * getCoordinates.
     */
    private static double latitude;

    /**
     * Canonical path of the Android context's cache directory plus a trailing separator, or null
     * when resolving it threw IOException. hasTileAt and lookupTile both stop early when it is
     * empty, and the three subdirectory paths below are built by appending to it.
     */
    public static final String cacheDir;

    /**
     * Tile name found by the last hasTileAt call whose name passed the pattern check. lookupTile
     * uses it to pick which index to read, so lookupTile answers with code 3 until hasTileAt has
     * got that far at least once in the process.
     */
    private static String tileFileName;

    /**
     * Directory under cacheDir that holds the package file named after the record's URL and the
     * file extracted from it. queryTileName is pointed at the extracted file here, and verifyCache
     * downloads and extracts into the same place.
     */
    private static final String tilesDir;

    /**
     * Directory for per-name index files, one JSON file per tile name at indexDir + tileName.
     * refreshTileIndex writes them and readTileIndex reads them back. Their age decides whether
     * hasTileAt searches the cached index or queues a reload.
     */
    private final static String indexDir;

    /**
     * Directory for single tile files fetched for lookupTile. It is separate from tilesDir, and
     * downloadTile trims it against maxFiles before each new download.
     */
    private final static String tempDir;

    /**
     * Upper bound compared with TileCacheUtil.getCount() in downloadTile. Once the count reaches
     * this value, no further tile download is queued. Defaults to 25 unless the constructor
     * receives a positive value.
     */
    private int minSpace = 25;

    /**
     * File limit handed to FileUtils2.trimFiles for tempDir before each download is queued.
     * Defaults to 30 unless the constructor receives a positive value.
     */
    private int maxFiles = 30;

    /**
     * Package record that supplies the package URL, checksum type and expected checksum. It is
     * null until loadTileInfo parses it from the info file or restoreTileInfo fetches it.
     * loadTileInfo sets it back to null whenever it judges the record not valid, and then queues
     * the restore.
     */
    private TileInfoRecord tileInfo;

    /**
     * Index of tile entries for one tile name, whose getCode() is that name. It is replaced by
     * hasTileAt from disk, filled lazily by lookupTile, and replaced by refreshTileIndex after a
     * fetch. lookupTile uses the current value without comparing its code to tileFileName.
     */
    private TileInfoResponse tileIndex;

    /**
     * Both limits go through setters that keep the defaults of 25 and 30 for zero or negative
     * arguments. So new TileStore(0, -1) behaves like new TileStore(25, 30), apart from two info
     * log lines.
     */
    public TileStore(int minSpace, int maxFiles) {
        setMinSpace(minSpace);
        setMaxFiles(maxFiles);
    }

    /**
     * Only values above zero are stored. The test is strict: 1 is accepted and 0 is refused. A
     * refused value leaves the field at its initializer value and is reported only through the
     * log.
     */
    private void setMinSpace(int minSpace) {
        if (minSpace > 0) {
            this.minSpace = minSpace;
        } else {
            // The tag and message exist only on the refusal branch. Each char is computed by XOR
            // from a char set earlier, so these assignments depend on their order. The cast to
            // char keeps only the low 16 bits of each int result.
            char[] tagChars = new char[16];
            tagChars[2] = (char) (0xffffd536 ^ 0xffffd55a);
            tagChars[6] = (char) (tagChars[2] ^ 3);
            tagChars[4] = (char) (tagChars[2] ^ 0x3f);
            tagChars[12] = (char) (tagChars[2] ^ 0xd);
            tagChars[3] = (char) (tagChars[12] ^ 4);
            tagChars[15] = (char) (tagChars[4] ^ 0x21);
            tagChars[13] = (char) (tagChars[2] ^ 0xb);
            tagChars[8] = (char) (tagChars[2] ^ 9);
            tagChars[10] = (char) (tagChars[15] ^ 0x13);
            tagChars[9] = (char) (tagChars[4] ^ 0x1e);
            tagChars[14] = (char) (tagChars[8] ^ 0);
            tagChars[5] = (char) (tagChars[13] ^ 0x13);
            tagChars[7] = (char) (tagChars[13] ^ 0x15);
            tagChars[11] = (char) (tagChars[9] ^ 0x23);
            tagChars[1] = (char) (tagChars[11] ^ 7);
            tagChars[0] = (char) (tagChars[5] ^ 0x20);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[27];
            msgChars[0] = (char) (0xffffae01 ^ 0xffffae75);
            msgChars[13] = (char) (msgChars[0] ^ 1);
            msgChars[18] = (char) (msgChars[0] ^ 0x54);
            msgChars[19] = (char) (msgChars[13] ^ 0x3c);
            msgChars[23] = (char) (msgChars[19] ^ 0x25);
            msgChars[14] = (char) (msgChars[23] ^ 1);
            msgChars[5] = (char) (msgChars[14] ^ 0xc);
            msgChars[25] = (char) (msgChars[0] ^ 0x10);
            msgChars[10] = (char) (msgChars[5] ^ 0);
            msgChars[16] = (char) (msgChars[25] ^ 0xd);
            msgChars[1] = (char) (msgChars[23] ^ 5);
            msgChars[6] = (char) (msgChars[14] ^ 4);
            msgChars[7] = (char) (msgChars[19] ^ 0x25);
            msgChars[20] = (char) (msgChars[1] ^ 7);
            msgChars[22] = (char) (msgChars[23] ^ 0xd);
            msgChars[11] = (char) (msgChars[22] ^ 0x19);
            msgChars[8] = (char) (msgChars[14] ^ 0x14);
            msgChars[15] = (char) (msgChars[6] ^ 0x49);
            msgChars[9] = (char) (msgChars[15] ^ 0x6d);
            msgChars[26] = (char) (msgChars[11] ^ 0x56);
            msgChars[4] = (char) (msgChars[1] ^ 0x2d);
            msgChars[2] = (char) (msgChars[26] ^ 0x42);
            msgChars[24] = (char) (msgChars[20] ^ 7);
            msgChars[3] = (char) (msgChars[15] ^ 0x45);
            msgChars[21] = (char) (msgChars[14] ^ 0x1b);
            msgChars[12] = (char) (msgChars[5] ^ 0x2f);
            msgChars[17] = (char) (msgChars[1] ^ 0x1a);
            // The refusal is logged at info level only. No exception is thrown, so callers cannot
            // tell that the value was ignored except through the log.
            LogLocation.info(tag, new String(msgChars).intern());
        }
    }

    /**
     * Same rule as setMinSpace: a value above zero replaces the default of 30, and zero or a
     * negative value is refused with an info log.
     */
    private void setMaxFiles(int maxFiles) {
        if (maxFiles > 0) {
            this.maxFiles = maxFiles;
        } else {
            // The tag and message for the refused value are assembled here by the same ordered XOR
            // chains. Valid limits produce no log output.
            char[] tagChars = new char[16];
            tagChars[11] = (char) (0x4137 ^ 0x4159);
            tagChars[12] = (char) (tagChars[11] ^ 0xf);
            tagChars[9] = (char) (tagChars[11] ^ 0x23);
            tagChars[4] = (char) (tagChars[9] ^ 0x1e);
            tagChars[0] = (char) (tagChars[11] ^ 0x3a);
            tagChars[7] = (char) (tagChars[4] ^ 0x21);
            tagChars[3] = (char) (tagChars[12] ^ 4);
            tagChars[13] = (char) (tagChars[7] ^ 0x15);
            tagChars[15] = (char) (tagChars[3] ^ 0x17);
            tagChars[8] = (char) (tagChars[15] ^ 0x17);
            tagChars[10] = (char) (tagChars[0] ^ 0x35);
            tagChars[2] = (char) (tagChars[9] ^ 0x21);
            tagChars[6] = (char) (tagChars[8] ^ 0xa);
            tagChars[1] = (char) (tagChars[12] ^ 8);
            tagChars[14] = (char) (tagChars[0] ^ 0x31);
            tagChars[5] = (char) (tagChars[8] ^ 0x11);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[27];
            msgChars[22] = (char) (0xffff926e ^ 0xffff920f);
            msgChars[25] = (char) (msgChars[22] ^ 5);
            msgChars[21] = (char) (msgChars[25] ^ 0x12);
            msgChars[1] = (char) (msgChars[21] ^ 2);
            msgChars[4] = (char) (msgChars[22] ^ 4);
            msgChars[26] = (char) (msgChars[21] ^ 0x58);
            msgChars[7] = (char) (msgChars[4] ^ 9);
            msgChars[2] = (char) (msgChars[21] ^ 0x19);
            msgChars[3] = (char) (msgChars[21] ^ 4);
            msgChars[11] = (char) (msgChars[7] ^ 0x14);
            msgChars[8] = (char) (msgChars[22] ^ 4);
            msgChars[0] = (char) (msgChars[1] ^ 7);
            msgChars[16] = (char) (msgChars[22] ^ 8);
            msgChars[17] = (char) (msgChars[16] ^ 0x1a);
            msgChars[10] = (char) (msgChars[7] ^ 0xd);
            msgChars[24] = (char) (msgChars[1] ^ 0x1d);
            msgChars[18] = (char) (msgChars[16] ^ 0x49);
            msgChars[15] = (char) (msgChars[25] ^ 0x44);
            msgChars[9] = (char) (msgChars[22] ^ 0x2c);
            msgChars[6] = (char) (msgChars[3] ^ 0x1b);
            msgChars[19] = (char) (msgChars[3] ^ 0x3b);
            msgChars[5] = (char) (msgChars[16] ^ 0x2f);
            msgChars[20] = (char) (msgChars[5] ^ 0x28);
            msgChars[13] = (char) (msgChars[19] ^ 0x3c);
            msgChars[23] = (char) (msgChars[17] ^ 0x1f);
            msgChars[12] = (char) (msgChars[8] ^ 0x2b);
            msgChars[14] = (char) (msgChars[3] ^ 0x1f);
            LogLocation.info(tag, new String(msgChars).intern());
        }
    }

    /**
     * Returns true only if every stage succeeds: the cache dir is known; the record is loaded and
     * valid; the package file exists with a matching checksum and is extracted; a tile name is
     * found for the point and fully matches the pattern; that name's index is available and fresh;
     * and one entry's URL ends with the point's encoded ID plus the suffix. Each failing stage
     * returns false. Several failing stages queue background work (CacheTask, restore with verify,
     * index reload), so a later call can succeed.
     */
    public boolean hasTileAt(double longitude, double latitude) {
        // The point is stored before any check, so getCoordinates reflects this call even when the
        // method returns false early.
        TileStore.longitude = longitude;
        TileStore.latitude = latitude;
        // Checked first because every path used below is built from cacheDir.
        boolean empty = TextUtils.isEmpty(cacheDir);
        // One tag is built up front and reused for every log line in this method.
        String tag = new String(logTagChars(664272152 + 134052033 + 122)).intern();
        boolean found = false;
        if (empty) {
            LogLocation.info(tag, new String(emptyCacheDirChars(1358116827 - 1301287586 - 90)).intern());
            return false;
        }
        // loadTileInfo can return false after queuing a background restore. This call then ends at
        // the debug log at the bottom, and a later call can see the restored record.
        if (loadTileInfo()) {
            TileInfoRecord record = this.tileInfo;
            // The extracted file name is the package file name with suffix replaced by
            // replacement. The same pair is reused in the index stage to locate the extracted file
            // again, so both uses must stay in step.
            String replacement = new String(replacementChars((0x4a0e54f6 ^ 0x283f53d9) + 105)).intern();
            String suffix = new String(fileSuffixChars(477195166 - 207708344 - 52)).intern();
            boolean extracted;
            // record is a snapshot of the field, but the checksum type and value are read from the
            // field again. Both are the same object unless the field changes in between.
            if (record != null) {
                String url = record.getUrl();
                String dir = tilesDir;
                // The package path comes from FileUtils2.getFilePath on the record URL. An empty
                // result counts as a failed extraction; in that case no download or CacheTask is
                // started.
                String filePath = FileUtils2.getFilePath(dir, url);
                String checksumType = this.tileInfo.getChecksumType();
                String checksum = this.tileInfo.getChecksum();
                if (TextUtils.isEmpty(filePath)) {
                    LogLocation.info(tag, new String(emptyPathChars((0x527f6751 ^ 0x571d7f7b) - 123)).intern());
                    extracted = false;
                } else {
                    File file = new File(filePath);
                    // The checksum is computed before the existence test. A match needs a
                    // non-empty computed value equal to the record's checksum, so a record with a
                    // null checksum never matches and always leads to CacheTask.
                    String actualChecksum = FileChecksum.compute(filePath, checksumType);
                    if (file.exists() && !TextUtils.isEmpty(actualChecksum) && actualChecksum.equals(checksum)) {
                        String name = file.getName().replace(suffix, replacement);
                        // Extraction is skipped when dir + name already exists. Otherwise
                        // extractFile must report success. Both outcomes mark the package usable;
                        // only a failed extraction logs an error and stops the flow.
                        if (new File(dir + name).exists() || FileUtils2.extractFile(filePath, dir, name)) {
                            LogLocation.info(tag, new String(extractSuccessChars(952675902 + 814941611 + 86)).intern());
                            extracted = true;
                        } else {
                            LogLocation.error(tag, new String(extractFailureChars(1743513663 - 1689206530 - 34)).intern());
                            extracted = false;
                        }
                    } else {
                        // On a missing or mismatched package, a CacheTask for this store goes to
                        // the executor. The method returns false now rather than waiting for it.
                        ExecutorUtil.getInstance().execute(new CacheTask(this));
                        extracted = false;
                    }
                }
            } else {
                extracted = false;
            }
            // Only a usable package leads to the tile-name and index stages. Every other outcome
            // falls through to the final false.
            if (extracted) {
                // tileInfo is read again from the field instead of reusing record, so the null
                // check is repeated before its URL is used.
                TileInfoRecord current = this.tileInfo;
                if (current == null) {
                    LogLocation.info(tag, new String(missingInfoChars((0x484d324f ^ 0x20f53771) - 70)).intern());
                    return false;
                }
                String url = current.getUrl();
                String dir = tilesDir;
                // The package path is recomputed exactly as in the first stage, so the extracted
                // name derived from it matches the file that extraction produced.
                String filePath = FileUtils2.getFilePath(dir, url);
                if (TextUtils.isEmpty(filePath)) {
                    LogLocation.info(tag, new String(emptyPathRecheckChars(-103 - 1270238459 ^ 0xebb5e3d0)).intern());
                    return false;
                }
                // queryTileName gets the extracted file (tilesDir plus the package file name after
                // the same replace) and this call's coordinates. Its result names the index to use
                // and, once validated, becomes tileFileName.
                String tileName = FileUtils2.queryTileName(dir + new File(filePath).getName().replace(suffix, replacement), longitude, latitude);
                if (TextUtils.isEmpty(tileName)) {
                    LogLocation.info(tag, new String(emptyTileNameChars(1722964382 - 655746665 + 40)).intern());
                    return false;
                }
                // The regex is compiled on every call and must match the whole name, because
                // matches() is used rather than find(). A name that only contains a matching part
                // is refused before it is stored or used as a file name under indexDir.
                String pattern = new String(tileNamePatternChars(242427812 - -1833782629 + 97)).intern();
                if (!Pattern.compile(pattern).matcher(tileName).matches()) {
                    LogLocation.info(tag, new String(invalidTileNameChars(0 - 1017336642 ^ 0xb7bb2fc0)).intern());
                    return false;
                }
                // Stored only after validation. lookupTile depends on this static being set.
                tileFileName = tileName;
                // Example: the cached index has code A, the point resolves to A, and isFileFresh
                // reports A's file fresh, so the cached index is searched. If A's file is reported
                // not fresh, a reload is queued instead. If the point resolves to B,
                // readTileIndex(B) replaces tileIndex even when it returns null, and a null result
                // queues the reload for B.
                TileInfoResponse index = this.tileIndex;
                // Reload when the cached index is for another tile, is older than 7 days, or cannot be read.
                if (index != null && tileName.equals(index.getCode())
                        ? !FileUtils2.isFileFresh(indexDir + tileName, 604800000L)
                        : (this.tileIndex = index = readTileIndex(tileName)) == null) {
                    // The reload runs asynchronously, so found stays false for this call even if
                    // the index arrives moments later.
                    loadInBackground(tileName);
                } else {
                    // index here is either the cached index for this name, still fresh on
                    // disk, or the one readTileIndex just loaded.
                    List<TileInfo> list = index.getTileInfoList();
                    // The point is encoded by LocationUtil2.encodeGeoHash with precision argument
                    // 15 and longitude first. findTile looks for an entry whose URL ends with that
                    // string plus the suffix. Any match makes the result true.
                    if (findTile(String.valueOf(LocationUtil2.encodeGeoHash(longitude, latitude, 15)), list) != null) {
                        found = true;
                    }
                }
                // The result is logged as a fixed prefix followed by the boolean, on both the
                // found and not-found index paths.
                LogLocation.info(tag, new String(resultPrefixChars(1128496816 - 874450263 - 23)).intern() + found);
                return found;
            }
        }
        // Reached when loadTileInfo returned false or when the package stage did not reach a
        // usable extracted file.
        LogLocation.debug(tag, new String(loadFailedChars((0x42c125b5 ^ 0x3a6c96a7) - 11)).intern());
        return false;
    }

    /**
     * Queues refreshTileIndex for a tile name. It is synchronized on the store, the same monitor
     * that verifyCache and restoreTileInfo hold, but the lock covers only queuing; the refresh
     * itself runs later on an executor thread without it. Callers are hasTileAt, when the index is
     * stale or unreadable, and lookupTile, when no index can be loaded.
     */
    private synchronized void loadInBackground(final String tileName) {
        // Info log stating that a reload was queued. The tag and text come from ordered XOR
        // chains, each char computed from an earlier one.
        char[] tagChars = new char[16];
        tagChars[2] = (char) (0xffff91aa ^ 0xffff91c6);
        tagChars[5] = (char) (tagChars[2] ^ 0x18);
        tagChars[3] = (char) (tagChars[5] ^ 0x11);
        tagChars[11] = (char) (tagChars[3] ^ 0xb);
        tagChars[4] = (char) (tagChars[3] ^ 0x36);
        tagChars[7] = (char) (tagChars[2] ^ 0x1e);
        tagChars[8] = (char) (tagChars[3] ^ 0);
        tagChars[1] = (char) (tagChars[8] ^ 0xc);
        tagChars[13] = (char) (tagChars[3] ^ 2);
        tagChars[0] = (char) (tagChars[5] ^ 0x20);
        tagChars[15] = (char) (tagChars[0] ^ 0x26);
        tagChars[6] = (char) (tagChars[2] ^ 3);
        tagChars[12] = (char) (tagChars[2] ^ 0xd);
        tagChars[9] = (char) (tagChars[12] ^ 0x2c);
        tagChars[14] = (char) (tagChars[7] ^ 0x17);
        tagChars[10] = (char) (tagChars[15] ^ 0x13);
        String tag = new String(tagChars).intern();
        char[] msgChars = new char[23];
        msgChars[11] = (char) (0xffff879d ^ 0xffff87f2);
        msgChars[4] = (char) (msgChars[11] ^ 0xc);
        msgChars[15] = (char) (msgChars[11] ^ 0x1d);
        msgChars[0] = (char) (msgChars[4] ^ 4);
        msgChars[12] = (char) (msgChars[4] ^ 0x43);
        msgChars[2] = (char) (msgChars[4] ^ 0x17);
        msgChars[3] = (char) (msgChars[12] ^ 0);
        msgChars[8] = (char) (msgChars[4] ^ 0x2a);
        msgChars[21] = (char) (msgChars[3] ^ 0x55);
        msgChars[6] = (char) (msgChars[8] ^ 0x3d);
        msgChars[13] = (char) (msgChars[12] ^ 0x46);
        msgChars[9] = (char) (msgChars[3] ^ 0x4e);
        msgChars[14] = (char) (msgChars[11] ^ 0);
        msgChars[20] = (char) (msgChars[0] ^ 8);
        msgChars[1] = (char) (msgChars[8] ^ 0x2c);
        msgChars[7] = (char) (msgChars[0] ^ 0x1e);
        msgChars[17] = (char) (msgChars[15] ^ 0x52);
        msgChars[5] = (char) (msgChars[0] ^ 0xe);
        msgChars[16] = (char) (msgChars[2] ^ 0x19);
        msgChars[10] = (char) (msgChars[4] ^ 5);
        msgChars[19] = (char) (msgChars[8] ^ 0x25);
        msgChars[22] = (char) (msgChars[16] ^ 9);
        msgChars[18] = (char) (msgChars[15] ^ 0x11);
        LogLocation.info(tag, new String(msgChars).intern());
        // Each call queues its own Runnable with the tile name captured as a final parameter. The
        // refresh therefore targets the name that was current when the call was made, even if
        // tileFileName changes before the task runs.
        ExecutorUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Thread thread = Thread.currentThread();
                char[] nameChars = new char[21];
                nameChars[14] = (char) (0xffffb98f ^ 0xffffb9ee);
                nameChars[0] = (char) (nameChars[14] ^ 0x32);
                nameChars[6] = (char) (nameChars[14] ^ 0xd);
                nameChars[7] = (char) (nameChars[14] ^ 4);
                nameChars[10] = (char) (nameChars[7] ^ 0xa);
                nameChars[19] = (char) (nameChars[0] ^ 0x21);
                nameChars[15] = (char) (nameChars[6] ^ 2);
                nameChars[12] = (char) (nameChars[10] ^ 0xa);
                nameChars[17] = (char) (nameChars[19] ^ 0x15);
                nameChars[18] = (char) (nameChars[15] ^ 0xb);
                nameChars[9] = (char) (nameChars[18] ^ 0x11);
                nameChars[3] = (char) (nameChars[15] ^ 0x43);
                nameChars[2] = (char) (nameChars[15] ^ 0x23);
                nameChars[1] = (char) (nameChars[0] ^ 0x17);
                nameChars[11] = (char) (nameChars[3] ^ 0x5f);
                nameChars[5] = (char) (nameChars[10] ^ 6);
                nameChars[4] = (char) (nameChars[11] ^ 0x26);
                nameChars[20] = (char) (nameChars[19] ^ 0x5f);
                nameChars[8] = (char) (nameChars[1] ^ 0x17);
                nameChars[16] = (char) (nameChars[10] ^ 0xe);
                nameChars[13] = (char) (nameChars[20] ^ 0x60);
                // Inside the anonymous Runnable, the unqualified hashCode() is the Runnable's own,
                // not the store's, so each task's thread name gets a per-task numeric suffix. The
                // pool thread keeps that name after the task ends, until another task renames it.
                thread.setName(new String(nameChars).intern() + hashCode());
                // TileStore.this is the store that queued the task. refreshTileIndex replaces that
                // store's tileIndex and writes the index file.
                TileStore.refreshTileIndex(TileStore.this, tileName);
            }
        });
    }

    /**
     * Resolves a tile ID to a local file under tempDir. Code 1 carries the verified file path.
     * Code 2 is returned right after queuing an index reload or a download attempt. Code 3 means
     * no work was started: there is no cache dir, no tile name from hasTileAt yet, the ID is not
     * in the index, or no usable path was produced. Only code 1 carries a non-null second value.
     */
    public CodeMessage lookupTile(String tileId) {
        // The cache-dir test is evaluated before the tag is built, but the log and return for it
        // come afterwards.
        boolean empty = TextUtils.isEmpty(cacheDir);
        char[] tagChars = new char[16];
        tagChars[15] = (char) (0x2d1b ^ 0x2d69);
        tagChars[4] = (char) (tagChars[15] ^ 0x21);
        tagChars[6] = (char) (tagChars[15] ^ 0x1d);
        tagChars[2] = (char) (tagChars[6] ^ 3);
        tagChars[5] = (char) (tagChars[2] ^ 0x18);
        tagChars[9] = (char) (tagChars[6] ^ 0x22);
        tagChars[13] = (char) (tagChars[4] ^ 0x34);
        tagChars[1] = (char) (tagChars[15] ^ 0x1b);
        tagChars[8] = (char) (tagChars[6] ^ 0xa);
        tagChars[12] = (char) (tagChars[1] ^ 8);
        tagChars[10] = (char) (tagChars[6] ^ 0xe);
        tagChars[7] = (char) (tagChars[4] ^ 0x21);
        tagChars[14] = (char) (tagChars[10] ^ 4);
        tagChars[11] = (char) (tagChars[4] ^ 0x3d);
        tagChars[3] = (char) (tagChars[11] ^ 0xb);
        tagChars[0] = (char) (tagChars[8] ^ 0x31);
        String tag = new String(tagChars).intern();
        // An empty cache dir gives code 3 right away, because no tile path can be formed without
        // it.
        if (empty) {
            char[] msgChars = new char[18];
            msgChars[11] = (char) (0xabf ^ 0xacc);
            msgChars[3] = (char) (msgChars[11] ^ 1);
            msgChars[9] = (char) (msgChars[11] ^ 0x53);
            msgChars[1] = (char) (msgChars[11] ^ 7);
            msgChars[17] = (char) (msgChars[9] ^ 0x59);
            msgChars[4] = (char) (msgChars[9] ^ 0x45);
            msgChars[15] = (char) (msgChars[17] ^ 9);
            msgChars[2] = (char) (msgChars[3] ^ 0x1d);
            msgChars[13] = (char) (msgChars[4] ^ 0);
            msgChars[7] = (char) (msgChars[2] ^ 6);
            msgChars[14] = (char) (msgChars[2] ^ 2);
            msgChars[12] = (char) (msgChars[9] ^ 0);
            msgChars[8] = (char) (msgChars[14] ^ 0x1f);
            msgChars[6] = (char) (msgChars[17] ^ 0x1d);
            msgChars[10] = (char) (msgChars[2] ^ 6);
            msgChars[5] = (char) (msgChars[15] ^ 0x50);
            msgChars[0] = (char) (msgChars[4] ^ 0x16);
            msgChars[16] = (char) (msgChars[2] ^ 0x1b);
            LogLocation.info(tag, new String(msgChars).intern());
            return new CodeMessage(3, null);
        }
        // tileFileName is set only by hasTileAt, so this check ties lookupTile to an earlier
        // hasTileAt call that reached a valid tile name.
        if (TextUtils.isEmpty(tileFileName)) {
            char[] msgChars = new char[40];
            msgChars[18] = (char) (0xffffa9b8 ^ 0xffffa994);
            msgChars[29] = (char) (msgChars[18] ^ 0x48);
            msgChars[9] = (char) (msgChars[18] ^ 0xc);
            msgChars[4] = (char) (msgChars[18] ^ 0x49);
            msgChars[31] = (char) (msgChars[9] ^ 0);
            msgChars[36] = (char) (msgChars[4] ^ 8);
            msgChars[6] = (char) (msgChars[31] ^ 0);
            msgChars[39] = (char) (msgChars[31] ^ 0x59);
            msgChars[37] = (char) (msgChars[29] ^ 0x14);
            msgChars[14] = (char) (msgChars[18] ^ 0x58);
            msgChars[34] = (char) (msgChars[29] ^ 0x44);
            msgChars[33] = (char) (msgChars[39] ^ 0xa);
            msgChars[30] = (char) (msgChars[4] ^ 0);
            msgChars[19] = (char) (msgChars[39] ^ 0x1a);
            msgChars[12] = (char) (msgChars[30] ^ 0x11);
            msgChars[24] = (char) (msgChars[37] ^ 0x19);
            msgChars[17] = (char) (msgChars[24] ^ 0xc);
            msgChars[22] = (char) (msgChars[19] ^ 0x11);
            msgChars[38] = (char) (msgChars[4] ^ 0x11);
            msgChars[28] = (char) (msgChars[14] ^ 0x1b);
            msgChars[21] = (char) (msgChars[19] ^ 0x11);
            msgChars[5] = (char) (msgChars[12] ^ 0x10);
            msgChars[0] = (char) (msgChars[19] ^ 0x25);
            msgChars[16] = (char) (msgChars[12] ^ 0x18);
            msgChars[3] = (char) (msgChars[29] ^ 8);
            msgChars[32] = (char) (msgChars[30] ^ 0xc);
            msgChars[10] = (char) (msgChars[33] ^ 0x14);
            msgChars[23] = (char) (msgChars[22] ^ 0x31);
            msgChars[7] = (char) (msgChars[0] ^ 0x32);
            msgChars[20] = (char) (msgChars[10] ^ 0x12);
            msgChars[8] = (char) (msgChars[29] ^ 0xb);
            msgChars[25] = (char) (msgChars[30] ^ 0x11);
            msgChars[27] = (char) (msgChars[37] ^ 0x33);
            msgChars[15] = (char) (msgChars[24] ^ 0);
            msgChars[11] = (char) (msgChars[34] ^ 0x45);
            msgChars[26] = (char) (msgChars[33] ^ 0xa);
            msgChars[35] = (char) (msgChars[24] ^ 0xc);
            msgChars[2] = (char) (msgChars[8] ^ 6);
            msgChars[13] = (char) (msgChars[16] ^ 0x4c);
            msgChars[1] = (char) (msgChars[36] ^ 0xc);
            LogLocation.info(tag, new String(msgChars).intern());
            return new CodeMessage(3, null);
        }
        // This is a lazy load. An index already in the field is used as it is, whatever its code;
        // readTileIndex runs only when the field is null, and its result, even null, is stored.
        if (this.tileIndex == null) {
            this.tileIndex = readTileIndex(tileFileName);
        }
        TileInfoResponse index = this.tileIndex;
        // No index could be read, because the file is absent, too old, unreadable or malformed. A
        // reload for tileFileName is queued and code 2 returned, so a later call may find the
        // index.
        if (index == null) {
            char[] msgChars = new char[41];
            msgChars[32] = (char) (0x1824 ^ 0x1841);
            msgChars[19] = (char) (msgChars[32] ^ 6);
            msgChars[4] = (char) (msgChars[32] ^ 0);
            msgChars[24] = (char) (msgChars[19] ^ 0xd);
            msgChars[38] = (char) (msgChars[32] ^ 0x10);
            msgChars[8] = (char) (msgChars[4] ^ 0xa);
            msgChars[29] = (char) (msgChars[8] ^ 0xe);
            msgChars[3] = (char) (msgChars[29] ^ 0xd);
            msgChars[22] = (char) (msgChars[8] ^ 0x16);
            msgChars[10] = (char) (msgChars[32] ^ 2);
            msgChars[30] = (char) (msgChars[4] ^ 6);
            msgChars[23] = (char) (msgChars[19] ^ 0x2a);
            msgChars[2] = (char) (msgChars[10] ^ 0xe);
            msgChars[27] = (char) (msgChars[23] ^ 0x69);
            msgChars[26] = (char) (msgChars[2] ^ 6);
            msgChars[25] = (char) (msgChars[32] ^ 3);
            msgChars[7] = (char) (msgChars[30] ^ 0x17);
            msgChars[14] = (char) (msgChars[24] ^ 0x1a);
            msgChars[28] = (char) (msgChars[3] ^ 0xf);
            msgChars[33] = (char) (msgChars[23] ^ 0x69);
            msgChars[15] = (char) (msgChars[26] ^ 6);
            msgChars[5] = (char) (msgChars[4] ^ 1);
            msgChars[36] = (char) (msgChars[24] ^ 0x4e);
            msgChars[34] = (char) (msgChars[29] ^ 8);
            msgChars[13] = (char) (msgChars[27] ^ 0);
            msgChars[6] = (char) (msgChars[23] ^ 0x69);
            msgChars[21] = (char) (msgChars[15] ^ 0x1d);
            msgChars[31] = (char) (msgChars[38] ^ 0x1d);
            msgChars[37] = (char) (msgChars[24] ^ 0);
            msgChars[16] = (char) (msgChars[28] ^ 0xf);
            msgChars[20] = (char) (msgChars[31] ^ 1);
            msgChars[12] = (char) (msgChars[32] ^ 0x11);
            msgChars[1] = (char) (msgChars[10] ^ 6);
            msgChars[18] = (char) (msgChars[29] ^ 0x4d);
            msgChars[11] = (char) (msgChars[27] ^ 0x45);
            msgChars[9] = (char) (msgChars[36] ^ 0);
            msgChars[40] = (char) (msgChars[34] ^ 5);
            msgChars[0] = (char) (msgChars[22] ^ 0x3f);
            msgChars[35] = (char) (msgChars[4] ^ 0x16);
            msgChars[17] = (char) (msgChars[13] ^ 0x45);
            msgChars[39] = (char) (msgChars[15] ^ 5);
            LogLocation.info(tag, new String(msgChars).intern());
            loadInBackground(tileFileName);
            return new CodeMessage(2, null);
        }
        // The ID is matched against entry URLs by findTile's suffix rule. An unknown ID ends with
        // code 3 and starts nothing.
        TileInfo tile = findTile(tileId, index.getTileInfoList());
        if (tile == null) {
            char[] msgChars = new char[40];
            msgChars[14] = (char) (0x56b ^ 0x504);
            msgChars[2] = (char) (msgChars[14] ^ 0x1d);
            msgChars[11] = (char) (msgChars[14] ^ 0xe);
            msgChars[31] = (char) (msgChars[14] ^ 0x1b);
            msgChars[36] = (char) (msgChars[11] ^ 8);
            msgChars[33] = (char) (msgChars[2] ^ 0x1e);
            msgChars[18] = (char) (msgChars[14] ^ 0);
            msgChars[8] = (char) (msgChars[36] ^ 5);
            msgChars[24] = (char) (msgChars[2] ^ 6);
            msgChars[3] = (char) (msgChars[31] ^ 6);
            msgChars[20] = (char) (msgChars[36] ^ 0x1a);
            msgChars[37] = (char) (msgChars[8] ^ 2);
            msgChars[21] = (char) (msgChars[20] ^ 0x53);
            msgChars[35] = (char) (msgChars[11] ^ 0x41);
            msgChars[13] = (char) (msgChars[21] ^ 0x49);
            msgChars[12] = (char) (msgChars[35] ^ 0x54);
            msgChars[26] = (char) (msgChars[21] ^ 0x48);
            msgChars[22] = (char) (msgChars[20] ^ 0x1d);
            msgChars[25] = (char) (msgChars[3] ^ 0x52);
            msgChars[1] = (char) (msgChars[8] ^ 0x19);
            msgChars[16] = (char) (msgChars[8] ^ 0x4c);
            msgChars[32] = (char) (msgChars[22] ^ 7);
            msgChars[28] = (char) (msgChars[1] ^ 3);
            msgChars[17] = (char) (msgChars[25] ^ 0x44);
            msgChars[7] = (char) (msgChars[31] ^ 0x54);
            msgChars[39] = (char) (msgChars[22] ^ 1);
            msgChars[15] = (char) (msgChars[7] ^ 0x4e);
            msgChars[27] = (char) (msgChars[7] ^ 0x41);
            msgChars[29] = (char) (msgChars[3] ^ 0x17);
            msgChars[23] = (char) (msgChars[24] ^ 0x1b);
            msgChars[38] = (char) (msgChars[13] ^ 0xf);
            msgChars[9] = (char) (msgChars[26] ^ 7);
            msgChars[10] = (char) (msgChars[7] ^ 0x43);
            msgChars[30] = (char) (msgChars[25] ^ 0);
            msgChars[6] = (char) (msgChars[33] ^ 0x18);
            msgChars[4] = (char) (msgChars[7] ^ 0x45);
            msgChars[19] = (char) (msgChars[39] ^ 0xa);
            msgChars[34] = (char) (msgChars[8] ^ 9);
            msgChars[5] = (char) (msgChars[30] ^ 0x4e);
            msgChars[0] = (char) (msgChars[29] ^ 6);
            LogLocation.debug(tag, new String(msgChars).intern());
            return new CodeMessage(3, null);
        }
        String url = tile.getUrl();
        // The tile path comes from the entry URL via getFilePath, rooted at tempDir rather than
        // tilesDir, so tile files and the package never share a directory.
        String filePath = FileUtils2.getFilePath(tempDir, url);
        String checksumType = tile.getChecksumType();
        String checksum = tile.getChecksum();
        // No usable path means there is nowhere to download to, so code 3 is returned without a
        // download.
        if (TextUtils.isEmpty(filePath)) {
            char[] msgChars = new char[35];
            msgChars[7] = (char) (0x3a88 ^ 0x3aed);
            msgChars[3] = (char) (msgChars[7] ^ 0x45);
            msgChars[8] = (char) (msgChars[3] ^ 0x70);
            msgChars[11] = (char) (msgChars[7] ^ 0xd);
            msgChars[29] = (char) (msgChars[3] ^ 0);
            msgChars[32] = (char) (msgChars[11] ^ 0x1a);
            msgChars[10] = (char) (msgChars[11] ^ 0x1c);
            msgChars[21] = (char) (msgChars[7] ^ 0xb);
            msgChars[27] = (char) (msgChars[29] ^ 0x52);
            msgChars[23] = (char) (msgChars[7] ^ 0xa);
            msgChars[15] = (char) (msgChars[11] ^ 7);
            msgChars[31] = (char) (msgChars[27] ^ 0);
            msgChars[22] = (char) (msgChars[21] ^ 2);
            msgChars[12] = (char) (msgChars[8] ^ 0x70);
            msgChars[20] = (char) (msgChars[22] ^ 0x1b);
            msgChars[14] = (char) (msgChars[22] ^ 0x1e);
            msgChars[16] = (char) (msgChars[29] ^ 0x4d);
            msgChars[2] = (char) (msgChars[16] ^ 0x19);
            msgChars[24] = (char) (msgChars[7] ^ 4);
            msgChars[4] = (char) (msgChars[22] ^ 0xa);
            msgChars[30] = (char) (msgChars[24] ^ 4);
            msgChars[28] = (char) (msgChars[15] ^ 3);
            msgChars[33] = (char) (msgChars[16] ^ 2);
            msgChars[26] = (char) (msgChars[20] ^ 0x22);
            msgChars[19] = (char) (msgChars[32] ^ 0x1d);
            msgChars[6] = (char) (msgChars[12] ^ 0x4c);
            msgChars[9] = (char) (msgChars[27] ^ 0x13);
            msgChars[17] = (char) (msgChars[16] ^ 0x4d);
            msgChars[18] = (char) (msgChars[2] ^ 0x10);
            msgChars[5] = (char) (msgChars[33] ^ 6);
            msgChars[1] = (char) (msgChars[12] ^ 0x45);
            msgChars[25] = (char) (msgChars[10] ^ 0x10);
            msgChars[0] = (char) (msgChars[17] ^ 0x47);
            msgChars[34] = (char) (msgChars[29] ^ 0x52);
            msgChars[13] = (char) (msgChars[14] ^ 0x14);
            LogLocation.debug(tag, new String(msgChars).intern());
            return new CodeMessage(3, null);
        }
        File file = new File(filePath);
        // A missing file starts downloadTile with the entry's URL, checksum type and checksum.
        // downloadTile may decline because of the minSpace limit, and code 2 is returned either
        // way.
        if (!file.exists()) {
            char[] msgChars = new char[28];
            msgChars[16] = (char) (0x696e ^ 0x690b);
            msgChars[20] = (char) (msgChars[16] ^ 0xa);
            msgChars[19] = (char) (msgChars[20] ^ 1);
            msgChars[17] = (char) (msgChars[20] ^ 0x1c);
            msgChars[15] = (char) (msgChars[17] ^ 0x1c);
            msgChars[21] = (char) (msgChars[20] ^ 0x1b);
            msgChars[9] = (char) (msgChars[19] ^ 8);
            msgChars[10] = (char) (msgChars[21] ^ 0x1d);
            msgChars[7] = (char) (msgChars[21] ^ 4);
            msgChars[22] = (char) (msgChars[16] ^ 0x45);
            msgChars[24] = (char) (msgChars[21] ^ 0xc);
            msgChars[11] = (char) (msgChars[16] ^ 9);
            msgChars[1] = (char) (msgChars[21] ^ 0x1d);
            msgChars[4] = (char) (msgChars[17] ^ 0x53);
            msgChars[13] = (char) (msgChars[17] ^ 0x53);
            msgChars[3] = (char) (msgChars[4] ^ 0x45);
            msgChars[2] = (char) (msgChars[20] ^ 3);
            msgChars[23] = (char) (msgChars[9] ^ 3);
            msgChars[14] = (char) (msgChars[2] ^ 8);
            msgChars[6] = (char) (msgChars[11] ^ 5);
            msgChars[12] = (char) (msgChars[6] ^ 0xc);
            msgChars[8] = (char) (msgChars[23] ^ 0x45);
            msgChars[5] = (char) (msgChars[7] ^ 0xa);
            msgChars[18] = (char) (msgChars[6] ^ 0x49);
            msgChars[25] = (char) (msgChars[11] ^ 5);
            msgChars[26] = (char) (msgChars[5] ^ 9);
            msgChars[0] = (char) (msgChars[9] ^ 0x12);
            msgChars[27] = (char) (msgChars[1] ^ 0x1d);
            LogLocation.info(tag, new String(msgChars).intern());
            downloadTile(filePath, url, checksumType, checksum);
            return new CodeMessage(2, null);
        }
        // Only an existing file whose computed checksum is non-empty and equal to the entry's
        // checksum gives code 1 with its path. An entry with a null checksum never gets here
        // successfully.
        String actualChecksum = FileChecksum.compute(filePath, checksumType);
        if (!TextUtils.isEmpty(actualChecksum) && actualChecksum.equals(checksum)) {
            char[] msgChars = new char[40];
            msgChars[6] = (char) (0x137d ^ 0x1311);
            msgChars[38] = (char) (msgChars[6] ^ 9);
            msgChars[24] = (char) (msgChars[6] ^ 1);
            msgChars[33] = (char) (msgChars[38] ^ 0);
            msgChars[11] = (char) (msgChars[6] ^ 4);
            msgChars[23] = (char) (msgChars[11] ^ 7);
            msgChars[10] = (char) (msgChars[23] ^ 0x1b);
            msgChars[36] = (char) (msgChars[11] ^ 7);
            msgChars[29] = (char) (msgChars[36] ^ 0x4f);
            msgChars[3] = (char) (msgChars[23] ^ 0x4f);
            msgChars[22] = (char) (msgChars[10] ^ 6);
            msgChars[35] = (char) (msgChars[22] ^ 6);
            msgChars[8] = (char) (msgChars[29] ^ 0x70);
            msgChars[30] = (char) (msgChars[23] ^ 0x1b);
            msgChars[25] = (char) (msgChars[8] ^ 0x70);
            msgChars[15] = (char) (msgChars[35] ^ 0x17);
            msgChars[16] = (char) (msgChars[24] ^ 0xe);
            msgChars[12] = (char) (msgChars[25] ^ 0);
            msgChars[21] = (char) (msgChars[35] ^ 0x12);
            msgChars[26] = (char) (msgChars[33] ^ 0x11);
            msgChars[5] = (char) (msgChars[33] ^ 0xc);
            msgChars[17] = (char) (msgChars[22] ^ 0x17);
            msgChars[39] = (char) (msgChars[15] ^ 0x4d);
            msgChars[0] = (char) (msgChars[38] ^ 2);
            msgChars[20] = (char) (msgChars[6] ^ 0x4c);
            msgChars[31] = (char) (msgChars[33] ^ 0xc);
            msgChars[7] = (char) (msgChars[29] ^ 0x45);
            msgChars[28] = (char) (msgChars[35] ^ 0x11);
            msgChars[27] = (char) (msgChars[31] ^ 1);
            msgChars[18] = (char) (msgChars[0] ^ 0x14);
            msgChars[37] = (char) (msgChars[33] ^ 0x17);
            msgChars[13] = (char) (msgChars[29] ^ 0x53);
            msgChars[34] = (char) (msgChars[10] ^ 0x27);
            msgChars[14] = (char) (msgChars[35] ^ 1);
            msgChars[32] = (char) (msgChars[8] ^ 0x3c);
            msgChars[4] = (char) (msgChars[31] ^ 0x1d);
            msgChars[1] = (char) (msgChars[23] ^ 0xa);
            msgChars[19] = (char) (msgChars[23] ^ 0x1c);
            msgChars[2] = (char) (msgChars[38] ^ 0x11);
            msgChars[9] = (char) (msgChars[16] ^ 2);
            LogLocation.info(tag, new String(msgChars).intern());
            return new CodeMessage(1, filePath);
        }
        // Checksum mismatch: the stale file is logged, deleted and fetched again. The deletion
        // comes first, so a later call finds no file and takes the missing-file branch while the
        // download is still pending.
        char[] msgChars = new char[39];
        msgChars[5] = (char) (0x5493 ^ 0x54fa);
        msgChars[1] = (char) (msgChars[5] ^ 1);
        msgChars[8] = (char) (msgChars[1] ^ 9);
        msgChars[28] = (char) (msgChars[5] ^ 0x49);
        msgChars[2] = (char) (msgChars[28] ^ 0x45);
        msgChars[10] = (char) (msgChars[5] ^ 0x1c);
        msgChars[26] = (char) (msgChars[10] ^ 0x1c);
        msgChars[16] = (char) (msgChars[28] ^ 0x46);
        msgChars[29] = (char) (msgChars[28] ^ 0x49);
        msgChars[34] = (char) (msgChars[10] ^ 7);
        msgChars[13] = (char) (msgChars[26] ^ 0x49);
        msgChars[7] = (char) (msgChars[10] ^ 0x1b);
        msgChars[0] = (char) (msgChars[8] ^ 0x35);
        msgChars[32] = (char) (msgChars[26] ^ 6);
        msgChars[31] = (char) (msgChars[28] ^ 0x43);
        msgChars[17] = (char) (msgChars[0] ^ 0x3b);
        msgChars[15] = (char) (msgChars[17] ^ 1);
        msgChars[37] = (char) (msgChars[34] ^ 6);
        msgChars[30] = (char) (msgChars[0] ^ 0x3a);
        msgChars[23] = (char) (msgChars[7] ^ 1);
        msgChars[4] = (char) (msgChars[10] ^ 6);
        msgChars[9] = (char) (msgChars[13] ^ 0x54);
        msgChars[24] = (char) (msgChars[0] ^ 0x3a);
        msgChars[36] = (char) (msgChars[23] ^ 0xc);
        msgChars[14] = (char) (msgChars[17] ^ 6);
        msgChars[18] = (char) (msgChars[30] ^ 0x1c);
        msgChars[25] = (char) (msgChars[10] ^ 0x55);
        msgChars[3] = (char) (msgChars[18] ^ 0x52);
        msgChars[22] = (char) (msgChars[26] ^ 0);
        msgChars[27] = (char) (msgChars[31] ^ 0x10);
        msgChars[11] = (char) (msgChars[8] ^ 0x13);
        msgChars[6] = (char) (msgChars[4] ^ 0x14);
        msgChars[33] = (char) (msgChars[34] ^ 0);
        msgChars[20] = (char) (msgChars[30] ^ 0xf);
        msgChars[19] = (char) (msgChars[2] ^ 8);
        msgChars[12] = (char) (msgChars[11] ^ 0x17);
        msgChars[35] = (char) (msgChars[22] ^ 0xc);
        msgChars[21] = (char) (msgChars[17] ^ 0x1b);
        msgChars[38] = (char) (msgChars[10] ^ 0x5b);
        LogLocation.info(tag, new String(msgChars).intern());
        // The error log is written only when delete() returns true. A failed delete logs nothing,
        // and the download below still runs.
        if (file.delete()) {
            char[] deleteChars = new char[26];
            deleteChars[17] = (char) (0xffffa491 ^ 0xffffa4e5);
            deleteChars[2] = (char) (deleteChars[17] ^ 0x1d);
            deleteChars[22] = (char) (deleteChars[2] ^ 0);
            deleteChars[5] = (char) (deleteChars[17] ^ 0x10);
            deleteChars[6] = (char) (deleteChars[2] ^ 0x49);
            deleteChars[3] = (char) (deleteChars[2] ^ 5);
            deleteChars[10] = (char) (deleteChars[5] ^ 0);
            deleteChars[25] = (char) (deleteChars[2] ^ 0x47);
            deleteChars[20] = (char) (deleteChars[6] ^ 0);
            deleteChars[24] = (char) (deleteChars[3] ^ 9);
            deleteChars[12] = (char) (deleteChars[22] ^ 5);
            deleteChars[4] = (char) (deleteChars[6] ^ 0x45);
            deleteChars[1] = (char) (deleteChars[3] ^ 0xd);
            deleteChars[16] = (char) (deleteChars[6] ^ 0);
            deleteChars[19] = (char) (deleteChars[24] ^ 0);
            deleteChars[0] = (char) (deleteChars[6] ^ 0x66);
            deleteChars[21] = (char) (deleteChars[17] ^ 0x12);
            deleteChars[8] = (char) (deleteChars[20] ^ 0x4f);
            deleteChars[14] = (char) (deleteChars[24] ^ 0x11);
            deleteChars[13] = (char) (deleteChars[0] ^ 0x23);
            deleteChars[23] = (char) (deleteChars[6] ^ 0x4c);
            deleteChars[9] = (char) (deleteChars[4] ^ 0x45);
            deleteChars[15] = (char) (deleteChars[21] ^ 3);
            deleteChars[7] = (char) (deleteChars[8] ^ 0x1b);
            deleteChars[11] = (char) (deleteChars[19] ^ 0);
            deleteChars[18] = (char) (deleteChars[11] ^ 0xd);
            LogLocation.error(tag, new String(deleteChars).intern());
        }
        // The redownload follows the same minSpace gate as a missing file, and code 2 is returned
        // whether or not downloadTile queued anything.
        downloadTile(filePath, url, checksumType, checksum);
        return new CodeMessage(2, null);
    }

    /**
     * Reports whether a usable package record is in tileInfo. Without a record, it reads the info
     * file under cacheDir: a file older than 7 days is deleted, otherwise its JSON is parsed. With
     * a record, it only rechecks the info file's freshness. When the answer is false, it clears
     * tileInfo and queues restoreTileInfo followed by verifyCache, yet still returns false for
     * this call.
     */
    private boolean loadTileInfo() {
        TileInfoRecord record = this.tileInfo;
        // File name of the record cache under cacheDir, built from ordered XOR chains.
        // restoreTileInfo assembles the name of the file it writes separately.
        char[] fileNameChars = new char[13];
        fileNameChars[5] = (char) (0xffffe9a4 ^ 0xffffe9c0);
        fileNameChars[1] = (char) (fileNameChars[5] ^ 0xd);
        fileNameChars[12] = (char) (fileNameChars[1] ^ 7);
        fileNameChars[10] = (char) (fileNameChars[5] ^ 0x17);
        fileNameChars[3] = (char) (fileNameChars[5] ^ 0x1d);
        fileNameChars[8] = (char) (fileNameChars[12] ^ 0);
        fileNameChars[7] = (char) (fileNameChars[5] ^ 0xd);
        fileNameChars[9] = (char) (fileNameChars[7] ^ 0x23);
        fileNameChars[4] = (char) (fileNameChars[3] ^ 0x38);
        fileNameChars[6] = (char) (fileNameChars[3] ^ 0x14);
        fileNameChars[11] = (char) (fileNameChars[1] ^ 6);
        fileNameChars[0] = (char) (fileNameChars[9] ^ 9);
        fileNameChars[2] = (char) (fileNameChars[1] ^ 0x1d);
        String infoFileName = new String(fileNameChars).intern();
        char[] tagChars = new char[16];
        tagChars[3] = (char) (0xffffe7e8 ^ 0xffffe78d);
        tagChars[2] = (char) (tagChars[3] ^ 9);
        tagChars[12] = (char) (tagChars[2] ^ 0xd);
        tagChars[9] = (char) (tagChars[12] ^ 0x2c);
        tagChars[6] = (char) (tagChars[2] ^ 3);
        tagChars[13] = (char) (tagChars[2] ^ 0xb);
        tagChars[10] = (char) (tagChars[6] ^ 0xe);
        tagChars[1] = (char) (tagChars[3] ^ 0xc);
        tagChars[4] = (char) (tagChars[12] ^ 0x32);
        tagChars[5] = (char) (tagChars[3] ^ 0x11);
        tagChars[14] = (char) (tagChars[4] ^ 0x36);
        tagChars[15] = (char) (tagChars[12] ^ 0x13);
        tagChars[0] = (char) (tagChars[12] ^ 0x35);
        tagChars[8] = (char) (tagChars[12] ^ 4);
        tagChars[11] = (char) (tagChars[14] ^ 0xb);
        tagChars[7] = (char) (tagChars[3] ^ 0x17);
        String tag = new String(tagChars).intern();
        boolean valid;
        String prefix;
        // A null snapshot means no record is in memory, so the record is read from disk or left
        // null.
        if (record == null) {
            String path = cacheDir + infoFileName;
            File file = new File(path);
            TileInfoRecord loaded = null;
            if (file.exists()) {
                // 604800000 ms is 7 days.
                if (System.currentTimeMillis() - file.lastModified() > 604800000L) {
                    // Example: a file modified 8 days ago is 691,200,000 ms old, above the limit,
                    // so it is deleted and nothing is loaded. A file exactly 604,800,000 ms old is
                    // not greater than the limit and is still read. Deleting a stale file makes
                    // the next call find no file and go straight to the background restore.
                    if (file.delete()) {
                        char[] msgChars = new char[36];
                        msgChars[35] = (char) (0xffff8f3e ^ 0xffff8f10);
                        msgChars[5] = (char) (msgChars[35] ^ 0x4a);
                        msgChars[2] = (char) (msgChars[35] ^ 0x47);
                        msgChars[9] = (char) (msgChars[5] ^ 0x44);
                        msgChars[30] = (char) (msgChars[35] ^ 0xe);
                        msgChars[21] = (char) (msgChars[35] ^ 0x4f);
                        msgChars[4] = (char) (msgChars[5] ^ 1);
                        msgChars[7] = (char) (msgChars[2] ^ 0x1d);
                        msgChars[29] = (char) (msgChars[5] ^ 0xa);
                        msgChars[34] = (char) (msgChars[9] ^ 0x45);
                        msgChars[18] = (char) (msgChars[4] ^ 9);
                        msgChars[28] = (char) (msgChars[7] ^ 0x1b);
                        msgChars[1] = (char) (msgChars[29] ^ 0xf);
                        msgChars[22] = (char) (msgChars[5] ^ 0);
                        msgChars[8] = (char) (msgChars[35] ^ 0x41);
                        msgChars[26] = (char) (msgChars[30] ^ 0x6a);
                        msgChars[14] = (char) (msgChars[29] ^ 0x1a);
                        msgChars[3] = (char) (msgChars[30] ^ 0x4c);
                        msgChars[31] = (char) (msgChars[26] ^ 0x2c);
                        msgChars[24] = (char) (msgChars[29] ^ 7);
                        msgChars[33] = (char) (msgChars[21] ^ 0xd);
                        msgChars[27] = (char) (msgChars[18] ^ 0x1f);
                        msgChars[12] = (char) (msgChars[22] ^ 8);
                        msgChars[19] = (char) (msgChars[7] ^ 0x10);
                        msgChars[6] = (char) (msgChars[9] ^ 0);
                        msgChars[20] = (char) (msgChars[34] ^ 0x45);
                        msgChars[25] = (char) (msgChars[33] ^ 2);
                        msgChars[0] = (char) (msgChars[9] ^ 0x66);
                        msgChars[10] = (char) (msgChars[21] ^ 5);
                        msgChars[13] = (char) (msgChars[33] ^ 9);
                        msgChars[11] = (char) (msgChars[24] ^ 0xc);
                        msgChars[23] = (char) (msgChars[26] ^ 0x27);
                        msgChars[32] = (char) (msgChars[4] ^ 0xc);
                        msgChars[17] = (char) (msgChars[31] ^ 9);
                        msgChars[16] = (char) (msgChars[9] ^ 0);
                        msgChars[15] = (char) (msgChars[20] ^ 0x45);
                        LogLocation.error(tag, new String(msgChars).intern());
                    }
                } else {
                    // Empty content leaves loaded null without a log. Malformed JSON throws
                    // JsonSyntaxException, which is logged and also leaves loaded null.
                    String content = FileUtils2.readFile(path);
                    if (!TextUtils.isEmpty(content)) {
                        try {
                            loaded = GsonUtil.getInstance().fromJson(content, TileInfoRecord.class);
                        } catch (JsonSyntaxException e) {
                            char[] msgChars = new char[17];
                            msgChars[10] = (char) (0x2f8c ^ 0x2ff4);
                            msgChars[12] = (char) (msgChars[10] ^ 0x1d);
                            msgChars[11] = (char) (msgChars[10] ^ 0x58);
                            msgChars[3] = (char) (msgChars[10] ^ 0x16);
                            msgChars[5] = (char) (msgChars[11] ^ 0x53);
                            msgChars[8] = (char) (msgChars[10] ^ 0xc);
                            msgChars[2] = (char) (msgChars[8] ^ 0x1b);
                            msgChars[7] = (char) (msgChars[12] ^ 0xb);
                            msgChars[14] = (char) (msgChars[3] ^ 0x1c);
                            msgChars[4] = (char) (msgChars[8] ^ 0x54);
                            msgChars[9] = (char) (msgChars[5] ^ 0x12);
                            msgChars[1] = (char) (msgChars[14] ^ 1);
                            msgChars[16] = (char) (msgChars[5] ^ 1);
                            msgChars[6] = (char) (msgChars[3] ^ 0x17);
                            msgChars[13] = (char) (msgChars[3] ^ 0x1c);
                            msgChars[15] = (char) (msgChars[8] ^ 0x1b);
                            msgChars[0] = (char) (msgChars[4] ^ 0x4a);
                            LogLocation.error(tag, new String(msgChars).intern());
                        }
                    }
                }
            }
            // On this branch the field was null on entry, so assigning loaded can only fill it.
            // valid simply mirrors whether parsing produced a record.
            this.tileInfo = loaded;
            if (loaded != null) {
                valid = true;
            } else {
                valid = false;
            }
            char[] prefixChars = new char[17];
            prefixChars[12] = (char) (0x5084 ^ 0x50a4);
            prefixChars[11] = (char) (prefixChars[12] ^ 0x4e);
            prefixChars[15] = (char) (prefixChars[11] ^ 0x54);
            prefixChars[5] = (char) (prefixChars[12] ^ 0x4d);
            prefixChars[13] = (char) (prefixChars[12] ^ 0x49);
            prefixChars[6] = (char) (prefixChars[12] ^ 0x49);
            prefixChars[4] = (char) (prefixChars[15] ^ 0x5e);
            prefixChars[9] = (char) (prefixChars[5] ^ 0x1e);
            prefixChars[0] = (char) (prefixChars[15] ^ 0x52);
            prefixChars[1] = (char) (prefixChars[12] ^ 0x41);
            prefixChars[10] = (char) (prefixChars[1] ^ 0xe);
            prefixChars[7] = (char) (prefixChars[4] ^ 0xa);
            prefixChars[3] = (char) (prefixChars[15] ^ 0x7b);
            prefixChars[16] = (char) (prefixChars[4] ^ 0x44);
            prefixChars[2] = (char) (prefixChars[15] ^ 0x49);
            prefixChars[14] = (char) (prefixChars[16] ^ 0x53);
            prefixChars[8] = (char) (prefixChars[2] ^ 0x39);
            prefix = new String(prefixChars).intern();
        } else {
            // With a record already in memory, validity is whatever FileUtils2.isFileFresh reports
            // for the info file with the 7-day window. The record in memory is not parsed again,
            // so only the file's state on disk decides.
            valid = FileUtils2.isFileFresh(cacheDir + infoFileName, 604800000L);
            char[] prefixChars = new char[54];
            prefixChars[41] = (char) (0xffffef1d ^ 0xffffef7c);
            prefixChars[26] = (char) (prefixChars[41] ^ 0xf);
            prefixChars[10] = (char) (prefixChars[26] ^ 7);
            prefixChars[39] = (char) (prefixChars[41] ^ 0x12);
            prefixChars[21] = (char) (prefixChars[10] ^ 1);
            prefixChars[12] = (char) (prefixChars[39] ^ 0x53);
            prefixChars[35] = (char) (prefixChars[12] ^ 0x46);
            prefixChars[48] = (char) (prefixChars[26] ^ 7);
            prefixChars[45] = (char) (prefixChars[39] ^ 0x16);
            prefixChars[51] = (char) (prefixChars[48] ^ 0xd);
            prefixChars[2] = (char) (prefixChars[51] ^ 9);
            prefixChars[14] = (char) (prefixChars[41] ^ 0x19);
            prefixChars[15] = (char) (prefixChars[26] ^ 7);
            prefixChars[6] = (char) (prefixChars[15] ^ 0x1a);
            prefixChars[34] = (char) (prefixChars[10] ^ 0x49);
            prefixChars[13] = (char) (prefixChars[14] ^ 0x1d);
            prefixChars[40] = (char) (prefixChars[21] ^ 0x48);
            prefixChars[1] = (char) (prefixChars[40] ^ 0x44);
            prefixChars[37] = (char) (prefixChars[14] ^ 0x14);
            prefixChars[47] = (char) (prefixChars[13] ^ 0x15);
            prefixChars[8] = (char) (prefixChars[14] ^ 0x16);
            prefixChars[9] = (char) (prefixChars[14] ^ 0x58);
            prefixChars[16] = (char) (prefixChars[9] ^ 0x53);
            prefixChars[3] = (char) (prefixChars[6] ^ 0x1a);
            prefixChars[31] = (char) (prefixChars[15] ^ 0xa);
            prefixChars[53] = (char) (prefixChars[40] ^ 0);
            prefixChars[27] = (char) (prefixChars[41] ^ 6);
            prefixChars[43] = (char) (prefixChars[53] ^ 0x45);
            prefixChars[24] = (char) (prefixChars[53] ^ 0x4b);
            prefixChars[36] = (char) (prefixChars[13] ^ 0xc);
            prefixChars[30] = (char) (prefixChars[51] ^ 0xb);
            prefixChars[25] = (char) (prefixChars[40] ^ 0x49);
            prefixChars[22] = (char) (prefixChars[3] ^ 0xc);
            prefixChars[29] = (char) (prefixChars[3] ^ 5);
            prefixChars[28] = (char) (prefixChars[3] ^ 0x49);
            prefixChars[52] = (char) (prefixChars[30] ^ 0x55);
            prefixChars[17] = (char) (prefixChars[48] ^ 0x1d);
            prefixChars[19] = (char) (prefixChars[47] ^ 0x50);
            prefixChars[4] = (char) (prefixChars[41] ^ 0xf);
            prefixChars[44] = (char) (prefixChars[1] ^ 0x44);
            prefixChars[20] = (char) (prefixChars[8] ^ 0xd);
            prefixChars[50] = (char) (prefixChars[26] ^ 0xb);
            prefixChars[23] = (char) (prefixChars[29] ^ 0xf);
            prefixChars[18] = (char) (prefixChars[6] ^ 0x5f);
            prefixChars[5] = (char) (prefixChars[21] ^ 0x22);
            prefixChars[38] = (char) (prefixChars[40] ^ 0x45);
            prefixChars[11] = (char) (prefixChars[16] ^ 0);
            prefixChars[42] = (char) (prefixChars[8] ^ 0x1c);
            prefixChars[49] = (char) (prefixChars[19] ^ 0x52);
            prefixChars[46] = (char) (prefixChars[38] ^ 0x1d);
            prefixChars[0] = (char) (prefixChars[21] ^ 9);
            prefixChars[33] = (char) (prefixChars[26] ^ 2);
            prefixChars[7] = (char) (prefixChars[18] ^ 0x43);
            prefixChars[32] = (char) (prefixChars[34] ^ 0x41);
            prefix = new String(prefixChars).intern();
        }
        // Logs the branch-specific prefix followed by the validity result.
        LogLocation.info(tag, new StringBuilder().append(prefix).append(valid).toString());
        // The record is cleared before the task is queued, so callers after this point see no
        // record until restoreTileInfo fills it again.
        if (!valid) {
            char[] msgChars = new char[21];
            msgChars[0] = (char) (0xfffffa30 ^ 0xfffffa43);
            msgChars[2] = (char) (msgChars[0] ^ 7);
            msgChars[1] = (char) (msgChars[2] ^ 0x11);
            msgChars[14] = (char) (msgChars[0] ^ 0x1a);
            msgChars[16] = (char) (msgChars[1] ^ 0x45);
            msgChars[9] = (char) (msgChars[0] ^ 0x39);
            msgChars[18] = (char) (msgChars[1] ^ 0x10);
            msgChars[10] = (char) (msgChars[1] ^ 0x16);
            msgChars[3] = (char) (msgChars[2] ^ 0x54);
            msgChars[15] = (char) (msgChars[3] ^ 0x53);
            msgChars[8] = (char) (msgChars[1] ^ 0xb);
            msgChars[6] = (char) (msgChars[0] ^ 0x1e);
            msgChars[20] = (char) (msgChars[8] ^ 2);
            msgChars[17] = (char) (msgChars[1] ^ 0xb);
            msgChars[13] = (char) (msgChars[0] ^ 0x53);
            msgChars[19] = (char) (msgChars[14] ^ 5);
            msgChars[7] = (char) (msgChars[19] ^ 5);
            msgChars[11] = (char) (msgChars[0] ^ 0x1c);
            msgChars[4] = (char) (msgChars[18] ^ 0x14);
            msgChars[5] = (char) (msgChars[7] ^ 0xd);
            msgChars[12] = (char) (msgChars[14] ^ 7);
            LogLocation.info(tag, new String(msgChars).intern());
            this.tileInfo = null;
            ExecutorUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    Thread thread = Thread.currentThread();
                    char[] nameChars = new char[21];
                    nameChars[5] = (char) (0x90d ^ 0x964);
                    nameChars[3] = (char) (nameChars[5] ^ 0x44);
                    nameChars[6] = (char) (nameChars[5] ^ 5);
                    nameChars[17] = (char) (nameChars[6] ^ 0xb);
                    nameChars[4] = (char) (nameChars[6] ^ 0x38);
                    nameChars[14] = (char) (nameChars[3] ^ 0x4c);
                    nameChars[10] = (char) (nameChars[17] ^ 8);
                    nameChars[16] = (char) (nameChars[6] ^ 0xd);
                    nameChars[20] = (char) (nameChars[3] ^ 0);
                    nameChars[9] = (char) (nameChars[16] ^ 0x15);
                    nameChars[18] = (char) (nameChars[6] ^ 9);
                    nameChars[7] = (char) (nameChars[5] ^ 0xc);
                    nameChars[15] = (char) (nameChars[18] ^ 0xb);
                    nameChars[8] = (char) (nameChars[6] ^ 0x3f);
                    nameChars[11] = (char) (nameChars[17] ^ 0x15);
                    nameChars[19] = (char) (nameChars[18] ^ 0x17);
                    nameChars[1] = (char) (nameChars[8] ^ 0x17);
                    nameChars[0] = (char) (nameChars[14] ^ 0x32);
                    nameChars[12] = (char) (nameChars[17] ^ 2);
                    nameChars[13] = (char) (nameChars[8] ^ 0x1e);
                    nameChars[2] = (char) (nameChars[17] ^ 0x2a);
                    thread.setName(new String(nameChars).intern() + hashCode());
                    // Order matters: restoreTileInfo fills tileInfo when it is null, and
                    // verifyCache returns at once without a record. Swapping the two calls would
                    // skip package verification in this task whenever the record was just cleared.
                    TileStore.restoreTileInfo(TileStore.this);
                    TileStore.verifyCache(TileStore.this);
                }
            });
        }
        return valid;
    }

    /**
     * Queues a download of one tile file unless the TileCacheUtil count has reached minSpace.
     * Example with minSpace 25: a count of 25 gives an info log and a return with nothing queued;
     * a count of 24 leads to increment, trimming of tempDir and queuing. Nothing is returned to
     * the caller, so lookupTile cannot tell which happened.
     */
    private void downloadTile(final String filePath, final String url, final String checksumType, final String checksum) {
        // The limit check and the increment below are separate calls, so two threads reading the
        // same count may both pass.
        if (TileCacheUtil.getCount() >= this.minSpace) {
            char[] tagChars = new char[16];
            tagChars[2] = (char) (0x648a ^ 0x64e6);
            tagChars[7] = (char) (tagChars[2] ^ 0x1e);
            tagChars[8] = (char) (tagChars[2] ^ 9);
            tagChars[15] = (char) (tagChars[7] ^ 0);
            tagChars[0] = (char) (tagChars[15] ^ 0x26);
            tagChars[10] = (char) (tagChars[2] ^ 0xd);
            tagChars[1] = (char) (tagChars[7] ^ 0x1b);
            tagChars[5] = (char) (tagChars[2] ^ 0x18);
            tagChars[6] = (char) (tagChars[10] ^ 0xe);
            tagChars[14] = (char) (tagChars[6] ^ 0xa);
            tagChars[12] = (char) (tagChars[14] ^ 4);
            tagChars[13] = (char) (tagChars[12] ^ 6);
            tagChars[4] = (char) (tagChars[14] ^ 0x36);
            tagChars[9] = (char) (tagChars[1] ^ 0x24);
            tagChars[11] = (char) (tagChars[7] ^ 0x1c);
            tagChars[3] = (char) (tagChars[4] ^ 0x36);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[52];
            msgChars[35] = (char) (0x62a1 ^ 0x6281);
            msgChars[28] = (char) (msgChars[35] ^ 0x41);
            msgChars[42] = (char) (msgChars[35] ^ 0);
            msgChars[30] = (char) (msgChars[28] ^ 0x12);
            msgChars[3] = (char) (msgChars[28] ^ 0x41);
            msgChars[24] = (char) (msgChars[28] ^ 0x16);
            msgChars[9] = (char) (msgChars[35] ^ 0x55);
            msgChars[38] = (char) (msgChars[9] ^ 0xc);
            msgChars[7] = (char) (msgChars[9] ^ 0x1c);
            msgChars[32] = (char) (msgChars[28] ^ 0x11);
            msgChars[19] = (char) (msgChars[9] ^ 0x1a);
            msgChars[27] = (char) (msgChars[9] ^ 0x1a);
            msgChars[43] = (char) (msgChars[38] ^ 0x1c);
            msgChars[44] = (char) (msgChars[7] ^ 0x11);
            msgChars[15] = (char) (msgChars[30] ^ 0x11);
            msgChars[14] = (char) (msgChars[27] ^ 2);
            msgChars[18] = (char) (msgChars[32] ^ 0x50);
            msgChars[49] = (char) (msgChars[42] ^ 0x45);
            msgChars[6] = (char) (msgChars[18] ^ 0x58);
            msgChars[39] = (char) (msgChars[49] ^ 0x45);
            msgChars[48] = (char) (msgChars[30] ^ 0x17);
            msgChars[46] = (char) (msgChars[42] ^ 0x45);
            msgChars[5] = (char) (msgChars[48] ^ 5);
            msgChars[47] = (char) (msgChars[24] ^ 0x12);
            msgChars[22] = (char) (msgChars[19] ^ 0xb);
            msgChars[31] = (char) (msgChars[46] ^ 0x45);
            msgChars[51] = (char) (msgChars[5] ^ 0x4f);
            msgChars[37] = (char) (msgChars[44] ^ 0x19);
            msgChars[1] = (char) (msgChars[42] ^ 0x48);
            msgChars[25] = (char) (msgChars[37] ^ 0xf);
            msgChars[41] = (char) (msgChars[35] ^ 0x53);
            msgChars[33] = (char) (msgChars[15] ^ 7);
            msgChars[40] = (char) (msgChars[49] ^ 0xc);
            msgChars[11] = (char) (msgChars[37] ^ 0x41);
            msgChars[34] = (char) (msgChars[15] ^ 0x10);
            msgChars[10] = (char) (msgChars[34] ^ 0x1f);
            msgChars[23] = (char) (msgChars[41] ^ 0x1c);
            msgChars[50] = (char) (msgChars[28] ^ 5);
            msgChars[16] = (char) (msgChars[18] ^ 0x45);
            msgChars[26] = (char) (msgChars[40] ^ 5);
            msgChars[4] = (char) (msgChars[49] ^ 8);
            msgChars[0] = (char) (msgChars[18] ^ 0x74);
            msgChars[2] = (char) (msgChars[23] ^ 0xa);
            msgChars[29] = (char) (msgChars[39] ^ 0x44);
            msgChars[36] = (char) (msgChars[9] ^ 0x11);
            msgChars[45] = (char) (msgChars[50] ^ 7);
            msgChars[8] = (char) (msgChars[37] ^ 0xc);
            msgChars[13] = (char) (msgChars[23] ^ 0x1a);
            msgChars[20] = (char) (msgChars[35] ^ 0x46);
            msgChars[12] = (char) (msgChars[33] ^ 0xb);
            msgChars[21] = (char) (msgChars[23] ^ 0x4f);
            msgChars[17] = (char) (msgChars[43] ^ 0x17);
            // The refusal is only logged. The caller has already decided its return code, and no
            // retry is scheduled here.
            LogLocation.info(tag, new String(msgChars).intern());
            return;
        }
        // The counter is raised on the caller's thread before queuing, so calls that follow see
        // this reservation at once. It is given back only when downloadFile returns false; a
        // successful download keeps it counted.
        TileCacheUtil.increment();
        // tempDir is trimmed against maxFiles before the new file is written.
        FileUtils2.trimFiles(tempDir, this.maxFiles);
        ExecutorUtil.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Thread thread = Thread.currentThread();
                char[] nameChars = new char[21];
                nameChars[2] = (char) (0xffffa7a7 ^ 0xffffa7ea);
                nameChars[11] = (char) (nameChars[2] ^ 0x3f);
                nameChars[9] = (char) (nameChars[11] ^ 6);
                nameChars[17] = (char) (nameChars[9] ^ 0x13);
                nameChars[4] = (char) (nameChars[2] ^ 0x19);
                nameChars[1] = (char) (nameChars[4] ^ 0x10);
                nameChars[7] = (char) (nameChars[1] ^ 0x21);
                nameChars[19] = (char) (nameChars[17] ^ 0x15);
                nameChars[5] = (char) (nameChars[7] ^ 0xc);
                nameChars[20] = (char) (nameChars[19] ^ 0x5f);
                nameChars[8] = (char) (nameChars[20] ^ 0x7e);
                nameChars[13] = (char) (nameChars[2] ^ 0);
                nameChars[0] = (char) (nameChars[19] ^ 0x21);
                nameChars[12] = (char) (nameChars[11] ^ 0x17);
                nameChars[10] = (char) (nameChars[20] ^ 0x42);
                nameChars[16] = (char) (nameChars[19] ^ 0x13);
                nameChars[18] = (char) (nameChars[5] ^ 0xc);
                nameChars[14] = (char) (nameChars[4] ^ 0x35);
                nameChars[15] = (char) (nameChars[9] ^ 0x1a);
                nameChars[6] = (char) (nameChars[19] ^ 0x1e);
                nameChars[3] = (char) (nameChars[16] ^ 0x4c);
                // As in loadInBackground, hashCode() is the Runnable's own and becomes the thread
                // name suffix.
                thread.setName(new String(nameChars).intern() + hashCode());
                // downloadFile receives the target path, URL, checksum type and checksum. A false
                // result returns the reservation taken above.
                if (!LocationUtil2.downloadFile(filePath, url, checksumType, checksum)) {
                    TileCacheUtil.decrement();
                }
            }
        });
    }

    /**
     * Runs from the task queued by loadTileInfo while holding the store's monitor. Without a
     * record it does nothing. If the package file exists with a matching checksum, it returns.
     * Otherwise it deletes a mismatched file, downloads the package again and extracts it into
     * tilesDir. If the path or the expected checksum is empty, it only logs.
     */
    static void verifyCache(TileStore tileStore) {
        // Locks the same monitor as restoreTileInfo and the synchronized loadInBackground. Because
        // loadTileInfo queues restore then verify in one task, they run one after the other on the
        // same thread anyway.
        synchronized (tileStore) {
            TileInfoRecord record = tileStore.tileInfo;
            if (record == null) {
                return;
            }
            String url = record.getUrl();
            String checksumType = tileStore.tileInfo.getChecksumType();
            String checksum = tileStore.tileInfo.getChecksum();
            String dir = tilesDir;
            String filePath = FileUtils2.getFilePath(dir, url);
            // An empty expected checksum skips both verification and download, so a record without
            // a checksum never has its package fetched here.
            if (!TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(checksum)) {
                File file = new File(filePath);
                if (file.exists()) {
                    String actualChecksum = FileChecksum.compute(filePath, checksumType);
                    // A matching checksum ends the method before any download or extraction.
                    // Extraction of an already valid package is left to hasTileAt.
                    if (!TextUtils.isEmpty(actualChecksum) && actualChecksum.equals(checksum)) {
                        char[] tagChars = new char[16];
                        tagChars[10] = (char) (0x5a07 ^ 0x5a66);
                        tagChars[7] = (char) (tagChars[10] ^ 0x13);
                        tagChars[3] = (char) (tagChars[7] ^ 0x17);
                        tagChars[8] = (char) (tagChars[3] ^ 0);
                        tagChars[5] = (char) (tagChars[8] ^ 0x11);
                        tagChars[11] = (char) (tagChars[8] ^ 0xb);
                        tagChars[2] = (char) (tagChars[8] ^ 9);
                        tagChars[13] = (char) (tagChars[11] ^ 9);
                        tagChars[9] = (char) (tagChars[2] ^ 0x21);
                        tagChars[14] = (char) (tagChars[7] ^ 0x17);
                        tagChars[0] = (char) (tagChars[3] ^ 0x31);
                        tagChars[15] = (char) (tagChars[8] ^ 0x17);
                        tagChars[12] = (char) (tagChars[7] ^ 0x13);
                        tagChars[4] = (char) (tagChars[3] ^ 0x36);
                        tagChars[6] = (char) (tagChars[8] ^ 0xa);
                        tagChars[1] = (char) (tagChars[8] ^ 0xc);
                        String tag = new String(tagChars).intern();
                        char[] msgChars = new char[31];
                        msgChars[10] = (char) (0xffffdccc ^ 0xffffdcbf);
                        msgChars[15] = (char) (msgChars[10] ^ 0x53);
                        msgChars[8] = (char) (msgChars[10] ^ 0x53);
                        msgChars[6] = (char) (msgChars[10] ^ 0x1f);
                        msgChars[13] = (char) (msgChars[10] ^ 0x1b);
                        msgChars[24] = (char) (msgChars[8] ^ 0x45);
                        msgChars[17] = (char) (msgChars[13] ^ 9);
                        msgChars[5] = (char) (msgChars[15] ^ 0x49);
                        msgChars[25] = (char) (msgChars[13] ^ 0x1a);
                        msgChars[2] = (char) (msgChars[5] ^ 0xc);
                        msgChars[26] = (char) (msgChars[13] ^ 0x1b);
                        msgChars[12] = (char) (msgChars[15] ^ 0x54);
                        msgChars[29] = (char) (msgChars[5] ^ 7);
                        msgChars[16] = (char) (msgChars[26] ^ 0x1f);
                        msgChars[11] = (char) (msgChars[6] ^ 0x4c);
                        msgChars[9] = (char) (msgChars[2] ^ 0xc);
                        msgChars[20] = (char) (msgChars[12] ^ 7);
                        msgChars[19] = (char) (msgChars[15] ^ 0x45);
                        msgChars[0] = (char) (msgChars[17] ^ 0x35);
                        msgChars[30] = (char) (msgChars[24] ^ 0x4b);
                        msgChars[27] = (char) (msgChars[9] ^ 0);
                        msgChars[23] = (char) (msgChars[24] ^ 0x13);
                        msgChars[4] = (char) (msgChars[6] ^ 0xa);
                        msgChars[28] = (char) (msgChars[8] ^ 0x4f);
                        msgChars[22] = (char) (msgChars[5] ^ 0x49);
                        msgChars[7] = (char) (msgChars[28] ^ 0xa);
                        msgChars[14] = (char) (msgChars[28] ^ 0xa);
                        msgChars[1] = (char) (msgChars[20] ^ 0x1b);
                        msgChars[3] = (char) (msgChars[25] ^ 0x52);
                        msgChars[18] = (char) (msgChars[8] ^ 0x54);
                        msgChars[21] = (char) (msgChars[18] ^ 0);
                        LogLocation.debug(tag, new String(msgChars).intern());
                        return;
                    }
                    // The delete result only decides whether the error log is written. The
                    // download below runs whether or not the old file was removed.
                    if (file.delete()) {
                        char[] tagChars = new char[16];
                        tagChars[15] = (char) (0x61b4 ^ 0x61c6);
                        tagChars[14] = (char) (tagChars[15] ^ 0x17);
                        tagChars[6] = (char) (tagChars[15] ^ 0x1d);
                        tagChars[12] = (char) (tagChars[6] ^ 0xe);
                        tagChars[9] = (char) (tagChars[6] ^ 0x22);
                        tagChars[13] = (char) (tagChars[6] ^ 8);
                        tagChars[7] = (char) (tagChars[6] ^ 0x1d);
                        tagChars[3] = (char) (tagChars[7] ^ 0x17);
                        tagChars[10] = (char) (tagChars[7] ^ 0x13);
                        tagChars[4] = (char) (tagChars[14] ^ 0x36);
                        tagChars[0] = (char) (tagChars[12] ^ 0x35);
                        tagChars[2] = (char) (tagChars[3] ^ 9);
                        tagChars[5] = (char) (tagChars[4] ^ 0x27);
                        tagChars[8] = (char) (tagChars[14] ^ 0);
                        tagChars[11] = (char) (tagChars[13] ^ 9);
                        tagChars[1] = (char) (tagChars[7] ^ 0x1b);
                        String tag = new String(tagChars).intern();
                        char[] msgChars = new char[26];
                        msgChars[8] = (char) (0xffff8b9b ^ 0xffff8bf4);
                        msgChars[1] = (char) (msgChars[8] ^ 0xe);
                        msgChars[15] = (char) (msgChars[8] ^ 0xa);
                        msgChars[2] = (char) (msgChars[1] ^ 8);
                        msgChars[13] = (char) (msgChars[8] ^ 0xa);
                        msgChars[3] = (char) (msgChars[8] ^ 3);
                        msgChars[7] = (char) (msgChars[1] ^ 0x15);
                        msgChars[22] = (char) (msgChars[1] ^ 8);
                        msgChars[12] = (char) (msgChars[3] ^ 0);
                        msgChars[11] = (char) (msgChars[12] ^ 9);
                        msgChars[25] = (char) (msgChars[3] ^ 0x42);
                        msgChars[5] = (char) (msgChars[1] ^ 5);
                        msgChars[21] = (char) (msgChars[12] ^ 0xa);
                        msgChars[18] = (char) (msgChars[21] ^ 0xe);
                        msgChars[20] = (char) (msgChars[8] ^ 0x4f);
                        msgChars[6] = (char) (msgChars[25] ^ 0xe);
                        msgChars[23] = (char) (msgChars[7] ^ 0x18);
                        msgChars[17] = (char) (msgChars[22] ^ 0x1d);
                        msgChars[24] = (char) (msgChars[25] ^ 0x4b);
                        msgChars[9] = (char) (msgChars[7] ^ 0x54);
                        msgChars[10] = (char) (msgChars[11] ^ 1);
                        msgChars[19] = (char) (msgChars[15] ^ 0);
                        msgChars[16] = (char) (msgChars[13] ^ 0x45);
                        msgChars[4] = (char) (msgChars[24] ^ 0);
                        msgChars[14] = (char) (msgChars[5] ^ 0x10);
                        msgChars[0] = (char) (msgChars[21] ^ 0x20);
                        LogLocation.error(tag, new String(msgChars).intern());
                    }
                }
                // Reached when the package file was absent or mismatched. Extraction is tried only
                // after downloadFile reports success, and a failed download ends with no log.
                if (LocationUtil2.downloadFile(filePath, url, checksumType, checksum)) {
                    String name = file.getName();
                    char[] suffixChars = new char[4];
                    suffixChars[2] = (char) (0x3c1b ^ 0x3c72);
                    suffixChars[3] = (char) (suffixChars[2] ^ 0x19);
                    suffixChars[1] = (char) (suffixChars[2] ^ 0x13);
                    suffixChars[0] = (char) (suffixChars[3] ^ 0x5e);
                    String suffix = new String(suffixChars).intern();
                    char[] emptyChars = new char[0];
                    // The target name is the downloaded file name with the four-char suffix built
                    // above replaced by the string from the zero-length emptyChars array.
                    // Extraction goes into tilesDir, and a failure is logged as an error with no
                    // retry.
                    if (!FileUtils2.extractFile(filePath, dir, name.replace(suffix, new String(emptyChars).intern()))) {
                        char[] tagChars = new char[16];
                        tagChars[0] = (char) (0x1745 ^ 0x1711);
                        tagChars[5] = (char) (tagChars[0] ^ 0x20);
                        tagChars[7] = (char) (tagChars[5] ^ 6);
                        tagChars[9] = (char) (tagChars[0] ^ 0x19);
                        tagChars[2] = (char) (tagChars[9] ^ 0x21);
                        tagChars[1] = (char) (tagChars[9] ^ 0x24);
                        tagChars[15] = (char) (tagChars[7] ^ 0);
                        tagChars[6] = (char) (tagChars[7] ^ 0x1d);
                        tagChars[11] = (char) (tagChars[9] ^ 0x23);
                        tagChars[4] = (char) (tagChars[7] ^ 0x21);
                        tagChars[3] = (char) (tagChars[1] ^ 0xc);
                        tagChars[12] = (char) (tagChars[2] ^ 0xd);
                        tagChars[10] = (char) (tagChars[3] ^ 4);
                        tagChars[13] = (char) (tagChars[4] ^ 0x34);
                        tagChars[8] = (char) (tagChars[6] ^ 0xa);
                        tagChars[14] = (char) (tagChars[1] ^ 0xc);
                        String tag = new String(tagChars).intern();
                        char[] msgChars = new char[35];
                        msgChars[3] = (char) (0x2ed2 ^ 0x2ebe);
                        msgChars[1] = (char) (msgChars[3] ^ 0xd);
                        msgChars[19] = (char) (msgChars[3] ^ 0x4c);
                        msgChars[13] = (char) (msgChars[1] ^ 8);
                        msgChars[18] = (char) (msgChars[13] ^ 0xc);
                        msgChars[33] = (char) (msgChars[13] ^ 0xc);
                        msgChars[6] = (char) (msgChars[18] ^ 0x45);
                        msgChars[31] = (char) (msgChars[1] ^ 8);
                        msgChars[4] = (char) (msgChars[18] ^ 0);
                        msgChars[15] = (char) (msgChars[13] ^ 0x49);
                        msgChars[29] = (char) (msgChars[18] ^ 0x45);
                        msgChars[32] = (char) (msgChars[3] ^ 0);
                        msgChars[20] = (char) (msgChars[1] ^ 0);
                        msgChars[28] = (char) (msgChars[6] ^ 0x4e);
                        msgChars[22] = (char) (msgChars[13] ^ 4);
                        msgChars[34] = (char) (msgChars[6] ^ 0xe);
                        msgChars[10] = (char) (msgChars[19] ^ 0x55);
                        msgChars[26] = (char) (msgChars[32] ^ 0x1f);
                        msgChars[17] = (char) (msgChars[3] ^ 4);
                        msgChars[24] = (char) (msgChars[15] ^ 0x4e);
                        msgChars[16] = (char) (msgChars[24] ^ 0x1a);
                        msgChars[14] = (char) (msgChars[20] ^ 0x11);
                        msgChars[12] = (char) (msgChars[4] ^ 0x1f);
                        msgChars[5] = (char) (msgChars[16] ^ 0x10);
                        msgChars[9] = (char) (msgChars[4] ^ 0x45);
                        msgChars[7] = (char) (msgChars[4] ^ 0x11);
                        msgChars[2] = (char) (msgChars[29] ^ 0x49);
                        msgChars[11] = (char) (msgChars[22] ^ 3);
                        msgChars[25] = (char) (msgChars[2] ^ 0x23);
                        msgChars[30] = (char) (msgChars[10] ^ 0x13);
                        msgChars[23] = (char) (msgChars[18] ^ 0xc);
                        msgChars[8] = (char) (msgChars[17] ^ 7);
                        msgChars[0] = (char) (msgChars[2] ^ 0x2f);
                        msgChars[21] = (char) (msgChars[20] ^ 5);
                        msgChars[27] = (char) (msgChars[23] ^ 6);
                        LogLocation.error(tag, new String(msgChars).intern());
                    }
                }
            } else {
                // Else branch for an empty package path or an empty expected checksum: only a
                // debug log, with no download.
                char[] tagChars = new char[16];
                tagChars[8] = (char) (0xffffc0eb ^ 0xffffc08e);
                tagChars[15] = (char) (tagChars[8] ^ 0x17);
                tagChars[5] = (char) (tagChars[8] ^ 0x11);
                tagChars[9] = (char) (tagChars[8] ^ 0x28);
                tagChars[4] = (char) (tagChars[9] ^ 0x1e);
                tagChars[11] = (char) (tagChars[5] ^ 0x1a);
                tagChars[13] = (char) (tagChars[15] ^ 0x15);
                tagChars[2] = (char) (tagChars[8] ^ 9);
                tagChars[14] = (char) (tagChars[4] ^ 0x36);
                tagChars[12] = (char) (tagChars[13] ^ 6);
                tagChars[1] = (char) (tagChars[15] ^ 0x1b);
                tagChars[6] = (char) (tagChars[11] ^ 1);
                tagChars[0] = (char) (tagChars[12] ^ 0x35);
                tagChars[7] = (char) (tagChars[14] ^ 0x17);
                tagChars[10] = (char) (tagChars[4] ^ 0x32);
                tagChars[3] = (char) (tagChars[12] ^ 4);
                String tag = new String(tagChars).intern();
                char[] msgChars = new char[36];
                msgChars[30] = (char) (0x1988 ^ 0x19e7);
                msgChars[26] = (char) (msgChars[30] ^ 0x4f);
                msgChars[21] = (char) (msgChars[30] ^ 0x1b);
                msgChars[17] = (char) (msgChars[26] ^ 0x45);
                msgChars[13] = (char) (msgChars[30] ^ 0x4f);
                msgChars[15] = (char) (msgChars[26] ^ 0x49);
                msgChars[29] = (char) (msgChars[30] ^ 1);
                msgChars[9] = (char) (msgChars[17] ^ 0x2f);
                msgChars[6] = (char) (msgChars[30] ^ 2);
                msgChars[3] = (char) (msgChars[21] ^ 0x54);
                msgChars[5] = (char) (msgChars[29] ^ 0xa);
                msgChars[33] = (char) (msgChars[30] ^ 0xe);
                msgChars[0] = (char) (msgChars[21] ^ 0x20);
                msgChars[32] = (char) (msgChars[13] ^ 0x4d);
                msgChars[7] = (char) (msgChars[30] ^ 6);
                msgChars[18] = (char) (msgChars[21] ^ 0x54);
                msgChars[22] = (char) (msgChars[18] ^ 0x41);
                msgChars[23] = (char) (msgChars[6] ^ 0x4d);
                msgChars[8] = (char) (msgChars[7] ^ 7);
                msgChars[25] = (char) (msgChars[32] ^ 0x1e);
                msgChars[16] = (char) (msgChars[5] ^ 8);
                msgChars[34] = (char) (msgChars[22] ^ 0xd);
                msgChars[4] = (char) (msgChars[0] ^ 0x35);
                msgChars[11] = (char) (msgChars[30] ^ 0);
                msgChars[2] = (char) (msgChars[11] ^ 0xa);
                msgChars[35] = (char) (msgChars[22] ^ 0x4f);
                msgChars[12] = (char) (msgChars[17] ^ 0xb);
                msgChars[31] = (char) (msgChars[15] ^ 0x1b);
                msgChars[28] = (char) (msgChars[23] ^ 0x42);
                msgChars[27] = (char) (msgChars[15] ^ 8);
                msgChars[1] = (char) (msgChars[2] ^ 0xd);
                msgChars[10] = (char) (msgChars[23] ^ 0x53);
                msgChars[19] = (char) (msgChars[21] ^ 0x10);
                msgChars[14] = (char) (msgChars[21] ^ 0x12);
                msgChars[24] = (char) (msgChars[8] ^ 7);
                msgChars[20] = (char) (msgChars[8] ^ 0xf);
                LogLocation.debug(tag, new String(msgChars).intern());
            }
        }
    }

    /**
     * Loads the saved index for a tile name from indexDir + tileName when the file exists and is
     * younger than 7 days. Example: a 6-day-old file (518,400,000 ms) is read, while one exactly
     * 604,800,000 ms old is not, because the test is strict. A missing or old file gives null
     * without a log; an unreadable or malformed file gives null after an error log.
     */
    private TileInfoResponse readTileIndex(String tileName) {
        char[] tagChars = new char[16];
        tagChars[6] = (char) (0xffff97e3 ^ 0xffff978c);
        tagChars[5] = (char) (tagChars[6] ^ 0x1b);
        tagChars[1] = (char) (tagChars[5] ^ 0x1d);
        tagChars[11] = (char) (tagChars[1] ^ 7);
        tagChars[14] = (char) (tagChars[11] ^ 0xb);
        tagChars[2] = (char) (tagChars[6] ^ 3);
        tagChars[7] = (char) (tagChars[6] ^ 0x1d);
        tagChars[3] = (char) (tagChars[6] ^ 0xa);
        tagChars[15] = (char) (tagChars[14] ^ 0x17);
        tagChars[9] = (char) (tagChars[11] ^ 0x23);
        tagChars[12] = (char) (tagChars[3] ^ 4);
        tagChars[0] = (char) (tagChars[7] ^ 0x26);
        tagChars[10] = (char) (tagChars[6] ^ 0xe);
        tagChars[8] = (char) (tagChars[3] ^ 0);
        tagChars[4] = (char) (tagChars[6] ^ 0x3c);
        tagChars[13] = (char) (tagChars[3] ^ 2);
        String tag = new String(tagChars).intern();
        File file = new File(indexDir + tileName);
        if (file.exists() && System.currentTimeMillis() - file.lastModified() < 604800000L) {
            String message;
            try {
                // getCanonicalPath can throw the IOException caught below. The canonical form of
                // the path is what gets passed to readFile.
                String content = FileUtils2.readFile(file.getCanonicalPath());
                // The empty anonymous TypeToken subclass captures TileInfoResponse as a
                // java.lang.reflect.Type, which fromJsonWithType uses to parse the content.
                Type type = new TypeToken<TileInfoResponse>() {
                }.getType();
                return (TileInfoResponse) GsonUtil.getInstance().fromJsonWithType(content, type);
            } catch (IOException e) {
                char[] msgChars = new char[17];
                msgChars[14] = (char) (0x40c8 ^ 0x40a9);
                msgChars[0] = (char) (msgChars[14] ^ 0x28);
                msgChars[2] = (char) (msgChars[0] ^ 0x3f);
                msgChars[8] = (char) (msgChars[2] ^ 0x10);
                msgChars[11] = (char) (msgChars[0] ^ 0x2c);
                msgChars[5] = (char) (msgChars[2] ^ 0x1f);
                msgChars[10] = (char) (msgChars[14] ^ 0xd);
                msgChars[9] = (char) (msgChars[14] ^ 8);
                msgChars[15] = (char) (msgChars[2] ^ 2);
                msgChars[3] = (char) (msgChars[14] ^ 0);
                msgChars[4] = (char) (msgChars[3] ^ 0xd);
                msgChars[1] = (char) (msgChars[9] ^ 7);
                msgChars[6] = (char) (msgChars[9] ^ 0xd);
                msgChars[12] = (char) (msgChars[8] ^ 0x46);
                msgChars[16] = (char) (msgChars[5] ^ 1);
                msgChars[7] = (char) (msgChars[8] ^ 0x46);
                msgChars[13] = (char) (msgChars[6] ^ 0x14);
                message = new String(msgChars).intern();
            } catch (JsonSyntaxException e) {
                char[] msgChars = new char[17];
                msgChars[2] = (char) (0x40b6 ^ 0x40d9);
                msgChars[4] = (char) (msgChars[2] ^ 0x4f);
                msgChars[7] = (char) (msgChars[4] ^ 0x4e);
                msgChars[11] = (char) (msgChars[4] ^ 0);
                msgChars[3] = (char) (msgChars[7] ^ 0);
                msgChars[12] = (char) (msgChars[7] ^ 0xb);
                msgChars[14] = (char) (msgChars[2] ^ 0x1d);
                msgChars[0] = (char) (msgChars[11] ^ 0x4a);
                msgChars[9] = (char) (msgChars[14] ^ 0x13);
                msgChars[8] = (char) (msgChars[4] ^ 0x54);
                msgChars[15] = (char) (msgChars[4] ^ 0x4f);
                msgChars[6] = (char) (msgChars[8] ^ 0xd);
                msgChars[16] = (char) (msgChars[2] ^ 0x1d);
                msgChars[10] = (char) (msgChars[3] ^ 0x16);
                msgChars[1] = (char) (msgChars[3] ^ 0x1d);
                msgChars[5] = (char) (msgChars[14] ^ 1);
                msgChars[13] = (char) (msgChars[14] ^ 0);
                message = new String(msgChars).intern();
            }
            // One log call serves both catch branches. message holds the text assembled by
            // whichever exception branch ran.
            LogLocation.error(tag, message);
            return null;
        }
        return null;
    }

    /**
     * Under the store's monitor, fetches the package record when tileInfo is null. It asks
     * LocationUtil2.queryString with a fixed key, parses the answer as a list, makes its first
     * element tileInfo and writes it as JSON to a file under cacheDir. An empty answer, an empty
     * list, a null first element or malformed JSON leave tileInfo null and are only logged.
     */
    static void restoreTileInfo(TileStore tileStore) {
        synchronized (tileStore) {
            // A record set by another path is kept as it is. The null check and the assignment
            // below both happen under the same lock.
            if (tileStore.tileInfo == null) {
                char[] keyChars = new char[13];
                keyChars[7] = (char) (0x422c ^ 0x4265);
                keyChars[1] = (char) (keyChars[7] ^ 0);
                keyChars[11] = (char) (keyChars[7] ^ 2);
                keyChars[12] = (char) (keyChars[11] ^ 0x1f);
                keyChars[8] = (char) (keyChars[1] ^ 7);
                keyChars[3] = (char) (keyChars[11] ^ 0x12);
                keyChars[4] = (char) (keyChars[7] ^ 8);
                keyChars[5] = (char) (keyChars[4] ^ 5);
                keyChars[2] = (char) (keyChars[3] ^ 0xd);
                keyChars[10] = (char) (keyChars[4] ^ 0x16);
                keyChars[0] = (char) (keyChars[12] ^ 0x17);
                keyChars[6] = (char) (keyChars[7] ^ 4);
                keyChars[9] = (char) (keyChars[11] ^ 0x66);
                String content = LocationUtil2.queryString(new String(keyChars).intern());
                // An empty answer is logged at debug level only. tileInfo stays null, so the
                // verifyCache call that follows in the same task returns without doing anything.
                if (TextUtils.isEmpty(content)) {
                    char[] tagChars = new char[16];
                    tagChars[7] = (char) (0x4c5f ^ 0x4c2d);
                    tagChars[1] = (char) (tagChars[7] ^ 0x1b);
                    tagChars[0] = (char) (tagChars[7] ^ 0x26);
                    tagChars[9] = (char) (tagChars[7] ^ 0x3f);
                    tagChars[13] = (char) (tagChars[7] ^ 0x15);
                    tagChars[12] = (char) (tagChars[7] ^ 0x13);
                    tagChars[3] = (char) (tagChars[12] ^ 4);
                    tagChars[4] = (char) (tagChars[12] ^ 0x32);
                    tagChars[5] = (char) (tagChars[9] ^ 0x39);
                    tagChars[10] = (char) (tagChars[9] ^ 0x2c);
                    tagChars[8] = (char) (tagChars[13] ^ 2);
                    tagChars[14] = (char) (tagChars[10] ^ 4);
                    tagChars[6] = (char) (tagChars[0] ^ 0x3b);
                    tagChars[15] = (char) (tagChars[5] ^ 6);
                    tagChars[2] = (char) (tagChars[3] ^ 9);
                    tagChars[11] = (char) (tagChars[5] ^ 0x1a);
                    String tag = new String(tagChars).intern();
                    char[] msgChars = new char[32];
                    msgChars[20] = (char) (0xffffc73b ^ 0xffffc757);
                    msgChars[13] = (char) (msgChars[20] ^ 0x4c);
                    msgChars[16] = (char) (msgChars[20] ^ 3);
                    msgChars[8] = (char) (msgChars[16] ^ 1);
                    msgChars[15] = (char) (msgChars[13] ^ 0x52);
                    msgChars[3] = (char) (msgChars[20] ^ 0x4c);
                    msgChars[0] = (char) (msgChars[15] ^ 0x15);
                    msgChars[22] = (char) (msgChars[8] ^ 0x1b);
                    msgChars[24] = (char) (msgChars[3] ^ 0);
                    msgChars[25] = (char) (msgChars[22] ^ 0x1c);
                    msgChars[10] = (char) (msgChars[0] ^ 0x14);
                    msgChars[17] = (char) (msgChars[0] ^ 0xa);
                    msgChars[12] = (char) (msgChars[16] ^ 1);
                    msgChars[11] = (char) (msgChars[10] ^ 0x1c);
                    msgChars[2] = (char) (msgChars[24] ^ 0x54);
                    msgChars[26] = (char) (msgChars[16] ^ 0x1c);
                    msgChars[19] = (char) (msgChars[20] ^ 0xf);
                    msgChars[21] = (char) (msgChars[10] ^ 0x1c);
                    msgChars[1] = (char) (msgChars[0] ^ 2);
                    msgChars[14] = (char) (msgChars[20] ^ 0xa);
                    msgChars[4] = (char) (msgChars[21] ^ 0xe);
                    msgChars[18] = (char) (msgChars[21] ^ 0x4f);
                    msgChars[7] = (char) (msgChars[25] ^ 0);
                    msgChars[6] = (char) (msgChars[1] ^ 8);
                    msgChars[27] = (char) (msgChars[15] ^ 0x52);
                    msgChars[31] = (char) (msgChars[0] ^ 0xb);
                    msgChars[5] = (char) (msgChars[24] ^ 0x44);
                    msgChars[28] = (char) (msgChars[26] ^ 0x15);
                    msgChars[9] = (char) (msgChars[17] ^ 0x27);
                    msgChars[30] = (char) (msgChars[18] ^ 0x49);
                    msgChars[23] = (char) (msgChars[10] ^ 0x17);
                    msgChars[29] = (char) (msgChars[3] ^ 0x41);
                    LogLocation.debug(tag, new String(msgChars).intern());
                } else {
                    try {
                        // TileInfoListType, constructed with this store, supplies the generic list
                        // Type that Gson needs to build TileInfoRecord elements.
                        Type type = new TileInfoListType(tileStore).getType();
                        List list = (List) GsonUtil.getInstance().fromJsonWithType(content, type);
                        if (list != null && list.size() != 0) {
                            // Only the first list element is used. Any further records in the
                            // answer are ignored.
                            TileInfoRecord record = (TileInfoRecord) list.get(0);
                            if (record != null) {
                                tileStore.tileInfo = record;
                                // The record is assigned to the field before it is serialized and
                                // written. The JSON comes from the stored field, so the file holds
                                // exactly the in-memory record.
                                String json = GsonUtil.getInstance().toJson(tileStore.tileInfo);
                                String dir = cacheDir;
                                char[] fileNameChars = new char[13];
                                fileNameChars[6] = (char) (0xffffaaa9 ^ 0xffffaac4);
                                fileNameChars[1] = (char) (fileNameChars[6] ^ 4);
                                fileNameChars[2] = (char) (fileNameChars[6] ^ 0x19);
                                fileNameChars[3] = (char) (fileNameChars[1] ^ 0x10);
                                fileNameChars[12] = (char) (fileNameChars[1] ^ 7);
                                fileNameChars[0] = (char) (fileNameChars[12] ^ 0x2d);
                                fileNameChars[9] = (char) (fileNameChars[6] ^ 0x27);
                                fileNameChars[8] = (char) (fileNameChars[0] ^ 0x2d);
                                fileNameChars[11] = (char) (fileNameChars[1] ^ 6);
                                fileNameChars[7] = (char) (fileNameChars[1] ^ 0);
                                fileNameChars[10] = (char) (fileNameChars[1] ^ 0x1a);
                                fileNameChars[5] = (char) (fileNameChars[11] ^ 0xb);
                                fileNameChars[4] = (char) (fileNameChars[0] ^ 2);
                                String path = dir + new String(fileNameChars).intern();
                                FileUtils2.writeFile(json, new File(path));
                            } else {
                                // A null first element is logged at debug level, and the field
                                // stays null.
                                char[] tagChars = new char[16];
                                tagChars[11] = (char) (0x7678 ^ 0x7616);
                                tagChars[3] = (char) (tagChars[11] ^ 0xb);
                                tagChars[8] = (char) (tagChars[3] ^ 0);
                                tagChars[7] = (char) (tagChars[3] ^ 0x17);
                                tagChars[9] = (char) (tagChars[8] ^ 0x28);
                                tagChars[15] = (char) (tagChars[9] ^ 0x3f);
                                tagChars[13] = (char) (tagChars[8] ^ 2);
                                tagChars[10] = (char) (tagChars[13] ^ 6);
                                tagChars[0] = (char) (tagChars[15] ^ 0x26);
                                tagChars[12] = (char) (tagChars[10] ^ 0);
                                tagChars[6] = (char) (tagChars[13] ^ 8);
                                tagChars[5] = (char) (tagChars[7] ^ 6);
                                tagChars[1] = (char) (tagChars[3] ^ 0xc);
                                tagChars[4] = (char) (tagChars[13] ^ 0x34);
                                tagChars[14] = (char) (tagChars[7] ^ 0x17);
                                tagChars[2] = (char) (tagChars[13] ^ 0xb);
                                String tag = new String(tagChars).intern();
                                char[] msgChars = new char[21];
                                msgChars[18] = (char) (0x2c39 ^ 0x2c4c);
                                msgChars[3] = (char) (msgChars[18] ^ 5);
                                msgChars[0] = (char) (msgChars[3] ^ 4);
                                msgChars[12] = (char) (msgChars[0] ^ 0x1a);
                                msgChars[16] = (char) (msgChars[12] ^ 0x4e);
                                msgChars[6] = (char) (msgChars[3] ^ 0x1d);
                                msgChars[20] = (char) (msgChars[12] ^ 2);
                                msgChars[10] = (char) (msgChars[6] ^ 0x1e);
                                msgChars[11] = (char) (msgChars[16] ^ 0x4f);
                                msgChars[7] = (char) (msgChars[12] ^ 7);
                                msgChars[8] = (char) (msgChars[7] ^ 7);
                                msgChars[1] = (char) (msgChars[20] ^ 9);
                                msgChars[14] = (char) (msgChars[16] ^ 0x49);
                                msgChars[15] = (char) (msgChars[7] ^ 0x1a);
                                msgChars[13] = (char) (msgChars[8] ^ 0x4e);
                                msgChars[19] = (char) (msgChars[11] ^ 3);
                                msgChars[9] = (char) (msgChars[13] ^ 0x6a);
                                msgChars[2] = (char) (msgChars[20] ^ 1);
                                msgChars[4] = (char) (msgChars[11] ^ 0x2e);
                                msgChars[17] = (char) (msgChars[20] ^ 2);
                                msgChars[5] = (char) (msgChars[13] ^ 0x44);
                                LogLocation.debug(tag, new String(msgChars).intern());
                            }
                        } else {
                            // A null or empty list is logged at debug level, and the field stays
                            // null.
                            char[] tagChars = new char[16];
                            tagChars[4] = (char) (0xfffffac8 ^ 0xfffffa9b);
                            tagChars[8] = (char) (tagChars[4] ^ 0x36);
                            tagChars[13] = (char) (tagChars[4] ^ 0x34);
                            tagChars[12] = (char) (tagChars[4] ^ 0x32);
                            tagChars[10] = (char) (tagChars[12] ^ 0);
                            tagChars[6] = (char) (tagChars[4] ^ 0x3c);
                            tagChars[0] = (char) (tagChars[4] ^ 7);
                            tagChars[5] = (char) (tagChars[0] ^ 0x20);
                            tagChars[7] = (char) (tagChars[10] ^ 0x13);
                            tagChars[11] = (char) (tagChars[0] ^ 0x3a);
                            tagChars[2] = (char) (tagChars[5] ^ 0x18);
                            tagChars[1] = (char) (tagChars[8] ^ 0xc);
                            tagChars[3] = (char) (tagChars[0] ^ 0x31);
                            tagChars[14] = (char) (tagChars[5] ^ 0x11);
                            tagChars[15] = (char) (tagChars[7] ^ 0);
                            tagChars[9] = (char) (tagChars[3] ^ 0x28);
                            String tag = new String(tagChars).intern();
                            char[] msgChars = new char[21];
                            msgChars[15] = (char) (0x30a8 ^ 0x30db);
                            msgChars[20] = (char) (msgChars[15] ^ 0x1f);
                            msgChars[0] = (char) (msgChars[15] ^ 0x12);
                            msgChars[14] = (char) (msgChars[20] ^ 5);
                            msgChars[6] = (char) (msgChars[14] ^ 0x1a);
                            msgChars[3] = (char) (msgChars[0] ^ 8);
                            msgChars[19] = (char) (msgChars[15] ^ 0x1f);
                            msgChars[9] = (char) (msgChars[14] ^ 0x25);
                            msgChars[8] = (char) (msgChars[19] ^ 2);
                            msgChars[12] = (char) (msgChars[15] ^ 7);
                            msgChars[11] = (char) (msgChars[0] ^ 0x12);
                            msgChars[18] = (char) (msgChars[8] ^ 0x1b);
                            msgChars[10] = (char) (msgChars[6] ^ 0x1a);
                            msgChars[4] = (char) (msgChars[3] ^ 7);
                            msgChars[2] = (char) (msgChars[6] ^ 0x1e);
                            msgChars[7] = (char) (msgChars[20] ^ 3);
                            msgChars[5] = (char) (msgChars[12] ^ 0x3e);
                            msgChars[17] = (char) (msgChars[8] ^ 0);
                            msgChars[13] = (char) (msgChars[14] ^ 0x49);
                            msgChars[1] = (char) (msgChars[12] ^ 0x10);
                            msgChars[16] = (char) (msgChars[13] ^ 0);
                            LogLocation.debug(tag, new String(msgChars).intern());
                        }
                    } catch (JsonSyntaxException e) {
                        // Malformed JSON is logged as an error. Nothing is assigned, so the record
                        // stays null.
                        char[] tagChars = new char[16];
                        tagChars[7] = (char) (0xffff86c5 ^ 0xffff86b7);
                        tagChars[3] = (char) (tagChars[7] ^ 0x17);
                        tagChars[2] = (char) (tagChars[3] ^ 9);
                        tagChars[10] = (char) (tagChars[7] ^ 0x13);
                        tagChars[0] = (char) (tagChars[10] ^ 0x35);
                        tagChars[9] = (char) (tagChars[10] ^ 0x2c);
                        tagChars[14] = (char) (tagChars[3] ^ 0);
                        tagChars[1] = (char) (tagChars[3] ^ 0xc);
                        tagChars[8] = (char) (tagChars[2] ^ 9);
                        tagChars[13] = (char) (tagChars[7] ^ 0x15);
                        tagChars[11] = (char) (tagChars[3] ^ 0xb);
                        tagChars[6] = (char) (tagChars[1] ^ 6);
                        tagChars[5] = (char) (tagChars[2] ^ 0x18);
                        tagChars[4] = (char) (tagChars[9] ^ 0x1e);
                        tagChars[15] = (char) (tagChars[14] ^ 0x17);
                        tagChars[12] = (char) (tagChars[7] ^ 0x13);
                        String tag = new String(tagChars).intern();
                        char[] msgChars = new char[17];
                        msgChars[7] = (char) (0xffffdfb7 ^ 0xffffdfd9);
                        msgChars[4] = (char) (msgChars[7] ^ 0x4e);
                        msgChars[1] = (char) (msgChars[4] ^ 0x53);
                        msgChars[0] = (char) (msgChars[7] ^ 4);
                        msgChars[9] = (char) (msgChars[4] ^ 0x41);
                        msgChars[6] = (char) (msgChars[4] ^ 0x59);
                        msgChars[15] = (char) (msgChars[9] ^ 0xe);
                        msgChars[8] = (char) (msgChars[1] ^ 7);
                        msgChars[12] = (char) (msgChars[7] ^ 0xb);
                        msgChars[13] = (char) (msgChars[9] ^ 0x13);
                        msgChars[2] = (char) (msgChars[15] ^ 0);
                        msgChars[5] = (char) (msgChars[1] ^ 0);
                        msgChars[16] = (char) (msgChars[7] ^ 0x1c);
                        msgChars[10] = (char) (msgChars[7] ^ 0x16);
                        msgChars[3] = (char) (msgChars[6] ^ 0x17);
                        msgChars[14] = (char) (msgChars[3] ^ 0x1c);
                        msgChars[11] = (char) (msgChars[8] ^ 0x54);
                        LogLocation.error(tag, new String(msgChars).intern());
                    }
                }
            }
        }
    }

    /**
     * Returns the last point passed to hasTileAt on any instance, or (0.0, 0.0) before the first
     * call. The GeoPoint constructor is given latitude first, the reverse of hasTileAt's parameter
     * order.
     */
    public GeoPoint getCoordinates() {
        return new GeoPoint(latitude, longitude);
    }

    /**
     * Rebuilds the index for a tile name from LocationUtil2.queryString data. Paged entries come
     * first, keyed by tileName, a one-char separator and a page number starting at 1. Then comes
     * the unpaged list stored under tileName itself, parsed with a different Type. A non-empty
     * combined list becomes the store's tileIndex and is written to indexDir + tileName; an empty
     * one changes nothing.
     */
    static void refreshTileIndex(TileStore tileStore, String tileName) {
        // message is shared by every JSON error log below, so paged and unpaged parse failures
        // produce identical log lines.
        char[] msgChars = new char[17];
        msgChars[8] = (char) (0xffffa91f ^ 0xffffa96b);
        msgChars[14] = (char) (msgChars[8] ^ 6);
        msgChars[11] = (char) (msgChars[14] ^ 0x52);
        msgChars[3] = (char) (msgChars[14] ^ 0x1c);
        msgChars[5] = (char) (msgChars[11] ^ 0x53);
        msgChars[4] = (char) (msgChars[8] ^ 0x54);
        msgChars[16] = (char) (msgChars[14] ^ 0);
        msgChars[9] = (char) (msgChars[8] ^ 0x15);
        msgChars[1] = (char) (msgChars[9] ^ 0x12);
        msgChars[6] = (char) (msgChars[11] ^ 0x59);
        msgChars[7] = (char) (msgChars[6] ^ 0x17);
        msgChars[12] = (char) (msgChars[6] ^ 0x1c);
        msgChars[0] = (char) (msgChars[7] ^ 4);
        msgChars[2] = (char) (msgChars[7] ^ 1);
        msgChars[15] = (char) (msgChars[11] ^ 0x4f);
        msgChars[10] = (char) (msgChars[6] ^ 1);
        msgChars[13] = (char) (msgChars[16] ^ 0);
        String message = new String(msgChars).intern();
        char[] tagChars = new char[16];
        tagChars[1] = (char) (0x2ed8 ^ 0x2eb1);
        tagChars[4] = (char) (tagChars[1] ^ 0x3a);
        tagChars[12] = (char) (tagChars[4] ^ 0x32);
        tagChars[3] = (char) (tagChars[4] ^ 0x36);
        tagChars[9] = (char) (tagChars[4] ^ 0x1e);
        tagChars[11] = (char) (tagChars[9] ^ 0x23);
        tagChars[8] = (char) (tagChars[4] ^ 0x36);
        tagChars[6] = (char) (tagChars[3] ^ 0xa);
        tagChars[15] = (char) (tagChars[4] ^ 0x21);
        tagChars[10] = (char) (tagChars[9] ^ 0x2c);
        tagChars[13] = (char) (tagChars[10] ^ 6);
        tagChars[7] = (char) (tagChars[9] ^ 0x3f);
        tagChars[14] = (char) (tagChars[11] ^ 0xb);
        tagChars[2] = (char) (tagChars[7] ^ 0x1e);
        tagChars[5] = (char) (tagChars[11] ^ 0x1a);
        tagChars[0] = (char) (tagChars[14] ^ 0x31);
        String tag = new String(tagChars).intern();
        // The raw ArrayList collects elements from both Type parses and is handed whole to
        // TileInfoResponse as its entry list.
        ArrayList list = new ArrayList<>();
        int page = 1;
        // Pages are requested until one comes back missing or with fewer than 59 entries.
        while (true) {
            char[] separatorChars = {(char) (0xffff8796 ^ 0xffff87c9)};
            // Example: pages of 59, 59 and 12 entries take three requests and yield 130 entries. A
            // first page of exactly 59 followed by a missing page 2 ends after two requests with
            // 59 entries.
            String content = LocationUtil2.queryString(tileName + new String(separatorChars).intern() + page);
            List pageList = null;
            try {
                Type type = new TileListType(tileStore).getType();
                // A JsonSyntaxException leaves pageList null, so the loop stops at that page while
                // keeping what earlier pages added.
                pageList = (List) GsonUtil.getInstance().fromJsonWithType(content, type);
                if (pageList != null) {
                    list.addAll(pageList);
                }
            } catch (JsonSyntaxException e) {
                LogLocation.error(tag, message);
            }
            if (pageList == null || pageList.size() < 59) {
                break;
            }
            page++;
        }
        // Fetched once after paging, however paging ended, including when page 1 already failed.
        String content = LocationUtil2.queryString(tileName);
        try {
            Type type = new TileEntryListType(tileStore).getType();
            List entries = (List) GsonUtil.getInstance().fromJsonWithType(content, type);
            if (entries != null) {
                list.addAll(entries);
            }
        } catch (JsonSyntaxException e) {
            LogLocation.error(tag, message);
        }
        // Only a non-empty result replaces tileIndex and the file, so a refresh that yields
        // nothing leaves any older index file and in-memory index in place.
        if (list.size() > 0) {
            tileStore.tileIndex = new TileInfoResponse(tileName, list);
            String json = GsonUtil.getInstance().toJson(tileStore.tileIndex);
            File file = new File(indexDir + tileName);
            // mkdirs creates indexDir and any missing parents on the first write for any tile
            // name.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileUtils2.writeFile(json, file);
        }
    }

    /**
     * Returns the first non-null entry whose non-empty URL ends with tileId followed by the
     * four-char suffix built inside the loop. It returns null for an empty ID, a null list or no
     * match. Because endsWith is used, an ID that is the trailing part of a longer ID also
     * matches: bc would match an entry for abc, and list order decides which entry wins.
     */
    private TileInfo findTile(String tileId, List<TileInfo> list) {
        // Null entries and entries with empty URLs are skipped rather than ending the search.
        if (!TextUtils.isEmpty(tileId) && list != null) {
            for (TileInfo tile : list) {
                if (tile == null) {
                    continue;
                }
                String url = tile.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    // The suffix is rebuilt for every entry that has a non-empty URL.
                    char[] suffixChars = new char[4];
                    suffixChars[3] = (char) (0x56e ^ 0x51e);
                    suffixChars[1] = (char) (suffixChars[3] ^ 0xa);
                    suffixChars[2] = (char) (suffixChars[3] ^ 0x19);
                    suffixChars[0] = (char) (suffixChars[1] ^ 0x54);
                    if (url.endsWith(tileId + new String(suffixChars).intern())) {
                        return tile;
                    }
                }
            }
        }
        return null;
    }

    static {
        // Runs at class load and needs ContextUtil.getContext() to be available by then. If
        // getCanonicalPath throws, the error is logged and dir becomes null, which makes hasTileAt
        // and lookupTile stop at their empty-cacheDir checks.
        String dir;
        try {
            dir = ContextUtil.getContext().getCacheDir().getCanonicalPath() + File.separator;
        } catch (IOException e) {
            char[] tagChars = new char[9];
            tagChars[8] = (char) (0x5722 ^ 0x5751);
            tagChars[0] = (char) (tagChars[8] ^ 0x35);
            tagChars[1] = (char) (tagChars[0] ^ 0x2f);
            tagChars[6] = (char) (tagChars[1] ^ 0);
            tagChars[7] = (char) (tagChars[8] ^ 0x1f);
            tagChars[5] = (char) (tagChars[8] ^ 7);
            tagChars[4] = (char) (tagChars[5] ^ 0x21);
            tagChars[2] = (char) (tagChars[6] ^ 5);
            tagChars[3] = (char) (tagChars[1] ^ 0xc);
            String tag = new String(tagChars).intern();
            char[] msgChars = new char[36];
            msgChars[26] = (char) (0xaf1 ^ 0xad1);
            msgChars[10] = (char) (msgChars[26] ^ 0x4f);
            msgChars[35] = (char) (msgChars[26] ^ 0xe);
            msgChars[30] = (char) (msgChars[10] ^ 0x4f);
            msgChars[31] = (char) (msgChars[35] ^ 0x5e);
            msgChars[15] = (char) (msgChars[26] ^ 0x4e);
            msgChars[8] = (char) (msgChars[31] ^ 0x1f);
            msgChars[14] = (char) (msgChars[10] ^ 6);
            msgChars[28] = (char) (msgChars[10] ^ 6);
            msgChars[22] = (char) (msgChars[28] ^ 0x1d);
            msgChars[29] = (char) (msgChars[8] ^ 0x1d);
            msgChars[5] = (char) (msgChars[26] ^ 0x44);
            msgChars[23] = (char) (msgChars[22] ^ 0x1b);
            msgChars[19] = (char) (msgChars[14] ^ 0xc);
            msgChars[33] = (char) (msgChars[19] ^ 0x11);
            msgChars[20] = (char) (msgChars[5] ^ 0x44);
            msgChars[9] = (char) (msgChars[30] ^ 0);
            msgChars[12] = (char) (msgChars[5] ^ 0x10);
            msgChars[0] = (char) (msgChars[9] ^ 0x66);
            msgChars[32] = (char) (msgChars[15] ^ 0xf);
            msgChars[17] = (char) (msgChars[9] ^ 0x54);
            msgChars[21] = (char) (msgChars[15] ^ 0x1d);
            msgChars[2] = (char) (msgChars[17] ^ 0x1d);
            msgChars[3] = (char) (msgChars[33] ^ 0x18);
            msgChars[6] = (char) (msgChars[14] ^ 0x49);
            msgChars[1] = (char) (msgChars[30] ^ 0x41);
            msgChars[27] = (char) (msgChars[32] ^ 5);
            msgChars[16] = (char) (msgChars[9] ^ 0);
            msgChars[4] = (char) (msgChars[29] ^ 0x17);
            msgChars[24] = (char) (msgChars[3] ^ 0x1e);
            msgChars[25] = (char) (msgChars[1] ^ 4);
            msgChars[13] = (char) (msgChars[9] ^ 0x41);
            msgChars[11] = (char) (msgChars[28] ^ 0xb);
            msgChars[7] = (char) (msgChars[31] ^ 4);
            msgChars[34] = (char) (msgChars[30] ^ 0x48);
            msgChars[18] = (char) (msgChars[10] ^ 7);
            LogLocation.error(tag, new String(msgChars).intern());
            dir = null;
        }
        // cacheDir is assigned once here. The three subdirectory paths below are derived from it
        // and never change afterwards.
        cacheDir = dir;
        char[] tilesDirChars = new char[9];
        tilesDirChars[6] = (char) (0xc49 ^ 0xc24);
        tilesDirChars[2] = (char) (tilesDirChars[6] ^ 0x19);
        tilesDirChars[1] = (char) (tilesDirChars[2] ^ 0x1d);
        tilesDirChars[3] = (char) (tilesDirChars[6] ^ 0x14);
        tilesDirChars[0] = (char) (tilesDirChars[3] ^ 0x3a);
        tilesDirChars[5] = (char) (tilesDirChars[1] ^ 0xd);
        tilesDirChars[7] = (char) (tilesDirChars[2] ^ 0x1d);
        tilesDirChars[8] = (char) (tilesDirChars[3] ^ 0x17);
        tilesDirChars[4] = (char) (tilesDirChars[0] ^ 2);
        String tilesDirName = new String(tilesDirChars).intern();
        String separator = File.separator;
        // Each subdirectory path ends with File.separator, so callers append file names directly,
        // as in tilesDir + name and indexDir + tileName.
        tilesDir = cacheDir + tilesDirName + separator;
        char[] indexDirChars = new char[8];
        indexDirChars[2] = (char) (0xffffcb1e ^ 0xffffcb6a);
        indexDirChars[3] = (char) (indexDirChars[2] ^ 0xd);
        indexDirChars[6] = (char) (indexDirChars[2] ^ 0x12);
        indexDirChars[4] = (char) (indexDirChars[6] ^ 0x2f);
        indexDirChars[1] = (char) (indexDirChars[4] ^ 0x20);
        indexDirChars[7] = (char) (indexDirChars[3] ^ 0x16);
        indexDirChars[5] = (char) (indexDirChars[2] ^ 0x1a);
        indexDirChars[0] = (char) (indexDirChars[7] ^ 0x2c);
        indexDir = cacheDir + new String(indexDirChars).intern() + separator;
        char[] tempDirChars = new char[8];
        tempDirChars[2] = (char) (0x3f59 ^ 0x3f35);
        tempDirChars[6] = (char) (tempDirChars[2] ^ 0x1f);
        tempDirChars[0] = (char) (tempDirChars[6] ^ 0x27);
        tempDirChars[5] = (char) (tempDirChars[0] ^ 0x3d);
        tempDirChars[1] = (char) (tempDirChars[0] ^ 0x3d);
        tempDirChars[4] = (char) (tempDirChars[0] ^ 0x18);
        tempDirChars[3] = (char) (tempDirChars[6] ^ 0x16);
        tempDirChars[7] = (char) (tempDirChars[2] ^ 0x18);
        tempDir = cacheDir + new String(tempDirChars).intern() + separator;
        // The coordinates start at 0.0, so getCoordinates has a defined value before hasTileAt
        // runs.
        longitude = 0.0;
        latitude = 0.0;
    }

    /**
     * Returns the text hasTileAt logs when the package path comes back empty in its second lookup.
     * Every char is computed, directly or through others, from the first, which is 0x5160 XOR key
     * cast to char, so the caller's key expression fixes the whole string.
     */
    private static char[] emptyPathRecheckChars(int key) {
        char[] chars = new char[22];
        chars[21] = (char) (0x5160 ^ key);
        chars[14] = (char) (chars[21] ^ 0x42);
        chars[7] = (char) (chars[21] ^ 0xe);
        chars[12] = (char) (chars[21] ^ 0x48);
        chars[0] = (char) (chars[12] ^ 0x2f);
        chars[17] = (char) (chars[21] ^ 0x5e);
        chars[9] = (char) (chars[14] ^ 5);
        chars[19] = (char) (chars[21] ^ 0x5a);
        chars[5] = (char) (chars[17] ^ 0x19);
        chars[11] = (char) (chars[14] ^ 0x4c);
        chars[13] = (char) (chars[0] ^ 0x20);
        chars[15] = (char) (chars[13] ^ 0xc);
        chars[1] = (char) (chars[14] ^ 2);
        chars[20] = (char) (chars[17] ^ 0x18);
        chars[6] = (char) (chars[17] ^ 0x14);
        chars[18] = (char) (chars[11] ^ 0x41);
        chars[2] = (char) (chars[1] ^ 0x18);
        chars[16] = (char) (chars[1] ^ 0x4e);
        chars[4] = (char) (chars[17] ^ 0x1c);
        chars[3] = (char) (chars[17] ^ 0x11);
        chars[10] = (char) (chars[12] ^ 0x16);
        chars[8] = (char) (chars[7] ^ 0x5a);
        return chars;
    }

    /**
     * Ignores its key and returns a zero-length array. hasTileAt turns that array into the
     * replacement used when deriving the extracted file name from the package file name.
     */
    private static char[] replacementChars(int key) {
        return new char[0];
    }

    /**
     * Returns the tag used for all of hasTileAt's log lines. All sixteen chars are computed,
     * directly or through others, from the first, which depends on the key passed in.
     */
    private static char[] logTagChars(int key) {
        char[] chars = new char[16];
        chars[1] = (char) (0x763a ^ key);
        chars[8] = (char) (chars[1] ^ 0xc);
        chars[3] = (char) (chars[8] ^ 0);
        chars[9] = (char) (chars[8] ^ 0x28);
        chars[10] = (char) (chars[3] ^ 4);
        chars[6] = (char) (chars[9] ^ 0x22);
        chars[13] = (char) (chars[1] ^ 0xe);
        chars[2] = (char) (chars[1] ^ 5);
        chars[5] = (char) (chars[3] ^ 0x11);
        chars[11] = (char) (chars[8] ^ 0xb);
        chars[0] = (char) (chars[13] ^ 0x33);
        chars[14] = (char) (chars[3] ^ 0);
        chars[7] = (char) (chars[5] ^ 6);
        chars[4] = (char) (chars[2] ^ 0x3f);
        chars[15] = (char) (chars[2] ^ 0x1e);
        chars[12] = (char) (chars[10] ^ 0);
        return chars;
    }

    /**
     * Returns the text hasTileAt logs when the first package path lookup is empty. Its 46 chars
     * form one XOR chain seeded by the key.
     */
    private static char[] emptyPathChars(int key) {
        char[] chars = new char[46];
        chars[32] = (char) (0x17c0 ^ key);
        chars[35] = (char) (chars[32] ^ 0x4f);
        chars[31] = (char) (chars[35] ^ 0x44);
        chars[19] = (char) (chars[32] ^ 0xb);
        chars[14] = (char) (chars[19] ^ 0x16);
        chars[6] = (char) (chars[31] ^ 7);
        chars[34] = (char) (chars[19] ^ 0x17);
        chars[24] = (char) (chars[19] ^ 1);
        chars[38] = (char) (chars[14] ^ 6);
        chars[41] = (char) (chars[24] ^ 0x1d);
        chars[1] = (char) (chars[38] ^ 0x1c);
        chars[8] = (char) (chars[38] ^ 0x18);
        chars[42] = (char) (chars[38] ^ 0x1d);
        chars[15] = (char) (chars[1] ^ 0xd);
        chars[36] = (char) (chars[35] ^ 0x4e);
        chars[16] = (char) (chars[1] ^ 0x1b);
        chars[5] = (char) (chars[36] ^ 1);
        chars[30] = (char) (chars[15] ^ 0x45);
        chars[17] = (char) (chars[35] ^ 0x53);
        chars[2] = (char) (chars[1] ^ 0xd);
        chars[22] = (char) (chars[41] ^ 0x11);
        chars[0] = (char) (chars[32] ^ 0x3b);
        chars[12] = (char) (chars[8] ^ 1);
        chars[21] = (char) (chars[14] ^ 0x14);
        chars[25] = (char) (chars[19] ^ 0x44);
        chars[7] = (char) (chars[19] ^ 5);
        chars[4] = (char) (chars[32] ^ 3);
        chars[43] = (char) (chars[4] ^ 0x1f);
        chars[45] = (char) (chars[22] ^ 0x47);
        chars[27] = (char) (chars[14] ^ 0x13);
        chars[29] = (char) (chars[34] ^ 0x1b);
        chars[3] = (char) (chars[31] ^ 0x44);
        chars[11] = (char) (chars[6] ^ 0xc);
        chars[9] = (char) (chars[42] ^ 0x49);
        chars[37] = (char) (chars[14] ^ 0x1d);
        chars[13] = (char) (chars[34] ^ 3);
        chars[44] = (char) (chars[41] ^ 0xc);
        chars[26] = (char) (chars[8] ^ 0x1c);
        chars[23] = (char) (chars[41] ^ 0x14);
        chars[20] = (char) (chars[35] ^ 0);
        chars[10] = (char) (chars[11] ^ 0xc);
        chars[28] = (char) (chars[6] ^ 0x17);
        chars[18] = (char) (chars[19] ^ 1);
        chars[33] = (char) (chars[17] ^ 0x16);
        chars[39] = (char) (chars[16] ^ 0x53);
        chars[40] = (char) (chars[2] ^ 0);
        return chars;
    }

    /**
     * Returns the text hasTileAt logs when queryTileName yields an empty name, built by a
     * key-seeded XOR chain.
     */
    private static char[] emptyTileNameChars(int key) {
        char[] chars = new char[26];
        chars[11] = (char) (0x7338 ^ key);
        chars[17] = (char) (chars[11] ^ 0xa);
        chars[24] = (char) (chars[11] ^ 1);
        chars[18] = (char) (chars[17] ^ 0x1b);
        chars[8] = (char) (chars[18] ^ 0x37);
        chars[9] = (char) (chars[8] ^ 0x2c);
        chars[19] = (char) (chars[8] ^ 0x63);
        chars[3] = (char) (chars[11] ^ 0x45);
        chars[25] = (char) (chars[18] ^ 0x5a);
        chars[1] = (char) (chars[8] ^ 0x2b);
        chars[5] = (char) (chars[25] ^ 0x47);
        chars[14] = (char) (chars[25] ^ 0x5d);
        chars[10] = (char) (chars[14] ^ 0x17);
        chars[7] = (char) (chars[14] ^ 0xa);
        chars[12] = (char) (chars[7] ^ 0x59);
        chars[4] = (char) (chars[10] ^ 7);
        chars[13] = (char) (chars[7] ^ 0x10);
        chars[2] = (char) (chars[17] ^ 0xa);
        chars[0] = (char) (chars[25] ^ 0x7a);
        chars[23] = (char) (chars[18] ^ 0x1a);
        chars[21] = (char) (chars[8] ^ 0x2c);
        chars[22] = (char) (chars[21] ^ 0x1a);
        chars[6] = (char) (chars[14] ^ 7);
        chars[16] = (char) (chars[6] ^ 0x1a);
        chars[20] = (char) (chars[24] ^ 2);
        chars[15] = (char) (chars[4] ^ 0x43);
        return chars;
    }

    /**
     * Returns the prefix hasTileAt puts before the boolean result in its final info log. One step
     * XORs with a negative int constant; the char cast keeps only the low 16 bits of that result.
     */
    private static char[] resultPrefixChars(int key) {
        char[] chars = new char[22];
        chars[17] = (char) (0x7136 ^ key);
        chars[4] = (char) (chars[17] ^ 0x1f);
        chars[18] = (char) (chars[17] ^ 0x54);
        chars[0] = (char) (chars[17] ^ 0x17);
        chars[1] = (char) (chars[18] ^ 0x48);
        chars[14] = (char) (chars[4] ^ 0x1b);
        chars[11] = (char) (chars[14] ^ 0x23);
        chars[21] = (char) (chars[17] ^ 0xffffff6e);
        chars[13] = (char) (chars[18] ^ 0x50);
        chars[16] = (char) (chars[13] ^ 2);
        chars[10] = (char) (chars[14] ^ 0x50);
        chars[12] = (char) (chars[1] ^ 0x1d);
        chars[8] = (char) (chars[12] ^ 1);
        chars[6] = (char) (chars[1] ^ 0xb);
        chars[19] = (char) (chars[18] ^ 0x49);
        chars[7] = (char) (chars[13] ^ 0x19);
        chars[15] = (char) (chars[19] ^ 6);
        chars[3] = (char) (chars[13] ^ 0x13);
        chars[9] = (char) (chars[17] ^ 0xd);
        chars[2] = (char) (chars[19] ^ 0xc);
        chars[20] = (char) (chars[2] ^ 0x16);
        chars[5] = (char) (chars[3] ^ 0x43);
        return chars;
    }

    /**
     * Returns the text hasTileAt logs as an error when extractFile reports failure, built by a
     * key-seeded XOR chain.
     */
    private static char[] extractFailureChars(int key) {
        char[] chars = new char[25];
        chars[2] = (char) (0xffffa972 ^ key);
        chars[15] = (char) (chars[2] ^ 0x49);
        chars[17] = (char) (chars[15] ^ 0x48);
        chars[6] = (char) (chars[17] ^ 0x48);
        chars[20] = (char) (chars[2] ^ 0xf);
        chars[1] = (char) (chars[15] ^ 0x41);
        chars[10] = (char) (chars[20] ^ 0x13);
        chars[9] = (char) (chars[17] ^ 0x48);
        chars[24] = (char) (chars[9] ^ 0xe);
        chars[0] = (char) (chars[20] ^ 0x20);
        chars[5] = (char) (chars[24] ^ 0x4a);
        chars[14] = (char) (chars[9] ^ 0x50);
        chars[12] = (char) (chars[9] ^ 0x5a);
        chars[21] = (char) (chars[1] ^ 8);
        chars[8] = (char) (chars[5] ^ 0xb);
        chars[7] = (char) (chars[14] ^ 4);
        chars[3] = (char) (chars[12] ^ 0x16);
        chars[22] = (char) (chars[10] ^ 0x19);
        chars[11] = (char) (chars[9] ^ 0x4e);
        chars[16] = (char) (chars[1] ^ 0x15);
        chars[19] = (char) (chars[0] ^ 0x66);
        chars[18] = (char) (chars[7] ^ 0x11);
        chars[4] = (char) (chars[11] ^ 0xb);
        chars[13] = (char) (chars[3] ^ 5);
        chars[23] = (char) (chars[9] ^ 0x45);
        return chars;
    }

    /**
     * Returns the four-char suffix that hasTileAt replaces in the package file name to get the
     * extracted name. findTile and verifyCache assemble their own four-char suffixes inline rather
     * than calling this method.
     */
    private static char[] fileSuffixChars(int key) {
        char[] chars = new char[4];
        chars[2] = (char) (0xadb ^ key);
        chars[3] = (char) (chars[2] ^ 0x19);
        chars[1] = (char) (chars[3] ^ 0xa);
        chars[0] = (char) (chars[1] ^ 0x54);
        return chars;
    }

    /**
     * Returns the text hasTileAt logs when tileInfo is null on the second read, just before it
     * returns false.
     */
    private static char[] missingInfoChars(int key) {
        char[] chars = new char[17];
        chars[10] = (char) (0x491 ^ key);
        chars[8] = (char) (chars[10] ^ 7);
        chars[6] = (char) (chars[8] ^ 0x1d);
        chars[4] = (char) (chars[6] ^ 0x1d);
        chars[7] = (char) (chars[8] ^ 1);
        chars[0] = (char) (chars[8] ^ 0xf);
        chars[1] = (char) (chars[7] ^ 0xb);
        chars[5] = (char) (chars[8] ^ 0x24);
        chars[3] = (char) (chars[10] ^ 0);
        chars[2] = (char) (chars[10] ^ 4);
        chars[16] = (char) (chars[8] ^ 2);
        chars[15] = (char) (chars[7] ^ 3);
        chars[13] = (char) (chars[16] ^ 2);
        chars[12] = (char) (chars[15] ^ 0x4c);
        chars[11] = (char) (chars[15] ^ 0x1f);
        chars[14] = (char) (chars[8] ^ 0x1b);
        chars[9] = (char) (chars[6] ^ 0x53);
        return chars;
    }

    /**
     * Returns the debug text hasTileAt logs on its final false path, reached when loadTileInfo
     * fails or the package stage does not succeed.
     */
    private static char[] loadFailedChars(int key) {
        char[] chars = new char[34];
        chars[26] = (char) (0xffffb363 ^ key);
        chars[5] = (char) (chars[26] ^ 0x10);
        chars[31] = (char) (chars[26] ^ 0xd);
        chars[29] = (char) (chars[26] ^ 0xa);
        chars[13] = (char) (chars[5] ^ 0x10);
        chars[25] = (char) (chars[29] ^ 0xf);
        chars[11] = (char) (chars[5] ^ 0x54);
        chars[14] = (char) (chars[29] ^ 3);
        chars[24] = (char) (chars[29] ^ 0x4e);
        chars[17] = (char) (chars[13] ^ 0x2e);
        chars[18] = (char) (chars[24] ^ 0x53);
        chars[30] = (char) (chars[17] ^ 0xc);
        chars[9] = (char) (chars[29] ^ 0x18);
        chars[2] = (char) (chars[14] ^ 0x4d);
        chars[28] = (char) (chars[5] ^ 0x1d);
        chars[20] = (char) (chars[24] ^ 0x4e);
        chars[1] = (char) (chars[9] ^ 0x19);
        chars[19] = (char) (chars[25] ^ 0xe);
        chars[23] = (char) (chars[9] ^ 4);
        chars[32] = (char) (chars[17] ^ 0x26);
        chars[15] = (char) (chars[24] ^ 0x49);
        chars[27] = (char) (chars[28] ^ 4);
        chars[33] = (char) (chars[13] ^ 1);
        chars[12] = (char) (chars[1] ^ 0xe);
        chars[21] = (char) (chars[14] ^ 0x4d);
        chars[0] = (char) (chars[20] ^ 0xa);
        chars[10] = (char) (chars[15] ^ 0xc);
        chars[4] = (char) (chars[20] ^ 1);
        chars[16] = (char) (chars[25] ^ 0xf);
        chars[7] = (char) (chars[16] ^ 6);
        chars[8] = (char) (chars[24] ^ 0x41);
        chars[6] = (char) (chars[4] ^ 0x4f);
        chars[22] = (char) (chars[30] ^ 0x29);
        chars[3] = (char) (chars[8] ^ 0xf);
        return chars;
    }

    /**
     * Returns the text hasTileAt logs when the tile name fails the full-match pattern check.
     */
    private static char[] invalidTileNameChars(int key) {
        char[] chars = new char[41];
        chars[39] = (char) (0xffff830d ^ key);
        chars[5] = (char) (chars[39] ^ 0x1a);
        chars[31] = (char) (chars[39] ^ 0x1b);
        chars[8] = (char) (chars[5] ^ 0x2a);
        chars[3] = (char) (chars[8] ^ 0x63);
        chars[23] = (char) (chars[5] ^ 7);
        chars[34] = (char) (chars[3] ^ 0x41);
        chars[20] = (char) (chars[39] ^ 0);
        chars[24] = (char) (chars[23] ^ 0x18);
        chars[2] = (char) (chars[31] ^ 0xd);
        chars[9] = (char) (chars[24] ^ 0x19);
        chars[29] = (char) (chars[31] ^ 0x48);
        chars[33] = (char) (chars[39] ^ 1);
        chars[30] = (char) (chars[24] ^ 0x15);
        chars[11] = (char) (chars[29] ^ 0x45);
        chars[10] = (char) (chars[8] ^ 0x27);
        chars[21] = (char) (chars[20] ^ 0x53);
        chars[35] = (char) (chars[31] ^ 0xb);
        chars[15] = (char) (chars[24] ^ 0x18);
        chars[37] = (char) (chars[39] ^ 0x16);
        chars[18] = (char) (chars[23] ^ 7);
        chars[19] = (char) (chars[30] ^ 0xd);
        chars[13] = (char) (chars[30] ^ 0);
        chars[0] = (char) (chars[9] ^ 0x3b);
        chars[38] = (char) (chars[18] ^ 0x1b);
        chars[4] = (char) (chars[23] ^ 0xd);
        chars[1] = (char) (chars[30] ^ 0xb);
        chars[7] = (char) (chars[34] ^ 0x18);
        chars[22] = (char) (chars[39] ^ 0x1a);
        chars[28] = (char) (chars[33] ^ 0x16);
        chars[36] = (char) (chars[33] ^ 6);
        chars[16] = (char) (chars[4] ^ 0x17);
        chars[40] = (char) (chars[35] ^ 0x4d);
        chars[27] = (char) (chars[31] ^ 1);
        chars[14] = (char) (chars[1] ^ 7);
        chars[12] = (char) (chars[20] ^ 0x53);
        chars[25] = (char) (chars[37] ^ 4);
        chars[32] = (char) (chars[16] ^ 0x15);
        chars[26] = (char) (chars[1] ^ 4);
        chars[6] = (char) (chars[3] ^ 0x54);
        chars[17] = (char) (chars[36] ^ 0x15);
        return chars;
    }

    /**
     * Returns the info text hasTileAt logs when the package counts as extracted, whether because
     * the extracted file already existed or because extractFile succeeded.
     */
    private static char[] extractSuccessChars(int key) {
        char[] chars = new char[32];
        chars[12] = (char) (0xffffb44b ^ key);
        chars[28] = (char) (chars[12] ^ 7);
        chars[21] = (char) (chars[12] ^ 0x1d);
        chars[3] = (char) (chars[28] ^ 0x53);
        chars[8] = (char) (chars[28] ^ 0x1f);
        chars[22] = (char) (chars[3] ^ 0x4c);
        chars[15] = (char) (chars[28] ^ 0x17);
        chars[30] = (char) (chars[21] ^ 0x1a);
        chars[29] = (char) (chars[28] ^ 7);
        chars[0] = (char) (chars[22] ^ 0x38);
        chars[26] = (char) (chars[30] ^ 0xb);
        chars[20] = (char) (chars[29] ^ 0x12);
        chars[13] = (char) (chars[28] ^ 0xa);
        chars[17] = (char) (chars[12] ^ 0x1d);
        chars[2] = (char) (chars[12] ^ 0x11);
        chars[11] = (char) (chars[3] ^ 0x49);
        chars[18] = (char) (chars[15] ^ 0xa);
        chars[14] = (char) (chars[2] ^ 0x24);
        chars[6] = (char) (chars[8] ^ 0xf);
        chars[5] = (char) (chars[28] ^ 0x1c);
        chars[23] = (char) (chars[30] ^ 0x16);
        chars[10] = (char) (chars[21] ^ 0xa);
        chars[25] = (char) (chars[8] ^ 9);
        chars[19] = (char) (chars[21] ^ 0x49);
        chars[16] = (char) (chars[6] ^ 0xe);
        chars[9] = (char) (chars[22] ^ 0x4c);
        chars[4] = (char) (chars[11] ^ 5);
        chars[27] = (char) (chars[12] ^ 0x1d);
        chars[31] = (char) (chars[16] ^ 0x43);
        chars[24] = (char) (chars[27] ^ 0x49);
        chars[7] = (char) (chars[10] ^ 2);
        chars[1] = (char) (chars[28] ^ 0x1b);
        return chars;
    }

    /**
     * Returns the 18-char regular expression that a tile name must match in full. Pattern.compile
     * runs on it each time hasTileAt reaches that check, with no compiled pattern kept between
     * calls.
     */
    private static char[] tileNamePatternChars(int key) {
        char[] chars = new char[18];
        chars[5] = (char) (0x7547 ^ key);
        chars[13] = (char) (chars[5] ^ 0);
        chars[17] = (char) (chars[5] ^ 6);
        chars[2] = (char) (chars[5] ^ 0);
        chars[1] = (char) (chars[2] ^ 0x4c);
        chars[16] = (char) (chars[2] ^ 0x70);
        chars[9] = (char) (chars[13] ^ 0x14);
        chars[6] = (char) (chars[17] ^ 0x71);
        chars[0] = (char) (chars[9] ^ 0x62);
        chars[8] = (char) (chars[9] ^ 0x14);
        chars[14] = (char) (chars[9] ^ 0x65);
        chars[15] = (char) (chars[13] ^ 0x72);
        chars[4] = (char) (chars[16] ^ 0x1c);
        chars[12] = (char) (chars[8] ^ 0x71);
        chars[7] = (char) (chars[1] ^ 0x51);
        chars[11] = (char) (chars[9] ^ 0x17);
        chars[10] = (char) (chars[12] ^ 0);
        chars[3] = (char) (chars[0] ^ 0x21);
        return chars;
    }

    /**
     * Returns the text hasTileAt logs when cacheDir is empty, the first check in that method.
     */
    private static char[] emptyCacheDirChars(int key) {
        char[] chars = new char[18];
        chars[5] = (char) (0x24ff ^ key);
        chars[15] = (char) (chars[5] ^ 0x50);
        chars[13] = (char) (chars[15] ^ 0x15);
        chars[14] = (char) (chars[5] ^ 0x4d);
        chars[0] = (char) (chars[14] ^ 0x1e);
        chars[11] = (char) (chars[14] ^ 0x1e);
        chars[4] = (char) (chars[0] ^ 0x16);
        chars[16] = (char) (chars[5] ^ 0x54);
        chars[12] = (char) (chars[16] ^ 0x54);
        chars[6] = (char) (chars[5] ^ 0x44);
        chars[3] = (char) (chars[13] ^ 0x17);
        chars[1] = (char) (chars[13] ^ 0x11);
        chars[17] = (char) (chars[12] ^ 0x59);
        chars[8] = (char) (chars[12] ^ 0x52);
        chars[7] = (char) (chars[13] ^ 0xc);
        chars[2] = (char) (chars[17] ^ 0x16);
        chars[9] = (char) (chars[13] ^ 0x45);
        chars[10] = (char) (chars[6] ^ 0xd);
        return chars;
    }
}
