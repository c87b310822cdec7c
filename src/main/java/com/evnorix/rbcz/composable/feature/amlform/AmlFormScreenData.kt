/*
 * Process-wide holder that passes AML data between screens. Every field starts as null and stays
 * set until something overwrites it.
 */
package com.evnorix.rbcz.composable.feature.amlform

import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.response.IdentityDocument

object AmlFormScreenData {
    var countries: Map<String, Country>? = null
    var clientDetail: ClientDetail? = null
    var identityDocument: IdentityDocument? = null
    var permanentAddress: ClientDetail.Address? = null
    var amlQuestions: List<AmlQuestion>? = null
    var emptyQuestionnaire: Boolean? = null       // empty => submit else update
}
