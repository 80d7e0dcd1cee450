/*
 * Implements PropsType over XmlBeans complex content: getPropArray reads the unqualified prop
 * children of this element from the backing store and returns them as an array.
 */
package org.fensalix.gstatz.gsdata.impl;

/**
 * This is a complex type.
 */
public class PropsTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements org.fensalix.gstatz.gsdata.PropsType
{
    
    public PropsTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Only unqualified prop children are matched.
     */
    private static final javax.xml.namespace.QName PROP = new javax.xml.namespace.QName("", "prop");
    
    
    /**
     * Gets array of all "prop" elements
     */
    public org.fensalix.gstatz.gsdata.PropType[] getPropArray()
    {
        // Holding the monitor keeps the children from changing while the array is built.
        synchronized (monitor())
        {
            // Fails if this object has been removed from its document before the store is read.
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Collects every child named by PROP into the list; with none, a zero-length array is
            // returned.
            get_store().find_all_element_users(PROP, targetList);
            org.fensalix.gstatz.gsdata.PropType[] result = new org.fensalix.gstatz.gsdata.PropType[targetList.size()];
            targetList.toArray(result);
            return result;
        }
    }
}
