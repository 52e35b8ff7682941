package com.landetia.jx.dto.event;

/**
 * The builder and factory require a non-null id and throw IllegalArgumentException otherwise. A
 * null category is accepted and copied as is.
 */
public interface Identifier {
    
    /**
     * Returns Identifier id part, for example device id.
     *
     * @return identifier ID part
     */
    public String getId();

    /**
     * Sets Identifier id part, for example device id.
     *
     * @param id identifier ID part
     */
    public void setId(String id);

    /**
     * Returns Identifier category part. Together category and ID form
     * the identifier.
     *
     * @return identifier category part
     */
    public String getCategory();

    /**
     * Sets Identifier category part. Together category and ID form
     * the identifier.
     *
     * @param category identifier category part
     */
    public void setCategory(String category);
}
