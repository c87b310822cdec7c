package com.evnorix.rbcz.composable.feature.reactivation;

/**
 * What the re-activation steps hand on to each other: the new PIN chosen on the PIN step, which
 * the certification step asks to repeat and the login after re-activation uses.
 */
public final class ReactivationScreenData {

    public static final ReactivationScreenData instance = new ReactivationScreenData();

    private String pin;

    private ReactivationScreenData() {
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }
}
