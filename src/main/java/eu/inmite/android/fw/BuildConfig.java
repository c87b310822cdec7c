package eu.inmite.android.fw;

public final class BuildConfig {
}
