package it.belsario.intellilist.models;

/**
 * A member of a shared list as stored under the list's users. It is read back as a bean, so it
 * keeps a public no-argument constructor and a getter/setter pair per property. boss marks the
 * user who shared the list.
 */
public class ShoppingListSharedUser {
    private String name;
    private boolean boss;

    public ShoppingListSharedUser() {
    }

    public ShoppingListSharedUser(String name, boolean boss) {
        this.name = name;
        this.boss = boss;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isBoss() {
        return boss;
    }

    public void setBoss(boolean boss) {
        this.boss = boss;
    }
}
