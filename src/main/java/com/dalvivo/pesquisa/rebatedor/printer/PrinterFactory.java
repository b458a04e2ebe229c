/*
 * Picks the Printer for a manufacturer name after upper-casing it: LANDI, NEWLAND and SUNMI get
 * device printers, and any other name gets PrinterOther.
 */
package com.dalvivo.pesquisa.rebatedor.printer;

import android.content.Context;

public class PrinterFactory {

    public static Printer getPrinter(String manufacturer, Context context) {
        switch (manufacturer.toUpperCase()) {
            case "LANDI":
                return new PrintAPOS(context);
            case "NEWLAND":
                return new PrintNEWLAND(context);
            case "SUNMI":
                return new PrinterSUNMI(context);
        }
        return new PrinterOther();
    }
}
