/*
 * Dagger members injector for NotificationJobService. It holds one Provider for each injected
 * field, and injectMembers takes a value from each provider and writes it into the field: the
 * preferences provider first, then the job manager. The static inject methods can also be called
 * on their own, because the fields are package-private and this class is in the same package.
 */
package com.evnorix.rbcz.service;

import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.utils.JobManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationJobService_MembersInjector implements MembersInjector<NotificationJobService> {
  private final Provider<PreferencesProvider> preferencesProviderProvider;

  private final Provider<JobManager> jobManagerProvider;

  public NotificationJobService_MembersInjector(Provider<PreferencesProvider> preferencesProviderProvider,
      Provider<JobManager> jobManagerProvider) {
    this.preferencesProviderProvider = preferencesProviderProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<NotificationJobService> create(
      Provider<PreferencesProvider> preferencesProviderProvider, Provider<JobManager> jobManagerProvider) {
    return new NotificationJobService_MembersInjector(preferencesProviderProvider, jobManagerProvider);
  }

  @Override
  public void injectMembers(NotificationJobService instance) {
    // get is called on every injection, so whether instances are shared depends on how each
    // binding is scoped.
    injectPreferencesProvider(instance, preferencesProviderProvider.get());
    injectJobManager(instance, jobManagerProvider.get());
  }

  /**
   * The annotation records the exact field that this method assigns.
   */
  @InjectedFieldSignature("com.evnorix.rbcz.service.NotificationJobService.preferencesProvider")
  public static void injectPreferencesProvider(NotificationJobService instance,
      PreferencesProvider preferencesProvider) {
    instance.preferencesProvider = preferencesProvider;
  }

  @InjectedFieldSignature("com.evnorix.rbcz.service.NotificationJobService.jobManager")
  public static void injectJobManager(NotificationJobService instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }
}
