package com.garmeren.mobrix.design.banner

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.designSystemTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerBackgroundTest {

    /** The banner surfaces and the theme's danger colour, read in a light or dark theme. */
    private fun seenIn(darkTheme: Boolean): Pair<Map<BannerBackground, Color>, Color> {
        var seen: Pair<Map<BannerBackground, Color>, Color>? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            designSystemTheme(darkTheme = darkTheme) {
                seen = BannerBackground.entries.associateWith { it.backgroundColor() } to UnifiedDesignSystemTheme.colors.danger
            }
        }
        ShadowLooper.idleMainLooper()
        return seen!!
    }

    @Test
    fun stateSurfacesAreTheStateColourFaintlyAndFollowTheTheme() {
        val (light, lightDanger) = seenIn(darkTheme = false)
        val (dark, darkDanger) = seenIn(darkTheme = true)
        assertEquals(lightDanger.copy(alpha = 0.16f), light[BannerBackground.DangerSurface])
        assertEquals(darkDanger.copy(alpha = 0.16f), dark[BannerBackground.DangerSurface])
        assertNotEquals(light[BannerBackground.BaselineSurface], dark[BannerBackground.BaselineSurface])
    }
}
