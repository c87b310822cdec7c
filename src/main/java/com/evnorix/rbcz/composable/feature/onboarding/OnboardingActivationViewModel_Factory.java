/*
 * Builds OnboardingActivationViewModel from nine dependencies. The constructor, or create, stores
 * one provider for each. get resolves all nine providers in the constructor's parameter order and
 * hands them to newInstance, which runs the view model's constructor. No state is shared between
 * get calls beyond the providers, so every call asks each provider again.
 */
package com.evnorix.rbcz.composable.feature.onboarding;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.dortevik.revelocksdklib.SdkManager;
import com.evnorix.rbcz.api.repository.OnboardingRepository;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.mobiletoken.PowerAuth;
import com.evnorix.rbcz.mobiletoken.activation.RbKeyAppActivationManager;
import com.evnorix.rbcz.preference.PreferencesProvider;
import com.evnorix.rbcz.utils.JobManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingActivationViewModel_Factory implements Factory<OnboardingActivationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<RbKeyAppActivationManager> activationManagerProvider;

  /**
   * In Hilt, SavedStateHandle is bound within the view model component, so this provider gives the
   * handle that belongs to the view model being created.
   */
  private Provider<SavedStateHandle> handleProvider;

  private Provider<JobManager> jobManagerProvider;

  private Provider<OnboardingRepository> repositoryProvider;

  private Provider<PreferencesProvider> preferencesProvider;

  private Provider<PowerAuth> authProvider;

  private Provider<SdkManager> sdkManagerProvider;

  /**
   * All nine parameter types differ, so an argument passed in the wrong position is a compile
   * error rather than a miswiring.
   */
  public OnboardingActivationViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<RbKeyAppActivationManager> activationManagerProvider,
      Provider<SavedStateHandle> handleProvider, Provider<JobManager> jobManagerProvider,
      Provider<OnboardingRepository> repositoryProvider,
      Provider<PreferencesProvider> preferencesProvider, Provider<PowerAuth> authProvider,
      Provider<SdkManager> sdkManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.activationManagerProvider = activationManagerProvider;
    this.handleProvider = handleProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.authProvider = authProvider;
    this.sdkManagerProvider = sdkManagerProvider;
  }

  /**
   * The static create returns a fresh factory over the given providers and has no other effect.
   */
  public static OnboardingActivationViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<RbKeyAppActivationManager> activationManagerProvider,
      Provider<SavedStateHandle> handleProvider, Provider<JobManager> jobManagerProvider,
      Provider<OnboardingRepository> repositoryProvider,
      Provider<PreferencesProvider> preferencesProvider, Provider<PowerAuth> authProvider,
      Provider<SdkManager> sdkManagerProvider) {
    return new OnboardingActivationViewModel_Factory(contextProvider, sessionManagerProvider, activationManagerProvider, handleProvider, jobManagerProvider, repositoryProvider, preferencesProvider, authProvider, sdkManagerProvider);
  }

  @Override
  public OnboardingActivationViewModel get() {
    // Nine providers are read left to right. The saved-state handle is the fourth and the
    // SdkManager the last, and a failure from any of them aborts construction.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), activationManagerProvider.get(), handleProvider.get(), jobManagerProvider.get(), repositoryProvider.get(), preferencesProvider.get(), authProvider.get(), sdkManagerProvider.get());
  }

  /**
   * The parameter order here must match the view model's constructor, because the arguments are
   * passed through unchanged.
   */
  public static OnboardingActivationViewModel newInstance(Context context,
      ISessionManager sessionManager, RbKeyAppActivationManager activationManager,
      SavedStateHandle handle, JobManager jobManager, OnboardingRepository repository,
      PreferencesProvider preferences, PowerAuth auth, SdkManager sdkManager) {
    return new OnboardingActivationViewModel(context, sessionManager, activationManager, handle, jobManager, repository, preferences, auth, sdkManager);
  }
}
