package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

/**
 * Sealed, so every implementation must sit in this module and package.
 */
internal sealed interface ScreenSectionAccordionState
