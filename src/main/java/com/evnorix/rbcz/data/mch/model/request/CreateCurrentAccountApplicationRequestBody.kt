/*
 * Immutable value holder pairing numeric client and wizard ids with string ids and questionnaire
 * items.
 */
package com.evnorix.rbcz.data.mch.model.request

data class CreateCurrentAccountApplicationRequestBody(
    val clientId: Long,
    val wizardId: Long,
    val emailId: String,
    val phoneId: String,
    val addressId: String,
    val productId: String,
    val questionnaire: List<AmlQuestionnaireItem>
)
