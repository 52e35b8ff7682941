package com.landetia.jx.internal.query.xml;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.core.logging.JxLoggingLevel;
import com.landetia.jx.internal.query.QueryConditionAnd;
import com.landetia.jx.internal.query.QueryConditionNot;
import com.landetia.jx.internal.query.QueryConditionOr;
import com.landetia.jx.internal.query.QueryElementAfter;
import com.landetia.jx.internal.query.QueryElementBefore;
import com.landetia.jx.internal.query.QueryElementEquivalent;
import com.landetia.jx.internal.query.QueryElementTimeInterval;
import com.landetia.jx.query.Query;
import com.landetia.jx.query.QueryAttribute;
import com.landetia.jx.xml.AbstractXmlFactory;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.ValidationException;

/**
 * Abstract query factory for constructing and parsing JX queries from an XML input.
 * 
 * 
 * @param <T> the concrete type of query supported to be built from XML
 */
public abstract class AbstractQueryXmlFactory<T extends Query> extends AbstractXmlFactory<T> {

    private static final JxLogger sLog = JxLoggerFactory.getLogger(AbstractQueryXmlFactory.class);

    @Override
    public List<Class<?>> getContextClasses() {

        // A new list is built on every call, so each context gets its own copy with the subclass
        // roots appended.
        final List<Class<?>> types = new ArrayList<>();

        // Expression types
        types.add(QueryConditionAnd.class);
        types.add(QueryConditionOr.class);
        types.add(QueryConditionNot.class);

        // Leaf types
        types.add(QueryElementTimeInterval.class);
        types.add(QueryElementAfter.class);
        types.add(QueryElementBefore.class);
        types.add(QueryElementEquivalent.class);
        // JAXB binds only the classes listed here and those reachable from them. Every element
        // type that can appear inside a condition has to be registered.
        types.add(QueryAttribute.class);

        // Concrete roots
        types.addAll(getRootElements());

        // The subclass roots come after the shared condition and leaf types.
        return types;
    }

    /**
     * Converts the {@link Query} object to its XML representation and writes that representation to the given output
     * stream.
     * 
     * @param outputStream the output stream, where the query is stored.
     * @param queryObject Query object
     * @throws MarshalException if conversion from object to XML fails
     * @throws ValidationException if XML validation fails
     */
    public void storeQuery(final OutputStream outputStream, final T queryObject)
            throws MarshalException, ValidationException {

        marshal(outputStream, queryObject, true);
    }

    /**
     * Constructs a new Query element by reading the given XML.
     * 
     * @param inputStream the input stream, where the query is read
     * @throws UnmarshalException if conversion from XML to object fails
     * @throws ValidationException if XML validation fails
     * 
     * @return {@link Query} corresponding the input xml
     */
    public T createQuery(final InputStream inputStream) throws UnmarshalException, ValidationException {

        return unmarshal(inputStream, true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected JAXBContext createJaxbContext() {
        List<Class<?>> clss = getContextClasses();
        // JAXBContext.newInstance takes a Class array, so the list is copied into an array of the
        // same size.
        Class<?>[] clsses = new Class<?>[clss.size()];
        clss.toArray(clsses);
        try {
            return JAXBContext.newInstance(clsses);
        } catch (JAXBException e) {
            // The type list is logged because the exception alone does not show which set of
            // classes failed.
            sLog.log(JxLoggingLevel.ERROR, "Creating JAXBContext for types {} failed!", clss);
            // createJaxbContext declares no checked exception, so JAXBException is wrapped in an
            // unchecked one.
            throw new RuntimeException("Error intialising JAXBContext", e);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected URL getSchemaUrl() {
        // The leading slash resolves the path from the classpath root, so subclasses in other
        // packages find the same schema. It returns null if the resource is missing.
        return getClass().getResource(XmlConstants.QUERY_SCHEMA_PATH);
    }

    /**
     * Returns a list of classes supported as concrete root elements for the jaxb context. Base implementation should be
     * extended with the actual concrete root element type(s).
     * 
     * @return List of classes.
     */
    protected abstract List<Class<?>> getRootElements();

}
