/*
 * Field injector for the pay-me provider. injectMembers leaves the instance as it is, and the
 * static helper writes a given preferences object straight into the provider's preferences field.
 */
package com.evnorix.rbcz.widget;

import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayMeWidgetProvider_MembersInjector implements MembersInjector<PayMeWidgetProvider> {
  @Override
  public void injectMembers(PayMeWidgetProvider instance) {
  }

  // The annotation names, by fully qualified path, the field that this helper assigns.
  @InjectedFieldSignature("com.evnorix.rbcz.widget.PayMeWidgetProvider.preferences")
  public static void injectPreferences(PayMeWidgetProvider instance,
      PreferencesProvider preferences) {
    instance.preferences = preferences;
  }
}
