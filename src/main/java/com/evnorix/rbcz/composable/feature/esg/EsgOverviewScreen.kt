package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.runtime.Composable
import com.garmeren.mobrix.design.bars.BarAction
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

// Header content of the FAQ bottom sheet: a close icon that runs onClose.
@Composable
private fun faqBottomSheetHeader(onClose: () -> Unit): @Composable () -> Unit = {
    BottomSheetHeaderWithBackground(
        endAction = BarAction.IconBarAction(
            icon = R.drawable.ui_ic_close,
            contentDescription = null,
            color = UnifiedDesignSystemTheme.colors.iconPrimary,
            onClick = onClose
        ),
        showDivider = true
    )
}
