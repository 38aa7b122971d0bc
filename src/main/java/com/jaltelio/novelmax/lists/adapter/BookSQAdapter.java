/*
 * Lists bookmarks as rows showing the chapter title, a whitespace-free excerpt of the marked text
 * and the time the mark was made. All binding happens in the payload overload of onBindViewHolder;
 * the two-argument overload is left empty. Row taps and the remove button each get an
 * ActionClickListener built with this adapter, the mark and an action code. The marks list is
 * public and is filled from outside.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.viewholders.BookSQHolder;
import com.jaltelio.novelmax.netdata.Mark;
import com.jaltelio.novelmax.pagecore.pagetoole.DateController;

import app.analytics.AppUtils;

import click.ActionClickListener;
import app.click.ItemInflater;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BookSQAdapter extends RecyclerView.Adapter {

    /**
     * Declares no methods; it only gives a type to the object passed to the constructor.
     */
    public interface OnBookSQListener{

    }

    public List<Mark> marks = new ArrayList<>();

    public OnBookSQListener listener;

    public BookSQAdapter(OnBookSQListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ItemInflater.inflate(parent, R.layout.item_book_sq, parent, false);
        return new BookSQHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        BookSQHolder bookSQHolder = (BookSQHolder) holder;
        Mark mark = marks.get(position);
        String title = mark.getChapterName();
        String content = "";
        if (mark.getBookContent() != null) {
            // The pattern removes all whitespace, newlines included, so "a b\nc" becomes "abc".
            String p = "\\s*|\t|\r|\n";
            String c = mark.getBookContent();
            if (c != null) {
                Pattern r = Pattern.compile(p);
                Matcher m = r.matcher(c);
                content = m.replaceAll("");
            }
        }
        bookSQHolder.title.setText(AppUtils.localize(title));
        bookSQHolder.content.setText(AppUtils.localize(content));
        // The mark's id is formatted as a millisecond timestamp, so it doubles as the creation
        // time.
        bookSQHolder.time.setText(DateController.dateFormat(mark.getId(), "yyyy-MM-dd HH:mm"));
        // Action code 0 stands for opening the mark and 1 for removing it; the same mark object
        // goes to both.
        bookSQHolder.item.setOnClickListener(new ActionClickListener(BookSQAdapter.this, mark, 0));
        bookSQHolder.removeButton.setOnClickListener(new ActionClickListener(BookSQAdapter.this, mark, 1));
    }

    /**
     * Stays empty because the payload overload above does all the binding.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return marks == null ? 0 : marks.size();
    }
}
