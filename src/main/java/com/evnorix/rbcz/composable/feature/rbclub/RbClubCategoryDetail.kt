/*
 * Immutable display data for one category: its name, a drawable icon resource, a subtitle and two
 * flags.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.annotation.DrawableRes

/**
 * The private highlighted flag cannot be read outside this class, but it still counts in equals,
 * hashCode and copy.
 */
data class RbClubCategoryDetail(
    val name: String,
    @DrawableRes val iconRes: Int,
    val subtitle: String,
    private val highlighted: Boolean,
    val enabled: Boolean,
)
