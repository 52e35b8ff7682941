package com.landetia.xml.schema.jx.configuration.v1;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.landetia.xml.schema.jx.configuration.v1 package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _StringParameter_QNAME = new QName("http://xml.vendor.example/schema/internal/jx/configuration/v1", "stringParameter");
    /**
     * configurations is the only global element here that is neither the parameter head nor a
     * member of its substitution group.
     */
    private final static QName _Configurations_QNAME = new QName("http://xml.vendor.example/schema/internal/jx/configuration/v1", "configurations");
    private final static QName _DoubleParameter_QNAME = new QName("http://xml.vendor.example/schema/internal/jx/configuration/v1", "doubleParameter");
    private final static QName _ConfigurationParameter_QNAME = new QName("http://xml.vendor.example/schema/internal/jx/configuration/v1", "configurationParameter");
    private final static QName _IntegerParameter_QNAME = new QName("http://xml.vendor.example/schema/internal/jx/configuration/v1", "integerParameter");
    private final static QName _EnumParameter_QNAME = new QName("http://xml.vendor.example/schema/internal/jx/configuration/v1", "enumParameter");
    /**
     * parameter is the substitution head. Every other *Parameter element below names it, so a slot
     * declared as parameter takes any of them.
     */
    private final static QName _Parameter_QNAME = new QName("http://xml.vendor.example/schema/internal/jx/configuration/v1", "parameter");
    private final static QName _BooleanParameter_QNAME = new QName("http://xml.vendor.example/schema/internal/jx/configuration/v1", "booleanParameter");
    private final static QName _LongParameter_QNAME = new QName("http://xml.vendor.example/schema/internal/jx/configuration/v1", "longParameter");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.landetia.xml.schema.jx.configuration.v1
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link IntegerParameterType }
     * 
     */
    public IntegerParameterType createIntegerParameterType() {
        // Each factory returns a new instance with every field at its Java default (null, 0 or
        // false). Nothing is checked here, so required attributes such as maxLength start at 0.
        return new IntegerParameterType();
    }

    /**
     * Create an instance of {@link ConfigurationParameterType }
     * 
     */
    public ConfigurationParameterType createConfigurationParameterType() {
        return new ConfigurationParameterType();
    }

    /**
     * Create an instance of {@link LongParameterType }
     * 
     */
    public LongParameterType createLongParameterType() {
        return new LongParameterType();
    }

    /**
     * Create an instance of {@link BooleanParameterType }
     * 
     */
    public BooleanParameterType createBooleanParameterType() {
        return new BooleanParameterType();
    }

    /**
     * Create an instance of {@link DoubleParameterType }
     * 
     */
    public DoubleParameterType createDoubleParameterType() {
        return new DoubleParameterType();
    }

    /**
     * Create an instance of {@link StringParameterType }
     * 
     */
    public StringParameterType createStringParameterType() {
        return new StringParameterType();
    }

    /**
     * Create an instance of {@link ConfigurationsType }
     * 
     */
    public ConfigurationsType createConfigurationsType() {
        return new ConfigurationsType();
    }

    /**
     * Create an instance of {@link BooleanValuesType }
     * 
     */
    public BooleanValuesType createBooleanValuesType() {
        return new BooleanValuesType();
    }

    /**
     * Create an instance of {@link LongValuesType }
     * 
     */
    public LongValuesType createLongValuesType() {
        return new LongValuesType();
    }

    /**
     * Create an instance of {@link IntegerValuesType }
     * 
     */
    public IntegerValuesType createIntegerValuesType() {
        return new IntegerValuesType();
    }

    /**
     * Create an instance of {@link StringValuesType }
     * 
     */
    public StringValuesType createStringValuesType() {
        return new StringValuesType();
    }

    /**
     * Create an instance of {@link DoubleValuesType }
     * 
     */
    public DoubleValuesType createDoubleValuesType() {
        return new DoubleValuesType();
    }

    /**
     * Create an instance of {@link VersionType }
     * 
     */
    public VersionType createVersionType() {
        return new VersionType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link StringParameterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", name = "stringParameter", substitutionHeadNamespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", substitutionHeadName = "parameter")
    public JAXBElement<StringParameterType> createStringParameter(StringParameterType value) {
        // A null scope marks a global element, matching an @XmlElementDecl without a scope. The
        // QName must be the same as the annotation's name, and the value is wrapped as given, with
        // no check.
        return new JAXBElement<StringParameterType>(_StringParameter_QNAME, StringParameterType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConfigurationsType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", name = "configurations")
    public JAXBElement<ConfigurationsType> createConfigurations(ConfigurationsType value) {
        // There is no substitution head, so this element cannot stand where a parameter is
        // expected.
        return new JAXBElement<ConfigurationsType>(_Configurations_QNAME, ConfigurationsType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link DoubleParameterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", name = "doubleParameter", substitutionHeadNamespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", substitutionHeadName = "parameter")
    public JAXBElement<DoubleParameterType> createDoubleParameter(DoubleParameterType value) {
        return new JAXBElement<DoubleParameterType>(_DoubleParameter_QNAME, DoubleParameterType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ConfigurationParameterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", name = "configurationParameter", substitutionHeadNamespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", substitutionHeadName = "parameter")
    public JAXBElement<ConfigurationParameterType> createConfigurationParameter(ConfigurationParameterType value) {
        // configurationParameter joins the parameter substitution group like the typed parameters,
        // so it may appear wherever parameter is allowed.
        return new JAXBElement<ConfigurationParameterType>(_ConfigurationParameter_QNAME, ConfigurationParameterType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link IntegerParameterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", name = "integerParameter", substitutionHeadNamespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", substitutionHeadName = "parameter")
    public JAXBElement<IntegerParameterType> createIntegerParameter(IntegerParameterType value) {
        return new JAXBElement<IntegerParameterType>(_IntegerParameter_QNAME, IntegerParameterType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EnumParameterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", name = "enumParameter", substitutionHeadNamespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", substitutionHeadName = "parameter")
    public JAXBElement<EnumParameterType> createEnumParameter(EnumParameterType value) {
        return new JAXBElement<EnumParameterType>(_EnumParameter_QNAME, EnumParameterType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ParameterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", name = "parameter")
    public JAXBElement<ParameterType> createParameter(ParameterType value) {
        // Wrapping a subtype here writes it under the parameter name with an xsi:type attribute.
        // Use the matching create*Parameter method to keep the specific element name.
        return new JAXBElement<ParameterType>(_Parameter_QNAME, ParameterType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BooleanParameterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", name = "booleanParameter", substitutionHeadNamespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", substitutionHeadName = "parameter")
    public JAXBElement<BooleanParameterType> createBooleanParameter(BooleanParameterType value) {
        return new JAXBElement<BooleanParameterType>(_BooleanParameter_QNAME, BooleanParameterType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LongParameterType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", name = "longParameter", substitutionHeadNamespace = "http://xml.vendor.example/schema/internal/jx/configuration/v1", substitutionHeadName = "parameter")
    public JAXBElement<LongParameterType> createLongParameter(LongParameterType value) {
        return new JAXBElement<LongParameterType>(_LongParameter_QNAME, LongParameterType.class, null, value);
    }

}
