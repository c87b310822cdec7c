package com.evnorix.rbcz.composable.common.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.evnorix.rbcz.api.getInsuranceStateIconRes
import com.evnorix.rbcz.api.getInsuranceStatusLabel
import com.evnorix.rbcz.api.getListColor
import com.evnorix.rbcz.data.mch.model.InsuranceModel

/**
 * One insurance of a product: its state icon, its type with the variant and company (or the state
 * label when neither is known) below, and a chevron; a tap opens its detail.
 */
@Composable
fun insuranceItem(
    insuranceModel: InsuranceModel,
    withBottomDivider: Boolean,
    onClick: () -> Unit,
) {
    ListCellUDSLocalized(
        label = ListCellUDSLabel.LabelCaption(
            insuranceModel.typeText.orEmpty(),
            insuranceModel.formatVariantAndCompany()
                ?: stringResource(insuranceModel.state.getInsuranceStatusLabel())
        ),
        leading = ListCellUDSLeading.Icon(
            painter = painterResource(insuranceModel.state.getInsuranceStateIconRes()),
            contentDescription = stringResource(insuranceModel.state.getInsuranceStatusLabel()),
            tint = insuranceModel.state.getListColor()()
        ),
        trailing = ListCellUDSTrailing.Picker(),
        showDivider = withBottomDivider,
        onListCellClick = onClick,
    )
}
