package com.garmeren.mobrix.design.fullscreenillustration

// No-op string callback used by the sample.
internal object FullScreenIllustrationUDSKtFullScreenIllustrationUDSSample1: Function1<String, Unit> {
    /**
     * The string is ignored; calling this has no effect for any value.
     */
    override fun invoke(value: String) {
    }
}
