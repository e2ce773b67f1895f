/*
 * Immutable pair of a user key and a display name, both fixed in the constructor with no null
 * check; toString prints both in quotes.
 */
package it.belsario.intellilist.models;

/**
 * The signed-in user as shown to the others sharing a list.
 */
public class SharedUser {
    private final String userKey;
    private final String name;

    public SharedUser(String userKey, String name) {
        this.userKey = userKey;
        this.name = name;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "SharedUser{" +
                "userKey='" + userKey + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
