/*
 * Shows one of three service-list fragments, chosen by the "type" string extra of the launching
 * intent, under a title that matches the choice. The close icon runs the same back handling as the
 * system back button.
 */
package com.galvotor.barfiangasht.Service;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import com.galvotor.barfiangasht.R;
import com.galvotor.barfiangasht.Service.Finish.FinishFragment;
import com.galvotor.barfiangasht.Service.Fragments.ReserveFragment;
import com.galvotor.barfiangasht.Service.Fragments.RunFragment;

public class ServicesActivity extends AppCompatActivity {
    TextView Tv_title;
    ImageView Im_close;
    FragmentContainerView fragment_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);
        Tv_title = findViewById(R.id.Tv_title);
        Im_close = findViewById(R.id.Im_close);
        fragment_container = findViewById(R.id.fragment_container);
        // Routes through onBackPressed so the close icon behaves exactly like the system back
        // button.
        Im_close.setOnClickListener(v -> {
            onBackPressed();
        });
        // "reserve" gives ReserveFragment, "run" gives RunFragment, and any other non-null value,
        // including an empty string, gives FinishFragment; a missing extra falls back to
        // ReserveFragment with the reserve title.
        String type_service = getIntent().getStringExtra("type");
        Fragment selectedFragment;

        if (type_service!=null){
            if (type_service.equals("reserve")){
                Tv_title.setText("سرویس های رزرو شده");
                selectedFragment = new ReserveFragment();
            }else if (type_service.equals("run")){
                Tv_title.setText("سرویس های درحال اجرا");
                selectedFragment = new RunFragment();
            }else {
                Tv_title.setText("سرویس های تمام شده");
                selectedFragment = new FinishFragment();
            }

        }else{
            Tv_title.setText("سرویس های رزرو شده");
            selectedFragment = new ReserveFragment();
        }

        // This runs on every onCreate, including recreation after a configuration change, so a
        // newly built fragment replaces whatever the container held, fading the old one out and
        // the new one in.
        getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations( android.R.anim.fade_in,android.R.anim.fade_out)
                    .replace(R.id.fragment_container, selectedFragment)
                    .commit();
    }

}
