/*
 * Top-level holder whose data getter exposes the nested object with the version number.
 */
package com.belnetra.sulaiqian50266.Bean;

/**
 * The web-property JSON: {"data":{"version":N,...}}.
 */
public class WebSetJsonData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }
}
