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
import com.evnorix.rbcz.composable.feature.activation.online.ActivationOnlineRegistrationPinScreen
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
 * The destinations of the login graph for activation as UdsLoginActivityScreen
 * names them. Each lays the screen into the scaffold's inner padding. The steps of one activation
 * share one view model, taken from [owner] (the activity's store) rather than from the single
 * back stack entry, so a PIN entered on one step is still there on the next.
 */

@Composable
fun ActivationWelcome(navController: NavHostController, innerPadding: PaddingValues, isDarkMode: Boolean) {
    Box(Modifier.padding(innerPadding)) { ActivationWelcomeScreen(navController, isDarkMode) }
}

@Composable
fun ActivationChooseType(innerPadding: PaddingValues, navController: NavHostController) {
    Box(Modifier.padding(innerPadding)) { ActivationChooseTypeScreen(navController) }
}

@Composable
fun ActivationIbIntro(innerPadding: PaddingValues, navController: NavHostController, isDarkMode: Boolean, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationIbIntroScreen(navController, isDarkMode, hiltViewModel(owner)) }
}

@Composable
fun ActivationIbQr(innerPadding: PaddingValues, navController: NavHostController, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationIbQrScreen(navController, hiltViewModel(owner)) }
}

@Composable
fun ActivationIbRegistrationCode(innerPadding: PaddingValues, navController: NavHostController, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationIbRegistrationCodeScreen(navController, false, hiltViewModel(owner)) }
}

@Composable
fun ActivationIbPin(innerPadding: PaddingValues, navController: NavHostController, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationIbPinScreen(navController, hiltViewModel(owner)) }
}

@Composable
fun ActivationIbPinCheck(innerPadding: PaddingValues, navController: NavHostController, isDarkMode: Boolean, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationIbPinCheckScreen(navController, isDarkMode, hiltViewModel(owner)) }
}

@Composable
fun ActivationIbFinish(
    innerPadding: PaddingValues,
    navController: NavHostController,
    activityViewModel: UdsLoginActivityViewModel,
    isDarkMode: Boolean,
    owner: ViewModelStoreOwner,
) {
    Box(Modifier.padding(innerPadding)) {
        ActivationIbFinishScreen(navController, activityViewModel, isDarkMode, hiltViewModel(owner))
    }
}

@Composable
fun ActivationOnlineIntro(innerPadding: PaddingValues, navController: NavHostController, isDarkMode: Boolean) {
    Box(Modifier.padding(innerPadding)) { ActivationOnlineIntroScreen(navController, isDarkMode) }
}

@Composable
fun ActivationOnlineRegistrationCode(innerPadding: PaddingValues, navController: NavHostController, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) {
        ActivationOnlineRegistrationCodeScreenContent(navController = navController, viewModel = hiltViewModel(owner))
    }
}

@Composable
fun ActivationOnlineRegistrationPin(innerPadding: PaddingValues, navController: NavHostController, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationOnlineRegistrationPinScreen(navController, hiltViewModel(owner)) }
}

@Composable
fun ActivationOnlinePin(innerPadding: PaddingValues, navController: NavHostController, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationOnlinePinScreen(navController, hiltViewModel(owner)) }
}

@Composable
fun ActivationOnlineCertification(
    innerPadding: PaddingValues,
    navController: NavHostController,
    activityViewModel: UdsLoginActivityViewModel,
    isDarkMode: Boolean,
    owner: ViewModelStoreOwner,
) {
    Box(Modifier.padding(innerPadding)) {
        ActivationOnlineCertificationScreen(navController, activityViewModel, isDarkMode, hiltViewModel(owner))
    }
}

@Composable
fun ActivationBranchIntro(innerPadding: PaddingValues, navController: NavHostController, isDarkMode: Boolean, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationBranchIntroScreen(navController, isDarkMode, hiltViewModel(owner)) }
}

@Composable
fun ActivationBranchQr(innerPadding: PaddingValues, navController: NavHostController, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationBranchQrScreen(navController, hiltViewModel(owner)) }
}

@Composable
fun ActivationBranchPin(innerPadding: PaddingValues, navController: NavHostController, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationBranchPinScreen(navController, hiltViewModel(owner)) }
}

@Composable
fun ActivationBranchPinCheck(innerPadding: PaddingValues, navController: NavHostController, isDarkMode: Boolean, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationBranchPinCheckScreen(navController, isDarkMode, hiltViewModel(owner)) }
}

@Composable
fun ActivationBranchFinal(
    innerPadding: PaddingValues,
    navController: NavHostController,
    activityViewModel: UdsLoginActivityViewModel,
    isDarkMode: Boolean,
    owner: ViewModelStoreOwner,
) {
    Box(Modifier.padding(innerPadding)) {
        ActivationBranchFinalScreen(navController, activityViewModel, isDarkMode, hiltViewModel(owner))
    }
}

@Composable
fun ActivationBranchRegistrationCode(innerPadding: PaddingValues, navController: NavHostController, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationBranchRegistrationCodeScreen(navController, false, hiltViewModel(owner)) }
}

@Composable
fun ActivationSpbIntroManagement(innerPadding: PaddingValues, navController: NavHostController, isDarkMode: Boolean, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationSpbIntroManagementScreen(navController, isDarkMode) }
}

@Composable
fun ActivationSpbIntroActivate(innerPadding: PaddingValues, navController: NavHostController, isDarkMode: Boolean, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationSpbIntroActivateScreen(navController, isDarkMode) }
}

@Composable
fun ActivationSpbRbKeyInfo(innerPadding: PaddingValues, navController: NavHostController, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationSpbRbKeyInfoScreen(navController) }
}

@Composable
fun ActivationSpbQr(innerPadding: PaddingValues, navController: NavHostController, isDarkMode: Boolean, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationSpbQrScreen(navController, isDarkMode, hiltViewModel(owner)) }
}

@Composable
fun ActivationSpbPin(innerPadding: PaddingValues, navController: NavHostController, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationSpbPinScreen(navController, hiltViewModel(owner)) }
}

@Composable
fun ActivationSpbPinCheck(innerPadding: PaddingValues, navController: NavHostController, isDarkMode: Boolean, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { ActivationSpbPinCheckScreen(navController, isDarkMode, hiltViewModel(owner)) }
}

@Composable
fun ActivationSpbFinal(
    innerPadding: PaddingValues,
    navController: NavHostController,
    activityViewModel: UdsLoginActivityViewModel,
    isDarkMode: Boolean,
    owner: ViewModelStoreOwner,
) {
    Box(Modifier.padding(innerPadding)) {
        ActivationSpbFinalScreen(navController, activityViewModel, isDarkMode, hiltViewModel(owner))
    }
}

@Composable
fun ReactivationPreIntro(navController: NavHostController, innerPadding: PaddingValues) {
    Box(Modifier.padding(innerPadding)) { ReactivationPreIntroScreen(navController) }
}

@Composable
fun RbKeyReactivationInfo(innerPadding: PaddingValues, navController: NavHostController, isDarkMode: Boolean, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { RbKeyReactivationInfoScreen(navController, isDarkMode, hiltViewModel(owner)) }
}

@Composable
fun RbKeyReactivationPin(innerPadding: PaddingValues, navController: NavHostController, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { RbKeyReactivationPinScreen(navController, hiltViewModel(owner)) }
}

@Composable
fun RbKeyReactivationCertification(innerPadding: PaddingValues, navController: NavHostController, owner: ViewModelStoreOwner) {
    Box(Modifier.padding(innerPadding)) { RbKeyReactivationCertificationScreen(navController, hiltViewModel(owner)) }
}

@Composable
fun RbKeyReactivationRbKey(
    innerPadding: PaddingValues,
    navController: NavHostController,
    activityViewModel: UdsLoginActivityViewModel,
    isDarkMode: Boolean,
) {
    Box(Modifier.padding(innerPadding)) { RbKeyReactivationRbKeyScreen(navController, activityViewModel, isDarkMode) }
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
