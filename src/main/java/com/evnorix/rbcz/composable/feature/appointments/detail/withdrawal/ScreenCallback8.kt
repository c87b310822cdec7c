/*
 * A shared callback for a WithdrawalDetailModel.
 */
package com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal

import com.evnorix.rbcz.api.model.appointments.WithdrawalDetailModel

internal object ScreenCallback8 : (WithdrawalDetailModel) -> Unit {
    /**
     * The model is forwarded to acceptModel, which returns Unit without reading it.
     */
    override fun invoke(model: WithdrawalDetailModel) = acceptModel(
        model = model,
    )

    private fun acceptModel(model: WithdrawalDetailModel) = Unit
}
