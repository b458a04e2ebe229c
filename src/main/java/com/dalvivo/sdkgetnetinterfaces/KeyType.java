/*
 * Integer constants 1 and 2 for selecting key A or key B.
 */
package com.dalvivo.sdkgetnetinterfaces;

public interface KeyType {
    int KEY_A = 0x01;
    int KEY_B = 0x02;
}
