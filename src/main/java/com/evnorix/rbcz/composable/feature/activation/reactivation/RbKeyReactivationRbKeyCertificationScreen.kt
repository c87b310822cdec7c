/*
 * Renders the certification step of RbKey reactivation. It hands the Hilt-provided
 * PreferredDeviceViewModel, the localized texts and the navigation controller to
 * pinCertificationScreen, which drives the PIN entry. Finishing leads to the shared success
 * screen, built from the activity delegate and the dark-mode flag.
 */
package com.evnorix.rbcz.composable.feature.activation.reactivation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.BaseActivityViewModelDelegate
import com.evnorix.rbcz.composable.feature.activation.common.showSuccessScreen
import com.evnorix.rbcz.composable.feature.pin.pinCertificationScreen
import com.evnorix.rbcz.composable.feature.settings.PreferredDeviceViewModel
import cz.rb.app.smartphonebanking.R

@Composable fun RbKeyReactivationRbKeyCertificationScreen(
    controller: NavHostController,
    delegate: BaseActivityViewModelDelegate,
    isDarkMode: Boolean,
    model: PreferredDeviceViewModel = hiltViewModel(),
) {
    // successContent and the trailing lambda both call showSuccessScreen with the same arguments,
    // so both outcomes show the same screen.
    pinCertificationScreen(
        navController = controller,
        model = model,
        title = stringResource(R.string.activation_header_activation),
        description = stringResource(R.string.reactivation_label_set_preferred_enter_spin),
        buttonText = stringResource(R.string.certification_button_confirm),
        successContent = {
            showSuccessScreen(delegate, isDarkMode, false)
        },
    ) {
        showSuccessScreen(delegate, isDarkMode, false)
    }
}
