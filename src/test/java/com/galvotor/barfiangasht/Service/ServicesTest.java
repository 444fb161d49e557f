/*
 * Exercises ServicesActivity, opened with a type extra for reserved, running or finished services,
 * against the seeded backend provided by AppTest. Each test starts as the first seeded driver with
 * location permissions granted and GPS on. service looks a record up by id in that driver's
 * backend data, so assertions read what the server stored after a UI action. Status changes are
 * made by long clicks on a row and, where a notes dialog appears, finished through submitNotes;
 * the tests then wait for the row label, item count or toast that follows. Some cases rebind
 * adapters or edit backend records first, to cover recycled rows and amounts beyond int range.
 */
package com.galvotor.barfiangasht.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galvotor.barfiangasht.Action.InfoAction;
import com.galvotor.barfiangasht.AppTest;
import com.galvotor.barfiangasht.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class ServicesTest extends AppTest {

    @Before
    public void driverWithGps() {
        // Runs before every test; tests that need a different driver call signIn again themselves.
        signIn("09120000001", "driver123");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // GPS is on by default because a status change is blocked behind a dialog while it is off,
        // as the GPS-off test shows.
        gps(true);
    }

    void gps(boolean on) {
        // Goes through the Robolectric shadow of the system LocationManager, so only the GPS
        // provider's enabled flag changes.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    ServicesActivity open(String type) {
        // The type extra chooses which list the activity loads; setup runs the create-to-resume
        // lifecycle before the activity is returned.
        return Robolectric.buildActivity(ServicesActivity.class,
                new Intent(app, ServicesActivity.class).putExtra("type", type)).setup().get();
    }

    JsonObject service(String id) {
        // Searches only the first driver's services and returns null when no id matches; the
        // object returned is the live backend record, so tests also use it to change seeded data
        // before opening a screen.
        for (var s : backend.drivers.get(0).getAsJsonObject().getAsJsonArray("services")) {
            if (s.getAsJsonObject().get("_id").getAsString().equals(id)) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    /** Fills the notes dialog that is showing and submits it. */
    static void submitNotes(String notes, String km, String signCode) {
        // Takes whichever dialog was shown last, so it must be called right after the action that
        // opens the notes dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.Et_notes_driver)).setText(notes);
        ((EditText) dialog.findViewById(R.id.Et_km)).setText(km);
        ((EditText) dialog.findViewById(R.id.Et_sign_code)).setText(signCode);
        // All three fields are set before clicking linear_right, so blank strings are submitted
        // exactly as given.
        dialog.findViewById(R.id.linear_right).performClick();
    }

    @Test
    public void reservedServicesListWithTheirDetailsAndOpenTheMap() {
        ServicesActivity activity = open("reserve");
        RecyclerView list = activity.findViewById(R.id.recyclerview_list_service_reserve);
        View first = row(list, 0);
        // The seeded driver has two reserved services; the first is checked field by field and the
        // second, lacking a personnel name, shows the fallback text.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("مقصدی", text(first, R.id.tv_type_service));
        assertEquals("۱۴۰۵/۰۹/۲۹-۰۸:۳۰", text(first, R.id.tv_date_service));
        assertEquals("میدان آزادی", text(first, R.id.tv_origin));
        assertEquals("فرودگاه امام", text(first, R.id.tv_destination));
        assertEquals("مریم احمدی", text(first, R.id.tv_personel_name));
        assertEquals("نامشخص", text(row(list, 1), R.id.tv_personel_name));

        // Tapping the origin starts a VIEW intent with a geo: URI whose centre and query both hold
        // the origin coordinates.
        first.findViewById(R.id.tv_origin).performClick();
        Intent map = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("geo:35.6997,51.338?q=35.6997,51.338", map.getData().toString());
        // The second service has no origin location, so a toast is shown and no intent is started.
        row(list, 1).findViewById(R.id.tv_origin).performClick();
        assertEquals("برای این مبدا لوکشین ست نشده است", lastToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void emptyListShowsNoDataAndAFailedLoadOffersRetry() {
        signIn("09350000002", "newdriver");
        ServicesActivity empty = open("reserve");
        // The second seeded driver has no services, so the no-data panel appears and the search
        // bar stays hidden.
        waitFor(() -> empty.findViewById(R.id.linear_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.linear_search).getVisibility());

        signIn("09120000001", "driver123");
        String live = backend.url();
        // Pointing the app at a closed port makes the first load fail, which brings up the refresh
        // panel.
        System.setProperty("barfiangasht.baseUrl", "http://127.0.0.1:9/");
        ServicesActivity failed = open("run");
        waitFor(() -> failed.findViewById(R.id.linear_refresh).getVisibility() == View.VISIBLE);
        // Restoring the live URL before the retry click lets the reload succeed; the running list
        // then fills and the refresh panel hides.
        System.setProperty("barfiangasht.baseUrl", live);
        failed.findViewById(R.id.btn_get_data).performClick();
        RecyclerView list = failed.findViewById(R.id.recyclerview_list_service_run);
        assertEquals("ونک", text(row(list, 0), R.id.tv_origin));
        assertEquals(View.GONE, failed.findViewById(R.id.linear_refresh).getVisibility());
    }

    @Test
    public void runningServiceGoesThroughItsStepsAndFinishes() {
        ServicesActivity activity = open("run");
        RecyclerView list = activity.findViewById(R.id.recyclerview_list_service_run);
        View row = row(list, 0);
        assertEquals("شروع سرویس", text(row, R.id.tv_change_status));

        // The first long click starts the service: the label switches to the finish label once the
        // server holds a start time, and the cancel card is hidden for a started service.
        row.findViewById(R.id.rel_change_status).performLongClick();
        waitFor(() -> text(row, R.id.tv_change_status).equals("پایان سرویس"));
        assertTrue(service("s3").has("time_start_driver"));
        assertEquals(View.GONE, row.findViewById(R.id.card_cancel_service).getVisibility());

        // A long click on a started service opens the notes dialog instead of sending at once.
        row.findViewById(R.id.rel_change_status).performLongClick();
        submitNotes("all\ngood", "", "4321");
        waitForToast("سرویس شمابا موفقیت به پایان رسید");
        // The finished service leaves the running list, and the server stores state tasvie_no, the
        // newline in the notes turned into a space, and the sign code as a number.
        assertEquals(1, list.getAdapter().getItemCount());
        JsonObject done = service("s3");
        assertEquals("tasvie_no", done.get("state").getAsString());
        assertEquals("all good", done.get("notes").getAsString());
        assertEquals(4321, done.get("sign_code").getAsInt());
    }

    @Test
    public void eachTimestampStateSendsItsNextStep() {
        // s4 is type "3" with its out-of-town start already set.
        ServicesActivity activity = open("run");
        RecyclerView list = activity.findViewById(R.id.recyclerview_list_service_run);
        View row = row(list, 1);
        // s4, the second running row, begins at the plain start step because its out-of-town start
        // is already set; each long click then moves one step: start, finish, then the out-of-town
        // finish through the notes dialog.
        assertEquals("شروع در اختیار", text(row, R.id.tv_change_status));
        row.findViewById(R.id.rel_change_status).performLongClick();
        waitFor(() -> text(row, R.id.tv_change_status).equals("پایان در اختیار"));
        assertTrue(service("s4").has("time_start_driver"));
        row.findViewById(R.id.rel_change_status).performLongClick();
        waitFor(() -> text(row, R.id.tv_change_status).equals("پایان برون شهری"));
        assertTrue(service("s4").has("time_finish_driver"));
        row.findViewById(R.id.rel_change_status).performLongClick();
        submitNotes("", "320", "77");
        // The rows are recycled while the answer is on its way, as when scrolled away.
        list.setAdapter(list.getAdapter());
        waitForToast("سرویس شمابا موفقیت به پایان رسید");
        assertEquals(1, list.getAdapter().getItemCount());
        // The km typed into the dialog is stored as the number 320 together with state tasvie_no.
        assertEquals(320, service("s4").get("km").getAsInt());
        assertEquals("tasvie_no", service("s4").get("state").getAsString());

        // A type "3" service with no time at all starts out of town first.
        service("s3").addProperty("type_service", "3");
        ServicesActivity again = open("run");
        View fresh = row(again.findViewById(R.id.recyclerview_list_service_run), 0);
        assertEquals("شروع برون شهری", text(fresh, R.id.tv_change_status));
        fresh.findViewById(R.id.rel_change_status).performLongClick();
        // After this first step only time_start_out_driver is set, and the label moves to the next
        // start step rather than to a finish.
        waitFor(() -> text(fresh, R.id.tv_change_status).equals("شروع دراختیار"));
        assertTrue(service("s3").has("time_start_out_driver"));
        assertTrue(!service("s3").has("time_start_driver"));
    }

    @Test
    public void aRowShiftedUpByFinishesShowsItsOwnService() {
        // A not-started copy of s3 under id s8 is appended while s3 and s4 are marked started, so
        // the list holds two started rows followed by one unstarted row.
        JsonObject notStarted = service("s3").deepCopy();
        notStarted.addProperty("_id", "s8");
        backend.drivers.get(0).getAsJsonObject().getAsJsonArray("services").add(notStarted);
        service("s3").addProperty("time_start_driver", "09:00:00");
        // Type 0 keeps s4 on the plain path, so like s3 it finishes with one long click and the
        // notes dialog.
        service("s4").addProperty("type_service", "0");
        service("s4").addProperty("time_start_driver", "09:00:00");
        ServicesActivity activity = open("run");
        RecyclerView list = activity.findViewById(R.id.recyclerview_list_service_run);
        // Each pass finishes whichever started service sits in row 0, leaving 2 rows and then 1.
        for (int done = 1; done <= 2; done++) {
            row(list, 0).findViewById(R.id.rel_change_status).performLongClick();
            submitNotes("", "", "");
            int left = 3 - done;
            waitFor(() -> list.getAdapter().getItemCount() == left);
            // Advancing the main looper's clock by a second lets delayed main-thread work queued
            // by the removal run before the next pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // s8 is now bound to a holder that showed a finished, started row.
        View shifted = row(list, 0);
        // The holder now bound to s8 must undo what the finished row had set: start label and
        // status visible, cancel card shown, map card hidden.
        assertEquals("شروع سرویس", text(shifted, R.id.tv_change_status));
        assertEquals(View.VISIBLE, shifted.findViewById(R.id.tv_change_status).getVisibility());
        assertEquals(View.VISIBLE, shifted.findViewById(R.id.card_cancel_service).getVisibility());
        assertEquals(View.GONE, shifted.findViewById(R.id.card_show_on_map).getVisibility());
    }

    @Test
    public void rialSumsPastTheIntRangeShowWhole() {
        // Each amount exceeds Integer.MAX_VALUE (2,147,483,647), so the balance, the row price and
        // the settled total must be carried as wider numbers to show in full.
        backend.drivers.get(0).getAsJsonObject().addProperty("mandeh", 3000000000L);
        service("s5").getAsJsonObject("prices").addProperty("price_driver", 2500000000L);
        service("s7").getAsJsonObject("prices").addProperty("pay_price_driver", 2200000000L);
        ServicesActivity activity = open("finish");
        View row = row(activity.findViewById(R.id.recyclerview_list_service_tasvie_no), 0);
        assertEquals("۲,۵۰۰,۰۰۰,۰۰۰ ریال ", text(row, R.id.tv_price_service));
        assertEquals("۳,۰۰۰,۰۰۰,۰۰۰ ریال ", text(activity.findViewById(R.id.card_show_price), R.id.tv_mandeh_hesab));
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The settled tab is the viewpager's second page, and its first row shows the paid amount
        // in full.
        assertEquals("۲,۲۰۰,۰۰۰,۰۰۰ ریال ", text(row(activity.findViewById(R.id.recyclerview_list_service_tasvie), 0), R.id.tv_total_price));
    }

    @Test
    public void withGpsOffNothingIsSentAndTheLocationDialogShows() {
        // GPS is turned off before the screen opens, so the long click is refused on the device.
        gps(false);
        ServicesActivity activity = open("run");
        View row = row(activity.findViewById(R.id.recyclerview_list_service_run), 0);
        row.findViewById(R.id.rel_change_status).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("سیستم موقعیت یاب", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The status label stays visible and the backend gains no start time, showing nothing was
        // sent.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_change_status).getVisibility());
        assertTrue(!service("s3").has("time_start_driver"));
    }

    @Test
    public void showOnMapOpensTheDriversLastPosition() {
        // For a started service the map card opens the driver's last stored position, not the
        // service origin.
        new InfoAction(app).SetLocation(35.7, 51.4);
        service("s3").addProperty("time_start_driver", "09:00:00");
        ServicesActivity activity = open("run");
        View row = row(activity.findViewById(R.id.recyclerview_list_service_run), 0);
        row.findViewById(R.id.card_show_on_map).performClick();
        assertEquals("geo:35.7,51.4?q=35.7,51.4", shadowOf(app).getNextStartedActivity().getData().toString());
    }

    @Test
    public void finishedServicesShowInTwoTabsAndAreConfirmed() {
        ServicesActivity activity = open("finish");
        RecyclerView notSettled = activity.findViewById(R.id.recyclerview_list_service_tasvie_no);
        View unconfirmed = row(notSettled, 0);
        // The first of two unsettled services shows its price, and the price card shows the
        // unsettled total and the overall total.
        assertEquals(2, notSettled.getAdapter().getItemCount());
        assertEquals("۸۰۰,۰۰۰ ریال ", text(unconfirmed, R.id.tv_price_service));
        assertEquals("۱,۳۰۰,۰۰۰ ریال ", text(activity.findViewById(R.id.card_show_price), R.id.tv_total_price_service));
        assertEquals("۲,۳۷۰,۰۰۰ ریال ", text(activity.findViewById(R.id.card_show_price), R.id.tv_total_all_price));
        View totals = activity.findViewById(R.id.linear_report_total);
        // The totals panel opens by raising its layout height and closes by restoring it, so the
        // closed height is recorded first.
        int closed = totals.getLayoutParams().height;
        activity.findViewById(R.id.rel_show_prices).performClick();
        assertTrue(totals.getLayoutParams().height > closed);
        activity.findViewById(R.id.rel_show_prices).performClick();
        assertEquals(closed, totals.getLayoutParams().height);

        // Only the first unsettled service still offers confirm and reject buttons; the second is
        // already answered.
        assertEquals(View.VISIBLE, unconfirmed.findViewById(R.id.linear_set_confirm).getVisibility());
        assertEquals(View.GONE, row(notSettled, 1).findViewById(R.id.linear_set_confirm).getVisibility());
        unconfirmed.findViewById(R.id.rel_confirm_service).performLongClick();
        // Confirming shows the sign code field in the dialog, while rejecting and cancelling hide
        // it.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.text_input_sign_code).getVisibility());
        submitNotes("ok", "", "55");
        waitFor(() -> unconfirmed.findViewById(R.id.linear_set_confirm).getVisibility() == View.GONE);
        // The server stores driver_confirm as 1 with the entered sign code, and a rebound row
        // still hides the answer buttons.
        assertEquals("1", service("s5").get("driver_confirm").getAsString());
        // Bound again, as after scrolling away and back: no second answer is offered.
        notSettled.setAdapter(notSettled.getAdapter());
        assertEquals(View.GONE, row(notSettled, 0).findViewById(R.id.linear_set_confirm).getVisibility());
        assertEquals("55", service("s5").get("confirm_sign_code").getAsString());

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView settled = activity.findViewById(R.id.recyclerview_list_service_tasvie);
        assertEquals("۹۹۰,۰۰۰ ریال ", text(row(settled, 0), R.id.tv_total_price));
        // The settled tab holds a single service with its total.
        assertEquals(1, settled.getAdapter().getItemCount());
    }

    @Test
    public void rejectingSendsNoSignCode() {
        ServicesActivity activity = open("finish");
        View unconfirmed = row(activity.findViewById(R.id.recyclerview_list_service_tasvie_no), 0);
        unconfirmed.findViewById(R.id.rel_unconfirm_service).performLongClick();
        // With the sign code field hidden and left blank, the server records 0 for both
        // driver_confirm and confirm_sign_code.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.text_input_sign_code).getVisibility());
        submitNotes("not mine", "", "");
        waitFor(() -> service("s5").has("driver_confirm"));
        assertEquals("0", service("s5").get("driver_confirm").getAsString());
        assertEquals("0", service("s5").get("confirm_sign_code").getAsString());
    }

    @Test
    public void cancelCardCancelsAServiceNotYetStarted() {
        ServicesActivity activity = open("reserve");
        RecyclerView list = activity.findViewById(R.id.recyclerview_list_service_reserve);
        // The second reserved service is cancelled from its card through the notes dialog, and the
        // notes are saved as notes_cancel.
        row(list, 1).findViewById(R.id.card_cancel_service).performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.text_input_sign_code).getVisibility());
        submitNotes("customer called", "", "");
        waitForToast("سرویس با موفقیت لغو شد");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("cancelled", service("s2").get("state").getAsString());
        assertEquals("customer called", service("s2").get("notes_cancel").getAsString());

        // s4 has left for its out-of-town trip: the server refuses, the row stays.
        ServicesActivity run = open("run");
        RecyclerView running = run.findViewById(R.id.recyclerview_list_service_run);
        row(running, 1).findViewById(R.id.card_cancel_service).performClick();
        submitNotes("", "", "");
        // A refused cancel shows the error toast and both running rows stay.
        waitForToast("خطا در لغو سرویس لطفا دوباره تلاش فرمایید");
        assertEquals(2, running.getAdapter().getItemCount());
    }

    @Test
    public void routeButtonOpensTheRouteInTheWebView() {
        ServicesActivity activity = open("reserve");
        View row = row(activity.findViewById(R.id.recyclerview_list_service_reserve), 0);
        // The row shows the routing point count and a distance and duration summary.
        assertEquals("۳ مقصد بهینه شده", text(row, R.id.tv_routing_points));
        assertEquals("۴۲.۵ کیلومتر | ۵۵ دقیقه", text(row, R.id.tv_routing_summary));
        row.findViewById(R.id.btn_view_route).performClick();
        Intent route = shadowOf(app).getNextStartedActivity();
        // The route button starts RoutingWebViewActivity; replaying that intent shows the web view
        // loads a route address built from the service id and a token.
        assertEquals(RoutingWebViewActivity.class.getName(), route.getComponent().getClassName());
        RoutingWebViewActivity web = Robolectric.buildActivity(RoutingWebViewActivity.class, route).setup().get();
        assertEquals("https://tour-app.example/service/routing/s1/result?token=tk101",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webViewRouting)).getLastLoadedUrl());
    }
}
