package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.evnorix.rbcz.data.mch.model.response.PartnerCouponItem
import com.evnorix.rbcz.data.mch.model.response.PremiumClubOfferDetailResponse

/**
 * Extracts heading text from either a coupon item or a generic offer detail.
 *
 * @property offerType selects coupon data for [RbClubOfferType.Top], offer data otherwise
 * @property couponItem coupon metadata when available
 * @property offerDetail generic offer details used for offers other than [RbClubOfferType.Top]
 */
class DetailHeadingState(
    private val offerType: RbClubOfferType,
    private val couponItem: PartnerCouponItem?,
    private val offerDetail: PremiumClubOfferDetailResponse,
) : () -> MutableState<String> {

    override fun invoke(): MutableState<String> {
        // For Top, a null couponItem or heading yields an empty string; offerDetail.benefit is
        // never used as a fallback.
        val headingValue = if (offerType == RbClubOfferType.Top) {
            couponItem?.heading.orEmpty()
        } else {
            offerDetail.benefit.orEmpty()
        }
        // Each call returns a new MutableState, so edits to an earlier instance are not carried
        // over.
        return mutableStateOf(headingValue)
    }
}
