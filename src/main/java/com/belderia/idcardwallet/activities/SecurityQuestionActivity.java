/*
 * Handles the security answer in two modes, chosen by the "page" extra. With "forget", a typed
 * answer that matches the saved one opens PasscodeActivity in its set-passcode mode. Any other
 * page value, including none, saves the answer and stores the "passcode" extra as APP_PASSWORD,
 * then opens MainActivity.
 */
package com.belderia.idcardwallet.activities;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belderia.idcardwallet.R;
import com.belderia.idcardwallet.preference.StoredPreferencesValue;
import com.belderia.idcardwallet.security.PasscodeActivity;
import com.belderia.idcardwallet.utils.BaseActivity;

/**
 * The security question. Page "new" saves the answer together with the new passcode of the
 * "passcode" extra; page "forget" lets a user who gives the saved answer set a new passcode.
 */
public class SecurityQuestionActivity extends BaseActivity {

    EditText edtAnswer;
    Button btnSubmit;

    @Override
    public void setBinding() {
        setContentView(R.layout.activity_security_question);
    }

    @Override
    public void setToolbar() {
    }

    @Override
    public void init() {
        edtAnswer = findViewById(R.id.edt_answer);
        btnSubmit = findViewById(R.id.btn_submit);
    }

    @Override
    public void setViewListener() {
        btnSubmit.setOnClickListener(v -> {
            // Trimmed, so surrounding spaces never count and an all-space answer is treated as
            // empty.
            String answer = edtAnswer.getText().toString().trim();
            if (answer.isEmpty()) {
                Toast.makeText(this, R.string.enter_answer, Toast.LENGTH_SHORT).show();
            } else if ("forget".equals(getIntent().getStringExtra("page"))) {
                // The comparison ignores case, so a typed "Blue" matches a saved "blue"; a wrong
                // answer only shows a toast and keeps the screen open.
                if (answer.equalsIgnoreCase(StoredPreferencesValue.getSecurityQuesAns(this))) {
                    startActivity(new Intent(this, PasscodeActivity.class).putExtra(PasscodeActivity.EXTRA_TYPE, PasscodeActivity.SET_PASSCODE));
                    finish();
                } else {
                    Toast.makeText(this, R.string.wrong_answer, Toast.LENGTH_SHORT).show();
                }
            } else {
                // The answer and the passcode are both saved before MainActivity starts.
                StoredPreferencesValue.setSecurityQuesAns(this, answer);
                StoredPreferencesValue.setPassword("APP_PASSWORD", getIntent().getStringExtra("passcode"), this);
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        });
    }
}
