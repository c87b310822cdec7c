/*
 * Builds the navigation graph for the login activity. Each NavigationScreen route is bound to a
 * private wrapper that reads the shared Boolean State and places a feature screen inside
 * AppScaffold or OnboardingScaffold. Each wrapper passes along the controller, the
 * ViewModelStoreOwner and the activity view model as that screen needs. Navigation is also driven
 * from outside through LoginActivityScreenData.navigationScreen: a non-null value is navigated to
 * once and then reset to null. Every destination change is reported to trackDestination and
 * written back through setPendingRoute. Three private functions rebuild the missing-owner error
 * text, the log tag and the log message at run time from xor chains over char arrays.
 */
package com.evnorix.rbcz.composable.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.evnorix.rbcz.composable.common.components.webview.WebViewPdfScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.composable.feature.activation.ActivationOnlineRegistrationPin
import com.evnorix.rbcz.composable.feature.activation.RbKeyReactivationPin
import com.evnorix.rbcz.composable.feature.activation.RbKeyReactivationRbKeyCertification
import com.evnorix.rbcz.composable.feature.darkmode.InitialDarkModeScreen
import com.evnorix.rbcz.composable.feature.login.Antimalware
import com.evnorix.rbcz.composable.feature.login.Splash
import com.evnorix.rbcz.composable.feature.applications.ApplicationScreen as Application
import com.evnorix.rbcz.composable.feature.dortevik.DortevikLogoutScreen as DortevikLogout
import com.evnorix.rbcz.composable.feature.onboarding.Onboarding
import com.evnorix.rbcz.composable.feature.onboarding.OnboardingStatus
import com.evnorix.rbcz.composable.feature.pin.Blocked
import com.evnorix.rbcz.composable.feature.rbkey.LoginOperationQrScannerScreen
import com.evnorix.rbcz.composable.feature.rbkey.RbKey
import com.evnorix.rbcz.composable.feature.rbkey.RbKeyOffline
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationCredentials
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationIdentitySuccess
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationOtpCode
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationPin
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationScanDocument
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationVerification
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationVerificationIntro
import com.evnorix.rbcz.composable.feature.activation.ActivationBranchFinal
import com.evnorix.rbcz.composable.feature.activation.ActivationBranchIntro
import com.evnorix.rbcz.composable.feature.activation.ActivationBranchPin
import com.evnorix.rbcz.composable.feature.activation.ActivationBranchPinCheck
import com.evnorix.rbcz.composable.feature.activation.ActivationBranchQr
import com.evnorix.rbcz.composable.feature.activation.ActivationBranchRegistrationCode
import com.evnorix.rbcz.composable.feature.activation.ActivationChooseType
import com.evnorix.rbcz.composable.feature.activation.ActivationIbFinish
import com.evnorix.rbcz.composable.feature.activation.ActivationIbIntro
import com.evnorix.rbcz.composable.feature.activation.ActivationIbPin
import com.evnorix.rbcz.composable.feature.activation.ActivationIbPinCheck
import com.evnorix.rbcz.composable.feature.activation.ActivationIbQr
import com.evnorix.rbcz.composable.feature.activation.ActivationIbRegistrationCode
import com.evnorix.rbcz.composable.feature.activation.ActivationOnlineCertification
import com.evnorix.rbcz.composable.feature.activation.ActivationOnlineIntro
import com.evnorix.rbcz.composable.feature.activation.ActivationOnlinePin
import com.evnorix.rbcz.composable.feature.activation.ActivationOnlineRegistrationCode
import com.evnorix.rbcz.composable.feature.activation.ActivationSpbFinal
import com.evnorix.rbcz.composable.feature.activation.ActivationSpbIntroActivate
import com.evnorix.rbcz.composable.feature.activation.ActivationSpbIntroManagement
import com.evnorix.rbcz.composable.feature.activation.ActivationSpbPin
import com.evnorix.rbcz.composable.feature.activation.ActivationSpbPinCheck
import com.evnorix.rbcz.composable.feature.activation.ActivationSpbQr
import com.evnorix.rbcz.composable.feature.activation.ActivationSpbRbKeyInfo
import com.evnorix.rbcz.composable.feature.activation.ActivationWelcome
import com.evnorix.rbcz.composable.feature.activation.RbKeyReactivationCertification
import com.evnorix.rbcz.composable.feature.activation.RbKeyReactivationInfo
import com.evnorix.rbcz.composable.feature.activation.RbKeyReactivationRbKey
import com.evnorix.rbcz.composable.feature.activation.ReactivationPreIntro
import com.evnorix.rbcz.composable.feature.login.LoginActivationBlocked
import com.evnorix.rbcz.composable.feature.login.LoginCertification
import com.evnorix.rbcz.composable.feature.onboarding.OnboardingCertification
import com.evnorix.rbcz.composable.feature.onboarding.OnboardingPin
import com.evnorix.rbcz.composable.feature.onboarding.OnboardingPinStatus
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationCertification
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationInfo
import com.evnorix.rbcz.composable.feature.reactivation.ReactivationVerificationConsent

/**
 * Entry composable of the activity. startDestination defaults to the Splash route and must equal
 * one of the routes registered in the NavHost below. model supplies the Boolean State handed to
 * the wrappers and is also passed to the screens that take UdsLoginActivityViewModel directly. The
 * function needs a ViewModelStoreOwner in composition and fails at once without one.
 */
@Composable
fun UdsLoginActivityScreen(
    startDestination: String = NavigationScreen.Splash.instance.route,
    model: UdsLoginActivityViewModel
) {
    // The right side of the elvis runs only when no owner is provided, so decodeLongText is called
    // only on that failure path, with a seed computed from the constant expression; its chars
    // become the IllegalStateException message. The owner found here is the one passed to every
    // wrapper that takes a ViewModelStoreOwner, so all those feature screens receive this same
    // store owner.
    val owner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException(String(decodeLongText((0x6af26b95 xor 0x76665954) - 39)).intern())

    // One controller instance serves the NavHost, the destination listener and every wrapper. The
    // wrappers declare it as RbNavHostController, so rememberNavHostController returns that type.
    val navHostController = rememberNavHostController()
    // observeAsState starts from the LiveData's current value and updates on each later value
    // while this composable is in composition. Its value keys the LaunchedEffect at the end of the
    // function, which is what turns a posted NavigationScreen into navigation.
    val screen = LoginActivityScreenData.navigationScreen.observeAsState()

    // Called for each destination change. It reports the change to trackDestination first,
    // then stores the route.
    remember(navHostController) {
        // remember keyed on the controller registers the listener once per controller instance.
        // Without it, every recomposition of this function would add another listener, and each
        // destination change would be tracked and stored several times. The block's result is
        // Unit, so only its side effect matters.
        navHostController.addOnDestinationChangedListener { controller, destination, bundle ->
            controller.trackDestination(destination, bundle)
            // NavDestination.route is nullable, so setPendingRoute receives null for a destination
            // that has no route; the value is forwarded unchanged.
            LoginActivityScreenData.setPendingRoute(destination.route)
        }
    }

    // The State is not read here. It is handed down as is, and each wrapper reads .value itself,
    // so a change of the Boolean invalidates the wrappers that read it rather than this graph
    // function. Every screen that receives it takes it as its isDark flag.
    val dark = model.collectLoggedInState()

    // Route strings come from NavigationScreen.X.instance.route. Registration order inside this
    // builder does not decide the flow; that is set by navigate calls made with this controller,
    // including the LaunchedEffect below. Adding a screen takes one composable entry here plus a
    // wrapper further down.
    NavHost(navController = navHostController, startDestination = startDestination) {
        // Splash, login certification and activation-blocked use AppScaffold with no inner
        // padding; of these, only the blocked screen also gets the activity view model.
        composable(NavigationScreen.Splash.instance.route) { SplashScreen(navHostController, dark) }
        composable(NavigationScreen.LoginCertification.instance.route) { LoginCertificationScreen(navHostController, dark) }
        composable(NavigationScreen.LoginActivationBlocked.instance.route) { LoginActivationBlockedScreen(navHostController, model, dark) }
        // ActivationChooseType gets no Boolean State, so its wrapper fixes the scaffold flag to
        // false.
        composable(NavigationScreen.ActivationWelcome.instance.route) { ActivationWelcomeScreen(navHostController, dark) }
        composable(NavigationScreen.ActivationChooseType.instance.route) { ActivationChooseTypeScreen(navHostController) }
        // Every Ib activation step receives the same owner: intro, QR, registration code, PIN, PIN
        // check and finish. Only the finish step also receives the activity view model.
        composable(NavigationScreen.ActivationIbIntro.instance.route) { ActivationIbIntroScreen(owner, navHostController, dark) }
        composable(NavigationScreen.ActivationIbQr.instance.route) { ActivationIbQrScreen(owner, navHostController) }
        composable(NavigationScreen.ActivationIbRegistrationCode.instance.route) { ActivationIbRegistrationCodeScreen(owner, navHostController, dark) }
        composable(NavigationScreen.ActivationIbPin.instance.route) { ActivationIbPinScreen(owner, navHostController) }
        composable(NavigationScreen.ActivationIbPinCheck.instance.route) { ActivationIbPinCheckScreen(owner, navHostController, dark) }
        composable(NavigationScreen.ActivationIbFinish.instance.route) { ActivationIbFinishScreen(owner, navHostController, model, dark) }

        // In the online activation, the intro gets neither owner nor view model and the middle
        // steps get only the owner. The certification step gets owner, view model and State.
        composable(NavigationScreen.ActivationOnlineIntro.instance.route) { ActivationOnlineIntroScreen(navHostController, dark) }
        composable(NavigationScreen.ActivationOnlineRegistrationCode.instance.route) { ActivationOnlineRegistrationCodeScreen(owner, navHostController) }
        composable(NavigationScreen.ActivationOnlineRegistrationPin.instance.route) { ActivationOnlineRegistrationPinScreen(owner, navHostController) }
        composable(NavigationScreen.ActivationOnlinePin.instance.route) { ActivationOnlinePinScreen(owner, navHostController) }
        composable(NavigationScreen.ActivationOnlineCertification.instance.route) { ActivationOnlineCertificationScreen(owner, navHostController, model, dark) }

        // Branch activation follows the Ib shape, with only the final step taking the view model.
        // The registration code entry comes last here, but its position has no effect on the flow.
        composable(NavigationScreen.ActivationBranchIntro.instance.route) { ActivationBranchIntroScreen(owner, navHostController, dark) }
        composable(NavigationScreen.ActivationBranchQr.instance.route) { ActivationBranchQrScreen(owner, navHostController) }
        composable(NavigationScreen.ActivationBranchPin.instance.route) { ActivationBranchPinScreen(owner, navHostController) }
        composable(NavigationScreen.ActivationBranchPinCheck.instance.route) { ActivationBranchPinCheckScreen(owner, navHostController, dark) }
        composable(NavigationScreen.ActivationBranchFinal.instance.route) { ActivationBranchFinalScreen(owner, navHostController, model, dark) }
        composable(NavigationScreen.ActivationBranchRegistrationCode.instance.route) { ActivationBranchRegistrationCodeScreen(owner, navHostController, dark) }

        // Spb activation has two intro variants and an RbKey info step; as in the other activation
        // flows, only the final step takes the view model.
        composable(NavigationScreen.ActivationSpbIntroManagement.instance.route) { ActivationSpbIntroManagementScreen(owner, navHostController, dark) }
        composable(NavigationScreen.ActivationSpbIntroActivate.instance.route) { ActivationSpbIntroActivateScreen(owner, navHostController, dark) }
        composable(NavigationScreen.ActivationSpbRbKeyInfo.instance.route) { ActivationSpbRbKeyInfoScreen(owner, navHostController) }
        composable(NavigationScreen.ActivationSpbQr.instance.route) { ActivationSpbQrScreen(owner, navHostController, dark) }
        composable(NavigationScreen.ActivationSpbPin.instance.route) { ActivationSpbPinScreen(owner, navHostController) }
        composable(NavigationScreen.ActivationSpbPinCheck.instance.route) { ActivationSpbPinCheckScreen(owner, navHostController, dark) }
        composable(NavigationScreen.ActivationSpbFinal.instance.route) { ActivationSpbFinalScreen(owner, navHostController, model, dark) }

        // The RbKey screens use OnboardingScaffold without the owner. The QR scanner uses
        // AppScaffold and gets neither the State nor the view model.
        composable(NavigationScreen.RbKey.instance.route) { RbKeyScreen(navHostController, dark) }
        composable(NavigationScreen.RbKeyOffline.instance.route) { RbKeyOfflineScreen(navHostController, dark) }
        // This wrapper ends in Destination because LoginOperationQrScannerScreen is already the
        // imported feature composable. InitialDarkModeDestination and WebViewPdfDestination do the
        // same. ApplicationScreen and DortevikLogoutScreen instead avoid the clash by aliasing
        // their imports.
        composable(NavigationScreen.LoginOperationQrScanner.instance.route) { LoginOperationQrScannerDestination(navHostController) }

        // The initial dark-mode screen receives the activity view model but not the Boolean State.
        composable(NavigationScreen.InitialDarkMode.instance.route) { InitialDarkModeDestination(navHostController, model) }
        composable(NavigationScreen.Antimalware.instance.route) { AntimalwareScreen(navHostController, dark) }

        // RbKey reactivation begins with owner-based steps for info, PIN and certification. The
        // two RbKey steps that follow take the activity view model instead of an owner.
        composable(NavigationScreen.ReactivationPreIntroScreen.instance.route) { ReactivationPreIntroScreen(navHostController) }
        composable(NavigationScreen.RbKeyReactivationInfo.instance.route) { RbKeyReactivationInfoScreen(owner, navHostController, dark) }
        composable(NavigationScreen.RbKeyReactivationPin.instance.route) { RbKeyReactivationPinScreen(owner, navHostController) }
        composable(NavigationScreen.RbKeyReactivationCertification.instance.route) { RbKeyReactivationCertificationScreen(owner, navHostController) }
        composable(NavigationScreen.RbKeyReactivationRbKey.instance.route) { RbKeyReactivationRbKeyScreen(navHostController, model, dark) }
        composable(NavigationScreen.RbKeyReactivationRbKeyCertification.instance.route) { RbKeyReactivationRbKeyCertificationScreen(navHostController, model, dark) }
        // Blocked shares AppScaffold with the login screens and receives the view model.
        composable(NavigationScreen.Blocked.instance.route) { BlockedScreen(navHostController, model, dark) }

        // None of these identity reactivation steps receives the owner. Only the identity success
        // step gets the view model, and it alone in this group uses AppScaffold.
        composable(NavigationScreen.ReactivationInfo.instance.route) { ReactivationInfoScreen(navHostController) }
        composable(NavigationScreen.ReactivationCredentials.instance.route) { ReactivationCredentialsScreen(navHostController) }
        composable(NavigationScreen.ReactivationOtpCode.instance.route) { ReactivationOtpCodeScreen(navHostController) }
        composable(NavigationScreen.ReactivationPin.instance.route) { ReactivationPinScreen(navHostController) }
        composable(NavigationScreen.ReactivationCertification.instance.route) { ReactivationCertificationScreen(navHostController, dark) }
        composable(NavigationScreen.ReactivationIdentitySuccess.instance.route) { ReactivationIdentitySuccessScreen(navHostController, model, dark) }
        composable(NavigationScreen.ReactivationVerification.instance.route) { ReactivationVerificationScreen(navHostController, dark) }
        composable(NavigationScreen.ReactivationVerificationConsent.instance.route) { ReactivationVerificationConsentScreen(navHostController, dark) }
        composable(NavigationScreen.ReactivationVerificationIntro.instance.route) { ReactivationVerificationIntroScreen(navHostController, dark) }
        composable(NavigationScreen.ReactivationScanDocument.instance.route) { ReactivationScanDocumentScreen(navHostController) }

        // Application and DortevikLogout resolve to the aliased imports through their local
        // wrappers.
        composable(NavigationScreen.Application.instance.route) { ApplicationScreen(navHostController) }
        composable(NavigationScreen.DortevikLogout.instance.route) { DortevikLogoutScreen(navHostController, dark) }

        // Of the onboarding steps, only the PIN and certification steps also take the owner.
        composable(NavigationScreen.Onboarding.instance.route) { OnboardingScreen(navHostController, dark) }
        composable(NavigationScreen.OnboardingStatus.instance.route) { OnboardingStatusScreen(navHostController, dark) }
        composable(NavigationScreen.OnboardingPinStatus.instance.route) { OnboardingPinStatusScreen(navHostController, dark) }
        composable(NavigationScreen.OnboardingPin.instance.route) { OnboardingPinScreen(owner, navHostController, dark) }
        composable(NavigationScreen.OnboardingCertification.instance.route) { OnboardingCertificationScreen(owner, navHostController, dark) }
        // The PDF web view gets only the controller.
        composable(NavigationScreen.WebViewPdf.instance.route) { WebViewPdfDestination(navHostController) }
    }

    // Copying the State value into a local makes it the LaunchedEffect key. The effect is
    // cancelled and restarted each time the posted NavigationScreen changes, including the change
    // back to null.
    val value = screen.value

    // Suppose screen X is posted: the effect navigates to X's route and sets null, and the null
    // restarts the effect, which then only logs. Because of that reset, posting X again later is a
    // new key change (null to X) and navigates again. A fresh composition also starts from null,
    // so it does not repeat a request already served.
    LaunchedEffect(value) {
        // Tag and message chars are rebuilt on every run. The message is joined with screen.value,
        // so a null value is logged as the text null.
        DebugLog.debug(String(decodeLogTag()).intern(), String(decodeLogMessage()).intern() + screen.value)
        // The value is read again from the State here rather than from the key, and nothing
        // happens when it is null.
        screen.value?.let {
            // navigate adds the route to the back stack with default options. The LiveData is then
            // set to null; LiveData.setValue must be called on the main thread, and the effect
            // runs in the composition's main-thread coroutine.
            navHostController.navigate(it.route)
            LoginActivityScreenData.navigationScreen.value = null
        }
    }
}

/**
 * Each wrapper reads the Boolean State and then calls a scaffold whose content is the feature
 * composable. A parameter named model is the Boolean State in some wrappers and
 * UdsLoginActivityViewModel in others, so go by its type. AppScaffold is always called here with
 * null and an empty lambda.
 */
@Composable
private fun SplashScreen(navController: RbNavHostController, model: State<Boolean>) {
    // Reading .value inside the wrapper makes the wrapper recompose when the flag changes. Splash
    // takes the flag first, then the controller.
    val isDark = model.value
    AppScaffold(null, {}) { Splash(isDark, navController) }
}

@Composable
private fun LoginCertificationScreen(navController: RbNavHostController, model: State<Boolean>) {
    // LoginCertification takes the controller first, then the flag. Argument order differs between
    // feature screens, so each call must match its callee's own signature.
    val isDark = model.value
    AppScaffold(null, {}) { LoginCertification(navController, isDark) }
}

@Composable
private fun LoginActivationBlockedScreen(navController: RbNavHostController, model: UdsLoginActivityViewModel, isDarkModel: State<Boolean>) {
    // LoginActivationBlocked receives controller, view model and flag in that order.
    val isDark = isDarkModel.value
    AppScaffold(null, {}) { LoginActivationBlocked(navController, model, isDark) }
}

@Composable
private fun ActivationWelcomeScreen(navController: RbNavHostController, isDarkModel: State<Boolean>) {
    // OnboardingScaffold takes the controller and a flag and passes innerPadding to its content
    // lambda. ActivationWelcome receives the padding between the controller and the flag.
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding ->
        ActivationWelcome(navController, innerPadding, isDark)
    }
}

@Composable
private fun ActivationChooseTypeScreen(navController: RbNavHostController) {
    // ActivationChooseType takes the padding before the controller.
    OnboardingScaffold(navController, false) { innerPadding -> ActivationChooseType(innerPadding, navController) }
}

@Composable
private fun ActivationIbIntroScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, isDarkModel: State<Boolean>) {
    // Both the scaffold and the Ib intro screen get the live flag, and the owner is passed last.
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ActivationIbIntro(innerPadding, navController, isDark, owner) }
}

@Composable
private fun ActivationIbQrScreen(owner: ViewModelStoreOwner, navController: RbNavHostController) {
    OnboardingScaffold(navController, false) { innerPadding -> ActivationIbQr(innerPadding, navController, owner) }
}

@Composable
private fun ActivationIbRegistrationCodeScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, isDarkModel: State<Boolean>) {
    // The scaffold gets the live flag, while ActivationIbRegistrationCode itself receives no flag.
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ActivationIbRegistrationCode(innerPadding, navController, owner) }
}

@Composable
private fun ActivationIbPinScreen(owner: ViewModelStoreOwner, navController: RbNavHostController) {
    OnboardingScaffold(navController, false) { innerPadding -> ActivationIbPin(innerPadding, navController, owner) }
}

@Composable
private fun ActivationIbPinCheckScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, isDarkModel: State<Boolean>) {
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ActivationIbPinCheck(innerPadding, navController, isDark, owner) }
}

@Composable
private fun ActivationIbFinishScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, model: UdsLoginActivityViewModel, isDarkModel: State<Boolean>) {
    // The finish screen is one of the four activation steps that receive the activity view model,
    // alongside the live flag and the owner.
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ActivationIbFinish(innerPadding, navController, model, isDark, owner) }
}

@Composable
private fun ActivationOnlineIntroScreen(navController: RbNavHostController, isDarkModel: State<Boolean>) {
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ActivationOnlineIntro(innerPadding, navController, isDark) }
}

@Composable
private fun ActivationOnlineRegistrationCodeScreen(owner: ViewModelStoreOwner, navController: RbNavHostController) {
    // Wrappers below that have no State parameter pass false to OnboardingScaffold, as this one
    // does.
    OnboardingScaffold(navController, false) { innerPadding -> ActivationOnlineRegistrationCode(innerPadding, navController, owner) }
}

@Composable
private fun ActivationOnlineRegistrationPinScreen(owner: ViewModelStoreOwner, navController: RbNavHostController) {
    OnboardingScaffold(navController, false) { innerPadding -> ActivationOnlineRegistrationPin(innerPadding, navController, owner) }
}

@Composable
private fun ActivationOnlinePinScreen(owner: ViewModelStoreOwner, navController: RbNavHostController) {
    OnboardingScaffold(navController, false) { innerPadding -> ActivationOnlinePin(innerPadding, navController, owner) }
}

@Composable
private fun ActivationOnlineCertificationScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, model: UdsLoginActivityViewModel, isDarkModel: State<Boolean>) {
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ActivationOnlineCertification(innerPadding, navController, model, isDark, owner) }
}

@Composable
private fun ActivationBranchIntroScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, isDarkModel: State<Boolean>) {
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ActivationBranchIntro(innerPadding, navController, isDark, owner) }
}

@Composable
private fun ActivationBranchQrScreen(owner: ViewModelStoreOwner, navController: RbNavHostController) {
    OnboardingScaffold(navController, false) { innerPadding -> ActivationBranchQr(innerPadding, navController, owner) }
}

@Composable
private fun ActivationBranchPinScreen(owner: ViewModelStoreOwner, navController: RbNavHostController) {
    OnboardingScaffold(navController, false) { innerPadding -> ActivationBranchPin(innerPadding, navController, owner) }
}

@Composable
private fun ActivationBranchPinCheckScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, isDarkModel: State<Boolean>) {
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ActivationBranchPinCheck(innerPadding, navController, isDark, owner) }
}

@Composable
private fun ActivationBranchFinalScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, model: UdsLoginActivityViewModel, isDarkModel: State<Boolean>) {
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ActivationBranchFinal(innerPadding, navController, model, isDark, owner) }
}

@Composable
private fun ActivationBranchRegistrationCodeScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, isDarkModel: State<Boolean>) {
    // As in the Ib flow, the scaffold gets the live flag but the registration code screen does
    // not.
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ActivationBranchRegistrationCode(innerPadding, navController, owner) }
}

@Composable
private fun ActivationSpbIntroManagementScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, isDarkModel: State<Boolean>) {
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ActivationSpbIntroManagement(innerPadding, navController, isDark, owner) }
}

@Composable
private fun ActivationSpbIntroActivateScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, isDarkModel: State<Boolean>) {
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ActivationSpbIntroActivate(innerPadding, navController, isDark, owner) }
}

@Composable
private fun ActivationSpbRbKeyInfoScreen(owner: ViewModelStoreOwner, navController: RbNavHostController) {
    OnboardingScaffold(navController, false) { innerPadding -> ActivationSpbRbKeyInfo(innerPadding, navController, owner) }
}

@Composable
private fun ActivationSpbQrScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, isDarkModel: State<Boolean>) {
    // Unlike the Ib and Branch QR wrappers, this one takes the State and passes the flag to both
    // scaffold and screen.
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ActivationSpbQr(innerPadding, navController, isDark, owner) }
}

@Composable
private fun ActivationSpbPinScreen(owner: ViewModelStoreOwner, navController: RbNavHostController) {
    OnboardingScaffold(navController, false) { innerPadding -> ActivationSpbPin(innerPadding, navController, owner) }
}

@Composable
private fun ActivationSpbPinCheckScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, isDarkModel: State<Boolean>) {
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ActivationSpbPinCheck(innerPadding, navController, isDark, owner) }
}

@Composable
private fun ActivationSpbFinalScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, model: UdsLoginActivityViewModel, isDarkModel: State<Boolean>) {
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ActivationSpbFinal(innerPadding, navController, model, isDark, owner) }
}

@Composable
private fun RbKeyScreen(navController: RbNavHostController, model: State<Boolean>) {
    // RbKey screens get padding and flag but no owner.
    val isDark = model.value
    OnboardingScaffold(navController, isDark) { innerPadding -> RbKey(innerPadding, navController, isDark) }
}

@Composable
private fun RbKeyOfflineScreen(navController: RbNavHostController, model: State<Boolean>) {
    val isDark = model.value
    OnboardingScaffold(navController, isDark) { innerPadding -> RbKeyOffline(innerPadding, navController, isDark) }
}

@Composable
private fun LoginOperationQrScannerDestination(navController: RbNavHostController) {
    // With no State and no padding, the scanner sits directly inside AppScaffold.
    AppScaffold(null, {}) { LoginOperationQrScannerScreen(navController) }
}

@Composable
private fun InitialDarkModeDestination(navController: RbNavHostController, model: UdsLoginActivityViewModel) {
    // The dark-mode choice screen gets the view model, and no Boolean State is read here.
    AppScaffold(null, {}) { InitialDarkModeScreen(navController, model) }
}

@Composable
private fun AntimalwareScreen(navController: RbNavHostController, model: State<Boolean>) {
    val isDark = model.value
    AppScaffold(null, {}) { Antimalware(navController, isDark) }
}

@Composable
private fun ReactivationPreIntroScreen(navController: RbNavHostController) {
    // ReactivationPreIntro takes the controller before innerPadding, the reverse of most
    // activation screens.
    OnboardingScaffold(navController, false) { innerPadding -> ReactivationPreIntro(navController, innerPadding) }
}

@Composable
private fun RbKeyReactivationInfoScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, model: State<Boolean>) {
    // The RbKey reactivation info screen gets the flag in both scaffold and content, plus the
    // owner last.
    val isDark = model.value
    OnboardingScaffold(navController, isDark) { innerPadding -> RbKeyReactivationInfo(innerPadding, navController, isDark, owner) }
}

@Composable
private fun RbKeyReactivationPinScreen(owner: ViewModelStoreOwner, navController: RbNavHostController) {
    OnboardingScaffold(navController, false) { innerPadding -> RbKeyReactivationPin(innerPadding, navController, owner) }
}

@Composable
private fun RbKeyReactivationCertificationScreen(owner: ViewModelStoreOwner, navController: RbNavHostController) {
    OnboardingScaffold(navController, false) { innerPadding -> RbKeyReactivationCertification(innerPadding, navController, owner) }
}

@Composable
private fun RbKeyReactivationRbKeyScreen(navController: RbNavHostController, model: UdsLoginActivityViewModel, isDarkModel: State<Boolean>) {
    // These two RbKey reactivation steps pass the view model where other steps pass an owner.
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> RbKeyReactivationRbKey(innerPadding, navController, model, isDark) }
}

@Composable
private fun RbKeyReactivationRbKeyCertificationScreen(navController: RbNavHostController, model: UdsLoginActivityViewModel, isDarkModel: State<Boolean>) {
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> RbKeyReactivationRbKeyCertification(innerPadding, navController, model, isDark) }
}

@Composable
private fun BlockedScreen(navController: RbNavHostController, model: UdsLoginActivityViewModel, isDarkModel: State<Boolean>) {
    // Blocked uses AppScaffold like the login screens and gets the view model before the flag.
    val isDark = isDarkModel.value
    AppScaffold(null, {}) { Blocked(navController, model, isDark) }
}

@Composable
private fun ReactivationInfoScreen(navController: RbNavHostController) {
    // The identity reactivation screens take the controller, then the padding, and the flag last
    // where they have one.
    OnboardingScaffold(navController, false) { innerPadding -> ReactivationInfo(navController, innerPadding) }
}

@Composable
private fun ReactivationCredentialsScreen(navController: RbNavHostController) {
    OnboardingScaffold(navController, false) { innerPadding -> ReactivationCredentials(navController, innerPadding) }
}

@Composable
private fun ReactivationOtpCodeScreen(navController: RbNavHostController) {
    OnboardingScaffold(navController, false) { innerPadding -> ReactivationOtpCode(navController, innerPadding) }
}

@Composable
private fun ReactivationPinScreen(navController: RbNavHostController) {
    OnboardingScaffold(navController, false) { innerPadding -> ReactivationPin(navController, innerPadding) }
}

@Composable
private fun ReactivationCertificationScreen(navController: RbNavHostController, model: State<Boolean>) {
    val isDark = model.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ReactivationCertification(navController, innerPadding, isDark) }
}

@Composable
private fun ReactivationIdentitySuccessScreen(navController: RbNavHostController, model: UdsLoginActivityViewModel, isDarkModel: State<Boolean>) {
    // In this group, only identity success uses AppScaffold and receives the view model.
    val isDark = isDarkModel.value
    AppScaffold(null, {}) { ReactivationIdentitySuccess(navController, model, isDark) }
}

@Composable
private fun ReactivationVerificationScreen(navController: RbNavHostController, isDarkModel: State<Boolean>) {
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ReactivationVerification(navController, innerPadding, isDark) }
}

@Composable
private fun ReactivationVerificationConsentScreen(navController: RbNavHostController, isDarkModel: State<Boolean>) {
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ReactivationVerificationConsent(navController, innerPadding, isDark) }
}

@Composable
private fun ReactivationVerificationIntroScreen(navController: RbNavHostController, isDarkModel: State<Boolean>) {
    // ReactivationVerificationIntro takes the flag first, then the padding, then the controller.
    val isDark = isDarkModel.value
    OnboardingScaffold(navController, isDark) { innerPadding -> ReactivationVerificationIntro(isDark, innerPadding, navController) }
}

@Composable
private fun ReactivationScanDocumentScreen(navController: RbNavHostController) {
    OnboardingScaffold(navController, false) { innerPadding -> ReactivationScanDocument(navController, innerPadding) }
}

@Composable
private fun ApplicationScreen(navController: RbNavHostController) {
    // Application is the aliased ApplicationScreen import; this wrapper's own name would otherwise
    // clash with it.
    AppScaffold(null, {}) { Application(navController) }
}

@Composable
private fun DortevikLogoutScreen(navController: RbNavHostController, model: State<Boolean>) {
    // DortevikLogout is the aliased DortevikLogoutScreen import.
    val isDark = model.value
    AppScaffold(null, {}) { DortevikLogout(navController, isDark) }
}

@Composable
private fun OnboardingScreen(navController: RbNavHostController, model: State<Boolean>) {
    // The scaffold gets false here while Onboarding receives the live flag; the next three
    // wrappers split the flag the same way.
    val isDark = model.value
    OnboardingScaffold(navController, false) { innerPadding -> Onboarding(navController, innerPadding, isDark) }
}

@Composable
private fun OnboardingStatusScreen(navController: RbNavHostController, model: State<Boolean>) {
    val isDark = model.value
    OnboardingScaffold(navController, false) { innerPadding -> OnboardingStatus(navController, innerPadding, isDark) }
}

@Composable
private fun OnboardingPinStatusScreen(navController: RbNavHostController, model: State<Boolean>) {
    val isDark = model.value
    OnboardingScaffold(navController, false) { innerPadding -> OnboardingPinStatus(navController, innerPadding, isDark) }
}

@Composable
private fun OnboardingPinScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, model: State<Boolean>) {
    val isDark = model.value
    OnboardingScaffold(navController, false) { innerPadding -> OnboardingPin(isDark, navController, innerPadding, owner) }
}

@Composable
private fun OnboardingCertificationScreen(owner: ViewModelStoreOwner, navController: RbNavHostController, model: State<Boolean>) {
    // Unlike the other onboarding wrappers, certification also passes the live flag to the
    // scaffold.
    val isDark = model.value
    OnboardingScaffold(navController, isDark) { innerPadding -> OnboardingCertification(navController, isDark, innerPadding, owner) }
}

@Composable
private fun WebViewPdfDestination(navController: RbNavHostController) {
    // Only the controller is forwarded; the PDF screen gets no flag.
    AppScaffold(null, {}) { WebViewPdfScreen(navController) }
}

// Rebuilds an obfuscated string from its seed.
private fun decodeLongText(seed: Int): CharArray {
    // The array is filled in 64 steps, setting each index from 0 to 63 once. Only out[41] uses the
    // seed, as 13045 xor seed. Every later slot is a slot set on an earlier line, xored with a
    // small constant, so the lines cannot be reordered. Int.toChar keeps the low 16 bits, so
    // higher bits of the seed never reach the chars. A constant of 0 copies a slot; for example,
    // out[14] equals out[41].
    val out = CharArray(64)
    out[41] = ((13045 xor seed).toChar())
    out[14] = (out[41].code xor 0).toChar()
    out[59] = (out[14].code xor 32).toChar()
    out[49] = (out[41].code xor 34).toChar()
    out[12] = (out[49].code xor 30).toChar()
    out[25] = (out[12].code xor 32).toChar()
    out[37] = (out[49].code xor 36).toChar()
    out[22] = (out[14].code xor 79).toChar()
    out[10] = (out[49].code xor 40).toChar()
    out[15] = (out[22].code xor 82).toChar()
    out[26] = (out[41].code xor 79).toChar()
    out[58] = (out[14].code xor 10).toChar()
    out[28] = (out[10].code xor 23).toChar()
    out[63] = (out[41].code xor 29).toChar()
    out[29] = (out[63].code xor 29).toChar()
    out[44] = (out[59].code xor 35).toChar()
    out[5] = (out[44].code xor 9).toChar()
    out[27] = (out[26].code xor 80).toChar()
    out[18] = (out[15].code xor 5).toChar()
    out[55] = (out[22].code xor 84).toChar()
    out[9] = (out[28].code xor 22).toChar()
    out[0] = (out[9].code xor 42).toChar()
    out[56] = (out[14].code xor 0).toChar()
    out[8] = (out[55].code xor 27).toChar()
    out[47] = (out[10].code xor 0).toChar()
    out[38] = (out[56].code xor 14).toChar()
    out[40] = (out[0].code xor 2).toChar()
    out[4] = (out[28].code xor 27).toChar()
    out[30] = (out[28].code xor 4).toChar()
    out[52] = (out[8].code xor 10).toChar()
    out[34] = (out[12].code xor 55).toChar()
    out[62] = (out[41].code xor 10).toChar()
    out[36] = (out[47].code xor 19).toChar()
    out[6] = (out[62].code xor 18).toChar()
    out[51] = (out[62].code xor 1).toChar()
    out[3] = (out[63].code xor 36).toChar()
    out[46] = (out[27].code xor 25).toChar()
    out[32] = (out[0].code xor 42).toChar()
    out[61] = (out[38].code xor 15).toChar()
    out[1] = (out[32].code xor 11).toChar()
    out[50] = (out[9].code xor 11).toChar()
    out[2] = (out[36].code xor 86).toChar()
    out[45] = (out[37].code xor 63).toChar()
    out[11] = (out[12].code xor 63).toChar()
    out[13] = (out[62].code xor 17).toChar()
    out[60] = (out[44].code xor 27).toChar()
    out[43] = (out[12].code xor 50).toChar()
    out[35] = (out[45].code xor 118).toChar()
    out[54] = (out[44].code xor 63).toChar()
    out[48] = (out[36].code xor 1).toChar()
    out[20] = (out[36].code xor 19).toChar()
    out[24] = (out[36].code xor 23).toChar()
    out[33] = (out[34].code xor 1).toChar()
    out[42] = (out[62].code xor 6).toChar()
    out[31] = (out[46].code xor 0).toChar()
    out[16] = (out[33].code xor 0).toChar()
    out[7] = (out[56].code xor 34).toChar()
    out[19] = (out[1].code xor 1).toChar()
    out[23] = (out[36].code xor 1).toChar()
    out[21] = (out[13].code xor 6).toChar()
    out[53] = (out[56].code xor 3).toChar()
    out[17] = (out[33].code xor 42).toChar()
    out[39] = (out[8].code xor 79).toChar()
    out[57] = (out[59].code xor 61).toChar()
    // The caller wraps the array in String and interns it with no trimming, so all 64 chars form
    // the message.
    return out
}

private fun decodeLogMessage(): CharArray {
    // Same chain scheme with no seed: 46 slots, each index from 0 to 45 set once, starting from
    // out[41].
    val out = CharArray(46)
    // The hex literals exceed Int range, so Kotlin types them as Long. Their xor is a Long and is
    // narrowed with toInt before toChar.
    out[41] = (0xffffd507 xor 0xffffd562).toInt().toChar()
    out[17] = (out[41].code xor 10).toChar()
    out[34] = (out[17].code xor 27).toChar()
    out[35] = (out[17].code xor 10).toChar()
    out[14] = (out[41].code xor 69).toChar()
    out[1] = (out[35].code xor 4).toChar()
    out[20] = (out[1].code xor 4).toChar()
    out[24] = (out[1].code xor 21).toChar()
    out[28] = (out[24].code xor 58).toChar()
    out[18] = (out[14].code xor 78).toChar()
    out[23] = (out[17].code xor 1).toChar()
    out[3] = (out[34].code xor 26).toChar()
    out[4] = (out[24].code xor 23).toChar()
    out[38] = (out[34].code xor 39).toChar()
    out[25] = (out[4].code xor 6).toChar()
    out[6] = (out[17].code xor 10).toChar()
    out[13] = (out[18].code xor 26).toChar()
    out[21] = (out[38].code xor 36).toChar()
    out[33] = (out[13].code xor 21).toChar()
    out[43] = (out[24].code xor 26).toChar()
    out[22] = (out[28].code xor 7).toChar()
    out[5] = (out[18].code xor 6).toChar()
    out[15] = (out[28].code xor 99).toChar()
    out[31] = (out[33].code xor 8).toChar()
    out[26] = (out[4].code xor 13).toChar()
    out[11] = (out[13].code xor 17).toChar()
    out[30] = (out[38].code xor 37).toChar()
    out[10] = (out[1].code xor 7).toChar()
    out[7] = (out[17].code xor 11).toChar()
    out[44] = (out[3].code xor 84).toChar()
    out[32] = (out[18].code xor 9).toChar()
    out[0] = (out[35].code xor 41).toChar()
    out[39] = (out[25].code xor 6).toChar()
    out[19] = (out[20].code xor 43).toChar()
    out[12] = (out[22].code xor 42).toChar()
    out[36] = (out[26].code xor 58).toChar()
    out[27] = (out[13].code xor 0).toChar()
    out[16] = (out[22].code xor 105).toChar()
    out[8] = (out[38].code xor 22).toChar()
    out[37] = (out[18].code xor 1).toChar()
    out[29] = (out[18].code xor 15).toChar()
    out[45] = (out[17].code xor 79).toChar()
    out[40] = (out[41].code xor 23).toChar()
    out[2] = (out[44].code xor 79).toChar()
    out[9] = (out[2].code xor 19).toChar()
    out[42] = (out[6].code xor 0).toChar()
    // All 46 chars form the text that the LaunchedEffect log message places before the screen
    // value.
    return out
}

private fun decodeLogTag(): CharArray {
    // The array has 22 slots, each index from 0 to 21 set once, starting from out[20]; the result
    // is the tag of the navigation log call.
    val out = CharArray(22)
    // The same Long-to-Int narrowing as in decodeLogMessage happens before the first char is made.
    out[20] = (0xffff853f xor 0xffff855a).toInt().toChar()
    out[21] = (out[20].code xor 11).toChar()
    out[17] = (out[21].code xor 13).toChar()
    out[5] = (out[20].code xor 2).toChar()
    out[7] = (out[5].code xor 9).toChar()
    out[12] = (out[20].code xor 19).toChar()
    out[3] = (out[7].code xor 34).toChar()
    out[18] = (out[3].code xor 62).toChar()
    out[1] = (out[18].code xor 22).toChar()
    out[6] = (out[21].code xor 7).toChar()
    out[13] = (out[20].code xor 12).toChar()
    out[14] = (out[21].code xor 26).toChar()
    out[11] = (out[1].code xor 13).toChar()
    out[4] = (out[12].code xor 25).toChar()
    out[10] = (out[21].code xor 26).toChar()
    out[19] = (out[4].code xor 10).toChar()
    out[2] = (out[19].code xor 22).toChar()
    out[15] = (out[10].code xor 13).toChar()
    out[9] = (out[19].code xor 6).toChar()
    out[0] = (out[17].code xor 54).toChar()
    out[16] = (out[15].code xor 42).toChar()
    out[8] = (out[11].code xor 40).toChar()
    return out
}
