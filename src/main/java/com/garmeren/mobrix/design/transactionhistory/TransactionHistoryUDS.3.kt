package com.garmeren.mobrix.design.transactionhistory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.button.ButtonState
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import kotlin.math.min

/** Composable showing the expanded content of the transaction history, respecting the given [enabled] and [skeleton] state. */
@Composable
private fun renderExpandedContent(
    list: List<TransactionHistoryListCell>,
    enabled: Boolean,
    skeleton: Boolean,
    skeletonContentDescription: Localizer,
    button: TransactionHistoryButton?
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the first three cells are shown
        list.subList(0, min(3, list.size)).forEach {
            // Each cell is drawn from a copy carrying this call's enabled and skeleton values,
            // overriding the cell's own.
            it.copy(
                enabled = enabled,
                visibleProvider = { skeleton },
                label = { skeletonContentDescription }
            ).content()
        }
        button?.let {
            it.copy(
                state = when {
                    // Skeleton wins over disabled: a skeleton render shows Loading even when
                    // enabled is false. The button's own state is kept only when neither flag
                    // applies.
                    skeleton -> ButtonState.Loading
                    !enabled -> ButtonState.Disabled
                    else -> it.state
                }
            ).content()
            // Bottom spacing is added only when a button exists.
            Spacer(modifier = Modifier.height(UnifiedDesignSystemTheme.spaces.medium))
        }
    }
}
