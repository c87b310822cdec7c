/*
 * Builds the three parts of an information bottom sheet: a header with a close icon, a body with
 * an illustration and a heading with caption, and a footer with a close button. The header and
 * footer both take onClose, so the caller decides what closing does.
 */
package com.evnorix.rbcz.composable.feature.account.goals.spok

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.garmeren.mobrix.design.bars.BottomSheetHeaderUDS
import com.garmeren.mobrix.design.bars.closeIconAction
import com.garmeren.mobrix.design.text.HeadlineGroup
import com.garmeren.mobrix.design.text.HeadlineGroupAlignment
import com.garmeren.mobrix.design.text.HeadlineGroupCaption
import com.garmeren.mobrix.design.text.HeadlineGroupHeading
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.ActionButton
import com.evnorix.rbcz.composable.utils.RichTextAttributes

import cz.rb.app.smartphonebanking.R

@Composable
fun SpokInfoBottomSheetContent(isDarkMode: Boolean) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The drawable is picked from isDarkMode alone, not read from the theme; the image has no
        // content description and scales to fill the sheet width.
        Image(
            painterResource(
                if (isDarkMode) R.drawable.spok_info_header_dark else R.drawable.spok_info_header_light,
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )

        // The caption joins two string resources with a blank line between them. The group is
        // centred even though the enclosing Column aligns its children to the start.
        HeadlineGroup(
            heading = HeadlineGroupHeading.HeadlineGroupHeadingRichText(
                text = stringResource(R.string.account_savings_rules_new_faq_heading),
                attributes = listOf(RichTextAttributes.secondaryAttribute()),
            ),
            overline = null,
            caption = HeadlineGroupCaption.RichText(
                text = "${stringResource(R.string.account_savings_rules_new_faq_text1)}\n\n${
                    stringResource(
                        R.string.account_savings_rules_new_faq_text2,
                    )
                }",
                attributes = listOf(RichTextAttributes.accentColorAttribute()),
            ),
            alignment = HeadlineGroupAlignment.Center,
            modifier = Modifier.padding(bottom = UnifiedDesignSystemTheme.spaces.sectionSpacing),
        )
    }
}

@Composable
fun SpokInfoBottomSheetFooter(
    onClose: () -> Unit,
) {
    // The button label comes from a string resource, and onClose is passed through unchanged as
    // the click handler.
    ActionButton(
        stringResource(id = R.string.alerts_new_picker_button_close),
        onClick = onClose,
    )
}

@Composable
fun SpokInfoBottomSheetHeader(
    onClose: () -> Unit,
) {
    // The header holds only the close icon action, which calls onClose.
    BottomSheetHeaderUDS(
        action = closeIconAction(onClose),
    )
}
