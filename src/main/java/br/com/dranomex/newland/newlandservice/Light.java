/*
 * Light colour codes one to four; zero names no colour.
 */
package br.com.dranomex.newland.newlandservice;

public interface Light {
    public static final int BLUE = 1;
    public static final int GREEN = 3;
    public static final int RED = 4;
    public static final int YELLOW = 2;
}
