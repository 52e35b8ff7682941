/*
 * Exercises GenericXmlHandlerImpl and ValidatorUtils with two small JAXB classes declared here.
 * Each test writes its files into a JUnit temporary directory. Note, with a namespaced root, an
 * int attribute and a text element, is marshalled to a file and read back through several kinds of
 * input. Schemas are written out as strings, and validateXml reports the result as a boolean. The
 * last test writes a Point through XmlPointAdapter and validates the output against the common
 * schema's pointType.
 */
package com.landetia.jx.utilities.xml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.landetia.jx.core.Point;
import com.landetia.jx.xml.CommonXmlConstants;
import com.landetia.jx.xml.XmlPointAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XmlUtilitiesTest
{
    private static final String NS = "urn:test:note";

    /**
     * Field access maps priority to an unqualified attribute and text to a child element in the
     * same namespace as the root.
     */
    @XmlRootElement(name = "note", namespace = NS)
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Note
    {
        @XmlAttribute
        int priority;

        @XmlElement(namespace = NS)
        String text;
    }

    /**
     * The root and its point element use the common namespace, which is the namespace the included
     * schema declares pointType in.
     */
    @XmlRootElement(name = "spot", namespace = CommonXmlConstants.NAMESPACE_COMMON)
    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Spot
    {
        @XmlElement(namespace = CommonXmlConstants.NAMESPACE_COMMON)
        @XmlJavaTypeAdapter(XmlPointAdapter.class)
        Point point;
    }

    /**
     * JUnit provides a new empty directory for each test.
     */
    @TempDir
    Path dir;

    @Test
    void genericHandlerMarshalsAndUnmarshalsFromEverySource() throws Exception
    {
        Note note = new Note();
        note.priority = 3;
        note.text = "hello";
        GenericXmlHandler handler = new GenericXmlHandlerImpl(Note.class);
        File file = dir.resolve("note.xml").toFile();
        handler.marshal(note, file);

        // The same file is then read three ways: as a File, through a FileInputStream, and through
        // a stream from Files.newInputStream.
        Note fromFile = handler.unMarshal(file);
        assertEquals("hello", fromFile.text);
        try (FileInputStream in = new FileInputStream(file))
        {
            Note fromFileStream = handler.unMarshal(in);
            assertEquals(3, fromFileStream.priority);
        }
        try (InputStream in = Files.newInputStream(file.toPath()))
        {
            Note fromStream = handler.unMarshal(in);
            assertEquals("hello", fromStream.text);
        }
    }

    @Test
    void validatorAcceptsAValidNamespacedDocumentAndRefusesAnInvalidOne() throws Exception
    {
        // elementFormDefault='qualified' requires the text child to be in the target namespace,
        // and priority is a required xs:int.
        Path schema = Files.writeString(dir.resolve("note.xsd"),
                "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='" + NS + "' elementFormDefault='qualified'>"
                        + "<xs:element name='note'><xs:complexType><xs:sequence><xs:element name='text' type='xs:string'/></xs:sequence>"
                        + "<xs:attribute name='priority' type='xs:int' use='required'/></xs:complexType></xs:element></xs:schema>",
                StandardCharsets.UTF_8);
        Path valid = Files.writeString(dir.resolve("valid.xml"), "<n:note xmlns:n='" + NS + "' priority='1'><n:text>hi</n:text></n:note>");
        // priority='high' is not an int, so this document is invalid.
        Path invalid = Files.writeString(dir.resolve("invalid.xml"), "<n:note xmlns:n='" + NS + "' priority='high'><n:text>hi</n:text></n:note>");
        ValidatorUtils validator = new ValidatorUtils();
        assertTrue(validator.validateXml(valid.toFile(), schema.toFile()));
        // An invalid document gives false instead of an exception.
        assertFalse(validator.validateXml(invalid.toFile(), schema.toFile()));
    }

    @Test
    void pointWrittenThroughTheAdapterValidatesAgainstTheCommonPointType() throws Exception
    {
        Spot spot = new Spot();
        // A negative coordinate is included in the point written through the adapter.
        spot.point = new Point(1.5, -2);
        File file = dir.resolve("spot.xml").toFile();
        new GenericXmlHandlerImpl(Spot.class).marshal(spot, file);
        String common = CommonXmlConstants.NAMESPACE_COMMON;
        // The included schema is loaded from the classpath by URL. It shares the target namespace
        // declared here, so pointType can be referenced without a prefix.
        Path schema = Files.writeString(dir.resolve("spot.xsd"),
                "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns='" + common + "' targetNamespace='" + common
                        + "' elementFormDefault='qualified'><xs:include schemaLocation='" + getClass().getResource("/internal/v3/jxCommon_v3.xsd")
                        + "'/><xs:element name='spot'><xs:complexType><xs:sequence><xs:element name='point' type='pointType'/>"
                        + "</xs:sequence></xs:complexType></xs:element></xs:schema>",
                StandardCharsets.UTF_8);
        // When validation fails, the assertion message shows the marshalled XML.
        assertTrue(new ValidatorUtils().validateXml(file, schema.toFile()), Files.readString(file.toPath()));
    }
}
