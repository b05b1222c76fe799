/*
 * Stand-in for the Tencent IM SDK's TIMFriendshipManager: the logged-in user's profile, friends,
 * remarks and blacklist, kept in IMStore.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each call first fails with 6014 unless a user is logged in, and changes IMStore's maps while
 * holding the IMStore class lock. Only after leaving the lock does a call report its change
 * through IMStore.callback, which waits on the app server. The result is then posted to the main
 * looper.
 */
public class TIMFriendshipManager {
    public static final int TIM_FRIEND_DEL_SINGLE = 1;
    public static final int TIM_FRIEND_DEL_BOTH = 2;
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(Map<String, Object> profile, TIMCallBack callBack) {
        if (!IMStore.loggedIn()) {
            IMStore.fail(callBack, 6014, "not logged in");
            return;
        }
        synchronized (IMStore.class) {
            IMStore.profiles.computeIfAbsent(IMStore.loginUser, k -> new HashMap<>()).putAll(profile);
        }
        IMStore.ok(callBack);
    }

    /** Result 30515 when the user is on my blacklist, 30525 when I am on theirs, else both become friends. */
    public void addFriend(TIMFriendRequest request, TIMValueCallBack<TIMFriendResult> callBack) {
        if (!IMStore.loggedIn()) {
            IMStore.fail(callBack, 6014, "not logged in");
            return;
        }
        String me = IMStore.loginUser, id = request.getIdentifier();
        int code;
        synchronized (IMStore.class) {
            if (IMStore.blacklistOf(me).contains(id)) code = 30515;
            else if (IMStore.blacklistOf(id).contains(me)) code = 30525;
            else {
                code = 0;
                IMStore.friendsOf(me).putIfAbsent(id, "");
                IMStore.friendsOf(id).putIfAbsent(me, "");
            }
        }
        if (code == 0) IMStore.callback("Sns.CallbackFriendAdd", "From_Account", me, "To_Account", id);
        IMStore.ok(callBack, new TIMFriendResult(id, code, code == 0 ? "OK" : "blacklisted"));
    }

    public void deleteFriends(List<String> users, int delType, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        if (!IMStore.loggedIn()) {
            IMStore.fail(callBack, 6014, "not logged in");
            return;
        }
        List<TIMFriendResult> results = new ArrayList<>();
        synchronized (IMStore.class) {
            for (String id : users) {
                IMStore.friendsOf(IMStore.loginUser).remove(id);
                if (delType == TIM_FRIEND_DEL_BOTH) IMStore.friendsOf(id).remove(IMStore.loginUser);
                results.add(new TIMFriendResult(id, 0, "OK"));
            }
        }
        for (String id : users) IMStore.callback("Sns.CallbackFriendDelete", "From_Account", IMStore.loginUser, "To_Account", id);
        IMStore.ok(callBack, results);
    }

    /** Sets the remark ("Tag_SNS_IM_Remark") kept for a user. */
    public void modifyFriend(String identifier, HashMap<String, Object> values, TIMCallBack callBack) {
        if (!IMStore.loggedIn()) {
            IMStore.fail(callBack, 6014, "not logged in");
            return;
        }
        // Only the remark is kept and any other key in values is ignored, unlike the SDK, which
        // also stores friend groups and custom friend fields.
        Object remark = values.get("Tag_SNS_IM_Remark");
        synchronized (IMStore.class) {
            if (remark != null) IMStore.friendsOf(IMStore.loginUser).put(identifier, remark.toString());
        }
        IMStore.ok(callBack);
    }

    /** Blacklisting also ends the friendship on both sides. */
    public void addBlackList(List<String> users, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        if (!IMStore.loggedIn()) {
            IMStore.fail(callBack, 6014, "not logged in");
            return;
        }
        List<TIMFriendResult> results = new ArrayList<>();
        synchronized (IMStore.class) {
            for (String id : users) {
                IMStore.blacklistOf(IMStore.loginUser).add(id);
                IMStore.friendsOf(IMStore.loginUser).remove(id);
                IMStore.friendsOf(id).remove(IMStore.loginUser);
                results.add(new TIMFriendResult(id, 0, "OK"));
            }
        }
        for (String id : users) IMStore.callback("Sns.CallbackBlackListAdd", "From_Account", IMStore.loginUser, "To_Account", id);
        IMStore.ok(callBack, results);
    }

    public void deleteBlackList(List<String> users, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        if (!IMStore.loggedIn()) {
            IMStore.fail(callBack, 6014, "not logged in");
            return;
        }
        List<TIMFriendResult> results = new ArrayList<>();
        synchronized (IMStore.class) {
            for (String id : users) {
                IMStore.blacklistOf(IMStore.loginUser).remove(id);
                results.add(new TIMFriendResult(id, 0, "OK"));
            }
        }
        for (String id : users) IMStore.callback("Sns.CallbackBlackListDelete", "From_Account", IMStore.loginUser, "To_Account", id);
        IMStore.ok(callBack, results);
    }
}
