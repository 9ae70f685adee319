/*
 * Loads permission definitions from the permissions.json asset with Gson and looks them up by full
 * permission name. A name it cannot find gets a new entry.
 */
package app.info;

import android.content.Context;

import com.google.gson.Gson;

import util.StreamUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionLoader {

    protected List<Permission> permissions;

    public PermissionLoader(Context ctx) {
        try {
            InputStream in = ctx.getAssets().open("permissions.json");
            String file = StreamUtils.readString(in);
            Gson gson = new Gson();
            Permission[] permissions = gson.fromJson(file, Permission[].class);
            in.close();
            // Copied into an ArrayList because Arrays.asList is fixed-size and createPermission
            // needs to append.
            this.permissions = new ArrayList<>(Arrays.asList(permissions));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Permission findPermission(String name)
    {
        // The first entry in list order whose name occurs inside the requested name wins, so an
        // entry named CAMERA matches android.permission.CAMERA.
        for (Permission p : permissions)
            if (p.getName() != null && name.contains(p.getName()))
                return p;
        return createPermission(name);
    }

    // unknown permissions get an entry named after the short permission name
    protected Permission createPermission(String name)
    {
        // The created entry is appended, so the next lookup of android.permission.FOO finds FOO
        // instead of adding it again.
        String shorterName = name.replace("android.permission.", "");
        Permission p = new Permission(shorterName, shorterName, shorterName, false);
        permissions.add(p);
        return p;
    }

}
