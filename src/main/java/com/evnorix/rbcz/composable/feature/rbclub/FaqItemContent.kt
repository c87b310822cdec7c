/*
 * Passes FaqItem a FaqTextItem built from the rbclub_faq_title and rbclub_link_text1 string
 * resources.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.runtime.Composable
import cz.rb.app.smartphonebanking.R

@Composable
internal fun FaqItemContent() {
    FaqItem(item = FaqTextItem(R.string.rbclub_faq_title, R.string.rbclub_link_text1))
}
