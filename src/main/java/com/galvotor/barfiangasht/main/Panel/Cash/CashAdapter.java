/*
 * Binds each DataModelCash.cash_driver entry to one item_cash row that shows its date_tasvie text
 * and seven amounts. CashActivity creates the adapter with the list from the server response and
 * sets it on recyclerView_cash. Rows are created in onCreateViewHolder and filled in
 * onBindViewHolder, where amounts are formatted by the local PriceFormant.
 */
package com.galvotor.barfiangasht.main.Panel.Cash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvotor.barfiangasht.Action.ActionClass;
import com.galvotor.barfiangasht.R;

import java.util.List;

public class CashAdapter extends RecyclerView.Adapter<CashAdapter.viewholder> {
    Context context;
    /**
     * Stored as the reference passed in; both getItemCount and onBindViewHolder read it, so it
     * must not be null.
     */
    List<DataModelCash.cash_driver> dataModelListCash;

    public CashAdapter(Context context, List<DataModelCash.cash_driver> dataModelListCash) {
        this.context = context;
        this.dataModelListCash = dataModelListCash;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so that the layout params from item_cash apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_cash, viewGroup, false);
        return new viewholder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {
        DataModelCash.cash_driver cash_driver = dataModelListCash.get(position);
        // The date text goes only through SetNumberFa and skips the integer formatting applied to
        // the amounts.
        holder.tv_date_tasvie.setText(ActionClass.SetNumberFa(cash_driver.getDate_tasvie()));

        holder.tv_total_price_service.setText(PriceFormant(cash_driver.getTotal_price_service()));
        holder.tv_total_price_commission.setText(PriceFormant(cash_driver.getTotal_price_commission()));
        holder.tv_total_price_pay.setText(PriceFormant(cash_driver.getTotal_price_pay()));
        holder.tv_mandeh_hesab_old.setText(PriceFormant(cash_driver.getMandeh_old()));
        holder.tv_total_all_price.setText(PriceFormant(cash_driver.getTotal_all_price()));
        holder.tv_total_price_tasvie.setText(PriceFormant(cash_driver.getTotal_price_tasvie()));
        holder.tv_mandeh_hesab_new.setText(PriceFormant(cash_driver.getMandeh_new()));

    }

    @Override
    public int getItemCount() {
        return dataModelListCash.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder made for one
        // position index is reused only for that same index.
        return position;
    }


    /**
     * Same formatting as CashActivity.PriceFormant: truncate to long, then pass through the
     * ActionClass helpers. The two must stay in step, or the list and the totals card will
     * disagree.
     */
    String PriceFormant(double price) {
        long number = (long) price;
        return ActionClass.SetNumberFa(ActionClass.GetformatInteger(String.valueOf(number))) + " ریال ";
    }

    public class viewholder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder; the ids share names with the activity's totals views but are
         * resolved inside this row's item_cash view.
         */
        TextView tv_date_tasvie, tv_total_price_service, tv_total_price_commission, tv_total_price_pay, tv_mandeh_hesab_old, tv_total_all_price, tv_total_price_tasvie, tv_mandeh_hesab_new;

        public viewholder(@NonNull View itemView) {
            super(itemView);
            tv_date_tasvie = itemView.findViewById(R.id.tv_date_tasvie);

            tv_total_price_service = itemView.findViewById(R.id.tv_total_price_service);
            tv_total_price_commission = itemView.findViewById(R.id.tv_total_price_commission);
            tv_total_price_pay = itemView.findViewById(R.id.tv_total_price_pay);
            tv_mandeh_hesab_old = itemView.findViewById(R.id.tv_mandeh_hesab_old);
            tv_total_all_price = itemView.findViewById(R.id.tv_total_all_price);
            tv_total_price_tasvie = itemView.findViewById(R.id.tv_total_price_tasvie);
            tv_mandeh_hesab_new = itemView.findViewById(R.id.tv_mandeh_hesab_new);
        }
    }
}
