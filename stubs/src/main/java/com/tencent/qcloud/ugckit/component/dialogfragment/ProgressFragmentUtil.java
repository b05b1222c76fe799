/* Stand-in for UGCKit's ProgressFragmentUtil (a progress dialog helper); the code only declares a field of it. */
package com.tencent.qcloud.ugckit.component.dialogfragment;

public class ProgressFragmentUtil {
}
