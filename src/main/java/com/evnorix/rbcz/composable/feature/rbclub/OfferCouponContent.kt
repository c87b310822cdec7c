/*
 * Draws the coupon sheet for one code: a spinner while loading, otherwise the coupon content and a
 * page-view log. The log is gated by a MutableState flag that the caller owns and must set to true
 * before any view that should be counted.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.evnorix.rbcz.composable.common.components.loadingSpinnerItem
import com.evnorix.rbcz.composable.feature.tracking.logPageView
import com.evnorix.rbcz.data.mch.model.PageId

class OfferCouponContent(
    private val code: String,
    private val isDarkMode: Boolean,
    private val logViewDelegate: MutableState<Boolean>,
) {
    @Composable
    fun renderContent(scope: AnimatedContentScope, loading: Boolean) {
        if (!loading) {
            couponBottomSheetContent(code, isDarkMode)

            // The coupon page view is logged only once per request
            if (logViewDelegate.value) {
                PageId.APP_RB_CLUB_STANDART_OFFER_COUPON.logPageView()
                // Clearing the flag keeps later recompositions from logging the same view again.
                logViewDelegate.value = false
            }
        } else {
            loadingSpinnerItem()
        }
    }
}
