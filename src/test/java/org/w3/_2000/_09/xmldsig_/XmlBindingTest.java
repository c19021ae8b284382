/*
 * Checks that the JAXB binding reads the sample documents into the expected content lists and
 * writes them back with the right namespaces, names and text. read and write each build a new
 * JAXBContext for the package, and write marshals into a DOM tree so that elements can be looked
 * up by namespace. The assert helpers are shared with PersistenceTest, which runs them on values
 * loaded from the database, so they check only content and never hjid.
 */
package org.w3._2000._09.xmldsig_;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.transform.dom.DOMResult;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Reading and writing ds:PGPData, ds:RSAKeyValue and ds:Object through JAXB.
 */
public class XmlBindingTest {

    static final String DS = "http://www.w3.org/2000/09/xmldsig#";

    /**
     * Holds a key ID, a key packet and an element from a namespace outside the schema; the
     * assertions require that the space between the first two does not become a content item.
     */
    static final String PGP_DATA = "<ds:PGPData xmlns:ds='" + DS + "' xmlns:x='urn:x'>"
        + "<ds:PGPKeyID>AQID</ds:PGPKeyID> <ds:PGPKeyPacket>BAUG</ds:PGPKeyPacket>"
        + "<x:Note a='1'>n</x:Note></ds:PGPData>";

    /**
     * Mixed content made of five items: text, a foreign element, text, a nested RSAKeyValue and
     * text.
     */
    static final String OBJECT = "<ds:Object xmlns:ds='" + DS + "' xmlns:x='urn:x'"
        + " Id='o1' MimeType='text/xml' Encoding='http://www.w3.org/2000/09/xmldsig#base64'>"
        + "before<x:Note>n</x:Note>middle"
        + "<ds:RSAKeyValue><ds:Modulus>AQID</ds:Modulus><ds:Exponent>AQAB</ds:Exponent></ds:RSAKeyValue>"
        + "after</ds:Object>";

    /**
     * Returns only the value and drops the element name, so a caller that writes it again must
     * wrap it through ObjectFactory.
     */
    static Object read(String xml) throws Exception {
        JAXBContext context = JAXBContext.newInstance("org.w3._2000._09.xmldsig_");
        return ((JAXBElement<?>) context.createUnmarshaller().unmarshal(new StringReader(xml))).getValue();
    }

    /**
     * The value must be writable as a root, which is why the tests pass in elements wrapped by
     * ObjectFactory.
     */
    static Document write(Object value) throws Exception {
        JAXBContext context = JAXBContext.newInstance("org.w3._2000._09.xmldsig_");
        DOMResult result = new DOMResult();
        context.createMarshaller().marshal(value, result);
        return (Document) result.getNode();
    }

    /**
     * Only for items bound as JAXBElement; a text item or a DOM element fails the cast.
     */
    static String name(Object item) {
        return ((JAXBElement<?>) item).getName().getLocalPart();
    }

    static byte[] bytes(Object item) {
        return (byte[]) ((JAXBElement<?>) item).getValue();
    }

    /** Checks the content of PGP_DATA, with the key packet given. */
    static void assertSamplePGPData(PGPDataType pgpData, byte[] packet) {
        List<Object> content = pgpData.getContent();
        // Three items are expected: the key ID and packet as JAXBElements holding byte arrays, and
        // the foreign Note as a DOM Element.
        assertEquals(3, content.size());
        assertEquals("PGPKeyID", name(content.get(0)));
        assertArrayEquals(new byte[] { 1, 2, 3 }, bytes(content.get(0)));
        assertEquals("PGPKeyPacket", name(content.get(1)));
        assertArrayEquals(packet, bytes(content.get(1)));
        // x:Note lies outside the bound types, so it is kept as a raw DOM Element.
        Element note = (Element) content.get(2);
        assertEquals("urn:x", note.getNamespaceURI());
        assertEquals("n", note.getTextContent());
    }

    /** Checks the attributes and mixed content of OBJECT. */
    static void assertSampleObject(ObjectType object) {
        assertEquals("o1", object.getId());
        assertEquals("text/xml", object.getMimeType());
        assertEquals("http://www.w3.org/2000/09/xmldsig#base64", object.getEncoding());
        List<Object> content = object.getContent();
        // The text runs stay as Strings placed between the two elements, in document order.
        assertEquals(5, content.size());
        assertEquals("before", content.get(0));
        Element note = (Element) content.get(1);
        assertEquals("urn:x", note.getNamespaceURI());
        assertEquals("Note", note.getLocalName());
        assertEquals("n", note.getTextContent());
        assertEquals("middle", content.get(2));
        JAXBElement<?> nested = (JAXBElement<?>) content.get(3);
        assertEquals("RSAKeyValue", name(nested));
        assertArrayEquals(new byte[] { 1, 2, 3 }, ((RSAKeyValueType) nested.getValue()).getModulus());
        assertArrayEquals(new byte[] { 1, 0, 1 }, ((RSAKeyValueType) nested.getValue()).getExponent());
        assertEquals("after", content.get(4));
    }

    @Test
    public void readsAndWritesPGPData() throws Exception {
        PGPDataType pgpData = (PGPDataType) read(PGP_DATA);
        assertSamplePGPData(pgpData, new byte[] { 4, 5, 6 });

        // The key ID and packet bytes are written back as the same text they were read from.
        Document written = write(new ObjectFactory().createPGPData(pgpData));
        assertEquals(DS, written.getDocumentElement().getNamespaceURI());
        assertEquals("PGPData", written.getDocumentElement().getLocalName());
        assertEquals("AQID", written.getElementsByTagNameNS(DS, "PGPKeyID").item(0).getTextContent());
        assertEquals("BAUG", written.getElementsByTagNameNS(DS, "PGPKeyPacket").item(0).getTextContent());
        // The foreign element keeps its attribute through both reading and writing.
        assertEquals("1", ((Element) written.getElementsByTagNameNS("urn:x", "Note").item(0)).getAttribute("a"));
    }

    @Test
    public void readsAndWritesRSAKeyValue() throws Exception {
        // Uses a default namespace rather than the ds prefix; because the elements are qualified,
        // both spellings bind the same way.
        RSAKeyValueType key = (RSAKeyValueType) read("<RSAKeyValue xmlns='" + DS + "'>"
            + "<Modulus>AQID</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>");
        assertArrayEquals(new byte[] { 1, 2, 3 }, key.getModulus());
        assertArrayEquals(new byte[] { 1, 0, 1 }, key.getExponent());

        Document written = write(new ObjectFactory().createRSAKeyValue(key));
        assertEquals(DS, written.getDocumentElement().getNamespaceURI());
        assertEquals("AQID", written.getElementsByTagNameNS(DS, "Modulus").item(0).getTextContent());
        assertEquals("AQAB", written.getElementsByTagNameNS(DS, "Exponent").item(0).getTextContent());
    }

    @Test
    public void readsAndWritesMixedObject() throws Exception {
        ObjectType object = (ObjectType) read(OBJECT);
        assertSampleObject(object);

        Document written = write(new ObjectFactory().createObject(object));
        Element root = written.getDocumentElement();
        assertEquals(DS, root.getNamespaceURI());
        assertEquals("o1", root.getAttribute("Id"));
        // The root's text content joins every text node in order: before, the Note's n, middle,
        // the Modulus and Exponent text, then after.
        assertEquals("beforenmiddleAQIDAQABafter", root.getTextContent());
        // The nested key is written exactly once, inside the Object.
        assertEquals(1, written.getElementsByTagNameNS(DS, "RSAKeyValue").getLength());
    }

}
