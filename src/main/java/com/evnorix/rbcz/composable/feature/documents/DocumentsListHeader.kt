/*
 * Renders a section header inside a lazy list by resolving the header type's title string resource
 * and passing the text to the shared header column component.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.common.components.LazyListHeaderColumn

internal class DocumentsListHeader(private val header: DocumentsListItemHeaderType) {

    @Composable
    fun LazyItemScope.renderHeader() {
        LazyListHeaderColumn(
            headerText = stringResource(header.title)
        )
    }
}
