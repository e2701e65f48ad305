/* Stand-in for the Tencent IM SDK (com.tencent.imsdk), written from the app's callers; a client of the backend stand-in's /im/ endpoints (see backend.ImHub). */
package com.tencent.imsdk;

/** Custom element (wire: {"type":"Custom","data":"..","desc":"..","ext":".."}, bytes as UTF-8). */
public class TIMCustomElem extends TIMElem {
    byte[] data = new byte[0];
    String desc = "";
    byte[] ext = new byte[0];

    public TIMCustomElem() {
        super(TIMElemType.Custom);
    }

    public byte[] getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public byte[] getExt() {
        return ext;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    /** Custom elements carry no sound here. */
    public String getSound() {
        return "";
    }
}
