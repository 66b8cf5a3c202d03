package com.pelbera.app_data;

/**
 * The users part of an all-app-users reply (AllAppUsersResult.users).
 * Held as received, a JSON object; none of its members is read.
 */
public class ChatUsers extends Base {
}
