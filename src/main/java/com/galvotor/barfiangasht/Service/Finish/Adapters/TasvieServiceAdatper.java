/*
 * Binds a list of finished services into RecyclerView rows built from item_list_service, one row
 * per list element. onCreateViewHolder inflates a row and viewholder looks up its views once.
 * onBindViewHolder then fills those views from the element at that position: it hides the cancel,
 * status-change and call controls, shows prices through PriceFormant and, when the routing status
 * is "optimized", shows a route summary and a button that opens RoutingWebViewActivity through
 * openWebView. The adapter keeps the caller's list by reference, so removeAt edits that same list.
 */
package com.galvotor.barfiangasht.Service.Finish.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.galvotor.barfiangasht.Action.ActionClass;
import com.galvotor.barfiangasht.R;
import com.galvotor.barfiangasht.Service.ApiService;
import com.galvotor.barfiangasht.Service.Finish.DataModelTasvieService;
import com.galvotor.barfiangasht.Service.RoutingWebViewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TasvieServiceAdatper extends RecyclerView.Adapter<TasvieServiceAdatper.viewholder> {

    // List of dataModelListService
    List<DataModelTasvieService.Services> dataModelListServices;
    /**
     * Used to inflate rows, for every Glide load and to start the route activity.
     */
    Context context;
    ApiService apiService;
    /**
     * The list is stored without copying. getItemCount and binding read it directly, so changes
     * the caller makes show up only after a notify call.
     */
    public TasvieServiceAdatper(Context context, List<DataModelTasvieService.Services> dataModelListServices) {
        this.context = context;
        this.dataModelListServices = dataModelListServices;
        this.apiService = new ApiService(context);
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // passed only so the row's layout params are built for it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_service, parent, false);
        return new viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {
        // The position indexes the held list directly, so it must be below getItemCount.
        DataModelTasvieService.Services dataModelListService = dataModelListServices.get(position);

        holder.tv_origin.setText(dataModelListService.getOrigin());


        // Every row shows a finished service, so the cancel card, the status-change row and the
        // call card are hidden on each bind whatever the data holds.
        holder.card_cancel_service.setVisibility(View.GONE);



        holder.rel_change_status.setVisibility(View.GONE);
        holder.card_call_personel.setVisibility(View.GONE);
        // The start and finish time row is shown only for type "0" and hidden for the others.
        if (dataModelListService.getType_service().equals("0")) {
            holder.rel_time_service.setVisibility(View.VISIBLE);
            // Only type "0" fills the driver start and finish times. getType_service() is called
            // with equals on its result, so a null type throws NullPointerException here.
            holder.tv_time_start_d.setText(ActionClass.SetNumberFa(dataModelListService.getTime_start_driver()));
            holder.tv_time_finish_d.setText(ActionClass.SetNumberFa(dataModelListService.getTime_finish_driver()));
        } else {
            holder.rel_time_service.setVisibility(View.GONE);
        }

        // Codes "0" to "3" each set their own label. Any other code sets no text, and the view
        // keeps whatever it held from an earlier bind of this holder.
        if (dataModelListService.getType_service().equals("0")) {
            holder.tv_type_service.setText("دراختیار");
        }
        if (dataModelListService.getType_service().equals("1")) {
            holder.tv_type_service.setText("مقصدی");
        }
        if (dataModelListService.getType_service().equals("2")) {
            holder.tv_type_service.setText("برون شهری");
        }
        if (dataModelListService.getType_service().equals("3")) {
            holder.tv_type_service.setText("برون شهری-دراختیار");
        }
        // Date and time go through SetNumberFa separately and are joined with a hyphen, for
        // example date-time.
        holder.tv_date_service.setText(ActionClass.SetNumberFa(dataModelListService.getDate_service()) + "-" + ActionClass.SetNumberFa(dataModelListService.getTime_service()));
        holder.tv_day_farsi.setText(dataModelListService.getDay_farsi());
        holder.tv_destination.setText(dataModelListService.getDestination());

        // The status text is fixed for every row and is not read from the element.
        holder.tv_status_service.setText("وضعیت سرویس : تمام شده");
        // tv_customer_name is set only in the no-personel branch. With a personel present, it
        // keeps its layout or earlier text.
        if (dataModelListService.getPersonel() != null) {
            holder.tv_personel_name.setText(dataModelListService.getPersonel().getName());
            if (dataModelListService.getPersonel().getPersonelPic() != null) {
                // The image path is appended to the fixed host. With no picture, the placeholder
                // is shown.
                Glide.with(context).load("http://service.example/" + dataModelListService.getPersonel().getPersonelPic().getIndexArray().getMedium()).centerCrop().placeholder(R.drawable.ic_person).into(holder.personel_pic);
            } else {
                // Loading the placeholder explicitly, rather than leaving the view alone, replaces
                // any picture Glide put into this recycled view on an earlier bind.
                Glide.with(context).load(R.drawable.ic_person).into(holder.personel_pic);
            }
        } else {
            holder.tv_personel_name.setText("نامشخص");
            holder.card_call_personel.setVisibility(View.GONE);
            holder.tv_customer_name.setText("نامشخص");
            // Same reason as above: the placeholder overwrites a picture from an earlier bind.
            Glide.with(context).load(R.drawable.ic_person).into(holder.personel_pic);
        }


        holder.rel_price_info.setVisibility(View.VISIBLE);
        // getPrices() is used without a null check, so each element must carry prices. Example:
        // price_driver 150000.75 is truncated to 150000 by PriceFormant, and the rial word is
        // added here, not inside PriceFormant.
        holder.tv_price_service.setText(PriceFormant(dataModelListService.getPrices().getPrice_driver()) + " ریال ");
        holder.tv_total_price.setText(PriceFormant(dataModelListService.getPrices().getPay_price_driver()) + " ریال ");

        // Show route map if optimized
        if ("optimized".equals(dataModelListService.getRouting_status())) {
            // Calling equals on the literal makes a null routing status take the else branch
            // instead of throwing.
            holder.routing_container.setVisibility(View.VISIBLE);
            holder.layout_optimized_info.setVisibility(View.VISIBLE);

            // Set routing points count
            holder.tv_routing_points.setText(ActionClass.SetNumberFa(String.valueOf(dataModelListService.getRouting_points_count())) + " مقصد بهینه شده");

            // Set summary
            if (dataModelListService.getRouting_summary() != null) {
                // Distance and duration are each turned into text with String.valueOf, passed
                // through SetNumberFa and then joined around a bar separator.
                String summary = ActionClass.SetNumberFa(String.valueOf(dataModelListService.getRouting_summary().getDistanceKm())) + " کیلومتر | " +
                                ActionClass.SetNumberFa(String.valueOf(dataModelListService.getRouting_summary().getDurationMin())) + " دقیقه";
                holder.tv_routing_summary.setText(summary);
            } else {
                // Clearing the text stops a summary from an earlier bind of this holder from
                // staying on screen.
                holder.tv_routing_summary.setText("");
            }

            // View route button
            holder.btn_view_route.setVisibility(View.VISIBLE);
            // The lambda captures this bind's element, so a click opens the route of whichever
            // item was bound to the holder last. The id and routing token are appended to the URL
            // as they are.
            holder.btn_view_route.setOnClickListener(v -> {
                String viewUrl = "http://service.example/service/routing/" + dataModelListService.getId() + "/result?token=" + dataModelListService.getRouting_token();
                openWebView(viewUrl);
            });
        } else {
            // INVISIBLE, unlike the GONE used elsewhere, keeps the container's space in the row
            // layout.
            holder.routing_container.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The URL travels as the "url" extra. FLAG_ACTIVITY_NEW_TASK lets startActivity work even when
     * the context passed to the constructor is not an Activity.
     */
    private void openWebView(String url) {
        Intent intent = new Intent(context, RoutingWebViewActivity.class);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return dataModelListServices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only ever reused for the same
        // position. A removal still shifts later items onto holders that showed others.
        return position; // Return the position as the view type
    }

    /**
     * Each view is looked up once in the constructor so that binding only sets values. An id
     * missing from item_list_service leaves that field null, and the first bind that uses it
     * throws.
     */
    public class viewholder extends RecyclerView.ViewHolder {
        CircleImageView personel_pic; // Personel Ax
        TextView tv_personel_name, tv_status_service , tv_customer_name , tv_date_service , tv_day_farsi , tv_type_service , tv_origin , tv_destination , tv_price_service , tv_total_price; // TextView
        RelativeLayout  rel_price_info , rel_change_status , rel_time_service;
        TextView tv_change_status , tv_time_start_d , tv_time_finish_d;
        SpinKitView progress_change_status;
        CardView card_call_personel , card_cancel_service;
        LinearLayout routing_container;

        // Optimized route UI
        LinearLayout layout_optimized_info;
        TextView tv_routing_points;
        TextView tv_routing_summary;
        AppCompatButton btn_view_route;
        FrameLayout badge_icon_container;

        public viewholder(@NonNull View itemView) {
            super(itemView);

            personel_pic = itemView.findViewById(R.id.personel_pic);
            tv_personel_name = itemView.findViewById(R.id.tv_personel_name);
            tv_status_service = itemView.findViewById(R.id.tv_status_service);
            tv_customer_name = itemView.findViewById(R.id.tv_customer_name);
            tv_date_service = itemView.findViewById(R.id.tv_date_service);
            tv_day_farsi = itemView.findViewById(R.id.tv_day_farsi);
            tv_type_service = itemView.findViewById(R.id.tv_type_service);
            tv_origin = itemView.findViewById(R.id.tv_origin);
            tv_destination = itemView.findViewById(R.id.tv_destination);
            tv_price_service = itemView.findViewById(R.id.tv_price_service);
            tv_total_price = itemView.findViewById(R.id.tv_total_price);
            rel_price_info = itemView.findViewById(R.id.rel_price_info);
            rel_change_status = itemView.findViewById(R.id.rel_change_status);
            tv_change_status = itemView.findViewById(R.id.tv_change_status);
            progress_change_status = itemView.findViewById(R.id.progress_change_status);
            card_call_personel = itemView.findViewById(R.id.card_call_personel);
            card_cancel_service = itemView.findViewById(R.id.card_cancel_service);
            rel_time_service = itemView.findViewById(R.id.rel_time_service);
            tv_time_start_d = itemView.findViewById(R.id.tv_time_start_d);
            tv_time_finish_d = itemView.findViewById(R.id.tv_time_finish_d);
            routing_container = itemView.findViewById(R.id.routing_container);

            // Optimized route UI
            layout_optimized_info = itemView.findViewById(R.id.layout_optimized_info);
            tv_routing_points = itemView.findViewById(R.id.tv_routing_points);
            tv_routing_summary = itemView.findViewById(R.id.tv_routing_summary);
            btn_view_route = itemView.findViewById(R.id.btn_view_route);
            badge_icon_container = itemView.findViewById(R.id.badge_icon_container);
        }
    }

    /**
     * The index must be in range, or List.remove throws before any notify. notifyItemRemoved
     * animates the row out. The range-changed call then rebinds the rows from position onward,
     * because their indexes have shifted down by one.
     */
    public void removeAt(int position) {
        dataModelListServices.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, dataModelListServices.size());
    }

    /**
     * Truncates toward zero, e.g. 12345.9 becomes 12345. Rial sums past the int range keep
     * their value as a long.
     */
    String PriceFormant(double price) {
        long number = (long) price;
        // Unlike the PriceFormant in TasvieNoFragment, this one adds no currency text. The callers
        // in onBindViewHolder append it.
        return ActionClass.SetNumberFa(ActionClass.GetformatInteger(String.valueOf(number)));
    }
}
