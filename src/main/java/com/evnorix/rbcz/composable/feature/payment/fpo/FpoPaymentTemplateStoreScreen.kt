package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.payment.base.PaymentTemplateStoreScreen
import com.evnorix.rbcz.composable.feature.payment.base.TemplateErrorScreen
import com.evnorix.rbcz.composable.feature.payment.base.TemplateSuccessScreen
import cz.rb.app.smartphonebanking.R

/**
 * Stores the foreign payment being edited as a new template; the store runs as the screen opens.
 */
@Composable
fun FpoPaymentTemplateStoreScreen(
    navController: NavHostController,
    isDarkModeState: State<Boolean>,
    viewModel: FpoPaymentTemplateStoreViewModel = hiltViewModel(),
) {
    PaymentTemplateStoreScreen(
        navController = navController,
        viewModel = viewModel,
        title = stringResource(R.string.FPO_payment_templates_new_title),
        onNavigateToSuccess = {
            TemplateSuccessScreen(navController, isDarkModeState.value, R.string.FPO_payment_templates_new_title)
        },
        onNavigateToError = {
            TemplateErrorScreen(navController, isDarkModeState.value, R.string.FPO_payment_templates_new_title)
        },
    )
}
