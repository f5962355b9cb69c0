package com.belbevo.lfgos.activities;

import android.widget.Toast;

import com.belbevo.lfgos.R;
import com.belbevo.lfgos.utils.AppUtil;
import com.belbevo.lfgos.utils.DownloadFileTask;

import java.io.File;

class FeeReceiptActivityClosure3 implements DownloadFileTask.DownloadStatusListener
{
    FeeReceiptActivity activity;

    @Override
    public void onSuccess(Object obj) {
        String filePath = obj.toString();
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

        File file = new File(filePath);
        if(file.exists()){
            Toast.makeText(activity, R.string.files_downloded_successfully, Toast.LENGTH_SHORT).show();
            AppUtil.openFileWithApp(activity, fileName, filePath);
        }else
            Toast.makeText(activity, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(Object error) {
        Toast.makeText(activity, activity.getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
    }
}
