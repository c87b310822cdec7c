/*
 * Supplies one shared no-op progress listener that ignores every progress value.
 */
package com.evnorix.rbcz.mobiletoken

/**
 * The private constructor means the companion instance is the only one.
 */
internal class DocumentsSubmitProgressCallback private constructor(): (Double) -> Unit {
    override fun invoke(p1: Double) {
        // Do nothing
    }

    companion object {
        val instance = DocumentsSubmitProgressCallback()
    }
}
