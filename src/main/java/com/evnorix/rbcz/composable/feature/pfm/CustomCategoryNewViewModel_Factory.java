/*
 * Builds CustomCategoryNewViewModel instances for Dagger from a context, a client context and a
 * PfmRepository. Unlike the certification variants, this view model takes no PowerAuth and no
 * certification use cases. The three Providers are stored and resolved only in get(), which passes
 * the values to newInstance to call the constructor.
 */
package com.evnorix.rbcz.composable.feature.pfm;

import android.content.Context;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.PfmRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CustomCategoryNewViewModel_Factory implements Factory<CustomCategoryNewViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MchClientContext> clientContextProvider;

  private final Provider<PfmRepository> repositoryProvider;

  public CustomCategoryNewViewModel_Factory(Provider<Context> contextProvider,
      Provider<MchClientContext> clientContextProvider,
      Provider<PfmRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.clientContextProvider = clientContextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CustomCategoryNewViewModel get() {
    // The providers are called in the constructor's parameter order. Every call creates a new view
    // model, and sharing depends only on the providers' bindings.
    return newInstance(contextProvider.get(), clientContextProvider.get(), repositoryProvider.get());
  }

  public static CustomCategoryNewViewModel newInstance(Context context,
      MchClientContext clientContext, PfmRepository repository) {
    return new CustomCategoryNewViewModel(context, clientContext, repository);
  }
}
