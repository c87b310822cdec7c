package com.evnorix.rbcz.composable.feature.payment.domestic.frequent

/**
 * The frequency picker of the frequent payment settings: its title, the text of its close button
 * and the frequencies to choose from.
 */
class FrequencyDialogData(
    val title: String?,
    val closeText: String?,
    val items: List<FrequencyGenericItem>?,
)

/** One frequency of the picker: its code ([label]) and the text shown for it ([value]). */
class FrequencyGenericItem(
    val label: String,
    val value: String,
)
