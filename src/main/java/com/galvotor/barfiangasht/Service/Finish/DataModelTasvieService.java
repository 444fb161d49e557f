/*
 * Holds the parsed response of a settlement listing: one Prices block of totals plus a list of
 * Services, each with its own Personel, PricesService and routing details. Gson fills the fields
 * by reflection, using the @SerializedName key where one is given and the field name otherwise. A
 * key absent from the JSON leaves an object field null and a number field 0, so callers should
 * null-check the nested objects before reading through them. The picture sizes and the route
 * summary use DataModelService's IndexArray and RoutingSummary types, so those parts deserialize
 * into the same classes DataModelService uses.
 */
package com.galvotor.barfiangasht.Service.Finish;

import com.google.gson.annotations.SerializedName;
import com.galvotor.barfiangasht.Service.DataModelService;

import java.util.List;

/**
 * Top-level shape: {"prices": {...}, "services": [...]}; either part may be null if the server
 * omits it.
 */
public class DataModelTasvieService {
    /**
     * The annotation repeats the field name, which keeps the JSON key fixed even if the field is
     * renamed.
     */
    @SerializedName("prices")
    Prices prices;
    /**
     * Holds one Services entry per array element; an empty JSON array gives an empty list, not
     * null.
     */
    @SerializedName("services")
    List<Services> services;


    public Prices getPrices() {
        return prices;
    }

    public void setPrices(Prices prices) {
        this.prices = prices;
    }

    public List<Services> getServices() {
        return services;
    }

    public void setServices(List<Services> services) {
        this.services = services;
    }
    /**
     * Aggregate figures for the whole listing; no annotations, so every JSON key must match the
     * field name exactly.
     */
    public static class Prices {
            /**
             * Parsed as an int, so a fractional JSON number such as 3.5 makes Gson throw, while
             * 3.0 is accepted.
             */
            int count_service;
            /**
             * The money totals are doubles, so fractional amounts pass through unrounded.
             */
            double total_price_service;
            double total_price_commission;
            double total_price_pay;
            double mandeh_hesab;
            double total_all_price;


        public int getCount_service() {
            return count_service;
        }

        public void setCount_service(int count_service) {
            this.count_service = count_service;
        }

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

        public double getMandeh_hesab() {
            return mandeh_hesab;
        }

        public void setMandeh_hesab(double mandeh_hesab) {
            this.mandeh_hesab = mandeh_hesab;
        }

        public double getTotal_all_price() {
            return total_all_price;
        }

        public void setTotal_all_price(double total_all_price) {
            this.total_all_price = total_all_price;
        }
    }
    /**
     * Staff details for one service; name and mobile map by field name, the picture by the
     * explicit key.
     */
    public static class Personel {
        String name;
        String mobile;
        /**
         * Maps the snake_case key personel_pic onto the camelCase field; without it the picture
         * would stay null.
         */
        @SerializedName("personel_pic")
        Personel_pic personelPic;


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public Personel_pic getPersonelPic() {
            return personelPic;
        }

        public void setPersonelPic(Personel_pic personelPic) {
            this.personelPic = personelPic;
        }

        /**
         * Picture metadata; the private fields still deserialize because Gson sets fields
         * reflectively, keyed by the names indexArray, directory and currentImage.
         */
        public static class Personel_pic {
            /**
             * Typed with DataModelService's IndexArray rather than the IndexArray nested below, so
             * getIndexArray returns that class's large, medium and small paths.
             */
            private DataModelService.Personel.Personel_pic.IndexArray indexArray;
            private String directory;
            private String currentImage;

            public DataModelService.Personel.Personel_pic.IndexArray getIndexArray() {
                return indexArray;
            }

            public void setIndexArray(DataModelService.Personel.Personel_pic.IndexArray indexArray) {
                this.indexArray = indexArray;
            }

            public String getDirectory() {
                return directory;
            }

            public void setDirectory(String directory) {
                this.directory = directory;
            }

            public String getCurrentImage() {
                return currentImage;
            }

            public void setCurrentImage(String currentImage) {
                this.currentImage = currentImage;
            }

            /**
             * Three size variants of one picture path, each a plain string mapped by field name.
             */
            public static class IndexArray {
                private String large;
                private String medium;
                private String small;

                public String getLarge() {
                    return large;
                }

                public void setLarge(String large) {
                    this.large = large;
                }

                public String getMedium() {
                    return medium;
                }

                public void setMedium(String medium) {
                    this.medium = medium;
                }

                public String getSmall() {
                    return small;
                }

                public void setSmall(String small) {
                    this.small = small;
                }
            }
        }
        }

    /**
     * One settled service row combining its staff, its price breakdown, its schedule strings and
     * its routing state.
     */
    public static class Services {
        /**
         * The key is capitalized, so a JSON object with a lowercase "personel" key leaves this
         * field null.
         */
        @SerializedName("Personel")
        Personel personel;
        @SerializedName("prices")
        PricesService prices;
        /**
         * The server's document id arrives as "_id"; id_service below is a separate value read
         * from its own key.
         */
        @SerializedName("_id")
        String id;
        /**
         * Kept apart from id; code that calls a service by number should use this, and code that
         * needs the record's own key should use id.
         */
        String id_service;
        String type_service;
        String origin;
        String destination;
        /**
         * Numeric status code; a missing key reads as 0, which cannot be told apart from an
         * explicit 0.
         */
        int status;
        String day_farsi;
        String date_service;
        String time_service;
        String time_start_driver;
        String time_finish_driver;
        /**
         * Double so a fractional distance or duration from the server is kept as sent.
         */
        double dis_time_driver;
        @SerializedName("driver_confirm")
        String driver_confirm;
        /**
         * Compared by value (for example against "optimized"), so a missing key yields null and
         * such comparisons should put the literal first.
         */
        @SerializedName("routing_status")
        String routing_status;
        @SerializedName("routing_token")
        String routing_token;
        /**
         * Defaults to 0 when routing data is absent, so a count of 0 does not prove that a route
         * was computed.
         */
        @SerializedName("routing_points_count")
        int routing_points_count;
        /**
         * Uses DataModelService.RoutingSummary, not the nested RoutingSummary below, so the km and
         * minute getters read from that class.
         */
        @SerializedName("routing_summary")
        DataModelService.RoutingSummary routing_summary;

        public String getRouting_status() {
            return routing_status;
        }

        public void setRouting_status(String routing_status) {
            this.routing_status = routing_status;
        }

        public String getRouting_token() {
            return routing_token;
        }

        public void setRouting_token(String routing_token) {
            this.routing_token = routing_token;
        }

        public int getRouting_points_count() {
            return routing_points_count;
        }

        public void setRouting_points_count(int routing_points_count) {
            this.routing_points_count = routing_points_count;
        }

        public DataModelService.RoutingSummary getRouting_summary() {
            return routing_summary;
        }

        public void setRouting_summary(DataModelService.RoutingSummary routing_summary) {
            this.routing_summary = routing_summary;
        }

        public String getDriver_confirm() {
            return driver_confirm;
        }

        public void setDriver_confirm(String driver_confirm) {
            this.driver_confirm = driver_confirm;
        }

        public PricesService getPrices() {
            return prices;
        }

        public void setPrices(PricesService prices) {
            this.prices = prices;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId_service() {
            return id_service;
        }

        public void setId_service(String id_service) {
            this.id_service = id_service;
        }

        public String getType_service() {
            return type_service;
        }

        public void setType_service(String type_service) {
            this.type_service = type_service;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Personel getPersonel() {
            return personel;
        }

        public void setPersonel(Personel personel) {
            this.personel = personel;
        }

        public String getDay_farsi() {
            return day_farsi;
        }

        public void setDay_farsi(String day_farsi) {
            this.day_farsi = day_farsi;
        }

        public String getDate_service() {
            return date_service;
        }

        public void setDate_service(String date_service) {
            this.date_service = date_service;
        }

        public String getTime_service() {
            return time_service;
        }

        public void setTime_service(String time_service) {
            this.time_service = time_service;
        }

        public String getTime_start_driver() {
            return time_start_driver;
        }

        public void setTime_start_driver(String time_start_driver) {
            this.time_start_driver = time_start_driver;
        }

        public String getTime_finish_driver() {
            return time_finish_driver;
        }

        public void setTime_finish_driver(String time_finish_driver) {
            this.time_finish_driver = time_finish_driver;
        }

        public double getDis_time_driver() {
            return dis_time_driver;
        }

        public void setDis_time_driver(double dis_time_driver) {
            this.dis_time_driver = dis_time_driver;
        }

        /**
         * Per-service money figures, all doubles mapped by field name; none of them is derived
         * from another here.
         */
        public static class PricesService {
            double price_company;
            double price_driver;
            double commission_driver;
            double pay_price_driver;

            public double getPrice_company() {
                return price_company;
            }

            public void setPrice_company(double price_company) {
                this.price_company = price_company;
            }

            public double getPrice_driver() {
                return price_driver;
            }

            public void setPrice_driver(double price_driver) {
                this.price_driver = price_driver;
            }

            public double getCommission_driver() {
                return commission_driver;
            }

            public void setCommission_driver(double commission_driver) {
                this.commission_driver = commission_driver;
            }

            public double getPay_price_driver() {
                return pay_price_driver;
            }

            public void setPay_price_driver(double pay_price_driver) {
                this.pay_price_driver = pay_price_driver;
            }
        }

        /**
         * خلاصه روتینگ (مسافت به کیلومتر و زمان به دقیقه)
         */
        public static class RoutingSummary {
            /**
             * The server key total_distance_km fills distanceKm; a value such as 12 is stored as
             * 12.0.
             */
            @SerializedName("total_distance_km")
            double distanceKm;
            /**
             * An int, so a fractional total_duration_minutes such as 34.5 fails deserialization
             * instead of being rounded.
             */
            @SerializedName("total_duration_minutes")
            int durationMin;

            /**
             * Only getters exist, so the shown code never sets these values itself and they come
             * from parsing.
             */
            public double getDistanceKm() { return distanceKm; }
            public int getDurationMin() { return durationMin; }
        }
        }
    }
