/*
 * Wraps the device service binder and exposes printer lookup, registration, version and debug-log
 * settings. Most methods pass RemoteException on to the caller; getPrinter instead converts it to
 * an unchecked IllegalStateException.
 */
package com.dalvivo.pesquisa.rebatedor.ingenico;

import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

import com.usdk.apiservice.aidl.UDeviceService;
import com.usdk.apiservice.aidl.printer.UPrinter;

public class DeviceService {

    private static final String EMV_LOG = "emvLog";
    private static final String COMMON_LOG = "commonLog";
    private UDeviceService deviceService;

    public DeviceService(UDeviceService deviceService) {
        this.deviceService = deviceService;
    }

    public UPrinter getPrinter() {
        try {
            // Converts the raw binder returned by the service into a UPrinter proxy.
            return UPrinter.Stub.asInterface(deviceService.getPrinter());
        } catch (RemoteException e) {
            throw new IllegalStateException("Fail to get printer device service.", e);
        }
    }

    public void unregister() throws RemoteException {
        deviceService.unregister(null);
    }

    public void register() throws RemoteException {
        deviceService.register(null, new Binder());
    }

    public String getVersion() throws RemoteException {
        return deviceService.getVersion();
    }

    /**
     * Sends both flags together in one Bundle, so each call sets both logs at once and cannot
     * change only one of them.
     */
    public void debugLog(final boolean emvLog, final boolean commonLog) throws RemoteException {
        final Bundle bundle = new Bundle();
        bundle.putBoolean(EMV_LOG, emvLog);
        bundle.putBoolean(COMMON_LOG, commonLog);
        deviceService.debugLog(bundle);
    }
}
