/*
 * Builds the repository layer for one ActivityRetainedComponent, so each repository below is
 * created at most once per component and handed to every consumer in it. Hilt calls these
 * providers on demand, in whatever order the dependency graph needs. For example,
 * CatalogsRepository is built before any repository that takes it, and DebitCards and CreditCards
 * are built before Cards. Each provider that needs a local source creates it inline, so that
 * source belongs to one repository and is never injected elsewhere. Network access comes through
 * MchApi, AwsApi, RaiaApi or the AwsProxyApi bound under the AWS_PROXY_API name.
 */
package com.evnorix.rbcz.di

import com.evnorix.rbcz.api.cachesource.AccountsCacheSource
import com.evnorix.rbcz.api.cachesource.CatalogsCacheSource
import com.evnorix.rbcz.api.localsource.AccountsLocalSourceImpl
import com.evnorix.rbcz.api.localsource.BannersLocalSourceImpl
import com.evnorix.rbcz.api.localsource.CalendarLocalSourceImpl
import com.evnorix.rbcz.api.localsource.CardsLocalSourceImpl
import com.evnorix.rbcz.api.localsource.CatalogsLocalSourceImpl
import com.evnorix.rbcz.api.localsource.CreditCardsLocalSourceImpl
import com.evnorix.rbcz.api.localsource.DebitCardsLocalSourceImpl
import com.evnorix.rbcz.api.localsource.DeferredPaymentsLocalSourceImpl
import com.evnorix.rbcz.api.localsource.InvestmentsLocalSourceImpl
import com.evnorix.rbcz.api.localsource.LoansLocalSourceImpl
import com.evnorix.rbcz.api.localsource.MobilityLocalSourceImpl
import com.evnorix.rbcz.api.localsource.OffersLocalSourceImpl
import com.evnorix.rbcz.api.localsource.PaymentsLocalSourceImpl
import com.evnorix.rbcz.api.localsource.PfmLocalSourceImpl
import com.evnorix.rbcz.api.localsource.PremiumClubLocalSourceImpl
import com.evnorix.rbcz.api.localsource.RstsLocalSourceImpl
import com.evnorix.rbcz.api.localsource.TermDepositsLocalSourceImpl
import com.evnorix.rbcz.api.localsource.VirtualAssistantLocalSourceImpl
import com.evnorix.rbcz.api.repository.AccountDetailRepository
import com.evnorix.rbcz.api.repository.AccountDetailRepositoryImpl
import com.evnorix.rbcz.api.repository.AccountMaintenanceRepository
import com.evnorix.rbcz.api.repository.AccountMaintenanceRepositoryImpl
import com.evnorix.rbcz.api.repository.AccountsRepository
import com.evnorix.rbcz.api.repository.AccountsRepositoryImpl
import com.evnorix.rbcz.api.repository.AirportLoungeRepository
import com.evnorix.rbcz.api.repository.AirportLoungeRepositoryImpl
import com.evnorix.rbcz.api.repository.AlertsRepository
import com.evnorix.rbcz.api.repository.AlertsRepositoryImpl
import com.evnorix.rbcz.api.repository.ApplicationsRepository
import com.evnorix.rbcz.api.repository.ApplicationsRepositoryImpl
import com.evnorix.rbcz.api.repository.AuthHubCertificationRepository
import com.evnorix.rbcz.api.repository.AuthHubCertificationRepositoryImpl
import com.evnorix.rbcz.api.repository.AuthRepository
import com.evnorix.rbcz.api.repository.AuthRepositoryImpl
import com.evnorix.rbcz.api.repository.BankIdRepository
import com.evnorix.rbcz.api.repository.BankIdRepositoryImpl
import com.evnorix.rbcz.api.repository.BannersRepository
import com.evnorix.rbcz.api.repository.BannersRepositoryImpl
import com.evnorix.rbcz.api.repository.BranchRepository
import com.evnorix.rbcz.api.repository.BranchRepositoryImpl
import com.evnorix.rbcz.api.repository.CalendarRepository
import com.evnorix.rbcz.api.repository.CalendarRepositoryImpl
import com.evnorix.rbcz.api.repository.CardsRepository
import com.evnorix.rbcz.api.repository.CardsRepositoryImpl
import com.evnorix.rbcz.api.repository.CatalogsRepository
import com.evnorix.rbcz.api.repository.CatalogsRepositoryImpl
import com.evnorix.rbcz.api.repository.CertificationsRepository
import com.evnorix.rbcz.api.repository.CertificationsRepositoryImpl
import com.evnorix.rbcz.api.repository.ClientsRepository
import com.evnorix.rbcz.api.repository.ClientsRepositoryImpl
import com.evnorix.rbcz.api.repository.ConsentsRepository
import com.evnorix.rbcz.api.repository.ConsentsRepositoryImpl
import com.evnorix.rbcz.api.repository.ContactsRepository
import com.evnorix.rbcz.api.repository.ContactsRepositoryImpl
import com.evnorix.rbcz.api.repository.CreditCardsRepository
import com.evnorix.rbcz.api.repository.CreditCardsRepositoryImpl
import com.evnorix.rbcz.api.repository.CurrentAccountRepository
import com.evnorix.rbcz.api.repository.CurrentAccountRepositoryImpl
import com.evnorix.rbcz.api.repository.DebitCardsRepository
import com.evnorix.rbcz.api.repository.DebitCardsRepositoryImpl
import com.evnorix.rbcz.api.repository.DeferredPaymentsRepository
import com.evnorix.rbcz.api.repository.DeferredPaymentsRepositoryImpl
import com.evnorix.rbcz.api.repository.DocumentsRepository
import com.evnorix.rbcz.api.repository.DocumentsRepositoryImpl
import com.evnorix.rbcz.api.repository.EsgRepository
import com.evnorix.rbcz.api.repository.EsgRepositoryImpl
import com.evnorix.rbcz.api.repository.GaasRepository
import com.evnorix.rbcz.api.repository.GaasRepositoryImpl
import com.evnorix.rbcz.api.repository.HoldsRepository
import com.evnorix.rbcz.api.repository.HoldsRepositoryImpl
import com.evnorix.rbcz.api.repository.InsuranceRepository
import com.evnorix.rbcz.api.repository.InsuranceRepositoryImpl
import com.evnorix.rbcz.api.repository.InvestmentsRepository
import com.evnorix.rbcz.api.repository.InvestmentsRepositoryImpl
import com.evnorix.rbcz.api.repository.LoansRepository
import com.evnorix.rbcz.api.repository.LoansRepositoryImpl
import com.evnorix.rbcz.api.repository.MandatesRepository
import com.evnorix.rbcz.api.repository.MandatesRepositoryImpl
import com.evnorix.rbcz.api.repository.MchRepository
import com.evnorix.rbcz.api.repository.MchRepositoryImpl
import com.evnorix.rbcz.api.repository.MessagesRepository
import com.evnorix.rbcz.api.repository.MessagesRepositoryImpl
import com.evnorix.rbcz.api.repository.MobileTokenRepository
import com.evnorix.rbcz.api.repository.MobileTokenRepositoryImpl
import com.evnorix.rbcz.api.repository.MobilityRepository
import com.evnorix.rbcz.api.repository.MobilityRepositoryImpl
import com.evnorix.rbcz.api.repository.MovementsRepository
import com.evnorix.rbcz.api.repository.MovementsRepositoryImpl
import com.evnorix.rbcz.api.repository.OffersRepository
import com.evnorix.rbcz.api.repository.OffersRepositoryImpl
import com.evnorix.rbcz.api.repository.OperationsRepository
import com.evnorix.rbcz.api.repository.OperationsRepositoryImpl
import com.evnorix.rbcz.api.repository.OpportunitiesRepository
import com.evnorix.rbcz.api.repository.OpportunitiesRepositoryImpl
import com.evnorix.rbcz.api.repository.PaymentsPnmRepository
import com.evnorix.rbcz.api.repository.PaymentsPnmRepositoryImpl
import com.evnorix.rbcz.api.repository.PaymentsRepository
import com.evnorix.rbcz.api.repository.PaymentsRepositoryImpl
import com.evnorix.rbcz.api.repository.PfmRepository
import com.evnorix.rbcz.api.repository.PfmRepositoryImpl
import com.evnorix.rbcz.api.repository.PremiumClubRepository
import com.evnorix.rbcz.api.repository.PremiumClubRepositoryImpl
import com.evnorix.rbcz.api.repository.ProductsRepository
import com.evnorix.rbcz.api.repository.ProductsRepositoryImpl
import com.evnorix.rbcz.api.repository.QuestionnaireRepository
import com.evnorix.rbcz.api.repository.QuestionnaireRepositoryImpl
import com.evnorix.rbcz.api.repository.RaiPayRepository
import com.evnorix.rbcz.api.repository.RaiPayRepositoryImpl
import com.evnorix.rbcz.api.repository.RstsRepository
import com.evnorix.rbcz.api.repository.RstsRepositoryImpl
import com.evnorix.rbcz.api.repository.SavingRepository
import com.evnorix.rbcz.api.repository.SavingRepositoryImpl
import com.evnorix.rbcz.api.repository.SpbRepository
import com.evnorix.rbcz.api.repository.SpbRepositoryImpl
import com.evnorix.rbcz.api.repository.SpokRepository
import com.evnorix.rbcz.api.repository.SpokRepositoryImpl
import com.evnorix.rbcz.api.repository.TermDepositsRepository
import com.evnorix.rbcz.api.repository.TermDepositsRepositoryImpl
import com.evnorix.rbcz.api.repository.TransactionsRepository
import com.evnorix.rbcz.api.repository.TransactionsRepositoryImpl
import com.evnorix.rbcz.api.repository.UserRepository
import com.evnorix.rbcz.api.repository.UserRepositoryImpl
import com.evnorix.rbcz.api.repository.VirtualAssistantRepository
import com.evnorix.rbcz.api.repository.VirtualAssistantRepositoryImpl
import com.evnorix.rbcz.api.repository.WizardRepository
import com.evnorix.rbcz.api.repository.WizardRepositoryImpl
import com.evnorix.rbcz.api.repository.appointments.AppointmentsRepository
import com.evnorix.rbcz.api.repository.appointments.AppointmentsRepositoryImpl
import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepository
import com.evnorix.rbcz.api.repository.appointments.WithdrawalsRepositoryImpl
import com.evnorix.rbcz.di.holder.ClientContextsHolder
import com.evnorix.rbcz.mobiletoken.PowerAuth
import com.evnorix.rbcz.network.AwsApi
import com.evnorix.rbcz.network.AwsProxyApi
import com.evnorix.rbcz.network.MchApi
import com.evnorix.rbcz.network.RaiaApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Named

/**
 * Hilt module for session-scoped dependencies (ActivityRetained scope).
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
object SessionRepositoriesModule {

    /**
     * Depends only on MchApi, so it can be built without waiting on any other repository in this
     * module.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideHoldsRepository(
        mchApi: MchApi
    ): HoldsRepository = HoldsRepositoryImpl(mchApi)

    /**
     * Same shape as the holds provider: one MchApi and no local source wired in at this level.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideInsuranceRepository(
        mchApi: MchApi
    ): InsuranceRepository = InsuranceRepositoryImpl(mchApi)

    /**
     * The named localSource sits in its own second position in the constructor, which is why
     * positional arguments may follow it; moving that constructor parameter would stop this call
     * from compiling. The ClientsRepository passed in is the scoped instance from
     * provideClientsRepository, so it carries the contexts captured when that repository was first
     * built.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideInvestmentsRepository(
        mchApi: MchApi,
        catalogsRepository: CatalogsRepository,
        clientsRepository: ClientsRepository
    ): InvestmentsRepository = InvestmentsRepositoryImpl(
        mchApi,
        localSource = InvestmentsLocalSourceImpl(),
        catalogsRepository,
        clientsRepository
    )

    /**
     * The coroutine scope is requested by its own LoansRepositoryCoroutineScope type, and each
     * repository that takes a scope asks for a different type, so each resolves to a separate
     * binding. localSource is named in its own third position, which lets the scope follow
     * positionally.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideLoansRepository(
        mchApi: MchApi,
        catalogsRepository: CatalogsRepository,
        repositoryCoroutineScope: LoansRepositoryCoroutineScope
    ): LoansRepository = LoansRepositoryImpl(
        mchApi,
        catalogsRepository,
        localSource = LoansLocalSourceImpl(),
        repositoryCoroutineScope
    )

    /**
     * Hilt calls this function rather than the constructor, so any change to
     * MandatesRepositoryImpl's constructor must be mirrored here.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideMandatesRepository(
        mchApi: MchApi
    ): MandatesRepository = MandatesRepositoryImpl(mchApi)

    /**
     * MchRepository is a binding separate from MchApi: consumers that ask for the repository get
     * this instance, and those that ask for MchApi get the API itself.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideMchRepository(
        mchApi: MchApi
    ): MchRepository = MchRepositoryImpl(mchApi)

    /**
     * Because of the scope annotation, every consumer in the component receives the same
     * MessagesRepository instance.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideMessagesRepository(
        mchApi: MchApi
    ): MessagesRepository = MessagesRepositoryImpl(mchApi)

    /**
     * Only MchApi is passed here; PowerAuth is available in the graph but is given to
     * BannersRepository, not to this repository.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideMobileTokenRepository(
        mchApi: MchApi
    ): MobileTokenRepository = MobileTokenRepositoryImpl(mchApi)

    /**
     * MobilityLocalSourceImpl is created here and passed positionally as the second argument, so
     * it lives exactly as long as this repository instance.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideMobilityRepository(
        mchApi: MchApi
    ): MobilityRepository = MobilityRepositoryImpl(mchApi, MobilityLocalSourceImpl())

    /**
     * No local source; the scoped CatalogsRepository is the only other dependency, so building
     * this repository first requires the catalogs repository.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideMovementsRepository(
        mchApi: MchApi,
        catalogsRepository: CatalogsRepository
    ): MovementsRepository = MovementsRepositoryImpl(mchApi, catalogsRepository)

    /**
     * This OffersRepository is also injected into BannersRepository, so both share one instance
     * together with its OffersLocalSourceImpl.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideOffersRepository(
        mchApi: MchApi
    ): OffersRepository = OffersRepositoryImpl(mchApi, OffersLocalSourceImpl())

    /**
     * Given only MchApi; nothing else it needs comes from this module.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideOperationsRepository(
        mchApi: MchApi
    ): OperationsRepository = OperationsRepositoryImpl(mchApi)

    @Provides
    @ActivityRetainedScoped
    fun provideOpportunitiesRepository(
        mchApi: MchApi
    ): OpportunitiesRepository = OpportunitiesRepositoryImpl(mchApi)

    /**
     * Separate from PaymentsRepository: this one gets no local source.
     */
    @Provides
    @ActivityRetainedScoped
    fun providePaymentsPnmRepository(
        mchApi: MchApi
    ): PaymentsPnmRepository = PaymentsPnmRepositoryImpl(mchApi)

    /**
     * localSource is named but is also in its own second position. The PaymentsLocalSourceImpl
     * created here is private to this repository and is not shared with PaymentsPnmRepository.
     */
    @Provides
    @ActivityRetainedScoped
    fun providePaymentsRepository(
        mchApi: MchApi
    ): PaymentsRepository = PaymentsRepositoryImpl(mchApi, localSource = PaymentsLocalSourceImpl())

    /**
     * Same pattern as payments: a new PfmLocalSourceImpl per component, which goes away with the
     * repository when the component is cleared.
     */
    @Provides
    @ActivityRetainedScoped
    fun providePfmRepository(
        mchApi: MchApi
    ): PfmRepository = PfmRepositoryImpl(mchApi, localSource = PfmLocalSourceImpl())

    /**
     * Built from MchApi alone, with no local source or other repository.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideProductsRepository(
        mchApi: MchApi
    ): ProductsRepository = ProductsRepositoryImpl(mchApi)

    @Provides
    @ActivityRetainedScoped
    fun provideQuestionnaireRepository(
        mchApi: MchApi
    ): QuestionnaireRepository = QuestionnaireRepositoryImpl(mchApi)

    /**
     * Only MchApi is injected; no local source is created for it.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideRaiPayRepository(
        mchApi: MchApi
    ): RaiPayRepository = RaiPayRepositoryImpl(mchApi)

    /**
     * PremiumClubLocalSourceImpl takes no arguments, so, unlike the accounts and catalogs sources,
     * it is not built on an injected cache source.
     */
    @Provides
    @ActivityRetainedScoped
    fun providePremiumClubRepository(
        mchApi: MchApi
    ): PremiumClubRepository = PremiumClubRepositoryImpl(mchApi, PremiumClubLocalSourceImpl())

    /**
     * Three arguments with the local source last and named; the catalogs come from the shared
     * scoped CatalogsRepository.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideRstsRepository(
        mchApi: MchApi,
        catalogsRepository: CatalogsRepository
    ): RstsRepository = RstsRepositoryImpl(mchApi, catalogsRepository, localSource = RstsLocalSourceImpl())

    /**
     * Given only MchApi, like most providers in this module.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideSpbRepository(
        mchApi: MchApi
    ): SpbRepository = SpbRepositoryImpl(mchApi)

    @Provides
    @ActivityRetainedScoped
    fun provideSpokRepository(
        @Named(AWS_PROXY_API) awsProxyApi: AwsProxyApi
    ): SpokRepository = SpokRepositoryImpl(awsProxyApi)

    /**
     * The constructor parameter is named termDepositsLocalSource rather than localSource, so
     * renaming either side breaks this named argument at compile time.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideTermDepositsRepository(
        mchApi: MchApi
    ): TermDepositsRepository = TermDepositsRepositoryImpl(mchApi, termDepositsLocalSource = TermDepositsLocalSourceImpl())

    /**
     * Only MchApi is injected; no local source is created for it.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideTransactionsRepository(
        mchApi: MchApi
    ): TransactionsRepository = TransactionsRepositoryImpl(mchApi)

    @Provides
    @ActivityRetainedScoped
    fun provideUserRepository(
        mchApi: MchApi
    ): UserRepository = UserRepositoryImpl(mchApi)

    /**
     * Takes no dependencies, so nothing in the graph has to exist first, yet one instance still
     * persists for the component's lifetime.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideAccountDetailRepository(): AccountDetailRepository = AccountDetailRepositoryImpl()

    /**
     * The only provider that uses RaiaApi. The VirtualAssistantLocalSourceImpl is created
     * alongside it and passed positionally.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideVirtualAssistantRepository(
        raiaApi: RaiaApi
    ): VirtualAssistantRepository = VirtualAssistantRepositoryImpl(
        raiaApi,
        VirtualAssistantLocalSourceImpl()
    )

    /**
     * Depends on AccountsRepository, so building SavingRepository first builds AccountsRepository
     * and, through it, CatalogsRepository, AccountsCacheSource and the accounts coroutine scope.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideSavingRepository(
        mchApi: MchApi,
        accountsRepository: AccountsRepository
    ): SavingRepository = SavingRepositoryImpl(mchApi, accountsRepository)

    /**
     * Takes both AWS clients: AwsApi unqualified and AwsProxyApi under the AWS_PROXY_API name.
     * Dropping the qualifier would make Hilt look for an unqualified AwsProxyApi binding.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideWithdrawalsRepository(
        awsApi: AwsApi,
        @Named(AWS_PROXY_API) awsProxyApi: AwsProxyApi
    ): WithdrawalsRepository = WithdrawalsRepositoryImpl(awsApi, awsProxyApi)

    /**
     * AccountsLocalSourceImpl is constructed from an AccountsCacheSource supplied by the graph
     * rather than being self-contained; CatalogsLocalSourceImpl is the only other local source
     * built this way. The argument order matches the loans provider: API, catalogs, named local
     * source, then the dedicated coroutine scope.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideAccountsRepository(
        mchApi: MchApi,
        catalogsRepository: CatalogsRepository,
        repositoryCoroutineScope: AccountsRepositoryCoroutineScope,
        localCacheSource: AccountsCacheSource
    ): AccountsRepository = AccountsRepositoryImpl(
        mchApi,
        catalogsRepository,
        localSource = AccountsLocalSourceImpl(localCacheSource),
        repositoryCoroutineScope
    )

    /**
     * Given only MchApi.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideWizardRepository(
        mchApi: MchApi
    ): WizardRepository = WizardRepositoryImpl(mchApi)

    /**
     * Uses the qualified AwsProxyApi alone and no MchApi.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideAirportLoungeRepository(
        @Named(AWS_PROXY_API) awsProxyApi: AwsProxyApi
    ): AirportLoungeRepository = AirportLoungeRepositoryImpl(awsProxyApi)

    /**
     * Only MchApi is injected; this provider creates no local source.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideAccountMaintenanceRepository(
        mchApi: MchApi
    ): AccountMaintenanceRepository = AccountMaintenanceRepositoryImpl(mchApi)

    /**
     * Given only MchApi.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideAlertsRepository(
        mchApi: MchApi
    ): AlertsRepository = AlertsRepositoryImpl(mchApi)

    /**
     * Given only MchApi.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideApplicationsRepository(
        mchApi: MchApi
    ): ApplicationsRepository = ApplicationsRepositoryImpl(mchApi)

    /**
     * Uses AwsApi without a qualifier, unlike the withdrawals provider, which also takes the proxy
     * client.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideAppointmentsRepository(
        awsApi: AwsApi
    ): AppointmentsRepository = AppointmentsRepositoryImpl(awsApi)

    /**
     * Receives AwsProxyApi under AWS_PROXY_API, the same qualified binding given to the Spok,
     * AirportLounge, Withdrawals and Branch repositories.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideAuthHubCertificationRepository(
        @Named(AWS_PROXY_API) awsProxyApi: AwsProxyApi
    ): AuthHubCertificationRepository = AuthHubCertificationRepositoryImpl(awsProxyApi)

    /**
     * Given only MchApi.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideAuthRepository(
        mchApi: MchApi
    ): AuthRepository = AuthRepositoryImpl(mchApi)

    /**
     * Given only MchApi.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideBankIdRepository(
        mchApi: MchApi
    ): BankIdRepository = BankIdRepositoryImpl(mchApi)

    /**
     * Takes the scoped OffersRepository and PowerAuth as well as MchApi, so building banners also
     * builds offers. The BannersLocalSourceImpl is created here and is owned only by this
     * repository. Because OffersRepository is scoped, banners and any direct Offers consumer hold
     * the same OffersRepository instance.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideBannersRepository(
        mchApi: MchApi,
        offersRepository: OffersRepository,
        powerAuth: PowerAuth
    ): BannersRepository = BannersRepositoryImpl(mchApi, offersRepository, BannersLocalSourceImpl(), powerAuth)

    /**
     * The only provider that combines MchApi with the qualified AwsProxyApi.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideBranchRepository(
        mchApi: MchApi,
        @Named(AWS_PROXY_API) awsProxyApi: AwsProxyApi
    ): BranchRepository = BranchRepositoryImpl(mchApi, awsProxyApi)

    /**
     * CalendarLocalSourceImpl is new for each component and is passed positionally as the second
     * argument.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideCalendarRepository(
        mchApi: MchApi
    ): CalendarRepository = CalendarRepositoryImpl(mchApi, CalendarLocalSourceImpl())

    /**
     * Depends on two other repositories that also need CatalogsRepository, so one catalogs
     * instance reaches CardsRepository three ways: directly, and through each card repository. A
     * cycle, such as DebitCardsRepository requiring CardsRepository, would be rejected when Hilt
     * builds the graph at compile time.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideCardsRepository(
        mchApi: MchApi,
        debitCardsRepository: DebitCardsRepository,
        creditCardsRepository: CreditCardsRepository,
        catalogsRepository: CatalogsRepository
    ): CardsRepository = CardsRepositoryImpl(
        mchApi,
        debitCardsRepository,
        creditCardsRepository,
        catalogsRepository,
        cardsLocalSource = CardsLocalSourceImpl()
    )

    /**
     * The most shared dependency in this module, passed to eight other providers.
     * CatalogsLocalSourceImpl is built on the injected CatalogsCacheSource rather than standing
     * alone.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideCatalogsRepository(
        mchApi: MchApi,
        localCacheSource: CatalogsCacheSource
    ): CatalogsRepository = CatalogsRepositoryImpl(mchApi, CatalogsLocalSourceImpl(localCacheSource))

    /**
     * Given only MchApi.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideCertificationsRepository(
        mchApi: MchApi
    ): CertificationsRepository = CertificationsRepositoryImpl(mchApi)

    /**
     * holder.contexts is read once, when this scoped repository is first built. The value
     * returned at that moment is what ClientsRepositoryImpl receives, and the call is not repeated
     * for the rest of the component's lifetime.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideClientsRepository(
        mchApi: MchApi,
        holder: ClientContextsHolder
    ): ClientsRepository = ClientsRepositoryImpl(mchApi, holder.contexts)

    /**
     * Only MchApi is injected; no local source is created for it.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideConsentsRepository(
        mchApi: MchApi
    ): ConsentsRepository = ConsentsRepositoryImpl(mchApi)

    /**
     * Given only MchApi.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideContactsRepository(
        mchApi: MchApi
    ): ContactsRepository = ContactsRepositoryImpl(mchApi)

    /**
     * The credit and debit providers have the same shape and differ only in their coroutine scope
     * type and local source. Both feed CardsRepository.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideCreditCardsRepository(
        mchApi: MchApi,
        catalogsRepository: CatalogsRepository,
        repositoryCoroutineScope: CreditCardsRepositoryCoroutineScope
    ): CreditCardsRepository = CreditCardsRepositoryImpl(
        mchApi,
        catalogsRepository,
        localSource = CreditCardsLocalSourceImpl(),
        repositoryCoroutineScope
    )

    /**
     * Given only MchApi.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideCurrentAccountRepository(
        mchApi: MchApi
    ): CurrentAccountRepository = CurrentAccountRepositoryImpl(mchApi)

    /**
     * The dedicated DebitCardsRepositoryCoroutineScope type keeps this binding separate from the
     * credit card scope.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideDebitCardsRepository(
        mchApi: MchApi,
        catalogsRepository: CatalogsRepository,
        repositoryCoroutineScope: DebitCardsRepositoryCoroutineScope
    ): DebitCardsRepository = DebitCardsRepositoryImpl(
        mchApi,
        catalogsRepository,
        localSource = DebitCardsLocalSourceImpl(),
        repositoryCoroutineScope
    )

    /**
     * The only repository with a dedicated coroutine scope that does not take catalogs. Its
     * arguments are API, named local source, then DeferredPaymentsRepositoryCoroutineScope.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideDeferredPaymentsRepository(
        mchApi: MchApi,
        repositoryCoroutineScope: DeferredPaymentsRepositoryCoroutineScope
    ): DeferredPaymentsRepository = DeferredPaymentsRepositoryImpl(
        mchApi,
        localSource = DeferredPaymentsLocalSourceImpl(),
        repositoryCoroutineScope
    )

    /**
     * Given only MchApi.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideDocumentsRepository(
        mchApi: MchApi
    ): DocumentsRepository = DocumentsRepositoryImpl(mchApi)

    /**
     * Only MchApi is injected; no local source is created for it.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideEsgRepository(
        mchApi: MchApi
    ): EsgRepository = EsgRepositoryImpl(mchApi)

    /**
     * Given only MchApi, like the other single-argument providers above.
     */
    @Provides
    @ActivityRetainedScoped
    fun provideGaasRepository(
        mchApi: MchApi
    ): GaasRepository = GaasRepositoryImpl(mchApi)
}
