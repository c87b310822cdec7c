/*
 * Binds a callback to a fixed list of document types as a no-argument function that hands that
 * list over when invoked.
 */
package com.evnorix.rbcz.composable.feature.reactivation.verification.documents

import com.braladex.android.digitalonboarding.DocumentType

private class ContinueWithSelectedTypes(private val onContinue: (List<DocumentType>) -> Unit, private val selectedTypes: List<DocumentType>) : Function0<Unit> {
    override fun invoke() {
        onContinue(selectedTypes)
    }
}
