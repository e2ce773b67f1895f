/*
 * Holds one shopping list's key, name, version, locale tag and msec value as a plain mutable bean
 * with getters, setters and a debug string. The constructor takes every value from its arguments
 * except the locale, which it reads from the JVM default when the object is built. Two objects
 * built with identical arguments under different default locales therefore differ in lang.
 */
package it.belsario.intellilist.models;

import java.util.Locale;

public class FirebaseShoppingList {
    private String dbKey;
    private String lang;
    private String version;
    private String name;
    private long msec;

    public FirebaseShoppingList(String dbKey, String name, String version, long msec) {
        this.dbKey = dbKey;
        // Captures Locale.toString() of the current default, for example "it_IT" for language it
        // and country IT; setLang can replace it later.
        this.lang = Locale.getDefault().toString();
        this.version = version;
        this.name = name;
        this.msec = msec;
    }

    public String getDbKey() {
        return dbKey;
    }

    public void setDbKey(String dbKey) {
        this.dbKey = dbKey;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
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

    @Override
    public String toString() {
        return "FirebaseShoppingList{" +
                ", dbKey='" + dbKey + '\'' +
                ", lang='" + lang + '\'' +
                ", version='" + version + '\'' +
                ", name='" + name + '\'' +
                ", msec=" + msec +
                '}';
    }
}
