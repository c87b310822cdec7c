/*
 * Wraps the Account-to-id mapping as a function object, shared through one companion instance.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.evnorix.rbcz.data.mch.model.Account

private class AccountIdSelector : (Account) -> Long {

    companion object {
        val ACCOUNT_ID_SELECTOR = AccountIdSelector()
    }

    override fun invoke(account: Account): Long = account.id
}
