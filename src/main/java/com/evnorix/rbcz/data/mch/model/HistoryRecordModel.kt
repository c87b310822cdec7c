package com.evnorix.rbcz.data.mch.model

import java.util.Date

/**
 * One row of an application's processing history as the final wizard step shows it: who acted,
 * the status text, when, and through which channel. Status and channel texts come from the
 * catalogs and may be missing.
 */
data class HistoryRecordModel(
    val name: String,
    val state: String?,
    val date: Date?,
    val channel: String?,
)
