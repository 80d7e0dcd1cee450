/*
 * Holds one string in the unqualified "hash" attribute of a password element and lets callers read
 * or write it as a Java String or as an XmlString. Each accessor takes the store's monitor and
 * checks the object is still attached. Reads return null when the attribute is absent, and writes
 * create the attribute on first use and overwrite it afterward.
 */
package org.fensalix.gstatz.gsdata.impl;

/**
 * This is a complex type.
 */
public class PasswordTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements org.fensalix.gstatz.gsdata.PasswordType
{
    
    public PasswordTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Attribute name with an empty namespace URI, so only an unprefixed hash attribute matches.
     */
    private static final javax.xml.namespace.QName HASH = new javax.xml.namespace.QName("", "hash");
    
    
    /**
     * Gets the "hash" attribute
     */
    public java.lang.String getHash()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(HASH);
            // No hash attribute on the element; this is reported as null rather than as an empty
            // string.
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "hash" attribute
     */
    public org.apache.xmlbeans.XmlString xgetHash()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(HASH);
            // Returns null, not a default value, when the attribute is missing.
            return target;
        }
    }
    
    /**
     * Sets the "hash" attribute
     */
    public void setHash(java.lang.String hash)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(HASH);
            if (target == null)
            {
                // The first write adds the attribute; every later write replaces its value in
                // place.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(HASH);
            }
            target.setStringValue(hash);
        }
    }
    
    /**
     * Sets (as xml) the "hash" attribute
     */
    public void xsetHash(org.apache.xmlbeans.XmlString hash)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(HASH);
            if (target == null)
            {
                // Same create-if-missing step as setHash, with the value taken from an XmlString.
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(HASH);
            }
            target.set(hash);
        }
    }
}
