/*
 * Checks under Robolectric that the generated R constants, the manifest and the resource files
 * agree. Each id must resolve to its own type and name, and each styleable index must point at its
 * attribute. The C2D_MESSAGE permissions must be owned, requested and signature-protected by this
 * package. The remaining tests check the application's label, icon, theme and Play services
 * version, the views each layout holds, attribute parsing, sign-in text colors by state, and the
 * window flags two themes set. All tests share the application, resources, package manager and
 * package name held in fields.
 */
package com.vg.citybuilder2016countymall;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();
    private final PackageManager pm = app.getPackageManager();
    private final String pkg = app.getPackageName();

    @Test
    public void everyIdNamesItsResource() throws Exception {
        for (Class<?> type : R.class.getClasses()) {
            // Styleable fields are int arrays or indexes into them, not resource ids, so the
            // second loop checks them instead.
            if (type == R.styleable.class) continue;
            for (Field f : type.getFields()) {
                int id = f.getInt(null);
                // For example R.string.app_name must resolve back to "string/app_name", and a
                // mismatch fails with the field's name.
                assertEquals(type.getSimpleName() + "/" + f.getName(), res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
            }
        }
        for (Field f : R.styleable.class.getFields()) {
            // Only index fields are checked here; the array each one belongs to is fetched by name
            // below.
            if (f.getType() != int.class) continue;
            // The limit of 2 splits only at the first underscore: SignInButton_buttonSize gives
            // the array SignInButton and the attribute buttonSize.
            String[] parts = f.getName().split("_", 2);
            int[] attrs = (int[]) R.styleable.class.getField(parts[0]).get(null);
            // The attr id stored at the index must equal the package's attr of that name, so index
            // and array stay in step.
            assertEquals(f.getName(), res.getIdentifier(parts[1], "attr", pkg), attrs[f.getInt(null)]);
        }
    }

    @Test
    public void eachC2dMessageIsTheAppsRequestedSignaturePermission() throws Exception {
        String[] requested = pm.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions;
        // Each library's Manifest class names a C2D_MESSAGE permission, and every one must belong
        // to this package.
        for (String name : new String[] {Manifest.permission.C2D_MESSAGE, com.heyzap.sdk.Manifest.permission.C2D_MESSAGE,
                com.fyber.mediation.adcolony.Manifest.permission.C2D_MESSAGE, com.fyber.mediation.admob.Manifest.permission.C2D_MESSAGE,
                com.fyber.mediation.applovin.Manifest.permission.C2D_MESSAGE, com.fyber.mediation.vungle.Manifest.permission.C2D_MESSAGE}) {
            // getPermissionInfo throws NameNotFoundException for an undeclared permission, which
            // fails the test.
            PermissionInfo info = pm.getPermissionInfo(name, 0);
            assertEquals(pkg, info.packageName);
            assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
            // The name is the failure message, so a permission that is not requested is named in
            // the report.
            assertTrue(name, Arrays.asList(requested).contains(name));
        }
    }

    @Test
    public void applicationTakesItsResources() throws Exception {
        // GET_META_DATA is what fills metaData; without it the Play services check would have no
        // bundle to read.
        ApplicationInfo info = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
        assertEquals(app.getString(R.string.app_name), info.loadLabel(pm).toString());
        assertEquals(R.drawable.app_icon, info.icon);
        assertEquals(R.style.UnityThemeSelector, info.theme);
        assertEquals(res.getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
    }

    @Test
    public void layoutsInflateWithTheirViews() {
        assertViews(R.layout.unityads_button_audio_toggle, R.id.unityAdsMuteButtonSpeakerWaves, R.id.unityAdsMuteButtonSpeakerX);
        assertViews(R.layout.unityads_button_pause, R.id.unityAdsPauseButton);
        // With no ids this only checks that the layout inflates.
        assertViews(R.layout.unityads_view_video_paused);
        assertViews(R.layout.unityads_view_video_play, R.id.unityAdsVideoView, R.id.unityAdsVideoSkipText, R.id.unityAdsVideoBufferingText,
                R.id.unityAdsVideoCountDown, R.id.unityAdsVideoTimeLeftPrefix, R.id.unityAdsVideoTimeLeftText,
                R.id.unityAdsVideoTimeLeftSuffix, R.id.unityAdsAudioToggleView, R.id.unityAdsMuteButtonSpeakerX);
    }

    private void assertViews(int layout, int... ids) {
        View root = LayoutInflater.from(app).inflate(layout, null);
        // findViewById searches the root and its whole subtree, and the id's entry name labels a
        // failed lookup.
        for (int id : ids) assertNotNull(res.getResourceEntryName(id), root.findViewById(id));
    }

    @Test
    public void styleablesReadTheirAttributes() {
        // One set carries attributes of three styleables; each obtainStyledAttributes call reads
        // only the attributes in the array it is given.
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(R.attr.buttonSize, "icon_only")
                .addAttribute(R.attr.colorScheme, "light").addAttribute(R.attr.imageAspectRatioAdjust, "adjust_width")
                .addAttribute(R.attr.imageAspectRatio, "1.5").addAttribute(R.attr.circleCrop, "true")
                .addAttribute(R.attr.adUnitId, "unit-1").build();
        TypedArray a = app.obtainStyledAttributes(set, R.styleable.SignInButton);
        // Enum values given by name are read back as ints: icon_only is expected as 2 and light as
        // 1.
        assertEquals(2, a.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(1, a.getInt(R.styleable.SignInButton_colorScheme, -1));
        a = app.obtainStyledAttributes(set, R.styleable.LoadingImageView);
        assertEquals(1, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0), 0);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        a = app.obtainStyledAttributes(set, R.styleable.AdsAttrs);
        assertEquals("unit-1", a.getString(R.styleable.AdsAttrs_adUnitId));
    }

    @Test
    public void signInTextColorsFollowState() {
        for (String scheme : new String[] {"dark", "light"}) {
            // For dark this gives common_google_signin_btn_text_dark, and the expected colors add
            // _default, _pressed or _disabled.
            String name = "common_google_signin_btn_text_" + scheme;
            ColorStateList list = app.getColorStateList(res.getIdentifier(name, "color", pkg));
            int enabled = android.R.attr.state_enabled;
            // getColorForState returns the first item whose states match, so enabled alone must
            // land on the default color and enabled plus pressed on the pressed color.
            assertEquals(color(name + "_default"), list.getColorForState(new int[] {enabled}, 0));
            assertEquals(color(name + "_pressed"), list.getColorForState(new int[] {enabled, android.R.attr.state_pressed}, 0));
            // An empty state set means not enabled, which must reach the disabled color.
            assertEquals(color(name + "_disabled"), list.getColorForState(new int[0], 0));
        }
    }

    private int color(String name) {
        // getIdentifier returns 0 for an unknown name, and getColor then throws, so a missing
        // color fails the test.
        return app.getColor(res.getIdentifier(name, "color", pkg));
    }

    @Test
    public void themesShapeTheWindow() {
        // The order is no title, full screen, translucent, as window builds it.
        assertEquals("[true, true, false]", window(R.style.UnityThemeSelector));
        assertEquals("[true, false, true]", window(R.style.Theme_IAPTheme));
    }

    /** Whether an activity in that theme has no title, is full screen and is translucent. */
    private String window(int theme) {
        // The activity is only constructed, with no lifecycle calls, so setTheme takes effect
        // before the window reads the theme.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        activity.setTheme(theme);
        Window window = activity.getWindow();
        // Requesting the decor view makes the window apply the theme's features and flags; reading
        // them earlier would see defaults.
        window.getDecorView();
        boolean fullscreen = (window.getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        boolean translucent = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent}).getBoolean(0, false);
        // Arrays.toString yields the compared text, such as "[true, false, true]".
        return Arrays.toString(new boolean[] {window.hasFeature(Window.FEATURE_NO_TITLE), fullscreen, translucent});
    }
}
