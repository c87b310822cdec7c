package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.tables.SeparatorUDS
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.composable.common.components.createLabel
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.data.mch.model.BankAccount

/**
 * Card details block for wizard step 6. Account, holder and card type rows appear in that fixed
 * order, and each one is left out on its own when its input is null.
 */
@Composable
fun CardDetailPart(
    selectedCard: PossibleDebitCardTypeModel?,
    selectedAccount: BankAccount?,
    holderName: String?,
) {
    HeaderWidget(
        text = stringResource(
            cz.rb.app.smartphonebanking.R.string.applications_wizard_step06_DK_heading,
        ),
        size = WidgetHeaderSize.Large,
        headerContent = {
            Column {
                SeparatorUDS()
                ListSubHeaderUDS(
                    text = stringResource(
                        cz.rb.app.smartphonebanking.R.string.applications_wizard_step06_DK_label_card,
                    ),
                    size = ListSubHeaderSize.Large,
                )

                // Skipped with no account. When present, the friendly name sits above the
                // formatted account number in the trailing caption.
                if (selectedAccount != null) {
                    ListCellUDSLocalized(
                        primaryText = stringResource(
                            cz.rb.app.smartphonebanking.R.string.applications_wizard_step06_DK_label_account,
                        ).createLabel(),
                        trailingContent = ListCellUDSTrailing.CaptionLabel(
                            upperText = RichText(value = selectedAccount.friendlyName),
                            lowerText = RichText(value = selectedAccount.formattedAccountNumber),
                        ),
                        thinCell = true,
                    )
                }

                // Only a null name hides this row; an empty string still renders a row with a
                // blank value.
                if (holderName != null) {
                    rowValueListItem(
                        label = stringResource(
                            cz.rb.app.smartphonebanking.R.string.applications_wizard_step06_DK_label_holder,
                        ),
                        value = holderName,
                    )
                }

                // Shown whenever a card is selected, even if it has no subtitle; a null subtitle
                // becomes an empty value, so the row appears with a blank value instead of being
                // hidden.
                selectedCard?.let {
                    rowValueListItem(
                        label = stringResource(
                            cz.rb.app.smartphonebanking.R.string.applications_wizard_step06_DK_label_card_type,
                        ),
                        value = selectedCard.subtitle
                            .orEmpty(),
                        false,
                    )
                }
            }
        },
    )
}
