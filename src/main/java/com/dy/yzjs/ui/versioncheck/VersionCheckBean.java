/*
 * A serializable holder for a token and an invite code, both starting as empty strings.
 */
package com.dy.yzjs.ui.versioncheck;

import java.io.Serializable;

public class VersionCheckBean  implements Serializable {

    public String token="";
    public String inviteCode="";

}
