/*
 * Draws receipts as text on a 382-pixel-wide bitmap and hands the bitmap to the device printer.
 * The constructor sizes the bitmap from a line count, paints it white and can draw the logo at the
 * top. A style byte, changed by setBold, setCenter, setAlignRight and the reset methods, decides
 * how each printText call places and weights its text, and it stays in force across calls until
 * changed. The static print either renders a Pix slip through PixSlipUtil or lays out the test
 * card receipt. It then prints through PrinterFactory only when automation printing is off and the
 * manufacturer is supported; otherwise it reports "OK" straight to the listener.
 */
package com.dalvivo.pesquisa.rebatedor.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dalvivo.pesquisa.rebatedor.R;
import com.dalvivo.pesquisa.rebatedor.TransactionData;
import com.dalvivo.pesquisa.rebatedor.TransactionDataResult;
import com.dalvivo.pesquisa.rebatedor.listener.PrinterListener;
import com.dalvivo.pesquisa.rebatedor.util.PixSlipUtil;
import com.dalvivo.pesquisa.rebatedor.util.TransactionUtils;

public class Receipt {

    private final Bitmap bmp;
    private final Canvas receiptCanvas;
    private final Paint paint;
    /**
     * Bitmap width in pixels; centering and right alignment measure against it.
     */
    private final int largura = 382;
    public static final String ZERO_AMOUNT = "R$ 0,00";


    private static final int ALTURAHEADER = 220;
    private static final int ALTURALINHA = 20;
    private static final int ALTURALOGO = 35;
    /**
     * Nothing in this class assigns it, so it stays 0 and the offsets that add it change nothing.
     */
    private int borda;
    //
    // NORMAL=00
    // BOLD=01
    // CENTRALIZADO=02
    // CENTRALIZADO_NEGRITO=03
    // DIREITA_FONT_NORMAL=04
    // DIREITA_FONT_BOLD=05

    private byte comando = 0;


    public Receipt(Context context, int linhas, boolean showLogo) {

        // Height is 20 px per line plus 220 for the header and 35 for the logo: 10 lines give 455
        // px and 13 lines give 515.
        bmp = Bitmap.createBitmap(largura, ALTURALINHA * linhas + ALTURAHEADER + ALTURALOGO, Bitmap.Config.ARGB_8888);
        receiptCanvas = new Canvas(bmp);

        receiptCanvas.drawColor(Color.WHITE);
        //INICIALIZANDO A FONTE
        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/iosevka-type-bold.ttf");

        //INICIALIZANDO O PAINT
        paint = new Paint();
        paint.setTypeface(font);


        if (showLogo) {
            Drawable myDrawable =
                    ContextCompat.getDrawable(context, R.drawable.ic_novo_logo_getnet_preto_branco);
            Bitmap bitmap = Bitmap.createBitmap(myDrawable.getIntrinsicWidth(),
                    myDrawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            myDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            myDrawable.draw(canvas);
            // Centers the logo 10 px from the top; a 200-px-wide logo lands at x = 191 - 100 = 91.
            receiptCanvas.drawBitmap(bitmap, largura / 2 - bitmap.getWidth() / 2, 10, paint);
        }

    }

    public Bitmap getReceipt() {
        return bmp;
    }

    public void setBold() {
        comando = (byte) (comando | 1);
    }

    public void setCenter() {
        // Clearing right alignment first keeps centered and right-aligned from both being set.
        resetAlignRight();
        comando = (byte) (comando | 2);
    }

    public void setAlignRight() {
        resetCenter();
        comando = (byte) (comando | 4);
    }

    public void resetCenter() {
        // 13 is binary 1101, which clears only the center bit; likewise 11 (1011) in
        // resetAlignRight clears only the right bit.
        comando = (byte) (comando & 13);
    }

    public void resetAlignRight() {
        comando = (byte) (comando & 11);
    }

    private int calculateCenterPos(String text, int textSize) {
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text);
        // Left edge that centers the text: a 100-px-wide string starts at 191 - 50 = 141.
        return (int) (largura / 2 - textWidth / 2);
    }

    private int calculateRightPos(String text, int textSize) {
        paint.setTextSize(textSize);
        float textWidth = paint.measureText(text);
        // Leaves 15 px free at the right edge: a 100-px string starts at 382 - 100 - 0 - 15 = 267.
        return (int) (largura - textWidth - borda - 15);
    }

    private void putText(String text, int pos, int line, int textSize) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        // The y value is the text baseline, so line marks where glyphs sit, not where their top
        // is.
        receiptCanvas.drawText(text, pos + borda + 1, line + borda + 1, paint);

    }

    private void putCenterText(String text, int line, int textSize) {
        // Trimming keeps leading or trailing spaces from shifting the measured position.
        text = text.trim();
        int centerPos = calculateCenterPos(text, textSize);
        putText(text, centerPos, line, textSize);
    }

    private void putRightText(String text, int line, int textSize) {
        text = text.trim();
        int rightPos = calculateRightPos(text, textSize);
        putText(text, rightPos, line, textSize);
    }

    private void printNormalText(String text, int margin, int line, int textSize) {
        paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
        putText(text, margin, line, textSize);
    }

    private void printBoldText(String text, int margin, int line, int textSize) {
        paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        putText(text, margin, line, textSize);
    }

    private void printCenterText(String text, int line, int textSize) {
        paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
        putCenterText(text, line, textSize);
    }

    private void printCenterBoldText(String text, int line, int textSize) {
        paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        putCenterText(text, line, textSize);
    }

    private void printRightNormalText(String text, int line, int textSize) {
        paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL));
        putRightText(text, line, textSize);
    }

    private void printRightBoldText(String text, int line, int textSize) {
        paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD));
        putRightText(text, line, textSize);
    }

    public void printText(String text, int margin, int line, int textSize) {
        // The centered and right-aligned cases ignore margin. Value 5 reaches default as right
        // bold; 6 and 7 cannot occur because setting one alignment clears the other.
        switch (comando) {
            case 0:
                printNormalText(text, margin, line, textSize);
                break;
            case 1:
                printBoldText(text, margin, line, textSize);
                break;
            case 2:
                printCenterText(text, line, textSize);
                break;
            case 3:
                printCenterBoldText(text, line, textSize);
                break;
            case 4:
                printRightNormalText(text, line, textSize);
                break;
            default:
                printRightBoldText(text, line, textSize);
                break;
        }
    }

    public void printText(String text, int line, int textSize) {
        printText(text, 0, line, textSize);
    }

    public static void print(final Context context, TransactionData transactionData, final PrinterListener printerListener) {
        Receipt receipt;
        // The first baseline is at 100 px and each nextLine adds 20, so the last text line below
        // sits at 360.
        int line = 100;

        // A Pix flag or any non-empty Pix payload selects the Pix slip path.
        if (transactionData.isPix() || (transactionData.getPixPayload() != null && !transactionData.getPixPayload().isEmpty())) {

            // Printing needs automation printing off and a supported manufacturer; otherwise the
            // listener gets "OK" without anything being printed.
            if (!transactionData.isAllowAutomationPrint() && checkManufacturer()) {
                TransactionUtils.setPixPayload(new TransactionDataResult(), transactionData);
                PixSlipUtil pixSlipUtil = new PixSlipUtil(context, transactionData);
                PrinterFactory.getPrinter(Build.MANUFACTURER, context).print(pixSlipUtil.pixViewToPrint(1), context, printerListener);
            } else {
                printerListener.notifyListener("OK");
            }
        } else {
            if (transactionData.isPartialAuthorization()) {
                // Partial authorization reserves three more lines, 60 px, leaving room below the
                // text for the drawable that inputPartialLogo adds.
                receipt = new Receipt(context, 13, true);
            } else {
                receipt = new Receipt(context, 10, true);
            }

            receipt.setBold();
            receipt.printText("VIA DE TESTE", line, 15);
            receipt.setAlignRight();
            // Same baseline as the previous text, so both sit on one row, one at the left and this
            // one at the right edge.
            receipt.printText("3.1.2", line, 15);
            receipt.resetAlignRight();
            receipt.setCenter();
            line = nextLine(line);
            receipt.printText("NOME DO ESTABELECIMENTO", line, 15);
            line = nextLine(line);
            receipt.printText("ENDEREÇO DO ESTABELECIMENTO", line, 15);
            line = nextLine(line);
            receipt.printText("CIDADE DO ESTABELECIMENTO", line, 15);
            receipt.resetCenter();
            line = nextLine(line);
            receipt.printText("[CNPJ DO ESTABELECIMENTO]  CV: [CV]", line, 15);
            line = nextLine(line);
            receipt.printText("EC: [COD ESTABELECIMENTO]  TERN: [COD TERMINAL]", line, 15);
            line = nextLine(line);
            receipt.printText("AID: [APLICATION ID]  ARQC: [CRIPTOGRAFADO PELO CARTAO]", line, 15);
            line = nextLine(line);
            receipt.printText("BANDEIRA", line, 15);
            receipt.setAlignRight();
            receipt.printText("***********1234", line, 15);
            receipt.resetAlignRight();
            // Two steps, leaving a blank row of 20 px.
            line = nextLine(nextLine(line));
            receipt.setCenter();
            receipt.printText("DEBITO/CREDITO PARCELADO/A VISTA", line, 15);
            receipt.resetCenter();
            line = nextLine(line);
            receipt.printText("VALOR:", line, 15);
            receipt.setCenter();
            // Centering stays set after this, so the two lines below are centered too.
            receipt.printText(getAmount(transactionData), line, 15);
            line = nextLine(line);
            receipt.printText("COMPROVANTE DE TESTES", line, 15);
            line = nextLine(line);
            receipt.printText("SEM VALOR COMERCIAL", line, 15);
            line = nextLine(line);
            receipt.setCenter();
            receipt.printText("", line, 15);


            if (!transactionData.isAllowAutomationPrint() && checkManufacturer()) {

                if (transactionData.isPartialAuthorization()) {
                    // Drawn from the final baseline, 360, down to 390, inside the 515-px bitmap
                    // that partial authorization gets.
                    receipt.inputPartialLogo(context, receipt.getReceipt(), line);
                }

                PrinterFactory.getPrinter(Build.MANUFACTURER, context).print(receipt.getReceipt(), context, printerListener);
            } else {
                printerListener.notifyListener("OK");
            }
        }
    }

    private void inputPartialLogo(final Context context, Bitmap bmp, int line) {

        Drawable myDrawable = ContextCompat.getDrawable(context, R.drawable.aprovada_parcialmente);
        Canvas canvas = new Canvas(bmp);
        int margin = 0;
        // The drawable is stretched to the full bitmap width and made 30 px tall, starting at the
        // given line.
        myDrawable.setBounds(margin, line, canvas.getWidth(), 30 + line);
        myDrawable.draw(canvas);
        receiptCanvas.drawBitmap(bmp, (largura / 2) - (bmp.getWidth() / 2), bmp.getHeight(), paint);
    }

    /**
     * Falls back to ZERO_AMOUNT for null data or an empty amount; partial authorizations use the
     * partial amount instead of the full one.
     */
    private static String getAmount(TransactionData transactionData) {
        String amount = ZERO_AMOUNT;
        if (transactionData != null) {
            if (transactionData.isPartialAuthorization()) {
                amount = !TextUtils.isEmpty(transactionData.getPartialAmount())
                        ? transactionData.getPartialAmount()
                        : amount;
            } else {
                amount = !TextUtils.isEmpty(transactionData.getAmount())
                        ? transactionData.getAmount()
                        : amount;
            }
        }

        return amount;
    }

    private static boolean checkManufacturer() {
        // The same three names PrinterFactory maps to device printers, compared ignoring case.
        return Build.MANUFACTURER.equalsIgnoreCase("LANDI") || Build.MANUFACTURER.equalsIgnoreCase("NEWLAND") || Build.MANUFACTURER.equalsIgnoreCase("SUNMI");
    }

    private static int nextLine(int line) {
        return line + ALTURALINHA;
    }

}
