/*
 * Lists services from ApiService.GetListServiceTasvieNo with TasvieNoServiceAdatper, above a card
 * of totals that can be expanded and collapsed. onCreateView inflates the layout and Cast binds
 * the views and the retry button. onViewCreated then fetches and installs the click handler that
 * switches the totals panel between two heights. GetData hides the totals card before each
 * request. Only a non-empty response fills the totals through ShowPrices, which makes the card
 * visible again. isCollapsed records which height was applied last and picks the next one.
 */
package com.galvotor.barfiangasht.Service.Finish.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.galvotor.barfiangasht.Action.ActionClass;
import com.galvotor.barfiangasht.R;
import com.galvotor.barfiangasht.Service.ApiService;
import com.galvotor.barfiangasht.Service.Finish.Adapters.TasvieNoServiceAdatper;
import com.galvotor.barfiangasht.Service.Finish.DataModelTasvieService;

public class TasvieNoFragment extends Fragment {
    View view;
    RecyclerView recyclerview_list_service_tasvie_no;
    CardView card_show_price;
    TextView tv_rel_show_prices,tv_total_price_service , tv_total_price_commission , tv_total_price_pay , tv_mandeh_hesab , tv_total_all_price;
    RelativeLayout rel_show_prices;
    LinearLayout linear_search, linear_refresh , linear_no_data , linear_report_total;

    Button btn_get_data;
    TasvieNoServiceAdatper tasvieNoServiceAdatper;
    ImageView img_rel_show_prices;
    /**
     * Starts true, so the first click expands the panel. Each click flips the flag after setting
     * the height.
     */
    boolean isCollapsed = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_tasvie_no, container, false);
        Cast();
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GetData();
        // Each click reads both heights again from resources and applies one of them.
        rel_show_prices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getDimension returns pixels already scaled for the screen density. Rounding gives
                // whole-pixel heights.
                int original_height = Math.round(getResources().getDimension(R.dimen.original_lienar_layout_height));
                int complete_height = Math.round(getResources().getDimension(R.dimen.new_linear_layout_complete));

                if (isCollapsed) {
                    // Expand the price report here
                    tv_rel_show_prices.setText("برای بستن کلیک کنید");
                    img_rel_show_prices.setRotation(180f); // Ensure the image rotates

                    // beginDelayedTransition must come before the LayoutParams change, so that
                    // ChangeBounds records the old bounds and animates to the new height on the
                    // next layout pass.
                    TransitionManager.beginDelayedTransition(linear_report_total, new TransitionSet()
                            .addTransition(new ChangeBounds()));

                    // Passing the params back through setLayoutParams requests a new layout.
                    // Changing the height field alone would not.
                    ViewGroup.LayoutParams params = linear_report_total.getLayoutParams();
                    params.height = complete_height;
                    linear_report_total.setLayoutParams(params);

                    isCollapsed = false;
                } else {
                    // Collapse the price report here
                    tv_rel_show_prices.setText("برای نمایش مجموعه اعداد کلیک کنید");
                    // A rotation of 360 degrees looks the same as 0, so the arrow returns to its
                    // starting look. Both values are absolute, not added to the current rotation.
                    img_rel_show_prices.setRotation(360f); // Rotate back to original position

                    TransitionManager.beginDelayedTransition(linear_report_total, new TransitionSet()
                            .addTransition(new ChangeBounds()));

                    // Reset height to the original dimension
                    ViewGroup.LayoutParams params = linear_report_total.getLayoutParams();
                    params.height = original_height;
                    linear_report_total.setLayoutParams(params);

                    isCollapsed = true;
                }
            }
        });
    }

    /**
     * Must run before GetData and before onViewCreated sets the toggle listener, because both use
     * these fields. Each lookup expects its id to exist in fragment_tasvie_no.
     */
    void Cast() {
        card_show_price = view.findViewById(R.id.card_show_price);
        rel_show_prices = view.findViewById(R.id.rel_show_prices);
        tv_rel_show_prices = view.findViewById(R.id.tv_rel_show_prices);
        img_rel_show_prices = view.findViewById(R.id.img_rel_show_prices);
        linear_report_total = view.findViewById(R.id.linear_report_total);

        tv_total_price_service = view.findViewById(R.id.tv_total_price_service);
        tv_total_price_commission = view.findViewById(R.id.tv_total_price_commission);
        tv_total_price_pay = view.findViewById(R.id.tv_total_price_pay);
        tv_mandeh_hesab = view.findViewById(R.id.tv_mandeh_hesab);
        tv_total_all_price = view.findViewById(R.id.tv_total_all_price);

        recyclerview_list_service_tasvie_no = view.findViewById(R.id.recyclerview_list_service_tasvie_no);
        linear_search = view.findViewById(R.id.linear_search);
        linear_refresh = view.findViewById(R.id.linear_refresh);
        linear_no_data = view.findViewById(R.id.linear_no_data);
        btn_get_data = view.findViewById(R.id.btn_get_data);
        // The retry swaps the refresh panel for the search indicator. GetData then hides the
        // totals card again until a response arrives.
        btn_get_data.setOnClickListener(view -> {
            linear_search.setVisibility(View.VISIBLE);
            linear_refresh.setVisibility(View.GONE);
            GetData();
        });
    }

    void GetData() {
        // Hiding the card first keeps old totals out of view while the request is pending. Only
        // ShowPrices shows the card again.
        card_show_price.setVisibility(View.GONE);
        new ApiService(getContext()).GetListServiceTasvieNo(new ApiService.ResponseListServiceTasvieNo() {
            @Override
            public void Data(DataModelTasvieService ListService) {
                // getServices() must not be null. An empty list shows the no-data panel, and the
                // totals card stays hidden.
                if (!ListService.getServices().isEmpty()) {
                    linear_refresh.setVisibility(View.GONE);
                    linear_search.setVisibility(View.GONE);
                    linear_no_data.setVisibility(View.GONE);
                    // The totals come from the response's Prices object, not from adding up the
                    // rows.
                    ShowPrices(ListService.getPrices());
                    recyclerview_list_service_tasvie_no.setVisibility(View.VISIBLE);

                    recyclerview_list_service_tasvie_no.setLayoutManager(new LinearLayoutManager(getActivity()));
                    tasvieNoServiceAdatper = new TasvieNoServiceAdatper(getActivity(), ListService.getServices());
                    recyclerview_list_service_tasvie_no.setAdapter(tasvieNoServiceAdatper);
                } else{
                    linear_no_data.setVisibility(View.VISIBLE);
                    linear_search.setVisibility(View.GONE);
                    card_show_price.setVisibility(View.GONE);
                }
            }

            @Override
            public void Error() {
                // The list's visibility is not changed, so rows from an earlier successful fetch
                // stay visible, while the totals card is hidden.
                linear_refresh.setVisibility(View.VISIBLE);
                linear_search.setVisibility(View.GONE);
                linear_no_data.setVisibility(View.GONE);
                card_show_price.setVisibility(View.GONE);
            }
        });
    }

    /**
     * prices must not be null. Each of the five totals goes through PriceFormant, and the card is
     * made visible only after all five are set.
     */
    void ShowPrices(DataModelTasvieService.Prices prices) {
        tv_total_price_service.setText(PriceFormant(prices.getTotal_price_service()));
        tv_total_price_commission.setText(PriceFormant(prices.getTotal_price_commission()));
        tv_total_price_pay.setText(PriceFormant(prices.getTotal_price_pay()));
        tv_mandeh_hesab.setText(PriceFormant(prices.getMandeh_hesab()));
        tv_total_all_price.setText(PriceFormant(prices.getTotal_all_price()));
        card_show_price.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same truncation as the adapter's PriceFormant but appends the rial word itself.
     * Example: 1234567.8 becomes 1234567 before formatting. By Java's cast rules, NaN becomes 0
     * and values beyond the long range clamp to Long.MAX_VALUE or Long.MIN_VALUE.
     */
    String PriceFormant(double price) {
        long number = (long) price;
        return ActionClass.SetNumberFa(ActionClass.GetformatInteger(String.valueOf(number))) + " ریال ";
    }
}
