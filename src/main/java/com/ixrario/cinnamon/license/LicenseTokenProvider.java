/*
 * Makes license tokens as random UUID strings in their 36-character hyphenated form.
 */
package com.ixrario.cinnamon.license;

import java.util.UUID;

public class LicenseTokenProvider {

    public static String createToken(){
        return UUID.randomUUID().toString();
    }
}
