/*
 * Wraps an AppEntry with the permissions, icon, category and package details gathered for one app,
 * and answers text and filter queries over the permissions. Name and package name are read through
 * the entry. The category starts as defaultCategory until setCategory replaces it, and the install
 * times, version and signed flag keep their zero, null or false defaults until set.
 */
package app.info;

import android.graphics.drawable.Drawable;

import entity.AppEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppInfo {
    protected Permission[] permissions;
    protected Drawable icon;
    protected AppCategory category;
    protected AppEntry entry;

    private String versionName;
    private long lastUpdateTime;
    private long firstInstallTime;
    private boolean signed;

    private String dataDir;

    public AppInfo(Permission[] permissionList, Drawable packageIcon, AppEntry entry) {
        this.permissions = permissionList;
        this.icon = packageIcon;
        this.category = AppCategory.defaultCategory;
        this.entry = entry;
    }

    /**
     * Joins non-empty descriptions with newlines and trims the end, so descriptions "A", "" and
     * "B" give A and B on two lines, and an empty list gives an empty string.
     */
    public static String joinDescriptions(List<Permission> permissions) {
        StringBuilder sb = new StringBuilder();
        for (Permission p : permissions) {
            String s = p.getDescription();
            if (s != null && !s.isEmpty())
                sb.append(p.getDescription() + "\n");
        }

        return sb.toString().trim();
    }

    public AppCategory getCategory() {
        return category;
    }

    public AppCategory getCategory2() {
        return this.category;
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isSigned() {
        return signed;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getName() { return entry.getAppName(); }

    public String getPackageName() { return entry.getPackageName(); }

    public List<Permission> getPermissions() {
        // A null array yields a new empty list. Otherwise the result is a fixed-size view backed
        // by the array, so set writes through to it and add throws.
        return permissions != null ? Arrays.asList(permissions) : new ArrayList<>();
    }

    public String getPermissionsText() {

        return joinDescriptions(getPermissions());
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * ORs every filter without stopping at the first hit; an empty array gives false.
     */
    public boolean matchesAny(String[] filters) {
        boolean result = false;
        for (String filter : filters)
            result |= matchesPermission(filter);
        return result;
    }

    public boolean matchesPermission(String filter) {
        if (permissions == null || filter == null)
            return false;

        for (Permission p : permissions) {
            // Case-insensitive substring test, so filter "cam" matches a permission named
            // "CAMERA"; permissions without a name never match.
            if (p.getName() != null && p.getName().toLowerCase().contains(filter.toLowerCase()))
                return true;
        }
        return false;
    }

    public void setCategory(AppCategory category) {
        this.category = category;
    }

    public void setDataDir(String dataDir) {
        this.dataDir = dataDir;
    }

    public void setFirstInstallTime(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public void setSigned(boolean signed) {
        this.signed = signed;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
