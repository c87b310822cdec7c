/*
 * Runs the payment QR scanner and routes each found code to the view model as SEPA or SPAYD, based
 * on PaymentQrScannerScreenData.selectedType. It then reacts to the model's LiveData. When
 * paymentReady turns true, it navigates to the matching payment form. errorAlert drives a warning
 * box, which the model clears on dismiss. selectedType is read both when parsing and when routing,
 * so it must stay the same from the scan until navigation.
 */
package com.evnorix.rbcz.composable.feature.payment.qr

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.garmeren.mobrix.design.informational.alert.AlertBoxUDS
import com.garmeren.mobrix.design.informational.alert.AlertTrailingType
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.screen.qrScannerScreen
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

@Composable
fun PaymentQrScannerScreen(
    controller: NavHostController,
    model: PaymentQrScannerScreenViewModel = hiltViewModel<PaymentQrScannerScreenViewModel>(),
) {

    // The false initial value means the first frame never navigates before the model has emitted.
    val paymentReady = model.paymentReady.observeAsState(false)
    val errorAlert = model.errorAlert.observeAsState(null)
    val chips = model.chips.observeAsState()

    val executeAction = paymentReady.value

    if (executeAction) {
        // The key is always true inside this branch, so the effect starts once each time the
        // branch enters composition, not on every recomposition while paymentReady stays true.
        LaunchedEffect(executeAction) {
            // Open the payment form matching the selected QR type and drop the scanner from the back stack
            val route = when (PaymentQrScannerScreenData.selectedType) {
                QrPaymentType.StandingOrder -> NavigationScreen.StandingOrder.route
                // Any type other than StandingOrder or Sepa falls through to the domestic payment
                // form.
                QrPaymentType.Sepa -> NavigationScreen.FpoPayment.route
                else -> NavigationScreen.DomesticPayment.route
            }

            // Popping the scanner route inclusively means Back from the payment form skips the
            // scanner.
            controller.navigate(
                route = route,
                navOptions = NavOptions.Builder().setPopUpTo(
                    route = NavigationScreen.PaymentQrScanner.route,
                    inclusive = true,
                    saveState = false,
                ).build()
            )
        }
    }

    qrScannerScreen(
        navHostController = controller,
        onQrCodeFound = {
            if (PaymentQrScannerScreenData.selectedType == QrPaymentType.Sepa) {
                // Every non-Sepa type, standing orders included, is parsed as SPAYD.
                model.handleSepaCode(it)
            } else model.handleSpaydCode(it)
        },
        title = stringResource(R.string.payment_QR_menu_title),
        qrScannerChips = chips.value,
        errorQRNotFoundText = stringResource(R.string.payment_QR_alert_qr_not_found),
        pageId = PageId.APP_PAYMENT_QR
    )

    // The alert is placed after the scanner in this Box, so it is anchored to the top start.
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // The text falls back to an empty string when there is no alert, and visibility uses the
        // same null check.
        AlertBoxUDS(
            text = errorAlert.value?.text?.let { stringResource(it) } ?: "",
            style = AlertUDSDefaults.warningStyle(),
            modifier = Modifier
                .padding(
                    horizontal = UnifiedDesignSystemTheme.spaces.horizontal,
                    vertical = UnifiedDesignSystemTheme.spaces.vertical
                ),
            trailingType = AlertTrailingType.Icon,
            visible = errorAlert.value != null,
            onTrailingClick = {
                model.clearErrorAlert()
            },
            onDismiss = {
                model.clearErrorAlert()
            }
        )
    }
}
