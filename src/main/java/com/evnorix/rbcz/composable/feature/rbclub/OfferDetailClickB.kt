/*
 * Click handler whose invoke passes the stored NavController and the model's partnerId and name to
 * openRbClubOfferDetail.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.navigation.NavController

internal class OfferDetailClickB(
    private val navController: NavController,
    private val model: PremiumClubWhisperModel,
) : Function0<Unit> {
    override fun invoke(): Unit = openRbClubOfferDetail(
        navController,
        model.partnerId,
        model.name,
    )
}
