package eu.inmite.android.lib.general;

public final class BuildConfig {
}
