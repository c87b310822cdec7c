/*
 * Fills UdsActivity's five injected fields: tracking manager, ID token holder, session manager,
 * preferences and language preferences. injectMembers resolves each provider once per call, in
 * that order, and passes each value to a static setter that writes the field directly. The setters
 * can also be called one by one with values already in hand.
 */
package com.evnorix.rbcz.composable.activity;

import com.evnorix.rbcz.composable.feature.tracking.TrtManager;
import com.evnorix.rbcz.di.holder.IdTokenHolder;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.util.LanguagePreferencesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UdsActivity_MembersInjector implements MembersInjector<UdsActivity> {
  /**
   * Providers are final and set only in the constructor. They are resolved on each injectMembers
   * call, not at construction.
   */
  private final Provider<TrtManager> trtManagerProvider;

  private final Provider<IdTokenHolder> idTokenHolderProvider;

  private final Provider<ISessionManager> sessionManagerProvider;

  private final Provider<PreferencesProvider> preferencesProvider;

  private final Provider<LanguagePreferencesProvider> languagePreferencesProvider;

  public UdsActivity_MembersInjector(Provider<TrtManager> trtManagerProvider,
      Provider<IdTokenHolder> idTokenHolderProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<PreferencesProvider> preferencesProvider,
      Provider<LanguagePreferencesProvider> languagePreferencesProvider) {
    this.trtManagerProvider = trtManagerProvider;
    this.idTokenHolderProvider = idTokenHolderProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.languagePreferencesProvider = languagePreferencesProvider;
  }

  @Override
  public void injectMembers(UdsActivity instance) {
    // Each provider is resolved just before its field is written. If one get throws, the fields
    // written before it keep their values and the later fields stay unset.
    injectTrtManager(instance, trtManagerProvider.get());
    injectIdTokenHolder(instance, idTokenHolderProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectPreferencesProvider(instance, preferencesProvider.get());
    injectLanguagePreferences(instance, languagePreferencesProvider.get());
  }

  @InjectedFieldSignature("com.evnorix.rbcz.composable.activity.UdsActivity.trtManager")
  public static void injectTrtManager(UdsActivity instance, TrtManager trtManager) {
    // A plain field write with no null check; a null from a provider is stored as is.
    instance.trtManager = trtManager;
  }

  @InjectedFieldSignature("com.evnorix.rbcz.composable.activity.UdsActivity.idTokenHolder")
  public static void injectIdTokenHolder(UdsActivity instance,
      IdTokenHolder idTokenHolder) {
    // A direct write, so the field must stay visible to this package.
    instance.idTokenHolder = idTokenHolder;
  }

  @InjectedFieldSignature("com.evnorix.rbcz.composable.activity.UdsActivity.sessionManager")
  public static void injectSessionManager(UdsActivity instance, ISessionManager sessionManager) {
    // Like the other setters, it replaces any value the field already held.
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.evnorix.rbcz.composable.activity.UdsActivity.preferencesProvider")
  public static void injectPreferencesProvider(UdsActivity instance,
      PreferencesProvider preferencesProvider) {
    // The same direct-write pattern as above; it can be called on its own with an existing value.
    instance.preferencesProvider = preferencesProvider;
  }

  @InjectedFieldSignature("com.evnorix.rbcz.composable.activity.UdsActivity.languagePreferences")
  public static void injectLanguagePreferences(UdsActivity instance,
      LanguagePreferencesProvider languagePreferences) {
    // Writes the field languagePreferences, whose name differs from this class's provider field,
    // languagePreferencesProvider.
    instance.languagePreferences = languagePreferences;
  }
}
