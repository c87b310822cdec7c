/*
 * Abstract base for JSON-serializable models that carry a settable name.
 */
package com.huawei.hianalytics.report.json;

public abstract class AbstractJsonModel implements JsonSerializable {
    protected String name = "".intern();

    public void setName(String name) {
        this.name = name;
    }
}
