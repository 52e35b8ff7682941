package com.landetia.jx.core.configuration;

import com.landetia.jx.core.time.JxDateTime;
import com.landetia.jx.core.time.JxDateTimeBuilder;

import java.io.Serializable;

/**
 * Holds one parameter value together with the time of its last write, so a write is seen even when
 * the value did not change. Name and type are transient and are lost on serialization.
 */
public class ConfigurationValueContainer<T> implements Serializable
{
    private static final long serialVersionUID = 1L;
    //
    // Members
    //
    /**
     * Value.
     */
    private T mValue;
    /**
     * Configuration modification timestamp. It may be that the value does not change but write
     * operation has still been done for the value.
     */
    private JxDateTime mModified;
    //
    // Transient
    //
    /**
     * Parameter name that identifies this value in the configuration.
     */
    private transient String mParameterName;
    /**
     * Parameter type hint. May be null if the parameter is unknown. Only for internal use!
     */
    private transient Class<?> mType;

    /**
     * Set new value.
     *
     * @param value New value.
     */
    public void setValue(T value)
    {
        // One lock on this instance keeps timestamp, value and type consistent for the
        // synchronized getters.
        synchronized (this)
        {
            // Refreshed on every write, even when the new value equals the old one.
            mModified = JxDateTimeBuilder.fromNow();
            mValue = value;
            // A null value leaves the earlier type in place, so getType may still describe a
            // previous non-null value.
            if (value != null)
            {
                mType = value.getClass();
            }
        }
    }

    /**
     * Get value.
     *
     * @return Value.
     */
    public T getValue()
    {
        T ret = null;
        synchronized (this)
        {
            ret = mValue;
        }
        return ret;
    }

    /**
     * Get the timestamp when this parameter was modified for the last time.
     *
     * @return Modification timestamp.
     */
    public JxDateTime getModified()
    {
        JxDateTime ret = null;
        synchronized (this)
        {
            ret = mModified;
        }
        return ret;
    }

    /**
     * Get parameter name that identifies the value.
     *
     * @return Parameter name.
     */
    public String getParameterName()
    {
        return mParameterName;
    }

    /**
     * Get parameter type. Only for internal use.
     *
     * @return Type of the value or null if the unknown.
     */
    public Class<?> getType()
    {
        Class<?> ret = null;
        synchronized (this)
        {
            ret = mType;
        }
        return ret;
    }

    /**
     * Set name that identifies this configuration parameter.
     *
     * @param name Parameter name.
     */
    final void setParameterName(String name)
    {
        mParameterName = name;
    }

    /**
     * Set parameter type.
     *
     * @param type Type of the parameter value. Must not be null!
     */
    final void setType(Class<?> type)
    {
        synchronized (this)
        {
            mType = type;
        }
    }
}
