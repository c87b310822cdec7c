/*
 * Shows a list of month chips as one non-scrollable chip choice stack and gives it the caller's
 * MutableState for the selected month, so the selection lives outside this composable and survives
 * its recomposition. A Column wraps the stack and can paint the theme background behind it.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.controls.ChipAppearance
import com.garmeren.mobrix.design.controls.ChipsChoiceStack
import com.garmeren.mobrix.design.controls.createChipsContent
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.feature.pfm.MonthChip

@Composable
fun MonthsPicker(monthsList: List<MonthChip>, selectedMonth: MutableState<MonthChip?>, onBackground: Boolean = true) {
    Column(
        Modifier.then(if (onBackground) {
            Modifier.background(UnifiedDesignSystemTheme.colors.background)
        } else {
            Modifier
        }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only vertical padding is added, using the theme's medium spacing; horizontal padding is
        // set to zero.
        ChipsChoiceStack(
            monthsList.map { chip ->
                // Each chip is labelled with its month title
                createChipsContent(chip) { it.label }
            },
            selectedMonth,
            Modifier
                .padding(
                    vertical = UnifiedDesignSystemTheme.spaces.medium,
                    horizontal = 0.dp
                ),
            Arrangement.End,
            ChipAppearance.Selected,
            scrollable = false
        )
    }
}
