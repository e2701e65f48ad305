/*
 * Holds the parsed post-detail response: status fields plus a result with the author's id, avatar
 * and nickname, the post text, its creation time and image URLs.
 */
package com.selvitec.project.mmy.module.married;

import java.util.List;

public class MarriedDetailModel {

    public int code;
    public String relatedId;
    public String relatedName;
    public String errorMessage;
    public String message;
    public ResultBean result;

    public static class ResultBean {
        public int memberId;
        public int id;
        public String avatar;
        public String content;
        public String createTime;
        public String nickname;
        public List<String> images;
    }
}
