/*
 * Keeps the checked state of a folder listing's files for the base adapter, so the user can tick
 * files to import. setFiles rebuilds the state and the list together, and toggleSelection flips
 * one file and updates selectedCount. Each binder gets the same checkedMap instance, which is how
 * rows read the current checks.
 */
package com.jaltelio.novelmax.lists.adapter;

import binder.FileItemBinder;
import binder.ItemBinder;

import app.book.BookCacheManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class LocalTxtAdapter extends BaseLocalTxtAdapter<File> {

    /**
     * The number of files marked true in checkedMap, raised and lowered only by toggleSelection
     * and reset by setFiles.
     */
    public int selectedCount = 0;

    /**
     * Keyed by File; every file passed to setFiles is a key, which the unboxing in isItemChecked
     * and in row binding requires.
     */
    public HashMap<File,Boolean> checkedMap = new HashMap<>();


    public boolean isItemChecked(int position) {
        File file = items.get(position);
        return checkedMap.get(file);
    }

    /**
     * Marks every new file unchecked, with a count of 0, before the list is replaced.
     */
    public void setFiles(List<File> files) {
        checkedMap.clear();
        selectedCount = 0;
        for (File file : files) {
            checkedMap.put(file, false);
        }
        synchronized (this) {
            items.clear();
            items.addAll(files);
            notifyDataSetChanged();
        }
    }

    public void toggleSelection(int position) {
        File file = items.get(position);
        // Imported files cannot be toggled, so they never count toward selectedCount.
        if(isImported(file.getAbsolutePath())){
            return;
        }
        if (checkedMap.get(file)) {
            checkedMap.put(file, false);
            selectedCount--;
        } else {
            checkedMap.put(file, true);
            selectedCount++;
        }
        notifyItemChanged(position);
    }

    @Override
    public ItemBinder<File> createItemHolder(int viewType) {
        // Passing the adapter's own map lets the binder see toggles without copying.
        return new FileItemBinder(checkedMap);
    }


    public final boolean isImported(String path) {
        return BookCacheManager.findImportedBook(path) != null;
    }
}
