/*
 * Function object whose invocation forwards straight to the view model's loadAirportLounges call.
 */
package com.evnorix.rbcz.composable.feature.card

private class LoadAirportLoungesRef(private val viewModel: CardDetailViewModel) : () -> Unit {
    override fun invoke() = viewModel.loadAirportLounges()
}
