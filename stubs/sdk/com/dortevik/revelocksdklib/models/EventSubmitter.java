/*
 * Stand-in for EventSubmitter of the bundled fraud-detection SDK (revelocksdklib): the class is missing from the
 * source; written from its callers.
 */
package com.dortevik.revelocksdklib.models;

/**
 * Keystroke dynamics of the username and password fields.
 */
public class EventSubmitter extends SensorPayload {
    public EventSubmitter() {
        super("mobileKeystrokesLogin", "tst", "userHash", "userSamples", "userLength", "userPasted",
                "passHash", "passSamples", "passLength", "passPasted", "device");
    }

    public void submit(long time, String userHash, Integer[] userSamples, int userLength, boolean userPasted,
                       String passHash, Integer[] passSamples, int passLength, boolean passPasted, String device) {
        addEntry(new ParamBuilder().addLong(time).addString(userHash).addIntegers(userSamples).addInteger(userLength)
                .addBoolean(userPasted).addString(passHash).addIntegers(passSamples).addInteger(passLength)
                .addBoolean(passPasted).addString(device));
    }
}
