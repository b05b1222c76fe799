/* Stand-in for the Tencent IM SDK's TIMUserProfile: the profile field keys the code writes. */
package com.tencent.imsdk;

public class TIMUserProfile {
    public static final String TIM_PROFILE_TYPE_KEY_FACEURL = "Tag_Profile_IM_Image";
}
