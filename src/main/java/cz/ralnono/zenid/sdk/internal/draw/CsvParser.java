/*
 * Turns a block of text into a list of drawable items. The text is split into rows and each row
 * into fields; the first field names the shape, and the whole field array is handed to that
 * shape's constructor, which reads its own positions. Rows whose type is not recognised are logged
 * and skipped, while a row that a constructor cannot parse throws and ends the whole call.
 */
package cz.ralnono.zenid.sdk.internal.draw;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public final class CsvParser {

	/**
	 * Returns items in row order; an empty input still yields one empty row, whose empty type name
	 * is unrecognised and only logged.
	 */
	public static List<Item> parse(String string) {
		List<Item> list = new ArrayList<>();
		char[] rowChars = new char[2];
		rowChars[1] = (char) (0x38a1 ^ 0x38cf);
		rowChars[0] = (char) (rowChars[1] ^ 0x32);
		// Both separators go to String.split, so they are read as regular expressions, and
		// trailing empty rows are dropped.
		for (String s : string.split(new String(rowChars).intern())) {
			char[] fieldChars = {(char) (0xffff922d ^ 0xffff9216)};
			// Trailing empty fields are dropped by split as well.
			String[] split1 = s.split(new String(fieldChars).intern());
			String type = split1[0];
			// item kind resolved from the type name
			int kind = -1;
			// Switching on hashCode narrows the candidate names cheaply; each case still calls
			// equals, so a different name with a colliding hash leaves kind at -1. Arrow cases do
			// not fall through.
			switch (type.hashCode()) {
				case -1656480802 -> {
					char[] chars = new char[7];
					chars[4] = (char) (0xffff85ab ^ 0xffff85db);
					chars[6] = (char) (chars[4] ^ 0x15);
					chars[2] = (char) (chars[4] ^ 0x1c);
					chars[1] = (char) (chars[4] ^ 0x1c);
					chars[5] = (char) (chars[1] ^ 0x1f);
					chars[0] = (char) (chars[5] ^ 0x16);
					chars[3] = (char) (chars[5] ^ 0x1a);
					if (type.equals(new String(chars).intern())) {
						kind = 0;
					}
				}
				case -1360216880 -> {
					char[] chars = new char[6];
					chars[5] = (char) (0xa8b ^ 0xaee);
					chars[3] = (char) (chars[5] ^ 6);
					chars[2] = (char) (chars[3] ^ 0x11);
					chars[0] = (char) (chars[3] ^ 0);
					chars[4] = (char) (chars[2] ^ 0x1e);
					chars[1] = (char) (chars[3] ^ 0xa);
					if (type.equals(new String(chars).intern())) {
						kind = 1;
					}
				}
				case 3321844 -> {
					char[] chars = new char[4];
					chars[2] = (char) (0x313d ^ 0x3153);
					chars[3] = (char) (chars[2] ^ 0xb);
					chars[0] = (char) (chars[2] ^ 2);
					chars[1] = (char) (chars[3] ^ 0xc);
					if (type.equals(new String(chars).intern())) {
						kind = 2;
					}
				}
				case 3556653 -> {
					char[] chars = new char[4];
					chars[3] = (char) (0x5cf2 ^ 0x5c86);
					chars[1] = (char) (chars[3] ^ 0x11);
					chars[2] = (char) (chars[1] ^ 0x1d);
					chars[0] = (char) (chars[1] ^ 0x11);
					if (type.equals(new String(chars).intern())) {
						kind = 3;
					}
				}
				case 106845584 -> {
					char[] chars = new char[5];
					chars[1] = (char) (0xffff9cab ^ 0xffff9cc4);
					chars[3] = (char) (chars[1] ^ 1);
					chars[0] = (char) (chars[1] ^ 0x1f);
					chars[2] = (char) (chars[1] ^ 6);
					chars[4] = (char) (chars[3] ^ 0x1a);
					if (type.equals(new String(chars).intern())) {
						kind = 4;
					}
				}
				case 1121299823 -> {
					char[] chars = new char[9];
					chars[0] = (char) (0xffffed0f ^ 0xffffed7d);
					chars[7] = (char) (chars[0] ^ 0x1e);
					chars[2] = (char) (chars[7] ^ 0xf);
					chars[4] = (char) (chars[0] ^ 0x13);
					chars[8] = (char) (chars[4] ^ 4);
					chars[6] = (char) (chars[0] ^ 0x15);
					chars[1] = (char) (chars[0] ^ 0x17);
					chars[3] = (char) (chars[2] ^ 0x17);
					chars[5] = (char) (chars[7] ^ 2);
					if (type.equals(new String(chars).intern())) {
						kind = 5;
					}
				}
				case 1497762312 -> {
					char[] chars = new char[8];
					chars[5] = (char) (0xffff846d ^ 0xffff840a);
					chars[7] = (char) (chars[5] ^ 2);
					chars[4] = (char) (chars[7] ^ 0xb);
					chars[2] = (char) (chars[4] ^ 7);
					chars[1] = (char) (chars[4] ^ 0x1c);
					chars[6] = (char) (chars[7] ^ 9);
					chars[3] = (char) (chars[2] ^ 8);
					chars[0] = (char) (chars[3] ^ 0x15);
					if (type.equals(new String(chars).intern())) {
						kind = 6;
					}
				}
				default -> {
				}
			}
			// Each kind maps to one shape class; the constructor gets the full split array,
			// including the type at index 0.
			switch (kind) {
				case 0 -> {
					Ellipse ellipse = new Ellipse(split1);
					list.add(ellipse);
				}
				case 1 -> {
					Circle circle = new Circle(split1);
					list.add(circle);
				}
				case 2 -> {
					Line line = new Line(split1);
					list.add(line);
				}
				case 3 -> {
					Text text = new Text(split1);
					list.add(text);
				}
				case 4 -> {
					Point point = new Point(split1);
					list.add(point);
				}
				case 5 -> {
					Rectangle rectangle = new Rectangle(split1);
					list.add(rectangle);
				}
				case 6 -> {
					Triangle triangle = new Triangle(split1);
					list.add(triangle);
				}
				// Reached for kind -1; the row is passed to Timber as a format argument, logged at
				// error level and left out of the result.
				default -> {
					char[] chars = new char[12];
					chars[2] = (char) (0x3906 ^ 0x3926);
					chars[9] = (char) (chars[2] ^ 0);
					chars[10] = (char) (chars[9] ^ 5);
					chars[3] = (char) (chars[9] ^ 0x4d);
					chars[6] = (char) (chars[10] ^ 0x46);
					chars[7] = (char) (chars[2] ^ 0x48);
					chars[1] = (char) (chars[10] ^ 0x4a);
					chars[11] = (char) (chars[1] ^ 0x1c);
					chars[0] = (char) (chars[2] ^ 0x4e);
					chars[4] = (char) (chars[7] ^ 9);
					chars[5] = (char) (chars[6] ^ 0x17);
					chars[8] = (char) (chars[3] ^ 0x57);
					Timber.e(new String(chars).intern(), s);
				}
			}
		}
		return list;
	}

}
