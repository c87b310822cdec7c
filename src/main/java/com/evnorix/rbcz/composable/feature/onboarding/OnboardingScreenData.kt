/*
 * Holds one nullable string in a process-wide singleton that any caller may read or overwrite.
 */
package com.evnorix.rbcz.composable.feature.onboarding

object OnboardingScreenData {

    private var value: String? = null

    fun getValue(): String? {
        return value
    }

    fun setValue(value: String?) {
        this.value = value
    }
}
