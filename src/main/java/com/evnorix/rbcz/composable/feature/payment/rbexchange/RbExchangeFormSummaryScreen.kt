/*
 * Shows the summary step of a currency conversion and sends the user on to the certification
 * screen. The public composable observes three LiveData values from the view model (form data, due
 * date and a date-adjusted flag) and reads their current values. It passes those plain values to a
 * stateless private renderer. The renderer builds a scaffold with a swipe-button footer and a
 * scrollable column holding a disclaimer and two summary cards, followed by an info alert. Closing
 * the alert clears the flag in the view model, and the summary header's edit button pops the back
 * stack.
 */
package com.evnorix.rbcz.composable.feature.payment.rbexchange

import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericField
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericLongTextField
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.ListSubHeaderUDSTrailing
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.tables.widget.WidgetUDSCard
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldSwiperButton
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.common.components.popBackStackIfPossible
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.feature.payment.base.PaymentSummaryGenericDateField
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.util.FormattingUtils

import cz.rb.app.smartphonebanking.R

import java.util.Date

@Composable
fun RbExchangeFormSummaryScreen(
    navController: NavHostController,
    viewModel: RbExchangeFormSummaryViewModel = hiltViewModel()
) {
    // With no initial value, this state holds null until the LiveData first emits, so the summary
    // cards stay hidden until then.
    val formData = viewModel.formData.observeAsState()
    val dueDate = viewModel.selectedDate.observeAsState()
    // The initial value of false keeps the alert hidden before the view model has emitted
    // anything.
    val alert = viewModel.dateAdjusted.observeAsState(false)
    // Only plain values and a callback reach the renderer, so it never touches the view model.
    // Closing the alert is routed back as clearDateAdjusted.
    showSummaryScreen(
        navController,
        readFormData(formData),
        readDueDate(dueDate),
        readShowAlert(alert),
        onCloseAlertClicked = { viewModel.clearDateAdjusted() }
    )
}

@Composable
private fun showSummaryScreen(
    navController: NavHostController,
    formData: RbExchangeFormData?,
    dueDate: Date?,
    showAlert: Boolean,
    onCloseAlertClicked: () -> Unit
) {
    RbScaffold(
        navController = navController,
        title = stringResource(R.string.mandates_summary_title),
        bottomBarVisible = false,
        footer = {
            // Remembered so that the confirmation is navigated to only once
            val clicked = remember { mutableStateOf(false) }
            ScaffoldSwiperButton(text = stringResource(R.string.spb_conversion_button_convert),
                onClick = {
                    if (!clicked.value) {
                        // The flag is set before navigating, so a second swipe callback on this
                        // composition finds it true and does not push the certification route
                        // again.
                        clicked.value = true
                        navController.navigate(NavigationScreen.RbExchangeFormCertification.route)
                    }
                })
        },
        content = { _ ->
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(UnifiedDesignSystemTheme.colors.background())
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The disclaimer does not depend on formData, so it is shown even while formData
                // is still null.
                ContainedCellUDS(
                    style = ContainedCellUDSDefaults.warningOutlineStyle(),
                    primaryText = stringResource(R.string.conversion_info_text_disclaimer)
                )
                // When formData is null, only the disclaimer is rendered. Otherwise the non-null
                // value is passed to both cards.
                formData?.run {
                    WidgetUDSCard(
                        isClickable = false,
                        content = { showConversionSummary(navController, formData, dueDate) })
                    // RbExchangeFormSummaryContent is called with the form data, and the function
                    // it returns is invoked inside this card's content.
                    WidgetUDSCard(
                        isClickable = false,
                        content = { RbExchangeFormSummaryContent(formData).invoke() })
                }
            }
        }
    )
    // The alert is emitted after the scaffold as a separate sibling, aligned to the top start.
    Box(contentAlignment = Alignment.TopStart) {
        // Visibility follows showAlert. Tapping the trailing icon calls onCloseAlertClicked, and
        // the view model's flag is then observed again to decide visibility.
        AlertBoxUDS(
            text = stringResource(R.string.ERR_PAY_013_payments_conversion_alert_cut_off),
            style = AlertUDSDefaults.infoStyle(),
            onTrailingClick = onCloseAlertClicked,
            trailingType = AlertTrailingType.Icon,
            visible = showAlert,
            modifier = Modifier.padding(vertical = UnifiedDesignSystemTheme.spaces.verticalSpacing())
        )
    }
}

/**
 * The three helpers below read State.value during composition of the entry composable, so any new
 * emission recomposes it with fresh values.
 */
private fun readShowAlert(alert: State<Boolean>) = alert.value

private fun readDueDate(dueDate: State<Date?>) = dueDate.value

private fun readFormData(formData: State<RbExchangeFormData?>) = formData.value

@Composable
internal fun showConversionSummary(
    navController: NavHostController,
    formData: RbExchangeFormData,
    dueDate: Date?
) {
    // The edit button pops the back stack through popBackStackIfPossible to go back to the
    // previous screen.
    ListSubHeaderUDS(
        title = stringResource(R.string.spb_conversion_label_summary),
        size = ListSubHeaderSize.Large,
        trailing = ListSubHeaderUDSTrailing.Button(
            stringResource(R.string.payment_summary_button_edit),
            onClick = { popBackStackIfPossible(navController) })
    )
    // formatWithSuffix combines the amount with its currency code, and the target amount and
    // currency on the next row are handled the same way.
    PaymentSummaryGenericField(
        label = stringResource(R.string.spb_conversion_label_source),
        value = FormattingUtils.formatWithSuffix(formData.fromAmount, formData.fromCurrency),
    )
    PaymentSummaryGenericField(
        label = stringResource(R.string.spb_conversion_label_target),
        value = FormattingUtils.formatWithSuffix(formData.toAmount, formData.toCurrency),
    )
    // A null display name or account number is shown as empty text instead of failing.
    ListCellUDSLocalized(
        label = createLabel(stringResource(R.string.payment_label_from_account)),
        trailing = ListCellUDSTrailing.CaptionLabel(
            caption = formData.account.displayName ?: "",
            label = formData.account.formattedAccountNumberWithBankCode ?: ""
        ),
        showDivider = true
    )
    // dueDate can still be null here if the view model has not emitted a selected date yet.
    PaymentSummaryGenericDateField(label = stringResource(R.string.payment_summary_label_due_date), value = dueDate, showDivider = false)
}
