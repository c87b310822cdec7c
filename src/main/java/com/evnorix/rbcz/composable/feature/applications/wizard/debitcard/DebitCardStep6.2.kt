package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.rb.app.smartphonebanking.R
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.evnorix.rbcz.composable.common.components.rowValueListItem
import com.evnorix.rbcz.data.mch.model.Branch
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType

/**
 * Each row appears only when its value is non-null, always in the order express, delivery type,
 * address, branch, PIN delivery.
 */
@Composable
fun DebitCardDeliverySection(
    expressDelivery: Boolean?,
    deliveryType: DebitCardDeliveryType?,
    pinDeliveryType: DebitCardPinDeliveryType?,
    branch: Branch?,
    address: ClientDetail.Address?,
    countries: Map<String, Country>?
) {
    HeaderWidget(
        header = stringResource(R.string.applications_wizard_step06_DK_label_card_delivery),
        null,
        widgetHeaderSize = WidgetHeaderSize.Large
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // A null flag omits the row entirely, while false shows the "no" value.
            expressDelivery?.let {
                rowValueListItem(
                    label = stringResource(R.string.applications_wizard_step05_DK_switch_express),
                    value = if (it)
                        stringResource(R.string.value_yes)
                    else
                        stringResource(R.string.value_no)
                )
            }
            deliveryType?.let {
                rowValueListItem(
                    label = stringResource(R.string.applications_wizard_step05_DK_label_delivery_type),
                    value = when (it) {
                        // This when is used as a value, so it must cover every
                        // DebitCardDeliveryType; a new delivery type will not compile until it
                        // gets a label here.
                        DebitCardDeliveryType.Address -> stringResource(R.string.applications_wizard_step05_DK_label_delivery_type_address)
                        DebitCardDeliveryType.Branch -> stringResource(R.string.applications_wizard_step05_DK_label_delivery_type_branch)
                        DebitCardDeliveryType.CompanyAddress -> stringResource(R.string.applications_wizard_step05_DK_label_delivery_type_company_address)
                    }
                )
            }
            // Address and branch rows do not depend on deliveryType; if both are non-null, both
            // appear.
            address?.let {
                rowValueListItem(
                    label = stringResource(R.string.applications_wizard_step05_DK_label_address),
                    value = address.getThreeLineFormattedAddress(countries)
                )
            }
            branch?.let {
                // The branch name is capped at half the screen width, e.g. 180dp on a 360dp-wide
                // screen.
                rowValueListItem(
                    label = stringResource(R.string.applications_wizard_step05_DK_label_branch),
                    value = branch.getBranchName(),
                    valueModifier = Modifier.widthIn(min = 0.dp, max = LocalConfiguration.current.screenWidthDp.dp / 2)
                )
            }
            pinDeliveryType?.let {
                rowValueListItem(
                    label = stringResource(R.string.applications_wizard_step05_DK_label_pin_delivery),
                    value = stringResource(it.textId),
                    false
                )
            }
        }
    }
}
