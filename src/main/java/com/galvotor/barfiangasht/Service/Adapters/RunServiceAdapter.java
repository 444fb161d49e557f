/*
 * Lists running services in a RecyclerView and lets the user act on each row: open the origin or
 * destination on a map, call the assigned staff member, cancel the service, open a routing result
 * page, and move the service through its start and finish stages with a long press.
 * onBindViewHolder derives each row's labels, colours and visible cards from the time fields of
 * its DataModelService. The long-press handler picks the next stage from those same fields.
 * SetTimeService checks GPS, sends the stage and the current time through ApiService and reports
 * back through BackSetTime. On success the handler either writes the new time into the model, so
 * later binds show the next stage, or removes the row with removeAt after a finish.
 */
package com.galvotor.barfiangasht.Service.Adapters;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;
import com.galvotor.barfiangasht.Action.ActionClass;
import com.galvotor.barfiangasht.Action.InfoAction;
import com.galvotor.barfiangasht.Action.SetPermission;
import com.galvotor.barfiangasht.Action.ShowAlert;
import com.galvotor.barfiangasht.R;
import com.galvotor.barfiangasht.Service.ApiService;
import com.galvotor.barfiangasht.Service.DataModelService;
import com.galvotor.barfiangasht.Service.RoutingWebViewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RunServiceAdapter extends RecyclerView.Adapter<RunServiceAdapter.viewholder> {
    /**
     * Looks up every child view of one inflated row once, so each bind only sets text, visibility
     * and listeners on the cached references.
     */
    public class viewholder extends RecyclerView.ViewHolder {
        CircleImageView personel_pic;
        TextView tv_personel_name;
        TextView tv_customer_name;
        TextView tv_status_service;
        TextView tv_date_service;
        TextView tv_day_farsi;
        TextView tv_type_service;
        TextView tv_origin;
        TextView tv_destination;
        /**
         * Long-press target for the stage change; its label and spinner below are swapped while a
         * request is in flight.
         */
        RelativeLayout rel_change_status;
        TextView tv_change_status;
        /**
         * Shown in place of tv_change_status while a stage change waits for the server or for the
         * notes dialog.
         */
        SpinKitView progress_change_status;
        CardView card_call_personel;
        CardView card_cancel_service;
        CardView card_show_on_map;
        
        // Routing UI elements
        LinearLayout routing_container;
        /**
         * Child of routing_container; it holds the point count, the distance and duration summary,
         * and the route button.
         */
        LinearLayout layout_optimized_info;
        TextView tv_routing_points;
        TextView tv_routing_summary;
        AppCompatButton btn_view_route;
        FrameLayout badge_icon_container;

        public viewholder(@NonNull View itemView) {
            super(itemView);
            personel_pic = itemView.findViewById(R.id.personel_pic);
            tv_personel_name = itemView.findViewById(R.id.tv_personel_name);
            tv_customer_name = itemView.findViewById(R.id.tv_customer_name);
            tv_status_service = itemView.findViewById(R.id.tv_status_service);
            tv_date_service = itemView.findViewById(R.id.tv_date_service);
            tv_day_farsi = itemView.findViewById(R.id.tv_day_farsi);
            tv_type_service = itemView.findViewById(R.id.tv_type_service);
            tv_origin = itemView.findViewById(R.id.tv_origin);
            tv_destination = itemView.findViewById(R.id.tv_destination);
            rel_change_status = itemView.findViewById(R.id.rel_change_status);
            tv_change_status = itemView.findViewById(R.id.tv_change_status);
            progress_change_status=itemView.findViewById(R.id.progress_change_status);
            card_call_personel = itemView.findViewById(R.id.card_call_personel);
            card_cancel_service = itemView.findViewById(R.id.card_cancel_service);
            card_show_on_map = itemView.findViewById(R.id.card_show_on_map);
            
            // Initialize routing UI elements
            routing_container = itemView.findViewById(R.id.routing_container);
            layout_optimized_info = itemView.findViewById(R.id.layout_optimized_info);
            tv_routing_points = itemView.findViewById(R.id.tv_routing_points);
            tv_routing_summary = itemView.findViewById(R.id.tv_routing_summary);
            btn_view_route = itemView.findViewById(R.id.btn_view_route);
            badge_icon_container = itemView.findViewById(R.id.badge_icon_container);
        }
    }

    /**
     * Used to inflate rows, start activities, show toasts and load images; the permission requests
     * cast it to Activity, so those paths need an Activity here.
     */
    Context context;
    /**
     * The same list the caller passed in, not a copy; removeAt and the callbacks change it in
     * place, so the caller sees the removals.
     */
    List<DataModelService> dataModelListServices;
    /**
     * One ApiService per adapter, built from the same context and shared by every row's stage
     * change.
     */
    ApiService apiService;

    public RunServiceAdapter(Context context, List<DataModelService> dataModelListServices) {
        this.context = context;
        this.dataModelListServices = dataModelListServices;
        this.apiService=new ApiService(context);
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // is still passed so the layout params of the row's root are honoured.
        View view= LayoutInflater.from(context).inflate(R.layout.item_list_service,parent,false);
        return new viewholder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RunServiceAdapter.viewholder holder, int position) {
        // Every listener below captures this model object, not the position, so a click acts on
        // the same service even after earlier rows are removed.
        DataModelService dataModelListService=dataModelListServices.get(position);
        holder.tv_origin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double lat_origin=dataModelListService.getLat_origin();
                double lng_origin=dataModelListService.getLng_origin();
                // A latitude of exactly 0 is treated as no location set. With a latitude of 35.7
                // and a longitude of 51.4, the URI is geo:35.7,51.4?q=35.7,51.4, which any map app
                // can show as a pin.
                if (lat_origin!=0){
                    Uri location = Uri.parse("geo:" + lat_origin + "," + lng_origin + "?q=" + lat_origin + "," + lng_origin);
                    Intent map = new Intent(Intent.ACTION_VIEW, location);
                    // The new-task flag lets the start work when context is not an Activity.
                    map.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(map);
                }else {
                    ActionClass.CustomToast(context,"برای این مبدا لوکشین ست نشده است");
                }
            }
        });

        // A non-null start time means the service has begun, so cancelling is replaced by the map
        // card; before the start only cancel is offered.
        if(dataModelListService.getTime_start_driver()!=null){
            holder.card_cancel_service.setVisibility(View.GONE);
            holder.card_show_on_map.setVisibility(View.VISIBLE);
        }else {
            holder.card_cancel_service.setVisibility(View.VISIBLE);
            holder.card_show_on_map.setVisibility(View.GONE);
        }

        // Maps the type codes "0" to "3" to fixed labels; any other code leaves the text from the
        // previous bind in place.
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

        // Only type "1" rows get a clickable destination; other types clear the listener so a
        // reused holder does not keep one from another row.
        if(dataModelListService.getType_service().equals("1")){
            holder.tv_destination.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double lat_destination=dataModelListService.getLat_des();
                    double lng_destination=dataModelListService.getLng_des();
                    if (lat_destination!=0){
                        Uri location = Uri.parse("geo:" + lat_destination + "," + lng_destination + "?q=" + lat_destination + "," + lng_destination);
                        Intent map = new Intent(Intent.ACTION_VIEW, location);
                        map.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(map);
                    }else {
                        ActionClass.CustomToast(context,"برای این مقصد لوکشین ست نشده است");
                    }
                }
            });
        }else {
            holder.tv_destination.setOnClickListener(null);
        }

        // Date and time are each converted by SetNumberFa and then joined with a hyphen.
        holder.tv_date_service.setText(ActionClass.SetNumberFa(dataModelListService.getDate_service())+"-"+ActionClass.SetNumberFa(dataModelListService.getTime_service()));
        holder.tv_day_farsi.setText(dataModelListService.getDay_farsi());
        holder.tv_origin.setText(dataModelListService.getOrigin());
        holder.tv_destination.setText(dataModelListService.getDestination());
        holder.tv_status_service.setText("وضعیت سرویس : درحال اجرا");
        // CancelService is handed a callback that finds the row's current index when it runs, so
        // the removal still targets this item if earlier rows have already gone.
        holder.card_cancel_service.setOnClickListener(v -> ReserveServiceAdapter.CancelService(context, apiService,
                dataModelListService.getId(), () -> removeAt(dataModelListServices.indexOf(dataModelListService))));
        
        // Without a personel object the row shows a placeholder name, hides the call card and
        // falls back to the default icon.
        if(dataModelListService.getPersonel()!=null){
            holder.tv_personel_name.setText(dataModelListService.getPersonel().getName());
            holder.card_call_personel.setVisibility(View.VISIBLE);
            if (dataModelListService.getPersonel().getPersonelPic() != null){
                // The medium-size image path is appended to the server base; the placeholder shows
                // while it loads and centerCrop fills the circular view.
                Glide.with(context)
                        .load("http://travel-service.example/" + dataModelListService.getPersonel().getPersonelPic().getIndexArray().getMedium())
                        .centerCrop()
                        .placeholder(R.drawable.ic_person)
                        .into(holder.personel_pic);
                        }else {
                            Glide.with(context).load(R.drawable.ic_person).into(holder.personel_pic);
                        }
            holder.card_call_personel.setOnClickListener(v -> {
                // The call intent is started only when SetPermission.CheckPermission returns true;
                // otherwise the tap does nothing here.
                if(SetPermission.CheckPermission(context,Manifest.permission.CALL_PHONE)){
                    Intent intent = new Intent(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + dataModelListService.getPersonel().getMobile()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }else{
            holder.tv_personel_name.setText("نامشخص");
            holder.card_call_personel.setVisibility(View.GONE);
            holder.tv_customer_name.setText("نامشخص");
            Glide.with(context).load(R.drawable.ic_person).into(holder.personel_pic);
        }
        
        // A holder last used by a finished row still shows its progress, so the label comes back.
        holder.progress_change_status.setVisibility(View.GONE);
        holder.tv_change_status.setVisibility(View.VISIBLE);
        // Non-"3" rows toggle between start and finish on time_start_driver alone. Type "3" rows
        // first choose between two labels and colours by time_start_out_driver. Two later checks
        // then override that choice: a start without an end gives the primary-coloured label, and
        // both start and end give the red one.
        if(!dataModelListService.getType_service().equals("3")){
            if(dataModelListService.getTime_start_driver()!=null){
                holder.tv_change_status.setText("پایان سرویس");
            }else {
                holder.tv_change_status.setText("شروع سرویس");
            }
        }
        else {
            if(dataModelListService.getTime_start_out_driver()!=null){
                holder.tv_change_status.setText("شروع در اختیار");
                holder.rel_change_status.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            }
            else {
                holder.tv_change_status.setText("شروع برون شهری");
                holder.rel_change_status.setBackgroundColor(context.getResources().getColor(R.color.red));
            }

            if(dataModelListService.getTime_start_driver()!=null && dataModelListService.getTime_end_driver()==null){
                holder.tv_change_status.setText("پایان در اختیار");
                holder.rel_change_status.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            }

            if(dataModelListService.getTime_start_driver()!=null && dataModelListService.getTime_end_driver()!=null){
                holder.tv_change_status.setText("پایان برون شهری");
                holder.rel_change_status.setBackgroundColor(context.getResources().getColor(R.color.red));
            }
        }

        // Picks the next stage from the model's time fields, shows the spinner, and then either
        // asks for notes (finish) or calls SetTimeService directly.
        holder.rel_change_status.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String id_service=dataModelListService.getId();
                holder.tv_change_status.setVisibility(View.GONE);
                holder.progress_change_status.setVisibility(View.VISIBLE);
                // Defaults cover a type "3" row whose four checks below all fail, for example when
                // every time field is already set.
                String type="start";
                String type_time="start_normal";

                if(!dataModelListService.getType_service().equals("3")){
                    if(dataModelListService.getTime_start_driver()==null){
                        type="start";
                        type_time="start_normal";
                    }else {
                        type="finish";
                        type_time="finish";
                    }
                }
                else {
                    // For type "3" the stages run start_out, then start_ekhtiar, then
                    // finish_ekhtiar, then finish. Each check tests which times are already set.
                    // The two later ifs can override the first branch, so the latest stage reached
                    // wins.
                    if(dataModelListService.getTime_start_out_driver()==null){
                        type="start";
                        type_time="start_out";
                    }
                    else if (dataModelListService.getTime_start_out_driver()!=null
                            && dataModelListService.getTime_start_driver()==null){
                        type="start";
                        type_time="start_ekhtiar";
                    }

                    if(dataModelListService.getTime_start_driver()!=null
                            && dataModelListService.getTime_end_driver()==null){
                        type="finish";
                        type_time="finish_ekhtiar";
                    }
                    if(dataModelListService.getTime_end_driver()!=null
                            && dataModelListService.getTime_finish_out_driver()==null){
                        type="finish";
                        type_time="finish";
                    }
                }
                // Effectively final copy so the callbacks below can read the stage chosen here.
                String finalType_time = type_time;

                // Only a final finish goes through the notes dialog; every other stage is sent at
                // once with empty notes and zero km and sign code.
                if(type_time.equals("finish")){
                    String finalType = type;
                    new ShowAlert(context).AlertNotesService(dataModelListService.getType_service(), "1", new ShowAlert.ClickOfAlert() {
                        @Override
                        public void linear_right(Dialog dialog, LinearLayout linear_show_btn, LinearLayout linear_show_progress, String data, int km, int sign_code) {
                            dialog.dismiss();
                            SetTimeService(finalType,id_service,data,km,sign_code,new BackSetTime() {
                                @Override
                                public void Success(String type, String time) {
                                    // The row is looked up by its item when the callback runs:
                                    // earlier removals may have shifted it, and its holder may no
                                    // longer be bound.
                                    int index = dataModelListServices.indexOf(dataModelListService);
                                    if (index >= 0) {
                                        removeAt(index);
                                    }
                                    ActionClass.CustomToast(context,"سرویس شمابا موفقیت به پایان رسید");
                                }

                                @Override
                                public void Error(String type) {
                                    // Restores the label for both "server" and "gps" errors; only
                                    // the server case shows a toast, because SetTimeService has
                                    // already shown its own dialog or permission request for GPS.
                                    holder.progress_change_status.setVisibility(View.GONE);
                                    holder.tv_change_status.setVisibility(View.VISIBLE);
                                    if (type.equals("server")){
                                        ActionClass.CustomToast(context,"خطا در ثبت زمان لطفا دوراره تلاش فرمایید");
                                    }
                                }
                            });
                        }

                        // Closing the dialog without confirming sends nothing and just puts the
                        // label back.
                        @Override
                        public void linear_left(Dialog dialog) {
                            dialog.dismiss();
                            holder.progress_change_status.setVisibility(View.GONE);
                            holder.tv_change_status.setVisibility(View.VISIBLE);
                        }
                    });
                }else {
                    // Passes type ("start" or "finish") to the server, while finalType_time
                    // decides below which model field and label to update.
                    SetTimeService(type, id_service, "",0,0, new BackSetTime() {
                        @Override
                        public void Success(String type, String time) {
                            holder.progress_change_status.setVisibility(View.GONE);
                            holder.tv_change_status.setVisibility(View.VISIBLE);
                            // For non-"3" rows only a start needs handling here, because the
                            // finish of those rows goes through the notes path.
                            if(!dataModelListService.getType_service().equals("3")){
                                if(type.equals("start")){
                                    holder.tv_change_status.setText("پایان سرویس");
                                    // Posted so the width is read after layout has measured the
                                    // row: a row 1080 px wide gives the button 540 px.
                                    holder.rel_change_status.post(()->{
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rel_change_status.getLayoutParams();
                                        params.width = holder.itemView.getWidth() / 2;
                                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                                        holder.rel_change_status.setLayoutParams(params);
                                    });
                                    // Writing the start time into the model keeps a later rebind
                                    // of this row on the finish stage, and the next long press
                                    // sends "finish".
                                    dataModelListService.setTime_start_driver(time);
                                    holder.card_cancel_service.setVisibility(View.GONE);
                                    holder.card_show_on_map.setVisibility(View.VISIBLE);
                                }
                            }
                            else {
                                // Every successful type "3" stage hides cancel and shows the map
                                // card, as a started service does.
                                holder.card_cancel_service.setVisibility(View.GONE);
                                holder.card_show_on_map.setVisibility(View.VISIBLE);
                                if(finalType_time.equals("start_out")){
                                    holder.tv_change_status.setText("شروع دراختیار");
                                    holder.rel_change_status.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                                    holder.rel_change_status.post(()->{
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rel_change_status.getLayoutParams();
                                        params.width = holder.itemView.getWidth() / 2;
                                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                                        holder.rel_change_status.setLayoutParams(params);
                                    });
                                    // Records the out-of-town start, so the next long press
                                    // selects start_ekhtiar.
                                    dataModelListService.setTime_start_out_driver(time);
                                }
                                if(finalType_time.equals("start_ekhtiar")){
                                    holder.tv_change_status.setText("پایان در اختیار");
                                    holder.rel_change_status.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                                    holder.rel_change_status.post(()->{
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rel_change_status.getLayoutParams();
                                        params.width = holder.itemView.getWidth() / 2;
                                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                                        holder.rel_change_status.setLayoutParams(params);
                                    });
                                    // Setting time_start_driver moves the row to finish_ekhtiar on
                                    // the next long press and on rebind.
                                    dataModelListService.setTime_start_driver(time);
                                }
                                if(finalType_time.equals("finish_ekhtiar")){
                                    holder.tv_change_status.setText("پایان برون شهری");
                                    holder.rel_change_status.post(()->{
                                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rel_change_status.getLayoutParams();
                                        params.width = holder.itemView.getWidth() / 2;
                                        params.addRule(RelativeLayout.ALIGN_PARENT_START);
                                        holder.rel_change_status.setLayoutParams(params);
                                    });
                                    holder.rel_change_status.setBackgroundColor(context.getResources().getColor(R.color.red));
                                    // With time_end_driver set, the next long press selects the
                                    // final finish, provided time_finish_out_driver is still null.
                                    dataModelListService.setTime_end_driver(time);
                                }
                            }
                        }

                        @Override
                        public void Error(String type) {
                            holder.progress_change_status.setVisibility(View.GONE);
                            holder.tv_change_status.setVisibility(View.VISIBLE);
                            if (type.equals("server")){
                                ActionClass.CustomToast(context,"خطا در ثبت زمان لطفا دوراره تلاش فرمایید");
                            }
                        }
                    });
                }

                return false;
            }
        });


        // With GPS on, it opens a map at the coordinates stored under "lat" and "lng" by
        // InfoAction, not at the service's own points.
        holder.card_show_on_map.setOnClickListener(v -> {
            if(ActionClass.Check_GPS(context)){
                InfoAction infoAction=new InfoAction(context);
                double lat_destination=Double.parseDouble(infoAction.GetInfo("lat"));
                double lng_destination=Double.parseDouble(infoAction.GetInfo("lng"));
                Uri location = Uri.parse("geo:" + lat_destination + "," + lng_destination + "?q=" + lat_destination + "," + lng_destination);
                Intent map = new Intent(Intent.ACTION_VIEW, location);
                map.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(map);
            }else {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // Request code 101 is delivered to the host Activity's permission-result
                    // callback; this adapter does not handle the answer.
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
                }else {
                    // Permission is already granted but location is off, so the user is offered
                    // the system location settings.
                    String description="برای عملیات نمایش نقشه و سرویس نیازمند موقعیت مکانی شماست آیا مایلید آن را روشن کنید؟";
                    new ShowAlert(context).AlertDialog("location", description, new ShowAlert.ClickOfLinear() {
                        @Override
                        public void linear_right(Dialog dialog) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            context.startActivity(intent);
                        }

                        @Override
                        public void linear_left(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // Routing badge and optimized info
        if ("optimized".equals(dataModelListService.getRouting_status())) {
            // Show routing container
            holder.routing_container.setVisibility(View.VISIBLE);
            // Both containers are made visible on every optimized bind.
            holder.layout_optimized_info.setVisibility(View.VISIBLE);
            
            // Set routing points count
            holder.tv_routing_points.setText(ActionClass.SetNumberFa(String.valueOf(dataModelListService.getRouting_points_count())) + " مقصد بهینه شده");
            
            // Set routing summary
            if (dataModelListService.getRouting_summary() != null) {
                // Distance and duration are each passed through SetNumberFa, then joined with unit
                // labels and a bar. A null summary clears the text.
                String summaryText = ActionClass.SetNumberFa(String.valueOf(dataModelListService.getRouting_summary().getDistanceKm())) + 
                                   " کیلومتر | " + 
                                   ActionClass.SetNumberFa(String.valueOf(dataModelListService.getRouting_summary().getDurationMin())) + 
                                   " دقیقه";
                holder.tv_routing_summary.setText(summaryText);
            }else {
                holder.tv_routing_summary.setText("");
            }
            
            // Setup view route button
            holder.btn_view_route.setVisibility(View.VISIBLE);
            holder.btn_view_route.setOnClickListener(v -> {
                // The page is addressed by the service id plus its routing token as a query
                // parameter, and is opened inside the app rather than in an external browser.
                String viewUrl = "https://travel-service.example/service/routing/" + dataModelListService.getId() + "/result?token=" + dataModelListService.getRouting_token();
                openWebView(viewUrl);
            });
            
        } else {
            // Hide routing container
            holder.routing_container.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Sends one stage change and reports it through backSetTime. Success echoes the type and the
     * exact timestamp that was sent, so the caller can store the same time in the model.
     */
    void SetTimeService(String type,String id_service,String notes,int km,int sign_code,BackSetTime backSetTime){
        if(ActionClass.Check_GPS(context)){
            // Captured once so the value sent to the server and the value handed to Success are
            // identical.
            String time_now= ActionClass.TimeNow();
            apiService.SetTimeService(id_service, type, time_now, notes, km, sign_code, new ApiService.ResponseSetTime() {
                @Override
                public void Success() {
                    backSetTime.Success(type, time_now);
                }



                @Override
                public void Error(String type) {
                    // Any ApiService error, whatever its type string, reaches callers as "server".
                    backSetTime.Error("server");
                }
            });
        }else {
            // GPS is off: permission is requested if neither fine nor coarse location is granted;
            // otherwise a dialog offers the location settings.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }else {
                String description="برای شروع سرویس و همچنین پایان سرویس نیاز به روشن بود موقعیت یاب شماست آیا مایلید آن را فعال کنید";
                new ShowAlert(context).AlertDialog("location", description, new ShowAlert.ClickOfLinear() {
                    @Override
                    public void linear_right(Dialog dialog) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        context.startActivity(intent);
                    }

                    @Override
                    public void linear_left(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
            // Reported at once, without waiting for the permission answer or the dialog, so the
            // caller's spinner is cleared straight away.
            backSetTime.Error("gps");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the pool only returns a holder to the same
        // position index. A removal still shifts later items onto holders that showed others.
        return position;
    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list directly, so removals through removeAt are reflected
        // at once.
        return dataModelListServices.size();
    }

    /**
     * Callback for SetTimeService. Success gets the stage type and the time sent; Error gets
     * "server" or "gps".
     */
    interface BackSetTime{
        void Success(String type,String time);
        void Error(String type);
    }

    /**
     * Removes from the list first, then tells RecyclerView, so the adapter's count already matches
     * the new size when the animation runs. Removing index 1 from four items leaves three and
     * rebinds from index 1 with a count of 3, so shifted rows pick up their new positions and view
     * types.
     */
    public void removeAt(int position) {
        dataModelListServices.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, dataModelListServices.size());
    }

    /**
     * Hands the URL to RoutingWebViewActivity under the "url" extra; the new-task flag allows the
     * start from a non-Activity context.
     */
    private void openWebView(String url) {
        Intent intent = new Intent(context, RoutingWebViewActivity.class);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
