/*
 * Attaches SettingsActivity's single onClick to five views: back, change password, feedback, help
 * center and logout. Each view is found under the source, kept in its own field, and given a
 * debouncing listener that calls target.onClick with the clicked view. No activity fields are
 * bound, so unbind only removes the five listeners and nulls their references.
 */
package com.velriria.taobaoke.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View settingsBackView;
  private View settingsChangePasswordView;
  private View settingsFeedbackView;
  private View settingsHelpCenterView;
  private View settingsLogoutView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Searches from the window's decor view, which holds the content the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // All five lookups are required; a layout missing any of these ids makes the constructor throw
    // before the later views are wired.
    view = Utils.findRequiredView(source, R.id.settings_back, "method 'onClick'");
    settingsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_changePassword, "method 'onClick'");
    settingsChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_feedback, "method 'onClick'");
    settingsFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_helpCenter, "method 'onClick'");
    settingsHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_logout, "method 'onClick'");
    settingsLogoutView = view;
    // Debouncing matters here because the logout branch closes activities and starts
    // LoginActivity, which a doubled tap would repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // Checked before anything is touched, so a repeated call fails without side effects.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    settingsBackView.setOnClickListener(null);
    settingsBackView = null;
    settingsChangePasswordView.setOnClickListener(null);
    settingsChangePasswordView = null;
    settingsFeedbackView.setOnClickListener(null);
    settingsFeedbackView = null;
    settingsHelpCenterView.setOnClickListener(null);
    settingsHelpCenterView = null;
    settingsLogoutView.setOnClickListener(null);
    settingsLogoutView = null;
  }
}
