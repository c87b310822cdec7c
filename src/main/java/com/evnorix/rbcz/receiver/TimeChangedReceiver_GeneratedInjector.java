package com.evnorix.rbcz.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = TimeChangedReceiver.class)
@GeneratedEntryPoint
public interface TimeChangedReceiver_GeneratedInjector
{
    void injectReceiver(TimeChangedReceiver receiver);
}
