/*
 * Maps the XML-DSig PGPData element to both JAXB and JPA: XML binding reads and writes the mixed
 * content list, while persistence goes through contentItems, where each entry is a ContentItem
 * entity. Each ContentItem spreads its single item across several columns, choosing one by the
 * item's kind: PGPKeyID bytes, PGPKeyPacket bytes, a DOM element stored as a string, or another
 * JAXB element of this package stored as a string. getContentItems and setContentItems keep
 * content and contentItems connected through the hyperjaxb3 ItemUtils helpers, so content and
 * contentItems are two views of the same state. Equality and hash codes use only the content,
 * never the hjid key.
 */
package org.w3._2000._09.xmldsig_;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.jvnet.hyperjaxb3.item.Item;
import org.jvnet.hyperjaxb3.item.ItemUtils;
import org.jvnet.hyperjaxb3.xml.bind.JAXBContextUtils;
import org.jvnet.hyperjaxb3.xml.bind.annotation.adapters.ElementAsString;
import org.jvnet.hyperjaxb3.xml.bind.annotation.adapters.XmlAdapterUtils;
import org.jvnet.jaxb2_commons.lang.Equals;
import org.jvnet.jaxb2_commons.lang.HashCode;
import org.jvnet.jaxb2_commons.lang.builder.JAXBEqualsBuilder;
import org.jvnet.jaxb2_commons.lang.builder.JAXBHashCodeBuilder;
import org.w3c.dom.Element;

/**
 *  PGPData Element -- Identifier of a PGP key--(<element name="PGPData" type="ds:PGPDataType"/>)--
 * 				has binding name PGPData, name
 * 				"PGPDataType".  PGPDataType is a choice between keyID and keyPacket
 * 				followed by elements from another namespace.
 * 
 * <p>Java class for PGPDataType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PGPDataType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;choice&gt;
 *         &lt;sequence&gt;
 *           &lt;element name="PGPKeyID" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/&gt;
 *           &lt;element name="PGPKeyPacket" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/&gt;
 *           &lt;any namespace='##other' processContents='lax' minOccurs="0"/&gt;
 *         &lt;/sequence&gt;
 *         &lt;sequence&gt;
 *           &lt;element name="PGPKeyPacket" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/&gt;
 *           &lt;any namespace='##other' processContents='lax' minOccurs="0"/&gt;
 *         &lt;/sequence&gt;
 *       &lt;/choice&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PGPDataType", propOrder = {
    "content"
})
@Table(name = "PGPDATATYPE")
@Inheritance(strategy = InheritanceType.JOINED)
@javax.persistence.Entity(name="org.w3._2000._09.xmldsig_.PGPDataType")
public class PGPDataType
    implements Equals, HashCode
{

    // Holds PGPKeyID and PGPKeyPacket as JAXBElement of byte[] and any other element in document
    // order; the list itself accepts any Object, so the schema's choice between the two sequences
    // is not checked here.
    @XmlElementRefs({
        @XmlElementRef(name = "PGPKeyID", namespace = "http://www.w3.org/2000/09/xmldsig#", type = JAXBElement.class),
        @XmlElementRef(name = "PGPKeyPacket", namespace = "http://www.w3.org/2000/09/xmldsig#", type = JAXBElement.class)
    })
    @XmlAnyElement(lax = true)
    protected List<Object> content;
    // Database key, generated by the persistence provider and also written as an XML attribute.
    @XmlAttribute
    protected Long hjid;
    // Hidden from XML binding so that only persistence sees it; JAXB works on content alone.
    @XmlTransient
    protected List<PGPDataType.ContentItem> contentItems;

    /**
     * Gets the value of the content property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     * {@link JAXBElement }{@code <}{@link byte[]}{@code >}
     * {@link Object }
     * 
     * 
     */
    @Transient
    public List<Object> getContent() {
        // Created on first access so callers can always add to the returned list without a null
        // check.
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

    public void setContent(List<Object> c) {
        this.content = c;
    }

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "HJID")
    public Long getHjid() {
        return hjid;
    }

    public void setHjid(Long value) {
        this.hjid = value;
    }

    // Cascades all operations, so saving or deleting a PGPDataType does the same to its items,
    // kept in list order.
    @OneToMany(cascade = {
        CascadeType.ALL
    })
    @JoinTable(name = "PGPDATATYPE_CONTENTITEMS_PGP_0", joinColumns = {
        @JoinColumn(name = "PARENT_PGPDATATYPE_ID")
    }, inverseJoinColumns = {
        @JoinColumn(name = "CHILD_PGPDATATYPECONTENTITEM_0")
    })
    @OrderBy
    public List<PGPDataType.ContentItem> getContentItems() {
        if (contentItems == null) {
            contentItems = new ArrayList<PGPDataType.ContentItem>();
        }
        // When ItemUtils.shouldBeWrapped reports true for the current content, content is replaced
        // by the result of ItemUtils.wrap, which is given both lists; this keeps later getContent
        // calls tied to contentItems.
        if (ItemUtils.shouldBeWrapped(content)) {
            this.content = ItemUtils.wrap(this.content, this.contentItems, PGPDataType.ContentItem.class);
        }
        return this.contentItems;
    }

    // Used by the persistence provider on load; a null argument is turned into an empty list.
    public void setContentItems(List<PGPDataType.ContentItem> items) {
        // The old content list is dropped first, so from here on any content comes from the wrap
        // call below with the new items, or from getContent starting empty.
        this.content = null;
        this.contentItems = null;
        this.contentItems = items;
        if (contentItems == null) {
            contentItems = new ArrayList<PGPDataType.ContentItem>();
        }
        if (ItemUtils.shouldBeWrapped(content)) {
            this.content = ItemUtils.wrap(this.content, this.contentItems, PGPDataType.ContentItem.class);
        }
    }

    @Override
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        // A non-PGPDataType, including null, marks the builder as unequal and adds nothing else.
        if (!(object instanceof PGPDataType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        // Same instance: the builder is left as it was, so it stays equal.
        if (this == object) {
            return ;
        }
        final PGPDataType that = ((PGPDataType) object);
        // Only content is compared; two objects with different hjid values but equal content are
        // equal.
        equalsBuilder.append(this.getContent(), that.getContent());
    }

    @Override
    public boolean equals(final Object object) {
        if (!(object instanceof PGPDataType)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // JAXBEqualsBuilder is used so JAXB values such as JAXBElement in the list are compared by
        // their contents.
        final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
        equals(object, equalsBuilder);
        return equalsBuilder.isEquals();
    }

    @Override
    public void hashCode(HashCodeBuilder hashCodeBuilder) {
        // Hashes the same single field that equals compares, keeping equal objects with equal hash
        // codes.
        hashCodeBuilder.append(this.getContent());
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }


    // One persisted entry of the content list; exactly one Object is held in item, and its column
    // getters below each expose it only when it has their kind.
    @XmlAccessorType(XmlAccessType.FIELD)
    @Table(name = "PGPDATATYPECONTENTITEM")
    @Inheritance(strategy = InheritanceType.JOINED)
    @javax.persistence.Entity(name="org.w3._2000._09.xmldsig_.PGPDataType$ContentItem")
    public static class ContentItem
        implements Item<Object> , Equals, HashCode
    {

        /**
         * Carries the same binding annotations as PGPDataType.content, so a single entry binds to
         * XML the way it does inside the list.
         */
        @XmlElementRefs({
            @XmlElementRef(name = "PGPKeyID", namespace = "http://www.w3.org/2000/09/xmldsig#", type = JAXBElement.class),
            @XmlElementRef(name = "PGPKeyPacket", namespace = "http://www.w3.org/2000/09/xmldsig#", type = JAXBElement.class)
        })
        @XmlAnyElement(lax = true)
        protected Object item;
        @XmlAttribute
        protected Long hjid;

        /**
         * Gets the value of the item property.
         * 
         * @return
         *     possible object is
         *     {@link JAXBElement }{@code <}{@link byte[]}{@code >}
         *     {@link JAXBElement }{@code <}{@link byte[]}{@code >}
         *     {@link Object }
         *     
         */
        @Transient
        public Object getItem() {
            return item;
        }

        /**
         * Sets the value of the item property.
         * 
         * @param value
         *     allowed object is
         *     {@link JAXBElement }{@code <}{@link byte[]}{@code >}
         *     {@link JAXBElement }{@code <}{@link byte[]}{@code >}
         *     {@link Object }
         *     
         */
        public void setItem(Object value) {
            this.item = value;
        }

        @Id
        @GeneratedValue(strategy = GenerationType.AUTO)
        @Column(name = "HJID")
        public Long getHjid() {
            return hjid;
        }

        public void setHjid(Long value) {
            this.hjid = value;
        }

        @Lob
        @Basic
        @Column(name = "ITEMELEMENT")
        public String getItemElement() {
            // Only DOM elements (lax content with no known binding) go to ITEMELEMENT; for a
            // JAXBElement this returns null.
            if (getItem() instanceof Element) {
                return XmlAdapterUtils.unmarshall(ElementAsString.class, 
                		(Element) getItem());
            } else {
                return null;
            }
        }

        /**
         * A null column value leaves item unchanged, so on load only the non-null columns set
         * item; if several are non-null, the last setter called wins.
         */
        public void setItemElement(String target) {
            if (target!= null) {
                setItem(XmlAdapterUtils.marshall(ElementAsString.class, 
                		target));
            }
        }

        @Lob
        @Basic
        @Column(name = "ITEMOBJECT")
        public String getItemObject() {
            // PGPKeyID and PGPKeyPacket elements have their own byte columns, so ITEMOBJECT is
            // null for them and the value is not stored twice.
            if ((XmlAdapterUtils.isJAXBElement(byte[].class, 
            		   (new QName("http://www.w3.org/2000/09/xmldsig#",
            				    "PGPKeyID")), 
            		   PGPDataType.class, getItem()))||(XmlAdapterUtils.isJAXBElement(byte[].class, 
            		   (new QName("http://www.w3.org/2000/09/xmldsig#",
            				    "PGPKeyPacket")), 
            		   PGPDataType.class, getItem()))) {
                return null;
            } else {
                // Other elements known to this package's JAXB context are stored as the string
                // returned by JAXBContextUtils.unmarshall; anything else gives null.
                if (JAXBContextUtils.isElement("org.w3._2000._09.xmldsig_", getItem())) {
                    return JAXBContextUtils.unmarshall("org.w3._2000._09.xmldsig_", 
                    		getItem());
                } else {
                    return null;
                }
            }
        }

        public void setItemObject(String target) {
            if (target!= null) {
                setItem(JAXBContextUtils.marshall("org.w3._2000._09.xmldsig_", 
                		target));
            }
        }

        @Basic
        @Column(name = "ITEMPGPKEYID")
        public byte[] getItemPGPKeyID() {
            // For example, an item that is a PGPKeyID JAXBElement holding bytes returns those
            // bytes here, while getItemPGPKeyPacket, getItemObject and getItemElement all return
            // null for it.
            if (XmlAdapterUtils.isJAXBElement(byte[].class, 
            		   (new QName("http://www.w3.org/2000/09/xmldsig#",
            				    "PGPKeyID")), 
            		   PGPDataType.class, getItem())) {
                // The cast is safe because the check above has just confirmed the item is a
                // JAXBElement named PGPKeyID with byte[] value.
                return ((byte[]) XmlAdapterUtils.unmarshallJAXBElement((JAXBElement) getItem()));
            } else {
                return null;
            }
        }

        /**
         * Wraps the bytes in a JAXBElement named PGPKeyID, scoped to PGPDataType, so it binds back
         * to XML as that element.
         */
        public void setItemPGPKeyID(byte[] target) {
            if (target!= null) {
                setItem(XmlAdapterUtils.marshallJAXBElement(byte[].class, 
                		   (new QName("http://www.w3.org/2000/09/xmldsig#",
                				    "PGPKeyID")), 
                		   PGPDataType.class, target));
            }
        }

        @Basic
        @Column(name = "ITEMPGPKEYPACKET")
        public byte[] getItemPGPKeyPacket() {
            if (XmlAdapterUtils.isJAXBElement(byte[].class, 
            		   (new QName("http://www.w3.org/2000/09/xmldsig#",
            				    "PGPKeyPacket")), 
            		   PGPDataType.class, getItem())) {
                return ((byte[]) XmlAdapterUtils.unmarshallJAXBElement((JAXBElement) getItem()));
            } else {
                return null;
            }
        }

        /**
         * Same as setItemPGPKeyID but under the PGPKeyPacket name, so the two byte columns stay
         * distinguishable after reload.
         */
        public void setItemPGPKeyPacket(byte[] target) {
            if (target!= null) {
                setItem(XmlAdapterUtils.marshallJAXBElement(byte[].class, 
                		   (new QName("http://www.w3.org/2000/09/xmldsig#",
                				    "PGPKeyPacket")), 
                		   PGPDataType.class, target));
            }
        }

        @Override
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof PGPDataType.ContentItem)) {
                equalsBuilder.appendSuper(false);
                return ;
            }
            if (this == object) {
                return ;
            }
            final PGPDataType.ContentItem that = ((PGPDataType.ContentItem) object);
            // Only the item is compared; hjid is left out, so an unsaved entry can equal a loaded
            // one.
            equalsBuilder.append(this.getItem(), that.getItem());
        }

        @Override
        public boolean equals(final Object object) {
            if (!(object instanceof PGPDataType.ContentItem)) {
                return false;
            }
            if (this == object) {
                return true;
            }
            final EqualsBuilder equalsBuilder = new JAXBEqualsBuilder();
            equals(object, equalsBuilder);
            return equalsBuilder.isEquals();
        }

        @Override
        public void hashCode(HashCodeBuilder hashCodeBuilder) {
            // Hashes the same field equals compares.
            hashCodeBuilder.append(this.getItem());
        }

        @Override
        public int hashCode() {
            final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
            hashCode(hashCodeBuilder);
            return hashCodeBuilder.toHashCode();
        }

    }

}
