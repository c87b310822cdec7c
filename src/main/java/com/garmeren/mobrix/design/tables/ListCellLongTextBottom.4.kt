package com.garmeren.mobrix.design.tables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.pill.PillWithProgress
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

sealed interface ListCellLongTextBottom {

    /**
     * Pill sits next to the text
     */
    class TextAndCountdown(
        private val text: String,
        private val countdownText: String,
        private val countdown: Float,
    ) : ListCellLongTextBottom {
        /**
         * The test tag goes on the whole row, so tests find the text and the pill under one node.
         */
        @Composable
        override fun content() = @Composable { withBorder: Boolean, testTag: String ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(end = UnifiedDesignSystemTheme.spaces.cellEndPadding())
                    .testTag(testTag)
            ) {
                // With weight and fill = false, the text takes only the width it needs but may
                // shrink and wrap. Weighted children are measured after the spacer and pill, so
                // the pill always keeps its full width directly after the text.
                Text(
                    text = this@TextAndCountdown.text,
                    style = UnifiedDesignSystemTheme.typography.bodyText(),
                    color = UnifiedDesignSystemTheme.colors.bodyTextColor(),
                    modifier = Modifier.weight(1f, fill = false),
                )
                Spacer(modifier = Modifier.width(UnifiedDesignSystemTheme.spaces.pillGap()))
                PillWithProgress(
                    text = countdownText,
                    progress = countdown,
                    colors = PillUDSDefaults.colors(),
                    size = PillSize.Small,
                )
            }
        }
    }
}
