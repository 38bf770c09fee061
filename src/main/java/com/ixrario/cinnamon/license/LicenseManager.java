/*
 * Holds a quota per operation management code and issues, checks and releases random tokens
 * against it. A single manager is created through getInstance. initLicense reads the license file
 * named by the license-path property and decrypts its text with the key built from the privateKey
 * property. It then parses the result as a JSON list of License entries and stores each entry's
 * amount and an empty token queue in the shared LicensePool maps. The token methods read
 * LicensePool.pool directly, so initLicense, which first creates that pool, must run before them.
 */
package com.ixrario.cinnamon.license;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.core.env.Environment;

public class LicenseManager {
    private static final Logger log = LoggerFactory.getLogger(LicenseManager.class);
    /**
     * Set on the first getInstance call; later calls return it and ignore the context they pass.
     */
    private static LicenseManager manager;
    private final ApplicationContext applicationContext;
    private LicenseManager(ApplicationContext context){ applicationContext = context;
    }

    /**
     * Synchronized so that concurrent first calls build only one manager, keeping the first
     * caller's context.
     */
    public static synchronized LicenseManager getInstance(ApplicationContext context){
        if(manager == null){
            log.info("LicenseManager 로드");
            manager = new LicenseManager(context);
        }
        return manager;
    }

    /**
     * Each call overwrites existing entries: amounts are replaced and each listed code gets a new
     * empty queue, so tokens issued earlier under those codes are dropped.
     */
    protected void initLicense() throws LicenseException {
        Environment env = applicationContext.getEnvironment();
        PrivateKey privateKey = null;

        LicensePool pool = LicensePool.getInstance();
        String licensePath = env.getProperty("license-path");
        String privateKeyString = env.getProperty("privateKey");

        // Both properties are checked before the file is touched, and a missing one ends loading
        // with no pool entries added.
        if(licensePath == null) {
            throw new LicenseException("환경 변수에 [license-path] 가 정의 되지 않았습니다.", true);
        }
        if(privateKeyString == null) {
            throw new LicenseException("환경 변수에 [privateKey-path] 가 정의 되지 않았습니다.", true);
        }

        String licenseEnc;
        try{
            log.info("LicenseManager: Load License...");
            List<String> readLine = Files.readAllLines(Paths.get(licensePath));
            // Lines are joined with single spaces and trimmed, so lines "abc" and "def " become
            // "abc def".
            licenseEnc = String.join(" ", readLine).trim();
        } catch (IOException e){
            throw new LicenseException(e, true);
        }

        try {
            privateKey = LicenseRSACrypto.getPrivateKeyFromBase64Encrypted(privateKeyString);
        } catch (NoSuchAlgorithmException| InvalidKeySpecException e) {
            e.printStackTrace();
        }

        try {
            String licenseDec = LicenseRSACrypto.decryptRSA(licenseEnc, privateKey);
            ObjectMapper mapper = new ObjectMapper();
            TypeReference<List<License>> licenseType = new TypeReference<List<License>>(){};
            List<License> licenses = mapper.readValue(licenseDec, licenseType);
            // When a code appears twice, the later entry's amount and queue win.
            licenses.forEach((license)->{
                pool.licenseAmount.put(license.getOprMngCode(), license.getLicenseAmount());
                pool.license.put(license.getOprMngCode(), new ConcurrentLinkedQueue<>());
            });
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 라이선스 일련번호를 발행
     * @param oprMngCode 발급 대상 운영 관리 코드
     * @return 발급된 토큰 값, 발급 Amount를 다 했거나 등록되지 않은 코드일 경우 null
     */
    public synchronized String allocateLicenseToken(String oprMngCode){
        LicensePool pool = LicensePool.pool;
        ConcurrentLinkedQueue<String> licenseQueue = pool.license.get(oprMngCode);
        int _size = 0;
        // An unknown code has no queue, so its size stays 0 and the null amount on the next line
        // rejects it.
        if(licenseQueue != null) _size = licenseQueue.size();
        Integer licensePoolSize = pool.licenseAmount.get(oprMngCode);

        // 등록되지 않은 코드 또는 라이선스 오버
        if(licensePoolSize == null || _size >= licensePoolSize) return null;

        // Synchronization keeps the size check and the add together, so concurrent callers cannot
        // push a code past its amount.
        String createToken = LicenseTokenProvider.createToken();
        licenseQueue.add(createToken);
        return createToken;
    }

    /**
     * 라이선스 일련번호 해제
     * @param oprMngCode 운영 관리 코드
     * @param token 해제할 라이선스 코드
     * @return 해제 여부
     */
    public synchronized boolean unallocateLicenseToken(String oprMngCode, String token){
        // The lock is reentrant, so calling the synchronized check here does not block. Only a
        // token found under this code is removed.
        boolean checkLicense = checkLicenseToken(oprMngCode, token);

        // 해당 라이선스 없음
        if(!checkLicense) return false;

        LicensePool pool = LicensePool.pool;
        ConcurrentLinkedQueue<String> licensePool = pool.license.get(oprMngCode);
        licensePool.remove(token);
        return true;
    }

    /**
     * 라이선스 일련번호 발급 여부 확인
     * @param oprMngCode 운영 관리 코드
     * @param token 확인할 라이선스 코드
     * @return 발급 여부
     */
    public synchronized boolean checkLicenseToken(String oprMngCode, String token){
        LicensePool pool = LicensePool.pool;
        ConcurrentLinkedQueue<String> licensePool = pool.license.get(oprMngCode);
        // Unknown codes and empty queues both report false.
        if(licensePool == null || licensePool.size() == 0) return false;

        return licensePool.contains(token);
    }

    /**
     * A new empty list is returned on every call.
     */
    public List<Object> listLicenseTarget(){
        return new ArrayList<Object>();
    }
}
