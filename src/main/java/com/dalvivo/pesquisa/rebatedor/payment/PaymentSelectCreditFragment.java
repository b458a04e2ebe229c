/*
 * Lets the user choose between credit sight, merchant installments and issuer installments, then
 * reports the choice to the hosting Listener. getInstance stores the preselected credit type in
 * the arguments. onViewCreated wires a shared select handler to the three options, preselects the
 * matching one, and attaches the continue and cancel buttons. The three options act as a
 * single-choice group through that shared handler.
 */
package com.dalvivo.pesquisa.rebatedor.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivo.pesquisa.rebatedor.base.BaseFragment;
import com.dalvivo.pesquisa.rebatedor.components.OptionItemView;
import com.dalvivo.pesquisa.rebatedor.databinding.PaymentSelectCreditFragmentBinding;

public class PaymentSelectCreditFragment extends BaseFragment<PaymentSelectCreditFragment.Listener> {

    private static final String ARG_CREDIT_TYPE = "PaymentSelectCreditFragment.creditType";

    private PaymentSelectCreditFragmentBinding binding;

    /**
     * The credit type comes from PaymentActivity and is 0 when none was chosen; checkArgument
     * reads it back.
     */
    public static PaymentSelectCreditFragment getInstance(final int creditType) {
        final PaymentSelectCreditFragment fragment = new PaymentSelectCreditFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt(ARG_CREDIT_TYPE, creditType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PaymentSelectCreditFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.paymentSelectCreditSight.setListener(onSelect());
        binding.paymentSelectCreditMerchant.setListener(onSelect());
        binding.paymentSelectCreditIssuer.setListener(onSelect());

        // Runs after setListener so that a click simulated in checkArgument reaches a view whose
        // select handler is already attached.
        checkArgument();

        onClick();

    }

    /**
     * With no option selected, continue does nothing. Sight always reports 0 installments;
     * merchant and issuer pass the option's getValue() as the installment count.
     */
    private void onClick() {
        binding.paymentSelectCreditContinue.setOnClickListener(v -> {
            if (binding.paymentSelectCreditSight.isSelected()) {
                getListener().onCreditTypeSelected(PaymentActivity.PRODUCT_TYPE_CREDIT_SIGHT, 0);
            } else if (binding.paymentSelectCreditMerchant.isSelected()) {
                getListener().onCreditTypeSelected(PaymentActivity.PRODUCT_TYPE_CREDIT_MERCHANT, binding.paymentSelectCreditMerchant.getValue());
            } else if (binding.paymentSelectCreditIssuer.isSelected()) {
                getListener().onCreditTypeSelected(PaymentActivity.PRODUCT_TYPE_CREDIT_ISSUER, binding.paymentSelectCreditIssuer.getValue());
            }
        });

        binding.paymentSelectCreditCancel.setOnClickListener(v ->
                getListener().onCancel());

    }

    private void checkArgument() {
        if (getArguments() != null) {
            // Example: 13 preselects issuer, while 0 or any value that matches none of the three
            // codes leaves nothing selected.
            final int typeOfCredit = getArguments().getInt(ARG_CREDIT_TYPE, 0);
            if (PaymentActivity.PRODUCT_TYPE_CREDIT_SIGHT == typeOfCredit) {
                binding.paymentSelectCreditSight.callOnClick();
            } else if (PaymentActivity.PRODUCT_TYPE_CREDIT_MERCHANT == typeOfCredit) {
                binding.paymentSelectCreditMerchant.callOnClick();
            } else if (PaymentActivity.PRODUCT_TYPE_CREDIT_ISSUER == typeOfCredit) {
                binding.paymentSelectCreditIssuer.callOnClick();

            }
        }
    }

    /**
     * Clears all three options and selects only the clicked one, so at most one option is selected
     * at a time.
     */
    private OptionItemView.Listener onSelect() {
        return v -> {
            binding.paymentSelectCreditSight.setSelected(false);
            binding.paymentSelectCreditMerchant.setSelected(false);
            binding.paymentSelectCreditIssuer.setSelected(false);
            v.setSelected(true);
        };
    }

    /**
     * Implemented by PaymentActivity, which stores the values and continues its flow.
     */
    interface Listener {
        void onCreditTypeSelected(int creditType, int installments);

        void onCancel();
    }
}
