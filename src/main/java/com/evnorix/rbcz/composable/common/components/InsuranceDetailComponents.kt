package com.evnorix.rbcz.composable.common.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.AccordionUDSLegacy
import com.garmeren.mobrix.design.tables.ListCellLongTextBottom
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.evnorix.rbcz.api.getInsuranceStateIconRes
import com.evnorix.rbcz.api.getInsuranceStatusLabel
import com.evnorix.rbcz.api.getListColor
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.data.mch.model.InsuranceModel
import cz.rb.app.smartphonebanking.R

/**
 * Top of an insurance detail: the header picture, then the insurance type with its variant and
 * company (or its state when neither is known) beside the state icon; [showLine] draws the
 * divider under it.
 */
@Composable
fun detailHeader(
    @DrawableRes headerDrawable: Int,
    insurance: InsuranceModel,
    showLine: Boolean = true,
) {
    Image(
        painter = painterResource(headerDrawable),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.FillWidth,
    )
    ListCellUDSLocalized(
        label = ListCellUDSLabel.LabelCaption(
            insurance.typeText.orEmpty(),
            insurance.formatVariantAndCompany() ?: stringResource(insurance.state.getInsuranceStatusLabel())
        ),
        leading = ListCellUDSLeading.Icon(
            painter = painterResource(insurance.state.getInsuranceStateIconRes()),
            contentDescription = stringResource(insurance.state.getInsuranceStatusLabel()),
            tint = insurance.state.getListColor()()
        ),
        showDivider = showLine,
    )
}

/**
 * One coverage or service row of an insurance: icon, heading and text; an item with an action
 * gets a small button that dials the number or opens the page of the action. [actionsEnabled]
 * leaves the button out (the service is only reachable once the insurance is arranged).
 * The item's isVisible flag is the divider under the row.
 */
@Composable
fun insuranceDescriptionItem(
    item: InfoDescriptionItem,
    actionsEnabled: Boolean = true,
) {
    val context = LocalContext.current
    val action = item.action
    val bottom = if (action != null && actionsEnabled) {
        val target = stringResource(action.value)
        ListCellLongTextBottom.ButtonSmall(
            label = stringResource(action.title),
            colors = action.colors(),
            onClick = {
                when (action.actionId) {
                    ActionType.Dial -> IntentHelper.openUri(context, "tel:$target")
                    ActionType.Web -> IntentHelper.openUrl(context, target)
                }
            }
        )
    } else null
    DescriptionInfoItem(item, showDivider = item.isVisible, bottom = bottom)
}

/**
 * The coverage of an insurance in an accordion titled [titleTexts]; below it, when
 * [showExtraServicesContent] is set and [extraServicesContent] is given, the services in a second
 * accordion titled [subheaderTests]. The service buttons work only when [showCancelButton] is
 * set (the insurance is arranged, so it can be used and cancelled). [showCoverageAppendix] is
 * passed by the callers but what it added is not known from this tree: the coverage is drawn the
 * same either way.
 */
@Composable
fun extraContentInAccordion(
    titleTexts: String,
    subheaderTests: String,
    coverageTexts: List<InfoDescriptionItem>,
    extraServicesContent: List<InfoDescriptionItem>?,
    showExtraServicesContent: Boolean = true,
    showCancelButton: Boolean = true,
    showCoverageAppendix: Boolean = false,
    openedByDefault: Boolean = false,
) {
    AccordionUDSLegacy(
        baseCell = { ListCellUDSLocalized(label = ListCellUDSLabel.Label(titleTexts)) },
        showShadow = false,
        initiallyExpanded = openedByDefault,
    ) {
        coverageTexts.forEach { insuranceDescriptionItem(it, actionsEnabled = showCancelButton) }
    }
    if (showExtraServicesContent && extraServicesContent != null) {
        AccordionUDSLegacy(
            baseCell = { ListCellUDSLocalized(label = ListCellUDSLabel.Label(subheaderTests)) },
            showShadow = false,
            initiallyExpanded = openedByDefault,
        ) {
            extraServicesContent.forEach { insuranceDescriptionItem(it, actionsEnabled = showCancelButton) }
        }
    }
}

/** The header picture of a card insurance's detail, by its type. */
@DrawableRes
fun InsuranceModel.headerBackground(): Int = when (typeId) {
    "TRAVEL" -> R.drawable.bg_card_insurance_travel_header
    "GUARD", "STRAZ" -> R.drawable.bg_card_insurance_guard_header
    "CREDIT_AMOUNT" -> R.drawable.bg_card_insurance_credit_amount_header
    else -> R.drawable.bg_insurance_accident_header
}
