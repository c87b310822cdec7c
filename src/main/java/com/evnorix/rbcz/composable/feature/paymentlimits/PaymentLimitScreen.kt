package com.evnorix.rbcz.composable.feature.paymentlimits

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.ScaffoldMainButton
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.PaymentLimitResponse
import com.evnorix.rbcz.util.FormattingUtils
import com.garmeren.mobrix.design.input.TextInputMessage
import com.garmeren.mobrix.design.input.TextInputUDS
import com.garmeren.mobrix.design.input.base.TextInputState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R
import java.math.BigDecimal
import java.util.Date

/**
 * The client's daily payment limit: the current, remaining and maximal limits, and an edit mode
 * in which a new limit (up to the maximal one) is typed and sent to the PIN certification.
 */
@Composable
fun PaymentLimitScreen(navController: NavHostController, viewModel: PaymentLimitViewModel = hiltViewModel()) {
    val loading = viewModel.loading.observeAsState(true)
    val paymentLimits = viewModel.limitResponse.observeAsState()
    val amount = viewModel.amount.observeAsState()
    val amountIsValid = viewModel.withinLimit.observeAsState(true)
    val editMode = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }

    LaunchedEffect(viewModel) { viewModel.fetchLimits() }
    LaunchedEffect(editMode.isEditMode()) {
        if (editMode.isEditMode()) focusRequester.requestFocus()
    }

    RbScaffold(
        scrollable = true,
        navController = navController,
        title = stringResource(R.string.limits_title),
        loading = loading.value,
        pageId = PageId.APP_SETTINGS_LIMITS,
        footer = {
            if (editMode.isEditMode()) {
                ScaffoldMainButton(
                    text = stringResource(R.string.limits_button_continue),
                    buttonState = if (amountIsValid.getAmountIsValid() && amount.getAmount() != null) {
                        com.garmeren.mobrix.design.button.ButtonState.Default
                    } else {
                        com.garmeren.mobrix.design.button.ButtonState.Disabled
                    },
                ) {
                    PaymentLimitsScreenData.amount = amount.getAmount()
                    PaymentLimitsScreenData.label = paymentLimits.getPaymentLimits()?.limit?.currencyId
                    navController.navigate(NavigationScreen.PaymentLimitCertificationScreen.route)
                }
            } else if (paymentLimits.getPaymentLimits() != null) {
                ScaffoldMainButton(text = stringResource(R.string.limits_button_change)) {
                    editMode.setEditMode(true)
                }
            }
        },
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            AnimatedVisibility(visible = !editMode.isEditMode()) {
                limitSection(paymentLimits.getPaymentLimits(), paymentLimits.getPaymentLimits()?.expirationDate)
            }
            AnimatedVisibility(visible = editMode.isEditMode()) {
                formSection(
                    paymentLimits = paymentLimits.getPaymentLimits(),
                    amount = amount.getAmount(),
                    amountIsValid = amountIsValid.getAmountIsValid(),
                    viewModel = viewModel,
                    focusRequester = focusRequester,
                )
            }
        }
    }
}

/** The current, remaining and maximal limits and the date the current one is valid to. */
@Composable
fun limitSection(paymentLimits: PaymentLimitResponse?, expirationDate: Date?) {
    if (paymentLimits == null) return
    Column(modifier = Modifier.fillMaxWidth()) {
        rowValueListItem(
            stringResource(R.string.limits_label_limit),
            FormattingUtils.formatWithSuffix(paymentLimits.limit.amount, paymentLimits.limit.currencyId),
        )
        rowValueListItem(
            stringResource(R.string.limits_label_remaining_limit),
            FormattingUtils.formatWithSuffix(paymentLimits.remainingLimit.amount, paymentLimits.remainingLimit.currencyId),
        )
        rowValueListItem(
            stringResource(R.string.limits_label_maximal_limit),
            FormattingUtils.formatWithSuffix(paymentLimits.maximalLimit.amount, paymentLimits.maximalLimit.currencyId),
            expirationDate != null,
        )
        expirationDate?.let {
            rowValueListItem(stringResource(R.string.limits_label_expiration_date), FormattingUtils.formatDate(it), false)
        }
    }
}

/** The new limit input; an amount over the maximal limit shows the error under it. */
@Composable
fun formSection(
    paymentLimits: PaymentLimitResponse?,
    amount: BigDecimal?,
    amountIsValid: Boolean,
    viewModel: PaymentLimitViewModel,
    focusRequester: FocusRequester,
) {
    val text = remember { mutableStateOf(amount?.toPlainString().orEmpty()) }
    val maximal = paymentLimits?.maximalLimit
    TextInputUDS(
        value = text.value,
        onValueChange = { typed ->
            val filtered = typed.replace(',', '.').filter { it.isDigit() || it == '.' }
            text.value = filtered
            viewModel.updateAmount(filtered.toBigDecimalOrNull())
        },
        label = stringResource(R.string.limits_label_new_limit),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontal())
            .focusRequester(focusRequester),
        message = if (!amountIsValid && maximal != null) {
            TextInputMessage.InfoMessage(
                stringResource(
                    R.string.limits_validation_max_limit_android,
                    FormattingUtils.formatWithSuffix(maximal.amount, maximal.currencyId),
                ),
            )
        } else null,
        state = if (amountIsValid) TextInputState.Default else TextInputState.Danger,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
    )
}

internal fun State<PaymentLimitResponse?>.getPaymentLimits(): PaymentLimitResponse? = value

internal fun State<BigDecimal?>.getAmount(): BigDecimal? = value

internal fun State<Boolean>.getAmountIsValid(): Boolean = value

internal fun MutableState<Boolean>.isEditMode(): Boolean = value

internal fun MutableState<Boolean>.setEditMode(editMode: Boolean) {
    value = editMode
}
