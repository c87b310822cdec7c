/*
 * Creates AirportLoungeViewModel, which takes no dependencies. get delegates to newInstance, so
 * each call returns a new view model built by the no-argument constructor.
 */
package com.evnorix.rbcz.composable.feature.card.lounge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AirportLoungeViewModel_Factory implements Factory<AirportLoungeViewModel> {
  @Override
  public AirportLoungeViewModel get() {
    return newInstance();
  }

  // Needs no arguments because the view model constructor takes none.
  public static AirportLoungeViewModel newInstance() {
    return new AirportLoungeViewModel();
  }

  private static final class InstanceHolder {
    private static final AirportLoungeViewModel_Factory INSTANCE = new AirportLoungeViewModel_Factory();
  }
}
