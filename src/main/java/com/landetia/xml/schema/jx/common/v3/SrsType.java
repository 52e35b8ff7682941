/*
 * Maps the single spatial reference code EPSG:4326 to a JAXB enum constant, so XML text and the
 * Java value convert both ways through value and fromValue.
 */
package com.landetia.xml.schema.jx.common.v3;

import com.landetia.xml.schema.jx.common.Srs;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "srsType")
@XmlEnum
public enum SrsType implements Srs {
    
	@XmlEnumValue("EPSG:4326")
    EPSG_4326("EPSG:4326");
    
    private final String value;
	
    /**
     * Private constructor.
     */
    private SrsType(String v) {
        value = v;
    }

    @Override
    public String value() {
        return value;
    }

    public static SrsType fromValue(String v) {
        for (SrsType c: SrsType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Matching is exact and case-sensitive; any other string, including null, falls through
        // the loop and lands here.
        throw new IllegalArgumentException(v);
    }

}
