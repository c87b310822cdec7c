package com.evnorix.rbcz.composable.feature.rbclub

import androidx.annotation.DrawableRes

/**
 * One result of the club's full-text search: the partner (and coupon, for a benefit), its name and
 * benefit text, and the icon of its kind.
 */
data class PremiumClubWhisperModel(
    val partnerId: String,
    val couponId: String?,
    val name: String?,
    val benefitPlainText: String?,
    @DrawableRes val icon: Int,
    val iconText: String? = null,
)

/**
 * The search results: benefits (coupons; null for a client who may not use them) first, then
 * partners.
 */
data class PremiumClubWhisperResultsModel(
    val benefits: List<PremiumClubWhisperModel>?,
    val partners: List<PremiumClubWhisperModel>?,
) {
    val primaryWhispers: List<PremiumClubWhisperModel>? get() = benefits
    val secondaryWhispers: List<PremiumClubWhisperModel>? get() = partners

    fun isEmpty(): Boolean = benefits.isNullOrEmpty() && partners.isNullOrEmpty()
}
