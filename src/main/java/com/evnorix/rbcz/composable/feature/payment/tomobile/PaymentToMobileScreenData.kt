/*
 * Holds suggested phone numbers with an expiry time, plus a nullable flag, in one process-wide
 * object.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import org.threeten.bp.LocalDateTime

internal object PaymentToMobileScreenData {

    private var cache: SuggestedPhoneNumbersCache? = null
    internal var pnmFlag: Boolean? = null

    fun getSuggestedPhoneNumbers(): List<String>? =
        cache?.let {
            // A null expiry makes this check false, so such a cache is still returned.
            if (it.cachedAt?.isBefore(LocalDateTime.now()) == true) null else
                it.phoneNumbers
        }

    fun getPnmFlag(): Boolean? = pnmFlag

    /**
     * time is in hours: for example, 2 keeps the numbers until two hours after this call.
     */
    fun cacheSuggestedPhoneNumbers(phoneNumbers: List<String>, time: Long) {
        cache =
            SuggestedPhoneNumbersCache(
                phoneNumbers, LocalDateTime.now().plusHours(time)
            )
    }

    fun clearCache() {
        cache = null
    }

    fun setPnmFlag(value: Boolean?) {
        pnmFlag = value
    }
}
