package com.evnorix.rbcz.resources

import android.content.res.Resources
import com.evnorix.rbcz.util.LanguagePreferencesProvider

/**
 * The app's resources with downloaded translations laid over the built-in texts: a string whose
 * resource name has a translation in the current language is read from it.
 */
@Suppress("DEPRECATION")
class RBResources(
    base: Resources,
    private val languagePreferencesProvider: LanguagePreferencesProvider?,
    private val translations: (String?) -> Map<String, String?>,
) : Resources(base.assets, base.displayMetrics, base.configuration) {

    private fun translated(id: Int): String? {
        val name = try {
            getResourceEntryName(id)
        } catch (e: NotFoundException) {
            return null
        }
        return translations(languagePreferencesProvider?.language)[name]
    }

    override fun getText(id: Int): CharSequence = translated(id) ?: super.getText(id)

    override fun getString(id: Int): String = translated(id) ?: super.getString(id)

    override fun getString(id: Int, vararg formatArgs: Any?): String =
        translated(id)?.let { String.format(configuration.locales[0], it, *formatArgs) } ?: super.getString(id, *formatArgs)
}
