package com.evnorix.rbcz.composable.feature.amlform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.evnorix.rbcz.composable.common.screen.ErrorScreenWithFooterButtons
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

// Reads the view model's live data and shows either the permission error screen or the AML detail content.
@Composable
fun AmlDetailScreen(
    controller: NavController,
    isDarkMode: Boolean,
    model: AmlDetailViewModel = hiltViewModel(),
) {
    // Until the live data emits, the content is shown enabled and the error screen is hidden.
    val isEnabled by model.B().observeAsState(initial = true)
    val shouldShowErrorScreen by model.y().observeAsState(initial = false)
    // These have no initial value, so they are null until loaded and the content must handle null.
    val clientDetail by model.t().observeAsState()
    val clientPermanentAddress by model.x().observeAsState()
    val clientIdentityDocument by model.w().observeAsState()
    val countries by model.v().observeAsState(initial = mapOf())
    val amlQuestions by model.s().observeAsState(initial = listOf())
    val isInEditMode by model.A().observeAsState(initial = false)

    // popBackStack returns Boolean, so the trailing Unit makes this a () -> Unit callback. It pops
    // back to ProfileMenu, which stays on the stack.
    val closeActionCallback = {
        controller.popBackStack(
            route = NavigationScreen.ProfileMenu.route,
            inclusive = false,
            saveState = false
        )
        Unit
    }

    // Keyed on the view model, so D() runs once per model instance and not again on recomposition.
    LaunchedEffect(model) {
        model.D()
    }

    if (shouldShowErrorScreen) {
        ErrorScreenWithFooterButtons(
            isDarkMode = isDarkMode,
            screenTitle = stringResource(id = R.string.error_screen_title),
            primaryTextWarning = stringResource(id = R.string.profile_aml_title_error_permissions_text1),
            secondaryTextWarning = stringResource(id = R.string.profile_aml_title_error_permissions_text2),
            rightButtonText = stringResource(id = R.string.profile_aml_button_close),
            rightButtonCallback = closeActionCallback,
            pageId = PageId.AML_ERROR,
        )
    } else {
        AmlDetailContent(
            controller = controller,
            isEnabled = isEnabled,
            detail = clientDetail,
            address = clientPermanentAddress,
            countries = countries,
            document = clientIdentityDocument,
            questions = amlQuestions,
            isReadOnly = isInEditMode,
        )
    }
}
