/*
 * Holds a single square post with its comment thread, where each comment in ass_comments carries
 * its own replies in info_comment. SquareCommentAdapter binds the comments and SquareReplyAdapter
 * binds the replies. Every nested class implements Serializable, so the whole thread is serialized
 * along with the post.
 */
package com.dy.yzjs.ui.chat.enity;

import com.dy.yzjs.common.BaseData;

import java.io.Serializable;
import java.util.List;

public class SquareDetailData extends BaseData implements Serializable {

    public InfoBean info;

    public static class InfoBean implements Serializable {

        public String ass_id;
        public String userId;
        public String userName;
        public String userPhoto;
        public String ass_content;
        public String ass_all;
        public String ass_add_time;
        public String ass_dataFlag;
        public String ass_click;
        public String ass_uid;
        public String ass_comment;
        public String ass_type;
        public String is_click;
        public String ass_video;
        public String ass_video_image;
        public String ass_video_hw;
        public String ass_share_url;
        public List<String> ass_image;
        /**
         * Each element becomes one top-level comment row in SquareCommentAdapter.
         */
        public List<AssCommentsBean> ass_comments;

        public static class AssCommentsBean implements Serializable {

            public String id;
            public String ass_comment_id;
            public String ass_id;
            public String ass_uid;
            public String ass_uid_name;
            public String userPhoto;
            public String ass_content;
            public String ass_reply_uid;
            public String ass_reply_uid_name;
            public String ass_dataFlag;
            public String ass_reply_time;
            public String ass_add_time;
            public String ass_is_comment;
            /**
             * SquareCommentAdapter shows the delete button only when this equals "1".
             */
            public String is_one;
            /**
             * Must be non-null when the comment is bound, since SquareCommentAdapter reads its
             * size; an empty list hides the reply view.
             */
            public List<InfoCommentBean> info_comment;

            public static class InfoCommentBean implements Serializable {

                public String id;
                public String ass_comment_id;
                public String ass_id;
                public String ass_uid;
                public String ass_uid_name;
                public String ass_content;
                public String ass_reply_uid;
                public String ass_reply_uid_name;
                public String ass_dataFlag;
                public String ass_reply_time;
                public String ass_add_time;
                /**
                 * A value of "1" makes SquareReplyAdapter join the two names with its first word;
                 * any other value uses the second.
                 */
                public String ass_is_comment;
                public String is_one;
            }
        }
    }
}
