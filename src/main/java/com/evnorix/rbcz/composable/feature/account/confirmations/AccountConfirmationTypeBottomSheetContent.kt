/*
 * Builds the header, content and footer for a bottom sheet that picks an account confirmation
 * type. The content has two tappable cells, and each one passes its own fixed
 * AccountConfirmationType to onTypeSelected. The footer only forwards onClose, and the header
 * shows the title. None of this keeps state, so the caller decides what a selection or a close
 * does.
 */
package com.evnorix.rbcz.composable.feature.account.confirmations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.BarTitle
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import cz.rb.app.smartphonebanking.R

@Composable
fun AccountConfirmationTypeBottomSheetContent(
    onTypeSelected: (AccountConfirmationType) -> Unit
) {
    // apply puts the theme in scope, which lets colors be read without a prefix.
    UnifiedDesignSystemTheme.apply {
        // Both cells share one squircle color style so their icons look the same.
        val cellColorStyle = SquircleUDSDefaults.colorSquircleStyle(
            containerColor = colors.squircle.defaultContainer,
            contentColor = colors.squircle.defaultContent,
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This is the first cell, and it draws a divider to split it from the cell below.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(R.string.accounts_confirmations_label_balance)),
                leading = ListCellUDSLeading.Squircle(
                    resource = R.drawable.ui_ic_money_bag_outlined,
                    contentDescription = null,
                    palette = SquirclePalette.Solid,
                    style = cellColorStyle,
                    shapeType = SquircleShapeType.Rounded
                ),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = true
            ) {
                // Tapping the balance cell always reports BALANCE.
                onTypeSelected(AccountConfirmationType.BALANCE)
            }

            // This is the last cell, so it has no divider. Its label comes from the "account"
            // string but it reports MANAGEMENT.
            ListCellUDSLocalized(
                label = ListCellUDSLabel.Label(stringResource(R.string.accounts_confirmations_label_account)),
                leading = ListCellUDSLeading.Squircle(
                    resource = R.drawable.ui_ic_branch_in,
                    contentDescription = null,
                    palette = SquirclePalette.Solid,
                    style = cellColorStyle,
                    shapeType = SquircleShapeType.Rounded
                ),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = false
            ) {
                onTypeSelected(AccountConfirmationType.MANAGEMENT)
            }
        }
    }
}

@Composable
fun AccountConfirmationTypeBottomSheetFooter(onClose: () -> Unit) {
    // Closing is left to the caller through onClose.
    ScaffoldSubButton(
        text = stringResource(R.string.button_close),
        onClick = onClose
    )
}

@Composable
fun AccountConfirmationTypeBottomSheetHeader() {
    // The title comes from a string resource, so it follows the device language.
    BottomSheetHeaderWithBackground(
        title = BarTitle.TextBarTitle(
            text = stringResource(R.string.accounts_confirmations_title)
        )
    )
}
