/*
 * Defines two composable icon lambdas, a go-right arrow and a close cross, each drawn with the
 * theme's shared icon padding and size and its own theme tint. The String each lambda receives
 * becomes the icon's test tag, so callers choose the tag that UI tests look up.
 */
package com.garmeren.mobrix.design.tables.tooltip

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The argument sets only the test tag, and contentDescription is null, so accessibility services
 * get no label.
 */
internal val goRightIconLambda = @Composable { more: String ->
    Icon(
        painter = painterResource(id = R.drawable.ui_ic_go_right),
        contentDescription = null,
        modifier = Modifier
            .padding(all = UnifiedDesignSystemTheme.spaces.iconPadding)
            .size(UnifiedDesignSystemTheme.spaces.iconSize)
            .testTag(tag = more),
        tint = UnifiedDesignSystemTheme.colors.goRightIconTint,
    )
}

/**
 * Matches goRightIconLambda except for the drawable and tint.
 */
internal val closeIconLambda = @Composable { label: String ->
    Icon(
        painter = painterResource(id = R.drawable.ui_ic_close),
        contentDescription = null,
        modifier = Modifier
            .padding(all = UnifiedDesignSystemTheme.spaces.iconPadding)
            .size(UnifiedDesignSystemTheme.spaces.iconSize)
            .testTag(tag = label),
        tint = UnifiedDesignSystemTheme.colors.closeIconTint,
    )
}
