/*
 * Opens a category branch: invoking the instance as a callback and calling openBranch directly
 * both lead to the same IntentHelper.openEncodedLink call, made with the held context and the
 * response's branch label.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import android.content.Context
import com.evnorix.rbcz.composable.utils.IntentHelper
import com.evnorix.rbcz.data.mch.model.response.OfferCategoryBranchResponse

class BranchOpener (private val context: Context) : (OfferCategoryBranchResponse) -> Unit {

    override fun invoke(response: OfferCategoryBranchResponse) {
        openBranch(response)
    }

    /**
     * Passes the branch label to [IntentHelper].
     */
    fun openBranch(response: OfferCategoryBranchResponse) {
        IntentHelper.openEncodedLink(context, response.getBranchLabel())
    }
}
