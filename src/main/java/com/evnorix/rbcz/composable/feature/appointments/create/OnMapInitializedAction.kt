/*
 * Exposes the view model's onMapInitialized as a bound no-argument callback.
 */
package com.evnorix.rbcz.composable.feature.appointments.create

fun OnMapInitializedAction(viewModel: BaseNewWithdrawalAppointmentViewModel): () -> Unit =
    viewModel::onMapInitialized
