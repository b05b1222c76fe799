/*
 * Serializable carrier of settings for a web page screen, sent as the "Data" Intent extra by
 * PrivacyHelper. Each constructor fills its own subset of fields and leaves the rest at defaults:
 * empty strings for content, shopid, areaId and sysCode, and null for title and orderUid.
 */
package soldaria.privacy;

import java.io.Serializable;

public class BaseWebViewData implements Serializable {

    public String title;
    public int type;
    public String content = "";
    public int flag;
    public int liveId;
    public int commerceId;
    public String shopid = "";
    public String areaId = "";
    public String sysCode = "";
    public String orderUid;
    public boolean isAddBody;
    public boolean largeSize;
    public int vId;
    public int bringId;

    public BaseWebViewData() {

    }

    public BaseWebViewData(String title, int type, String shopid) {
        this.title = title;
        this.type = type;
        this.shopid = shopid;
    }

    /**
     * Any flag other than 1 or 2 still stores flag and sysCode, but leaves all four id fields at
     * zero.
     */
    public BaseWebViewData(int liveId, int commerceId, int flag, String sysCode) {
        this.flag = flag;
        this.sysCode = sysCode;
        // flag 1 fills vId/bringId, flag 2 fills liveId/commerceId
        if (flag == 1) {
            this.vId = liveId;
            this.bringId = commerceId;
        } else if (flag == 2) {
            this.liveId = liveId;
            this.commerceId = commerceId;
        }
    }

    public BaseWebViewData(String title, String html) {
        this.title = title;
        this.content = html;
    }

    public BaseWebViewData(String title, String html, String orderUid) {
        this.title = title;
        this.content = html;
        this.orderUid = orderUid;
    }
}
