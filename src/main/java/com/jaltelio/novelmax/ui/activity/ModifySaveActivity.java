/*
 * Shows the saved books as a checkable list where the user can select all and delete the checked
 * ones after confirming. ModifySaveAdapter holds the books and their check flags; the select-all
 * toggle writes every flag, and the delete label shows the count returned by getCheckedCount.
 * Opening and closing skip the window transition animations.
 */
package com.jaltelio.novelmax.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mvp.BasePresenter;
import app.callback.ModifySaveListener;
import app.listeners.DeleteConfirmListener;
import app.presenter.UiTaskRunnable;
import app.ui.dialog.ActionDialog;
import app.util.MainHandler;
import app.util.UiUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.lists.adapter.ModifySaveAdapter;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.ui.base.BaseActivity;

public class ModifySaveActivity extends BaseActivity<BasePresenter> implements ModifySaveListener {

    @BindView(R.id.listModifySave)
    public RecyclerView listModifySave;

    @BindView(R.id.tvSelectAllBooks)
    public TextView tvSelectAllBooks;

    @BindView(R.id.tvDeleteSave)
    public TextView tvDeleteSave;

    @BindView(R.id.ivSelectAll)
    public ImageView ivSelectAll;

    @BindView(R.id.qidianLoading)
    public QiDianLoading qidianLoading;

    /**
     * 当前的数据
     */
    public ModifySaveAdapter adapter;

    /**
     * 是否已经点击了全选
     */
    public boolean allSelected;

    /**
     * Back closes the screen, delete asks for confirmation only when at least one book is checked,
     * and the select-all row sets every book's flag.
     */
    @OnClick({R.id.back, R.id.tvDeleteSave, R.id.itemSelectBook})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tvDeleteSave:
                // With no adapter a delete tap does nothing; with zero checked books a toast
                // appears instead of the dialog.
                if (null != adapter) {
                    if (adapter.getCheckedCount() > ZERO) {
                        // 弹出删除选中书籍的对话框
                        ActionDialog selectDeleteDialog = new ActionDialog(ModifySaveActivity.this);
                        selectDeleteDialog.setTitleRes(R.string.cancel_save);
                        selectDeleteDialog.contentView.setText(R.string.cancel_save_dialog_desc);
                        // The removal itself is left to DeleteConfirmListener, built around this
                        // activity.
                        selectDeleteDialog.setConfirmListener(new DeleteConfirmListener(ModifySaveActivity.this));
                        selectDeleteDialog.show();
                    } else {
                        UiUtils.showToastRes(R.string.no_bks_has_sele);
                    }
                }
                break;
            case R.id.itemSelectBook:
                // The toggle sets all books to the new state instead of inverting each one: with
                // three books of which one is checked, the first tap checks all three and the next
                // unchecks all three.
                allSelected = !allSelected;
                ivSelectAll.setSelected(allSelected);
                tvSelectAllBooks.setSelected(allSelected);

                // 刷新UI
                if (adapter.books != null) {
                    for (int i = 0; i < adapter.books.size(); i++) {
                        QdBook book = adapter.books.get(i);
                        // Null entries are skipped and keep their places in the list.
                        if (book != null) {
                            book.check = allSelected;
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                // The count is read back from the adapter rather than taken from the loop.
                updateSelectedCount(adapter.getCheckedCount());
                break;
            default:
                break;
        }
    }

    /**
     * num is placed into the check_bks_qd_total_cancel format string, for example 0 right after
     * initView.
     */
    public void updateSelectedCount(int num) {
        String numCancel = String.format(getString(R.string.check_bks_qd_total_cancel), num);
        tvDeleteSave.setText(numCancel);
    }

    /**
     * 没有任何的操作
     */
    @Override
    public void initData() {

    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        adapter = new ModifySaveAdapter(this);
        listModifySave.setLayoutManager(new LinearLayoutManager(this));
        listModifySave.setAdapter(adapter);
        // Queues a UiTaskRunnable for this activity on the main thread.
        MainHandler.runOnUi(new UiTaskRunnable(this));
        // 初始化面板更新
        updateSelectedCount(ZERO);
        qidianLoading.setNullText(getString(R.string.ever_save_bks));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_save;
    }

    /**
     * 当加载该界面时禁止动画
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both resources turns off the enter animation; finish does the same for the
        // exit.
        overridePendingTransition(ZERO, ZERO);
    }

    /**
     * 默认的activity退出会有默认的进出动画，如果重写则不会有任何动画
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(ZERO, ZERO);
    }

    public static final int ZERO = 0X0;

}
