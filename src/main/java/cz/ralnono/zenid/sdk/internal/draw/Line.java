/*
 * Holds one line segment parsed from a row of text fields: float endpoints, integer RGBA channels
 * and a thickness used by the fill-or-stroke check.
 */
package cz.ralnono.zenid.sdk.internal.draw;

public class Line implements Item, Color, FillOrStroke {

	public final float x1;
	public final float y1;
	public final float x2;
	public final float y2;
	private final int colorR;
	private final int colorG;
	private final int colorB;
	private final int colorA;
	private final int thickness;

	/**
	 * Coordinates accept fractions through Float.parseFloat while colors and thickness must be
	 * integers; a row needs at least ten fields.
	 */
	public Line(String[] parts) {
		// fields: type, x1, y1, x2, y2, color (r, g, b, a), thickness
		this.x1 = Float.parseFloat(parts[1]);
		this.y1 = Float.parseFloat(parts[2]);
		this.x2 = Float.parseFloat(parts[3]);
		this.y2 = Float.parseFloat(parts[4]);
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
