/**
 * Binds this package's JAXB types to one XML namespace and qualifies their local elements with it.
 */
@XmlSchema(namespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", elementFormDefault = XmlNsForm.QUALIFIED)
package com.landetia.xml.schema.jx.configuration.v1;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
