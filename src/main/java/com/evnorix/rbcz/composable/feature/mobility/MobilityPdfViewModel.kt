/*
 * Shows the mobility application as a PDF through the PdfReaderViewModel base, passing clientId2
 * from the client context to it. The item comes from the MobilityScreenData singleton rather than
 * a network call. The file is downloaded through DocumentsRepository using that item's document
 * id, and its name is fixed text around the same id. No view item is produced for any response,
 * and loading starts as soon as Hilt constructs the view model.
 */
package com.evnorix.rbcz.composable.feature.mobility

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderViewModel
import com.evnorix.rbcz.composable.feature.pdfreader.PdfViewItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.MobilityApplicationResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

@HiltViewModel
internal class MobilityPdfViewModel @Inject constructor(
    @ApplicationContext context: Context,
    clientContext: MchClientContext,
    private val documentsRepository: DocumentsRepository
) : PdfReaderViewModel<MobilityApplicationResponse>(context, clientContext.clientId2) {

    init {
        loadData()
    }

    /**
     * Returns whatever application the singleton holds at the moment of the call, and null when
     * none was stored or after MobilityScreenData.reset() cleared it.
     */
    override suspend fun fetchItem(): MobilityApplicationResponse? {
        return MobilityScreenData.application
    }

    override suspend fun toViewItem(response: MobilityApplicationResponse): PdfViewItem? {
        return null
    }

    /**
     * Downloads into the given file under the owner id and the mobility certification page id.
     * Without an item or a document id it fails with IllegalStateException and skips the repository.
     */
    override suspend fun requestPdf(file: File): RepositoryResponse<File> {
        // The repository takes the document id as a string, and its response, success or failure,
        // is returned unchanged.
        return item?.documentId?.let { documentId ->
            documentsRepository.downloadDocument(
                ownerId, documentId.toString(), file, PageId.APP_MOBILITY_CERTIFICATION
            )
        } ?: RepositoryResponse.Failure(IllegalStateException(run {
            // Error message assembled from encoded characters
            val chars = CharArray(21)
            // Only this slot comes from two literals. Every later slot XORs an already filled
            // slot, so the assignment order matters: reordering would read a slot that still holds
            // the CharArray default of zero.
            chars[15] = (0xffffb06d.toInt() xor 0xffffb008.toInt()).toChar()
            chars[20] = (chars[15].code xor 9).toChar()
            chars[17] = (chars[15].code xor 0xb).toChar()
            chars[12] = (chars[17].code xor 0x1a).toChar()
            chars[9] = (chars[15].code xor 0x45).toChar()
            chars[19] = (chars[9].code xor 0x4c).toChar()
            chars[5] = (chars[20].code xor 1).toChar()
            chars[16] = (chars[9].code xor 0).toChar()
            chars[1] = (chars[17].code xor 0xf).toChar()
            chars[3] = (chars[17].code xor 0xf).toChar()
            chars[8] = (chars[19].code xor 0x18).toChar()
            chars[0] = (chars[9].code xor 0x44).toChar()
            chars[11] = (chars[15].code xor 0xa).toChar()
            chars[13] = (chars[3].code xor 0x41).toChar()
            chars[4] = (chars[11].code xor 0x4f).toChar()
            chars[7] = (chars[12].code xor 7).toChar()
            chars[10] = (chars[17].code xor 0).toChar()
            chars[18] = (chars[0].code xor 0x11).toChar()
            chars[14] = (chars[11].code xor 0xd).toChar()
            chars[2] = (chars[20].code xor 0x18).toChar()
            chars[6] = (chars[1].code xor 0x14).toChar()
            // intern() returns the pooled instance of the assembled text.
            String(chars).intern()
        }))
    }

    /**
     * The name is the prefix, then documentId in string form, then the suffix, with both fixed
     * parts rebuilt on every call.
     */
    override fun fileNameOf(response: MobilityApplicationResponse): String {
        // File name prefix and suffix assembled from encoded characters
        val prefixChars = CharArray(9)
        // The nine-slot prefix is seeded at slot 4 from two literals, and the rest chain from
        // filled slots, so these lines cannot be reordered.
        prefixChars[4] = (0xffffdaa9.toInt() xor 0xffffdac4.toInt()).toChar()
        prefixChars[0] = (prefixChars[4].code xor 0x29).toChar()
        prefixChars[8] = (prefixChars[0].code xor 0x1b).toChar()
        prefixChars[6] = (prefixChars[8].code xor 0x31).toChar()
        prefixChars[3] = (prefixChars[8].code xor 0x2a).toChar()
        prefixChars[2] = (prefixChars[3].code xor 0x16).toChar()
        prefixChars[5] = (prefixChars[2].code xor 6).toChar()
        prefixChars[1] = (prefixChars[3].code xor 0x1a).toChar()
        prefixChars[7] = (prefixChars[3].code xor 1).toChar()
        val prefix = String(prefixChars).intern()
        val suffixChars = CharArray(4)
        // The four-slot suffix is seeded at slot 3, then slots 0, 2 and 1 are derived in that
        // order.
        suffixChars[3] = (0xffff9138.toInt() xor 0xffff915e.toInt()).toChar()
        suffixChars[0] = (suffixChars[3].code xor 0x48).toChar()
        suffixChars[2] = (suffixChars[0].code xor 0x4a).toChar()
        suffixChars[1] = (suffixChars[0].code xor 0x5e).toChar()
        return prefix + response.documentId + String(suffixChars).intern()
    }
}
