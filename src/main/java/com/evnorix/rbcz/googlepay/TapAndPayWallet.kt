/*
 * Wallet contract for pushing a card tokenization request and for cancelling it.
 */
package com.evnorix.rbcz.googlepay

import com.evnorix.rbcz.data.mch.model.CardPushTokenizeRequest

interface TapAndPayWallet {
    fun pushCard(request: CardPushTokenizeRequest)

    interface Listener {
    }

    fun cancel()

    companion object {
    }

}
