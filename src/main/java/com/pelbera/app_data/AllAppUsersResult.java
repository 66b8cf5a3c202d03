/*
 * Call result holding chat users and order groups; with only getters here, each returns null until
 * filled elsewhere.
 */
package com.pelbera.app_data;

import com.pelbera.app_data.collections.ExCollection;

public class AllAppUsersResult extends CallResult {

    private ChatUsers users;
    private ExCollection<OrderGroupUser> groups;

    public ChatUsers getUsers() {
        return users;
    }

    public ExCollection<OrderGroupUser> getGroups() {
        return groups;
    }

}
