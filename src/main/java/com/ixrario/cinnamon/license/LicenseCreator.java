/*
 * A standalone command-line tool that collects license entries, serialises them to JSON and
 * encrypts the text with a freshly generated key pair. It then decrypts the text again to check
 * the round trip and prints the Base64 keys and the ciphertext. All state lives in static fields:
 * the static initializer makes the key pair before main runs, licenseBuilder appends entries,
 * licenseCreator fills the plaintext, licenseEncryptor fills the ciphertext, and validationLicense
 * reads keys and ciphertext back. The steps must run in that order, because each reads the
 * previous step's field. A failed step surfaces as an IllegalArgumentException from Spring's
 * Assert. Each run makes a new key pair, so a printed license decrypts only with the private key
 * printed in that same run.
 */
package com.ixrario.cinnamon.license;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;
import org.springframework.util.Assert;
import org.springframework.util.ObjectUtils;

/**
 * <pre>
 * 라이선스 생성기
 * </pre>
 * @name : LicenseCreator.java
 * @description :
 *    <pre>
 *	    생성기 실행 안내 : 
 *	      1.	licenseBuilder 메소드를 사용하여, 오픈매니저(OprMngCode 별 라이선스 생성)(여러개 생성 가능합니다.)
 *			Ex) licenseBuilder("UPLUS_RCP_AISTORE", 999);
 *		  2.	main 에서 licenseCreator, licenseEncryptor, validationLicense 순차적으로 실행
 *		  3.	출력 된 공개키, 개인키를 활용하거나, 라이선스를 즉시 입력 형태로 사용
 *    </pre>
 */
public class LicenseCreator {

    /**
     * Entries are kept in call order and nothing here clears the list, so every builder call in
     * one JVM lands in the same JSON array.
     */
    private static List<License> licenses          = new ArrayList<>();
    /**
     * Stays null until licenseCreator succeeds, and licenseEncryptor reads it.
     */
    private static String        licensePlainText  = null;
    /**
     * Set once by the static initializer; its public half encrypts, while decryption uses the
     * private half re-parsed from Base64.
     */
    private static KeyPair       keyPair;
    private static String        encryptLicense    = null;
    /**
     * These two fields hold Base64 text of the encoded key bytes; this is what gets printed and
     * what validationLicense parses back into keys.
     */
    private static String        publicKeyEncode   = null;
    private static String        privateKeyEncode  = null;

    static { installKeyPair(); }

    // EXECUTE
    public static void main(String[] args) {
        // Each call adds one entry; an empty code or a zero amount throws before the pipeline
        // starts.
        licenseBuilder("UPLUS_RCP_AISTORE", 999);
        licenseBuilder("UPLUS_RCP_DAISO", 999);
        licenseBuilder("UPLUS_RCP_TEST", 999);
        licenseBuilder("ICS_RCP", 999);
        // Order matters: serialise, encrypt, check the round trip, then print; running a step
        // early leaves it a null field to read.
        licenseCreator();
        licenseEncryptor();
        validationLicense();
        printLicense();
    }

    /**
     * <pre>
     * 공개키/개인키 쌍 생성
     * </pre>
     * @name   : installKeyPair
     * @return : void
     */
    private static void installKeyPair() {
        System.out.println("Key Pair 를 초기화 합니다.");
        try {
            // On NoSuchAlgorithmException the stack trace is printed and keyPair stays null, so
            // the Assert below throws inside the static initializer and class initialisation
            // fails.
            keyPair           = LicenseRSACrypto.generateKeyPair();
            Base64.Encoder encoder = Base64.getEncoder();

            System.out.println("공개키를 추출합니다.");
            publicKeyEncode  = encoder.encodeToString(keyPair.getPublic().getEncoded());

            System.out.println("개인키를 추출합니다.");
            privateKeyEncode = encoder.encodeToString(keyPair.getPrivate().getEncoded());
        } catch (NoSuchAlgorithmException e) { e.printStackTrace(); }
        // These checks turn the swallowed exception into an IllegalArgumentException.
        Assert.notNull(keyPair        , "키페어 생성에 실패했습니다.");
        Assert.notNull(publicKeyEncode , "공개키 초기화에 실패했습니다.");
        Assert.notNull(privateKeyEncode, "개인키 초기화에 실패했습니다.");
    }

    /**
     * <pre>
     * 라이선스 생성기 ( 하단 부분 main에 직접 작성 )
     * </pre>
     * @name   : licenseBuilder
     * @param  : String oprMngCode, int amount
     * @return : void
     */
    public static void licenseBuilder(String oprMngCode, int amount) {
        // ObjectUtils.isEmpty treats null and "" as empty; for example ("", 5) and ("X", 0) both
        // throw before anything is added.
        boolean isValid = !(ObjectUtils.isEmpty(oprMngCode) || amount == 0);
        if (!isValid) { throw new IllegalArgumentException("oprMngCode 는 빈값 [\"\"](포함) 일 수 없으며, amount 는 0보다 크게 지정되어야 합니다."); }
        System.out.println("라이센스를 생성합니다. [" + oprMngCode +"] - Amount: [" + amount + "]");
        License license = new License();
        license.setOprMngCode(oprMngCode);
        license.setLicenseAmount(amount);
        // Duplicates are not merged: adding the same code twice gives two entries in the JSON.
        licenses.add(license);
    }


    /**
     * <pre>
     * 라이선스 조합 ( JSON 형태로 제작 )
     * </pre>
     * @name   : licenseCreator
     * @return : void
     */
    public static void licenseCreator() {
        // Jackson 1 serialises the list as a JSON array of objects carrying oprMngCode and
        // licenseAmount.
        ObjectMapper mapper = new ObjectMapper();
        try { licensePlainText = mapper.writeValueAsString(licenses); }
        catch (IOException e) { e.printStackTrace(); }
        // An IOException leaves the field null and this Assert reports it; an empty list still
        // gives "[]" and passes.
        Assert.notNull(licensePlainText, "라이센스 생성에 실패하였습니다. 지원하는 포맷이 기대한 값과 다릅니다.");
    }


    /**
     * <pre>
     * 라이선스 암호화
     * </pre>
     * @name   : licenseEncryptor
     * @return : void
     */
    public static void licenseEncryptor() {
        try {
            System.out.println("라이센스를 암호화 합니다.");
            // Encrypts the whole JSON with the public key, so only the matching private key can
            // recover it.
            encryptLicense = LicenseRSACrypto.encryptRSA(licensePlainText, keyPair.getPublic());
        }
        catch (NoSuchPaddingException e) { System.out.println("NoSuchPaddingException");                e.printStackTrace(); }
        catch (NoSuchAlgorithmException e) { System.out.println("NoSuchAlgorithmException");            e.printStackTrace(); }
        catch (InvalidKeyException e) { System.out.println("InvalidKeyException");                          e.printStackTrace(); }
        catch (BadPaddingException e) { System.out.println("BadPaddingException");                          e.printStackTrace(); }
        catch (IllegalBlockSizeException e) { System.out.println("IllegalBlockSizeException");              e.printStackTrace(); }
        // Each catch above only prints and leaves encryptLicense null, so this Assert is what
        // stops the run.
        Assert.notNull(encryptLicense, "라이센스 암호화에 실패했습니다.");
    }


    /**
     * <pre>
     * 라이선스 암호화 복호화 유틸 유효성 체크
     * </pre>
     * @name   : validationLicense
     * @return : void
     */
    public static void validationLicense() {
        System.out.println("유효성을 검사합니다...");
        PrivateKey privateKey    = null;
        PublicKey  publicKey     = null;
        String  licenseExtract   = null;

        List<License> getLicenseByEnc = new ArrayList<>();
        try {
            System.out.println("PrivateKey 를 역추출합니다.");
            // Both keys are rebuilt from the Base64 strings rather than taken from keyPair, so the
            // printed text itself is what gets tested.
            privateKey    = LicenseRSACrypto.getPrivateKeyFromBase64Encrypted(privateKeyEncode);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            e.printStackTrace(); }
        try {
            System.out.println("PublicKey 를 역 추출합니다.");
            publicKey     = LicenseRSACrypto.getPublicKeyFromBase64Encrypted(publicKeyEncode);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            e.printStackTrace(); }
        Assert.notNull(privateKey,  "validation: privateKey 추출 실패");
        Assert.notNull(publicKey, "validation: publicKey 추출 실패");

        try {
            System.out.println("최초 설정된 값과, 복호화 한 값의 동일성 여부를 검사합니다.");
            // A caught exception leaves licenseExtract null, which the Assert below turns into an
            // error.
            licenseExtract = LicenseRSACrypto.decryptRSA(encryptLicense, privateKey);
        }
        catch (NoSuchPaddingException
             | NoSuchAlgorithmException
             | InvalidKeyException
             | BadPaddingException
             | IllegalBlockSizeException e) { e.printStackTrace(); }
        Assert.notNull(licenseExtract, "validation: license 추출 실패");

        ObjectMapper mapper = new ObjectMapper();
        // If parsing fails, the list stays the empty one created above.
        try { getLicenseByEnc = mapper.readValue(licenseExtract, new TypeReference<List<License>>(){}); }
        catch (IOException e)  { e.printStackTrace(); }
        // Only the entry count is compared, not codes or amounts; four built entries must decode
        // to four.
        Assert.isTrue(getLicenseByEnc.size() == licenses.size(), "validation: 최초 설정 한, 라이센스와 복호화 한 라이센스의 값이 다릅니다." );
    }


    /**
     * <pre>
     * 라이선스 마지막 단에 출력
     * </pre>
     * @name   : printLicense
     * @return : void
     */
    private static void printLicense() {
        // Writes to standard output, between separator lines, in this order: public key, private
        // key, then the license ciphertext.
        System.out.println("모든 라이센스 검증이 끝났습니다. 아래 출력 된, 개인키와 공개키를 올바른 곳에 붙혀넣기 하세요.");
        System.out.println("========================= 라이센스 ======================\n");
        System.out.println("[공개키]"); System.out.println(publicKeyEncode);
        System.out.println("[개인키]"); System.out.println(privateKeyEncode);
        System.out.println("[라이센스]"); System.out.println(encryptLicense);
        System.out.println("========================= 라이센스 ======================\n");
    }
}
