/*
 * Backs a PDF reader that downloads one application document for the current wizard step.
 * Construction reads the shared `ApplicationStepScreenData` to resolve a `PageId`. The step's
 * label is then used as the item key, and `requestPdf` passes that key, `ownerId` and the page
 * into `DocumentsRepository.downloadDocument`. `fileNameOf` turns the key into a local file name.
 * The two private helpers below build the error messages used when construction or a request
 * cannot proceed.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import android.content.Context
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.applications.utils.resolvePage
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.feature.pdfreader.PdfReaderViewModel
import com.evnorix.rbcz.composable.feature.pdfreader.PdfViewItem
import com.evnorix.rbcz.data.mch.model.PageId
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject

@HiltViewModel
class MicroDocumentViewModel @Inject constructor(
    @ApplicationContext context: Context,
    mchClientContext: MchClientContext,
    private val documentsRepository: DocumentsRepository,
) : PdfReaderViewModel<String>(context, mchClientContext.clientId2) {

    /**
     * Resolved once at construction, so `ApplicationStepScreenData` must already hold the
     * application id and step. If the id is null, or `resolvePage` gives null, the constructor
     * throws `IllegalArgumentException`.
     */
    private val pageId: PageId = ApplicationStepScreenData.applicationId?.toInt()?.let {
        resolvePage(it, ApplicationStepScreenData.step)
    } ?: throw IllegalArgumentException(constructorErrorMessage())

    /**
     * The label read here becomes the key that the base class hands to `toViewItem` and
     * `fileNameOf`.
     */
    override suspend fun fetchItem(): String? =
        ApplicationStepScreenData.label

    /**
     * Always null, so this reader supplies no view item of its own for the key.
     */
    override suspend fun toViewItem(key: String): PdfViewItem? =
        null

    /**
     * With no fetched `item`, no download is attempted. The error comes back as a `Failure` value
     * rather than being thrown.
     */
    override suspend fun requestPdf(file: File): RepositoryResponse<File> =
        item?.let {
            documentsRepository.downloadDocument(ownerId, it, file, pageId)
        } ?: RepositoryResponse.Failure(IllegalStateException(requestErrorMessage()))

    /**
     * The result is prefix, key, then suffix. For key `abc` that is 10 + 3 + 4 = 17 characters.
     */
    override fun fileNameOf(key: String): String {
        val prefix = CharArray(10)
        prefix[8] = (0x26e4 xor 0x2690).toChar()
        prefix[5] = (prefix[8].code xor 6).toChar()
        prefix[9] = (prefix[5].code xor 0x2d).toChar()
        prefix[4] = (prefix[9].code xor 0x3b).toChar()
        prefix[6] = (prefix[4].code xor 5).toChar()
        prefix[3] = (prefix[6].code xor 0x13).toChar()
        prefix[7] = (prefix[3].code xor 0x14).toChar()
        prefix[2] = (prefix[4].code xor 1).toChar()
        prefix[1] = (prefix[8].code xor 2).toChar()
        prefix[0] = (prefix[9].code xor 0x10).toChar()
        // Same chained scheme as the prefix, seeded at index 3.
        val suffix = CharArray(4)
        suffix[3] = (0x5be xor 0x5d8).toChar()
        suffix[0] = (suffix[3].code xor 0x48).toChar()
        suffix[2] = (suffix[3].code xor 2).toChar()
        suffix[1] = (suffix[0].code xor 0x5e).toChar()
        return String(prefix).intern() + key + String(suffix).intern()
    }
}

/**
 * Builds the 24-character constructor error text only when the page cannot be resolved. Index 0 is
 * the seed, and each later line depends on slots already assigned above it.
 */
private fun constructorErrorMessage(): String {
    val cs = CharArray(24)
    cs[0] = (0xffffb1d7 xor 0xffffb185).toInt().toChar()
    cs[15] = (cs[0].code xor 0x25).toChar()
    cs[16] = (cs[0].code xor 0x33).toChar()
    cs[5] = (cs[16].code xor 0x13).toChar()
    cs[3] = (cs[0].code xor 0x27).toChar()
    cs[18] = (cs[5].code xor 0x52).toChar()
    cs[23] = (cs[16].code xor 0x4f).toChar()
    cs[22] = (cs[5].code xor 0x1e).toChar()
    cs[8] = (cs[18].code xor 0).toChar()
    cs[9] = (cs[16].code xor 0x17).toChar()
    cs[17] = (cs[16].code xor 0x12).toChar()
    cs[12] = (cs[3].code xor 0).toChar()
    cs[14] = (cs[22].code xor 0x4c).toChar()
    cs[21] = (cs[8].code xor 0x4c).toChar()
    cs[20] = (cs[15].code xor 2).toChar()
    cs[4] = (cs[0].code xor 0x3b).toChar()
    cs[19] = (cs[12].code xor 0x1b).toChar()
    cs[11] = (cs[16].code xor 0xd).toChar()
    cs[6] = (cs[22].code xor 9).toChar()
    cs[13] = (cs[14].code xor 0x45).toChar()
    cs[2] = (cs[5].code xor 3).toChar()
    cs[7] = (cs[3].code xor 0x11).toChar()
    cs[1] = (cs[9].code xor 0x13).toChar()
    cs[10] = (cs[15].code xor 0x16).toChar()
    return String(cs).intern()
}

/**
 * Builds the 21-character message for a missing item, seeded at index 7. Like the helper above, it
 * runs only on the failure path, and its assignment order must be kept.
 */
private fun requestErrorMessage(): String {
    val cs = CharArray(21)
    cs[7] = (0xffff8b42 xor 0xffff8b31).toInt().toChar()
    cs[5] = (cs[7].code xor 0x1e).toChar()
    cs[1] = (cs[5].code xor 0xc).toChar()
    cs[8] = (cs[7].code xor 7).toChar()
    cs[20] = (cs[8].code xor 0x18).toChar()
    cs[13] = (cs[20].code xor 0x4c).toChar()
    cs[3] = (cs[1].code xor 0).toChar()
    cs[10] = (cs[3].code xor 0xf).toChar()
    cs[9] = (cs[8].code xor 0x54).toChar()
    cs[6] = (cs[20].code xor 0x19).toChar()
    cs[11] = (cs[8].code xor 0x1b).toChar()
    cs[18] = (cs[5].code xor 0x18).toChar()
    cs[14] = (cs[20].code xor 0xe).toChar()
    cs[17] = (cs[14].code xor 0xc).toChar()
    cs[4] = (cs[5].code xor 0x4d).toChar()
    cs[2] = (cs[11].code xor 0x1b).toChar()
    cs[19] = (cs[11].code xor 3).toChar()
    cs[16] = (cs[11].code xor 0x4f).toChar()
    cs[15] = (cs[2].code xor 0x11).toChar()
    cs[0] = (cs[11].code xor 0xb).toChar()
    cs[12] = (cs[18].code xor 1).toChar()
    return String(cs).intern()
}
