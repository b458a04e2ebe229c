/*
 * Base result codes, inherited by ICError; zero means success.
 */
package br.com.dranomex.newland.newlandservice;

public class BaseError {
    public static final int REQUEST_EXCEPTION = 100;
    public static final int SERVICE_CRASH = 99;
    public static final int SUCCESS = 0;
}
