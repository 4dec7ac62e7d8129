/*
 * Tests of the passcode pad and the security question, covering setting a code, changing it from
 * the settings, unlocking and recovery. PasscodeActivity is built with EXTRA_TYPE choosing
 * SET_PASSCODE or UNLOCK_PASSCODE, and its keys are clicked through type(). follow() checks which
 * screen a step opens and builds that screen from the same intent, so one test can walk through
 * several activities. The passcode, stored under "APP_PASSWORD", and the security answer both live
 * in StoredPreferencesValue, so each later screen reads what an earlier one saved.
 */
package com.belderia.idcardwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.belderia.idcardwallet.activities.MainActivity;
import com.belderia.idcardwallet.activities.SecurityQuestionActivity;
import com.belderia.idcardwallet.preference.StoredPreferencesValue;
import com.belderia.idcardwallet.security.PasscodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds and resumes the pad with the given mode as its only extra.
     */
    private static PasscodeActivity passcode(int type) {
        return Robolectric.buildActivity(PasscodeActivity.class, new Intent().putExtra(PasscodeActivity.EXTRA_TYPE, type)).setup().get();
    }

    /**
     * Types the keys ('B' erases, 'K' is OK) on the pad.
     */
    private static void type(Activity activity, String keys) {
        // Digits are found by resource name, so '7' clicks the view with id "number7"; only
        // digits, 'B' and 'K' are expected.
        for (char key : keys.toCharArray()) {
            int id = key == 'B' ? R.id.numberB : key == 'K' ? R.id.numberOK
                    : activity.getResources().getIdentifier("number" + key, "id", activity.getPackageName());
            activity.findViewById(id).performClick();
        }
    }

    private static String tip(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_input_tip)).getText().toString();
    }

    /**
     * Removes the next started intent, asserts its target class, then builds that activity from
     * the same intent so its extras carry over.
     */
    private static Activity follow(Activity from, Class<? extends Activity> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static void answer(Activity activity, String answer) {
        ((EditText) activity.findViewById(R.id.edt_answer)).setText(answer);
        activity.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void settingAPasscodeAsksTheSecurityQuestionThenStoresBoth() {
        PasscodeActivity activity = passcode(PasscodeActivity.SET_PASSCODE);
        type(activity, "1234K");
        // After one valid entry, the prompt changes to passcode_again and waits for the same code.
        assertEquals(context.getString(R.string.passcode_again), tip(activity));
        type(activity, "1234K");

        // On a first setup, a matching confirmation opens the security question. Once "Oak" is
        // answered, both the code and the answer are stored and MainActivity opens.
        Activity question = follow(activity, SecurityQuestionActivity.class);
        answer(question, "Oak");
        assertEquals("1234", StoredPreferencesValue.getPassword("APP_PASSWORD", context));
        assertEquals("Oak", StoredPreferencesValue.getSecurityQuesAns(context));
        follow(question, MainActivity.class);
    }

    @Test
    public void aNewPasscodeSetFromTheSettingsIsStored() {
        StoredPreferencesValue.setPassword("APP_PASSWORD", "1234", context);
        StoredPreferencesValue.setSecurityQuesAns(context, "Oak");
        // With FROM_SETTING true, two matching entries store the new code and finish with
        // RESULT_OK, and no security question is shown.
        PasscodeActivity activity = Robolectric.buildActivity(PasscodeActivity.class, new Intent()
                .putExtra(PasscodeActivity.EXTRA_TYPE, PasscodeActivity.SET_PASSCODE)
                .putExtra(PasscodeActivity.FROM_SETTING, true)).setup().get();
        type(activity, "4321K4321K");

        assertEquals("4321", StoredPreferencesValue.getPassword("APP_PASSWORD", context));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aConfirmationThatDiffersStartsTheSetOver() {
        PasscodeActivity activity = passcode(PasscodeActivity.SET_PASSCODE);
        // A three-digit entry is not accepted: the prompt stays at passcode_new.
        type(activity, "123K");
        assertEquals(context.getString(R.string.passcode_new), tip(activity));
        // "1234" followed by "5678" shows passcode_mismatch and starts nothing. The next pair,
        // "1111" twice, is then taken as a fresh first entry and confirmation.
        type(activity, "1234K5678K");
        assertEquals(context.getString(R.string.passcode_mismatch), tip(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        type(activity, "1111K1111K");
        follow(activity, SecurityQuestionActivity.class);
    }

    @Test
    public void unlockOpensTheMainScreenOnlyWithTheStoredPasscode() {
        StoredPreferencesValue.setPassword("APP_PASSWORD", "1234", context);
        PasscodeActivity activity = passcode(PasscodeActivity.UNLOCK_PASSCODE);
        // A wrong code shows passcode_wrong. Back neither finishes the pad nor starts anything, so
        // unlock cannot be skipped.
        type(activity, "9999K");
        assertEquals(context.getString(R.string.passcode_wrong), tip(activity));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 'B' erases the last digit, so "1235", then B, then "4" enters 1234; this opens
        // MainActivity and finishes the pad.
        type(activity, "1235B4K");
        follow(activity, MainActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgetLetsOnlyTheRightAnswerSetANewPasscode() {
        StoredPreferencesValue.setPassword("APP_PASSWORD", "1234", context);
        StoredPreferencesValue.setSecurityQuesAns(context, "Oak");
        PasscodeActivity activity = passcode(PasscodeActivity.UNLOCK_PASSCODE);
        activity.findViewById(R.id.forgetPasscodeTv).performClick();
        Activity question = follow(activity, SecurityQuestionActivity.class);

        // A wrong answer toasts wrong_answer and starts nothing.
        answer(question, "Pine");
        assertEquals(context.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(question).getNextStartedActivity());

        // "oak" is accepted against the stored "Oak", so the comparison ignores case. It opens a
        // new PasscodeActivity, whose matching pair replaces the code and then leads to
        // MainActivity.
        answer(question, "oak");
        Activity newPasscode = follow(question, PasscodeActivity.class);
        type(newPasscode, "4321K4321K");
        assertEquals("4321", StoredPreferencesValue.getPassword("APP_PASSWORD", context));
        follow(newPasscode, MainActivity.class);
    }
}
