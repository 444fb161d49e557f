package com.galvotor.barfiangasht.Server;

import com.google.gson.annotations.SerializedName;

/**
 * Gson models of the server's answers that have no model class of their own.
 */
public class ServerData {

    /** Answer of driver/login: auth "true" with the driver's details, else an error code. */
    public static class login {
        @SerializedName("auth")
        String auth;
        @SerializedName("token")
        String token;
        @SerializedName("name")
        String userName;
        @SerializedName("inventory")
        int inventory;
        @SerializedName("car_name")
        String car_name;
        @SerializedName("error")
        String error;

        public String getAuth() {
            return auth;
        }

        public String getToken() {
            return token;
        }

        public String getUserName() {
            return userName;
        }

        public int getInventory() {
            return inventory;
        }

        public String getCar_name() {
            return car_name;
        }

        public String getError() {
            return error;
        }
    }

    /** Answer of driver/hasService; no screen calls it. */
    public static class HasService {
    }

    /** Answer of driver/checkVersion; no screen calls it. */
    public static class Update {
    }

    /** One month's pay check: the driver's finished services of that month, summed. */
    public static class PayCheck {
        @SerializedName("month")
        String month;
        @SerializedName("count_service")
        int count_service;
        @SerializedName("total_price_service")
        double total_price_service;
        @SerializedName("total_price_commission")
        double total_price_commission;
        @SerializedName("total_price_pay")
        double total_price_pay;

        public String getMonth() {
            return month;
        }

        public int getCount_service() {
            return count_service;
        }

        public double getTotal_price_service() {
            return total_price_service;
        }

        public double getTotal_price_commission() {
            return total_price_commission;
        }

        public double getTotal_price_pay() {
            return total_price_pay;
        }
    }
}
