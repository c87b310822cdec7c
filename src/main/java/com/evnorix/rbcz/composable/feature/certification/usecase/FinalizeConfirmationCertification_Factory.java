/*
 * Builds FinalizeConfirmationCertification objects from a CertificationsRepository and a Kotlin
 * function from String to String. Instances are created through the public constructor. Both
 * providers are resolved on every get() call and passed unchanged to the use case's constructor
 * through newInstance.
 */
package com.evnorix.rbcz.composable.feature.certification.usecase;

import com.evnorix.rbcz.api.repository.CertificationsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FinalizeConfirmationCertification_Factory implements Factory<FinalizeConfirmationCertification> {
  private Provider<CertificationsRepository> certificationsRepositoryProvider;

  /**
   * This is a Kotlin Function1 seen from Java. The ? super String bound accepts any function that
   * can take a String as input, and the function must return a String.
   */
  private Provider<Function1<? super String, String>> functionProvider;

  public FinalizeConfirmationCertification_Factory(Provider<CertificationsRepository> certificationsRepositoryProvider,
      Provider<Function1<? super String, String>> functionProvider) {
    this.certificationsRepositoryProvider = certificationsRepositoryProvider;
    this.functionProvider = functionProvider;
  }

  @Override
  public FinalizeConfirmationCertification get() {
    // Resolves the repository before the function, then builds a new use case object on each call.
    return newInstance(certificationsRepositoryProvider.get(), functionProvider.get());
  }

  public static FinalizeConfirmationCertification newInstance(
      CertificationsRepository certificationsRepository,
      Function1<? super String, String> function) {
    return new FinalizeConfirmationCertification(certificationsRepository, function);
  }
}
