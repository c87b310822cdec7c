package com.evnorix.rbcz.composable.feature.pfm

/**
 * A custom transaction category being created or edited: its name and the name of its icon (sent
 * as the category's label).
 */
data class NewCategory(
    val name: String,
    val label: String,
)
