package com.garmeren.mobrix.design.infobanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS

/**
 * A banner with a [title] over a list of [texts], each marked with a checkmark.
 */
@Composable
fun InfoBanner(
    title: String,
    texts: List<String>,
    modifier: Modifier = Modifier,
) {
    val theme = UnifiedDesignSystemTheme
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(theme.colors.surface, theme.shapes.medium)
            .padding(theme.spaces.medium),
        verticalArrangement = Arrangement.spacedBy(theme.spaces.small),
    ) {
        Text(text = title, style = theme.typography.bodyBold, color = theme.colors.primary)
        texts.forEach { text ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(theme.spaces.small),
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ui_ic_checkmark_outlined),
                    contentDescription = null,
                    modifier = Modifier.size(theme.spaces.iconSize),
                    tint = theme.colors.iconSuccess,
                )
                Text(text = text, style = theme.typography.body, color = theme.colors.secondary)
            }
        }
    }
}

@Composable
fun InfoBannerExample() {
    InfoBanner(
        title = "Title",
        texts = listOf("First advantage", "Second advantage", "Third advantage"),
    )
}

@Preview
@Composable
fun InfoBannerPreview() {
    AllThemesColumnUDS {
        InfoBannerExample()
    }
}
