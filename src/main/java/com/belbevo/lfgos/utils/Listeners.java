/*
 * Groups the callback interfaces that screens and dialogs implement to send events back to their
 * host. Most pass the source and the position or payload as untyped Object values, so each
 * implementer must cast them to whatever types its caller actually sends.
 */
package com.belbevo.lfgos.utils;

import android.content.DialogInterface;

public class Listeners {

    public interface DialogListener{
        void onDialogPositive(DialogInterface dialog);
        void onDialogNegative(DialogInterface dialog);
    }

    public interface ItemClickListener{
        void onItemClick(Object view, Object position);
        void onItemLongClick(Object view, Object position);
    }

    public interface EContentClickListener{
        void onEContentOpen(Object view, Object position);
        void onEContentShare(Object view, Object position);
        void onEContentDownload(Object view, Object position);
        void onEContentDelete(Object view, Object position);
        void onEContentEdit(Object view, Object position);
    }

    public interface DateListener {
        void onDateSet(Object source, Object value);
    }

    public interface CustomListener {
        /**
         * The varargs array's length and order are set only by the caller, so implementers should
         * check both before indexing.
         */
        void onCustomEvent(Object... args);
    }

    public interface CommonListenerSummary{
        /**
         * quantity is a primitive count, so unlike v and action it can never be null.
         */
        void onSummaryAction(Object v, Object action, int quantity);
    }

    public interface CommonListener {
        void onCommonActionWithData(Object v, Object data);
        void onCommonAction(Object v);
    }

    /**
     * Each method gets the dialog that raised the choice, so the implementer can dismiss it
     * through DialogInterface.
     */
    public interface UploadFilesOrMediaListener{
        void onMediaChosen(DialogInterface dialog);
        void onUploadFileChosen(DialogInterface dialog);
        void onUploadCancelled(DialogInterface dialog);
        void onUploadConfirmed(DialogInterface dialog);
    }

    public interface ItemSubjectListener{
        void onSubjectSelected(Object rView, Object position);
    }

    public interface StaffFragmentListener {
        void onStaffAction(Object view, Object position);
        void onStaffActionArgs(Object... args);
    }
}
