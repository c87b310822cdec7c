/*
 * Labels a transaction category by its name value, with no localization or null fallback.
 */
package com.evnorix.rbcz.composable.feature.filter

import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

internal object TransactionCategoryLabel :  (TransactionCategory) -> String {
    override fun invoke(value: TransactionCategory) = value.name
}
