/*
 * Encrypts image files with the password-based cipher PBEwithMD5andDES and reads them back as
 * decrypting streams. encrypt writes a fresh 8-byte random salt followed by the ciphertext to a
 * temporary file beside dest, then renames it into place. decrypt reads those first 8 bytes back
 * as the salt and wraps the rest of the file in a CipherInputStream. Both derive the key from the
 * same pass array with an iteration count of 1, so each file is read with the salt stored at its
 * own head.
 */
package org.fensalix.gstatz.gallery;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.KeySpec;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.fensalix.gstatz.OptionsManager;

public class Encryptor {

	private final static Log LOG = LogFactory.getLog(Encryptor.class);

	private static Encryptor INSTANCE = null;

	/**
	 * Creates the single instance on first use.
	 */
	public static Encryptor getInstance() {
		if (INSTANCE == null) INSTANCE = new Encryptor();
		return INSTANCE;
	}

	private final static char[] pass = {'C','H','A','N','G','E','_','M','E'};
	private static SecureRandom random = new SecureRandom();

	private Encryptor() { }

	boolean encrypt(File src, File dest) {
		byte[] salt = generateSalt();
		KeySpec secretSpec = new PBEKeySpec(pass);
		// A new salt per file, so the same image encrypted twice gives different bytes; the count
		// of 1 must match the one decrypt uses.
		AlgorithmParameterSpec secretParamSpec = new PBEParameterSpec(salt, 1);
		try {
			SecretKey secret = SecretKeyFactory.getInstance("PBEwithMD5andDES").generateSecret(secretSpec);
	        Cipher cipher = Cipher.getInstance("PBEwithMD5andDES");
	        cipher.init(Cipher.ENCRYPT_MODE, secret, secretParamSpec);
	        
	        // beside dest, as a file can't be renamed onto another file system
	        File tmp = File.createTempFile("encrypted-image", null, dest.getParentFile());
	        tmp.deleteOnExit(); // only a partial file is still there at exit
	        
	        try (FileInputStream fis = new FileInputStream(src);
	             FileOutputStream fos = new FileOutputStream(tmp)) {
		        CipherOutputStream cos = new CipherOutputStream(fos, cipher);
		        // the salt is stored unencrypted in front of the encrypted data
		        fos.write(salt);
		        // Reads up to 8 bytes at a time; i is the count actually read, so a short final
		        // read writes only those bytes.
		        byte[] b = new byte[8];
		        int i = fis.read(b);
		        while (i != -1) {
		        	cos.write(b, 0, i);
		        	i = fis.read(b);
		        }
		        cos.flush();
		        // Closing the cipher stream runs the cipher's final step, which writes the padded
		        // last block; without it the file would be cut short.
		        cos.close();
	        }
	        // Deleting first clears the way for the rename when a file is encrypted in place; the
	        // test compares references, so it only fires when the same File object is passed as
	        // both arguments.
	        if (src == dest) {
	        	if (!src.delete()) LOG.debug("Can't delete image file");
	        }
	        // On a failed rename the method reports failure, and the temporary file is left for
	        // deleteOnExit.
	        if (!tmp.renameTo(dest)) {
	        	LOG.debug("Can't rename tmp file to dest image file");
	        	return false;
	        }
	        return true;
		} catch (Exception ex) {
			LOG.error(ex.getMessage());
			return false;
		}
	}

	InputStream decrypt(File src) {
		try {
			FileInputStream fis = new FileInputStream(src);
			// The salt length of 8 matches what encrypt writes ahead of the ciphertext.
			byte[] salt = new byte[8];
			fis.read(salt);
			
			KeySpec secretSpec = new PBEKeySpec(pass);
			AlgorithmParameterSpec secretParamSpec = new PBEParameterSpec(salt, 1);

			SecretKey secret = SecretKeyFactory.getInstance("PBEwithMD5andDES").generateSecret(secretSpec);
			Cipher cipher = Cipher.getInstance("PBEwithMD5andDES");
			cipher.init(Cipher.DECRYPT_MODE, secret, secretParamSpec);
			// The returned stream decrypts as it is read, and closing it closes fis; on any
			// failure null is returned, so callers must check for it.
			return new CipherInputStream(fis, cipher);
		} catch (Exception ex) {
			LOG.error(ex.getMessage());
			return null;
		}
	}

	/**
	 * Returns the name of the encrypted file in ENC_PHOTOS, with "_" in front while an earlier
	 * photo holds the name, or null when encrypting failed.
	 */
	public String encryptOneFile(File file) {
		File dest = new File(OptionsManager.ENC_PHOTOS, file.getName());
		while (dest.exists()) dest = new File(OptionsManager.ENC_PHOTOS, "_" + dest.getName());
		return encrypt(file, dest) ? dest.getName() : null;
	}

	public InputStream decryptOneFile(File file) {
		return decrypt(file);
	}

	private byte[] generateSalt() {
		byte[] salt = new byte[8];
		random.nextBytes(salt);
		return salt;
	}

}
