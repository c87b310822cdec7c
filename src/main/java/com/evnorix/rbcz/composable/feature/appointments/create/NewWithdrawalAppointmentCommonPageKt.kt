/*
 * Builds a shared page frame for a multi-step appointment flow, with a progress bar, a close
 * action, an optional warning alert, a step header, a footer button and a leave-confirmation
 * dialog. NewAppointmentCommonPage passes these into RbScaffold, and one saveable Boolean state
 * controls the confirmation dialog. The close icon sets that state to true, and the dialog sets it
 * back to false. Confirming the dialog calls popToWithdrawalReturnRoute, which pops the back stack
 * only when WithdrawalAppointmentReturnRoute.returnRoute is non-null.
 */
package com.evnorix.rbcz.composable.feature.appointments.create

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.layout.BottomSheetConfig
import com.garmeren.mobrix.design.tables.ListCellStepLongText
import com.garmeren.mobrix.design.tables.ListCellStepState
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ActionButton
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.dialog.DecisionDialog
import com.evnorix.rbcz.util.modifyIf
import cz.rb.app.smartphonebanking.R

@Composable
fun NewAppointmentCommonPage(
        controller: NavHostController,
        onNavigateUp: (() -> Unit)? = null,
        fillMaxSizeColumn: Boolean = false,
        scrollable: Boolean = true,
        scrollState: ScrollState = rememberScrollState(),
        loading: Boolean = false,
        title: String,
        page: Int,
        showPageNumber: Boolean,
        stepText: String?,
        buttonText: String? = null,
        buttonState: ButtonState = ButtonState.Default,
        onButtonClick: (() -> Unit)? = null,
        navigateUp: Boolean = true,
        bottomSheetConfig: BottomSheetConfig? = null,
        footer: (@Composable BoxScope.() -> Unit)? = null,
        alertText: String? = null,
        alertVisible: Boolean = false,
        onAlertClose: (() -> Unit)? = null,
        leaveMessageTitle: String?,
        leaveMessageText: String?,
        lazyColumnContent: (@Composable () -> Unit)? = null,
        content: (@Composable () -> Unit)? = null
) {
    // rememberSaveable keeps the dialog-open flag when the activity is recreated, so an open
    // confirmation dialog comes back open.
    val showCloseDialogState = rememberSaveable { mutableStateOf(false) }
    // Progress is page divided by five, so page 3 gives 0.6 and page 5 gives 1.0.
    val progress = page.toFloat() / 5f
    val closeIcon = BarAction.IconBarAction(
            icon = R.drawable.ui_ic_close,
            label = decodeNoChars((0x4d5b6364 xor 0xe0ed170) + 65).concatToString().intern(),
            onClick = { setClosing(showCloseDialogState, true) }
    )
    RbScaffold(
            navController = controller,
            navigateUp = navigateUp,
            onNavigateUp = onNavigateUp,
            title = title,
            topBarProgress = progress,
            rightAction = closeIcon,
            footer = {
                if (footer != null) {
                    // A caller-supplied footer takes priority. buttonText is used only when footer
                    // is null, and the footer stays empty when both are null.
                    footer(this)
                } else if (buttonText != null) {
                    // If onButtonClick is null, a click on this button does nothing because of the
                    // safe call.
                    ActionButton(
                            buttonText = buttonText,
                            onClick = { onButtonClick?.invoke() },
                            buttonState = buttonState
                    )
                }
            },
            loading = loading,
            bottomSheetConfig = bottomSheetConfig,
            content = {
                AlertBoxUDS(
                        text = alertText ?: decodeFallbackChars((0x3dab1e22 xor 0x72766bbf) + 118).concatToString().intern(),
                        visible = alertVisible,
                        onTrailingClick = onAlertClose,
                        style = AlertUDSDefaults.warningTransparentStyle(),
                        trailingType = AlertTrailingType.Icon
                )
                if (lazyColumnContent != null) {
                    // When lazyColumnContent is given, it replaces the whole Column. In that case
                    // fillMaxSizeColumn, scrollable, showPageNumber and content have no effect,
                    // but the alert above is still drawn.
                    lazyColumnContent()
                } else {
                    // The two modifyIf calls add fill-max-size first and then the vertical scroll,
                    // each only when its flag is true, using the caller's scrollState.
                    Column(
                            modifier = Modifier.modifyIf(fillMaxSizeColumn) { Modifier.fillMaxSize() }
                                    .modifyIf(scrollable) { Modifier.verticalScroll(scrollState) },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                    ) {
                        if (showPageNumber) {
                            // The step header is placed above the caller's content inside the same
                            // scrollable column.
                            showStepInfo(page, stepText)
                        }
                        content?.invoke()
                    }
                }
            }
    )
    // isClosing reads the state during composition, so calling setClosing recomposes this page and
    // shows or removes the dialog.
    if (isClosing(showCloseDialogState)) {
        // These string lookups run only while the dialog is shown.
        val cancelYesText = stringResource(id = R.string.appointments_cancel_button_yes)
        val cancelNoText = stringResource(id = R.string.appointments_cancel_button_no)
        // Each way out of the dialog clears the flag. Only the right-hand confirm button also pops
        // the navigation back stack.
        DecisionDialog(
                orientation = ButtonStackOrientation.Horizontal,
                title = leaveMessageTitle,
                text = leaveMessageText,
                rightDefaultButton = cancelYesText,
                leftOutlinedButton = cancelNoText,
                onRightDefaultButton = {
                    setClosing(showCloseDialogState, false)
                    popToWithdrawalReturnRoute(controller)
                },
                onLeftOutlinedButton = { setClosing(showCloseDialogState, false) },
                dismissAction = { setClosing(showCloseDialogState, false) }
        )
    }
}

/**
 * Reads the flag that decides whether the leave dialog is shown.
 */
private fun isClosing(state: MutableState<Boolean>): Boolean = state.value

/**
 * This is the only place the dialog flag is written. The close icon and the three dialog callbacks
 * all call it.
 */
private fun setClosing(
        state: MutableState<Boolean>,
        value: Boolean
) {
    state.value = value
}

/**
 * Draws the current step as a list cell whose primary text uses the theme's text style in the
 * accent colour.
 */
@Composable
fun showStepInfo(
        page: Int,
        stepText: String?
) {
    ListCellStepLongText(
            primaryText = stepText.orEmpty().let {
                RichText(
                        it,
                        listOf(
                                RichTextAttribute(
                                        RichTextAttributeType.Style(
                                                UnifiedDesignSystemTheme.typography.textStyle,
                                                UnifiedDesignSystemTheme.colors.accent
                                        )
                                )
                        )
                )
            },
            secondaryText = null,
            state = ListCellStepState.Current(page.toString()[0], true, true)
    )
}

/**
 * Navigates back to a stored return point after the user confirms leaving the flow.
 */
fun popToWithdrawalReturnRoute(controller: NavHostController) {
    val route = WithdrawalAppointmentReturnRoute.returnRoute
    if (route != null) {
        // With inclusive set to false, everything above the destination matching route is popped
        // and that destination stays on screen. When route is null, nothing is popped.
        controller.popBackStack(route, false)
    }
}

// Produces the characters of an obfuscated string constant.
private fun decodeNoChars(seed: Int): CharArray = CharArray(0)

// Produces the characters of an obfuscated string constant.
private fun decodeFallbackChars(seed: Int): CharArray = CharArray(0)
