package com.evnorix.rbcz.composable.feature.activation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.activity.UdsLoginActivityViewModel
import com.evnorix.rbcz.composable.feature.activation.branch.ActivationBranchFinalScreen
import com.evnorix.rbcz.composable.feature.activation.branch.ActivationBranchIntroScreen
import com.evnorix.rbcz.composable.feature.activation.branch.ActivationBranchPinCheckScreen
import com.evnorix.rbcz.composable.feature.activation.branch.ActivationBranchPinScreen
import com.evnorix.rbcz.composable.feature.activation.branch.ActivationBranchQrScreen
import com.evnorix.rbcz.composable.feature.activation.branch.ActivationBranchRegistrationCodeScreen
import com.evnorix.rbcz.composable.feature.activation.common.ActivationWelcomeScreen
import com.evnorix.rbcz.composable.feature.activation.ib.ActivationIbFinishScreen
import com.evnorix.rbcz.composable.feature.activation.ib.ActivationIbIntroScreen
import com.evnorix.rbcz.composable.feature.activation.ib.ActivationIbPinCheckScreen
import com.evnorix.rbcz.composable.feature.activation.ib.ActivationIbPinScreen
import com.evnorix.rbcz.composable.feature.activation.ib.ActivationIbQrScreen
import com.evnorix.rbcz.composable.feature.activation.ib.ActivationIbRegistrationCodeScreen
import com.evnorix.rbcz.composable.feature.activation.online.ActivationOnlineCertificationScreen
import com.evnorix.rbcz.composable.feature.activation.online.ActivationOnlineIntroScreen
import com.evnorix.rbcz.composable.feature.activation.online.ActivationOnlinePinScreen
import com.evnorix.rbcz.composable.feature.activation.online.ActivationOnlineRegistrationCodeScreenContent
import com.evnorix.rbcz.composable.feature.activation.reactivation.RbKeyReactivationCertificationScreen
import com.evnorix.rbcz.composable.feature.activation.reactivation.RbKeyReactivationInfoScreen
import com.evnorix.rbcz.composable.feature.activation.reactivation.RbKeyReactivationPinScreen
import com.evnorix.rbcz.composable.feature.activation.reactivation.RbKeyReactivationRbKeyCertificationScreen
import com.evnorix.rbcz.composable.feature.activation.reactivation.RbKeyReactivationRbKeyScreen
import com.evnorix.rbcz.composable.feature.activation.reactivation.ReactivationPreIntroScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbFinalScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbIntroActivateScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbIntroManagementScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbPinCheckScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbPinScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbQrScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbRbKeyInfoScreen

/*
 * The destinations of the login graph for activation (ACT-03, ACT-05) that the graph's own
 * destinations (composable.activity.UdsLoginDestinations) leave out, as UdsLoginActivityScreen
 * names them. Each lays the screen into the scaffold's inner padding. The steps of one activation
 * share one view model, taken from [owner] (the activity's store) rather than from the single
 * back stack entry, so a PIN entered on one step is still there on the next.
 */

@Composable
fun ActivationOnlineRegistrationPin(innerPadding: PaddingValues, navController: NavHostController, owner: ViewModelStoreOwner) {
    // The registration PIN is entered on the same screen as the registration code.
    Box(Modifier.padding(innerPadding)) {
        ActivationOnlineRegistrationCodeScreenContent(navController = navController, viewModel = hiltViewModel(owner))
    }
}

@Composable
fun RbKeyReactivationPin(innerPadding: PaddingValues, navController: NavHostController, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { RbKeyReactivationPinScreen(navController, hiltViewModel(owner)) }
}

@Composable
fun RbKeyReactivationRbKeyCertification(
    innerPadding: PaddingValues,
    navController: NavHostController,
    activityViewModel: UdsLoginActivityViewModel,
    isDarkMode: Boolean,
) {
    Box(Modifier.padding(innerPadding)) {
        RbKeyReactivationRbKeyCertificationScreen(navController, activityViewModel, isDarkMode)
    }
}
