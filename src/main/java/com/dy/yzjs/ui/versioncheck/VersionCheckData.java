/*
 * A serializable response wrapper that pairs the inherited status and message fields with a
 * VersionCheckBean payload.
 */
package com.dy.yzjs.ui.versioncheck;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;

public class VersionCheckData extends BaseData implements Serializable {

    public VersionCheckBean info;

    public VersionCheckData(VersionCheckBean info) {
        this.info = info;
    }

    /**
     * Sets only the inherited status and message, so info stays null.
     */
    public VersionCheckData(String status, String message) {
        this.status = status;
        this.message = message;
    }

}
