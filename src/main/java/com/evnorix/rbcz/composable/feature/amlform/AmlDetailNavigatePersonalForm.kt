/*
 * Click handler that copies the loaded AML detail data into the AmlFormScreenData singleton and
 * then opens the personal form screen. Later screens and AmlCertificationViewModel read these
 * values instead of receiving navigation arguments, so every field must be written before the
 * navigate call.
 */
package com.evnorix.rbcz.composable.feature.amlform

import androidx.navigation.NavController
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.response.IdentityDocument

private class AmlDetailNavigatePersonalForm(
    private val countries: Map<String, Country>,
    private val clientDetail: ClientDetail,
    private val identity: IdentityDocument,
    private val permanentAddress: ClientDetail.Address,
    private val amlQuestions: List<AmlQuestion>,
    private val isEmptyQuestionnaire: Boolean,
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        AmlFormScreenData.countries = countries
        AmlFormScreenData.clientDetail = clientDetail
        AmlFormScreenData.identityDocument = identity
        AmlFormScreenData.permanentAddress = permanentAddress
        AmlFormScreenData.amlQuestions = amlQuestions
        // Later decides whether certification submits a new questionnaire or updates an existing
        // one.
        AmlFormScreenData.emptyQuestionnaire = isEmptyQuestionnaire
        navController.navigateTo(NavigationScreen.AmlPersonalForm)
    }
}
