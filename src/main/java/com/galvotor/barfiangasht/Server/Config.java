package com.galvotor.barfiangasht.Server;

public interface Config {
    /**
     * baseUrl ends with a slash, which a Retrofit base URL needs; baseUrlSocket is the same
     * address without it.
     */
    String baseUrl = "http://fleet-service.example:4680/";
    String baseUrlSocket = "http://fleet-service.example:4680";
    String pic_url = "http://fleet-service.example/";
    String TspUrl = "http://fleet-service.example";
}
