package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

/**
 * The section states a wizard's accordions switch between; implemented by the current-account and
 * the building-savings wizards' ScreenState enums (so not sealed: they sit in two packages).
 */
interface ScreenSectionAccordionState
