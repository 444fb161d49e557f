package com.galvotor.barfiangasht.Service.Adapters;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.bumptech.glide.RequestBuilder;
import com.github.ybq.android.spinkit.SpinKitView;
import com.galvotor.barfiangasht.Action.ActionClass;
import com.galvotor.barfiangasht.Action.SetPermission;
import com.galvotor.barfiangasht.Action.ShowAlert;
import com.galvotor.barfiangasht.R;
import com.galvotor.barfiangasht.Service.ApiService;
import com.galvotor.barfiangasht.Service.DataModelService;
import com.galvotor.barfiangasht.Service.RoutingWebViewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Binds reserved services to item_list_service rows. Every row shows the same fixed reserved
 * status. The map, call and route clicks start activities from the context passed in here.
 */
public class ReserveServiceAdapter extends RecyclerView.Adapter<ReserveServiceAdapter.viewholder> {
    Context context;
    List<DataModelService> dataModelListServices;
    ApiService apiService;

    //connect the adapter to the activity
    public ReserveServiceAdapter(Context context, List<DataModelService> dataModelListServices) {
        this.context = context;
        this.dataModelListServices = dataModelListServices;
        apiService = new ApiService(context);
    }
    @NonNull
    @Override
    //connect the adapter with the design
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_service, parent, false);
        return new viewholder(view);
    }
    @SuppressLint({"SetTextI18n"})
    @Override
    //send the data to the design
    public void onBindViewHolder(@NonNull viewholder holder, int position) {

        // The listeners below capture this item, so a click acts on the data bound at this point.
        DataModelService dataModelListService = dataModelListServices.get(position);



        //send the location of origin to the map
        holder.tv_origin.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //get the lat of origin and lng of origin
                double lat_origin= dataModelListService.getLat_origin();
                double lng_origin= dataModelListService.getLng_origin();
                // A latitude of exactly 0 counts as "no location set", so a point on the equator
                // shows the toast instead of opening the map.
                if(lat_origin!=0) {
                    //send the location to the map
                    Uri gmmIntentUri = Uri.parse("geo:" + lat_origin + "," + lng_origin + "?q=" + lat_origin + "," + lng_origin);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    // The context may not be an Activity, and starting an activity from a
                    // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(mapIntent);
                }else {
                    ActionClass.CustomToast(context,"برای این مبدا لوکشین ست نشده است");
                }
            }
        });
        //customize the text type service and check if the type service is 0 or 1 or 2 or 3
        if(dataModelListService.getType_service().equals("0")){
            holder.tv_type_service.setText("دراختیار");
        }
        if(dataModelListService.getType_service().equals("1")){
            holder.tv_type_service.setText("مقصدی");
        }
        if(dataModelListService.getType_service().equals("2")){
            holder.tv_type_service.setText("برون شهری");
        }
        if(dataModelListService.getType_service().equals("3")){
            holder.tv_type_service.setText("برون شهری-دراختیار");
        }
        ///send the location of destination to the map
        if(dataModelListService.getType_service().equals("1")) {
            holder.tv_destination.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //get the lat of destination and lng of destination
                    double lat_destination= dataModelListService.getLat_des();
                    double lng_destination= dataModelListService.getLng_des();
                    if(lat_destination!=0) {
                        //send this location to the map
                        Uri gmmIntentUri = Uri.parse("geo:" + lat_destination + "," + lng_destination + "?q=" + lat_destination + "," + lng_destination);
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                        mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mapIntent);
                    }else {
                        ActionClass.CustomToast(context,"برای این مقصد لوکشین ست نشده است");
                    }
                }
            });
        }else {
            holder.tv_destination.setOnClickListener(null);
        }


        //set the date of service and time of service
        holder.tv_date_service.setText(ActionClass.SetNumberFa(dataModelListService.getDate_service())+"-"+ActionClass.SetNumberFa(dataModelListService.getTime_service()));
        holder.tv_day_farsi.setText(dataModelListService.getDay_farsi());
        holder.tv_origin.setText(dataModelListService.getOrigin());
        holder.tv_destination.setText(dataModelListService.getDestination());
        //hide the change status and change the text of status
        holder.rel_change_status.setVisibility(View.GONE);



        holder.tv_status_service.setText("وضعیت سرویس : رزرو شده");
        holder.card_cancel_service.setOnClickListener(v -> CancelService(context, apiService,
                dataModelListService.getId(), () -> removeAt(dataModelListServices.indexOf(dataModelListService))));
        //if a personnel is assigned then show the name of the personnel
        if(dataModelListService.getPersonel()!=null) {
            //set the name of personnel
            holder.tv_personel_name.setText(dataModelListService.getPersonel().getName());
            holder.card_call_personel.setVisibility(View.VISIBLE);
            //set the picture of personnel
            if (dataModelListService.getPersonel().getPersonelPic() != null) {
                // The URL is the fixed host plus the medium-size path, so getIndexArray must be
                // non-null once a picture object is present. The placeholder shows while the image
                // loads.
                Glide.with(context).load("http://tour-app.example/" + dataModelListService.getPersonel().getPersonelPic().getIndexArray().getMedium()).centerCrop().placeholder(R.drawable.ic_person).into(holder.personel_pic);

            }else {
                Glide.with(context).load(R.drawable.ic_person).into(holder.personel_pic);
            }

            //send the click of call personnel to the phone number of personnel
            holder.card_call_personel.setOnClickListener(v -> {
                // Without the CALL_PHONE permission this click does nothing. ACTION_CALL places
                // the call directly and needs that permission.
                if (SetPermission.CheckPermission(context, Manifest.permission.CALL_PHONE)) {
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + dataModelListService.getPersonel().getMobile()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }else {
            // With no assigned personnel, the call card is hidden and both names show the unknown
            // label.
            holder.tv_personel_name.setText("نامشخص");
            holder.card_call_personel.setVisibility(View.GONE);
            holder.tv_customer_name.setText("نامشخص");
            Glide.with(context).load(R.drawable.ic_person).into(holder.personel_pic);
        }

        // Show optimized routing card with route view button
        if ("optimized".equals(dataModelListService.getRouting_status())) {
            // Show routing container
            holder.routing_container.setVisibility(View.VISIBLE);
            holder.layout_optimized_info.setVisibility(View.VISIBLE);

            // Set optimized points text
            holder.tv_routing_points.setText(ActionClass.SetNumberFa(String.valueOf(dataModelListService.getRouting_points_count())) + " مقصد بهینه شده");

            // Show routing summary if available
            if (dataModelListService.getRouting_summary() != null) {
                // The distance is a double, so 12 km prints as "12.0", while the duration is an
                // int. Example: 12.5 and 34 are joined with the km and minute labels, each number
                // passed through SetNumberFa. If the summary is null, the text is cleared.
                String summary = ActionClass.SetNumberFa(String.valueOf(dataModelListService.getRouting_summary().getDistanceKm()))
                        + " کیلومتر | "
                        + ActionClass.SetNumberFa(String.valueOf(dataModelListService.getRouting_summary().getDurationMin()))
                        + " دقیقه";
                holder.tv_routing_summary.setText(summary);
            }else {
                holder.tv_routing_summary.setText("");
            }

            // Show and setup the route view button
            holder.btn_view_route.setVisibility(View.VISIBLE);
            holder.btn_view_route.setOnClickListener(v -> {
                // The link is built at click time from the service id, with the routing token as
                // the query value.
                String viewUrl = "https://tour-app.example/service/routing/" + dataModelListService.getId() 
                    + "/result?token=" + dataModelListService.getRouting_token();
                // Open in WebView within the app
                openWebView(viewUrl);
            });
        } else {
            // INVISIBLE keeps the container's space in the row, whereas GONE would collapse it.
            holder.routing_container.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Open URL in WebView within the app
     */
    private void openWebView(String url) {
        Intent intent = new Intent(context, RoutingWebViewActivity.class);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    //count the number of items in the list
    @Override
    public int getItemCount() {
        return dataModelListServices.size();
        }

    /**
     * Each position gets its own view type, so a holder is rebound only at the position it was
     * created for. A removal shifts later items onto such holders, so a bind sets the call card,
     * destination listener, picture and summary whichever branch it takes.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * The cancel card of a reserved or not yet started service: asks for a note (no sign code),
     * cancels, and on success closes the dialog and runs removeRow.
     */
    static void CancelService(Context context, ApiService apiService, String id_service, Runnable removeRow) {
        new ShowAlert(context).AlertNotesService("0", "0", new ShowAlert.ClickOfAlert() {
            @Override
            public void linear_right(Dialog dialog, LinearLayout linear_show_btn, LinearLayout linear_show_progress, String notes, int km, int sign_code) {
                apiService.CancelService(id_service, notes, new ApiService.ResponseStringService() {
                    @Override
                    public void Success() {
                        dialog.dismiss();
                        removeRow.run();
                        ActionClass.CustomToast(context, "سرویس با موفقیت لغو شد");
                    }

                    @Override
                    public void Error() {
                        linear_show_progress.setVisibility(View.GONE);
                        linear_show_btn.setVisibility(View.VISIBLE);
                        ActionClass.CustomToast(context, "خطا در لغو سرویس لطفا دوباره تلاش فرمایید");
                    }
                });
            }

            @Override
            public void linear_left(Dialog dialog) {
                dialog.dismiss();
            }
        });
    }

    // This method will remove item at position
    public void removeAt(int position) {
        dataModelListServices.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, dataModelListServices.size());
    }
    //caching the view in the recyclerview view holder
    public class viewholder extends RecyclerView.ViewHolder{
        CircleImageView personel_pic;
        TextView tv_personel_name;
        TextView tv_status_service;
        TextView  tv_customer_name;
        TextView  tv_date_service;
        TextView  tv_day_farsi;
        TextView  tv_type_service;
        TextView  tv_origin;
        TextView  tv_destination;
        RelativeLayout rel_change_status;
        TextView  tv_change_status;
        SpinKitView progress_change_status;
        CardView card_call_personel;
        CardView card_cancel_service;
        LinearLayout routing_container;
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
            rel_change_status = itemView.findViewById(R.id.rel_change_status);
            tv_change_status = itemView.findViewById(R.id.tv_change_status);
            progress_change_status = itemView.findViewById(R.id.progress_change_status);
            card_call_personel = itemView.findViewById(R.id.card_call_personel);
            card_cancel_service = itemView.findViewById(R.id.card_cancel_service);
            routing_container = itemView.findViewById(R.id.routing_container);
            layout_optimized_info = itemView.findViewById(R.id.layout_optimized_info);
            tv_routing_points = itemView.findViewById(R.id.tv_routing_points);
            tv_routing_summary = itemView.findViewById(R.id.tv_routing_summary);
            btn_view_route = itemView.findViewById(R.id.btn_view_route);
            badge_icon_container = itemView.findViewById(R.id.badge_icon_container);

        }
    }



}
