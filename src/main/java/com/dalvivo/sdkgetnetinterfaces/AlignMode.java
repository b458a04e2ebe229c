/*
 * Integer constants 0, 1 and 2 for left, center and right alignment.
 */
package com.dalvivo.sdkgetnetinterfaces;

public interface AlignMode {
    int LEFT = 0;
    int CENTER = 1;
    int RIGHT = 2;
}
