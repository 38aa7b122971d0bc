/*
 * Adds book-server calls and local rank file names to RetrofitFactory. Each fetch method builds a
 * Retrofit through createRetrofit, which reuses the shared OkHttp client, and creates a BookApi
 * proxy for that one call.
 */
package app.net;

import android.os.Build;

import com.jaltelio.novelmax.netdata.chars.ChapterParent;
import com.jaltelio.novelmax.netdata.fl.HoleBookBean;
import com.jaltelio.novelmax.pagecore.CharRoot;

import app.config.DefaultSortOrder;

import io.reactivex.Observable;

public class RankApi extends RetrofitFactory {
    /**
     * FontTask indexes these arrays with its index, using bookFiles for gender 0 and bookFilesGirl
     * otherwise, so valid indexes are 0 to 4.
     */
    public String[] bookFiles = new String[]{"super_rank_bks_1.json","super_rank_bks_2.json" ,"super_rank_bks_3.json","super_rank_bks_4.json"
            ,"super_rank_bks_5.json"};
    public String[] bookFilesGirl = new String[]{"super_rank_bks_1_g.json","super_rank_bks_2_g.json" ,"super_rank_bks_3_g.json","super_rank_bks_4_g.json"
            ,"super_rank_bks_5_g.json"};

    public Observable<HoleBookBean> fetchHoleBooks(String query) {
        return createRetrofit("https://www.bookserver.example").create(BookApi.class).searchBooks(query, DefaultSortOrder.current);
    }

    public Observable<CharRoot> fetchCharRoot(String url) {
        return createRetrofit("https://www.bookserver.example").create(BookApi.class).fetchCharRootByUrl(url);
    }

    public Observable<ChapterParent> fetchChapters(String bookId) {
        // Sends "0" as the https value below API 21 and "1" from API 21 on, along with view
        // "chapters" and a fixed app name.
        return createRetrofit("https://www.bookserver.example").create(BookApi.class).fetchCatalog(bookId,
                "chapters", "com.example.novelreader", Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? "0" : "1", DefaultSortOrder.current);
    }
}
