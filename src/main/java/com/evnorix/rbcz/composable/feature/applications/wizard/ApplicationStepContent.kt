package com.evnorix.rbcz.composable.feature.applications.wizard

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount.CloseAccountCheckScreen
import com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount.CloseAccountStep1
import com.evnorix.rbcz.composable.feature.applications.wizard.closeaccount.CloseAccountStep2
import com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount.CurrentAccountStep1
import com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount.CurrentAccountStep2
import com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount.CurrentAccountStep3
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardStep1
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardStep2
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardStep3
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardStep4
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardStep5
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardStep6
import com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan.NonPurposeLoanContactsStep
import com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan.NonPurposeLoanStep1
import com.evnorix.rbcz.composable.feature.applications.wizard.nonpurposeloan.NonPurposeLoanStepSummary
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.NonPurposeStepFinal
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.OverdraftContactsStep
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.OverdraftStep1
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.OverdraftStepFinal
import com.evnorix.rbcz.composable.feature.applications.wizard.overdraft.OverdraftStepSummary
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.RstsMinorsStepChildPersonal
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.RstsStepAgreements
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.RstsStepAml
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.RstsStepPersonal
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.RstsStepProductParams
import com.evnorix.rbcz.composable.feature.applications.wizard.rsts.RstsStepSummary
import com.evnorix.rbcz.composable.feature.applications.wizard.savingaccount.SavingAccountStep1
import com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit.TermDepositIntro
import com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit.TermDepositStep1
import com.evnorix.rbcz.composable.feature.applications.wizard.termdeposit.TermDepositStep2

/**
 * Shows the wizard step of the application with wizard code [id]. The step shown is the one kept in
 * [ApplicationStepScreenData]; [step] is the host's copy of it, so a change made through [onStep]
 * composes the new step. Each wizard's last step before certification is its document step; a
 * code or step with no screen shows nothing.
 */
@Composable
fun ApplicationStepContent(
    controller: NavHostController,
    id: Long,
    step: Int,
    onStep: (Int) -> Unit,
) {
    // The view model moves ApplicationStepScreenData.step and reports it through onStep, so the host's
    // step and this one agree after the first move; before it (host step 0) the shared value holds
    // the first or a resumed step. Reading [step] is what makes a move compose the new step.
    val current = if (step > 0) step else ApplicationStepScreenData.step
    // A micro application's last step hands its signed contract on to the certification.
    val microStep: (Int) -> Unit = { next ->
        if (next > 4) controller.navigate(NavigationScreen.ApplicationStepCertification.route) else onStep(next)
    }
    when (id.toInt()) {
        // Debit card: seven pages, the document last.
        9 -> when (current) {
            1 -> DebitCardStep1(navController = controller, onNavigateToStep = onStep, totalSteps = 7)
            2 -> DebitCardStep2(navController = controller, onNavigateToStep = onStep, totalSteps = 7)
            3 -> DebitCardStep3(navController = controller, onNavigateToStep = onStep, totalSteps = 7)
            4 -> DebitCardStep4(navController = controller, onNavigateToStep = onStep, totalSteps = 7)
            5 -> DebitCardStep5(navController = controller, onNavigateToStep = onStep, totalSteps = 7)
            6 -> DebitCardStep6(navController = controller, onNavigateToStep = onStep, totalSteps = 7)
            7 -> ApplicationStepDocumentScreen(controller)
        }
        // Current account: product, personal data with contacts and AML questions, their confirmation, document.
        15 -> when (current) {
            1 -> CurrentAccountStep1(navController = controller, onNavigateToStep = onStep, totalSteps = 4)
            2 -> CurrentAccountStep2(navController = controller, onNavigateToStep = onStep, totalSteps = 4)
            3 -> CurrentAccountStep3(navController = controller, onNavigateToStep = onStep, totalSteps = 4)
            4 -> ApplicationStepDocumentScreen(controller)
        }
        // Savings account: variant and linked account, document.
        4 -> when (current) {
            1 -> SavingAccountStep1(navController = controller, onNavigateToStep = onStep, totalSteps = 2)
            2 -> ApplicationStepDocumentScreen(controller)
        }
        // Term deposit starts at step 0 (its introduction); its confirmed summary goes on to the certification.
        14 -> when (current) {
            0 -> TermDepositIntro(controller = controller, onNavigateToStep = onStep)
            1 -> TermDepositStep1(controller = controller, onNavigateToStep = onStep, totalSteps = 2)
            2 -> TermDepositStep2(controller = controller, totalSteps = 2, onNavigateToStep = { next ->
                if (next > 2) controller.navigate(NavigationScreen.ApplicationStepCertification.route) else onStep(next)
            })
        }
        // Pre-approved cash loan.
        11 -> when (current) {
            1 -> NonPurposeLoanStep1(navController = controller, onNavigateToStep = onStep, totalSteps = 4)
            2 -> NonPurposeLoanContactsStep(navController = controller, onNavigateToStep = onStep, totalSteps = 4)
            3 -> NonPurposeLoanStepSummary(navController = controller, onNavigateToStep = onStep, totalSteps = 4)
            4 -> NonPurposeStepFinal(navController = controller, onNavigateToStep = microStep, totalSteps = 4)
        }
        // Pre-approved overdraft and the credit-card limits of the same micro flow.
        10, 12, 13 -> when (current) {
            1 -> OverdraftStep1(navController = controller, onNavigateToStep = onStep, totalSteps = 4)
            2 -> OverdraftContactsStep(navController = controller, onNavigateToStep = onStep, totalSteps = 4)
            3 -> OverdraftStepSummary(navController = controller, onNavigateToStep = onStep, totalSteps = 4)
            4 -> OverdraftStepFinal(navController = controller, onNavigateToStep = microStep, totalSteps = 4)
        }
        // Account cancellation starts at step 0 (the bank's check); the document is its third page.
        47 -> when (current) {
            0 -> CloseAccountCheckScreen(navController = controller, onNavigateToStep = onStep)
            1 -> CloseAccountStep1(navController = controller, onNavigateToStep = onStep, totalSteps = 3)
            2 -> CloseAccountStep2(navController = controller, onNavigateToStep = onStep, totalSteps = 3)
            3 -> ApplicationStepDocumentScreen(controller)
        }
        // Building savings for a child: the variant, then the child's data in place of the consents.
        49 -> when (current) {
            1 -> RstsStepProductParams(navController = controller, onNavigateToStep = onStep, totalSteps = 6)
            2 -> RstsMinorsStepChildPersonal(navController = controller, onNavigateToStep = onStep, totalSteps = 6)
            3 -> RstsStepPersonal(navController = controller, onNavigateToStep = onStep, totalSteps = 6)
            4 -> RstsStepAml(navController = controller, onNavigateToStep = onStep, totalSteps = 6)
            5 -> RstsStepSummary(navController = controller, onNavigateToStep = onStep, totalSteps = 6)
            6 -> ApplicationStepDocumentScreen(controller)
        }
        // Building savings: variant and state support, personal data and contacts, AML questions, consents, summary.
        40 -> when (current) {
            1 -> RstsStepProductParams(navController = controller, onNavigateToStep = onStep, totalSteps = 6)
            2 -> RstsStepPersonal(navController = controller, onNavigateToStep = onStep, totalSteps = 6)
            3 -> RstsStepAml(navController = controller, onNavigateToStep = onStep, totalSteps = 6)
            4 -> RstsStepAgreements(navController = controller, onNavigateToStep = onStep, totalSteps = 6)
            5 -> RstsStepSummary(navController = controller, onNavigateToStep = onStep, totalSteps = 6)
            6 -> ApplicationStepDocumentScreen(controller)
        }
    }
}
