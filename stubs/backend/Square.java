/*
 * Stand-in for the app's own backend: the square (dynamics, their likes and comments, topics,
 * articles, videos, emotional courses, married stories, banners, nearby places).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Square content and everything members do to it. */
class Square extends Api {

    Square(Backend b) {
        super(b);
    }

    @Override
    void routes() {
        // dynamics (trends)
        on("GET /square/getRecommendList", this::recommend);
        on("GET /square/getBanner", r -> all(where("banners", x -> gs(x, "place").equals("square"))));
        on("GET /basis/getNearbyAddresList", this::nearbyPlaces);
        on("POST /trend/publish", this::publish);
        on("GET /trend/getMemberTrends", r -> {
            int id = r.i("id", r.meId);
            return page(r, views(r, where("trends", x -> gi(x, "memberId") == id && gi(x, "shopId") == 0)));
        });
        on("GET /trend/getShopTrendList", r -> page(r, views(r, where("trends", x -> gi(x, "shopId") == r.i("shopId")))));
        on("GET /trend/getNewestTrendInfo", r -> {
            long since = (long) r.d("lastGetTimeStamp");
            int n = count("trends", x -> gl(x, "time") > since && gi(x, "memberId") != r.meId);
            return one(o("newestCount", n));
        });
        on("GET /trend/like", r -> like(r, "trend", trend(r.i("id")), 50, "点赞了你的动态"));
        on("GET /trend/dislike", r -> {
            trend(r.i("trendId"));
            add("hides", o("memberId", r.meId, "trendId", r.i("trendId")));
            return ok("将减少此类内容的推荐");
        });
        on("GET /trend/GetTrenddetail", r -> {
            JsonObject t = trend(r.i("id"));
            inc(t, "visitNumber", 1);
            return one(view(t, r));
        });
        on("GET /trend/getTrendLikeMemberList", r -> page(r, likers(r, "trend", r.i("trendId"))));
        on("GET /trend/evaluate", r -> one(comment(r, "trend", trend(r.i("trendId")), r.i("replyId"), 51, null)));
        on("GET /trend/getTrendCommentList", r -> page(r, comments(r, "trend", r.i("trendId"))));
        on("GET /trend/deleteTrendComment", r -> deleteComment(r, r.i("trendCommentId")));
        on("GET /trend/getTrendOtherInfo", r -> other(r, "trend", "Trend", r.i("trendId"), r.i("trendCommentId")));
        on("GET /trend/delete", r -> {
            JsonObject t = trend(r.i("trendId"));
            if (gi(t, "memberId") != r.meId) {
                throw fail("只能删除自己的动态");
            }
            t("trends").remove(t);
            remove("comments", x -> gs(x, "kind").equals("trend") && gi(x, "targetId") == gi(t, "id"));
            return ok("删除成功");
        });
        on("GET /trend/report", r -> Members.report(this, r, r.i("trendCommentId") > 0 ? "trendComment" : "trend",
                r.i("trendCommentId") > 0 ? r.i("trendCommentId") : gi(trend(r.i("trendId")), "id")));

        // topics
        on("GET /topic/getSquareTopicList", r -> page(r, topics(r, t("topics"))));
        on("GET /topic/GetMemerJoinTopicList", this::memberTopics);
        on("GET /topic/getTopicDetail", r -> {
            JsonObject t = get("topics", r.i("topicId"), "话题");
            inc(t, "visitNumber", 1);
            return one(topicView(t, r));
        });
        on("GET /topic/getCommentList", r -> page(r, comments(r, "topic", r.i("topicId"))));
        on("GET /topic/getTopicOtherInfo", r -> other(r, "topic", "Topic", r.i("topicId"), r.i("topicCommentId")));
        on("GET /topic/evaluate", r -> one(comment(r, "topic", get("topics", r.i("topicId"), "话题"), r.i("replyId"), 53, r.s("images"))));
        on("GET /topic/like", r -> {
            JsonObject topic = get("topics", r.i("topicId"), "话题");
            int cid = r.i("topicCommentId");
            return cid > 0 ? like(r, "topicComment", comment(cid), 52, "点赞了你的话题评论") : like(r, "topic", topic, 0, null);
        });
        on("GET /topic/deleteComment", r -> deleteComment(r, r.i("topicCommentId")));
        on("GET /topic/report", r -> Members.report(this, r, r.i("topicCommentId") > 0 ? "topicComment" : "topic",
                r.i("topicCommentId") > 0 ? r.i("topicCommentId") : r.i("topicId")));

        // articles
        on("GET /square/getArticleList", r -> page(r, articleViews(r, t("articles"))));
        on("GET /article/getArticleDetail", r -> {
            JsonObject a = get("articles", r.i("articleId"), "文章");
            inc(a, "visitNumber", 1);
            return one(articleView(a, r));
        });
        on("GET /article/getCommentList", r -> page(r, comments(r, "article", r.i("articleId"))));
        on("GET /article/getArticleOtherInfo", r -> other(r, "article", "Article", r.i("articleId"), r.i("articleCommentId")));
        on("GET /article/like", r -> likeOrCancel(r, "article", get("articles", r.i("articleId"), "文章"), r.i("articleCommentId"), 54));
        on("GET /article/evaluate", r -> one(comment(r, "article", get("articles", r.i("articleId"), "文章"), r.i("replyId"), 55, null)));
        on("GET /article/deleteComment", r -> deleteComment(r, r.i("articleCommentId")));
        on("GET /article/share", r -> share(r, 58, get("articles", r.i("articleId"), "文章")));
        on("GET /article/report", r -> Members.report(this, r, "articleComment", r.i("articleCommentId")));

        // videos
        on("GET /video/getVideoList", r -> page(r, videoViews(r, where("videos", x -> r.i("videoType") == 0 || gi(x, "videoType") == r.i("videoType")))));
        // type 0 (the square's lists pass it) is any type, as in getVideoList
        on("GET /video/getPastVideoList", r -> page(r, videoViews(r, where("videos", x -> (r.i("videoType") == 0 || gi(x, "videoType") == r.i("videoType"))
                && gi(x, "id") != r.i("videoId")))));
        on("GET /video/getVideoDetail", r -> {
            JsonObject v = get("videos", r.i("videoId"), "视频");
            inc(v, "visitNumber", 1);
            return one(videoView(v, r));
        });
        on("GET /video/getCommentList", r -> page(r, comments(r, "video", r.i("videoId"))));
        on("GET /video/getVideoOtherInfo", r -> other(r, "video", "Video", r.i("videoId"), r.i("videoCommentId")));
        on("GET /video/like", r -> likeOrCancel(r, "video", get("videos", r.i("videoId"), "视频"), r.i("videoCommentId"), 56));
        on("GET /video/evaluate", r -> one(comment(r, "video", get("videos", r.i("videoId"), "视频"), r.i("replyId"), 57, null)));
        on("GET /video/deleteComment", r -> deleteComment(r, r.i("videoCommentId")));
        on("GET /video/share", r -> share(r, 59, get("videos", r.i("videoId"), "视频")));
        on("GET /video/report", r -> Members.report(this, r, "videoComment", r.i("videoCommentId")));

        // emotional courses and the advisor
        on("GET /emotionalCourse/getEmotionalCourseList", r -> all(courseViews(r)));
        on("GET /emotionalCourse/getEmotionalCourseVideoList", r -> {
            JsonObject c = get("courses", r.i("emotionalCourseId"), "课程");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : ga(c, "chapters")) {
                JsonObject ch = copy(e.getAsJsonObject());
                ch.addProperty("emotionalCourseId", gi(c, "id"));
                ch.addProperty("isPlay", canWatch(r, c));
                out.add(ch);
            }
            return all(out);
        });
        on("GET /emotionalCourse/getEmotionalCourseDetail", r -> one(courseView(get("courses", r.i("courseId"), "课程"), r)));
        on("GET /emotionalCourse/getCourseVideoDetail", this::courseVideo);
        on("GET /emotionalCourse/getNiceEmotionInfo", r -> {
            JsonObject adv = needMember(1007);
            return one(o("id", 1007, "avatar", gs(adv, "avatar"), "nickname", gs(adv, "nickname"), "isCare", cares(r.meId, 1007),
                    "trendNumber", count("trends", x -> gi(x, "memberId") == 1007), "careNumber", count("cares", x -> gi(x, "to") == 1007),
                    "likeNumber", count("likes", x -> gi(x, "to") == 1007),
                    "information", o("profile", gs(adv, "introduction"), "certification", gs(adv, "certification"))));
        });
        on("GET /order/buyEmotionalCourse", r -> {
            JsonObject c = get("courses", r.i("emotionalCourseId"), "课程");
            if (canWatch(r, c)) {
                return ok("已购买");
            }
            spend(r.me, gi(c, "price"), "购买课程 " + gs(c, "name"));
            add("courseBuys", o("memberId", r.meId, "courseId", gi(c, "id")));
            inc(c, "buyCount", 1);
            return ok("购买成功");
        });

        // married stories
        on("GET /square/getMemberMarriedList", r -> page(r, marriedViews(r, t("married"))));
        on("GET /square/getMemberMarriedDetail", r -> one(marriedView(get("married", r.i("memberMarriedId"), "喜讯"), r)));
        on("GET /square/getMemberMarriedCommentList", r -> page(r, comments(r, "married", r.i("memberMarriedId"))));
        on("GET /square/evaluateMemberMarried", r -> one(comment(r, "married", get("married", r.i("memberMarriedId"), "喜讯"), 0, 0, null)));
        on("POST /square/publishMemberMarried", r -> {
            String content = r.need("content");
            add("married", o("memberId", r.meId, "content", content, "images", images(r.s("images"))));
            return ok("发布成功");
        });
        on("GET /gift/giveBlessGift", r -> {
            JsonObject to = needMember(r.i("toMemberId"));
            int price = gi(b.seed.getAsJsonObject("config").getAsJsonObject("result"), "blessGiftCoin");
            spend(r.me, price, "祝福 " + gs(to, "nickname"));
            inc(to, "charm", price);
            noticeFrom("1004", gi(to, "id"), 45, r.me, "祝福", gs(r.me, "nickname") + " 为你们的喜讯送上了祝福", null);
            return ok("祝福已送出");
        });
    }

    // ---- dynamics ----

    private JsonObject trend(int id) {
        return get("trends", id, "动态");
    }

    private JsonObject comment(int id) {
        return get("comments", id, "评论");
    }

    static JsonArray images(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new JsonArray();
        }
        try {
            JsonElement e = JsonParser.parseString(json);
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
        } catch (RuntimeException ignored) {
            // a plain comma list
        }
        JsonArray a = new JsonArray();
        for (String s : json.split(",")) {
            if (!s.trim().isEmpty()) {
                a.add(s.trim());
            }
        }
        return a;
    }

    private Object publish(Backend.Req r) {
        String content = r.s("content", "");
        JsonArray images = images(r.s("images"));
        String videoUrl = r.s("videoUrl", "");
        if (content.trim().isEmpty() && images.size() == 0 && videoUrl.isEmpty()) {
            throw fail("请输入内容");
        }
        int shopId = r.i("shopId");
        if (shopId > 0) {
            get("shops", shopId, "商家");
        }
        add("trends", o("memberId", r.meId, "content", content, "images", images, "videoUrl", videoUrl,
                "videoCover", r.s("videoCover", ""), "videoWidth", r.i("videoWidth"), "videoHeight", r.i("videoHeight"),
                "longitude", r.d("longitude"), "latitude", r.d("latitude"), "cityId", r.i("cityId"),
                "cityName", r.s("cityName", ""), "placeName", r.s("placeName", ""), "placeAddress", r.s("placeAddress", ""),
                "shopId", shopId, "visitNumber", 0));
        return ok("发布成功");
    }

    /** The dynamic as the list and detail beans read it. */
    JsonObject view(JsonObject t, Backend.Req r) {
        JsonObject m = member(gi(t, "memberId"));
        int id = gi(t, "id");
        JsonObject v = copy(t);
        v.addProperty("type", 1);
        v.addProperty("nickname", gs(m, "nickname"));
        v.addProperty("avatar", gs(m, "avatar"));
        v.addProperty("gender", gi(m, "gender"));
        v.addProperty("age", age(m));
        v.addProperty("isMatchmaker", gb(m, "isMatchmaker"));
        v.addProperty("createTime", time(gl(t, "time")));
        v.addProperty("visitNumber", String.valueOf(gi(t, "visitNumber")));
        v.addProperty("likeNumber", String.valueOf(count("contentLikes", x -> gs(x, "kind").equals("trend") && gi(x, "targetId") == id)));
        v.addProperty("commentNumber", String.valueOf(count("comments", x -> gs(x, "kind").equals("trend") && gi(x, "targetId") == id)));
        v.addProperty("isLike", liked(r, "trend", id));
        v.addProperty("isComment", first("comments", x -> gs(x, "kind").equals("trend") && gi(x, "targetId") == id && gi(x, "memberId") == r.meId) != null);
        v.addProperty("topicTitle", "");
        v.addProperty("topicId", 0);
        v.addProperty("title", "");
        v.addProperty("cover", gs(t, "videoCover"));
        if (!v.has("images")) {
            v.add("images", new JsonArray());
        }
        v.add("trendLikeList", j(likers(r, "trend", id)));
        return v;
    }

    private List<JsonObject> views(Backend.Req r, List<JsonObject> trends) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = trends.size() - 1; i >= 0; i--) {
            JsonObject t = trends.get(i);
            int mid = gi(t, "memberId");
            if (!blocked(r.meId, mid) && !blocked(mid, r.meId)) {
                out.add(view(t, r));
            }
        }
        return out;
    }

    /** Dynamics newest first with a topic, article or video after every third one. */
    private Object recommend(Backend.Req r) {
        List<JsonObject> trends = views(r, where("trends", x -> gi(x, "shopId") == 0
                && first("hides", h -> gi(h, "memberId") == r.meId && gi(h, "trendId") == gi(x, "id")) == null));
        List<JsonObject> extras = new ArrayList<>();
        List<JsonObject> topics = topics(r, t("topics")), articles = articleViews(r, t("articles")), videos = videoViews(r, t("videos"));
        for (List<JsonObject> l : java.util.Arrays.asList(topics, articles)) {
            // the feed bean reads a text here, not the body blocks of the detail
            for (JsonObject x : l) {
                x.addProperty("content", gs(x, "summary"));
            }
        }
        for (int i = 0; i < Math.max(topics.size(), Math.max(articles.size(), videos.size())); i++) {
            if (i < topics.size()) {
                extras.add(topics.get(i));
            }
            if (i < articles.size()) {
                extras.add(articles.get(i));
            }
            if (i < videos.size()) {
                extras.add(videos.get(i));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        int e = 0;
        for (int i = 0; i < trends.size(); i++) {
            out.add(trends.get(i));
            if (i % 3 == 2 && e < extras.size()) {
                out.add(extras.get(e++));
            }
        }
        while (e < extras.size()) {
            out.add(extras.get(e++));
        }
        return page(r, out);
    }

    private Object nearbyPlaces(Backend.Req r) {
        double lat = r.d("latitude"), lng = r.d("longitude");
        String kw = r.s("keyword", ""), city = r.s("city", "");
        List<JsonObject> out = new ArrayList<>();
        for (String table : new String[]{"places", "shops", "cinemas", "ktvs", "sports", "outdoors"}) {
            for (JsonObject p : t(table)) {
                String name = has(p, "placeName") ? gs(p, "placeName") : gs(p, "name");
                String address = has(p, "placeAddress") ? gs(p, "placeAddress") : gs(p, "address");
                if ((kw.isEmpty() || name.contains(kw) || address.contains(kw)) && (city.isEmpty() || gs(p, "cityName").contains(city.replace("市", "")))) {
                    out.add(o("uid", gs(p, "uid").isEmpty() ? table + "-" + gi(p, "id") : gs(p, "uid"), "placeName", name, "placeAddress", address, "cityId", gi(p, "cityId"), "cityName", gs(p, "cityName"),
                            "latitude", String.valueOf(gd(p, "latitude")), "longitude", String.valueOf(gd(p, "longitude")),
                            "distance", lat == 0 ? "" : distance(lat, lng, gd(p, "latitude"), gd(p, "longitude"))));
                }
            }
        }
        if (lat != 0) {
            out.sort(Comparator.comparingDouble(p -> Math.abs(Double.parseDouble(gs(p, "latitude")) - lat) + Math.abs(Double.parseDouble(gs(p, "longitude")) - lng)));
        }
        return page(r, out);
    }

    // ---- likes and comments, shared by dynamics, topics, articles, videos, married stories ----

    boolean liked(Backend.Req r, String kind, int id) {
        return first("contentLikes", x -> gs(x, "kind").equals(kind) && gi(x, "targetId") == id && gi(x, "memberId") == r.meId) != null;
    }

    int likeCount(String kind, int id) {
        return count("contentLikes", x -> gs(x, "kind").equals(kind) && gi(x, "targetId") == id);
    }

    /** Likes once; tells the owner in the square conversation (noticeType 0: nobody to tell). */
    private Object like(Backend.Req r, String kind, JsonObject target, int noticeType, String text) {
        int id = gi(target, "id");
        if (liked(r, kind, id)) {
            return ok("已经点过赞啦~");
        }
        add("contentLikes", o("kind", kind, "targetId", id, "memberId", r.meId));
        if (noticeType > 0) {
            JsonObject owner = member(gi(target, "memberId"));
            if (owner != null) {
                noticeFrom("1003", gi(owner, "id"), noticeType, r.me, "点赞", gs(r.me, "nickname") + " " + text,
                        noticeIds(kind, target));
            }
        }
        return ok("点赞成功");
    }

    /** Article and video likes (of the item or of a comment), cancelled with isCancelled=true. */
    private Object likeOrCancel(Backend.Req r, String kind, JsonObject item, int commentId, int noticeType) {
        String k = commentId > 0 ? kind + "Comment" : kind;
        JsonObject target = commentId > 0 ? comment(commentId) : item;
        if (r.b("isCancelled")) {
            remove("contentLikes", x -> gs(x, "kind").equals(k) && gi(x, "targetId") == gi(target, "id") && gi(x, "memberId") == r.meId);
            return ok("已取消");
        }
        return like(r, k, target, commentId > 0 ? noticeType : 0, "点赞了你的评论");
    }

    /** The ids a square notice carries so the app can open the right item. */
    private JsonObject noticeIds(String kind, JsonObject target) {
        boolean isComment = gs(target, "kind").length() > 0 && has(target, "targetId");
        String base = isComment ? gs(target, "kind") : kind;
        int itemId = isComment ? gi(target, "targetId") : gi(target, "id");
        JsonObject ids = o("id", itemId, "trendCommentId", 0, "topicCommentId", 0, "articleCommentId", 0, "videoCommentId", 0);
        if (isComment) {
            ids.addProperty(base + "CommentId", gi(target, "id"));
            ids.addProperty("commentContent", gs(target, "content"));
        }
        JsonObject t = "trend".equals(base) ? find("trends", itemId) : null;
        if (t != null) {
            ids.addProperty("trendContent", gs(t, "content"));
            if (ga(t, "images").size() > 0) {
                ids.addProperty("images", ga(t, "images").toString());
            }
            ids.addProperty("videoUrl", gs(t, "videoUrl"));
            ids.addProperty("videoCover", gs(t, "videoCover"));
        }
        return ids;
    }

    private List<JsonObject> likers(Backend.Req r, String kind, int id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : where("contentLikes", x -> gs(x, "kind").equals(kind) && gi(x, "targetId") == id)) {
            JsonObject m = member(gi(x, "memberId"));
            if (m != null) {
                out.add(o("id", gi(m, "id"), "memberId", gi(m, "id"), "nickname", gs(m, "nickname"), "avatar", gs(m, "avatar"),
                        "age", age(m), "gender", gi(m, "gender"), "likeTime", time(gl(x, "time"))));
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** Adds a comment (replyId > 0: a reply to that comment) and tells whom it concerns. */
    private JsonObject comment(Backend.Req r, String kind, JsonObject target, int replyId, int noticeType, String imgs) {
        String content = r.s("content", "").trim();
        JsonArray images = images(imgs);
        if (content.isEmpty() && images.size() == 0) {
            throw fail("请输入评论内容");
        }
        JsonObject reply = replyId > 0 ? comment(replyId) : null;
        JsonObject c = add("comments", o("kind", kind, "targetId", gi(target, "id"), "memberId", r.meId, "content", content,
                "replyId", replyId, "replyMemberId", reply == null ? 0 : gi(reply, "memberId"), "images", images));
        if (noticeType > 0) {
            int to = reply != null ? gi(reply, "memberId") : gi(target, "memberId");
            if (member(to) != null) {
                JsonObject ids = noticeIds(kind, c);
                noticeFrom("1003", to, noticeType, r.me, "评论", gs(r.me, "nickname") + " 回复了你：" + content, ids);
            }
        }
        return commentView(c, r);
    }

    JsonObject commentView(JsonObject c, Backend.Req r) {
        JsonObject m = member(gi(c, "memberId"));
        JsonObject reply = gi(c, "replyId") > 0 ? find("comments", gi(c, "replyId")) : null;
        JsonObject rm = member(gi(c, "replyMemberId"));
        String k = gs(c, "kind") + "Comment";
        return o("id", gi(c, "id"), "memberId", gi(c, "memberId"), "memberName", gs(m, "nickname"), "nickname", gs(m, "nickname"),
                "avatar", gs(m, "avatar"), "gender", gi(m, "gender"), "age", age(m), "isMatchmaker", gb(m, "isMatchmaker"),
                "content", gs(c, "content"), "images", ga(c, "images"), "type", gi(c, "replyId") > 0 ? 2 : 1,
                "replyId", gi(c, "replyId"), "replyMemberId", String.valueOf(gi(c, "replyMemberId")),
                "replyMemberName", gs(rm, "nickname"), "replyContent", reply == null ? "" : gs(reply, "content"),
                "replyImages", reply == null ? new JsonArray() : ga(reply, "images"),
                "isLike", liked(r, k, gi(c, "id")), "likeCount", String.valueOf(likeCount(k, gi(c, "id"))),
                "isComment", gi(c, "memberId") == r.meId, "createTime", time(gl(c, "time")));
    }

    private List<JsonObject> comments(Backend.Req r, String kind, int targetId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : where("comments", x -> gs(x, "kind").equals(kind) && gi(x, "targetId") == targetId)) {
            out.add(0, commentView(c, r));
        }
        return out;
    }

    /** Delete of a comment (and its replies) by its author, or by the author of the dynamic it is on. */
    private Object deleteComment(Backend.Req r, int id) {
        JsonObject c = comment(id);
        JsonObject t = gs(c, "kind").equals("trend") ? find("trends", gi(c, "targetId")) : null;
        if (gi(c, "memberId") != r.meId && (t == null || gi(t, "memberId") != r.meId)) {
            throw fail("只能删除自己的评论");
        }
        remove("comments", x -> gi(x, "id") == id || gi(x, "replyId") == id);
        return ok("删除成功");
    }

    /** Counts and whether the item or comment a notice points at still exists. */
    private Object other(Backend.Req r, String kind, String cap, int id, int commentId) {
        String table = kind.equals("trend") ? "trends" : kind + "s";
        boolean itemGone = find(table, id) == null;
        boolean commentGone = commentId > 0 && find("comments", commentId) == null;
        JsonObject res = o("newestCount", 0, "isTrendDel", false, "isTrendCommentDel", false, "isTopicDel", false,
                "isTopicCommentDel", false, "isArticleDel", false, "isArticleCommentDel", false, "isVideoDel", false,
                "isVideoCommentDel", false, "commentNumber", count("comments", x -> gs(x, "kind").equals(kind) && gi(x, "targetId") == id));
        res.addProperty("is" + cap + "Del", itemGone);
        res.addProperty("is" + cap + "CommentDel", commentGone);
        return one(res);
    }

    /** Sends an article (58) or video (59) card as the member to another member. */
    private Object share(Backend.Req r, int type, JsonObject item) {
        JsonObject to = needMember(r.i("toMemberId"));
        if (blocked(gi(to, "id"), r.meId)) {
            throw fail("对方已将你拉黑");
        }
        JsonObject card = o("type", type, "id", gi(item, "id"), "articleId", type == 58 ? gi(item, "id") : 0,
                "videoId", type == 59 ? gi(item, "id") : 0,
                "title", gs(item, "title"), "summary", gs(item, "summary"),
                "videoCover", type == 58 ? gs(item, "photo") : gs(item, "videoCover"), "photo", gs(item, "photo"));
        String json = card.toString();
        im(r.meId, gi(to, "id"), arr(o("type", "Custom", "data", json, "desc", gs(item, "title"), "ext", json)));
        return ok("分享成功");
    }

    // ---- topics ----

    private JsonObject topicView(JsonObject t, Backend.Req r) {
        int id = gi(t, "id");
        JsonObject v = copy(t);
        v.addProperty("type", 2);
        v.addProperty("cover", gs(t, "photo"));
        v.addProperty("likeNumber", likeCount("topic", id));
        v.addProperty("commentNumber", count("comments", x -> gs(x, "kind").equals("topic") && gi(x, "targetId") == id));
        v.addProperty("participants", count("comments", x -> gs(x, "kind").equals("topic") && gi(x, "targetId") == id));
        v.addProperty("getParticipants", gi(v, "participants"));
        v.addProperty("isLike", liked(r, "topic", id));
        v.addProperty("isComment", first("comments", x -> gs(x, "kind").equals("topic") && gi(x, "targetId") == id && gi(x, "memberId") == r.meId) != null);
        v.addProperty("visitNumber", String.valueOf(gi(t, "visitNumber")));
        v.addProperty("createTime", time(gl(t, "time")));
        v.add("shareInfo", o("title", gs(t, "title"), "description", gs(t, "summary"), "thumb", gs(t, "photo"), "url", b.baseUrl() + "share/topic/" + id));
        return v;
    }

    private List<JsonObject> topics(Backend.Req r, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list) {
            out.add(topicView(t, r));
        }
        return out;
    }

    private Object memberTopics(Backend.Req r) {
        int id = r.i("memberId", r.meId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : where("comments", x -> gs(x, "kind").equals("topic") && gi(x, "memberId") == id)) {
            JsonObject t = find("topics", gi(c, "targetId"));
            if (t != null) {
                out.add(0, o("id", gi(c, "id"), "topicId", gi(t, "id"), "topicPhoto", gs(t, "photo"), "topicSummary", gs(t, "title"),
                        "content", gs(c, "content"), "images", ga(c, "images"), "createTime", time(gl(c, "time")),
                        "likeNumber", String.valueOf(likeCount("topicComment", gi(c, "id"))), "visitNumber", String.valueOf(gi(t, "visitNumber")),
                        "isLike", liked(r, "topicComment", gi(c, "id"))));
            }
        }
        return page(r, out);
    }

    // ---- articles and videos ----

    private JsonObject articleView(JsonObject a, Backend.Req r) {
        int id = gi(a, "id");
        JsonObject v = copy(a);
        v.addProperty("type", 3);
        v.addProperty("likeNumber", likeCount("article", id));
        v.addProperty("commentNumber", count("comments", x -> gs(x, "kind").equals("article") && gi(x, "targetId") == id));
        v.addProperty("isLike", liked(r, "article", id));
        v.addProperty("isComment", first("comments", x -> gs(x, "kind").equals("article") && gi(x, "targetId") == id && gi(x, "memberId") == r.meId) != null);
        v.addProperty("visitNumber", gi(a, "visitNumber"));
        v.addProperty("createTime", time(gl(a, "time")));
        v.addProperty("releaseTime", day(gl(a, "time")));
        v.add("shareInfo", o("title", gs(a, "title"), "description", gs(a, "summary"), "thumb", gs(a, "photo"), "url", b.baseUrl() + "share/article/" + id));
        return v;
    }

    private List<JsonObject> articleViews(Backend.Req r, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list) {
            out.add(articleView(a, r));
        }
        return out;
    }

    private JsonObject videoView(JsonObject x, Backend.Req r) {
        int id = gi(x, "id");
        JsonObject v = copy(x);
        v.addProperty("type", 4);
        v.addProperty("likeNumber", likeCount("video", id));
        v.addProperty("commentNumber", count("comments", c -> gs(c, "kind").equals("video") && gi(c, "targetId") == id));
        v.addProperty("isLike", liked(r, "video", id));
        v.addProperty("isComment", first("comments", c -> gs(c, "kind").equals("video") && gi(c, "targetId") == id && gi(c, "memberId") == r.meId) != null);
        v.addProperty("isPlay", false);
        v.addProperty("visitNumber", String.valueOf(gi(x, "visitNumber")));
        v.addProperty("createTime", time(gl(x, "time")));
        v.addProperty("releaseTime", day(gl(x, "time")));
        v.add("shareInfo", o("title", gs(x, "title"), "description", gs(x, "title"), "thumb", gs(x, "videoCover"), "url", b.baseUrl() + "share/video/" + id));
        return v;
    }

    private List<JsonObject> videoViews(Backend.Req r, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : list) {
            out.add(videoView(v, r));
        }
        return out;
    }

    // ---- courses ----

    /** Bought, or free for VIP members and the caller is VIP. */
    private boolean canWatch(Backend.Req r, JsonObject c) {
        return (gb(c, "isVipFree") && isVip(r.me)) || bought(r, c);
    }

    private boolean bought(Backend.Req r, JsonObject c) {
        return first("courseBuys", x -> gi(x, "memberId") == r.meId && gi(x, "courseId") == gi(c, "id")) != null;
    }

    private JsonObject courseView(JsonObject c, Backend.Req r) {
        JsonObject v = copy(c);
        v.remove("chapters");
        v.addProperty("chapterCount", ga(c, "chapters").size());
        v.addProperty("isBuy", bought(r, c));
        v.addProperty("buyCount", gi(c, "buyCount"));
        return v;
    }

    private List<JsonObject> courseViews(Backend.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : t("courses")) {
            out.add(courseView(c, r));
        }
        return out;
    }

    /** A chapter's video; the full video only when the caller may watch, else the sample in its place. */
    private Object courseVideo(Backend.Req r) {
        JsonObject c = get("courses", r.i("courseId"), "课程");
        JsonObject ch = null;
        for (JsonElement e : ga(c, "chapters")) {
            if (gi(e.getAsJsonObject(), "id") == r.i("videoId") || (ch == null && r.i("videoId") == 0)) {
                ch = e.getAsJsonObject();
            }
        }
        if (ch == null) {
            throw fail("视频不存在");
        }
        inc(ch, "visitNumber", 1);
        boolean watch = canWatch(r, c);
        return one(o("emotionalCourseId", gi(c, "id"), "emotionalCourseChapterCount", ga(c, "chapters").size(),
                "emotionalCourseName", gs(c, "name"), "emotionalCourseCover", gs(c, "cover"), "videoId", gi(ch, "id"),
                "title", gs(ch, "title"), "summary", gs(ch, "summary"), "videoUrl", gs(ch, watch ? "videoUrl" : "videoSampleUrl"),
                "videoWidth", 640, "videoHeight", 360, "videoCover", gs(ch, "videoCover"),
                "videoSampleUrl", gs(ch, "videoSampleUrl"), "videoSampleDuration", "00:00:12",
                "visitNumber", gi(ch, "visitNumber"), "buyCount", gi(c, "buyCount"), "isVipFree", gb(c, "isVipFree"),
                "isBuy", bought(r, c), "price", gi(c, "price")));
    }

    // ---- married stories ----

    private JsonObject marriedView(JsonObject x, Backend.Req r) {
        JsonObject m = member(gi(x, "memberId"));
        JsonObject v = copy(x);
        v.addProperty("avatar", gs(m, "avatar"));
        v.addProperty("nickname", gs(m, "nickname"));
        v.addProperty("createTime", time(gl(x, "time")));
        v.addProperty("commentNumber", count("comments", c -> gs(c, "kind").equals("married") && gi(c, "targetId") == gi(x, "id")));
        v.addProperty("isCare", cares(r.meId, gi(x, "memberId")));
        return v;
    }

    private List<JsonObject> marriedViews(Backend.Req r, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : list) {
            out.add(0, marriedView(x, r));
        }
        return out;
    }
}
