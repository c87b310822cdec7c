package com.ralnoro.mkt.mobile.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents the data in an event.
 */
@SuppressWarnings({ "WeakerAccess", "unused" })
public class SASCollectorEvent
{
    /**
     * The name of the event.
     */
    private String name;

    /**
     * A map of key/value pairs representing attributes and their values of the event.
     */
    private Map<String, String> properties;

    /**
     * A list of key/value maps, one per entry of the event.
     */
    private List<Map<String, String>> entries;

    /**
     * Constructor that takes in the property map for event information.
     */
    public SASCollectorEvent(String name, Map<String, String> propMap)
    {
        this.name = name;
        // A copy, so later changes to the caller's map do not show up here. A null map stays null
        // rather than becoming empty.
        this.properties = (propMap != null) ? new HashMap<String, String>(propMap) : null;
        // Always a non-null, initially empty list, in both constructors.
        this.entries = new ArrayList<>();
    }

    /**
     * Creates an event without name and properties.
     */
    public SASCollectorEvent()
    {
        this.name = null;
        this.properties = null;
        this.entries = new ArrayList<>();
    }

    public Map<String, String> getProperties()
    {
        // Returns the internal map itself, so changes made through it alter this event.
        return this.properties;
    }

    public List<Map<String, String>> getEntries()
    {
        // Returns the live list, so entries are added to the event by adding to it.
        return this.entries;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString()
    {
        char[] formatChars = new char[8];
        formatChars[3] = (char) (0xffff9881 ^ 0xffff98a4);
        formatChars[7] = (char) (formatChars[3] ^ 0x56);
        formatChars[1] = (char) (formatChars[3] ^ 0x56);
        formatChars[4] = (char) (formatChars[7] ^ 0);
        formatChars[6] = (char) (formatChars[1] ^ 0x56);
        formatChars[2] = (char) (formatChars[6] ^ 5);
        formatChars[0] = (char) (formatChars[6] ^ 0);
        formatChars[5] = (char) (formatChars[7] ^ 0x53);
        // Arguments are passed in the order name, properties, entries, which the format string
        // built above has to match.
        return String.format(new String(formatChars).intern(), this.name, this.properties, this.entries);
    }
}
