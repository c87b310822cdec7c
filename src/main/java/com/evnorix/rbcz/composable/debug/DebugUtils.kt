package com.evnorix.rbcz.composable.debug

import com.evnorix.rbcz.SPBApplication

/**
 * Debugging is allowed only when isProductionOrFlagSet() returns false.
 */
internal fun isDebugAllowed() = !SPBApplication.isProductionOrFlagSet()
