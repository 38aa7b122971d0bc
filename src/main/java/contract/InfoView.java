/*
 * Each InfoPresenter load has a success callback carrying its data and a failure callback with no
 * arguments, so the screen can fill in, or fall back on, each section on its own.
 */
package contract;

import com.jaltelio.novelmax.netdata.chars.ChapterParent;
import com.jaltelio.novelmax.netdata.fl.HoleBookBean;
import com.jaltelio.novelmax.netdata.sear.QdBookList;
import com.jaltelio.novelmax.pagecore.CharRoot;

/**
 * The book detail screen as ChapterPresenter sees it.
 */
public interface InfoView {

    void onBookInfoLoaded(QdBookList dataList);

    void onBookInfoFailed();

    void onChaptersLoaded(ChapterParent dataList);

    void onChaptersFailed();

    void onFirstChapterLoaded(CharRoot charRoot, String index);

    void onFirstChapterFailed();

    void onRelatedBooksLoaded(HoleBookBean holeBookBean);

    void onRelatedBooksFailed();
}
