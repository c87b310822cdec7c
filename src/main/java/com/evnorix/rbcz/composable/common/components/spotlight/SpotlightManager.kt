/*
 * Keeps app-wide spotlight state in Compose state objects: a queue of measured items waiting to
 * show, and a list of entry IDs already handled. The ID list is also saved in SharedPreferences as
 * one joined string. initialize must run first to open the preferences file and load the stored
 * IDs; until then prefs is null and every storage step is skipped. isEligible checks an item
 * against the ID list, the queue and its version, and add queues items. retainItems moves item
 * keys from the queue into the ID list and storage, and consumePage and showPage remove or restore
 * a page's IDs. Every state change assigns a new list rather than editing one in place.
 */
package com.evnorix.rbcz.composable.common.components.spotlight
import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.composable.feature.dashboard.DashboardSpotlightData
import com.evnorix.rbcz.composable.utils.getPrefix
import com.evnorix.rbcz.util.DebugLog

object SpotlightManager {
    /**
     * Null until initialize runs. Every read and write below goes through ?., so storage calls
     * made before initialize do nothing and loadStoredIds returns null.
     */
    private var prefs: SharedPreferences? = null
    /**
     * Entry IDs already handled, either item keys from retainItems or page item IDs from showPage
     * and storage. isEligible rejects an item whose lookup string is in this list. The list is
     * replaced, never mutated, so each change is observable.
     */
    private val entryIdsState = mutableStateOf<List<String>>(emptyList())
    /**
     * Queue of measured items waiting to be shown. add appends to it, retainItems and consumePage
     * remove from it, and setItems replaces it wholesale.
     */
    private val itemsState =
        mutableStateOf<List<DimensionedSpotlightDataItem>>(emptyList())

    /**
     * Opens storage and loads the stored IDs into memory. It must run before retainItems, showPage
     * or consumePage can write, and before isEligible can see stored IDs. A repeated call starts
     * again from storage and drops every queued item.
     */
    @JvmStatic
    fun initialize(context: Context) {
        // Clears memory first, so IDs and items from an earlier call do not survive a second
        // initialize.
        clearState()
        // Assembles the preferences file name. One char comes from a constant pair, and every
        // other char XORs an already-set char with a fixed value, so each line depends on the
        // lines before it.
        val nameChars = CharArray(21)
        nameChars[6] = (0x233e xor 0x2359).toChar()
        nameChars[1] = (nameChars[6].code xor 0x17).toChar()
        nameChars[15] = (nameChars[1].code xor 2).toChar()
        nameChars[10] = (nameChars[1].code xor 0).toChar()
        nameChars[5] = (nameChars[1].code xor 0x19).toChar()
        nameChars[9] = (nameChars[10].code xor 0x2f).toChar()
        nameChars[7] = (nameChars[6].code xor 0xf).toChar()
        nameChars[14] = (nameChars[5].code xor 0xc).toChar()
        nameChars[19] = (nameChars[10].code xor 0x15).toChar()
        nameChars[3] = (nameChars[15].code xor 6).toChar()
        nameChars[4] = (nameChars[3].code xor 0x18).toChar()
        nameChars[13] = (nameChars[15].code xor 0x14).toChar()
        nameChars[17] = (nameChars[13].code xor 8).toChar()
        nameChars[2] = (nameChars[7].code xor 7).toChar()
        nameChars[18] = (nameChars[15].code xor 0x11).toChar()
        nameChars[20] = (nameChars[14].code xor 0x16).toChar()
        nameChars[12] = (nameChars[15].code xor 0x17).toChar()
        nameChars[8] = (nameChars[6].code xor 0x13).toChar()
        nameChars[0] = (nameChars[17].code xor 0x1d).toChar()
        nameChars[16] = (nameChars[10].code xor 0x15).toChar()
        nameChars[11] = (nameChars[10].code xor 2).toChar()
        // MODE_PRIVATE keeps the file to this app. prefs must be set here before loadStoredIds
        // runs, because that method returns null without it.
        prefs = context.getSharedPreferences(String(nameChars).intern(), Context.MODE_PRIVATE)
        // The loaded list replaces the empty one set by clearState. The empty-list fallback
        // applies only when loadStoredIds returns null.
        val ids = loadStoredIds() ?: emptyList<String>()
        setIds(ids)
        // Reads the list back from state for the debug message, so the log shows exactly what
        // setIds stored.
        val storedList = currentIds()
        // Builds the fixed part of the debug message from a character table. The ID list is
        // appended in its toString form, for example [a, b].
        val messageChars = CharArray(33)
        messageChars[30] = (0xffff930a.toInt() xor 0xffff932a.toInt()).toChar()
        messageChars[6] = (messageChars[30].code xor 0x47).toChar()
        messageChars[0] = (messageChars[30].code xor 0x73).toChar()
        messageChars[2] = (messageChars[6].code xor 8).toChar()
        messageChars[20] = (messageChars[2].code xor 6).toChar()
        messageChars[7] = (messageChars[20].code xor 1).toChar()
        messageChars[17] = (messageChars[30].code xor 0).toChar()
        messageChars[12] = (messageChars[0].code xor 0x3d).toChar()
        messageChars[28] = (messageChars[7].code xor 5).toChar()
        messageChars[4] = (messageChars[28].code xor 1).toChar()
        messageChars[11] = (messageChars[6].code xor 6).toChar()
        messageChars[18] = (messageChars[17].code xor 0x42).toChar()
        messageChars[26] = (messageChars[28].code xor 0x19).toChar()
        messageChars[19] = (messageChars[28].code xor 0x18).toChar()
        messageChars[31] = (messageChars[28].code xor 0x50).toChar()
        messageChars[9] = (messageChars[6].code xor 0x47).toChar()
        messageChars[24] = (messageChars[19].code xor 0x55).toChar()
        messageChars[16] = (messageChars[19].code xor 7).toChar()
        messageChars[10] = (messageChars[20].code xor 0x24).toChar()
        messageChars[8] = (messageChars[12].code xor 0x1a).toChar()
        messageChars[1] = (messageChars[20].code xor 0x19).toChar()
        messageChars[29] = (messageChars[16].code xor 1).toChar()
        messageChars[25] = (messageChars[16].code xor 0x1b).toChar()
        messageChars[21] = (messageChars[6].code xor 0xb).toChar()
        messageChars[32] = (messageChars[6].code xor 0x47).toChar()
        messageChars[5] = (messageChars[1].code xor 0x19).toChar()
        messageChars[15] = (messageChars[9].code xor 0x45).toChar()
        messageChars[27] = (messageChars[19].code xor 0x10).toChar()
        messageChars[3] = (messageChars[29].code xor 7).toChar()
        messageChars[23] = (messageChars[19].code xor 0x4e).toChar()
        messageChars[13] = (messageChars[31].code xor 0x5c).toChar()
        messageChars[14] = (messageChars[26].code xor 0x13).toChar()
        messageChars[22] = (messageChars[3].code xor 0).toChar()
        val message = String(messageChars).intern() + storedList
        val tagChars = CharArray(11)
        tagChars[7] = (0x7ff4 xor 0x7fb3).toChar()
        tagChars[0] = (tagChars[7].code xor 0x1c).toChar()
        tagChars[5] = (tagChars[0].code xor 0x17).toChar()
        tagChars[2] = (tagChars[5].code xor 0x1c).toChar()
        tagChars[4] = (tagChars[7].code xor 0x13).toChar()
        tagChars[3] = (tagChars[7].code xor 8).toChar()
        tagChars[9] = (tagChars[0].code xor 0xf).toChar()
        tagChars[10] = (tagChars[4].code xor 9).toChar()
        tagChars[1] = (tagChars[7].code xor 0x14).toChar()
        tagChars[8] = (tagChars[1].code xor 0x1b).toChar()
        tagChars[6] = (tagChars[1].code xor 0x1a).toChar()
        // Logs the message under a tag assembled from its own character table.
        DebugLog.debug(String(tagChars).intern(), message)
    }

    /**
     * Appends a new measured item to the display queue. add itself does no duplicate check, so
     * adding the same item twice queues it twice. isEligible returns false while an equal item is
     * queued.
     */
    fun add(spotlightDataItem: SpotlightDataItem, filterParameter: String? = null, rnd: Int? = null, servicePositionX: Int, servicePositionY: Int, serviceWidth: Int, serviceHeight: Int) {
        // getItems() + item builds a new list, so the assignment replaces the state value instead
        // of changing the old list.
        setItems(getItems() + DimensionedSpotlightDataItem(spotlightDataItem, filterParameter, rnd, servicePositionX, servicePositionY, serviceWidth, serviceHeight))
    }

    /**
     * Returns whether an item may be shown. The item must be absent from the ID list under its
     * lookup string, absent from the queue, and must pass its version rule. All three checks are
     * also logged.
     */
    fun isEligible(spotlightDataItem: SpotlightDataItem, filterParameter: String?): Boolean {
        val idsList = currentIds()
        // Without a filterParameter the lookup string is the bare id. With one, it is the id, a
        // one-character separator and the parameter; for example id "a" with filter "x" gives a
        // three-character string.
        val filter = if (filterParameter != null) {
            String(charArrayOf((0x361f xor 0x3640).toChar())).intern() + filterParameter
        } else {
            String(CharArray(0)).intern()
        }
        // Needs an exact match on a whole entry, unlike consumePage, which removes entries by
        // substring.
        val idIsInLog = idsList.contains(spotlightDataItem.id + filter)
        // Compares with equals on the data item alone, so any queued entry for this item blocks it
        // whatever its suffix. For example, an item queued with suffix "x" also makes a call with
        // filter "y" return false.
        val itemIsInDisplayQueue = getItems().any { it.dataItem == spotlightDataItem }
        // ANY always passes and NONE never passes. Any other version passes only when its
        // minorVersion equals getPrefix().
        val isCorrectVersion = when (spotlightDataItem.version) {
            SpotlightVersion.ANY -> true
            SpotlightVersion.NONE -> false
            else -> spotlightDataItem.version.minorVersion == getPrefix()
        }
        val itemId = spotlightDataItem.id
        // The next blocks assemble four log labels from character tables. Each char is set from an
        // earlier one, so these assignments cannot be reordered.
        val idLabelChars = CharArray(24)
        idLabelChars[20] = (0x6fff xor 0x6f8b).toChar()
        idLabelChars[13] = (idLabelChars[20].code xor 0x1d).toChar()
        idLabelChars[22] = (idLabelChars[13].code xor 4).toChar()
        idLabelChars[1] = (idLabelChars[22].code xor 0xc).toChar()
        idLabelChars[4] = (idLabelChars[1].code xor 5).toChar()
        idLabelChars[19] = (idLabelChars[20].code xor 0x1d).toChar()
        idLabelChars[8] = (idLabelChars[13].code xor 0x3a).toChar()
        idLabelChars[21] = (idLabelChars[13].code xor 0xc).toChar()
        idLabelChars[7] = (idLabelChars[20].code xor 0x1b).toChar()
        idLabelChars[0] = (idLabelChars[7].code xor 0xc).toChar()
        idLabelChars[5] = (idLabelChars[22].code xor 9).toChar()
        idLabelChars[2] = (idLabelChars[4].code xor 0xa).toChar()
        idLabelChars[6] = (idLabelChars[5].code xor 0x30).toChar()
        idLabelChars[23] = (idLabelChars[6].code xor 0x69).toChar()
        idLabelChars[14] = (idLabelChars[4].code xor 3).toChar()
        idLabelChars[16] = (idLabelChars[2].code xor 0x1a).toChar()
        idLabelChars[3] = (idLabelChars[23].code xor 0x7c).toChar()
        idLabelChars[11] = (idLabelChars[19].code xor 0x1d).toChar()
        idLabelChars[15] = (idLabelChars[2].code xor 6).toChar()
        idLabelChars[9] = (idLabelChars[6].code xor 0x24).toChar()
        idLabelChars[18] = (idLabelChars[13].code xor 0x49).toChar()
        idLabelChars[12] = (idLabelChars[0].code xor 0xf).toChar()
        idLabelChars[17] = (idLabelChars[21].code xor 0x49).toChar()
        idLabelChars[10] = (idLabelChars[5].code xor 0xb).toChar()
        val idLabel = String(idLabelChars).intern()
        val inLogLabelChars = CharArray(26)
        inLogLabelChars[23] = (0x1935 xor 0x197c).toChar()
        inLogLabelChars[15] = (inLogLabelChars[23].code xor 0x3a).toChar()
        inLogLabelChars[11] = (inLogLabelChars[15].code xor 0x3a).toChar()
        inLogLabelChars[18] = (inLogLabelChars[15].code xor 0x1d).toChar()
        inLogLabelChars[8] = (inLogLabelChars[15].code xor 0xa).toChar()
        inLogLabelChars[19] = (inLogLabelChars[23].code xor 0x3d).toChar()
        inLogLabelChars[7] = (inLogLabelChars[18].code xor 0xf).toChar()
        inLogLabelChars[2] = (inLogLabelChars[15].code xor 0x17).toChar()
        inLogLabelChars[3] = (inLogLabelChars[15].code xor 0x1a).toChar()
        inLogLabelChars[16] = (inLogLabelChars[3].code xor 0x2a).toChar()
        inLogLabelChars[24] = (inLogLabelChars[8].code xor 0x1d).toChar()
        inLogLabelChars[17] = (inLogLabelChars[15].code xor 0x1c).toChar()
        inLogLabelChars[13] = (inLogLabelChars[24].code xor 1).toChar()
        inLogLabelChars[21] = (inLogLabelChars[7].code xor 8).toChar()
        inLogLabelChars[22] = (inLogLabelChars[3].code xor 7).toChar()
        inLogLabelChars[10] = (inLogLabelChars[8].code xor 0x1d).toChar()
        inLogLabelChars[1] = (inLogLabelChars[24].code xor 0x44).toChar()
        inLogLabelChars[20] = (inLogLabelChars[16].code xor 0x22).toChar()
        inLogLabelChars[14] = (inLogLabelChars[20].code xor 0xc).toChar()
        inLogLabelChars[6] = (inLogLabelChars[14].code xor 1).toChar()
        inLogLabelChars[5] = (inLogLabelChars[22].code xor 0x1e).toChar()
        inLogLabelChars[9] = (inLogLabelChars[8].code xor 0x1c).toChar()
        inLogLabelChars[4] = (inLogLabelChars[13].code xor 0x16).toChar()
        inLogLabelChars[0] = (inLogLabelChars[9].code xor 0x49).toChar()
        inLogLabelChars[25] = (inLogLabelChars[4].code xor 0x4e).toChar()
        inLogLabelChars[12] = (inLogLabelChars[0].code xor 0x58).toChar()
        val inLogLabel = String(inLogLabelChars).intern()
        val inQueueLabelChars = CharArray(26)
        inQueueLabelChars[17] = (0xb9b xor 0xbef).toChar()
        inQueueLabelChars[16] = (inQueueLabelChars[17].code xor 0x1a).toChar()
        inQueueLabelChars[15] = (inQueueLabelChars[16].code xor 1).toChar()
        inQueueLabelChars[7] = (inQueueLabelChars[17].code xor 0x1a).toChar()
        inQueueLabelChars[1] = (inQueueLabelChars[17].code xor 0x54).toChar()
        inQueueLabelChars[9] = (inQueueLabelChars[16].code xor 0x27).toChar()
        inQueueLabelChars[14] = (inQueueLabelChars[17].code xor 0x37).toChar()
        inQueueLabelChars[8] = (inQueueLabelChars[17].code xor 0).toChar()
        inQueueLabelChars[18] = (inQueueLabelChars[17].code xor 0x15).toChar()
        inQueueLabelChars[24] = (inQueueLabelChars[15].code xor 2).toChar()
        inQueueLabelChars[20] = (inQueueLabelChars[7].code xor 0).toChar()
        inQueueLabelChars[0] = (inQueueLabelChars[7].code xor 0x42).toChar()
        inQueueLabelChars[13] = (inQueueLabelChars[17].code xor 7).toChar()
        inQueueLabelChars[11] = (inQueueLabelChars[14].code xor 0x26).toChar()
        inQueueLabelChars[5] = (inQueueLabelChars[8].code xor 6).toChar()
        inQueueLabelChars[10] = (inQueueLabelChars[13].code xor 7).toChar()
        inQueueLabelChars[25] = (inQueueLabelChars[14].code xor 0x7e).toChar()
        inQueueLabelChars[22] = (inQueueLabelChars[20].code xor 0x1a).toChar()
        inQueueLabelChars[3] = (inQueueLabelChars[16].code xor 0x1b).toChar()
        inQueueLabelChars[6] = (inQueueLabelChars[22].code xor 0x11).toChar()
        inQueueLabelChars[12] = (inQueueLabelChars[13].code xor 0x1e).toChar()
        inQueueLabelChars[4] = (inQueueLabelChars[9].code xor 0x3b).toChar()
        inQueueLabelChars[2] = (inQueueLabelChars[0].code xor 0x4f).toChar()
        inQueueLabelChars[19] = (inQueueLabelChars[0].code xor 0x45).toChar()
        inQueueLabelChars[23] = (inQueueLabelChars[7].code xor 0xb).toChar()
        inQueueLabelChars[21] = (inQueueLabelChars[7].code xor 0x27).toChar()
        val inQueueLabel = String(inQueueLabelChars).intern()
        val versionLabelChars = CharArray(19)
        versionLabelChars[6] = (0x73d7 xor 0x73a5).toChar()
        versionLabelChars[11] = (versionLabelChars[6].code xor 0x24).toChar()
        versionLabelChars[10] = (versionLabelChars[11].code xor 0x22).toChar()
        versionLabelChars[9] = (versionLabelChars[11].code xor 0x35).toChar()
        versionLabelChars[17] = (versionLabelChars[10].code xor 0x1a).toChar()
        versionLabelChars[8] = (versionLabelChars[17].code xor 0xb).toChar()
        versionLabelChars[16] = (versionLabelChars[10].code xor 0x1b).toChar()
        versionLabelChars[4] = (versionLabelChars[16].code xor 0x2c).toChar()
        versionLabelChars[13] = (versionLabelChars[17].code xor 0x1c).toChar()
        versionLabelChars[7] = (versionLabelChars[8].code xor 0x17).toChar()
        versionLabelChars[12] = (versionLabelChars[10].code xor 0x11).toChar()
        versionLabelChars[5] = (versionLabelChars[12].code xor 0xa).toChar()
        versionLabelChars[15] = (versionLabelChars[5].code xor 6).toChar()
        versionLabelChars[18] = (versionLabelChars[12].code xor 0x58).toChar()
        versionLabelChars[1] = (versionLabelChars[4].code xor 0x63).toChar()
        versionLabelChars[3] = (versionLabelChars[11].code xor 0x25).toChar()
        versionLabelChars[14] = (versionLabelChars[8].code xor 0x16).toChar()
        versionLabelChars[2] = (versionLabelChars[12].code xor 0xc).toChar()
        versionLabelChars[0] = (versionLabelChars[16].code xor 0x43).toChar()
        // The message interleaves the labels with the item id and the three check results, which
        // print as true or false.
        val message = idLabel + itemId + inLogLabel + idIsInLog + inQueueLabel + itemIsInDisplayQueue +
                String(versionLabelChars).intern() + isCorrectVersion
        // Tag for this log line, assembled the same way as the labels.
        val tagChars = CharArray(11)
        tagChars[5] = (0x2d2f xor 0x2d63).toChar()
        tagChars[8] = (tagChars[5].code xor 4).toChar()
        tagChars[4] = (tagChars[5].code xor 0x18).toChar()
        tagChars[3] = (tagChars[4].code xor 0x1b).toChar()
        tagChars[10] = (tagChars[8].code xor 0x15).toChar()
        tagChars[0] = (tagChars[3].code xor 0x14).toChar()
        tagChars[1] = (tagChars[0].code xor 8).toChar()
        tagChars[2] = (tagChars[4].code xor 4).toChar()
        tagChars[6] = (tagChars[0].code xor 0x12).toChar()
        tagChars[7] = (tagChars[0].code xor 0x1c).toChar()
        tagChars[9] = (tagChars[1].code xor 7).toChar()
        DebugLog.debug(String(tagChars).intern(), message)
        // Equivalent to !idIsInLog && !itemIsInDisplayQueue && isCorrectVersion. For example, an
        // item that is not logged, not queued and has version ANY gives true, while being queued
        // alone gives false.
        val result = !(idIsInLog || itemIsInDisplayQueue || !isCorrectVersion)
        return result
    }

    /**
     * Marks the given items as handled. Their keys join the in-memory ID list, queued items with
     * those keys leave the queue, and the keys are merged into storage. Afterwards, an item
     * retained without a suffix is rejected by isEligible when called without a filter.
     */
    fun retainItems(items: List<DimensionedSpotlightDataItem>) {
        // One key per item; if two items share a key, the key appears twice.
        val ids = items.map { it.key }
        // Appends without distinct, so keys already in the list appear again; for example ["a"]
        // plus ["a"] gives ["a", "a"]. Lookups still work because contains needs only one match.
        setIds(currentIds() + ids)
        // Filters by key, not by data item, so a queued entry for the same item with another
        // suffix stays. For example, queue keys "a" and "b" with "a" retained leave only "b".
        setItems(itemsState.value.filter { it.key !in ids })
        // Stores only the retained keys merged with what is already stored, not the whole
        // in-memory list. Without prefs nothing is written.
        persistIds(ids)
    }

    /**
     * Clears memory, removes the stored ID list, then logs the now empty list. In-memory IDs stay
     * empty until initialize runs again, and showPage and retainItems append to that empty list.
     */
    fun reset() {
        clearState()
        // Without prefs, edit is skipped and only memory is cleared.
        val editor = prefs?.edit()
        if (editor != null) {
            // Assembles the preference key from a character table; each char is derived from an
            // earlier one.
            val keyChars = CharArray(15)
            keyChars[13] = (0x7441 xor 0x742c).toChar()
            keyChars[3] = (keyChars[13].code xor 0x19).toChar()
            keyChars[7] = (keyChars[13].code xor 5).toChar()
            keyChars[8] = (keyChars[13].code xor 0x19).toChar()
            keyChars[5] = (keyChars[8].code xor 0x1d).toChar()
            keyChars[9] = (keyChars[13].code xor 0x32).toChar()
            keyChars[0] = (keyChars[7].code xor 0x1b).toChar()
            keyChars[14] = (keyChars[13].code xor 0x1e).toChar()
            keyChars[1] = (keyChars[8].code xor 4).toChar()
            keyChars[4] = (keyChars[8].code xor 0x18).toChar()
            keyChars[2] = (keyChars[1].code xor 0x1f).toChar()
            keyChars[10] = (keyChars[8].code xor 0x1d).toChar()
            keyChars[6] = (keyChars[5].code xor 0xe).toChar()
            keyChars[12] = (keyChars[2].code xor 0xa).toChar()
            keyChars[11] = (keyChars[13].code xor 0x19).toChar()
            // putString with a null value removes the key. For that key, the next loadStoredIds
            // falls back to the allIds default rather than an empty list.
            editor.putString(String(keyChars).intern(), null)?.apply()
        }
        // This is the empty list just set by clearState, so the message shows [].
        val items = currentIds()
        val messageChars = CharArray(35)
        messageChars[17] = (0xffff9846.toInt() xor 0xffff9866.toInt()).toChar()
        messageChars[27] = (messageChars[17].code xor 0x49).toChar()
        messageChars[4] = (messageChars[27].code xor 5).toChar()
        messageChars[24] = (messageChars[4].code xor 8).toChar()
        messageChars[13] = (messageChars[27].code xor 8).toChar()
        messageChars[22] = (messageChars[27].code xor 0x1b).toChar()
        messageChars[29] = (messageChars[22].code xor 0x17).toChar()
        messageChars[19] = (messageChars[29].code xor 9).toChar()
        messageChars[7] = (messageChars[29].code xor 0xd).toChar()
        messageChars[15] = (messageChars[4].code xor 9).toChar()
        messageChars[12] = (messageChars[17].code xor 0x4e).toChar()
        messageChars[20] = (messageChars[19].code xor 9).toChar()
        messageChars[0] = (messageChars[12].code xor 0x3d).toChar()
        messageChars[34] = (messageChars[22].code xor 0x52).toChar()
        messageChars[10] = (messageChars[15].code xor 0x28).toChar()
        messageChars[23] = (messageChars[7].code xor 0xd).toChar()
        messageChars[28] = (messageChars[0].code xor 0x27).toChar()
        messageChars[18] = (messageChars[12].code xor 0xd).toChar()
        messageChars[14] = (messageChars[20].code xor 2).toChar()
        messageChars[30] = (messageChars[15].code xor 8).toChar()
        messageChars[33] = (messageChars[19].code xor 0x51).toChar()
        messageChars[25] = (messageChars[30].code xor 0x41).toChar()
        messageChars[5] = (messageChars[17].code xor 0x49).toChar()
        messageChars[9] = (messageChars[19].code xor 0x4c).toChar()
        messageChars[31] = (messageChars[28].code xor 7).toChar()
        messageChars[3] = (messageChars[25].code xor 0x58).toChar()
        messageChars[26] = (messageChars[17].code xor 0).toChar()
        messageChars[16] = (messageChars[29].code xor 0x17).toChar()
        messageChars[2] = (messageChars[9].code xor 0x4f).toChar()
        messageChars[32] = (messageChars[25].code xor 0xc).toChar()
        messageChars[11] = (messageChars[14].code xor 6).toChar()
        messageChars[21] = (messageChars[9].code xor 0x41).toChar()
        messageChars[8] = (messageChars[28].code xor 0).toChar()
        messageChars[6] = (messageChars[34].code xor 0x47).toChar()
        messageChars[1] = (messageChars[6].code xor 0x17).toChar()
        val message = String(messageChars).intern() + items
        // Tag for this log line, assembled the same way.
        val tagChars = CharArray(11)
        tagChars[4] = (0x4351 xor 0x4305).toChar()
        tagChars[1] = (tagChars[4].code xor 7).toChar()
        tagChars[9] = (tagChars[1].code xor 7).toChar()
        tagChars[8] = (tagChars[4].code xor 0x1c).toChar()
        tagChars[10] = (tagChars[9].code xor 9).toChar()
        tagChars[6] = (tagChars[8].code xor 1).toChar()
        tagChars[3] = (tagChars[10].code xor 0x12).toChar()
        tagChars[2] = (tagChars[3].code xor 0x1f).toChar()
        tagChars[5] = (tagChars[3].code xor 3).toChar()
        tagChars[7] = (tagChars[3].code xor 8).toChar()
        tagChars[0] = (tagChars[7].code xor 0x1c).toChar()
        DebugLog.debug(String(tagChars).intern(), message)
    }

    /**
     * Resets a page's spotlight. It empties the whole queue, not only this page's items, and drops
     * every entry ID that contains one of the page's item IDs. It then overwrites the stored list
     * with what remains and logs the page and the stored value. Afterwards, the page's items pass
     * the log check in isEligible with or without a filter.
     */
    fun consumePage(page: SpotlightPage) {
        // Remove items and IDs from queue
        setItems(items = emptyList())
        val pageData = page.spotlightPageData
        val pageItemIDs = pageData.map { it.id }
        // Matching is by substring: page ID "a" removes "a", "a" followed by a suffix, and also
        // "ba". An entry survives only when no page ID occurs anywhere in it.
        val newIds = currentIds().filter { entryId -> pageItemIDs.none { entryId.contains(it) } }
        // distinct drops repeats, for example those appended by retainItems.
        setIds(newIds.distinct())

        // Store remaining
        val key = String(decodeChunkE(960303906 - -1027789463 - 89)).intern()
        val editor = prefs?.edit()
        // Writes the whole in-memory list, joined by the single char from decodeChunkB. This
        // replaces the stored value rather than merging it as persistIds does. An empty list is
        // written as an empty string. Without prefs nothing is written.
        editor?.putString(key, currentIds().joinToString(String(decodeChunkB((29 - 1331748845) xor 0xb5177bd4.toInt())).intern()))?.apply()

        // Debug
        val storedIds = prefs?.getString(key, null)
        // The log labels and tag come from the decodeChunk helpers, and each one needs its exact
        // baseKey to produce its text.
        val pageLabel = String(decodeChunkH(1849479783 - 28572007 + 24)).intern()
        val storedLabel = String(decodeChunkG((0x72cb7829 xor 0x1f4bb244) + 13)).intern()
        // page appears in the message through its toString.
        val message = pageLabel + page + storedLabel + storedIds + String(decodeChunkC(121296359 + 1496974269 - 45)).intern()
        DebugLog.debug(String(decodeChunkA(713788430 + 1064205723 - 72)).intern(), message)
    }

    /** Shows the page's spotlight items again: their IDs go back into the list and are stored. */
    fun showPage(page: SpotlightPage) {
        val pageItemIDs = page.spotlightPageData.map { it.id }
        // Appends the page IDs and drops duplicates; for example ["a", "b"] plus ["b", "c"] gives
        // ["a", "b", "c"]. Because these bare IDs are now in the list, isEligible rejects these
        // items when called without a filter.
        setIds((currentIds() + pageItemIDs).distinct())
        // Merges only the page IDs into storage and keeps everything already stored.
        persistIds(pageItemIDs)
    }

    /**
     * Empties both in-memory lists and leaves storage as it is.
     */
    private fun clearState() {
        setIds(emptyList())
        setItems(emptyList())
    }

    /**
     * Reads the stored ID string and splits it into entries. Returns null only when prefs is not
     * yet set.
     */
    private fun loadStoredIds(): List<String>? {
        val preferences = prefs
        val storedString = if (preferences != null) {
            // When the key is absent, this default is returned and split as if it were a stored
            // list. A first run therefore starts with at least one entry taken from allIds.
            val defaultValue = DashboardSpotlightData.allIds
            // Assembles the preference key from a character table.
            val keyChars = CharArray(15)
            keyChars[10] = (0xffff87d4.toInt() xor 0xffff87bd.toInt()).toChar()
            keyChars[7] = (keyChars[10].code xor 1).toChar()
            keyChars[14] = (keyChars[10].code xor 0x1a).toChar()
            keyChars[8] = (keyChars[10].code xor 0x1d).toChar()
            keyChars[3] = (keyChars[14].code xor 7).toChar()
            keyChars[5] = (keyChars[7].code xor 1).toChar()
            keyChars[12] = (keyChars[8].code xor 0x11).toChar()
            keyChars[1] = (keyChars[14].code xor 3).toChar()
            keyChars[13] = (keyChars[5].code xor 4).toChar()
            keyChars[9] = (keyChars[7].code xor 0x37).toChar()
            keyChars[0] = (keyChars[3].code xor 7).toChar()
            keyChars[11] = (keyChars[1].code xor 4).toChar()
            keyChars[2] = (keyChars[1].code xor 0x1f).toChar()
            keyChars[4] = (keyChars[9].code xor 0x33).toChar()
            keyChars[6] = (keyChars[10].code xor 0xe).toChar()
            // A stored value, even an empty string, is returned in place of the default.
            preferences.getString(String(keyChars).intern(), defaultValue)
        } else {
            null
        }
        // split always returns at least one element, so an empty stored string gives a list with
        // one empty entry: "" becomes [""].
        return storedString?.split(String(charArrayOf((0x74c5 xor 0x74fe).toChar())).intern())
    }

    /**
     * Merges ids into the stored list. It reads what is stored, appends the new ids, drops
     * duplicates, writes the joined string back and logs the read-back value. Unlike consumePage,
     * it never removes stored entries.
     */
    private fun persistIds(ids: List<String>) {
        val oldIds = loadStoredIds()
        // Stored entries keep their order and come first; for example stored ["a", "b"] and ids
        // ["b", "c"] give ["a", "b", "c"]. With no stored list the new ids are used as given,
        // duplicates included, and without prefs the write below is skipped.
        val completeIds = oldIds?.let {
            (oldIds + ids).distinct()
        } ?: ids
        // Joined with a single separator char; an empty list becomes an empty string.
        val joinedIds = completeIds.joinToString(String(charArrayOf((0x5574 xor 0x554f).toChar())).intern())
        // Preference key assembled from a character table.
        val keyChars = CharArray(15)
        keyChars[1] = (0x2ec2 xor 0x2eb2).toChar()
        keyChars[4] = (keyChars[1].code xor 0x1c).toChar()
        keyChars[12] = (keyChars[4].code xor 9).toChar()
        keyChars[0] = (keyChars[12].code xor 0x16).toChar()
        keyChars[7] = (keyChars[4].code xor 4).toChar()
        keyChars[2] = (keyChars[4].code xor 3).toChar()
        keyChars[5] = (keyChars[4].code xor 5).toChar()
        keyChars[6] = (keyChars[5].code xor 0xe).toChar()
        keyChars[8] = (keyChars[7].code xor 0x1c).toChar()
        keyChars[3] = (keyChars[5].code xor 0x1d).toChar()
        keyChars[11] = (keyChars[7].code xor 0x1c).toChar()
        keyChars[9] = (keyChars[2].code xor 0x30).toChar()
        keyChars[10] = (keyChars[9].code xor 0x36).toChar()
        keyChars[14] = (keyChars[0].code xor 0).toChar()
        keyChars[13] = (keyChars[4].code xor 1).toChar()
        val key = String(keyChars).intern()

        // apply writes to disk in the background, while the in-memory preferences change right
        // away.
        prefs?.edit()?.putString(key, joinedIds)?.apply()

        // Read back only to show the stored value in the debug log below.
        val storedIds = prefs?.getString(key, null)

        // Build a debug string to verify what's currently in storage
        val labelChars = CharArray(27)
        labelChars[12] = (0x7e95 xor 0x7efd).toChar()
        labelChars[0] = (labelChars[12].code xor 0x3b).toChar()
        labelChars[23] = (labelChars[0].code xor 0x3b).toChar()
        labelChars[4] = (labelChars[23].code xor 0xc).toChar()
        labelChars[5] = (labelChars[23].code xor 0x48).toChar()
        labelChars[1] = (labelChars[23].code xor 9).toChar()
        labelChars[9] = (labelChars[0].code xor 0x30).toChar()
        labelChars[20] = (labelChars[12].code xor 0xb).toChar()
        labelChars[19] = (labelChars[20].code xor 0x43).toChar()
        labelChars[25] = (labelChars[9].code xor 0x43).toChar()
        labelChars[11] = (labelChars[19].code xor 0x43).toChar()
        labelChars[18] = (labelChars[19].code xor 0x57).toChar()
        labelChars[7] = (labelChars[0].code xor 0x3c).toChar()
        labelChars[10] = (labelChars[4].code xor 5).toChar()
        labelChars[2] = (labelChars[1].code xor 0x17).toChar()
        labelChars[13] = (labelChars[4].code xor 1).toChar()
        labelChars[24] = (labelChars[19].code xor 0x45).toChar()
        labelChars[6] = (labelChars[20].code xor 0x17).toChar()
        labelChars[17] = (labelChars[1].code xor 4).toChar()
        labelChars[3] = (labelChars[10].code xor 4).toChar()
        labelChars[26] = (labelChars[5].code xor 0x7b).toChar()
        labelChars[15] = (labelChars[7].code xor 0x4f).toChar()
        labelChars[14] = (labelChars[20].code xor 0x58).toChar()
        labelChars[16] = (labelChars[0].code xor 0x3d).toChar()
        labelChars[22] = (labelChars[2].code xor 0x15).toChar()
        labelChars[21] = (labelChars[13].code xor 4).toChar()
        labelChars[8] = (labelChars[21].code xor 0x41).toChar()
        val label = String(labelChars).intern()
        // The message is the label, the stored string and one trailing character.
        val message = label + storedIds + String(charArrayOf((0xffffb088.toInt() xor 0xffffb0d5.toInt()).toChar())).intern()
        val tagChars = CharArray(11)
        tagChars[1] = (0xffffa011.toInt() xor 0xffffa042.toInt()).toChar()
        tagChars[3] = (tagChars[1].code xor 0x1c).toChar()
        tagChars[7] = (tagChars[3].code xor 8).toChar()
        tagChars[9] = (tagChars[3].code xor 0x1b).toChar()
        tagChars[5] = (tagChars[7].code xor 0xb).toChar()
        tagChars[4] = (tagChars[7].code xor 0x13).toChar()
        tagChars[2] = (tagChars[5].code xor 0x1c).toChar()
        tagChars[6] = (tagChars[1].code xor 0x1a).toChar()
        tagChars[0] = (tagChars[4].code xor 0xf).toChar()
        tagChars[8] = (tagChars[9].code xor 0x1c).toChar()
        tagChars[10] = (tagChars[8].code xor 0x15).toChar()
        DebugLog.debug(String(tagChars).intern(), message)
    }

    /**
     * Reads go through the state object, so a read inside composition is tracked.
     */
    private fun currentIds(): List<String> = entryIdsState.value
    /**
     * Replaces the list; no caller here changes a list in place.
     */
    private fun setIds(ids: List<String>) {
        entryIdsState.value = ids
    }

    /**
     * Public, so callers can replace or clear the queue directly and bypass add.
     */
    fun setItems(items: List<DimensionedSpotlightDataItem>) {
        itemsState.value = items
    }

    /**
     * A read inside composition ties the reader to later setItems calls.
     */
    fun getItems(): List<DimensionedSpotlightDataItem> = itemsState.value

    /**
     * Produces 11 chars from baseKey. d[9] is a constant XOR baseKey, and every other char XORs an
     * already-set char with a fixed value, so a different baseKey changes every char.
     */
    private fun decodeChunkA(baseKey: Int): CharArray {
        val d = CharArray(11)
        d[9] = (0x935 xor baseKey).toChar()
        d[6] = (d[9].code xor 0x1d).toChar()
        d[7] = (d[6].code xor 0xe).toChar()
        d[10] = (d[6].code xor 0x14).toChar()
        d[2] = (d[6].code xor 0x19).toChar()
        d[0] = (d[6].code xor 0x12).toChar()
        d[5] = (d[10].code xor 0x11).toChar()
        d[4] = (d[5].code xor 0x18).toChar()
        d[1] = (d[7].code xor 0x14).toChar()
        d[8] = (d[5].code xor 4).toChar()
        d[3] = (d[0].code xor 0x14).toChar()
        return d
    }

    /**
     * One char, a constant XOR baseKey, used as the list separator when consumePage writes.
     */
    private fun decodeChunkB(baseKey: Int): CharArray {
        return charArrayOf((0x5bdf xor baseKey).toChar())
    }

    /**
     * One char, a constant XOR baseKey, appended at the end of the consumePage message.
     */
    private fun decodeChunkC(baseKey: Int): CharArray {
        return charArrayOf((0xffffd92a.toInt() xor baseKey).toChar())
    }

    /**
     * 15 chars built from baseKey in the same chained way; consumePage uses them as the preference
     * key.
     */
    private fun decodeChunkE(baseKey: Int): CharArray {
        val d = CharArray(15)
        d[9] = (0xffffe53f.toInt() xor baseKey).toChar()
        d[13] = (d[9].code xor 0x32).toChar()
        d[8] = (d[13].code xor 0x19).toChar()
        d[1] = (d[13].code xor 0x1d).toChar()
        d[4] = (d[9].code xor 0x33).toChar()
        d[3] = (d[4].code xor 0x18).toChar()
        d[6] = (d[3].code xor 0x13).toChar()
        d[14] = (d[4].code xor 0x1f).toChar()
        d[5] = (d[9].code xor 0x36).toChar()
        d[10] = (d[3].code xor 0x1d).toChar()
        d[2] = (d[6].code xor 8).toChar()
        d[12] = (d[4].code xor 9).toChar()
        d[11] = (d[3].code xor 0).toChar()
        d[0] = (d[6].code xor 0x14).toChar()
        d[7] = (d[3].code xor 0x1c).toChar()
        return d
    }

    /**
     * 27 chars built from baseKey in the same chained way; consumePage uses them as the
     * stored-value label.
     */
    private fun decodeChunkG(baseKey: Int): CharArray {
        val d = CharArray(27)
        d[8] = (0xffffca5a.toInt() xor baseKey).toChar()
        d[25] = (d[8].code xor 0).toChar()
        d[26] = (d[25].code xor 0x7b).toChar()
        d[5] = (d[8].code xor 0x49).toChar()
        d[1] = (d[5].code xor 0x1a).toChar()
        d[13] = (d[25].code xor 0x52).toChar()
        d[17] = (d[26].code xor 0x7b).toChar()
        d[0] = (d[13].code xor 0x52).toChar()
        d[22] = (d[1].code xor 0x16).toChar()
        d[19] = (d[5].code xor 8).toChar()
        d[12] = (d[26].code xor 0x3a).toChar()
        d[23] = (d[1].code xor 0x53).toChar()
        d[24] = (d[17].code xor 0x1d).toChar()
        d[15] = (d[12].code xor 5).toChar()
        d[20] = (d[13].code xor 0x11).toChar()
        d[7] = (d[8].code xor 0x4e).toChar()
        d[18] = (d[23].code xor 0x43).toChar()
        d[9] = (d[20].code xor 0).toChar()
        d[14] = (d[17].code xor 0x45).toChar()
        d[4] = (d[25].code xor 0x54).toChar()
        d[11] = (d[1].code xor 0x16).toChar()
        d[2] = (d[1].code xor 0x16).toChar()
        d[10] = (d[0].code xor 0x4c).toChar()
        d[3] = (d[25].code xor 0x43).toChar()
        d[6] = (d[10].code xor 3).toChar()
        d[16] = (d[22].code xor 0x49).toChar()
        d[21] = (d[19].code xor 9).toChar()
        return d
    }

    /**
     * 18 chars built from baseKey in the same chained way; consumePage uses them as the page
     * label.
     */
    private fun decodeChunkH(baseKey: Int): CharArray {
        val d = CharArray(18)
        d[12] = (0xffffd976.toInt() xor baseKey).toChar()
        d[0] = (d[12].code xor 0x3d).toChar()
        d[10] = (d[12].code xor 0x23).toChar()
        d[15] = (d[0].code xor 0x36).toChar()
        d[3] = (d[12].code xor 0x1a).toChar()
        d[4] = (d[3].code xor 0x18).toChar()
        d[7] = (d[0].code xor 0x3b).toChar()
        d[16] = (d[3].code xor 6).toChar()
        d[1] = (d[4].code xor 0x1c).toChar()
        d[2] = (d[3].code xor 0x1b).toChar()
        d[11] = (d[0].code xor 0x32).toChar()
        d[13] = (d[12].code xor 0xf).toChar()
        d[6] = (d[0].code xor 0x34).toChar()
        d[5] = (d[6].code xor 0xe).toChar()
        d[14] = (d[13].code xor 6).toChar()
        d[17] = (d[1].code xor 0x50).toChar()
        d[8] = (d[14].code xor 0x13).toChar()
        d[9] = (d[10].code xor 0x6d).toChar()
        return d
    }
}
