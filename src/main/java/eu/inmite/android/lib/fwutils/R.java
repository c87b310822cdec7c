package eu.inmite.android.lib.fwutils;

public final class R {
    private R() {}
}
