package com.evnorix.rbcz.composable.feature.rbexchange

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

/**
 * Certification/PIN entry texts for the activation/deactivation flow.
 */
enum class RbExchangeActivationCertificationFlow(
    @StringRes val titleOnSuccess: Int,
    @StringRes val textOnSuccess: Int,
    val titleOnError: Int,
    val titleOnPinEntry: Int,
) {
    /** Certification of the service activation. */
    Activation(
        titleOnSuccess = R.string.exchange_bundle_activation_certification_result_OK,
        textOnSuccess = R.string.exchange_bundle_activation_certification_result_text_OK,
        titleOnError = R.string.exchange_bundle_activation_certification_result_NOK,
        titleOnPinEntry = R.string.exchange_bundle_activation_certification_enter_spin,
    ),

    /** Certification of the service deactivation. */
    Deactivation(
        titleOnSuccess = R.string.exchange_bundle_deactivation_certification_result_OK,
        textOnSuccess = R.string.exchange_bundle_deactivation_certification_result_text_OK,
        titleOnError = R.string.exchange_bundle_deactivation_certification_result_NOK,
        titleOnPinEntry = R.string.exchange_bundle_deactivation_certification_enter_spin,
    ),
}
