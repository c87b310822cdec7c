/*
 * Renders the empty-state view for a lazy list of special offers that has no entries, with the
 * message taken from a string resource. It extends LazyItemScope, so it can only be called inside
 * a lazy list item.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.evnorix.rbcz.composable.common.components.NewEmptyState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cz.rb.app.smartphonebanking.R

@Composable
fun LazyItemScope.NoOffersItem(darkMode: Boolean) {
    NewEmptyState(
        modifier = Modifier.fillParentMaxSize(),
        headline = decodeCharsC((31 - 1183213761) xor 0xa81241d7.toInt()).concatToString().intern(),
        message = stringResource(R.string.rbclub_special_offers_list_label_no_offers),
    )
}

private fun decodeCharsC(initialKey: Int): CharArray {
    val charArray = CharArray(0)
    return charArray
}
