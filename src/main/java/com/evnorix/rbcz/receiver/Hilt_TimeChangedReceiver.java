package com.evnorix.rbcz.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

abstract
@OnReceiveBytecodeInjectionMarker
class Hilt_TimeChangedReceiver extends BroadcastReceiver
{
    private volatile boolean injected;
    private final Object injectLock;

    protected Hilt_TimeChangedReceiver()
    {
        super();
        this.injected = false;
        this.injectLock = new Object();
    }

    protected void inject(Context context)
    {
        if (!this.injected)
            synchronized (this.injectLock)
            {
                if (!this.injected)
                {
                    TimeChangedReceiver_GeneratedInjector injector =
                            (TimeChangedReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    TimeChangedReceiver receiver = (TimeChangedReceiver) UnsafeCasts.unsafeCast(this);
                    injector.injectReceiver(receiver);
                    this.injected = true;
                }
            }
    }

    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent)
    {
        inject(context);
    }
}
