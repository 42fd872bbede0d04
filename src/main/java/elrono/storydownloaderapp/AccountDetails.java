/*
 * Immutable record of one account's name, uid, username, image and session id; all five values are
 * set once in the constructor and only read back through the getters.
 */
package elrono.storydownloaderapp;

/**
 * One row of the accounts table, as AdapterAccount shows it.
 */
public class AccountDetails {
    private final String name, uid, username, image, sessionid;

    public AccountDetails(String name, String uid, String username, String image, String sessionid) {
        this.name = name;
        this.uid = uid;
        this.username = username;
        this.image = image;
        this.sessionid = sessionid;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getImage() {
        return image;
    }

    public String getSessionId() {
        return sessionid;
    }
}
