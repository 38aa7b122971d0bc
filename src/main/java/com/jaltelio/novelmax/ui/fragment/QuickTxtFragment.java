/*
 * Lists the book files found through the media store, toggles a file's selection on tap, and shows
 * how many files were found. The list adapter and the checked listener come from the base fragment
 * and are shared with the hosting import activity.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltelio.novelmax.apputils.nativebooks.MediaSearcher;
import com.jaltelio.novelmax.lists.adapter.LocalTxtAdapter;
import com.jaltelio.novelmax.ui.activity.TxtBookActivity;
import com.lanrennovel.sparing.R;

import mvp.BasePresenter;

/**
 * The quick tab: the .txt and .epub files the media store knows, found when the tab opens.
 */
public class QuickTxtFragment extends ITxtFragment {
    public RecyclerView qdFileLists;
    public TextView tvQdLocalTitle;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_txt_fole;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is used; the fragment does its work directly.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The views are looked up in rootView, so the layout must already be inflated when this
        // runs.
        qdFileLists = rootView.findViewById(R.id.qdFileLists);
        tvQdLocalTitle = rootView.findViewById(R.id.tvQdLocalTitle);
        fileAdapter = new LocalTxtAdapter();
        qdFileLists.setLayoutManager(new LinearLayoutManager(getContext()));
        qdFileLists.setAdapter(fileAdapter);
        // Imported files stay unchecked; the activity's bar follows the new count.
        fileAdapter.setOnItemClickListener((view, position) -> {
            fileAdapter.toggleSelection(position);
            ((TxtBookActivity) getActivity()).updateCheckState();
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The callback sets the count title and the file list together, then notifies
        // checkedListener if one is set. It touches views, so it must arrive on the main thread.
        MediaSearcher.getAllBooksInMedia(getActivity(), files -> {
            tvQdLocalTitle.setText(getString(R.string.check_txt_sze, files.size()));
            fileAdapter.setFiles(files);
            if (checkedListener != null) {
                checkedListener.onCheckedChanged();
            }
        });
    }
}
