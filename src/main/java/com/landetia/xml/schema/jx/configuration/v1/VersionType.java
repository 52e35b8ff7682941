package com.landetia.xml.schema.jx.configuration.v1;

import com.landetia.jx.dto.configuration.Version;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *         Identifies a version number (major, minor, build).
 *       
 * 
 * <p>Java class for versionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="versionType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="major" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="minor" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="build" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "versionType")
public class VersionType
    implements Version
{

    /**
     * All three parts are required primitive ints. A new instance therefore reads as 0.0.0 and
     * always writes all three attributes, so an unset part cannot be told apart from a real zero.
     */
    @XmlAttribute(name = "major", required = true)
    protected int major;
    @XmlAttribute(name = "minor", required = true)
    protected int minor;
    @XmlAttribute(name = "build", required = true)
    protected int build;

    /**
     * Gets the value of the major property.
     * 
     */
    @Override
    public int getMajor()
    {
        return major;
    }

    /**
     * Sets the value of the major property.
     * 
     */
    @Override
    public void setMajor(int value)
    {
        // The setters accept any int, including negatives. This class defines no ordering or
        // comparison between versions.
        this.major = value;
    }

    /**
     * Gets the value of the minor property.
     * 
     */
    @Override
    public int getMinor()
    {
        return minor;
    }

    /**
     * Sets the value of the minor property.
     * 
     */
    @Override
    public void setMinor(int value)
    {
        this.minor = value;
    }

    /**
     * Gets the value of the build property.
     * 
     */
    @Override
    public int getBuild()
    {
        return build;
    }

    /**
     * Sets the value of the build property.
     * 
     */
    @Override
    public void setBuild(int value)
    {
        this.build = value;
    }

}
