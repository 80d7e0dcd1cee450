/*
 * Keeps an ordered sequence of unqualified "date" child elements in the XMLBeans store and exposes
 * it both as java.util.Calendar values and as XmlDate objects. Every accessor first takes the
 * store's monitor and checks that the object is still attached, then works through get_store()
 * with the single DATE name, so counts and indexes cover only "date" children. Indexed reads and
 * overwrites need an existing element and throw IndexOutOfBoundsException otherwise, while insert,
 * add and remove change the sequence length. The Calendar forms convert values on each call, and
 * the XmlDate forms hand back the element objects the store returns.
 */
package org.fensalix.gstatz.gsdata.impl;

/**
 * This is a complex type.
 */
public class DatesTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements org.fensalix.gstatz.gsdata.DatesType
{
    
    /**
     * Passes the schema type to XmlComplexContentImpl; this class adds no instance state of its
     * own.
     */
    public DatesTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * The empty namespace URI means only unqualified "date" children match, so a namespaced date
     * child is neither counted nor returned.
     */
    private static final javax.xml.namespace.QName DATE = new javax.xml.namespace.QName("", "date");
    
    
    /**
     * Gets array of all "date" elements
     */
    public java.util.Calendar[] getDateArray()
    {
        // Holding the store's monitor for the whole read keeps the element list and the
        // conversions below from interleaving with edits made under the same lock.
        synchronized (monitor())
        {
            // Throws if this object has been removed from its document, before any store access is
            // tried.
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            // Collects every "date" child in document order; with no dates the result is an empty
            // array, not null.
            get_store().find_all_element_users(DATE, targetList);
            java.util.Calendar[] result = new java.util.Calendar[targetList.size()];
            // Converts each element in the same order, so result[i] matches getDateArray(i) for
            // the same document state.
            for (int i = 0, len = targetList.size() ; i < len ; i++)
                result[i] = ((org.apache.xmlbeans.SimpleValue)targetList.get(i)).getCalendarValue();
            return result;
        }
    }
    
    /**
     * Gets ith "date" element
     */
    public java.util.Calendar getDateArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // find_element_user returns null when fewer than i+1 dates exist; e.g. with 3 dates,
            // index 3 gives null and the check below throws.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DATE, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target.getCalendarValue();
        }
    }
    
    /**
     * Gets (as xml) array of all "date" elements
     */
    public org.apache.xmlbeans.XmlDate[] xgetDateArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            java.util.List targetList = new java.util.ArrayList();
            get_store().find_all_element_users(DATE, targetList);
            org.apache.xmlbeans.XmlDate[] result = new org.apache.xmlbeans.XmlDate[targetList.size()];
            // Fills the typed array with the found XmlDate objects directly; unlike getDateArray,
            // no Calendar conversion happens.
            targetList.toArray(result);
            return result;
        }
    }
    
    /**
     * Gets (as xml) ith "date" element
     */
    public org.apache.xmlbeans.XmlDate xgetDateArray(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDate target = null;
            target = (org.apache.xmlbeans.XmlDate)get_store().find_element_user(DATE, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            return target;
        }
    }
    
    /**
     * Returns number of "date" element
     */
    public int sizeOfDateArray()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Valid indexes for the indexed accessors run from 0 to this count minus one.
            return get_store().count_elements(DATE);
        }
    }
    
    /**
     * Sets array of all "date" element
     */
    public void setDateArray(java.util.Calendar[] dateArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // arraySetterHelper makes the "date" children match the given array, replacing the
            // existing sequence rather than appending to it.
            arraySetterHelper(dateArray, DATE);
        }
    }
    
    /**
     * Sets ith "date" element
     */
    public void setDateArray(int i, java.util.Calendar date)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Only overwrites an element that already exists; with two dates, setting index 2
            // throws instead of adding a third.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(DATE, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.setCalendarValue(date);
        }
    }
    
    /**
     * Sets (as xml) array of all "date" element
     */
    public void xsetDateArray(org.apache.xmlbeans.XmlDate[] dateArray)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Same whole-sequence replacement as setDateArray, but the values come from XmlDate
            // objects with no Calendar conversion.
            arraySetterHelper(dateArray, DATE);
        }
    }
    
    /**
     * Sets (as xml) ith "date" element
     */
    public void xsetDateArray(int i, org.apache.xmlbeans.XmlDate date)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDate target = null;
            target = (org.apache.xmlbeans.XmlDate)get_store().find_element_user(DATE, i);
            if (target == null)
            {
                throw new IndexOutOfBoundsException();
            }
            target.set(date);
        }
    }
    
    /**
     * Inserts the value as the ith "date" element
     */
    public void insertDate(int i, java.util.Calendar date)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Creates a new element at position i, so the date previously at i and all later ones
            // move up one index, then writes the value into it.
            target = (org.apache.xmlbeans.SimpleValue)get_store().insert_element_user(DATE, i);
            target.setCalendarValue(date);
        }
    }
    
    /**
     * Appends the value as the last "date" element
     */
    public void addDate(java.util.Calendar date)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // Appends after the last date, so sizeOfDateArray grows by one.
            target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(DATE);
            target.setCalendarValue(date);
        }
    }
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "date" element
     */
    public org.apache.xmlbeans.XmlDate insertNewDate(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDate target = null;
            // Returns the inserted element with no value yet, for the caller to fill through
            // XmlDate.
            target = (org.apache.xmlbeans.XmlDate)get_store().insert_element_user(DATE, i);
            return target;
        }
    }
    
    /**
     * Appends and returns a new empty value (as xml) as the last "date" element
     */
    public org.apache.xmlbeans.XmlDate addNewDate()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlDate target = null;
            target = (org.apache.xmlbeans.XmlDate)get_store().add_element_user(DATE);
            return target;
        }
    }
    
    /**
     * Removes the ith "date" element
     */
    public void removeDate(int i)
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the element at i; e.g. removing 0 from [a, b, c] leaves [b, c] with b now at
            // index 0.
            get_store().remove_element(DATE, i);
        }
    }
}
