/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Profiles of IM accounts, from /im/profiles. */
public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void getUsersProfile(List<String> identifiers, final TIMValueCallBack<List<TIMUserProfile>> cb) {
        JsonObject body = new JsonObject();
        JsonArray ids = new JsonArray();
        for (String id : identifiers) ids.add(id);
        body.add("ids", ids);
        ImClient.get().call("profiles", body, new TIMValueCallBack<JsonObject>() {
            @Override
            public void onError(int code, String desc) {
                cb.onError(code, desc);
            }

            @Override
            public void onSuccess(JsonObject o) {
                List<TIMUserProfile> list = new ArrayList<>();
                for (JsonElement e : o.getAsJsonArray("profiles")) {
                    JsonObject p = e.getAsJsonObject();
                    TIMUserProfile profile = new TIMUserProfile();
                    profile.identifier = p.get("id").getAsString();
                    profile.nickName = p.get("nickname").getAsString();
                    profile.faceUrl = p.get("faceUrl").getAsString();
                    list.add(profile);
                }
                cb.onSuccess(list);
            }
        });
    }
}
