/*
 * Binds one element type whose accessors all concern the hash attribute, which getHash and setHash
 * handle as a Java String and xgetHash and xsetHash handle as an XmlString wrapper. GStatzType
 * reaches this type through getPassword, setPassword and addNewPassword, while Factory makes or
 * parses standalone instances. Each Factory method passes this interface's static type field to
 * the XmlBeans context type loader and casts the XmlObject it returns, with null standing for
 * default options in the shorter overloads. Instances made here are bound to the password type
 * itself rather than to a document wrapping it.
 */
package org.fensalix.gstatz.gsdata;

import org.apache.xmlbeans.XmlObject;

import schemaorg_apache_xmlbeans.system.sDC8E629E35C33905F03096B278C020BD.TypeSystemHolder;

/**
 * The "password" type, holding a hash.
 * Java type: org.fensalix.gstatz.gsdata.PasswordType
 */
public interface PasswordType extends XmlObject
{
    /**
     * Resolved once and passed to every Factory call below. The handle is the key the schema
     * compiler gave this type in the holder's type system.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            TypeSystemHolder.typeSystem.resolveHandle("passwordtypeb4dbtype");
    
    /**
     * Gets the "hash" attribute
     */
    java.lang.String getHash();
    
    /**
     * Gets (as xml) the "hash" attribute
     */
    org.apache.xmlbeans.XmlString xgetHash();
    
    /**
     * Sets the "hash" attribute
     */
    void setHash(java.lang.String hash);
    
    /**
     * Sets (as xml) the "hash" attribute
     */
    void xsetHash(org.apache.xmlbeans.XmlString hash);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Yields an empty password value; the hash attribute is added afterwards through setHash
         * or xsetHash.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType newInstance()
        {
          // The null argument selects default options, and the context type loader depends on the
          // calling thread's context class loader.
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( org.fensalix.gstatz.gsdata.PasswordType.type, null );
        }
        
        /**
         * Lets the caller pass XmlOptions that the loader applies while creating the empty value.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType newInstance( org.apache.xmlbeans.XmlOptions options )
        {
          // The loader hands back a plain XmlObject for the given type, so the cast narrows it to
          // this interface.
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( org.fensalix.gstatz.gsdata.PasswordType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException
        {
          // Parses XML text whose content must fit the password type; text that cannot be parsed
          // raises XmlException.
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.fensalix.gstatz.gsdata.PasswordType.type, null );
        }
        
        /**
         * String parse with the caller's options.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          // The options object goes to the loader untouched; this method neither copies nor checks
          // it.
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, org.fensalix.gstatz.gsdata.PasswordType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads the file and parses it against the password type; file access errors surface as
          // IOException, XML errors as XmlException.
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, org.fensalix.gstatz.gsdata.PasswordType.type, null );
        }
        
        /**
         * File parse with the caller's options.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( java.io.File file, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, org.fensalix.gstatz.gsdata.PasswordType.type, options );
        }
        
        /**
         * Loads the content that the URL points to, so failures to reach or read it surface as
         * IOException.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, org.fensalix.gstatz.gsdata.PasswordType.type, null );
        }
        
        /**
         * URL parse with the caller's options.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, org.fensalix.gstatz.gsdata.PasswordType.type, options );
        }
        
        /**
         * The stream supplies bytes, leaving character decoding to the parser.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, org.fensalix.gstatz.gsdata.PasswordType.type, null );
        }
        
        /**
         * Byte-stream parse with the caller's options.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, org.fensalix.gstatz.gsdata.PasswordType.type, options );
        }
        
        /**
         * The Reader supplies characters it has already decoded, so no byte decoding happens here.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, org.fensalix.gstatz.gsdata.PasswordType.type, null );
        }
        
        /**
         * Reader parse with the caller's options.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, org.fensalix.gstatz.gsdata.PasswordType.type, options );
        }
        
        /**
         * Builds the value from StAX events; only XmlException is declared, no IOException.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException
        {
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, org.fensalix.gstatz.gsdata.PasswordType.type, null );
        }
        
        /**
         * StAX parse with the caller's options.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, org.fensalix.gstatz.gsdata.PasswordType.type, options );
        }
        
        /**
         * Builds the value from an existing DOM node, so no text has to be read first.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException
        {
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, org.fensalix.gstatz.gsdata.PasswordType.type, null );
        }
        
        /**
         * DOM parse with the caller's options.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, org.fensalix.gstatz.gsdata.PasswordType.type, options );
        }
        
        /**
         * Uses the XmlBeans stream interface, whose read errors arrive as XMLStreamException.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, org.fensalix.gstatz.gsdata.PasswordType.type, null );
        }
        
        /**
         * XmlBeans stream parse with the caller's options.
         */
        public static org.fensalix.gstatz.gsdata.PasswordType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (org.fensalix.gstatz.gsdata.PasswordType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, org.fensalix.gstatz.gsdata.PasswordType.type, options );
        }
        
        /**
         * Wraps the given stream so that its content is checked against the password type while it
         * is read, returning the wrapper instead of a parsed value.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.fensalix.gstatz.gsdata.PasswordType.type, null );
        }
        
        /**
         * Validating wrapper with the caller's options.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // As in the other methods, the static type field fixes which schema type the checks use.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, org.fensalix.gstatz.gsdata.PasswordType.type, options );
        }
        
        /**
         * Keeps Factory from being instantiated, so its methods are only ever called statically.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
