/*
 * Holds typed, non-null references to the widgets of the learn-questions screen, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root to bind directly.
 * bind resolves twenty-five children by resource ID and stops at the first one it cannot find,
 * reporting that ID. It builds an instance only when all of them exist. The fields are final, so
 * an instance stays tied to the one view tree it was bound to and never looks anything up again.
 */
package com.mellanor.kosheliev.laowaidrive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellanor.kosheliev.laowaidrive.R;

/**
 * Every field is set once by the private constructor, so the only way to get an instance is bind,
 * called directly or through inflate.
 */
public final class ActivityLearnQuestionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; learnQuestions refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adjustFontButton;

  @NonNull
  public final TextView answer1;

  @NonNull
  public final TextView answer2;

  @NonNull
  public final TextView answer3;

  @NonNull
  public final TextView answer4;

  @NonNull
  public final Toolbar appToolbar;

  @NonNull
  public final ImageView chart;

  @NonNull
  public final RecyclerView collectionView;

  @NonNull
  public final TextView correctCount;

  @NonNull
  public final TextView foundMistake;

  @NonNull
  public final TextView info;

  /**
   * This is not a separate child: bind assigns the root itself here, so it equals getRoot() and
   * has no lookup or null check of its own.
   */
  @NonNull
  public final ConstraintLayout learnQuestions;

  @NonNull
  public final TextView nextQuestion;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView question;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final ImageView questionLimitButton;

  @NonNull
  public final ImageView radio1;

  @NonNull
  public final ImageView radio2;

  @NonNull
  public final ImageView radio3;

  @NonNull
  public final ImageView radio4;

  @NonNull
  public final ImageView select;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView wrongCount;

  @NonNull
  public final ImageView wrongImg;

  /**
   * Private so that each instance comes from bind, which has already checked every argument
   * against null; the constructor only stores them.
   */
  private ActivityLearnQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adjustFontButton, @NonNull TextView answer1, @NonNull TextView answer2,
      @NonNull TextView answer3, @NonNull TextView answer4, @NonNull Toolbar appToolbar,
      @NonNull ImageView chart, @NonNull RecyclerView collectionView,
      @NonNull TextView correctCount, @NonNull TextView foundMistake, @NonNull TextView info,
      @NonNull ConstraintLayout learnQuestions, @NonNull TextView nextQuestion,
      @NonNull ProgressBar progress, @NonNull TextView progressText, @NonNull TextView question,
      @NonNull ImageView questionImage, @NonNull ImageView questionLimitButton,
      @NonNull ImageView radio1, @NonNull ImageView radio2, @NonNull ImageView radio3,
      @NonNull ImageView radio4, @NonNull ImageView select, @NonNull TextView timer,
      @NonNull TextView wrongCount, @NonNull ImageView wrongImg) {
    this.rootView = rootView;
    this.adjustFontButton = adjustFontButton;
    this.answer1 = answer1;
    this.answer2 = answer2;
    this.answer3 = answer3;
    this.answer4 = answer4;
    this.appToolbar = appToolbar;
    this.chart = chart;
    this.collectionView = collectionView;
    this.correctCount = correctCount;
    this.foundMistake = foundMistake;
    this.info = info;
    this.learnQuestions = learnQuestions;
    this.nextQuestion = nextQuestion;
    this.progress = progress;
    this.progressText = progressText;
    this.question = question;
    this.questionImage = questionImage;
    this.questionLimitButton = questionLimitButton;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.select = select;
    this.timer = timer;
    this.wrongCount = wrongCount;
    this.wrongImg = wrongImg;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's XML layout attributes are not turned into layout parameters,
   * because LayoutInflater builds those only from a parent.
   */
  @NonNull
  public static ActivityLearnQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearnQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters for the root.
    // Passing false stops the inflater from attaching, and so from returning the parent instead of
    // the inflated root; attaching is done by hand below, so bind always receives the root.
    View root = inflater.inflate(R.layout.activity_learn_questions, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout that holds every listed ID. A root of another type
   * fails the cast further down with ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public static ActivityLearnQuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out of the block, id
    // still names the missing view. Lookups run in field order: with both answer2 and timer
    // absent, only answer2 is reported.
    missingId: {
      id = R.id.adjustFontButton;
      // The widget type is inferred from the variable, so a view that has this ID but a different
      // class fails here with ClassCastException instead of being reported as missing.
      ImageView adjustFontButton = ViewBindings.findChildViewById(rootView, id);
      if (adjustFontButton == null) {
        break missingId;
      }

      id = R.id.answer1;
      TextView answer1 = ViewBindings.findChildViewById(rootView, id);
      if (answer1 == null) {
        break missingId;
      }

      id = R.id.answer2;
      TextView answer2 = ViewBindings.findChildViewById(rootView, id);
      if (answer2 == null) {
        break missingId;
      }

      id = R.id.answer3;
      TextView answer3 = ViewBindings.findChildViewById(rootView, id);
      if (answer3 == null) {
        break missingId;
      }

      id = R.id.answer4;
      TextView answer4 = ViewBindings.findChildViewById(rootView, id);
      if (answer4 == null) {
        break missingId;
      }

      id = R.id.app_toolbar;
      Toolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.chart;
      ImageView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.collection_view;
      RecyclerView collectionView = ViewBindings.findChildViewById(rootView, id);
      if (collectionView == null) {
        break missingId;
      }

      id = R.id.correct_count;
      TextView correctCount = ViewBindings.findChildViewById(rootView, id);
      if (correctCount == null) {
        break missingId;
      }

      id = R.id.foundMistake;
      TextView foundMistake = ViewBindings.findChildViewById(rootView, id);
      if (foundMistake == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The root fills this field, so no ID is set for it. If the root is not a ConstraintLayout,
      // the cast throws here, after the first ten lookups have passed and before nextQuestion is
      // checked.
      ConstraintLayout learnQuestions = (ConstraintLayout) rootView;

      id = R.id.nextQuestion;
      TextView nextQuestion = ViewBindings.findChildViewById(rootView, id);
      if (nextQuestion == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionImage;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.questionLimitButton;
      ImageView questionLimitButton = ViewBindings.findChildViewById(rootView, id);
      if (questionLimitButton == null) {
        break missingId;
      }

      id = R.id.radio1;
      ImageView radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      ImageView radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      ImageView radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      ImageView radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.wrong_count;
      TextView wrongCount = ViewBindings.findChildViewById(rootView, id);
      if (wrongCount == null) {
        break missingId;
      }

      id = R.id.wrong_img;
      ImageView wrongImg = ViewBindings.findChildViewById(rootView, id);
      if (wrongImg == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so rootView and learnQuestions end
      // up as the same object.
      return new ActivityLearnQuestionsBinding((ConstraintLayout) rootView, adjustFontButton,
          answer1, answer2, answer3, answer4, appToolbar, chart, collectionView, correctCount,
          foundMistake, info, learnQuestions, nextQuestion, progress, progressText, question,
          questionImage, questionLimitButton, radio1, radio2, radio3, radio4, select, timer,
          wrongCount, wrongImg);
    }
    // Turns the numeric ID into its full resource name so the message points at the layout entry.
    // For example, a missing timer gives "com.mellanor.kosheliev.laowaidrive:id/timer".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that guards against a missing view must catch
    // that type; it also propagates unchanged through both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
