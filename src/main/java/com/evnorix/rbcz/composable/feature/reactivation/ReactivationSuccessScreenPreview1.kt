/*
 * Shows ReactivationSuccessScreen in the Compose tooling preview, with isFromSetting false and all
 * other parameters left to their defaults.
 */
package com.evnorix.rbcz.composable.feature.reactivation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun ReactivationSuccessScreenPreview1() {
    ReactivationSuccessScreen(
        isFromSetting = false,
    )
}
