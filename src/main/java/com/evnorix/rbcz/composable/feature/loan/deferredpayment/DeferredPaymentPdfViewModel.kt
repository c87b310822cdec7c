/*
 * Displays a deferred-payment contract as a PDF by filling in the hooks of PdfReaderViewModel. The
 * item comes from the shared LoanScreenData.deferredPayment, and the file name is built around the
 * item's contract document id. The file content is downloaded through DocumentsRepository into the
 * file that the base class supplies. Loading starts at construction. requestPdf reads the base
 * class's item and returns a Failure when that item is null or the repository returns null.
 */
package com.evnorix.rbcz.composable.feature.loan.deferredpayment

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.model.DeferredPayment
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.composable.feature.loan.LoanScreenData
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderViewModel
import com.evnorix.rbcz.composable.feature.pdfreader.PdfViewItem
import com.evnorix.rbcz.data.mch.model.PageId
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

@HiltViewModel
class DeferredPaymentPdfViewModel @Inject constructor(
    @ApplicationContext context: Context,
    mchClientContext: MchClientContext,
    private val documentsRepository: DocumentsRepository
) : PdfReaderViewModel<DeferredPayment>(context, mchClientContext.clientId2) {

    /**
     * Loading begins as soon as Hilt creates the view model, before any screen observes it.
     */
    init {
        loadData()
    }

    /**
     * The name is a fixed prefix, then the id, then a fixed suffix, so id 123 gives prefix + "123"
     * + suffix. A null id is appended as the text "null".
     */
    override fun fileNameOf(item: DeferredPayment): String {
        val contractDocumentId = item.contractDocumentId
        // Title prefix and suffix are decoded from encoded character tables
        val prefix = CharArray(9)
        // Each later character is derived from one that is already set, so these statements must
        // keep this order.
        prefix[0] = (0xffffd6b2 xor 0xffffd6f6).toInt().toChar()
        prefix[8] = (prefix[0].code xor 0x1b).toChar()
        prefix[1] = (prefix[0].code xor 0x2b).toChar()
        prefix[4] = (prefix[0].code xor 0x29).toChar()
        prefix[2] = (prefix[0].code xor 0x27).toChar()
        prefix[5] = (prefix[0].code xor 0x21).toChar()
        prefix[7] = (prefix[2].code xor 0x17).toChar()
        prefix[3] = (prefix[5].code xor 0x10).toChar()
        prefix[6] = (prefix[7].code xor 0x1a).toChar()
        val suffix = CharArray(4)
        suffix[3] = (0xfffff0a9 xor 0xfffff0cf).toInt().toChar()
        suffix[0] = (suffix[3].code xor 0x48).toChar()
        suffix[1] = (suffix[3].code xor 0x16).toChar()
        suffix[2] = (suffix[1].code xor 0x14).toChar()
        return String(prefix).intern() + contractDocumentId + String(suffix).intern()
    }

    /**
     * Shared static state is read here, so the result is null whenever LoanScreenData holds no
     * deferred payment.
     */
    override suspend fun fetchItem(): DeferredPayment? {
        return LoanScreenData.deferredPayment
    }

    /**
     * Returning null means the viewer gets no extra view item for this document.
     */
    override suspend fun toViewItem(item: DeferredPayment): PdfViewItem? {
        return null
    }

    /**
     * The !! throws if the item exists but its contract document id is null.
     */
    override suspend fun requestPdf(file: File): RepositoryResponse<File> {
        item?.let {
            val response = documentsRepository.downloadDocument(
                clientId = ownerId,
                documentId = it.contractDocumentId!!.toString(),
                file = file,
                pageId = PageId.APP_MOBILITY_CERTIFICATION
            )
            // A null repository response falls through to the same Failure as a missing item.
            if (response != null) {
                return response
            }
        }
        // Failure message is decoded from an encoded character table
        val message = CharArray(21)
        // As with the file name, each character depends on one assigned earlier, so the order of
        // statements matters.
        message[6] = (0xffff9797 xor 0xffff97e2).toInt().toChar()
        message[17] = (message[6].code xor 0x1b).toChar()
        message[19] = (message[6].code xor 0x19).toChar()
        message[18] = (message[19].code xor 0x19).toChar()
        message[20] = (message[18].code xor 0x19).toChar()
        message[8] = (message[20].code xor 0x18).toChar()
        message[5] = (message[19].code xor 1).toChar()
        message[4] = (message[8].code xor 0x54).toChar()
        message[2] = (message[8].code xor 0).toChar()
        message[13] = (message[2].code xor 0x54).toChar()
        message[3] = (message[8].code xor 0x15).toChar()
        message[11] = (message[3].code xor 0xe).toChar()
        message[1] = (message[8].code xor 0x15).toChar()
        message[9] = (message[5].code xor 0x4d).toChar()
        message[7] = (message[11].code xor 0x1c).toChar()
        message[15] = (message[1].code xor 4).toChar()
        message[10] = (message[6].code xor 0x1b).toChar()
        message[14] = (message[15].code xor 7).toChar()
        message[16] = (message[11].code xor 0x4f).toChar()
        message[12] = (message[6].code xor 1).toChar()
        message[0] = (message[10].code xor 0xa).toChar()
        // The error is returned wrapped in a Failure rather than thrown, so callers handle it as
        // an ordinary result.
        return RepositoryResponse.Failure(IllegalStateException(String(message).intern()))
    }

}
