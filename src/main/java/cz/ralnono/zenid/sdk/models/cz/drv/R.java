package cz.ralnono.zenid.sdk.models.cz.drv;

public final class R {

    private R() {
    }
}
