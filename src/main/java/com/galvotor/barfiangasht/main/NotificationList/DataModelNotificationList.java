/*
 * Holds one message as Gson reads it from the notification list body. Each field maps a JSON key
 * through @SerializedName, and a key missing from the JSON leaves its field null.
 */
package com.galvotor.barfiangasht.main.NotificationList;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one message from the center in driver/get_list_message.
 */
public class DataModelNotificationList {
    /**
     * The id is read from the "_id" key, not from "id".
     */
    @SerializedName("_id")
    String id;
    @SerializedName("date_message")
    String date_message;
    @SerializedName("time_message")
    String time_message;
    @SerializedName("message")
    String message;

    public String getId() {
        return id;
    }

    public String getDate_message() {
        return date_message;
    }

    public String getTime_message() {
        return time_message;
    }

    public String getMessage() {
        return message;
    }
}
