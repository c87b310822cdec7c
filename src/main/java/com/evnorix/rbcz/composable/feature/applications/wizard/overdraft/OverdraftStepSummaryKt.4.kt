package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import cz.rb.app.smartphonebanking.R

// One document row; its button passes the link resource to onLinkClick.
@Composable
private fun OtherDocumentItem(
    @StringRes label: Int,
    @StringRes url: Int,
    showDivider: Boolean = true,
    onLinkClick: (Int) -> Unit,
) {
    // The click lambda is remembered per onLinkClick and url, so it is rebuilt only when one of
    // them changes. The handler gets the link's string resource id, not the resolved text. The
    // icon has no content description because the label text already names the row.
    ListCellUDSLocalized(
        leading = ListCellUDSLeading.Icon(
            painter = painterResource(id = R.drawable.ui_ic_document),
            null,
        ),
        label = ListCellUDSLabel.Label(text = stringResource(id = label)),
        trailing = ListCellUDSTrailing.ButtonSmall(
            label = stringResource(id = R.string.applications_wizard_step04_GDPR_button),
            colors = ButtonSmallUDSDefaults.ghostColors(),
            onClick = remember(onLinkClick, url) { { onLinkClick(url) } },
        ),
        showDivider = showDivider,
    )
}

// Lists the other documents; only the last row has no divider.
@Composable
fun OtherDocumentsSection(
    onLinkClick: (Int) -> Unit,
) {
    // The header's own divider is off and it has no action slot.
    HeaderWidget(
        title = stringResource(id = R.string.applications_wizard_step04_micro_consent_loan_range_low_header),
        size = WidgetHeaderSize.Large,
        showDivider = false,
        actionSlot = null,
        content = {
            Column {
                // Rows show in call order, and each keeps the default divider.
                OtherDocumentItem(
                    label = R.string.applications_wizard_step04_micro_consent_loan_range_low_document1,
                    url = R.string.applications_wizard_step04_micro_consent_loan_range_low_link1,
                    onLinkClick = onLinkClick
                )
                OtherDocumentItem(
                    label = R.string.applications_wizard_step04_micro_consent_loan_range_low_document2,
                    url = R.string.applications_wizard_step04_micro_consent_loan_range_low_link2,
                    onLinkClick = onLinkClick
                )
                OtherDocumentItem(
                    label = R.string.applications_wizard_step04_micro_consent_loan_range_low_document3,
                    url = R.string.applications_wizard_step04_micro_consent_loan_range_low_link3,
                    onLinkClick = onLinkClick
                )
                // Only this row turns the divider off, so the list ends without a trailing line.
                // If a row is added after it, move showDivider = false to the new last row.
                OtherDocumentItem(
                    label = R.string.applications_wizard_step04_micro_consent_loan_range_low_document4,
                    url = R.string.applications_wizard_step04_micro_consent_loan_range_low_link4,
                    showDivider = false,
                    onLinkClick = onLinkClick
                )
            }
        }
    )
}
