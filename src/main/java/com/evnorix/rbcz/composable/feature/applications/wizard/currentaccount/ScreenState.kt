/*
 * Lists the accordion sections a current-account wizard screen switches between.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

enum class ScreenState : ScreenSectionAccordionState {
    PERSONAL, CONTACTS, AML
}
