package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaltelio.novelmax.netdata.SaveRefresh;
import com.jaltelio.novelmax.netdata.chars.ChapterParent;
import com.jaltelio.novelmax.netdata.fl.FlDetailBook;
import com.jaltelio.novelmax.netdata.fl.FlDetailList;
import com.jaltelio.novelmax.netdata.sear.QdBookList;
import com.jaltelio.novelmax.pagecore.CharRoot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each endpoint of the book site answers through the app's own BookApi and RankApi, which reach the
 * server stand-in through the QD_REAL_DEST setting.
 */
@RunWith(RobolectricTestRunner.class)
public class BookApiTest {
    @Rule
    public LocalBookSite site = new LocalBookSite();

    static List<String> ids(FlDetailList list) {
        List<String> ids = new ArrayList<>();
        for (FlDetailBook book : list.books) {
            ids.add(book._id);
        }
        return ids;
    }

    @Test
    public void everyEndpointAnswersThroughBookApiAndRankApi() {
        RankApi rank = new RankApi();
        BookApi api = rank.createRetrofit("https://www.bookserver.example").create(BookApi.class);

        assertEquals("book-f03", rank.fetchHoleBooks("林小满").blockingFirst().books.get(0)._id);
        assertEquals(Collections.singletonList("晚风与你"), api.suggestMatch("晚风", "zh_cn").blockingFirst().keywords);
        assertEquals(Arrays.asList("book-m04", "book-m03"),
                ids(api.fetchClassBooks(0, "hot", "都市", "", 0, 20, "zh_cn").blockingFirst()));
        assertEquals(Arrays.asList("book-f03", "book-f02", "book-f04"),
                ids(api.fetchTagBooks(1, "new", "甜宠", 0, 20, "zh_cn").blockingFirst()));

        QdBookList info = api.fetchBookInfo("book-m03", "zh_cn").blockingFirst();
        assertTrue(info.ok);
        assertEquals("北街老周", info.data.author);

        ChapterParent catalog = rank.fetchChapters("book-m03").blockingFirst();
        assertEquals(3, catalog.data.chapters.size());
        CharRoot first = rank.fetchCharRoot(catalog.data.chapterUrl + catalog.data.chapters.get(0).l).blockingFirst();
        assertEquals(catalog.data.chapters.get(0).t, first.chapter.title);
        assertTrue(first.chapter.body.startsWith("周然拖着行李箱"));

        List<SaveRefresh> updates = api.checkNew("", "book-m03,book-none", "zh_cn").blockingFirst();
        assertEquals(1, updates.size());
        assertEquals(3, updates.get(0).zjCount);
    }
}
