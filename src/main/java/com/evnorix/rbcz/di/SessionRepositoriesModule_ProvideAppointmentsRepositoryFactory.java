/*
 * Supplies AppointmentsRepository, the only factory in this package section that depends on
 * AwsApi. get() resolves that API, and the static provideAppointmentsRepository passes it to
 * SessionRepositoriesModule.INSTANCE, throwing NullPointerException on a null result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.appointments.AppointmentsRepository;
import com.evnorix.rbcz.network.AwsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoriesModule_ProvideAppointmentsRepositoryFactory implements Factory<AppointmentsRepository> {
  private Provider<AwsApi> awsApiProvider;

  public SessionRepositoriesModule_ProvideAppointmentsRepositoryFactory(
      Provider<AwsApi> awsApiProvider) {
    this.awsApiProvider = awsApiProvider;
  }

  @Override
  public AppointmentsRepository get() {
    // Each call repeats the AwsApi lookup. No repository is kept between calls.
    return provideAppointmentsRepository(awsApiProvider.get());
  }

  public static AppointmentsRepository provideAppointmentsRepository(AwsApi awsApi) {
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideAppointmentsRepository(awsApi));
  }
}
