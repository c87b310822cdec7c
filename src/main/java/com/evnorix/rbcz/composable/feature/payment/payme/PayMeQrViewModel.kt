/*
 * Builds a Czech SPAYD payment text from the values in PayMeQrScreenData, renders it as a QR
 * bitmap and shares that bitmap together with a payment bundle. The screen calls generateQrCode
 * first with a pixel size. That method validates the text, renders it in viewModelScope and
 * publishes the result in qrBitmap, or raises errorFlag when the account is missing, validation
 * fails or rendering throws. shareQrCode reads qrBitmap back, so it does nothing until a bitmap
 * exists, and then it sets shareCompleted. Log texts come from the key-based character builders in
 * the companion object.
 */
package com.evnorix.rbcz.composable.feature.payment.payme

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmeren.mobrix.qrgenerator.generateBitmap
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.PayMeBundle
import com.evnorix.rbcz.utils.ShareBuilder
import com.evnorix.rbcz.utils.ShareHelper
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import eu.inmite.lib.spayd.model.BankAccount
import eu.inmite.lib.spayd.reader.impl.CzechSpaydValidator
import eu.inmite.lib.spayd.writer.SpaydOptions
import eu.inmite.lib.spayd.writer.SpaydWriter
import eu.inmite.lib.spayd.writer.impl.CzechSpaydOptions
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * There are no constructor dependencies: input is read from PayMeQrScreenData at each call, and
 * the three LiveData fields are the only outputs.
 */
@HiltViewModel
open class PayMeQrViewModel @Inject constructor() : ViewModel() {

    /**
     * This stays null until rendering ends and is set to null when rendering throws, which also
     * keeps shareQrCode a no-op.
     */
    val qrBitmap = MutableLiveData<Bitmap?>()
    /**
     * Only true is ever assigned in this class, so a later successful generation leaves an earlier
     * true in place.
     */
    val errorFlag = MutableLiveData(false)
    /**
     * This is set to true after each share and is never reset within this class.
     */
    val shareCompleted = MutableLiveData(false)

    /**
     * imageSize is passed straight to generateBitmap. Building and validating run synchronously,
     * so errorFlag may be raised before this method returns or later from the rendering coroutine.
     */
    fun generateQrCode(imageSize: Int) {
        val qrInfo = PayMeQrScreenData
        // With no account, the method raises the flag and returns before writing, which leaves
        // qrBitmap at whatever it held before.
        val myAccount = qrInfo.account?.account ?: run {
            errorFlag.value = true
            return
        }
        // The currency (the reference holds the currency code, as the summary below the code shows
        // it) is set after the cast, so the chain throws ClassCastException if note stops
        // returning CzechSpaydOptions.
        val spayd = SpaydWriter
            .withValidator(CzechSpaydValidator())
            .write(
                (SpaydOptions.create()
                    .account(BankAccount(myAccount.iban))
                    .amount(qrInfo.amount)
                    .payerName(qrInfo.payerName)
                    .recipientName(qrInfo.payeeName)
                    .message(qrInfo.message)
                    .note(qrInfo.note) as CzechSpaydOptions)
                    .currency(qrInfo.reference)
            )

        // The written result carries both the text and its validation outcome, and only valid text
        // goes on to rendering.
        if (spayd.isValid) {
            val result = spayd.text
            // The full payment text is appended after the built log prefix.
            DebugLog.info(String(successLogPrefix(433613007 + 362724770 - 47)).intern() + result)
            // The coroutine belongs to the view model, so clearing the view model cancels a render
            // that has not finished.
            viewModelScope.launch {
                // Any Throwable from rendering is caught here, so the coroutine does not fail: it
                // raises the flag and yields null.
                val bitmap = try {
                    generateBitmap(result, Color.BLACK, Color.WHITE, imageSize)
                } catch (ex: Throwable) {
                    // Each call builds a new array; String copies it and intern returns the pooled
                    // instance of the same text.
                    DebugLog.error(String(qrGenerationErrorText(1830575034 - 1409287933 + 18)).intern(), ex)
                    errorFlag.value = true
                    null
                }
                // This runs on both outcomes, so a failed render replaces any earlier bitmap with
                // null.
                qrBitmap.value = bitmap
            }
        } else {
            // If errors is null, errorText is null and the log line ends with the text "null".
            val errorText = spayd.errors?.joinToString(
                separator = String(errorSeparator((0x3742d1de xor 0x35eae82a) + 18)).intern()
            )
            // A validation failure logs the joined errors and raises the flag, and qrBitmap is
            // left as it was.
            DebugLog.error(String(validationErrorLogPrefix((0x4fca7ec5 xor 0x4d96f59f) + 14)).intern() + errorText)
            errorFlag.value = true
        }
    }

    /**
     * PayMeQrScreenData is read again at share time, so the bundle holds its current values, which
     * differ from those drawn into the QR if they changed in between.
     */
    fun shareQrCode(context: Context) {
        val bitmap = qrBitmap.value ?: return
        val qrInfo = PayMeQrScreenData
        // The account must be non-null here, because the !! throws NullPointerException otherwise.
        val payMeBundle = PayMeBundle(
            qrInfo.account?.account!!, qrInfo.amount,
            qrInfo.payerName, qrInfo.reference, qrInfo.note
        )
        ShareHelper.shareBitmap(
            ShareBuilder.create(context).setBundle(payMeBundle).setImage(bitmap),
            context.getString(R.string.account_other_payme_qr_button_share)
        )
        // This is reached only when shareBitmap returns without throwing.
        shareCompleted.value = true
    }

    companion object {
        // The following builders assemble log texts at runtime from a key;
        // each character is derived from an earlier one.

        private fun successLogPrefix(key: Int): CharArray {
            // Every index from 0 to 31 is assigned exactly once, all of them seeded from chars[9].
            // Each step reads an index set by an earlier line, so reordering the lines would read
            // a zero char.
            val chars = CharArray(32)
            // key is whatever the call-site expression evaluates to, with Int overflow wrapping,
            // and toChar keeps only the low 16 bits of the xor.
            chars[9] = (0x2625 xor key).toChar()
            chars[20] = (chars[9].code xor 0x47).toChar()
            chars[28] = (chars[20].code xor 0x59).toChar()
            chars[23] = (chars[28].code xor 0xb).toChar()
            chars[0] = (chars[9].code xor 0x20).toChar()
            chars[29] = (chars[0].code xor 0x23).toChar()
            chars[13] = (chars[28].code xor 0x59).toChar()
            chars[31] = (chars[29].code xor 0x44).toChar()
            // xor 0 makes chars[24] a copy of chars[20].
            chars[24] = (chars[20].code xor 0).toChar()
            chars[18] = (chars[23].code xor 0x13).toChar()
            chars[8] = (chars[28].code xor 0x17).toChar()
            chars[3] = (chars[28].code xor 0x1c).toChar()
            chars[6] = (chars[18].code xor 0x15).toChar()
            chars[7] = (chars[6].code xor 0x1d).toChar()
            chars[2] = (chars[20].code xor 0x4e).toChar()
            chars[1] = (chars[6].code xor 0x11).toChar()
            chars[14] = (chars[18].code xor 3).toChar()
            chars[15] = (chars[18].code xor 8).toChar()
            chars[25] = (chars[14].code xor 0x31).toChar()
            chars[16] = (chars[18].code xor 0x15).toChar()
            chars[5] = (chars[23].code xor 0x13).toChar()
            chars[11] = (chars[6].code xor 0x25).toChar()
            chars[4] = (chars[14].code xor 0x10).toChar()
            chars[12] = (chars[23].code xor 0x20).toChar()
            chars[19] = (chars[15].code xor 0x19).toChar()
            chars[30] = (chars[15].code xor 0x53).toChar()
            chars[22] = (chars[23].code xor 0x1d).toChar()
            chars[17] = (chars[9].code xor 0xa).toChar()
            chars[10] = (chars[9].code xor 0x47).toChar()
            chars[21] = (chars[14].code xor 4).toChar()
            chars[26] = (chars[29].code xor 0x14).toChar()
            chars[27] = (chars[22].code xor 0xe).toChar()
            return chars
        }

        private fun validationErrorLogPrefix(key: Int): CharArray {
            // All 20 indices are set once, each derived from chars[19] through earlier entries.
            val chars = CharArray(20)
            // 0xffff8b48 is a Long literal, so toInt is needed before the xor with the Int key.
            chars[19] = (0xffff8b48.toInt() xor key).toChar()
            chars[12] = (chars[19].code xor 0x45).toChar()
            chars[0] = (chars[12].code xor 0x36).toChar()
            chars[16] = (chars[12].code xor 0x17).toChar()
            // Both 16 and 14 use the same operand, so those two chars are equal, and chars[6] and
            // chars[10] copy them through xor 0.
            chars[14] = (chars[12].code xor 0x17).toChar()
            chars[7] = (chars[19].code xor 0x49).toChar()
            chars[8] = (chars[19].code xor 0x54).toChar()
            chars[6] = (chars[14].code xor 0).toChar()
            chars[17] = (chars[19].code xor 0x53).toChar()
            chars[2] = (chars[7].code xor 8).toChar()
            chars[9] = (chars[19].code xor 0x45).toChar()
            chars[13] = (chars[8].code xor 6).toChar()
            chars[11] = (chars[7].code xor 0x49).toChar()
            chars[10] = (chars[6].code xor 0).toChar()
            chars[3] = (chars[11].code xor 0x59).toChar()
            chars[1] = (chars[8].code xor 4).toChar()
            chars[15] = (chars[12].code xor 0xa).toChar()
            chars[5] = (chars[6].code xor 0x25).toChar()
            chars[18] = (chars[6].code xor 0x48).toChar()
            chars[4] = (chars[13].code xor 0x16).toChar()
            return chars
        }

        private fun errorSeparator(key: Int): CharArray {
            // Two chars: chars[1] comes from the key and chars[0] from chars[1], and the result
            // joins the validation errors.
            val chars = CharArray(2)
            chars[1] = (0x3a26 xor key).toChar()
            chars[0] = (chars[1].code xor 0xc).toChar()
            return chars
        }

        private fun qrGenerationErrorText(key: Int): CharArray {
            // All 26 indices are set once from the key-seeded chars[5], and as above every line
            // depends on the ones before it.
            val chars = CharArray(26)
            chars[5] = (0x54ef xor key).toChar()
            chars[7] = (chars[5].code xor 0x45).toChar()
            chars[20] = (chars[7].code xor 7).toChar()
            chars[18] = (chars[7].code xor 0x37).toChar()
            chars[4] = (chars[20].code xor 0x10).toChar()
            chars[6] = (chars[18].code xor 0x35).toChar()
            chars[23] = (chars[5].code xor 0x4d).toChar()
            chars[21] = (chars[20].code xor 0xb).toChar()
            chars[14] = (chars[21].code xor 7).toChar()
            chars[11] = (chars[4].code xor 0x13).toChar()
            chars[10] = (chars[11].code xor 0x13).toChar()
            chars[15] = (chars[5].code xor 0x47).toChar()
            chars[22] = (chars[18].code xor 0x26).toChar()
            chars[16] = (chars[22].code xor 0x54).toChar()
            chars[12] = (chars[15].code xor 0x13).toChar()
            chars[8] = (chars[18].code xor 0x3c).toChar()
            chars[17] = (chars[14].code xor 0x3f).toChar()
            chars[2] = (chars[5].code xor 0x52).toChar()
            chars[0] = (chars[2].code xor 0x37).toChar()
            chars[25] = (chars[11].code xor 0x11).toChar()
            chars[19] = (chars[20].code xor 0x42).toChar()
            chars[3] = (chars[4].code xor 0x1d).toChar()
            chars[1] = (chars[14].code xor 0x1c).toChar()
            chars[9] = (chars[2].code xor 0x17).toChar()
            chars[24] = (chars[1].code xor 0x13).toChar()
            // chars[13] and chars[21] use the same source and operand, so they hold the same char.
            chars[13] = (chars[20].code xor 0xb).toChar()
            return chars
        }
    }
}
