/*
 * Serializable bottom sheet entry carrying a title, Int icon, optional caption and typed payload.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

import java.io.Serializable

data class GenericContactBottomSheetItem<T>(
    val title: String,
    val data: T,
    val icon: Int,
    val caption: String? = null,
) : Serializable
