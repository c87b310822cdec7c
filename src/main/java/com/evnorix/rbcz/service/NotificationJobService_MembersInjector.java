package com.evnorix.rbcz.service;

import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.utils.JobManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

/**
 * Assigns the fields directly, so preferencesProvider and jobManager must stay non-private and
 * accessible from this package.
 */
@QualifierMetadata
@DaggerGenerated
public final class NotificationJobService_MembersInjector implements MembersInjector<NotificationJobService> {
  /**
   * The signature string must match the field's full name, so renaming the field breaks this
   * method.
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
