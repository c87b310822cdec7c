package com.evnorix.rbcz.composable.feature.applications.wizard.rsts

/**
 * Fills a (ScreenState) -> Unit slot as one shared, stateless instance.
 */
private object RstsStep2ScreenStateHandler: (ScreenState) -> Unit {
    override fun invoke(screenState: ScreenState) {
        // Screen state changes are ignored here.
    }
}
