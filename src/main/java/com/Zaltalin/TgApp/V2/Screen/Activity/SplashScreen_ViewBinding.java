/*
 * Looks up the splash screen's required progress bar under a root view and stores it on the
 * screen. The one-argument constructor uses the window's decor view as that root. If no view with
 * that id exists, the lookup fails with an error that names the field.
 */
package com.Zaltalin.TgApp.V2.Screen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

/**
 * Binds the splash screen's progress bar. unbind() clears it again.
 */
public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  @UiThread
  public SplashScreen_ViewBinding(SplashScreen target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    this.target = target;

    target.progressBar_CargaDatos = Utils.findRequiredViewAsType(source, R.id.progressBar_CargaDatos, "field 'progressBar_CargaDatos'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreen target = this.target;
    // The target is nulled on the first unbind, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar_CargaDatos = null;
  }
}
