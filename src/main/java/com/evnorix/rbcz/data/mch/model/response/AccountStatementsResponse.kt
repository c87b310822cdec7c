package com.evnorix.rbcz.data.mch.model.response

/**
 * One page of account statements.
 */
class AccountStatementsResponse : RestPagedResponse<AccountStatement>() {
    private var content: Array<AccountStatement>? = null

    /**
     * Never null: a missing content array reads as an empty array.
     */
    override val `data`: Array<AccountStatement>
        get() = content ?: arrayOf()
}
