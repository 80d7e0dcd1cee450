/*
 * Implements PropType over XmlBeans complex content and adds nothing beyond handing its schema
 * type to the base.
 */
package org.fensalix.gstatz.gsdata.impl;

/**
 * This is a complex type.
 */
public class PropTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements org.fensalix.gstatz.gsdata.PropType
{
    
    public PropTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
}
