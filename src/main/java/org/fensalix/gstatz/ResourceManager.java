/*
 * Reads text values from the resource bundle named "resource" on the classpath, either as strings
 * or as the character code of the first character.
 */
package org.fensalix.gstatz;

import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ResourceManager {
    private static final Log LOG = LogFactory.getLog(ResourceManager.class);
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("resource");
    
    public static String res(String key) {
        return BUNDLE.getString(key);
    }
    
    public static int resi(String key) {
        // Returns the code of the value's first character; for example "A" gives 65.
        return BUNDLE.getString(key).charAt(0);
    }
    
    private ResourceManager() { }
}
