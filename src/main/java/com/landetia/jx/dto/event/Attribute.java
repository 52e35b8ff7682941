package com.landetia.jx.dto.event;

/**
 * Pairs a key with one value; the factory rejects a null key.
 */
public interface Attribute {
	/**
	 * Returns attribute key
	 * @return attribute key
	 */
	public String getKey();
	
	/**
	 * Sets attribute key
	 * @param key attribute key
	 */
	public void setKey(String key);
    
	/**
	 * Returns attribute value
	 * @return attribute value
	 */
	
	public AttributeValue getValue();
}
