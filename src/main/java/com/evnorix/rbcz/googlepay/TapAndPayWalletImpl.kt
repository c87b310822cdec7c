/*
 * Activity-bound TapAndPayWallet; registerListener is not part of the interface, so callers need
 * this concrete type to use it.
 */
package com.evnorix.rbcz.googlepay

import android.app.Activity

import com.evnorix.rbcz.data.mch.model.CardPushTokenizeRequest

class TapAndPayWalletImpl(
    private val activity: Activity,
) : TapAndPayWallet {

    override fun pushCard(request: CardPushTokenizeRequest) {

    }

    fun registerListener(listener: TapAndPayWallet.Listener) {

    }

    override fun cancel() {

    }

}
