/*
 * Checks the home screen: after sign-in it shows the driver's name and each card or icon starts
 * its screen, and while open it asks for location permission and stores GPS fixes through
 * InfoAction. opens clicks a view and reduces the started intent to its class name plus any type
 * extra, so the three service cards can be told apart though all open ServicesActivity.
 */
package com.galvotor.barfiangasht.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.galvotor.barfiangasht.Action.InfoAction;
import com.galvotor.barfiangasht.AppTest;
import com.galvotor.barfiangasht.R;
import com.galvotor.barfiangasht.Service.ServicesActivity;
import com.galvotor.barfiangasht.main.NotificationList.NotificationListActivity;
import com.galvotor.barfiangasht.main.Panel.Cash.CashActivity;
import com.galvotor.barfiangasht.main.Panel.EditUserActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    String opens(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Reads the intent that the click just started; every click passed in must start one, or
        // the next line fails on null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        String type = intent.getStringExtra("type");
        // Example: the reserve card gives the ServicesActivity class name followed by :reserve,
        // while a screen without a type extra gives the class name alone.
        return intent.getComponent().getClassName() + (type == null ? "" : ":" + type);
    }

    @Test
    public void showsTheDriverAndOpensEveryScreen() {
        signIn("09120000001", "driver123");
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("علی رضایی", ((TextView) activity.findViewById(R.id.tv_name_driver)).getText().toString());
        String services = ServicesActivity.class.getName();
        assertEquals(services + ":reserve", opens(activity, R.id.card_reserve_service));
        assertEquals(services + ":run", opens(activity, R.id.card_run_service));
        assertEquals(services + ":finish", opens(activity, R.id.card_finish_service));
        assertEquals(CashActivity.class.getName(), opens(activity, R.id.card_cash_driver));
        assertEquals(EditUserActivity.class.getName(), opens(activity, R.id.img_edit));
        assertEquals(NotificationListActivity.class.getName(), opens(activity, R.id.rel_bell));
    }

    @Test
    public void keepsTheLatestGpsFixWhileOpen() {
        MainActivity asking = Robolectric.setupActivity(MainActivity.class);
        // With no permission granted the screen requests location access with request code 101.
        assertEquals(101, shadowOf(asking).getLastRequestedPermission().requestCode);

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A fresh instance is set up once permission and GPS are in place, and the simulated fix
        // below is delivered while it is open.
        Robolectric.setupActivity(MainActivity.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.71);
        fix.setLongitude(51.42);
        shadowOf(manager).simulateLocation(fix);
        // The fix reaches storage asynchronously, so the wait polls the saved latitude, which is
        // kept as a string.
        waitFor(() -> "35.71".equals(new InfoAction(app).GetInfo("lat")));
        assertEquals("51.42", new InfoAction(app).GetInfo("lng"));
    }
}
