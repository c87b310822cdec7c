/*
 * Int constants for Alert.alertType; the source-only annotation lets tools flag values outside
 * this set.
 */
package com.evnorix.rbcz.data.mch.model

@Retention(AnnotationRetention.SOURCE)
annotation class AlertType {
    companion object {
        const val ACCOUNT_BALANCE = 1
        const val ACCOUNT_MOVEMENT = 2
        const val CARD_TRANSACTION = 3
        const val PAYMENT_TO_SIGN = 29
        const val NON_REALIZED = 5
    }
}
