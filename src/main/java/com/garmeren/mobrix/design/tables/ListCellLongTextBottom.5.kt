package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Each bottom variant supplies its own composable. The cell passes it an enabled flag and a
 * test-tag prefix when it invokes the result.
 */
sealed interface ListCellLongTextBottom {
    @Composable
    fun content(): @Composable (Boolean, String) -> Unit

    // Two small buttons side by side, each taking an equal share of the row width.
    class TwoButtons(
        val startButton: ButtonSmall,
        val endButton: ButtonSmall
    ) : ListCellLongTextBottom {

        /**
         * The Boolean enables or disables both buttons together. The String is used as the test
         * tag of each button.
         */
        @Composable
        override fun content(): @Composable (Boolean, String) -> Unit = @Composable { isEnabled, testTagPrefix ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        end = UnifiedDesignSystemTheme.spaces.cellEndPadding
                    ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {

                // Weight is applied after the fixed gap is subtracted. For example, 328 of content
                // width minus an 8 gap leaves 160 for each box.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    // A null colors value falls back to the secondary colors. The trailing icon is
                    // always requested.
                    ButtonSmallUDS(
                        label = startButton.label,
                        modifier = Modifier.testTag(testTagPrefix),
                        enabled = isEnabled,
                        addTrailingIcon = true,
                        badgeCount = startButton.badgeCount,
                        colors = startButton.colors ?: ButtonSmallUDSDefaults.secondaryColors(),
                        icon = startButton.iconRes,
                        onClick = startButton.onClick
                    )
                }

                // The gap has a fixed width, so it never shrinks when the buttons' labels grow.
                Spacer(modifier = Modifier.width(UnifiedDesignSystemTheme.spaces.buttonGap))

                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    ButtonSmallUDS(
                        label = endButton.label,
                        modifier = Modifier.testTag(testTagPrefix),
                        enabled = isEnabled,
                        addTrailingIcon = true,
                        badgeCount = endButton.badgeCount,
                        colors = endButton.colors ?: ButtonSmallUDSDefaults.secondaryColors(),
                        icon = endButton.iconRes,
                        onClick = endButton.onClick
                    )
                }

            }
        }
    }

}
