package org.fensalix.gstatz.gsdata;

import org.apache.xmlbeans.XmlObject;

import schemaorg_apache_xmlbeans.system.sDC8E629E35C33905F03096B278C020BD.TypeSystemHolder;

/**
 * The "dates" type, holding a list of "date" elements.
 * Java type: org.fensalix.gstatz.gsdata.DatesType
 */
public interface DatesType extends XmlObject
{
    /**
     * Looked up once, when this interface is first initialized, and passed by every Factory method
     * below, so it fixes the schema type of each object made or parsed here. The string is the key
     * the schema compiler gave this type in the holder's type system.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("datestype5053type");
    
    /**
     * Gets array of all "date" elements
     */
    java.util.Calendar[] getDateArray();
    
    /**
     * Gets ith "date" element
     */
    java.util.Calendar getDateArray(int i);
    
    /**
     * Gets (as xml) array of all "date" elements
     */
    org.apache.xmlbeans.XmlDate[] xgetDateArray();
    
    /**
     * Gets (as xml) ith "date" element
     */
    org.apache.xmlbeans.XmlDate xgetDateArray(int i);
    
    /**
     * Returns number of "date" element
     */
    int sizeOfDateArray();
    
    /**
     * Sets array of all "date" element
     */
    void setDateArray(java.util.Calendar[] dateDateValueArray);
    
    /**
     * Sets ith "date" element
     */
    void setDateArray(int i, java.util.Calendar dateDateValue);
    
    /**
     * Sets (as xml) array of all "date" element
     */
    void xsetDateArray(org.apache.xmlbeans.XmlDate[] datePlist);
    
    /**
     * Sets (as xml) ith "date" element
     */
    void xsetDateArray(int i, org.apache.xmlbeans.XmlDate date);
    
    /**
     * Inserts the value as the ith "date" element
     */
    void insertDate(int i, java.util.Calendar date);
    
    /**
     * Appends the value as the last "date" element
     */
    void addDate(java.util.Calendar date);
    
    /**
     * Inserts and returns a new empty ith "date" element
     */
    org.apache.xmlbeans.XmlDate insertNewDate(int i);
    
    /**
     * Appends and returns a new empty "date" element
     */
    org.apache.xmlbeans.XmlDate addNewDate();
    
    /**
     * Removes the ith "date" element
     */
    void removeDate(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static org.fensalix.gstatz.gsdata.DatesType newInstance()
        {
          // The loader belongs to the current thread's context class loader. The cast holds
          // because the loader is told to build exactly this type.
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( org.fensalix.gstatz.gsdata.DatesType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.DatesType newInstance( org.apache.xmlbeans.XmlOptions options )
        {
          // Passing null options makes the same call as newInstance() with no argument.
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( org.fensalix.gstatz.gsdata.DatesType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.fensalix.gstatz.gsdata.DatesType parse( String xmlAsString ) throws org.apache.xmlbeans.XmlException
        {
          // Text that is not well-formed XML is reported as XmlException.
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.fensalix.gstatz.gsdata.DatesType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.DatesType parse( String xmlAsString, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          // As parse(String), with options passed through; null options give the plain overload.
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.fensalix.gstatz.gsdata.DatesType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.fensalix.gstatz.gsdata.DatesType parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reading the file can fail with IOException, which is kept apart from XmlException for
          // bad content.
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, org.fensalix.gstatz.gsdata.DatesType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.DatesType parse( java.io.File file, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, org.fensalix.gstatz.gsdata.DatesType.type, options );
        }
        
        public static org.fensalix.gstatz.gsdata.DatesType parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The loader fetches the URL content itself, and failures opening or reading it come
          // back as IOException.
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, org.fensalix.gstatz.gsdata.DatesType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.DatesType parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, org.fensalix.gstatz.gsdata.DatesType.type, options );
        }
        
        public static org.fensalix.gstatz.gsdata.DatesType parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The stream supplies raw bytes, so the parser works out the encoding. With the Reader
          // overload the text is already decoded.
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, org.fensalix.gstatz.gsdata.DatesType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.DatesType parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, org.fensalix.gstatz.gsdata.DatesType.type, options );
        }
        
        public static org.fensalix.gstatz.gsdata.DatesType parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, org.fensalix.gstatz.gsdata.DatesType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.DatesType parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, org.fensalix.gstatz.gsdata.DatesType.type, options );
        }
        
        public static org.fensalix.gstatz.gsdata.DatesType parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException
        {
          // Reading goes through a StAX reader the caller already holds, so no IOException is
          // declared here.
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, org.fensalix.gstatz.gsdata.DatesType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.DatesType parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, org.fensalix.gstatz.gsdata.DatesType.type, options );
        }
        
        public static org.fensalix.gstatz.gsdata.DatesType parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException
        {
          // Builds from an existing DOM node. There is no I/O, so only XmlException can be thrown.
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, org.fensalix.gstatz.gsdata.DatesType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.DatesType parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, org.fensalix.gstatz.gsdata.DatesType.type, options );
        }
        
        public static org.fensalix.gstatz.gsdata.DatesType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Takes XMLBeans' own stream interface, whose read failures show up as
          // XMLStreamException.
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, org.fensalix.gstatz.gsdata.DatesType.type, null );
        }
        
        public static org.fensalix.gstatz.gsdata.DatesType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (org.fensalix.gstatz.gsdata.DatesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, org.fensalix.gstatz.gsdata.DatesType.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Returns a stream that checks what is read through it against this type. No DatesType
          // object is built.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.fensalix.gstatz.gsdata.DatesType.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.fensalix.gstatz.gsdata.DatesType.type, options );
        }
        
        /**
         * Every member is static, and the private constructor keeps the class from being
         * instantiated.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
