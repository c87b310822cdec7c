/*
 * Binds fixed offer terms to a callback, so a no-argument click handler passes them on.
 */
package com.evnorix.rbcz.composable.feature.rbclub

class TermsClickAction (private val onTermsClick: (String) -> Unit, private val offerTerms: String) : () -> Unit {

    override fun invoke() {
        onTermsClick(offerTerms)
    }
}
