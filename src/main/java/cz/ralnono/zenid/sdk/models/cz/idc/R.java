package cz.ralnono.zenid.sdk.models.cz.idc;

public final class R {

    private R() {
    }
}
