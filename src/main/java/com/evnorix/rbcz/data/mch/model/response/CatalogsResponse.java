/*
 * Holds a map of catalogs keyed by string and flattens its values into an array for callers that
 * need indexed access. A null or empty map yields an empty array rather than null.
 */
package com.evnorix.rbcz.data.mch.model.response;

import androidx.annotation.NonNull;

import com.evnorix.rbcz.data.mch.model.Catalog;

import java.util.Map;

public class CatalogsResponse {

    private Map<String, Catalog> catalogs;

    public Map<String, Catalog> getCatalogs() {
        return catalogs;
    }

    @NonNull
    public Catalog[] getCatalogsAsArray() {
        if (catalogs == null || catalogs.isEmpty()) {
            return new Catalog[0];
        }
        // Values land in the array in the key iteration order of whatever Map implementation was
        // assigned, so array order follows that map.
        Catalog[] retVal = new Catalog[catalogs.size()];

        int i = 0;
        for (String key : catalogs.keySet()) {
            retVal[i] = catalogs.get(key);
            i++;
        }
        return retVal;
    }
}
