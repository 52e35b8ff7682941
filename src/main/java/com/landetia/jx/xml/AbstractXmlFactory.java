package com.landetia.jx.xml;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.core.logging.JxLoggingLevel;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.ValidationException;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

/**
 * Common superclass for all factory classes who's purpose is to abstract a
 * vendor specific implementation of JAXB and wrap the creation of the Marshaller
 * and Unmarshallers to a context. Also these factories provide support for
 * schema validated marshalling and unmarshalling.
 */
public abstract class AbstractXmlFactory<T>
{
    /**
     * Only used inside getSchema while the mSchemaCache lock is held.
     */
    private final SchemaFactory       mSchemaFactory;
    private final JAXBContext         mJaxbContext;
    /**
     * Compiled schemas keyed by URL path; every access synchronizes on this map.
     */
    private final Map<String, Schema> mSchemaCache;
    /**
     * Null when built with the no-argument constructor. createJaxbContext must then be overridden,
     * and unmarshal returns the untyped root.
     */
    private Class<T>            mType;

    private static final JxLogger         sLog = JxLoggerFactory.getLogger(AbstractXmlFactory.class);

    /**
     * Returns the list of classes a deriving class may want to be included in
     * its JAXBContext.
     * 
     * By default the method returns an empty list.
     * 
     * @return a List of Classes to be included in the JAXBContext.
     */
    public List<Class<?>> getContextClasses()
    {
        return Collections.emptyList();
    }

    /**
     * Creates a new JAXB {@link Marshaller}. The returned Marshaller will have
     * output formatting set to ON by default.
     * 
     * @param schema
     *            the null or a valid Schema for the DTO object that is to be
     *            marshalled.
     * 
     * @return a new Marshaller.
     */
    protected Marshaller createMarshaller(URL schema)
    {
        Marshaller marshaller;

        try
        {
            // A new Marshaller on each call, since JAXB marshallers are not meant to be shared
            // between threads.
            marshaller = mJaxbContext.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        }
        catch (JAXBException e)
        {
            // Wrapped unchecked with the original exception kept as cause.
            throw new RuntimeException(e);
        }

        // A null URL leaves the marshaller without a schema. getSchema returning null after a
        // failed load also leaves none set, and marshal then refuses to validate.
        if (schema != null)
        {
            Schema xmlSchema = getSchema(schema);
            marshaller.setSchema(xmlSchema);
        }

        return marshaller;
    }

    /**
     * Marshals a JAXBElement to the output stream.
     * 
     * @param marshaller
     *            a valid JAXBMarshaller
     * @param os
     *            a valid Output stream. The caller of this method must take
     *            care of closing the stream after marshaller returns.
     * @param document
     *            to marshal
     * @param validate
     *            if set to true the marshalling process performs marshaller
     *            validation. NOTE: The schema must have been associated with the
     *            marshaller or this method will throw MarshalException.
     */
    protected void marshal(Marshaller marshaller, OutputStream os,
            JAXBElement<?> document, boolean validate)
            throws ValidationException, MarshalException
    {
        // The cast selects the Object overload; without it this method would call itself.
        marshal(marshaller, os, (Object) document, validate);
    }

    /**
     * Serializes the given object to the output stream.
     * 
     * @param marshaller
     *            a valid JAXBMarshaller
     * @param os
     *            a valid Output stream.
     * @param document
     *            to serialize
     * @param validate
     */
    protected void marshal(Marshaller marshaller, OutputStream os,
            Object document, boolean validate)
            throws ValidationException, MarshalException
    {
        XmlValidationEventHandler eventCollector = null;
        // The schema is cleared so that a marshaller created with one writes without checking.
        if (!validate)
        {
            marshaller.setSchema(null);
        }
        else
        {
            // Without a schema, for example one that failed to load, nothing could be checked.
            if (marshaller.getSchema() == null)
            {
                throw new MarshalException("No schema set on the marshaller, cannot validate the marshalled object");
            }
            // The collector returns false for every event, which makes JAXB stop and throw
            // MarshalException.
            eventCollector = new XmlValidationEventHandler();
            try
            {
                marshaller.setEventHandler(eventCollector);
            }
            catch (JAXBException e)
            {
                sLog.log(JxLoggingLevel.ERROR, "Failed to set validation event collector.", e);
                throw new RuntimeException("Failed to set validation event collector");
            }
        }

        try
        {
            marshaller.marshal(document, os);
        }
        catch (MarshalException e)
        {
            // Recorded events mean the failure came from validation and it is reported as
            // ValidationException. Without events the MarshalException is rethrown unchanged.
            if (eventCollector != null && eventCollector.hasEvents())
            {
                throw new ValidationException(
                        "Failed to validate the given DTO XML");
            }
            throw e;
        }
        catch (JAXBException e)
        {
            // Any other JAXBException becomes unchecked, carrying only its message.
            sLog.log(JxLoggingLevel.ERROR, "Failed marshalling DTO to XML.", e);
            throw new RuntimeException(
                    "Failed to marshal the given content: " + e.getMessage());
        }
    }

    /**
     * Marshals the given DTO to the output stream.
     * 
     * @param os
     *            valid stream. This method does neither close nor flush the
     *            stream when it finishes.
     * @param document
     *            to marshal
     * @param validate
     *            if set to true the marshalling process performs schema
     *            validation. NOTE: A Schema must have been installed for the
     *            marshalling or this method will throw MarshalException without
     *            marshalling the document
     */
    protected void marshal(OutputStream os, Object document, boolean validate)
            throws ValidationException, MarshalException
    {
        // With validate set, getSchemaUrl must return a URL; otherwise MarshalException is thrown
        // before anything is written.
        URL schemaUrl = null;
        if (validate)
        {
            schemaUrl = this.getSchemaUrl();
            if (schemaUrl == null)
            {
                throw new MarshalException(
                        "No schema returned by getSchemaUrl cannot validate the marshalled object");
            }
        }
        // Uses a fresh marshaller for every call.
        marshal(createMarshaller(schemaUrl), os, document, validate);
    }

    /**
     * Creates a new JAXB {@link Unmarshaller}.
     * 
     * @param schema
     *            the null or a valid Schema for the DTO object that is to be
     *            unmarshalled.

     * @return a new Unmarshaller.
     */
    protected Unmarshaller createUnmarshaller(URL schema)
    {
        Unmarshaller unmarshaller;

        try
        {
            // A new Unmarshaller per call, for the same reason as in createMarshaller.
            unmarshaller = mJaxbContext.createUnmarshaller();
        }
        catch (JAXBException e)
        {
            throw new RuntimeException(e);
        }

        // A null URL means no schema is set, so nothing is checked.
        if (schema != null)
        {
            Schema xmlSchema = getSchema(schema);
            unmarshaller.setSchema(xmlSchema);
        }

        return unmarshaller;
    }

    /**
     * Unmarshals the DTO from the stream object.
     * 
     * @param unmarshaller
     *            a valid JAXB unmarshaller
     * @param is
     *            a valid XML stream. This method does neither close nor flush
     *            the stream when it finishes.
     * @param validate
     *            if set to true the marshalling process performs schema
     *            validation. NOTE: The schema must have been associated the
     *            unmarshaller or this method will throw UnmarshalException
     *            without unmarshalling the document.
     * @return the unmarshalled DTO.
     * @throws UnmarshalException if the unmarshalling failed.
     * @throws ValidationException if the validation of the unmarshalled DTO
     * against the schema failed.
     */
    @SuppressWarnings("unchecked")
    protected T unmarshal(Unmarshaller unmarshaller, InputStream is,
            boolean validate) throws ValidationException, UnmarshalException
    {
        XmlValidationEventHandler eventCollector = null;
        if (!validate)
        {
            // Clears any schema the unmarshaller was created with, so that reading does not
            // validate.
            unmarshaller.setSchema(null);
        }
        else
        {
            if (unmarshaller.getSchema() == null)
            {
                throw new UnmarshalException("No schema set on the unmarshaller, cannot validate the stream to be unmarshalled");
            }
            eventCollector = new XmlValidationEventHandler();
            try
            {
                unmarshaller.setEventHandler(eventCollector);
            }
            catch (JAXBException e)
            {
                sLog.log(JxLoggingLevel.ERROR, "Failed to set validation event collector.", e);
                throw new RuntimeException(
                        "Failed to set validation event collector");
            }
        }

        T ret = null;
        try
        {
            // With a type, unmarshal(Source, Class) binds the root to mType whatever the root
            // element's name. Without one, the root must be known to the context.
            if (mType != null)
            {
                // Unmarshal as the declared type of this factory.
                StreamSource source = new StreamSource(is);
                JAXBElement<T> jaxbElement = unmarshaller.unmarshal(source,
                        mType);
                ret = jaxbElement.getValue();
            }
            else
            {
                // Unchecked cast; a wrong type shows up as ClassCastException in the caller.
                ret = (T)unmarshaller.unmarshal(is);
            }
            return ret;
        }
        catch (UnmarshalException e)
        {
            // Same rule as marshal: events present means validation failed. This exception keeps
            // the original as cause.
            if (eventCollector != null && eventCollector.hasEvents())
            {
                throw new ValidationException("Failed to validate the given DTO XML",
                        e);
            }
            throw e;
        }
        catch (JAXBException e)
        {
            // Other JAXB failures are logged and become unchecked, carrying only the message.
            sLog.log(JxLoggingLevel.ERROR, "Failed unmarshalling XML to DTO.", e);
            throw new RuntimeException(
                    "Failed to unmarshall the given content: " + e.getMessage());
        }
    }

    /**
     * Unmarshals the DTO from the stream object.
     * 
     * @param is
     *            valid stream. This method does neither close nor flush the
     *            stream when it finishes.
     * @param validate
     *            if set to true the marshalling process performs schema
     *            validation. NOTE: A Schema must have been installed for the
     *            unmarshalling or this method will throw UnmarshalException
     *            without unmarshalling the document.
     * @return DTO returned after unmarshall
     * @throws UnmarshalException if the unmarshalling failed.
     * @throws ValidationException if the validation of the unmarshalled DTO
     * against the schema failed.
     */
    protected T unmarshal(InputStream is, boolean validate)
            throws ValidationException, UnmarshalException
    {
        URL schemaUrl = null;
        if (validate)
        {
            // Both the schema and the validate flag are needed; a null URL fails before the stream
            // is read.
            schemaUrl = this.getSchemaUrl();
            if (schemaUrl == null)
            {
                throw new UnmarshalException(
                        "No schema returned by getSchemaUrl cannot validate the stream to be unmarshalled");
            }
        }
        return unmarshal(createUnmarshaller(schemaUrl), is, validate);
    }

    /**
     * Creates the {@link JAXBContext} to use for marshalling. By default the
     * JAXBContext includes only the class that is the type provided in this
     * factory's constructor.
     * 
     * @return a new JAXBContext, Never null
     * @throws IllegalStateException
     *             if this method is called when this factory has not been
     *             constructed for a specific type
     */
    protected JAXBContext createJaxbContext()
    {
        // Reached when the no-argument constructor was used and the subclass did not override this
        // method.
        if (mType == null)
        {
            throw new IllegalStateException("The derived factory class must " +
                    "override createJaxbContext() method to provide the " +
                    "needed classes that are known by the JAXBContext");
        }

        JAXBContext retVal = null;
        try
        {
            retVal = JAXBContext.newInstance(mType);
        }
        catch (JAXBException e)
        {
            sLog.log(JxLoggingLevel.ERROR, "Creating JAXBContext for type " +
                    "{} failed!", mType);
            // Thrown with no message or cause; only the log line names the type.
            throw new RuntimeException();
        }
        return retVal;
    }

    /**
     * Gets the URL of the schema to use for marshalling. The default
     * implementation of this method returns null. NOTE: The schema returned by
     * this method is used both for marshalling and unmarshalling so the schema
     * must describe the root object of this factory.
     *
     * @return a schema for the root object or null
     */
    protected URL getSchemaUrl()
    {
        // Returning null makes every call with validate set throw MarshalException or
        // UnmarshalException.
        return null;
    }

    /**
     * Creates a factory that will have to override the {@link #createJaxbContext()}
     * method to provide the JAXBContext if the derived class doesn't want to
     * use the default implementation.
     */
    protected AbstractXmlFactory()
    {
        // mType stays null, so createJaxbContext must be overridden or construction throws
        // IllegalStateException.
        this(null);
    }

    /**
     * Creates a factory that can (Un)marshal objects of the given type.
     *
     * @param type
     */
    protected AbstractXmlFactory(Class<T> type)
    {
        mType = type;
        // Called from the constructor, so an override runs before the subclass's own fields are
        // initialised. It must not depend on them.
        mJaxbContext = createJaxbContext();

        //JAXB does not give us a Factory for Schema so we need to use a standard factory.
        //Unfortunately the SchemaFactory is not thread safe.
        mSchemaFactory = SchemaFactory.newInstance("http://www.w3.org/2001/XMLSchema");
        mSchemaCache = new HashMap<String, Schema>();
    }

    /**
     * Gets the class used by this Factory.  Returns the Type parameter passed
     * in the constructor.
     * @return the type of the DTO maintained in this Factory or null
     */
    protected Class<?> getType()
    {
        return mType;
    }

    /**
     * Retrieves schema either from cache or creates a new one according to the
     * schemaUrl that are needed in unmarshalling or marshalling.
     * 
     * @param schemaUrl
     *            to create a schema
     * 
     * @return the schema, or null if it could not be loaded.
     */
    private Schema getSchema(URL schemaUrl)
    {
        // Schemas are cached by the path of their URL; access to the cache
        // and the schema factory is synchronized.
        String resourcePath = schemaUrl.getPath();
        Schema schema;
        // Lookup, compilation and insertion happen under one lock, so a schema that loads is
        // compiled once per path. URLs that differ only in host or protocol share an entry.
        synchronized (mSchemaCache)
        {
            schema = mSchemaCache.get(resourcePath);
            if (schema == null)
            {
                try
                {
                    schema = mSchemaFactory.newSchema(schemaUrl);
                    mSchemaCache.put(resourcePath, schema);
                }
                catch (Exception e)
                {
                    sLog.error("Exception whilst tring to load schema from path "
                            + resourcePath, e);
                }
                sLog.debug("Returning schema {} ", schema);
            }
        }
        return schema;
    }
}
