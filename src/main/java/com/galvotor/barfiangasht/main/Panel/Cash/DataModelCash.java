/*
 * Gson mapping for the cash response, which holds a prices object with summary amounts and a
 * cash_driver array with one object per entry. Each class pairs @SerializedName keys with plain
 * getters and setters. CashActivity reads Prices for the totals card and hands the cash_driver
 * list to CashAdapter. Numeric fields are double, so fractional amounts parse, and they are
 * truncated only when displayed.
 */
package com.galvotor.barfiangasht.main.Panel.Cash;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataModelCash {
    /**
     * Summary amounts, which CashActivity.ShowPrices reads only when the cash_driver list is
     * non-empty.
     */
    @SerializedName("prices")
    Prices prices;
    /**
     * Per-entry rows; CashActivity treats an empty list as the no-data case and otherwise passes
     * this same list object to CashAdapter.
     */
    @SerializedName("cash_driver")
    List<cash_driver> cash_driver;

    public Prices getPrices() {
        return prices;
    }

    public void setPrices(Prices prices) {
        this.prices = prices;
    }

    public List<DataModelCash.cash_driver> getCash_driver() {
        return cash_driver;
    }

    public void setCash_driver(List<DataModelCash.cash_driver> cash_driver) {
        this.cash_driver = cash_driver;
    }

    /**
     * Seven totals that mirror the seven amount fields of cash_driver; each maps to one TextView
     * in the activity's totals card.
     */
    public static class Prices {
        /**
         * A key absent from the JSON leaves the field at Java's default of 0.0, which is displayed
         * as zero.
         */
        @SerializedName("total_price_service")
        double total_price_service;
        @SerializedName("total_price_commission")
        double total_price_commission;
        @SerializedName("total_price_pay")
        double total_price_pay;
        @SerializedName("total_price_tasvie")
        double total_price_tasvie;
        @SerializedName("total_all_price")
        double total_all_price;
        /**
         * mandeh_old fills tv_mandeh_hesab_old, and mandeh_new below fills tv_mandeh_hesab_new.
         */
        @SerializedName("mandeh_old")
        double mandeh_old;
        @SerializedName("mandeh_new")
        double mandeh_new;

        public double getTotal_all_price() {
            return total_all_price;
        }

        public void setTotal_all_price(double total_all_price) {
            this.total_all_price = total_all_price;
        }

        public double getTotal_price_commission() {
            return total_price_commission;
        }

        public void setTotal_price_commission(double total_price_commission) {
            this.total_price_commission = total_price_commission;
        }

        public double getTotal_price_service() {
            return total_price_service;
        }

        public void setTotal_price_service(double total_price_service) {
            this.total_price_service = total_price_service;
        }

        public double getTotal_price_pay() {
            return total_price_pay;
        }

        public void setTotal_price_pay(double total_price_pay) {
            this.total_price_pay = total_price_pay;
        }

        public double getTotal_price_tasvie() {
            return total_price_tasvie;
        }

        public void setTotal_price_tasvie(double total_price_tasvie) {
            this.total_price_tasvie = total_price_tasvie;
        }

        public double getMandeh_old() {
            return mandeh_old;
        }

        public void setMandeh_old(double mandeh_old) {
            this.mandeh_old = mandeh_old;
        }

        public double getMandeh_new() {
            return mandeh_new;
        }

        public void setMandeh_new(double mandeh_new) {
            this.mandeh_new = mandeh_new;
        }
    }

    /**
     * One entry of the list, bound to one row by CashAdapter.onBindViewHolder; it carries the same
     * seven amount keys as Prices, plus date_tasvie and driver_id.
     */
    public static class cash_driver {
        public String getDate_tasvie() {
            return date_tasvie;
        }

        public void setDate_tasvie(String date_tasvie) {
            this.date_tasvie = date_tasvie;
        }

        public String getDriver_id() {
            return driver_id;
        }

        public void setDriver_id(String driver_id) {
            this.driver_id = driver_id;
        }

        /**
         * Kept as text and not parsed as a date; the adapter passes it only through SetNumberFa,
         * so the row shows it in whatever form the server sends.
         */
        @SerializedName("date_tasvie")
        String date_tasvie;

        @SerializedName("driver_id")
        String driver_id;

        /**
         * Each amount is a double, so a whole-number JSON value such as 500 parses to 500.0 and is
         * displayed as 500 after truncation.
         */
        @SerializedName("total_price_service")
        double total_price_service;

        @SerializedName("total_price_commission")
        double total_price_commission;

        @SerializedName("total_price_pay")
        double total_price_pay;

        @SerializedName("mandeh_old")
        double mandeh_old;

        @SerializedName("total_all_price")
        double total_all_price;

        @SerializedName("total_price_tasvie")
        double total_price_tasvie;

        @SerializedName("mandeh_new")
        double mandeh_new;

        public double getTotal_price_service() {
            return total_price_service;
        }

        public void setTotal_price_service(double total_price_service) {
            this.total_price_service = total_price_service;
        }

        public double getTotal_price_commission() {
            return total_price_commission;
        }

        public void setTotal_price_commission(double total_price_commission) {
            this.total_price_commission = total_price_commission;
        }

        public double getTotal_price_pay() {
            return total_price_pay;
        }

        public void setTotal_price_pay(double total_price_pay) {
            this.total_price_pay = total_price_pay;
        }

        public double getMandeh_old() {
            return mandeh_old;
        }

        public void setMandeh_old(double mandeh_old) {
            this.mandeh_old = mandeh_old;
        }

        public double getTotal_all_price() {
            return total_all_price;
        }

        public void setTotal_all_price(double total_all_price) {
            this.total_all_price = total_all_price;
        }

        public double getTotal_price_tasvie() {
            return total_price_tasvie;
        }

        public void setTotal_price_tasvie(double total_price_tasvie) {
            this.total_price_tasvie = total_price_tasvie;
        }

        public double getMandeh_new() {
            return mandeh_new;
        }

        public void setMandeh_new(double mandeh_new) {
            this.mandeh_new = mandeh_new;
        }
    }
}
