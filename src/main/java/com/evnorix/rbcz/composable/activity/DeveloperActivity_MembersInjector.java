/*
 * Fills DeveloperActivity's one injected field. injectMembers resolves the preferences provider
 * once per call and passes the value to the static injectPreferencesProvider, which writes it
 * directly into the activity. The static method can also be called on its own with a value already
 * in hand.
 */
package com.evnorix.rbcz.composable.activity;

import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeveloperActivity_MembersInjector implements MembersInjector<DeveloperActivity> {
  /**
   * Final and set only in the constructor; it is resolved on every injectMembers call.
   */
  private final Provider<PreferencesProvider> preferencesProvider;

  public DeveloperActivity_MembersInjector(Provider<PreferencesProvider> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(DeveloperActivity instance) {
    injectPreferencesProvider(instance, preferencesProvider.get());
  }
  @InjectedFieldSignature("com.evnorix.rbcz.composable.activity.DeveloperActivity.preferencesProvider")
  public static void injectPreferencesProvider(DeveloperActivity instance,
      PreferencesProvider preferencesProvider) {
    // A plain field write with no null check, so the field must stay visible to this package.
    instance.preferencesProvider = preferencesProvider;
  }
}
