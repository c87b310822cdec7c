/*
 * Adapts a four-argument tap callback (page index, x, y, overlay height) to the document view
 * model's handleTap, passing each value unchanged and in order.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan

import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.MicroDocumentViewModel

private class MicroDocumentTapReference(
    private val viewModel: MicroDocumentViewModel,
) : (Int, Float, Float, Float) -> Unit {
    override fun invoke(
        pageIndex: Int,
        x: Float,
        y: Float,
        overlayHeight: Float,
    ) {
        viewModel.handleTap(pageIndex, x, y, overlayHeight)
    }
}
