package com.garmeren.mobrix.design.fullscreenillustration

// No-op callback used by the sample.
internal object FullScreenIllustrationUDSKtFullScreenIllustrationUDSSample3: Function0<Unit> {
    /**
     * Calling this has no effect and returns nothing beyond Unit.
     */
    override fun invoke() {
    }
}
