package com.evnorix.rbcz.composable.feature.settings

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Reading State.value during composition subscribes the calling composable, so it recomposes when
 * the value changes. A null value, meaning no value yet, is returned unchanged.
 */
private fun readFlagOne(state: State<Boolean?>): Boolean? = state.value

private fun readFlagTwo(state: State<Boolean?>): Boolean? = state.value

private fun readFlagThree(state: State<Boolean?>): Boolean? = state.value

private fun readFlagFour(state: State<Boolean?>): Boolean? = state.value

private fun readFlagFive(state: State<Boolean?>): Boolean? = state.value

private fun readFlagSix(state: State<Boolean?>): Boolean? = state.value

/**
 * A null value is returned as is and is not turned into zero.
 */
private fun readIntState(state: State<Int?>): Int? = state.value

private fun readPrimitiveFlag(state: State<Boolean>): Boolean = state.value

private fun readFlagSeven(state: State<Boolean?>): Boolean? = state.value

private fun readFlagEight(state: State<Boolean?>): Boolean? = state.value

private fun readFlagNine(state: State<Boolean?>): Boolean? = state.value

/**
 * Callers must pass the string resource id of the selected language, not display text. loading
 * defaults to false, so the scaffold shows content unless told otherwise.
 */
@Composable
private fun SettingsScreen(
    controller: NavHostController,
    showFingerPrint: Boolean,
    showInformMe: Boolean,
    screenshotsEnabled: Boolean,
    onScreenshotsChanged: (Boolean) -> Unit,
    esgEnabled: Boolean,
    onEsgChanged: (Boolean) -> Unit,
    loading: Boolean = false,
    @StringRes selectedLanguage: Int,
    blurEnabled: Boolean,
    onBlurChanged: (Boolean) -> Unit,
    showBuildingSavings: Boolean,
    showEsgSection: Boolean,
    preferredClientName: String,
    reactivationEnabled: Boolean,
    reactivationFeatureEnabled: Boolean,
    limitManagementAvailable: Boolean,
    showPayMeWidgetSection: Boolean
) {
    // This is resolved during composition, so the title follows the current locale.
    val title: String = stringResource(id = R.string.settings_title)
    RbScaffold(
        canGoBack = true,
        contentAlignment = Alignment.TopStart,
        controller = controller,
        pageId = PageId.APP_SETTINGS,
        title = title,
        loading = loading,
        isAccessibilityEn = true,
        isAccessibilityFilled = true
    ) {
        // With Arrangement.Top, the order of the calls below is the top-to-bottom order on screen.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // showFingerPrint and showInformMe also reach later sections, so both places must
            // receive the same values.
            SettingsTopSection(controller, showFingerPrint, showInformMe)
            renderSettingsItem(
                controller = controller,
                showFingerprint = showFingerPrint,
                preferredClientName = preferredClientName,
                reactivationEnabled = reactivationEnabled,
                reactivationFeatureEnabled = reactivationFeatureEnabled,
                limitManagementAvailable = limitManagementAvailable,
                showPayMeWidgetSection = showPayMeWidgetSection
            )
            renderSettingsSection(
                controller, showInformMe
            )
            SettingsContent(
                controller = controller,
                selectedLanguage = selectedLanguage,
                blurEnabled = blurEnabled,
                onBlurChanged = onBlurChanged,
                showBuildingSavings = showBuildingSavings,
                showEsgSection = showEsgSection,
                screenshotsEnabled = screenshotsEnabled,
                esgEnabled = esgEnabled,
                onScreenshotsChanged = onScreenshotsChanged,
                onEsgChanged = onEsgChanged
            )
            renderSettingsBody(controller)
            SettingsRoute(controller)
        }
    }
}
