/*
 * Holds one detail response: status and error fields, a related id and name, and a result with
 * name, address, coordinates, hours, phone, photos and an ordered list of introduction blocks.
 */
package com.selvitec.project.mmy.module.agent;

import java.util.List;

public class AgentDetailBean {


    public int code;
    public String message;
    public String errorMessage;
    public String relatedId;
    public String relatedName;
    public ResultBean result;

    public static class ResultBean {

        public int id;
        public String name;
        public String contactAddress;
        public double latitude;
        public double longitude;
        public String businessHours;
        public String telephone;
        public List<IntroductionBean> introduction;
        public List<String> photos;

        /**
         * One block of the introduction; the detail adapter reads it only through these getters,
         * using type to choose text or image rendering and width and height only for images.
         */
        public static class IntroductionBean {
            public String type;
            public String content;
            public boolean bold;
            public int width;
            public int height;

            public String getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public boolean isBold() {
                return bold;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }
        }
    }
}
