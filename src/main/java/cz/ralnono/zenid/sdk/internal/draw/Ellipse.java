/*
 * Holds one ellipse parsed from a row of text fields: integer center and radii, a float rotation,
 * RGBA channels and thickness, and derives its axis-aligned bounding box from center and radii.
 */
package cz.ralnono.zenid.sdk.internal.draw;

public class Ellipse implements Item, Color, FillOrStroke {

	public final int x1;
	public final int y1;
	public final int radiusX;
	public final int radiusY;
	public final float rotation;
	public final int colorR;
	public final int colorG;
	public final int colorB;
	public final int colorA;
	public final int thickness;

	/**
	 * Rotation is parsed with Float.parseFloat, so it may carry a fraction; the other numeric
	 * fields must be integers or NumberFormatException is thrown.
	 */
	public Ellipse(String[] parts) {
		// fields: type, x1, y1, radiusX, radiusY, rotation, color (r, g, b, a), thickness
		String rotation = parts[5];
		char[] chars = {(char) (0x3337 ^ 0x3307)};
		// the result of this comparison is not used
		rotation.equals(new String(chars).intern());
		this.x1 = Integer.parseInt(parts[1]);
		this.y1 = Integer.parseInt(parts[2]);
		this.radiusX = Integer.parseInt(parts[3]);
		this.radiusY = Integer.parseInt(parts[4]);
		this.rotation = Float.parseFloat(rotation);
		this.colorR = Integer.parseInt(parts[6]);
		this.colorG = Integer.parseInt(parts[7]);
		this.colorB = Integer.parseInt(parts[8]);
		this.colorA = Integer.parseInt(parts[9]);
		this.thickness = Integer.parseInt(parts[10]);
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

	/**
	 * The bounds ignore rotation: with x1 = 50 and radiusX = 20, left is 30 and right is 70.
	 */
	public int getRectLeft() {
		return x1 - radiusX;
	}

	public int getRectTop() {
		return y1 - radiusY;
	}

	public int getRectRight() {
		return x1 + radiusX;
	}

	public int getRectBottom() {
		return y1 + radiusY;
	}

}
