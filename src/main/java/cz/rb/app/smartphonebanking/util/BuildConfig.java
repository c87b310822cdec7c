package cz.rb.app.smartphonebanking.util;

public final class BuildConfig {
}
