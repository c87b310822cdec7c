/*
 * Shows a success-state feedback icon drawn with the outlined checkmark resource and an unmodified
 * layout.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.informational.FeedbackIconState
import com.garmeren.mobrix.design.informational.FeedbackIconUDS

@Composable
fun successIconContent() {
    FeedbackIconUDS(
        state = FeedbackIconState.Success(),
        modifier = Modifier,
        false,
        resId = R.drawable.ui_ic_checkmark_outlined,
    )
}
