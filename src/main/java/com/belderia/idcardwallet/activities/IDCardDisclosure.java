/*
 * Terms screen that must be accepted before the app opens. The two links open the terms and
 * privacy pages through IDAdConstants.uriparse. Agreeing stores the acceptance in AppPref, starts
 * MainActivity and finishes this screen, so back does not return to it.
 */
package com.belderia.idcardwallet.activities;

import android.app.Activity;
import android.content.Intent;

import com.belderia.idcardwallet.databinding.ActivityDisclosurBinding;
import com.belderia.idcardwallet.utils.AppPref;
import com.belderia.idcardwallet.utils.BaseActivity;
import com.belderia.idcardwallet.utils.IDAdConstants;

/**
 * Shown until the user agrees to the terms; agreeing records it and opens the main screen.
 */
public class IDCardDisclosure extends BaseActivity {

    public static String strTermsUri = "https://www.example.com/idcardwallet/terms";
    public static String strPrivacyUri = "https://www.example.com/idcardwallet/privacy";

    ActivityDisclosurBinding binding;

    /**
     * Static, so any Activity can open a page through the same IDAdConstants helper.
     */
    public static void uriparse(Activity activity, String uri) {
        IDAdConstants.uriparse(uri, activity);
    }

    @Override
    public void setBinding() {
        binding = ActivityDisclosurBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setToolbar() {
    }

    @Override
    public void init() {
    }

    @Override
    public void setViewListener() {
        binding.termsOfService.setOnClickListener(v -> uriparse(this, strTermsUri));
        binding.privacyPolicy.setOnClickListener(v -> uriparse(this, strPrivacyUri));
        binding.agreeAndContinue.setOnClickListener(v -> {
            // The acceptance flag is written before MainActivity starts, so it is already stored
            // when the main screen runs.
            AppPref.setIsTermsAccept(this, true);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
