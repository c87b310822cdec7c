/*
 * Supplies GetCertificationMethod, which needs no inputs, so this factory holds no providers and
 * its constructor takes no arguments.
 */
package com.evnorix.rbcz.di.usecase.certification;

import com.evnorix.rbcz.composable.feature.certification.usecase.GetCertificationMethod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CertificationUseCaseModule_ProvideGetCertificationMethodFactory implements Factory<GetCertificationMethod> {
  @Override
  public GetCertificationMethod get() {
    // Delegates to the static method; with no state to read, every get() reaches the module by the
    // same path whichever factory object is used.
    return provideGetCertificationMethod();
  }

  public static GetCertificationMethod provideGetCertificationMethod() {
    // Rejects a null module result with NullPointerException so callers never receive null.
    return Preconditions.checkNotNullFromProvides(CertificationUseCaseModule.INSTANCE.provideGetCertificationMethod());
  }

  private static final class InstanceHolder {
    private static final CertificationUseCaseModule_ProvideGetCertificationMethodFactory INSTANCE = new CertificationUseCaseModule_ProvideGetCertificationMethodFactory();
  }
}
