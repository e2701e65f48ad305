/*
 * Holds a paged list response: status and error fields, page, page size and total count, and a
 * list of matchmaker summaries that the maker adapter renders from avatar, nickname, tags and
 * served-member count.
 */
package com.selvitec.project.mmy.module.agent;

import java.util.List;

public class AgentMakerBean {


    public int code;
    public int page;
    public int pageSize;
    public int totalCount;
    public String message;
    public int errorCode;
    public String errorMessage;
    public int relatedId;
    public String relatedName;
    public List<ResultBean> result;

    public static class ResultBean {

        public String nickname;
        public String avatar;
        public String mobile;
        public String summary;
        public String tags;
        public int id;
        public int memberId;
        public int serviceCount;
        public int serviceMemberCount;


    }
}
