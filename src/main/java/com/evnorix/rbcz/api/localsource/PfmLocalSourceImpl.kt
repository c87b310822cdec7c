/*
 * Keeps the last category list in a field. clear sets it to null, so a read after clear returns
 * null just as a read before any set does.
 */
package com.evnorix.rbcz.api.localsource

import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

class PfmLocalSourceImpl : PfmLocalSource {
    private var _categories: List<TransactionCategory>? = null


    override fun setCategories(categories: List<TransactionCategory>?) {
        _categories = categories
    }

    override fun getCategories(): List<TransactionCategory>? {
        return this._categories
    }

    override fun clear() {
        _categories = null
    }
}
