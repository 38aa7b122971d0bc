/*
 * Binds bookshelf entries for an edit screen where books can be checked. Each row shows its check
 * state from QdBook.check, and its click listener gets the adapter, the bound position and the
 * book. getCheckedCount counts checked entries over the whole list.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtils;
import app.callback.ModifySaveListener;
import app.click.ItemInflater;
import app.click.PositionClickListener;
import app.util.ImageLoader;
import app.util.UiUtils;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.lists.viewholders.ModifySaveHolder;
import com.jaltelio.novelmax.netdata.QdBook;

import java.util.List;

public class ModifySaveAdapter extends RecyclerView.Adapter {

    public ModifySaveListener listener;

    public ModifySaveAdapter(ModifySaveListener listener) {
        this.listener = listener;
    }

    public List<QdBook> books;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ModifySaveHolder(ItemInflater.inflate(viewGroup, R.layout.item_modify_save, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        ModifySaveHolder modifySaveHolder = (ModifySaveHolder) holder;
        QdBook qdBook = books.get(i);
        if (qdBook == null)
            return;
        modifySaveHolder.title.setText(AppUtils.localize(qdBook.bookName));
        ImageLoader.load(qdBook.cover, modifySaveHolder.cover);
        modifySaveHolder.item.setOnClickListener(new PositionClickListener(this, i, qdBook));
        // The selection mirrors qdBook.check on every bind, so a recycled holder never keeps a
        // previous row's mark.
        modifySaveHolder.check.setSelected(qdBook.check);

        // A realSize of 0 falls back to chapterSum: realSize 0 with chapterSum 120 gives "120"
        // followed by the zhan_qd string.
        modifySaveHolder.charInfo.setText((qdBook.realSize == 0 ? qdBook.chapterSum : qdBook.realSize) + QiDianApp.getAppString(R.string.zhan_qd));
        // Local books show the local-book label instead of the intro.
        modifySaveHolder.category.setText(qdBook.isBookNative ? QiDianApp.getAppString(R.string.txt_local_book) : AppUtils.localize(qdBook.intro));
        modifySaveHolder.percent.setText(UiUtils.formatScore(qdBook.star));
        modifySaveHolder.readers.setText(AppUtils.localize(qdBook.author));
    }

    /**
     * Scans the full list, not only visible rows: with 5 books of which 2 are checked it returns
     * 2, and with no list it returns 0.
     */
    public int getCheckedCount() {
        if(books == null) return 0;
        int len = 0;
        for(int i = 0; i < books.size(); i ++) {
            if(books.get(i).check)
                len ++;
        }
        return len;
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }
}
