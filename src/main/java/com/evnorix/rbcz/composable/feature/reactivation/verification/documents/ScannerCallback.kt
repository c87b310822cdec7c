package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.evnorix.rbcz.util.DebugLog
import cz.ralnono.zenid.sdk.DocumentPictureResult
import cz.ralnono.zenid.sdk.DocumentPictureState
import cz.ralnono.zenid.sdk.DocumentPictureView
import cz.ralnono.zenid.sdk.NfcStatus
import cz.ralnono.zenid.sdk.ZenIdException
import java.io.File

/**
 * The callback for the scanner.
 *
 * @property view The scanner view.
 * @property scannerState The mutable state to be updated with the scanner state.
 * @property navController The NavHostController used for navigation.
 */
private class ScannerCallback(
    private val view: DocumentPictureView,
    private val scannerState: MutableState<DocumentPictureState>,
    private val navController: NavHostController
) : DocumentPictureView.Callback
{
    // region · Overrides ---------------------------------------------------------------------------------------------

    /**
     * Called when a picture is taken.
     * @param result The result of the picture taken, containing the file path of the captured document.
     * @param status The status of the NFC operation.
     */
    override fun onPictureTaken(result: DocumentPictureResult, status: NfcStatus)
    {
        // The whole captured file is read into memory. A missing or unreadable file throws here,
        // so nothing is stored.
        storeDocumentFile(File(result.filePath).readBytes(), navController)
    }

    /**
     * Called when the state of the scanner changes.
     * @param state The current state of the document picture scanner.
     */
    override fun onStateChanged(state: DocumentPictureState)
    {
        val matchFound = state.isMatchFound
        val ok = state.isOk
        // Each of the 18 slots is filled below. Only the first entry comes from constants, and
        // every other entry is XOR-derived from an earlier one. An entry must be assigned after
        // the entry it reads, or it picks up a zero char.
        val prefix = CharArray(18)
        // The two constants share their upper bits, so these cancel in the XOR and the result fits
        // in a single char.
        prefix[16] = (0xfffff074.toInt() xor 0xfffff04e.toInt()).toChar()
        prefix[9] = (prefix[16].code xor 0x59).toChar()
        prefix[8] = (prefix[16].code xor 0x1a).toChar()
        prefix[7] = (prefix[8].code xor 0x45).toChar()
        prefix[12] = (prefix[8].code xor 0x4e).toChar()
        prefix[13] = (prefix[8].code xor 0x47).toChar()
        prefix[17] = (prefix[8].code xor 0).toChar()
        prefix[6] = (prefix[12].code xor 0x1a).toChar()
        prefix[2] = (prefix[12].code xor 0x4d).toChar()
        prefix[4] = (prefix[6].code xor 0).toChar()
        prefix[5] = (prefix[2].code xor 0x42).toChar()
        prefix[1] = (prefix[7].code xor 0x46).toChar()
        prefix[10] = (prefix[8].code xor 0x48).toChar()
        prefix[14] = (prefix[5].code xor 4).toChar()
        prefix[11] = (prefix[7].code xor 4).toChar()
        prefix[3] = (prefix[7].code xor 0x36).toChar()
        prefix[0] = (prefix[10].code xor 0x4b).toChar()
        prefix[15] = (prefix[0].code xor 0x47).toChar()
        // This is the single-character separator placed between the two flags in the log line.
        val separator = charArrayOf((0xffffd552.toInt() xor 0xffffd572.toInt()).toChar())
        DebugLog.debug(String(prefix) + matchFound + String(separator) + ok)

        // Activate taking of the next document picture once the state is OK
        if (state.isOk) view.activateTakeNextDocumentPicture()

        // The state is written last, after the next capture has been activated when the state is
        // OK.
        scannerState.value = state
    }

    /**
     * Called when an error occurs in the scanner.
     *
     * @param e The [ZenIdException] representing the error, or null if the error is unknown.
     */
    override fun onError(e: ZenIdException?)
    {
        // A null exception gives a null message, which the concatenation below renders as the text
        // "null".
        val message = e?.message
        // All ten slots are filled below, each from the constant seed or an earlier entry, so the
        // assignment order must be kept.
        val prefix = CharArray(10)
        prefix[6] = (0xffffc320.toInt() xor 0xffffc34f.toInt()).toChar()
        prefix[5] = (prefix[6].code xor 0x1d).toChar()
        prefix[1] = (prefix[5].code xor 0x51).toChar()
        prefix[0] = (prefix[1].code xor 0).toChar()
        prefix[8] = (prefix[0].code xor 0x19).toChar()
        prefix[9] = (prefix[5].code xor 0x52).toChar()
        prefix[2] = (prefix[5].code xor 0x51).toChar()
        prefix[4] = (prefix[5].code xor 0).toChar()
        prefix[7] = (prefix[0].code xor 0x51).toChar()
        prefix[3] = (prefix[7].code xor 0x37).toChar()
        DebugLog.error(String(prefix) + message)
    }


    // endregion
}
