/*
 * Chooses the screen that follows the post-login loading step and publishes it to the UI.
 * checkForCardToEnrollment starts a coroutine that lists the client's cards for the dashboard page
 * and records in LoginActivityScreenData whether any came back. It then calls postNextScreen,
 * which records the first-login preference, calls the session manager's certificate check, resets
 * SpotlightManager and posts one NavigationScreen to navigationScreenLiveData. The handled flag
 * has to be written before postNextScreen reads it.
 */
package com.evnorix.rbcz.composable.feature.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evnorix.rbcz.MchClientContext
import com.evnorix.rbcz.api.repository.CardsRepository
import com.evnorix.rbcz.composable.activity.LoginActivityScreenData
import com.evnorix.rbcz.composable.common.components.spotlight.SpotlightManager
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.iface.ISessionManager
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FirstActionLoadingViewModel @Inject constructor(
    private val sessionManager: ISessionManager,
    private val mchClientContext: MchClientContext,
    private val cardsRepository: CardsRepository,
    private val preferencesProvider: PreferencesProvider
) : ViewModel() {

    /**
     * Observers navigate on each posted value; it is assigned with value inside viewModelScope,
     * which runs on the main dispatcher by default.
     */
    val navigationScreenLiveData = MutableLiveData<NavigationScreen>()

    /**
     * With skipGreetings false the greetings screen is posted whatever the card list holds, though
     * the request is still made and the flag still set.
     */
    fun checkForCardToEnrollment(skipGreetings: Boolean) {

        viewModelScope.launch {
            // isNullOrEmpty on the next line treats a null result and an empty list alike.
            val cardsToEnrollment = repositoryRequestSuccessResponse {
                cardsRepository.listCards(mchClientContext.clientId2, PageId.APP_DASHBOARD)
            }
            // handled becomes true only when at least one card is returned; this must run before
            // postNextScreen, whose when branch reads it.
            LoginActivityScreenData.setHandled(!cardsToEnrollment.isNullOrEmpty())
            postNextScreen(skipGreetings)
        }
    }

    private fun postNextScreen(skipGreetings: Boolean) {
        ensureFirstLoginFlag()
        sessionManager.isCertificateValid()
        SpotlightManager.reset()
        // Worked cases: skipGreetings false gives FirstLoginGreetings; true with an active session
        // and handled true gives SplashGooglePayIntro; true with no active session gives
        // Dashboard.
        navigationScreenLiveData.value = when {
            !skipGreetings -> NavigationScreen.FirstLoginGreetings
            sessionManager.hasActiveSession() && LoginActivityScreenData.handled() -> NavigationScreen.SplashGooglePayIntro
            else -> NavigationScreen.Dashboard
        }
    }

    /**
     * Stores one fixed key and value pair in preferences and logs a debug line, but only while the
     * pair is not already present, so later calls change nothing.
     */
    private fun ensureFirstLoginFlag() {
        // Key and value are assembled at runtime from character arrays
        val keyChars = CharArray(6)
        // Each character after the first is XORed from one set earlier, so the order of these
        // assignments matters and changing one constant also changes the characters derived from
        // it.
        keyChars[1] = (0xffffb874.toInt() xor 0xffffb811.toInt()).toChar()
        keyChars[3] = (keyChars[1].code xor 0x16).toChar()
        keyChars[4] = (keyChars[1].code xor 0).toChar()
        keyChars[5] = (keyChars[1].code xor 0x17).toChar()
        keyChars[2] = (keyChars[5].code xor 0x13).toChar()
        keyChars[0] = (keyChars[4].code xor 0x11).toChar()
        val firstLogin = String(keyChars).intern()
        val valueChars = CharArray(8)
        valueChars[5] = (0x6605 xor 0x6657).toChar()
        valueChars[2] = (valueChars[5].code xor 0x62).toChar()
        valueChars[3] = (valueChars[5].code xor 0x67).toChar()
        valueChars[7] = (valueChars[5].code xor 0x1e).toChar()
        valueChars[0] = (valueChars[3].code xor 7).toChar()
        valueChars[1] = (valueChars[7].code xor 0x79).toChar()
        valueChars[4] = (valueChars[3].code xor 0x18).toChar()
        valueChars[6] = (valueChars[2].code xor 0x75).toChar()
        val firstLoginValue = String(valueChars).intern()
        // The log call and the store run only when hasValue reports false for this key and value.
        if (!preferencesProvider.hasValue(firstLogin, firstLoginValue)) {
            val tagChars = CharArray(11)
            tagChars[7] = (0x8e9 xor 0x89f).toChar()
            tagChars[6] = (tagChars[7].code xor 0x1f).toChar()
            tagChars[8] = (tagChars[7].code xor 0x1f).toChar()
            tagChars[10] = (tagChars[8].code xor 0x10).toChar()
            tagChars[9] = (tagChars[10].code xor 0xd).toChar()
            tagChars[4] = (tagChars[8].code xor 0xa).toChar()
            tagChars[1] = (tagChars[8].code xor 0xd).toChar()
            tagChars[2] = (tagChars[8].code xor 0x1a).toChar()
            tagChars[3] = (tagChars[1].code xor 0x25).toChar()
            tagChars[5] = (tagChars[7].code xor 2).toChar()
            tagChars[0] = (tagChars[1].code xor 0x31).toChar()
            val tag = String(tagChars).intern()
            val messageChars = CharArray(10)
            messageChars[4] = (0x849 xor 0x81d).toChar()
            messageChars[3] = (messageChars[4].code xor 0x24).toChar()
            messageChars[0] = (messageChars[4].code xor 0x27).toChar()
            messageChars[5] = (messageChars[4].code xor 0x31).toChar()
            messageChars[1] = (messageChars[0].code xor 0x18).toChar()
            messageChars[2] = (messageChars[4].code xor 0x3d).toChar()
            messageChars[7] = (messageChars[0].code xor 0).toChar()
            messageChars[6] = (messageChars[3].code xor 0x11).toChar()
            messageChars[9] = (messageChars[0].code xor 1).toChar()
            messageChars[8] = (messageChars[9].code xor 0x17).toChar()
            // The tag and message are built the same way as the key, each from a single seed
            // constant.
            DebugLog.debug(tag, String(messageChars).intern())
            preferencesProvider.storeKeyValue(firstLogin, firstLoginValue)
        }
    }
}
