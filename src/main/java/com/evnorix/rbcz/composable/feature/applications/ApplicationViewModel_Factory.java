/*
 * Builds ApplicationViewModel instances for Dagger: get() pulls a PublicRepository from its
 * provider and hands it to newInstance, which calls the constructor, so each get() yields a new
 * view model.
 */
package com.evnorix.rbcz.composable.feature.applications;

import com.evnorix.rbcz.api.repository.PublicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationViewModel_Factory implements Factory<ApplicationViewModel> {
  /**
   * Resolved on every get() call rather than once, so the repository is looked up when a view
   * model is created.
   */
  private Provider<PublicRepository> repositoryProvider;

  public ApplicationViewModel_Factory(Provider<PublicRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ApplicationViewModel_Factory create(Provider<PublicRepository> repositoryProvider) {
    return new ApplicationViewModel_Factory(repositoryProvider);
  }

  @Override
  public ApplicationViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ApplicationViewModel newInstance(PublicRepository repository) {
    return new ApplicationViewModel(repository);
  }
}
