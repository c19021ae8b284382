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
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.jvnet.hyperjaxb3.item.MixedItem;
import org.jvnet.hyperjaxb3.item.MixedItemUtils;
import org.jvnet.hyperjaxb3.xml.bind.JAXBContextUtils;
import org.jvnet.hyperjaxb3.xml.bind.annotation.adapters.ElementAsString;
import org.jvnet.hyperjaxb3.xml.bind.annotation.adapters.XmlAdapterUtils;
import org.jvnet.jaxb2_commons.lang.Equals;
import org.jvnet.jaxb2_commons.lang.HashCode;
import org.jvnet.jaxb2_commons.lang.builder.JAXBEqualsBuilder;
import org.jvnet.jaxb2_commons.lang.builder.JAXBHashCodeBuilder;
import org.w3c.dom.Element;

/**
 *  ObjectType (Object) element may contain any data. The schema 
 * 			refers to this element in order to easily find these objects
 * 			within signature elements.  This element is defined within the
 * 			XMLDSig schema to provide a convenient place to put a signature's
 * 			"payload" within Object elements.
 * 
 * <p>Java class for ObjectType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ObjectType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;any namespace='##other' processContents='lax' maxOccurs="unbounded" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="Id" type="{http://www.w3.org/2001/XMLSchema}ID" /&gt;
 *       &lt;attribute name="MimeType" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="Encoding" type="{http://www.w3.org/2001/XMLSchema}anyURI" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectType", propOrder = {
    "content"
})
@Table(name = "OBJECTTYPE")
@Inheritance(strategy = InheritanceType.JOINED)
@javax.persistence.Entity(name="org.w3._2000._09.xmldsig_.ObjectType")
public class ObjectType
    implements Equals, HashCode
{

    // This is mixed content: text nodes arrive as String entries and elements as DOM Element or
    // bound objects, in document order. JPA does not store this list directly; it is persisted
    // through contentItems.
    @XmlMixed
    @XmlAnyElement(lax = true)
    protected List<Object> content;
    // The value must be unique among ID attributes within one document. CollapsedStringAdapter
    // trims and collapses whitespace when the value is read.
    @XmlAttribute(name = "Id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    @XmlAttribute(name = "MimeType")
    protected String mimeType;
    @XmlAttribute(name = "Encoding")
    @XmlSchemaType(name = "anyURI")
    protected String encoding;
    // This is the database key. Being an XmlAttribute, it is also written to XML when set.
    @XmlAttribute
    protected Long hjid;
    @XmlTransient
    protected List<ObjectType.ContentItem> contentItems;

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
     * {@link Object }
     * {@link String }
     * 
     * 
     */
    @Transient
    public List<Object> getContent() {
        // The list is created on first use, so a null field never reaches equals or hashCode. Null
        // content compares equal to empty content.
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

    public void setContent(List<Object> c) {
        this.content = c;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Basic
    @Column(name = "ID")
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the mimeType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Basic
    @Column(name = "MIMETYPE")
    public String getMimeType() {
        return mimeType;
    }

    /**
     * Sets the value of the mimeType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMimeType(String value) {
        this.mimeType = value;
    }

    /**
     * Gets the value of the encoding property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Basic
    @Column(name = "ENCODING_")
    public String getEncoding() {
        return encoding;
    }

    /**
     * Sets the value of the encoding property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEncoding(String value) {
        this.encoding = value;
    }

    // The Id annotation sits on a getter, so JPA uses property access and persists what the
    // annotated getters expose. That is why getContent is Transient and getContentItems carries
    // the mapping.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "HJID")
    public Long getHjid() {
        return hjid;
    }

    public void setHjid(Long value) {
        this.hjid = value;
    }

    // An OrderBy with no column sorts the items by their primary key. The order of text and
    // elements after loading therefore follows the generated hjid values.
    @OneToMany(cascade = {
        CascadeType.ALL
    })
    @JoinTable(name = "OBJECTTYPE_CONTENTITEMS_OBJE_0", joinColumns = {
        @JoinColumn(name = "PARENT_OBJECTTYPE_ID")
    }, inverseJoinColumns = {
        @JoinColumn(name = "CHILD_OBJECTTYPECONTENTITEM__0")
    })
    @OrderBy
    public List<ObjectType.ContentItem> getContentItems() {
        if (contentItems == null) {
            contentItems = new ArrayList<ObjectType.ContentItem>();
        }
        // Content is replaced by the list MixedItemUtils.wrap builds over contentItems, only when
        // shouldBeWrapped reports it is needed. JPA reaches the content through this getter, not
        // through getContent.
        if (MixedItemUtils.shouldBeWrapped(content)) {
            this.content = MixedItemUtils.wrap(this.content, this.contentItems, ObjectType.ContentItem.class);
        }
        return this.contentItems;
    }

    public void setContentItems(List<ObjectType.ContentItem> items) {
        // The old content is dropped first, so no list built over the replaced items survives the
        // swap. A null argument leaves an empty item list.
        this.content = null;
        this.contentItems = null;
        this.contentItems = items;
        if (contentItems == null) {
            contentItems = new ArrayList<ObjectType.ContentItem>();
        }
        if (MixedItemUtils.shouldBeWrapped(content)) {
            this.content = MixedItemUtils.wrap(this.content, this.contentItems, ObjectType.ContentItem.class);
        }
    }

    @Override
    public void equals(Object object, EqualsBuilder equalsBuilder) {
        // A non-matching type adds false to the shared builder instead of returning, so a caller
        // combining several comparisons still gets false.
        if (!(object instanceof ObjectType)) {
            equalsBuilder.appendSuper(false);
            return ;
        }
        if (this == object) {
            return ;
        }
        final ObjectType that = ((ObjectType) object);
        // hjid and contentItems are left out, so two stored rows with the same content, Id,
        // MimeType and Encoding are equal. hashCode uses the same four values.
        equalsBuilder.append(this.getContent(), that.getContent());
        equalsBuilder.append(this.getId(), that.getId());
        equalsBuilder.append(this.getMimeType(), that.getMimeType());
        equalsBuilder.append(this.getEncoding(), that.getEncoding());
    }

    @Override
    public boolean equals(final Object object) {
        if (!(object instanceof ObjectType)) {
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
        // The hash follows mutable fields. Changing content or an attribute after the object is
        // put in a hash-based set or map hides it there.
        hashCodeBuilder.append(this.getContent());
        hashCodeBuilder.append(this.getId());
        hashCodeBuilder.append(this.getMimeType());
        hashCodeBuilder.append(this.getEncoding());
    }

    @Override
    public int hashCode() {
        final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
        hashCode(hashCodeBuilder);
        return hashCodeBuilder.toHashCode();
    }


    @XmlAccessorType(XmlAccessType.FIELD)
    @Table(name = "OBJECTTYPECONTENTITEM")
    @Inheritance(strategy = InheritanceType.JOINED)
    @javax.persistence.Entity(name="org.w3._2000._09.xmldsig_.ObjectType$ContentItem")
    public static class ContentItem
        implements MixedItem<Object> , Equals, HashCode
    {

        @XmlAnyElement(lax = true)
        protected Object item;
        @XmlAttribute(name = "Text")
        protected String text;
        @XmlAttribute
        protected Long hjid;

        /**
         * Gets the value of the item property.
         * 
         * @return
         *     possible object is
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
         *     {@link Object }
         *     
         */
        public void setItem(Object value) {
            this.item = value;
        }

        @Basic
        @Column(name = "TEXT")
        public String getText() {
            return text;
        }

        public void setText(String value) {
            this.text = value;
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
            // Only a DOM Element is serialized here, into a string for the ITEMELEMENT LOB. Any
            // other item gives null, so that column stays empty.
            if (getItem() instanceof Element) {
                return XmlAdapterUtils.unmarshall(ElementAsString.class, 
                		(Element) getItem());
            } else {
                return null;
            }
        }

        public void setItemElement(String target) {
            // A null column value is ignored rather than clearing item. When a row is loaded, item
            // is set only by whichever of ITEMELEMENT or ITEMOBJECT holds a value.
            if (target!= null) {
                setItem(XmlAdapterUtils.marshall(ElementAsString.class, 
                		target));
            }
        }

        @Lob
        @Basic
        @Column(name = "ITEMOBJECT")
        public String getItemObject() {
            // Only objects recognized as elements of the xmldsig_ package context become a string
            // for ITEMOBJECT. Anything else gives null.
            if (JAXBContextUtils.isElement("org.w3._2000._09.xmldsig_", getItem())) {
                return JAXBContextUtils.unmarshall("org.w3._2000._09.xmldsig_", 
                		getItem());
            } else {
                return null;
            }
        }

        public void setItemObject(String target) {
            if (target!= null) {
                setItem(JAXBContextUtils.marshall("org.w3._2000._09.xmldsig_", 
                		target));
            }
        }

        @Override
        public void equals(Object object, EqualsBuilder equalsBuilder) {
            if (!(object instanceof ObjectType.ContentItem)) {
                equalsBuilder.appendSuper(false);
                return ;
            }
            if (this == object) {
                return ;
            }
            final ObjectType.ContentItem that = ((ObjectType.ContentItem) object);
            // Item and text decide equality; hjid is excluded.
            equalsBuilder.append(this.getItem(), that.getItem());
            equalsBuilder.append(this.getText(), that.getText());
        }

        @Override
        public boolean equals(final Object object) {
            if (!(object instanceof ObjectType.ContentItem)) {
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
            hashCodeBuilder.append(this.getItem());
            hashCodeBuilder.append(this.getText());
        }

        @Override
        public int hashCode() {
            final HashCodeBuilder hashCodeBuilder = new JAXBHashCodeBuilder();
            hashCode(hashCodeBuilder);
            return hashCodeBuilder.toHashCode();
        }

    }

}
