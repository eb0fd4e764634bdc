/*
 * Links SurveyLauncherActivity's annotated fields and handlers to views in its inflated layout,
 * and undoes the link later. The one-argument constructor searches from the window's decor view.
 * The two-argument one looks up each id, stores the cast view in the matching activity field, and
 * adds listeners: all five checkboxes go to onFeedbackCheckedChanged, and the two buttons go to
 * their click handlers through a debouncing listener. Views that get listeners are also kept in
 * private fields so unbind can detach them, and unbind works only once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.R;

public class SurveyLauncherActivity_ViewBinding implements Unbinder {
  /**
   * Set back to null by unbind, which marks the binding as cleared.
   */
  private SurveyLauncherActivity target;

  /**
   * Kept only so unbind can remove this checkbox's listener; the other view fields below serve the
   * same purpose.
   */
  private View checkEncuestaFatalView;

  private View checkEncuestaMalView;

  private View checkEncuestaSatisfechoView;

  private View checkEncuestaBienView;

  private View checkEncuestaGenialView;

  private View btnSubscribeUnsubscribeView;

  private View btnSkipView;

  @UiThread
  public SurveyLauncherActivity_ViewBinding(SurveyLauncherActivity target) {
    // The decor view is the window's top view, so a search from it covers the whole content
    // layout, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyLauncherActivity_ViewBinding(final SurveyLauncherActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, with a message naming the field, rather than leaving the field
    // null.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // This also checks that the found view is a Toolbar and throws if the type differs.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_subtitleHeader = Utils.findRequiredViewAsType(source, R.id.tv_subtitleHeader, "field 'tv_subtitleHeader'", TextView.class);
    // One lookup serves both the field and the listener, so the message names both.
    view = Utils.findRequiredView(source, R.id.check_encuesta_fatal, "field 'check_encuesta_fatal' and method 'onFeedbackCheckedChanged'");
    target.check_encuesta_fatal = Utils.castView(view, R.id.check_encuesta_fatal, "field 'check_encuesta_fatal'", CheckBox.class);
    checkEncuestaFatalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFeedbackCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_encuesta_mal, "field 'check_encuesta_mal' and method 'onFeedbackCheckedChanged'");
    target.check_encuesta_mal = Utils.castView(view, R.id.check_encuesta_mal, "field 'check_encuesta_mal'", CheckBox.class);
    checkEncuestaMalView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFeedbackCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_encuesta_satisfecho, "field 'check_encuesta_satisfecho' and method 'onFeedbackCheckedChanged'");
    target.check_encuesta_satisfecho = Utils.castView(view, R.id.check_encuesta_satisfecho, "field 'check_encuesta_satisfecho'", CheckBox.class);
    checkEncuestaSatisfechoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFeedbackCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_encuesta_bien, "field 'check_encuesta_bien' and method 'onFeedbackCheckedChanged'");
    target.check_encuesta_bien = Utils.castView(view, R.id.check_encuesta_bien, "field 'check_encuesta_bien'", CheckBox.class);
    checkEncuestaBienView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFeedbackCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_encuesta_genial, "field 'check_encuesta_genial' and method 'onFeedbackCheckedChanged'");
    target.check_encuesta_genial = Utils.castView(view, R.id.check_encuesta_genial, "field 'check_encuesta_genial'", CheckBox.class);
    checkEncuestaGenialView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onFeedbackCheckedChanged(p0, p1);
      }
    });
    target.tv_valueTitleDay = Utils.findRequiredViewAsType(source, R.id.tv_valueTitleDay, "field 'tv_valueTitleDay'", TextView.class);
    target.tv_valueHour = Utils.findRequiredViewAsType(source, R.id.tv_valueHour, "field 'tv_valueHour'", TextView.class);
    target.tv_valueCenter = Utils.findRequiredViewAsType(source, R.id.tv_valueCenter, "field 'tv_valueCenter'", TextView.class);
    target.tv_titleReward = Utils.findRequiredViewAsType(source, R.id.tv_titleReward, "field 'tv_titleReward'", TextView.class);
    target.tv_valueReward = Utils.findRequiredViewAsType(source, R.id.tv_valueReward, "field 'tv_valueReward'", TextView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_subscribe_unsubscribe, "field 'btn_subscribe_unsubscribe' and method 'onSubscribeUnsubscribeClick'");
    target.btn_subscribe_unsubscribe = Utils.castView(view, R.id.btn_subscribe_unsubscribe, "field 'btn_subscribe_unsubscribe'", Button.class);
    btnSubscribeUnsubscribeView = view;
    // The debouncing listener drops further clicks that arrive before the current click has been
    // handled, so a quick double tap runs onSubscribeUnsubscribeClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubscribeUnsubscribeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'onSkipClick'");
    target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", Button.class);
    btnSkipView = view;
    // Skip uses the same debouncing, so a double tap runs onSkipClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyLauncherActivity target = this.target;
    // A second unbind throws here instead of failing on the nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the fields are reset.
    this.target = null;

    // After this, every bound field in the activity is null, and any later presenter call that
    // touches a widget would fail.
    target.root = null;
    target.toolbar = null;
    target.tv_subtitleHeader = null;
    target.check_encuesta_fatal = null;
    target.check_encuesta_mal = null;
    target.check_encuesta_satisfecho = null;
    target.check_encuesta_bien = null;
    target.check_encuesta_genial = null;
    target.tv_valueTitleDay = null;
    target.tv_valueHour = null;
    target.tv_valueCenter = null;
    target.tv_titleReward = null;
    target.tv_valueReward = null;
    target.pb_sync = null;
    target.btn_subscribe_unsubscribe = null;
    target.btn_skip = null;

    ((CompoundButton) checkEncuestaFatalView).setOnCheckedChangeListener(null);
    checkEncuestaFatalView = null;
    ((CompoundButton) checkEncuestaMalView).setOnCheckedChangeListener(null);
    checkEncuestaMalView = null;
    ((CompoundButton) checkEncuestaSatisfechoView).setOnCheckedChangeListener(null);
    checkEncuestaSatisfechoView = null;
    ((CompoundButton) checkEncuestaBienView).setOnCheckedChangeListener(null);
    checkEncuestaBienView = null;
    ((CompoundButton) checkEncuestaGenialView).setOnCheckedChangeListener(null);
    checkEncuestaGenialView = null;
    // Removes the button's click listener so it no longer points into the activity.
    btnSubscribeUnsubscribeView.setOnClickListener(null);
    btnSubscribeUnsubscribeView = null;
    // Clears the skip button's click listener, the last one set in the constructor.
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
