package cz.ralnono.zenid.sdk.models.cz.gun;

public final class R {

    private R() {
    }
}
