/*
 * Stand-in helper (no library replaced): shared by the three printer-service stand-ins of this
 * folder, which replace the terminals' printer services (devices, not rebuilt). It reads their
 * settings and writes what they print.
 *
 * Settings (System properties):
 *   printer.dir   - folder the printed PNG files go to (default: java.io.tmpdir)
 *   printer.error - when set, the error code every print reports instead of printing
 */
package standin;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

final class PrintOut {

    private PrintOut() {
    }

    /** The error code set in printer.error, or null when prints succeed. */
    private static Integer error() {
        String code = System.getProperty("printer.error");
        // Surrounding spaces are trimmed, so " 3 " reports 3. A value that is not a whole number
        // makes every print throw NumberFormatException.
        return code == null || code.trim().isEmpty() ? null : Integer.valueOf(code.trim());
    }

    /** PNG encoding of bitmap, as the LANDI printer receives it from the app. */
    static byte[] png(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Prints png unless printer.error is set: returns that error code, or null once png is written.
     */
    static Integer print(String maker, byte[] png) {
        // The property is read on every print, so changing it takes effect on the next one.
        Integer error = error();
        if (error == null) {
            write(maker, png);
        }
        return error;
    }

    /**
     * Writes png as a new file named maker-*.png in printer.dir, prints its path to stdout and
     * returns it.
     */
    private static File write(String maker, byte[] png) {
        if (png == null) {
            throw new IllegalStateException("startPrint with no image added");
        }
        File dir = new File(System.getProperty("printer.dir", System.getProperty("java.io.tmpdir")));
        try {
            Files.createDirectories(dir.toPath());
            // createTempFile gives each print a new name, so prints never overwrite each other.
            File file = File.createTempFile(maker + "-", ".png", dir);
            Files.write(file.toPath(), png);
            System.out.println("printed: " + file.getAbsolutePath());
            return file;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write the print into " + dir, e);
        }
    }
}
