/*
 * Callbacks for printer events: free-text messages, readiness, and problems with a message.
 */
package com.dalvivo.pesquisa.rebatedor.listener;

public interface PrinterListener {
    void notifyListener(String message);

    void printerReady();

    void printerProblem(String message);
}
