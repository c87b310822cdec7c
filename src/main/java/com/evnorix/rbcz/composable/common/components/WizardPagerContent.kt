/*
 * Defines wizard pages that each supply a composable `content` lambda. The interface also provides
 * a default `textContent`, which emits the title and then each item as plain text.
 * `ImageWizardPage` stacks an optional image section above that text inside one full-size column.
 * Each section takes a share of the height by weight.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

sealed interface WizardPagerContent {
    /**
     * Each implementation supplies the composable that draws the whole page.
     */
    val content: @Composable () -> Unit

    // Renders the title and the item texts below the page image
    val textContent: @Composable (String?, List<String>?) -> Unit
        get() = { title, items ->
            title?.let { BasicText(it) }
            items?.forEach { BasicText(it) }
        }

    data class ImageWizardPage(
        val painter: Painter?,
        val title: String?,
        val items: List<String>?,
        val backgroundColor: Color? = null,
        val contentScale: ContentScale = ContentScale.Fit
    ) : WizardPagerContent {

        /**
         * The custom getter builds a new lambda on every read, and that lambda captures the page's
         * current properties.
         */
        override val content: @Composable () -> Unit
            get() = {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null painter drops the image section, so the text section's weight alone
                    // claims all the column's height.
                    if (painter != null) {
                        // With both sections present, weights 5 and 2 give the image 5/7 of the
                        // height, e.g. 700 px becomes 500 for the image and 200 for the text.
                        Column(
                            modifier = Modifier
                                .weight(5f)
                                .background(backgroundColor ?: UnifiedDesignSystemTheme.colors.background),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A null contentDescription marks the image as decorative, and the
                            // default Fit keeps its aspect ratio.
                            Image(
                                painter = painter,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = contentScale
                            )
                        }
                    }
                    // One non-null field is enough: a null title with an empty list still reserves
                    // an empty weighted section.
                    if (title != null || items != null) {
                        Column(
                            modifier = Modifier.weight(2f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // `textContent` emits loose BasicText calls, and this Column stacks
                            // them from the top.
                            textContent(title, items)
                        }
                    }
                }
            }
    }
}
