package com.dalvivo.sdkgetnetinterfaces;

/**
 *@Description: camera ID
 */

public interface CameraId {
    /**
     * Plain int values, so any other number still compiles as a camera id.
     */
    int FRONT = 0;          //front camera
    int BACK = 1;           //back camera
}
