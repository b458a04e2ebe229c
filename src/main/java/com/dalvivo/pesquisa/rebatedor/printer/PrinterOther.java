/*
 * A Printer that does nothing: no bitmap is printed, and listeners are neither kept nor notified,
 * so callers waiting on a result get none.
 */
package com.dalvivo.pesquisa.rebatedor.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalvivo.pesquisa.rebatedor.listener.PrinterListener;

public class PrinterOther implements Printer {

    @Override
    public void print(final Bitmap bitmap, final Context context) {

    }

    @Override
    public void print(final Bitmap bitmap, final Context context, final PrinterListener printerListener) {

    }

    @Override
    public void registerListener(PrinterListener printerListener) {

    }

}
