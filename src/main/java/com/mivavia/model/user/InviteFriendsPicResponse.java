package com.mivavia.model.user;

import java.util.List;

/**
 * The poster images of the invite screen (System/invitation/pic).
 */
public class InviteFriendsPicResponse {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
