/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk;

/** Image element (wire: {"type":"Image","url":".."}); the app sends images as custom elements. */
public class TIMImageElem extends TIMElem {
    String path = "";

    public TIMImageElem() {
        super(TIMElemType.Image);
    }

    /** The image URL. */
    public String getPath() {
        return path;
    }
}
