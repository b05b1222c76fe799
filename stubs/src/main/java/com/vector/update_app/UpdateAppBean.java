/* Stand-in for UpdateAppManager's UpdateAppBean (com.vector.update_app): what the version check found. */
package com.vector.update_app;

public class UpdateAppBean {
    String update, newVersion, apkFileUrl, updateLog;
    boolean constraint;

    /** "Yes" when there is a newer version. */
    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public UpdateAppBean setNewVersion(String newVersion) {
        this.newVersion = newVersion;
        return this;
    }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public UpdateAppBean setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }

    /** A forced update has no cancel button. */
    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }
}
