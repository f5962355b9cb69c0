/*
 * Holds direct references to the views of one screen's layout, so code can reach each view as a
 * field instead of looking it up by id. The protected constructor receives every view, passes the
 * binding component, the root and the observable field count to ViewDataBinding, and then stores
 * each view in a final field. Each field is marked non-null and is set exactly once, so readers
 * need no null checks. This class declares no layout variables or setters, and instances come only
 * from subclasses.
 */
package com.belbevo.lfgos.databinding;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

public abstract class ActivityQuizResultDetailsBinding extends android.databinding.ViewDataBinding {

    /**
     * The five ConstraintLayout fields keep their concrete type, so callers can use
     * ConstraintLayout methods on them without a cast.
     */
    @NonNull
    public final ConstraintLayout clRankresView;
    @NonNull
    public final ConstraintLayout clReportHeader;
    @NonNull
    public final ConstraintLayout clSelectBtn;
    @NonNull
    public final ConstraintLayout clTestReport;
    @NonNull
    public final ConstraintLayout clTotalQues;
    @NonNull
    public final ImageView ivCupImg;
    @NonNull
    public final ImageView ivTotalQues;
    /**
     * This is the only list view in the binding. It shows nothing until a caller gives it a layout
     * manager and an adapter.
     */
    @NonNull
    public final RecyclerView recyclerViewRankers;
    /**
     * Typed as ScrollView, so callers can scroll it directly, for example with scrollTo or
     * fullScroll.
     */
    @NonNull
    public final ScrollView svTestReport;
    /**
     * Typed as a plain View, so treating it as a toolbar needs a cast or a lookup inside it.
     */
    @NonNull
    public final View toolbar;
    @NonNull
    public final TextView tvAnsTxt;
    @NonNull
    public final TextView tvAnswered;
    @NonNull
    public final TextView tvAttempt;
    @NonNull
    public final TextView tvAttemptTxt;
    @NonNull
    public final TextView tvComingSoon;
    @NonNull
    public final TextView tvDateTime;
    @NonNull
    public final TextView tvKeepItUp;
    /**
     * Unlike the text fields around it, tvMarksView is a plain View, so it has no setText.
     */
    @NonNull
    public final View tvMarksView;
    @NonNull
    public final TextView tvNameValue;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvNotAns;
    @NonNull
    public final TextView tvNotAnswer;
    @NonNull
    public final TextView tvNotVisit;
    @NonNull
    public final TextView tvNotVisited;
    @NonNull
    public final TextView tvQuestionWise;
    @NonNull
    public final TextView tvRankText;
    @NonNull
    public final TextView tvRankTxt;
    @NonNull
    public final TextView tvReviewLater;
    @NonNull
    public final TextView tvReviewLtr;
    @NonNull
    public final TextView tvScoreTxt;
    @NonNull
    public final TextView tvSubjectName;
    @NonNull
    public final TextView tvTestName;
    @NonNull
    public final TextView tvTestNameTxt;
    @NonNull
    public final TextView tvTestReport;
    @NonNull
    public final TextView tvTimeText;
    @NonNull
    public final TextView tvTimeTxt;
    @NonNull
    public final TextView tvTopRankers;
    @NonNull
    public final TextView tvTopScore;
    @NonNull
    public final TextView tvTotalQues;
    @NonNull
    public final TextView tvYourScore;
    /**
     * Also a plain View with no text methods.
     */
    @NonNull
    public final View viewLine;

    /**
     * Callers pass the views by position, so adding, removing or reordering a parameter changes
     * every subclass call and must be matched by the assignments below.
     */
    protected ActivityQuizResultDetailsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout clRankresView
        , ConstraintLayout clReportHeader
        , ConstraintLayout clSelectBtn
        , ConstraintLayout clTestReport
        , ConstraintLayout clTotalQues
        , ImageView ivCupImg
        , ImageView ivTotalQues
        , RecyclerView recyclerViewRankers
        , ScrollView svTestReport
        , View toolbar
        , TextView tvAnsTxt
        , TextView tvAnswered
        , TextView tvAttempt
        , TextView tvAttemptTxt
        , TextView tvComingSoon
        , TextView tvDateTime
        , TextView tvKeepItUp
        , View tvMarksView
        , TextView tvNameValue
        , TextView tvNoData
        , TextView tvNotAns
        , TextView tvNotAnswer
        , TextView tvNotVisit
        , TextView tvNotVisited
        , TextView tvQuestionWise
        , TextView tvRankText
        , TextView tvRankTxt
        , TextView tvReviewLater
        , TextView tvReviewLtr
        , TextView tvScoreTxt
        , TextView tvSubjectName
        , TextView tvTestName
        , TextView tvTestNameTxt
        , TextView tvTestReport
        , TextView tvTimeText
        , TextView tvTimeTxt
        , TextView tvTopRankers
        , TextView tvTopScore
        , TextView tvTotalQues
        , TextView tvYourScore
        , View viewLine
        ) {
        // localFieldCount tells ViewDataBinding how many observable fields to track. Java requires
        // this call first, before any field is stored.
        super(bindingComponent, root, localFieldCount);
        // Each assignment stores its argument unchanged. No view is looked up or checked here, so
        // a null argument would break the non-null promise of its field.
        this.clRankresView = clRankresView;
        this.clReportHeader = clReportHeader;
        this.clSelectBtn = clSelectBtn;
        this.clTestReport = clTestReport;
        this.clTotalQues = clTotalQues;
        this.ivCupImg = ivCupImg;
        this.ivTotalQues = ivTotalQues;
        this.recyclerViewRankers = recyclerViewRankers;
        this.svTestReport = svTestReport;
        this.toolbar = toolbar;
        this.tvAnsTxt = tvAnsTxt;
        this.tvAnswered = tvAnswered;
        this.tvAttempt = tvAttempt;
        this.tvAttemptTxt = tvAttemptTxt;
        this.tvComingSoon = tvComingSoon;
        this.tvDateTime = tvDateTime;
        this.tvKeepItUp = tvKeepItUp;
        this.tvMarksView = tvMarksView;
        this.tvNameValue = tvNameValue;
        this.tvNoData = tvNoData;
        this.tvNotAns = tvNotAns;
        this.tvNotAnswer = tvNotAnswer;
        this.tvNotVisit = tvNotVisit;
        this.tvNotVisited = tvNotVisited;
        this.tvQuestionWise = tvQuestionWise;
        this.tvRankText = tvRankText;
        this.tvRankTxt = tvRankTxt;
        this.tvReviewLater = tvReviewLater;
        this.tvReviewLtr = tvReviewLtr;
        this.tvScoreTxt = tvScoreTxt;
        this.tvSubjectName = tvSubjectName;
        this.tvTestName = tvTestName;
        this.tvTestNameTxt = tvTestNameTxt;
        this.tvTestReport = tvTestReport;
        this.tvTimeText = tvTimeText;
        this.tvTimeTxt = tvTimeTxt;
        this.tvTopRankers = tvTopRankers;
        this.tvTopScore = tvTopScore;
        this.tvTotalQues = tvTotalQues;
        this.tvYourScore = tvYourScore;
        this.viewLine = viewLine;
    }
}
