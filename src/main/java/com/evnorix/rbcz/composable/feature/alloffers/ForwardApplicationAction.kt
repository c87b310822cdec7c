/*
 * Wraps the view model's application deletion as an (Application) -> Unit, so it can be passed
 * wherever such a callback is expected.
 */
package com.evnorix.rbcz.composable.feature.alloffers

import com.evnorix.rbcz.data.mch.model.Application

internal class ForwardApplicationAction(private val viewModel: AllOffersViewModel) : (Application) -> Unit {
    private fun forwardApplication(application: Application) {
        viewModel.deleteApplication(application)
    }

    override fun invoke(p1: Application) {
        forwardApplication(p1)
    }
}
