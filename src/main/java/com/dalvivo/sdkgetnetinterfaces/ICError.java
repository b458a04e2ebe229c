/*
 * Extends the base result codes with integer error codes for IC card operations. Every value here
 * differs from the others and from the inherited 0, 99 and 100, so one returned int maps to a
 * single constant.
 */
package com.dalvivo.sdkgetnetinterfaces;

public class ICError extends BaseError{
    /**
     * 0x01 is kept apart from the inherited SUCCESS value of 0.
     */
    public final static int ERROR_OTHER = 0x01;                              //other error
    public final static int ERROR_DEVICE_USED = 0x89;                        //device used
    public final static int ERROR_TIMEOUT = 0x8A;
    public final static int ERROR_ERRPARAM = 0x8B;
    public final static int ERROR_DEVICE_DISABLE = 0x8D;
    public final static int ERROR_FAILED = 0x8F;                                //Operation failed

    /**错误码*/
    public final static int ERROR_DEFINE_BASE = 0xFF00;

    /**
     * Built on the 0xFF00 base, so these codes (0xFF01 and 0xFF02) sit above every single-byte
     * code in this class.
     */
    public final static int ERROR_INSERT = (ERROR_DEFINE_BASE+0x01);
    public final static int ERROR_POWERUP = (ERROR_DEFINE_BASE+0x02);

    /**IC card errors*/
    public final static int ERROR_IC_NEEDRESET = 0xC1;
    public final static int ERROR_IC_ERRTYPE = 0xC2;
    public final static int ERROR_IC_ATRERR = 0xA2;
    public final static int ERROR_IC_TIMEOUT = 0xB2;

    public final static int ERROR_IC_DATAERR = 0xE2;
    public final static int ERROR_IC_NOPOWER = 0xE3;
    public final static int ERROR_IC_FORRESP = 0xE6;
    public final static int ERROR_IC_SWDIFF = 0xE7;
    public final static int ERROR_IC_NOCARD= 0xFB;
}
