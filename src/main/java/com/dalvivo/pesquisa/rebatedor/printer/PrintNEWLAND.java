/*
 * The public print wraps a lambda as a Callback and binds. The connection stores the
 * UDeviceService in an instance field, links the binder to death and then calls the Callback,
 * which runs the private print with that same connection. The private print fetches the printer
 * from the service, sets font format 15, adds the bitmap and starts printing. Its finish, error
 * and catch paths each notify listeners and unbind. Unbinding reads the service and deathRecipient
 * fields, so it acts on whatever the most recent connect left there.
 */
package com.dalvivo.pesquisa.rebatedor.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import br.com.dranomex.newland.newlandservice.UDeviceService;
import br.com.dranomex.newland.newlandservice.printer.OnPrintListener;
import br.com.dranomex.newland.newlandservice.printer.UPrinter;

import com.dalvivo.pesquisa.rebatedor.listener.PrinterListener;
import com.dalvivo.pesquisa.rebatedor.listener.PrinterManager;

/**
 * Prints a bitmap through the Newland device service, binding a new connection for each print and
 * unbinding when the printer reports back.
 */
public class PrintNEWLAND extends PrinterManager implements Printer {
    private static final String TAG = PrintNEWLAND.class.getName();
    private final Context context;
    /**
     * Bind intents target this package together with the separate action below.
     */
    private static final String SDK_PACKAGE = "newland.dranomex.com.br.newlandserviceapp";
    private static final String SDK_ACTION = "newland.dranomex.com.br.newlandserviceapp.UDeviceServiceBind";
    /**
     * Set on connect and cleared on disconnect; print dereferences it and unbind checks it for
     * null.
     */
    private UDeviceService service;
    /**
     * Each connect replaces it with a new recipient; unbind unlinks the one held at that moment.
     */
    private IBinder.DeathRecipient deathRecipient;

    public PrintNEWLAND(final Context context) {
        this.context = context;
    }

    @Override
    public void print(final Bitmap bitmap, final Context context) {
        // The bitmap is printed from the callback once the service connects and is linked to
        // death; the print then releases that connection.
        bindSdkDeviceService(getServiceConnection(connection -> print(bitmap, connection)));
    }

    @Override
    public void print(final Bitmap bitmap, final Context context, final PrinterListener printerListener) {
        // Registered before binding so that a failed bind's "FALHA" reaches it.
        registerListener(printerListener);
        print(bitmap, context);
    }

    private void bindSdkDeviceService(ServiceConnection serviceConnection) {
        final Intent intent = new Intent();
        intent.setAction(SDK_ACTION);
        intent.setPackage(SDK_PACKAGE);
        Log.d(TAG, "binding sdk device service...");
        // False means no connection callback will come, so the failure is reported at once; true
        // defers everything to onServiceConnected.
        if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            Log.d(TAG, "SDK service binding failed.");
            notifyListeners("FALHA");
            return;
        }
        Log.d(TAG, "SDK service binding successfully.");
    }

    /**
     * The Callback lets this connection logic run any action once the service is both connected
     * and linked to death.
     */
    private ServiceConnection getServiceConnection(final Callback callback) {
        return new ServiceConnection() {
            @Override
            public void onServiceDisconnected(final ComponentName name) {
                Log.d(TAG, "SDK service disconnected.");
                service = null;
            }

            @Override
            public void onServiceConnected(final ComponentName name, final IBinder iBinder) {
                Log.d(TAG, "SDK service connected.");
                try {
                    service = UDeviceService.Stub.asInterface(iBinder);
                    Log.d(TAG, "SDK deviceService initiated version:.");
                } catch (Exception e) {
                    // Initiation and link failures surface as exceptions from the callback;
                    // listeners are not notified and the callback does not run.
                    throw new RuntimeException("SDK deviceService initiating failed.", e);
                }
                try {
                    linkToDeath(iBinder);
                } catch (RemoteException e) {
                    throw new RuntimeException("SDK service link to death error.", e);
                }
                // Reached only after both steps above succeed.
                callback.onSuccess(this);
            }

            private void linkToDeath(final IBinder service) throws RemoteException {
                deathRecipient = () -> {
                    Log.d(TAG, "SDK service is dead. Reconnecting...");
                    // Reconnects with the same callback, so a bitmap whose print has not ended is
                    // printed after the service comes back.
                    bindSdkDeviceService(getServiceConnection(callback));
                };
                service.linkToDeath(deathRecipient, 0);
            }
        };
    }

    private void print(final Bitmap bitmap, final ServiceConnection serviceConnection) {
        try {
            // If the service is null or any call fails, the catch below reports "FALHA".
            UPrinter printer = UPrinter.Stub.asInterface(service.getPrinter());
            Log.d(TAG, "Printer status: " + printer.getStatus());
            printer.defineFontFormat(15);
            printer.addBitmap(0, bitmap);
            printer.startPrint(new OnPrintListener.Stub() {
                @Override
                public void onFinish()
                        throws RemoteException {
                    Log.d(TAG, "Impresso com sucesso");
                    notifyListeners("OK");
                    unbindSdkDeviceService(serviceConnection);
                }

                @Override
                public void onError(int errorCode) throws RemoteException {
                    Log.d("Printer", "----- onError ---- " + errorCode);

                    // Only code 2 maps to "OK - IMPRESSÃO NOK"; every other code, 3 included,
                    // gives "FALHA", whereas PrintAPOS sends 3 to the former.
                    if (errorCode == 2) {
                        notifyListeners("OK - IMPRESSÃO NOK");
                    } else {
                        notifyListeners("FALHA");
                    }
                    unbindSdkDeviceService(serviceConnection);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "Não foi possível imprimir: " + e.toString());
            notifyListeners("FALHA");
            unbindSdkDeviceService(serviceConnection);
        }
    }

    /**
     * Releases this print's connection and its death link, so a later service death prints
     * nothing again.
     */
    private void unbindSdkDeviceService(final ServiceConnection serviceConnection) {
        // After onServiceDisconnected the field is null, so the unlink is skipped while the unbind
        // still happens.
        if (service != null) {
            service.asBinder().unlinkToDeath(deathRecipient, 0);
        }
        context.unbindService(serviceConnection);
    }

    /**
     * One-method hook invoked from onServiceConnected with the connection that just connected.
     */
    private interface Callback {

        void onSuccess(ServiceConnection serviceConnection);
    }
}
