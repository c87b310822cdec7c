package com.evnorix.rbcz.composable.feature.card.dcc

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.pin.showConfirmationCertificationScreen
import com.evnorix.rbcz.data.mch.model.PageId
import cz.rb.app.smartphonebanking.R

/**
 * Fills the shared confirmation-certification screen with the DCC title, success and failure
 * messages and page ids. The view model defaults to a Hilt-provided instance, so callers usually
 * pass only the controller and dark-mode flag.
 */
@Composable
internal fun CardDccCertificationScreen(
  controller: NavHostController,
  isDarkMode: Boolean,
  viewModel: CardDccCertificationViewModel = hiltViewModel(),
) = showConfirmationCertificationScreen(
  navController = controller,
  certificationViewModel = viewModel,
  isDarkMode = isDarkMode,
  title = stringResource(R.string.debitcard_dcc_title),
  confirmationSuccessMessage = stringResource(R.string.debitcard_dcc_certification_ok),
  successPageId = PageId.DCC_CERTIFICATION_OK,
  confirmationFailedMessage = stringResource(R.string.debitcard_dcc_certification_nok),
  failedPageId = PageId.DCC_CERTIFICATION_NOK,
)
