/*
 * Builds the three parts of a bottom sheet for choosing an alert type: a titled header, a column
 * of selectable rows and a close-button footer. The public content function delegates to a private
 * builder, which assembles a list of type codes, optionally inserts one more, and draws one list
 * cell per code. Each cell gets its label and icon from AlertHelper, and tapping it passes that
 * code to the caller's callback. The parts share no state, so the caller places them and decides
 * what selection and closing do.
 */
package com.evnorix.rbcz.composable.common.dialog.alert

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import com.evnorix.rbcz.utils.AlertHelper
import cz.rb.app.smartphonebanking.R

@Composable
fun AlertTypeBottomSheetContent(
    onTypeSelected: (Int) -> Unit,
    showCardType: Boolean
) {
    // Public entry point that passes both arguments unchanged to the private builder, so the
    // preview renders the same list.
    AlertTypeBottomContent(
        onTypeSelected = onTypeSelected,
        showCardType = showCardType
    )
}

@Composable
fun AlertTypeBottomSheetFooter(
    onClose: () -> Unit
) {
    // The close action is handed straight to the button, and the label comes from string
    // resources.
    ScaffoldSubButton(
        text = stringResource(R.string.alerts_new_picker_button_close),
        onClick = onClose
    )
}

@Composable
fun AlertTypeBottomSheetHeader(
) {
    BottomSheetHeaderWithBackground(
        title = BarTitle.TextBarTitle(
            title = stringResource(R.string.alerts_overlay_text_alert_type)
        )
    )
}

@Composable
private fun AlertTypeBottomContent(
    onTypeSelected: (Int) -> Unit,
    showCardType: Boolean
) {
    (mutableListOf(
        2,
        1,
        29
    )).apply {
        // The optional type is inserted at the second position
        if (showCardType) {
            // With showCardType true the list becomes [2, 3, 1, 29]; with false it stays [2, 1,
            // 29].
            add(1, 3)
        }
    }.let { types ->
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each code drives the row's label, icon and click payload. Because the codes are
            // distinct, only the final row skips its bottom separator.
            types.forEach { type ->
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(
                        title = stringResource(AlertHelper.getAlertTypeLabelRes(type))
                    ),
                    leading = ListCellUDSLeading.Squircle(
                        squircleIcon = AlertHelper.getAlertIconRes(type),
                        null,
                        shapeType = SquircleShapeType.Rounded,
                        palette = SquirclePalette.Subtle,
                        squircleStyle = SquircleUDSDefaults.squircleStyleSecondary(),
                    ),
                    trailing = ListCellUDSTrailing.Picker(),
                    drawBottomSeparator = type != types.last(),
                    onClick = { onTypeSelected(type) }
                )
            }
        }
    }
}
/**
 * Passes showCardType true so the preview shows the inserted row; selection does nothing here.
 */
@Preview
@Composable
private fun AlertTypeBottomDialogPreview() {
    AlertTypeBottomContent(
        onTypeSelected = {},
        showCardType = true
    )
}
