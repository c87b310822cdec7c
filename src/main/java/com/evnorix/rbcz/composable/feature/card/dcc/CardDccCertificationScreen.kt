/*
 * Shows the DCC confirmation flow for a debit card by passing the shared
 * ConfirmationCertificationScreen this screen's view model, the dark-mode flag and the DCC title,
 * success and error texts with their page ids.
 */
package com.evnorix.rbcz.composable.feature.card.dcc

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.pin.ConfirmationCertificationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * By default Hilt supplies the view model, scoped to the current navigation entry; callers may
 * pass their own instance instead.
 */
@Composable
internal fun CardDccCertificationScreen(
  controller: NavHostController,
  isDarkMode: Boolean,
  viewModel: CardDccCertificationViewModel = hiltViewModel(),
) = ConfirmationCertificationScreen(
  navController = controller,
  viewModel = viewModel,
  isDarkMode = isDarkMode,
  title = stringResource(R.string.debitcard_dcc_title),
  successTitle = stringResource(R.string.debitcard_dcc_certification_ok),
  successPageId = PageId.DCC_CERTIFICATION_OK,
  errorTitle = stringResource(R.string.debitcard_dcc_certification_nok),
  errorPageId = PageId.DCC_CERTIFICATION_NOK,
)
