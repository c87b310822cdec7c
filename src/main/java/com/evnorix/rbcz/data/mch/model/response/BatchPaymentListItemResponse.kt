package com.evnorix.rbcz.data.mch.model.response

import com.evnorix.rbcz.data.mch.model.BatchPaymentListItem

/**
 * One page of the payments of a batch.
 */
class BatchPaymentListItemResponse : RestPagedResponse<BatchPaymentListItem>() {

    /*
     * Content
     */
    private var content: Array<BatchPaymentListItem>? = null

    /**
     * Returns an empty array when content is absent, never null.
     */
    override fun getData(): Array<BatchPaymentListItem> = content ?: emptyArray()
}
