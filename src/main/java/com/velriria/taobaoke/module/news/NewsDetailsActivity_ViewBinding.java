/*
 * Connects NewsDetailsActivity's view fields to its layout and routes five clicks to the
 * activity's single onClick. The constructor looks up each view by id and assigns it to the
 * matching field. For clickable views it also installs a debouncing listener and keeps the view in
 * a field. unbind later reverses all of that. The binding must be created after the activity's
 * content view is set, because a missing required view makes lookup throw, and unbind may be
 * called only once.
 */
package com.velriria.taobaoke.module.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velriria.taobaoke.R;

public class NewsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which then uses the null to reject a second call.
   */
  private NewsDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four view fields serve
   * the same purpose.
   */
  private View view2131231077;

  private View view2131231091;

  private View view2131231065;

  private View view2131231066;

  private View view2131231074;

  @UiThread
  public NewsDetailsActivity_ViewBinding(NewsDetailsActivity target) {
    // With no source given, lookups start at the window's decor view, which contains the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailsActivity_ViewBinding(final NewsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another class; the
    // quoted text names the field in that error message.
    target.vCountDownTime = Utils.findRequiredViewAsType(source, R.id.newsDetails_countDownTime, "field 'vCountDownTime'", TextView.class);
    target.vSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.newsDetails_swipeRefresh, "field 'vSwipeRefresh'", SwipeRefreshLayout.class);
    target.vList = Utils.findRequiredViewAsType(source, R.id.newsDetails_list, "field 'vList'", ListView.class);
    target.vCommentEdit = Utils.findRequiredViewAsType(source, R.id.newsDetails_commentEdit, "field 'vCommentEdit'", EditText.class);
    // vZan is both a bound field and a click source, so it is found once, cast to ImageView, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.newsDetails_zan, "field 'vZan' and method 'onClick'");
    target.vZan = Utils.castView(view, R.id.newsDetails_zan, "field 'vZan'", ImageView.class);
    view2131231077 = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newsFragment_viewAll, "field 'vViewAll' and method 'onClick'");
    target.vViewAll = Utils.castView(view, R.id.newsFragment_viewAll, "field 'vViewAll'", Button.class);
    view2131231091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vCover = Utils.findRequiredViewAsType(source, R.id.newsFragment_cover, "field 'vCover'", RelativeLayout.class);
    // Back, comment and share are only click sources, so no activity field receives them and only
    // the stored view reference is kept.
    view = Utils.findRequiredView(source, R.id.newsDetails_back, "method 'onClick'");
    view2131231065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newsDetails_comment, "method 'onClick'");
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newsDetails_share, "method 'onClick'");
    view2131231074 = view;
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
    NewsDetailsActivity target = this.target;
    // A second unbind fails here instead of working on already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vCountDownTime = null;
    target.vSwipeRefresh = null;
    target.vList = null;
    target.vCommentEdit = null;
    target.vZan = null;
    target.vViewAll = null;
    target.vCover = null;

    // Removing the listeners drops their references to the activity, which would otherwise stay
    // reachable from these views.
    view2131231077.setOnClickListener(null);
    view2131231077 = null;
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
  }
}
