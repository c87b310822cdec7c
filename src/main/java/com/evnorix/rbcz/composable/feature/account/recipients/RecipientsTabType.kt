package com.evnorix.rbcz.composable.feature.account.recipients

import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

/** The tabs of the recipient list: every recipient, or the favourite ones only. */
enum class RecipientsTabType(@StringRes val title: Int) {
    All(R.string.recipients_list_tab_all),
    Favourite(R.string.recipients_list_tab_favourite),
}
