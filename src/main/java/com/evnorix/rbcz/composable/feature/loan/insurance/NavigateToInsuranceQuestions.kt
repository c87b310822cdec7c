/*
 * Opens the insurance questions screen for one insurance. It first stores the insurance typeId,
 * the screen heading and the route to follow once the answers are accepted in
 * InsuranceQuestionsScreenData. It then navigates to the questions route.
 */
package com.evnorix.rbcz.composable.feature.loan.insurance

import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.data.mch.model.InsuranceModel

internal class NavigateToInsuranceQuestions(
    private val insurance: InsuranceModel,
    private val insuranceQuestionScreenTitle: String,
    private val navHostController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // This runs before navigate so the texts are already stored when the destination is
        // reached.
        InsuranceQuestionsScreenData.setTexts(
            insuranceTypeId = insurance.typeId,
            heading = insuranceQuestionScreenTitle,
            onAcceptedRoute = NavigationScreen.LoanInsuranceAgreement.route,
        )
        navHostController.navigate(NavigationScreen.InsuranceQuestions.route)
    }
}
