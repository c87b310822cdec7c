/*
 * Shows an intensity slider from 0 to 3 in steps of 1, a cell describing the current step, and an
 * extra warning cell at step 0. Every slider change goes to onProgress. marketingPushInfoChanged
 * fires only when isWholeStep accepts the value, and it passes that value rounded to Int. The
 * caller owns progress, so the slider and the cells only change after the new value is passed back
 * in.
 */
package com.evnorix.rbcz.composable.feature.marketingsettings

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.slider.SliderWithoutHelpers
import com.garmeren.mobrix.design.tables.contained.ContainedCellUDS
import com.garmeren.mobrix.design.tables.contained.base.ContainedCellUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import kotlin.math.roundToInt

/**
 * Slider to put data into marketing push notifications model
 * @param progress current slider value
 * @param onProgress notify progress changed listener
 * @param marketingPushInfoChanged notify when model change
 */
@Composable
internal fun MarketingIntensityContent(
    progress: Float,
    onProgress: (Float) -> Unit,
    marketingPushInfoChanged: (sliderValue: Int) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Read here because stringResource is composable and cannot be called inside the
        // non-composable semantics block.
        val sliderDescription = stringResource(cz.rb.app.smartphonebanking.R.string.push_settings_label_intensity)
        SliderWithoutHelpers(
            value = progress,
            stepValue = 1f,
            modifier = Modifier
                .padding(vertical = UnifiedDesignSystemTheme.spaces.verticalSpacing)
                .semantics { contentDescription = sliderDescription },
            valueRange = 0f..3f,
            enabled = true,
            onValueChange = {
                onProgress(it)
                if (isWholeStep(it)) {
                    // An accepted value such as 2.0 is sent as 2.
                    marketingPushInfoChanged(it.roundToInt())
                }
            },
        )

        ContainedCellUDS(
            primaryText = stringResource(id = sliderStepStringRes(progress)),
            style = ContainedCellUDSDefaults.infoStyle(),
            modifier = Modifier
                .padding(
                    bottom = when (progress.roundToInt()) {
                        0 -> {
                            0.dp
                        }

                        else -> {
                            UnifiedDesignSystemTheme.spaces.itemSpacing
                        }
                    },
                ),
        )

        // Rounding decides visibility. A progress of 0.4 shows the warning, while 0.5 rounds up to
        // 1 and hides it.
        if (progress.roundToInt() == 0) {
            ContainedCellUDS(
                primaryText = stringResource(id = cz.rb.app.smartphonebanking.R.string.push_settings_state1_warning_other_offers),
                style = ContainedCellUDSDefaults.warningOutlineStyle(),
                modifier = Modifier.padding(
                    bottom = UnifiedDesignSystemTheme.spaces.itemSpacing,
                ),
            )
        }
    }
}
