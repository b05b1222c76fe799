/*
 * Response model carrying the user's frozen status and frozen detail under info, both kept as
 * strings.
 */
package com.dy.yzjs.ui.home.data;

import com.dy.yzjs.common.BaseData;

public class UserData extends BaseData {

    public InfoBean info;

    public static class InfoBean {

        /**
         * frozen_status : 0
         * frozen_detail :
         */

        public String frozen_status;
        public String frozen_detail;
    }
}
