/*
 * Builds RbKeyReactivationCertificationViewModel instances from six providers: a context, a
 * session manager, an RbKeyAppActivationManager, a SavedStateHandle, a JobManager and an
 * SdkManager. create and the constructor only store them. get resolves all six in that order and
 * hands the values to newInstance, which passes them unchanged to the view model constructor. No
 * instance is cached, so every get builds a new view model with freshly resolved dependencies.
 */
package com.evnorix.rbcz.composable.feature.activation.reactivation;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.dortevik.revelocksdklib.SdkManager;
import com.evnorix.rbcz.iface.ISessionManager;
import com.evnorix.rbcz.mobiletoken.activation.RbKeyAppActivationManager;
import com.evnorix.rbcz.utils.JobManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RbKeyReactivationCertificationViewModel_Factory implements Factory<RbKeyReactivationCertificationViewModel> {
  private Provider<Context> contextProvider;

  private Provider<ISessionManager> sessionManagerProvider;

  private Provider<RbKeyAppActivationManager> rbKeyAppActivationManagerProvider;

  /**
   * Hilt's ViewModelComponent supplies a SavedStateHandle for the view model being created. The
   * handle this provider returns therefore belongs to the instance under construction and should
   * not be shared across view models.
   */
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<JobManager> jobManagerProvider;

  private Provider<SdkManager> sdkManagerProvider;

  /**
   * The parameter order here matches the order used by create, get and newInstance. Adding or
   * reordering a dependency means changing all four signatures together, or values may be passed
   * to the wrong parameter of the same type.
   */
  public RbKeyReactivationCertificationViewModel_Factory(Provider<Context> contextProvider,
      Provider<ISessionManager> sessionManagerProvider,
      Provider<RbKeyAppActivationManager> rbKeyAppActivationManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<JobManager> jobManagerProvider,
      Provider<SdkManager> sdkManagerProvider) {
    this.contextProvider = contextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.rbKeyAppActivationManagerProvider = rbKeyAppActivationManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.sdkManagerProvider = sdkManagerProvider;
  }

  public static RbKeyReactivationCertificationViewModel_Factory create(
      Provider<Context> contextProvider, Provider<ISessionManager> sessionManagerProvider,
      Provider<RbKeyAppActivationManager> rbKeyAppActivationManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<JobManager> jobManagerProvider,
      Provider<SdkManager> sdkManagerProvider) {
    return new RbKeyReactivationCertificationViewModel_Factory(contextProvider, sessionManagerProvider, rbKeyAppActivationManagerProvider, savedStateHandleProvider, jobManagerProvider, sdkManagerProvider);
  }

  @Override
  public RbKeyReactivationCertificationViewModel get() {
    // Arguments are evaluated left to right, so the context provider runs first and the SdkManager
    // provider last. If any provider throws, the remaining ones are not consulted and no view
    // model is constructed.
    return newInstance(contextProvider.get(), sessionManagerProvider.get(), rbKeyAppActivationManagerProvider.get(), savedStateHandleProvider.get(), jobManagerProvider.get(), sdkManagerProvider.get());
  }

  /**
   * Lets a caller that already holds all six dependencies build the view model directly, without
   * going through providers.
   */
  public static RbKeyReactivationCertificationViewModel newInstance(Context context,
      ISessionManager sessionManager, RbKeyAppActivationManager rbKeyAppActivationManager,
      SavedStateHandle savedStateHandle, JobManager jobManager, SdkManager sdkManager) {
    return new RbKeyReactivationCertificationViewModel(context, sessionManager, rbKeyAppActivationManager, savedStateHandle, jobManager, sdkManager);
  }
}
