/*
 * Binds ModifySaveActivity's five annotated views and attaches debounced click listeners for
 * delete, back and the select-all row, each calling target.click. Lookups fail with the quoted
 * description if a view is missing or has the wrong type. unbind detaches those three listeners
 * and drops the references held here, leaving the target's fields set.
 */
package com.jaltelio.novelmax.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;

public class ModifySaveActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the views that carry listeners; back and the select-all row have no
     * target field.
     */
    public View tvDeleteView;
    public View backView;
    public View itemSelectView;

    @UiThread
    public ModifySaveActivity_ViewBinding(final ModifySaveActivity target, View source) {
        target.listModifySave = Utils.castView(Utils.findRequiredView(source,
                R.id.listModifySave, "field 'listModifySave'"), R.id.listModifySave,
                "field 'listModifySave'", RecyclerView.class);
        target.tvSelectAllBooks = Utils.castView(Utils.findRequiredView(source,
                R.id.tvSelectAllBooks, "field 'tvSelectAllBooks'"), R.id.tvSelectAllBooks,
                "field 'tvSelectAllBooks'", TextView.class);
        // Looked up once and used both for the field and for the click listener.
        View deleteView = Utils.findRequiredView(source, R.id.tvDeleteSave, "field 'tvDeleteSave' and method 'click'");
        target.tvDeleteSave = Utils.castView(deleteView, R.id.tvDeleteSave, "field 'tvDeleteSave'", TextView.class);
        tvDeleteView = deleteView;
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        target.ivSelectAll = Utils.castView(Utils.findRequiredView(source,
                R.id.ivSelectAll, "field 'ivSelectAll'"), R.id.ivSelectAll,
                "field 'ivSelectAll'", ImageView.class);
        target.qidianLoading = Utils.castView(Utils.findRequiredView(source,
                R.id.qidianLoading, "field 'qidianLoading'"), R.id.qidianLoading,
                "field 'qidianLoading'", QiDianLoading.class);
        (backView = Utils.findRequiredView(source, R.id.back, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
        (itemSelectView = Utils.findRequiredView(source, R.id.itemSelectBook, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click(view);
            }
        });
    }

    @Override
    @UiThread
    public void unbind() {
        // Each listener is cleared before its reference is dropped, so these views no longer hold
        // a path back to the activity.
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        backView.setOnClickListener(null);
        backView = null;
        itemSelectView.setOnClickListener(null);
        itemSelectView = null;
    }
}
