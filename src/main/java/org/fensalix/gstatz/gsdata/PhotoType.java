package org.fensalix.gstatz.gsdata;

import org.apache.xmlbeans.XmlObject;

import schemaorg_apache_xmlbeans.system.sDC8E629E35C33905F03096B278C020BD.TypeSystemHolder;

/**
 * The "photo" type, holding the path of an encrypted photo and its optional comment.
 * Java type: org.fensalix.gstatz.gsdata.PhotoType
 */
public interface PhotoType extends XmlObject
{
    /**
     * Looked up once in the holder's type system; the handle is the one the schema compiler gave
     * this type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("phototype5e40type");
    
    /**
     * Gets the "path" element
     */
    java.lang.String getPath();
    
    /**
     * Gets (as xml) the "path" element
     */
    org.apache.xmlbeans.XmlString xgetPath();
    
    /**
     * Sets the "path" element
     */
    void setPath(java.lang.String path);
    
    /**
     * Sets (as xml) the "path" element
     */
    void xsetPath(org.apache.xmlbeans.XmlString path);
    
    /**
     * Gets the "comment" element
     */
    java.lang.String getComment();
    
    /**
     * Gets (as xml) the "comment" element
     */
    org.apache.xmlbeans.XmlString xgetComment();
    
    /**
     * True if has "comment" element
     */
    boolean isSetComment();
    
    /**
     * Sets the "comment" element
     */
    void setComment(java.lang.String comment);
    
    /**
     * Sets (as xml) the "comment" element
     */
    void xsetComment(org.apache.xmlbeans.XmlString comment);
    
    /**
     * Unsets the "comment" element
     */
    void unsetComment();
}
