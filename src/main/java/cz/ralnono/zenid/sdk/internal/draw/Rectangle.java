/*
 * Holds one rectangle parsed from a row of text fields: integer origin, width and height, RGBA
 * channels and thickness, where -1 marks a filled shape.
 */
package cz.ralnono.zenid.sdk.internal.draw;

public class Rectangle implements Item, Color, FillOrStroke {

	public final int x;
	public final int y;
	public final int width;
	public final int height;
	private final int colorR;
	private final int colorG;
	private final int colorB;
	private final int colorA;
	private final int thickness;

	/**
	 * Needs at least ten fields; width and height are stored as given, with no check for negative
	 * values.
	 */
	public Rectangle(String[] parts) {
		// fields: type, x, y, width, height, color (r, g, b, a), thickness
		this.x = Integer.parseInt(parts[1]);
		this.y = Integer.parseInt(parts[2]);
		this.width = Integer.parseInt(parts[3]);
		this.height = Integer.parseInt(parts[4]);
		this.colorR = Integer.parseInt(parts[5]);
		this.colorG = Integer.parseInt(parts[6]);
		this.colorB = Integer.parseInt(parts[7]);
		this.colorA = Integer.parseInt(parts[8]);
		this.thickness = Integer.parseInt(parts[9]);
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
