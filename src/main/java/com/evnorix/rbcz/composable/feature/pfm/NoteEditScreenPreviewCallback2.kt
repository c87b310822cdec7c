/*
 * A singleton (String) -> Unit whose invoke ignores its text argument.
 */
package com.evnorix.rbcz.composable.feature.pfm

internal object NoteEditScreenPreviewCallback2 : ((String) -> Unit) {
    override fun invoke(text: String) {}
}
