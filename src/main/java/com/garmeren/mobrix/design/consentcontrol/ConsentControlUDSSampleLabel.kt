package com.garmeren.mobrix.design.consentcontrol

/**
 * A string callback that ignores its text and does nothing when invoked.
 */
internal object ConsentControlUDSSampleLabel : (String) -> Unit {

    override fun invoke(text: String) {}
}
