/**
 * Binds this package's JAXB types to the common v3 namespace with qualified elements.
 */
@XmlSchema(namespace = "http://xml.landetia.com/schema/internal/jx/common/v3", elementFormDefault = XmlNsForm.QUALIFIED)
package com.landetia.xml.schema.jx.common.v3;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
