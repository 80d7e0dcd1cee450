package org.fensalix.gstatz.gsdata;

import org.apache.xmlbeans.XmlObject;

import schemaorg_apache_xmlbeans.system.sDC8E629E35C33905F03096B278C020BD.TypeSystemHolder;

/**
 * The "gstatz" type.
 * Java type: org.fensalix.gstatz.gsdata.GStatzType
 */
public interface GStatzType extends XmlObject
{
    /**
     * Resolved once at interface initialization and handed to every Factory call below. The handle
     * string is the key the schema compiler gave this type in the holder's type system.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("gstatztype89fftype");
    
    /**
     * Gets the "password" element
     */
    org.fensalix.gstatz.gsdata.PasswordType getPassword();
    
    /**
     * Sets the "password" element
     */
    void setPassword(org.fensalix.gstatz.gsdata.PasswordType password);
    
    /**
     * Appends and returns a new empty "password" element
     */
    org.fensalix.gstatz.gsdata.PasswordType addNewPassword();
    
    /**
     * Gets the "dates" element
     */
    org.fensalix.gstatz.gsdata.DatesType getDates();
    
    /**
     * True if has "dates" element
     */
    boolean isSetDates();
    
    /**
     * Sets the "dates" element
     */
    void setDates(org.fensalix.gstatz.gsdata.DatesType dates);
    
    /**
     * Appends and returns a new empty "dates" element
     */
    org.fensalix.gstatz.gsdata.DatesType addNewDates();
    
    /**
     * Unsets the "dates" element
     */
    void unsetDates();
    
    /**
     * Gets the "photos" element
     */
    org.fensalix.gstatz.gsdata.PhotosType getPhotos();
    
    /**
     * True if has "photos" element
     */
    boolean isSetPhotos();
    
    /**
     * Sets the "photos" element
     */
    void setPhotos(org.fensalix.gstatz.gsdata.PhotosType photos);
    
    /**
     * Appends and returns a new empty "photos" element
     */
    org.fensalix.gstatz.gsdata.PhotosType addNewPhotos();
    
    /**
     * Unsets the "photos" element
     */
    void unsetPhotos();
    
    /**
     * Gets the "today_period" element
     */
    boolean getTodayPeriod();
    
    /**
     * Gets (as xml) the "today_period" element
     */
    org.apache.xmlbeans.XmlBoolean xgetTodayPeriod();
    
    /**
     * True if has "today_period" element
     */
    boolean isSetTodayPeriod();
    
    /**
     * Sets the "today_period" element
     */
    void setTodayPeriod(boolean todayPeriod);
    
    /**
     * Sets (as xml) the "today_period" element
     */
    void xsetTodayPeriod(org.apache.xmlbeans.XmlBoolean todayPeriod);
    
    /**
     * Unsets the "today_period" element
     */
    void unsetTodayPeriod();
    
    /**
     * Gets the "props" element
     */
    org.fensalix.gstatz.gsdata.PropsType getProps();
    
    /**
     * True if has "props" element
     */
    boolean isSetProps();
    
    /**
     * Sets the "props" element
     */
    void setProps(org.fensalix.gstatz.gsdata.PropsType props);
    
    /**
     * Appends and returns a new empty "props" element
     */
    org.fensalix.gstatz.gsdata.PropsType addNewProps();
    
    /**
     * Unsets the "props" element
     */
    void unsetProps();
    
    /**
     * Gets the "version" attribute
     */
    java.lang.String getVersion();
    
    /**
     * Gets (as xml) the "version" attribute
     */
    org.apache.xmlbeans.XmlString xgetVersion();
    
    /**
     * Sets the "version" attribute
     */
    void setVersion(java.lang.String version);
    
    /**
     * Sets (as xml) the "version" attribute
     */
    void xsetVersion(org.apache.xmlbeans.XmlString version);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static org.fensalix.gstatz.gsdata.GStatzType newInstance()
        {
          // Creates an empty gstatz object from the current thread's context type loader. Nothing
          // is set until the setters or addNew methods fill it.
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( org.fensalix.gstatz.gsdata.GStatzType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.GStatzType newInstance( org.apache.xmlbeans.XmlOptions options )
        {
          // Identical to newInstance() when options is null.
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( org.fensalix.gstatz.gsdata.GStatzType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.fensalix.gstatz.gsdata.GStatzType parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException
        {
          // This parses content of the gstatz type itself. To load a file whose root is the gstatz
          // element, GstatzDocument.Factory gives the wrapper whose getGstatz() returns this type.
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.fensalix.gstatz.gsdata.GStatzType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.GStatzType parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          // Options are passed straight to the loader; null gives the same result as
          // parse(String).
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.fensalix.gstatz.gsdata.GStatzType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.fensalix.gstatz.gsdata.GStatzType parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // File I/O errors arrive as IOException, and XML content errors as XmlException.
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, org.fensalix.gstatz.gsdata.GStatzType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.GStatzType parse( java.io.File file, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, org.fensalix.gstatz.gsdata.GStatzType.type, options );
        }
        
        public static org.fensalix.gstatz.gsdata.GStatzType parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The loader opens the URL itself, so network or access failures surface as IOException.
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, org.fensalix.gstatz.gsdata.GStatzType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.GStatzType parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, org.fensalix.gstatz.gsdata.GStatzType.type, options );
        }
        
        public static org.fensalix.gstatz.gsdata.GStatzType parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Given bytes, the parser determines the character encoding from the content.
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, org.fensalix.gstatz.gsdata.GStatzType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.GStatzType parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, org.fensalix.gstatz.gsdata.GStatzType.type, options );
        }
        
        public static org.fensalix.gstatz.gsdata.GStatzType parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Characters are already decoded here, so the encoding named in an XML declaration is
          // not applied.
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, org.fensalix.gstatz.gsdata.GStatzType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.GStatzType parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, org.fensalix.gstatz.gsdata.GStatzType.type, options );
        }
        
        public static org.fensalix.gstatz.gsdata.GStatzType parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException
        {
          // Only XmlException is declared, because the caller's StAX reader does the reading.
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, org.fensalix.gstatz.gsdata.GStatzType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.GStatzType parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, org.fensalix.gstatz.gsdata.GStatzType.type, options );
        }
        
        public static org.fensalix.gstatz.gsdata.GStatzType parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException
        {
          // Works from an in-memory DOM node and performs no I/O.
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, org.fensalix.gstatz.gsdata.GStatzType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.GStatzType parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, org.fensalix.gstatz.gsdata.GStatzType.type, options );
        }
        
        public static org.fensalix.gstatz.gsdata.GStatzType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Failures of the XMLBeans stream itself come as XMLStreamException.
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, org.fensalix.gstatz.gsdata.GStatzType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.GStatzType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (org.fensalix.gstatz.gsdata.GStatzType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, org.fensalix.gstatz.gsdata.GStatzType.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Validates the events read through the returned stream against this type instead of
          // building an object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.fensalix.gstatz.gsdata.GStatzType.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.fensalix.gstatz.gsdata.GStatzType.type, options );
        }
        
        /**
         * Static-only holder; the private constructor blocks instances.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
