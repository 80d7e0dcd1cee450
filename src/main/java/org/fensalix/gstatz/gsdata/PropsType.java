package org.fensalix.gstatz.gsdata;

import org.apache.xmlbeans.XmlObject;

import schemaorg_apache_xmlbeans.system.sDC8E629E35C33905F03096B278C020BD.TypeSystemHolder;

/**
 * The "props" type, holding a list of "prop" elements.
 * Java type: org.fensalix.gstatz.gsdata.PropsType
 */
public interface PropsType extends XmlObject
{
    /**
     * Looked up once in the holder's type system; the handle is the one the schema compiler gave
     * this type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("propstype8afetype");
    
    /**
     * Gets array of all "prop" elements
     */
    org.fensalix.gstatz.gsdata.PropType[] getPropArray();
}
