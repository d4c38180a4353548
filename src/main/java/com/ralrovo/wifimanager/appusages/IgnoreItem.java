/*
 * A plain mutable holder pairing a creation timestamp with a name and a package name.
 */
package com.ralrovo.wifimanager.appusages;

public class IgnoreItem {
    public long mCreated;
    public String mName;
    public String mPackageName;
}
