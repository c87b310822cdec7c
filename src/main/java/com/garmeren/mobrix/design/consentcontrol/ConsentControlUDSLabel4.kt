package com.garmeren.mobrix.design.consentcontrol

/**
 * A string callback that ignores its text and does nothing when invoked.
 */
internal object ConsentControlUDSLabel4 : (String) -> Unit {

    override fun invoke(text: String) {}
}
