package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.tables.widget.HeaderWidget
import com.garmeren.mobrix.design.tables.widgetheader.WidgetHeaderSize
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

/**
 * Holds no state: the caller owns showMore and must flip it in onShowMoreClicked. Collapsed shows
 * three FAQs, expanded shows six.
 */
@Composable
private fun faqWidget(
    showMore: Boolean,
    onShowMoreClicked: () -> Unit,
    onShowBottomSheet: (FaqType) -> Unit,
) {
    HeaderWidget(
        stringResource(R.string.esg_co2_info_faq_title),
        null,
        Modifier.padding(top = UnifiedDesignSystemTheme.spaces.sectionSpacing),
        size = WidgetHeaderSize.Large,
        isLoading = false,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            faqItemContent(FaqType.Faq1, onShowBottomSheet = onShowBottomSheet)
            faqItemContent(FaqType.Faq2, onShowBottomSheet = onShowBottomSheet)
            // Faq3 is the last item only while collapsed, so it gets showMore in the same slot
            // where the final expanded item gets false.
            faqItemContent(FaqType.Faq3, showMore, onShowBottomSheet)
            if (showMore) {
                // Faq6 is shown before Faq4, so the enum order is not the display order.
                faqItemContent(FaqType.Faq6, onShowBottomSheet = onShowBottomSheet)
                faqItemContent(FaqType.Faq4, onShowBottomSheet = onShowBottomSheet)
                // The last item is given false explicitly.
                faqItemContent(FaqType.Faq5, false, onShowBottomSheet)
            }

            // One button both expands and collapses the list; its label follows showMore.
            ButtonStack(
                orientation = ButtonStackOrientation.Vertical,
                content = ButtonStackUDSContent(
                    label = if (showMore) {
                        stringResource(R.string.esg_co2_info_show_less)
                    } else {
                        stringResource(R.string.esg_co2_info_show_more)
                    },
                    style = ButtonStyle.Text,
                    onClick = onShowMoreClicked,
                ),
            )
        }
    }
}
