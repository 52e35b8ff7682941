/*
 * Maps each supported observation schema version to the path of its XSD file, which getSchemaPath
 * returns.
 */
package com.landetia.xml.schema.jx.observation;

public enum ObservationDtoSchema {

	SCHEMA_VERSION_2("/v2/jxObservation_v2_20110719.xsd"), SCHEMA_VERSION_3("/internal/v3/jxObservation_v3.xsd");

	private String schemaPath;

	ObservationDtoSchema(String schemaPath) {
		this.schemaPath = schemaPath;
	}

	public String getSchemaPath() {
		return schemaPath;
	}

}
