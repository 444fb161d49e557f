package com.galvotor.barfiangasht.Login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.galvotor.barfiangasht.AppTest;
import com.galvotor.barfiangasht.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    String tryLogin(LoginActivity activity, String mobile, String password) {
        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.mobile)).setText(mobile);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.Btn_login).performClick();
        return lastToast();
    }

    @Test
    public void refusesEmptyMobileWithItsToast() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("لطفا شماره موبایل را وارد نمایید", tryLogin(activity, "", "driver123"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Btn_login).getVisibility());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
