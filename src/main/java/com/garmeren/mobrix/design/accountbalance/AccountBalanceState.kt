package com.garmeren.mobrix.design.accountbalance

import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature

/**
 * Models the current state of the account balance view.
 *
 * @property pages All currently available account balance pages in the account balance instance.
 * @property index The index of the currently selected account balance page.
 */
@ExperimentalUdsFeature
public sealed class AccountBalanceState(
    public open val pages: List<AccountBalancePage>,
    public open val index: Int,
) {

    /**
     * Empty account balance state without any selectable account balance pages.
     *
     * @param page The placeholder page for the empty account balance state.
     */
    public data class Empty(
        val page: AccountBalancePage,
    ) : AccountBalanceState(listOf(page), 0)

    /**
     * Default account balance state with several account balance pages.
     *
     * @param pages The list of account balance pages. Should have multiple elements.
     * @param index A valid index for [pages].
     */
    public data class Default(
        override val pages: List<AccountBalancePage>,
        override val index: Int,
    ) : AccountBalanceState(pages, index)
}
