/**
 * Places every bound class here in the event namespace and makes child elements
 * namespace-qualified too.
 */
@XmlSchema(namespace = "http://xml.landetia.com/schema/internal/jx/event/v2", elementFormDefault = XmlNsForm.QUALIFIED)
package com.landetia.xml.schema.jx.event.v2;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
