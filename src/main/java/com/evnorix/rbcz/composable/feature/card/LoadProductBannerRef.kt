/*
 * Function object whose invocation forwards straight to the view model's loadProductBanner call.
 */
package com.evnorix.rbcz.composable.feature.card

private class LoadProductBannerRef(
    private val viewModel: CardDetailViewModel
) : () -> Unit {
    override fun invoke() = viewModel.loadProductBanner()
}
