package cz.ralnono.zenid.sdk.models.cz.bir;

public final class R {

    private R() {
    }
}
