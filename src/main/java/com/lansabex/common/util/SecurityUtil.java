/*
 * Declares three static native methods, implemented outside Java, for setup from key and server
 * settings and for encrypting and decrypting byte buffers with a key pass.
 */
package com.lansabex.common.util;

public class SecurityUtil {

  public static final native int wbcInit(String keyPath, String cloudDomainID, String cloudSecretKey, String serverAddr);

  public static final native int wbcEncrypt(byte[] compressedMsg, int nMsgLen, byte[] origInEncryptedMsg, int nEncryptedSize, byte[] keyPass, int[] nReturnCompressedSize);

  public static final native int wbcDecrypt(byte[] encryptedMsg, int nMsgLen, byte[] origInDecryptedMsg, int nDecryptedSize, byte[] keyPass, int[] nReturnOrigInEncryptedSize);
}
