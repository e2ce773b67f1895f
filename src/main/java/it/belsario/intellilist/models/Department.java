package it.belsario.intellilist.models;

import java.util.Arrays;

/**
 * A department products belong to. imageId selects a built-in drawable, picture holds a user
 * image. The row with id -1 is the hidden fallback department.
 */
public class Department implements Cloneable {
    private long id;
    private String name;
    private int imageId;
    private boolean visibility;
    private int priority;
    private byte[] picture;
    /**
     * A department flagged deleted is hidden from the lists and purged when the database is next
     * opened.
     */
    private boolean deleted;
    private long msec;

    public Department(long id, String name, int imageId, boolean visibility, int priority, byte[] picture) {
        this.id = id;
        this.name = name;
        this.imageId = imageId;
        this.visibility = visibility;
        this.priority = priority;
        this.picture = picture;
    }

    /**
     * id stays 0 until setId is called.
     */
    public Department(String name, int imageId, boolean visibility, int priority, byte[] picture) {
        this.name = name;
        this.imageId = imageId;
        this.visibility = visibility;
        this.priority = priority;
        this.picture = picture;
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

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public byte[] getPicture() {
        return picture;
    }

    public void setPicture(byte[] picture) {
        this.picture = picture;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public long getMsec() {
        return msec;
    }

    public void setMsec(long msec) {
        this.msec = msec;
    }

    /**
     * Shallow copy: the picture array is shared with the original.
     */
    @Override
    public Department clone() {
        try {
            return (Department) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        // The picture is represented by its content hash, so a new picture changes the text.
        return "Department{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", imageId=" + imageId +
                ", visibility=" + visibility +
                ", priority=" + priority +
                ", picture=" + Arrays.hashCode(picture) +
                ", deleted=" + deleted +
                ", msec=" + msec +
                '}';
    }
}
