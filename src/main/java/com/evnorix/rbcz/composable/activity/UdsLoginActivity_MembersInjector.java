/*
 * Writes dependencies straight into the injectable fields of a UdsLoginActivity. Each static
 * method assigns exactly one field, and @InjectedFieldSignature records which field that is.
 * Because the fields are assigned from this class, they must stay visible within this package and
 * cannot be private. The methods do no checks, so any value passed in, null included, is stored as
 * it is.
 */
package com.evnorix.rbcz.composable.activity;

import com.evnorix.rbcz.composable.feature.tracking.TrtManager;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;
import com.evnorix.rbcz.utils.JobManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UdsLoginActivity_MembersInjector implements MembersInjector<UdsLoginActivity> {
  // Members are set through the static inject methods below.
  @Override
  public void injectMembers(UdsLoginActivity instance) {
  }

  /**
   * The annotation names the target field by its fully qualified path. It has to match the field's
   * actual name in UdsLoginActivity.
   */
  @InjectedFieldSignature("com.evnorix.rbcz.composable.activity.UdsLoginActivity.sessionManager")
  public static void injectSessionManager(UdsLoginActivity instance,
      ISessionManager sessionManager) {
    // A plain assignment, so calling the method again simply overwrites whatever the field held
    // before.
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.evnorix.rbcz.composable.activity.UdsLoginActivity.trtManager")
  public static void injectTrtManager(UdsLoginActivity instance, TrtManager trtManager) {
    instance.trtManager = trtManager;
  }

  @InjectedFieldSignature("com.evnorix.rbcz.composable.activity.UdsLoginActivity.preferencesProvider")
  public static void injectPreferencesProvider(UdsLoginActivity instance,
      PreferencesProvider preferencesProvider) {
    instance.preferencesProvider = preferencesProvider;
  }

  @InjectedFieldSignature("com.evnorix.rbcz.composable.activity.UdsLoginActivity.languagePreferencesProvider")
  public static void injectLanguagePreferencesProvider(UdsLoginActivity instance,
      LanguagePreferencesProvider languagePreferencesProvider) {
    instance.languagePreferencesProvider = languagePreferencesProvider;
  }

  @InjectedFieldSignature("com.evnorix.rbcz.composable.activity.UdsLoginActivity.jobManager")
  public static void injectJobManager(UdsLoginActivity instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }
}
