/*
 * Stand-in for the Tencent IM SDK's TIMGroupManager: groups and their members, kept in IMStore.
 * A live room ("AVChatRoom") that the anchor created elsewhere is joined as if it existed.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupDetailInfoResult;
import com.tencent.imsdk.ext.group.TIMGroupMemberResult;
import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps groups, their members and name cards in IMStore's shared maps under a lock on
 * IMStore.class, and after a create, a quit, an invite or a removal it reports the event itself
 * through IMStore.callback, whose URL TUIKit.init sets to the app server; with the real SDK the
 * client sends requests to the IM service, and those after-event callbacks to the app server come
 * from the IM service's servers, not from the app.
 */
public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public static class CreateGroupParam {
        final String type, name;
        String groupId;
        List<TIMGroupMemberInfo> members = new ArrayList<>();

        public CreateGroupParam(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setMembers(List<TIMGroupMemberInfo> members) {
            this.members = members;
        }
    }

    public static class ModifyGroupInfoParam {
        final String groupId;
        String groupName, faceUrl;

        public ModifyGroupInfoParam(String groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setFaceUrl(String faceUrl) {
            this.faceUrl = faceUrl;
        }
    }

    public static class ModifyMemberInfoParam {
        final String groupId, identifier;
        String nameCard;

        public ModifyMemberInfoParam(String groupId, String identifier) {
            this.groupId = groupId;
            this.identifier = identifier;
        }

        public void setNameCard(String nameCard) {
            this.nameCard = nameCard;
        }
    }

    public static class DeleteMemberParam {
        final String groupId;
        final List<String> members;

        public DeleteMemberParam(String groupId, List<String> members) {
            this.groupId = groupId;
            this.members = members;
        }
    }

    /** Answers the new group's id; 10025 when the id is already taken. */
    public void createGroup(CreateGroupParam param, TIMValueCallBack<String> callBack) {
        if (!IMStore.loggedIn()) {
            IMStore.fail(callBack, 6014, "not logged in");
            return;
        }
        String id;
        IMStore.Group g;
        synchronized (IMStore.class) {
            id = param.groupId == null || param.groupId.isEmpty() ? IMStore.newGroupId() : param.groupId;
            if (IMStore.groups.containsKey(id)) {
                IMStore.fail(callBack, 10025, "group id has been used");
                return;
            }
            g = new IMStore.Group();
            g.id = id;
            g.type = param.type;
            g.name = param.name == null ? "" : param.name;
            g.owner = IMStore.loginUser;
            g.members.put(IMStore.loginUser, "");
            for (TIMGroupMemberInfo m : param.members) g.members.put(m.getUser(), "");
            IMStore.groups.put(id, g);
            for (String m : g.members.keySet()) IMStore.conversation(m, TIMConversationType.Group, id);
        }
        IMStore.callback("Group.CallbackAfterCreateGroup", "GroupId", id, "Type", g.type, "Name", g.name, "Owner_Account", g.owner,
                "MemberList", String.join(",", g.members.keySet()));
        IMStore.ok(callBack, id);
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        if (!IMStore.loggedIn()) {
            IMStore.fail(callBack, 6014, "not logged in");
            return;
        }
        synchronized (IMStore.class) {
            IMStore.Group g = IMStore.groups.get(groupId);
            if (g == null) {
                g = new IMStore.Group();
                g.id = groupId;
                g.type = "AVChatRoom";
                g.name = groupId;
                IMStore.groups.put(groupId, g);
            }
            g.members.putIfAbsent(IMStore.loginUser, "");
        }
        IMStore.ok(callBack);
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        if (!IMStore.loggedIn()) {
            IMStore.fail(callBack, 6014, "not logged in");
            return;
        }
        synchronized (IMStore.class) {
            IMStore.Group g = IMStore.groups.get(groupId);
            if (g == null || g.members.remove(IMStore.loginUser) == null) {
                IMStore.fail(callBack, 10007, "not a group member");
                return;
            }
            IMStore.deleteConversation(TIMConversationType.Group, groupId);
        }
        IMStore.callback("Group.CallbackAfterMemberExit", "GroupId", groupId, "MemberList", IMStore.loginUser);
        IMStore.ok(callBack);
    }

    public void inviteGroupMember(String groupId, List<String> members, TIMValueCallBack<List<TIMGroupMemberResult>> callBack) {
        List<TIMGroupMemberResult> results = new ArrayList<>();
        synchronized (IMStore.class) {
            IMStore.Group g = member(groupId, callBack);
            if (g == null) return;
            for (String m : members) {
                results.add(new TIMGroupMemberResult(m, g.members.containsKey(m) ? 2 : 1));
                g.members.putIfAbsent(m, "");
                IMStore.conversation(m, TIMConversationType.Group, groupId);
            }
        }
        IMStore.callback("Group.CallbackAfterNewMemberJoin", "GroupId", groupId, "MemberList", String.join(",", members));
        IMStore.ok(callBack, results);
    }

    public void deleteGroupMember(DeleteMemberParam param, TIMValueCallBack<List<TIMGroupMemberResult>> callBack) {
        List<TIMGroupMemberResult> results = new ArrayList<>();
        synchronized (IMStore.class) {
            IMStore.Group g = member(param.groupId, callBack);
            if (g == null) return;
            if (!IMStore.loginUser.equals(g.owner)) {
                IMStore.fail(callBack, 10004, "only the owner may remove members");
                return;
            }
            for (String m : param.members) results.add(new TIMGroupMemberResult(m, g.members.remove(m) != null ? 1 : 0));
        }
        IMStore.callback("Group.CallbackAfterMemberExit", "GroupId", param.groupId, "MemberList", String.join(",", param.members));
        IMStore.ok(callBack, results);
    }

    public void modifyGroupInfo(ModifyGroupInfoParam param, TIMCallBack callBack) {
        synchronized (IMStore.class) {
            IMStore.Group g = member(param.groupId, callBack);
            if (g == null) return;
            if (param.groupName != null) g.name = param.groupName;
            if (param.faceUrl != null) g.faceUrl = param.faceUrl;
        }
        IMStore.ok(callBack);
    }

    public void modifyMemberInfo(ModifyMemberInfoParam param, TIMCallBack callBack) {
        synchronized (IMStore.class) {
            IMStore.Group g = member(param.groupId, callBack);
            if (g == null) return;
            if (!g.members.containsKey(param.identifier)) {
                IMStore.fail(callBack, 10007, "not a group member");
                return;
            }
            if (param.nameCard != null) g.members.put(param.identifier, param.nameCard);
        }
        IMStore.ok(callBack);
    }

    /** Details of the groups among groupIds that exist. */
    public void getGroupInfo(List<String> groupIds, TIMValueCallBack<List<TIMGroupDetailInfoResult>> callBack) {
        List<TIMGroupDetailInfoResult> results = new ArrayList<>();
        synchronized (IMStore.class) {
            for (String id : groupIds) {
                IMStore.Group g = IMStore.groups.get(id);
                if (g != null) results.add(new TIMGroupDetailInfoResult(g.id, g.name, g.owner, g.faceUrl, g.members.size()));
            }
        }
        IMStore.ok(callBack, results);
    }

    public void getSelfInfo(String groupId, TIMValueCallBack<TIMGroupSelfInfo> callBack) {
        String card;
        synchronized (IMStore.class) {
            IMStore.Group g = member(groupId, callBack);
            if (g == null) return;
            card = g.members.get(IMStore.loginUser);
        }
        IMStore.ok(callBack, new TIMGroupSelfInfo(card));
    }

    /** The group when the logged-in user is in it; otherwise reports the error and gives null. */
    private static IMStore.Group member(String groupId, Object callBack) {
        IMStore.Group g = IMStore.groups.get(groupId);
        int code = !IMStore.loggedIn() ? 6014 : g == null ? 10010 : !g.members.containsKey(IMStore.loginUser) ? 10007 : 0;
        if (code == 0) return g;
        String desc = code == 6014 ? "not logged in" : code == 10010 ? "group not found" : "not a group member";
        if (callBack instanceof TIMCallBack) IMStore.fail((TIMCallBack) callBack, code, desc);
        else IMStore.fail((TIMValueCallBack<?>) callBack, code, desc);
        return null;
    }
}
