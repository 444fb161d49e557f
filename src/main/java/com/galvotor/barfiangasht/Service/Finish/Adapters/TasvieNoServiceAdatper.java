/*
 * Shows finished services as cards from item_list_service and lets the driver confirm or reject
 * some of them. onBindViewHolder fills each card from its list item, hiding the cancel,
 * status-change and call controls. It shows driver start and finish times, plus a confirm and
 * reject row, only for type "0" items that have no driver answer yet. A long press on either
 * choice opens a ShowAlert notes dialog, and submitting it goes through SetConfirmService to
 * ApiService. The reply then either hides the row and records the answer on the item, or restores
 * the dialog buttons. Items whose routing status is "optimized" get a button that opens
 * RoutingWebViewActivity for that service's route.
 */
package com.galvotor.barfiangasht.Service.Finish.Adapters;

import android.app.Dialog;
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
import com.galvotor.barfiangasht.Action.ShowAlert;
import com.galvotor.barfiangasht.R;
import com.galvotor.barfiangasht.Service.ApiService;
import com.galvotor.barfiangasht.Service.Finish.DataModelTasvieService;
import com.galvotor.barfiangasht.Service.RoutingWebViewActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Items are read by position from the list given to the constructor. The adapter keeps that list
 * object, not a copy, so the caller, removeAt and the setDriver_confirm calls in the dialogs all
 * change the same data.
 */
public class TasvieNoServiceAdatper extends RecyclerView.Adapter<TasvieNoServiceAdatper.viewholder> {

    ApiService apiService;
    List<DataModelTasvieService.Services> dataModelListServices;
    Context context;
    /**
     * The context inflates rows and is passed to Glide, ShowAlert, the toasts and ApiService.
     * openWebView also uses it to start the routing activity.
     */
    public TasvieNoServiceAdatper(Context context, List<DataModelTasvieService.Services> dataModelListServices) {
        this.context = context;
        this.dataModelListServices = dataModelListServices;
        apiService = new ApiService(context);

    }

    @NonNull
    @Override
    public TasvieNoServiceAdatper.viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the layout params in the row XML apply,
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_list_service,parent,false);
        return new TasvieNoServiceAdatper.viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TasvieNoServiceAdatper.viewholder holder, int position) {
        // The listeners below capture this item and this holder. Callbacks that arrive after the
        // dialog's request finishes act on the objects bound here.
        DataModelTasvieService.Services dataModelListService  = dataModelListServices.get(position);
        holder.tv_origin.setText(dataModelListService.getOrigin());
        // These two controls are hidden on every bind, so no card in this list offers cancelling
        // or a status change.
        holder.card_cancel_service.setVisibility(View.GONE);
        holder.rel_change_status.setVisibility(View.GONE);

        // Only type "0" items show the driver's start and finish times. Every other type hides the
        // row, so each bind leaves it matching the item.
        if (dataModelListService.getType_service().equals("0")){
            holder.rel_time_service.setVisibility(View.VISIBLE);
            holder.tv_time_start_d.setText(ActionClass.SetNumberFa(dataModelListService.getTime_start_driver()));
            holder.tv_time_finish_d.setText(ActionClass.SetNumberFa(dataModelListService.getTime_finish_driver()));
        }else {
            holder.rel_time_service.setVisibility(View.GONE);
        }

        // The row needs both conditions. Once either answer succeeds, driver_confirm is no longer
        // null, so any later bind of the same item takes the else branch and keeps the row hidden.
        if (dataModelListService.getType_service().equals("0") && dataModelListService.getDriver_confirm() == null){
            holder.linear_set_confirm.setVisibility(View.VISIBLE);

            holder.rel_confirm_service.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The right button of the notes dialog hands back the typed notes and a sign
                    // code, and the km value it also passes is not used here. The left button only
                    // closes the dialog.
                    new ShowAlert(context).AlertNotesService("0", "1", new ShowAlert.ClickOfAlert() {
                        @Override
                        public void linear_right(Dialog dialog, LinearLayout linear_show_btn, LinearLayout linear_show_progress, String notes , int km,int sign_code) {
                            // Buttons give way to the progress view while the request runs. Error
                            // restores them so the user can retry, and Success closes the dialog,
                            // hides the confirm row and records the answer on the item.
                            linear_show_btn.setVisibility(View.GONE);
                            linear_show_progress.setVisibility(View.VISIBLE);
                            // Sends confirm code "1" with the item's id, passing notes and
                            // sign_code through unchanged.
                            SetConfirmService(dataModelListService.getId(), "1", notes,sign_code, new SetConfirmResponse() {
                                @Override
                                public void Success() {
                                    dialog.dismiss();
                                    holder.linear_set_confirm.setVisibility(View.GONE);
                                    // Writing the answer into the model keeps the row hidden on
                                    // rebind, because the visibility test above reads
                                    // driver_confirm.
                                    dataModelListService.setDriver_confirm("1");
                                }

                                @Override
                                public void Error() {
                                    linear_show_progress.setVisibility(View.GONE);
                                    linear_show_btn.setVisibility(View.VISIBLE);
                                    ActionClass.CustomToast(context , "خطا در ثبت تایید سرویس بار دیگر تلاش فرمایید");
                                }
                            });

                        }

                        @Override
                        public void linear_left(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });


                    // Returning false reports the long press as not consumed, so releasing the
                    // touch can still deliver an ordinary click to this view.
                    return false;
                }
            });

            // The reject path mirrors the confirm path. It opens the dialog with "0" as the second
            // argument, sends confirm code "0", and records "0" on success.
            holder.rel_unconfirm_service.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    new ShowAlert(context).AlertNotesService("0", "0", new ShowAlert.ClickOfAlert() {
                        @Override
                        public void linear_right(Dialog dialog, LinearLayout linear_show_btn, LinearLayout linear_show_progress, String notes , int km,int sign_code) {
                            linear_show_btn.setVisibility(View.GONE);
                            linear_show_progress.setVisibility(View.VISIBLE);
                            SetConfirmService(dataModelListService.getId(), "0", notes,sign_code,new SetConfirmResponse() {
                                @Override
                                public void Success() {
                                    dialog.dismiss();
                                    holder.linear_set_confirm.setVisibility(View.GONE);
                                    dataModelListService.setDriver_confirm("0");
                                }

                                @Override
                                public void Error() {
                                    linear_show_progress.setVisibility(View.GONE);
                                    linear_show_btn.setVisibility(View.VISIBLE);
                                    ActionClass.CustomToast(context , "خطا در ثبت تایید سرویس بار دیگر تلاش فرمایید");
                                }
                            });

                        }

                        @Override
                        public void linear_left(Dialog dialog) {
                            dialog.dismiss();
                        }
                    });

                    return false;
                }
            });
        }else {
            // Reached for types other than "0" and for items that already hold a driver answer.
            holder.linear_set_confirm.setVisibility(View.GONE);
        }
        // The call card is hidden for every item, whether or not personnel data exists.
        holder.card_call_personel.setVisibility(View.GONE);



        // Type codes "0" to "3" each set a fixed label. Any other code leaves tv_type_service as
        // the layout defines it or as a previous bind left it.
        if (dataModelListService.getType_service().equals("0")){
            holder.tv_type_service.setText("دراختیار");
        }
        if (dataModelListService.getType_service().equals("1")){
            holder.tv_type_service.setText("مقصدی");
        }

        if (dataModelListService.getType_service().equals("2")){
            holder.tv_type_service.setText("برون شهری");
        }

        if (dataModelListService.getType_service().equals("3")){
            holder.tv_type_service.setText("برون شهری-دراختیار");
        }

        // Date and time each pass through SetNumberFa and are joined with a hyphen, in the form
        // date-time.
        holder.tv_date_service.setText(ActionClass.SetNumberFa(dataModelListService.getDate_service())+"-"+ActionClass.SetNumberFa(dataModelListService.getTime_service()));
        holder.tv_day_farsi.setText(dataModelListService.getDay_farsi());
        holder.tv_destination.setText(dataModelListService.getDestination());
        // Every card in this adapter gets the same fixed status text.
        holder.tv_status_service.setText("وضعیت سرویس : تمام شده");


        // With no personnel record, name and customer name get a fixed placeholder and the default
        // icon is loaded.
        if (dataModelListService.getPersonel() != null){
            holder.tv_personel_name.setText(dataModelListService.getPersonel().getName());



            // The photo is loaded only when a picture record exists. The placeholder shows until
            // it arrives, and in its place otherwise.
            if (dataModelListService.getPersonel().getPersonelPic() != null){
                // The address joins a fixed host prefix with the medium path from the picture's
                // index array. centerCrop fills the circular view.
                Glide.with(context)
                        .load("http://app-backend.example/" + dataModelListService.getPersonel().getPersonelPic().getIndexArray().getMedium())
                        .centerCrop()
                        .placeholder(R.drawable.ic_person)
                        .into(holder.personel_pic);
            }else {
                // Loading the drawable through Glide also replaces any earlier Glide request still
                // aimed at this view.
                Glide.with(context).load(R.drawable.ic_person).into(holder.personel_pic);
            }


        }else {

            holder.tv_personel_name.setText("نامشخص");
            holder.card_call_personel.setVisibility(View.GONE);
            holder.tv_customer_name.setText("نامشخص");
            Glide.with(context).load(R.drawable.ic_person).into(holder.personel_pic);


        }
        holder.rel_price_info.setVisibility(View.VISIBLE);


        // getPrices() is read without a null check, so every item must carry a prices object. Both
        // amounts go through PriceFormant and get the rial suffix.
        holder.tv_price_service.setText(PriceFormant(dataModelListService.getPrices().getPrice_driver()) + " ریال ");
        holder.tv_total_price.setText(PriceFormant(dataModelListService.getPrices().getPay_price_driver()) + " ریال ");
        
        // Handle route optimization UI
        if ("optimized".equals(dataModelListService.getRouting_status())) {
            holder.routing_container.setVisibility(View.VISIBLE);
            holder.layout_optimized_info.setVisibility(View.VISIBLE);
            
            // Set points optimized count
            holder.tv_routing_points.setText(
                ActionClass.SetNumberFa(String.valueOf(dataModelListService.getRouting_points_count())) + " مقصد بهینه شده"
            );
            
            // Set route summary if available
            if (dataModelListService.getRouting_summary() != null) {
                // The summary is distance, then a bar, then duration, with each number passed
                // through SetNumberFa and followed by its unit word.
                String summary = ActionClass.SetNumberFa(String.valueOf(dataModelListService.getRouting_summary().getDistanceKm())) + " کیلومتر" +
                               " | " +
                               ActionClass.SetNumberFa(String.valueOf(dataModelListService.getRouting_summary().getDurationMin())) + " دقیقه";
                holder.tv_routing_summary.setText(summary);
            }else {
                // Clearing the text means a card whose summary is missing shows nothing instead of
                // an earlier value.
                holder.tv_routing_summary.setText("");
            }
            

            
            // Set up view route button
            holder.btn_view_route.setVisibility(View.VISIBLE);
            // The click listener is set again on every bind, replacing the previous one, so it
            // always refers to the current item.
            holder.btn_view_route.setOnClickListener(v -> {
                // دکمه مشاهده مسیر: WebView داخلی
                String viewUrl = "https://app-backend.example/service/routing/" + dataModelListService.getId() + "/result?token=" + dataModelListService.getRouting_token();
                // The address carries the item's id in the path and its routing token as a query
                // parameter.
                openWebView(viewUrl);
            });




            
        } else {
            // INVISIBLE hides the container but keeps its space in the row layout. Its children
            // are hidden with it, whatever they were last set to.
            holder.routing_container.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * باز کردن WebView برای مسیریابی
     */
    private void openWebView(String url) {
        // The address reaches RoutingWebViewActivity as the "url" extra.
        Intent intent = new Intent(context, RoutingWebViewActivity.class);
        intent.putExtra("url", url);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the context is not an Activity.
        // setFlags replaces any flags already on the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }




    @Override
    public int getItemCount() {
        // The count follows the list itself, so removals made through removeAt are reflected right
        // away.
        return dataModelListServices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever rebound at the position it
        // was created for. A removal still shifts later items onto holders that showed others.
        return position;
    }

    /**
     * Each view is looked up once when the holder is created, so binding only sets values on the
     * stored references.
     */
    public class viewholder extends RecyclerView.ViewHolder{

        CircleImageView personel_pic;
        TextView tv_personel_name, tv_status_service, tv_customer_name, tv_date_service, tv_day_farsi,
                tv_type_service, tv_origin, tv_destination, tv_price_service, tv_total_price;
        RelativeLayout rel_price_info, rel_change_status, rel_confirm_service, rel_unconfirm_service , rel_time_service;
        TextView tv_change_status, tv_time_start_d , tv_time_finish_d;
        CardView card_call_personel, card_cancel_service;
        SpinKitView progress_change_status;
        LinearLayout linear_set_confirm;
        
        // Routing badge and info
        LinearLayout routing_container, layout_optimized_info;
        TextView tv_routing_points, tv_routing_summary;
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
            linear_set_confirm = itemView.findViewById(R.id.linear_set_confirm);
            rel_confirm_service = itemView.findViewById(R.id.rel_confirm_service);
            rel_unconfirm_service = itemView.findViewById(R.id.rel_unconfirm_service);
            rel_time_service = itemView.findViewById(R.id.rel_time_service);
            tv_time_start_d = itemView.findViewById(R.id.tv_time_start_d);
            tv_time_finish_d = itemView.findViewById(R.id.tv_time_finish_d);
            
            // Initialize routing badge views
            routing_container = itemView.findViewById(R.id.routing_container);
            layout_optimized_info = itemView.findViewById(R.id.layout_optimized_info);
            tv_routing_points = itemView.findViewById(R.id.tv_routing_points);
            tv_routing_summary = itemView.findViewById(R.id.tv_routing_summary);
            btn_view_route = itemView.findViewById(R.id.btn_view_route);
            badge_icon_container = itemView.findViewById(R.id.badge_icon_container);
        }
    }



    /**
     * The cast drops the fraction toward zero, so 12500.75 shows as 12500 and -3.9 as -3. A long
     * keeps rial sums past the int range. The result is then grouped by GetformatInteger and
     * passed through SetNumberFa.
     */
    String PriceFormant(double price){
        long number = (long) price;
        return
                ActionClass.SetNumberFa(ActionClass.GetformatInteger(String.valueOf(number)));
    }

    /**
     * Adapts ApiService's ResponseSetTime callbacks to the local SetConfirmResponse. The server's
     * error message is dropped, and the dialog code shows its own fixed toast instead. ApiService
     * takes the confirm code before the service id, the reverse of this method's order.
     */
    void SetConfirmService (String id_service , String confirm_code , String notes ,int sign_code ,SetConfirmResponse setConfirmResponse){

        // A new ApiService is built for each request.
        ApiService apiService = new ApiService(context);
        apiService.SetConfirmService(confirm_code, id_service, notes, sign_code, new ApiService.ResponseSetTime() {
            @Override
            public void Success() {
                setConfirmResponse.Success();
            }

            @Override
            public void Error(String msg) {
                setConfirmResponse.Error();
            }
        });
    }
    /**
     * Lets the dialog handlers react to the request result without depending on ApiService's
     * callback type. Error carries no message.
     */
    interface SetConfirmResponse{
        void Success();
        void Error();
    }


    /**
     * position must be a valid index, or the list throws IndexOutOfBoundsException before any
     * notification is sent.
     */
    public void removeAt(int position) {
        dataModelListServices.remove(position);
        notifyItemRemoved(position);
        // Rebinding from the removed position onward refreshes the rows that shifted up. The count
        // passed is the new list size, so with 5 items and position 1 removed the range starts at
        // 1 with count 4.
        notifyItemRangeChanged(position, dataModelListServices.size());
    }
}
