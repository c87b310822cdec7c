package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.button.ButtonSmallUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellLongTextBottom
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import com.evnorix.rbcz.composable.utils.IntentHelper
import cz.rb.app.smartphonebanking.R
import eu.inmite.android.fw.utils.IntentUtils

// Builds the content of the FAQ bottom sheet: a header with the question and its answer items.
@Composable
private fun faqBottomSheetContent(bottomSheetType: FaqType): @Composable (ColumnScope.() -> Unit) {
    // Read here because the click handlers below are not composable and cannot read LocalContext
    // themselves.
    val context = LocalContext.current
    // Both buttons are built on every call, but only Faq3 and Faq5 attach them.
    val downloadPdfButton = ListCellLongTextBottom.ButtonSmall(
        text = stringResource(R.string.esg_co2_info_faq_button_download),
        buttonColors = ButtonSmallUDSDefaults.textColors(),
        icon = R.drawable.ui_ic_download
    ) {
        // The handler runs outside composition, so it resolves the link through the context rather
        // than stringResource.
        val link = context.getString(R.string.esg_co2_info_faq_button_download_link)
        context.startActivity(IntentUtils.createViewIntent(link))
    }
    val emailButton = ListCellLongTextBottom.Link(
        text = stringResource(R.string.esg_co2_info_faq_link_email)
    ) {
        IntentHelper.openWebLink(
            context = context,
            emailLink = context.getString(R.string.esg_co2_info_faq_link_email)
        )
    }

    // The caller composes this lambda inside its own ColumnScope, so its stringResource calls run
    // then, not when this function runs.
    return {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListSubHeaderUDS(
                title = stringResource(
                    when (bottomSheetType) {
                        FaqType.Faq1 -> R.string.esg_co2_info_faq_q1
                        FaqType.Faq2 -> R.string.esg_co2_info_faq_q2
                        FaqType.Faq3 -> R.string.esg_co2_info_faq_q3
                        FaqType.Faq4 -> R.string.esg_co2_info_faq_q4
                        FaqType.Faq5 -> R.string.esg_co2_info_faq_q5
                        FaqType.Faq6 -> R.string.esg_co2_info_faq_q6
                    }
                ),
                size = ListSubHeaderSize.Large
            )
            // Items are laid out top to bottom in call order, so each answer's parts render in the
            // order they are listed.
            when (bottomSheetType) {
                FaqType.Faq1 -> {
                    bottomSheetItem(type = FaqBottomSheetItemType.Faq1_1)
                    bottomSheetItem(type = FaqBottomSheetItemType.Faq1_2)
                    bottomSheetItem(type = FaqBottomSheetItemType.Faq1_3)
                    bottomSheetItem(type = FaqBottomSheetItemType.Faq1_4)
                }

                FaqType.Faq2 -> {
                    bottomSheetItem(type = FaqBottomSheetItemType.Faq2_1)
                    bottomSheetItem(type = FaqBottomSheetItemType.Faq2_2)
                    bottomSheetItem(type = FaqBottomSheetItemType.Faq2_3)
                }

                FaqType.Faq3 -> {
                    bottomSheetItem(type = FaqBottomSheetItemType.Faq3_1)
                    bottomSheetItem(type = FaqBottomSheetItemType.Faq3_2)
                    // The download button sits under the last item, closing the answer.
                    bottomSheetItem(
                        type = FaqBottomSheetItemType.Faq3_3,
                        bottom = downloadPdfButton
                    )
                }

                FaqType.Faq4 -> {
                    bottomSheetItem(type = FaqBottomSheetItemType.Faq4_1)
                    bottomSheetItem(type = FaqBottomSheetItemType.Faq4_2)
                    bottomSheetItem(type = FaqBottomSheetItemType.Faq4_3)
                }

                FaqType.Faq5 -> {
                    bottomSheetItem(
                        type = FaqBottomSheetItemType.Faq5_1,
                        bottom = emailButton
                    )
                }

                FaqType.Faq6 -> {
                    bottomSheetItem(type = FaqBottomSheetItemType.Faq6_1)
                    bottomSheetItem(type = FaqBottomSheetItemType.Faq6_2)
                }
            }
        }
    }
}
