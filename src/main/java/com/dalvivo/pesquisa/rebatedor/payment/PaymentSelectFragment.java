/*
 * Shows the payment-kind choice and reports it to the hosting Listener as a PaymentActivity
 * product code. Three buttons are wired (credit, debit and voucher), and each sends its constant
 * as soon as it is tapped, with no separate confirm step.
 */
package com.dalvivo.pesquisa.rebatedor.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivo.pesquisa.rebatedor.base.BaseFragment;
import com.dalvivo.pesquisa.rebatedor.databinding.PaymentSelectFragmentBinding;

public class PaymentSelectFragment extends BaseFragment<PaymentSelectFragment.Listener> {

    private PaymentSelectFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PaymentSelectFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onClick();
    }

    /**
     * Wired in onViewCreated because the binding is only assigned in onCreateView.
     */
    private void onClick() {
        binding.paymentSelectCredit.setOnClickListener(v ->
                getListener().onPaymentSelected(PaymentActivity.PRODUCT_TYPE_CREDIT));
        binding.paymentSelectDebit.setOnClickListener(v ->
                getListener().onPaymentSelected(PaymentActivity.PRODUCT_TYPE_DEBIT));
        binding.paymentSelectVoucher.setOnClickListener(v ->
                getListener().onPaymentSelected(PaymentActivity.PRODUCT_TYPE_VOUCHER));
    }

    /**
     * PaymentActivity implements this and re-runs its flow with the chosen code.
     */
    interface Listener {
        void onPaymentSelected(int paymentProductType);
    }

}
