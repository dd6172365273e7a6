/*
 * Connects FeedbackActivity's text box and counter fields to the layout and sends back and submit
 * clicks to its onClick through DebouncingOnClickListener. The two clicked views are kept so that
 * unbind() can detach their listeners and clear the fields. A second unbind() call throws
 * IllegalStateException.
 */
package com.velriria.taobaoke.module.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  private View feedbackBackView;
  private View feedbackSubmitView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Both views are required; a missing id fails here, and the quoted field name is used in the
    // error.
    target.vContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'vContent'", EditText.class);
    target.vCount = Utils.findRequiredViewAsType(source, R.id.feedback_count, "field 'vCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback_back, "method 'onClick'");
    feedbackBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'onClick'");
    feedbackSubmitView = view;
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
    FeedbackActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContent = null;
    target.vCount = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the unbound activity.
    feedbackBackView.setOnClickListener(null);
    feedbackBackView = null;
    feedbackSubmitView.setOnClickListener(null);
    feedbackSubmitView = null;
  }
}
