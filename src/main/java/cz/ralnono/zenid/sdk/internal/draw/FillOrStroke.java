/*
 * Lets a shape report a thickness, with -1 meaning filled rather than outlined.
 */
package cz.ralnono.zenid.sdk.internal.draw;

public interface FillOrStroke {

	int getThickness();

	default boolean isFill() {
		return getThickness() == -1;
	}

}
