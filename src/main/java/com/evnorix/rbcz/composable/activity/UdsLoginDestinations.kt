package com.evnorix.rbcz.composable.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.evnorix.rbcz.composable.feature.activation.ActivationChooseTypeScreen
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
import com.evnorix.rbcz.composable.feature.activation.online.ActivationOnlineRegistrationCodeScreen
import com.evnorix.rbcz.composable.feature.activation.reactivation.RbKeyReactivationCertificationScreen
import com.evnorix.rbcz.composable.feature.activation.reactivation.RbKeyReactivationInfoScreen
import com.evnorix.rbcz.composable.feature.activation.reactivation.RbKeyReactivationRbKeyScreen
import com.evnorix.rbcz.composable.feature.activation.reactivation.ReactivationPreIntroScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbFinalScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbIntroActivateScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbIntroManagementScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbPinCheckScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbPinScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbQrScreen
import com.evnorix.rbcz.composable.feature.activation.spb.ActivationSpbRbKeyInfoScreen
import com.evnorix.rbcz.composable.feature.login.LoginActivationBlockedScreen
import com.evnorix.rbcz.composable.feature.login.LoginCertificationScreen
import com.evnorix.rbcz.composable.feature.onboarding.OnboardingActivationPinScreen
import com.evnorix.rbcz.composable.feature.onboarding.OnboardingCertificationScreen
import com.evnorix.rbcz.composable.feature.onboarding.OnboardingPinStatusScreen
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationCertificationScreen
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationInfoScreen
import com.evnorix.rbcz.composable.feature.reactivation.verification.ReactivationVerificationConsentScreen
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/*
 * The destinations of the login graph (UdsLoginActivityScreen) under the names its wrappers call,
 * each showing the feature screen. Screens that keep their view models in the activity's store
 * (the activation steps share one ActivationViewModel) get the owner the graph passes.
 */

/** The frame of the plain login screens. */
@Composable
internal fun AppScaffold(
    topBar: (@Composable () -> Unit)?,
    bottomBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Scaffold(
        topBar = topBar ?: {},
        bottomBar = bottomBar,
        containerColor = UnifiedDesignSystemTheme.colors.background,
    ) { innerPadding ->
        Box(Modifier.fillMaxSize().padding(innerPadding)) { content() }
    }
}

/** The frame of the activation and onboarding steps; the content is laid out within its padding. */
@Composable
internal fun OnboardingScaffold(
    navController: RbNavHostController,
    isDarkMode: Boolean,
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(containerColor = UnifiedDesignSystemTheme.colors.background) { innerPadding ->
        content(innerPadding)
    }
}

@Composable
private fun Step(
    innerPadding: PaddingValues,
    owner: ViewModelStoreOwner? = null,
    content: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize().background(UnifiedDesignSystemTheme.colors.background).padding(innerPadding)) {
        if (owner == null) {
            content()
        } else {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, content = content)
        }
    }
}

@Composable
internal fun LoginCertification(navController: RbNavHostController, isDark: Boolean) =
    LoginCertificationScreen(navController, isDark)

@Composable
internal fun LoginActivationBlocked(navController: RbNavHostController, model: UdsLoginActivityViewModel, isDark: Boolean) =
    LoginActivationBlockedScreen(navController, model, isDark)

@Composable
internal fun ActivationWelcome(navController: RbNavHostController, innerPadding: PaddingValues, isDark: Boolean) =
    Step(innerPadding) { ActivationWelcomeScreen(navController, isDark) }

@Composable
internal fun ActivationChooseType(innerPadding: PaddingValues, navController: RbNavHostController) =
    Step(innerPadding) { ActivationChooseTypeScreen(navController) }

@Composable
internal fun ActivationIbIntro(innerPadding: PaddingValues, navController: RbNavHostController, isDark: Boolean, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationIbIntroScreen(navController, isDark) }

@Composable
internal fun ActivationIbQr(innerPadding: PaddingValues, navController: RbNavHostController, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationIbQrScreen(navController) }

@Composable
internal fun ActivationIbRegistrationCode(innerPadding: PaddingValues, navController: RbNavHostController, owner: ViewModelStoreOwner, isDark: Boolean = false) =
    Step(innerPadding, owner) { ActivationIbRegistrationCodeScreen(navController, isDark) }

@Composable
internal fun ActivationIbPin(innerPadding: PaddingValues, navController: RbNavHostController, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationIbPinScreen(navController) }

@Composable
internal fun ActivationIbPinCheck(innerPadding: PaddingValues, navController: RbNavHostController, isDark: Boolean, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationIbPinCheckScreen(navController, isDark) }

@Composable
internal fun ActivationIbFinish(innerPadding: PaddingValues, navController: RbNavHostController, model: UdsLoginActivityViewModel, isDark: Boolean, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationIbFinishScreen(navController, model, isDark) }

@Composable
internal fun ActivationOnlineIntro(innerPadding: PaddingValues, navController: RbNavHostController, isDark: Boolean) =
    Step(innerPadding) { ActivationOnlineIntroScreen(navController, isDark) }

@Composable
internal fun ActivationOnlineRegistrationCode(innerPadding: PaddingValues, navController: RbNavHostController, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationOnlineRegistrationCodeScreen(navController) }

@Composable
internal fun ActivationOnlinePin(innerPadding: PaddingValues, navController: RbNavHostController, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationOnlinePinScreen(navController) }

@Composable
internal fun ActivationOnlineCertification(innerPadding: PaddingValues, navController: RbNavHostController, model: UdsLoginActivityViewModel, isDark: Boolean, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationOnlineCertificationScreen(navController, model, isDark) }

@Composable
internal fun ActivationBranchIntro(innerPadding: PaddingValues, navController: RbNavHostController, isDark: Boolean, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationBranchIntroScreen(navController, isDark) }

@Composable
internal fun ActivationBranchQr(innerPadding: PaddingValues, navController: RbNavHostController, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationBranchQrScreen(navController) }

@Composable
internal fun ActivationBranchPin(innerPadding: PaddingValues, navController: RbNavHostController, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationBranchPinScreen(navController) }

@Composable
internal fun ActivationBranchPinCheck(innerPadding: PaddingValues, navController: RbNavHostController, isDark: Boolean, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationBranchPinCheckScreen(navController, isDark) }

@Composable
internal fun ActivationBranchFinal(innerPadding: PaddingValues, navController: RbNavHostController, model: UdsLoginActivityViewModel, isDark: Boolean, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationBranchFinalScreen(navController, model, isDark) }

@Composable
internal fun ActivationBranchRegistrationCode(innerPadding: PaddingValues, navController: RbNavHostController, owner: ViewModelStoreOwner, isDark: Boolean = false) =
    Step(innerPadding, owner) { ActivationBranchRegistrationCodeScreen(navController, isDark) }

@Composable
internal fun ActivationSpbIntroManagement(innerPadding: PaddingValues, navController: RbNavHostController, isDark: Boolean, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationSpbIntroManagementScreen(navController, isDark) }

@Composable
internal fun ActivationSpbIntroActivate(innerPadding: PaddingValues, navController: RbNavHostController, isDark: Boolean, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationSpbIntroActivateScreen(navController, isDark) }

@Composable
internal fun ActivationSpbRbKeyInfo(innerPadding: PaddingValues, navController: RbNavHostController, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationSpbRbKeyInfoScreen(navController) }

@Composable
internal fun ActivationSpbQr(innerPadding: PaddingValues, navController: RbNavHostController, isDark: Boolean, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationSpbQrScreen(navController, isDark) }

@Composable
internal fun ActivationSpbPin(innerPadding: PaddingValues, navController: RbNavHostController, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationSpbPinScreen(navController) }

@Composable
internal fun ActivationSpbPinCheck(innerPadding: PaddingValues, navController: RbNavHostController, isDark: Boolean, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationSpbPinCheckScreen(navController, isDark) }

@Composable
internal fun ActivationSpbFinal(innerPadding: PaddingValues, navController: RbNavHostController, model: UdsLoginActivityViewModel, isDark: Boolean, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { ActivationSpbFinalScreen(navController, model, isDark) }

@Composable
internal fun ReactivationPreIntro(navController: RbNavHostController, innerPadding: PaddingValues) =
    Step(innerPadding) { ReactivationPreIntroScreen(navController) }

@Composable
internal fun RbKeyReactivationInfo(innerPadding: PaddingValues, navController: RbNavHostController, isDark: Boolean, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { RbKeyReactivationInfoScreen(navController, isDark) }

@Composable
internal fun RbKeyReactivationCertification(innerPadding: PaddingValues, navController: RbNavHostController, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { RbKeyReactivationCertificationScreen(navController) }

@Composable
internal fun RbKeyReactivationRbKey(innerPadding: PaddingValues, navController: RbNavHostController, model: UdsLoginActivityViewModel, isDark: Boolean) =
    Step(innerPadding) { RbKeyReactivationRbKeyScreen(navController, model, isDark) }

@Composable
internal fun ReactivationInfo(navController: RbNavHostController, innerPadding: PaddingValues) =
    Step(innerPadding) { ReactivationInfoScreen(navController) }

@Composable
internal fun ReactivationCertification(navController: RbNavHostController, innerPadding: PaddingValues, isDark: Boolean) =
    Step(innerPadding) { ReactivationCertificationScreen(navController, isDark) }

@Composable
internal fun ReactivationVerificationConsent(navController: RbNavHostController, innerPadding: PaddingValues, isDark: Boolean) =
    Step(innerPadding) { ReactivationVerificationConsentScreen(navController, isDark) }

@Composable
internal fun OnboardingPinStatus(navController: RbNavHostController, innerPadding: PaddingValues, isDark: Boolean) =
    Step(innerPadding) { OnboardingPinStatusScreen(navController, isDark) }

@Composable
internal fun OnboardingPin(isDark: Boolean, navController: RbNavHostController, innerPadding: PaddingValues, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { OnboardingActivationPinScreen(navController, isDark) }

@Composable
internal fun OnboardingCertification(navController: RbNavHostController, isDark: Boolean, innerPadding: PaddingValues, owner: ViewModelStoreOwner) =
    Step(innerPadding, owner) { OnboardingCertificationScreen(navController, isDark) }
