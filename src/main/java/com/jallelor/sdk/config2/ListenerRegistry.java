/*
 * Contract for a store of Listeners.Entry2 items that can be listed, added to and cleared.
 */
package com.jallelor.sdk.config2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ListenerRegistry {
    @NotNull
    List<Listeners.Entry2> getListeners();

    void addListener(@NotNull Listeners.Entry2 entry2);

    void clear();
}
