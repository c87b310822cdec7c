/*
 * Holds a cookie's name, value and optional expiry date in final fields. Equality and hashing use
 * all three, so cookies work as elements of the HashSets that the configuration keeps.
 */
package com.ralderel.sdk.core.configuration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.Objects;

public class RalderelCookie {

    private final String name;
    private final String value;
    private final Date expiryDate;

    public RalderelCookie(@NonNull String name,
                       @NonNull String value,
                       @Nullable Date expiryDate) {
        this.name = name;
        this.value = value;
        this.expiryDate = expiryDate;
    }

    public RalderelCookie(@NonNull String name,
                       @NonNull String value) {
        // Leaves the expiry null; equals treats two null expiry dates as equal.
        this(name, value, null);
    }

    @Nullable
    public Date getExpiryDate() {
        return expiryDate;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass, not instanceof, so a subclass instance never equals a plain RalderelCookie.
        if (o == null || getClass() != o.getClass()) return false;
        RalderelCookie that = (RalderelCookie) o;
        // name and value are dereferenced directly, so both must be non-null; expiryDate goes
        // through Objects.equals because it may be null.
        return name.equals(that.name) &&
                value.equals(that.value) &&
                Objects.equals(expiryDate, that.expiryDate);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal cookies give equal hash
        // codes.
        return Objects.hash(name, value, expiryDate);
    }
}
