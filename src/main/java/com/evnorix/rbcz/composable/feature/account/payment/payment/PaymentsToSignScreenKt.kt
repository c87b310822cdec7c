/*
 * Shows the payment orders that wait for signing, in two sections: the orders the user signs and
 * the orders others sign. PaymentsToSignScreen reads its state from PaymentsToSignViewModel,
 * refreshes it on every resume, and replaces the whole screen with a success or error screen after
 * a cancellation. paymentToSignItem builds the row actions. Domestic orders navigate at once. SEPA
 * and FPO orders first park a callback in screen state and ask the view model for the detail, and
 * an effect keyed on each loaded detail then runs that callback. The top bar opens a currency
 * bottom sheet only when more than one currency folder exists.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.SegmentedTabUDS
import com.garmeren.mobrix.design.bars.TabUDS
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.layout.bottomSheetConfig
import com.garmeren.mobrix.design.layout.rememberBottomSheetScaffoldState
import com.garmeren.mobrix.design.layout.rememberBottomSheetStateUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.EmptyState
import com.evnorix.rbcz.composable.common.components.PaymentItemCallback
import com.evnorix.rbcz.composable.common.components.PaymentListStatic
import com.evnorix.rbcz.composable.common.components.PaymentListItem
import com.evnorix.rbcz.composable.common.components.RbScaffold
import com.evnorix.rbcz.composable.common.components.CoreLoading
import com.evnorix.rbcz.composable.common.dialog.account.CurrencyBottomSheet
import com.evnorix.rbcz.composable.common.dialog.account.CurrencyBottomSheetHeader
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentCertification
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentOrder
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentOrderDefault
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentWithSource
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.BankAccountWithCurrency
import com.evnorix.rbcz.composable.utils.OnLifecycleEvent
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse
import com.evnorix.rbcz.util.conditional
import com.evnorix.rbcz.utils.hideBottomSheet
import com.evnorix.rbcz.utils.showBottomSheet
import cz.rb.app.smartphonebanking.R

@Composable
public fun PaymentsToSignScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: PaymentsToSignViewModel = hiltViewModel()
) {
    // Until the LiveData emits, the tab defaults to DOMESTIC. The selected tab picks both the
    // highlighted segment and the empty-state text.
    val selectedTab by viewModel.selectedTab.observeAsState(initial = PaymentTypeTab.DOMESTIC)
    // Currency code shown in the top bar. While it is null the bar has no right action, and
    // paymentToSignItem falls back to the account's selectedCurrency.
    val stringValue by viewModel.selectedCurrency.observeAsState()
    // The number of folders decides whether tapping the currency opens the sheet. With one folder
    // or none the tap does nothing.
    val bankAccountCurrencyFolders = viewModel.getCurrencyFolders()
    val paymentsToSignByMe by viewModel.toSignItems.observeAsState(
        initial = emptyList()
    )
    val paymentsToSignByOthers by viewModel.notToSignItems.observeAsState(
        initial = emptyList()
    )
    // Loading starts as true, so the spinner is shown before the first emission instead of a brief
    // empty state.
    val booleanValue by viewModel.loading.observeAsState(initial = true)
    val currencyValue = viewModel.account
    // These flags are delegated with by, so assigning showSuccess or showError below writes back
    // into the view model's state.
    var showSuccess by viewModel.successState
    var showError by viewModel.errorState
    val responseValue2 by viewModel.sepaDetail.observeAsState()
    val responseValue3 by viewModel.fpoDetail.observeAsState()
    val booleanValue2 by viewModel.showFpoAlertBox.observeAsState(initial = false)
    // The order the cancellation acted on. It is passed to the success and error screens.
    val orderValue by viewModel.deletedPayment.observeAsState()
    // Every ON_RESUME reloads the lists, including a return from a certification or detail screen,
    // so signed or cancelled orders drop out.
    OnLifecycleEvent { event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.refresh()
        }
    }

    // The FPO alert box starts hidden whenever the screen enters composition.
    LaunchedEffect(Unit) {
        viewModel.onHideFpoAlertBox()
    }

    // The early return skips everything below. While the success or error screen is shown, the
    // remembered pending callbacks and the sheet state leave composition and start fresh when the
    // list comes back.
    if (showSuccess) {
        // The dismiss lambda sets the flag back to false, which brings the list screen back.
        CancelPaymentSuccess(navController, isDarkMode, orderValue, { showSuccess = false })
        return
    }
    if (showError) {
        CancelPaymentError(navController, isDarkMode, orderValue, { showError = false })
        return
    }

    // Callbacks waiting for the requested payment order detail to be loaded.
    var sepaAction by remember { mutableStateOf<((SepaPaymentOrderDetailResponse) -> Unit)?>(null) }
    var fpoAction by remember { mutableStateOf<((FpoPaymentOrderDetailResponse) -> Unit)?>(null) }
    // The delegated values are copied to locals so the null check smart-casts them.
    val sepaDetail = responseValue2
    if (sepaDetail != null) {
        // The effect is keyed on the detail object, so it runs once for each new detail value. It
        // reads sepaAction when it starts, so the callback assigned by the latest tap is used. A
        // detail equal to the previous one does not restart the effect.
        LaunchedEffect(sepaDetail) {
            sepaAction?.invoke(sepaDetail)
        }
    }
    val fpoDetail = responseValue3
    if (fpoDetail != null) {
        LaunchedEffect(fpoDetail) {
            fpoAction?.invoke(fpoDetail)
        }
    }
    // Both lists must be empty. The same flag also turns off the Column's vertical scroll.
    val isEmpty = paymentsToSignByMe.isEmpty() && paymentsToSignByOthers.isEmpty()
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts hidden. Only the currency action in the top bar opens it.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberBottomSheetStateUDS(SheetValue.Hidden)
    )

    RbScaffold(
        navigateUp = true,
        navController = navController,
        title = stringResource(R.string.payments_to_sign_title),
        rightAction = stringValue?.let { currency ->
            BarAction.TextBarAction(
                text = currency,
                onClick = {
                    if (bankAccountCurrencyFolders.size > 1) {
                        // With a single currency folder there is nothing to switch to, so the
                        // sheet stays closed.
                        bottomSheetScaffoldState.showBottomSheet(coroutineScope)
                    }
                }
            )
        },
        bottomSheetConfig = bottomSheetConfig(
            {
                // Picking a folder first stores its currency code in the view model, then hides
                // the sheet. The account's main currency is passed alongside the current
                // selection.
                CurrencyBottomSheet(
                    bankAccountCurrencyFolders,
                    stringValue,
                    currencyValue.account.accountMainCurrencyCode,
                    { folder ->
                        viewModel.selectCurrency(folder.currencyCode)
                        bottomSheetScaffoldState.hideBottomSheet(coroutineScope)
                    }
                )
            },
            {
                // The header gets the account id and a close action that hides the sheet.
                CurrencyBottomSheetHeader(
                    navController,
                    true,
                    currencyValue.account.id,
                    { bottomSheetScaffoldState.hideBottomSheet(coroutineScope) }
                )
            },
            {},
            bottomSheetScaffoldState
        ),
        content = { _ ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(UnifiedDesignSystemTheme.colors.background)
                    .conditional(!isEmpty) { verticalScroll(rememberScrollState()) }
            ) {
                // Tabs are built in enum declaration order. The index of selectedTab in that same
                // array picks the highlighted segment, so both must use PaymentTypeTab.values().
                val paymentTypeTabArrayValues = PaymentTypeTab.values()
                val list = paymentTypeTabArrayValues.map { paymentTypeTab ->
                    TabUDS(
                        { viewModel.selectTab(paymentTypeTab) },
                        stringResource(paymentTypeTab.title)
                    )
                }
                SegmentedTabUDS(
                    list,
                    false,
                    Modifier
                        .background(UnifiedDesignSystemTheme.colors.background)
                        .fillMaxWidth()
                        .padding(bottom = UnifiedDesignSystemTheme.spacing.medium),
                    paymentTypeTabArrayValues.indexOf(selectedTab)
                )
                // Loading takes precedence: while it is true, neither the empty state nor the
                // lists are shown, even when the lists already hold items.
                when {
                    booleanValue -> {
                        CoreLoading()
                    }

                    isEmpty -> {
                        // Holds a String despite its name. DOMESTIC gets its own message, and
                        // every other tab gets the SEPA message.
                        val integerRef =
                            if (selectedTab == PaymentTypeTab.DOMESTIC) {
                                stringResource(R.string.payments_to_sign_label_no_payments_to_sign)
                            } else {
                                stringResource(R.string.payments_SEPA_to_sign_label_no_payments_to_sign)
                            }
                        EmptyState(text = integerRef)
                    }

                    else -> {
                        // Both sections share this renderer, and each builds its own callback set
                        // through paymentToSignItem. There is one pending slot per type, so a
                        // second SEPA tap before the first detail arrives replaces the parked
                        // callback.
                        val paymentsToSignContent: @Composable (String, List<PaymentListItem<PaymentOrder>>) -> Unit =
                            { title, data ->
                                PaymentListStatic(
                                    headerText = title,
                                    data = data,
                                    callback = paymentToSignItem(
                                        currencyValue,
                                        stringValue,
                                        navController,
                                        NavigationScreen.PaymentsToSign,
                                        { viewModel.deletePayment(it) },
                                        { paymentOrder: PaymentOrder, onPaymentLoad: (SepaPaymentOrderDetailResponse) -> Unit ->
                                            sepaAction = onPaymentLoad
                                            // The load is requested only after the callback is
                                            // parked, so the effect finds it when the detail
                                            // arrives. The FPO branch below follows the same
                                            // order.
                                            viewModel.loadSepaDetail(paymentOrder)
                                        },
                                        { paymentOrder: PaymentOrder, onPaymentLoad: (FpoPaymentOrderDetailResponse) -> Unit ->
                                            fpoAction = onPaymentLoad
                                            viewModel.loadFpoDetail(paymentOrder)
                                        },
                                        { viewModel.onShowFpoAlertBox() }
                                    )
                                )
                            }
                        // Each section, with its header, appears only when its list has items. If
                        // only one list is filled, only that section is drawn.
                        if (paymentsToSignByMe.isNotEmpty()) {
                            paymentsToSignContent(
                                stringResource(R.string.payments_to_sign_by_me_title),
                                paymentsToSignByMe
                            )
                        }
                        if (paymentsToSignByOthers.isNotEmpty()) {
                            paymentsToSignContent(
                                stringResource(R.string.payments_to_sign_by_others_title),
                                paymentsToSignByOthers
                            )
                        }
                    }
                }
            }
        }
    )

    // The alert is drawn after the scaffold, so it overlays the screen. Its visibility comes from
    // showFpoAlertBox, and the trailing tap hides it again.
    Box {
        AlertBoxUDS(
            stringResource(R.string.payments_SEPA_alert_FPO),
            AlertUDSDefaults.infoStyle(),
            Modifier.padding(top = UnifiedDesignSystemTheme.spacing.large),
            visible = booleanValue2,
            onTrailingClick = { viewModel.onHideFpoAlertBox() }
        )
    }
}

/**
 * What the rows of the payments to sign do. A domestic order acts at once; a SEPA or FPO order
 * first has its detail loaded through [onSepaLoad] / [onFpoLoad], which then hand it to the
 * callback that does the action. FPO orders cannot be signed here: signing one shows the alert.
 * An order that can be cancelled without certification is deleted through [onDelete]; any other
 * goes to the cancel certification, which returns to [returnScreen].
 */
private fun paymentToSignItem(
    account: BankAccountWithCurrency,
    currency: String?,
    navController: NavHostController,
    returnScreen: NavigationScreen,
    onDelete: (PaymentOrder) -> Unit,
    onSepaLoad: (PaymentOrder, (SepaPaymentOrderDetailResponse) -> Unit) -> Unit,
    onFpoLoad: (PaymentOrder, (FpoPaymentOrderDetailResponse) -> Unit) -> Unit,
    onShowFpoAlert: () -> Unit,
): PaymentItemCallback<PaymentOrder> {
    // The screen's currency wins when it is set. This value is used only by the cancel branches.
    val selectedCurrency = currency ?: account.selectedCurrency
    return PaymentItemCallback(
        // Tap: the detail of the order.
        onAccept = { order ->
            when {
                // isSepa is checked before isFpo, so an order with both flags takes the SEPA path.
                // The same order of checks holds in every action below.
                order.isSepa -> onSepaLoad(order, SepaPaymentDetailCallback(navController, account, order))
                order.isFpo -> onFpoLoad(order, FpoPaymentDetailCallback(navController, account, order))
                else -> {
                    // The detail is handed over through the shared AccountPaymentsScreenData
                    // holder rather than route arguments. It must be assigned before navigate so
                    // the detail screen finds it.
                    AccountPaymentsScreenData.paymentDetail = AccountPaymentsScreenData.PaymentDetailData(
                        paymentOrder = order,
                        accountWithCurrency = account,
                        returnScreen = returnScreen,
                    )
                    navController.navigate(NavigationScreen.PaymentDetail.route)
                }
            }
        },
        // The create-template button.
        onEdit = { order -> navigateToDomesticPaymentWithSource(navController, order, account) },
        // The repeat button.
        onRepeat = { order ->
            when {
                // For SEPA, repeat and edit use the same SepaPaymentOrderCallback. For FPO they
                // differ: repeat uses FpoPaymentWithCreditorCallback, while edit uses
                // FpoPaymentOrderCallback.
                order.isSepa -> onSepaLoad(order, SepaPaymentOrderCallback(navController, order, account))
                order.isFpo -> onFpoLoad(order, FpoPaymentWithCreditorCallback(navController, account, order))
                else -> navigateToDomesticPaymentOrder(navController, account, order)
            }
        },
        // The edit button.
        onDelete = { order ->
            when {
                order.isSepa -> onSepaLoad(order, SepaPaymentOrderCallback(navController, order, account))
                order.isFpo -> onFpoLoad(order, FpoPaymentOrderCallback(navController, order, account))
                else -> navigateToDomesticPaymentOrderDefault(navController, account, order)
            }
        },
        // The sign button.
        onHide = { order ->
            when {
                order.isSepa -> onSepaLoad(order, SepaPaymentActionCallback(navController, account, order))
                // No detail is loaded for an FPO order. The only effect is showing the alert box
                // on the screen.
                order.isFpo -> onShowFpoAlert()
                else -> navigateToDomesticPaymentCertification(navController, account, order)
            }
        },
        // The cancel button.
        onRemove = { order ->
            when {
                // This check comes first, so it also covers SEPA and FPO orders, which then skip
                // the detail load. On this screen onDelete is viewModel.deletePayment.
                order.canCancelWithoutCertification() -> onDelete(order)
                order.isSepa -> onSepaLoad(
                    order,
                    SepaPaymentCancellationCallback(account, order, returnScreen, navController, selectedCurrency)
                )
                order.isFpo -> onFpoLoad(
                    order,
                    FpoPaymentCancellationCallback(account, order, returnScreen, navController, selectedCurrency)
                )
                else -> {
                    // This mutates the shared account object so that the account stored as
                    // activeAccount carries the currency chosen on this screen. It must happen
                    // before the certification data is built and before navigating.
                    account.setSelectedCurrency(selectedCurrency)
                    AccountPaymentsScreenData.cancelPaymentCertification =
                        AccountPaymentsScreenData.CancelPaymentCertificationData(
                            paymentOrder = order,
                            activeAccount = account,
                            returnScreen = returnScreen,
                        )
                    navController.navigate(NavigationScreen.PaymentCancelCertification.route)
                }
            }
        },
    )
}
