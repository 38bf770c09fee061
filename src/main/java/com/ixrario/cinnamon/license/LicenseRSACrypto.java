/*
 * Static RSA helpers for licenses. They generate a 2048-bit key pair, encrypt UTF-8 text with a
 * public key into Base64, and decrypt Base64 with a private key. They also rebuild keys from
 * Base64 PKCS#8 or X.509 text. The decoding helpers strip whitespace and turn Base64 errors into
 * the checked crypto exceptions each caller already declares.
 */
package com.ixrario.cinnamon.license;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * <pre>
 * 라이선스 RSA 암복호화 유틸
 * </pre>
 * @name : LicenseRSACrypto.java
 * @description : 키와 암호문은 Base64 문자열 (개인키 PKCS#8, 공개키 X.509)
 */
public class LicenseRSACrypto {

    private static final String ALGORITHM = "RSA";
    /**
     * PKCS#1 v1.5 padding on a 2048-bit key allows at most 256 - 11 = 245 plaintext bytes. That is
     * about 81 Hangul characters at 3 UTF-8 bytes each; longer input makes doFinal throw
     * IllegalBlockSizeException.
     */
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * Only the static methods are meant to be used.
     */
    private LicenseRSACrypto() {
    }

    public static KeyPair generateKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(ALGORITHM);
        // A 2048-bit key gives 256-byte ciphertext, which Base64 turns into 344 characters.
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    public static String encryptRSA(String plain, PublicKey publicKey) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 encryption padding is random, so the same text encrypts differently each
        // time; compare by decrypting, not by ciphertext.
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 공백(줄바꿈 포함)은 무시하며, Base64 가 아닌 입력은 IllegalBlockSizeException 으로 알린다.
     */
    public static String decryptRSA(String encrypted, PrivateKey privateKey) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        // A wrong key or altered ciphertext surfaces from doFinal as BadPaddingException.
        return new String(cipher.doFinal(decode(encrypted)), StandardCharsets.UTF_8);
    }

    public static PrivateKey getPrivateKeyFromBase64Encrypted(String base64PrivateKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Expects the Base64 of PKCS#8 DER bytes; a line-wrapped PEM body works, but BEGIN/END
        // header lines fail decoding as InvalidKeySpecException.
        return KeyFactory.getInstance(ALGORITHM).generatePrivate(new PKCS8EncodedKeySpec(decodeKey(base64PrivateKey)));
    }

    public static PublicKey getPublicKeyFromBase64Encrypted(String base64PublicKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Same as the private-key path, but for X.509 SubjectPublicKeyInfo bytes.
        return KeyFactory.getInstance(ALGORITHM).generatePublic(new X509EncodedKeySpec(decodeKey(base64PublicKey)));
    }

    /**
     * Uses the basic Base64 alphabet, so URL-safe characters fail here.
     */
    private static byte[] decode(String encrypted) throws IllegalBlockSizeException {
        try {
            return Base64.getDecoder().decode(encrypted.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new IllegalBlockSizeException(e.getMessage());
        }
    }

    private static byte[] decodeKey(String base64Key) throws InvalidKeySpecException {
        try {
            return Base64.getDecoder().decode(base64Key.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw new InvalidKeySpecException(e.getMessage());
        }
    }
}
