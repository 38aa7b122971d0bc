/*
 * Callbacks through which the reader presenter pushes the book, its shelf state and its chapters
 * to a screen. getQiDianContext hands the presenter a Context through this interface, so the
 * presenter never needs the concrete screen class.
 */
package contract;

import android.content.Context;

import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;

import java.util.List;

import mvp.BaseView;

/**
 * A view of the reader's presenter: the reader screen and the listen panel.
 */
public interface ReaderView extends BaseView {

    /** The book to read was taken from the intent. */
    void onBookChanged(QdBook book);

    /** Whether the book is on the shelf. */
    void onSubscribeChange(boolean subscribed);

    /** The book's name, once known. */
    void onToast(String text);

    /** The book and its chapters are ready to read. */
    void onBookLoaded(QdBook book, List<CharDetail> chars);

    /** Nothing could be loaded. */
    void showLoading();

    /** A local book's chapters were found. */
    void onCharsLoaded(List<CharDetail> chars);

    Context getQiDianContext();
}
