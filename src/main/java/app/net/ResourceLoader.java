/*
 * Shared instances that act as an Observable source for a bundled JSON file, as a Consumer of
 * loaded books and as an empty load callback. Index 0 emits mini_fl.json as BookMiniFl. Every
 * other index emits qd_read_fonts.json as RemoteBase, so FONTS, FONTS_ALT and FONTS_ALT2 emit the
 * same data.
 */
package app.net;

import com.jaltelio.novelmax.fontgetter.RemoteBase;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.netdata.fl.BookMiniFl;
import com.jaltelio.novelmax.pagecore.pagercontent.QdTxtLoader;

import app.presenter.ReaderPresenter;
import app.util.UiUtils;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableEmitter;

import io.reactivex.functions.Consumer;

public final class ResourceLoader implements ObservableOnSubscribe, Consumer, ReaderPresenter.LoadCallback {
    public static final ResourceLoader MINI_FL = new ResourceLoader(0);
    public static final ResourceLoader FONTS = new ResourceLoader(1);
    public static final ResourceLoader FONTS_ALT = new ResourceLoader(2);
    public static final ResourceLoader FONTS_ALT2 = new ResourceLoader(3);

    public final int index;

    public ResourceLoader(int index) {
        this.index = index;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Any index other than 0, including values outside 0 to 3, takes the default branch.
        switch (index) {
            default:
                emitter.onNext(UiUtils.readJson("qd_read_fonts.json",RemoteBase.class));
                break;
            case 0:
                emitter.onNext(UiUtils.readJson("mini_fl.json",BookMiniFl.class));
                break;
        }
        emitter.onComplete();
    }

    @Override
    public void onDone() {
    }

    @Override
    public void accept(Object o) {
        QdTxtLoader.handleBook((QdBook) o);
    }
}
