/*
 * Contract the printer classes implement: print a bitmap, optionally registering a result listener
 * first, or register a listener on its own.
 */
package com.dalvivo.pesquisa.rebatedor.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalvivo.pesquisa.rebatedor.listener.PrinterListener;

public interface Printer {
    void print(final Bitmap bitmap, final Context context);

    void print(final Bitmap bitmap, final Context context, final PrinterListener printerListener);

    void registerListener(final PrinterListener printerListener);

}
