/*
 * Maps the texts "JPA" and "scripts" to constants, matched case-insensitively by fromValue and
 * returned by getValue and toString.
 */
package com.landetia.wx.database;

public enum ModelCreationType
{
	JPA("JPA"),SCRIPTS("scripts");

	private final String mType;

	public static ModelCreationType fromValue(String aType) {
        ModelCreationType ret = null;

        for (ModelCreationType type : ModelCreationType.values()) {
            // For example, "Scripts" gives SCRIPTS; null or unmatched text leaves ret null and
            // triggers the exception.
            if (type.mType.equalsIgnoreCase(aType)) {
                ret = type;
            }
        }

        if (ret == null) {
            throw new IllegalArgumentException("The given type argument does not match to any values in this enumeration");
        }

        return ret;
    }

	public String getValue() {
        return mType;
    }

	private ModelCreationType(String type) {
        mType = type;
    }

	@Override
    public String toString() {
        return mType;
    }
}
