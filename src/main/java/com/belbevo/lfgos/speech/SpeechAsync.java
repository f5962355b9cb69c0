/*
 * Runs off the UI thread over a copy of the circulars. Each date is parsed with AppUtil.parseDate,
 * reduced to local midnight and compared with midnight of today shifted by dayOffset. Matching
 * circulars are numbered in list order, with the name and the plain text of the HTML description
 * appended; circulars whose dates do not parse or fall after the target day are ignored. An
 * earlier one sets hasEarlier, which onPostExecute reads once doInBackground has returned.
 */
package com.belbevo.lfgos.speech;

import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;

import com.belbevo.lfgos.domains.tables.CircularModel;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.Listeners;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds the text the voice assistant reads for the circulars of one day (dayOffset 0 = today,
 * -1 = yesterday, 1 = tomorrow) and hands it to the listener: onCommonActionWithData(text, 1) when
 * older circulars exist (the assistant then offers them), else (text, 0).
 */
public class SpeechAsync extends AsyncTask<Void, Void, String> {

    private final Listeners.CommonListener listener;
    private final List<CircularModel.Circular> circulars;
    private final int dayOffset;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask runs the second only after
     * the first.
     */
    private boolean hasEarlier;

    public SpeechAsync(Listeners.CommonListener listener, List<CircularModel.Circular> circulars, int dayOffset) {
        this.listener = listener;
        // A copy, so changes the caller later makes to its list do not reach the background loop.
        this.circulars = new ArrayList<>(circulars);
        this.dayOffset = dayOffset;
    }

    /**
     * Uses the default time zone; any two times on the same calendar day give the same value, so
     * days compare with == and <.
     */
    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    protected String doInBackground(Void... voids) {
        Calendar target = Calendar.getInstance();
        // Adding to DAY_OF_YEAR rolls over months and years; for example, -1 on 1 January gives 31
        // December of the year before.
        target.add(Calendar.DAY_OF_YEAR, dayOffset);
        long targetDay = dayStart(target.getTime());

        StringBuilder text = new StringBuilder();
        int count = 0;
        for (CircularModel.Circular circular : circulars) {
            // After a cancel, AsyncTask calls onCancelled instead of onPostExecute, so the
            // listener gets nothing.
            if (isCancelled())
                return null;
            Date date = AppUtil.parseDate(circular.getDate());
            if (date == null)
                continue;
            long day = dayStart(date);
            // For example, with offset 0 and circulars dated yesterday, today and today, count
            // ends at 2 and hasEarlier is true. The text then starts "There are 2 circulars for
            // today." and the listener gets the code 1.
            if (day < targetDay) {
                hasEarlier = true;
            } else if (day == targetDay) {
                count++;
                text.append("Circular ").append(count).append(". ");
                if (!TextUtils.isEmpty(circular.getName()))
                    text.append(circular.getName()).append(".\n\n");
                if (!TextUtils.isEmpty(circular.getDescription()))
                    text.append(Html.fromHtml(circular.getDescription()).toString().trim()).append("\n\n\n");
            }
        }

        // Any offset other than -1, 0 or 1 is called "that day".
        String dayName = dayOffset == 0 ? "today" : dayOffset == -1 ? "yesterday" : dayOffset == 1 ? "tomorrow" : "that day";
        if (count == 0)
            return "There is no circular for " + dayName + ".";
        return "There " + (count == 1 ? "is 1 circular" : "are " + count + " circulars") + " for " + dayName + ".\n\n\n" + text;
    }

    @Override
    protected void onPostExecute(String text) {
        if (text != null && listener != null)
            listener.onCommonActionWithData(text, hasEarlier ? 1 : 0);
    }
}
