/*
 * Sets up the home screen: the stored driver name, handlers that open the services list, cash,
 * profile editing and notifications, and GPS tracking. The services list gets a "type" extra of
 * reserve, run or finish. Location updates run only between onResume and onPause, and each fix is
 * written through InfoAction.SetLocation. onCreate asks for location permission when fine location
 * is missing, and onResume starts the updates only once that permission is granted.
 */
package com.galvotor.barfiangasht.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galvotor.barfiangasht.Action.InfoAction;
import com.galvotor.barfiangasht.R;
import com.galvotor.barfiangasht.Service.ServicesActivity;
import com.galvotor.barfiangasht.main.NotificationList.NotificationListActivity;
import com.galvotor.barfiangasht.main.Panel.Cash.CashActivity;
import com.galvotor.barfiangasht.main.Panel.EditUserActivity;

/**
 * Home screen: the driver's name and the way to every other screen. While it is open it keeps
 * the latest GPS fix in InfoAction ("lat"/"lng"), which the running services' map card opens.
 */
public class MainActivity extends AppCompatActivity {
    TextView tv_name_driver;
    InfoAction infoAction;
    LocationManager locationManager;
    /**
     * Each fix overwrites the stored lat and lng, and this includes the last known fix that
     * StartLocation passes in.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            infoAction.SetLocation(location.getLatitude(), location.getLongitude());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        infoAction = new InfoAction(this);
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        tv_name_driver = findViewById(R.id.tv_name_driver);
        // Shows the name saved at sign-in. GetInfo gives an empty string for a missing key, so the
        // field is blank if nothing was saved.
        tv_name_driver.setText(infoAction.GetInfo("name"));
        findViewById(R.id.card_reserve_service).setOnClickListener(v -> OpenServices("reserve"));
        findViewById(R.id.card_run_service).setOnClickListener(v -> OpenServices("run"));
        findViewById(R.id.card_finish_service).setOnClickListener(v -> OpenServices("finish"));
        findViewById(R.id.card_cash_driver).setOnClickListener(v -> startActivity(new Intent(this, CashActivity.class)));
        findViewById(R.id.img_edit).setOnClickListener(v -> startActivity(new Intent(this, EditUserActivity.class)));
        findViewById(R.id.rel_bell).setOnClickListener(v -> startActivity(new Intent(this, NotificationListActivity.class)));
        // Once granted, onResume (which follows the answer) starts the location updates.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
        }
    }

    /**
     * ServicesActivity gets the list kind in the "type" extra; the home cards pass "reserve",
     * "run" or "finish".
     */
    void OpenServices(String type) {
        Intent intent = new Intent(this, ServicesActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume because the permission may have been granted or revoked
        // while the activity was paused.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            StartLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops GPS updates while the screen is not in front, and onResume registers the same
        // listener again.
        locationManager.removeUpdates(locationListener);
    }

    /**
     * The MissingPermission lint warning is suppressed because onResume calls this only after
     * checking ACCESS_FINE_LOCATION.
     */
    @SuppressLint("MissingPermission")
    void StartLocation() {
        // Storing the last known fix at once sets lat and lng before the first update arrives. It
        // is null when the GPS provider has no fix yet, and then nothing is stored here.
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            locationListener.onLocationChanged(last);
        }
        // Asks for GPS updates with a minimum interval of 10000 ms and a minimum movement of 10 m.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 10, locationListener);
    }
}
