/*
 * Checks that CustomToast writes its text into the Tv_title_toast view of the toast it shows,
 * found through Robolectric's record of the latest toast.
 */
package com.galvotor.barfiangasht.Action;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.galvotor.barfiangasht.AppTest;
import com.galvotor.barfiangasht.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ActionClassTest extends AppTest {

    @Test
    public void customToastShowsItsTextInItsLayout() {
        ActionClass.CustomToast(app, "سلام");
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.Tv_title_toast);
        assertEquals("سلام", text.getText().toString());
    }
}
