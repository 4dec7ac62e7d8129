/*
 * Runs a digit keypad whose entry lives in a StringBuilder and is mirrored by selected dots. OK
 * passes a full-length entry to check, which clears it and reports through the listener. For the
 * set type, the first entry is kept in firstInput and the second must match it; other types
 * compare the entry with localPasscode. setPasscodeLength has to run before the dots can show,
 * because they are only created there, and setTiptext reads the type, so setPasscodeType goes
 * first.
 */
package com.belderia.idcardwallet.security;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belderia.idcardwallet.R;
import com.belderia.idcardwallet.databinding.LayoutPasscodeViewBinding;

/**
 * A number pad with one dot per digit. SET_PASSCODE asks for the code twice and reports
 * onConfirm when both entries match; the other types compare the entry with the local passcode
 * and report onSuccess or onFail. OK checks a complete entry.
 */
public class PasscodeView extends FrameLayout {

    private final LayoutPasscodeViewBinding binding;
    private final StringBuilder input = new StringBuilder();
    private int passcodeLength = 4;
    private String localPasscode;
    private int passcodeType;
    /**
     * The first entry while a new passcode waits for its confirmation.
     */
    private String firstInput;
    private PasscodeViewListener listener;

    public PasscodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutPasscodeViewBinding.inflate(LayoutInflater.from(context), this, true);
        TextView[] keys = {binding.number0, binding.number1, binding.number2, binding.number3, binding.number4,
                binding.number5, binding.number6, binding.number7, binding.number8, binding.number9};
        for (int i = 0; i < keys.length; i++) {
            String digit = String.valueOf(i);
            // Each key's lambda captures its own digit string; presses past passcodeLength are
            // ignored, so the entry never grows longer than the dots.
            keys[i].setOnClickListener(v -> {
                if (input.length() < passcodeLength) {
                    input.append(digit);
                    showDots();
                }
            });
        }
        binding.numberB.setOnClickListener(v -> {
            if (input.length() > 0) {
                input.deleteCharAt(input.length() - 1);
                showDots();
            }
        });
        binding.numberOK.setOnClickListener(v -> {
            // A shorter entry is ignored, so check always sees exactly passcodeLength digits.
            if (input.length() == passcodeLength) {
                check();
            }
        });
        binding.forgetPasscodeTv.setOnClickListener(v -> listener.onForgetPass());
    }

    public void setPasscodeLength(int passcodeLength) {
        this.passcodeLength = passcodeLength;
        // Old dots are removed first, so calling this with 6 after 4 leaves six dots, not ten.
        binding.layoutPsd.removeAllViews();
        for (int i = 0; i < passcodeLength; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(R.drawable.passcode_dot);
            binding.layoutPsd.addView(dot);
        }
    }

    public void setLocalPasscode(String localPasscode) {
        this.localPasscode = localPasscode;
    }

    public void setPasscodeType(int passcodeType) {
        this.passcodeType = passcodeType;
        // The forget link shows only while unlocking.
        binding.forgetPasscodeTv.setVisibility(passcodeType == PasscodeActivity.UNLOCK_PASSCODE ? View.VISIBLE : View.GONE);
    }

    public void setTiptext() {
        binding.tvInputTip.setText(passcodeType == PasscodeActivity.SET_PASSCODE ? R.string.passcode_new : R.string.passcode_enter);
    }

    public void setListener(PasscodeViewListener listener) {
        this.listener = listener;
    }

    private void showDots() {
        for (int i = 0; i < binding.layoutPsd.getChildCount(); i++) {
            // With 2 digits typed and 4 dots, dots 0 and 1 are selected and dots 2 and 3 are not.
            binding.layoutPsd.getChildAt(i).setSelected(i < input.length());
        }
    }

    private void check() {
        String entry = input.toString();
        // The entry is cleared before the listener runs, so each attempt starts empty whatever the
        // listener does.
        input.setLength(0);
        showDots();
        if (passcodeType != PasscodeActivity.SET_PASSCODE) {
            if (entry.equals(localPasscode)) {
                listener.onSuccess(entry);
            } else {
                binding.tvInputTip.setText(R.string.passcode_wrong);
                listener.onFail();
            }
        } else if (firstInput == null) {
            firstInput = entry;
            binding.tvInputTip.setText(R.string.passcode_again);
        } else if (firstInput.equals(entry)) {
            listener.onConfirm(true, entry);
        } else {
            // A mismatch drops the first entry, so the next OK starts a new pair rather than
            // retrying the confirmation.
            firstInput = null;
            binding.tvInputTip.setText(R.string.passcode_mismatch);
            listener.onFail();
        }
    }

    public interface PasscodeViewListener {
        void onFail();

        void onForgetPass();

        void onSuccess(String number);

        void onConfirm(boolean isConfirmed, String passcode);
    }
}
