package eu.inmite.android.lib.spayd;

public final class R {
    private R() {}
}
