package com.garmeren.mobrix.design.theme

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignSystemThemeTest {

    private class Seen(val isDark: Boolean, val background: Color, val textPrimary: Color)

    private fun seenIn(darkTheme: Boolean, nestedLight: Boolean = false): Seen {
        var seen: Seen? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            designSystemTheme(darkTheme = darkTheme) {
                if (nestedLight) {
                    designSystemTheme(darkTheme = false) {
                        val colors = UnifiedDesignSystemTheme.colors
                        seen = Seen(colors.isDark, colors.background, colors.textPrimary)
                    }
                } else {
                    val colors = UnifiedDesignSystemTheme.colors
                    seen = Seen(colors.isDark, colors.background, colors.textPrimary)
                }
            }
        }
        ShadowLooper.idleMainLooper()
        return seen!!
    }

    @Test
    fun darkThemeGivesDarkBackgroundAndLightText() {
        val seen = seenIn(darkTheme = true)
        assertTrue(seen.isDark)
        assertEquals(Color(0xFF2B2D34), seen.background)
        assertEquals(Color(0xFFF9F9F9), seen.textPrimary)
    }

    @Test
    fun lightThemeGivesLightBackgroundAndDarkText() {
        val seen = seenIn(darkTheme = false)
        assertFalse(seen.isDark)
        assertEquals(Color(0xFFF8F6F2), seen.background)
        assertEquals(Color(0xFF2B2D34), seen.textPrimary)
    }

    @Test
    fun nestedThemeOverridesOnlyItsSubtree() {
        val seen = seenIn(darkTheme = true, nestedLight = true)
        assertFalse(seen.isDark)
        assertEquals(Color(0xFFF8F6F2), seen.background)
    }
}
