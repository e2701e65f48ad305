/*
 * Holds one page of film results as parsed from a response: status and error fields, paging
 * counts, and a list of films that can be passed between screens.
 */
package com.selvitec.project.mmy.module.appoint.film;

import java.io.Serializable;
import java.util.List;

public class AppointmentFilmBean implements Serializable {

    public int code;
    public String errorMessage;

    public int errorCode;
    public String message;

    public int relatedId;
    public String relatedName;

    public int page;
    public int pageSize;
    public int totalCount;

    public List<ResultBean> result;



    /**
     * Serializable so that one film can travel as an Intent extra, as MovieTheaterActivity does
     * under "data_mode" and reads back with getSerializableExtra.
     */
    public static class ResultBean implements Serializable {

        public int id;
        public int type;
        public String cover;
        public String title;
        public String description;
        public String screenTypes;
        public String titleAliases;
        public int duration;
        public double rating;
        public String ratingCount;
        public String pressDate;
        public List<String> genres;
        public List<String> countries;

    }
}
