/*
 * Lets a screen read and change the app language. Reading prefers the stored preference and falls
 * back to a second provider; writing stores the choice and passes it on to PowerAuth. Restarting
 * reinitializes the session on the activity found for a context, using the application context.
 */
package com.evnorix.rbcz.composable.feature.language

import android.content.Context
import androidx.lifecycle.ViewModel
import com.evnorix.rbcz.composable.activity.findUdsActivity
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.preference.PreferencesProvider
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class ChangeLanguageViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val preferencesProvider: PreferencesProvider,
    private val languagePreferencesProvider: LanguagePreferencesProvider,
    private val powerAuth: PowerAuth,
) : ViewModel() {

    /**
     * Saves the language before passing the same value to powerAuth.fetchOperation.
     */
    fun setLanguage(language: String) {
        preferencesProvider.setLanguage(language)
        powerAuth.fetchOperation(language)
    }

    /**
     * A stored preference wins. LanguagePreferencesProvider is asked only when the stored value is
     * null.
     */
    fun getLanguage(): String = preferencesProvider.language
        ?: languagePreferencesProvider.getLanguage()

    // Returns null when no UdsActivity can be found for the given context.
    fun restartActivity(context: Context): Unit? =
        findUdsActivity(context)?.reinitializeSession(this.context)

    companion object
}
