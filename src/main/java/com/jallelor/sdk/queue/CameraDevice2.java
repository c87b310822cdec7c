/*
 * Appends StateDispatcher items to a public list in arrival order, which callers read directly.
 */
package com.jallelor.sdk.queue;

import java.util.ArrayList;

public final class CameraDevice2 {

    public final ArrayList<StateDispatcher> items = new ArrayList<>();

    public final void enqueue(final StateDispatcher queueItem) {
        this.items.add(queueItem);
    }
}
