/*
 * Stand-in for ValueList of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models;

import java.util.ArrayList;
import java.util.List;

public class ValueList {
    private final List<Object> values = new ArrayList<>();

    public void addValue(String value) {
        values.add(value);
    }

    public void addItem(ValueList item) {
        values.add(item.values);
    }

    public List<Object> getValues() {
        return values;
    }
}
