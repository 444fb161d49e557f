/*
 * Drives the login screen through Robolectric: each case types a mobile number and password,
 * clicks the login button, and checks the toast, dialog or next started activity that results.
 * tryLogin is the shared step, and a null return from it means the click showed no toast. Inputs
 * that fail local checks leave the screen in place with no activity started. A seeded driver
 * reaches MainActivity with their profile stored, and a login the server refuses raises a dialog
 * whose title differs for a wrong password and an unknown driver.
 */
package com.galvotor.barfiangasht.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.galvotor.barfiangasht.Action.InfoAction;
import com.galvotor.barfiangasht.AppTest;
import com.galvotor.barfiangasht.R;
import com.galvotor.barfiangasht.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    String tryLogin(LoginActivity activity, String mobile, String password) {
        // Without this reset, a click that shows no toast would return the toast of the previous
        // click instead of null.
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.Btn_login).performClick();
        return lastToast();
    }

    @Test
    public void refusesBadMobileAndPasswordWithTheirToasts() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // All cases run in order on one activity, so each relies on the earlier refusal leaving
        // the login button visible, as checked for the empty-mobile case just below.
        assertEquals("لطفا شماره موبایل را وارد نمایید", tryLogin(activity, "", "driver123"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Btn_login).getVisibility());
        assertEquals("شماره موبایل را به درستی وارد نمایید", tryLogin(activity, "0912abc0001", "driver123"));
        String invalid = "شماره موبایل وارد شده معتبر نمی باشد.";
        // Eleven digits not starting with 0, ten digits not starting with 9, and nine digits are
        // all refused; the forms accepted elsewhere here are 11 digits starting 09 and 10 digits
        // starting 9.
        assertEquals(invalid, tryLogin(activity, "19120000001", "driver123"));
        assertEquals(invalid, tryLogin(activity, "1912000000", "driver123"));
        assertEquals(invalid, tryLogin(activity, "091200000", "driver123"));
        // A password of only spaces is treated as empty rather than as a three-character password.
        assertEquals("لطفا پسورد را وارد نمایید", tryLogin(activity, "09120000001", "   "));
        // The 10-digit mobile passes its check, so the five-character password is what fails, one
        // short of the six-character minimum.
        assertEquals("کلمه عبور حداقل باید شامل 6 کاراکتر باشد.", tryLogin(activity, "9120000001", "abc12"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void seededDriverLogsInAndReachesHome() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // A successful login shows no toast, hence null; the activity then finishes, and the
        // intent it started is replayed into a real MainActivity.
        assertNull(tryLogin(activity, "9120000001", "driver123"));
        waitFor(activity::isFinishing);
        Intent home = shadowOf(activity).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals("علی رضایی", text(main.getWindow().getDecorView(), R.id.tv_name_driver));
        // Reading the stored profile back through InfoAction shows the login saved the name, the
        // inventory and a non-empty token.
        InfoAction info = new InfoAction(app);
        assertEquals("علی رضایی", info.GetInfo("name"));
        assertEquals("250000", info.GetInfo("inventory"));
        assertTrue(!info.GetInfo("token").isEmpty());
    }

    @Test
    public void wrongPasswordOrUnknownDriverGetsTheSupportDialog() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        // This wrong password passes every local check, so the refusal comes from the server as a
        // dialog rather than a toast.
        tryLogin(activity, "09120000001", "wrong-pass");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("رمز عبور", text(dialog.findViewById(android.R.id.content), R.id.tv_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Btn_login).getVisibility());

        tryLogin(activity, "09129999999", "driver123");
        // Comparing against the earlier dialog makes the wait end only once the unknown-driver
        // dialog has replaced it.
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        assertEquals("راننده", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.tv_title));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
