/*
 * Key selectors: KEY_A is one and KEY_B is two.
 */
package br.com.dranomex.newland.newlandservice;

public interface KeyType {
    public static final int KEY_A = 1;
    public static final int KEY_B = 2;
}
