/*
 * Holds the integer version found in the web-property JSON's data object.
 */
package com.belnetra.sulaiqian50266.Bean;

public class DataBean {
    private int version;

    public int getVersion() {
        return version;
    }
}
