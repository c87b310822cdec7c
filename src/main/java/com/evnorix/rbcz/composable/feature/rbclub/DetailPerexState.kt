package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.data.mch.model.response.PartnerCouponItem
import com.evnorix.rbcz.data.mch.model.response.PremiumClubOfferDetailResponse

/**
 * Extracts perex text from either a coupon item or a generic offer detail.
 *
 * @property offerType selects coupon data for [RbClubOfferType.Top], offer data otherwise
 * @property couponItem coupon metadata when available
 * @property offerDetail generic offer details used for offers other than [RbClubOfferType.Top]
 */
class DetailPerexState(
    private val offerType: RbClubOfferType,
    private val couponItem: PartnerCouponItem?,
    private val offerDetail: PremiumClubOfferDetailResponse,
) : () -> MutableState<String> {

    override fun invoke(): MutableState<String> {
        // For Top, a null couponItem or perex yields an empty string; offerDetail.benefitDetail is
        // never used as a fallback.
        val perexValue = if (offerType == RbClubOfferType.Top) {
            couponItem?.perex.orEmpty()
        } else {
            offerDetail.benefitDetail.orEmpty()
        }
        // Each call returns a new MutableState, so edits to an earlier instance are not carried
        // over.
        return mutableStateOf(perexValue)
    }
}
