/*
 * Stand-in for BoundedBuffer of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.utils;

import com.dortevik.revelocksdklib.models.TimestampedTable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the newest samples up to a capacity; the oldest is dropped first.
 */
public class BoundedBuffer {
    private final int capacity;
    private final LinkedList<TimestampedTable> items = new LinkedList<>();

    public BoundedBuffer(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void add(TimestampedTable item) {
        if (items.size() >= capacity) {
            items.removeFirst();
        }
        items.addLast(item);
    }

    public synchronized List<TimestampedTable> snapshot() {
        return new ArrayList<>(items);
    }

    public synchronized void clear() {
        items.clear();
    }
}
