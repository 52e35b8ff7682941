/*
 * Hashes a string with a chosen MessageDigest algorithm, either as raw bytes or as hex text
 * through StringUtils; each enum constant carries the algorithm name passed to
 * MessageDigest.getInstance.
 */
package com.landetia.jx.utilities.cryptography;

import com.landetia.jx.utilities.string.StringUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class CryptographyUtils {

    /**
     * Enumeration of message digest algorithms.
     *
     */
    public enum MessageDigestAlgorithm {
        MD2( "MD2" ), MD5( "MD5" ), SHA_1( "SHA-1" ), SHA_256( "SHA-256" ), 
        SHA_384( "SHA-384" ), SHA_512( "SHA-512" );

        private String abbrev;

        public String getAbbreviation() {
            return abbrev;
        }

        private MessageDigestAlgorithm( String abbreviation ) {
            this.abbrev = abbreviation;
        }
    }

    /**
     * Throws NoSuchAlgorithmException when no installed provider offers the algorithm; a null
     * string throws NullPointerException.
     */
    public static byte[] computeHash( String s, MessageDigestAlgorithm algorithm )
            throws NoSuchAlgorithmException {
        MessageDigest d = MessageDigest.getInstance( algorithm.getAbbreviation() );
        d.reset();
        // getBytes uses the platform default charset, so non-ASCII text can hash differently on
        // JVMs with different default encodings.
        d.update( s.getBytes() );
        return d.digest();
    }

    public static String computeHashAsHexString( String s, MessageDigestAlgorithm algorithm )
            throws NoSuchAlgorithmException {
        return StringUtils.byteArrayToHexString( computeHash( s, algorithm ) );
    }

    public static String computeHashAsHexStringSHA1( String s )
            throws NoSuchAlgorithmException {
        // Shortcut for the SHA-1 case, whose digest is 20 bytes.
        return computeHashAsHexString( s, MessageDigestAlgorithm.SHA_1 );
    }

    private CryptographyUtils() {
    }
}
