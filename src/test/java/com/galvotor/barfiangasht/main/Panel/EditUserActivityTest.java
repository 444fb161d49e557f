package com.galvotor.barfiangasht.main.Panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.galvotor.barfiangasht.AppTest;
import com.galvotor.barfiangasht.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class EditUserActivityTest extends AppTest {

    @Test
    public void changesThePasswordOnlyWhenBothFieldsAgree() {
        signIn("09120000001", "driver123");
        EditUserActivity activity = Robolectric.setupActivity(EditUserActivity.class);
        EditText password = activity.findViewById(R.id.password);
        EditText again = activity.findViewById(R.id.re_password);
        assertEquals("علی رضایی", ((EditText) activity.findViewById(R.id.user_name)).getText().toString());

        // With both fields empty the click must stop at the first field's error.
        activity.findViewById(R.id.Btn_update_user).performClick();
        assertEquals("لطفا کلمه عبور مد نظر را وارد کنید", password.getError().toString());
        password.setText("secret99");
        again.setText("secret98");
        activity.findViewById(R.id.Btn_update_user).performClick();
        assertEquals("تکرار کلمه عبور با اصل برابر نیست !", again.getError().toString());
        assertEquals("password", backend.login("09120000001", "secret99").get("error").getAsString());

        again.setText("secret99");
        activity.findViewById(R.id.Btn_update_user).performClick();
        // The login checks come after the toast, so they see the backend once the update has been
        // answered.
        waitForToast("تغییر کلمه عبور با موفقیت انجام شد");
        assertEquals("password", backend.login("09120000001", "driver123").get("error").getAsString());
        assertNull(backend.login("09120000001", "secret99").get("error"));
    }
}
