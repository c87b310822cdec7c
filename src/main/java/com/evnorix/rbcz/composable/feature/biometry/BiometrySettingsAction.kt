/*
 * Biometry setting changes the view model can store as pending.
 */
package com.evnorix.rbcz.composable.feature.biometry

enum class BiometrySettingsAction {
    BIOMETRY_LOGIN_ENABLE,
    BIOMETRY_LOGIN_DISABLE,
    BIOMETRY_PAYMENT_ENABLE,
    BIOMETRY_PAYMENT_DISABLE,
    BIOMETRY_ALL_ENABLE,
}
