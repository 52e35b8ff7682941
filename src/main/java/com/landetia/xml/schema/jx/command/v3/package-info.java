/**
 * Puts the package's XML types in the command namespace, with their child elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://xml.landetia.com/schema/internal/jx/command/v3", elementFormDefault = XmlNsForm.QUALIFIED)
package com.landetia.xml.schema.jx.command.v3;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
