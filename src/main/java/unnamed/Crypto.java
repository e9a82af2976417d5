package unnamed;

import android.util.Base64;

import com.lansabex.common.util.HardeningException;
import com.lansabex.meeting.BuildConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's value cipher: AES/CBC/PKCS5Padding with the IV below. Stored values (tokens, PIN, user
 * id) use a key derived from the application id and travel as Base64 text; preference keys are
 * replaced by a digest of their name. The byte-array methods decrypt documents, images and
 * settings files with the key their callers hand in.
 */
public final class Crypto {

    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * The initialisation vector of every CBC call that is not given one: the app's IV, with which
     * ServerSetterActivity writes the settings file that WebConfigLoader reads back through decrypt.
     */
    public static final byte[] iv = {25, 114, 5, 21, 101, 116, 119, 24, 118, 57, 103, 92, 109, 120, 107, 118};

    private static final byte[] valueKey = deriveKey(BuildConfig.APPLICATION_ID, "MobileVC.sf");

    private Crypto() {
    }

    /** Encrypts a stored value; null stays null. */
    public static String encrypt(String plain) throws HardeningException {
        if (plain == null) {
            return null;
        }
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, valueKey, TRANSFORMATION, iv)
                    .doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new HardeningException("encrypt failed", e);
        }
    }

    /**
     * Decrypts what encrypt gave. Nothing stored (null) fails as an undecryptable value does, so
     * each preference getter answers its own default.
     */
    public static String decrypt(String cipherText) throws HardeningException {
        if (cipherText == null) {
            throw new HardeningException("nothing stored", null);
        }
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE, valueKey, TRANSFORMATION, iv)
                    .doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new HardeningException("decrypt failed", e);
        }
    }

    public static String decryptString(String cipherText) throws HardeningException {
        return decrypt(cipherText);
    }

    /** The preference key under which a secret value is stored: a digest of its name. */
    public static String encryptKey(String name) throws UnsupportedEncodingException {
        return Base64.encodeToString(sha256(name.getBytes("UTF-8")), Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
    }

    /** Hex SHA-256 of the text's UTF-8 bytes. */
    public static String hash(String text) {
        return hash(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Hex SHA-256 of the bytes. */
    public static String hash(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (byte b : sha256(data)) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** A 128-bit AES key made from the two texts. */
    public static byte[] deriveKey(String seed, String salt) {
        return Arrays.copyOf(sha256((seed + salt).getBytes(StandardCharsets.UTF_8)), 16);
    }

    public static byte[] decrypt(byte[] data, byte[] key, String transformation) throws GeneralSecurityException {
        return cipher(Cipher.DECRYPT_MODE, key, transformation, iv).doFinal(data);
    }

    /** Decrypts Base64 text to a UTF-8 string. */
    public static String decrypt(String base64, byte[] key, String transformation) throws GeneralSecurityException {
        return new String(decrypt(Base64.decode(base64, Base64.NO_WRAP), key, transformation), StandardCharsets.UTF_8);
    }

    public static byte[] decryptCbc(byte[] data, byte[] key, byte[] ivBytes) throws GeneralSecurityException {
        return cipher(Cipher.DECRYPT_MODE, key, TRANSFORMATION, ivBytes).doFinal(data);
    }

    public static byte[] decryptStream(InputStream in, byte[] key, String transformation)
            throws IOException, GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return decrypt(out.toByteArray(), key, transformation);
    }

    private static Cipher cipher(int mode, byte[] key, String transformation, byte[] ivBytes) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(transformation);
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        if (transformation.contains("/ECB/")) {
            cipher.init(mode, keySpec);
        } else {
            cipher.init(mode, keySpec, new IvParameterSpec(ivBytes));
        }
        return cipher;
    }

    private static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
