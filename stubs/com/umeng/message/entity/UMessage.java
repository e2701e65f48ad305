/* Stand-in for the Umeng push SDK (com.umeng.message), written from the app's callers: a made-up device token, no pushes arrive. */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/** A push message; the app reads its extra key/values. */
public class UMessage {
    public Map<String, String> extra = new HashMap<>();
}
