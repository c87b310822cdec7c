/*
 * Stand-in for ReportPacket of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models;

/**
 * Keep-alive row: time and device token.
 */
public class ReportPacket extends SensorPayload {
    public ReportPacket() {
        super("keepAlive", "tst", "device");
    }

    public void sendText(Long time, String device) {
        addEntry(new ParamBuilder().addLong(time).addString(device));
    }
}
