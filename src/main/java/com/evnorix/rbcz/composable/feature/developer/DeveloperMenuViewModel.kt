/*
 * Backs a developer menu screen. It trims on-disk debug logs to entries at or after a time the
 * user picks, deletes the files in one cache subdirectory, refreshes the stored translations from
 * the server, and registers the push token and client party id with SasHelper. Text logs are
 * filtered line by line in coroutines launched on viewModelScope. HTTP logs are read as a JSON
 * array with Gson, filtered by request timestamp and written back. The loading LiveData is raised
 * when a localization fetch starts and cleared when it ends. Outcomes are reported through Toasts
 * and DebugLog, not returned to callers.
 */
package com.evnorix.rbcz.composable.feature.developer

import android.content.Context
import android.widget.Toast

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.evnorix.rbcz.api.repository.PublicRepository
import com.evnorix.rbcz.data.log.HttpTransactionLog
import com.evnorix.rbcz.di.holder.ClientContextsHolder
import com.evnorix.rbcz.resources.RBResourcesProvider
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import com.evnorix.rbcz.utils.PushTokenManager
import com.evnorix.rbcz.utils.SasHelper

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects the application Context, and every file path, Toast and PushTokenManager here is
 * built from it. The two holders and the repository are only read, never replaced.
 */
@HiltViewModel
class DeveloperMenuViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val clientContextsHolder: ClientContextsHolder,
    private val publicRepository: PublicRepository,
    private val languagePreferencesProvider: LanguagePreferencesProvider,
) : ViewModel() {

    /**
     * Busy flag for the UI, changed only by fetchLocalizations. It is set with value on the
     * calling thread and cleared with postValue from the IO dispatcher, because LiveData's
     * setValue may only run on the main thread.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Runs once per ViewModel instance, so DebugLog.flushHttpEntries is called before any
     * filtering method on this instance can run.
     */
    init {
        DebugLog.flushHttpEntries()
    }

    /**
     * Rewrites a text log so it starts at the first line whose leading timestamp is not earlier
     * than targetDateTime, keeping every non-blank line after it. The work runs inside
     * viewModelScope.launch and the Job is returned. Any Exception ends the coroutine quietly; a
     * failure before the delete leaves the original file untouched.
     */
    private fun launchFilterLogsByDate(
        logFileName: String,
        targetDateTime: Date,
    ): Job = viewModelScope.launch {
        try {
            // logFileName is concatenated directly onto this string, so no separator is added
            // between the directory and the file name here.
            val logDir = context.cacheDir
                .toString() + String(CharArray(6).also {
                // Each slot is set from a constant or from a slot already written, so the
                // assignments must stay in this order. Both constants are Long literals because
                // they exceed Int range, which is why toInt() comes before toChar().
                it[2] = (0xffffe704 xor 0xffffe76b).toInt().toChar()
                it[3] = (it[2].code xor 8).toChar()
                it[0] = (it[3].code xor 0x48).toChar()
                it[1] = (it[2].code xor 3).toChar()
                it[4] = (it[0].code xor 0x5c).toChar()
                it[5] = (it[0].code xor 0).toChar()
            }).intern()
            val originalFile = File(logDir + logFileName)


            // The 18-character pattern is built by the same kind of XOR chain, and every slot it
            // reads is set earlier in the chain. Locale.US keeps parsing independent of the
            // device's default locale.
            val sdf = SimpleDateFormat(String(CharArray(18).also {
                it[17] = (0x6fcb xor 0x6f98).toChar()
                it[15] = (it[17].code xor 0).toChar()
                it[4] = (it[15].code xor 0x37).toChar()
                it[10] = (it[17].code xor 0x3e).toChar()
                it[9] = (it[4].code xor 9).toChar()
                it[12] = (it[15].code xor 0x20).toChar()
                it[13] = (it[15].code xor 0x20).toChar()
                it[2] = (it[15].code xor 0x7e).toChar()
                it[14] = (it[17].code xor 0x7d).toChar()
                it[0] = (it[14].code xor 0x63).toChar()
                it[1] = (it[10].code xor 0x20).toChar()
                it[7] = (it[9].code xor 0x25).toChar()
                it[3] = (it[7].code xor 0x2c).toChar()
                it[16] = (it[7].code xor 0x1b).toChar()
                it[6] = (it[15].code xor 0x1b).toChar()
                it[5] = (it[10].code xor 0x4d).toChar()
                it[8] = (it[4].code xor 0x5e).toChar()
                it[11] = (it[16].code xor 0x69).toChar()
            }).intern(), Locale.US)
            // The temporary file lives in the same directory as the original, under the original
            // name plus a nine-character suffix, so the final rename stays inside one directory.
            val tempFile = File(logDir + logFileName + String(CharArray(9).also {
                it[1] = (0xffffc00c xor 0xffffc06a).toInt().toChar()
                it[5] = (it[1].code xor 3).toChar()
                it[7] = (it[1].code xor 3).toChar()
                it[2] = (it[5].code xor 0xc).toChar()
                it[3] = (it[2].code xor 5).toChar()
                it[8] = (it[1].code xor 2).toChar()
                it[6] = (it[7].code xor 0x17).toChar()
                it[0] = (it[8].code xor 0x4a).toChar()
                it[4] = (it[1].code xor 0x12).toChar()
            }).intern())


            // After one line passes the time check, every later non-blank line is copied without
            // being parsed. A later line with an earlier stamp is therefore still kept.
            var afterTarget = false

            // Returning here creates no temp file, because tempFile only comes into existence when
            // its writer is opened below.
            if (!originalFile.exists()) return@launch

            // Both streams are closed by use before the delete and rename below, so every written
            // line is flushed before the files are swapped.
            originalFile.bufferedReader().use { reader ->
                tempFile.bufferedWriter().use { writer ->
                    reader.forEachLine { line ->
                        if (line.isBlank()) return@forEachLine
                        // Once afterTarget is true, timestamps are no longer parsed at all.
                        if (afterTarget) {
                            writer.write(line)
                            writer.newLine()
                            return@forEachLine
                        }

                        try {
                            // Only the first 16 characters are parsed. A shorter line throws
                            // StringIndexOutOfBoundsException, and a prefix that does not match
                            // the pattern throws ParseException. The catch below drops both kinds
                            // of line silently.
                            val logTimeStr = line.substring(0, 16)
                            val logTimeRaw = sdf.parse(logTimeStr)
                            // The parsed year is replaced by the current one, so the result
                            // compares against targetDateTime, which is built from today's date.
                            val logTime = logTimeRaw?.setToCurrentYear()

                            // From Kotlin, parse is typed as nullable. A null result drops the
                            // line, the same as a parse failure.
                            if (logTime == null) return@forEachLine

                            // Only strictly earlier stamps are skipped. Example: with a target of
                            // 14:30 today, a line stamped 14:29 is dropped, while a line stamped
                            // 14:30 is written and switches the loop into copy-all mode.
                            if (!logTime.before(targetDateTime)) {
                                writer.write(line)
                                writer.newLine()
                                afterTarget = true
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
            }

            // The original is deleted first, so renameTo moves the temp file onto a path that is
            // now free.
            originalFile.delete()
            tempFile.renameTo(originalFile)
        } catch (_: Exception) {

        }
    }

    /**
     * Keeps only the HTTP transactions whose request timestamp is at or after targetDateTime and
     * writes them back to the same file as a JSON array. Unlike the text-log filter, it runs on
     * the calling thread and returns only after the file has been rewritten or an Exception has
     * been swallowed.
     */
    private fun filterHttpLogFile(fileName: String, targetDateTime: Date) {
        try {
            // This path segment comes from its own XOR chain, separate from the one in
            // launchFilterLogsByDate; editing one does not change the other.
            val logDir = context.cacheDir
                .toString() + String(CharArray(6).also {
                it[3] = (0xbbb xor 0xbdc).toChar()
                it[1] = (it[3].code xor 0xb).toChar()
                it[5] = (it[1].code xor 0x43).toChar()
                it[4] = (it[5].code xor 0x5c).toChar()
                it[0] = (it[3].code xor 0x48).toChar()
                it[2] = (it[0].code xor 0x40).toChar()
            }).intern()
            // A missing file returns early, before any temp file is created.
            val originalFile = File(logDir + fileName)
            if (!originalFile.exists()) return

            // Gson reads the whole file at once into an array. An empty file makes fromJson return
            // null, and the NullPointerException from toList is caught by the outer catch.
            val gson = Gson()
            val logs = BufferedReader(FileReader(originalFile)).use { reader ->
                gson.fromJson(reader, Array<HttpTransactionLog>::class.java)
            }.toList()

            // Date(Long) reads request.timestamp as milliseconds since the epoch. Equal times are
            // kept, the same rule the text filter uses.
            val filtered = logs.filter { log ->
                val date =
                    Date(log.request.timestamp)
                !date.before(targetDateTime)
            }

            // Overwrite file with filtered logs
            val tempFileDir = context.cacheDir
                .toString() + String(CharArray(6).also {
                // Same constants and order as the chain above, so the temp file lands in the same
                // directory as originalFile.
                it[3] = (0xbbb xor 0xbdc).toChar()
                it[1] = (it[3].code xor 0xb).toChar()
                it[5] = (it[1].code xor 0x43).toChar()
                it[4] = (it[5].code xor 0x5c).toChar()
                it[0] = (it[3].code xor 0x48).toChar()
                it[2] = (it[0].code xor 0x40).toChar()
            }).intern()
            // The temp name is the original file name plus a five-character suffix.
            val tempFile = File(tempFileDir + fileName + String(CharArray(5).also {
                it[2] = (0x285d xor 0x2838).toChar()
                it[1] = (it[2].code xor 0x11).toChar()
                it[3] = (it[2].code xor 8).toChar()
                it[0] = (it[1].code xor 0x2b).toChar()
                it[4] = (it[3].code xor 0x1d).toChar()
            }
            ).intern())
            // Closing the writer flushes Gson's output before the rename swaps the temp file in.
            // An exception thrown by toJson skips the close and the rename, leaving the original
            // file in place.
            val writer: Writer = FileWriter(tempFile)
            gson.toJson(filtered, writer)
            writer.close()
            tempFile.renameTo(originalFile)
        } catch (_: Exception) {
        }
    }

    /**
     * Copies the receiver into a Calendar in the default time zone, overwrites only YEAR with the
     * current year and returns a new Date; the receiver itself is not modified. Example: 1 March
     * 1970 14:05 becomes 1 March of the current year at 14:05. Because Calendar is lenient by
     * default, 29 February in a non-leap year rolls over to 1 March.
     */
    private fun Date.setToCurrentYear(): Date {
        val now = Calendar.getInstance()
        val old = Calendar.getInstance().apply { time = this@setToCurrentYear }
        old.set(Calendar.YEAR, now.get(Calendar.YEAR))
        return old.time
    }

    /**
     * Deletes the direct children of a four-character subdirectory of the cache directory.
     * listFiles returns null when that directory is missing, which turns the call into a no-op.
     * File.delete does not remove a child directory that still has contents.
     */
    fun clearCacheFiles() {
        val dirName = String(CharArray(4).also {
            it[2] = (0xffffe3c1 xor 0xffffe3a6).toInt().toChar()
            it[1] = (it[2].code xor 8).toChar()
            it[3] = (it[1].code xor 0x1c).toChar()
            it[0] = (it[3].code xor 0x1f).toChar()
        }).intern()
        context.cacheDir.resolve(dirName).listFiles()?.forEach { file ->
            val toDelete = file.takeIf { it.exists() }
            toDelete?.delete()
        }
    }

    /**
     * Requests settings for the user's language, sending the value getTranslation returns as
     * lastModified. It saves any returned body together with a response header's value, then shows
     * that value in a Toast. Network and file work run on Dispatchers.IO. loading is set with
     * value before the launch, so callers must be on the main thread.
     */
    fun fetchLocalizations() {
        loading.value = true

        val languageCode = languagePreferencesProvider.language
        val lastModified = RBResourcesProvider.getTranslation(context, languageCode)

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = publicRepository.fetchSettings(languageCode, lastModified)
                    val responseHeader = response.headers()
                    // The header name is built from a chain that begins at it[0]. Retrofit's
                    // headers()[name] returns null when the header is absent, and null is then
                    // passed to saveTranslations and appended to the Toast text as the word null.
                    val headerName = String(CharArray(13).also {
                        it[0] = (0xfffff1d9 xor 0xfffff1b5).toInt().toChar()
                        it[3] = (it[0].code xor 0x18).toChar()
                        it[8] = (it[3].code xor 0x1d).toChar()
                        it[9] = (it[0].code xor 0xa).toChar()
                        it[12] = (it[0].code xor 8).toChar()
                        it[11] = (it[0].code xor 9).toChar()
                        it[4] = (it[12].code xor 0x49).toChar()
                        it[6] = (it[12].code xor 0xb).toChar()
                        it[10] = (it[12].code xor 0xd).toChar()
                        it[2] = (it[3].code xor 7).toChar()
                        it[1] = (it[11].code xor 4).toChar()
                        it[7] = (it[10].code xor 0xd).toChar()
                        it[5] = (it[10].code xor 4).toChar()
                    }).intern()
                    val newLastModified = responseHeader[headerName]
                    // A null body only skips saving; the success Toast is still shown.
                    if (response.body() != null) {
                        RBResourcesProvider.saveTranslations(
                            context, languageCode,
                            response.body()!!, newLastModified
                        )
                    }

                    // A Toast needs the main thread, so control switches back from IO for this
                    // step alone.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            String(CharArray(19).also {
                                it[17] = (0x4412 xor 0x447d).toChar()
                                it[13] = (it[17].code xor 0xa).toChar()
                                it[10] = (it[13].code xor 1).toChar()
                                it[0] = (it[17].code xor 0x3c).toChar()
                                it[12] = (it[10].code xor 0x10).toChar()
                                it[3] = (it[0].code xor 0x3a).toChar()
                                it[18] = (it[0].code xor 0x59).toChar()
                                it[8] = (it[13].code xor 0x10).toChar()
                                it[16] = (it[10].code xor 0x10).toChar()
                                it[6] = (it[16].code xor 7).toChar()
                                it[15] = (it[0].code xor 0x73).toChar()
                                it[2] = (it[15].code xor 0x52).toChar()
                                it[14] = (it[10].code xor 0).toChar()
                                it[4] = (it[12].code xor 0x1a).toChar()
                                it[11] = (it[16].code xor 0x15).toChar()
                                it[5] = (it[0].code xor 0x34).toChar()
                                it[9] = (it[4].code xor 0x1e).toChar()
                                it[7] = (it[2].code xor 0x52).toChar()
                                it[1] = (it[10].code xor 0x10).toChar()
                            }).intern() + newLastModified,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e: Exception) {
                    // Any Exception from the request, the header read or the save is logged with a
                    // fixed message and the exception. No Toast is shown on this path.
                    DebugLog.error(
                        String(CharArray(28).also {
                            it[18] = (0x1d7 xor 0x1b6).toChar()
                            it[8] = (it[18].code xor 0x15).toChar()
                            it[22] = (it[8].code xor 0x15).toChar()
                            it[11] = (it[22].code xor 8).toChar()
                            it[19] = (it[11].code xor 5).toChar()
                            it[3] = (it[19].code xor 3).toChar()
                            it[23] = (it[18].code xor 0x15).toChar()
                            it[7] = (it[23].code xor 0x11).toChar()
                            it[14] = (it[8].code xor 0x54).toChar()
                            it[16] = (it[11].code xor 6).toChar()
                            it[0] = (it[8].code xor 0x31).toChar()
                            it[26] = (it[14].code xor 0x4e).toChar()
                            it[4] = (it[18].code xor 0x13).toChar()
                            it[27] = (it[8].code xor 7).toChar()
                            it[9] = (it[18].code xor 2).toChar()
                            it[6] = (it[22].code xor 7).toChar()
                            it[25] = (it[6].code xor 9).toChar()
                            it[2] = (it[16].code xor 0x1d).toChar()
                            it[5] = (it[9].code xor 0x43).toChar()
                            it[1] = (it[5].code xor 0x52).toChar()
                            it[17] = (it[26].code xor 0xd).toChar()
                            it[15] = (it[17].code xor 0xf).toChar()
                            it[24] = (it[7].code xor 0xc).toChar()
                            it[21] = (it[24].code xor 0x13).toChar()
                            it[20] = (it[6].code xor 0xf).toChar()
                            it[12] = (it[23].code xor 0x1a).toChar()
                            it[13] = (it[6].code xor 1).toChar()
                            it[10] = (it[3].code xor 7).toChar()
                        }).intern(), e
                    )
                }

                // Reached after both the success path and the caught-failure path. postValue is
                // needed because this line runs on an IO thread.
                loading.postValue(false)
            }
        }
    }

    /**
     * Turns the picker's hour and minute into a Date for today and trims the text and HTTP logs to
     * entries at or after it. The text filters are launched as coroutines whose Jobs are dropped,
     * while the HTTP filters run synchronously before this method returns.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    fun filterLogsByPickedTime(state: TimePickerState) {
        val now = Calendar.getInstance().apply { time = Date() }
        // Only the hour and minute are overwritten; seconds and milliseconds stay those of the
        // current moment. Example: at 16:45:12 with the picker showing 09:30, pickedTime is today
        // at 09:30:12.
        val pickedTime = now.apply {
            set(Calendar.HOUR_OF_DAY, state.hour)
            set(Calendar.MINUTE, state.minute)
        }.time
        launchFilterLogsByDate(DebugLog.DevLogFiles.Current.fileName, pickedTime)
        launchFilterLogsByDate(DebugLog.DevLogFiles.Previous.fileName, pickedTime)
        launchFilterLogsByDate(DebugLog.DevLogFiles.Current.fileName, pickedTime)
        filterHttpLogFile(DebugLog.DevLogFiles.Http.fileName, pickedTime)
        filterHttpLogFile(DebugLog.DevLogFiles.HttpPrevious.fileName, pickedTime)
    }

    /**
     * Asks PushTokenManager for the push token and, in the callback, makes it the SasHelper
     * contact id, then identifies the actual client by party id. One of three Toasts is shown. The
     * outer ?: fires only for a null token, because the inner branch always yields Unit.
     */
    fun setupSasSdk() {
        PushTokenManager(context, viewModelScope).getPushToken { token ->
            token?.let { contactId ->
                clientContextsHolder.contexts?.let { contexts ->
                    SasHelper.setContactId(contactId)
                    // contexts.actualClient is only read here, inside the branch where
                    // clientContextsHolder.contexts is non-null.
                    SasHelper.identify(contexts.actualClient.clientPartyId)
                    Toast.makeText(
                        context,
                        String(CharArray(20).also {
                            // Toast text built by its own chain, shown only after both SasHelper
                            // calls have run.
                            it[1] = (0x5623 xor 0x5662).toChar()
                            it[17] = (it[1].code xor 0x27).toChar()
                            it[4] = (it[1].code xor 0x32).toChar()
                            it[19] = (it[4].code xor 0x1f).toChar()
                            it[7] = (it[4].code xor 6).toChar()
                            it[12] = (it[1].code xor 0x22).toChar()
                            it[2] = (it[1].code xor 0x12).toChar()
                            it[11] = (it[1].code xor 0x34).toChar()
                            it[0] = (it[19].code xor 0x3f).toChar()
                            it[13] = (it[12].code xor 0).toChar()
                            it[5] = (it[1].code xor 0x24).toChar()
                            it[3] = (it[7].code xor 0x55).toChar()
                            it[6] = (it[12].code xor 0x17).toChar()
                            it[10] = (it[3].code xor 0x53).toChar()
                            it[8] = (it[12].code xor 0x13).toChar()
                            it[15] = (it[6].code xor 7).toChar()
                            it[14] = (it[6].code xor 0x11).toChar()
                            it[16] = (it[5].code xor 0x16).toChar()
                            it[18] = (it[2].code xor 0x26).toChar()
                            it[9] = (it[6].code xor 0x54).toChar()
                        }).intern(),
                        Toast.LENGTH_LONG
                    ).show()
                } ?: Toast.makeText(
                    context,
                    String(CharArray(41).also {
                        // Shown when a token arrived but clientContextsHolder.contexts is null;
                        // neither SasHelper call is made.
                        it[19] = (0x145e xor 0x143b).toChar()
                        it[28] = (it[19].code xor 0xa).toChar()
                        it[38] = (it[19].code xor 0xc).toChar()
                        it[18] = (it[19].code xor 9).toChar()
                        it[21] = (it[38].code xor 0x49).toChar()
                        it[10] = (it[21].code xor 0).toChar()
                        it[3] = (it[21].code xor 0x48).toChar()
                        it[13] = (it[19].code xor 4).toChar()
                        it[39] = (it[13].code xor 0xf).toChar()
                        it[29] = (it[28].code xor 0x1b).toChar()
                        it[33] = (it[28].code xor 8).toChar()
                        it[27] = (it[21].code xor 0x4e).toChar()
                        it[12] = (it[18].code xor 0x1a).toChar()
                        it[15] = (it[13].code xor 0xd).toChar()
                        it[14] = (it[15].code xor 5).toChar()
                        it[35] = (it[10].code xor 0x45).toChar()
                        it[2] = (it[39].code xor 0x1d).toChar()
                        it[8] = (it[39].code xor 0xb).toChar()
                        it[25] = (it[27].code xor 0x1c).toChar()
                        it[17] = (it[38].code xor 0xb).toChar()
                        it[23] = (it[39].code xor 0x1d).toChar()
                        it[1] = (it[29].code xor 1).toChar()
                        it[36] = (it[19].code xor 1).toChar()
                        it[22] = (it[14].code xor 0x3c).toChar()
                        it[7] = (it[28].code xor 4).toChar()
                        it[24] = (it[2].code xor 0x16).toChar()
                        it[4] = (it[23].code xor 0x53).toChar()
                        it[26] = (it[17].code xor 0x42).toChar()
                        it[30] = (it[18].code xor 0x4c).toChar()
                        it[0] = (it[17].code xor 0x32).toChar()
                        it[5] = (it[8].code xor 0x11).toChar()
                        it[40] = (it[27].code xor 0x40).toChar()
                        it[34] = (it[40].code xor 0x49).toChar()
                        it[6] = (it[39].code xor 1).toChar()
                        it[9] = (it[1].code xor 0x1b).toChar()
                        it[20] = (it[14].code xor 0x47).toChar()
                        it[32] = (it[9].code xor 1).toChar()
                        it[37] = (it[28].code xor 0x4f).toChar()
                        it[11] = (it[24].code xor 4).toChar()
                        it[16] = (it[17].code xor 3).toChar()
                        it[31] = (it[27].code xor 2).toChar()
                    }).intern(),
                    Toast.LENGTH_LONG
                ).show()
            } ?: Toast.makeText(
                context,
                String(CharArray(61).also {
                    // Shown when PushTokenManager delivered a null token; nothing is passed to
                    // SasHelper.
                    it[39] = (0x5e12 xor 0x5e77).toChar()
                    it[10] = (it[39].code xor 0x45).toChar()
                    it[11] = (it[10].code xor 0x49).toChar()
                    it[16] = (it[39].code xor 0x11).toChar()
                    it[48] = (it[11].code xor 0x1d).toChar()
                    it[38] = (it[11].code xor 1).toChar()
                    it[33] = (it[39].code xor 0x45).toChar()
                    it[20] = (it[33].code xor 0x41).toChar()
                    it[14] = (it[10].code xor 0x4e).toChar()
                    it[13] = (it[10].code xor 0).toChar()
                    it[55] = (it[20].code xor 2).toChar()
                    it[53] = (it[48].code xor 0x1a).toChar()
                    it[3] = (it[53].code xor 6).toChar()
                    it[19] = (it[48].code xor 2).toChar()
                    it[8] = (it[19].code xor 0x13).toChar()
                    it[28] = (it[16].code xor 0x54).toChar()
                    it[27] = (it[3].code xor 0x46).toChar()
                    it[18] = (it[48].code xor 0x15).toChar()
                    it[17] = (it[20].code xor 0x41).toChar()
                    it[57] = (it[10].code xor 0x49).toChar()
                    it[0] = (it[8].code xor 0x35).toChar()
                    it[42] = (it[18].code xor 0xf).toChar()
                    it[34] = (it[10].code xor 0x4f).toChar()
                    it[31] = (it[42].code xor 0x1c).toChar()
                    it[15] = (it[0].code xor 0x3f).toChar()
                    it[26] = (it[19].code xor 0x13).toChar()
                    it[5] = (it[48].code xor 0).toChar()
                    it[35] = (it[31].code xor 0x1c).toChar()
                    it[37] = (it[28].code xor 0x54).toChar()
                    it[44] = (it[31].code xor 0x17).toChar()
                    it[32] = (it[14].code xor 0).toChar()
                    it[25] = (it[20].code xor 0xd).toChar()
                    it[43] = (it[10].code xor 0x54).toChar()
                    it[47] = (it[32].code xor 0xb).toChar()
                    it[50] = (it[42].code xor 0xd).toChar()
                    it[9] = (it[39].code xor 0xb).toChar()
                    it[12] = (it[32].code xor 0x1d).toChar()
                    it[51] = (it[18].code xor 0xe).toChar()
                    it[40] = (it[26].code xor 0x45).toChar()
                    it[41] = (it[19].code xor 0x1f).toChar()
                    it[58] = (it[43].code xor 0x1b).toChar()
                    it[2] = (it[31].code xor 1).toChar()
                    it[22] = (it[28].code xor 0x4c).toChar()
                    it[29] = (it[11].code xor 0x3d).toChar()
                    it[7] = (it[15].code xor 4).toChar()
                    it[23] = (it[16].code xor 0x15).toChar()
                    it[24] = (it[35].code xor 0xc).toChar()
                    it[21] = (it[19].code xor 0x1f).toChar()
                    it[60] = (it[26].code xor 0x4b).toChar()
                    it[49] = (it[27].code xor 0xe).toChar()
                    it[52] = (it[22].code xor 2).toChar()
                    it[46] = (it[55].code xor 0xd).toChar()
                    it[6] = (it[47].code xor 0xa).toChar()
                    it[1] = (it[32].code xor 0x1b).toChar()
                    it[36] = (it[41].code xor 0x49).toChar()
                    it[59] = (it[34].code xor 1).toChar()
                    it[54] = (it[9].code xor 0xb).toChar()
                    it[4] = (it[34].code xor 0x4f).toChar()
                    it[45] = (it[31].code xor 0).toChar()
                    it[30] = (it[10].code xor 0x55).toChar()
                    it[56] = (it[5].code xor 0).toChar()
                }).intern(),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
