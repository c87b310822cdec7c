package com.garmeren.mobrix.design.layout

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The page body above its [footer]: the body takes the height the footer leaves free.
 */
@Composable
fun BaseContentLayoutNew(
    footer: ScaffoldFooter,
    alignment: Alignment,
    content: @Composable BoxScope.() -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = alignment,
            content = content,
        )
        footer.content()
    }
}

/**
 * The page content inside the scaffold's [values]; it scrolls with [scrollState] when
 * [scrollable] is set.
 */
@Composable
fun boxContent(
    values: PaddingValues,
    scrollable: Boolean,
    contentAlignment: Alignment,
    scrollState: ScrollState?,
    content: @Composable BoxScope.(ScrollState) -> Unit,
) {
    val state = scrollState ?: rememberScrollState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(values)
            .then(if (scrollable) Modifier.verticalScroll(state) else Modifier),
        contentAlignment = contentAlignment,
    ) {
        content(state)
    }
}
