/*
 * Response for starting a live session, with its own status, message and info fields rather than
 * extending BaseData. info holds the room's background, shop and live ids, host head image,
 * nickname and star_level, all as strings reached through getters and setters.
 */
package com.dy.yzjs.ui.live.data;

public class StartLiveData {

    /**
     * Declared here because the class has no BaseData parent; callers read it through getStatus.
     */
    private String status;
    private String message;
    private InfoBean info;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Plain holder: setters store whatever they get, null included, and star_level sits below its
     * accessors, which Java allows.
     */
    public static class InfoBean {

        private String live_background;
        private String shopId;
        private String liveId;
        private String live_head;
        private String live_nick;

        public String getStar_level() {
            return star_level;
        }

        public void setStar_level(String star_level) {
            this.star_level = star_level;
        }

        private String star_level;

        public String getLive_background() {
            return live_background;
        }

        public void setLive_background(String live_background) {
            this.live_background = live_background;
        }

        public String getLive_head() {
            return live_head;
        }

        public void setLive_head(String live_head) {
            this.live_head = live_head;
        }

        public String getLive_nick() {
            return live_nick;
        }

        public void setLive_nick(String live_nick) {
            this.live_nick = live_nick;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getLiveId() {
            return liveId;
        }

        public void setLiveId(String liveId) {
            this.liveId = liveId;
        }
    }
}
