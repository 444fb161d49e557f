package com.galvotor.barfiangasht.Action;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in driver's details and last GPS fix, kept in SharedPreferences. Every value is
 * read back as a string; a key never written reads as "".
 */
public class InfoAction {
    SharedPreferences preferences;

    public InfoAction(Context context) {
        preferences = context.getSharedPreferences("info", Context.MODE_PRIVATE);
    }

    public void SetInfo(String token, String name, int inventory, String car_name, String office) {
        preferences.edit()
                .putString("token", token)
                .putString("name", name)
                .putString("inventory", String.valueOf(inventory))
                .putString("car_name", car_name)
                .putString("office", office)
                .apply();
    }

    /** Keeps the latest GPS fix under "lat" and "lng". */
    public void SetLocation(double lat, double lng) {
        preferences.edit().putString("lat", String.valueOf(lat)).putString("lng", String.valueOf(lng)).apply();
    }

    public String GetInfo(String key) {
        return preferences.getString(key, "");
    }
}
