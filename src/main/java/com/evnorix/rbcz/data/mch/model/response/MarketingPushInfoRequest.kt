/*
 * Carries one marketing push status; the field is private with no getter.
 */
package com.evnorix.rbcz.data.mch.model.response

class MarketingPushInfoRequest(
    private val marketingPushStatus: Int
)
