package com.galvotor.barfiangasht.main.Panel.Cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvotor.barfiangasht.AppTest;
import com.galvotor.barfiangasht.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class CashActivityTest extends AppTest {

    @Test
    public void listsCashRowsAndTheTotalsCard() {
        signIn("09120000001", "driver123");
        CashActivity activity = Robolectric.setupActivity(CashActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView_cash);
        View first = row(list, 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("۱۴۰۵/۰۸/۳۰", text(first, R.id.tv_date_tasvie));
        // Expected texts end in a space after ریال, so a change that trims it fails these exact
        // matches.
        assertEquals("۱,۲۰۰,۰۰۰ ریال ", text(first, R.id.tv_mandeh_hesab_new));
        View card = activity.findViewById(R.id.card_show_price);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("۵,۳۰۰,۰۰۰ ریال ", text(card, R.id.tv_total_price_service));
        assertEquals("۴,۷۷۰,۰۰۰ ریال ", text(card, R.id.tv_total_all_price));
        assertEquals("۰ ریال ", text(card, R.id.tv_mandeh_hesab_old));

        View totals = activity.findViewById(R.id.linear_report_total);
        // Heights are compared through the layout params, so opening must set a larger value and
        // the second click must restore exactly this one.
        int closed = totals.getLayoutParams().height;
        activity.findViewById(R.id.rel_show_prices).performClick();
        assertTrue(totals.getLayoutParams().height > closed);
        assertEquals("برای بستن کلیک کنید", text(card, R.id.tv_rel_show_prices));
        activity.findViewById(R.id.rel_show_prices).performClick();
        assertEquals(closed, totals.getLayoutParams().height);
    }

    @Test
    public void aBalancePastTheIntRangeShowsWhole() {
        signIn("09120000001", "driver123");
        backend.drivers.get(0).getAsJsonObject().getAsJsonArray("cash").get(0).getAsJsonObject().addProperty("mandeh_new", 3000000000L);
        CashActivity activity = Robolectric.setupActivity(CashActivity.class);
        String whole = "۳,۰۰۰,۰۰۰,۰۰۰ ریال ";
        assertEquals(whole, text(row(activity.findViewById(R.id.recyclerView_cash), 0), R.id.tv_mandeh_hesab_new));
        assertEquals(whole, text(activity.findViewById(R.id.card_show_price), R.id.tv_mandeh_hesab_new));
    }

    @Test
    public void emptyCashShowsNoDataAndAFailedLoadShowsRetry() {
        signIn("09350000002", "newdriver");
        CashActivity empty = Robolectric.setupActivity(CashActivity.class);
        // Polls because the no-data view appears only after the empty answer arrives.
        waitFor(() -> empty.findViewById(R.id.linear_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.card_show_price).getVisibility());

        System.setProperty("barfiangasht.baseUrl", "http://127.0.0.1:9/");
        CashActivity failed = Robolectric.setupActivity(CashActivity.class);
        waitFor(() -> failed.findViewById(R.id.linear_refresh).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.findViewById(R.id.linear_search).getVisibility());
    }
}
