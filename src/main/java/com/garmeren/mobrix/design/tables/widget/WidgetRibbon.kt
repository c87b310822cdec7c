package com.garmeren.mobrix.design.tables.widget

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.LocalSkeleton
import com.garmeren.mobrix.design.util.Localizer

/**
 * The strip under a widget's header: a [label] with an optional [icon], coloured by its kind.
 */
sealed class WidgetRibbon(
    val label: String,
    @DrawableRes val icon: Int?,
    val iconDescription: String?,
) {
    @Composable
    protected abstract fun backgroundColor(): Color

    @Composable
    protected abstract fun contentColor(): Color

    /** Draws the ribbon, or its skeleton while [skeleton] is set. */
    @Composable
    fun content(
        skeleton: Boolean = LocalSkeleton.current.enabled,
        skeletonContentDescription: Localizer = LocalSkeleton.current.contentDescription,
        testTags: WidgetRibbonTestTags = WidgetRibbonTestTags(),
    ) {
        BaseWidgetRibbon(
            message = label,
            leftIcon = icon,
            iconDescription = iconDescription,
            backgroundColor = backgroundColor(),
            contentColor = contentColor(),
            skeleton = skeleton,
            skeletonContentDescription = skeletonContentDescription,
            testTags = testTags,
        )
    }

    class Accent(label: String, @DrawableRes icon: Int? = null, iconDescription: String? = null) :
        WidgetRibbon(label, icon, iconDescription) {
        @Composable
        override fun backgroundColor() = UnifiedDesignSystemTheme.colors.accentBackground

        @Composable
        override fun contentColor() = UnifiedDesignSystemTheme.colors.onAccent
    }

    class Info(label: String, @DrawableRes icon: Int? = null, iconDescription: String? = null) :
        WidgetRibbon(label, icon, iconDescription) {
        @Composable
        override fun backgroundColor() = UnifiedDesignSystemTheme.colors.infoContainer

        @Composable
        override fun contentColor() = UnifiedDesignSystemTheme.colors.infoContent
    }

    class Success(label: String, @DrawableRes icon: Int? = null, iconDescription: String? = null) :
        WidgetRibbon(label, icon, iconDescription) {
        @Composable
        override fun backgroundColor() = UnifiedDesignSystemTheme.colors.successContainer

        @Composable
        override fun contentColor() = UnifiedDesignSystemTheme.colors.successContent
    }

    class Warning(label: String, @DrawableRes icon: Int? = null, iconDescription: String? = null) :
        WidgetRibbon(label, icon, iconDescription) {
        @Composable
        override fun backgroundColor() = UnifiedDesignSystemTheme.colors.warningContainer

        @Composable
        override fun contentColor() = UnifiedDesignSystemTheme.colors.warningContent
    }

    class Danger(label: String, @DrawableRes icon: Int? = null, iconDescription: String? = null) :
        WidgetRibbon(label, icon, iconDescription) {
        @Composable
        override fun backgroundColor() = UnifiedDesignSystemTheme.colors.dangerBackground

        @Composable
        override fun contentColor() = UnifiedDesignSystemTheme.colors.danger
    }
}

/**
 * Test tags of a widget ribbon: its icon ([firstTag]), its text ([secondTag]) and the ribbon
 * ([thirdTag]).
 */
data class WidgetRibbonTestTags(
    val firstTag: String = "WidgetRibbon.icon",
    val secondTag: String = "WidgetRibbon.text",
    val thirdTag: String = "WidgetRibbon",
)
