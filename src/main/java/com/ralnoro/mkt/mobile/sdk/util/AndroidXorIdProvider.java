/*
 * Stand-in for AndroidXorIdProvider of the bundled marketing SDK (ralnoro mkt): the class is missing from the
 * source; written from its callers.
 */
package com.ralnoro.mkt.mobile.sdk.util;

import com.ralnoro.mkt.mobile.sdk.id.IDProvider;

import java.util.UUID;

/**
 * Makes ids for queued events: a random UUID each.
 */
public class AndroidXorIdProvider implements IDProvider {
    public String generateId() {
        return UUID.randomUUID().toString();
    }

    @Override
    public String getId() {
        return generateId();
    }
}
