package com.evnorix.rbcz.data.mch.model.request

import java.io.Serializable

/**
 * Orders a card in a new form: its issue type, design template and the name printed on it.
 */
class ChangeCardFormRequest(
    val clientId: Long,
    val cardNumber: String,
    val issueType: String?,
    val templateId: String?,
    val preferredName: String?
) : Serializable
