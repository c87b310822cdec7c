/*
 * Supplies GetTransactionActionsUseCase with no dependencies. Both get() and the static method end
 * in AccountHistoryUseCaseModule.INSTANCE, and the result is checked for null before it is
 * returned.
 */
package com.evnorix.rbcz.di.usecase.account.history;

import com.evnorix.rbcz.composable.feature.account.history.usecase.GetTransactionActionsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountHistoryUseCaseModule_ProvideGetTransactionActionsUseCaseFactory implements Factory<GetTransactionActionsUseCase> {
  @Override
  public GetTransactionActionsUseCase get() {
    return provideGetTransactionActionsUseCase();
  }

  public static GetTransactionActionsUseCase provideGetTransactionActionsUseCase() {
    return Preconditions.checkNotNullFromProvides(AccountHistoryUseCaseModule.INSTANCE.provideGetTransactionActionsUseCase());
  }

  // Keeps one shared instance of this field-free factory, created when the holder class is first
  // loaded.
  private static final class InstanceHolder {
    private static final AccountHistoryUseCaseModule_ProvideGetTransactionActionsUseCaseFactory INSTANCE = new AccountHistoryUseCaseModule_ProvideGetTransactionActionsUseCaseFactory();
  }
}
