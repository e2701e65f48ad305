/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** Profile of an IM account as /im/profiles answers it; no remarks or friend groups. */
public class TIMUserProfile {
    String identifier = "";
    String nickName = "";
    String faceUrl = "";

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getRemark() {
        return "";
    }

    public List<String> getFriendGroups() {
        return new ArrayList<>();
    }
}
