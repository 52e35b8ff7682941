package com.landetia.jx.dto.event;

/**
 * All three slots are optional. If more than one is set, the factory keeps only the first non-null
 * one in the order double, long, string. If none is set, the attribute is rejected.
 */
public interface AttributeValue {

	/**
	 * Returns value of attribute as string.
	 * @return String representation of the value. 
	 */
	public String getStringValue();

	/**
	 * Sets string value  to attribute.
	 * @param stringValue string value.
	 */
	public void setStringValue(String stringValue);

	/**
	 * Returns value of attribute as long value.
	 * @return Long representation of the value. 
	 */
	public Long getLongValue();

	/**
	 * Sets Long value  to attribute.
	 * @param longValue long value.
	 */
	public void setLongValue(Long longValue);

	/**
	 * Returns value of attribute as double value.
	 * @return Double representation of the value. 
	 */
	public Double getDoubleValue();
	
	/**
	 * Sets double value  to attribute.
	 * @param doubleValue double value value.
	 */
	public void setDoubleValue(Double doubleValue);
}
