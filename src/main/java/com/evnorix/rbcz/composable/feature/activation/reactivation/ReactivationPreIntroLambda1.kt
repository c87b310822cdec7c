/*
 * Box-scoped composable content for the reactivation pre-intro screen, stacking an illustration, a
 * centred body text and a centred caption in a column that fills the box and is centred vertically
 * and horizontally. The scroll state it is given is ignored, and the column has no scroll modifier
 * of its own, so the content is laid out only within the available space.
 */
package com.evnorix.rbcz.composable.feature.activation.reactivation

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.composable.common.components.TextHtml
import cz.rb.app.smartphonebanking.R

/**
 * The nullable scroll state is discarded by the underscore parameter. Filling both width and
 * height is what lets Arrangement.Center place the stack in the middle of the box.
 */
internal val ReactivationPreIntroLambda1: @Composable BoxScope.(ScrollState?) -> Unit = { _ ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The null content description marks the image as decorative, so accessibility
            // services skip it. Fit scales it to the full width while keeping its aspect ratio.
            Image(
                painter = painterResource(id = R.drawable.ic_identity_check),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Fit,
            )
            // Padded on all sides with the theme's medium spacing, while the caption below is
            // padded only horizontally.
            Text(
                text = stringResource(id = R.string.reactivation_preintro_text1),
                modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.medium),
                textAlign = TextAlign.Center,
                style = UnifiedDesignSystemTheme.typography.body,
            )
            // Merging a TextStyle that sets only textAlign keeps the caption style's other
            // attributes and overrides only its alignment, so the caption centres like the body
            // text.
            TextHtml(
                modifier = Modifier.padding(horizontal = UnifiedDesignSystemTheme.spaces.medium),
                text = stringResource(id = R.string.reactivation_preintro_text2),
                style = UnifiedDesignSystemTheme.typography.caption.merge(
                    TextStyle(textAlign = TextAlign.Center),
                ),
            )
        }
}
