/*
 * Read-only access to a drawable item's red, green, blue and alpha channels.
 */
package cz.ralnono.zenid.sdk.internal.draw;

public interface Color {

	int getColorR();

	int getColorG();

	int getColorB();

	int getColorA();

}
