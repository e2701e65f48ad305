/*
 * Carries one page of place results and their total count. Each place has a city, a name, an
 * address and coordinates, and only the place name can be changed after creation.
 */
package com.selvitec.project.mmy.module.home.square;

import java.util.List;

/**
 * Paged list of nearby places (cities and points) to tag a post or appointment with.
 */
public class NearbyDynamicBean {

    private List<ResultBean> result;
    private int totalCount;

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ResultBean {

        /**
         * Public and without accessors, unlike the rest of the fields.
         */
        public String uid;
        private int cityId;
        private String cityName;
        private String placeName;
        private String placeAddress;
        /**
         * The coordinates are doubles that stay 0.0 when never filled, so a position at 0,0 cannot
         * be told apart from a missing one.
         */
        private double longitude;
        private double latitude;

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getPlaceName() {
            return placeName;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
        }

        public String getPlaceAddress() {
            return placeAddress;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }
    }
}
