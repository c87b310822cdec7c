package com.evnorix.rbcz.composable.feature.darkmode

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.composable.utils.DarkTheme
import com.evnorix.rbcz.preference.PreferencesProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The appearance the user chose (system, light or dark). The choice is stored in the preferences,
 * which the activities observe to switch their theme.
 */
@HiltViewModel
class DarkModeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferences: PreferencesProvider,
) : ViewModel() {

    val darkTheme: LiveData<DarkTheme> = preferences.observeDarkTheme()

    fun setDarkTheme(theme: DarkTheme) {
        preferences.setDarkTheme(theme)
    }
}
