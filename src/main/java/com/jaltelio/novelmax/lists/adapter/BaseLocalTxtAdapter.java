/*
 * Shows a folder listing of local files in a RecyclerView, with one row layout for both folders
 * and files. Subclasses supply the item binder through createItemHolder, and onCreateViewHolder
 * inflates the row and hands it to that binder. onBindViewHolder then casts the binder to
 * FileItemBinder and each item to File, so T must in practice be File. Click and long-click
 * handlers are rebuilt on every bind with the row's current position. Subclasses own how the items
 * list and the checked state are filled.
 */
package com.jaltelio.novelmax.lists.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.apputils.nativebooks.IOUtils;
import com.jaltelio.novelmax.lists.viewholders.BaseViewHolder;
import com.jaltelio.novelmax.pagecore.pagetoole.DateController;

import binder.FileItemBinder;
import binder.ItemBinder;
import binder.ItemCreator;

import app.book.BookCacheManager;

import app.click.PositionClickListener;
import click.PositionLongClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class BaseLocalTxtAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Receives taps on a row together with the adapter position it was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The boolean result follows the usual Android long-click rule, where true means the event was
     * consumed.
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * The rows in display order, indexed by adapter position; getItemCount and onBindViewHolder
     * both read it directly.
     */
    public List<T> items = new ArrayList<>();

    /**
     * Called once per new view holder; the result must also be an ItemCreator and a
     * FileItemBinder, because both casts below rely on that.
     */
    public abstract ItemBinder<T> createItemHolder(int viewType);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        ItemBinder<T> itemBinder = createItemHolder(viewType);
        // The binder gets the inflated row and its context before the holder exists, so its fields
        // are ready when onBindViewHolder first runs.
        ItemCreator itemCreator = (ItemCreator) itemBinder;
        itemCreator.itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_txt, parent, false);
        itemCreator.context = parent.getContext();
        return new BaseViewHolder<>(itemCreator.itemView, itemBinder);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BaseViewHolder)) {
            throw new IllegalArgumentException("The ViewHolder item must extend BaseViewHolder");
        }
        // Only holders built by onCreateViewHolder reach this point, because the check above
        // rejects any other kind.
        ItemBinder<T> baseHolder = ((BaseViewHolder<T>) holder).binder;
        T item = items.get(position);
        // Folders show their entry count; files show size, date and either the imported mark or a checkbox
        FileItemBinder fileBinder = (FileItemBinder) baseHolder;
        File file = (File) item;
        if (file.isDirectory()) {
            fileBinder.statusIcon.setVisibility(View.VISIBLE);
            fileBinder.checkBox.setVisibility(View.GONE);
            fileBinder.typeIcon.setVisibility(View.GONE);
            fileBinder.statusIcon.setImageResource(R.mipmap.ic_epub_explore);
            fileBinder.nameText.setText(file.getName());
            fileBinder.infoLayout.setVisibility(View.GONE);
            fileBinder.countText.setVisibility(View.VISIBLE);
            String[] children = file.list();
            // File.list() returns null when the folder cannot be read, which is shown as 0; a
            // folder holding 3 entries shows 3 through the check_txt_sze format.
            fileBinder.countText.setText(fileBinder.context.getString(R.string.check_txt_sze, Integer.valueOf(children == null ? 0 : children.length)));
        } else {
            // Already imported files lose their checkbox, so they cannot be picked again.
            if (BookCacheManager.findImportedBook(file.getAbsolutePath()) != null) {
                fileBinder.statusIcon.setImageResource(R.mipmap.ic_epub_imported);
                fileBinder.statusIcon.setVisibility(View.VISIBLE);
                fileBinder.typeIcon.setVisibility(View.GONE);
                fileBinder.checkBox.setVisibility(View.GONE);
            } else {
                // The file must already be a key in checkedMap, or unboxing the null value throws;
                // LocalTxtAdapter.setFiles adds every file before the list is shown.
                boolean checked = fileBinder.checkedMap.get(file).booleanValue();
                fileBinder.checkBox.setSelected(checked);
                fileBinder.statusIcon.setVisibility(View.GONE);
                fileBinder.typeIcon.setVisibility(View.VISIBLE);
                fileBinder.checkBox.setVisibility(View.VISIBLE);
            }
            fileBinder.infoLayout.setVisibility(View.VISIBLE);
            fileBinder.countText.setVisibility(View.GONE);
            fileBinder.nameText.setText(file.getName());
            fileBinder.sizeText.setText(IOUtils.getFileSize(file.length()));
            fileBinder.dateText.setText(DateController.dateFormat(file.lastModified(), "yyyy-MM-dd"));
            // Only a suffix equal to ".epub", ignoring case, gets the epub icon, so "Book.EPUB"
            // matches; every other file gets the txt icon.
            boolean isEpub = IOUtils.getFileSuffix(file.getAbsolutePath()).equalsIgnoreCase(".epub");
            fileBinder.typeIcon.setImageResource(isEpub ? R.mipmap.ic_epub_epub : R.mipmap.ic_epub_txt);
        }
        // Listeners are replaced on each bind, so a recycled row never keeps the position of the
        // item it showed before.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position, baseHolder));
        holder.itemView.setOnLongClickListener(new PositionLongClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public Filter getFilter() {
        return null;
    }
}
