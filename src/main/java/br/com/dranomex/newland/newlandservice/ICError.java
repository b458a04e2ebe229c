/*
 * Result codes for IC operations, extending the base codes so SUCCESS, SERVICE_CRASH and
 * REQUEST_EXCEPTION apply too; the rest mix small values with two offset codes.
 */
package br.com.dranomex.newland.newlandservice;

public class ICError extends BaseError {
    /**
     * 65280 is 0xFF00, so codes built on it leave the low byte for the offset.
     */
    public static final int ERROR_DEFINE_BASE = 65280;
    public static final int ERROR_DEVICE_DISABLE = 141;
    public static final int ERROR_DEVICE_USED = 137;
    public static final int ERROR_ERRPARAM = 139;
    public static final int ERROR_FAILED = 143;
    public static final int ERROR_IC_ATRERR = 162;
    public static final int ERROR_IC_DATAERR = 226;
    public static final int ERROR_IC_ERRTYPE = 194;
    public static final int ERROR_IC_FORRESP = 230;
    public static final int ERROR_IC_NEEDRESET = 193;
    public static final int ERROR_IC_NOCARD = 251;
    public static final int ERROR_IC_NOPOWER = 227;
    public static final int ERROR_IC_SWDIFF = 231;
    public static final int ERROR_IC_TIMEOUT = 178;
    /**
     * ERROR_INSERT and ERROR_POWERUP sit above every single-byte code here.
     */
    public static final int ERROR_INSERT = ERROR_DEFINE_BASE + 1;
    /**
     * Set to 1, distinct from the inherited SUCCESS value of 0.
     */
    public static final int ERROR_OTHER = 1;
    /**
     * 65280 + 2 gives 65282; ERROR_INSERT is 65281 by the same rule.
     */
    public static final int ERROR_POWERUP = ERROR_DEFINE_BASE + 2;
    public static final int ERROR_TIMEOUT = 138;
}
