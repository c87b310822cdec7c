package com.evnorix.rbcz.composable.feature.pfm

import com.evnorix.rbcz.data.mch.model.response.TransactionCategory

import org.threeten.bp.LocalDate

/**
 * One process-wide shared instance; every field is null until assigned.
 */
object PfmScreenData {
    var enabled: Boolean? = null
    var searchText: String?= null
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    var newCategory:  NewCategory? = null
    var transactionCategory: TransactionCategory? = null
    /** Whether the note editor was opened from the PFM statistics rather than a transaction detail. */
    var noteEditFromPfm: Boolean = false
}
