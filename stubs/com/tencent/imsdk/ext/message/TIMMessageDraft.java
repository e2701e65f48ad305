/* Stand-in for the Tencent IM SDK (com.tencent.imsdk.ext.message), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMElem;

import java.util.ArrayList;
import java.util.List;

/** Unsent text of a conversation, kept on this device only. */
public class TIMMessageDraft {
    private final List<TIMElem> elems = new ArrayList<>();

    public void addElem(TIMElem elem) {
        elems.add(elem);
    }

    public List<TIMElem> getElems() {
        return elems;
    }
}
