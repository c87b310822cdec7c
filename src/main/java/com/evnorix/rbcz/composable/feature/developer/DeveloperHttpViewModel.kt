/*
 * Loads a developer log file holding a JSON array of HTTP transaction records, keeps the full
 * parsed list in memory and publishes a filtered view through LiveData. Loading runs once at
 * construction: it resolves the file, writes its size in megabytes to fileInfo, parses the file
 * with Gson, then filters with an empty query. filterEnabled selects which of two matching rules
 * applyFilter uses; toggleFilter flips it and resets the query to empty, while filterLogs
 * reapplies the current mode with the caller's text.
 */
package com.evnorix.rbcz.composable.feature.developer

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.evnorix.rbcz.data.log.HttpTransactionLog
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.getDevLogFile
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import javax.inject.Inject

@HiltViewModel
class DeveloperHttpViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sessionManager: ISessionManager
) : ViewModel() {

    /**
     * Assigned only in loadLogs, which init runs, so it holds the resolved file once construction
     * finishes; outside code can read it but not replace it.
     */
    var logFile: File? = null
        private set

    val loading = MutableLiveData(false)
    val filterEnabled = MutableLiveData(false)

    val logs = MutableLiveData<List<HttpTransactionLog>>()
    val fileInfo = MutableLiveData("")

    /**
     * Unfiltered source list; applyFilter always rebuilds logs from it, so narrowing a query never
     * loses entries. It stays empty if the file is missing or parsing fails.
     */
    private var allLogs: List<HttpTransactionLog> = listOf()

    init {
        loadLogs()
    }

    private fun applyFilter(query: String) {
        logs.value = if (filterEnabled.value == true) {
            if (query.isEmpty()) allLogs else allLogs.filter {
                it.request.url?.contains(query, ignoreCase = true) == true
            }
        } else {
            allLogs.filter {
                !it.response.url.isExcludedUrl() && (query.isEmpty() || it.response.url
                    ?.contains(query, ignoreCase = true) == true)
            }
        }
    }

    /**
     * A null receiver is never excluded. Otherwise the URL is excluded if it contains the
     * session's analyticsUrl, when system params and that field exist, or contains the
     * excludedUrlPart result, which is rebuilt on every call.
     */
    private fun String?.isExcludedUrl() =
        sessionManager.getSystemParams()?.analyticsUrl?.let { this?.contains(it) } == true ||
                this?.contains(excludedUrlPart()) == true

    /**
     * Inside with(loading), value refers to the loading flag. A missing file clears the flag and
     * returns before fileInfo is set, so it stays empty.
     */
    private fun loadLogs() = with(loading) {
        value = true
        val file = context.getDevLogFile(DebugLog.DevLogFiles.Http)
        logFile = file
        // getDevLogFile must return a non-null file; the !! throws otherwise.
        if (!file!!.exists()) {
            value = false
            return@with
        }

        val sizeKey = (23 - 758047644) xor 0x8eedc418.toInt()
        // Size in megabytes is bytes divided by 1048576 as a float, so 3145728 bytes gives 3.0;
        // sizeKey must stay paired with sizePatternChars to produce the format pattern, and
        // sizeSuffix is appended after formatting.
        fileInfo.value = String.format(
            String(sizePatternChars(sizeKey)).intern(),
            logFile!!.length() / 1048576f
        ) + sizeSuffix()
        try {
            val reader = BufferedReader(FileReader(logFile))
            val gson = Gson()
            // The whole file is parsed as one JSON array; use closes the reader even when parsing
            // throws, and any exception leaves allLogs and logs as they were.
            allLogs = reader.use { gson.fromJson(it, Array<HttpTransactionLog>::class.java) }.toList()
            applyFilter("")
        } catch (_: Exception) {
        } finally {
            // Clears the loading flag whether parsing succeeded or failed.
            value = false
        }
    }

    fun toggleFilter() {
        // A null state counts as enabled, so the first toggle from an unset value turns filtering
        // off.
        val currentFilter = filterEnabled.value ?: true
        filterEnabled.value = !currentFilter
        applyFilter("")
    }

    fun filterLogs(query: String) {
        applyFilter(query)
    }

    // Encoded string assembled at runtime
    private fun excludedUrlPart(): String {
        // Each entry is derived by XOR from entries set earlier, starting from cs[29], so the
        // assignment order must be kept; all 47 slots are assigned exactly once before conversion.
        val cs = IntArray(47)
        cs[29] = 0x711b xor 0x717c
        cs[16] = cs[29] xor 5
        cs[14] = cs[29] xor 0x49
        cs[19] = cs[16] xor 0x18
        cs[36] = cs[29] xor 0x15
        cs[21] = cs[19] xor 0x25
        cs[3] = cs[36] xor 2
        cs[9] = cs[19] xor 0x14
        cs[12] = cs[19] xor 0x14
        cs[24] = cs[19] xor 0x1b
        cs[45] = cs[14] xor 0x5a
        cs[37] = cs[12] xor 0xf
        cs[13] = cs[21] xor 0x3a
        cs[32] = cs[37] xor 0
        cs[5] = cs[19] xor 0x40
        cs[15] = cs[3] xor 2
        cs[20] = cs[21] xor 0x70
        cs[25] = cs[45] xor 0x17
        cs[28] = cs[3] xor 0x1e
        cs[44] = cs[20] xor 0x4e
        cs[26] = cs[25] xor 8
        cs[34] = cs[28] xor 0xb
        cs[39] = cs[21] xor 0x34
        cs[46] = cs[12] xor 0xf
        cs[1] = cs[34] xor 0x11
        cs[10] = cs[21] xor 0x33
        cs[43] = cs[36] xor 0x36
        cs[22] = cs[21] xor 0x2b
        cs[6] = cs[44] xor 0x4e
        cs[0] = cs[46] xor 9
        cs[7] = cs[10] xor 0x43
        cs[33] = cs[32] xor 0x17
        cs[23] = cs[14] xor 0x5c
        cs[41] = cs[39] xor 5
        cs[30] = cs[33] xor 0x59
        cs[38] = cs[26] xor 8
        cs[17] = cs[29] xor 0x49
        cs[27] = cs[24] xor 8
        cs[35] = cs[13] xor 0x31
        cs[8] = cs[21] xor 0x30
        cs[18] = cs[3] xor 0x13
        cs[42] = cs[33] xor 0x11
        cs[11] = cs[44] xor 8
        cs[40] = cs[16] xor 0xb
        cs[4] = cs[11] xor 0x1a
        cs[2] = cs[22] xor 0
        cs[31] = cs[15] xor 1
        return String(CharArray(cs.size) { cs[it].toChar() }).intern()
    }

    // Encoded string assembled at runtime
    private fun sizeSuffix(): String {
        // cs[1] is set first because cs[2] derives from it and cs[0] from cs[2].
        val cs = IntArray(3)
        cs[1] = 0x5f85 xor 0x5fc8
        cs[2] = cs[1] xor 0xf
        cs[0] = cs[2] xor 0x62
        return String(CharArray(cs.size) { cs[it].toChar() }).intern()
    }

    // Encoded format pattern assembled at runtime
    private fun sizePatternChars(key: Int): CharArray {
        // Only cs[3] uses the key; cs[1], cs[2] and cs[0] chain from it, so the caller's key
        // computation and these constants must change together.
        val cs = CharArray(4)
        cs[3] = (0xffffd805.toInt() xor key).toChar()
        cs[1] = (cs[3].code xor 0x48).toChar()
        cs[2] = (cs[1].code xor 0x1c).toChar()
        cs[0] = (cs[1].code xor 0xb).toChar()
        return cs
    }
}
