/*
 * Reports a failed operation load to the view model, then hides loading.
 */
package com.evnorix.rbcz.composable.feature.rbkey

import com.evnorix.rbcz.mobiletoken.PowerAuthException

class LoadErrorAction(
    private val model: RbKeyViewModel,
    private val e: PowerAuthException
) {

    public fun run() {
        model.onError(e)
        model.hideLoading()
    }

}
