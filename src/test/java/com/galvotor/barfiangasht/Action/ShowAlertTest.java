/*
 * Drives ShowAlert's three dialog kinds on a Robolectric activity and reads each shown dialog back
 * through ShadowDialog. It covers AlertDialog for each alert type, DialogSupport for each support
 * type, and AlertNotesService with its notes, km and sign-code fields. The tests check titles,
 * icons by drawable resource id, which fields are visible, what a button click passes to the
 * callback, and whether the dialog closes.
 */
package com.galvotor.barfiangasht.Action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvotor.barfiangasht.AppTest;
import com.galvotor.barfiangasht.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class ShowAlertTest extends AppTest {
    /**
     * Records in order which side of each AlertDialog was clicked, and the first test's last
     * assertion compares the whole sequence.
     */
    final List<String> calls = new ArrayList<>();

    /**
     * Builds a fresh activity that has been created, started and resumed, so each dialog has a
     * running activity to attach to.
     */
    Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Finds the drawable resource that the alert's image view was created from, using the shadow
     * drawable's creation id.
     */
    static int icon(Dialog dialog) {
        return shadowOf(((ImageView) dialog.findViewById(R.id.image_alert)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachAlertTypeOpensWithItsTextsAndIconAndCallsBack() {
        ShowAlert alert = new ShowAlert(activity());
        // Each pair holds an alert type and the title it must show, and icons holds the matching
        // drawable at the same index.
        String[][] types = {{"wifi", "عدم اتصال به اینترنت"}, {"location", "سیستم موقعیت یاب"}, {"auth", "اعتبار سنجی"},
                {"out_nobat", "خروج از نوبت"}, {"state_off", "خاموش کردن وضعیت"}, {"update", "بروزرسانی برنامه"}};
        int[] icons = {R.drawable.ic_wifi_off, R.drawable.ic_location_off, R.drawable.ic_account_auth,
                R.drawable.ic_logout, R.drawable.ic_warning, R.drawable.ic_version_update};
        for (int i = 0; i < types.length; i++) {
            // Only the first type, wifi, is given a description. The others pass null, yet the
            // test still expects a non-empty description for them.
            alert.AlertDialog(types[i][0], i == 0 ? "given text" : null, new ShowAlert.ClickOfLinear() {
                @Override
                public void linear_right(Dialog dialog) {
                    calls.add("right");
                }

                @Override
                public void linear_left(Dialog dialog) {
                    calls.add("left");
                }
            });
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(types[i][1], text(dialog.findViewById(android.R.id.content), R.id.tv_title));
            assertEquals(icons[i], icon(dialog));
            assertFalse(text(dialog.findViewById(android.R.id.content), R.id.tv_description).isEmpty());
            // Even indexes click the right button and odd ones the left, which gives the
            // right/left alternation checked at the end. Either click is expected to close the
            // dialog.
            dialog.findViewById(i % 2 == 0 ? R.id.linear_right : R.id.linear_left).performClick();
            assertFalse(dialog.isShowing());
        }
        // The first shown dialog is the wifi alert, and it must show the given text as its
        // description.
        assertEquals("given text", text(ShadowDialog.getShownDialogs().get(0).findViewById(android.R.id.content), R.id.tv_description));
        assertEquals(List.of("right", "left", "right", "left", "right", "left"), calls);
    }

    @Test
    public void eachSupportTypeOpensWithItsTexts() {
        ShowAlert alert = new ShowAlert(activity());
        // Each pair holds a support type and its expected title, and both nobat types share one
        // title.
        String[][] types = {{"password", "رمز عبور"}, {"no_user", "راننده"}, {"nobat_success", "ورود به نوبت"}, {"nobat_error", "ورود به نوبت"}};
        for (String[] type : types) {
            alert.DialogSupport(type[0]);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(type[1], text(dialog.findViewById(android.R.id.content), R.id.tv_title));
            // Only the nobat types are checked for the nobat icon and the acknowledge button text.
            if (type[0].startsWith("nobat")) {
                assertEquals(R.drawable.ic_log_nobat, icon(dialog));
                assertEquals("متوجه شدم !", text(dialog.findViewById(android.R.id.content), R.id.tv_btn));
            }
            // This click happens before any phone permission has been granted to the app.
            dialog.findViewById(R.id.linear_call).performClick();
            // Login problems call support, which needs CALL_PHONE: without it the dialog stays.
            assertEquals(!type[0].startsWith("nobat"), dialog.isShowing());
        }
        // After CALL_PHONE is granted, the call button must start an activity whose data is a tel:
        // URI.
        shadowOf(app).grantPermissions(android.Manifest.permission.CALL_PHONE);
        alert.DialogSupport("password");
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_call).performClick();
        assertEquals("tel:09000000000", shadowOf(app).getNextStartedActivity().getData().toString());
    }

    @Test
    public void notesDialogReadsNotesKmAndSignCode() {
        ShowAlert alert = new ShowAlert(activity());
        // A one-element array lets the anonymous callback store what it received, and the test
        // reads it back after each click.
        String[] read = new String[1];
        ShowAlert.ClickOfAlert keep = new ShowAlert.ClickOfAlert() {
            @Override
            public void linear_right(Dialog dialog, LinearLayout btn, LinearLayout progressBar, String notes, int km, int code_sign) {
                // Joins every value the right callback receives into one string, including the
                // visibility of the button row and the progress view at that moment.
                read[0] = notes + "|" + km + "|" + code_sign + "|" + btn.getVisibility() + "|" + progressBar.getVisibility();
            }

            @Override
            public void linear_left(Dialog dialog) {
                read[0] = "left";
            }
        };
        // With "3" and "1", the km field must be visible.
        alert.AlertNotesService("3", "1", keep);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.text_input_km).getVisibility());
        ((EditText) dialog.findViewById(R.id.Et_notes_driver)).setText("two\nlines");
        ((EditText) dialog.findViewById(R.id.Et_km)).setText("120");
        ((EditText) dialog.findViewById(R.id.Et_sign_code)).setText("987");
        dialog.findViewById(R.id.linear_right).performClick();
        // The newline in the notes is expected to become a space and the numbers to arrive as
        // ints. The button row is hidden, the progress view is shown, and the dialog stays open.
        assertEquals("two lines|120|987|" + View.GONE + "|" + View.VISIBLE, read[0]);
        assertTrue(dialog.isShowing());

        // Too long for an int: nothing is sent and the buttons come back.
        read[0] = null;
        ((EditText) dialog.findViewById(R.id.Et_km)).setText("99999999999");
        // read[0] was reset to null just before, so null afterwards shows the callback did not
        // run. The button row must also be visible again and the invalid-number toast shown.
        dialog.findViewById(R.id.linear_right).performClick();
        assertNull(read[0]);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.linear_show_btn).getVisibility());
        assertEquals("عدد وارد شده معتبر نمی باشد.", lastToast());

        // With "0" and "0", both number fields are hidden, and empty inputs are expected to reach
        // the callback as empty notes and zeros.
        alert.AlertNotesService("0", "0", keep);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.text_input_km).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.text_input_sign_code).getVisibility());
        dialog.findViewById(R.id.linear_right).performClick();
        assertEquals("|0|0|" + View.GONE + "|" + View.VISIBLE, read[0]);
        // The left button passes only the dialog to linear_left.
        dialog.findViewById(R.id.linear_left).performClick();
        assertEquals("left", read[0]);
    }
}
