/*
 * Renders the biometry settings page. A stateful entry point observes the Hilt view model's
 * LiveData as Compose state, unwraps it, and hands plain values to a stateless overload that draws
 * an info or warning cell and two switches. A switch tap does not change a setting directly: it
 * posts a pending action to the view model. When that action comes back through the observed
 * state, the screen clears it and navigates to a certification route. A lifecycle observer
 * re-queries enrollment on each resume, so the page reflects changes made while it was in the
 * background.
 */
package com.evnorix.rbcz.composable.feature.biometry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyLeading
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * Stateful entry point. It holds the only link to the view model, and the overload below receives
 * values and callbacks only.
 */
@Composable
fun BiometrySettingsScreen(
    navController: NavHostController,
    viewModel: BiometrySettingsScreenViewModel = hiltViewModel(),
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
) {
    val biometryEnrolled = viewModel.biometryEnrolled.observeAsState(false)
    val isFingerprintLoginEnabled = viewModel.biometryLoginEnabled.observeAsState(false)
    val isPaymentByFingerprintEnabled = viewModel.biometryPaymentEnabled.observeAsState(false)
    // Loading starts as true so the scaffold shows its loading state until the view model's
    // LiveData first emits. The three flags above start as false, so the switches show off before
    // any data arrives.
    val isLoading = viewModel.loading.observeAsState(initial = true)
    // A null value means no action is waiting for certification, and this is also the initial
    // value.
    val pendingAction = viewModel.pendingAction.observeAsState(initial = null)

    // Refresh the biometry state whenever the screen is resumed.
    DisposableEffect(lifecycleOwner) {
        // The observer reacts only to ON_RESUME and ignores all other lifecycle events.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.refreshEnrollment()
            }
        }
        // The effect is keyed on lifecycleOwner, so a new owner disposes the old observer before a
        // new one is registered.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops refreshes after the screen leaves composition and
        // avoids stacking a second observer on the same lifecycle.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Reading the state here subscribes this composable, so every new non-null action triggers a
    // recomposition that reaches this block. The route argument is the enum constant's name, for
    // example BIOMETRY_PAYMENT_ENABLE.
    val action = readPendingAction(pendingAction)
    if (action != null) {
        // Consume the pending action before navigating to the certification screen.
        viewModel.clearPendingAction()
        navController.navigate(NavigationScreen.SettingsBiometryCertification.appendArgument(action.name))
    }

    // The action sent is the inverse of the current value. If login is enabled (true), a tap sends
    // BIOMETRY_LOGIN_DISABLE; if it is false, the tap sends BIOMETRY_LOGIN_ENABLE. The state is
    // read when the lambda runs, not when it is created.
    val onLoginSwitchClicked = {
        val actionToSend = if (getLoginFingerprintEnabled(isFingerprintLoginEnabled)) {
            BiometrySettingsAction.BIOMETRY_LOGIN_DISABLE
        } else {
            BiometrySettingsAction.BIOMETRY_LOGIN_ENABLE
        }
        viewModel.setPendingAction(actionToSend)
    }
    // Mirrors the login handler for payments. For example, a false payment flag leads to
    // BIOMETRY_PAYMENT_ENABLE.
    val onPaymentSwitchClicked = {
        val actionToSend = if (getPaymentFingerprintEnabled(isPaymentByFingerprintEnabled)) {
            BiometrySettingsAction.BIOMETRY_PAYMENT_DISABLE
        } else {
            BiometrySettingsAction.BIOMETRY_PAYMENT_ENABLE
        }
        viewModel.setPendingAction(actionToSend)
    }

    // Each value is read during this composition, so a change to any observed LiveData recomposes
    // this call with fresh arguments.
    BiometrySettingsScreen(
        navController = navController,
        isBiometryEnrolled = readEnrolled(biometryEnrolled),
        isLoginByFingerprintEnabled = readLoginEnabled(isFingerprintLoginEnabled),
        isPaymentByFingerprintEnabled = readPaymentEnabled(isPaymentByFingerprintEnabled),
        isLoading = readLoading(isLoading),
        onBiometryLoginSwitchClicked = onLoginSwitchClicked,
        onBiometryPaymentSwitchClicked = onPaymentSwitchClicked
    )
}

/**
 * Stateless overload that takes only values and callbacks, which lets the preview render it
 * without a view model.
 */
@Composable
internal fun BiometrySettingsScreen(
    navController: NavHostController,
    isBiometryEnrolled: Boolean,
    isLoginByFingerprintEnabled: Boolean,
    isPaymentByFingerprintEnabled: Boolean,
    isLoading: Boolean,
    onBiometryLoginSwitchClicked: () -> Unit,
    onBiometryPaymentSwitchClicked: () -> Unit
) {
    RbScaffold(
        navigateUp = true,
        scrollable = true,
        navController = navController,
        title = stringResource(R.string.settings_link_fingerprint),
        loading = isLoading
    ) {
        // Places the info or warning cell above the card that holds the switches.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BiometryInfoSection(biometryEnrolled = isBiometryEnrolled)

            BiometrySwitchSection(
                biometryEnrolled = isBiometryEnrolled,
                isLoginByFingerprintEnabled = isLoginByFingerprintEnabled,
                isPaymentByFingerprintEnabled = isPaymentByFingerprintEnabled,
                onBiometryLoginSwitchClicked = onBiometryLoginSwitchClicked,
                onBiometryPaymentSwitchClicked = onBiometryPaymentSwitchClicked
            )
        }
    }
}

@Composable
private fun BiometryInfoSection(biometryEnrolled: Boolean) {
    // An enrolled device gets the informational text. Otherwise a warning-outlined cell shows the
    // no-fingerprint message.
    if (biometryEnrolled) {
        ContainedCellUDS(
            primaryText = stringResource(R.string.bio_settings_info_android),
            style = ContainedCellUDSDefaults.infoStyle()
        )
    } else {
        ContainedCellUDS(
            primaryText = stringResource(R.string.bio_alert_no_fingerprint),
            style = ContainedCellUDSDefaults.warningOutlineStyle()
        )
    }
}

/**
 * Preview with every flag set to true and no-op callbacks. The NavHostController is built from the
 * preview's context only to satisfy the parameter.
 */
@Preview
@Composable
private fun BiometryContentPreview() {
    designSystemTheme {
        BiometrySettingsScreen(
            navController = NavHostController(LocalContext.current),
            isBiometryEnrolled = true,
            isLoginByFingerprintEnabled = true,
            isPaymentByFingerprintEnabled = true,
            isLoading = false,
            {},
            {}
        )
    }
}

/**
 * Returns whatever value the State holds at call time, which is how the click handler sees the
 * latest flag.
 */
fun getLoginFingerprintEnabled(biometryLoginEnabled: State<Boolean>): Boolean =
    biometryLoginEnabled.value

fun getPaymentFingerprintEnabled(biometryPaymentEnabled: State<Boolean>): Boolean =
    biometryPaymentEnabled.value

/**
 * Draws both switch cells inside one card. Only the first cell shows a divider, so none appears
 * after the last row.
 */
@Composable
private fun BiometrySwitchSection(
    biometryEnrolled: Boolean,
    isLoginByFingerprintEnabled: Boolean,
    isPaymentByFingerprintEnabled: Boolean,
    onBiometryLoginSwitchClicked: () -> Unit,
    onBiometryPaymentSwitchClicked: () -> Unit
) {
    // Each switch shows as checked only when its feature flag and enrollment are both true. For
    // example, login enabled but not enrolled renders the switch off. The click handlers are
    // remembered with enrollment and the callback as keys, so they are rebuilt when either
    // changes, and they do nothing while biometry is not enrolled.
    WidgetUDSCard(isClickable = false) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Login switch
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(id = R.string.bio_settings_switch_login),
                ),
                leading = EmptyLeading,
                trailing = ListCellUDSTrailing.Switch(
                    checked = isLoginByFingerprintEnabled && biometryEnrolled
                ),
                verticalPadding = UnifiedDesignSystemTheme.spaces.cellPadding,
                showDivider = true,
                onListCellClick = remember(biometryEnrolled, onBiometryLoginSwitchClicked) {
                    { if (biometryEnrolled) onBiometryLoginSwitchClicked() }
                }
            )

            // Payment switch
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(
                    text = stringResource(id = R.string.bio_settings_switch_payment),
                ),
                leading = EmptyLeading,
                trailing = ListCellUDSTrailing.Switch(
                    checked = isPaymentByFingerprintEnabled && biometryEnrolled
                ),
                verticalPadding = UnifiedDesignSystemTheme.spaces.cellPadding,
                showDivider = false,
                onListCellClick = remember(biometryEnrolled, onBiometryPaymentSwitchClicked) {
                    { if (biometryEnrolled) onBiometryPaymentSwitchClicked() }
                }
            )
        }
    }
}

/**
 * These readers only unwrap State values, and each call made during composition subscribes the
 * calling composable to later changes.
 */
private fun readEnrolled(state: State<Boolean>): Boolean = state.value
private fun readLoginEnabled(state: State<Boolean>): Boolean = state.value
private fun readPaymentEnabled(state: State<Boolean>): Boolean = state.value
private fun readLoading(state: State<Boolean>): Boolean = state.value
private fun readPendingAction(state: State<BiometrySettingsAction?>): BiometrySettingsAction? = state.value
