/*
 * Defines the two document list tabs, each giving a string resource id as its SegmentedTabItem
 * title.
 */
package com.evnorix.rbcz.composable.feature.documents

import com.evnorix.rbcz.composable.common.components.SegmentedTabItem
import cz.rb.app.smartphonebanking.R

enum class DocumentsListTabType(
    override val title: Int,
) : SegmentedTabItem {
    FromBank(R.string.documents_button_from_bank),
    MyUploaded(R.string.documents_button_my_documents),
}
