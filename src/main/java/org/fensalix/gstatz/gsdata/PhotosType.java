package org.fensalix.gstatz.gsdata;

import org.apache.xmlbeans.XmlObject;

import schemaorg_apache_xmlbeans.system.sDC8E629E35C33905F03096B278C020BD.TypeSystemHolder;

/**
 * The "photos" type, holding a list of "photo" elements.
 * Java type: org.fensalix.gstatz.gsdata.PhotosType
 */
public interface PhotosType extends XmlObject
{
    /**
     * Looked up once in the holder's type system; the handle is the one the schema compiler gave
     * this type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("photostype0481type");
    
    /**
     * Gets array of all "photo" elements
     */
    org.fensalix.gstatz.gsdata.PhotoType[] getPhotoArray();
    
    /**
     * Gets ith "photo" element
     */
    org.fensalix.gstatz.gsdata.PhotoType getPhotoArray(int i);
    
    /**
     * Returns number of "photo" element
     */
    int sizeOfPhotoArray();
    
    /**
     * Sets array of all "photo" element
     */
    void setPhotoArray(org.fensalix.gstatz.gsdata.PhotoType[] photoArray);
    
    /**
     * Sets ith "photo" element
     */
    void setPhotoArray(int i, org.fensalix.gstatz.gsdata.PhotoType photo);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "photo" element
     */
    org.fensalix.gstatz.gsdata.PhotoType insertNewPhoto(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "photo" element
     */
    org.fensalix.gstatz.gsdata.PhotoType addNewPhoto();
    
    /**
     * Removes the ith "photo" element
     */
    void removePhoto(int i);
}
