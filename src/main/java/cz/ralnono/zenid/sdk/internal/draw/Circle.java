/*
 * Holds one circle parsed from a row of text fields: integer center, radius, RGBA channels and a
 * thickness, exposed through the color and fill-or-stroke interfaces.
 */
package cz.ralnono.zenid.sdk.internal.draw;

public class Circle implements Item, Color, FillOrStroke {

	public final int x;
	public final int y;
	public final int radius;
	private final int colorR;
	private final int colorG;
	private final int colorB;
	private final int colorA;
	private final int thickness;

	/**
	 * Index 0 holds the type name and is skipped; a row with fewer than nine fields throws
	 * ArrayIndexOutOfBoundsException and a non-integer field throws NumberFormatException.
	 */
	public Circle(String[] parts) {
		// fields: type, x, y, radius, color (r, g, b, a), thickness
		this.x = Integer.parseInt(parts[1]);
		this.y = Integer.parseInt(parts[2]);
		this.radius = Integer.parseInt(parts[3]);
		this.colorR = Integer.parseInt(parts[4]);
		this.colorG = Integer.parseInt(parts[5]);
		this.colorB = Integer.parseInt(parts[6]);
		this.colorA = Integer.parseInt(parts[7]);
		this.thickness = Integer.parseInt(parts[8]);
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

	@Override
	public int getThickness() {
		return thickness;
	}

}
