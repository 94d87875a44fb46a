/*
 * Runs under Robolectric against the app's resources and manifest, checking that generated
 * constants match what the package actually declares. One test walks every R constant back to its
 * resource type and name. One compares BuildConfig with the installed package info. One follows
 * the launcher intent to start the game activity, then inspects its theme, view and window
 * metadata.
 */
package com.jalsavia.pathsdanger;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.SurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void everyConstantOfRNamesItsResource() throws Exception {
    for (Class<?> type : R.class.getClasses()) {
      for (var field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), app.getResources().getResourceTypeName(id));
        // R field names write the dots of resource names as underscores, so an entry named a.b
        // must match field a_b.
        assertEquals(field.getName(), app.getResources().getResourceEntryName(id).replace('.', '_'));
      }
    }
  }

  @Test
  public void buildConfigAgreesWithInstalledPackage() throws Exception {
    PackageInfo info = app.getPackageManager().getPackageInfo(BuildConfig.APPLICATION_ID, 0);
    assertEquals(BuildConfig.VERSION_CODE, info.getLongVersionCode());
    assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    // DEBUG must be true exactly when the package's debuggable flag bit is set.
    assertEquals(BuildConfig.DEBUG, (info.applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
  }

  @Test
  public void launcherStartsGameView() throws Exception {
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
    assertEquals(UnityPlayerActivity.class.getName(), intent.getComponent().getClassName());
    // setup() drives the activity through create, start and resume, so onCreate has already
    // installed the surface view looked up below.
    UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();
    assertEquals(R.style.UnityThemeSelector, activity.getThemeResId());
    assertEquals("Game view", ((SurfaceView) activity.findViewById(R.id.unitySurfaceView)).getContentDescription());
    Bundle meta = app.getPackageManager().getActivityInfo(intent.getComponent(), PackageManager.GET_META_DATA).metaData;
    assertEquals("maximize", meta.getString("WindowManagerPreference:FreeformWindowSize"));
    assertEquals("landscape", meta.getString("WindowManagerPreference:FreeformWindowOrientation"));
  }
}
