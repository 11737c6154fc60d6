/*
 * Binds the twenty views of the activity_statistics layout, including a PieChart, to final fields.
 * inflate produces the layout and hands its root to bind, which looks up nineteen ids in a fixed
 * order and stops at the first absent one, throwing with its resource name. The root itself is
 * exposed twice: as rootView for getRoot and as statisticsLayout. Every field is assigned once in
 * the private constructor and never changes afterwards.
 */
package com.mellanor.kosheliev.laowaidrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.mellanor.kosheliev.laowaidrive.R;

public final class ActivityStatisticsBinding implements ViewBinding {
  /**
   * The same object as statisticsLayout; both refer to the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bestTime;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView idontknow;

  @NonNull
  public final TextView idontknowCount;

  @NonNull
  public final TextView iknow;

  @NonNull
  public final TextView iknowCount;

  @NonNull
  public final TextView iknowperfectly;

  @NonNull
  public final TextView iknowperfectlyCount;

  @NonNull
  public final TextView iknowwell;

  @NonNull
  public final TextView iknowwellCount;

  /**
   * Typed as a TextView, not a Button, so only TextView members are available on it.
   */
  @NonNull
  public final TextView infoButton;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final TextView mark;

  @NonNull
  public final Button mistakes;

  @NonNull
  public final TextView questionsTitle;

  /**
   * Assigning the lookup result to PieChart casts it, so the view with id statistic_chart must be
   * that chart class or bind fails with ClassCastException.
   */
  @NonNull
  public final PieChart statisticChart;

  /**
   * Not a separate child view: bind fills it with the root itself.
   */
  @NonNull
  public final ConstraintLayout statisticsLayout;

  @NonNull
  public final Toolbar statisticsToolbar;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleStatistics;

  private ActivityStatisticsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bestTime,
      @NonNull FrameLayout content, @NonNull TextView idontknow, @NonNull TextView idontknowCount,
      @NonNull TextView iknow, @NonNull TextView iknowCount, @NonNull TextView iknowperfectly,
      @NonNull TextView iknowperfectlyCount, @NonNull TextView iknowwell,
      @NonNull TextView iknowwellCount, @NonNull TextView infoButton,
      @NonNull ConstraintLayout mainContent, @NonNull TextView mark, @NonNull Button mistakes,
      @NonNull TextView questionsTitle, @NonNull PieChart statisticChart,
      @NonNull ConstraintLayout statisticsLayout, @NonNull Toolbar statisticsToolbar,
      @NonNull TextView time, @NonNull TextView titleStatistics) {
    this.rootView = rootView;
    this.bestTime = bestTime;
    this.content = content;
    this.idontknow = idontknow;
    this.idontknowCount = idontknowCount;
    this.iknow = iknow;
    this.iknowCount = iknowCount;
    this.iknowperfectly = iknowperfectly;
    this.iknowperfectlyCount = iknowperfectlyCount;
    this.iknowwell = iknowwell;
    this.iknowwellCount = iknowwellCount;
    this.infoButton = infoButton;
    this.mainContent = mainContent;
    this.mark = mark;
    this.mistakes = mistakes;
    this.questionsTitle = questionsTitle;
    this.statisticChart = statisticChart;
    this.statisticsLayout = statisticsLayout;
    this.statisticsToolbar = statisticsToolbar;
    this.time = time;
    this.titleStatistics = titleStatistics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root that bind expects rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_statistics, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Runs nineteen lookups in the order of the fields, and the first null ends the block with id
    // still set to that lookup's id. Each assignment also casts the found view to its declared
    // type, so a view with the right id but the wrong class throws ClassCastException instead of
    // the missing-view error.
    missingId: {
      id = R.id.best_time;
      TextView bestTime = ViewBindings.findChildViewById(rootView, id);
      if (bestTime == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.idontknow;
      TextView idontknow = ViewBindings.findChildViewById(rootView, id);
      if (idontknow == null) {
        break missingId;
      }

      id = R.id.idontknow_count;
      TextView idontknowCount = ViewBindings.findChildViewById(rootView, id);
      if (idontknowCount == null) {
        break missingId;
      }

      id = R.id.iknow;
      TextView iknow = ViewBindings.findChildViewById(rootView, id);
      if (iknow == null) {
        break missingId;
      }

      id = R.id.iknow_count;
      TextView iknowCount = ViewBindings.findChildViewById(rootView, id);
      if (iknowCount == null) {
        break missingId;
      }

      id = R.id.iknowperfectly;
      TextView iknowperfectly = ViewBindings.findChildViewById(rootView, id);
      if (iknowperfectly == null) {
        break missingId;
      }

      id = R.id.iknowperfectly_count;
      TextView iknowperfectlyCount = ViewBindings.findChildViewById(rootView, id);
      if (iknowperfectlyCount == null) {
        break missingId;
      }

      id = R.id.iknowwell;
      TextView iknowwell = ViewBindings.findChildViewById(rootView, id);
      if (iknowwell == null) {
        break missingId;
      }

      id = R.id.iknowwell_count;
      TextView iknowwellCount = ViewBindings.findChildViewById(rootView, id);
      if (iknowwellCount == null) {
        break missingId;
      }

      id = R.id.info_button;
      TextView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.main_content;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.mark;
      TextView mark = ViewBindings.findChildViewById(rootView, id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.mistakes;
      Button mistakes = ViewBindings.findChildViewById(rootView, id);
      if (mistakes == null) {
        break missingId;
      }

      id = R.id.questions_title;
      TextView questionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionsTitle == null) {
        break missingId;
      }

      id = R.id.statistic_chart;
      PieChart statisticChart = ViewBindings.findChildViewById(rootView, id);
      if (statisticChart == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by a direct cast,
      // with no lookup and no change to id. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the toolbar and the last two lookups run.
      ConstraintLayout statisticsLayout = (ConstraintLayout) rootView;

      id = R.id.statistics_toolbar;
      Toolbar statisticsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (statisticsToolbar == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_statistics;
      TextView titleStatistics = ViewBindings.findChildViewById(rootView, id);
      if (titleStatistics == null) {
        break missingId;
      }

      // Passes rootView and statisticsLayout, which are the same reference, so the two fields
      // always hold one object.
      return new ActivityStatisticsBinding((ConstraintLayout) rootView, bestTime, content,
          idontknow, idontknowCount, iknow, iknowCount, iknowperfectly, iknowperfectlyCount,
          iknowwell, iknowwellCount, infoButton, mainContent, mark, mistakes, questionsTitle,
          statisticChart, statisticsLayout, statisticsToolbar, time, titleStatistics);
    }
    // For example, if mark is the only absent view, the twelve earlier lookups succeed, id holds
    // R.id.mark, and the message ends with ":id/mark".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
