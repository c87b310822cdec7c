/*
 * Supplies the PDF reader base model with one document, the one picked in the list, which is read
 * from DocumentsScreenData once when the model is built. The overridden hooks do three things:
 * they name the local file after the document id, map the document to a header item with an icon,
 * a date label and the name, and download the file through DocumentsRepository for the base
 * model's item and ownerId. loadData runs from init, so every property it touches must be
 * initialised above the init block. signedState starts from the document's isForSign flag; a null
 * document counts as already signed.
 */
package com.evnorix.rbcz.composable.feature.documents

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderViewModel
import com.evnorix.rbcz.composable.feature.pdfreader.PdfViewItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.Document
import com.evnorix.rbcz.util.FormattingUtils
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

@HiltViewModel
class DocumentDetailViewModel @Inject constructor(
    @ApplicationContext context: Context,
    mchClientContext: MchClientContext,
    private val documentsRepository: DocumentsRepository
) : PdfReaderViewModel<Document>(context, mchClientContext.clientId2) {

    companion object {
        /**
         * Page id sent with the download request in requestPdf.
         */
        private val pageId = PageId.APP_DOCUMENTS
    }

    /**
     * The document picked in the list, read once when the model is built. Declared above init,
     * whose load reads it.
     */
    val document: Document? = DocumentsScreenData.selectedDocument

    /** False while the document still waits for the client's signature. */
    val signedState = MutableLiveData(document?.isForSign != true)

    init {
        loadData()
    }

    /**
     * Joins the trimmed to-sign string resource and the normalised date with one space. A null
     * date yields an empty string, not the resource text alone.
     */
    private fun formatExpirationLabel(context: Context, expirationDate: String?): String {
        val label = expirationDate?.let { FormattingUtils.normalizeDate(it) }
            ?.let { "${context.getString(R.string.documents_label_to_sign_date).trim()} $it" }
        return label.orEmpty()
    }

    /**
     * Builds a fixed 9-character prefix and a fixed 4-character suffix and puts the document id
     * between them, so each document id gives its own file name. The assignments must keep their
     * order: each char is XORed from one set before it, and only the first one comes from two
     * constants.
     */
    override fun fileNameOf(document: Document): String {
        // Obfuscated string literals, decoded at runtime
        val prefixChars = CharArray(9)
        prefixChars[4] = (0xffffa9ee.toInt() xor 0xffffa983.toInt()).toChar()
        prefixChars[0] = (prefixChars[4].code xor 0x29).toChar()
        prefixChars[8] = (prefixChars[0].code xor 0x1b).toChar()
        prefixChars[7] = (prefixChars[8].code xor 0x2b).toChar()
        prefixChars[6] = (prefixChars[4].code xor 3).toChar()
        prefixChars[1] = (prefixChars[7].code xor 0x1b).toChar()
        prefixChars[5] = (prefixChars[1].code xor 0xa).toChar()
        prefixChars[2] = (prefixChars[8].code xor 0x3c).toChar()
        prefixChars[3] = (prefixChars[4].code xor 0x18).toChar()
        val suffixChars = CharArray(4)
        suffixChars[2] = (0xfffff966.toInt() xor 0xfffff902.toInt()).toChar()
        suffixChars[0] = (suffixChars[2].code xor 0x4a).toChar()
        suffixChars[3] = (suffixChars[0].code xor 0x48).toChar()
        suffixChars[1] = (suffixChars[0].code xor 0x5e).toChar()
        // intern returns the pooled instance of each part; the concatenation still makes a new
        // string on every call.
        return String(prefixChars).intern() +
                "${document.documentId}" +
                String(suffixChars).intern()
    }

    /**
     * Nothing is fetched here; the result is the document captured at construction, or null when
     * none was selected.
     */
    override suspend fun fetchItem(): Document? = document

    /**
     * Documents awaiting signature get the signed-payment icon and an expiry label. Others get the
     * document icon and their normalised bornDate, or an empty string when that date is null. The
     * icon goes into the page field and the label into path.
     */
    override suspend fun toViewItem(document: Document): PdfViewItem {
        val icon = if (document.isForSign) {
            R.drawable.ui_ic_payment_signed_1
        } else {
            R.drawable.ui_ic_document
        }
        val label = if (document.isForSign) {
            formatExpirationLabel(context, document.expirationDate)
        } else {
            document.bornDate?.let { FormattingUtils.normalizeDate(it) }.orEmpty()
        }
        return PdfViewItem(
            page = icon,
            path = label,
            title = document.documentName
        )
    }

    /**
     * Reads item once into a local, so the null check and the download see the same value. With an
     * item, it downloads by documentId into the given file, tagged with ownerId and pageId.
     */
    override suspend fun requestPdf(file: File): RepositoryResponse<File> {
        val document = item
        return if (document != null) {
            documentsRepository.downloadDocument(ownerId, document.documentId, file, pageId)
        } else {
            // Obfuscated string literal, decoded at runtime
            val messageChars = CharArray(21)
            messageChars[13] = (0xffff9b9d.toInt() xor 0xffff9bbd.toInt()).toChar()
            messageChars[12] = (messageChars[13].code xor 0x54).toChar()
            messageChars[2] = (messageChars[13].code xor 0x54).toChar()
            messageChars[17] = (messageChars[2].code xor 0x1a).toChar()
            messageChars[14] = (messageChars[17].code xor 0xc).toChar()
            messageChars[16] = (messageChars[17].code xor 0x4e).toChar()
            messageChars[7] = (messageChars[14].code xor 0x11).toChar()
            messageChars[4] = (messageChars[16].code xor 0).toChar()
            messageChars[0] = (messageChars[17].code xor 0xa).toChar()
            messageChars[9] = (messageChars[0].code xor 0x44).toChar()
            messageChars[10] = (messageChars[14].code xor 0xc).toChar()
            messageChars[3] = (messageChars[13].code xor 0x41).toChar()
            messageChars[19] = (messageChars[7].code xor 0x1f).toChar()
            messageChars[8] = (messageChars[0].code xor 0x10).toChar()
            messageChars[15] = (messageChars[13].code xor 0x45).toChar()
            messageChars[18] = (messageChars[2].code xor 1).toChar()
            messageChars[1] = (messageChars[0].code xor 5).toChar()
            messageChars[11] = (messageChars[14].code xor 0xd).toChar()
            messageChars[6] = (messageChars[15].code xor 0x10).toChar()
            messageChars[20] = (messageChars[19].code xor 0).toChar()
            messageChars[5] = (messageChars[7].code xor 0x1e).toChar()
            RepositoryResponse.Failure(IllegalStateException(String(messageChars).intern()))
        }
    }
}
