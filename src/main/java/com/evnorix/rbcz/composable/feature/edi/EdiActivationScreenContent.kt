/*
 * Draws a fixed screen body: a full-width image stacked above a centered title and a centered
 * explanatory text, all top-aligned in a column that fills its box. Spacing and text styles come
 * from UnifiedDesignSystemTheme, and both texts come from string resources.
 */
package com.evnorix.rbcz.composable.feature.edi

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

import cz.rb.app.smartphonebanking.R

object EdiActivationScreenContent {
    /**
     * Declared as a BoxScope extension, so it can only be called inside a Box's content lambda;
     * the column then fills that box.
     */
    @Composable
    fun BoxScope.renderContent(otpState: ScrollState?) {
        Column(
            Modifier.Companion.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null contentDescription marks the image as decorative for accessibility services,
            // and FillWidth scales it to the column width while keeping its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.edi_activation),
                contentDescription = null,
                modifier = Modifier.Companion.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // Read once because the title uses it as both its top and bottom padding, which
            // separates the title from the image above and the body text below.
            val verticalSpace = UnifiedDesignSystemTheme.spaces.vertical()
            Text(
                text = stringResource(id = R.string.edi_activate_authorization_title),
                modifier = Modifier.Companion.fillMaxWidth()
                    .padding(
                        UnifiedDesignSystemTheme.spaces.horizontal(),
                        verticalSpace
                    ),
                style = UnifiedDesignSystemTheme.typography.title(),
                textAlign = TextAlign.Center
            )
            // The body text has only horizontal padding, so its gap from the title comes entirely
            // from the title's bottom padding.
            Text(
                text = stringResource(id = R.string.edi_activate_authorization_text),
                modifier = Modifier.Companion.fillMaxWidth()
                    .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontal()),
                style = UnifiedDesignSystemTheme.typography.body(),
                textAlign = TextAlign.Center
            )
        }
    }
}
