/*
 * Stand-in for FlagRequest of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models;

/**
 * Device integrity row: time, root found, suspicious environment.
 */
public class FlagRequest extends SensorPayload {
    public FlagRequest() {
        super("mobileIntegrity", "tst", "rooted", "suspicious");
    }

    public static FlagRequest build(Long time, boolean rooted, boolean suspicious) {
        FlagRequest request = new FlagRequest();
        request.addEntry(new ParamBuilder().addLong(time).addBoolean(rooted).addBoolean(suspicious));
        return request;
    }
}
