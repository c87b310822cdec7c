package com.garmeren.mobrix.design.fullscreenillustration

// No-op string callback used by the story sample.
internal object FullScreenIllustrationUDSKtStoryFullScreenIllustrationUDSSample1: Function1<String, Unit> {
    /**
     * The string is ignored; calling this has no effect for any value.
     */
    override fun invoke(value: String) {
    }
}
