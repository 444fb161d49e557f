/*
 * Shows a driver's cash totals and a list of per-entry cash rows, both fetched through
 * ApiPanel.GetCashDriver. onCreate looks up the views in Cast and then calls GetData. The GetData
 * callback chooses which of the list, no-data, refresh and search panels is visible, fills the
 * totals card through ShowPrices and fills the rows through CashAdapter. Amounts in the totals and
 * in the rows both go through the same truncate-and-format step, PriceFormant, which is kept in
 * parallel with the adapter's copy. A tap on rel_show_prices animates linear_report_total between
 * two heights taken from dimension resources, and isCollapsed records which height is current.
 */
package com.galvotor.barfiangasht.main.Panel.Cash;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.galvotor.barfiangasht.Action.ActionClass;
import com.galvotor.barfiangasht.R;
import com.galvotor.barfiangasht.main.Panel.ApiPanel;

public class CashActivity extends AppCompatActivity {
    /**
     * Seven of these TextViews hold the summary amounts from DataModelCash.Prices, and ShowPrices
     * is the only place that fills them.
     */
    TextView Tv_title, tv_rel_show_prices , tv_total_price_service, tv_total_price_commission, tv_total_price_pay, tv_mandeh_hesab_old, tv_total_all_price, tv_total_price_tasvie, tv_mandeh_hesab_new;
    ImageView Im_close, img_rel_show_prices;
    RecyclerView recyclerView_cash;
    CashAdapter cashAdapter;
    Button btn_get_data;
    CardView card_show_price;
    RelativeLayout rel_show_prices;
    /**
     * True while linear_report_total is at the original height; it starts true, so the first tap
     * on rel_show_prices expands the panel.
     */
    boolean isCollapsed = true;
    /**
     * Status panels switched by GetData and the retry button; each callback branch leaves at most
     * one of search, refresh and no-data visible.
     */
    LinearLayout linear_search, linear_refresh, linear_no_data, linear_report_total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        // Cast must run before GetData, because GetData and its callbacks use card_show_price and
        // the status panels that Cast looks up; rel_show_prices, used below, is also set there.
        Cast();
        GetData();
        Im_close = findViewById(R.id.Im_close);
        Tv_title = findViewById(R.id.Tv_title);
        Tv_title.setText("صندوق راننده");
        Im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        rel_show_prices.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // getDimension returns pixels as a float, rounded here to an int for LayoutParams,
                // so 120.6px becomes 121. Both heights are read again on every tap.
                int original = Math.round(getResources().getDimension(R.dimen.original_lienar_layout_height));
                int new_h = Math.round(getResources().getDimension(R.dimen.new_linear_layout_complete_cash));

                // Expanding turns the arrow 180 degrees; collapsing sets 360, which draws the same
                // as the starting orientation.
                if (isCollapsed) {
                    tv_rel_show_prices.setText("برای بستن کلیک کنید");
                    img_rel_show_prices.setRotation(180);

                    // The transition must begin before the height changes so ChangeBounds records
                    // the old bounds and animates to the new ones; setting the params first would
                    // make the panel jump without animation.
                    TransitionManager.beginDelayedTransition(linear_report_total, new TransitionSet()
                            .addTransition(new ChangeBounds()));
                    // Changing the existing params and then calling setLayoutParams triggers a
                    // relayout at the new height.
                    ViewGroup.LayoutParams params2 = linear_report_total.getLayoutParams();
                    params2.height = new_h;
                    linear_report_total.setLayoutParams(params2);
                    isCollapsed = false;


                } else {
                    tv_rel_show_prices.setText("برای نمایش مجموعه اعداد کلیک کنید");
                    img_rel_show_prices.setRotation(360);

                    TransitionManager.beginDelayedTransition(linear_report_total, new TransitionSet()
                            .addTransition(new ChangeBounds()));
                    ViewGroup.LayoutParams params = linear_report_total.getLayoutParams();
                    params.height = original;
                    linear_report_total.setLayoutParams(params);
                    isCollapsed = true;
                }
            }
        });
    }

    void Cast() {
        card_show_price = findViewById(R.id.card_show_price);
        rel_show_prices = findViewById(R.id.rel_show_prices);
        tv_rel_show_prices = findViewById(R.id.tv_rel_show_prices);
        img_rel_show_prices = findViewById(R.id.img_rel_show_prices);
        linear_report_total = findViewById(R.id.linear_report_total);
        tv_total_price_service = findViewById(R.id.tv_total_price_service);
        tv_total_price_commission = findViewById(R.id.tv_total_price_commission);
        tv_total_price_pay = findViewById(R.id.tv_total_price_pay);
        tv_mandeh_hesab_old = findViewById(R.id.tv_mandeh_hesab_old);
        tv_total_all_price = findViewById(R.id.tv_total_all_price);
        tv_total_price_tasvie = findViewById(R.id.tv_total_price_tasvie);
        tv_mandeh_hesab_new = findViewById(R.id.tv_mandeh_hesab_new);
        recyclerView_cash = findViewById(R.id.recyclerView_cash);
        linear_search = findViewById(R.id.linear_search);
        linear_refresh = findViewById(R.id.linear_refresh);
        linear_no_data = findViewById(R.id.linear_no_data);
        btn_get_data = findViewById(R.id.btn_get_data);
        // The retry shows linear_search, hides linear_refresh and requests again; every GetData
        // callback branch hides linear_search afterwards.
        btn_get_data.setOnClickListener(view -> {
            linear_search.setVisibility(View.VISIBLE);
            linear_refresh.setVisibility(View.GONE);
            GetData();
        });
    }

    void GetData() {
        // Hidden at the start of each request so totals from an earlier response are not shown
        // while waiting; only ShowPrices makes the card visible again.
        card_show_price.setVisibility(View.GONE);
        new ApiPanel(CashActivity.this).GetCashDriver(new ApiPanel.CashDriverResponse() {
            @Override
            public void CallBack(DataModelCash dataModelCash) {
                // Only a non-empty cash_driver list fills the totals; with an empty list the
                // prices object is not displayed even if it is present.
                if (!dataModelCash.getCash_driver().isEmpty()) {
                    linear_refresh.setVisibility(View.GONE);
                    linear_search.setVisibility(View.GONE);
                    linear_no_data.setVisibility(View.GONE);
                    ShowPrices(dataModelCash.getPrices());
                    recyclerView_cash.setVisibility(View.VISIBLE);
                    // A new layout manager and a new adapter are built on every successful
                    // response, so a retry replaces the whole list instead of updating it.
                    recyclerView_cash.setLayoutManager(new LinearLayoutManager(CashActivity.this));
                    cashAdapter = new CashAdapter(CashActivity.this, dataModelCash.getCash_driver());
                    recyclerView_cash.setAdapter(cashAdapter);
                } else {
                    linear_no_data.setVisibility(View.VISIBLE);
                    linear_refresh.setVisibility(View.GONE);
                    linear_search.setVisibility(View.GONE);
                    card_show_price.setVisibility(View.GONE);
                }
            }

            @Override
            public void Error() {
                // On failure only the refresh panel stays visible, which gives access to
                // btn_get_data.
                linear_refresh.setVisibility(View.VISIBLE);
                linear_search.setVisibility(View.GONE);
                linear_no_data.setVisibility(View.GONE);
                card_show_price.setVisibility(View.GONE);
            }
        });
    }

    void ShowPrices(DataModelCash.Prices prices) {
        // Each total is formatted the same way as the adapter rows, so 12500.75 shows the digits
        // of 12500 followed by the currency suffix.
        tv_total_price_service.setText(PriceFormant(prices.getTotal_price_service()));
        tv_total_price_commission.setText(PriceFormant(prices.getTotal_price_commission()));
        tv_total_price_pay.setText(PriceFormant(prices.getTotal_price_pay()));
        tv_mandeh_hesab_old.setText(PriceFormant(prices.getMandeh_old()));
        tv_total_all_price.setText(PriceFormant(prices.getTotal_all_price()));
        tv_total_price_tasvie.setText(PriceFormant(prices.getTotal_price_tasvie()));
        tv_mandeh_hesab_new.setText(PriceFormant(prices.getMandeh_new()));
        // Set only after all seven fields are written, so the card never appears partly filled.
        card_show_price.setVisibility(View.VISIBLE);
    }

    /**
     * The long cast truncates toward zero. For example, 12500.75 gives 12500, -3.9 gives -3, NaN
     * gives 0, and 3e10 gives 30000000000. The digits then pass through the ActionClass helpers,
     * and the currency word is appended.
     */
    String PriceFormant(double price) {
        long number = (long) price;
        // GetformatInteger runs first on the plain decimal string and SetNumberFa then works on
        // its output; a negative amount keeps its leading minus sign in the string passed in.
        return ActionClass.SetNumberFa(ActionClass.GetformatInteger(String.valueOf(number))) + " ریال ";
    }

}
