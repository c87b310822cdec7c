/*
 * Holds a QR receipt screen's state as LiveData and turns scanned text into display values or a
 * failure flag. processReceipt parses the text with QrReceipt.parse. On success it fills the field
 * LiveData before raising showReceipt, and on a null parse it raises showFailure instead. The
 * dismiss methods lower those flags again. shareBitmap draws a captured bitmap onto a one-page PDF
 * and hands the document to ShareHelper for email.
 */
package com.evnorix.rbcz.composable.feature.qrreceipt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.util.FormattingUtils
import com.evnorix.rbcz.utils.ShareBuilder
import com.evnorix.rbcz.utils.ShareHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import javax.inject.Inject

@HiltViewModel
class QrReceiptScreenViewModel
@Inject constructor() : ViewModel() {

    // showReceipt and showFailure start false. The other LiveData stay unset until a receipt
    // loads.
    val showReceipt = MutableLiveData(false)
    val amount = MutableLiveData<BigDecimal>()
    val date = MutableLiveData<String>()
    val cardPan = MutableLiveData<String>()
    val balance = MutableLiveData<String>()
    val terminal = MutableLiveData<String>()
    val messageCode = MutableLiveData<String>()
    val acceptedNotes = MutableLiveData<List<String>>()
    val detainedNotes = MutableLiveData<List<String>>()
    val showFailure = MutableLiveData(false)

    fun shareBitmap(context: Context, bitmap: Bitmap) {
        shareAsPdf(context, bitmap)
    }

    // The page takes the bitmap's pixel size, so the image drawn at the origin fills it exactly.
    // finishPage must run before the document is handed off for sharing.
    private fun shareAsPdf(context: Context, bitmap: Bitmap) {
        val pdfDocument = PdfDocument()
        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, 1).create()
        val page = pdfDocument.startPage(pageInfo)

        val canvas = page.canvas
        canvas.drawBitmap(bitmap, 0f, 0f, Paint())

        pdfDocument.finishPage(page)

        ShareHelper.sharePdfByEmail(
            ShareBuilder.create(context).setDocument(pdfDocument)
        )
    }

    // Because it uses the LiveData value setters, it must be called on the main thread.
    fun processReceipt(content: String) {
        if (loadReceipt(content)) {
            showReceipt.value = true
        } else {
            showFailure.value = true
        }
    }

    private fun loadReceipt(content: String): Boolean {
        val receipt = QrReceipt.parse(content)
        if (receipt != null) {
            // A withdrawal is stored negated, so 50 becomes -50. If a receipt carries both
            // amounts, the deposit wins because it is assigned second.
            receipt.withdrawalAmount?.let {
                amount.value = it.negate()
            }
            receipt.depositAmount?.let {
                amount.value = it
            }
            date.value = receipt.formattedDateTime
            cardPan.value = receipt.maskedCardNum
            receipt.availableBalance?.let {
                // The currency suffix is built character by character at runtime and interned
                // before formatting.
                val currency = CharArray(3)
                currency[0] = (0xffffaaa8.toInt() xor 0xffffaaeb.toInt()).toChar()
                currency[1] = (currency[0].code xor 0x19).toChar()
                currency[2] = (currency[0].code xor 8).toChar()
                balance.value = FormattingUtils.formatWithSuffix(it, String(currency).intern())
            }
            terminal.value = receipt.terminal
            receipt.acceptedBankNotes?.let { banknotes ->
                acceptedNotes.value = prepareBanknoteList(banknotes)
            }
            receipt.detainedBankNotes?.let { banknotes ->
                detainedNotes.value = prepareBanknoteList(banknotes)
            }
            // Fields guarded by let keep the value from any earlier receipt when the new one lacks
            // them. The date, card and terminal are always overwritten.
            receipt.messageCode?.let { messageCode.value = it }
            return true
        }
        return false
    }

    // Highest denomination first; keys are numeric denominations
    private fun prepareBanknoteList(banknotes: Map<String, Int>) =
        banknotes.toSortedMap(compareByDescending<String> { it.toInt() }).map {
            // Keys sort by integer value, so "100", "2000" and "500" give 2000, 500, 100. A
            // non-numeric key makes toInt throw, and keys with equal values such as "05" and "5"
            // collapse into one entry. Each line is the count, a separator, the denomination and
            // then a suffix.
            val separator = CharArray(3)
            separator[2] = (0x6713 xor 0x6733).toChar()
            separator[0] = (separator[2].code xor 0).toChar()
            separator[1] = (separator[0].code xor 0x58).toChar()
            val suffix = CharArray(4)
            suffix[3] = (0xffffd359.toInt() xor 0xffffd312.toInt()).toChar()
            suffix[2] = (suffix[3].code xor 0x11).toChar()
            suffix[1] = (suffix[2].code xor 0x19).toChar()
            suffix[0] = (suffix[2].code xor 0x7a).toChar()
            "${it.value}" + String(separator).intern() + it.key + String(suffix).intern()
        }

    // Only lowers the flag; the loaded field values remain until the next receipt overwrites them.
    fun dismissReceipt() {
        showReceipt.value = false
    }

    fun dismissFailure() {
        showFailure.value = false
    }

}
