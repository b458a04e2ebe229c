package br.com.dranomex.newland.newlandservice;

public final class BuildConfig {
    public static final String APPLICATION_ID = "br.com.dranomex.newland.newlandservice";
    public static final String BUILD_TYPE = "debug";
    public static final boolean DEBUG = true;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.12";
}
