/*
 * Keeps an ordered list of unqualified "photo" child elements, each handled as a PhotoType, in the
 * XMLBeans store. Each accessor takes the store's monitor and checks the object is still attached.
 * Indexed read and indexed set work only on existing positions and throw IndexOutOfBoundsException
 * when the index has no element. insertNewPhoto, addNewPhoto and removePhoto change the list
 * length, setPhotoArray replaces the whole list, and new photos are returned empty so the caller
 * fills path and comment through PhotoType.
 */
package org.fensalix.gstatz.gsdata.impl;

/**
 * This is a complex type.
 */
public class PhotosTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements org.fensalix.gstatz.gsdata.PhotosType
{
    
    public PhotosTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Empty namespace URI: only unqualified photo children are listed, counted or indexed.
     */
    private static final javax.xml.namespace.QName PHOTO = new javax.xml.namespace.QName("", "photo");
    
    
    /**
     * Gets array of all "photo" elements
     */
    public org.fensalix.gstatz.gsdata.PhotoType[] getPhotoArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Gathers every photo child in document order; with none, the returned array has
            // length 0.
            get_store().find_all_element_users(PHOTO, targetList);
            org.fensalix.gstatz.gsdata.PhotoType[] result = new org.fensalix.gstatz.gsdata.PhotoType[targetList.size()];
            // The array holds the PhotoType objects the store returned, so path and comment can be
            // edited through them.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets ith "photo" element
     */
    public org.fensalix.gstatz.gsdata.PhotoType getPhotoArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.PhotoType target = null;
            // With 2 photos, index 2 finds nothing and the check below throws; no element is
            // created.
            target = (org.fensalix.gstatz.gsdata.PhotoType)get_store().find_element_user(PHOTO, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "photo" element
     */
    public int sizeOfPhotoArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Valid indexes for getPhotoArray(int), setPhotoArray(int, ...) and removePhoto run
            // from 0 to this count minus one.
            return get_store().count_elements(PHOTO);
        }
    }
    
    /**
     * Sets array of all "photo" element
     */
    public void setPhotoArray(org.fensalix.gstatz.gsdata.PhotoType[] photoArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // arraySetterHelper makes the photo children match the given array, replacing the
            // current list rather than appending to it.
            arraySetterHelper(photoArray, PHOTO);
        }
    }
    
    /**
     * Sets ith "photo" element
     */
    public void setPhotoArray(int i, org.fensalix.gstatz.gsdata.PhotoType photo)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.PhotoType target = null;
            target = (org.fensalix.gstatz.gsdata.PhotoType)get_store().find_element_user(PHOTO, i);
            if (target == null)
            {
                // Indexed set never grows the list; use insertNewPhoto or addNewPhoto to add an
                // entry.
                throw new IndexOutOfBoundsException();
            }
            // set replaces the content of the existing photo at i with that of the argument.
            target.set(photo);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "photo" element
     */
    public org.fensalix.gstatz.gsdata.PhotoType insertNewPhoto(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.PhotoType target = null;
            // Later positions shift up by one; e.g. inserting at 0 into [a, b] gives [new, a, b].
            target = (org.fensalix.gstatz.gsdata.PhotoType)get_store().insert_element_user(PHOTO, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "photo" element
     */
    public org.fensalix.gstatz.gsdata.PhotoType addNewPhoto()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.PhotoType target = null;
            // Appends after the last photo, so sizeOfPhotoArray grows by one and the new entry
            // sits at the old size.
            target = (org.fensalix.gstatz.gsdata.PhotoType)get_store().add_element_user(PHOTO);
            return target;
        }
    }
    
    /**
     * Removes the ith "photo" element
     */
    public void removePhoto(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Later photos move down one index; e.g. removing 0 from [a, b, c] leaves [b, c] with
            // b now at index 0.
            get_store().remove_element(PHOTO, i);
        }
    }
}
