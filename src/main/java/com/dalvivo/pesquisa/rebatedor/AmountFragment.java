/*
 * Shows a numeric entry screen with a title, an optional subtitle and an optional highlighted
 * pre-subtitle, all passed as string resource ids in the fragment arguments. Key presses from the
 * on-screen keyboard view are appended to or removed from the amount display. The outcome leaves
 * through the BaseFragment listener as onAmount or onCancel. The continue button only gets its
 * click handler when the keyboard reports confirm, so an amount can be delivered only after at
 * least one confirm.
 */
package com.dalvivo.pesquisa.rebatedor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvivo.pesquisa.rebatedor.base.BaseFragment;
import com.dalvivo.pesquisa.rebatedor.components.keyboard.KeyboardView;
import com.dalvivo.pesquisa.rebatedor.databinding.AmountFragmentBinding;

public class AmountFragment extends BaseFragment<AmountFragment.Listener> implements KeyboardView.Listener {

    public static final String ARG_TITLE = "AmountFragment.Title";
    public static final String ARG_SUBTITLE = "AmountFragment.Subtitle";
    public static final String ARG_PRE_SUBTITLE = "AmountFragment.PreSubtitle";

    protected int title_resource;
    /**
     * -1 marks "not supplied", and onViewCreated skips the matching view while the value stays -1.
     */
    private int subtitle_resource = -1;
    private int pre_subtitle_resource = -1;

    private AmountFragmentBinding binding;

    /**
     * Only the title argument is set here; the caller must add subtitle and pre-subtitle to the
     * arguments, or they stay at -1.
     */
    public static AmountFragment getInstance(int title_resource) {
        AmountFragment result = new AmountFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_TITLE, title_resource);
        result.setArguments(b);
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        if (b != null) {
            // getInt returns 0 when ARG_TITLE is absent from the arguments.
            this.title_resource = b.getInt(ARG_TITLE);
        }
        if (b != null) {
            if (b.containsKey(ARG_SUBTITLE)) {
                this.subtitle_resource = b.getInt(ARG_SUBTITLE);
            }
            if (b.containsKey(ARG_PRE_SUBTITLE)) {
                this.pre_subtitle_resource = b.getInt(ARG_PRE_SUBTITLE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AmountFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.amountTitle.setText(this.title_resource);

        if (this.subtitle_resource != -1)
            binding.amountSubtitle.setText(this.subtitle_resource);

        if (this.pre_subtitle_resource != -1) {
            binding.amountSubtitleFocus.setText(this.pre_subtitle_resource);
            // The pre-subtitle view is made visible only when a resource was supplied; otherwise
            // it keeps the visibility the layout gives it.
            binding.amountSubtitleFocus.setVisibility(View.VISIBLE);
        }

        binding.amountKeyboard.setListener(this);
        onClick();
    }

    private void onClick() {
        // Cancel is wired as soon as the view exists, unlike continue.
        binding.amountCancel.setOnClickListener(v -> getListener().onCancel());
    }

    @Override
    public void onKeyBoardClick(String value) {
        binding.amountValue.append(value);
    }

    @Override
    public void onBackspace() {
        binding.amountValue.backspace();
    }

    @Override
    public void onConfirm() {
        // Each confirm replaces the same listener, and the amount is read when continue is
        // clicked, not when confirm fires.
        binding.amountContinue.setOnClickListener(v -> getListener().onAmount(binding.amountValue.getValue()));
    }

    public interface Listener {
        void onAmount(String amount);

        void onCancel();
    }
}
