/*
 * Function object that forwards document tap events, with an offset and three coordinates, to the
 * held MicroDocumentViewModel.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.overdraft

/**
 * Reference to [MicroDocumentViewModel.onDocumentTap], signature `(Int, Float, Float, Float)`.
 */
internal class OverdraftStepSummaryTapReference(
    private val receiver: MicroDocumentViewModel
) : ((Int, Float, Float, Float) -> Unit) {
    override fun invoke(
        documentObjectOffset: Int,
        documentTapX: Float,
        screenTapX: Float,
        screenTapY: Float
    ) {
        // Arguments pass through unchanged and in order: offset, then document X, then screen X
        // and Y.
        receiver.onDocumentTap(documentObjectOffset, documentTapX, screenTapX, screenTapY)
    }
}
