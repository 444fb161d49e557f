/*
 * Retrofit declaration of the driver-side REST endpoints, all given as paths relative to the
 * client's base URL. Form-encoded POSTs carry their fields, including the token, in the request
 * body. Most GETs send the token in a header instead, either "token" or "x-access-token" depending
 * on the endpoint. The token used here is the one that login stores.
 */
package com.galvotor.barfiangasht.Server;

import com.galvotor.barfiangasht.Service.DataModelService;
import com.galvotor.barfiangasht.Service.Finish.DataModelTasvieService;
import com.galvotor.barfiangasht.main.Panel.Cash.DataModelCash;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * Returns a typed ServerData.login whose auth, token, user name, inventory, car name and error
     * values ApiLogin reads.
     */
    @FormUrlEncoded
    @POST("driver/login")
    Call<ServerData.login> login(@Field("mobile") String mobile,
                                 @Field("password") String password);

    @FormUrlEncoded
    @POST("driver/checkToken")
    Call<String> checkToken(@Field("token") String token);

    @FormUrlEncoded
    @POST("driver/hasService")
    Call<ServerData.HasService> hasService(@Field("token") String token);

    /**
     * The three list_service methods hit the same path and differ only in the response type they
     * parse into. The caller must pick the method whose shape matches what the server returns for
     * the given type value; otherwise parsing fails.
     */
    @GET("driver/list_service")
    Call<List<DataModelService>> listService(@Header("token") String token ,
                                             @Query("type") String type);

    @GET("driver/list_service")
    Call<DataModelTasvieService> listServiceTasvieNo(@Header("token") String token ,
                                             @Query("type") String type);

    @GET("driver/list_service")
    Call<List<DataModelTasvieService.Services>> listServiceTasvieYes(@Header("token") String token ,
                                             @Query("type") String type);

    /**
     * Here the token is sent in a header named "token", while list_paycheck, get_service_report,
     * get_list_message and delete_message use "x-access-token".
     */
    @GET("driver/cash_driver")
    Call<DataModelCash> cash_driver(@Header("token") String token);


    @FormUrlEncoded
    @POST("driver/InNobat")
    Call<String> InNobat(@Field("token") String token ,
                         @Field("place") String place ,
                         @Field("price_service") String price_service ,
                         @Field("price_kar") String price_kar ,
                         @Field("nesyeh") Boolean nesyeh ,
                         @Field("cancel") Boolean cancel);

    @FormUrlEncoded
    @POST("driver/cancel_service")
    Call<String> cancel_service(@Field("token") String token ,
                         @Field("id_service") String id_service ,
                         @Field("notes_cancel") String notes_cancel);

    /**
     * accept_service is an int, so it is sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("driver/get_request_service")
    Call<String> get_request_service(@Field("token") String token ,
                          @Field("accept_service") int accept_service ,
                          @Field("id_service") String id_service);

    @FormUrlEncoded
    @POST("driver/set_confirm_service")
    Call<String> set_confirm_service(@Field("token") String token ,
                                     @Field("driver_confirm") String driver_confirm ,
                                     @Field("id_service") String id_service,
                                     @Field("notes") String notes ,
                                     @Field("sign_code") int sign_code);

    @FormUrlEncoded
    @POST("driver/update_driver")
    Call<String>update_driver(@Field("token") String token ,
                               @Field("new_password") String new_password);

    @FormUrlEncoded
    @POST("driver/checkVersion")
    Call<ServerData.Update> checkVersion(@Field("version_code") String version_code);

    @FormUrlEncoded
    @POST("driver/set_status_gps")
    Call<String> set_status_gps(@Field("token") String token,
                                @Field("status") int status);

    @FormUrlEncoded
    @POST("driver/set_times")
    Call<String> set_times(@Field("token") String token ,
                           @Field("type") String type);

    @FormUrlEncoded
    @POST("driver/set_charge")
    Call<String> set_charge(@Field("token") String token ,
                            @Field("price") String price ,
                            @Field("bank_code") String bank_code);

    @FormUrlEncoded
    @POST("driver/set_cost")
    Call<String> set_cost(@Field("token") String token ,
                          @Field("type") String type ,
                          @Field("price") String price);

    @FormUrlEncoded
    @POST("driver/set_status_state")
    Call<String> status_state(@Field("token") String token ,
                              @Field("status") String status);

    /**
     * Unlike the other POSTs, the token is the last field here; form fields are matched by name,
     * so the order is irrelevant to the server.
     */
    @FormUrlEncoded
    @POST("driver/set_driving_status")
    Call<String> set_driving_status(@Field("service_id") String service_id ,
                                    @Field("hasAgency") String hasAgency ,
                                    @Field("driver_lat") double driver_lat ,
                                    @Field("driver_lng") double driver_lng ,
                                    @Field("token") String token);

    @FormUrlEncoded
    @POST("driver/set_service_status")
    Call<String> set_service_status(@Field("token") String token ,
                                    @Field("service_id") String service_id ,
                                    @Field("driving_status") int driving_status);

    @FormUrlEncoded
    @POST("driver/set_time_service")
    Call<String> set_time_service(@Field("token") String token,
                                  @Field("id_service") String id_service,
                                  @Field("type") String type,
                                  @Field("time") String time,
                                  @Field("notes") String notes,
                                  @Field("km") int km,
                                  @Field("sign_code") int sign_code);

    /**
     * Coordinates are doubles sent as their decimal text, while speed and charge_power are whole
     * numbers.
     */
    @FormUrlEncoded
    @POST("driver/set_driver_location")
    Call<String> set_driver_location(@Field("token") String token,
                                     @Field("lat") double lat,
                                     @Field("lng") double lng,
                                     @Field("speed") int speed,
                                     @Field("charge_power") int charge_power,
                                     @Field("time1") String time1,
                                     @Field("time2") String time2);

    @GET("driver/list_paycheck")
    Call<ServerData.PayCheck>get_pay_check(@Header("x-access-token")String token,
                                        @Query("month")String month);

    /**
     * Returns the raw ResponseBody with no conversion, so the caller parses the content and must
     * close the body.
     */
    @GET("driver/get_service_report")
    Call<ResponseBody> get_service_report(@Header("x-access-token") String token);

    @GET("driver/get_list_message")
    Call<ResponseBody> get_list_message(@Header("x-access-token") String token);


    /**
     * This endpoint mixes a header token with a form field, so both the header and the form body
     * must be supplied.
     */
    @FormUrlEncoded
    @POST("driver/delete_message")
    Call<String> delete_message(@Header("x-access-token") String token,
                                @Field("id_message") String id_message);


}
