package com.evnorix.rbcz.preference

import android.app.Application
import com.evnorix.rbcz.composable.utils.DarkTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DarkModeLiveDataTest {

    /** SET-03's choice as the activities observe it: each stored choice reads back as itself; none, or one not spelt exactly, follows the system. */
    @Test
    fun aStoredChoiceReadsBackElseTheSystemIsFollowed() {
        val preferences = PreferencesProviderImpl.getInstance(RuntimeEnvironment.getApplication())
        val before = preferences.getDarkTheme()
        val observed = preferences.observeDarkTheme().apply { observeForever {} }
        fun read(): DarkTheme? {
            ShadowLooper.idleMainLooper()
            return observed.value
        }
        try {
            for (theme in DarkTheme.entries) {
                preferences.setDarkTheme(theme)
                assertEquals(theme, read())
            }
            preferences.sharedPreferences.edit().putString(darkModeKey(), DarkTheme.Dark.prefValue.uppercase()).commit()
            assertEquals(DarkTheme.System, read())
            preferences.setDarkTheme(DarkTheme.Dark)
            preferences.sharedPreferences.edit().remove(darkModeKey()).commit()
            assertEquals(DarkTheme.System, read())
        } finally {
            preferences.setDarkTheme(before)
        }
    }
}
