/*
 * Response shape for banners: each ResultBean has a title, an image, a target type and a
 * TargetInfo holding an id and a url.
 */
package com.selvitec.project.mmy.module.home.mian;

import java.util.List;

public class AppointmentBannerBean {

    public int code;
    public String message;
    public String relatedId;
    public String relatedName;
    public String errorMessage;
    public List<ResultBean> result;

    public static class ResultBean {

        public int id;
        public String title;
        public String image;
        public int targetType;
        public TargetInfo targetInfo;

    }
    public static class TargetInfo{

        public int id;
        public String url;

    }
}
