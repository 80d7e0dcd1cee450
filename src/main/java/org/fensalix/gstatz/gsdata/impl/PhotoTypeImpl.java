/*
 * Describes one photo entry as a "path" child element and an optional "comment" child element,
 * both holding plain strings. Each accessor takes the store's monitor, checks the object is still
 * attached, then reaches the first child of the relevant name at index 0. Reads give null when the
 * child is missing, and writes create the child on first use and overwrite it afterward. Only
 * comment has isSet and unset methods, so once a path is written it can be changed but not removed
 * through this class.
 */
package org.fensalix.gstatz.gsdata.impl;

/**
 * This is a complex type.
 */
public class PhotoTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements org.fensalix.gstatz.gsdata.PhotoType
{
    
    public PhotoTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Both names are unqualified child elements, not attributes, so they are looked up with the
     * store's element calls.
     */
    private static final javax.xml.namespace.QName PATH = new javax.xml.namespace.QName("", "path");
    private static final javax.xml.namespace.QName COMMENT = new javax.xml.namespace.QName("", "comment");
    
    
    /**
     * Gets the "path" element
     */
    public java.lang.String getPath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Only the first path child is read; a missing path yields null.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PATH, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "path" element
     */
    public org.apache.xmlbeans.XmlString xgetPath()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Returns null when no path child exists, rather than an empty XmlString.
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(PATH, 0);
            return target;
        }
    }
    
    /**
     * Sets the "path" element
     */
    public void setPath(java.lang.String path)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(PATH, 0);
            if (target == null)
            {
                // Adds the path element only when absent, so repeated setPath calls update one
                // element instead of adding more.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(PATH);
            }
            target.setStringValue(path);
        }
    }
    
    /**
     * Sets (as xml) the "path" element
     */
    public void xsetPath(org.apache.xmlbeans.XmlString path)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(PATH, 0);
            if (target == null)
            {
                // Same create-if-missing step as setPath, with the value taken from an XmlString.
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(PATH);
            }
            target.set(path);
        }
    }
    
    /**
     * Gets the "comment" element
     */
    public java.lang.String getComment()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // A missing comment gives null; isSetComment separates that case from a comment
            // element with empty text.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(COMMENT, 0);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "comment" element
     */
    public org.apache.xmlbeans.XmlString xgetComment()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            // Returns null when no comment child exists.
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(COMMENT, 0);
            return target;
        }
    }
    
    /**
     * True if has "comment" element
     */
    public boolean isSetComment()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True once at least one comment child exists, whether or not it holds any text.
            return get_store().count_elements(COMMENT) != 0;
        }
    }
    
    /**
     * Sets the "comment" element
     */
    public void setComment(java.lang.String comment)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(COMMENT, 0);
            if (target == null)
            {
                // Creates the comment element on the first write; later writes reuse it.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(COMMENT);
            }
            target.setStringValue(comment);
        }
    }
    
    /**
     * Sets (as xml) the "comment" element
     */
    public void xsetComment(org.apache.xmlbeans.XmlString comment)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(COMMENT, 0);
            if (target == null)
            {
                // Same create-if-missing step as setComment, with the value taken from an
                // XmlString.
                target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(COMMENT);
            }
            target.set(comment);
        }
    }
    
    /**
     * Unsets the "comment" element
     */
    public void unsetComment()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first comment child; afterwards getComment returns null if that was the
            // only one.
            get_store().remove_element(COMMENT, 0);
        }
    }
}
