/*
 * Binds a whole XML document whose single root child is the gstatz element, which callers read
 * with getGstatz, replace with setGstatz or create empty with addNewGstatz. Factory is how
 * instances are obtained: each of its methods hands the static type field to the XmlBeans context
 * type loader, which builds or parses an object for that document type, and the result is cast
 * back to this interface. The overloads differ only in the input source and in whether caller
 * XmlOptions are passed, the shorter forms passing null. The private constructor leaves Factory
 * with static methods only.
 */
package org.fensalix.gstatz.gsdata;

import org.apache.xmlbeans.XmlObject;

import schemaorg_apache_xmlbeans.system.sDC8E629E35C33905F03096B278C020BD.TypeSystemHolder;

/**
 * A document containing one gstatz(@) element.
 *
 * This is a complex type.
 */
public interface GstatzDocument extends XmlObject
{
    /**
     * This is the type of the whole document, not of the gstatz element alone, and it is handed to
     * every Factory call below. The handle is the key the schema compiler gave this type in the
     * holder's type system.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("gstatzf335doctype");
    
    /**
     * Gets the "gstatz" element
     */
    org.fensalix.gstatz.gsdata.GStatzType getGstatz();
    
    /**
     * Sets the "gstatz" element
     */
    void setGstatz(org.fensalix.gstatz.gsdata.GStatzType gstatz);
    
    /**
     * Appends and returns a new empty "gstatz" element
     */
    org.fensalix.gstatz.gsdata.GStatzType addNewGstatz();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Starts a blank document that holds no gstatz element until addNewGstatz or setGstatz
         * adds one.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument newInstance()
        {
          // Null options means the loader's defaults; the loader itself is tied to the calling
          // thread's context class loader.
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( org.fensalix.gstatz.gsdata.GstatzDocument.type, null );
        }
        
        /**
         * Same blank document, with the caller's options applied while it is created.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument newInstance( org.apache.xmlbeans.XmlOptions options )
        {
          // The loader returns a plain XmlObject built for the type passed in, which is why the
          // cast to this interface is needed.
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( org.fensalix.gstatz.gsdata.GstatzDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException
        {
          // Reads the whole string as XML text; malformed text is reported through XmlException.
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.fensalix.gstatz.gsdata.GstatzDocument.type, null );
        }
        
        /**
         * Same string parse, with the caller's options applied by the loader while reading.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          // Passing the document type rather than the gstatz element type binds the result at
          // document level.
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.fensalix.gstatz.gsdata.GstatzDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads the file from disk: an unreadable file fails with IOException, bad XML content
          // with XmlException.
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, org.fensalix.gstatz.gsdata.GstatzDocument.type, null );
        }
        
        /**
         * Options let the caller adjust loading, as with the string form.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( java.io.File file, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Only the options argument differs from the single-argument file overload.
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, org.fensalix.gstatz.gsdata.GstatzDocument.type, options );
        }
        
        /**
         * Fetches the content behind the URL before parsing, so network or access failures come
         * back as IOException.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, org.fensalix.gstatz.gsdata.GstatzDocument.type, null );
        }
        
        /**
         * URL form with caller options.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, org.fensalix.gstatz.gsdata.GstatzDocument.type, options );
        }
        
        /**
         * Reads raw bytes, so the character encoding is worked out by the parser rather than the
         * caller.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, org.fensalix.gstatz.gsdata.GstatzDocument.type, null );
        }
        
        /**
         * Byte-stream form with caller options passed through unchanged.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, org.fensalix.gstatz.gsdata.GstatzDocument.type, options );
        }
        
        /**
         * Reads characters the Reader has already decoded, so the Reader, not the parser, decides
         * the character decoding.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, org.fensalix.gstatz.gsdata.GstatzDocument.type, null );
        }
        
        /**
         * Reader form with caller options.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, org.fensalix.gstatz.gsdata.GstatzDocument.type, options );
        }
        
        /**
         * Takes events from a StAX reader and declares only XmlException, not IOException.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException
        {
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, org.fensalix.gstatz.gsdata.GstatzDocument.type, null );
        }
        
        /**
         * StAX form with caller options passed straight to the loader.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, org.fensalix.gstatz.gsdata.GstatzDocument.type, options );
        }
        
        /**
         * Builds the document from an existing DOM node instead of text, again declaring only
         * XmlException.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException
        {
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, org.fensalix.gstatz.gsdata.GstatzDocument.type, null );
        }
        
        /**
         * DOM form with caller options.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, org.fensalix.gstatz.gsdata.GstatzDocument.type, options );
        }
        
        /**
         * Reads from the XmlBeans stream interface; errors from that stream arrive as
         * XMLStreamException alongside XmlException.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, org.fensalix.gstatz.gsdata.GstatzDocument.type, null );
        }
        
        /**
         * Same stream form, with caller options.
         */
        public static org.fensalix.gstatz.gsdata.GstatzDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (org.fensalix.gstatz.gsdata.GstatzDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, org.fensalix.gstatz.gsdata.GstatzDocument.type, options );
        }
        
        /**
         * Returns a stream, not a document: it wraps the given stream so that what passes through
         * is checked against this document type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.fensalix.gstatz.gsdata.GstatzDocument.type, null );
        }
        
        /**
         * Same wrapping, with the caller's options applied to the checks.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.fensalix.gstatz.gsdata.GstatzDocument.type, options );
        }
        
        /**
         * Private and empty so that Factory cannot be instantiated; callers reach its methods
         * statically.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
