/*
 * Lists the supported document types, each with a numeric id and a short code. Two static lookups
 * search all constants linearly, one by id and one by code, and return null when nothing matches.
 */
package cz.ralnono.zenid.sdk;

import androidx.annotation.Nullable;

import java.util.Objects;

public enum DocumentRole implements EnumExt {

	/**
	 * The ids run from 0 to 11 in declaration order, so each id equals its ordinal. Code that
	 * indexes values() by id relies on this.
	 */
	ID(0,"Idc", null),
	PASSPORT(1, "Pas", null),
	DRIVING_LICENSE(2, "Drv", null),
	RESIDENCY_PERMIT(3, "Res", null),
	GUN_LICENSE(4, "Gun", null),
	EUROPEAN_HEALTH_INSURANCE(5, "Hic", null),
	STUDENT_CARD(6, "Std", null),
	VEHICLE_CERTIFICATION(7, "Car", null),
	BIRTH_CERTIFICATE(8, "Birth", null),
	ADDRESS_CARD(9, "Add", null),
	AUXILIARY_IDENTITY_CARD(10, "Ide", null),
	VISA(11, "Vis", null);

	private final int id;
	private final String description;
	private final String code;

	/**
	 * The third argument is null for every constant, so getDescription always returns null.
	 */
	DocumentRole(int id, String code, String description) {
		this.id = id;
		this.code = code;
		this.description = description;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public int getId() {
		return id;
	}

	@Override
	public String getName() {
		return name();
	}

	@Override
	public int getOrdinal() {
		return ordinal();
	}

	@Deprecated
	public boolean isDrivingLicense() {
		return ordinal() == DRIVING_LICENSE.ordinal();
	}

	@Deprecated
	public boolean isGunLicense() {
		return ordinal() == GUN_LICENSE.ordinal();
	}

	@Deprecated
	public boolean isId() {
		return ordinal() == ID.ordinal();
	}

	@Deprecated
	public boolean isPassport() {
		return ordinal() == PASSPORT.ordinal();
	}

	@Deprecated
	public boolean isResidencyPermit() {
		return ordinal() == RESIDENCY_PERMIT.ordinal();
	}

	/**
	 * Returns null for any id outside 0 to 11, for example -1 or 12.
	 */
	@Nullable
	public static DocumentRole findOrReturnNull(int id) {
		DocumentRole[] documentRoles = values();
		for (DocumentRole documentRole : documentRoles) {
			if (documentRole.id == id) {
				return documentRole;
			}
		}
		return null;
	}

	@Nullable
	public static DocumentRole findOrReturnNull(String shortCode) {
		DocumentRole[] documentRoles = values();
		for (DocumentRole documentRole : documentRoles) {
			if (Objects.equals(documentRole.code, shortCode)) {
				return documentRole;
			}
		}
		return null;
	}

}
