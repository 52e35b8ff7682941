package com.landetia.xml.schema.jx.common;

import com.landetia.jx.core.time.JxDateTime;

/**
 * Representation of binary data: e.g. images or messages.
 *
 */
public interface DataBlob {


    /**
     * Binary content of the data blob.
     *
     * @return Binary content of the blob.
     */
    public Object getContent();

    /**
     * URL for the content.
     *
     * @return Url for the content.
     */
    public String getContentUrl();

    /**
     * URL for the content.
     *
     * @param value Url for the content.
     */
    public void setContentUrl(String value);

    /**
     * Mime-type of the content.
     *
     * @return Mime-type of the content.
     */
    public String getMimeType();

    /**
     * Mime-type of the content.
     *
     * @param value mime-type of the content.
     */
    public void setMimeType(String value);

    /**
     * Length of the content (bytes).
     *
     * @return length of the content in bytes.
     */
    public Integer getContentLength();

    /**
     * Length of the content (bytes).
     *
     * @param value length of the content in bytes.
     */
    public void setContentLength(Integer value);

    /**
     * Time when the content is retrieved/provided.
     *
     * @return time when content was retrieved/provided.
     */
    public JxDateTime getTimestamp();

    /**
     * Time when the content is retrieved/provided.
     *
     * @param value time when content was retrieved/provided.
     */
    public void setTimestamp(JxDateTime value);

    /**
     * Time when the data blob is valid from.
     *
     * @return valid from when the data bob is valid from.
     */
    public JxDateTime getValidFrom();

    /**
     * Time when the data blob is valid from.
     *
     * @param value valid from when the data bob is valid from.
     */
    public void setValidFrom(JxDateTime value);

    /**
     * Time when the data blob is valid until.
     *
     * @return valid from when the data bob is valid until.
     */
    public JxDateTime getValidUntil();

    /**
     * Time when the data blob is valid until.
     *
     * @param value valid from when the data bob is valid until.
     */
    public void setValidUntil(JxDateTime value);

}
