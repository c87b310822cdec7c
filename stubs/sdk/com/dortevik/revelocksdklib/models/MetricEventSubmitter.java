/*
 * Stand-in for MetricEventSubmitter of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models;

/**
 * One light sensor reading with the host it is reported to.
 */
public class MetricEventSubmitter extends TimestampedTable {
    public MetricEventSubmitter() {
        super("mobileLight", "tst", "value", "host");
    }

    public void submitMetric(long time, float value, String host) {
        addEntry(new ParamBuilder().addLong(time).addFloat(value).addString(host));
    }
}
