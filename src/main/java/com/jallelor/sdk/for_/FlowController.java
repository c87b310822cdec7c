/*
 * Declares a controller that emits Batch events, collects Recording events for a ScanConfig
 * through a callback, and can be started and stopped; the interface itself fixes no call order.
 */
package com.jallelor.sdk.for_;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.jallelor.sdk.config2.ScanConfig;
import com.jallelor.sdk.config2.ScanEvent.Batch;
import com.jallelor.sdk.config2.ScanEvent.Recording;

import org.jetbrains.annotations.NotNull;

public interface FlowController {
    void emit(@NotNull Batch call);
    /**
     * From Java the callback must return Unit.INSTANCE, since Function1 is typed to return Unit.
     */
    void collect(@NotNull ScanConfig config, @NotNull Function1<? super Recording, Unit> recording);
    void start();
    void stop();
}
