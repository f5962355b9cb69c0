package com.belbevo.lfgos.activities;

import android.widget.Toast;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.DownloadFileTask;

class CalendarActivity$1 implements DownloadFileTask.DownloadStatusListener
{
  CalendarActivity activity;

  @Override public void onSuccess(Object result)
  {

    Toast.makeText(activity, R.string.files_downloded_successfully, Toast.LENGTH_SHORT).show();

  }

  @Override public void onFailure(Object msg)  {

    Toast.makeText(activity, activity.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();

  }
}
