/*
 * Holds one page of cinemas near a location, with status fields, paging counts and a list of
 * places.
 */
package com.selvitec.project.mmy.module.appoint.film;

import java.util.List;

public class CinemaBean {

    public int code;
    public int errorCode;
    public String errorMessage;
    public String message;
    public int page;
    public int pageSize;
    public int relatedId;
    public String relatedName;
    /**
     * MovieTheaterActivity ends load-more once its list size reaches this count.
     */
    public int totalCount;
    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public String uid;
        public int cityId;
        public String cityName;
        public String placeName;
        public String placeAddress;
        public double latitude;
        public double longitude;
        /**
         * Arrives as ready-made text and is displayed unchanged.
         */
        public String distance;
    }
}
