/*
 * Gson model of one service record, as returned in the list that ApiService.GetListService
 * delivers. Fields are filled by Gson from JSON keys given in @SerializedName, with three nested
 * types for routing totals, the driver and the driver's picture. A missing key leaves numeric
 * fields at 0 or 0.0 and object or string fields at null, so callers cannot tell an absent value
 * from a real zero. Apart from RoutingSummary, which has only getters, each field has a plain
 * getter and setter with no checks or conversion.
 */
package com.galvotor.barfiangasht.Service;

import com.google.gson.annotations.SerializedName;

public class DataModelService {



    /**
     * The out-driver start and finish times are kept as the raw strings the server sends; nothing
     * here parses or compares them.
     */
    @SerializedName("time_start_out_driver")
    String time_start_out_driver;
    @SerializedName("time_finish_out_driver")
    String time_finish_out_driver;

    /**
     * "_id" and "id_service" are separate JSON keys stored side by side; getId returns the "_id"
     * value and getId_service the other.
     */
    @SerializedName("_id")
    String id;
    @SerializedName("id_service")
    String id_service;
    @SerializedName("type_service")
    String type_service;
    @SerializedName("origin")
    String origin;
    /**
     * Coordinates are doubles; a missing key leaves 0.0, which is indistinguishable from a real
     * zero latitude or longitude.
     */
    @SerializedName("lat_origin")
    double lat_origin;
    @SerializedName("lng_origin")
    double lng_origin;
    @SerializedName("destination")
    String destination;
    @SerializedName("lat_des")
    double lat_des;
    @SerializedName("lng_des")
    double lng_des;
    /**
     * Status arrives as an int code; when the key is absent it stays 0.
     */
    @SerializedName("status")
    int status;
    /**
     * The JSON key starts with a capital P, and Gson matches keys case-sensitively, so a lowercase
     * "personel" key would leave this field null.
     */
    @SerializedName("Personel")
    Personel personel;
    @SerializedName("day_farsi")
    String day_farsi;
    @SerializedName("date_service")
    String date_service;
    @SerializedName("time_service")
    String time_service;
    @SerializedName("time_start_driver")
    String time_start_driver;
    /**
     * The server key is "time_finish_driver" but the field and its getter and setter use "end", so
     * search for the JSON name when tracing this value from the API.
     */
    @SerializedName("time_finish_driver")
    String time_end_driver;
    @SerializedName("dis_time_driver")
    double dis_time_driver;

    /**
     * The routing fields are read only from the server; when the response omits them the strings
     * and routing_summary stay null and routing_points_count stays 0.
     */
    @SerializedName("routing_status")
    String routing_status;

    @SerializedName("routing_token")
    String routing_token;

    @SerializedName("routing_points_count")
    int routing_points_count;

    /**
     * Null when "routing_summary" is missing, so check it before calling getDistanceKm or
     * getDurationMin.
     */
    @SerializedName("routing_summary")
    RoutingSummary routing_summary;

    public String getRouting_status() { return routing_status; }
    public void setRouting_status(String routing_status) { this.routing_status = routing_status; }

    public String getRouting_token() { return routing_token; }
    public void setRouting_token(String routing_token) { this.routing_token = routing_token; }

    public int getRouting_points_count() { return routing_points_count; }
    public void setRouting_points_count(int routing_points_count) { this.routing_points_count = routing_points_count; }

    public RoutingSummary getRouting_summary() { return routing_summary; }
    public void setRouting_summary(RoutingSummary routing_summary) { this.routing_summary = routing_summary; }

    /**
     * Has getters but no setters, so its values come only from Gson, which fills the fields by
     * reflection; the field names differ from the JSON keys, which are fixed by the annotations.
     */
    public static class RoutingSummary {

        @SerializedName("total_distance_km")
        double distanceKm;

        /**
         * Declared as int, so a fractional value such as 12.5 under "total_duration_minutes" makes
         * Gson throw a JsonSyntaxException while decoding, and the enclosing request fails.
         */
        @SerializedName("total_duration_minutes")
        int durationMin;


        public double getDistanceKm() { return distanceKm; }

        public int getDurationMin() { return durationMin; }
    }
    public String getTime_start_out_driver() {
   return time_start_out_driver;
}

    public void setTime_start_out_driver(String time_start_out_driver) {
        this.time_start_out_driver = time_start_out_driver;
    }

    public String getTime_finish_out_driver() {
        return time_finish_out_driver;
    }

    public void setTime_finish_out_driver(String time_finish_out_driver) {
        this.time_finish_out_driver = time_finish_out_driver;
    }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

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

    public double getLat_origin() {
        return lat_origin;
    }

    public void setLat_origin(double lat_origin) {
        this.lat_origin = lat_origin;
    }

    public double getLng_origin() {
        return lng_origin;
    }

    public void setLng_origin(double lng_origin) {
        this.lng_origin = lng_origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public double getLat_des() {
        return lat_des;
    }

    public void setLat_des(double lat_des) {
        this.lat_des = lat_des;
    }

    public double getLng_des() {
        return lng_des;
    }

    public void setLng_des(double lng_des) {
        this.lng_des = lng_des;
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

    public String getTime_end_driver() {
        return time_end_driver;
    }

    public void setTime_end_driver(String time_end_driver) {
        this.time_end_driver = time_end_driver;
    }

    public double getDis_time_driver() {
        return dis_time_driver;
    }

    public void setDis_time_driver(double dis_time_driver) {
        this.dis_time_driver = dis_time_driver;
    }

    public static class Personel{

        @SerializedName("name")
        String name;
        /**
         * An int, so a missing key gives 0 rather than null.
         */
        @SerializedName("code_driver")
        int code_driver;
        @SerializedName("mobile")
        String mobile;
        @SerializedName("car_type")
        String car_type;
        @SerializedName("car_color")
        String car_color;
        /**
         * Maps the "personel_pic" key; null when the driver has no picture object in the response.
         */
        @SerializedName("personel_pic")
        Personel_pic personelPic;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCode_driver() {
            return code_driver;
        }

        public void setCode_driver(int code_driver) {
            this.code_driver = code_driver;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getCar_color() {
            return car_color;
        }

        public void setCar_color(String car_color) {
            this.car_color = car_color;
        }

        public Personel_pic getPersonelPic() {
            return personelPic;
        }

        public void setPersonelPic(Personel_pic personelPic) {
            this.personelPic = personelPic;
        }

        public static class Personel_pic{
            private IndexArray indexArray;
            private String directory;
            private String currentImage;

            public IndexArray getIndexArray() {
                return indexArray;
            }

            public void setIndexArray(IndexArray indexArray) {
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
             * Like its parent, matched by field name, so the JSON must use the keys large, medium
             * and small, each stored as a string.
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
}
