/*
 * Shows the shared domestic payment screen backed by RstsDomesticPaymentViewModel, which Hilt
 * supplies by default unless a caller passes one.
 */
package com.evnorix.rbcz.composable.feature.payment.rsts.domestic

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.hilt.navigation.compose.hiltViewModel
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentScreen

@Composable
fun RstsDomesticPaymentScreen(navController: NavHostController, viewModel: RstsDomesticPaymentViewModel = hiltViewModel()) {
    // The layout and behaviour come from DomesticPaymentScreen; this wrapper only picks the view
    // model.
    DomesticPaymentScreen(navController, viewModel)
}
