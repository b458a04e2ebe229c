/*
 * Integer codes for left, center and right alignment, numbered zero to two.
 */
package br.com.dranomex.newland.newlandservice;

public interface AlignMode {
    public static final int CENTER = 1;
    public static final int LEFT = 0;
    public static final int RIGHT = 2;
}
