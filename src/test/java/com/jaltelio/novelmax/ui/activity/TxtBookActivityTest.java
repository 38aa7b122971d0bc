/*
 * Checks the import screen TxtBookActivity under Robolectric, using a temporary folder installed
 * as external storage. Before each test, makeFiles seeds that folder with text, epub, empty,
 * hidden, image and nested files, so the listings show which kinds are kept. open builds the
 * activity and switches its pager to tab 0 (quick scan from the media store) or tab 1 (folder
 * browser). tap lays out a list at a fixed size before clicking a row, because view holders exist
 * only after layout. Tests act through the activity's currentFragment and check imports through
 * BookCacheManager.
 */
package com.jaltelio.novelmax.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltelio.novelmax.ui.RowsProvider;
import com.jaltelio.novelmax.lists.viewholders.BaseViewHolder;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.ui.fragment.ITxtFragment;
import com.lanrennovel.sparing.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.book.BookCacheManager;
import binder.FileItemBinder;
import app.ui.dialog.ActionDialog;

/** The import screen: the folder tab, the quick scan tab and the bar that adds or deletes files. */
@RunWith(RobolectricTestRunner.class)
public class TxtBookActivityTest {
    /**
     * TemporaryFolder gives each test a fresh directory and deletes it afterwards, so files
     * written or deleted by one test never reach another.
     */
    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    File root;

    @Before
    public void makeFiles() throws IOException {
        root = storage.getRoot();
        // Points external storage at the temporary folder so the folder tab starts listing there.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        write("notes.txt", "Chapter 1");
        write("a.epub", "epub");
        // Seeds an empty text file, a dot-named text file, a png and an empty folder; the root
        // listing in the folder test contains none of them, only Novels, a.epub and notes.txt.
        write("zero.txt", "");
        write(".hidden.txt", "hidden");
        write("pic.png", "png");
        write("Novels/b.txt", "Chapter 1");
        new File(root, "empty").mkdir();
    }

    /**
     * Creates any missing parent folders first, so a name with a slash such as Novels/b.txt lands
     * in a subfolder; returns the written file.
     */
    File write(String name, String text) throws IOException {
        File file = new File(root, name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static TxtBookActivity open(int tab) {
        TxtBookActivity activity = Robolectric.buildActivity(TxtBookActivity.class).setup().get();
        idle();
        // Passing false switches the tab at once, and the following idle lets the newly shown
        // fragment load its list.
        activity.explorePager.setCurrentItem(tab, false);
        idle();
        return activity;
    }

    /**
     * Reads the adapter's backing list, so it gives the current listing in display order without
     * needing layout.
     */
    static List<String> names(ITxtFragment fragment) {
        List<String> names = new ArrayList<>();
        for (File file : fragment.fileAdapter.items) {
            names.add(file.getName());
        }
        return names;
    }

    static void tap(RecyclerView list, int position) {
        // A RecyclerView under Robolectric has no size until it is measured; 1080 by 1920 is
        // enough for the first rows to be bound, so findViewHolderForAdapterPosition does not
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    @Test
    public void folderTabListsFoldersFirstGoesInAndBackAndChecksOnlyNewFiles() throws IOException {
        // Marks notes.txt as already imported by saving a book whose chapter url is its path, so
        // the folder tab treats it as not checkable.
        QdBook imported = new QdBook();
        imported._id = "n";
        imported.setChapterUrl(new File(root, "notes.txt").getAbsolutePath());
        BookCacheManager.saveBook(imported);
        TxtBookActivity activity = open(1);
        ITxtFragment files = activity.currentFragment;
        RecyclerView list = activity.fileTxtFragment.qdFileLists;
        // Folders sort before files.
        assertEquals(List.of("Novels", "a.epub", "notes.txt"), names(files));

        // Position 2 is the already imported notes.txt, so tapping it checks nothing; position 1,
        // a.epub, is new and becomes the one checked file.
        tap(list, 2);
        assertEquals(0, files.getCheckedCount());
        tap(list, 1);
        assertEquals(1, files.getCheckedCount());
        // The row's binder shows the epub icon for the .epub file.
        FileItemBinder epub = (FileItemBinder) ((BaseViewHolder) list.findViewHolderForAdapterPosition(1)).binder;
        assertEquals(R.mipmap.ic_epub_epub, shadowOf(epub.typeIcon.getDrawable()).getCreatedFromResId());
        // With a file checked, the add button becomes clickable.
        assertTrue(activity.seleAppendTxt.isClickable());

        // Position 0 is the Novels folder, and tapping it opens the folder. Back then returns to
        // the root listing instead of closing the activity.
        tap(list, 0);
        assertEquals(List.of("b.txt"), names(files));
        activity.onBackPressed();
        assertEquals(List.of("Novels", "a.epub", "notes.txt"), names(files));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backFromAScrolledFolderShowsTheParentWhereItWas() throws IOException {
        // Forty extra files at the root and forty in Novels make both listings long enough to
        // scroll 400 pixels.
        for (int i = 0; i < 40; i++) {
            write(String.format("book%02d.txt", i), "Chapter 1");
            write(String.format("Novels/part%02d.txt", i), "Chapter 1");
        }
        TxtBookActivity activity = open(1);
        RecyclerView list = activity.fileTxtFragment.qdFileLists;
        // Opens Novels and scrolls it. Back must restore the root list's own position, 0, rather
        // than keep the child's 400 offset in the RecyclerView both listings share.
        tap(list, 0);
        list.scrollBy(0, 400);
        assertEquals(400, list.computeVerticalScrollOffset());

        activity.onBackPressed();
        assertEquals("Novels", names(activity.currentFragment).get(0));
        assertEquals(0, list.computeVerticalScrollOffset());
    }

    @Test
    public void checkedFileIsAddedToTheShelfAndThenNoLongerCheckable() {
        TxtBookActivity activity = open(1);
        // Checks notes.txt at position 2, which is new in this test, and then adds it to the
        // shelf.
        tap(activity.fileTxtFragment.qdFileLists, 2);
        activity.seleAppendTxt.performClick();
        idle();

        // The imported book is found by its path and is named after the file without its
        // extension.
        QdBook book = BookCacheManager.findImportedBook(new File(root, "notes.txt").getAbsolutePath());
        assertEquals("notes", book.bookName);
        assertTrue(book.isBookNative && book.isBookTxt);
        // After the import nothing stays checked and notes.txt is no longer checkable, which
        // leaves a.epub as the only checkable file.
        assertEquals(0, activity.currentFragment.getCheckedCount());
        assertEquals(1, activity.currentFragment.countCheckable());
    }

    @Test
    public void selectAllThenDeleteRemovesTheFilesAfterConfirm() {
        TxtBookActivity activity = open(1);
        // Select all checks only the two checkable files, a.epub and notes.txt, and not the
        // folder.
        activity.seleTxtAll.performClick();
        assertEquals(2, activity.currentFragment.getCheckedCount());

        // Deletion waits for the confirm button of the ActionDialog. Afterwards both files are
        // gone from disk and the listing keeps only the folder.
        activity.seleTxtDelete.performClick();
        ((ActionDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        idle();

        assertFalse(new File(root, "notes.txt").exists());
        assertFalse(new File(root, "a.epub").exists());
        assertEquals(List.of("Novels"), names(activity.currentFragment));
    }

    @Test
    public void quickScanListsTheMediaStoresBookFilesThatExist() throws InterruptedException {
        // The media store knows one book file that exists and one that is gone.
        RowsProvider.rows = new String[]{new File(root, "Novels/b.txt").getAbsolutePath(), new File(root, "gone.txt").getAbsolutePath()};
        // Registers RowsProvider under the media store authority so the loader's query returns
        // these two paths; gone.txt is never written.
        Robolectric.setupContentProvider(RowsProvider.class, MediaStore.AUTHORITY);
        TxtBookActivity activity = open(0);
        // The media store is read by a loader on a background thread.
        for (int i = 0; i < 200 && activity.quickTxtFragment.fileAdapter.items.isEmpty(); i++) {
            // Polls up to 200 times at 10 ms each, about two seconds, idling between sleeps so the
            // loader's result is applied on the main thread. It stops early once the list fills.
            Thread.sleep(10);
            idle();
        }

        // The path with no file behind it is dropped from the list.
        assertEquals(List.of("b.txt"), names(activity.quickTxtFragment));
        tap(activity.quickTxtFragment.qdFileLists, 0);
        assertEquals(1, activity.currentFragment.getCheckedCount());
    }

    @Test
    public void quickScanGivenAgainWhileAwayLeavesNothingChecked() throws InterruptedException {
        // A single existing file, so the scan result is a single row.
        RowsProvider.rows = new String[]{new File(root, "Novels/b.txt").getAbsolutePath()};
        Robolectric.setupContentProvider(RowsProvider.class, MediaStore.AUTHORITY);
        ActivityController<TxtBookActivity> screen = Robolectric.buildActivity(TxtBookActivity.class).setup();
        TxtBookActivity activity = screen.get();
        for (int i = 0; i < 200 && activity.quickTxtFragment.fileAdapter.items.isEmpty(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Checks b.txt in the quick tab, then moves to the folder tab before the app is left.
        tap(activity.quickTxtFragment.qdFileLists, 0);
        activity.explorePager.setCurrentItem(1, false);

        // The user leaves the app and comes back: the scan's result is given to the quick tab again.
        screen.pause().stop().restart().start().resume();
        idle();
        activity.explorePager.setCurrentItem(0, false);
        idle();
        // The scan result given again rebuilds the quick tab's list, so b.txt is unchecked,
        // nothing counts as checked and the add button is no longer clickable.
        assertFalse(activity.quickTxtFragment.fileAdapter.checkedMap.get(new File(root, "Novels/b.txt")));
        assertEquals(0, activity.currentFragment.getCheckedCount());
        assertFalse(activity.seleAppendTxt.isClickable());
    }
}
