/*
 * Holds a three-level area tree in public fields: top-level entries hold cities, which hold
 * counties, and each level carries an id and a name.
 */
package com.selvitec.project.mmy.module.login;

import java.util.List;

public class AreaListBean {

    public List<ListBean> result;

    public  static class ListBean {
        public String id;
        public String name;
        public List<ChildBean> cities;
    }

   public  static class ChildBean {
        public String id;
        public String name;
        public List<CountyBean> counties;
    }

   public static class CountyBean {
        public String id;
        public String name;
    }
}
