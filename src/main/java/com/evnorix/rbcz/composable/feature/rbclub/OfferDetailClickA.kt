/*
 * Click handler that, when invoked, calls openRbClubOfferDetail with the stored NavController plus
 * the model's partnerId and name.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.navigation.NavController

internal class OfferDetailClickA(
    private val navController: NavController,
    private val model: PremiumClubWhisperModel,
) : Function0<Unit> {
    override fun invoke(): Unit = openRbClubOfferDetail(
        navController,
        model.partnerId,
        model.name,
    )
}
