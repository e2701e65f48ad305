package com.selvitec.project.mmy.module.agent;

import java.util.List;

/**
 * Holds the matchmaker detail response: a status envelope with one result carrying the
 * matchmaker's profile, contact numbers and comma-separated tags. The result also carries the
 * agent shop whose coordinates and address the detail page shows.
 */
public class MatchMakerBean {
    public int code;
    public String errorMessage;
    public String relatedName;
    public String message;
    public ResultBean result;
    public String relatedId;
    
    public static class ResultBean {
        public int id;
        public String summary;
        public String telephone;
        public int serviceMemberCount;
        public String mobile;
        public String nickname;
        /**
         * Comma-separated; the detail page splits it into one chip per entry.
         */
        public String tags;
        public String avatar;
        public boolean isContactable;
        public AgentBean agent;
        public int memberId;
        public List<String> successStories;

        public static class AgentBean {

            public int id;
            public String name;
            public double latitude;
            public double longitude;
            public String contactAddress;
        }
    }
}
