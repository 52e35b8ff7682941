/*
 * Enumerates statistic names for JAXB, where each XML value is the constant's own name.
 */
package com.landetia.xml.schema.jx.common.v3;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "statisticNameType")
@XmlEnum
public enum StatisticNameType {

    UNKNOWN,
    VALUE,
    MINIMUM,
    MAXIMUM,
    MEAN,
    MEDIAN,
    MODE,
    SUM,
    VARIANCE,
    STANDARD_DEVIATION,
    ABSOLUTE_ERROR,
    RELATIVE_ERROR;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for an unknown or wrongly cased name and
     * NullPointerException for null.
     */
    public static StatisticNameType fromValue(String v) {
        return valueOf(v);
    }

}
