/*
 * JPA entity holding one configuration's serialized bytes in the jx_configuration table. Each row
 * is keyed by interface name, a three-part version and a configuration id, and the configuration
 * service looks rows up by these columns.
 */
package com.landetia.jx.services.configuration;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A stored configuration: the persistent form of one version of a configuration interface under
 * one id.
 */
@Entity
@Table(name = "jx_configuration")
class ConfigurationEntity {

    /**
     * Surrogate key that the database fills on insert through an identity column; it stays null
     * until the entity is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Column(name = "interface_name", nullable = false)
    private String interfaceName;

    @Column(name = "version_major", nullable = false)
    private int major;

    @Column(name = "version_minor", nullable = false)
    private int minor;

    @Column(name = "version_build", nullable = false)
    private int build;

    @Column(name = "configuration_id", nullable = false)
    private String configurationId;

    /**
     * The column is not nullable, so setData must be called before the entity is persisted.
     */
    @Column(name = "data", nullable = false)
    private byte[] data;

    /**
     * No-argument constructor that JPA uses when it loads rows.
     */
    protected ConfigurationEntity() {
    }

    /**
     * Leaves data null; the caller sets it before persisting.
     */
    ConfigurationEntity(String interfaceName, int major, int minor, int build, String configurationId) {
        this.interfaceName = interfaceName;
        this.major = major;
        this.minor = minor;
        this.build = build;
        this.configurationId = configurationId;
    }

    byte[] getData() {
        return data;
    }

    void setData(byte[] data) {
        this.data = data;
    }
}
