package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.TextHtml
import com.evnorix.rbcz.data.mch.model.DebitCardInsuranceModel
import cz.rb.app.smartphonebanking.R

// Insurance section of the debit card step 6 screen: lays out the disclaimer header and one
// list cell per insurance, each showing its consent state and a button.
@Composable
fun InsurancePart(
    insurances: List<DebitCardInsuranceModel>?,
    insuranceConsentsConfirmed: Map<String, Boolean>,
    onInsuranceClick: (DebitCardInsuranceModel) -> Unit
) {
    HeaderWidget(title = stringResource(id = R.string.applications_wizard_step06_DK_label_disclaimer), size = WidgetHeaderSize.Large) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // A null list renders no cells, but the header and consent text below still show.
            insurances?.forEachIndexed { index, item ->
                val isConsentConfirmed = insuranceConsentsConfirmed[item.variantId] == true
                // A variantId missing from the map counts as unconfirmed, the same as false, and
                // gets the plain document icon.
                val leading = if (!isConsentConfirmed) {
                    ListCellUDSLeading.Icon(painterResource(id = R.drawable.ui_ic_document), null)
                } else {
                    ListCellUDSLeading.Icon(
                        painterResource(id = R.drawable.ui_ic_checkmark_filled),
                        null,
                        UnifiedDesignSystemTheme.colors.iconSuccess
                    )
                }
                // Confirmed cells get the ghost button style and unconfirmed ones the tertiary
                // style, so the button still shows but looks muted.
                val trailing = ListCellUDSTrailing.ButtonSmall(
                    title = stringResource(id = R.string.applications_wizard_step06_DK_button_show),
                    colors = if (isConsentConfirmed) ButtonSmallUDSDefaults.ghostColors() else ButtonSmallUDSDefaults.tertiaryColors()
                )
                // A null typeText gives an empty label rather than skipping the cell.
                ListCellUDSLocalized(
                    label = ListCellUDSLabel.Label(item.typeText ?: ""),
                    leading = leading,
                    trailing = trailing,
                    // Every cell but the last one shows a divider.
                    showDivider = index != insurances.lastIndex,
                    onClickAction = {
                        if (!isConsentConfirmed) {
                            // Taps on a confirmed insurance do nothing; only unconfirmed ones are
                            // passed on, so each insurance opens only until its consent is
                            // confirmed.
                            onInsuranceClick(item)
                        }
                    }
                )
            }
            // The consent text always follows the cells, even when there are none.
            TextHtml(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium), text = stringResource(id = R.string.applications_wizard_step03_DK_text_dk_consent), style = UnifiedDesignSystemTheme.typography.bodySmall, color = UnifiedDesignSystemTheme.colors.textSubtle)
        }
    }
}
