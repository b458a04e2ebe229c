/*
 * Integer codes 1 to 4 for blue, yellow, green and red lights.
 */
package com.dalvivo.sdkgetnetinterfaces;

public interface Light {
    int BLUE = 1;
    int YELLOW = 2;
    int GREEN = 3;
    int RED = 4;
}
