/*
 * Turns the Pix data of a transaction into a printable image. The constructor parses the stored
 * payload once. pixViewToPrint then inflates the receipt layout, fill copies each slip field into
 * its view, and the view is measured at a fixed width, laid out and drawn onto a white bitmap. Any
 * missing level of the payload is replaced by an empty object so every field setter still runs,
 * and logos are set only when their base64 decodes to an image.
 */
package com.dalvivo.pesquisa.rebatedor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dalvivo.pesquisa.rebatedor.TransactionData;
import com.dalvivo.pesquisa.rebatedor.data.Payer;
import com.dalvivo.pesquisa.rebatedor.data.PixMandatoryAllReceiptsFields;
import com.dalvivo.pesquisa.rebatedor.data.PixPayload;
import com.dalvivo.pesquisa.rebatedor.data.PixSlip;
import com.dalvivo.pesquisa.rebatedor.data.Receiver;
import com.dalvivo.pesquisa.rebatedor.databinding.PixReceiptBinding;
import com.google.gson.Gson;

/**
 * Renders the Pix slip of a transaction's pix payload into a bitmap for the printer.
 */
public class PixSlipUtil {
    /**
     * Same width as the bitmaps Receipt draws.
     */
    private static final int WIDTH = 382;
    private static final int CLIENT_COPY = 1;

    private final Context context;
    private final PixPayload pixPayload;

    public PixSlipUtil(Context context, TransactionData transactionData) {
        this.context = context;
        // Parsing happens here, so a payload Gson cannot read throws from the constructor rather
        // than from pixViewToPrint.
        this.pixPayload = readPayload(transactionData.getPixPayload());
    }

    /**
     * TransactionUtils.setPixPayload stores the payload JSON as a JSON string literal, so it is
     * decoded twice: first to the JSON text, then to the payload. Plain payload JSON is read
     * directly.
     */
    private static PixPayload readPayload(String stored) {
        // Null or empty text gives an empty payload, so fill still works on empty objects.
        if (TextUtils.isEmpty(stored)) {
            return new PixPayload();
        }
        Gson gson = new Gson();
        // After trimming, a leading quote marks a JSON string, which is unwrapped to its text; any
        // other value is already the payload JSON.
        String json = stored.trim().startsWith("\"") ? gson.fromJson(stored, String.class) : stored;
        PixPayload payload = gson.fromJson(json, PixPayload.class);
        // Gson returns null for a JSON null, so an empty payload is used instead.
        return payload == null ? new PixPayload() : payload;
    }

    /**
     * Returns the slip as a bitmap. 1 gives the client's copy, any other value the establishment's.
     */
    public Bitmap pixViewToPrint(int via) {
        PixReceiptBinding binding = PixReceiptBinding.inflate(LayoutInflater.from(context));
        fill(binding, via);

        View root = binding.getRoot();
        // EXACTLY pins the width to WIDTH and UNSPECIFIED lets the height grow to fit every row;
        // measure and layout must both run before draw, or the view has no size.
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());

        // createBitmap rejects a zero height.
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, Math.max(1, root.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background is painted first, so areas the layout leaves transparent come out white.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        return bitmap;
    }

    private void fill(PixReceiptBinding binding, int via) {
        // Each level of the slip may be absent from the JSON; the empty objects keep the getters
        // below from throwing.
        PixSlip slip = pixPayload.getAutomationPixSlip() != null
                ? pixPayload.getAutomationPixSlip() : new PixSlip();
        PixMandatoryAllReceiptsFields fields = slip.getPixMandatoryAllReceiptsFields() != null
                ? slip.getPixMandatoryAllReceiptsFields() : new PixMandatoryAllReceiptsFields();

        // A missing or unreadable logo leaves whatever image the layout already has.
        setLogo(binding.getLogo, fields.getGetnetLogo());
        setLogo(binding.pixLogo, fields.getPixLogo());
        binding.cidadeId.setText(fields.getCity());
        binding.dataHora.setText(fields.getDateTime());
        binding.termContent.setText(fields.getTerminal());
        binding.nsuContent.setText(fields.getNsu());
        binding.textContentValorTransacao.setText(fields.getAmount());
        binding.textContentIdTransacao.setText(fields.getTransactionId());

        Payer payer = fields.getPayer() != null ? fields.getPayer() : new Payer();
        binding.dadosClientTextView.setText(payer.getTitle());
        binding.bancoCliente.setText(payer.getPspName());
        binding.nomeCliente.setText(payer.getName());
        binding.documentCliente.setText(payer.getDocument());

        Receiver receiver = fields.getReceiver() != null ? fields.getReceiver() : new Receiver();
        binding.dadosEstabTextView.setText(receiver.getTitle());
        binding.bancoPix.setText(receiver.getPspName());
        binding.ecPix.setText(receiver.getName());
        binding.documentPix.setText(receiver.getDocument());

        // Only this line differs between the two copies; a missing fields block passes null, which
        // shows as empty text.
        if (via == CLIENT_COPY) {
            binding.viaEstabCli.setText(slip.getPixMandatoryClientFields() != null
                    ? slip.getPixMandatoryClientFields().getReceiptTypeClient() : null);
        } else {
            binding.viaEstabCli.setText(slip.getPixMandatoryEcFields() != null
                    ? slip.getPixMandatoryEcFields().getReceiptTypeEc() : null);
        }
    }

    private static void setLogo(ImageView imageView, String base64) {
        if (TextUtils.isEmpty(base64)) {
            return;
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // A logo that is not valid base64 is left out rather than losing the whole slip.
            return;
        }
        // decodeByteArray gives null for bytes that are no known image, and the view is then left
        // unchanged.
        Bitmap logo = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (logo != null) {
            imageView.setImageBitmap(logo);
        }
    }
}
