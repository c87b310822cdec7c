/*
 * Holds one point parsed from a row of text fields, with float position, RGBA channels and a
 * radius; it has no fill-or-stroke flag.
 */
package cz.ralnono.zenid.sdk.internal.draw;

public class Point implements Item, Color {

	public final float x;
	public final float y;
	private final int colorR;
	private final int colorG;
	private final int colorB;
	private final int colorA;
	public final int radius;

	public Point(String[] parts) {
		// fields: type, x, y, color (r, g, b, a), thickness
		this.x = Float.parseFloat(parts[1]);
		this.y = Float.parseFloat(parts[2]);
		this.colorR = Integer.parseInt(parts[3]);
		this.colorG = Integer.parseInt(parts[4]);
		this.colorB = Integer.parseInt(parts[5]);
		this.colorA = Integer.parseInt(parts[6]);
		// The eighth field is halved with integer division, so 5 gives a radius of 2 and 1 gives
		// 0.
		this.radius = Integer.parseInt(parts[7]) / 2;
	}

	@Override
	public int getColorA() {
		return colorA;
	}

	@Override
	public int getColorB() {
		return colorB;
	}

	@Override
	public int getColorG() {
		return colorG;
	}

	@Override
	public int getColorR() {
		return colorR;
	}

}
