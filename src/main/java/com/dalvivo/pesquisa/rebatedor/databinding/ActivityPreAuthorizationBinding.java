/*
 * Binds the pre-authorization layout, whose root is a LinearLayout: seven buttons, a parcel-count
 * EditText, a value container, a payment-method Spinner and two text views. inflate builds the
 * view tree and hands it to bind. bind resolves each child by id in a fixed order and builds the
 * instance only when all twelve are found. Otherwise it throws naming the first id it could not
 * find, so each public field is set whenever an instance exists.
 */
package com.dalvivo.pesquisa.rebatedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvivo.pesquisa.rebatedor.R;

public final class ActivityPreAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelada;

  @NonNull
  public final Button btnDesconhecido;

  @NonNull
  public final Button btnFalha;

  @NonNull
  public final Button btnNegada;

  @NonNull
  public final Button btnPagamentoMais;

  @NonNull
  public final Button btnPagamentoMenos;

  @NonNull
  public final Button btnSucesso;

  @NonNull
  public final EditText etParcelas;

  @NonNull
  public final LinearLayout llValor;

  @NonNull
  public final Spinner spinnerFormaPagamento;

  @NonNull
  public final TextView txtTransacao;

  @NonNull
  public final TextView txtValor;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private ActivityPreAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelada, @NonNull Button btnDesconhecido, @NonNull Button btnFalha,
      @NonNull Button btnNegada, @NonNull Button btnPagamentoMais, @NonNull Button btnPagamentoMenos,
      @NonNull Button btnSucesso, @NonNull EditText etParcelas, @NonNull LinearLayout llValor,
      @NonNull Spinner spinnerFormaPagamento, @NonNull TextView txtTransacao,
      @NonNull TextView txtValor) {
    this.rootView = rootView;
    this.btnCancelada = btnCancelada;
    this.btnDesconhecido = btnDesconhecido;
    this.btnFalha = btnFalha;
    this.btnNegada = btnNegada;
    this.btnPagamentoMais = btnPagamentoMais;
    this.btnPagamentoMenos = btnPagamentoMenos;
    this.btnSucesso = btnSucesso;
    this.etParcelas = etParcelas;
    this.llValor = llValor;
    this.spinnerFormaPagamento = spinnerFormaPagamento;
    this.txtTransacao = txtTransacao;
    this.txtValor = txtValor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToParent is false; the real
    // attach is the explicit addView below. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pre_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreAuthorizationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first failure, so if several views are
      // absent only the earliest id is reported.
      id = R.id.btnCancelada;
      // findViewById is generic, so the assignment casts the result; a view of another class at
      // this id throws ClassCastException rather than returning null.
      Button btnCancelada = rootView.findViewById(id);
      if (btnCancelada == null) {
        break missingId;
      }

      id = R.id.btnDesconhecido;
      Button btnDesconhecido = rootView.findViewById(id);
      if (btnDesconhecido == null) {
        break missingId;
      }

      id = R.id.btnFalha;
      Button btnFalha = rootView.findViewById(id);
      if (btnFalha == null) {
        break missingId;
      }

      id = R.id.btnNegada;
      Button btnNegada = rootView.findViewById(id);
      if (btnNegada == null) {
        break missingId;
      }

      // The resource id keeps its underscore (btnPagamento_mais), while the field uses the
      // camel-cased form btnPagamentoMais.
      id = R.id.btnPagamento_mais;
      Button btnPagamentoMais = rootView.findViewById(id);
      if (btnPagamentoMais == null) {
        break missingId;
      }

      id = R.id.btnPagamento_menos;
      Button btnPagamentoMenos = rootView.findViewById(id);
      if (btnPagamentoMenos == null) {
        break missingId;
      }

      id = R.id.btnSucesso;
      Button btnSucesso = rootView.findViewById(id);
      if (btnSucesso == null) {
        break missingId;
      }

      id = R.id.etParcelas;
      EditText etParcelas = rootView.findViewById(id);
      if (etParcelas == null) {
        break missingId;
      }

      id = R.id.llValor;
      // llValor is a container, not a widget, but it is looked up and checked for null like the
      // rest.
      LinearLayout llValor = rootView.findViewById(id);
      if (llValor == null) {
        break missingId;
      }

      id = R.id.spinnerFormaPagamento;
      Spinner spinnerFormaPagamento = rootView.findViewById(id);
      if (spinnerFormaPagamento == null) {
        break missingId;
      }

      id = R.id.txtTransacao;
      TextView txtTransacao = rootView.findViewById(id);
      if (txtTransacao == null) {
        break missingId;
      }

      id = R.id.txtValor;
      TextView txtValor = rootView.findViewById(id);
      if (txtValor == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPreAuthorizationBinding((LinearLayout) rootView, btnCancelada,
          btnDesconhecido, btnFalha, btnNegada, btnPagamentoMais, btnPagamentoMenos, btnSucesso,
          etParcelas, llValor, spinnerFormaPagamento, txtTransacao, txtValor);
    }
    // Reached only through a break, with id still holding the value that failed, which is resolved
    // to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
