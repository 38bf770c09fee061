/*
 * Shared holder of two maps keyed by operation management code: issued tokens and the allowed
 * count. It is created once by getInstance, and LicenseManager also reads the static pool field
 * directly.
 */
package com.ixrario.cinnamon.license;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LicensePool {
    private static final Logger log = LoggerFactory.getLogger(LicensePool.class);
    public static LicensePool pool;
    /**
     * volatile covers only the field reference, not the map contents.
     */
    public volatile Map<String, ConcurrentLinkedQueue<String>> license = new HashMap<>();
    public volatile Map<String, Integer> licenseAmount = new HashMap<>();

    private LicensePool() {
    }

    public static synchronized LicensePool getInstance(){
        if(pool == null){
            log.info("LicensePool Instance Initialize");
            pool = new LicensePool();
        }
        return pool;
    }
}
