/*
 * Maps a complex element with five single-use child elements (password, dates, photos,
 * todayPeriod, props) and a version attribute onto the XMLBeans store. Each accessor takes the
 * store's monitor, checks the object is still attached, and finds its child by QName at index 0,
 * so only the first child of a name is read or written. Setters reuse that first child and create
 * it only when it is missing, while the addNew methods append a fresh child every time. Getters
 * return null, or false for todayPeriod, when the item is absent; dates, photos, todayPeriod and
 * props have isSet and unset methods, but password and version do not.
 */
package org.fensalix.gstatz.gsdata.impl;

/**
 * This is a complex type.
 */
public class GStatzTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements org.fensalix.gstatz.gsdata.GStatzType
{
    
    /**
     * Passes the schema type to XmlComplexContentImpl; no state of its own is set up here.
     */
    public GStatzTypeImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Child element names use the empty namespace URI, so they match unqualified children only.
     */
    private static final javax.xml.namespace.QName PASSWORD = new javax.xml.namespace.QName("", "password");
    private static final javax.xml.namespace.QName DATES = new javax.xml.namespace.QName("", "dates");
    private static final javax.xml.namespace.QName PHOTOS = new javax.xml.namespace.QName("", "photos");
    private static final javax.xml.namespace.QName TODAYPERIOD = new javax.xml.namespace.QName("", "todayPeriod");
    private static final javax.xml.namespace.QName PROPS = new javax.xml.namespace.QName("", "props");
    /**
     * VERSION names an attribute, not an element, so it is reached through the store's attribute
     * calls rather than the element calls.
     */
    private static final javax.xml.namespace.QName VERSION = new javax.xml.namespace.QName("", "version");
    
    
    /**
     * Gets the "password" element
     */
    public org.fensalix.gstatz.gsdata.PasswordType getPassword()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.PasswordType target = null;
            // Index 0 selects the first password child; the store gives null when none exists, and
            // that null is returned as is.
            target = (org.fensalix.gstatz.gsdata.PasswordType)get_store().find_element_user(PASSWORD, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "password" element
     */
    public void setPassword(org.fensalix.gstatz.gsdata.PasswordType password)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.PasswordType target = null;
            // Reusing the first existing element and appending only when absent keeps repeated
            // setPassword calls down to a single password child.
            target = (org.fensalix.gstatz.gsdata.PasswordType)get_store().find_element_user(PASSWORD, 0);
            if (target == null)
            {
                target = (org.fensalix.gstatz.gsdata.PasswordType)get_store().add_element_user(PASSWORD);
            }
            // set replaces the found element's content with that of the argument.
            target.set(password);
        }
    }
    
    /**
     * Appends and returns a new empty "password" element
     */
    public org.fensalix.gstatz.gsdata.PasswordType addNewPassword()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.PasswordType target = null;
            // Appends without looking for an existing password, so a second call leaves two
            // password children and getPassword keeps returning the first.
            target = (org.fensalix.gstatz.gsdata.PasswordType)get_store().add_element_user(PASSWORD);
            return target;
        }
    }
    
    /**
     * Gets the "dates" element
     */
    public org.fensalix.gstatz.gsdata.DatesType getDates()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.DatesType target = null;
            target = (org.fensalix.gstatz.gsdata.DatesType)get_store().find_element_user(DATES, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "dates" element
     */
    public boolean isSetDates()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // True as soon as one dates child exists, which is exactly when getDates returns
            // non-null.
            return get_store().count_elements(DATES) != 0;
        }
    }
    
    /**
     * Sets the "dates" element
     */
    public void setDates(org.fensalix.gstatz.gsdata.DatesType dates)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.DatesType target = null;
            target = (org.fensalix.gstatz.gsdata.DatesType)get_store().find_element_user(DATES, 0);
            if (target == null)
            {
                // The dates element is created only on the first set; later calls overwrite the
                // same element's content.
                target = (org.fensalix.gstatz.gsdata.DatesType)get_store().add_element_user(DATES);
            }
            target.set(dates);
        }
    }
    
    /**
     * Appends and returns a new empty "dates" element
     */
    public org.fensalix.gstatz.gsdata.DatesType addNewDates()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.DatesType target = null;
            // Returns the new, empty dates element for the caller to fill through DatesType, for
            // example with addDate.
            target = (org.fensalix.gstatz.gsdata.DatesType)get_store().add_element_user(DATES);
            return target;
        }
    }
    
    /**
     * Unsets the "dates" element
     */
    public void unsetDates()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first dates child; getDates then returns null unless another dates
            // child remains.
            get_store().remove_element(DATES, 0);
        }
    }
    
    /**
     * Gets the "photos" element
     */
    public org.fensalix.gstatz.gsdata.PhotosType getPhotos()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.PhotosType target = null;
            // Gives null when no photos child exists; isSetPhotos reports the same condition as a
            // boolean.
            target = (org.fensalix.gstatz.gsdata.PhotosType)get_store().find_element_user(PHOTOS, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "photos" element
     */
    public boolean isSetPhotos()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(PHOTOS) != 0;
        }
    }
    
    /**
     * Sets the "photos" element
     */
    public void setPhotos(org.fensalix.gstatz.gsdata.PhotosType photos)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.PhotosType target = null;
            target = (org.fensalix.gstatz.gsdata.PhotosType)get_store().find_element_user(PHOTOS, 0);
            if (target == null)
            {
                // The photos element is created only when missing, so setPhotos never yields a
                // second photos child.
                target = (org.fensalix.gstatz.gsdata.PhotosType)get_store().add_element_user(PHOTOS);
            }
            target.set(photos);
        }
    }
    
    /**
     * Appends and returns a new empty "photos" element
     */
    public org.fensalix.gstatz.gsdata.PhotosType addNewPhotos()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.PhotosType target = null;
            // Appends unconditionally; if a photos child already exists, getPhotos still returns
            // the earlier one.
            target = (org.fensalix.gstatz.gsdata.PhotosType)get_store().add_element_user(PHOTOS);
            return target;
        }
    }
    
    /**
     * Unsets the "photos" element
     */
    public void unsetPhotos()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes the first photos child along with every photo it contains.
            get_store().remove_element(PHOTOS, 0);
        }
    }
    
    /**
     * Gets the "todayPeriod" element
     */
    public boolean getTodayPeriod()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TODAYPERIOD, 0);
            if (target == null)
            {
                // An absent todayPeriod reads as false, the same as an explicit false;
                // isSetTodayPeriod tells the two cases apart.
                return false;
            }
            return target.getBooleanValue();
        }
    }
    
    /**
     * Gets (as xml) the "todayPeriod" element
     */
    public org.apache.xmlbeans.XmlBoolean xgetTodayPeriod()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            // Unlike getTodayPeriod, no default is applied here: a missing element gives null.
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_element_user(TODAYPERIOD, 0);
            return target;
        }
    }
    
    /**
     * True if has "todayPeriod" element
     */
    public boolean isSetTodayPeriod()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(TODAYPERIOD) != 0;
        }
    }
    
    /**
     * Sets the "todayPeriod" element
     */
    public void setTodayPeriod(boolean todayPeriod)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(TODAYPERIOD, 0);
            if (target == null)
            {
                // Creates the element on first write, so after setTodayPeriod(false)
                // isSetTodayPeriod becomes true although getTodayPeriod still returns false as
                // before.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(TODAYPERIOD);
            }
            target.setBooleanValue(todayPeriod);
        }
    }
    
    /**
     * Sets (as xml) the "todayPeriod" element
     */
    public void xsetTodayPeriod(org.apache.xmlbeans.XmlBoolean todayPeriod)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlBoolean target = null;
            target = (org.apache.xmlbeans.XmlBoolean)get_store().find_element_user(TODAYPERIOD, 0);
            if (target == null)
            {
                // Same create-if-missing step as setTodayPeriod, but the value is taken from an
                // XmlBoolean.
                target = (org.apache.xmlbeans.XmlBoolean)get_store().add_element_user(TODAYPERIOD);
            }
            target.set(todayPeriod);
        }
    }
    
    /**
     * Unsets the "todayPeriod" element
     */
    public void unsetTodayPeriod()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // After removal, getTodayPeriod falls back to false and xgetTodayPeriod to null.
            get_store().remove_element(TODAYPERIOD, 0);
        }
    }
    
    /**
     * Gets the "props" element
     */
    public org.fensalix.gstatz.gsdata.PropsType getProps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.PropsType target = null;
            // Gives null when no props child exists.
            target = (org.fensalix.gstatz.gsdata.PropsType)get_store().find_element_user(PROPS, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * True if has "props" element
     */
    public boolean isSetProps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            return get_store().count_elements(PROPS) != 0;
        }
    }
    
    /**
     * Sets the "props" element
     */
    public void setProps(org.fensalix.gstatz.gsdata.PropsType props)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.PropsType target = null;
            target = (org.fensalix.gstatz.gsdata.PropsType)get_store().find_element_user(PROPS, 0);
            if (target == null)
            {
                // The props element is created only when missing, then its content is replaced by
                // that of the argument.
                target = (org.fensalix.gstatz.gsdata.PropsType)get_store().add_element_user(PROPS);
            }
            target.set(props);
        }
    }
    
    /**
     * Appends and returns a new empty "props" element
     */
    public org.fensalix.gstatz.gsdata.PropsType addNewProps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.fensalix.gstatz.gsdata.PropsType target = null;
            // Appends without checking for an existing props child, so getProps keeps returning
            // the first one.
            target = (org.fensalix.gstatz.gsdata.PropsType)get_store().add_element_user(PROPS);
            return target;
        }
    }
    
    /**
     * Unsets the "props" element
     */
    public void unsetProps()
    {
        synchronized (monitor())
        {
            check_orphaned();
            // Removes only the first props child.
            get_store().remove_element(PROPS, 0);
        }
    }
    
    /**
     * Gets the "version" attribute
     */
    public java.lang.String getVersion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            // find_attribute_user gives null when the version attribute is absent, which becomes a
            // null String rather than an empty one.
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VERSION);
            if (target == null)
            {
                return null;
            }
            return target.getStringValue();
        }
    }
    
    /**
     * Gets (as xml) the "version" attribute
     */
    public org.apache.xmlbeans.XmlString xgetVersion()
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(VERSION);
            // Returns null, not an empty XmlString, when the attribute is missing.
            return target;
        }
    }
    
    /**
     * Sets the "version" attribute
     */
    public void setVersion(java.lang.String version)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.SimpleValue target = null;
            target = (org.apache.xmlbeans.SimpleValue)get_store().find_attribute_user(VERSION);
            if (target == null)
            {
                // add_attribute_user creates the attribute on first write; any later write reuses
                // it and replaces its value.
                target = (org.apache.xmlbeans.SimpleValue)get_store().add_attribute_user(VERSION);
            }
            target.setStringValue(version);
        }
    }
    
    /**
     * Sets (as xml) the "version" attribute
     */
    public void xsetVersion(org.apache.xmlbeans.XmlString version)
    {
        synchronized (monitor())
        {
            check_orphaned();
            org.apache.xmlbeans.XmlString target = null;
            target = (org.apache.xmlbeans.XmlString)get_store().find_attribute_user(VERSION);
            if (target == null)
            {
                // Same create-if-missing step as setVersion, but the value is taken from an
                // XmlString.
                target = (org.apache.xmlbeans.XmlString)get_store().add_attribute_user(VERSION);
            }
            target.set(version);
        }
    }
}
