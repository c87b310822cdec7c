/*
 * Orders contacts by display name, compared as plain strings after uppercasing with Locale.ROOT
 * and applying removeDiacritics, so "anna" and "Anna" compare equal.
 */
package com.evnorix.rbcz.composable.feature.payment.tomobile

import com.evnorix.rbcz.util.removeDiacritics
import java.util.Locale

class SuggestedContactsComparator<T> : Comparator<PnmContactItem> {
    override fun compare(o1: PnmContactItem, o2: PnmContactItem): Int {
        return compareValues(
            o1.displayName.uppercase(Locale.ROOT).removeDiacritics(),
            o2.displayName.uppercase(Locale.ROOT).removeDiacritics()
        )
    }
}
