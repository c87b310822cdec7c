package com.evnorix.rbcz.composable.feature.account.payment.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.account.payment.AccountPaymentsScreenData
import com.evnorix.rbcz.composable.feature.payment.base.data.PaymentScreenData
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentCertification
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentOrder
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentOrderDefault
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToDomesticPaymentWithSource
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentCertification
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentCertificationFromSepa
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentDetail
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentFromOrder
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToFpoPaymentWithCreditor
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToSepaPaymentDetail
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToSepaPaymentFromOrder
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToSepaPaymentOrder
import com.evnorix.rbcz.composable.feature.payment.utils.navigateToStandingOrderFromOrder
import com.evnorix.rbcz.composable.utils.NavigationScreen

@Composable
fun PaymentDetailScreen(
    navController: NavHostController,
    isDarkMode: Boolean,
    viewModel: PaymentDetailViewModel = hiltViewModel()
) {
    val paymentOrder by viewModel.paymentOrder.observeAsState()
    val sepaPaymentDetail by viewModel.sepaPaymentDetail.observeAsState()
    val fpoPaymentDetail by viewModel.fpoPaymentDetail.observeAsState()
    val activeAccount = viewModel.bankAccount
    val historyText by viewModel.historyText.observeAsState()
    val conversionInfo by viewModel.conversionInfo.observeAsState()
    val statusLabel by viewModel.statusLabel.observeAsState()
    val countries by viewModel.countries.observeAsState()
    // Starts as true so the content renders in its loading state until the view model emits.
    val loading by viewModel.loading.observeAsState(true)
    val actionsVisible by viewModel.actionsVisible.observeAsState(false)
    val editable by viewModel.editable.observeAsState(false)
    val cancelError by viewModel.cancelError.observeAsState(false)
    val returnScreen = viewModel.returnScreen
    // Held with remember, not rememberSaveable, so the cancel preview box goes back to hidden when
    // the composition is recreated, such as after a configuration change.
    val alertBoxVisible = remember { mutableStateOf(false) }

    // Once the view model raises the flag, reset it and open the cancel certification
    if (cancelError) {
        // Keyed on cancelError, so the effect starts once each time the flag rises. Clearing the
        // flag first stops a later recomposition, or a return to this screen, from opening the
        // certification again. The flag is cleared even when the order or account is null, and
        // then nothing navigates.
        LaunchedEffect(cancelError) {
            viewModel.cancelError.value = false
            // Delegated state cannot be smart cast, so the order is read into a local before the
            // null check. The click handlers below do the same.
            val currentOrder = paymentOrder
            if (currentOrder != null && activeAccount != null) {
                val cancelCertificationData = AccountPaymentsScreenData.CancelPaymentCertificationData(
                    currentOrder,
                    activeAccount,
                    sepaPaymentDetail,
                    fpoPaymentDetail,
                    returnScreen,
                )
                // The destination takes its input from this shared holder, so the holder must be
                // set before navigate is called.
                AccountPaymentsScreenData.cancelPaymentCertification = cancelCertificationData
                navController.navigate(NavigationScreen.PaymentCancelCertification.route)
            }
        }
    }

    // actionsVisible takes precedence over editable. The detail content shows only while both are
    // false, which is also the starting state given their false defaults.
    if (actionsVisible) {
        cancelPaymentSuccessScreen(navController, isDarkMode, paymentOrder) {
            // With inclusive = false, returnScreen stays on the stack as the new top. With
            // saveState = false, the state of the popped entries is dropped.
            navController.popBackStack(returnScreen.route, false, false)
        }
    } else if (editable) {
        cancelPaymentErrorScreen(navController, isDarkMode, paymentOrder) {
            navController.popBackStack(returnScreen.route, false, false)
        }
    } else {
        PaymentDetailScreenContent(
            navController = navController,
            loading = loading,
            paymentOrder = paymentOrder,
            sepaPaymentDetailResponse = sepaPaymentDetail,
            fpoPaymentDetailResponse = fpoPaymentDetail,
            bankAccount = activeAccount,
            historyText = historyText,
            conversionInfo = conversionInfo,
            statusLabel = statusLabel,
            countries = countries,
            onCancelPayment = viewModel::onPaymentCancel,
            onAuthClick = {
                val order = paymentOrder
                if (order != null && activeAccount != null) {
                    // SEPA is checked before FPO, so an order flagged as both takes the SEPA
                    // route. If the matching detail has not loaded yet, the click does nothing and
                    // does not fall back to the domestic route. The other click handlers below
                    // follow the same rule.
                    if (order.isSepa) {
                        sepaPaymentDetail?.let { sepaPaymentOrderDetail ->
                            navigateToFpoPaymentCertificationFromSepa(
                                navController,
                                activeAccount,
                                order,
                                sepaPaymentOrderDetail
                            )
                        }
                    } else if (order.isFpo) {
                        fpoPaymentDetail?.let { fpoPaymentDetailResponse ->
                            navigateToFpoPaymentCertification(navController, activeAccount, order, fpoPaymentDetailResponse)
                        }
                    } else {
                        navigateToDomesticPaymentCertification(navController, activeAccount, order)
                    }
                }
            },
            onStandingOrderClick = {
                val order = paymentOrder
                if (order != null && activeAccount != null) {
                    navigateToStandingOrderFromOrder(navController, activeAccount, order)
                }
            },
            onDuplicateClick = {
                val order = paymentOrder
                if (order != null && activeAccount != null) {
                    // This runs before the branch, so it still happens when a missing SEPA or FPO
                    // detail skips the navigation.
                    PaymentScreenData.prepareNewPayment(navController)
                    if (order.isSepa) {
                        sepaPaymentDetail?.let { sepaPaymentOrderDetail ->
                            navigateToSepaPaymentOrder(
                                navController,
                                activeAccount,
                                order,
                                sepaPaymentOrderDetail
                            )
                        }
                    } else if (order.isFpo) {
                        fpoPaymentDetail?.let { fpoPaymentDetailResponse ->
                            navigateToFpoPaymentWithCreditor(navController, activeAccount, order, fpoPaymentDetailResponse)
                        }
                    } else {
                        navigateToDomesticPaymentOrder(navController, activeAccount, order)
                    }
                }
            },
            onTemplateClick = {
                val order = paymentOrder
                if (order != null && activeAccount != null) {
                    if (order.isSepa) {
                        sepaPaymentDetail?.let { sepaPaymentOrderDetail ->
                            navigateToSepaPaymentFromOrder(navController, order, sepaPaymentOrderDetail, activeAccount)
                        }
                    } else if (order.isFpo) {
                        fpoPaymentDetail?.let { fpoPaymentDetailResponse ->
                            navigateToFpoPaymentFromOrder(navController, order, fpoPaymentDetailResponse, activeAccount)
                        }
                    } else {
                        navigateToDomesticPaymentWithSource(navController, order, activeAccount)
                    }
                }
            },
            onShowAllTransactionsClicked = {
                val order = paymentOrder
                if (order != null && activeAccount != null) {
                    if (order.isSepa) {
                        sepaPaymentDetail?.let { sepaPaymentOrderDetail ->
                            navigateToSepaPaymentDetail(navController, activeAccount, order, sepaPaymentOrderDetail)
                        }
                    } else if (order.isFpo) {
                        fpoPaymentDetail?.let { fpoPaymentDetailResponse ->
                            navigateToFpoPaymentDetail(navController, activeAccount, order, fpoPaymentDetailResponse)
                        }
                    } else {
                        navigateToDomesticPaymentOrderDefault(navController, activeAccount, order)
                    }
                }
            },
            showCancelAlertBox = alertBoxVisible.value,
            onPreviewCancelClick = { alertBoxVisible.value = true },
            onClosePreviewCancelClick = { alertBoxVisible.value = false }
        )
    }
}
