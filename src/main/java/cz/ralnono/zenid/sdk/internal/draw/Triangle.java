/*
 * Holds one triangle parsed from a row of text fields as three integer vertices, RGBA channels and
 * a thickness, where -1 marks a filled shape.
 */
package cz.ralnono.zenid.sdk.internal.draw;

public class Triangle implements Item, Color, FillOrStroke {

	public final int x1;
	public final int y1;
	public final int x2;
	public final int y2;
	public final int x3;
	public final int y3;
	private final int colorR;
	private final int colorG;
	private final int colorB;
	private final int colorA;
	private final int thickness;

	/**
	 * Needs at least twelve fields: index 0 is the type, indexes 1 to 6 are the vertices as x, y
	 * pairs, then come four color channels and the thickness.
	 */
	public Triangle(String[] parts) {
		// fields: type, x1, y1, x2, y2, x3, y3, color (r, g, b, a), thickness
		this.x1 = Integer.parseInt(parts[1]);
		this.y1 = Integer.parseInt(parts[2]);
		this.x2 = Integer.parseInt(parts[3]);
		this.y2 = Integer.parseInt(parts[4]);
		this.x3 = Integer.parseInt(parts[5]);
		this.y3 = Integer.parseInt(parts[6]);
		this.colorR = Integer.parseInt(parts[7]);
		this.colorG = Integer.parseInt(parts[8]);
		this.colorB = Integer.parseInt(parts[9]);
		this.colorA = Integer.parseInt(parts[10]);
		this.thickness = Integer.parseInt(parts[11]);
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
