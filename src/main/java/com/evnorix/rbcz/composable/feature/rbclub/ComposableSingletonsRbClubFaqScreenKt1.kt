/*
 * Builds a frequently-asked-questions section: a large sub-header followed by six
 * question-and-answer entries, each handed to FaqItem for drawing. The entries are listed in a
 * fixed order inside one Column, so they appear in that order from top to bottom.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.garmeren.mobrix.design.tables.ListSubHeaderSize
import com.garmeren.mobrix.design.tables.ListSubHeaderUDS
import cz.rb.app.smartphonebanking.R

internal object ComposableSingletonsRbClubFaqScreenKt1 {
    /**
     * This can only be called from another composable function. Everything it emits goes into a
     * single Column, aligned to the start edge.
     */
    @Composable
    public fun composeFaqContent(boxScope: BoxScope, scrollState: ScrollState?) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) { // this: ColumnScope
            // The title is looked up from string resources during composition, so it follows the
            // current locale.
            ListSubHeaderUDS(
                title = stringResource(
                    id = R.string.rbclub_faq_label
                ),
                size = ListSubHeaderSize.Large
            )
            // List order sets the on-screen order. The sixth entry passes two answer string ids
            // instead of one.
            listOf<FaqTextItem>(
                FaqTextItem(R.string.rbclub_faq_q1, R.string.rbclub_faq_q1_text),
                FaqTextItem(R.string.rbclub_faq_q2, R.string.rbclub_faq_q2_text),
                FaqTextItem(R.string.rbclub_faq_q3, R.string.rbclub_faq_q3_text),
                FaqTextItem(R.string.rbclub_faq_q4, R.string.rbclub_faq_q4_text),
                FaqTextItem(R.string.rbclub_faq_q5, R.string.rbclub_faq_q5text),
                FaqTextItem(
                    R.string.rbclub_faq_q6,
                    R.string.rbclub_faq_q6_text1,
                    R.string.rbclub_faq_q6_text2
                )
            ).forEach { textItem ->
                FaqItem(item = textItem)
            }
        }
    }
}
