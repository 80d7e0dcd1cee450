package org.fensalix.gstatz.gsdata;

import org.apache.xmlbeans.XmlObject;

import schemaorg_apache_xmlbeans.system.sDC8E629E35C33905F03096B278C020BD.TypeSystemHolder;

/**
 * The "prop" type.
 * Java type: org.fensalix.gstatz.gsdata.PropType
 */
public interface PropType extends XmlObject
{
    /**
     * Looked up once in the holder's type system; the handle is the one the schema compiler gave
     * this type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("proptype9423type");
}
