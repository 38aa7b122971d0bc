/*
 * Tests the shelf tab QdSaveFragment hosted alone in a bare FragmentActivity, with the book site
 * from BookSiteTestBase answering its update checks. Books are stored through BookCacheManager
 * before showShelf adds the fragment, so the shelf reads them when it is created, and idling lets
 * loads and updates settle. The tests cover row rendering and order, row taps and popup actions,
 * the update check that rewrites stored books, and import of a document picked through
 * ACTION_OPEN_DOCUMENT. For the import, RowsProvider supplies the document's name and the content
 * resolver supplies its stream.
 */
package com.jaltelio.novelmax.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.jaltelio.novelmax.ui.RowsProvider;
import com.jaltelio.novelmax.lists.viewholders.QdSaveHolder;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.pagetoole.QdBKPg;
import com.jaltelio.novelmax.pagecore.pagetoole.QdLocalSv;
import com.jaltelio.novelmax.ui.activity.JiLuActivity;
import com.jaltelio.novelmax.ui.activity.ModifySaveActivity;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;
import com.lanrennovel.sparing.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.analytics.AppUtils;
import app.book.BookCacheManager;
import app.net.BookSiteTestBase;
import app.net.LocalBookSite;
import app.ui.dialog.ActionDialog;
import db.BookStore;

/** The shelf tab: its rows, their actions, the update check and the picker import. */
@RunWith(RobolectricTestRunner.class)
public class QdSaveFragmentTest extends BookSiteTestBase {
    /**
     * Set by showShelf; tests read started intents and strings from it.
     */
    FragmentActivity activity;

    /**
     * readTime orders unpinned books with the more recent first, which is why b1 sits above b2
     * before any pin.
     */
    static QdBook book(String id, String name, String readTime) {
        QdBook book = new QdBook();
        book._id = id;
        book.bookName = name;
        book.readTime = readTime;
        return book;
    }

    QdSaveFragment showShelf() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QdSaveFragment fragment = new QdSaveFragment();
        // commitNow attaches the fragment synchronously, so its view exists when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static QdSaveHolder row(QdSaveFragment fragment, int position) {
        // The cast assumes the shelf uses QdSaveHolder for every row.
        return (QdSaveHolder) LocalBookSite.row(fragment.qdSaveRecycler, position);
    }

    @Test
    public void shelfShowsSavedBooksPinnedFirstWithBadgeLatestChapterAndProgress() {
        // online has been read and has a later chapter. local is a native txt book pinned through
        // topTime, so it sorts first despite its older readTime.
        QdBook online = book("b-online", "Online", "2024-05-02 10:00:00");
        online.lastChapter = "Chapter 9";
        online.chapterSum = 20;
        online.readed = true;
        QdBook local = book("b-local", "Local", "2024-05-01 10:00:00");
        local.isBookNative = true;
        local.isBookTxt = true;
        local.topTime = "2024-05-03 10:00:00";
        BookCacheManager.saveBook(online);
        BookCacheManager.saveBook(local);
        // Progress 4 with chapterSum 20 shows as 5/20, one more than the stored value.
        QdBKPg.setProgress("b-online", 4);

        QdSaveFragment fragment = showShelf();

        QdSaveHolder first = row(fragment, 0);
        QdSaveHolder second = row(fragment, 1);
        assertEquals("Local", first.title.getText().toString());
        assertEquals("TXT", first.mode.getText().toString());
        assertEquals(View.VISIBLE, first.mode.getVisibility());
        // Only the local book has the visible TXT badge, and it shows you_no_see in its progress
        // line.
        assertEquals(activity.getString(R.string.you_no_see), first.current.getText().toString());
        assertEquals(View.GONE, second.mode.getVisibility());
        assertTrue(second.end.getText().toString().endsWith("Chapter 9"));
        assertTrue(second.current.getText().toString().contains("5/20"));
    }

    @Test
    public void rowTapOpensReaderLongPressBatchEditAndHistoryIconHistory() {
        BookCacheManager.saveBook(book("b1", "One", "2024-05-01 10:00:00"));
        QdSaveFragment fragment = showShelf();
        QdSaveHolder row = row(fragment, 0);

        // A tap opens the reader, a long press opens the batch editor, and the ivEtSave icon opens
        // history; each getNextStartedActivity consumes one intent.
        row.item.performClick();
        assertEquals(QiDianActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row.item.performLongClick();
        assertEquals(ModifySaveActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        fragment.rootView.findViewById(R.id.ivEtSave).performClick();
        assertEquals(JiLuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rowMenuPinsABookThenRemovesItAfterConfirm() {
        BookCacheManager.saveBook(book("b1", "One", "2024-05-02 10:00:00"));
        BookCacheManager.saveBook(book("b2", "Two", "2024-05-01 10:00:00"));
        QdSaveFragment fragment = showShelf();

        // Pins b2, the second row, which moves it to row 0 and stores it as top.
        row(fragment, 1).more.performClick();
        latestPopup().getContentView().findViewById(R.id.tvQdSaveUP).performClick();
        idle();
        assertEquals("Two", row(fragment, 0).title.getText().toString());
        assertTrue(BookCacheManager.isTop(BookStore.getInstance().bookDao.load("b2")));

        // Deleting asks for confirmation; after confirm the book is no longer saved and one row
        // remains.
        row(fragment, 0).more.performClick();
        latestPopup().getContentView().findViewById(R.id.tvSaveDelete).performClick();
        ((ActionDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        idle();
        assertFalse(BookCacheManager.isSaved("b2"));
        assertEquals(1, fragment.adapter.getItemCount());
    }

    static PopupWindow latestPopup() {
        // Row actions live in a PopupWindow, which is reached through the application's shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void updateCheckGivesTheRowTheServersLatestChapterAndMark() {
        // book-m01 is stored with older data and one chapter, so the update check that runs when
        // the shelf is shown replaces it with the server's 3 chapters, last chapter and time.
        QdBook stored = book("book-m01", "Sword", "2024-05-01 10:00:00");
        stored.lastChapter = "Old chapter";
        stored.lastTime = "2024-02-01 20:00:00";
        stored.chapterSum = 1;
        BookCacheManager.saveBook(stored);

        QdSaveHolder row = row(showShelf(), 0);

        QdBook updated = BookStore.getInstance().bookDao.load("book-m01");
        assertEquals("第三章 出山", updated.lastChapter);
        assertEquals(3, updated.chapterSum);
        assertEquals("2025-03-01 20:00:00", updated.lastTime);
        // The row shows the localized chapter title, and the up mark appears because of the
        // update.
        assertTrue(row.end.getText().toString().endsWith(AppUtils.localize(updated.lastChapter)));
        assertEquals(View.VISIBLE, row.up.getVisibility());
    }

    /** Picks one document named "Night Rain.txt" whose content the given stream reads. */
    QdSaveFragment pick(FileInputStream document) {
        // The picker result carries only this uri. RowsProvider answers the name query under the
        // picker.test authority, and the resolver's shadow returns the given stream for the uri.
        Uri uri = Uri.parse("content://picker.test/document/1");
        RowsProvider.rows = new String[]{"Night Rain.txt"};
        Robolectric.setupContentProvider(RowsProvider.class, "picker.test");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, document);
        QdSaveFragment fragment = showShelf();

        fragment.rootView.findViewById(R.id.importShadow).performClick();
        // importShadow starts ACTION_OPEN_DOCUMENT for a result, and receiveResult hands back the
        // uri as if the user had picked it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
        return fragment;
    }

    @Test
    public void pickedFileIsCopiedIntoTheAppAndShelved() throws Exception {
        // A file in the cache folder backs the document's stream.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.txt");
        Files.write(picked.toPath(), "Chapter 1\nRain all night.".getBytes(StandardCharsets.UTF_8));
        QdSaveFragment fragment = pick(new FileInputStream(picked));

        QdBook book = BookCacheManager.loadBooks().get(0);
        assertEquals("Night Rain", book.bookName);
        assertTrue(book.isBookNative && book.isBookTxt);
        // The copy lives under LOCAL_FILES with the picked name, the book is named without .txt,
        // and the copied bytes match the source.
        File copy = new File(book.getChapterUrl());
        assertEquals(new File(QdLocalSv.LOCAL_FILES, "Night Rain.txt").getPath(), copy.getPath());
        assertEquals("Chapter 1\nRain all night.", new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8));
        assertEquals(1, fragment.adapter.getItemCount());
    }

    @Test
    public void pickedFileThatCannotBeReadIsNotShelved() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.txt");
        Files.write(picked.toPath(), "Chapter 1".getBytes(StandardCharsets.UTF_8));
        FileInputStream document = new FileInputStream(picked);
        // The document's stream fails on its first read.
        document.close();
        // Reading the closed stream fails, so nothing is shelved, no partial copy remains and
        // import_failed is shown as a toast.
        QdSaveFragment fragment = pick(document);

        assertTrue(BookCacheManager.loadBooks().isEmpty());
        assertFalse(new File(QdLocalSv.LOCAL_FILES, "Night Rain.txt").exists());
        assertEquals(activity.getString(R.string.import_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, fragment.adapter.getItemCount());
    }
}
