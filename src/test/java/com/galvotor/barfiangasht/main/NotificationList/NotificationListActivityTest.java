/*
 * Tests the message list: it shows the signed-in driver's messages, removes a row only after the
 * server confirms its delete, and shows an empty text for a driver with none. Each delete is
 * checked against both the adapter count and the driver's messages array in the backend. The cases
 * include a delete the server refuses and two deletes started one right after the other.
 */
package com.galvotor.barfiangasht.main.NotificationList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvotor.barfiangasht.AppTest;
import com.galvotor.barfiangasht.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NotificationListActivityTest extends AppTest {

    @Test
    public void listsMessagesAndDeletesOne() {
        signIn("09120000001", "driver123");
        NotificationListActivity activity = Robolectric.setupActivity(NotificationListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview_notification_list);
        View first = row(list, 0);
        // Date and time appear in Persian digits, and the message text keeps its line break.
        assertEquals("۱۴۰۵/۰۹/۲۶", text(first, R.id.tv_date_message));
        assertEquals("۱۰:۱۵", text(first, R.id.tv_time_message));
        assertEquals("Meeting on Saturday\nPlease be on time", text(first, R.id.tv_text_message));

        first.findViewById(R.id.img_delete_message).performClick();
        waitForToast("پیام با موفقیت پاک شد");
        // One row and one backend message remain, so the tap removed exactly one message.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, backend.drivers.get(0).getAsJsonObject().getAsJsonArray("messages").size());

        // Gone from the server already: the delete fails, the row stays.
        backend.drivers.get(0).getAsJsonObject().getAsJsonArray("messages").remove(0);
        row(list, 0).findViewById(R.id.img_delete_message).performClick();
        waitForToast("خطا در حذف پیام");
        assertEquals(1, list.getAdapter().getItemCount());
        // After the failed delete the row keeps a visible delete icon, so it can be tried again.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.img_delete_message).getVisibility());
    }

    @Test
    public void twoDeletesInQuickSuccessionEachRemoveTheirOwnRow() throws Exception {
        signIn("09120000001", "driver123");
        NotificationListActivity activity = Robolectric.setupActivity(NotificationListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview_notification_list);
        // The second row's view is captured before any delete, so the later tap still targets that
        // message after the list has shifted.
        View second = row(list, 1);
        row(list, 0).findViewById(R.id.img_delete_message).performClick();
        // Runs the first click's pending main-thread work so its request is under way.
        shadowOf(Looper.getMainLooper()).idle();
        // The first answer is back on the main thread before the second row is deleted.
        long end = System.currentTimeMillis() + 10000;
        // Sleeps while the main looper is idle and both rows remain, failing after ten seconds.
        while (shadowOf(Looper.getMainLooper()).isIdle() && list.getAdapter().getItemCount() == 2) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
        }
        second.findViewById(R.id.img_delete_message).performClick();
        // Both rows end up gone and the backend holds no messages, showing the second tap deleted
        // its own message.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        waitForToast("پیام با موفقیت پاک شد");
        assertEquals(0, backend.drivers.get(0).getAsJsonObject().getAsJsonArray("messages").size());
    }

    @Test
    public void noMessagesShowsTheEmptyText() {
        signIn("09350000002", "newdriver");
        NotificationListActivity activity = Robolectric.setupActivity(NotificationListActivity.class);
        // With no messages the empty text appears and the search bar stays hidden.
        waitFor(() -> activity.findViewById(R.id.tv_no_message).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.linear_search).getVisibility());
    }
}
