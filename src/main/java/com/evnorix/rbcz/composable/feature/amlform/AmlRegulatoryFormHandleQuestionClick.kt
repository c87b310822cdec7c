/*
 * Click handler for a regulatory form question that opens the separate question screen for any
 * question that is not an AmlQuestionInput; input questions do nothing here.
 */
package com.evnorix.rbcz.composable.feature.amlform

import androidx.navigation.NavController
import com.evnorix.rbcz.applications.utils.AmlQuestion
import com.evnorix.rbcz.applications.utils.AmlQuestionInput
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepScreenData
import com.evnorix.rbcz.composable.utils.NavigationScreen

private class AmlRegulatoryFormHandleQuestionClick(
    private val navController: NavController
) : (AmlQuestion) -> Unit {
    override fun invoke(question: AmlQuestion) {
        if (question !is AmlQuestionInput) {
            // The route carries no question, so the chosen one is handed over through this shared
            // holder.
            ApplicationStepScreenData.currentAmlQuestion = question
            navController.navigate(NavigationScreen.AmlQuestion.route)
        }
    }
}
