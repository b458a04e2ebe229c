/*
 * Track codes 1, 2 and 4 each use their own bit, so they can be combined with OR.
 */
package com.dalvivo.sdkgetnetinterfaces;

public interface TrackID {
    int TRK1 = 0x01;
    int TRK2 = 0x02;
    int TRK3 = 0x04;
}
