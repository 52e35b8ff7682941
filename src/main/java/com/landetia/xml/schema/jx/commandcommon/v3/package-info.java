/**
 * Puts the package's types in the commandCommon namespace; their local elements stay unqualified.
 */
@XmlSchema(namespace = "http://xml.landetia.com/schema/internal/jx/commandCommon/v3")
package com.landetia.xml.schema.jx.commandcommon.v3;

import javax.xml.bind.annotation.XmlSchema;
