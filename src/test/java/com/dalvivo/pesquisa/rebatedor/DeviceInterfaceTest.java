/*
 * Wraps each service Stub in a forwarding Binder so asInterface cannot find a local object and
 * returns a Proxy, which makes every call go through Proxy and Stub marshalling. The printer
 * checks a string argument, an int return and a listener passed in and called back. The statistics
 * service checks a long above int range. The card reader checks an out-array filled by the
 * service, byte-array arguments and a returned array.
 */
package com.dalvivo.pesquisa.rebatedor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import br.com.dranomex.newland.newlandservice.printer.OnPrintListener;
import br.com.dranomex.newland.newlandservice.printer.UPrinter;
import br.com.dranomex.newland.newlandservice.rfreader.ApduResponse;
import br.com.dranomex.newland.newlandservice.rfreader.OnPassAndActiveListener;
import br.com.dranomex.newland.newlandservice.rfreader.OnPassListener;
import br.com.dranomex.newland.newlandservice.rfreader.URFReader;
import br.com.dranomex.newland.newlandservice.systemstatistics.USystemStatistics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Job 16: the device services' Stub and Proxy carry each call, its arguments and answer across a Binder. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInterfaceTest {

    /** Another process's view of a service: a Binder that only forwards transactions. */
    private static IBinder remote(Binder service) {
        // An anonymous Binder has no attached interface, so queryLocalInterface finds nothing on
        // it; transact on the service hands the same parcels to its Stub.onTransact.
        return new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                return service.transact(code, data, reply, flags);
            }
        };
    }

    @Test
    public void printerStatisticsAndCardReaderCallsCrossTheBinder() throws RemoteException {
        List<String> calls = new ArrayList<>();
        UPrinter printer = UPrinter.Stub.asInterface(remote(new UPrinter.Stub() {
            public void addBarCode(int align, int width, int height, String content) { }
            public void addBitmap(int align, Bitmap bitmap) { }
            public void addBmpImage(int align, byte[] image) { }
            public void addImage(int align, byte[] image) { }
            public void addQrCode(int align, int width, int height, String content) { }
            // Records format and text together so one assertion shows both arguments crossed.
            public void addText(int format, String text) { calls.add(format + ":" + text); }
            public void defineFontFormat(int format) { }
            public int getStatus() { return 7; }
            public void setPrnGray(int gray) { }
            // Calling back from inside startPrint shows the listener's binder arrives usable on
            // the service side.
            public void startPrint(OnPrintListener listener) throws RemoteException { listener.onError(3); }
        }));
        // A Stub here would mean the calls skipped marshalling altogether.
        assertFalse(printer instanceof UPrinter.Stub);
        printer.addText(2, "VIA DE TESTE");
        assertEquals(7, printer.getStatus());
        printer.startPrint(new OnPrintListener.Stub() {
            public void onError(int errorCode) { calls.add("error " + errorCode); }
            public void onFinish() { }
        });
        // The addText record comes first, then the error code 3 the service sent back through the
        // listener.
        assertEquals(List.of("2:VIA DE TESTE", "error 3"), calls);

        USystemStatistics statistics = USystemStatistics.Stub.asInterface(remote(new USystemStatistics.Stub() {
            public long getPrintedPixels() { return 5_000_000_000L; }
        }));
        // 5_000_000_000 is above Integer.MAX_VALUE, 2_147_483_647, so cutting the value to int
        // anywhere on the way would fail this check.
        assertEquals(5_000_000_000L, statistics.getPrintedPixels());

        URFReader reader = URFReader.Stub.asInterface(remote(new URFReader.Stub() {
            public void searchCard(OnPassListener passListener) { }
            public void searchCardAndActivate(OnPassAndActiveListener listener) { }
            public int authSector(int sector, int keyFlag, byte[] key) { return 0; }
            public int authBlock(int block, int keyType, byte[] key) { return 0; }
            public int decreaseValue(int block, int value) { return 0; }
            public int increaseValue(int block, int value) { return 0; }
            public int restoreRAM(int block) { return 0; }
            public int transferRAM(int block) { return 0; }
            public int writeBlock(int block, byte[] buffer) { return buffer.length; }
            public int readBlock(int block, byte[] buffer) {
                // Writes into the caller's array; the caller sees the change only if the reply
                // copies it back.
                buffer[0] = (byte) block;
                return -2;
            }
            public void stopSearch() { }
            public int activate(int iTxrLen, byte[] psCardSer) { return 0; }
            public boolean isExist() { return true; }
            public byte[] getCardSerialNo(byte[] pbCardSerialNo) { return new byte[]{1, 2}; }
            public void halt() { }
            public ApduResponse exchangeApdu(byte[] sendBuffer) { return null; }
        }));
        byte[] block = new byte[2];
        // readBlock(9, block) returns -2 and leaves block as {9, 0}: the service set byte 0 to 9,
        // the reply copied it back, and the negative return survived.
        assertEquals(-2, reader.readBlock(9, block));
        assertArrayEquals(new byte[]{9, 0}, block);
        // writeBlock returns the length it received, so 3 shows the three-byte buffer arrived
        // whole.
        assertEquals(3, reader.writeBlock(1, new byte[3]));
        // An empty argument and a two-byte answer show the returned array does not depend on the
        // argument's size.
        assertArrayEquals(new byte[]{1, 2}, reader.getCardSerialNo(new byte[0]));
    }
}
