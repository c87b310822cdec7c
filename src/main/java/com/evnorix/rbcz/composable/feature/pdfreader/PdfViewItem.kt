package com.evnorix.rbcz.composable.feature.pdfreader

import androidx.annotation.DrawableRes

/***
 * PDF preview detail
 * @param page drawable resource shown as the item's icon
 * @param path PDF path
 * @param title PDF title
 */
data class PdfViewItem(
    @DrawableRes val page: Int,
    val path: String,
    val title: String,
)
