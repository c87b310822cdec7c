/*
 * Serializable holder of a string-to-string data-group map plus protocol and ldsVersion strings,
 * all set once in the constructor and only read back through getters.
 */
package cz.ralnono.zenid.sdk;

import java.io.Serializable;
import java.util.Map;

public class NfcData implements Serializable {
    private final Map<String, String> dataGroups;
    private final String protocol;
    private final String ldsVersion;

    /**
     * The map is kept by reference, not copied, so later changes by the caller show through
     * getDataGroups. Serializing fails unless the map passed in is itself serializable.
     */
    public NfcData(Map<String, String> dataGroups, String protocol, String ldsVersion) {
        this.dataGroups = dataGroups;
        this.protocol = protocol;
        this.ldsVersion = ldsVersion;
    }

    public Map<String, String> getDataGroups() {
        return dataGroups;
    }

    public String getLdsVersion() {
        return ldsVersion;
    }

    public String getProtocol() {
        return protocol;
    }
}
