/*
 * Singleton holding one chosen recipient, a selection flag and an index, shared process-wide.
 */
package com.evnorix.rbcz.composable.feature.account.recipients

import com.evnorix.rbcz.data.mch.model.PaymentRecipient

object RecipientScreenData {

    var selectedRecipient: PaymentRecipient? = null
    var selected: Boolean = false
    var selectedIndex: Int = 0
}
