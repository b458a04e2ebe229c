/*
 * Prints a bitmap through a bound device service, opening a fresh connection for each print. print
 * binds with a connection made for that bitmap. When it connects, the binder is wrapped in a
 * DeviceService held in a static field, registered and linked to death, and only then is the
 * bitmap compressed to PNG and sent to the printer. Results reach the PrinterManager listeners as
 * "OK", "OK - IMPRESSÃO NOK" or "FALHA". The printer's finish and error callbacks and the catch
 * each unbind, reading the deviceService, binder and deathRecipient set during connect, so
 * unbinding assumes a connect has happened.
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

import com.dalvivo.pesquisa.rebatedor.ingenico.DeviceService;
import com.dalvivo.pesquisa.rebatedor.listener.PrinterListener;
import com.dalvivo.pesquisa.rebatedor.listener.PrinterManager;
import com.usdk.apiservice.aidl.UDeviceService;
import com.usdk.apiservice.aidl.printer.OnPrintListener;
import com.usdk.apiservice.aidl.printer.UPrinter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PrintAPOS extends PrinterManager implements Printer {
    private static final String TAG = PrintAPOS.class.getName();
    private final Context context;
    private static final String SDK_ACTION = "com.usdk.apiservice";
    /**
     * Static, so every instance shares it: the latest connect overwrites it and a disconnect sets
     * it to null for all of them.
     */
    private static DeviceService deviceService;
    private IBinder binder;
    /**
     * The binder and recipient linked in linkToDeath, kept so unbindSdkDeviceService can unlink
     * that same recipient.
     */
    private IBinder.DeathRecipient deathRecipient;

    public PrintAPOS(final Context context) {
        this.context = context;
    }

    @Override
    public void print(final Bitmap bitmap, final Context context) {

        // Printing happens in onServiceConnected; if the bind fails, nothing prints and the
        // listener gets "FALHA".
        bindSdkDeviceService(getServiceConnection(bitmap));
    }

    @Override
    public void print(final Bitmap bitmap, final Context context, final PrinterListener printerListener) {
        // Registering before binding lets even an immediate bind failure's "FALHA" reach this
        // listener.
        registerListener(printerListener);
        print(bitmap, context);
    }

    private void print(final Bitmap bitmap, ServiceConnection serviceConnection) {
        try {
            UPrinter printer;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument of 100 does not change the bytes; the
            // printer receives the encoded image, not raw pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] imgbyte = baos.toByteArray();

            baos.close();
            printer = deviceService.getPrinter();
            printer.addBmpImage(0, 1, imgbyte);
            printer.startPrint(new OnPrintListener.Stub() {
                @Override
                public void onFinish() throws RemoteException {
                    Log.d(TAG, "----- onFinish -----");
                    notifyListeners("OK");
                    unbindSdkDeviceService(serviceConnection);
                }

                public void onError(int error) throws RemoteException {
                    Log.d(TAG, "----- onError ----");
                    // Codes above 2 give "OK - IMPRESSÃO NOK" and all others give "FALHA"; for
                    // example, error 3 yields the first and error 2 the second.
                    if (error > 2) {
                        notifyListeners("OK - IMPRESSÃO NOK");
                    } else {
                        notifyListeners("FALHA");
                    }
                    unbindSdkDeviceService(serviceConnection);
                }

            });
        } catch (IOException | RemoteException e) {
            // These failures report "FALHA" and release the connection, as the printer's own
            // errors do.
            Log.d(TAG, e.getMessage());
            notifyListeners("FALHA");
            unbindSdkDeviceService(serviceConnection);
        }

    }

    private ServiceConnection getServiceConnection(final Bitmap bitmap) {
        return new ServiceConnection() {
            @Override
            public void onServiceDisconnected(final ComponentName name) {
                Log.d(TAG, "SDK service disconnected.");
                deviceService = null;
            }

            @Override
            public void onServiceConnected(final ComponentName name, final IBinder service) {
                Log.d(TAG, "SDK service connected.");
                try {
                    deviceService = new DeviceService(UDeviceService.Stub.asInterface(service));
                    deviceService.register();
                    deviceService.debugLog(true, true);
                    Log.d(TAG, "SDK deviceService initiated version:" + deviceService.getVersion() + ".");
                } catch (final RemoteException e) {
                    // This failure and the link failure below leave the callback as an exception,
                    // without notifying listeners or unbinding.
                    throw new RuntimeException("SDK deviceService initiating failed.", e);
                }
                try {
                    linkToDeath(service);
                } catch (RemoteException e) {
                    throw new RuntimeException("SDK service link to death error.", e);
                }
                // This connection is passed on so that the print's outcome unbinds exactly it.
                print(bitmap, this);
            }

            private void linkToDeath(final IBinder service) throws RemoteException {
                binder = service;
                deathRecipient = new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        Log.d(TAG, "SDK service is dead. Reconnecting...");
                        // A new connection for the same bitmap prints it once the service
                        // reconnects, if its print had not ended.
                        bindSdkDeviceService(getServiceConnection(bitmap));
                    }
                };
                service.linkToDeath(deathRecipient, 0);
            }
        };
    }

    private void bindSdkDeviceService(ServiceConnection serviceConnection) {
        final Intent intent = new Intent();
        intent.setAction(SDK_ACTION);
        intent.setPackage(SDK_ACTION);
        Log.d(TAG, "binding sdk device service...");
        // A false return means no connection will arrive, so the failure is reported here; true
        // only means onServiceConnected will be called later.
        if (!context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            Log.d(TAG, "SDK service binding failed.");
            notifyListeners("FALHA");
            return;
        }
        Log.d(TAG, "SDK service binding successfully.");
    }

    private void unbindSdkDeviceService(final ServiceConnection serviceConnection) {
        try {
            // An unregister failure is only logged; unlinking and unbinding still go on.
            deviceService.unregister();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // The death link goes too, so a later service death prints nothing again.
        binder.unlinkToDeath(deathRecipient, 0);
        context.unbindService(serviceConnection);
    }
}
