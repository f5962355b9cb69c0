/*
 * Binds the quiz result details layout to typed fields without binding any expressions. The
 * constructor walks the inflated view tree once and collects 42 views into an array by slot, with
 * slot 0 as the root. It then hands the views to the superclass constructor as typed fields, and
 * the static id table decides which view lands in which slot. Dirty-flag state is kept only so the
 * data binding scheduler sees one pending pass after construction, which executeBindings then
 * clears.
 */
package com.belbevo.lfgos.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityQuizResultDetailsBindingImpl extends ActivityQuizResultDetailsBinding  {

    /**
     * No other layouts are included, so there is no include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.belbevo.lfgos.R.id.toolbar, 1);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.cl_select_btn, 2);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_test_report, 3);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_questionWise, 4);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_coming_soon, 5);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.sv_testReport, 6);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.cl_test_report, 7);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.cl_report_header, 8);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_name_value, 9);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_keep_it_up, 10);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.iv_cup_img, 11);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.view_line, 12);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_subject_name, 13);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_date_time, 14);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_marks_view, 15);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_yourScore, 16);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_ScoreTxt, 17);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_testName, 18);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_attempt, 19);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_time_text, 20);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_rank_text, 21);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_testNameTxt, 22);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_attemptTxt, 23);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_timeTxt, 24);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_rankTxt, 25);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.iv_totalQues, 26);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.cl_totalQues, 27);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_total_ques, 28);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_answered, 29);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_ans_txt, 30);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_notAns, 31);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_not_answer, 32);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_reviewLtr, 33);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_reviewLater, 34);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_notVisited, 35);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_notVisit, 36);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.cl_rankres_view, 37);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_top_rankers, 38);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_top_score, 39);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.recyclerViewRankers, 40);
        sViewsWithIds.put(com.belbevo.lfgos.R.id.tv_noData, 41);
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the mapped array.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans root and returns an array of 42 entries, indexed by the slot numbers from
     * sViewsWithIds, then the private constructor takes it apart.
     */
    public ActivityQuizResultDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private ActivityQuizResultDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match both the view type stored in that slot and the position of the
        // matching superclass parameter; a slot pointing at a view of another type fails with
        // ClassCastException when the binding is created. The order follows the superclass
        // parameters, not the slot numbers: slot 37 is passed first and slot 12 last. The 0 tells
        // the base class there are no observable fields to track.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[37]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[27]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (android.support.v7.widget.RecyclerView) bindings[40]
            , (android.widget.ScrollView) bindings[6]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the marker tag the root carried for mapBindings, now that the view sits in slot
        // 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from the view later, for example
        // through DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets the dirty flag and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings has run.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // this layout has no bound expressions; only the dirty state is cleared
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a flag
        // written on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value would do, since executeBindings does not look at which bits are
            // set.
            mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
         return true;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can require a rebind.
        return false;
    }

}
