/*
 * Shows a single SurfaceView as the activity's whole content, with a fixed id and a
 * string-resource content description that tests and accessibility services can look up.
 */
package com.jalsavia.pathsdanger;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;

public class UnityPlayerActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SurfaceView view = new SurfaceView(this);
    view.setId(R.id.unitySurfaceView);
    view.setContentDescription(getString(R.string.game_view_content_description));
    setContentView(view);
  }
}
