package cz.rb.app.smartphonebanking.network;

public final class BuildConfig {
}
