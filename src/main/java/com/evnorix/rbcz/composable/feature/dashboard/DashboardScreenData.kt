/*
 * Keeps dashboard state in a process-wide object so it outlives any one dashboard screen. Refresh,
 * update and navigation requests are one-shot flags: requestRefresh and the mark methods set them,
 * and the matching take method returns the flag and clears it, so each request is consumed by one
 * reader. Safe-mode visibility and the QR error can be changed only through their own methods.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.composable.feature.payment.qr.QrScanningError
import com.evnorix.rbcz.composable.feature.widget.MultiWidgetData
import org.threeten.bp.LocalDateTime

/**
 * Singleton dashboard State which stays alive outside of dashboard screen lifestyle.
 */
object DashboardScreenData {
    /**
     * Only requestRefresh sets this flag and only takeRefreshRequest clears it.
     */
    private var refreshRequested: Boolean = false
    var balanceCalled: Boolean = false
    var cardsCalled: Boolean = false
        private set
    private var updatePending: Boolean = false
    private var navigationPending: Boolean = false
    var showBalance: Boolean = false
    var showPromotions: Boolean = false
    var showOffers: Boolean = false
    var showQuickActions: Boolean = false
    var widgetData: MultiWidgetData<*>? = null
    var qrScanningError: QrScanningError? = null
        private set
    /**
     * These timestamps start at the moment the object is first initialized, not at any real
     * refresh, transaction, payment or scan.
     */
    var lastRefreshTime: LocalDateTime = LocalDateTime.now()
    var nextRefreshTime: LocalDateTime = LocalDateTime.now()
    var lastTransactionTime: LocalDateTime = LocalDateTime.now()
    var lastPaymentTime: LocalDateTime = LocalDateTime.now()
    /**
     * After setSafeModeVisible runs, this holds only Visible or Hidden, because no method returns
     * it to NotInitialized.
     */
    var safeModeVisibility: SafeModeVisibilityType = SafeModeVisibilityType.NotInitialized
        private set
    var lastQrScanTime: LocalDateTime = LocalDateTime.now()

    // Set once when this object is initialized and never changed afterwards.
    var creationTime: LocalDateTime = LocalDateTime.now()
        private set

    /**
     * Becomes true after the first setSafeModeVisible call, whether it passed true or false.
     */
    val safeModeInitialized: Boolean
        get() = safeModeVisibility != SafeModeVisibilityType.NotInitialized

    fun requestRefresh() {
        refreshRequested = true
    }

    fun setSafeModeVisible(visible: Boolean) {
        safeModeVisibility = if (visible) {
            SafeModeVisibilityType.Visible
        } else {
            SafeModeVisibilityType.Hidden
        }
    }

    /**
     * Replaces any error already stored, so only the latest one is kept.
     */
    fun updateQrScanningError(error: QrScanningError) {
        qrScanningError = error
    }

    fun clearQrScanningError() {
        qrScanningError = null
    }

    /**
     * Example: markUpdatePending, then takeUpdatePending returns true, and an immediate second
     * call returns false.
     */
    fun takeUpdatePending(): Boolean {
        val value = updatePending
        updatePending = false
        return value
    }

    fun takeNavigationPending(): Boolean {
        val value = navigationPending
        navigationPending = false
        return value
    }

    fun takeRefreshRequest(): Boolean {
        val value = refreshRequested
        refreshRequested = false
        return value
    }

    fun markUpdatePending() {
        updatePending = true
    }

    fun markNavigationPending() {
        navigationPending = true
    }
}
