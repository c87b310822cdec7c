/*
 * Process-wide mutable state that carries the activation screen's page id, label and flow to the
 * certification ViewModel, which reads pageId in its constructor.
 */
package com.evnorix.rbcz.composable.feature.rbexchange

import com.evnorix.rbcz.data.mch.model.PageId

object RbExchangeActivationScreenData {
    var pageId: PageId? = null
    var label: String? = null
        private set
    var flow: RbExchangeActivationCertificationFlow? = null
        private set
    private var accountId: Long? = null

    fun store(pageId: PageId, label: String, flow: RbExchangeActivationCertificationFlow) {
        this.pageId = pageId
        this.label = label
        this.flow = flow
    }
    /**
     * Both this and store overwrite pageId, so whichever runs last decides it.
     */
    fun setAccountIdAndPage(accountId: Long?, pageId: PageId) {
        this.accountId = accountId
        this.pageId = pageId
    }
}
