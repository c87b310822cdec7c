package com.garmeren.mobrix.design.consentcontrol

/**
 * A string callback that ignores its text and does nothing when invoked.
 */
internal object ConsentControlUDSLabel3 : (String) -> Unit {

    override fun invoke(text: String) {}
}
