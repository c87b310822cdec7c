package com.evnorix.rbcz.composable.feature.applications.wizard.debitcard

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.data.mch.model.Branch
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.DebitCardDeliveryType
import cz.rb.app.smartphonebanking.R

/**
 * Where a debit card is delivered: the delivery type (a business client may pick the company
 * address, opened through [onDeliveryTypeClick]), then the branch for branch delivery or the name
 * and address the card goes to, with an info icon ([onDeliveryInfoClick]). With
 * [showCollectionPeriod] a last row shows the express or standard delivery period
 * ([onCollectionPeriodClick]).
 */
@Composable
fun DeliverySection(
    isBusinessBanking: Boolean,
    deliveryType: DebitCardDeliveryType?,
    clientName: String?,
    clientAddress: DebitCardContactAddress?,
    companyName: String?,
    companyAddress: DebitCardContactAddress?,
    countriesMap: Map<String, Country>?,
    selectedBranch: Branch?,
    onDeliveryTypeClick: () -> Unit,
    onBranchClick: () -> Unit,
    onDeliveryInfoClick: () -> Unit,
    showCollectionPeriod: Boolean = false,
    expressDelivery: Boolean? = null,
    onCollectionPeriodClick: () -> Unit = {},
) {
    Column {
        if (isBusinessBanking) {
            ListCellUDSLocalized(
                label = ListCellUDSLabel.CaptionLabel(
                    caption = stringResource(R.string.applications_wizard_step05_DK_label_delivery_type),
                    label = deliveryType?.let { stringResource(deliveryTypeTextId(it)) }.orEmpty(),
                ),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = true,
                onListCellClick = onDeliveryTypeClick,
            )
        }
        if (deliveryType == DebitCardDeliveryType.Branch) {
            ListCellUDSLocalized(
                label = ListCellUDSLabel.CaptionLabel(
                    caption = stringResource(R.string.applications_wizard_step05_DK_label_branch),
                    label = selectedBranch?.branchName.orEmpty(),
                ),
                trailing = ListCellUDSTrailing.Picker(),
                showDivider = showCollectionPeriod,
                onListCellClick = onBranchClick,
            )
        } else {
            val isCompany = deliveryType == DebitCardDeliveryType.CompanyAddress
            val name = if (isCompany) companyName else clientName
            val address = (if (isCompany) companyAddress else clientAddress)
                ?.getThreeLineFormattedAddress(countriesMap)
            ListCellUDSLocalized(
                label = ListCellUDSLabel.CaptionLabel(
                    caption = stringResource(R.string.applications_wizard_step05_DK_label_address),
                    label = listOfNotNull(name, address).filter { it.isNotBlank() }.joinToString("\n"),
                ),
                trailing = ListCellUDSTrailing.IconAction(
                    icon = painterResource(R.drawable.ui_ic_info_outlined),
                    contentDescription = stringResource(R.string.applications_wizard_step05_DK_label_address_info_title),
                    onClick = onDeliveryInfoClick,
                ),
                showDivider = showCollectionPeriod,
            )
        }
        if (showCollectionPeriod) {
            ListCellUDSLocalized(
                label = ListCellUDSLabel.CaptionLabel(
                    caption = stringResource(R.string.applications_wizard_step05_DK_switch_express),
                    label = stringResource(
                        if (expressDelivery == true) R.string.applications_wizard_step05_DK_picker_delivery_period_label_express
                        else R.string.applications_wizard_step05_DK_picker_delivery_period_label_standard
                    ),
                ),
                trailing = ListCellUDSTrailing.Picker(),
                onListCellClick = onCollectionPeriodClick,
            )
        }
    }
}

/** How the PIN of the card is delivered, as one row. */
@Composable
fun PinSection(
    pinDeliveryType: DebitCardPinDeliveryType,
    showDivider: Boolean = true,
) {
    ListCellUDSLocalized(
        label = ListCellUDSLabel.CaptionLabel(
            caption = stringResource(R.string.applications_wizard_step05_DK_label_pin_delivery),
            label = stringResource(pinDeliveryType.textId),
        ),
        showDivider = showDivider,
    )
}

private fun deliveryTypeTextId(type: DebitCardDeliveryType): Int = when (type) {
    DebitCardDeliveryType.Address -> R.string.applications_wizard_step05_DK_label_delivery_type_address
    DebitCardDeliveryType.Branch -> R.string.applications_wizard_step05_DK_label_delivery_type_branch
    DebitCardDeliveryType.CompanyAddress -> R.string.applications_wizard_step05_DK_label_delivery_type_company_address
}
