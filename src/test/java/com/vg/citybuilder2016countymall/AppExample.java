/*
 * Runs under Robolectric so the app's manifest and resources load as on a device, then prints the
 * app's label, icon and theme names, the permissions its package declares with their protection
 * levels, and, for each field of R.layout, the entry names of the id-bearing views in that layout.
 * show inflates each layout and hands its root to collectIds, which walks the tree and fills one
 * list per layout.
 */
package com.vg.citybuilder2016countymall;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Loads the app as Android (Robolectric) does and prints what it sees of it. */
@RunWith(RobolectricTestRunner.class)
public class AppExample {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void show() throws Exception {
        PackageManager pm = app.getPackageManager();
        ApplicationInfo info = app.getApplicationInfo();
        System.out.println("label: " + info.loadLabel(pm));
        System.out.println("icon: " + res.getResourceName(info.icon));
        System.out.println("theme: " + res.getResourceName(info.theme));
        for (PermissionInfo p : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).permissions) {
            System.out.println("permission: " + p.name + " declared by " + p.packageName
                    + ", protection " + PermissionInfo.protectionToString(p.getProtection()));
        }
        for (Field f : R.layout.class.getFields()) {
            // R.layout fields are static ints, so a null receiver reads the layout's resource id.
            int layout = f.getInt(null);
            List<String> ids = new ArrayList<>();
            collectIds(LayoutInflater.from(app).inflate(layout, null), ids);
            System.out.println("layout " + res.getResourceEntryName(layout) + ": " + ids);
        }
    }

    private void collectIds(View view, List<String> ids) {
        // Views with no id are skipped but their children are still visited, so a parent's id
        // precedes its children's.
        if (view.getId() != View.NO_ID) ids.add(res.getResourceEntryName(view.getId()));
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) collectIds(group.getChildAt(i), ids);
        }
    }
}
