/*
 * Browses device storage for local book files. initData lists the external storage root.
 * loadDirectory shows the path as the title, lists the entries TxtFileFilter accepts, sorts them
 * with FileComparator and hands them to the adapter. Item clicks go to a ViewEventDispatcher built
 * with this fragment.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.apputils.nativebooks.LocalTxtStack;
import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.lists.adapter.LocalTxtAdapter;
import com.jaltelio.novelmax.views.FastRecycler;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import mvp.BasePresenter;

public class FileTxtFragment extends ITxtFragment {
    public static final int DEFAULT_INDEX = 0;
    public LocalTxtStack pathStack;
    @BindView(R.id.qdFileLists)
    public FastRecycler qdFileLists;
    @BindView(R.id.tvQdLocalTitle)
    public TextView tvQdLocalTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_txt_fole;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        pathStack = new LocalTxtStack();
        fileAdapter = new LocalTxtAdapter();
        qdFileLists.setLayoutManager(new LinearLayoutManager(getContext()));
        qdFileLists.setAdapter(fileAdapter);
        fileAdapter.setOnItemClickListener(new ViewEventDispatcher(this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadDirectory(Environment.getExternalStorageDirectory());
    }


    public final void loadDirectory(File dir) {
        // Each slash becomes " > ", so /storage/emulated/0 is shown as " > storage > emulated >
        // 0".
        String path = dir.getPath().replace("/", " > ");
        tvQdLocalTitle.setText(getString(R.string.txt_sd, path));
        // listFiles returns null when the directory cannot be read
        File[] listed = dir.listFiles(new TxtFileFilter());
        // Arrays.asList wraps the listed array without copying it, so sorting the list also
        // reorders that array.
        List<File> files = listed == null ? new ArrayList<File>() : Arrays.asList(listed);
        Collections.sort(files, new FileComparator());
        fileAdapter.setFiles(files);
        // The listener is optional. When it is set, it resets the checks and the bar for the new
        // folder.
        if (null != checkedListener) {
            checkedListener.onCheckedChanged();
        }
    }

    /**
     * Puts a directory before a file. Two directories, two files, or any other pair are compared
     * by name ignoring case, so "b.txt" comes before "C.epub".
     */
    public static class FileComparator implements Comparator<File> {
        public int compare(File f1, File f2) {
            if (f1.isDirectory() && f2.isFile())
                return -1;
            else if (f2.isDirectory() && f1.isFile())
                return 1;
            else
                return f1.getName().compareToIgnoreCase(f2.getName());
        }
    }

    /**
     * Rejects names starting with "." first. A directory passes when list() returns at least one
     * name, even if the filter would reject every entry in it. A file passes only when it is
     * non-empty and ends in .txt or .epub in any case, so "Book.TXT" passes and an empty "a.txt"
     * does not.
     */
    public static class TxtFileFilter implements FileFilter {
        public boolean accept(File file) {
            if (file.getName().startsWith("."))
                return false; // 忽略隐藏文件或隐藏文件夹
            if (file.isDirectory()) {
                if (file.list() == null || file.list().length == 0)
                    return false;
                else
                    return true;
            }
            if (file.length() != 0 && (file.getName().toLowerCase().endsWith(".txt") || file.getName().toLowerCase().endsWith(".epub")))
                return true;
            return false;
        }
    }
}
