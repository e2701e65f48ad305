/*
 * Response shape for a list of shops: status fields and an appointment type id around ResultBean
 * rows, each with shop details and a list of AppointmentInfoBean entries holding member ids and
 * basic profiles.
 */
package com.selvitec.project.mmy.module.home.mian;

import java.util.List;

public class AllShopBean {

    public int code;
    public String message;
    public String relatedId;
    public String relatedName;
    public String errorMessage;
    public int appointmentTypeId;
    public List<ResultBean> result;

    public static class ResultBean {

        public String address;
        public String branchName;
        public String categoryName;
        public int consumptionPerPerson;
        /**
         * A string, not a number, so any sorting or comparison by distance needs a parse first.
         */
        public String distance;
        public int hotLevel;
        public int id;
        public boolean isOfficial;
        public String logo;
        public String name;
        public List<AppointmentInfoBean> appointmentInfo;

        public static class AppointmentInfoBean {

            public int age;
            public String avatar;
            public int gender;
            public int id;
            public int memberId;
            public String nickname;
        }
    }
}
