/*
 * Shows the notification list screen. onCreate runs Cast to wire views and buttons, then GetData
 * asks ApiNotificationList for the list. A reply hides the search and refresh panels, then either
 * attaches a new adapter or shows the empty-list text. An error shows the refresh panel, whose
 * button shows the search panel and repeats the request. Cast must run before GetData because the
 * callbacks use the fields it sets.
 */
package com.galvotor.barfiangasht.main.NotificationList;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvotor.barfiangasht.R;

import java.util.List;

public class NotificationListActivity extends AppCompatActivity {
    ApiNotificationList apiNotificationList;
    TextView Tv_title, tv_no_message;
    ImageView Im_close;
    RecyclerView recyclerview_notification_list;
    AdapterNotificationList adapterNotificationList;
    LinearLayout linear_search, linear_refresh;
    Button btn_get_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        Cast();
        GetData();
    }

    void Cast() {

        Tv_title = findViewById(R.id.Tv_title);
        Tv_title.setText("لیست پیغام مرکز");
        Im_close = findViewById(R.id.Im_close);
        Im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon behaves like the system back action.
                onBackPressed();
            }
        });

        apiNotificationList = new ApiNotificationList(this);
        recyclerview_notification_list = findViewById(R.id.recyclerview_notification_list);
        linear_search = findViewById(R.id.linear_search);
        linear_refresh = findViewById(R.id.linear_refresh);

        btn_get_data = findViewById(R.id.btn_get_data);
        btn_get_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panels switch before the request is sent, so the search panel is visible
                // while waiting.
                linear_search.setVisibility(View.VISIBLE);
                linear_refresh.setVisibility(View.GONE);
                GetData();
            }
        });


    }

    void GetData() {

        apiNotificationList.GetListNotification(new ApiNotificationList.ResponseList() {
            @Override
            public void List(List<DataModelNotificationList> dataModelNotificationLists) {
                linear_search.setVisibility(View.GONE);
                linear_refresh.setVisibility(View.GONE);
                recyclerview_notification_list.setVisibility(View.VISIBLE);

                // Each successful load gets a fresh layout manager and adapter, replacing any
                // adapter from an earlier load.
                if (dataModelNotificationLists.size() > 0) {

                    recyclerview_notification_list.setLayoutManager(new LinearLayoutManager(NotificationListActivity.this));
                    adapterNotificationList = new AdapterNotificationList(NotificationListActivity.this, dataModelNotificationLists);
                    recyclerview_notification_list.setAdapter(adapterNotificationList);
                } else {

                    // This view is looked up only on an empty reply, so the field stays null until
                    // then.
                    tv_no_message = findViewById(R.id.tv_no_message);
                    tv_no_message.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error() {
                // The RecyclerView is left as it was; only the retry panel is brought up.
                linear_refresh.setVisibility(View.VISIBLE);
                linear_search.setVisibility(View.GONE);
            }
        });

    }
}
