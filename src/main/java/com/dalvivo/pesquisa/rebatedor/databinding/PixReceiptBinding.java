/*
 * Binds the pix_receipt layout to thirty typed fields: section containers, labels and value
 * TextViews, two logos, two guidelines and two separators. inflate builds the tree and passes the
 * root to bind. bind resolves every id in a fixed order and throws on the first one that is
 * absent, so a receipt binding exists only when the whole layout is present. The fields are final
 * and public. Callers fill the text views directly and get the top-level view from getRoot.
 */
package com.dalvivo.pesquisa.rebatedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;

public final class PixReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bancoCliente;

  @NonNull
  public final TextView bancoPix;

  /**
   * Containers such as this are bound along with the TextViews they may hold; findViewById
   * searches the whole subtree, so nested children are found from the root either way.
   */
  @NonNull
  public final ConstraintLayout cabecalhoComprovante;

  @NonNull
  public final TextView cidadeId;

  @NonNull
  public final ConstraintLayout dadosClientContent;

  @NonNull
  public final TextView dadosClientTextView;

  @NonNull
  public final ConstraintLayout dadosEstabContent;

  @NonNull
  public final TextView dadosEstabTextView;

  @NonNull
  public final ConstraintLayout dadosGetnet;

  @NonNull
  public final ConstraintLayout dadosTransacao;

  /**
   * Like the other TextView fields, this is only a reference; the binding sets no text, and
   * whatever the receipt shows is written by its callers.
   */
  @NonNull
  public final TextView dataHora;

  @NonNull
  public final TextView documentCliente;

  @NonNull
  public final TextView documentPix;

  @NonNull
  public final TextView ecPix;

  /**
   * getLogo is a field holding an ImageView, not a getter; it is read as binding.getLogo without
   * parentheses.
   */
  @NonNull
  public final ImageView getLogo;

  /**
   * Both guidelines are required by bind, so removing either from the layout makes every bind of
   * this receipt fail.
   */
  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final Guideline guideline29;

  @NonNull
  public final TextView nomeCliente;

  @NonNull
  public final TextView nsuContent;

  @NonNull
  public final TextView nsuLabel;

  @NonNull
  public final ImageView pixLogo;

  @NonNull
  public final TextView termContent;

  @NonNull
  public final TextView termLabel;

  /**
   * Label and content views for the same item are separate fields; setting one does not change the
   * other.
   */
  @NonNull
  public final TextView textContentIdTransacao;

  @NonNull
  public final TextView textContentValorTransacao;

  @NonNull
  public final TextView textIdTransacao;

  @NonNull
  public final TextView textValorTransacao;

  @NonNull
  public final TextView viaEstabCli;

  /**
   * Both separators are typed as plain View, so any view class at these ids satisfies the lookup
   * with no cast failure.
   */
  @NonNull
  public final View viewSepGet;

  @NonNull
  public final View viewSepPix;

  /**
   * Private; bind passes the thirty children in the same order as its lookups. Adding a view means
   * updating the field, this parameter list and bind together.
   */
  private PixReceiptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bancoCliente,
      @NonNull TextView bancoPix, @NonNull ConstraintLayout cabecalhoComprovante,
      @NonNull TextView cidadeId, @NonNull ConstraintLayout dadosClientContent,
      @NonNull TextView dadosClientTextView, @NonNull ConstraintLayout dadosEstabContent,
      @NonNull TextView dadosEstabTextView, @NonNull ConstraintLayout dadosGetnet,
      @NonNull ConstraintLayout dadosTransacao, @NonNull TextView dataHora,
      @NonNull TextView documentCliente, @NonNull TextView documentPix, @NonNull TextView ecPix,
      @NonNull ImageView getLogo, @NonNull Guideline guideline27, @NonNull Guideline guideline29,
      @NonNull TextView nomeCliente, @NonNull TextView nsuContent, @NonNull TextView nsuLabel,
      @NonNull ImageView pixLogo, @NonNull TextView termContent, @NonNull TextView termLabel,
      @NonNull TextView textContentIdTransacao, @NonNull TextView textContentValorTransacao,
      @NonNull TextView textIdTransacao, @NonNull TextView textValorTransacao,
      @NonNull TextView viaEstabCli, @NonNull View viewSepGet, @NonNull View viewSepPix) {
    // rootView stays private and is reached only through getRoot; the children are public final
    // references.
    this.rootView = rootView;
    this.bancoCliente = bancoCliente;
    this.bancoPix = bancoPix;
    this.cabecalhoComprovante = cabecalhoComprovante;
    this.cidadeId = cidadeId;
    this.dadosClientContent = dadosClientContent;
    this.dadosClientTextView = dadosClientTextView;
    this.dadosEstabContent = dadosEstabContent;
    this.dadosEstabTextView = dadosEstabTextView;
    this.dadosGetnet = dadosGetnet;
    this.dadosTransacao = dadosTransacao;
    this.dataHora = dataHora;
    this.documentCliente = documentCliente;
    this.documentPix = documentPix;
    this.ecPix = ecPix;
    this.getLogo = getLogo;
    this.guideline27 = guideline27;
    this.guideline29 = guideline29;
    this.nomeCliente = nomeCliente;
    this.nsuContent = nsuContent;
    this.nsuLabel = nsuLabel;
    this.pixLogo = pixLogo;
    this.termContent = termContent;
    this.termLabel = termLabel;
    this.textContentIdTransacao = textContentIdTransacao;
    this.textContentValorTransacao = textContentValorTransacao;
    this.textIdTransacao = textIdTransacao;
    this.textValorTransacao = textValorTransacao;
    this.viaEstabCli = viaEstabCli;
    this.viewSepGet = viewSepGet;
    this.viewSepPix = viewSepPix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PixReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent-derived layout params and leaves it unattached; the
    // caller adds getRoot where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PixReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches with addView only on request. A true attachToParent with a
    // null parent throws NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.pix_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PixReceiptBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below names the missing view.
    int id;
    // A break leaves this block early and skips the constructor call. With thirty sequential
    // lookups, only the first missing id is reported. For example, if both nsu_label and
    // term_label are absent, the exception names nsu_label, and the later lookups never run.
    missingId: {
      id = R.id.banco_cliente;
      // findViewById returns one match per id even if the id appears more than once in the tree. A
      // match whose class differs from the declared type throws ClassCastException here.
      TextView bancoCliente = rootView.findViewById(id);
      if (bancoCliente == null) {
        break missingId;
      }

      id = R.id.banco_pix;
      TextView bancoPix = rootView.findViewById(id);
      if (bancoPix == null) {
        break missingId;
      }

      id = R.id.cabecalho_comprovante;
      // Container lookups go through the same check as the leaf views; a missing container stops
      // bind just as a missing text view would.
      ConstraintLayout cabecalhoComprovante = rootView.findViewById(id);
      if (cabecalhoComprovante == null) {
        break missingId;
      }

      id = R.id.cidade_id;
      TextView cidadeId = rootView.findViewById(id);
      if (cidadeId == null) {
        break missingId;
      }

      id = R.id.dados_client_content;
      ConstraintLayout dadosClientContent = rootView.findViewById(id);
      if (dadosClientContent == null) {
        break missingId;
      }

      id = R.id.dados_client_text_view;
      TextView dadosClientTextView = rootView.findViewById(id);
      if (dadosClientTextView == null) {
        break missingId;
      }

      id = R.id.dados_estab_content;
      ConstraintLayout dadosEstabContent = rootView.findViewById(id);
      if (dadosEstabContent == null) {
        break missingId;
      }

      id = R.id.dados_estab_text_view;
      TextView dadosEstabTextView = rootView.findViewById(id);
      if (dadosEstabTextView == null) {
        break missingId;
      }

      id = R.id.dados_getnet;
      ConstraintLayout dadosGetnet = rootView.findViewById(id);
      if (dadosGetnet == null) {
        break missingId;
      }

      id = R.id.dados_transacao;
      ConstraintLayout dadosTransacao = rootView.findViewById(id);
      if (dadosTransacao == null) {
        break missingId;
      }

      id = R.id.data_hora;
      TextView dataHora = rootView.findViewById(id);
      if (dataHora == null) {
        break missingId;
      }

      id = R.id.document_cliente;
      TextView documentCliente = rootView.findViewById(id);
      if (documentCliente == null) {
        break missingId;
      }

      id = R.id.document_pix;
      TextView documentPix = rootView.findViewById(id);
      if (documentPix == null) {
        break missingId;
      }

      id = R.id.ec_pix;
      TextView ecPix = rootView.findViewById(id);
      if (ecPix == null) {
        break missingId;
      }

      id = R.id.get_logo;
      // The ImageView lookups require ImageView or a subclass; a different widget at this id fails
      // the cast rather than the null check.
      ImageView getLogo = rootView.findViewById(id);
      if (getLogo == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = rootView.findViewById(id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.guideline29;
      Guideline guideline29 = rootView.findViewById(id);
      if (guideline29 == null) {
        break missingId;
      }

      id = R.id.nome_cliente;
      TextView nomeCliente = rootView.findViewById(id);
      if (nomeCliente == null) {
        break missingId;
      }

      id = R.id.nsu_content;
      TextView nsuContent = rootView.findViewById(id);
      if (nsuContent == null) {
        break missingId;
      }

      id = R.id.nsu_label;
      TextView nsuLabel = rootView.findViewById(id);
      if (nsuLabel == null) {
        break missingId;
      }

      id = R.id.pix_logo;
      ImageView pixLogo = rootView.findViewById(id);
      if (pixLogo == null) {
        break missingId;
      }

      id = R.id.term_content;
      TextView termContent = rootView.findViewById(id);
      if (termContent == null) {
        break missingId;
      }

      id = R.id.term_label;
      TextView termLabel = rootView.findViewById(id);
      if (termLabel == null) {
        break missingId;
      }

      id = R.id.text_content_id_transacao;
      TextView textContentIdTransacao = rootView.findViewById(id);
      if (textContentIdTransacao == null) {
        break missingId;
      }

      id = R.id.text_content_valor_transacao;
      TextView textContentValorTransacao = rootView.findViewById(id);
      if (textContentValorTransacao == null) {
        break missingId;
      }

      id = R.id.text_id_transacao;
      TextView textIdTransacao = rootView.findViewById(id);
      if (textIdTransacao == null) {
        break missingId;
      }

      id = R.id.text_valor_transacao;
      TextView textValorTransacao = rootView.findViewById(id);
      if (textValorTransacao == null) {
        break missingId;
      }

      id = R.id.via_estab_cli;
      TextView viaEstabCli = rootView.findViewById(id);
      if (viaEstabCli == null) {
        break missingId;
      }

      id = R.id.view_sep_get;
      // Declared as View, so this lookup can fail only by returning null, never by type.
      View viewSepGet = rootView.findViewById(id);
      if (viewSepGet == null) {
        break missingId;
      }

      id = R.id.view_sep_pix;
      View viewSepPix = rootView.findViewById(id);
      if (viewSepPix == null) {
        break missingId;
      }

      // All thirty children have been found at this point; only the ConstraintLayout cast of the
      // root can still throw.
      return new PixReceiptBinding((ConstraintLayout) rootView, bancoCliente, bancoPix,
          cabecalhoComprovante, cidadeId, dadosClientContent, dadosClientTextView,
          dadosEstabContent, dadosEstabTextView, dadosGetnet, dadosTransacao, dataHora,
          documentCliente, documentPix, ecPix, getLogo, guideline27, guideline29, nomeCliente,
          nsuContent, nsuLabel, pixLogo, termContent, termLabel, textContentIdTransacao,
          textContentValorTransacao, textIdTransacao, textValorTransacao, viaEstabCli, viewSepGet,
          viewSepPix);
    }
    // The id left in place by the failed lookup is turned into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
