package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import cz.rb.app.smartphonebanking.R

// Footer of the products bottom sheet: a close button that calls the given action.
@Composable
private fun productsBottomSheetFooter(
    onClose: () -> Unit,
): @Composable () -> Unit = {
    ScaffoldSubButton(
        label = stringResource(R.string.button_close),
        onClick = onClose,
    )
}
