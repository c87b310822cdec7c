/*
 * Fetches the RSTS offer documents for the current application by reading the application id,
 * offer set id, variant id, minor-product flag and page id from the summary view model and passing
 * them to the repository. The view model's data must already hold both ids, or the call fails
 * before any repository request is made.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import com.evnorix.rbcz.api.RepositoryResponse
import com.evnorix.rbcz.data.mch.model.response.GetRstsOfferDocumentsResponse

internal class DocumentsRequest(
    private val viewModel: RstsStepSummaryViewModel
) {
    suspend operator fun invoke(): RepositoryResponse<GetRstsOfferDocumentsResponse> {
        val repository = viewModel.rstsRepository
        val applicationId = viewModel.wizardInfo.applicationId
        val offerSetId = viewModel.data?.offerSetId
        // The message is built once, even when both ids are present, and shared by both checks.
        val message = requirementMessage()
        // requireNotNull throws IllegalArgumentException when data or its offerSetId is null, and
        // smart-casts the value to non-null afterwards.
        requireNotNull(offerSetId) { message }
        val variantId = viewModel.data?.variantId
        requireNotNull(variantId) { message }

        return repository.getRstsOfferDocuments(
            applicationId,
            offerSetId,
            variantId,
            viewModel.isMinorProduct,
            viewModel.pageId,
        )
    }
}

// Message for the failed offer set and variant checks.
private fun requirementMessage(): String {
    val cs = CharArray(24)
    cs[7] = (0xffff9e9a xor 0xffff9efe).toInt().toChar()
    // Each slot is xor-derived from a slot assigned earlier, so these assignments must keep this
    // order.
    cs[19] = (cs[7].code xor 0xa).toChar()
    cs[11] = (cs[7].code xor 8).toChar()
    cs[13] = (cs[7].code xor 1).toChar()
    cs[16] = (cs[19].code xor 0xf).toChar()
    cs[5] = (cs[11].code xor 0x1e).toChar()
    cs[21] = (cs[13].code xor 9).toChar()
    cs[12] = (cs[19].code xor 0x1b).toChar()
    cs[22] = (cs[5].code xor 0x1e).toChar()
    cs[9] = (cs[13].code xor 0x13).toChar()
    cs[15] = (cs[16].code xor 0x16).toChar()
    cs[23] = (cs[9].code xor 0x58).toChar()
    cs[4] = (cs[22].code xor 5).toChar()
    cs[0] = (cs[7].code xor 0x36).toChar()
    cs[8] = (cs[16].code xor 0x41).toChar()
    cs[2] = (cs[4].code xor 0x18).toChar()
    cs[18] = (cs[2].code xor 0x51).toChar()
    cs[10] = (cs[13].code xor 4).toChar()
    cs[17] = (cs[15].code xor 4).toChar()
    cs[1] = (cs[21].code xor 9).toChar()
    cs[14] = (cs[17].code xor 0x53).toChar()
    cs[3] = (cs[2].code xor 4).toChar()
    cs[20] = (cs[1].code xor 0x10).toChar()
    cs[6] = (cs[20].code xor 0x10).toChar()
    return String(cs).intern()
}
