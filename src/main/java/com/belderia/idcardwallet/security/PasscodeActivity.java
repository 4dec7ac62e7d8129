/*
 * Screen that hosts a four-digit PasscodeView and reacts to its callbacks according to the mode
 * passed in the type extra. For remove, update and unlock modes, it seeds the view with the
 * passcode stored under APP_PASSWORD. A new passcode reported through onConfirm goes to
 * SecurityQuestionActivity when getSecurityQuesAns returns "0"; otherwise it is saved and the
 * screen leaves. onBackPressed is also the exit path after success. In unlock mode it opens
 * MainActivity only when backFlag was set by a matching entry; in every other mode it returns
 * RESULT_OK.
 */
package com.belderia.idcardwallet.security;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belderia.idcardwallet.R;
import com.belderia.idcardwallet.activities.MainActivity;
import com.belderia.idcardwallet.activities.SecurityQuestionActivity;
import com.belderia.idcardwallet.preference.StoredPreferencesValue;

public class PasscodeActivity extends AppCompatActivity {
    /**
     * Mode values are carried in EXTRA_TYPE and handed to PasscodeView.setPasscodeType. Note that
     * UNLOCK is 4 and CONFIRM is 3.
     */
    public static final int SET_PASSCODE = 0;
    public static final int REMOVE_PASSCODE = 1;
    public static final int UPDATE_PASSCODE = 2;
    public static final int UNLOCK_PASSCODE = 4;
    public static final int CONFIRM_PASSCODE = 3;
    public static final int WRONG_PASSCODE = 5;
    public static final String EXTRA_TYPE = "type";
    /**
     * Boolean extra. When it is true, saving a passcode closes this screen instead of opening
     * MainActivity.
     */
    public static final String FROM_SETTING = "FROM_SETTING";
    public static final String FROM_SETTING_SECURITY = "from_setting_security";
    int type;
    String passcode;
    /**
     * Set true only when an unlock entry equals the stored passcode. In unlock mode, onBackPressed
     * leaves only when this is true, so the back button alone does not get past the lock.
     */
    boolean backFlag = false;
    boolean from_setting = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode);
        // Defaults to -1 when the extra is absent. That value matches no mode, so onBackPressed
        // takes the RESULT_OK branch.
        type = getIntent().getIntExtra(EXTRA_TYPE,-1);
        from_setting = getIntent().getBooleanExtra(FROM_SETTING,false);
         passcode = StoredPreferencesValue.getPassword("APP_PASSWORD",PasscodeActivity.this);

        PasscodeView passcodeView = findViewById(R.id.passcodeView);
        passcodeView.setPasscodeLength(4);
        // Only modes that compare against an existing passcode get the stored value; SET_PASSCODE
        // starts with none.
        if (type == REMOVE_PASSCODE || type == UPDATE_PASSCODE || type == UNLOCK_PASSCODE){
            passcodeView.setLocalPasscode(passcode);
        }

        //set passcode view to current view type
        passcodeView.setPasscodeType(type);

        passcodeView.setTiptext();

        passcodeView.setListener(new PasscodeView.PasscodeViewListener() {
            @Override
            public void onFail() {
                backFlag = false;
            }

            @Override
            public void onForgetPass() {
                callForgetSecurityActivity();
            }

            @Override
            public void onSuccess(String number) {
                // In unlock mode, success is checked again against the stored passcode. In other
                // modes backFlag is not read, and onBackPressed simply sets RESULT_OK and
                // finishes.
                if (type == UNLOCK_PASSCODE){
                    if (passcode.equals(number)){
                        backFlag = true;
                    } else {
                        backFlag = false;
                    }
                }
                onBackPressed();
            }

            @Override
            public void onConfirm(boolean isConfirmed, String passcode) {
                callSecurityActivity(passcode);
            }

        });
    }

    private void callForgetSecurityActivity() {
        Intent intent = new Intent(PasscodeActivity.this, SecurityQuestionActivity.class);
        intent.putExtra("page","forget");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish() removes this screen, so backing out of the question screen does not return
        // here.
        finish();
    }

    private void callSecurityActivity(String passcode) {
        if (StoredPreferencesValue.getSecurityQuesAns(PasscodeActivity.this).equals("0")){
            Intent intent = new Intent(PasscodeActivity.this, SecurityQuestionActivity.class);
            intent.putExtra("page","new");
            // The entered passcode travels as an extra because this branch does not save it.
            intent.putExtra("passcode",passcode);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        else {
            if (!from_setting) {
                // The passcode is saved here in both cases; outside settings the main screen opens,
                // from settings the screen just closes.
                StoredPreferencesValue.setPassword("APP_PASSWORD", passcode, PasscodeActivity.this);
                startActivity(new Intent(PasscodeActivity.this, MainActivity.class));
                finish();
            } else {
                StoredPreferencesValue.setPassword("APP_PASSWORD", passcode, PasscodeActivity.this);
                // For any mode other than unlock, this sets RESULT_OK and finishes.
                onBackPressed();
            }
        }

    }

    @Override
    public void onBackPressed() {
        if(type==UNLOCK_PASSCODE){
            if (backFlag) {
                startActivity(new Intent(PasscodeActivity.this, MainActivity.class));
                finish();
            }
        }
        else {
            setResult(RESULT_OK);
            finish();
        }
    }
}
