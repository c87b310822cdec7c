/*
 * Supplies BranchRepository, which needs both MchApi and AwsProxyApi. get() resolves them in that
 * order, and the static provideBranchRepository forwards them to
 * SessionRepositoriesModule.INSTANCE, rejecting a null result.
 */
package com.evnorix.rbcz.di;

import com.evnorix.rbcz.api.repository.BranchRepository;
import com.evnorix.rbcz.network.AwsProxyApi;
import com.evnorix.rbcz.network.MchApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionRepositoriesModule_ProvideBranchRepositoryFactory implements Factory<BranchRepository> {
  private Provider<MchApi> mchApiProvider;

  private Provider<AwsProxyApi> awsProxyApiProvider;

  public SessionRepositoriesModule_ProvideBranchRepositoryFactory(Provider<MchApi> mchApiProvider,
      Provider<AwsProxyApi> awsProxyApiProvider) {
    this.mchApiProvider = mchApiProvider;
    this.awsProxyApiProvider = awsProxyApiProvider;
  }

  @Override
  public BranchRepository get() {
    // MchApi is looked up first. If it throws, AwsProxyApi is never requested.
    return provideBranchRepository(mchApiProvider.get(), awsProxyApiProvider.get());
  }

  public static BranchRepository provideBranchRepository(MchApi mchApi,
      AwsProxyApi awsProxyApi) {
    // Only the returned repository is checked for null.
    return Preconditions.checkNotNullFromProvides(SessionRepositoriesModule.INSTANCE.provideBranchRepository(mchApi, awsProxyApi));
  }
}
