package com.evnorix.rbcz.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface TimeChangedReceiver_GeneratedInjector
{
    void injectReceiver(TimeChangedReceiver receiver);
}
