/*
 * Groups factor numbers by device; only the Printer group exists, numbered one to three.
 */
package br.com.dranomex.newland.newlandservice;

public interface FactorNo {

    public interface Printer {
        public static final int LOW_TEMPERATURE_TIMES = 2;
        public static final int MOTOR_PRINT_STEPS = 3;
        public static final int OVER_HEAT_TIMES = 1;
    }
}
