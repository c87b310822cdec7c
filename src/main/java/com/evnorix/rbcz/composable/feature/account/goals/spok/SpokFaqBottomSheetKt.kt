/*
 * Renders the body, top bar and bottom button of a bottom sheet that answers one of three
 * savings-rules FAQ questions, chosen by a SpokBottomSheetFaqType value. SpokFaqBottomSheetContent
 * takes the type and passes it to two private composables: one picks the question title, and the
 * other picks the three answer cells. These two choices are made separately, so the same type
 * always selects a matching title and answer set. SpokFaqBottomSheetHeader and
 * SpokFaqBottomSheetFooter take no type and hold no state. Each only connects the caller's onClose
 * lambda to a close control, so the caller owns what closing the sheet means.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.bars.BottomSheetHeaderWithBackground
import com.garmeren.mobrix.design.bars.closeIconAction
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleShapeType
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellLongTextUDS
import com.garmeren.mobrix.design.tables.ListCellLongTextUDSLeading
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.garmeren.mobrix.design.text.RichText
import com.evnorix.rbcz.composable.common.components.ScaffoldSubButton
import cz.rb.app.smartphonebanking.R

/**
 * Stacks the question header above its answer cells in a top-arranged, start-aligned column. The
 * bare Modifier adds no size or padding, so spacing comes only from the child components.
 */
@Composable
fun SpokFaqBottomSheetContent(type: SpokBottomSheetFaqType) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Must stay first so the question title appears above its answers; swapping these two
        // calls would show the answers before the question.
        SpokFaqBottomSheetContentHeader(type)
        SpokFaqBottomSheetContentItems(type)
    }
}

@Composable
private fun SpokFaqBottomSheetContentHeader(type: SpokBottomSheetFaqType) {
    // Because this when is used as an expression, it must cover every SpokBottomSheetFaqType
    // value. Adding a type breaks compilation here until it is given a title string. Each value
    // maps to the question resource with the same number, for example Faq2 to the q2 label.
    val text = when (type) {
        SpokBottomSheetFaqType.Faq1 -> stringResource(R.string.account_savings_rules_detail_label_faq_q1)
        SpokBottomSheetFaqType.Faq2 -> stringResource(R.string.account_savings_rules_detail_label_faq_q2)
        SpokBottomSheetFaqType.Faq3 -> stringResource(R.string.account_savings_rules_detail_label_faq_q3)
    }
    ListSubHeaderUDS(
        title = text,
        size = ListSubHeaderSize.Large
    )
}

/**
 * For each type, emits three ListCellLongTextUDS cells in a fixed order, each with a subtle,
 * rounded squircle icon and no button. Each heading resource is paired with the text resource of
 * the same index, such as heading2 with text2, so reordering the cells means moving both arguments
 * together.
 */
@Composable
private fun SpokFaqBottomSheetContentItems(type: SpokBottomSheetFaqType) {
    when (type) {
        // In this branch and in Faq2, the first two cells set useBoldHeader to true and the third
        // sets it to false. Only the first two headings are drawn bold.
        SpokBottomSheetFaqType.Faq1 -> {
            ListCellLongTextUDS(
                header = RichText(stringResource(R.string.account_savings_rules_faq_q1_heading1)),
                supportingText1 = RichText(stringResource(R.string.account_savings_rules_faq_q1_text1)),
                leading = ListCellLongTextUDSLeading.Squircle(
                    drawableRes = R.drawable.ui_ic_cards,
                    style = SquircleUDSDefaults.squircleStyleTertiary(),
                    palette = SquirclePalette.Subtle,
                    shape = SquircleShapeType.Rounded
                ),
                useBoldHeader = true,
                button = null
            )
            ListCellLongTextUDS(
                header = RichText(stringResource(R.string.account_savings_rules_faq_q1_heading2)),
                supportingText1 = RichText(stringResource(R.string.account_savings_rules_faq_q1_text2)),
                leading = ListCellLongTextUDSLeading.Squircle(
                    drawableRes = R.drawable.ui_ic_mobile,
                    style = SquircleUDSDefaults.squircleStyleTertiary(),
                    palette = SquirclePalette.Subtle,
                    shape = SquircleShapeType.Rounded
                ),
                useBoldHeader = true,
                button = null
            )
            ListCellLongTextUDS(
                header = RichText(stringResource(R.string.account_savings_rules_faq_q1_heading3)),
                supportingText1 = RichText(stringResource(R.string.account_savings_rules_faq_q1_text3)),
                leading = ListCellLongTextUDSLeading.Squircle(
                    drawableRes = R.drawable.ui_ic_warning_tr_outlined,
                    style = SquircleUDSDefaults.createSquircleStyle(),
                    palette = SquirclePalette.Subtle,
                    shape = SquircleShapeType.Rounded
                ),
                useBoldHeader = false,
                button = null
            )
        }

        SpokBottomSheetFaqType.Faq2 -> {
            ListCellLongTextUDS(
                header = RichText(stringResource(R.string.account_savings_rules_faq_q2_heading1)),
                supportingText1 = RichText(stringResource(R.string.account_savings_rules_faq_q2_text1)),
                leading = ListCellLongTextUDSLeading.Squircle(
                    drawableRes = R.drawable.ui_ic_rejected,
                    style = SquircleUDSDefaults.squircleStyleTertiary(),
                    palette = SquirclePalette.Subtle,
                    shape = SquircleShapeType.Rounded
                ),
                useBoldHeader = true,
                button = null
            )
            ListCellLongTextUDS(
                header = RichText(stringResource(R.string.account_savings_rules_faq_q2_heading2)),
                supportingText1 = RichText(stringResource(R.string.account_savings_rules_faq_q2_text2)),
                leading = ListCellLongTextUDSLeading.Squircle(
                    drawableRes = R.drawable.ui_ic_info_outlined,
                    style = SquircleUDSDefaults.squircleStyleTertiary(),
                    palette = SquirclePalette.Subtle,
                    shape = SquircleShapeType.Rounded
                ),
                useBoldHeader = true,
                button = null
            )
            ListCellLongTextUDS(
                header = RichText(stringResource(R.string.account_savings_rules_faq_q2_heading3)),
                supportingText1 = RichText(stringResource(R.string.account_savings_rules_faq_q2_text3)),
                leading = ListCellLongTextUDSLeading.Squircle(
                    drawableRes = R.drawable.ui_ic_payment_auto,
                    style = SquircleUDSDefaults.squircleStyleTertiary(),
                    palette = SquirclePalette.Subtle,
                    shape = SquircleShapeType.Rounded
                ),
                useBoldHeader = false,
                button = null
            )
        }

        // Faq3 cells pass no header argument and show only supporting text beside an icon. They
        // keep the same true, true, false pattern of useBoldHeader as the other branches.
        SpokBottomSheetFaqType.Faq3 -> {
            ListCellLongTextUDS(
                supportingText1 = RichText(stringResource(R.string.account_savings_rules_faq_q3_text1)),
                leading = ListCellLongTextUDSLeading.Squircle(
                    drawableRes = R.drawable.ui_ic_card,
                    style = SquircleUDSDefaults.squircleStyleTertiary(),
                    palette = SquirclePalette.Subtle,
                    shape = SquircleShapeType.Rounded
                ),
                useBoldHeader = true,
                button = null
            )
            ListCellLongTextUDS(
                supportingText1 = RichText(stringResource(R.string.account_savings_rules_faq_q3_text2)),
                leading = ListCellLongTextUDSLeading.Squircle(
                    drawableRes = R.drawable.ui_ic_calculator_currency_3,
                    style = SquircleUDSDefaults.squircleStyleTertiary(),
                    palette = SquirclePalette.Subtle,
                    shape = SquircleShapeType.Rounded
                ),
                useBoldHeader = true,
                button = null
            )
            ListCellLongTextUDS(
                supportingText1 = RichText(stringResource(R.string.account_savings_rules_faq_q3_text3)),
                leading = ListCellLongTextUDSLeading.Squircle(
                    drawableRes = R.drawable.ui_ic_calendar,
                    style = SquircleUDSDefaults.squircleStyleTertiary(),
                    palette = SquirclePalette.Subtle,
                    shape = SquircleShapeType.Rounded
                ),
                useBoldHeader = false,
                button = null
            )
        }
    }
}

/**
 * Draws a single sub-button labelled with a close string that is reused from the alerts picker
 * resources. Tapping it calls onClose directly, with no extra logic in between.
 */
@Composable
fun SpokFaqBottomSheetFooter(onClose: () -> Unit) {
    ScaffoldSubButton(
        stringResource(R.string.alerts_new_picker_button_close),
        onClick = onClose
    )
}

/**
 * Draws a header with a background whose only action is a close icon built by closeIconAction from
 * onClose. When the footer is also shown, both controls call the same callback, so any change to
 * closing behaviour belongs in the caller's lambda.
 */
@Composable
fun SpokFaqBottomSheetHeader(onClose: () -> Unit) {
    BottomSheetHeaderWithBackground(
        action = closeIconAction(onClose)
    )
}
