/*
 * Builds the activity's whole Compose navigation graph. One object captures the activity view
 * model, the nav controller, a dark-mode State, a ViewModelStoreOwner, the activity and a Context.
 * When it is invoked with a NavGraphBuilder, it registers a destination for each NavigationScreen
 * route below and then attaches the Click to Pay and virtual assistant feature graphs. Registering
 * only stores content lambdas. A screen composable runs when the nav controller reaches its route,
 * and the lambda then hands it the shared controller plus whichever captured dependencies it
 * needs. Because every destination draws on the same captured references, all screens share one
 * view model, one controller and one theme State.
 */
package com.evnorix.rbcz.composable.activity

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.composable
import com.garmeren.mobrix.clickToPayDataimplementation.repos.CardDataRepoImpl
import com.garmeren.mobrix.clickToPayDataimplementation.repos.CertifyDataRepoImpl
import com.garmeren.mobrix.clickToPayDataimplementation.repos.ContactDataRepoImpl
import com.garmeren.mobrix.clickToPayDataimplementation.useCases.CertifyDataUseCaseImpl
import com.garmeren.mobrix.clickToPayDataimplementation.useCases.GetCardDataUseCaseImpl
import com.garmeren.mobrix.clickToPayDataimplementation.useCases.GetContactDataUseCaseImpl
import com.garmeren.mobrix.clicktopay.addClickToPayGraph
import com.garmeren.mobrix.virtualassistant.VirtualAssistantDependencies
import com.garmeren.mobrix.virtualassistant.addVirtualAssistantGraph
import com.garmeren.mobrix.virtualassistant.voice.logs.VambEventsConfiguration
import com.evnorix.rbcz.composable.feature.card.clicktopay.ClickToPayDataSourceImpl
import com.evnorix.rbcz.composable.feature.card.clicktopay.ClickToPayScreenData
import com.evnorix.rbcz.composable.feature.raia.RbVirtualAssistantLocalizer
import com.evnorix.rbcz.composable.feature.virtualassistant.VirtualAssistantLogEventTracker
import com.evnorix.rbcz.composable.utils.NavigationScreen
import com.evnorix.rbcz.composable.feature.card.CardActivationInfoScreen
import com.evnorix.rbcz.composable.feature.card.ecommerce.EcommerceCertificationScreen
import com.evnorix.rbcz.composable.feature.card.clicktopay.ClickToPayEnrollmentConsentsContent
import com.evnorix.rbcz.composable.feature.card.clicktopay.ClickToPayEnrollmentFormContent
import com.evnorix.rbcz.composable.feature.card.clicktopay.ClickToPayEnrollmentIntroContent
import com.evnorix.rbcz.composable.common.dialog.countries.CountryPickerScreen
import com.evnorix.rbcz.composable.feature.login.SplashGooglePayCardsScreen
import com.evnorix.rbcz.composable.feature.payment.fpo.FpoPaymentCertificationScreen
import com.evnorix.rbcz.composable.feature.payment.tomobile.PaymentToMobileContactsScreen
import com.evnorix.rbcz.composable.feature.payment.tomobile.PaymentToMobileNumberScreen
import com.evnorix.rbcz.composable.feature.paymentlimits.PaymentLimitCertificationFragmentScreen
import com.evnorix.rbcz.composable.feature.paymentlimits.PaymentLimitScreen
import com.evnorix.rbcz.composable.feature.qrreceipt.QrReceiptScreen
import com.evnorix.rbcz.composable.utils.navigateTo
import com.evnorix.rbcz.composable.feature.account.AccountDetailScreen
import com.evnorix.rbcz.composable.feature.account.AccountFullTextScreen
import com.evnorix.rbcz.composable.feature.account.AccountMoreDetailScreen
import com.evnorix.rbcz.composable.feature.account.AccountStatementDetailScreen
import com.evnorix.rbcz.composable.feature.account.AccountStatementsScreen
import com.evnorix.rbcz.composable.feature.account.confirmations.AccountConfirmationDatePickerScreen
import com.evnorix.rbcz.composable.feature.account.confirmations.AccountConfirmationDetailScreen
import com.evnorix.rbcz.composable.feature.account.currencyfolder.CurrencyFolderCertificationScreen
import com.evnorix.rbcz.composable.feature.account.currencyfolder.CurrencyFolderScreen as CurrencyFoldersScreen
import com.evnorix.rbcz.composable.feature.account.currencyfolder.SetCurrencyFolderScreen
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalDeleteCertificationScreen
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalDeletePickerScreen
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalDetailScreen
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalEditCertificationScreen
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalNewCertificationScreen
import com.evnorix.rbcz.composable.feature.account.goals.SavingsGoalNewScreen
import com.evnorix.rbcz.composable.feature.account.goals.spok.SpokActivationScreen
import com.evnorix.rbcz.composable.feature.account.goals.spok.SpokAllTransactionsScreen
import com.evnorix.rbcz.composable.feature.account.goals.spok.SpokDeleteRuleCertificationScreen
import com.evnorix.rbcz.composable.feature.account.goals.spok.SpokDetailScreen
import com.evnorix.rbcz.composable.feature.account.goals.spok.SpokEditRuleCertificationScreen
import com.evnorix.rbcz.composable.feature.account.goals.spok.SpokIntroScreen
import com.evnorix.rbcz.composable.feature.account.goals.spok.SpokNewRuleCertificationScreen
import com.evnorix.rbcz.composable.feature.account.goals.spok.SpokTransactionDetailScreen
import com.evnorix.rbcz.composable.feature.account.goals.transfer.SavingsGoalTransferCertificationScreen
import com.evnorix.rbcz.composable.feature.account.goals.transfer.SavingsGoalTransferScreen
import com.evnorix.rbcz.composable.feature.account.history.AccountTransactionHoldsScreen
import com.evnorix.rbcz.composable.feature.account.history.TransactionDetailScreen as AccountTransactionDetailScreen
import com.evnorix.rbcz.composable.feature.account.insurance.AccountInsuranceAgreementScreen
import com.evnorix.rbcz.composable.feature.account.insurance.AccountInsuranceCertificationScreen
import com.evnorix.rbcz.composable.feature.account.insurance.AccountInsuranceDetailScreen
import com.evnorix.rbcz.composable.feature.account.payment.batchpayment.BatchPaymentCertificationScreen
import com.evnorix.rbcz.composable.feature.account.payment.batchpayment.BatchPaymentDetailScreen
import com.evnorix.rbcz.composable.feature.account.payment.batchpayment.BatchPaymentListScreen
import com.evnorix.rbcz.composable.feature.account.payment.mandate.MandateCancelCertificationScreen
import com.evnorix.rbcz.composable.feature.account.payment.mandate.MandateDetailScreen
import com.evnorix.rbcz.composable.feature.account.payment.mandate.MandateListScreen
import com.evnorix.rbcz.composable.feature.account.payment.payment.PaymentCancelCertificationScreen
import com.evnorix.rbcz.composable.feature.account.payment.payment.PaymentDetailScreen
import com.evnorix.rbcz.composable.feature.account.payment.payment.PaymentListScreen
import com.evnorix.rbcz.composable.feature.account.payment.payment.PaymentsToSignScreen
import com.evnorix.rbcz.composable.feature.account.payment.standingorder.StandingOrderCancelCertificationScreen
import com.evnorix.rbcz.composable.feature.account.payment.standingorder.StandingOrderDetailScreen
import com.evnorix.rbcz.composable.feature.account.payment.standingorder.StandingOrderListScreen
import com.evnorix.rbcz.composable.feature.account.payment.template.PaymentTemplateDetailScreen
import com.evnorix.rbcz.composable.feature.account.payment.template.PaymentTemplateListScreen
import com.evnorix.rbcz.composable.feature.account.pnm.DeletePhoneNumberRegistrationCertificationScreen
import com.evnorix.rbcz.composable.feature.account.pnm.PhoneNumberRegistrationCertificationScreen
import com.evnorix.rbcz.composable.feature.account.pnm.PhoneNumberRegistrationConsentScreen
import com.evnorix.rbcz.composable.feature.account.pnm.PhoneNumberRegistrationIntroScreen
import com.evnorix.rbcz.composable.feature.account.pnm.PhoneNumberRegistrationSummaryScreen
import com.evnorix.rbcz.composable.feature.account.pnm.PhoneNumberRegistrationVerificationScreen
import com.evnorix.rbcz.composable.feature.account.priceprogram.PriceProgramCertificationScreen
import com.evnorix.rbcz.composable.feature.account.priceprogram.PriceProgramIntroScreen
import com.evnorix.rbcz.composable.feature.account.priceprogram.PriceProgramSummaryScreen
import com.evnorix.rbcz.composable.feature.account.recipients.RecipientChangeNameScreen
import com.evnorix.rbcz.composable.feature.account.recipients.RecipientsListScreen
import com.evnorix.rbcz.composable.feature.account.returnpayment.ReturnPaymentAlreadyRequestedScreen
import com.evnorix.rbcz.composable.feature.account.returnpayment.ReturnPaymentCertificationScreen
import com.evnorix.rbcz.composable.feature.account.returnpayment.ReturnPaymentDisclaimerScreen
import com.evnorix.rbcz.composable.feature.account.returnpayment.ReturnPaymentIntroScreen
import com.evnorix.rbcz.composable.feature.account.returnpayment.ReturnPaymentSummaryScreen
import com.evnorix.rbcz.composable.feature.account.termdeposits.TermDepositDetailScreen
import com.evnorix.rbcz.composable.feature.activation.ActivationChooseTypeScreen
import com.evnorix.rbcz.composable.feature.alloffers.AllOffersScreen
import com.evnorix.rbcz.composable.feature.alloffers.CategoryOffersScreen
import com.evnorix.rbcz.composable.common.dialog.branches.BranchPickerScreen
import com.evnorix.rbcz.composable.feature.amlform.AmlPersonalFormScreen
import com.evnorix.rbcz.composable.feature.amlform.AmlRegulatoryFormScreen
import com.evnorix.rbcz.composable.feature.applications.wizard.AddAddressSuggestScreen as AddAddressScreen
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationUploadDocumentSummaryScreen
import com.evnorix.rbcz.composable.feature.applications.wizard.debitcard.DebitCardApplicationInsuranceDetailScreen
import com.evnorix.rbcz.composable.feature.bankcontacts.BankContactsScreen
import com.evnorix.rbcz.composable.feature.clientcontacts.ChangeAddressFormScreen
import com.evnorix.rbcz.composable.feature.clientcontacts.ChangeAddressScreen
import com.evnorix.rbcz.composable.feature.clientnumber.ProfileClientNumberScreen
import com.evnorix.rbcz.composable.feature.documents.DocumentSignScreen
import com.evnorix.rbcz.composable.feature.documents.DocumentsListScreen
import com.evnorix.rbcz.composable.feature.informme.InformMeCancelScreen
import com.evnorix.rbcz.composable.feature.informme.SettingsInformMeScreen
import com.evnorix.rbcz.composable.feature.marketingsettings.SettingsMarketingScreen
import com.evnorix.rbcz.composable.feature.rbclub.RbClubIntroScreen
import com.evnorix.rbcz.composable.feature.rbclub.RbClubStandardOffersScreen
import com.evnorix.rbcz.composable.feature.amlform.AmlCertificationScreen
import com.evnorix.rbcz.composable.feature.amlform.AmlDetailScreen
import com.evnorix.rbcz.composable.feature.applications.ApplicationScreen
import com.evnorix.rbcz.composable.feature.applications.wizard.AddAddressFormScreen
import com.evnorix.rbcz.composable.feature.applications.wizard.AddEmailScreen
import com.evnorix.rbcz.composable.feature.applications.wizard.AddPhoneScreen
import com.evnorix.rbcz.composable.feature.applications.wizard.AmlQuestionScreen
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepCertificationScreen
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepDocumentScreen
import com.evnorix.rbcz.composable.feature.applications.wizard.ApplicationStepMainScreen
import com.evnorix.rbcz.composable.feature.appointments.create.appointment.NewAppointmentPage1Screen
import com.evnorix.rbcz.composable.feature.appointments.create.appointment.NewAppointmentPage2Screen
import com.evnorix.rbcz.composable.feature.appointments.create.appointment.NewAppointmentPage3Screen
import com.evnorix.rbcz.composable.feature.appointments.create.appointment.NewAppointmentPage4Screen
import com.evnorix.rbcz.composable.feature.appointments.create.withdrawal.NewWithdrawalCertificationScreen
import com.evnorix.rbcz.composable.feature.appointments.create.withdrawal.NewWithdrawalPage1Screen
import com.evnorix.rbcz.composable.feature.appointments.create.withdrawal.NewWithdrawalPage2Screen
import com.evnorix.rbcz.composable.feature.appointments.create.withdrawal.NewWithdrawalPage4Screen
import com.evnorix.rbcz.composable.feature.appointments.create.withdrawal.NewWithdrawalPage3Screen
import com.evnorix.rbcz.composable.feature.appointments.detail.appointment.AppointmentDetailScreen
import com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal.CancelWithdrawalCertificationScreen
import com.evnorix.rbcz.composable.feature.appointments.detail.withdrawal.WithdrawalDetailScreen
import com.evnorix.rbcz.composable.feature.appointments.list.WithdrawalsAppointmentsScreen
import com.evnorix.rbcz.composable.feature.bankid.BankIdConsentScreen
import com.evnorix.rbcz.composable.feature.bankid.BankIdScreen
import com.evnorix.rbcz.composable.feature.banners.BannerFormCertificationScreen
import com.evnorix.rbcz.composable.feature.banners.PopupBannerScreen
import com.evnorix.rbcz.composable.feature.biometry.BiometryCertificationScreen as SettingsBiometryCertificationScreen
import com.evnorix.rbcz.composable.feature.biometry.BiometrySettingsScreen
import com.evnorix.rbcz.composable.feature.branch.BranchAtmDetailScreen
import com.evnorix.rbcz.composable.feature.branch.BranchesScreen
import com.evnorix.rbcz.composable.feature.buildingsavings.BuildingSavingsConsentAgreementsScreen
import com.evnorix.rbcz.composable.feature.discounts.DiscountsScreen
import com.evnorix.rbcz.composable.feature.settings.SettingsWidgetsScreen
import com.evnorix.rbcz.composable.feature.buildingsavings.BuildingSavingsConsentScreen
import com.evnorix.rbcz.composable.feature.callclientcenter.ClientCenterCertificationScreen
import com.evnorix.rbcz.composable.feature.callclientcenter.ClientCenterIntroScreen
import com.evnorix.rbcz.composable.feature.callclientcenter.ClientCenterRbKeyScreen
import com.evnorix.rbcz.composable.feature.callmeback.CallMeBackScreen as CallMeBackFormScreen
import com.evnorix.rbcz.composable.feature.card.CardActivationCertificationScreen
import com.evnorix.rbcz.composable.feature.card.CardBlockCertificationScreen
import com.evnorix.rbcz.composable.feature.card.CardBlockScreen
import com.evnorix.rbcz.composable.feature.card.CardDetailScreen
import com.evnorix.rbcz.composable.feature.card.CardInfoScreen
import com.evnorix.rbcz.composable.feature.card.CardMerchantTokensDetailScreen
import com.evnorix.rbcz.composable.feature.card.CardMerchantTokensOverviewScreen
import com.evnorix.rbcz.composable.feature.card.CardMerchantTokensScreen
import com.evnorix.rbcz.composable.feature.card.CardMerchantTokensStatusCertificationScreen
import com.evnorix.rbcz.composable.feature.card.CardStatementDetailScreen
import com.evnorix.rbcz.composable.feature.card.CardStatementsScreen
import com.evnorix.rbcz.composable.feature.card.bonuses.CreditCardBonusCertificationScreen
import com.evnorix.rbcz.composable.feature.card.bonuses.CreditCardBonusScreen as CreditCardBonusesScreen
import com.evnorix.rbcz.composable.feature.card.claimplastic.ClaimPlasticCardCertificationScreen
import com.evnorix.rbcz.composable.feature.card.claimplastic.ClaimPlasticCardConfirmationScreen
import com.evnorix.rbcz.composable.feature.card.claimplastic.ClaimPlasticCardIntroScreen
import com.evnorix.rbcz.composable.feature.card.claimplastic.ClaimPlasticCardSettingsScreen
import com.evnorix.rbcz.composable.feature.card.clicktopay.CardClickToPayCertificationScreen
import com.evnorix.rbcz.composable.feature.card.clicktopay.CardClickToPayDeeplinkScreen
import com.evnorix.rbcz.composable.feature.card.dcc.CardDccCertificationScreen
import com.evnorix.rbcz.composable.feature.card.dcc.CardDccScreen
import com.evnorix.rbcz.composable.feature.card.epp.EppCertificationScreen
import com.evnorix.rbcz.composable.feature.card.epp.EppFormScreen
import com.evnorix.rbcz.composable.feature.card.epp.EppIntroScreen
import com.evnorix.rbcz.composable.feature.card.epp.EppSummaryScreen
import com.evnorix.rbcz.composable.feature.card.insurance.CardInsuranceAgreementScreen
import com.evnorix.rbcz.composable.feature.card.insurance.CardInsuranceCertificationScreen
import com.evnorix.rbcz.composable.feature.card.insurance.CardInsuranceDetailScreen
import com.evnorix.rbcz.composable.feature.card.limits.CardLimitsCertificationScreen
import com.evnorix.rbcz.composable.feature.card.limits.CardLimitsScreen
import com.evnorix.rbcz.composable.feature.card.lop.LopCertificationScreen
import com.evnorix.rbcz.composable.feature.card.lop.LopFormScreen
import com.evnorix.rbcz.composable.feature.card.lop.LopIntroScreen
import com.evnorix.rbcz.composable.feature.card.lop.LopPaymentFormScreen
import com.evnorix.rbcz.composable.feature.card.lop.LopSummaryScreen
import com.evnorix.rbcz.composable.feature.card.lounge.AirportLoungeScreen
import com.evnorix.rbcz.composable.feature.card.pin.CardPinScreen
import com.evnorix.rbcz.composable.feature.card.tracking.CreditCardTrackingScreen
import com.evnorix.rbcz.composable.feature.card.tracking.DebitCardTrackingScreen
import com.evnorix.rbcz.composable.feature.card.tracking.replacement.ReplacementCardRequestAddressScreen
import com.evnorix.rbcz.composable.feature.card.tracking.replacement.ReplacementCardRequestCertificationScreen
import com.evnorix.rbcz.composable.feature.card.tracking.replacement.ReplacementCardRequestIntroScreen
import com.evnorix.rbcz.composable.feature.card.transaction.CardTransactionDetailScreen
import com.evnorix.rbcz.composable.feature.card.transaction.CardTransactionHoldsScreen
import com.evnorix.rbcz.composable.feature.changenickname.ProductChangeNicknameScreen
import com.evnorix.rbcz.composable.feature.clientcontacts.ChangeEmailScreen
import com.evnorix.rbcz.composable.feature.clientcontacts.ChangePhoneScreen
import com.evnorix.rbcz.composable.feature.clientcontacts.ClientContactsMenuScreen
import com.evnorix.rbcz.composable.feature.clientcontacts.changeContactCertificationScreen as ChangeContactCertificationScreen
import com.evnorix.rbcz.composable.feature.currentrates.CurrentRatesScreen
import com.evnorix.rbcz.composable.feature.dashboard.AllProductsScreen
import com.evnorix.rbcz.composable.feature.dashboard.DashboardScreen
import com.evnorix.rbcz.composable.feature.dashboard.settings.DashboardSettingsScreen
import com.evnorix.rbcz.composable.feature.dashboard.settings.WidgetCreditCardSettingsScreen
import com.evnorix.rbcz.composable.feature.dashboard.settings.WidgetCurrentAccountSettingsScreen
import com.evnorix.rbcz.composable.feature.dashboard.settings.WidgetPortfolioSettingsScreen
import com.evnorix.rbcz.composable.feature.dashboard.settings.WidgetSavingAccountSettingsScreen
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkErrorScreen
import com.evnorix.rbcz.composable.feature.deeplink.DeeplinkLoadingScreen
import com.evnorix.rbcz.composable.feature.devicemanagement.DeviceManagementCallWarningScreen
import com.evnorix.rbcz.composable.feature.devicemanagement.DeviceManagementSelectScreen
import com.evnorix.rbcz.composable.feature.devicemanagement.EdiDeviceManagementScreen
import com.evnorix.rbcz.composable.feature.devicemanagement.DeviceManagementScreen
import com.evnorix.rbcz.composable.feature.devicemanagement.activation.DeviceActivationIntroActivateScreen
import com.evnorix.rbcz.composable.feature.devicemanagement.activation.DeviceActivationIntroDownloadScreen
import com.evnorix.rbcz.composable.feature.devicemanagement.activation.DeviceActivationRbKeyScreen
import com.evnorix.rbcz.composable.feature.devicemanagement.activation.DeviceActivationCertificationScreen
import com.evnorix.rbcz.composable.feature.devicemanagement.activation.DeviceActivationQrCodeScreen
import com.evnorix.rbcz.composable.feature.devicemanagement.activation.DeviceActivationSpinInfoScreen
import com.evnorix.rbcz.composable.feature.devicemanagement.delete.DeviceActivationDeleteCertificationScreen
import com.evnorix.rbcz.composable.feature.devicemanagement.detail.DeviceActivationDetailScreen
import com.evnorix.rbcz.composable.feature.documents.DocumentDetailScreen
import com.evnorix.rbcz.composable.feature.documents.DocumentUploadSummaryScreen as DocumentsUploadSummaryScreen
import com.evnorix.rbcz.composable.feature.documents.DocumentsUploadEditScreen
import com.evnorix.rbcz.composable.feature.documents.DocumentsUploadSortingScreen
import com.evnorix.rbcz.composable.feature.documents.forupload.DocumentForUploadDetailScreen
import com.evnorix.rbcz.composable.feature.documents.forupload.DocumentForUploadSummaryScreen
import com.evnorix.rbcz.composable.feature.dortevik.DortevikLogoutScreen
import com.evnorix.rbcz.composable.feature.edi.EdiActivationScreen
import com.evnorix.rbcz.composable.feature.edi.EdiCertificationScreen
import com.evnorix.rbcz.composable.feature.edi.EdiIntroScreen
import com.evnorix.rbcz.composable.feature.esg.EsgOverviewScreen
import com.evnorix.rbcz.composable.feature.esg.EsgTransactionHistoryScreen
import com.evnorix.rbcz.composable.feature.greetings.FirstLoginGreetingsScreen
import com.evnorix.rbcz.composable.feature.inappverification.InAppVerificationScreen
import com.evnorix.rbcz.composable.feature.inappverification.InAppVerificationCertificationScreen
import com.evnorix.rbcz.composable.feature.informme.InformMeDetailScreen
import com.evnorix.rbcz.composable.feature.informme.InformMeEditCertificationScreen
import com.evnorix.rbcz.composable.feature.informme.InformMeEditScreen
import com.evnorix.rbcz.composable.feature.insurancequestions.InsuranceQuestionsScreen
import com.evnorix.rbcz.composable.feature.loan.LoanBalanceConfirmationScreen
import com.evnorix.rbcz.composable.feature.loan.LoanDetailScreen
import com.evnorix.rbcz.composable.feature.loan.LoanManagementInstalmentScreen
import com.evnorix.rbcz.composable.feature.loan.LoanRepaymentPlanScreen
import com.evnorix.rbcz.composable.feature.loan.deferredpayment.DeferredPaymentDetailScreen
import com.evnorix.rbcz.composable.feature.loan.deferredpayment.DeferredPaymentPdfScreen
import com.evnorix.rbcz.composable.feature.loan.insurance.LoanInsuranceAgreementScreen
import com.evnorix.rbcz.composable.feature.loan.insurance.LoanInsuranceCertificationScreen
import com.evnorix.rbcz.composable.feature.loan.insurance.LoanInsuranceDetailScreen
import com.evnorix.rbcz.composable.feature.login.FirstActionLoadingScreen
import com.evnorix.rbcz.composable.feature.login.SplashGooglePayCardsScreen
import com.evnorix.rbcz.composable.feature.login.SplashGooglePayIntroScreen
import com.evnorix.rbcz.composable.feature.menu.MenuScreen
import com.evnorix.rbcz.composable.feature.messages.MessageDetailScreen
import com.evnorix.rbcz.composable.feature.mgm.MgmScreen
import com.evnorix.rbcz.composable.feature.mobility.MobilityAccountScreen
import com.evnorix.rbcz.composable.feature.mobility.MobilityCertificationScreen
import com.evnorix.rbcz.composable.feature.mobility.MobilityIntroScreen
import com.evnorix.rbcz.composable.feature.mobility.MobilityPdfScreen
import com.evnorix.rbcz.composable.feature.mobility.MobilitySummaryScreen
import com.evnorix.rbcz.composable.feature.notifications.PushNotificationActivateCertificationScreen as PushNotificationActivateScreen
import com.evnorix.rbcz.composable.feature.notifications.PushNotificationDeactivateCertificationScreen as PushNotificationDeactivateScreen
import com.evnorix.rbcz.composable.feature.otp.OtpScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.BankCodePickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientPickerScreen
import com.evnorix.rbcz.composable.feature.payment.creditcard.CreditCardRepaymentCertificationScreen
import com.evnorix.rbcz.composable.feature.payment.creditcard.CreditCardRepaymentScreen
import com.evnorix.rbcz.composable.feature.payment.creditcard.CreditCardRepaymentSummaryScreen
import com.evnorix.rbcz.composable.feature.payment.deferred.DeferredPaymentScreen
import com.evnorix.rbcz.composable.feature.payment.deferred.DeferredPaymentSummaryScreen
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentCertificationScreen
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentScreen
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentSummaryScreen
import com.evnorix.rbcz.composable.feature.payment.domestic.DomesticPaymentTemplateStoreScreen
import com.evnorix.rbcz.composable.feature.payment.fpo.FpoPaymentDetailsScreen
import com.evnorix.rbcz.composable.feature.payment.fpo.FpoPaymentScreen
import com.evnorix.rbcz.composable.feature.payment.fpo.FpoPaymentSummaryScreen
import com.evnorix.rbcz.composable.feature.payment.fpo.FpoPaymentTemplateStoreScreen
import com.evnorix.rbcz.composable.feature.payment.intro.PaymentsIntroScreen
import com.evnorix.rbcz.composable.feature.payment.mandate.MandatePaymentCertificationScreen
import com.evnorix.rbcz.composable.feature.payment.mandate.MandatePaymentScreen
import com.evnorix.rbcz.composable.feature.payment.mandate.MandatePaymentSettingsScreen
import com.evnorix.rbcz.composable.feature.payment.mandate.MandatePaymentSummaryScreen
import com.evnorix.rbcz.composable.feature.payment.payme.PayMeQrScreen
import com.evnorix.rbcz.composable.feature.payment.payme.PayMeScreen
import com.evnorix.rbcz.composable.feature.payment.payme.PayMeSplitAmountQrScreen
import com.evnorix.rbcz.composable.feature.payment.payme.PayMeSplitAmountScreen
import com.evnorix.rbcz.composable.feature.payment.qr.PaymentQrScannerScreen
import com.evnorix.rbcz.composable.feature.payment.rbexchange.RbExchangeFormCertificationScreen
import com.evnorix.rbcz.composable.feature.payment.rbexchange.RbExchangeFormScreen
import com.evnorix.rbcz.composable.feature.payment.rbexchange.RbExchangeFormSummaryScreen
import com.evnorix.rbcz.composable.feature.payment.rsts.domestic.RstsDomesticPaymentScreen
import com.evnorix.rbcz.composable.feature.payment.rsts.standingorder.RstsStandingOrderScreen
import com.evnorix.rbcz.composable.feature.payment.standingorder.StandingOrderCertificationScreen
import com.evnorix.rbcz.composable.feature.payment.standingorder.StandingOrderScreen
import com.evnorix.rbcz.composable.feature.payment.standingorder.StandingOrderSettingsScreen
import com.evnorix.rbcz.composable.feature.payment.standingorder.StandingOrderSummaryScreen
import com.evnorix.rbcz.composable.feature.payment.tomobile.PaymentToMobileCertificationScreen
import com.evnorix.rbcz.composable.feature.payment.tomobile.PaymentToMobileScreen
import com.evnorix.rbcz.composable.feature.payment.tomobile.PaymentToMobileSummaryScreen
import com.evnorix.rbcz.composable.feature.pfm.CustomCategoryDeleteCertificationScreen
import com.evnorix.rbcz.composable.feature.pfm.CustomCategoryEditCertificationScreen
import com.evnorix.rbcz.composable.feature.pfm.CustomCategoryNewCertificationScreen
import com.evnorix.rbcz.composable.feature.pfm.CustomCategoryNewScreen
import com.evnorix.rbcz.composable.feature.pfm.CustomCategorySettingsScreen
import com.evnorix.rbcz.composable.feature.pfm.NoteEditScreen
import com.evnorix.rbcz.composable.feature.pfm.TransactionStatisticsHistoryScreen
import com.evnorix.rbcz.composable.feature.pfm.TransactionStatisticsScreen
import com.evnorix.rbcz.composable.feature.pin.BlockedScreen
import com.evnorix.rbcz.composable.feature.pin.ChangePinCurrentPinScreen
import com.evnorix.rbcz.composable.feature.pin.ChangePinNewPinScreen
import com.evnorix.rbcz.composable.feature.pin.SpinChangeRepeatNewPinScreen
import com.evnorix.rbcz.composable.feature.darkmode.DarkModeScreen
import com.evnorix.rbcz.composable.feature.language.ChangeLanguageScreen
import com.evnorix.rbcz.composable.feature.messages.messagesScreen
import com.evnorix.rbcz.composable.feature.reactivation.settings.ReactivationChangeCertificationScreen
import com.evnorix.rbcz.composable.feature.portfolio.AccountInstrumentDetailScreen
import com.evnorix.rbcz.composable.feature.portfolio.InstrumentDetailScreen
import com.evnorix.rbcz.composable.feature.portfolio.PortfolioDetailScreen
import com.evnorix.rbcz.composable.feature.preferredcontext.PreferredContextSettingsScreen
import com.evnorix.rbcz.composable.feature.profile.ProfileAvatarAdjustScreen
import com.evnorix.rbcz.composable.feature.profile.ProfileMenuScreen
import com.evnorix.rbcz.composable.feature.raipay.RaiPayActivationCertificationScreen
import com.evnorix.rbcz.composable.feature.raipay.RaiPayActivationScreen
import com.evnorix.rbcz.composable.feature.rbclub.RbClubFaqScreen
import com.evnorix.rbcz.composable.feature.rbclub.RbClubFullTextScreen
import com.evnorix.rbcz.composable.feature.rbclub.RbClubHtmlTextScreen
import com.evnorix.rbcz.composable.feature.rbclub.RbClubMapClusterScreen
import com.evnorix.rbcz.composable.feature.rbclub.RbClubMapScreen
import com.evnorix.rbcz.composable.feature.rbclub.RbClubOfferBranchesScreen
import com.evnorix.rbcz.composable.feature.rbclub.RbClubOfferDetailScreen
import com.evnorix.rbcz.composable.feature.rbclub.RbClubScreen
import com.evnorix.rbcz.composable.feature.rbclub.RbClubSettingsScreen
import com.evnorix.rbcz.composable.feature.rbclub.RbClubTopOffersScreen
import com.evnorix.rbcz.composable.feature.rbclub.RbClubVoucherScreen
import com.evnorix.rbcz.composable.feature.rbexchange.RbExchangeActivationCertificationScreen
import com.evnorix.rbcz.composable.feature.rbexchange.RbExchangeActivationScreen
import com.evnorix.rbcz.composable.feature.rbkey.RbKeyScreen
import com.evnorix.rbcz.composable.feature.rsts.RstsDetailScreen
import com.evnorix.rbcz.composable.feature.rsts.RstsDocumentDetailScreen
import com.evnorix.rbcz.composable.feature.rsts.RstsDocumentsListScreen
import com.evnorix.rbcz.composable.feature.rsts.RstsTransactionDetailScreen
import com.evnorix.rbcz.composable.feature.settings.LabScreen
import com.evnorix.rbcz.composable.feature.settings.PreferredDeviceCertificationScreen
import com.evnorix.rbcz.composable.feature.settings.SettingsScreen
import com.evnorix.rbcz.composable.feature.settings.SettingsWidgetsScreen
import com.evnorix.rbcz.composable.feature.settings.ZekScreen as SettingsZekScreen
import com.evnorix.rbcz.composable.feature.tips.NewTipsWizardScreen
import com.evnorix.rbcz.composable.feature.tips.TipsDetailScreen
import com.evnorix.rbcz.composable.feature.tips.TipsScreen
import com.evnorix.rbcz.composable.feature.card.cardInfoCertificationScreen as CardInfoCertificationScreen
import com.evnorix.rbcz.composable.feature.payment.deferred.deferredPaymentCertificationScreen as DeferredPaymentCertificationScreen
import com.evnorix.rbcz.composable.feature.rbkey.LoginOperationQrScannerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentFromFpoSepaTemplatePickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentFromSepaTemplatePickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentFromTemplateNoRecipientsPickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentFromTemplatePickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientNoOwnNoRecipientsPickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientNoOwnPickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientNoRecipientsPickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentRecipientNoTemplateNoRecipientsPickerScreen
import com.evnorix.rbcz.composable.feature.payment.tomobile.PaymentToMobileRepaymentDuplicityScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentToOwnNoRecipientsPickerScreen
import com.evnorix.rbcz.composable.feature.payment.base.picker.PaymentToOwnPickerScreen
import com.evnorix.rbcz.composable.feature.rbkey.RbKeyOfflineScreen

/**
 * Holds the six collaborators that destinations may need; none of them is created here, so the
 * caller owns their lifetimes. viewModel is handed to screens under several parameter names:
 * udsViewModel, udsActivityViewModel, serviceEntryPoint, activityViewModel, or positionally.
 * UdsActivityViewModel must therefore keep satisfying each of those parameter types. udsActivity
 * is touched only by the virtual assistant's calendar, call and mail callbacks, and localContext
 * only by its localizer. viewModelStoreOwner is used only by the building-savings, appointment and
 * withdrawal destinations.
 */
internal class UdsNavGraphRegistration(
    private val viewModel: UdsActivityViewModel,
    private val navController: RbNavHostController,
    private val isDarkModeState: State<Boolean>,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val udsActivity: UdsActivity,
    private val localContext: Context,
) : (NavGraphBuilder) -> Unit {
    /**
     * Because the class is a (NavGraphBuilder) -> Unit, an instance can be passed wherever a
     * graph-builder lambda is expected, and the receiver calls it with its builder. invoke adds
     * nothing of its own, so calling registerNavGraph directly builds exactly the same graph.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        registerNavGraph(navGraphBuilder)
    }

    /**
     * Registers everything in one synchronous pass. Each composable(...) call records a route and
     * keeps its trailing lambda without calling it, so no screen composes and
     * isDarkModeState.value is not read while the graph is built. Each lambda runs later, on every
     * composition of its destination, receiving that destination's NavBackStackEntry as it. The
     * only view model properties read eagerly are mchApi, clientContext and
     * updateVoiceServiceUseCase, and those reads happen after all the plain routes are registered.
     */
    fun registerNavGraph(navGraphBuilder: NavGraphBuilder) {
        // DashboardScreen is the one destination given an openScreen callback. It also receives
        // navController itself, so openScreen is the path set up here that removes Dashboard from
        // the back stack; what the screen does with navController directly is left to the screen.
        navGraphBuilder.composable(
            route = NavigationScreen.Dashboard.route,
        ) {
            // The State object is passed down, not its current value. The screen reads
            // isDarkModeState.value during its own composition, so only that reader recomposes
            // when the theme changes. Destinations below that take a Boolean read
            // isDarkModeState.value in their own content lambda, so only that destination recomposes.
            DashboardScreen(
                navController = navController,
                udsViewModel = viewModel,
                isDarkModeState = isDarkModeState,
                openScreen = { screen: NavigationScreen ->
                    navController.navigateTo(screen) {
                        // Worked example: with a back stack of [..., Dashboard],
                        // openScreen(Settings) pops entries down to the Dashboard route and then
                        // pushes Settings, leaving [..., Settings]. Pressing back from Settings
                        // therefore does not return to Dashboard.
                        popUpTo(NavigationScreen.Dashboard.route) {
                            // The inclusive flag is what removes the Dashboard entry itself. With
                            // it false, Dashboard would stay directly under the new screen and
                            // back would return to it.
                            inclusive = true
                        }
                    }
                },
            )
        }
        // Destinations that receive only navController get no activity-level dependency from this
        // registration; whatever data they show, they obtain inside their own composables. The
        // order of these blocks does not decide which screen appears, because the controller finds
        // destinations by route string.
        navGraphBuilder.composable(route = NavigationScreen.PaymentsIntro.route) {
            PaymentsIntroScreen(navController)
        }
        // AllOffersScreen takes the theme positionally as its second argument.
        // CategoryOffersScreen, registered much further down, gets the same Boolean through the
        // named parameter isDarkMode.
        navGraphBuilder.composable(route = NavigationScreen.AllOffers.route) {
            AllOffersScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.Discounts.route) {
            DiscountsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.Menu.route) {
            MenuScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.Settings.route) {
            SettingsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.Lab.route) {
            LabScreen(navController)
        }
        // The dashboard settings, all-products and widget settings routes share the plain
        // navController-only form, with one exception. The credit card widget settings destination
        // below also gets the activity view model.
        navGraphBuilder.composable(route = NavigationScreen.DashboardSettings.route) {
            DashboardSettingsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.AllProducts.route) {
            AllProductsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.WidgetCurrentAccountSettings.route) {
            WidgetCurrentAccountSettingsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.WidgetSavingAccountSettings.route) {
            WidgetSavingAccountSettingsScreen(navController)
        }
        navGraphBuilder.composable(
            route = NavigationScreen.WidgetCreditCardSettings.route,
        ) {
            // This is the only widget settings destination given viewModel, so it can reach what
            // the activity view model exposes. The current account, saving account and portfolio
            // widget settings screens cannot, at least not through their arguments.
            WidgetCreditCardSettingsScreen(navController, viewModel)
        }
        navGraphBuilder.composable(route = NavigationScreen.WidgetPortfolioSettings.route) {
            WidgetPortfolioSettingsScreen(navController)
        }
        // The nine recipient and template picker routes, from here through
        // PaymentFromFpoSepaTemplatePicker, each map to a distinct screen composable and pass no
        // arguments. Any difference in what these variants list or allow therefore lives inside
        // the screens, not in this graph.
        navGraphBuilder.composable(
            route = NavigationScreen.PaymentRecipientPicker.route,
        ) {
            PaymentRecipientPickerScreen(navController)
        }
        navGraphBuilder.composable(
            route = NavigationScreen.PaymentRecipientNoOwnPicker.route,
        ) {
            PaymentRecipientNoOwnPickerScreen(navController)
        }
        navGraphBuilder.composable(
            route = NavigationScreen.PaymentRecipientNoRecipientsPicker.route,
        ) {
            PaymentRecipientNoRecipientsPickerScreen(navController)
        }
        navGraphBuilder.composable(
            route = NavigationScreen.PaymentRecipientNoOwnNoRecipientsPicker.route,
        ) {
            PaymentRecipientNoOwnNoRecipientsPickerScreen(navController)
        }
        navGraphBuilder.composable(
            route = NavigationScreen.PaymentRecipientNoTemplateNoRecipientsPicker.route,
        ) {
            PaymentRecipientNoTemplateNoRecipientsPickerScreen(navController)
        }
        navGraphBuilder.composable(
            route = NavigationScreen.PaymentFromTemplatePicker.route,
        ) {
            PaymentFromTemplatePickerScreen(navController)
        }
        navGraphBuilder.composable(
            route = NavigationScreen.PaymentFromTemplateNoRecipientsPicker.route,
        ) {
            PaymentFromTemplateNoRecipientsPickerScreen(navController)
        }
        navGraphBuilder.composable(
            route = NavigationScreen.PaymentFromSepaTemplatePicker.route,
        ) {
            PaymentFromSepaTemplatePickerScreen(navController)
        }
        navGraphBuilder.composable(
            route = NavigationScreen.PaymentFromFpoSepaTemplatePicker.route,
        ) {
            PaymentFromFpoSepaTemplatePickerScreen(navController)
        }
        // From here the route is passed positionally instead of as route =. composable takes the
        // route as its first parameter, so both spellings register the destination the same way.
        navGraphBuilder.composable(NavigationScreen.PaymentToOwnPicker.route) {
            PaymentToOwnPickerScreen(navController)
        }
        navGraphBuilder.composable(NavigationScreen.PaymentToOwnNoRecipientsPicker.route) {
            PaymentToOwnNoRecipientsPickerScreen(navController)
        }
        // The bank code picker is registered as its own destination rather than as a dialog.
        // Reaching it therefore pushes a full back stack entry, and popping it returns to
        // whichever screen navigated there.
        navGraphBuilder.composable(NavigationScreen.BankCodePicker.route) {
            BankCodePickerScreen(navController)
        }
        // The four DomesticPayment* routes are independent entries, and the graph imposes no order
        // between them. Any sequence from form to summary to certification comes only from the
        // navigate calls the screens make themselves.
        navGraphBuilder.composable(NavigationScreen.DomesticPayment.route) {
            DomesticPaymentScreen(navController)
        }
        navGraphBuilder.composable(NavigationScreen.DomesticPaymentSummary.route) {
            DomesticPaymentSummaryScreen(navController)
        }
        // Of the domestic payment destinations, only certification gets the activity view model,
        // passed as udsActivityViewModel, together with the theme as a Boolean. The same pairing
        // recurs for standing order, mandate and credit card bonus certification, and for the card
        // PIN screen.
        navGraphBuilder.composable(NavigationScreen.DomesticPaymentCertification.route) {
            DomesticPaymentCertificationScreen(
                navController = navController,
                udsActivityViewModel = viewModel,
                isDarkMode = isDarkModeState.value,
            )
        }
        // The theme is passed by name, so this call keeps compiling if the screen's later
        // parameters are reordered, as long as navController stays first.
        navGraphBuilder.composable(NavigationScreen.DomesticPaymentTemplateStore.route) {
            DomesticPaymentTemplateStoreScreen(navController, isDarkMode = isDarkModeState.value)
        }
        // The StandingOrder* routes follow the domestic shape: three screens take navController
        // alone, while certification also takes viewModel and the Boolean theme. The standing
        // order list, detail and cancel screens are separate routes registered further down.
        navGraphBuilder.composable(NavigationScreen.StandingOrder.route) {
            StandingOrderScreen(navController)
        }
        navGraphBuilder.composable(NavigationScreen.StandingOrderSettings.route) {
            StandingOrderSettingsScreen(navController)
        }
        navGraphBuilder.composable(NavigationScreen.StandingOrderSummary.route) {
            StandingOrderSummaryScreen(navController)
        }
        navGraphBuilder.composable(NavigationScreen.StandingOrderCertification.route) {
            StandingOrderCertificationScreen(navController, udsActivityViewModel = viewModel, isDarkMode = isDarkModeState.value)
        }
        // The mandate payment routes repeat the standing order shape, and the blank line before
        // MandatePaymentSettings has no effect on registration.
        navGraphBuilder.composable(NavigationScreen.MandatePayment.route) {
            MandatePaymentScreen(navController)
        }

        navGraphBuilder.composable(NavigationScreen.MandatePaymentSettings.route) {
            MandatePaymentSettingsScreen(navController)
        }
        navGraphBuilder.composable(NavigationScreen.MandatePaymentSummary.route) {
            MandatePaymentSummaryScreen(navController)
        }
        navGraphBuilder.composable(NavigationScreen.MandatePaymentCertification.route) {
            MandatePaymentCertificationScreen(navController, udsActivityViewModel = viewModel, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(NavigationScreen.FpoPayment.route) {
            FpoPaymentScreen(navController)
        }
        navGraphBuilder.composable(NavigationScreen.FpoPaymentDetails.route) {
            FpoPaymentDetailsScreen(navController)
        }
        navGraphBuilder.composable(NavigationScreen.FpoPaymentSummary.route) {
            FpoPaymentSummaryScreen(navController)
        }
        // FPO payment differs from the domestic and standing order flows. Its certification and
        // template store receive isDarkModeState itself and no view model, while the domestic and
        // standing order equivalents receive a Boolean plus the view model. A signature change on
        // one side does not carry over to the other.
        navGraphBuilder.composable(NavigationScreen.FpoPaymentCertification.route) {
            FpoPaymentCertificationScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(NavigationScreen.FpoPaymentTemplateStore.route) {
            FpoPaymentTemplateStoreScreen(navController, isDarkModeState = isDarkModeState)
        }

        // Credit card repayment form and summary take navController alone; the view model appears
        // only at its certification step.
        navGraphBuilder.composable(NavigationScreen.CreditCardRepayment.route) {
            CreditCardRepaymentScreen(navController)
        }

        navGraphBuilder.composable(NavigationScreen.CreditCardRepaymentSummary.route) {
            CreditCardRepaymentSummaryScreen(navController)
        }

        // Here the activity view model is passed as serviceEntryPoint. Whatever type that
        // parameter declares must be a supertype of UdsActivityViewModel, or this call stops
        // compiling. The same holds for every other destination that names it serviceEntryPoint.
        navGraphBuilder.composable(NavigationScreen.CreditCardRepaymentCertification.route) {
            CreditCardRepaymentCertificationScreen(
                navController = navController,
                serviceEntryPoint = viewModel,
                isDarkModeState = isDarkModeState,
            )
        }

        navGraphBuilder.composable(NavigationScreen.PaymentQrScanner.route) {
            PaymentQrScannerScreen(navController)
        }
        // The PayMe routes register four distinct screens. The two QR destinations are the only
        // ones in this group that get the theme, and they get it in different forms.
        navGraphBuilder.composable(route = NavigationScreen.PayMe.route) {
            PayMeScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.PayMeQr.route) {
            // PayMeQrScreen receives the theme as a Boolean read here. Its sibling
            // PayMeSplitAmountQrScreen receives the State object, so changing the theme parameter
            // type of one screen does not require touching the other.
            PayMeQrScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.PayMeSplitAmount.route) {
            PayMeSplitAmountScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.PayMeSplitAmountQr.route) {
            PayMeSplitAmountQrScreen(navController, isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbExchangeForm.route) {
            RbExchangeFormScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbExchangeFormSummary.route) {
            RbExchangeFormSummaryScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbExchangeFormCertification.route) {
            // A positional argument follows the named udsActivityViewModel. Kotlin accepts this
            // only because udsActivityViewModel is that screen's second parameter, so moving it in
            // the screen's signature would break this call.
            RbExchangeFormCertificationScreen(navController, udsActivityViewModel = viewModel, isDarkModeState.value)
        }
        // The contacts and number entry screens for payment to mobile both receive the State
        // object. The main PaymentToMobile form below gets a Boolean, and its summary gets no
        // theme at all.
        navGraphBuilder.composable(route = NavigationScreen.PaymentToMobileContacts.route) {
            PaymentToMobileContactsScreen(navController, isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.PaymentToMobileNumber.route) {
            PaymentToMobileNumberScreen(navController, isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.PaymentToMobile.route) {
            PaymentToMobileScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.PaymentToMobileSummary.route) {
            PaymentToMobileSummaryScreen(navController)
        }
        // The duplicity screen also receives the State. Its route sits between summary and
        // certification only in registration order, which carries no navigation meaning.
        navGraphBuilder.composable(route = NavigationScreen.PaymentToMobileRepaymentDuplicity.route) {
            PaymentToMobileRepaymentDuplicityScreen(navController, isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.PaymentToMobileCertification.route) {
            // As with the exchange certification above, the trailing positional isDarkModeState
            // compiles only while serviceEntryPoint is the screen's second parameter.
            PaymentToMobileCertificationScreen(navController, serviceEntryPoint = viewModel, isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeferredPayment.route) {
            DeferredPaymentScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeferredPaymentSummary.route) {
            DeferredPaymentSummaryScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeferredPaymentCertification.route) {
            // DeferredPaymentCertificationScreen is an import alias. The same rule applies: the
            // positional State after serviceEntryPoint = viewModel requires serviceEntryPoint to
            // stay second in that screen's signature.
            DeferredPaymentCertificationScreen(navController, serviceEntryPoint = viewModel, isDarkModeState)
        }
        // The Rsts payment and standing order forms take navController only. The Rsts detail,
        // transaction and document routes are registered further down, next to the loan
        // destinations.
        navGraphBuilder.composable(route = NavigationScreen.RstsDomesticPayment.route) {
            RstsDomesticPaymentScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.RstsStandingOrder.route) {
            RstsStandingOrderScreen(navController)
        }
        // The route is SettingsLanguage but the screen is ChangeLanguageScreen; route constants
        // and composable names do not have to match.
        navGraphBuilder.composable(route = NavigationScreen.SettingsLanguage.route) {
            ChangeLanguageScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.SettingsDarkMode.route) {
            // Besides navController, DarkModeScreen receives the activity view model. Of all the
            // Settings* routes registered here, it is the only one that does.
            DarkModeScreen(navController, viewModel)
        }
        navGraphBuilder.composable(route = NavigationScreen.SettingsInformMe.route) {
            SettingsInformMeScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.InformMeCancel.route) {
            // InformMeCancel receives the State while InformMeEditCertification below gets a
            // Boolean. The InformMeDetail and InformMeEdit routes are not next to these; they are
            // registered after the Blocked destination.
            InformMeCancelScreen(navController, isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.InformMeEditCertification.route) {
            InformMeEditCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.SettingsBankId.route) {
            // The BankId screen and its consent screen both take the theme as a positional
            // Boolean. Neither gets the view model, so any BankId state they share must come from
            // somewhere other than these arguments.
            BankIdScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.SettingsBankIdConsent.route) {
            BankIdConsentScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.SettingsZek.route) {
            // SettingsZekScreen is an import alias of ZekScreen from the settings package, used as
            // it stands.
            SettingsZekScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.SettingsMarketing.route) {
            SettingsMarketingScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.PreferredContextSettings.route) {
            PreferredContextSettingsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.SettingsWidgets.route) {
            SettingsWidgetsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ActivationChooseType.route) {
            ActivationChooseTypeScreen(navController)
        }
        // The three SpinChange* routes go to three different composables. Only the last one, for
        // repeating the new PIN, receives the theme; the current-PIN and new-PIN screens take
        // navController alone.
        navGraphBuilder.composable(route = NavigationScreen.SpinChangeCurrentPin.route) {
            ChangePinCurrentPinScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.SpinChangeNewPin.route) {
            ChangePinNewPinScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.SpinChangeRepeatNewPin.route) {
            SpinChangeRepeatNewPinScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.BiometrySettings.route) {
            BiometrySettingsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.SettingsBiometryCertification.route) {
            // SettingsBiometryCertificationScreen is an import alias of
            // BiometryCertificationScreen. It receives the Boolean theme while
            // BiometrySettingsScreen above gets navController only.
            SettingsBiometryCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.Blocked.route) {
            // Blocked receives the view model as serviceEntryPoint, followed by a positional
            // Boolean. The call depends on serviceEntryPoint being the second parameter of
            // BlockedScreen.
            BlockedScreen(navController, serviceEntryPoint = viewModel, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.InformMeDetail.route) {
            InformMeDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.InformMeEdit.route) {
            InformMeEditScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.BuildingSavingsConsent.route) {
            // hiltViewModel(viewModelStoreOwner) runs during this destination's composition and
            // asks the given owner's store, not this back stack entry, for the view model. The
            // type is inferred from the screen's third parameter. If the owner already holds one
            // of that type, the existing instance is returned, so it survives this destination
            // being popped and re-entered.
            BuildingSavingsConsentScreen(navController, isDarkModeState.value, hiltViewModel(viewModelStoreOwner))
        }
        navGraphBuilder.composable(route = NavigationScreen.BuildingSavingsConsentAgreements.route) {
            // The agreements screen receives viewModelStoreOwner itself as its first argument
            // rather than a resolved view model. It can therefore look up view models in the same
            // store that the consent screen above used.
            BuildingSavingsConsentAgreementsScreen(viewModelStoreOwner, navController, isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.Messages.route) {
            // The messages list is registered under a lowercase composable name, used as it
            // stands; the message detail route next to it maps to MessageDetailScreen.
            messagesScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.MessageDetail.route) {
            MessageDetailScreen(navController)
        }
        // The client contacts menu and the phone, email and address change screens take
        // navController alone. Only the shared ChangeContactCertification destination receives the
        // theme.
        navGraphBuilder.composable(route = NavigationScreen.ClientContactsMenu.route) {
            ClientContactsMenuScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ChangePhone.route) {
            ChangePhoneScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ChangeEmail.route) {
            ChangeEmailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ChangeAddressSuggest.route) {
            // The ChangeAddressSuggest route shows ChangeAddressScreen from the clientcontacts
            // package. This is a different screen from the AddAddressSuggest route of the
            // application wizard, which uses an alias of AddAddressSuggestScreen.
            ChangeAddressScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ChangeAddressForm.route) {
            ChangeAddressFormScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ChangeContactCertification.route) {
            // ChangeContactCertificationScreen is an import alias of a lowercase composable. Any
            // of the phone, email or address changes that certify here would all reach this single
            // route.
            ChangeContactCertificationScreen(navController, isDarkModeState.value)
        }
        // The document routes mix three forms: list, detail, upload edit and sorting take
        // navController only, upload detail and upload summary get a Boolean, and for-upload
        // summary and sign get the State.
        navGraphBuilder.composable(route = NavigationScreen.DocumentsList.route) {
            DocumentsListScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.DocumentDetail.route) {
            DocumentDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.DocumentForUploadDetail.route) {
            // Both arguments are named here, unlike most calls, so this line does not depend on
            // parameter order in DocumentForUploadDetailScreen.
            DocumentForUploadDetailScreen(navController = navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.DocumentForUploadSummary.route) {
            DocumentForUploadSummaryScreen(navController, isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.DocumentSign.route) {
            DocumentSignScreen(navController, isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.DocumentsUploadEdit.route) {
            DocumentsUploadEditScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.DocumentsUploadSorting.route) {
            DocumentsUploadSortingScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.DocumentsUploadSummary.route) {
            // DocumentsUploadSummaryScreen is an import alias of DocumentUploadSummaryScreen; the
            // plural form exists only in this file.
            DocumentsUploadSummaryScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.ProfileMenu.route) {
            ProfileMenuScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ProfileAvatarAdjust.route) {
            ProfileAvatarAdjustScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ProfileClientNumber.route) {
            // The client number screen receives the State object. The other profile destinations,
            // menu and avatar adjust, get navController only.
            ProfileClientNumberScreen(navController, isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.BankContacts.route) {
            BankContactsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.PushNotificationActivate.route) {
            // The two push notification routes show the activate and deactivate certification
            // screens under shorter import aliases. Each reads the theme as a Boolean here.
            PushNotificationActivateScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.PushNotificationDeactivate.route) {
            PushNotificationDeactivateScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.PreferredDeviceCertification.route) {
            PreferredDeviceCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbKey.route) {
            // RbKey and its offline variant both take the Boolean theme. The QR scanner registered
            // after them takes navController only.
            RbKeyScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbKeyOffline.route) {
            RbKeyOfflineScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.LoginOperationQrScanner.route) {
            LoginOperationQrScannerScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.QrReceipt.route) {
            QrReceiptScreen(navController)
        }
        navGraphBuilder.composable(NavigationScreen.Branches.route) {
            // BranchesScreen gets the view model through a parameter named activityViewModel.
            // BranchAtmDetail below does not get it, so anything it needs from the activity view
            // model must reach it some other way.
            BranchesScreen(navController, activityViewModel = viewModel)
        }
        navGraphBuilder.composable(NavigationScreen.BranchAtmDetail.route) {
            BranchAtmDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.AccountDetail.route) {
            // AccountDetail passes the view model as serviceEntryPoint and then the State
            // positionally, so the State must stay the third parameter and serviceEntryPoint the
            // second.
            AccountDetailScreen(navController, serviceEntryPoint = viewModel, isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.AccountFullText.route) {
            AccountFullTextScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.AccountMoreDetail.route) {
            AccountMoreDetailScreen(navController)
        }
        // The phone number registration routes split on theme: intro, verification, certification
        // and the delete certification receive a Boolean, while summary and consent take
        // navController only.
        navGraphBuilder.composable(route = NavigationScreen.PhoneNumberRegistrationIntro.route) {
            PhoneNumberRegistrationIntroScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.PhoneNumberRegistrationVerification.route) {
            PhoneNumberRegistrationVerificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.PhoneNumberRegistrationSummary.route) {
            PhoneNumberRegistrationSummaryScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.PhoneNumberRegistrationConsent.route) {
            PhoneNumberRegistrationConsentScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.PhoneNumberRegistrationCertification.route) {
            PhoneNumberRegistrationCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeletePhoneNumberRegistrationCertification.route) {
            DeletePhoneNumberRegistrationCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.RecipientsList.route) {
            RecipientsListScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.RecipientChangeName.route) {
            RecipientChangeNameScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CurrencyFolders.route) {
            // CurrencyFoldersScreen is an import alias of CurrencyFolderScreen, used so that the
            // name matches the CurrencyFolders route.
            CurrencyFoldersScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.SetCurrencyFolder.route) {
            SetCurrencyFolderScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CurrencyFolderCertification.route) {
            CurrencyFolderCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.AccountTransactionDetail.route) {
            // AccountTransactionDetailScreen is an alias for the TransactionDetailScreen in the
            // account history package. It is a different composable from
            // CardTransactionDetailScreen, which the card transaction route uses.
            AccountTransactionDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.AccountTransactionHolds.route) {
            AccountTransactionHoldsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.PriceProgramIntro.route) {
            PriceProgramIntroScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.PriceProgramSummary.route) {
            PriceProgramSummaryScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.PriceProgramCertification.route) {
            PriceProgramCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.PaymentList.route) {
            // PaymentList omits isFpo, which compiles only because PaymentListScreen gives that
            // parameter a default. The foreign list below reuses the same composable with isFpo =
            // true.
            PaymentListScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.PaymentForeignList.route) {
            // Two routes share one composable here. Changing PaymentListScreen affects both the
            // PaymentList and PaymentForeignList destinations, and the isFpo flag is the only
            // thing this graph varies between them.
            PaymentListScreen(navController, isFpo = true)
        }
        navGraphBuilder.composable(route = NavigationScreen.PaymentsToSign.route) {
            // The payments-to-sign, detail and cancel certification screens each get the theme
            // through the named isDarkMode parameter, and none gets the view model.
            PaymentsToSignScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.PaymentDetail.route) {
            PaymentDetailScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.PaymentCancelCertification.route) {
            PaymentCancelCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.PaymentTemplateList.route) {
            PaymentTemplateListScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.PaymentSepaTemplateList.route) {
            // As with the payment list, one composable serves two routes. PaymentTemplateList
            // relies on the default for initWithFpo, while PaymentSepaTemplateList sets it to
            // true.
            PaymentTemplateListScreen(navController, initWithFpo = true)
        }
        navGraphBuilder.composable(route = NavigationScreen.PaymentTemplateDetail.route) {
            PaymentTemplateDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.StandingOrderList.route) {
            // The standing order and mandate management routes follow one pattern: list and detail
            // take navController only, and the cancel certification gets the Boolean theme without
            // the view model.
            StandingOrderListScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.StandingOrderDetail.route) {
            StandingOrderDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.StandingOrderCancelCertification.route) {
            StandingOrderCancelCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.MandateList.route) {
            MandateListScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.MandateDetail.route) {
            MandateDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.MandateCancelCertification.route) {
            MandateCancelCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.BatchPaymentList.route) {
            // The batch payment list receives the theme, unlike the other payment list routes
            // above, which take navController alone.
            BatchPaymentListScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.BatchPaymentDetail.route) {
            BatchPaymentDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.BatchPaymentCertification.route) {
            // BatchPaymentCertificationScreen takes the view model positionally as its second
            // argument, with no parameter name at the call site. It is the only positional pass of
            // viewModel outside the widget and dark mode screens.
            BatchPaymentCertificationScreen(navController, viewModel, isDarkMode = isDarkModeState.value)
        }
        // The return payment routes split on theme: intro, summary and disclaimer take
        // navController only, while certification and already-requested take isDarkMode.
        navGraphBuilder.composable(route = NavigationScreen.ReturnPaymentIntro.route) {
            ReturnPaymentIntroScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ReturnPaymentSummary.route) {
            ReturnPaymentSummaryScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ReturnPaymentDisclaimer.route) {
            ReturnPaymentDisclaimerScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ReturnPaymentCertification.route) {
            ReturnPaymentCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.ReturnPaymentAlreadyRequested.route) {
            ReturnPaymentAlreadyRequestedScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardDetail.route) {
            // CardDetailScreen receives the State object, while most other card destinations that
            // take a theme get a Boolean through isDarkMode.
            CardDetailScreen(navController, isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardBlock.route) {
            CardBlockScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardBlockCertification.route) {
            CardBlockCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardEcommerce.route) {
            // The CardEcommerce route shows EcommerceCertificationScreen from the ecommerce
            // package, so the route name and the screen name differ.
            EcommerceCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardStatements.route) {
            CardStatementsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardStatementDetail.route) {
            CardStatementDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardActivationIntro.route) {
            // The CardActivationIntro route shows CardActivationInfoScreen, and the activation
            // certification route that follows receives the theme.
            CardActivationInfoScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardActivationCertification.route) {
            CardActivationCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardMerchantTokens.route) {
            // The four merchant token routes are overview, list, detail and status certification.
            // Only the status certification receives the theme.
            CardMerchantTokensScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardMerchantTokensOverview.route) {
            CardMerchantTokensOverviewScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardMerchantTokensDetail.route) {
            CardMerchantTokensDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardMerchantTokensStatusCertification.route) {
            CardMerchantTokensStatusCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardClickToPayCertification.route) {
            // This is the card-level Click to Pay certification destination, registered as a plain
            // route. The Click to Pay feature graph added near the end of this method is a
            // separate set of destinations.
            CardClickToPayCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.CreditCardBonuses.route) {
            // CreditCardBonusesScreen is an alias of CreditCardBonusScreen. Its certification
            // destination gets the view model and the Boolean theme, all by name.
            CreditCardBonusesScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CreditCardBonusCertification.route) {
            CreditCardBonusCertificationScreen(
                navController = navController,
                udsActivityViewModel = viewModel,
                isDarkMode = isDarkModeState.value,
            )
        }
        navGraphBuilder.composable(route = NavigationScreen.CardLimits.route) {
            // Card limits receives the theme on both the form and its certification, unlike most
            // form screens here, which take navController alone.
            CardLimitsScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardLimitsCertification.route) {
            CardLimitsCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardTransactionHoldsScreen.route) {
            // The route constant itself is named CardTransactionHoldsScreen, ending in Screen, and
            // it maps to the composable of the same name.
            CardTransactionHoldsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardTransactionDetail.route) {
            CardTransactionDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardPin.route) {
            // The PIN screen is the only card destination outside certification and detail that
            // gets the activity view model, passed as udsActivityViewModel.
            CardPinScreen(navController, udsActivityViewModel = viewModel, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardInfo.route) {
            CardInfoScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardInfoCertification.route) {
            // CardInfoCertificationScreen is an alias of a lowercase composable. It receives both
            // the view model as serviceEntryPoint and the State object, all by name.
            CardInfoCertificationScreen(navController, serviceEntryPoint = viewModel, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardInsuranceDetail.route) {
            // The insurance flows for card, account and loan are parallel but not identical. Card
            // and account certification receive a Boolean isDarkMode, while loan certification
            // receives isDarkModeState.
            CardInsuranceDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardInsuranceAgreement.route) {
            CardInsuranceAgreementScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardInsuranceCertification.route) {
            CardInsuranceCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardDcc.route) {
            CardDccScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardDccCertification.route) {
            CardDccCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.DebitCardTracking.route) {
            // The debit and credit card tracking routes go to two separate composables, and
            // neither takes more than navController.
            DebitCardTrackingScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CreditCardTracking.route) {
            CreditCardTrackingScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ReplacementCardRequestIntro.route) {
            // The replacement card intro names both arguments. The address step takes
            // navController by name only, and certification takes the Boolean theme.
            ReplacementCardRequestIntroScreen(navController = navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.ReplacementCardRequestAddress.route) {
            ReplacementCardRequestAddressScreen(navController = navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ReplacementCardRequestCertification.route) {
            ReplacementCardRequestCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.EppIntro.route) {
            // The Epp routes are intro, form, summary and certification. The intro and
            // certification get the theme; the form and summary do not.
            EppIntroScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.EppForm.route) {
            EppFormScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.EppSummary.route) {
            EppSummaryScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.EppCertification.route) {
            EppCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.LopIntro.route) {
            // The Lop routes mirror the Epp layout with one extra payment form step. Again only
            // the intro and certification receive the theme.
            LopIntroScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.LopForm.route) {
            LopFormScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.LopPaymentForm.route) {
            LopPaymentFormScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.LopSummary.route) {
            LopSummaryScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.LopCertification.route) {
            LopCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbExchangeActivation.route) {
            // RbExchange activation is a separate pair of routes from the RbExchangeForm payment
            // routes registered earlier. Only the certification here gets the theme.
            RbExchangeActivationScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbExchangeActivationCertification.route) {
            RbExchangeActivationCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.CurrentRates.route) {
            CurrentRatesScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.AccountStatements.route) {
            // Account statements and statement detail take navController only, like their card
            // statement counterparts registered above.
            AccountStatementsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.AccountStatementDetail.route) {
            AccountStatementDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.AccountConfirmationDatePicker.route) {
            AccountConfirmationDatePickerScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.AccountConfirmationDetail.route) {
            // Of the account confirmation pair, only the detail screen receives the theme; the
            // date picker does not.
            AccountConfirmationDetailScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.AccountInsuranceDetail.route) {
            AccountInsuranceDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.AccountInsuranceAgreement.route) {
            AccountInsuranceAgreementScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.AccountInsuranceCertification.route) {
            AccountInsuranceCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.TermDepositDetailScreen.route) {
            // The route constant TermDepositDetailScreen ends in Screen, like a few others here.
            // Its destination takes navController only.
            TermDepositDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.LoanDetail.route) {
            // The loan destinations mix theme forms: detail and balance confirmation get a
            // Boolean, while management instalment, repayment plan and insurance certification get
            // the State.
            LoanDetailScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.LoanManagementInstalment.route) {
            LoanManagementInstalmentScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.LoanInsuranceDetail.route) {
            LoanInsuranceDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.InsuranceQuestions.route) {
            InsuranceQuestionsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.LoanInsuranceAgreement.route) {
            LoanInsuranceAgreementScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.LoanInsuranceCertification.route) {
            // Loan insurance certification receives isDarkModeState. This differs from the card
            // and account insurance certification screens, which receive a Boolean under
            // isDarkMode.
            LoanInsuranceCertificationScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeferredPaymentDetail.route) {
            // DeferredPaymentDetail and DeferredPaymentPdf are loan-package screens. They are
            // distinct from the DeferredPayment payment routes registered earlier, which live in
            // the payment deferred package.
            DeferredPaymentDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeferredPaymentPdf.route) {
            DeferredPaymentPdfScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.LoanBalanceConfirmation.route) {
            LoanBalanceConfirmationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.LoanRepaymentPlan.route) {
            LoanRepaymentPlanScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.RstsDetail.route) {
            // The four Rsts detail, transaction and document routes take navController only.
            RstsDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.RstsTransactionDetail.route) {
            RstsTransactionDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.RstsDocumentsList.route) {
            RstsDocumentsListScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.RstsDocumentDetail.route) {
            RstsDocumentDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.Mgm.route) {
            MgmScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbClub.route) {
            // The RbClub destinations use every form found in this graph: Boolean theme, State
            // theme, view model with State, view model alone, and navController alone.
            RbClubScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbClubTopOffers.route) {
            RbClubTopOffersScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbClubStandardOffers.route) {
            RbClubStandardOffersScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbClubOfferDetail.route) {
            // The offer detail screen gets both the view model as serviceEntryPoint and the State.
            // Its closing parenthesis sits on the last argument line, which is only formatting.
            RbClubOfferDetailScreen(
                navController = navController,
                serviceEntryPoint = viewModel,
                isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbClubHtmlText.route) {
            RbClubHtmlTextScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbClubSettings.route) {
            RbClubSettingsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbClubMap.route) {
            // The map screen takes the view model as serviceEntryPoint but no theme at all, while
            // the map cluster route below takes navController alone.
            RbClubMapScreen(navController, serviceEntryPoint = viewModel)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbClubMapCluster.route) {
            RbClubMapClusterScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbClubVoucher.route) {
            // The voucher screen receives the view model under the name udsActivityViewModel, the
            // same name the payment certification screens use.
            RbClubVoucherScreen(navController, udsActivityViewModel = viewModel)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbClubOfferBranches.route) {
            RbClubOfferBranchesScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbClubFaq.route) {
            RbClubFaqScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbClubIntro.route) {
            // The RbClub intro receives the State by name. The full text route below passes
            // navController by name too.
            RbClubIntroScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.RbClubFullText.route) {
            RbClubFullTextScreen(navController = navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.PortfolioDetail.route) {
            // The portfolio detail and account instrument detail routes take navController only,
            // with no use of the back stack entry.
            PortfolioDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.InstrumentDetail.route) {
            // This is the only destination here that forwards its NavBackStackEntry: it.arguments
            // is the nullable Bundle of arguments that Navigation attached to this entry. Every
            // other lambda ignores it, so only InstrumentDetailScreen can read route or
            // navigate-call arguments through this graph.
            InstrumentDetailScreen(navController, it.arguments)
        }
        navGraphBuilder.composable(route = NavigationScreen.AccountInstrumentDetail.route) {
            AccountInstrumentDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.Application.route) {
            ApplicationScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.NoteEdit.route) {
            // The note edit, transaction statistics and custom category routes come from one
            // package. The settings and new-category screens take navController only.
            NoteEditScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.TransactionStatistics.route) {
            TransactionStatisticsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.TransactionStatisticsHistory.route) {
            TransactionStatisticsHistoryScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CustomCategorySettings.route) {
            CustomCategorySettingsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CustomCategoryNew.route) {
            CustomCategoryNewScreen(navController)
        }
        navGraphBuilder.composable(
            route = NavigationScreen.CustomCategoryNewCertification.route,
        ) {
            CustomCategoryNewCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(
            route = NavigationScreen.CustomCategoryDeleteCertification.route,
        ) {
            CustomCategoryDeleteCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(
            route = NavigationScreen.CustomCategoryEditCertification.route,
        ) {
            CustomCategoryEditCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.PopupBanner.route) {
            // The popup banner gets a Boolean, while the banner form certification below gets the
            // State.
            PopupBannerScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.BannerFormCertification.route) {
            BannerFormCertificationScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.CategoryOffers.route) {
            // Category offers takes the Boolean by name; the all-offers screen near the top
            // receives the same value positionally.
            CategoryOffersScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.ClientCenterIntro.route) {
            // The client center routes use all three theme forms in turn: a positional Boolean, a
            // named Boolean and the State by name.
            ClientCenterIntroScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.ClientCenterRbKey.route) {
            ClientCenterRbKeyScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.ClientCenterCertification.route) {
            ClientCenterCertificationScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.SplashGooglePayIntro.route) {
            // Of the two Google Pay splash routes, only the intro receives the theme.
            SplashGooglePayIntroScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.SplashGooglePayCards.route) {
            SplashGooglePayCardsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeeplinkLoading.route) {
            // The deeplink loading and error screens are ordinary destinations. Only the error
            // screen gets the theme.
            DeeplinkLoadingScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeeplinkError.route) {
            DeeplinkErrorScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.MobilityIntro.route) {
            // The mobility intro receives the State, certification a Boolean, and the account,
            // summary and PDF steps navController alone.
            MobilityIntroScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.MobilityAccount.route) {
            MobilityAccountScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.MobilitySummary.route) {
            MobilitySummaryScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.MobilityPdf.route) {
            MobilityPdfScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.MobilityCertification.route) {
            MobilityCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.Otp.route) {
            OtpScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CallMeBackForm.route) {
            // CallMeBackFormScreen is an alias of CallMeBackScreen, so the route name and the
            // alias match while the source composable keeps its own name.
            CallMeBackFormScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.RaiPayActivation.route) {
            // RaiPay activation and its certification follow the usual pattern: the form gets
            // navController only, and certification also gets the Boolean theme.
            RaiPayActivationScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.RaiPayActivationCertification.route) {
            RaiPayActivationCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.Tips.route) {
            // Among the tips routes, the detail and new-tips wizard screens receive the theme; the
            // list and first-login greetings screens do not.
            TipsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.TipsDetail.route) {
            TipsDetailScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.FirstLoginGreetings.route) {
            FirstLoginGreetingsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.NewTipsWizard.route) {
            NewTipsWizardScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.EdiIntro.route) {
            // The Edi intro and activation take navController only, and Edi certification gets the
            // theme by name.
            EdiIntroScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.EdiActivation.route) {
            EdiActivationScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.EdiCertification.route) {
            EdiCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeviceManagementSelect.route) {
            // Device management has a select screen plus two management screens, plain and Edi.
            // All three take navController alone.
            DeviceManagementSelectScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeviceManagement.route) {
            DeviceManagementScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.EdiDeviceManagement.route) {
            EdiDeviceManagementScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeviceActivationIntroDownload.route) {
            // The device activation routes mostly take the State. Only the QR code screen and the
            // call warning screen receive a Boolean.
            DeviceActivationIntroDownloadScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeviceActivationIntroActivate.route) {
            DeviceActivationIntroActivateScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeviceActivationRbKey.route) {
            DeviceActivationRbKeyScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeviceActivationQrCode.route) {
            DeviceActivationQrCodeScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeviceActivationSpinInfo.route) {
            DeviceActivationSpinInfoScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeviceActivationCertification.route) {
            DeviceActivationCertificationScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeviceActivationDetail.route) {
            DeviceActivationDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeviceActivationDeleteCertification.route) {
            DeviceActivationDeleteCertificationScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.DeviceManagementCallWarning.route) {
            DeviceManagementCallWarningScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.InAppVerification.route) {
            // In-app verification and its certification split on theme: only the certification
            // gets it, as the State.
            InAppVerificationScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.InAppVerificationCertification.route) {
            InAppVerificationCertificationScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.ReactivationChangeCertificationScreen.route) {
            // The route constant ends in Screen, as the composable name does; the theme is passed
            // positionally as a Boolean.
            ReactivationChangeCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.PaymentLimit.route) {
            PaymentLimitScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.PaymentLimitCertificationScreen.route) {
            // The PaymentLimitCertificationScreen route shows
            // PaymentLimitCertificationFragmentScreen, and the theme reaches it as the State.
            PaymentLimitCertificationFragmentScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.CountryPicker.route) {
            // Country picker and branch picker are registered as normal destinations. Each is
            // reached by route, and popping it returns to its caller.
            CountryPickerScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ApplicationStepMain.route) {
            // The application wizard steps are main, document, certification, contact additions,
            // AML question and the document summary. Only certification and the upload summary get
            // the theme, in Boolean and State form respectively.
            ApplicationStepMainScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ApplicationStepDocument.route) {
            ApplicationStepDocumentScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ApplicationStepCertification.route) {
            ApplicationStepCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.AddEmail.route) {
            AddEmailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.AddPhone.route) {
            AddPhoneScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.AddAddressSuggest.route) {
            // AddAddressScreen is an alias of AddAddressSuggestScreen from the application wizard.
            // It is distinct from ChangeAddressScreen used for client contacts.
            AddAddressScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.AddAddressForm.route) {
            AddAddressFormScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.AmlQuestion.route) {
            AmlQuestionScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ApplicationUploadDocumentSummary.route) {
            ApplicationUploadDocumentSummaryScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.DebitCardApplicationInsuranceDetail.route) {
            DebitCardApplicationInsuranceDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.BranchPicker.route) {
            BranchPickerScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.WithdrawalsAppointments.route) {
            WithdrawalsAppointmentsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.AppointmentDetail.route) {
            // The appointment and withdrawal detail screens take the State, while
            // cancel-withdrawal certification takes a Boolean.
            AppointmentDetailScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.WithdrawalDetail.route) {
            WithdrawalDetailScreen(navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.CancelWithdrawalCertification.route) {
            CancelWithdrawalCertificationScreen(navController, isDarkMode = isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.NewAppointmentPage1.route) {
            // Pages 1, 2 and 4 of the new appointment wizard receive viewModelStoreOwner directly,
            // and page 3 gets a view model resolved from it. Worked example: pages 1 to 3 in turn
            // resolve from the same store, so page 3's hiltViewModel(owner) returns the instance
            // already there instead of creating one per back stack entry. Only page 1 also gets
            // the activity view model.
            NewAppointmentPage1Screen(
                viewModelStoreOwner = viewModelStoreOwner,
                navController = navController, serviceEntryPoint = viewModel,
            )
        }
        navGraphBuilder.composable(route = NavigationScreen.NewAppointmentPage2.route) {
            NewAppointmentPage2Screen(viewModelStoreOwner, navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.NewAppointmentPage3.route) {
            // The view model is resolved from viewModelStoreOwner while this page composes. Going
            // back from page 3 and forward again returns the same instance as long as the owner's
            // store is alive.
            NewAppointmentPage3Screen(navController, hiltViewModel(viewModelStoreOwner))
        }
        navGraphBuilder.composable(route = NavigationScreen.NewAppointmentPage4.route) {
            NewAppointmentPage4Screen(viewModelStoreOwner, navController, isDarkModeState = isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.NewWithdrawalPage1.route) {
            // The withdrawal wizard's first page mixes positional and named arguments. The
            // trailing positional isDarkModeState compiles only while serviceEntryPoint stays the
            // third parameter of NewWithdrawalPage1Screen.
            NewWithdrawalPage1Screen(
                viewModelStoreOwner,
                navController, serviceEntryPoint = viewModel,
                isDarkModeState
            )
        }
        navGraphBuilder.composable(route = NavigationScreen.NewWithdrawalPage2.route) {
            NewWithdrawalPage2Screen(viewModelStoreOwner, navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.NewWithdrawalPage3.route) {
            // As in the appointment wizard, page 3 gets a view model resolved from the shared
            // owner, while pages 2 and 4 receive the owner itself.
            NewWithdrawalPage3Screen(navController, hiltViewModel(viewModelStoreOwner))
        }
        navGraphBuilder.composable(route = NavigationScreen.NewWithdrawalPage4.route) {
            NewWithdrawalPage4Screen(viewModelStoreOwner, navController, isDarkModeState)
        }
        navGraphBuilder.composable(route = NavigationScreen.NewWithdrawalCertification.route) {
            // The withdrawal certification step is the one part of this wizard that gets neither
            // the owner nor a resolved view model, only the Boolean theme.
            NewWithdrawalCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.DortevikLogout.route) {
            // The logout route takes navController and a positional Boolean theme.
            DortevikLogoutScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.FirstActionLoading.route) {
            // FirstActionLoading and CardClickToPayDeeplink are registered as plain
            // navController-only destinations, like the deeplink loading screen above.
            FirstActionLoadingScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.CardClickToPayDeeplink.route) {
            CardClickToPayDeeplinkScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ClaimPlasticCardIntro.route) {
            // The claim plastic card intro, confirmation and certification take a positional
            // Boolean theme, while the settings step takes navController only.
            ClaimPlasticCardIntroScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.ClaimPlasticCardSettings.route) {
            ClaimPlasticCardSettingsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.ClaimPlasticCardConfirmation.route) {
            ClaimPlasticCardConfirmationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.ClaimPlasticCardCertification.route) {
            ClaimPlasticCardCertificationScreen(navController, isDarkModeState.value)
        }

        // These AML routes are written on single lines but register exactly like the multi-line
        // blocks; the formatting has no effect.
        navGraphBuilder.composable(NavigationScreen.AmlDetail.route) { AmlDetailScreen(navController, isDarkModeState.value) }
        navGraphBuilder.composable(NavigationScreen.AmlPersonalForm.route) { AmlPersonalFormScreen(navController) }
        navGraphBuilder.composable(NavigationScreen.AmlRegulatoryForm.route) { AmlRegulatoryFormScreen(navController) }
        navGraphBuilder.composable(NavigationScreen.AmlCertification.route) {
            AmlCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(NavigationScreen.SavingsGoalDetail.route) {
            // The savings goal routes pass the theme positionally as a Boolean to detail and to
            // every certification, while the delete picker, new-goal form and transfer form take
            // navController only.
            SavingsGoalDetailScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.SavingsGoalDeletePicker.route) {
            SavingsGoalDeletePickerScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.SavingsGoalDeleteCertification.route) {
            SavingsGoalDeleteCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.SavingsGoalNew.route) {
            SavingsGoalNewScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.SavingsGoalNewCertification.route) {
            SavingsGoalNewCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.SavingsGoalEditCertification.route) {
            SavingsGoalEditCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.SavingsGoalTransfer.route) {
            SavingsGoalTransferScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.SavingsGoalTransferCertification.route) {
            SavingsGoalTransferCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.SpokIntro.route) {
            // The Spok routes follow the same split: intro, detail and the three rule
            // certifications get a positional Boolean, while activation and the transaction
            // screens do not.
            SpokIntroScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.SpokActivation.route) {
            SpokActivationScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.SpokDetail.route) {
            SpokDetailScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.SpokTransactionDetail.route) {
            SpokTransactionDetailScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.SpokAllTransactions.route) {
            SpokAllTransactionsScreen(navController)
        }
        navGraphBuilder.composable(route = NavigationScreen.SpokNewRuleCertification.route) {
            SpokNewRuleCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.SpokEditRuleCertification.route) {
            SpokEditRuleCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.SpokDeleteRuleCertification.route) {
            SpokDeleteRuleCertificationScreen(navController, isDarkModeState.value)
        }
        navGraphBuilder.composable(route = NavigationScreen.AirportLounge.route) {
            // The airport lounge route is a card-package screen registered after the goals group;
            // its position in the list does not tie it to them.
            AirportLoungeScreen(navController)
        }

        navGraphBuilder.composable(route = NavigationScreen.ProductChangeNickname.route) {
            // The nickname change screen takes navController only, and so do the two Esg routes
            // that follow.
            ProductChangeNicknameScreen(navController)
        }
        navGraphBuilder.composable(NavigationScreen.EsgOverview.route) {
            EsgOverviewScreen(navController)
        }
        navGraphBuilder.composable(NavigationScreen.EsgTransactionHistory.route) {
            EsgTransactionHistoryScreen(navController)
        }

        // Every click-to-pay use case gets its own data source over the same API and client context.
        val mchApi = viewModel.mchApi
        // mchApi and clientContext are read from viewModel once, at graph build time. All three
        // use cases below keep those objects even if the view model later returns different ones.
        // The use case chains are built here, not per screen composition. certificateFlow builds a
        // new NavigateToCardClickToPayCertification on each invocation and calls it immediately.
        val clientContext = viewModel.clientContext
        // The consents' swipe (certificateFlow) opens the card's Click to Pay certification;
        // backAction pops exactly one back stack entry, its Boolean ignored. The enrollment content
        // lambdas are passed uncalled, so their composables are built only when the click-to-pay
        // graph invokes them. The localizer is the single ClickToPayScreenData.clickToPayLocalizer
        // value, not a new object per registration.
        addClickToPayGraph(
            navGraphBuilder = navGraphBuilder,
            navController = navController,
            getCardDataUseCase = GetCardDataUseCaseImpl(CardDataRepoImpl(ClickToPayDataSourceImpl(clientContext, mchApi))),
            getContactData = GetContactDataUseCaseImpl(ContactDataRepoImpl(ClickToPayDataSourceImpl(clientContext, mchApi))),
            certifyDataUseCase = CertifyDataUseCaseImpl(CertifyDataRepoImpl(ClickToPayDataSourceImpl(clientContext, mchApi))),
            certificateFlow = { NavigateToCardClickToPayCertification(navController)() },
            backAction = { navController.popBackStack() },
            localizer = ClickToPayScreenData.clickToPayLocalizer,
            enrollmentIntroContent = { ClickToPayEnrollmentIntroContent() },
            enrollmentFormContent = { ClickToPayEnrollmentFormContent() },
            enrollmentConsentsContent = { ClickToPayEnrollmentConsentsContent() },
        )

        // The assistant's dependencies are mixed. onboarded, sessionData, chatHistory, sendMessage
        // and voiceData are lambdas that query viewModel on every call, while
        // updateVoiceServiceUseCase, the UdsActivityScreenDeepLink and the log tracker are created
        // or read once, here. The calendar, call and mail callbacks forward to udsActivity with
        // their phone number or email argument. The localizer resolves each resource ID through
        // localContext.getString when asked, not up front. onClose pops one back stack entry, like
        // Click to Pay's backAction.
        addVirtualAssistantGraph(
            navGraphBuilder = navGraphBuilder,
            navController = navController,
            dependencies = VirtualAssistantDependencies(
                onboarded = { viewModel.isVirtualAssistantOnboarded() },
                sessionData = { viewModel.virtualAssistantSessionData() },
                chatHistory = { viewModel.virtualAssistantChatHistory() },
                sendMessage = { message -> viewModel.sendVirtualAssistantMessage(message) },
                onCalendarButtonClicked = { udsActivity.openCalendar() },
                onCallButtonClicked = { phoneNumber -> udsActivity.startCall(phoneNumber) },
                onMailButtonClicked = { email -> udsActivity.sendEmail(email) },
                onLocationClicked = { },
                onDeepLinkClicked = UdsActivityScreenDeepLink(viewModel),
                updateVoiceServiceUseCase = viewModel.updateVoiceServiceUseCase,
                voiceData = { viewModel.getVoiceDependencies() },
            ),
            onClose = { navController.popBackStack() },
            localizer = RbVirtualAssistantLocalizer().createVirtualAssistantLocalizer { localContext.getString(it) },
            vambEventsConfiguration = VambEventsConfiguration(
                tracker = VirtualAssistantLogEventTracker()
            ),
        )
    }
}
