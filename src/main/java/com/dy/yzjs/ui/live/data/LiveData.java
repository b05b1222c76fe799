/*
 * Room parameters handed to the live screen: ids, title, images, host nick, follow and share
 * fields, star level, and camera and beauty settings in AuthConfig.
 */
package com.dy.yzjs.ui.live.data;

import java.io.Serializable;

public class LiveData implements Serializable {
    public int liveType;
    public int roomId;
    public String liveId;
    public String bg;
    public String title;
    public String logo;
    public String nick;
    public AuthConfig authConfig;
    public int starLevel;

    public String isFollow;

    public String share_link;

    /**
     * Must be Serializable too, because serializing a LiveData also writes this nested field.
     */
    public static class AuthConfig implements Serializable {
        public boolean isForntCamer;
        public int beautyLevel;
        public int whiteLevel;
        public int ruddyLevel;
        public int beautyStyle;
        public boolean isLight;
    }
}
