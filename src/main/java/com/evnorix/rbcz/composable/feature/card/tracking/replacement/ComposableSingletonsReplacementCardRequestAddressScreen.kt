/*
 * Holds four composable lambdas, each created once as a field of this object. Every one renders
 * showReplacementCardRequestAddressContent with a nav controller from rememberNavController, a
 * default DebitCard, the formatted previewAddress and callbacks that do nothing. They differ in a
 * single state input: none set, loading, the Company dialog, or the error flag.
 */
package com.evnorix.rbcz.composable.feature.card.tracking.replacement

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import com.evnorix.rbcz.data.mch.model.DebitCard

// Fixed composable variants of the address screen: default, loading, company dialog and error.
internal object ComposableSingletonsReplacementCardRequestAddressScreen {
    /**
     * Baseline case: no dialog type, not loading and no error. Each of the other three lambdas
     * changes exactly one of these inputs.
     */
    val lambda1: @Composable () -> Unit =
      {
          showReplacementCardRequestAddressContent(
            navController = rememberNavController(),
            debitCard = DebitCard(),
            dialogType = null,
            address = previewAddress.formatAddress(),
            isLoading = false,
            showError = false,
            onBackClick = {},
            onDialogTypeSelected = {},
            onConfirm = {},
          )
      }

    val lambda2: @Composable () -> Unit =
      {
          showReplacementCardRequestAddressContent(
            navController = rememberNavController(),
            debitCard = DebitCard(),
            dialogType = null,
            address = previewAddress.formatAddress(),
            isLoading = true,
            showError = false,
            onBackClick = {},
            onDialogTypeSelected = {},
            onConfirm = {},
          )
      }

    /**
     * This is the only variant with a dialog type set. Its onDialogTypeSelected ignores its
     * argument, so a choice made there changes nothing.
     */
    val lambda3: @Composable () -> Unit =
      {
          showReplacementCardRequestAddressContent(
            navController = rememberNavController(),
            debitCard = DebitCard(),
            dialogType = DialogType.Company,
            address = previewAddress.formatAddress(),
            isLoading = false,
            showError = false,
            onBackClick = {},
            onDialogTypeSelected = { _ -> },
            onConfirm = {},
          )
      }

    /**
     * The error flag is set while dialogType stays null and isLoading stays false.
     */
    val lambda4: @Composable () -> Unit =
      {
          showReplacementCardRequestAddressContent(
            navController = rememberNavController(),
            debitCard = DebitCard(),
            dialogType = null,
            address = previewAddress.formatAddress(),
            isLoading = false,
            showError = true,
            onBackClick = {},
            onDialogTypeSelected = { _ -> },
            onConfirm = {},
          )
      }
}
