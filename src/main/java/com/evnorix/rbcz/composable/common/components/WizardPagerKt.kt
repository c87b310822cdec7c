/*
 * Provides reusable content for wizard pages. wizardPageContent draws an optional title and an
 * optional list of text items, all centered, in a full-width column that scrolls vertically and
 * uses the design system's spacing, type and colors. wizardSecondaryContent passes on the shared
 * WizardSecondaryContentLambda instance. @JvmField lets Java read both as plain static fields of
 * the object.
 */
package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.util.modifyIfElse

object WizardPagerKt {
    /**
     * A null title or null items skips that part, so passing both as null leaves an empty, padded,
     * scrollable column.
     */
    @JvmField
    val wizardPageContent: @Composable (title: String?, items: List<String>?) -> Unit =
        { title, items ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(vertical = UnifiedDesignSystemTheme.spacing.contentVertical),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only null is skipped here. An empty string still takes up a Text slot with its
                // padding.
                title?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = UnifiedDesignSystemTheme.spacing.contentHorizontal),
                        textAlign = TextAlign.Center,
                        style = UnifiedDesignSystemTheme.typography.title
                    )
                }
                // Index 0 takes the ifTrue branch (bottom 8.dp) and each later index takes ifFalse
                // (top 8.dp). If each branch adds only its own padding, three items get a 16dp gap
                // after the first item and an 8dp gap between the second and third.
                items?.forEachIndexed { index, item ->
                    Text(
                        text = item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = UnifiedDesignSystemTheme.spacing.contentHorizontal)
                            // The first item is styled differently from the following ones
                            .modifyIfElse(
                                condition = index == 0,
                                ifTrue = {
                                    padding(bottom = 8.dp)
                                },
                                ifFalse = {
                                    padding(top = 8.dp)
                                }
                            ),
                        color = UnifiedDesignSystemTheme.colors.itemText,
                        textAlign = TextAlign.Center,

                        style = UnifiedDesignSystemTheme.typography.body
                    )
                }
            }
        }

    /**
     * This reuses the single existing instance instead of building a new lambda here.
     */
    @JvmField
    val wizardSecondaryContent = WizardSecondaryContentLambda.instance
}
