/*
 * Serves two call paths, chosen by which constructor built it. Built with a RankApi, it acts as an
 * Observable source that emits one MiniRankList read from a rank file picked by gender and index.
 * Built with a ReaderPresenter, its onDone packs the presenter's current book into a FontBean and
 * starts FtGotService with it. Calling the method of the other path fails the cast of target with
 * ClassCastException.
 */
package app.net;

import android.content.Context;
import android.content.Intent;

import com.jaltelio.novelmax.fontgetter.FontBean;
import com.jaltelio.novelmax.netdata.minirank.MiniRankList;
import com.jaltelio.novelmax.service.FtGotService;

import app.presenter.ReaderPresenter;
import app.util.UiUtils;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

public final class FontTask implements ObservableOnSubscribe, ReaderPresenter.LoadCallback {
    public final Object target;
    public final int gender, index;

    public FontTask(RankApi api, int gender, int index) {
        this.target = api;
        this.gender = gender;
        this.index = index;
    }

    public FontTask(ReaderPresenter presenter, int gender, int index) {
        this.target = presenter;
        this.gender = gender;
        this.index = index;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        RankApi api = (RankApi) target;
        // Gender 0 picks bookFiles and any other value picks bookFilesGirl. Both arrays have five
        // entries, so index must be 0 to 4. Example: gender 1, index 2 reads
        // super_rank_bks_3_g.json.
        emitter.onNext(UiUtils.readJson(gender == 0 ? api.bookFiles[index] : api.bookFilesGirl[index],MiniRankList.class));
        emitter.onComplete();
    }

    @Override
    public void onDone() {
        ReaderPresenter presenter = (ReaderPresenter) target;
        FontBean bean = new FontBean();
        String bookName = presenter.book.bookName;
        String bookId = presenter.book._id;
        bean.setName(bookName);
        bean.setId(bookId);
        bean.setCover(presenter.book.cover);
        // The bean carries gender and index in its start and end fields.
        bean.setStart(gender);
        bean.setEnd(index);
        bean.setDate(System.currentTimeMillis());
        Context context = presenter.view.getQiDianContext();
        // With no context the service is not started and the bean is dropped.
        if (context != null) {
            Intent intent = new Intent(context, FtGotService.class);
            intent.setAction("QD_FT_GOT_TASKADD");
            intent.putExtra("QD_FT_GOT_ONE", bean);
            context.startService(intent);
        }
    }
}
