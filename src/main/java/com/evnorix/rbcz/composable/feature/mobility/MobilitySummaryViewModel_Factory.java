/*
 * Builds MobilitySummaryViewModel objects on request. The constructor, or the static create,
 * stores two providers. Each get call pulls a MobilityRepository and an MchClientContext from
 * those providers and passes them to newInstance, which calls the view model's constructor.
 */
package com.evnorix.rbcz.composable.feature.mobility;

import com.evnorix.rbcz.MchClientContext;
import com.evnorix.rbcz.api.repository.MobilityRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MobilitySummaryViewModel_Factory implements Factory<MobilitySummaryViewModel> {
  /**
   * This holds a provider rather than a repository, so the repository is looked up on every get
   * call. Whether callers get a shared or a new repository depends on how that binding is scoped,
   * not on this class.
   */
  private Provider<MobilityRepository> repositoryProvider;

  private Provider<MchClientContext> contextProvider;

  public MobilitySummaryViewModel_Factory(Provider<MobilityRepository> repositoryProvider,
      Provider<MchClientContext> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  public static MobilitySummaryViewModel_Factory create(
      Provider<MobilityRepository> repositoryProvider,
      Provider<MchClientContext> contextProvider) {
    return new MobilitySummaryViewModel_Factory(repositoryProvider, contextProvider);
  }

  @Override
  public MobilitySummaryViewModel get() {
    // Java evaluates the arguments left to right, so the repository provider is asked before the
    // context provider. If either one throws, no view model is constructed.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static MobilitySummaryViewModel newInstance(MobilityRepository repository,
      MchClientContext context) {
    return new MobilitySummaryViewModel(repository, context);
  }
}
