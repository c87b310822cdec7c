package com.evnorix.rbcz.receiver;

import com.evnorix.rbcz.preference.PreferencesProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TimeChangedReceiver_MembersInjector
    implements MembersInjector<TimeChangedReceiver>
{
    @Override
    public void injectMembers(TimeChangedReceiver receiver) { }

    @InjectedFieldSignature("com.evnorix.rbcz.receiver.TimeChangedReceiver.preferences")
    public static void injectPreferences(TimeChangedReceiver receiver,
                                         PreferencesProvider preferences) { receiver.preferences = preferences; }
}
