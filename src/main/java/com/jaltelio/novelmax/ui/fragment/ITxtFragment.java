/*
 * Base for fragments that list local text files through a LocalTxtAdapter and let the user select
 * some of them for import. It reads the adapter's checkedMap, selectedCount and isImported check
 * to count selectable files, report the selection and toggle select-all. Every method returns a
 * neutral result, or does nothing, while fileAdapter is null, so subclasses must assign it before
 * these calls take effect.
 */
package com.jaltelio.novelmax.ui.fragment;

import com.jaltelio.novelmax.lists.adapter.LocalTxtAdapter;
import com.jaltelio.novelmax.ui.base.BaseFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 添加局部小说通用类型碎片。
 */
public abstract class ITxtFragment extends BaseFragment {

    public LocalTxtAdapter fileAdapter;

    public boolean allChecked;

    /**
     * Counts items that are regular files and not yet imported, for example [a directory, an
     * imported a.txt, b.txt] gives 1; the list is iterated through a read-only view.
     */
    public int countCheckable() {
        if (fileAdapter == null) {
            return 0;
        }
        int count = 0;
        for (File file : Collections.unmodifiableList(fileAdapter.items)) {
            if (!fileAdapter.isImported(file.getAbsolutePath()) && file.isFile()) {
                count ++;
            }
        }
        return count;
    }

    /**
     * Returns the adapter's running count instead of recounting checkedMap, so it is only as
     * accurate as the code that keeps selectedCount updated.
     */
    public int getCheckedCount() {
        if (fileAdapter == null) 
            return 0;
            
        return fileAdapter.selectedCount;
    }

    /**
     * Returns null when there is no adapter, and otherwise a new list of every key mapped to true,
     * in the map's iteration order.
     */
    public List<File> getCheckedFiles() {
        List<File> checked = null;
        
        if (fileAdapter != null) {
            checked = new ArrayList<>();
            for (Map.Entry<File, Boolean> entry : fileAdapter.checkedMap.entrySet()) {
                if (entry.getValue()) {
                    checked.add(entry.getKey());
                }
            }
        }
            
        return checked;
    }

    // 设置全选，选择所有未导入的文件。
    public void setAllChecked(boolean allChecked) {
        if (fileAdapter == null) 
            return;
            
        this.allChecked = allChecked;
        Set<Map.Entry<File, Boolean>> entries = fileAdapter.checkedMap.entrySet();
        // The count is rebuilt from zero while the flags are rewritten. For example, with three
        // files of which one is imported, true leaves two checked and a count of 2, and false
        // clears all three and leaves 0. Directory entries keep their value and are never counted.
        fileAdapter.selectedCount = 0;
        for (Map.Entry<File, Boolean> entry : entries) {
            if (entry.getKey().isFile()) {
                boolean hasImport = fileAdapter.isImported(entry.getKey().getAbsolutePath());

                // 选择从未被导入的文件
                entry.setValue(hasImport ? false : allChecked);

                // 更改选中计数。
                if (allChecked && !hasImport) {
                    fileAdapter.selectedCount++;
                }
            }
        }
        // Redraws every row; checkedListener is not called here, so callers that need a count
        // refresh must trigger it themselves.
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Only one listener is kept; a second call to setOnFileCheckedListener replaces the first.
     */
    public OnFileCheckedListener checkedListener;

    public void setOnFileCheckedListener(OnFileCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    public interface OnFileCheckedListener {
        void onCheckedChanged();
    }
}
