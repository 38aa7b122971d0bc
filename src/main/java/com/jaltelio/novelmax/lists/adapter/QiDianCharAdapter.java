/*
 * Lists a book's chapters and marks the row whose getCurrIndex equals currentIndex with the active
 * colour and bold type. While playing is true, that row also shows an animated play icon. setData
 * supplies the book and the chapter list together and redraws every row. setCurrentIndex moves the
 * highlight by re-binding only the old and the new rows. Chapters without a cache are drawn grey,
 * and that grey overrides the highlight colour.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.lists.viewholders.QiDianCharHolder;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;

import app.click.ClickListener;
import app.click.ItemInflater;

import app.analytics.AppUtils;

import java.util.List;

public class QiDianCharAdapter extends RecyclerView.Adapter {

    public int activeColor;
    public int inactiveColor;
    public List<CharDetail> chars;
    public Context context;
    public CharClickListener listener;
    public QdBook book;
    public int currentIndex = 0;//当前章节位置
    /**
     * No method here refreshes rows when this changes, so the caller must notify the adapter
     * before the play icon appears or goes away.
     */
    public boolean playing;//是否正在播放

    public QiDianCharAdapter(CharClickListener listener, Context context) {
        this.context = context;
        this.listener = listener;
        // Both colours are read once, here; the grey for uncached chapters is read again on each
        // bind.
        activeColor = context.getResources().getColor(R.color.qd_col_F0535A);
        inactiveColor = context.getResources().getColor(R.color.white);
    }

    public void setData(QdBook book, List<CharDetail> chars) {
        this.book = book;
        this.chars = chars;
        notifyDataSetChanged();
    }

    /**
     * 更新当前章节
     * @param index 当前章节位置
     */
    public void setCurrentIndex(int index) {
        // The index serves here as a row position for notifyItemChanged, and in onBindViewHolder
        // as the value compared with getCurrIndex, so each chapter's getCurrIndex is expected to
        // equal its row position.
        int previous = currentIndex;
        currentIndex = index;
        // The rows at the old and the new index are re-bound; the payload is passed but is not
        // read in onBindViewHolder.
        notifyItemChanged(previous, 0);
        notifyItemChanged(index, 0);
    }


    public interface CharClickListener {
        void onCharClick(int i, int len);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        QiDianCharHolder holder = (QiDianCharHolder) viewHolder;
        CharDetail charDetail = chars.get(i);
        if (charDetail.getCurrIndex() == currentIndex) {
            // 播放状态
            if (playing) {
                holder.play.setVisibility(View.VISIBLE);
                // When the drawable is not an AnimationDrawable, the cast throws and the exception
                // is ignored, so the icon is shown without animating.
                try {
                    ((AnimationDrawable) holder.play.getDrawable()).start();
                } catch (Exception e) {

                }
            } else {
                holder.play.setVisibility(View.GONE);
            }
            holder.title.setTextColor(activeColor);
            holder.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.play.setVisibility(View.GONE);
            holder.title.setTextColor(inactiveColor);
            holder.title.setTypeface(Typeface.DEFAULT);
        }
        holder.item.setOnClickListener(new ClickListener(this, i));
        holder.title.setText(AppUtils.localize(charDetail.getDurChapterName()));
        //未缓存的章节显示为灰色
        if (charDetail.getHasCache()) {
            holder.title.setSelected(true);
        } else {
            // This colour is set after the highlight colour, so an uncached current chapter still
            // appears grey, though in bold.
            holder.title.setTextColor(context.getResources().getColor(R.color.qd_col_878787));
            holder.title.setSelected(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QiDianCharHolder(ItemInflater.inflate(viewGroup, R.layout.item_qidian_char, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Rows appear only when both book and chars are set, so a non-empty list with a null book
        // shows nothing.
        return book != null && chars != null ? chars.size() : 0;
    }
}
