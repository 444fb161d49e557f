/*
 * Binds a list of notification records to RecyclerView rows. Each row shows the date and time with
 * their digits passed through ActionClass.SetNumberFa, and shows the message text. Each row's
 * delete icon swaps itself for a progress wheel while ApiNotificationList deletes the record by
 * id, and the icon comes back when the reply arrives. On a "success" reply the record is removed
 * from the list and the adapter is notified. The adapter keeps the caller's list reference, so
 * removals change that same list object.
 */
package com.galvotor.barfiangasht.main.NotificationList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvotor.barfiangasht.Action.ActionClass;
import com.galvotor.barfiangasht.R;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.List;

public class AdapterNotificationList extends RecyclerView.Adapter<AdapterNotificationList.viewholder> {
    Context context;
    /**
     * Backs getItemCount and every bind; removeAt mutates it in place.
     */
    List<DataModelNotificationList> dataModelNotificationLists;

    public AdapterNotificationList(Context context, List<DataModelNotificationList> dataModelNotificationLists) {
        this.context = context;
        this.dataModelNotificationLists = dataModelNotificationLists;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification_list, parent, false);
        return new viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {
        DataModelNotificationList dataModelNotificationList = dataModelNotificationLists.get(position);

        holder.tv_date_message.setText(ActionClass.SetNumberFa(dataModelNotificationList.getDate_message()));
        holder.tv_time_message.setText(ActionClass.SetNumberFa(dataModelNotificationList.getTime_message()));
        // Turns the two-character sequence backslash-n into a real line break, so "a\\nb" shows as
        // two lines.
        String message =dataModelNotificationList.getMessage().replace("\\n","\n");
        holder.tv_text_message.setText(message);

        holder.img_delete_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the icon while the request is pending means the same row can't send a
                // second delete until the reply restores it.
                holder.img_delete_message.setVisibility(View.GONE);
                holder.progress_del_message.setVisibility(View.VISIBLE);

                new ApiNotificationList(context).DeleteNotification(dataModelNotificationList.getId(), new ApiNotificationList.Deleted() {
                    @Override
                    public void backData(String type) {

                        holder.img_delete_message.setVisibility(View.VISIBLE);
                        holder.progress_del_message.setVisibility(View.GONE);
                        // Any reply other than exactly "success" is shown as a delete failure.
                        if (type.equals("success")){

                            // Looked up by item: earlier removals may have shifted this row.
                            removeAt(dataModelNotificationLists.indexOf(dataModelNotificationList));
                            ActionClass.CustomToast(context,"پیام با موفقیت پاک شد");
                        }else {
                            ActionClass.CustomToast(context,"خطا در حذف پیام");
                        }

                    }
                });

            }
        });


    }

    @Override
    public int getItemCount() {
        return dataModelNotificationLists.size();
    }

    /**
     * Giving every position its own view type keeps RecyclerView from reusing a holder across
     * positions; onCreateViewHolder ignores the type, so all rows inflate the same layout.
     */
    @Override
    public int getItemViewType(int position) {

        return  position;
    }

    /**
     * Caches the row's views once per inflation so binding skips findViewById.
     */
    public class viewholder extends RecyclerView.ViewHolder {

        ImageView img_delete_message;
        TextView tv_date_message, tv_time_message, tv_text_message;
        ProgressWheel progress_del_message;

        public viewholder(View v) {
            super(v);

            img_delete_message = v.findViewById(R.id.img_delete_message);
            tv_date_message = v.findViewById(R.id.tv_date_message);
            tv_time_message = v.findViewById(R.id.tv_time_message);
            tv_text_message = v.findViewById(R.id.tv_text_message);
            progress_del_message = v.findViewById(R.id.progress_del_message);
        }
    }

    /**
     * The position must be a valid index into the list; the range notice asks RecyclerView to
     * rebind rows from the removed position onward, since their positions have shifted.
     */
    public void removeAt(int position) {
        dataModelNotificationLists.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, dataModelNotificationLists.size());

    }
}
