package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.WidgetUDS
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * One consent row under a large header with no divider, plus optional explanatory text.
 */
@Composable
fun ConsentsWidgetItem(
    header: String,
    label: String,
    consentSigned: Boolean,
    onDocumentClick: () -> Unit,
    text: String?
) {
    WidgetUDS(
        header,
        null,
        headerSize = WidgetHeaderSize.Large,
        showDivider = false
    ) {
        Column {
            // A signed consent shows a tinted check mark, an unsigned one a plain document icon
            val painter = painterResource(
                if (consentSigned) R.drawable.ic_check_mark else R.drawable.ui_ic_document
            )
            // Only a signed consent gets the success tint. An unsigned one passes no color.
            val color = if (consentSigned) UnifiedDesignSystemTheme.colors.iconSuccess else null
            val icon = ListCellUDSLeading.Icon(painter, null, color)
            val cellLabel = ListCellUDSLabel.Label(label)
            val buttonText = stringResource(R.string.applications_wizard_step04_GDPR_button)
            // The button inverts the icon logic: primary while unsigned, secondary once signed. It
            // keeps the same label and stays clickable in both states, so a signed document can
            // still be opened.
            val buttonColors = if (!consentSigned) {
                ButtonSmallUDSDefaults.primaryColors()
            } else {
                ButtonSmallUDSDefaults.secondaryColors()
            }
            ListCellUDS(
                cellLabel,
                leading = icon,
                trailing = ListCellUDSTrailing.ButtonSmall(
                    buttonText,
                    colors = buttonColors,
                    onClick = onDocumentClick
                )
            )
            // A null text adds nothing below the cell, but an empty string still adds a padded,
            // empty Text.
            if (text != null) {
                Text(
                    text,
                    Modifier.padding(UnifiedDesignSystemTheme.spacing.medium),
                    style = UnifiedDesignSystemTheme.typography.bodyMedium
                )
            }
        }
    }
}
