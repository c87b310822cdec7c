/*
 * Builds the StopSessionHandler from six coroutine scopes. Five belong to the accounts, credit
 * cards, debit cards, deferred payments and loans repositories, and one to badge indication. The
 * constructor stores the six providers, get() resolves them all, and the static method passes them
 * in the same order to AppModule.INSTANCE.provideStopSessionHandler. StopSessionHandler is also
 * one of the inputs AppModule_ProvideSessionManagerFactory takes.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.activity.StopSessionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideStopSessionHandlerFactory implements Factory<StopSessionHandler> {
    private Provider<AccountsRepositoryCoroutineScope> accountsRepositoryCoroutineScopeProvider;

    private Provider<CreditCardsRepositoryCoroutineScope> creditCardsRepositoryCoroutineScopeProvider;

    private Provider<DebitCardsRepositoryCoroutineScope> debitCardsRepositoryCoroutineScopeProvider;

    private Provider<DeferredPaymentsRepositoryCoroutineScope> deferredPaymentsRepositoryCoroutineScopeProvider;

    private Provider<LoansRepositoryCoroutineScope> loansRepositoryCoroutineScopeProvider;

    /**
     * The badge indication scope is the only one not named after a repository, and it is resolved
     * last in get().
     */
    private Provider<BadgeIndicationCoroutineScope> badgeIndicationCoroutineScopeProvider;

    public AppModule_ProvideStopSessionHandlerFactory(
            Provider<AccountsRepositoryCoroutineScope> accountsRepositoryCoroutineScopeProvider,
            Provider<CreditCardsRepositoryCoroutineScope> creditCardsRepositoryCoroutineScopeProvider,
            Provider<DebitCardsRepositoryCoroutineScope> debitCardsRepositoryCoroutineScopeProvider,
            Provider<DeferredPaymentsRepositoryCoroutineScope> deferredPaymentsRepositoryCoroutineScopeProvider,
            Provider<LoansRepositoryCoroutineScope> loansRepositoryCoroutineScopeProvider,
            Provider<BadgeIndicationCoroutineScope> badgeIndicationCoroutineScopeProvider) {
        this.accountsRepositoryCoroutineScopeProvider = accountsRepositoryCoroutineScopeProvider;
        this.creditCardsRepositoryCoroutineScopeProvider = creditCardsRepositoryCoroutineScopeProvider;
        this.debitCardsRepositoryCoroutineScopeProvider = debitCardsRepositoryCoroutineScopeProvider;
        this.deferredPaymentsRepositoryCoroutineScopeProvider = deferredPaymentsRepositoryCoroutineScopeProvider;
        this.loansRepositoryCoroutineScopeProvider = loansRepositoryCoroutineScopeProvider;
        this.badgeIndicationCoroutineScopeProvider = badgeIndicationCoroutineScopeProvider;
    }

    @Override
    public StopSessionHandler get() {
        // Providers are resolved in argument order: accounts, credit cards, debit cards, deferred
        // payments, loans, then badge indication. A failure in one stops the rest, and no handler
        // is returned.
        return provideStopSessionHandler(accountsRepositoryCoroutineScopeProvider.get(),
                creditCardsRepositoryCoroutineScopeProvider.get(), debitCardsRepositoryCoroutineScopeProvider.get(),
                deferredPaymentsRepositoryCoroutineScopeProvider.get(), loansRepositoryCoroutineScopeProvider.get(),
                badgeIndicationCoroutineScopeProvider.get());
    }

    /**
     * Each scope arrives as its own typed parameter, so the module receives every repository's
     * scope as a separate argument. Dagger checks the result for null before it is returned.
     */
    public static StopSessionHandler provideStopSessionHandler(
            final AccountsRepositoryCoroutineScope accountsRepositoryCoroutineScope,
            final CreditCardsRepositoryCoroutineScope creditCardsRepositoryCoroutineScope,
            final DebitCardsRepositoryCoroutineScope debitCardsRepositoryCoroutineScope,
            final DeferredPaymentsRepositoryCoroutineScope deferredPaymentsRepositoryCoroutineScope,
            final LoansRepositoryCoroutineScope loansRepositoryCoroutineScope,
            final BadgeIndicationCoroutineScope badgeIndicationCoroutineScope) {
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideStopSessionHandler(accountsRepositoryCoroutineScope,
                creditCardsRepositoryCoroutineScope, debitCardsRepositoryCoroutineScope,
                deferredPaymentsRepositoryCoroutineScope, loansRepositoryCoroutineScope, badgeIndicationCoroutineScope));
    }
}
