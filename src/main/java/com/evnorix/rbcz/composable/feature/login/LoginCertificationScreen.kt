/*
 * Renders the PIN login screen and routes the user once the view model reports a result. Each
 * LiveData the view model exposes is turned into Compose state, so any change recomposes the
 * screen and it re-picks which branch to show. The intent the activity started with is passed to
 * the view model before it fetches status, and later intents arrive through
 * LoginActivityScreenData. One branch is chosen in fixed priority: success, activation blocked,
 * onboarding, failure info, then the PIN form. The PIN form's submit and fingerprint callbacks
 * record a login method, and the success branch reports it to analytics.
 */
package com.evnorix.rbcz.composable.feature.login

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import cz.rb.app.smartphonebanking.R
import com.garmeren.mobrix.design.containers.BrandedHeaderUDS
import com.evnorix.rbcz.banners.utils.DeeplinkUtil
import com.evnorix.rbcz.composable.activity.LoginActivityScreenData
import com.evnorix.rbcz.composable.activity.findUdsLoginActivity
import com.evnorix.rbcz.composable.feature.pin.PinTopBarHeaderScreen
import com.evnorix.rbcz.composable.feature.pin.showErrorScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.composable.utils.startUdsActivity
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.session.AnalyticsManager
import com.evnorix.rbcz.util.isLowDensityScreen

@Composable
fun LoginCertificationScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: LoginCertificationViewModel = hiltViewModel()
) {
	// ViewModel LiveData observables
	val pinState = viewModel.pin.observeAsState(emptyChars((-127 - 1701750454) xor 0xfb7ce3cd.toInt()).let { String(it).intern() })
	val loadingState = viewModel.loading.observeAsState(false)
	val authInProgressState = viewModel.authInProgress.observeAsState(false)
	val errorVisibleState = viewModel.errorVisible.observeAsState(false)
	val showErrorState = viewModel.showError.observeAsState(false)
	val pinEnabledState = viewModel.pinEnabled.observeAsState(true)
	val errorMessageState = viewModel.errorMessage.observeAsState()
	val failedAttemptsState = viewModel.failedAttempts.observeAsState()
	val fingerprintEnabledState = viewModel.fingerprintEnabled.observeAsState(false)
	val blockedState = viewModel.blocked.observeAsState(false)
	val infoVisibleState = viewModel.infoVisible.observeAsState(false)
	val onboardingRequiredState = viewModel.issueTokenRequired.observeAsState(false)
	val newIntentState = LoginActivityScreenData.getIntentLiveData().observeAsState()

	// The !! throws if no login activity can be found from the current context, so this screen
	// must only be hosted inside one.
	val activity = findUdsLoginActivity(LocalContext.current)!!

	// One-off initialization: handle initial intent and fetch status
	LaunchedEffect(viewModel) {
		// Deeplink handling
		viewModel.handleDeeplink(activity.intent)
		// Keyed on the view model, so this runs once per view model instance, and the deeplink is
		// handled before the status request starts.
		viewModel.fetchStatus()
	}

	// Observe new intents and handle deeplinks
	LaunchedEffect(getIntentValue(newIntentState)) {
		// Runs on first composition with whatever intent is current, which may be null, and again
		// each time a different intent is posted.
		viewModel.handleDeeplink(getNewIntent(newIntentState))
	}

	// Observable flags
	val logoutRequiredState = viewModel.logoutRequired.observeAsState(false)
	val biometricSupportedState = viewModel.biometricSupported.observeAsState(false)

	// UI state
	val isLogoHiddenState = remember { mutableStateOf(activity.isLowDensityScreen()) }
	// The key is a constant sum; initialLoginMethodChars turns it into a three-character value
	// that stays in place until a callback below overwrites it.
	val loginMethod = remember { mutableStateOf(initialLoginMethodChars(257419964 + 1421780958 + 66).let { String(it).intern() }) }

	// Report the login method and open the target screen once login succeeds
	val loginSuccess = getLoginSuccess(fingerprintEnabledState)
	if (loginSuccess) {
		// The key is always true inside this branch, so the effect runs once while the branch
		// stays composed.
		LaunchedEffect(loginSuccess) {
			// Analytics tracking
			AnalyticsManager.requireKeyAndValue(readLoginMethod(loginMethod), viewModel.getLanguage())
			// The result of DeeplinkUtil.isActionPair on the activity's current intent decides how
			// the next activity is started.
			activity.startUdsActivity(DeeplinkUtil.isActionPair(activity.intent))
		}
	} else {
		// Navigate to activation-blocked screen if account is blocked
		val activationBlocked = getActivationBlocked(blockedState)
		if (activationBlocked) {
			// The key matches activationBlocked, which is always true here, so navigation fires
			// once per entry into this branch.
			LaunchedEffect(
				getActivationBlocked(blockedState)
			) {
				navController.navigateTo(screen = NavigationScreen.LoginActivationBlocked)
			}
		} else {
			val onboardingStatus = getOnboardingStatus(onboardingRequiredState)
			// Only reached when login has not succeeded and the account is not blocked.
			if (onboardingStatus) {
				LaunchedEffect(
					getOnboardingStatus(onboardingRequiredState)
				) {
					navController.navigateTo(screen = NavigationScreen.OnboardingStatus)
				}
			} else {
				// Show login failed status screen when needed
				val loginFailed = getLoginFailed(infoVisibleState)
				// The failure screen replaces the PIN form while the view model's infoVisible
				// value is true; dismissing it calls hideInfo.
				if (loginFailed) {
					showErrorScreen(
						title = stringResource(R.string.login_failed_title),
						text = stringResource(R.string.login_result_NOK),
						isDarkMode = isDarkMode,
						errorMessage = getErrorMessage(errorMessageState),
						onDismiss = {
							viewModel.hideInfo()
						},
					)
				} else {
					// Low-density screens get no branded header, so the logo is passed as null.
					val uds = if (isLogoHidden(isLogoHiddenState)) {
						null
					} else {
						BrandedHeaderUDS(
							iconRes = R.drawable.ui_ic_logo_symbol_black,
						)
					}

					val s = stringResource(R.string.enter_pin_label_spin)
					val s1 = stringResource(R.string.enter_pin_button_login)
					// Values are read during composition so that each LiveData change recomposes
					// the PIN form with fresh arguments.
					val pin = getStringValue(pinState)
					val logoutRequired = getLogoutRequired(logoutRequiredState)
					val biometricSupported = getBiometricSupported(biometricSupportedState)
					val integer = getIntegerValue(failedAttemptsState)
					val loading = getLoadingState(loadingState)
					val authInProgress = getAuthInProgress(authInProgressState)
					val showError = getShowError(showErrorState)
					val pinEnabled = getPinEnabled(pinEnabledState)
					val errorVisible = getErrorVisible(errorVisibleState)
					val s4 = getErrorMessage(errorMessageState)
					val id = PageId.APP_LOGIN
					// Show PIN certification layout
					PinTopBarHeaderScreen(
						title = null,
						pinTitle = s,
						submitLabel = s1,
						pin = pin,
						onPinChange = {
							viewModel.updatePin(it)
						},
						onPinRequested = {
						},
						onClose = { activity.finish() },
						navController = navController,
						submit = {
							writeLoginMethod(
								loginMethod,
								CharArray(3).let {
									// The three characters are derived in a chain: the last comes
									// from a constant XOR, then each other one from a character
									// already set.
									it[2] = (0xffffec7c.toInt() xor 0xffffec12.toInt()).toChar()
									it[0] = (it[2].code xor 0x1e).toChar()
									it[1] = (it[0].code xor 0x19).toChar()
									String(it).intern()
								},
							)
							viewModel.submitPin()
						},
						authenticateWithFingerprint = {
							writeLoginMethod(
								loginMethod,
								CharArray(7).let {
									// Seven characters are built the same way, each from a
									// character set earlier in this block.
									it[6] = (0xffffcfa5.toInt() xor 0xffffcfc1.toInt()).toChar()
									it[2] = (it[6].code xor 0x11).toChar()
									it[4] = (it[6].code xor 0xc).toChar()
									it[0] = (it[4].code xor 0x1c).toChar()
									it[1] = (it[4].code xor 7).toChar()
									it[5] = (it[1].code xor 0x26).toChar()
									it[3] = (it[6].code xor 7).toChar()
									String(it).intern()
								},
							)
							viewModel.authenticateWithFingerprint(activity)
						},
						permissionRequested = false,
						logoutRequired = logoutRequired,
						biometricSupported = biometricSupported,
						failedAttempts = integer,
						loading = loading,
						authInProgress = authInProgress,
						blocked = showError,
						accountActive = pinEnabled,
						infoVisible = errorVisible,
						errorMessage = s4,
						hideInfo = {
							viewModel.clearErrors()
						},
						logo = uds,
						pageId = id,
					)
				}
			}
		}
	}
}

/**
 * Each of these helpers returns its state's current value; calling them during composition
 * subscribes the caller to that state.
 */
private fun getStringValue(state: State<String>): kotlin.String {
	return state.value
}

private fun getLoadingState(state: State<Boolean>): kotlin.Boolean {
	return state.value
}

private fun getLoginFailed(state: State<Boolean>): kotlin.Boolean {
	return state.value
}

private fun getOnboardingStatus(state: State<Boolean>): kotlin.Boolean {
	return state.value
}

private fun getIntentValue(state: State<Intent?>): Intent? {
	return state.value
}

private fun getLogoutRequired(state: State<Boolean>): kotlin.Boolean {
	return state.value
}

private fun getBiometricSupported(state: State<Boolean>): kotlin.Boolean {
	return state.value
}

private fun isLogoHidden(state: MutableState<Boolean>): kotlin.Boolean {
	return state.value
}

private fun getLoginMethodValue(state: MutableState<String>): kotlin.String {
	return state.value
}

private fun setLoginMethodValue(state: MutableState<String>, value: kotlin.String) {
	state.value = value
}

private fun getAuthInProgress(state: State<Boolean>): kotlin.Boolean {
	return state.value
}

private fun getErrorVisible(state: State<Boolean>): kotlin.Boolean {
	return state.value
}

private fun getShowError(state: State<Boolean>): kotlin.Boolean {
	return state.value
}

private fun getPinEnabled(state: State<Boolean>): kotlin.Boolean {
	return state.value
}

private fun getErrorMessage(state: State<String?>): String? {
	return state.value
}

private fun getIntegerValue(state: State<Int?>): Int? {
	return state.value
}

private fun getLoginSuccess(state: State<Boolean>): kotlin.Boolean {
	return state.value
}

private fun getActivationBlocked(state: State<Boolean>): kotlin.Boolean {
	return state.value
}

/**
 * Public wrapper over getIntentValue used by the new-intent effect.
 */
fun getNewIntent(state: State<Intent?>): Intent? {
	return getIntentValue(state)
}

/**
 * Public read and write wrappers over the remembered login method, used by the analytics call and
 * the two PIN callbacks.
 */
fun readLoginMethod(state: MutableState<String>): kotlin.String {
	return getLoginMethodValue(state)
}

fun writeLoginMethod(state: MutableState<String>, value: kotlin.String) {
	setLoginMethodValue(state, value)
}

private fun initialLoginMethodChars(key: Int): CharArray {
	return CharArray(3).let {
		// The last character comes from the key XOR a constant; toChar keeps only the low 16 bits
		// of the result.
		it[2] = (key xor (-27982)).toChar()
		// Each earlier character is derived from the one after it, so index 2 must be set first.
		it[1] = (it[2].code xor 7).toChar()
		it[0] = (it[1].code xor 25).toChar()
		it
	}
}

/**
 * The key is unused, so every call returns a new empty array.
 */
private fun emptyChars(key: Int): CharArray {
	return CharArray(0)
}
