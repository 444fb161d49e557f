package com.galvotor.barfiangasht.Action;

import android.content.Context;
import android.location.LocationManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvotor.barfiangasht.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers every screen uses: the app's toast, Persian digits, grouped numbers, the time
 * stamp sent with a service step and the GPS check.
 */
public class ActionClass {

    /** Shows the text in the custom_toast layout. */
    public static void CustomToast(Context context, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        TextView Tv_title_toast = view.findViewById(R.id.Tv_title_toast);
        Tv_title_toast.setText(text);
        Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }

    /** Writes the Latin digits 0-9 of the text as Persian digits; a null text stays null. */
    public static String SetNumberFa(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            builder.append(c >= '0' && c <= '9' ? (char) ('۰' + (c - '0')) : c);
        }
        return builder.toString();
    }

    /** Groups a whole number by thousands: "1250000" gives "1,250,000". */
    public static String GetformatInteger(String number) {
        return new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US)).format(Long.parseLong(number));
    }

    /** The current time as HH:mm:ss with Latin digits, as the server stores it. */
    public static String TimeNow() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }

    /** True when the phone's GPS provider is on. */
    public static boolean Check_GPS(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
