package it.belsario.intellilist.models;

import java.util.Arrays;

/**
 * A department as placed in one shop's order: the ShopDepartment row's id and priority joined with
 * the department's name and images. It has no constructor, so numbers start at 0 and references
 * at null until set.
 */
public class JoinShopDepartment {
    private long shopId;
    private long departmentId;
    private String departmentName;
    private int departmentImageId;
    private byte[] picture;
    private int priority;
    /**
     * ShopDepartment row id.
     */
    private long id;
    /**
     * Not stored: marks rows the user moved, so only those are saved.
     */
    private boolean changed;

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setDepartmentId(long departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getDepartmentImageId() {
        return departmentImageId;
    }

    public void setDepartmentImageId(int departmentImageId) {
        this.departmentImageId = departmentImageId;
    }

    public byte[] getPicture() {
        return picture;
    }

    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    @Override
    public String toString() {
        // The picture is represented by its content hash; the changed flag is left out.
        return "JoinShopDepartment{" +
                "shopId=" + shopId +
                ", departmentId=" + departmentId +
                ", departmentName='" + departmentName + '\'' +
                ", departmentImageId=" + departmentImageId +
                ", picture=" + Arrays.hashCode(picture) +
                ", priority=" + priority +
                ", id=" + id +
                '}';
    }
}
