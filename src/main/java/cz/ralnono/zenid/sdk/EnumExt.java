/*
 * Common accessors shared by the lookup enums, such as DocumentRole.
 */
package cz.ralnono.zenid.sdk;

public interface EnumExt {

	String getCode();

	String getDescription();

	int getId();

	String getName();

	int getOrdinal();

}
