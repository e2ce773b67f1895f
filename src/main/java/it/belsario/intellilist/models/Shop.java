/*
 * Mutable shop record with a name from the constructor, an id and msec set later, and a
 * field-by-field copy through clone.
 */
package it.belsario.intellilist.models;

/**
 * A shop with its own department order (ShopDepartment rows). id stays 0 until setId is called.
 */
public class Shop implements Cloneable {
    private long id;
    private String name;
    private long msec;

    public Shop(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    /**
     * super.clone copies id, name and msec into a new Shop, so changing the copy leaves the
     * original as it was. The catch cannot be reached while Shop implements Cloneable, hence the
     * AssertionError.
     */
    @Override
    public Shop clone() {
        try {
            return (Shop) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "Shop{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", msec=" + msec +
                '}';
    }
}
