/*
 * Builds its list in showDirectory, which fills two parallel lists: entries holds the File for
 * each row (null for the ".." row) and names holds the row's text, so a row's position indexes
 * both. onCreate reads and lower-cases the wanted extensions and starts at external storage. The
 * item click handler moves up, opens a folder or returns the chosen file. Back goes up one level,
 * and at the starting folder it cancels.
 */
package com.belbevo.lfgos.utils.filepicker;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Browses the device storage for a file whose extension is one of the "Suffix" extra (a String
 * array, e.g. {"pdf", "jpg"}; all files when absent). Folders open on a tap, ".." goes up; a
 * file ends the activity with RESULT_OK and the FileModel in the extra "selectedFile".
 */
public class FilePickActivity extends AppCompatActivity {

    private static final String PARENT = "..";

    private ListView listView;
    /**
     * This is the starting folder and the upper limit: neither the ".." row nor the back key goes
     * above it.
     */
    private File root;
    private File currentDir;
    private List<String> suffixes;
    /**
     * Holds the row model that showDirectory fills and the click handler reads; it is rebuilt on
     * each folder change.
     */
    private final List<File> entries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        String[] suffixArray = getIntent().getStringArrayExtra("Suffix");
        suffixes = new ArrayList<>();
        if (suffixArray != null) {
            for (String suffix : suffixArray) {
                // Lower-cased once so that isAccepted matches extensions without regard to case.
                suffixes.add(suffix.toLowerCase(Locale.ROOT));
            }
        }
        root = Environment.getExternalStorageDirectory();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File file = entries.get(position);
                if (file == null) {
                    showDirectory(currentDir.getParentFile());
                } else if (file.isDirectory()) {
                    showDirectory(file);
                } else {
                    Intent data = new Intent();
                    data.putExtra("selectedFile", new FileModel(file.getAbsolutePath()));
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        });
        showDirectory(root);
    }

    private void showDirectory(File dir) {
        currentDir = dir;
        setTitle(dir.getAbsolutePath());
        entries.clear();
        List<String> names = new ArrayList<>();
        // Offers the ".." row only below root, so browsing never leaves the starting folder.
        if (!dir.equals(root) && dir.getParentFile() != null) {
            entries.add(null);
            names.add(PARENT);
        }
        File[] files = dir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // Leaves hidden entries out. Every visible folder is kept whether or not it holds
                // matching files, while files must pass the extension check.
                return !file.isHidden() && (file.isDirectory() || isAccepted(file.getName()));
            }
        });
        // listFiles gives null for a folder that cannot be read, which then shows at most the ".."
        // row.
        if (files != null) {
            List<File> sorted = new ArrayList<>(Arrays.asList(files));
            // Puts folders before files, each group in case-insensitive name order, e.g. b/, C/,
            // a.pdf, B.pdf.
            Collections.sort(sorted, (a, b) -> {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            });
            for (File file : sorted) {
                entries.add(file);
                names.add(file.isDirectory() ? file.getName() + "/" : file.getName());
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private boolean isAccepted(String name) {
        if (suffixes.isEmpty()) {
            return true;
        }
        // Takes the text after the last dot as the extension: "Report.PDF" gives pdf and
        // "backup.tar.gz" gives gz. A name with no dot is rejected once a filter is set.
        int dot = name.lastIndexOf('.');
        return dot >= 0 && suffixes.contains(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    @Override
    public void onBackPressed() {
        if (currentDir != null && !currentDir.equals(root) && currentDir.getParentFile() != null) {
            showDirectory(currentDir.getParentFile());
        } else {
            // At root, back reports RESULT_CANCELED with no data and closes the activity.
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }
}
