package cz.ralnono.zenid.sdk.models.cz.res;

public final class R {

    private R() {
    }
}
