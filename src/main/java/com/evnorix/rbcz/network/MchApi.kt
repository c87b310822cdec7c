/*
 * Declares the HTTP contract the app uses to talk to one banking backend through Retrofit. Each
 * suspend method stands for one request, and Retrofit builds its URL from the annotation path, the
 * @Path and @Query arguments and the base URL it was configured with. Every method returns an
 * ApiResponse around the type the body is parsed into; ResponseBody is used where the raw bytes
 * are wanted. Most methods also send a pageId header taken from a PageId argument, and client
 * identity usually travels as a clientId query, though some calls put it in the path or leave it
 * to the body. The interface holds no state, so calls are independent and link only through shared
 * types, such as a fetched detail object posted back as a later request body.
 */
package com.evnorix.rbcz.network

import com.evnorix.rbcz.data.mch.model.Account
import com.evnorix.rbcz.data.mch.model.BankAccount
import com.evnorix.rbcz.data.mch.model.AccountDetail
import com.evnorix.rbcz.data.mch.model.AccountTerminationCheck
import com.evnorix.rbcz.data.mch.model.AccountTerminationContractDocument
import com.evnorix.rbcz.data.mch.model.Alert
import com.evnorix.rbcz.data.mch.model.AmlQuestionnaire
import com.evnorix.rbcz.data.mch.model.Application
import com.evnorix.rbcz.data.mch.model.ApplicationContractDocument
import com.evnorix.rbcz.data.mch.model.BankInfo
import com.evnorix.rbcz.data.mch.model.Branch
import com.evnorix.rbcz.data.mch.model.CardWithEnrollmentInfo
import com.evnorix.rbcz.data.mch.model.CatalogBulkType
import com.evnorix.rbcz.data.mch.model.CatalogLongTypeTexts
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.ClientDetail
import com.evnorix.rbcz.data.mch.model.ClientRights
import com.evnorix.rbcz.data.mch.model.Country
import com.evnorix.rbcz.data.mch.model.CreditCard
import com.evnorix.rbcz.data.mch.model.CreditCardTransaction
import com.evnorix.rbcz.data.mch.model.DebitCard
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.data.mch.model.LoanApplicationDetail
import com.evnorix.rbcz.data.mch.model.MchGaasAuthIssueTokenRequest
import com.evnorix.rbcz.data.mch.model.Offer
import com.evnorix.rbcz.data.mch.model.OfferItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.PaymentHistory
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.PaymentOverview
import com.evnorix.rbcz.data.mch.model.PaymentRecipient
import com.evnorix.rbcz.data.mch.model.PaymentTemplate
import com.evnorix.rbcz.data.mch.model.RstsOfferParams
import com.evnorix.rbcz.data.mch.model.StandingOrder
import com.evnorix.rbcz.data.mch.model.StripHolderName
import com.evnorix.rbcz.data.mch.model.SuggestedAddresses
import com.evnorix.rbcz.data.mch.model.TermDeposit
import com.evnorix.rbcz.data.mch.model.TermDepositDetail
import com.evnorix.rbcz.data.mch.model.TermDepositOfferParams
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.data.mch.model.TransactionsSummary
import com.evnorix.rbcz.data.mch.model.WizardDetail
import com.evnorix.rbcz.data.mch.model.request.AccountInsuranceCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.AccountInsuranceEnableRequestBody
import com.evnorix.rbcz.data.mch.model.request.AccountStatementRequestBody
import com.evnorix.rbcz.data.mch.model.request.AccountStatementsRequestBody
import com.evnorix.rbcz.data.mch.model.request.AccountTerminationApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.AccountTerminationCheckRequestBody
import com.evnorix.rbcz.data.mch.model.request.ActivatePushNotificationsRequestBody
import com.evnorix.rbcz.data.mch.model.request.AddTransactionNoteRequest
import com.evnorix.rbcz.data.mch.model.request.AmlQuestionnaireRequestBody
import com.evnorix.rbcz.data.mch.model.request.AuthTouchIdRequestBody
import com.evnorix.rbcz.data.mch.model.request.BankIdActivationRequest
import com.evnorix.rbcz.data.mch.model.request.BankIdDeactivationRequest
import com.evnorix.rbcz.data.mch.model.request.BannerActionRequest
import com.evnorix.rbcz.data.mch.model.request.BatchPaymentsCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.CancelAlertRequestBody
import com.evnorix.rbcz.data.mch.model.request.CancelMandateRequest
import com.evnorix.rbcz.data.mch.model.request.CardBonusRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardDccRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardDisplayDetailRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardDisplayPinRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardEnrollmentRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardStatementRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardTokenActivateRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardsBlockRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardsStatementsRequestBody
import com.evnorix.rbcz.data.mch.model.request.CardsTransactionsRequestBody
import com.evnorix.rbcz.data.mch.model.request.CertificationsFinalizeRequestBody
import com.evnorix.rbcz.data.mch.model.request.CertificationsInitializeRequestBody
import com.evnorix.rbcz.data.mch.model.request.CertificationsPrepareRequestBody
import com.evnorix.rbcz.data.mch.model.request.ChangeCardFormRequest
import com.evnorix.rbcz.data.mch.model.request.ChangeContactsRequest
import com.evnorix.rbcz.data.mch.model.request.ChangePinRequestBody
import com.evnorix.rbcz.data.mch.model.request.ConversionRequest
import com.evnorix.rbcz.data.mch.model.request.CreateAlertRequestBody
import com.evnorix.rbcz.data.mch.model.request.CreateCurrentAccountApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.CreateDebitCardApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.CreateEppApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.CreateLoanApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.CreateMandateRequest
import com.evnorix.rbcz.data.mch.model.request.CreateRstsApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.CreateSavingAccountApplicationRequestBody
import com.evnorix.rbcz.data.mch.model.request.CreateTermDepositRequestBody
import com.evnorix.rbcz.data.mch.model.request.CreditCardActivateRequestBody
import com.evnorix.rbcz.data.mch.model.request.CreditCardInstallment
import com.evnorix.rbcz.data.mch.model.request.CurrentAccountClientEligibilityRequest
import com.evnorix.rbcz.data.mch.model.request.DeactivatePushNotificationsRequestBody
import com.evnorix.rbcz.data.mch.model.request.DebitCardActivateRequestBody
import com.evnorix.rbcz.data.mch.model.request.DebitCardReplacementRequestBody
import com.evnorix.rbcz.data.mch.model.request.DebitCardsRequestBody
import com.evnorix.rbcz.data.mch.model.request.DebitCardsSetLimitsRequestBody
import com.evnorix.rbcz.data.mch.model.request.DetectPaymentFormRequestBody
import com.evnorix.rbcz.data.mch.model.request.DocumentSignRequestBody
import com.evnorix.rbcz.data.mch.model.request.EnrollCardClickToPayBody
import com.evnorix.rbcz.data.mch.model.request.ExchangeBundleActivationRequestBody
import com.evnorix.rbcz.data.mch.model.request.ExchangeBundleDeactivationRequestBody
import com.evnorix.rbcz.data.mch.model.request.FpoPaymentRequest
import com.evnorix.rbcz.data.mch.model.request.GenerateLoanBalanceConfirmationRequestBody
import com.evnorix.rbcz.data.mch.model.request.InsuranceMeetingProtocolRequestBody
import com.evnorix.rbcz.data.mch.model.request.LoanAmortizationScheduleRequestBody
import com.evnorix.rbcz.data.mch.model.request.LoanOnPhoneApplicationRequest
import com.evnorix.rbcz.data.mch.model.request.MarkAllMessagesReadRequest
import com.evnorix.rbcz.data.mch.model.request.MobileTokenRequestBody
import com.evnorix.rbcz.data.mch.model.request.MobilityApplicationRequest
import com.evnorix.rbcz.data.mch.model.request.MovementsReturnRequest
import com.evnorix.rbcz.data.mch.model.request.MovementsSearchRequestBody
import com.evnorix.rbcz.data.mch.model.request.NewContactRequest
import com.evnorix.rbcz.data.mch.model.request.OpportunityOfferCreateRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentLimitsRequest
import com.evnorix.rbcz.data.mch.model.request.PaymentTemplateUniqueResponse
import com.evnorix.rbcz.data.mch.model.request.PaymentsDeleteRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsDpoTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsFpoTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSdpoAmendRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSdpoCancelRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSdpoNewRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsSepaTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.request.PaymentsTemplatesRequestBody
import com.evnorix.rbcz.data.mch.model.request.PhoneRegistrationOtpRequestBody
import com.evnorix.rbcz.data.mch.model.request.PreferredFlagRequestBody
import com.evnorix.rbcz.data.mch.model.request.PushTokenRequestBody
import com.evnorix.rbcz.data.mch.model.request.RaiPayActivationRequest
import com.evnorix.rbcz.data.mch.model.request.ReactivationOptOutRequest
import com.evnorix.rbcz.data.mch.model.request.RegisterPhoneNumberRequest
import com.evnorix.rbcz.data.mch.model.request.RstsCheckEligibilityRequest
import com.evnorix.rbcz.data.mch.model.request.SaveInsuranceRequestBody
import com.evnorix.rbcz.data.mch.model.request.SaveMarketingConsentRequest
import com.evnorix.rbcz.data.mch.model.request.SavingsGoalCreateRequestBody
import com.evnorix.rbcz.data.mch.model.request.SavingsGoalCreateTransferRequestBody
import com.evnorix.rbcz.data.mch.model.request.SavingsGoalDeleteRequestBody
import com.evnorix.rbcz.data.mch.model.request.SearchRecipientRequest
import com.evnorix.rbcz.data.mch.model.request.SepaPaymentRequest
import com.evnorix.rbcz.data.mch.model.request.SetCardTokenAliasBody
import com.evnorix.rbcz.data.mch.model.request.SetCardTokenStatusBody
import com.evnorix.rbcz.data.mch.model.request.SetCreditCardInsuranceRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetCurrencyFolderRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetEcommerceRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetInsuranceRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetNewLoanRepaymentDayRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetNicknameRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetNoticePeriodRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetPriceProgramRequestBody
import com.evnorix.rbcz.data.mch.model.request.SetTransactionCategoryRequest
import com.evnorix.rbcz.data.mch.model.request.SuggestAddressRequest
import com.evnorix.rbcz.data.mch.model.request.SuggestValueDateRequestBody
import com.evnorix.rbcz.data.mch.model.request.TransactionCategoryCreateRequestBody
import com.evnorix.rbcz.data.mch.model.request.TransactionsOverviewResponse
import com.evnorix.rbcz.data.mch.model.request.UpdateMandateRequest
import com.evnorix.rbcz.data.mch.model.request.UpdatePaymentRecipientRequestBody
import com.evnorix.rbcz.data.mch.model.request.UploadFinalDocumentBody
import com.evnorix.rbcz.data.mch.model.request.WizardCreateRequestBody
import com.evnorix.rbcz.data.mch.model.request.WizardUpdateRequestBody
import com.evnorix.rbcz.data.mch.model.request.applications.LoanOfferParamsRequestBody
import com.evnorix.rbcz.data.mch.model.request.banners.BannersAccountsSearchRequestBody
import com.evnorix.rbcz.data.mch.model.request.banners.BannersSearchRequestBody
import com.evnorix.rbcz.data.mch.model.request.banners.OpportunityOfferUpdateRequestBody
import com.evnorix.rbcz.data.mch.model.response.AccountInsurancesResponse
import com.evnorix.rbcz.data.mch.model.response.AccountSavingsGoalsResponse
import com.evnorix.rbcz.data.mch.model.response.AccountStatementsResponse
import com.evnorix.rbcz.data.mch.model.response.AccountsAllResponse
import com.evnorix.rbcz.data.mch.model.response.ApplicationsResponse
import com.evnorix.rbcz.data.mch.model.response.BankBranchInfoResponse
import com.evnorix.rbcz.data.mch.model.response.BankIdActivationStatusResponse
import com.evnorix.rbcz.data.mch.model.response.BannerFormCertificationResponse
import com.evnorix.rbcz.data.mch.model.response.BatchPaymentListItemResponse
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingResponse
import com.evnorix.rbcz.data.mch.model.response.BusinessDebitCardsResponse
import com.evnorix.rbcz.data.mch.model.response.CardBonusResponse
import com.evnorix.rbcz.data.mch.model.response.CardEnrollmentResponse
import com.evnorix.rbcz.data.mch.model.response.CardStatementsResponse
import com.evnorix.rbcz.data.mch.model.response.CardTokensResponse
import com.evnorix.rbcz.data.mch.model.response.CardsBlockResponse
import com.evnorix.rbcz.data.mch.model.response.CatalogsBulkResponse
import com.evnorix.rbcz.data.mch.model.response.CertificationsFinalizeResponse
import com.evnorix.rbcz.data.mch.model.response.CertificationsInitializeResponse
import com.evnorix.rbcz.data.mch.model.response.CertificationsPrepareResponse
import com.evnorix.rbcz.data.mch.model.response.CheckEppResponse
import com.evnorix.rbcz.data.mch.model.response.ClientsResponse
import com.evnorix.rbcz.data.mch.model.response.CreateLoanApplicationResponse
import com.evnorix.rbcz.data.mch.model.response.CreatePnmRequest
import com.evnorix.rbcz.data.mch.model.response.CreatePnmResponse
import com.evnorix.rbcz.data.mch.model.response.CreditCardCarbonFootprintResponse
import com.evnorix.rbcz.data.mch.model.response.CreditCardsBlockResponse
import com.evnorix.rbcz.data.mch.model.response.CreditCardsTransactionsResponse
import com.evnorix.rbcz.data.mch.model.response.CurrencyResponse
import com.evnorix.rbcz.data.mch.model.response.CurrentAccountCarbonFootprintResponse
import com.evnorix.rbcz.data.mch.model.response.CurrentAccountClientEligibility
import com.evnorix.rbcz.data.mch.model.response.CurrentAccountOfferParams
import com.evnorix.rbcz.data.mch.model.response.DebitCardHolder
import com.evnorix.rbcz.data.mch.model.response.DebitCardsHoldsResponse
import com.evnorix.rbcz.data.mch.model.response.DebitCardsOperationsResponse
import com.evnorix.rbcz.data.mch.model.response.DebitCardsSetLimitsResponse
import com.evnorix.rbcz.data.mch.model.response.DebitCardsTransactionsResponse
import com.evnorix.rbcz.data.mch.model.response.DeferredPaymentResponse
import com.evnorix.rbcz.data.mch.model.response.DetectPaymentFormResponse
import com.evnorix.rbcz.data.mch.model.response.Document
import com.evnorix.rbcz.data.mch.model.response.DocumentCategory
import com.evnorix.rbcz.data.mch.model.response.DocumentDetailForUploadResponse
import com.evnorix.rbcz.data.mch.model.response.DocumentForUploadResponse
import com.evnorix.rbcz.data.mch.model.response.DocumentsResponse
import com.evnorix.rbcz.data.mch.model.response.EcoTipResponse
import com.evnorix.rbcz.data.mch.model.response.EncryptedInvitationResponse
import com.evnorix.rbcz.data.mch.model.response.GenerateCodeRequest
import com.evnorix.rbcz.data.mch.model.response.GenerateCodeResponse
import com.evnorix.rbcz.data.mch.model.response.GetConsentResponse
import com.evnorix.rbcz.data.mch.model.response.GetRstsOfferDocumentsResponse
import com.evnorix.rbcz.data.mch.model.response.HoldDpoListResponse
import com.evnorix.rbcz.data.mch.model.response.InsuranceMeetingProtocolResponse
import com.evnorix.rbcz.data.mch.model.response.InsuranceQuestionnaireResponse
import com.evnorix.rbcz.data.mch.model.response.LoanFacilityUtilizationResponse
import com.evnorix.rbcz.data.mch.model.response.LoanInsuranceOfferResponse
import com.evnorix.rbcz.data.mch.model.response.LoanOfferParamsResponse
import com.evnorix.rbcz.data.mch.model.response.LoansResponse
import com.evnorix.rbcz.data.mch.model.response.LogoutResponse
import com.evnorix.rbcz.data.mch.model.response.LopVariants
import com.evnorix.rbcz.data.mch.model.response.MandateSipoResponse
import com.evnorix.rbcz.data.mch.model.response.MarketingPushInfoRequest
import com.evnorix.rbcz.data.mch.model.response.MarketingPushInfoResponse
import com.evnorix.rbcz.data.mch.model.response.MchContactsResponse
import com.evnorix.rbcz.data.mch.model.response.MchGaasAuthIssueTokenResponse
import com.evnorix.rbcz.data.mch.model.response.MchPushInfoResponse
import com.evnorix.rbcz.data.mch.model.response.MessagesCountResponse
import com.evnorix.rbcz.data.mch.model.response.MessagesResponse
import com.evnorix.rbcz.data.mch.model.response.MobileTokenDetailResponse
import com.evnorix.rbcz.data.mch.model.MobileTokenResponse
import com.evnorix.rbcz.data.mch.model.response.MobilityApplicationResponse
import com.evnorix.rbcz.data.mch.model.response.NoticePeriodOption
import com.evnorix.rbcz.data.mch.model.response.OfferInfoResponse
import com.evnorix.rbcz.data.mch.model.response.OpportunityOfferCreateResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentConversionInfoResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentFpoCancelResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentLimitResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsBatchesResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsDeleteResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsDpoListResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsFpoTemplateDetailResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsRecipientsResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsSepaCancelResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsSepaTemplatesDetailResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsTemplatesDetailResponse
import com.evnorix.rbcz.data.mch.model.response.PaymentsTemplatesResponse
import com.evnorix.rbcz.data.mch.model.response.PhoneCheckRegistrationsResponse
import com.evnorix.rbcz.data.mch.model.response.PhoneRegistrationOtpResponse
import com.evnorix.rbcz.data.mch.model.response.PhoneRegistrationResponse
import com.evnorix.rbcz.data.mch.model.response.PnmCheckPaymentsCountersResponse
import com.evnorix.rbcz.data.mch.model.response.PnmSuggestAccountResponse
import com.evnorix.rbcz.data.mch.model.response.PnmSuggestActivePhoneNumbersRequest
import com.evnorix.rbcz.data.mch.model.response.PnmSuggestActivePhoneNumbersResponse
import com.evnorix.rbcz.data.mch.model.response.PortfolioChartDataResponse
import com.evnorix.rbcz.data.mch.model.response.PortfoliosResponse
import com.evnorix.rbcz.data.mch.model.response.PossibleDebitCardPackage
import com.evnorix.rbcz.data.mch.model.response.PossibleDebitCardType
import com.evnorix.rbcz.data.mch.model.response.PremiumClubCategoryGroupsResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubClaimedCodeResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubEligibilityResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubOfferDetailResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubOffersResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubSpecialOffersResponse
import com.evnorix.rbcz.data.mch.model.response.PremiumClubWhisperResultsResponse
import com.evnorix.rbcz.data.mch.model.response.PriceProgramsResponse
import com.evnorix.rbcz.data.mch.model.response.PublicKeyResponse
import com.evnorix.rbcz.data.mch.model.response.QuestionnaireValidityCheckResponse
import com.evnorix.rbcz.data.mch.model.response.RbClubPartnerSearchResponse
import com.evnorix.rbcz.data.mch.model.response.RbClubSpecialOfferType
import com.evnorix.rbcz.data.mch.model.response.ReactivationOptOutResponse
import com.evnorix.rbcz.data.mch.model.response.RegisterPhoneNumberResponse
import com.evnorix.rbcz.data.mch.model.response.RstsConsent
import com.evnorix.rbcz.data.mch.model.response.RstsContractDocumentsResponse
import com.evnorix.rbcz.data.mch.model.response.RstsDocumentListResponse
import com.evnorix.rbcz.data.mch.model.response.RstsQuestionnaireOptions
import com.evnorix.rbcz.data.mch.model.response.RstsTransactionsResponse
import com.evnorix.rbcz.data.mch.model.response.SaveContactResponse
import com.evnorix.rbcz.data.mch.model.response.SavingOfferParamsResponse
import com.evnorix.rbcz.data.mch.model.response.SepaPaymentOrderDetailResponse
import com.evnorix.rbcz.data.mch.model.response.ServicePackageListResponse
import com.evnorix.rbcz.data.mch.model.response.SetInsuranceResponse
import com.evnorix.rbcz.data.mch.model.response.SetTransactionCategoryResponse
import com.evnorix.rbcz.data.mch.model.response.StandingOrdersDpoListResponse
import com.evnorix.rbcz.data.mch.model.response.StatisticsCategoriesData
import com.evnorix.rbcz.data.mch.model.response.SuggestValueDateResponse
import com.evnorix.rbcz.data.mch.model.response.SupportInfoRsts
import com.evnorix.rbcz.data.mch.model.response.TransactionCategory
import com.evnorix.rbcz.data.mch.model.response.TransactionDpoListResponse
import com.evnorix.rbcz.data.mch.model.response.TransactionIdResponse
import com.evnorix.rbcz.data.mch.model.response.UserCategoriesRequest
import com.evnorix.rbcz.data.mch.model.response.UserInfoResponse
import com.evnorix.rbcz.data.mch.model.response.WizardAttachmentResponse
import com.evnorix.rbcz.data.mch.model.response.WizardCreateResponse
import com.evnorix.rbcz.data.mch.model.WizardLoanResponse
import com.evnorix.rbcz.data.mch.model.response.banners.Banner
import com.evnorix.rbcz.data.mch.model.response.banners.BannersResponse
import com.evnorix.rbcz.data.mch.model.response.payment.CheckBicResponse
import com.evnorix.rbcz.data.mch.model.response.payment.FpoPaymentOrderDetailResponse

import java.math.BigDecimal

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface MchApi {
    @GET("branch/info")
    suspend fun getBranchInfo(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, Branch>>

    /**
     * Match by query name: isActive fills withClientContacts, isPrimary fills withUserContacts and
     * status fills phoneType. Retrofit leaves a query out of the URL when its value is null, so a
     * null status sends no phoneType. The two flags are non-null and are always sent as true or
     * false.
     */
    @GET("contacts")
    suspend fun getContacts(
        @Query("clientId") clientId: Long,
        @Query("withClientContacts") isActive: Boolean,
        @Query("withUserContacts") isPrimary: Boolean,
        @Query("phoneType") status: String?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<MchContactsResponse>

    @DELETE("payments/recipients/{id}")
    suspend fun deletePaymentRecipient(
        @Path("id") id: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Unit>

    @PUT("payments/recipients/{id}")
    suspend fun updatePaymentRecipient(
        @Path("id") id: String,
        @Body request: UpdatePaymentRecipientRequestBody?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    /**
     * The result is parsed into an Array rather than a List. Kotlin arrays compare by identity, so
     * checking two results for equality needs contentEquals, not ==.
     */
    @GET("accounts")
    suspend fun getAccounts(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Array<Account>>

    /**
     * noData is sent under the query name interestRateBonusValidation. It is a non-null Boolean,
     * so it is always present as true or false.
     */
    @GET("accounts/{accountId}")
    suspend fun getAccountDetail(
        @Path("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Query("interestRateBonusValidation") noData: Boolean,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<AccountDetail>

    /**
     * Mandate create, update and cancel each POST their own request type to a path under
     * mandates/, and all three return a TransactionIdResponse. None of them takes clientId as a
     * separate argument; getMandates is the read side.
     */
    @POST("mandates/new")
    suspend fun createMandate(
        @Body body: CreateMandateRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @POST("mandates/update")
    suspend fun updateMandate(
        @Body body: UpdateMandateRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @POST("mandates/cancel")
    suspend fun cancelMandate(
        @Body body: CancelMandateRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * This is the read side of the PFM categories resource. categoryAdd POSTs to the same path,
     * while categoryEdit and categoryDelete address one category below it by id.
     */
    @GET("pfm/categories")
    suspend fun getPfmCategories(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<List<TransactionCategory>>

    /**
     * withDetail is non-null, so it is always sent. getPortfolioHistory then narrows to one
     * portfolio by the isin path segment.
     */
    @GET("investments/portfolios")
    suspend fun getInvestmentPortfolios(
        @Query("clientId") clientId: Long,
        @Query("withDetail") withDetail: Boolean,
        @Header("pageId") pageId: PageId
    ): ApiResponse<PortfoliosResponse>

    @GET("investments/portfolios/{isin}/history")
    suspend fun getPortfolioHistory(
        @Path("isin") isin: String?,
        @Query("clientId") clientId: Long,
        @Query("valueCode") valuationIsin: String?,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<PortfolioChartDataResponse>

    @GET("investments/funds/{isin}/history")
    suspend fun getFundHistory(
        @Path("isin") isin: String?,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<PortfolioChartDataResponse>


    /**
     * Only the pageId header is sent; no client identifier travels with this request.
     */
    @GET("clients")
    suspend fun getClients(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<ClientsResponse>

    /**
     * This is the write side for price programs. getAccountPricePrograms reads the options for one
     * account, and this call posts the chosen one and gets back only a transaction id.
     */
    @POST("account-maintenance/set-price-program")
    suspend fun setAccountPriceProgram(
        @Body request: SetPriceProgramRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * The leading '/' makes Retrofit resolve this path against the host root and drop the path of
     * the base URL. With a base path of /x/y/, the request goes to /auth/logout, not
     * /x/y/auth/logout. The header argument is named id but still fills pageId.
     */
    @POST("/auth/logout")
    suspend fun logout(
        @Header("pageId") id: PageId,
    ): ApiResponse<LogoutResponse>

    /**
     * The '../' prefix resolves one level above the last directory of the base URL. With a base
     * path of /x/mch/, the request goes to /x/gaas/direct-auth/issue-token. Changing the depth of
     * the base URL path changes where this call lands.
     */
    @POST("../gaas/direct-auth/issue-token")
    suspend fun issueGaasAuthToken(
        @Body payload: MchGaasAuthIssueTokenRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<MchGaasAuthIssueTokenResponse>

    /**
     * This call uses PATCH with a body covering several messages. updateMesageStateToRead does the
     * same for a single message, with the id in the path and no body.
     */
    @PATCH("message/incoming/mark-as-read")
    suspend fun markIncomingMessagesAsRead(
        @Body body: MarkAllMessagesReadRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    @GET("message/incoming/unread-count")
    suspend fun getUnreadMessagesCount(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<MessagesCountResponse>

    /**
     * Every catalog call here follows one pattern. It is a GET on catalogs/<name> that returns a
     * map from catalog code to CatalogStringTypeTexts, and only the catalog name and the optional
     * attribute flags change from call to call.
     */
    @GET("catalogs/walletProvider")
    suspend fun getWalletProviderCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * insuranceVariant is a required query. createInsuranceMeetingProtocol is the write side: it
     * posts an InsuranceMeetingProtocolRequestBody, with clientId in the query beside it.
     */
    @GET("insurance/meeting-record/questions")
    suspend fun getInsuranceMeetingQuestions(
        @Query("clientId") clientId: Long,
        @Query("insuranceVariant") insuranceVariant: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<InsuranceQuestionnaireResponse>

    @POST("insurance/meeting-record/protocol")
    suspend fun createInsuranceMeetingProtocol(
        @Query("clientId") clientId: Long,
        @Body request: InsuranceMeetingProtocolRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<InsuranceMeetingProtocolResponse>

    /**
     * Match by query name: mandate_id fills clientId, state fills currencyId and type fills
     * status. The header argument is named id but fills pageId. currencyId and status drop out of
     * the URL when null.
     */
    @GET("mandates")
    suspend fun getMandates(
        @Query("clientId") mandate_id: Long,
        @Query("accountId") accountId: Long,
        @Query("currencyId") state: String?,
        @Query("status") type: String?,
        @Header("pageId") id: PageId
    ): ApiResponse<ArrayList<MandateSipoResponse>>

    /**
     * contentType, contentId, count and deviceId are optional and vanish from the URL when null.
     * placeholderId and devicePlatformType are always sent. count is written in decimal, so 3
     * gives count=3.
     */
    @GET("banners")
    suspend fun getBanners(
        @Query("clientId") clientId: Long,
        @Query("placeholderId") placeholderId: String,
        @Query("contentType") contentType: String?,
        @Query("contentId") contentId: String?,
        @Query("count") count: Int?,
        @Query("devicePlatformType") devicePlatformType: String,
        @Query("deviceId") deviceId: String?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<BannersResponse>

    /**
     * count and offerId drop out when null. bannerId, clientId and devicePlatformType are always
     * sent.
     */
    @GET("banners/detail")
    suspend fun getBannerDetail(
        @Query("bannerId") bannerId: String,
        @Query("count") count: Int?,
        @Query("clientId") clientId: Long,
        @Query("offerId") offerId: String?,
        @Query("devicePlatformType") devicePlatformType: String,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Banner>

    @GET
    suspend fun getUrl(
        @Url url: String,
    ): ApiResponse<ResponseBody>

    /**
     * This is the read side of savings goals. createSavingsGoal, updateSavingsGoal,
     * deleteSavingsGoal and transferToSavingsGoal all write under the same
     * accounts/{accountId}/savings-goals path.
     */
    @GET("accounts/{accountId}/savings-goals")
    suspend fun getAccountSavingsGoals(
        @Path("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<AccountSavingsGoalsResponse>

    /**
     * ids is an Array sent as repeated categories parameters, one per element and in order.
     * ["a","b"] gives categories=a&categories=b, and an empty array sends none. filter fills
     * offerType and limit fills maxCountPerCategory; both drop out when null.
     */
    @GET("premiumclub/offers")
    suspend fun getPremiumClubOffers(
        @Query("categories") ids: Array<String>,
        @Query("offerType") filter: String?,
        @Query("maxCountPerCategory") limit: Int?,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PremiumClubOffersResponse>

    /**
     * createOpportunityOffer and updateOpportunityOffer share the opportunities path and differ
     * only by POST versus PUT. The update returns no body, so any created data comes only from the
     * create response.
     */
    @POST("opportunities")
    suspend fun createOpportunityOffer(
        @Body request: OpportunityOfferCreateRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<OpportunityOfferCreateResponse>

    @PUT("opportunities")
    suspend fun updateOpportunityOffer(
        @Body request: OpportunityOfferUpdateRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Unit>

    /**
     * The header argument is named pageType but fills pageId. The response carries only a
     * transaction id, not the card data itself.
     */
    @POST("cards/securedata")
    suspend fun getCardSecureData(
        @Body body: CardDisplayDetailRequestBody,
        @Header("pageId") pageType: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * customerId is sent as clientId. categoryId is sent as idTransactionCategoryPfm and dropped
     * from the URL when null.
     */
    @GET("eco-tip")
    suspend fun getEcoTip(
        @Query("clientId") customerId: Long,
        @Query("idTransactionCategoryPfm") categoryId: Int?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<EcoTipResponse>

    /**
     * movementId is nullable but fills the path, so a null value makes Retrofit throw
     * IllegalArgumentException before any request is made. The header argument is named id but
     * fills pageId.
     */
    @GET("movements/{movementId}")
    suspend fun getMovement(
        @Path("movementId") movementId: String?,
        @Query("clientId") clientId: Long,
        @Header("pageId") id: PageId,
    ): ApiResponse<Transaction>

    /**
     * This is a POST used as a lookup. The criteria travel in the SearchRecipientRequest body,
     * clientId goes in the query, and a single PaymentRecipient comes back.
     */
    @POST("payments/recipients/search-one")
    suspend fun searchOneRecipient(
        @Query("clientId") clientId: Long,
        @Body request: SearchRecipientRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PaymentRecipient>

    /**
     * A GET and a POST on the same path read and write the marketing push setting. Neither of them
     * sends clientId.
     */
    @GET("spb/marketing-push-status")
    suspend fun getMarketingPushStatus(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<MarketingPushInfoResponse>

    @POST("spb/marketing-push-status")
    suspend fun setMarketingPushStatus(
        @Body request: MarketingPushInfoRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Unit>

    @POST("movements/search")
    suspend fun searchMovements(
        @Query("p") page: Int?,
        @Query("s") size: Long?,
        @Query("sort") sort: String?,
        @Body request: MovementsSearchRequestBody?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionDpoListResponse>

    /**
     * Identical parameters to searchMovements and the same response type; only the path
     * differs.
     */
    @POST("movement-holds/search")
    suspend fun searchMovementHolds(
        @Query("p") page: Int?,
        @Query("s") size: Long?,
        @Query("sort") sort: String?,
        @Body request: MovementsSearchRequestBody?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionDpoListResponse>

    @POST("catalogs/bulk")
    @JvmSuppressWildcards
    suspend fun getCatalogsBulk(
        @Body types: List<CatalogBulkType>,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Array<CatalogsBulkResponse>>

    /**
     * Unlike most catalog calls, additionalAttributes is a flag the caller chooses here, and it is
     * always sent.
     */
    @GET("catalogs/COUNTRIES")
    suspend fun getCountriesCatalog(
        @Query("additionalAttributes") additionalAttributes: Boolean,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Map<String, Country>>

    @GET("catalogs/CurrencyFolderStatus")
    suspend fun getCurrencyFolderStatusCatalog(
        @Header("pageId") pageId: PageId
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/AccountClosureRejectionReason")
    suspend fun getAccountClosureRejectionReasonCatalog(
        @Header("pageId") id: PageId
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * This map is keyed by Long, as is getAccountMovementGroupsCatalog, while every other catalog
     * map here uses String keys. JSON object keys are text, so the converter has to turn each one
     * into a Long, and lookups on the result must use Long keys.
     */
    @GET("catalogs/ACCOUNTMOVEMENTTYPES")
    suspend fun getAccountMovementTypesCatalog(
        @Header("pageId") pageId: PageId
    ): ApiResponse<Map<Long, CatalogLongTypeTexts>>

    @GET("catalogs/AccountMovementGroups")
    suspend fun getAccountMovementGroupsCatalog(
        @Header("pageId") pageId: PageId
    ): ApiResponse<Map<Long, CatalogStringTypeTexts>>

    @GET("catalogs/CreditCardType")
    suspend fun getCreditCardTypeCatalog(
        @Header("pageId") pageId: PageId
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * The additionalAttributes=true query is fixed in the annotation, so every call asks for it;
     * getCountriesCatalog leaves the same flag to the caller. Retrofit accepts a static query in
     * the path string as long as it has no {} placeholders.
     */
    @GET("catalogs/DebitCardType?additionalAttributes=true")
    suspend fun getDebitCardTypeCatalog(
        @Header("pageId") pageId: PageId
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/EcoTips")
    suspend fun getEcoTipsCatalog(
        @Header("pageId") pageId: PageId
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * paymentSystem is required. getMobilityBanks returns the same Array of BankInfo and takes no
     * query.
     */
    @GET("payment/suggest/banks")
    suspend fun getBanksSuggestion(
        @Query("paymentSystem") paymentSystem: String,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Array<BankInfo>>

    @POST("payments/fpo/detect")
    suspend fun detectPaymentForm(
        @Body request: DetectPaymentFormRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<DetectPaymentFormResponse>

    /**
     * getPaymentLimits and setPaymentLimits share this path. The write returns only a transaction
     * id, so seeing the stored limits afterwards takes another call to getPaymentLimits. The
     * header argument is named id in both.
     */
    @GET("payments/limits")
    suspend fun getPaymentLimits(
        @Query("clientId") clientId: Long,
        @Header("pageId") id: PageId,
    ): ApiResponse<PaymentLimitResponse>

    @POST("payments/limits")
    suspend fun setPaymentLimits(
        @Query("clientId") clientId: Long,
        @Body request: PaymentLimitsRequest,
        @Header("pageId") id: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * Match by query name: customerId fills clientId and pageStatus fills the required currencyId.
     * page and size fill p and s and drop out when null.
     */
    @GET("holds")
    suspend fun getHolds(
        @Query("clientId") customerId: Long,
        @Query("accountId") accountId: Long,
        @Query("currencyId") pageStatus: String,
        @Query("p") page: Int?,
        @Query("s") size: Int?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<HoldDpoListResponse>

    /**
     * Unlike getPayments, paging, sort, status and levelOfDetail are all required here.
     */
    @GET("payments/fpo")
    suspend fun getFpoPayments(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Query("accountCurrencyId") accountCurrencyId: String,
        @Query("p") page: Long,
        @Query("s") size: Long,
        @Query("sort") sort: String,
        @Query("type") type: String?,
        @Query("status") status: String,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("currencyId") currencyId: String?,
        @Query("fulltext") fullText: String?,
        @Query("levelOfDetail") levelOfDetail: String,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PaymentsDpoListResponse>

    @GET("payments/fpo/foreign/{paymentId}")
    suspend fun getForeignPaymentOrderDetail(
        @Path("paymentId") paymentId: String,
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Query("accountCurrencyId") accountCurrencyId: String,
        @Query("status") status: String,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<FpoPaymentOrderDetailResponse>

    /**
     * A null paymentIdentifier throws. The same body type is used by createForeignPayment.
     */
    @PUT("payments/fpo/foreign/{paymentIdentifier}")
    suspend fun updateForeignPayment(
        @Path("paymentIdentifier") paymentIdentifier: String?,
        @Body request: FpoPaymentRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * Match by wire name: sessionId fills the paymentId segment, orderId is sent as clientId,
     * accountKey as accountId, branchId as accountCurrencyId and orderType as status. The shape
     * matches getForeignPaymentOrderDetail, and every input is required.
     */
    @GET("payments/fpo/sepa/{paymentId}")
    suspend fun getSepaPaymentOrderDetail(
        @Path("paymentId") sessionId: String,
        @Query("clientId") orderId: Long,
        @Query("accountId") accountKey: Long,
        @Query("accountCurrencyId") branchId: String,
        @Query("status") orderType: String,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<SepaPaymentOrderDetailResponse>

    /**
     * The PUT counterpart of createSepaPayment takes the same SepaPaymentRequest body.
     */
    @PUT("payments/fpo/sepa/{paymentId}")
    suspend fun updateSepaPayment(
        @Path("paymentId") paymentId: String?,
        @Body request: SepaPaymentRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @GET("payments/fpo/check-bic")
    suspend fun checkBic(
        @Query("clientId") clientId: Long,
        @Query("bic") bic: String,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<CheckBicResponse>

    /**
     * amount is a BigDecimal turned into text with toString(), which keeps the scale and can use
     * exponent form. 1000.00 is sent as 1000.00, but a value built as 1E+3 is sent as 1E+3. The
     * nullable inputs drop out of the URL when null, while clientId, accountId, amount and
     * currencyId are always sent.
     */
    @GET("payments/fpo/conversion-info")
    suspend fun getFpoConversionInfo(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Query("amount") amount: BigDecimal,
        @Query("currencyId") currencyId: String,
        @Query("debitCurrencyId") debitCurrencyId: String?,
        @Query("creditAccountNumberIBAN") creditAccountNumberIBAN: String?,
        @Query("creditAccountNumber") creditAccountNumber: String?,
        @Query("creditBankCode") creditBankCode: String?,
        @Query("creditSwiftCode") creditSwiftCode: String?,
        @Query("creditCountryCode") creditCountryCode: String?,
        @Query("creditCurrencyId") creditCurrencyId: String?,
        @Query("foreignPaymentType") foreignPaymentType: String?,
        @Query("expressPayment") expressPayment: Boolean?,
        @Query("advantageousFxRate") advantageousFxRate: Boolean?,
        @Query("noCharges") noCharges: Boolean?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PaymentConversionInfoResponse>

    /**
     * The request body has the same type that getSepaPaymentOrderDetail returns, so a fetched
     * detail can be posted back as the cancel request.
     */
    @POST("payments/fpo/sepa/cancel")
    suspend fun cancelSepaPayment(
        @Body request: SepaPaymentOrderDetailResponse,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PaymentsSepaCancelResponse>

    /**
     * The body has the same type that getForeignPaymentOrderDetail returns; a fetched foreign-payment
     * detail is posted back to cancel it.
     */
    @POST("payments/fpo/foreign/cancel")
    suspend fun cancelForeignPayment(
        @Body request: FpoPaymentOrderDetailResponse,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PaymentFpoCancelResponse>

    @POST("payments/fpo/foreign")
    suspend fun createForeignPayment(
        @Body request: FpoPaymentRequest,
        @Header("pageId") id: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * templateId is nullable yet fills the path, so null throws in Retrofit. deleteSepaTemplate
     * addresses the same resource with DELETE; there the Kotlin names term and orderId fill
     * templateId and clientId.
     */
    @GET("payments/fpo/sepa/templates/{templateId}")
    suspend fun getSepaPaymentTemplateDetail(
        @Path("templateId") templateId: String?,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PaymentsSepaTemplatesDetailResponse>

    @DELETE("payments/fpo/sepa/templates/{templateId}")
    suspend fun deleteSepaTemplate(
        @Path("templateId") term: String,
        @Query("clientId") orderId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    /**
     * Standing-order writes are POSTs on payments/sdpo. createStandingOrder goes to new,
     * amendStandingOrder to amend and this call to cancel, and each returns a transaction id.
     */
    @POST("payments/sdpo/cancel")
    suspend fun cancelStandingOrder(
        @Body request: PaymentsSdpoCancelRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * systemId fills the templateId segment, and the argument named templateId is sent as the
     * clientId query. The header argument is named id but fills pageId.
     */
    @GET("payments/fpo/foreign/templates/{templateId}")
    suspend fun getForeignPaymentTemplateDetail(
        @Path("templateId") systemId: String?,
        @Query("clientId") templateId: Long,
        @Header("pageId") id: PageId,
    ): ApiResponse<PaymentsFpoTemplateDetailResponse>

    @DELETE("payments/fpo/foreign/templates/{templateId}")
    suspend fun deleteForeignPaymentTemplate(
        @Path("templateId") templateId: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Unit>

    /**
     * This call returns the stored PaymentTemplate, not a transaction id, as do createDpoTemplate,
     * updateDpoTemplate and createForeignPaymentTemplate.
     */
    @POST("payments/fpo/sepa/templates")
    suspend fun createSepaTemplate(
        @Body body: PaymentsSepaTemplatesRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PaymentTemplate>

    /**
     * Every query here is required, lang and type included. The confirmation comes back unparsed
     * as ResponseBody, which the caller has to consume and close.
     */
    @GET("payments/dpo/{paymentId}/confirmationSync")
    suspend fun getDpoConfirmationSync(
        @Path("paymentId") paymentId: String,
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Query("currencyId") currencyId: String,
        @Query("type") type: String,
        @Query("lang") lang: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<ResponseBody>

    /**
     * amount is written as a query string, with the same toString() rule as
     * getFpoConversionInfo. fromCurrencyId and toCurrencyId are required; the fee flags
     * are omitted when null.
     */
    @GET("payments/dpo/mcy/conversion-info")
    suspend fun getMcyConversionInfo(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Query("amount") amount: BigDecimal,
        @Query("currencyId") debitCurrencyCode: String,
        @Query("fromCurrencyId") buyCurrencyId: String,
        @Query("toCurrencyId") sellCurrencyId: String,
        @Query("advantageousFxRate") advantageousFxrate: Boolean?,
        @Query("noCharges") useFxRateCode: Boolean?,
        @Header("pageId") id: PageId
    ): ApiResponse<PaymentConversionInfoResponse>

    /**
     * This POST goes to payments/dpo/mcy, the parent of the getMcyConversionInfo path, and returns
     * only a transaction id. The header argument is named id but fills pageId.
     */
    @POST("payments/dpo/mcy")
    suspend fun createMcyConversion(
        @Body request: ConversionRequest,
        @Header("pageId") id: PageId
    ): ApiResponse<TransactionIdResponse>

    @POST("payments/dpo/cancel")
    suspend fun cancelDpoPayment(
        @Body request: PaymentsDpoCancelRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * PUT by templateId with the same body type that createDpoTemplate POSTs. Both calls return
     * the template.
     */
    @PUT("payments/dpo/templates/{templateId}")
    suspend fun updateDpoTemplate(
        @Path("templateId") templateId: String,
        @Body dpoTemplatesRequest: PaymentsDpoTemplatesRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<PaymentTemplate>

    @POST("payments/dpo/templates")
    suspend fun createDpoTemplate(
        @Body body: PaymentsDpoTemplatesRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<PaymentTemplate>

    /**
     * id is nullable but fills the path, so null throws. The header argument is named
     * correlationId but is still sent as pageId.
     */
    @GET("payments/dpo/templates/{templateId}")
    suspend fun getDpoTemplateDetail(
        @Path("templateId") id: String?,
        @Query("clientId") clientId: Long,
        @Header("pageId") correlationId: PageId
    ): ApiResponse<PaymentsTemplatesDetailResponse>

    /**
     * The same null rule applies as in getDpoTemplateDetail: a null templateId throws before any
     * request is sent.
     */
    @DELETE("payments/dpo/templates/{templateId}")
    suspend fun deleteDpoTemplate(
        @Path("templateId") templateId: String?,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Unit>

    @POST("payments/sdpo/amend")
    suspend fun amendStandingOrder(
        @Body request: PaymentsSdpoAmendRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * The PUT goes to payments/dpo/{movementId} with a non-null movementId required.
     * createDpoPayment posts the same PaymentsDpoRequestBody to payments/dpo without an id.
     */
    @PUT("payments/dpo/{movementId}")
    suspend fun updateDpoPayment(
        @Path("movementId") movementId: String?,
        @Body request: PaymentsDpoRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @POST("payments/templates")
    suspend fun getPaymentTemplates(
        @Query("p") page: Long,
        @Query("s") size: Long,
        @Query("sort") sort: String,
        @Body filter: PaymentsTemplatesRequestBody?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PaymentsTemplatesResponse>

    /**
     * Match arguments by query name: idFrom fills p, idTo s, symbolReferenceFromTo sort,
     * paymentStatus type, titleFrom status, amountCurrency accNumPrefix, paymentChannel accNum,
     * direction bankCode, sortField currencyId, sortOrder variable, bankCode message,
     * rbcDataCodeConst fulltext and cardNumber sdpoBankRef. Only clientId, accountId,
     * accountNumber and titleFrom are required; the rest drop out when null.
     */
    @GET("payments/dpo")
    suspend fun getPayments(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Query("accountCurrencyId") accountNumber: String,
        @Query("p") idFrom: Long?,
        @Query("s") idTo: Long?,
        @Query("sort") symbolReferenceFromTo: String?,
        @Query("type") paymentStatus: String?,
        @Query("status") titleFrom: String,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("accNumPrefix") amountCurrency: String?,
        @Query("accNum") paymentChannel: String?,
        @Query("bankCode") direction: String?,
        @Query("amountFrom") amountFrom: BigDecimal?,
        @Query("amountTo") amountTo: BigDecimal?,
        @Query("currencyId") sortField: String?,
        @Query("variable") sortOrder: String?,
        @Query("message") bankCode: String?,
        @Query("fulltext") rbcDataCodeConst: String?,
        @Query("sdpoBankRef") cardNumber: String?,
        @Header("pageId") correlationId: PageId,
    ): ApiResponse<PaymentsDpoListResponse>

    @GET("payments/dpo/products/{paymentId}")
    suspend fun getDpoPaymentProduct(
        @Path("paymentId") paymentId: String?,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PaymentOrder>

    @POST("movements/return")
    suspend fun returnMovements(
        @Body movementReturn: MovementsReturnRequest?,
    ): ApiResponse<TransactionIdResponse>

    @GET("payments/sdpo/{paymentId}")
    suspend fun getStandingOrder(
        @Path("paymentId") paymentId: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<StandingOrder>

    /**
     * Match by query name: statusDestinationState fills fullText, with a capital T unlike fulltext
     * elsewhere. beneficiaryAccountNumber fills p, beneficiaryBankCode fills s, paymentChannel
     * fills sort and typeDestinationState fills the required status. The nullable ones drop out
     * when null.
     */
    @GET("payments/sdpo")
    suspend fun getStandingOrders(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Query("accountCurrencyId") accountNumber: String,
        @Query("fullText") statusDestinationState: String?,
        @Query("p") beneficiaryAccountNumber: Long?,
        @Query("s") beneficiaryBankCode: Long?,
        @Query("sort") paymentChannel: String?,
        @Query("status") typeDestinationState: String,
        @Header("pageId") correlationId: PageId,
    ): ApiResponse<StandingOrdersDpoListResponse>

    @GET("catalogs/CHANNELS")
    suspend fun getChannelsCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * system is sent as code and limit as query. Both are optional, so with both null only the
     * header is sent.
     */
    @GET("payment/suggest/currencies")
    suspend fun suggestCurrencies(
        @Query("code") system: String?,
        @Query("query") limit: String?,
        @Header("pageId") id: PageId,
    ): ApiResponse<Array<CurrencyResponse>>

    /**
     * categoryId, page and size are required Ints written in decimal. dateTo and sort drop out
     * when null.
     */
    @GET("documents")
    suspend fun getDocuments(
        @Query("clientId") clientId: Long,
        @Query("categoryId") categoryId: Int,
        @Query("dateTo") dateTo: String?,
        @Query("p") page: Int,
        @Query("s") size: Int,
        @Query("sort") sort: String?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<DocumentsResponse>

    /**
     * The document comes back unparsed as ResponseBody. documentId is nullable but fills the path,
     * so null throws in Retrofit.
     */
    @GET("documents/{documentId}")
    suspend fun getDocument(
        @Path("documentId") documentId: String?,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<ResponseBody>

    @GET("premiumclub/categories")
    suspend fun getPremiumClubCategories(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PremiumClubCategoryGroupsResponse>

    @GET("premiumclub/eligibility")
    suspend fun getPremiumClubEligibility(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PremiumClubEligibilityResponse>

    /**
     * type is turned into query text by Retrofit's string conversion, which for a plain enum is
     * its name.
     */
    @GET("premiumclub/special-offers")
    suspend fun getPremiumClubSpecialOffers(
        @Query("clientId") clientId: Long,
        @Query("type") type: RbClubSpecialOfferType,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<List<PremiumClubSpecialOffersResponse>>

    @POST("premiumclub/generate-code")
    suspend fun generatePremiumClubCode(
        @Body body: GenerateCodeRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<GenerateCodeResponse>

    @PUT("premiumclub/user-categories")
    suspend fun updatePremiumClubUserCategories(
        @Body body: UserCategoriesRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    /**
     * Match by query name: query fills text, limit fills maxCount, filter fills offerType (dropped
     * when null) and resourceId fills the required partnerResultType.
     */
    @GET("premiumclub/whisper")
    suspend fun getPremiumClubWhisper(
        @Query("clientId") clientId: Long,
        @Query("text") query: String,
        @Query("maxCount") limit: Int,
        @Query("offerType") filter: String?,
        @Query("partnerResultType") resourceId: String,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PremiumClubWhisperResultsResponse>

    /**
     * offerId fills the partnerId path segment. locale is sent as couponId and dropped when null.
     */
    @GET("premiumclub/partner/{partnerId}/offers")
    suspend fun getPremiumClubPartnerOffers(
        @Path("partnerId") offerId: String,
        @Query("clientId") clientId: Long,
        @Query("couponId") locale: String?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PremiumClubOfferDetailResponse>

    /**
     * merchantId fills radius and query fills partnerId. lat and lon are written with
     * Double.toString: 50.08 is sent as 50.08, but a very small value such as 0.0001 becomes
     * 1.0E-4.
     */
    @GET("premiumclub/partner-branches/search")
    suspend fun searchPremiumClubPartnerBranches(
        @Query("clientId") clientId: Long,
        @Query("radius") merchantId: Long,
        @Query("partnerId") query: String?,
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<RbClubPartnerSearchResponse>

    /**
     * voucherId is sent as code and codeId as couponId, and each drops out when null. The body
     * comes back raw as ResponseBody.
     */
    @GET("premiumclub/claimed-code-pdf")
    suspend fun getPremiumClubClaimedCodePdf(
        @Query("clientId") clientId: Long,
        @Query("code") voucherId: String?,
        @Query("couponId") codeId: String?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<ResponseBody>

    @GET("premiumclub/claimed-codes")
    suspend fun getPremiumClubClaimedCodes(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<List<PremiumClubClaimedCodeResponse>>

    /**
     * Match by query name: limit fills operationCode, status fills operationAccess,
     * commercialConnection fills direction and initialItems fills withAccGroup. Only clientId and
     * operationCode are always sent.
     */
    @GET("accounts/suggest")
    suspend fun suggestAccounts(
        @Query("clientId") clientId: Long,
        @Query("operationCode") limit: Int,
        @Query("operationAccess") status: Long?,
        @Query("direction") commercialConnection: String?,
        @Query("withAccGroup") initialItems: String?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Array<Account>>

    @POST("addresses/suggest")
    suspend fun suggestAddresses(
        @Body request: SuggestAddressRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<SuggestedAddresses>

    @GET("accounts/{accountId}/suggest-transfer-accounts")
    suspend fun getSuggestTransferAccounts(
        @Path("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Array<Account>>

    /**
     * balanceRefresh is a non-null Boolean, so it is always present. Single cards come from
     * getCreditCard.
     */
    @GET("creditcards")
    suspend fun getCreditCards(
        @Query("clientId") clientId: Long,
        @Query("balanceRefresh") balanceRefresh: Boolean,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<List<CreditCard>>

    /**
     * The header argument is named correlationId but fills pageId. The id is percent-encoded into
     * the path, so reserved characters are escaped.
     */
    @DELETE("payments/{transactionId}")
    suspend fun deletePayment(
        @Path("transactionId") id: String,
        @Header("pageId") correlationId: PageId
    ): ApiResponse<Unit>

    /**
     * page and size are required Ints filling p and s.
     */
    @GET("message/incoming")
    suspend fun getIncomingMessages(
        @Query("clientId") clientId: Long,
        @Query("p") page: Int,
        @Query("s") size: Int,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<MessagesResponse>

    @PATCH("message/incoming/{messageId}/markasread")
    suspend fun updateMesageStateToRead(
        @Path("messageId") messageId: Long,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    /**
     * isPermanentLoginRequested is sent as loadRSTSDetail and dropped when null. requestingPageId
     * fills the pageId header.
     */
    @GET("user/info")
    suspend fun getUserInfo(
        @Query("clientId") clientId: Long,
        @Query("loadRSTSDetail") isPermanentLoginRequested: Boolean?,
        @Header("pageId") requestingPageId: PageId,
    ): ApiResponse<UserInfoResponse>

    /**
     * Both cardIdentifier and request are nullable, but Retrofit throws on a null path value and
     * on a null body, so both must be set.
     */
    @POST("creditcards/{cardId}/change-insurance")
    suspend fun changeCreditCardInsurance(
        @Path("cardId") cardIdentifier: String?,
        @Body request: SetCreditCardInsuranceRequestBody?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<SetInsuranceResponse>

    /**
     * This PUT sends the alias to products/change-alias. setAccountNickname sends the same
     * SetNicknameRequestBody to accounts/{accountId} instead.
     */
    @PUT("products/change-alias")
    suspend fun setNickname(
        @Body request: SetNicknameRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    /**
     * This call uses the same body and response types as enrollDebitCard; here cardId is non-null.
     */
    @POST("creditcards/{cardId}/enrollment")
    suspend fun enrollCreditCard(
        @Path("cardId") cardId: String,
        @Query("clientId") clientId: Long,
        @Body request: CardEnrollmentRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<CardEnrollmentResponse>

    /**
     * isWay4 is omitted when null. getRpcPublicKey takes the same pair of inputs.
     */
    @GET("cards/epd/loadpubkey")
    suspend fun getEpdPublicKey(
        @Query("clientId") clientId: Long,
        @Query("isWay4") isWay4: Boolean?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PublicKeyResponse>

    @GET("cards/enrollment")
    suspend fun getCardEnrollments(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Array<CardWithEnrollmentInfo>>

    @GET("creditcards/{cardId}")
    suspend fun getCreditCard(
        @Path("cardId") cardId: String,
        @Query("clientId") clientId: Long,
        @Query("withEnrollmentInfo") withEnrollmentInfo: Boolean,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<CreditCard>

    /**
     * createMobileToken returns the token detail, whereas activate and deactivate return only a
     * transaction id.
     */
    @POST("mobiletoken")
    suspend fun createMobileToken(
        @Query("clientId") clientId: Long,
        @Body request: MobileTokenRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<MobileTokenDetailResponse>

    /**
     * mobileTokenId is nullable but fills the path, so null throws. deactivateMobileToken has the
     * same shape and the same null rule.
     */
    @POST("mobiletoken/activate/{tokenId}")
    suspend fun activateMobileToken(
        @Path("tokenId") mobileTokenId: String?,
        @Query("clientId") clientId: Long,
        @Body request: MobileTokenRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @POST("mobiletoken/deactivate/{tokenId}")
    suspend fun deactivateMobileToken(
        @Path("tokenId") mobileTokenId: String?,
        @Query("clientId") clientId: Long,
        @Body request: MobileTokenRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * yearFrom and yearTo drop out of the URL when null. The result is a plain Array of strings.
     */
    @GET("calendar/holidays")
    suspend fun getHolidays(
        @Query("yearFrom") yearFrom: Int?,
        @Query("yearTo") yearTo: Int?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Array<String>>

    /**
     * This call shares CardsTransactionsRequestBody with getCreditCardTransactions, which adds a
     * required instalmentProgram flag. page, size and sort drop out when null, and a null body
     * throws.
     */
    @POST("debitcards/transactions")
    suspend fun getDebitCardTransactions(
        @Query("p") page: Long?,
        @Query("s") size: Long?,
        @Query("sort") sort: String?,
        @Body request: CardsTransactionsRequestBody?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<DebitCardsTransactionsResponse>

    /**
     * A null cardId throws before any request is sent. withEnrollmentInfo is always sent.
     */
    @GET("debitcards/{cardId}")
    suspend fun getDebitCard(
        @Path("cardId") cardId: String?,
        @Query("clientId") clientId: Long,
        @Query("withEnrollmentInfo") withEnrollmentInfo: Boolean,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<DebitCard>

    @GET("debitcards")
    suspend fun getDebitCards(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<List<DebitCard>>

    /**
     * cardIdentifier is sent as cardId, and operationId as operId, which drops out when null. page
     * and size are required.
     */
    @GET("debitcards/operations")
    suspend fun getDebitCardOperations(
        @Query("clientId") clientId: Long,
        @Query("cardId") cardIdentifier: String,
        @Query("operId") operationId: String?,
        @Query("p") page: Int,
        @Query("s") size: Int,
        @Query("sort") sort: String?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<DebitCardsOperationsResponse>

    /**
     * Both dates are required strings sent as given, so their format comes from the caller. page
     * and size drop out when null.
     */
    @GET("debitcards/holds")
    suspend fun getDebitCardHolds(
        @Query("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Query("cardId") cardId: String,
        @Query("dateFrom") dateFrom: String,
        @Query("dateTo") dateTo: String,
        @Query("p") page: Long?,
        @Query("s") size: Long?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<DebitCardsHoldsResponse>

    /**
     * cardKey and merchantToken fill the cardId and tokenId segments. setCreditCardTokenStatus is
     * the same call under creditcards/, with the same types.
     */
    @PUT("debitcards/{cardId}/tokens/{tokenId}/status")
    suspend fun setDebitCardTokenStatus(
        @Path("cardId") cardKey: String,
        @Path("tokenId") merchantToken: String,
        @Query("clientId") clientId: Long,
        @Body body: SetCardTokenStatusBody,
        @Header("pageId") pageType: PageId,
    ): ApiResponse<CardTokensResponse>

    /**
     * The path is under cards/ rather than debitcards/ or creditcards/, and the result is Unit.
     * pageType fills pageId.
     */
    @PUT("cards/{cardId}/tokens/{tokenId}/alias")
    suspend fun setCardTokenAlias(
        @Path("cardId") cardKey: String,
        @Path("tokenId") merchantToken: String,
        @Query("clientId") clientId: Long,
        @Body body: SetCardTokenAliasBody,
        @Header("pageId") pageType: PageId
    ): ApiResponse<Unit>

    @POST("debitcards/{cardId}/dcc")
    suspend fun setDebitCardDcc(
        @Path("cardId") cardId: String?,
        @Body body: CardDccRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @POST("debitcards/{cardId}/enrollment")
    suspend fun enrollDebitCard(
        @Path("cardId") cardId: String?,
        @Query("clientId") clientId: Long,
        @Body request: CardEnrollmentRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<CardEnrollmentResponse>

    @POST("debitcards/{cardId}/replacement")
    suspend fun requestDebitCardReplacement(
        @Path("cardId") cardIdentifier: String,
        @Body body: DebitCardReplacementRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @POST("debitcards/{cardId}/block")
    suspend fun blockDebitCard(
        @Path("cardId") cardId: String?,
        @Body body: CardsBlockRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CardsBlockResponse>

    @POST("debitcards/{id}/e-commerce")
    suspend fun setDebitCardEcommerce(
        @Path("id") cardId: String,
        @Body body: SetEcommerceRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>


    @POST("debitcards/{cardId}/change-form")
    suspend fun changeDebitCardForm(
        @Path("cardId") cardId: String?,
        @Body body: ChangeCardFormRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @GET("currentaccounts/applications/{transactionId}")
    suspend fun getCurrentAccountApplication(
        @Path("transactionId") transactionId: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<ApplicationContractDocument>

    /**
     * Wizard lifecycle: fetch, create, update and delete by numeric wizardId. Attachments go
     * through postWizardAttachment.
     */
    @GET("wizard/{wizardId}")
    suspend fun getWizard(
        @Path("wizardId") wizardId: Long,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<WizardDetail>

    @POST("wizard")
    suspend fun createWizard(
        @Body body: WizardCreateRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<WizardCreateResponse>

    /**
     * Unlike getWizard and deleteWizard, this call sends no clientId query.
     */
    @PUT("wizard/{wizardId}")
    suspend fun updateWizard(
        @Path("wizardId") wizardId: Long,
        @Body body: WizardUpdateRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    @DELETE("wizard/{wizardId}")
    suspend fun deleteWizard(
        @Path("wizardId") wizardId: Long,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    @Multipart
    @POST("wizard/attachment/upload")
    suspend fun postWizardAttachment(
        @Query("clientId") clientId: Long,
        @Query("wizardId") wizardId: Long,
        @Query("fileName") fileName: String,
        @Query("documentTypeId") documentTypeId: Long,
        @Part content: MultipartBody.Part,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<WizardAttachmentResponse>

    @GET("wizard/loan/applications/{transactionId}")
    suspend fun getWizardLoanApplication(
        @Path("transactionId") transactionId: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<WizardLoanResponse>

    @GET("rsts/consents")
    suspend fun getRstsConsents(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<List<RstsConsent>>

    /**
     * consentId is nullable but fills the path, so null throws in Retrofit.
     */
    @POST("rsts/consents/{consentId}/grant")
    suspend fun grantRstsConsent(
        @Path("consentId") consentId: String?,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<RstsConsent>

    /**
     * Counterpart of grantRstsConsent on the same path pattern, and it also returns the consent.
     */
    @POST("rsts/consents/{consentId}/cancel")
    suspend fun cancelRstsConsent(
        @Path("consentId") consentId: String?,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<RstsConsent>

    /**
     * This posts a loan application under a card. getLopVariants reads options under the same
     * creditcards/{cardId}/applications/lop path.
     */
    @POST("creditcards/{cardId}/applications/lop")
    suspend fun saveLoadNOnPhone(
        @Path("cardId") cardId: String,
        @Body body: LoanOnPhoneApplicationRequest,
        @Header("pageId") pageId: PageId,
    ):ApiResponse<TransactionIdResponse>

    @GET("offers/{offerId}")
    suspend fun getOffer(
        @Path("offerId") offerId: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Offer>

    @DELETE("offers/{offerId}")
    suspend fun deleteOffer(
        @Path("offerId") offerId: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    @GET("offers/items")
    suspend fun getOfferItems(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Array<OfferItem>>

    /**
     * page and size are Strings here and are sent exactly as given, so "0" gives p=0.
     */
    @GET("applications")
    suspend fun getApplications(
        @Query("clientId") clientId: Long,
        @Query("p") page: String,
        @Query("s") size: String,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<ApplicationsResponse>

    @GET("applications/in-progress")
    suspend fun getApplicationsInProgress(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<List<Application>>

    /**
     * categoryId is a required Long query beside the transactionId path.
     */
    @DELETE("applications/{transactionId}")
    suspend fun deleteApplication(
        @Path("transactionId") transactionId: String,
        @Query("clientId") clientId: Long,
        @Query("categoryId") categoryId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    @GET("term-deposits")
    suspend fun getTermDeposits(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<List<TermDeposit>>

    @GET("building-savings")
    suspend fun getBuildingSavings(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<BuildingSavingResponse>

    @GET("building-savings/{buildingSavingId}")
    suspend fun getBuildingSavingDetail(
        @Path("buildingSavingId") buildingSavingId: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<BuildingSavingDetail>

    /**
     * status is an Int that drops out when null. loanType is the path segment under loans/.
     */
    @GET("loans/{loanType}")
    suspend fun getLoans(
        @Path("loanType") loanType: String,
        @Query("clientId") clientId: Long,
        @Query("status") status: Int?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<LoansResponse>

    /**
     * loanId is declared before loanType, but each binds to its placeholder by name, so the URL is
     * always loans/{loanType}/{loanId}.
     */
    @GET("loans/{loanType}/{loanId}")
    suspend fun getLoan(
        @Path("loanId") loanId: String,
        @Path("loanType") loanType: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Loan>

    @GET("loans/applications/{transactionId}")
    suspend fun getLoanApplicationDetail(
        @Path("transactionId") transactionId: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<LoanApplicationDetail>

    /**
     * Match by query name: limit fills p, offset fills s, sort fills preference and sortDir fills
     * sorting. Each drops out when null.
     */
    @GET("payments/recipients")
    suspend fun getPaymentRecipients(
        @Query("clientId") clientId: Long,
        @Query("fulltext") search: String?,
        @Query("p") limit: Int?,
        @Query("s") offset: Int?,
        @Query("preference") sort: String?,
        @Query("sorting") sortDir: String?,
        @Header("pageId") correlationId: PageId
    ): ApiResponse<PaymentsRecipientsResponse>

    @POST("payments/sdpo/new")
    suspend fun createStandingOrder(
        @Body request: PaymentsSdpoNewRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @POST("payments/dpo")
    suspend fun createDpoPayment(
        @Body body:  PaymentsDpoRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @POST("mobility/applications")
    suspend fun createMobilityApplication(
        @Body body: MobilityApplicationRequest?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<MobilityApplicationResponse>

    @GET("transactions/overview")
    suspend fun getTransactionsOverview(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<List<TransactionsOverviewResponse>>

    /**
     * saveAddressContact takes ChangeContactsRequest, while savePhoneContact and saveEmailContact
     * take NewContactRequest. All three return SaveContactResponse and need a non-null body.
     */
    @POST("contacts/addresses")
    suspend fun saveAddressContact(
        @Body request: ChangeContactsRequest?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<SaveContactResponse>

    @POST("contacts/phones")
    suspend fun savePhoneContact(
        @Body request: NewContactRequest?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<SaveContactResponse>

    @POST("contacts/emails")
    suspend fun saveEmailContact(
        @Body body: NewContactRequest?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<SaveContactResponse>

    /**
     * accountId is a nullable Long in the path. Null throws, and a number is written in decimal,
     * so 42 gives accounts/42.
     */
    @PUT("accounts/{accountId}")
    suspend fun setAccountNickname(
        @Path("accountId") accountId: Long?,
        @Body request: SetNicknameRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    @POST("account-maintenance/currency-folder")
    suspend fun setCurrencyFolder(
        @Body ctr: SetCurrencyFolderRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @POST("payment/suggest/valueDate")
    suspend fun suggestValueDate(
        @Body request: SuggestValueDateRequestBody?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<SuggestValueDateResponse>

    @GET("payments/pnm/check-payments-counters")
    suspend fun getPnmPaymentsCounters(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<PnmCheckPaymentsCountersResponse>

    @POST("payments/pnm")
    suspend fun createPnmPayment(
        @Body body: CreatePnmRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CreatePnmResponse>

    /**
     * accountId and clientId go in the query, while the PnmSuggestActivePhoneNumbersRequest goes
     * in the body.
     */
    @POST("payments/pnm/suggest-active-phone-numbers")
    suspend fun suggestActivePnmPhoneNumbers(
        @Query("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Body body: PnmSuggestActivePhoneNumbersRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<PnmSuggestActivePhoneNumbersResponse>

    /**
     * phoneNumber is percent-encoded in the query, so a leading '+' is sent as %2B and is not read
     * as a space: +123 becomes phoneNumber=%2B123.
     */
    @GET("payments/pnm/suggest-account")
    suspend fun suggestPnmAccount(
        @Query("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Query("phoneNumber") phoneNumber: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<PnmSuggestAccountResponse>

    @GET("accounts/{accountId}/pnm/registrations/check-registrations")
    suspend fun checkPhoneRegistrations(
        @Path("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<PhoneCheckRegistrationsResponse>

    @GET("accounts/{accountId}/pnm/registrations")
    suspend fun getPhoneRegistrations(
        @Path("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<List<PhoneRegistrationResponse>>

    /**
     * The header argument is named active but fills pageId.
     */
    @POST("accounts/{accountId}/pnm/registrations")
    suspend fun registerPhoneNumber(
        @Path("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Body body: RegisterPhoneNumberRequest,
        @Header("pageId") active: PageId
    ): ApiResponse<RegisterPhoneNumberResponse>

    /**
     * PUT counterpart of registerPhoneNumber, with the same body type.
     */
    @PUT("accounts/{accountId}/pnm/registrations")
    suspend fun updatePhoneNumberRegistration(
        @Path("accountId") clientId: Long,
        @Query("clientId") userId: Long,
        @Body body: RegisterPhoneNumberRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<RegisterPhoneNumberResponse>

    @GET("spb/mgm")
    suspend fun getSpbMgmInvitation(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<EncryptedInvitationResponse>

    /**
     * affiliateId is sent as clientId and phonePrefix as the required operation query. active
     * fills pageId.
     */
    @POST("accounts/{accountId}/pnm/registrations/send-otp")
    suspend fun sendPhoneRegistrationOtp(
        @Path("accountId") accountId: Long,
        @Query("clientId") affiliateId: Long,
        @Query("operation") phonePrefix: String,
        @Body body: PhoneRegistrationOtpRequestBody,
        @Header("pageId") active: PageId
    ): ApiResponse<PhoneRegistrationOtpResponse>

    @DELETE("accounts/{accountId}/pnm/registrations")
    suspend fun deletePhoneRegistration(
        @Path("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Query("phoneNumber") phoneNumber: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    /**
     * Same path and body type as submitAmlQuestionnaire. The HTTP method is the only difference, PUT
     * here and POST there, and the server picks the operation from it.
     */
    @PUT("questionnaire/aml")
    suspend fun updateAmlQuestionnaire(
        @Body body: AmlQuestionnaireRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    @GET("questionnaire/aml")
    suspend fun getAmlQuestionnaire(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<AmlQuestionnaire>

    @POST("questionnaire/aml")
    suspend fun submitAmlQuestionnaire(
        @Body body: AmlQuestionnaireRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    @GET("clients/{clientId}/rights")
    suspend fun getClientRights(
        @Path("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<ClientRights>

    /**
     * The five with* flags are non-null and always sent as true or false. accountId and partyId
     * drop out when null.
     */
    @GET("clients/{clientId}")
    suspend fun getClientDetail(
        @Path("clientId") clientId: Long,
        @Query("withContacts") withContacts: Boolean,
        @Query("withIdentityCards") withIdentityCards: Boolean,
        @Query("withBranch") withBranch: Boolean,
        @Query("withCare") withCare: Boolean,
        @Query("withRstsCare") withRstsCare: Boolean,
        @Query("accountId") accountId: Long?,
        @Query("partyId") partyId: String?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<ClientDetail>

    /**
     * Both parameters use the query name "id", so the URL carries it twice, in declaration order:
     * id=<consentId>&id=<secondConsentId>. getConsentsByIds hits the same endpoint with any number
     * of ids.
     */
    @GET("consents")
    suspend fun getConsent(
        @Query("clientId") clientId: Long,
        @Query("id") consentId: String,
        @Query("id") secondConsentId: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<GetConsentResponse>

    /**
     * Each list element becomes its own id parameter, in order: ["a","b","c"] gives
     * id=a&id=b&id=c. A null list, like an empty one, sends no id at all.
     */
    @GET("consents")
    suspend fun getConsentsByIds(
        @Query("clientId") clientId: Long,
        @Query("id") consentIds: List<String>?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<GetConsentResponse>

    /**
     * This POSTs to the same consents path the two getters read, and it returns the same
     * GetConsentResponse.
     */
    @POST("consents")
    suspend fun saveMarketingConsent(
        @Body body: SaveMarketingConsentRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<GetConsentResponse>

    @POST("accounts/{accountId}/savings-goals")
    suspend fun createSavingsGoal(
        @Path("accountId") accountId: Long,
        @Body body: SavingsGoalCreateRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    /**
     * goalId is filled from savingGoalId; the body type is shared with createSavingsGoal.
     */
    @PUT("accounts/{accountId}/savings-goals/{goalId}")
    suspend fun updateSavingsGoal(
        @Path("accountId") accountId: Long,
        @Path("goalId") goalId: Long,
        @Body body: SavingsGoalCreateRequestBody,
        @Header("pageId") active: PageId
    ): ApiResponse<TransactionIdResponse>

    @HTTP(method = "DELETE", path = "accounts/{accountId}/savings-goals/{goalId}", hasBody = true)
    suspend fun deleteSavingsGoal(
        @Path("accountId") accountId: Long,
        @Path("goalId") savingGoalId: Long,
        @Body body: SavingsGoalDeleteRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    /**
     * The argument named clientId fills the accountId path segment, and no clientId query is sent.
     */
    @POST("accounts/{accountId}/savings-goals/transfer")
    suspend fun transferToSavingsGoal(
        @Path("accountId") clientId: Long,
        @Body body: SavingsGoalCreateTransferRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    @GET("saving/offers/params")
    suspend fun getSavingOfferParams(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<SavingOfferParamsResponse>

    @GET("currentaccounts/offers/params")
    suspend fun getCurrentAccountOfferParams(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CurrentAccountOfferParams>

    @POST("banners/action")
    suspend fun sendBannerAction(
        @Body body: BannerActionRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Unit>

    @GET("transactions/{transactionId}/processing-history")
    suspend fun getTransactionProcessingHistory(
        @Path("transactionId") transactionId: String?,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Array<PaymentHistory>>

    @POST("creditcards/transactions")
    suspend fun getCreditCardTransactions(
        @Query("p") page: Long?,
        @Query("s") size: Long?,
        @Query("sort") sort: String?,
        @Query("instalmentProgram") instalmentProgram: Boolean,
        @Body request: CardsTransactionsRequestBody?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CreditCardsTransactionsResponse>

    @GET("creditcards/{cardId}/transactions/{primaryId}")
    suspend fun getCreditCardTransactionDetail(
        @Path("cardId") cardIdentifier: String?,
        @Path("primaryId") primaryId: String?,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<CreditCardTransaction>

    /**
     * The elements have the same type as in getTermDeposits. The detail calls getTermDepositDetail
     * and getTermDepositDealingDetail also share one type, TermDepositDetail.
     */
    @GET("term-deposits/dealings")
    suspend fun getTermDepositDealings(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<List<TermDeposit>>

    @GET("term-deposits/{termDepositId}")
    suspend fun getTermDepositDetail(
        @Path("termDepositId") termDepositIdentifier: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TermDepositDetail>

    @GET("term-deposits/dealings/{termDepositId}")
    suspend fun getTermDepositDealingDetail(
        @Path("termDepositId") termDepositId: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TermDepositDetail>

    /**
     * This returns CreateLoanApplicationResponse, the same type returned by the loan,
     * building-savings and current-account application posts.
     */
    @POST("term-deposits/applications")
    suspend fun createTermDepositApplication(
        @Body request: CreateTermDepositRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CreateLoanApplicationResponse>

    @GET("term-deposits/offers/params")
    suspend fun getTermDepositOfferParams(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TermDepositOfferParams>

    /**
     * page and size fill p and s and drop out when null. loanId and loanType bind to their
     * placeholders by name.
     */
    @GET("loans/{loanType}/{loanId}/facility/utilization")
    suspend fun getLoanFacilityUtilization(
        @Path("loanId") loanId: String,
        @Path("loanType") loanType: String,
        @Query("clientId") clientId: Long,
        @Query("p") page: Int?,
        @Query("s") size: Int?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<LoanFacilityUtilizationResponse>

    @GET("mobiletoken")
    suspend fun getMobileTokens(
        @Query("clientId") clientId: Long,
        @Query("type") type: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<List<MobileTokenResponse>>

    /**
     * Unlike getAccountStatements, page, size, sort and the body are all non-null here.
     */
    @POST("creditcards/statements")
    suspend fun getCardStatements(
        @Query("p") page: Int,
        @Query("s") size: Int,
        @Query("sort") sort: String,
        @Body body: CardsStatementsRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CardStatementsResponse>

    /**
     * The statement comes back unparsed as ResponseBody. A null cardId throws before the request.
     */
    @POST("creditcards/{cardId}/statements/downloadSync")
    suspend fun downloadCreditCardStatementSync(
        @Path("cardId") cardId: String?,
        @Body body: CardStatementRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<ResponseBody>

    @POST("debitcards/{cardId}/set-limits")
    suspend fun setDebitCardLimits(
        @Path("cardId") cardId: String,
        @Body body: DebitCardsSetLimitsRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<DebitCardsSetLimitsResponse>

    @POST("payments/fpo/foreign/templates")
    suspend fun createForeignPaymentTemplate(
        @Body body: PaymentsFpoTemplatesRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PaymentTemplate>

    /**
     * createAlert and updateAlert post the same CreateAlertRequestBody to different paths, and
     * cancelAlert takes its own body. All three return a transaction id, and this call reads the
     * list by clientId.
     */
    @GET("alerts/search")
    suspend fun searchAlerts(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Array<Alert>>

    @POST("alerts/new")
    suspend fun createAlert(
        @Body body: CreateAlertRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    @POST("alerts/cancel")
    suspend fun cancelAlert(
        @Body body: CancelAlertRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    @POST("alerts/update")
    suspend fun updateAlert(
        @Body body: CreateAlertRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    /**
     * prepare, initialize and finalize each POST their own body to certifications/. The interface
     * itself imposes no order between them.
     */
    @POST("certifications/prepare")
    suspend fun prepareCertifications(
        @Body body: CertificationsPrepareRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CertificationsPrepareResponse>

    @POST("certifications/finalize")
    suspend fun finalizeCertifications(
        @Body body: CertificationsFinalizeRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CertificationsFinalizeResponse>

    @POST("certifications/initialize")
    suspend fun initializeCertifications(
        @Body body: CertificationsInitializeRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CertificationsInitializeResponse>

    /**
     * This call takes the same ChangeContactsRequest as saveAddressContact, but the argument is
     * non-null and the result is a transaction id.
     */
    @POST("contacts/update")
    suspend fun updateContacts(
        @Body body: ChangeContactsRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    @GET("catalogs/RSTSProductRolesAccess")
    suspend fun getRstsProductRolesAccessCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * As a plain DELETE it has no body, so the note is addressed by query. transactionId and
     * paymentCard are required, while accountId and currencyId drop out when null. putPfmNote
     * creates notes on the same pfm/note path with POST.
     */
    @DELETE("pfm/note")
    suspend fun deletePFMNoteIncoming(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long?,
        @Query("transactionId") transactionId: String,
        @Query("paymentCard") paymentCard: Boolean,
        @Query("currencyId") currencyId: String?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Unit>

    @POST("cards/epd/displaypin")
    suspend fun displayCardPin(
        @Body body: CardDisplayPinRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    /**
     * clientIdentifier and currencyIdentifier fill clientId and currencyId. interval is required.
     */
    @GET("accounts/{accountId}/transactions-sum")
    suspend fun getTransactionsSum(
        @Path("accountId") accountId: Long,
        @Query("clientId") clientIdentifier: Long,
        @Query("currencyId") currencyIdentifier: String,
        @Query("interval") interval: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionsSummary>

    @GET("loans/applications/{transactionId}/contract")
    suspend fun getContractApplicantSignAgreement(
        @Path("transactionId") transactionId: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<ApplicationContractDocument>

    /**
     * checkCurrentAccountQuestionnaire posts the same request type to
     * currentaccounts/questionnaire. The header argument is named id in both calls.
     */
    @POST("currentaccounts/clienteligibility")
    suspend fun checkCurrentAccountClientEligibility(
        @Body request: CurrentAccountClientEligibilityRequest,
        @Header("pageId") id: PageId
    ): ApiResponse<CurrentAccountClientEligibility>

    @GET("accounts/{accountId}/confirmation/account-balance/download")
    suspend fun downloadAccountBalanceConfirmation(
        @Path("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Query("date") date: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<ResponseBody>

    /**
     * The same shape as downloadAccountBalanceConfirmation, on the account-management path.
     */
    @GET("accounts/{accountId}/confirmation/account-management/download")
    suspend fun downloadAccountManagementConfirmation(
        @Path("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Query("date") date: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<ResponseBody>

    /**
     * This returns AccountTerminationContractDocument, the same type returned by
     * postAccountTerminationApplication and postSavingApplications.
     */
    @POST("debitcards/applications")
    suspend fun createDebitCardApplication(
        @Body body: CreateDebitCardApplicationRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<AccountTerminationContractDocument>

    /**
     * existingHolderPartyId is required here and in getPossibleDebitCardTypes. The latter adds an
     * optional cardTypeCode.
     */
    @GET("debitcards/applications/getpossiblecardpackages")
    suspend fun getPossibleDebitCardPackages(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Query("existingHolderPartyId") existingHolderPartyId: String,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<List<PossibleDebitCardPackage>>

    @GET("debitcards/applications/getpossiblecardtypes")
    suspend fun getPossibleDebitCardTypes(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Query("existingHolderPartyId") existingHolderPartyId: String,
        @Query("cardTypeCode") cardTypeCode: String?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<List<PossibleDebitCardType>>

    @GET("debitcards/applications/holders")
    suspend fun getDebitCardHolders(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<List<DebitCardHolder>>

    /**
     * Names are percent-encoded in the query, so a space is sent as %20. The two title fields drop
     * out when null.
     */
    @GET("debitcards/applications/stripholdername")
    suspend fun getStripHolderName(
        @Query("clientId") clientId: Long,
        @Query("firstname") firstname: String,
        @Query("lastname") lastname: String,
        @Query("titlesBefore") titlesBefore: String?,
        @Query("titlesAfter") titlesAfter: String?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<StripHolderName>

    /**
     * Every input is required, the two flags included, and the answer is a plain list of strings.
     */
    @GET("debitcards/applications/pindeliverytypes")
    suspend fun getPinDeliveryTypes(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Query("cardType") cardType: String,
        @Query("expressDelivery") expressDelivery: Boolean,
        @Query("newHolder") newHolder: Boolean,
        @Query("cardDeliveryType") cardDeliveryType: String,
        @Query("holderPartyId") holderPartyId: String,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<List<String>>

    /**
     * getServicePackages lists packages and drops groupType when null. activateServicePackage
     * posts to the same path. deactivateServicePackage posts to a per-package deactivation
     * sub-path rather than using DELETE.
     */
    @GET("accounts/{accountId}/service-packages")
    suspend fun getServicePackages(
        @Path("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Query("groupType") groupType: String?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<ServicePackageListResponse>

    @POST("accounts/{accountId}/service-packages")
    suspend fun activateServicePackage(
        @Path("accountId") accountId: Long,
        @Body body: ExchangeBundleActivationRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    @POST("accounts/{accountId}/service-packages/{packageId}/deactivation")
    suspend fun deactivateServicePackage(
        @Path("accountId") accountId: Long,
        @Path("packageId") servicePackageId: String,
        @Body body: ExchangeBundleDeactivationRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    @POST("loans/applications")
    suspend fun createClientApplication(
        @Body body: CreateLoanApplicationRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<CreateLoanApplicationResponse>

    @GET("documents/for-bank/multi/document-types")
    suspend fun getMultiDocumentTypes(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, DocumentCategory>>

    /**
     * page, size and sort are required, and deviceId drops out when null.
     */
    @POST("banners/transactions/filter")
    suspend fun searchBannerTransactions(
        @Query("p") page: Long,
        @Query("s") size: Long,
        @Query("sort") sort: String,
        @Query("deviceId") deviceId: String?,
        @Body request: BannersSearchRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<BannersResponse>

    @POST("banners/transactions/filter/account-movements")
    suspend fun searchBannerAccountMovements(
        @Query("p") page: Long,
        @Query("s") size: Long,
        @Query("sort") sort: String,
        @Query("deviceId") deviceId: String?,
        @Body request: BannersAccountsSearchRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<BannersResponse>

    /**
     * Same inputs as searchBannerAccountMovements. Only the "_v2" path suffix
     * differs.
     */
    @POST("banners/transactions/filter/account-movements_v2")
    suspend fun searchBannerAccountMovementsV2(
        @Query("p") page: Long,
        @Query("s") size: Long,
        @Query("sort") sort: String,
        @Query("deviceId") deviceId: String?,
        @Body request: BannersAccountsSearchRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<BannersResponse>

    /**
     * amountToTransfer is written with toString(), so its scale is kept: 1500.50 stays 1500.50.
     * cardId is nullable yet fills the path, so null throws.
     */
    @GET("creditcards/{cardId}/applications/lop/variants")
    suspend fun getLopVariants(
        @Path("cardId") cardId: String?,
        @Query("clientId") clientId: Long,
        @Query("mProdCode") mProdCode: String?,
        @Query("amountToTransfer") amountToTransfer: BigDecimal,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<LopVariants>

    @GET("catalogs/CCTransactionType")
    suspend fun getCcTransactionTypeCatalog(
        @Query("additionalAttributes") additionalAttributes: Boolean,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * This posts under creditcards/{cardId}/transactions/{transactionId}/instalments.
     * getCardInstallmentTransaction reads the params sub-path of the same resource.
     */
    @POST("creditcards/{cardId}/transactions/{transactionId}/instalments")
    suspend fun saveEppApplications(
        @Path("cardId") cardId: String,
        @Path("transactionId") transactionId: String,
        @Body body: CreateEppApplicationRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    /**
     * offerId drops out of the URL when null.
     */
    @GET("creditcards/check-epp")
    suspend fun checkEpp(
        @Query("offerId") offerId: String?,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CheckEppResponse>

    /**
     * The result is Unit, so the body tells the caller nothing beyond the call's outcome.
     */
    @POST("building-savings/applications/eligibility")
    suspend fun checkBuildingSavingsEligibility(
        @Body request: RstsCheckEligibilityRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    @GET("building-savings/applications/info")
    suspend fun getBuildingSavingsApplicationInfo(
        @Query("clientId") clientId: Long,
        @Query("minors") minor: Boolean,
        @Header("pageId") pageId: PageId
    ): ApiResponse<SupportInfoRsts>

    @GET("building-savings/applications/questionnaire")
    suspend fun getBuildingSavingsQuestionnaire(
        @Query("clientId") clientId: Long,
        @Query("minors") minors: Boolean,
        @Header("pageId") pageId: PageId
    ): ApiResponse<RstsQuestionnaireOptions>

    /**
     * createMinorBuildingSavingsApplication and createBuildingSavingsApplication post the same
     * body type to different paths.
     */
    @POST("building-savings/minors/applications")
    suspend fun createMinorBuildingSavingsApplication(
        @Body body: CreateRstsApplicationRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CreateLoanApplicationResponse>

    @POST("building-savings/applications")
    suspend fun createBuildingSavingsApplication(
        @Body body: CreateRstsApplicationRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CreateLoanApplicationResponse>

    /**
     * Match by query name: customerId fills clientId, periodId accountId, startDate creditCardId,
     * endDate startDate and categoryId currency. Every input is required.
     */
    @GET("credit-card-carbon-footprint")
    suspend fun getCreditCardCarbonFootprint(
        @Query("clientId") customerId: Long,
        @Query("accountId") periodId: Long,
        @Query("creditCardId") startDate: String,
        @Query("startDate") endDate: String,
        @Query("numberOfRequestedMonths") numberOfMonths: Int,
        @Query("currency") categoryId: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CreditCardCarbonFootprintResponse>

    /**
     * Match by query name: accID fills clientId, groupId (an Int) fills accountId and categoryId
     * fills currency.
     */
    @GET("current-account-carbon-footprint")
    suspend fun getCurrentAccountCarbonFootprint(
        @Query("clientId") accID: Long,
        @Query("accountId") groupId: Int,
        @Query("startDate") startDate: String,
        @Query("numberOfRequestedMonths") numberOfRequestedMonths: Int,
        @Query("currency") categoryId: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<CurrentAccountCarbonFootprintResponse>

    @GET("mobility/banks")
    suspend fun getMobilityBanks(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Array<BankInfo>>

    /**
     * This is a DELETE on clients/{clientId}/cache, with clientId in the path rather than the
     * query.
     */
    @DELETE("clients/{clientId}/cache")
    suspend fun clearClientCache(
        @Path("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Unit>

    @GET("loans/offers/{offerId}/accounts")
    suspend fun getAccountsByOffer(
        @Path("offerId") offerId: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<List<Account>>

    /**
     * dataFrom fills dateFrom and weekDays fills plusDays; both drop out when null. The declared
     * response type allows a null map.
     */
    @GET("calendar/nextworkingday")
    suspend fun getNextWorkingDay(
        @Query("dateFrom") dataFrom: String?,
        @Query("plusDays") weekDays: Int?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Map<String, String>?>

    /**
     * Both path values are nullable, and either one being null throws. primaryId drops out when
     * null.
     */
    @GET("creditcards/{cardId}/transactions/{transactionId}/instalments/params")
    suspend fun getCardInstallmentTransaction(
        @Path("cardId") cardId: String?,
        @Path("transactionId") transactionId: String?,
        @Query("clientId") clientId: Long,
        @Query("primaryId") primaryId: String?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Map<String, CreditCardInstallment>>

    /**
     * The argument named clientId fills the accountId path segment.
     */
    @POST("accounts/{accountId}/termination/check")
    suspend fun checkAccountTermination(
        @Path("accountId") clientId: Long,
        @Body body: AccountTerminationCheckRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<AccountTerminationCheck>

    @POST("accounts/termination/applications")
    suspend fun postAccountTerminationApplication(
        @Body body: AccountTerminationApplicationRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<AccountTerminationContractDocument>

    /**
     * For account insurance, getAccountInsurances reads, this POST enables, and
     * cancelAccountInsurance posts to a per-insurance cancel sub-path.
     */
    @POST("accounts/{accountId}/insurances")
    suspend fun enabledAccountInsurance(
        @Path("accountId") accountId: Long,
        @Body body: AccountInsuranceEnableRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    @POST("accounts/{accountId}/insurances/{insuranceId}/cancel")
    suspend fun cancelAccountInsurance(
        @Path("accountId") accountId: Long,
        @Path("insuranceId") insurancePublicIdentifier: String,
        @Body body: AccountInsuranceCancelRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    @POST("accounts/statements")
    suspend fun getAccountStatements(
        @Query("p") page: Int?,
        @Query("s") size: Int?,
        @Query("sort") sort: String?,
        @Body body: AccountStatementsRequestBody?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<AccountStatementsResponse>

    @POST("currentaccounts/questionnaire")
    suspend fun checkCurrentAccountQuestionnaire(
        @Body request: CurrentAccountClientEligibilityRequest,
        @Header("pageId") id: PageId
    ): ApiResponse<QuestionnaireValidityCheckResponse>

    @POST("loans/{loanCategory}/{loanId}/balance-confirmation")
    suspend fun loansConfirmation(
        @Path("loanCategory") loanCategory: String,
        @Path("loanId") loanId: String,
        @Body body: GenerateLoanBalanceConfirmationRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Unit>

    /**
     * loanId is declared before loanCategory, but path values bind by name, so the URL matches
     * loansConfirmation's. Both calls return Unit.
     */
    @POST("loans/{loanCategory}/{loanId}/amortization-schedule")
    suspend fun loansAmortizationSchedule(
        @Path("loanId") loanId: String,
        @Path("loanCategory") loanCategory: String,
        @Body body: LoanAmortizationScheduleRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Unit>

    @GET("catalogs/RSTSSAVINGCONTRACTSTATE")
    suspend fun getRstsSavingContractStateCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/RSTSLOANCONTRACTSTATE")
    suspend fun getRstsLoanContractStateCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * contractNumber fills the buildingSavingId segment. A null body throws despite the nullable
     * type.
     */
    @POST("building-savings/{buildingSavingId}/movements/search")
    suspend fun searchBuildingSavingMovements(
        @Path("buildingSavingId") contractNumber: String,
        @Body body: MovementsSearchRequestBody?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<RstsTransactionsResponse>

    /**
     * The contract number appears in two arguments: contractNumber fills the path, and
     * contractNumber2 fills the contractNumber query.
     */
    @GET("building-savings/{buildingSavingId}/documents")
    suspend fun getBuildingSavingsDocuments(
        @Path("buildingSavingId") contractNumber: String,
        @Query("clientId") clientId: Long,
        @Query("contractNumber") contractNumber2: String,
        @Query("displayCategory") displayCategory: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<RstsDocumentListResponse>

    /**
     * ecmId is nullable but fills the path, so null throws. The file comes back raw as
     * ResponseBody.
     */
    @GET("building-savings/{buildingSavingId}/documents/{ecmId}/download")
    suspend fun downloadBuildingSavingsDocument(
        @Path("buildingSavingId") buildingSavingId: String,
        @Path("ecmId") ecmId: String?,
        @Query("clientId") clientId: Long,
        @Query("contractNumber") contractNumber: String,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<ResponseBody>

    /**
     * categoryEdit PUTs the same body type to pfm/categories/{categoryId}, and categoryDelete
     * removes one by id.
     */
    @POST("pfm/categories")
    suspend fun categoryAdd(
        @Body body: TransactionCategoryCreateRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    @PUT("pfm/categories/{categoryId}")
    suspend fun categoryEdit(
        @Path("categoryId") categoryId: String,
        @Body body: TransactionCategoryCreateRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    @DELETE("pfm/categories/{categoryId}")
    suspend fun categoryDelete(
        @Path("categoryId") categoryId: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    /**
     * Only clientId is sent, and the result is Unit, so no offer data comes back from this call.
     */
    @POST("offers/prepare")
    suspend fun prepareRstsOffer(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Unit>

    /**
     * minor is sent as "minors", matching getBuildingSavingsApplicationInfo and getBuildingSavingsQuestionnaire.
     */
    @GET("building-savings/offers/params")
    suspend fun getBuildingSavingsOfferParams(
        @Query("clientId") clientId: Long,
        @Query("minors") minor: Boolean,
        @Header("pageId") pageId: PageId
    ): ApiResponse<RstsOfferParams>

    @GET("building-savings/offers/{offerSetId}/documents")
    suspend fun getBuildingSavingsOfferDocuments(
        @Path("offerSetId") offerSetId: String,
        @Query("clientId") clientId: Long,
        @Query("variantId") variantId: String,
        @Query("minors") isMinor: Boolean,
        @Header("pageId") pageId: PageId
    ): ApiResponse<GetRstsOfferDocumentsResponse>

    @POST("saving/applications")
    suspend fun postSavingApplications(
        @Body request: CreateSavingAccountApplicationRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<AccountTerminationContractDocument>

    /**
     * categories becomes repeated categories parameters, one per element; a null or empty list
     * sends none. currencyId and cardId drop out when null.
     */
    @GET("pfm/categories/statistics")
    suspend fun getCategoriesStatistics(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Query("currencyId") currencyId: String?,
        @Query("cardId") cardId: String?,
        @Query("dateFrom") dateFrom: String,
        @Query("categories") categories: List<String>?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<StatisticsCategoriesData>

    /**
     * refresh is a String, sent as given and dropped when null, like offerId.
     */
    @GET("spb/offer-info")
    suspend fun getSpbOfferInfo(
        @Query("clientId") clientId: Long,
        @Query("offerId") offerId: String?,
        @Query("refresh") refresh: String?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<OfferInfoResponse>

    /**
     * deviceId fills the tokenId segment, and null throws in Retrofit.
     */
    @GET("spb/{tokenId}/push-info")
    suspend fun getSpbPushInfo(
        @Path("tokenId") deviceId: String?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<MchPushInfoResponse>

    @GET("payments/fpo/branchinfo")
    suspend fun getFpoBranchInfo(
        @Query("bic") bic: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId
    ): ApiResponse<BankBranchInfoResponse>

    @POST("payments/fpo/sepa")
    suspend fun createSepaPayment(
        @Body body: SepaPaymentRequest,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    /**
     * templateName is percent-encoded in the query, so spaces and '&' cannot break the URL: "A &
     * B" becomes A%20%26%20B.
     */
    @GET("payments/templates/unique-name")
    suspend fun checkPaymentTemplateUniqueName(
        @Query("clientId") clientId: Long,
        @Query("templateName") templateName: String,
        @Header("pageId") pageId: PageId
    ): ApiResponse<PaymentTemplateUniqueResponse>

    @POST("pfm/note")
    suspend fun putPfmNote(
        @Query("clientId") clientId: Long,
        @Body note: AddTransactionNoteRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    /**
     * note drops out when null. The suggestions come back as a plain list of strings.
     */
    @GET("pfm/note/suggest")
    suspend fun getPfm(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Query("note") note: String?,
        @Query("paymentCard") paymentCard: Boolean,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<List<String>>

    /**
     * Unlike the other catalog calls, this one asks for a single entry by its status code in the
     * path. It returns one CatalogStringTypeTexts rather than a map.
     */
    @GET("catalogs/PAYMENTSTATUS/{status}")
    suspend fun getPaymentStatusCatalogEntry(
        @Path("status") status: String,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<CatalogStringTypeTexts>

    @GET("catalogs/CLIENTTRANSACTIONSTATUSTYPES")
    suspend fun getClientTransactionStatusTypesCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * Both attribute queries are fixed to true in the annotation.
     */
    @GET("catalogs/DEBITCARDCOMPLSERVICETYPE?additionalAttributes=true&translatedTextAttributes=true")
    suspend fun getDebitCardComplServiceType(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * productCodes is sent as additionalAttributes.
     */
    @GET("catalogs/DEBITCARDCOMPLSERVICESTATUS")
    suspend fun getDebitCardComplServiceStatusCatalog(
        @Query("additionalAttributes") productCodes: Boolean,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/DOCUMENTTYPE")
    suspend fun getDocumentTypeCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/HousingType")
    suspend fun getHousingTypeCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/MaritalStatus")
    suspend fun getMaritalStatusCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/LOANPRODUCTS")
    suspend fun getLoanProductsCatalog(
        @Query("additionalAttributes") additionalAttributes: Boolean,
        @Query("translatedTextAttributes") translatedTextAttributes: Boolean,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/EducationType")
    suspend fun getEducationTypeCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/OccupationType")
    suspend fun getOccupationTypeCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/FieldOfActivity")
    suspend fun getFieldOfActivityCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * onlyVisible is sent as additionalAttributes.
     */
    @GET("catalogs/ProductStatusTypes")
    suspend fun getProductStatusTypesCatalog(
        @Query("additionalAttributes") onlyVisible: Boolean,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/FOREIGNPAYMENTSTATUS")
    suspend fun getForeignPaymentStatusCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * forBankId fills additionalAttributes and ignoreCache fills translatedTextAttributes. The
     * header argument is named id.
     */
    @GET("catalogs/BANKIDCONSENTRULES")
    suspend fun getBankIdConsentRulesCatalog(
        @Query("additionalAttributes") forBankId: Boolean,
        @Query("translatedTextAttributes") ignoreCache: Boolean,
        @Header("pageId") id: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/HELDITEMTYPE")
    suspend fun getHeldItemTypeCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @POST("operations/delete-requests")
    suspend fun requestOperationDeletion(
        @Body body: PaymentsDeleteRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PaymentsDeleteResponse>

    @POST("payments/batches/delete-requests")
    suspend fun requestBatchPaymentsDeletion(
        @Body body: BatchPaymentsCancelRequestBody?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PaymentsDeleteResponse>

    /**
     * This is sent as a POST, and the result is Unit.
     */
    @POST("loans/{loanCategory}/{loanId}/repayment-day")
    suspend fun putLoansRepaymentDay(
        @Path("loanId") loanId: String,
        @Path("loanCategory") loanCategory: String,
        @Body body: SetNewLoanRepaymentDayRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Unit>

    @GET("catalogs/INSURANCETYPES")
    suspend fun getInsuranceTypesCatalog(
        @Query("additionalAttributes") additionalAttributes: Boolean,
        @Query("translatedTextAttributes") translatedTextAttributes: Boolean,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/INSURANCEPURPOSECODES")
    suspend fun getInsurancePurposeCodesCatalog(
        @Header("pageId") pageId: PageId
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * onlyExisted fills additionalAttributes and onlyVisible fills translatedTextAttributes.
     */
    @GET("catalogs/LOANINSURANCES")
    suspend fun getLoanInsurancesCatalog(
        @Query("additionalAttributes") onlyExisted: Boolean,
        @Query("translatedTextAttributes") onlyVisible: Boolean,
        @Header("pageId") pageId: PageId
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * loanCategory is required, while loanId and occupationType drop out when null.
     * postInsurancesContract posts to the same loans/insurances path.
     */
    @GET("loans/insurances")
    suspend fun getLoansInsurances(
        @Query("clientId") clientId: Long,
        @Query("loanId") loanId: String?,
        @Query("loanCategory") loanCategory: String,
        @Query("occupationType") occupationType: String?,
        @Header("pageId") pageId: PageId
    ): ApiResponse<LoanInsuranceOfferResponse>

    @POST("loans/insurances")
    suspend fun postInsurancesContract(
        @Body body: SaveInsuranceRequestBody,
        @Header("pageId") pageId: PageId
    ): ApiResponse<TransactionIdResponse>

    /**
     * The statement comes back raw as ResponseBody. The header argument is named active but fills
     * pageId.
     */
    @POST("accounts/statements/downloadSync")
    suspend fun downloadAccountStatementSync(
        @Body body: AccountStatementRequestBody,
        @Header("pageId") active: PageId,
    ): ApiResponse<ResponseBody>

    /**
     * This call takes a raw okhttp RequestBody, so the caller's content type and bytes go out
     * without any converter. A null body still throws in Retrofit.
     */
    @POST("banners/forms")
    suspend fun submitBannerForms(
        @Query("clientId") clientId: Long,
        @Body body: RequestBody?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    @POST("raipay/activate")
    suspend fun activateRaiPay(
        @Body request: RaiPayActivationRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * Match by query name: accountNumber fills accountCurrencyFolder, idStart fills p, idEnd s,
     * statusDestinationState sort and type batchStatus. The nullable ones drop out when null.
     */
    @GET("payments/batches")
    suspend fun getPaymentBatches(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Query("accountCurrencyFolder") accountNumber: String,
        @Query("p") idStart: Long?,
        @Query("s") idEnd: Long?,
        @Query("sort") statusDestinationState: String?,
        @Query("batchStatus") type: String?,
        @Header("pageId") correlationId: PageId,
    ): ApiResponse<PaymentsBatchesResponse>

    /**
     * bonusTypeId is sent as bonusTypeid, with a lower-case d, and dropped when null.
     */
    @GET("catalogs/CREDITCARDBONUSPOINT")
    suspend fun getCreditCardBonusPointCatalog(
        @Query("bonusTypeid") bonusTypeId: String?,
        @Query("additionalAttributes") additionalAttributes: Boolean,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * languageIso and countryIso are Booleans that fill additionalAttributes and
     * translatedTextAttributes.
     */
    @GET("catalogs/TERMDEPOSITTYPES")
    suspend fun getTermDepositTypesCatalog(
        @Query("additionalAttributes") languageIso: Boolean,
        @Query("translatedTextAttributes") countryIso: Boolean,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/TermDepositPeriodTypes")
    suspend fun getTermDepositPeriodTypesCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * cPage fills the pageId header.
     */
    @POST("auth/spb-pin")
    suspend fun changeSpbPin(
        @Body requestBody: ChangePinRequestBody,
        @Header("pageId") cPage: PageId,
    ): ApiResponse<TransactionIdResponse>

    @POST("products/preferred")
    suspend fun setPreferredProduct(
        @Body body: PreferredFlagRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    /**
     * tokenId is non-null here. deactivateSpbPushNotifications shares the path pattern.
     */
    @POST("spb/{tokenId}/push/activate")
    suspend fun activateSpbPushNotifications(
        @Path("tokenId") tokenId: String,
        @Body request: ActivatePushNotificationsRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @POST("creditcards/{cardId}/token-activate")
    suspend fun activateCreditCardToken(
        @Path("cardId") cardId: String,
        @Body body: CardTokenActivateRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * Unlike activateCreditCardToken, cardId is nullable here, and a null value throws.
     */
    @POST("debitcards/{cardId}/token-activate")
    suspend fun activateDebitCardToken(
        @Path("cardId") cardId: String?,
        @Body body: CardTokenActivateRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * purposeCode fills part of one segment, so "X" gives
     * debitcards/{cardId}/activate-insurance-X. Retrofit allows a placeholder inside a segment,
     * and the value is percent-encoded like any other path value.
     */
    @POST("debitcards/{cardId}/activate-insurance-{purposeCode}")
    suspend fun activateDebitCardInsurance(
        @Path("cardId") cardId: String?,
        @Path("purposeCode") purposeCode: String,
        @Body body: SetInsuranceRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<SetInsuranceResponse>

    @HTTP(method = "DELETE", path = "products/preferred", hasBody = true)
    suspend fun deletePreferredProduct(
        @Body body: PreferredFlagRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    @GET("accounts/{accountId}/price-programs")
    suspend fun getAccountPricePrograms(
        @Path("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PriceProgramsResponse>

    @GET("catalogs/CreditCardInsuranceVariant")
    suspend fun getCreditCardInsuranceVariantCatalog(
        @Query("additionalAttributes") additionalAttributes: Boolean,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * The result is an ArrayList. setNoticePeriod posts to saving/notice-periods/set beside this
     * path.
     */
    @GET("saving/notice-periods")
    suspend fun getNoticePeriods(
        @Query("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<ArrayList<NoticePeriodOption>>

    @GET("catalogs/CREDITCARDSTATUS")
    suspend fun getCreditCardStatusCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @POST("mobiletoken/set-preferred/{mobileTokenId}")
    suspend fun setPreferredMobileToken(
        @Path("mobileTokenId") mobileTokenId: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * The header argument is named active but fills pageId.
     */
    @GET("accounts/{accountId}/insurances")
    suspend fun getAccountInsurances(
        @Path("accountId") accountId: Long,
        @Query("clientId") clientId: Long,
        @Header("pageId") active: PageId,
    ): ApiResponse<AccountInsurancesResponse>

    @POST("currentaccounts/applications")
    suspend fun createCurrentAccountApplication(
        @Body body: CreateCurrentAccountApplicationRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<CreateLoanApplicationResponse>

    /**
     * The target comes from url and is resolved as in getUrl. document is added as a part when
     * non-null, and every element of attachments follows in list order. With no document and an
     * empty list there are no parts, and OkHttp's MultipartBody.Builder throws
     * IllegalStateException when building an empty multipart body.
     */
    @Multipart
    @POST
    suspend fun uploadMultipartFiles(
        @Url url: String,
        @Part document: MultipartBody.Part?,
        @Part attachments: List<MultipartBody.Part>,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    /**
     * token fills the tokenType query and pageType the pageId header.
     */
    @GET("cards/{cardId}/tokens")
    suspend fun getCardTokens(
        @Path("cardId") cardKey: String,
        @Query("clientId") clientId: Long,
        @Query("tokenType") token: String,
        @Header("pageId") pageType: PageId,
    ): ApiResponse<List<CardTokensResponse>>

    /**
     * Both tokenId and request are nullable, but Retrofit throws for a null path value and for a
     * null body.
     */
    @PUT("spb/{tokenId}/push-token")
    suspend fun updateSpbPushToken(
        @Path("tokenId") tokenId: String?,
        @Body request: PushTokenRequestBody?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    @GET("catalogs/OFFERDEBITCARDPRODTYPES")
    suspend fun getOfferDebitCardProductTypesCatalog(
        @Query("additionalAttributes") additionalAttributes: Boolean,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * categoryId is nullable but fills the path, so null throws.
     */
    @POST("pfm/categories/{categoryId}/assign")
    suspend fun assignTransactionCategory(
        @Path("categoryId") categoryId: String?,
        @Body body: SetTransactionCategoryRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<SetTransactionCategoryResponse>

    @GET("catalogs/SANOTICEPERIOD")
    suspend fun getSavingNoticePeriodCatalog(
        @Query("additionalAttributes") additionalAttributes: Boolean,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * A null tokenId makes Retrofit throw. enableSpbTouchId below takes the same body type.
     */
    @POST("spb/{tokenId}/touchid/disable")
    suspend fun disableSpbTouchId(
        @Path("tokenId") tokenId: String?,
        @Body request: AuthTouchIdRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * ALL is a fixed path segment. statuses is a single string, so several statuses have to be put
     * into one value by the caller.
     */
    @GET("payments/ALL/overview")
    suspend fun getPaymentsOverview(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("statuses") statuses: String?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PaymentOverview>

    @GET("documents/for-sign/counts")
    suspend fun getDocumentsForSignCounts(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<Int, Int>>

    /**
     * Same raw-body rule as submitBannerForms. Here the response is parsed into
     * BannerFormCertificationResponse instead of Unit.
     */
    @POST("banners/forms/cert-requests")
    suspend fun requestBannerFormCertification(
        @Query("clientId") clientId: Long,
        @Body body: RequestBody?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<BannerFormCertificationResponse>

    /**
     * This returns CardsBlockResponse, the block call's type, while activateCreditCard returns
     * CreditCardsBlockResponse.
     */
    @POST("debitcards/{cardId}/activate")
    suspend fun activateDebitCard(
        @Path("cardId") cardId: String?,
        @Body body: DebitCardActivateRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<CardsBlockResponse>

    /**
     * getBankIdActivationStatus reads the state. activateBankId and deactivateBankId each POST
     * their own body and return Unit.
     */
    @GET("bankid/activation-status")
    suspend fun getBankIdActivationStatus(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<BankIdActivationStatusResponse>

    @POST("bankid/activate")
    suspend fun activateBankId(
        @Body body: BankIdActivationRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    /**
     * status is required.
     */
    @GET("deferred-payments")
    suspend fun getDeferredPayments(
        @Query("clientId") clientId: Long,
        @Query("status") status: String,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<DeferredPaymentResponse>

    @GET("catalogs/InterestCapPeriod")
    suspend fun getInterestCapPeriodCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/CARDTYPEALLOWEDLIMITTYPES?additionalAttributes=true")
    suspend fun getCardTypeAllowedLimitTypesCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * Both cardId and body are nullable, but null in either makes Retrofit throw before sending.
     */
    @POST("creditcards/{cardId}/activate")
    suspend fun activateCreditCard(
        @Path("cardId") cardId: String?,
        @Body body: CreditCardActivateRequestBody?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<CreditCardsBlockResponse>

    @GET("cards/securedata/loadrpcpubkey")
    suspend fun getRpcPublicKey(
        @Query("clientId") clientId: Long,
        @Query("isWay4") isWay4: Boolean?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PublicKeyResponse>

    @GET("catalogs/PortfolioTypes")
    suspend fun getPortfolioTypesCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/ProductRequestCategory")
    suspend fun getProductRequestCategoryCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @POST("creditcards/{cardId}/drawing")
    suspend fun drawCreditCardBonus(
        @Path("cardId") cardId: String,
        @Body body: CardBonusRequestBody?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @PUT("creditcards/{cardId}/tokens/{tokenId}/status")
    suspend fun setCreditCardTokenStatus(
        @Path("cardId") cardKey: String,
        @Path("tokenId") merchantToken: String,
        @Query("clientId") clientId: Long,
        @Body body: SetCardTokenStatusBody,
        @Header("pageId") pageType: PageId,
    ): ApiResponse<CardTokensResponse>

    @POST("creditcards/{id}/e-commerce")
    suspend fun setCreditCardEcommerce(
        @Path("id") cardId: String?,
        @Body body: SetEcommerceRequestBody?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @GET("catalogs/CREDITCARDINSURANCETYPE")
    suspend fun getCreditCardInsuranceTypeCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @POST("bankid/deactivate")
    suspend fun deactivateBankId(
        @Body body: BankIdDeactivationRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    @GET("catalogs/DEBITCARDSTATUS")
    suspend fun getDebitCardStatusCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * This is a POST that reads offer parameters, with its inputs in LoanOfferParamsRequestBody
     * rather than in the query.
     */
    @POST("loans/offers/{offerId}/params")
    suspend fun getLoanOfferParams(
        @Path("offerId") offerId: String,
        @Body body: LoanOfferParamsRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<LoanOfferParamsResponse>

    @GET("catalogs/DebitCardBenefits")
    suspend fun getDebitCardBenefitsCatalog(
        @Header("pageId") id: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("building-savings/applications/{transactionId}")
    suspend fun getBuildingSavingsApplication(
        @Path("transactionId") transactionId: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<RstsContractDocumentsResponse>

    @GET("documents/for-upload")
    suspend fun getDocumentsForUpload(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<List<DocumentForUploadResponse>>

    @GET("catalogs/PRICEPROGRAM")
    suspend fun getPriceProgramCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * This call sends no pageId header. Each array becomes repeated query parameters:
     * withAccGroups ["A","B"] gives withAccGroups=A&withAccGroups=B, and a null array adds
     * nothing.
     */
    @GET("accounts/all")
    suspend fun getAllAccounts(
        @Query("clientId") clientId: Long,
        @Query("withAccGroups") withAccGroups: Array<String>?,
        @Query("withoutAccGroups") withoutAccGroups: Array<String>?,
    ): ApiResponse<Array<AccountsAllResponse>>

    /**
     * Card block shares its body and response types with blockDebitCard.
     */
    @POST("creditcards/{cardId}/block")
    suspend fun blockCreditCard(
        @Path("cardId") cardId: String,
        @Body body: CardsBlockRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<CardsBlockResponse>

    @POST("spb/{tokenId}/push/deactivate")
    suspend fun deactivateSpbPushNotifications(
        @Path("tokenId") tokenId: String,
        @Body request: DeactivatePushNotificationsRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * getMobileTokenReactivationOptOut reads the same path with GET.
     */
    @POST("mobiletoken/reactivation/opt-out")
    suspend fun optOutMobileTokenReactivation(
        @Body body: ReactivationOptOutRequest,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @GET("catalogs/DEBITCARDHOLDTYPE")
    suspend fun getDebitCardHoldTypeCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * documentUploadId is an Int in the path. finishDocumentUpload posts UploadFinalDocumentBody
     * to documents/for-upload/upload/finish.
     */
    @GET("documents/for-upload/{documentUploadId}")
    suspend fun getDocumentUploadDetail(
        @Path("documentUploadId") documentUploadId: Int,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<DocumentDetailForUploadResponse>

    /**
     * batchKey fills paymentCurrencyId, firstId fills p and lastId fills s; the last two drop out
     * when null. id fills pageId.
     */
    @GET("payments/batches/{batchId}/operations")
    suspend fun getBatchOperations(
        @Path("batchId") batchId: Long,
        @Query("clientId") clientId: Long,
        @Query("paymentCurrencyId") batchKey: String,
        @Query("p") firstId: Long?,
        @Query("s") lastId: Long?,
        @Header("pageId") id: PageId,
    ): ApiResponse<BatchPaymentListItemResponse>

    /**
     * This is a POST used as a paged list. page and size are required Ints, and sort drops out
     * when null.
     */
    @POST("debitcards/corporate")
    suspend fun getCorporateDebitCards(
        @Query("p") page: Int,
        @Query("s") size: Int,
        @Query("sort") sort: String?,
        @Body body: DebitCardsRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<BusinessDebitCardsResponse>

    /**
     * This call takes the same amount and flag inputs as getFpoConversionInfo, with
     * creditAccountNumberPrefix in place of the IBAN, SWIFT, country and currency fields.
     */
    @GET("payments/dpo/conversion-info")
    suspend fun getDpoConversionInfo(
        @Query("clientId") clientId: Long,
        @Query("accountId") accountId: Long,
        @Query("amount") amount: BigDecimal,
        @Query("currencyId") currencyId: String,
        @Query("debitCurrencyId") debitCurrencyId: String?,
        @Query("creditAccountNumberPrefix") creditAccountNumberPrefix: String?,
        @Query("creditAccountNumber") creditAccountNumber: String?,
        @Query("creditBankCode") creditBankCode: String?,
        @Query("expressPayment") expressPayment: Boolean?,
        @Query("advantageousFxRate") advantageousFxRate: Boolean?,
        @Query("noCharges") noCharges: Boolean?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PaymentConversionInfoResponse>

    /**
     * additionalAttributes is a String here and is sent as given. Passing "true" gives the same
     * URL as a Boolean true in the other catalogs.
     */
    @GET("catalogs/MinimalAlertAmount")
    suspend fun getMinimalAlertAmountCatalog(
        @Query("additionalAttributes") additionalAttributes: String,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/ProductRequestType")
    suspend fun getProductRequestTypeCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    /**
     * This call sends no pageId header. forMe is always sent.
     */
    @GET("documents/for-sign")
    suspend fun getDocumentsForSign(
        @Query("clientId") clientId: Long,
        @Query("forMe") forMe: Boolean,
    ): ApiResponse<List<Document>>

    /**
     * Same body and response types as requestBatchPaymentsDeletion, but the path is different.
     */
    @POST("payments/batches/delete")
    suspend fun deletePaymentBatches(
        @Body body: BatchPaymentsCancelRequestBody?,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<PaymentsDeleteResponse>

    @GET("mobiletoken/reactivation/opt-out")
    suspend fun getMobileTokenReactivationOptOut(
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<ReactivationOptOutResponse>

    @POST("documents/for-sign/sign")
    suspend fun signDocuments(
        @Body body: DocumentSignRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @GET("catalogs/InsuranceTypeVariant")
    suspend fun getInsuranceTypeVariantCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @GET("catalogs/CREDITCARDTRANSACTIONTYPE")
    suspend fun getCreditCardTransactionTypeCatalog(
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Map<String, CatalogStringTypeTexts>>

    @POST("documents/for-upload/upload/finish")
    suspend fun finishDocumentUpload(
        @Body body: UploadFinalDocumentBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<Unit>

    /**
     * This returns the same MobileTokenDetailResponse as createMobileToken. getMobileTokens lists
     * MobileTokenResponse items filtered by a required type.
     */
    @GET("mobiletoken/{mobileTokenId}")
    suspend fun getMobileToken(
        @Path("mobileTokenId") mobileTokenId: String,
        @Query("clientId") clientId: Long,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<MobileTokenDetailResponse>

    /**
     * This posts to saving/notice-periods/set, beside the getNoticePeriods list path.
     */
    @POST("saving/notice-periods/set")
    suspend fun setNoticePeriod(
        @Body body: SetNoticePeriodRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * pageToken fills the cardId segment and pageType the pageId header. enrollDebitCardClickToPay
     * is the same call under debitcards/.
     */
    @POST("creditcards/{cardId}/click-to-pay")
    suspend fun enrollCreditCardClickToPay(
        @Path("cardId") pageToken: String,
        @Body body: EnrollCardClickToPayBody,
        @Header("pageId") pageType: PageId,
    ): ApiResponse<TransactionIdResponse>

    /**
     * tokenId is non-null here, while disableSpbTouchId takes a nullable one.
     */
    @POST("spb/{tokenId}/touchid/enable")
    suspend fun enableSpbTouchId(
        @Path("tokenId") tokenId: String,
        @Body request: AuthTouchIdRequestBody,
        @Header("pageId") pageId: PageId,
    ): ApiResponse<TransactionIdResponse>

    @POST("debitcards/{cardId}/click-to-pay")
    suspend fun enrollDebitCardClickToPay(
        @Path("cardId") pageToken: String,
        @Body body: EnrollCardClickToPayBody,
        @Header("pageId") pageType: PageId,
    ): ApiResponse<TransactionIdResponse>

}
