/*
 * Lifecycle callback that acts only on resume, pulling an IBAN out of the clipboard text and
 * handing it to setClipboardIban; every other event is ignored.
 */
package com.evnorix.rbcz.composable.feature.payment.fpo

import androidx.compose.ui.platform.ClipboardManager
import androidx.lifecycle.Lifecycle
import com.evnorix.rbcz.composable.utils.extractIban

// Re-reads the clipboard each time the screen resumes.
class ClipboardIbanResumeHandler(private val setClipboardIban: (normalizedIban: String?) -> Unit, private val clipboardManager: ClipboardManager) : (Lifecycle.Event) -> Unit {
    override fun invoke(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> onIbanPasted()
            else -> {}
        }
    }

    /**
     * An empty clipboard gives null text to extractIban, and whatever it returns is forwarded as
     * is.
     */
    private fun onIbanPasted() = setClipboardIban(extractIban(clipboardManager.getText()?.text))
}
