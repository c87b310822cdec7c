/*
 * Previews an info text block built from the first new-status card tracking label and tip strings
 * with the filled info icon.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.icons.base.UdsIcon
import cz.rb.app.smartphonebanking.R

@Preview(showBackground = true)
@Composable
internal fun InfoTextSampleContent() {
    // The unnamed false fills InfoText's fourth parameter; Kotlin accepts it after named arguments
    // only because each named one sits in its own position.
    InfoText(
        textRes = R.string.card_tracking_new_status_1_info_label,
        body = R.string.card_tracking_new_status_1_tip_text,
        icon = UdsIcon.InfoFilled.icon(),
        false,
    )
}
