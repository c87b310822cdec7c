/*
 * Holds one beacon's identifier string, major and minor numbers, and transmit power. Equality and
 * hashing use only uuid, major and minor, so two readings of one beacon with different txPower
 * compare equal and land in the same hash bucket.
 */
package com.ralnoro.mkt.mobile.sdk.beacon;

/**
 * Standard iBeacon abstraction.
 *
 */
public class Beacon {

    private Short major;
    private Short minor;
    private Float txPower;
    private String uuid;

    public Beacon(String uuid, Short major, Short minor, Float txPower) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.txPower = txPower;
    }

    public Short getMajor() {
        return major;
    }

    public Short getMinor() {
        return minor;
    }

    public Float getTxPower() {
        return txPower;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public boolean equals(Object o) {
        boolean retVal = false;

        if (o instanceof Beacon) {
            Beacon b = (Beacon) o;
            // The receiver's uuid, major and minor must be non-null, because equals is called on
            // them. The argument's fields may be null, which simply gives false.
            if (getUuid().equals(b.getUuid()) && getMajor().equals(b.getMajor()) &&
                    getMinor().equals(b.getMinor())) {
                retVal = true;
            }
        }

        return retVal;
    }

    @Override
    public int hashCode() {
        // Concatenating the three fields keeps the hash consistent with equals. Collisions are
        // allowed: uuid "A" with major 1 and minor 23 gives "A123", and so does major 12 with
        // minor 3.
        return (uuid + major + minor).hashCode();
    }

    @Override
    public String toString() {
        char[] separatorChars = new char[2];
        separatorChars[1] = (char) (0x2424 ^ 0x241e);
        separatorChars[0] = (char) (separatorChars[1] ^ 0);
        String separator = new String(separatorChars).intern();
        char[] txPowerSeparatorChars = new char[2];
        txPowerSeparatorChars[0] = (char) (0x69e2 ^ 0x69c2);
        txPowerSeparatorChars[1] = (char) (txPowerSeparatorChars[0] ^ 8);
        String txPowerSeparator = new String(txPowerSeparatorChars).intern();
        char[] suffixChars = {(char) (0xffffe272 ^ 0xffffe25b)};
        // String.valueOf prints a null field as "null" instead of throwing.
        return uuid + separator + String.valueOf(major) + separator + String.valueOf(minor) + txPowerSeparator + String.valueOf(txPower) + new String(suffixChars).intern();
    }
}
