/*
 * Lists three accordion section states a screen can use: personal, identity document and contacts.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

import com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount.ScreenSectionAccordionState

internal enum class ScreenState : ScreenSectionAccordionState {
    PERSONAL,
    IDENTITY_DOCUMENT,
    CONTACTS,
}
