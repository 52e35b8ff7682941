/**
 * Puts every JAXB-bound class in this package into one XML namespace, and requires
 * namespace-qualified local element names.
 */
@XmlSchema(namespace = "http://xml.landetia.com/schema/internal/jx/observation/v3", elementFormDefault = XmlNsForm.QUALIFIED)
package com.landetia.xml.schema.jx.observation.v3;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
