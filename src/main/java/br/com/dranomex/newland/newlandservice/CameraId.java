/*
 * Camera selectors: FRONT is zero and BACK is one.
 */
package br.com.dranomex.newland.newlandservice;

public interface CameraId {
    public static final int BACK = 1;
    public static final int FRONT = 0;
}
