/*
 * Supplies a fixed-height blank item for a lazy list, sized from the design theme's huge spacing
 * and reached through one lazily created shared instance.
 */
package com.evnorix.rbcz.composable.feature.documents

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

class DocumentsListScreenSingleton2 {
    companion object {
        val instance by lazy { DocumentsListScreenSingleton2() }
    }

    @Composable
    fun spacerItem(scope: LazyItemScope) {

        // Height is read from the theme at composition time.
        Spacer(
            modifier = Modifier
                .height(UnifiedDesignSystemTheme.spaces.huge)
        )
    }
}
