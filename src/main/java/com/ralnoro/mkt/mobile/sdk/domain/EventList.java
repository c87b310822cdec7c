/*
 * Stand-in for EventList of the bundled marketing SDK (ralnoro mkt): the class is missing from the
 * source; written from its callers.
 */
package com.ralnoro.mkt.mobile.sdk.domain;

import java.util.ArrayList;

/**
 * Events sent to the server in one request.
 */
public class EventList extends ArrayList<MobileEvent> {
}
