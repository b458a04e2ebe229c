/*
 * Holds at most one PrinterListener and forwards message, ready and problem events to it. Each
 * call does nothing until registerListener has been called, and registering again replaces the
 * earlier listener.
 */
package com.dalvivo.pesquisa.rebatedor.listener;

public class PrinterManager {

    private PrinterListener listener;

    public void registerListener(PrinterListener listener) {
        this.listener = listener;
    }

    public void notifyListeners(final String message) {
        if (listener != null) {
            listener.notifyListener(message);
        }
    }

    public void printerReady() {
        if (listener != null) {
            listener.printerReady();
        }
    }

    public void printerProblem(final String message) {
        if (listener != null) {
            listener.printerProblem(message);
        }
    }
}
