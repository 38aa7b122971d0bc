/*
 * Binds bookshelf rows: title, a TXT or EPUB badge for local files, latest-chapter text for other
 * books, markers for fully cached and updated books, and reading progress. The progress comes from
 * QdBKPg.getProgress and the cache marker from BookCacheManager, both keyed by the book's _id. A
 * long press and two click targets each get their own listener built with this holder.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppUtils;
import app.book.BookCacheManager;
import app.callback.QdSaveListener;
import app.click.ItemInflater;
import app.click.ModifySaveLongClickListener;
import app.click.SaveItemMenuClickListener;
import app.util.ImageLoader;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.lists.viewholders.QdSaveHolder;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.QdBgPage;
import com.jaltelio.novelmax.pagecore.pagetoole.QdBKPg;

import java.util.List;

public class QdSaveAdapter extends RecyclerView.Adapter {

    public QdSaveListener listener;

    public QdSaveAdapter(QdSaveListener listener) {
        this.listener = listener;
    }

    public List<QdBook> books;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QdSaveHolder(ItemInflater.inflate(viewGroup, R.layout.item_qd_save, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        QdSaveHolder qdSaveHolder = (QdSaveHolder) holder;
        QdBook qdBook = books.get(i);
        if (qdBook == null)
            return;
        qdSaveHolder.title.setText(AppUtils.localize(qdBook.bookName));
        // Both branches set the mode visibility because holders are recycled; without the GONE
        // branch a badge from an earlier local book would stay on a remote one.
        if (qdBook.isBookNative) {
            qdSaveHolder.mode.setVisibility(View.VISIBLE);
            // isBookTxt picks both the badge background and its label, so the two always agree.
            qdSaveHolder.mode.setBackgroundResource(qdBook.isBookTxt ? R.drawable.txt_b : R.drawable.epub_b);
            qdSaveHolder.mode.setText(qdBook.isBookTxt ? "TXT" : "EPUB");
            qdSaveHolder.end.setText(QiDianApp.getAppString(R.string.txt_local_book));
        } else {
            qdSaveHolder.mode.setVisibility(View.GONE);
            qdSaveHolder.end.setText(QiDianApp.getAppString(R.string.now_most_recent) + AppUtils.localize(qdBook.lastChapter));
        }
        // Only the cache state decides whether this marker shows.
        boolean isCacheEnd = BookCacheManager.isBookDownloaded(qdBook._id);
        qdSaveHolder.saveTo.setVisibility(isCacheEnd ? View.VISIBLE : View.GONE);
        qdSaveHolder.up.setVisibility(qdBook.bookHasUpdate ? View.VISIBLE : View.GONE);
        ImageLoader.load(qdBook.cover, qdSaveHolder.image);
        qdSaveHolder.item.setOnLongClickListener(new ModifySaveLongClickListener(qdSaveHolder));
        // The item and the more button both use SaveItemMenuClickListener, but with different
        // argument orders, which selects different constructors.
        qdSaveHolder.item.setOnClickListener(new SaveItemMenuClickListener(this, qdBook, i, qdSaveHolder));
        qdSaveHolder.more.setOnClickListener(new SaveItemMenuClickListener(this, qdSaveHolder, qdBook, i));
        if (qdBook.readed) {
            QdBgPage page = QdBKPg.getProgress(qdBook._id);
            // studyPage is shown plus one, and a realSize of 0 falls back to chapterSum: studyPage
            // 4 with realSize 0 and chapterSum 200 gives "5/200", which is then placed into the
            // the_zhan format string.
            String info = (page.studyPage + 1) + "/" + ((qdBook.realSize == 0 ? qdBook.chapterSum : qdBook.realSize));
            qdSaveHolder.current.setText(String.format(QiDianApp.getAppString(R.string.the_zhan), info));
        } else {
            // Unread books show the you_no_see text instead of a count.
            qdSaveHolder.current.setText(R.string.you_no_see);
        }
    }

    @Override
    public int getItemCount() {
        return books == null ? 0 : books.size();
    }
}
