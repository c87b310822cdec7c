/*
 * Holds the token model that is shared, and can be reassigned, between the card token screens.
 */
package com.evnorix.rbcz.composable.feature.card

import stringpool.StringLookup

object CardMerchantTokensScreenData
{
    var model: CardMerchantTokensModel = CardMerchantTokensModel(StringLookup.get(851),"","","","",
        "","","","",
        "","")
}
