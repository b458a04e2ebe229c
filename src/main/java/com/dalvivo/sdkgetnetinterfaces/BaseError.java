/*
 * Result codes extended by ICError: 0 marks success, 99 and 100 failure.
 */
package com.dalvivo.sdkgetnetinterfaces;

public class BaseError {
    public final static int SUCCESS = 0;    //Sucesso
    public final static int SERVICE_CRASH = 99;  //service crash
    public final static int REQUEST_EXCEPTION = 100;
}
