/*
 * Wraps one resolved location in ResultBean, and only ResultBean implements Serializable. So the
 * inner bean, not the wrapper, is what can be put into a Bundle or Intent as a Serializable.
 */
package com.selvitec.project.mmy.module.home.shop;

import java.io.Serializable;

/**
 * The place the member is in, resolved from the device location.
 */
public class LocationTencentBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Only the city and county fields have setters. A caller can replace them with a picked area,
     * while the province and the coordinates keep the values first resolved.
     */
    public static class ResultBean implements Serializable {

        private String provinceName;
        private int cityId;
        private String cityName;
        /**
         * 0 means the whole city.
         */
        private int countyId;
        private String countyName;
        /**
         * The coordinates have no setters and no initializer, so they read as 0.0 unless filled.
         */
        private double longitude;
        private double latitude;

        public String getProvinceName() {
            return provinceName;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public int getCountyId() {
            return countyId;
        }

        public void setCountyId(int countyId) {
            this.countyId = countyId;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }
    }
}
