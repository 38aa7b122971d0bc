/*
 * Builds loaders through ContentPage.getPageLoader on a fresh activity. A native book gets a
 * QdTxtLoader over a file in the app's files dir, whose chapter list and texts are checked. A
 * plain book gets a loader whose pages are laid out and walked in order. The callback does nothing
 * except hand back the empty stored list.
 */
package com.jaltelio.novelmax.pagecore.pagercontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** How a local TXT is cut into chapters, and how a chapter is laid out in pages. */
@RunWith(RobolectricTestRunner.class)
public class PageLoaderTest {
    final List<CharDetail> stored = new ArrayList<>();
    final PageLoader.Callback callback = new PageLoader.Callback() {
        public void onChapterChange(int pos) {
        }

        public void onPageChange(int chapter, int page, boolean lastPage, List<String> pageLines, int pageCount) {
        }

        public void onPageCountChange(int count) {
        }

        public void onCategoryFinish(List<CharDetail> chapters) {
        }

        public void onChapterLoadFinished() {
        }

        public List<CharDetail> getChapterList() {
            return stored;
        }
    };

    PageLoader loader(QdBook book) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // txt() casts this result to QdTxtLoader for a native book.
        return new ContentPage(activity).getPageLoader(null, book, callback);
    }

    QdTxtLoader txt(String text) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File file = new File(activity.getFilesDir(), "book.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        QdBook book = new QdBook();
        book._id = "t1";
        book.bookName = "Book";
        book.isBookNative = true;
        book.setChapterUrl(file.getAbsolutePath());
        QdTxtLoader loader = (QdTxtLoader) loader(book);
        // The chapter list is loaded here directly and stored in chapters, which the tests read.
        loader.chapters = loader.loadChapterList();
        return loader;
    }

    @Test
    public void txtChaptersStartAtTheHeadingsAndKeepTheirText() throws Exception {
        // The text opens with a byte-order mark and a line before the first heading; that opening
        // part becomes a chapter titled with the book name.
        QdTxtLoader loader = txt("\uFEFF前言：一个故事\nChapter 1 Rain\n雨落在屋顶上。\n\nChapter 2 Sun\n太阳出来了。\n");
        List<String> titles = new ArrayList<>();
        for (CharDetail chapter : loader.chapters) {
            titles.add(chapter.getTitle());
        }
        assertEquals("[Book, Chapter 1 Rain, Chapter 2 Sun]", titles.toString());
        // The bytes that start with a UTF-8 byte-order mark are detected as UTF-8.
        assertEquals("UTF-8", loader.book.getCharset());
        // A chapter's text leaves out its heading line but keeps the blank line after its body.
        assertEquals("雨落在屋顶上。\n\n", loader.loadChapterText(1));
        assertEquals("太阳出来了。\n", loader.loadChapterText(2));
    }

    @Test
    public void txtWithoutHeadingsIsCutIntoParts() throws Exception {
        StringBuilder text = new StringBuilder();
        // 1500 lines of 10 characters plus a newline make 16500 characters, or 46500 bytes in
        // UTF-8.
        for (int i = 0; i < 1500; i++) {
            text.append("没有标题的一行文字。\n");
        }
        QdTxtLoader loader = txt(text.toString());
        assertEquals(2, loader.chapters.size());
        // Joining both parts gives back the whole text, so nothing is lost or repeated at the cut.
        assertEquals(text.toString(), loader.loadChapterText(0) + loader.loadChapterText(1));
    }

    @Test
    public void pagesHoldTheChapterInOrder() {
        QdBook book = new QdBook();
        book._id = "n1";
        PageLoader loader = loader(book);
        // The page size is set to 320 by 470 before any layout.
        loader.prepareDisplay(320, 470);
        TxtChapter chapter = new TxtChapter(0, "Title");
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < 60; i++) {
            content.append("  Paragraph ").append(i).append(" goes on long enough to fill more than one line of the page.\n");
        }
        chapter.content = content.toString();
        chapter.status = TxtChapter.Status.FINISH;
        // current is set so that getAllContentCurrent reads this chapter.
        loader.current = chapter;
        loader.layout(chapter);
        assertTrue(chapter.pages.size() > 3);
        assertEquals(1, chapter.pages.get(0).titleLines);
        StringBuilder read = new StringBuilder();
        int end = -1;
        for (int i = 0; i < chapter.pages.size(); i++) {
            TxtChapter.Page page = chapter.pages.get(i);
            // Each page starts past the previous page's end, so pages neither overlap nor go back.
            assertTrue(page.start > end);
            end = page.end;
            for (String line : page.lines.subList(page.titleLines, page.lines.size())) {
                // Layout turns each two-space indent into ideographic spaces and keeps the
                // newlines. Stripping U+3000 here and dropping the indent from the content lets
                // the two be compared.
                read.append(line.replace("\u3000", ""));
            }
            loader.pagePos = i;
            // From page i on, the remaining content is the content from page.start to the end.
            assertEquals(chapter.content.substring(page.start), loader.getAllContentCurrent());
        }
        assertEquals(chapter.content.replace("  Paragraph", "Paragraph"), read.toString());
        // The last page ends two short of the length, at the character just before the final
        // newline.
        assertEquals(chapter.content.length() - 2, end);
    }
}
