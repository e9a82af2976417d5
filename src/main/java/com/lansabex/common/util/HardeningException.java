package com.lansabex.common.util;

/**
 * A failure of the app's value cipher (unnamed.Crypto): the value could not be encrypted or
 * decrypted.
 */
public class HardeningException extends Exception {

    public HardeningException(String message, Throwable cause) {
        super(message, cause);
    }
}
