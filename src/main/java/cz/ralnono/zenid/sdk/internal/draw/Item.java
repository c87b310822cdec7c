/*
 * Marker type with no members, letting the parser return different shapes in one list.
 */
package cz.ralnono.zenid.sdk.internal.draw;

public interface Item {

}
