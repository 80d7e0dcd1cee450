/*
 * Wraps a document whose content is a single namespaced gstatz root element and gives access to
 * that root as GStatzType. Each accessor takes the store's monitor and checks the object is still
 * attached before reaching the store. getGstatz returns null while no root exists, setGstatz
 * creates the root if needed and replaces its content, and addNewGstatz appends a new empty root
 * for the caller to fill.
 */
package org.fensalix.gstatz.gsdata.impl;

/**
 * A document containing one gstatz element.
 *
 * This is a complex type.
 */
public class GstatzDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements org.fensalix.gstatz.gsdata.GstatzDocument
{
    
    public GstatzDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Unlike the child names inside GStatzType, this root name carries a namespace URI, so an
     * element named gstatz in no namespace is not found here.
     */
    private static final javax.xml.namespace.QName GSTATZ = new javax.xml.namespace.QName("http://fensalix.org/gstatz/gsdata", "gstatz");
    
    
    /**
     * Gets the "gstatz" element
     */
    public org.fensalix.gstatz.gsdata.GStatzType getGstatz()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.GStatzType target = null;
            target = (org.fensalix.gstatz.gsdata.GStatzType)get_store().find_element_user(GSTATZ, 0);
            if (target == null)
            {
                // No gstatz root yet, so null is returned instead of an exception.
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "gstatz" element
     */
    public void setGstatz(org.fensalix.gstatz.gsdata.GStatzType gstatz)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.GStatzType target = null;
            target = (org.fensalix.gstatz.gsdata.GStatzType)get_store().find_element_user(GSTATZ, 0);
            if (target == null)
            {
                // The root is created only when missing, so setGstatz on a filled document
                // overwrites the existing root's content.
                target = (org.fensalix.gstatz.gsdata.GStatzType)get_store().add_element_user(GSTATZ);
            }
            target.set(gstatz);
        }
    }
    
    /**
     * Appends and returns a new empty "gstatz" element
     */
    public org.fensalix.gstatz.gsdata.GStatzType addNewGstatz()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.GStatzType target = null;
            // Appends without checking for an existing root; on a document that already has one,
            // getGstatz still returns the first.
            target = (org.fensalix.gstatz.gsdata.GStatzType)get_store().add_element_user(GSTATZ);
            return target;
        }
    }
}
