/*
 * Prints a bitmap through a device service in another app, reached by binding to that app's
 * service. A print call binds with a fresh connection. On connect, the binder is stored in the
 * companion `service` and a death recipient is linked. Then the callback runs the private print,
 * which fetches the printer, queues the bitmap and starts printing. Results reach listeners only
 * as status strings passed to notifyListeners. The finish, error and exception paths each unlink
 * and unbind that connection. Each new connection overwrites the companion `service` and
 * `deathRecipient`.
 */
package com.dalvivo.pesquisa.rebatedor.printer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.os.IBinder
import android.os.RemoteException
import android.util.Log

import com.dalvivo.pesquisa.rebatedor.listener.PrinterListener
import com.dalvivo.pesquisa.rebatedor.listener.PrinterManager
import com.dalvivo.sdkgetnetinterfaces.UDeviceService
import com.dalvivo.sdkgetnetinterfaces.printer.OnPrintListener
import com.dalvivo.sdkgetnetinterfaces.printer.UPrinter

class PrinterSUNMI(private val ctx: Context) : PrinterManager(), Printer {

    /**
     * Holds the recipient from the latest linkToDeath so that unbindSdkDeviceService can unlink
     * it; each connection replaces it.
     */
    private var deathRecipient: IBinder.DeathRecipient? = null

    companion object {
        /**
         * Lives in the companion, so it is shared by every PrinterSUNMI instance. It is set on
         * connect, cleared on disconnect and read by the private print.
         */
        internal var service: UDeviceService? = null
        private const val SDK_PACKAGE = "com.dalvivo.getnetserviceapp"
        private const val SDK_ACTION = "com.dalvivo.getnetserviceapp.UDeviceServiceBind"
        internal val TAG = PrinterSUNMI::class.java.name
    }

    /**
     * Each call binds again. Printing runs only from onServiceConnected, so this returns before
     * anything prints; the print then releases that connection.
     */
    override fun print(bmp: Bitmap, ctx: Context) {
        val serviceConnection = getServiceConnection(object : Callback {
            override fun onSuccess(connection: ServiceConnection) {
                print(bmp, connection)
            }
        })
        bindSdkDeviceService(serviceConnection)
    }

    override fun print(bmp: Bitmap, ctx: Context, listener: PrinterListener) {
        // The listener is registered before binding, so it is already in place when the
        // asynchronous status arrives.
        registerListener(listener)
        print(bmp, ctx)
    }

    internal fun bindSdkDeviceService(serviceConnection: ServiceConnection) {
        val intent = Intent()
        intent.action = SDK_ACTION
        // Setting the package makes the intent explicit, which bindService requires for service
        // intents.
        intent.setPackage(SDK_PACKAGE)

        Log.d(TAG, "binding sdk device service...")
        // On false no connection callback follows, so nothing prints and listeners get "FALHA".
        if (!ctx.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
            Log.d(TAG, "SDK service binding failed.")
            notifyListeners("FALHA")
            return
        }
        Log.d(TAG, "SDK service binding successfully.")
    }

    internal fun getServiceConnection(callback: Callback): ServiceConnection {
        return object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName) {
                Log.d(TAG, "SDK service disconnected.")
                // After clearing, a print that runs later hits the null check in print and reports
                // "FALHA" instead of calling a stale binder.
                service = null
            }

            override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
                Log.d(TAG, "SDK service connected.")
                try {
                    service = UDeviceService.Stub.asInterface(iBinder)
                    Log.d(TAG, "SDK deviceService initiated version:.")
                } catch (e: Exception) {
                    // This is rethrown unchecked before callback.onSuccess, so nothing prints and
                    // no status is sent to listeners.
                    throw RuntimeException("SDK deviceService initiating failed.", e)
                }
                try {
                    linkToDeath(iBinder)
                } catch (e: RemoteException) {
                    throw RuntimeException("SDK service link to death error.", e)
                }
                // Passes this exact connection so that the print paths can unbind it later.
                callback.onSuccess(this)
            }

            private fun linkToDeath(service: IBinder) {
                // Rebinds with a fresh connection but the same callback, so a bitmap whose print
                // has not ended prints once reconnected.
                val recipient = IBinder.DeathRecipient {
                    Log.d(TAG, "SDK service is dead. Reconnecting...")
                    bindSdkDeviceService(getServiceConnection(callback))
                }
                deathRecipient = recipient
                service.linkToDeath(recipient, 0)
            }
        }
    }

    private fun print(bitmap: Bitmap, connection: ServiceConnection) {
        try {
            // A null service throws here. The catch below reports "FALHA".
            val printer = UPrinter.Stub.asInterface(service!!.printer)

            // The status is only logged; printing goes ahead whatever it reports.
            val state = printer.getStatus()
            Log.d(TAG, "Printer status: $state")

            printer.defineFontFormat(15)
            printer.addBitmap(0, bitmap)
            // startPrint returns before printing ends. The outcome arrives through this stub, so
            // unbinding happens in its callbacks.
            printer.startPrint(object : OnPrintListener.Stub() {
                override fun onFinish() {
                    Log.d(TAG, "Impresso com sucesso")
                    notifyListeners("OK")
                    unbindSdkDeviceService(connection)
                }

                override fun onError(error: Int) {
                    Log.d("Printer", "----- onError ---- $error")
                    when (error) {
                        // Only error code 2 gets its own status. For example, onError(2) sends "OK
                        // - IMPRESSÃO NOK" and onError(5) sends "FALHA".
                        2 -> notifyListeners("OK - IMPRESSÃO NOK")
                        else -> notifyListeners("FALHA")
                    }
                    unbindSdkDeviceService(connection)
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "Não foi possível imprimir: $e")
            notifyListeners("FALHA")
            unbindSdkDeviceService(connection)
        }
    }

    /**
     * Releases this print's connection and its death link, so a later service death prints
     * nothing again.
     */
    private fun unbindSdkDeviceService(connection: ServiceConnection) {
        // The recipient is unlinked before unbinding. If `service` or `deathRecipient` is null,
        // the unbind still happens.
        deathRecipient?.let { service?.asBinder()?.unlinkToDeath(it, 0) }
        ctx.unbindService(connection)
    }

    /**
     * Lets getServiceConnection serve both the first bind and a rebind after service death with
     * the same print action.
     */
    interface Callback {
        fun onSuccess(connection: ServiceConnection)
    }
}
