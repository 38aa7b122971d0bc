/*
 * Declares the book server's HTTP endpoints as a Retrofit interface whose calls return RxJava
 * Observables of the parsed response types. Each fixed endpoint carries an absolute URL, so the
 * Retrofit base URL does not pick its host, and HeaderInterceptor later swaps that host for the
 * configured one. Most calls pass a language query value, while fetchCharRootByUrl takes its whole
 * address from the caller.
 */
package app.net;

import com.jaltelio.novelmax.netdata.SaveRefresh;
import com.jaltelio.novelmax.netdata.chars.ChapterParent;
import com.jaltelio.novelmax.netdata.fl.FlDetailList;
import com.jaltelio.novelmax.netdata.fl.HoleBookBean;
import com.jaltelio.novelmax.netdata.sear.MatchBean;
import com.jaltelio.novelmax.netdata.sear.QdBookList;
import com.jaltelio.novelmax.pagecore.CharRoot;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BookApi {

    /**
     * bz is sent as the view parameter and ids as id; the response is a list of SaveRefresh.
     */
    @GET("https://www.bookserver.example/book/checknew")
    Observable<List<SaveRefresh>> checkNew(@Query("view") String bz, @Query("id") String ids, @Query("language") String language);

    @GET("https://www.bookserver.example/search/result")
    Observable<HoleBookBean> searchBooks(@Query("query") String query, @Query("language") String language);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null type, major or minor
     * string is simply absent from the URL.
     */
    @GET("https://www.bookserver.example/class/result")
    Observable<FlDetailList> fetchClassBooks(@Query("gender") int gender, @Query("type") String type, @Query("major") String major,
                                             @Query("minor") String minor, @Query("start") int start, @Query("limit") int limit,
                                             @Query("language") String language);

    @GET("https://www.bookserver.example/search/suggest")
    Observable<MatchBean> suggestMatch(@Query("query") String query, @Query("language") String language);

    @GET("https://www.bookserver.example/tag/result")
    Observable<FlDetailList> fetchTagBooks(@Query("gender") int gender, @Query("type") String type,@Query("tags") String tags,
                                           @Query("start") int start, @Query("limit") int limit, @Query("language") String language);

    /**
     * bookId replaces the {bookId} segment and is URL-encoded by Retrofit; a null bookId makes
     * Retrofit throw.
     */
    @GET("https://www.bookserver.example/catalog/{bookId}")
    Observable<ChapterParent> fetchCatalog(@Path("bookId") String bookId,@Query("view") String view,@Query("appName") String appName
        ,@Query("https") String https,@Query("language") String language);

    @GET("https://www.bookserver.example/info/{bookId}")
    Observable<QdBookList> fetchBookInfo(@Path("bookId") String bookId,@Query("language") String language);

    @GET
    Observable<CharRoot> fetchCharRootByUrl(@Url String url);


}
