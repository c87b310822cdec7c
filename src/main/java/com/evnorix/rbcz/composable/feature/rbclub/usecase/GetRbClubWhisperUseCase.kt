/*
 * Fetches club search suggestions for a client and turns them into UI models. The repository query
 * is sent with no filter for eligible clients and with a fixed filter string otherwise. If
 * repositoryRequestSuccessResponse returns null, mapping is skipped and null is returned.
 * Otherwise toResultsModel splits the results by document type, and toWhisperModel gives each
 * entry an icon.
 */
package com.evnorix.rbcz.composable.feature.rbclub.usecase

import com.garmeren.mobrix.icons.base.UdsIcon
import com.evnorix.rbcz.api.repository.PremiumClubRepository
import com.evnorix.rbcz.composable.feature.rbclub.PremiumClubWhisperModel
import com.evnorix.rbcz.composable.feature.rbclub.PremiumClubWhisperResultsModel
import com.evnorix.rbcz.data.mch.model.response.PremiumClubWhisperResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubWhisperResultsResponse
import com.evnorix.rbcz.data.mch.model.response.WhisperDocumentType
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

class GetRbClubWhisperUseCase(
    private val premiumClubRepository: PremiumClubRepository,
) {

    suspend fun fetchWhisperResults(
        clientId: Long,
        fullText: String,
        isEligible: Boolean,
    ): PremiumClubWhisperResultsModel? =
        repositoryRequestSuccessResponse {
            premiumClubRepository.getWhisperResults(
                clientId = clientId,
                query = fullText,
                limit = WORDS_TO_SEARCH_COUNT,
                filter = if (isEligible) {
                    null
                } else {
                    // Builds the five-character filter from character codes. cs[2] must be written
                    // first because cs[1], cs[0] and cs[3] are derived from it, and cs[4] is
                    // derived from cs[0], so reordering these lines changes the string.
                    String(CharArray(5).also { cs ->
                        cs[2] = (0xfffff39b xor 0xfffff3f3).toInt().toChar()
                        cs[1] = (cs[2].code xor 0x1b).toChar()
                        cs[0] = (cs[2].code xor 0xd).toChar()
                        cs[3] = (cs[2].code xor 7).toChar()
                        cs[4] = (cs[0].code xor 0x15).toChar()
                    }).intern()
                }
            )
        }?.toResultsModel(isEligible)

}

private fun PremiumClubWhisperResultsResponse.toResultsModel(
    isEligible: Boolean
): PremiumClubWhisperResultsModel =
    PremiumClubWhisperResultsModel(
        benefits = if (isEligible) {
            // Benefits exist only for eligible clients and are null, not empty, otherwise.
            // Partners are always taken from the same result list.
            results.filter { it.documentType == WhisperDocumentType.PARTNER_COUPON }
                .map { it.toWhisperModel(UdsIcon.OfferOutlined) }
        } else null,
        partners = results.filter { it.documentType == WhisperDocumentType.PARTNER }
            .map { it.toWhisperModel(UdsIcon.Purchases) }
    )

/**
 * A missing partnerId becomes an empty string.
 */
private fun PremiumClubWhisperResponse.toWhisperModel(
    icon: UdsIcon
): PremiumClubWhisperModel =
    PremiumClubWhisperModel(
        partnerId = partnerId.orEmpty(),
        couponId = couponId,
        name = name,
        benefitPlainText = benefitPlainText,
        icon = icon.drawableRes(),
    )

/**
 * Passed to the repository as the result limit for each query.
 */
private const val WORDS_TO_SEARCH_COUNT = 10
