/*
 * Loads a TXT book from the local file its chapter URL names, for the page reader. A chapter list
 * already on the callback is reused if it carries byte offsets. Otherwise the whole file is
 * decoded, split into lines with running byte offsets, and cut at heading lines. Each chapter's
 * text is later read back from its byte range and decoded with the same charset, so the book's
 * stored charset and the offsets must stay in step. The static methods each hand one step's result
 * to an RxJava emitter, and the chain is waited on with blocking calls, so loading blocks the
 * calling thread.
 */
package com.jaltelio.novelmax.pagecore.pagercontent;

import android.text.TextUtils;

import com.jaltelio.novelmax.apputils.nativebooks.EncodeDetector;
import com.jaltelio.novelmax.apputils.nativebooks.LocalTxtMid;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import app.book.BookCacheManager;
import app.net.ResourceLoader;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

/**
 * Reads an imported TXT book (its chapterUrl is the file). The file's charset is detected once and
 * kept on the book; its chapters are the lines that match the TXT chapter rule most lines match,
 * kept with the byte offsets of their text, and each chapter's text is read from those offsets.
 */
public class QdTxtLoader extends PageLoader {
    /** Without any heading line, the text is cut into parts of about this many characters. */
    public static final int PART_SIZE = 10000;

    public QdTxtLoader(ContentPage page, QdBook book, Callback callback) {
        super(page, book, callback);
    }

    /**
     * A new File is built on each call; this does not check that the file exists, which
     * onBookSubscribe does before anything is read.
     */
    public File file() {
        return new File(book.getChapterUrl());
    }

    /**
     * Detects the charset only when the book has none yet, and stores it on the book. Parsing and
     * chapter reads then all decode with one charset. Charset.forName throws if the stored name is
     * not a supported charset.
     */
    public Charset charset() {
        if (TextUtils.isEmpty(book.getCharset())) {
            book.setCharset(EncodeDetector.getJavaEncode(file()));
        }
        return Charset.forName(book.getCharset());
    }

    /** The chapters kept from an earlier reading, or else the ones found in the file. */
    @Override
    public List<CharDetail> loadChapterList() {
        List<CharDetail> stored = callback.getChapterList();
        // A stored list is used only if its first chapter has a start offset, because
        // loadChapterText needs offsets. A copy is returned, so the loader's changes never reach
        // the callback's list.
        if (stored != null && !stored.isEmpty() && stored.get(0).getStart() != null) {
            return new ArrayList<>(stored);
        }
        // ResourceLoader keeps the detected charset on the shelf's copy of the book.
        return (List<CharDetail>) Observable.create(new QdELoaderAction(this, 0))
                .doOnNext(new ResourceLoader(0))
                .flatMap(new BookMapper(this, 0))
                .blockingFirst();
    }

    @Override
    public String loadChapterText(int pos) throws IOException {
        CharDetail chapter = chapters.get(pos);
        long start = chapter.getStart();
        // The chapter is the bytes from start up to end, not including end; for example, 1200 to
        // 5200 reads 4000 bytes. readFully throws EOFException if the file now ends before that
        // range does.
        byte[] bytes = new byte[(int) (chapter.getEnd() - start)];
        try (RandomAccessFile in = new RandomAccessFile(file(), "r")) {
            in.seek(start);
            in.readFully(bytes);
        }
        // Must decode with the charset the offsets were counted in, or a range could begin or end
        // inside a multi-byte character.
        return new String(bytes, charset());
    }

    /** The book, once its file is found and its charset known. */
    public static void onBookSubscribe(QdTxtLoader loader, ObservableEmitter emitter) {
        // A missing path or a directory ends the stream with an error instead of throwing.
        if (!loader.file().isFile()) {
            emitter.tryOnError(new FileNotFoundException(loader.book.getChapterUrl()));
            return;
        }
        if (TextUtils.isEmpty(loader.book.getCharset())) {
            // The charset is detected only when none is stored yet; blockingGet holds this
            // subscribe call until the inner Single gives its result.
            loader.book.setCharset((String) Single.create(new TxtLoaderCallback(loader, 0)).blockingGet());
        }
        emitter.onNext(loader.book);
        emitter.onComplete();
    }

    /** The charset the file is written in. */
    public static void onOpenSubscribe(QdTxtLoader loader, SingleEmitter emitter) {
        emitter.onSuccess(EncodeDetector.getJavaEncode(loader.file()));
    }

    public static void handleBook(QdBook book) {
        BookCacheManager.updateBook(book);
    }

    /** The book's chapters, found in its file. */
    public static Object mapBook(QdTxtLoader loader, QdBook book) {
        // The book argument is not used; the chapters are found from the loader's own book.
        return Observable.create(new QdELoaderAction(loader, 1));
    }

    public static void onCatalogSubscribe(QdTxtLoader loader, ObservableEmitter emitter) {
        try {
            Object chapters = Single.create(new TxtLoaderCallback(loader, 1)).blockingGet();
            // chaptersFound is set only after parsing succeeds, just before the list is emitted.
            loader.chaptersFound = true;
            emitter.onNext(chapters);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }

    /** The file's whole text. */
    public static void onContentSubscribe(QdTxtLoader loader, ObservableEmitter emitter) {
        try (InputStream in = new FileInputStream(loader.file())) {
            // The buffer is sized to the file's length, and the loop reads until the buffer is
            // full or the stream ends. Only the bytes actually read are decoded, so a file that
            // shrinks during the read gives a shorter text, not trailing zero bytes.
            byte[] bytes = new byte[(int) loader.file().length()];
            int read = 0;
            while (read < bytes.length) {
                int count = in.read(bytes, read, bytes.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            emitter.onNext(new String(bytes, 0, read, loader.charset()));
            emitter.onComplete();
        } catch (IOException e) {
            emitter.tryOnError(e);
        }
    }

    /**
     * Splits the text into chapters at the lines of the rule that matches the most lines. Text
     * before the first heading becomes a chapter named after the book; a text without headings is
     * cut into parts at line ends.
     */
    public static void onParseSubscribe(QdTxtLoader loader, SingleEmitter emitter) {
        try {
            String text = (String) Observable.create(new QdELoaderAction(loader, 2)).blockingFirst();
            Charset charset = loader.charset();
            List<String> lines = new ArrayList<>();
            List<Long> offsets = new ArrayList<>();
            // Each line keeps its own \n, so the encoded lengths add up exactly: offsets.get(i) is
            // the byte position where line i starts.
            long bytes = 0;
            for (int i = 0; i < text.length(); ) {
                int end = text.indexOf('\n', i);
                // With no \n left, the last line runs to the end of the text. Otherwise the line
                // ends just past the \n; for example, "ab\ncd" gives "ab\n" and "cd".
                end = end < 0 ? text.length() : end + 1;
                String line = text.substring(i, end);
                lines.add(line);
                offsets.add(bytes);
                bytes += line.getBytes(charset).length;
                i = end;
            }
            // One more offset, the total byte count, is added. This lets offsets.get(lines.size())
            // close the last chapter; the range from offsets.get(a) to offsets.get(b) covers lines
            // a to b-1.
            offsets.add(bytes);
            Pattern best = null;
            int bestCount = 0;
            // Every rule is tried on every line. A later rule replaces the best one only with
            // strictly more matches, so a tie keeps the earlier rule, and a rule matching no line
            // is never chosen.
            for (String rule : LocalTxtMid.sureTxtRule()) {
                Pattern pattern = Pattern.compile(rule);
                int count = 0;
                for (String line : lines) {
                    // matches() requires the whole cleaned line to fit the rule, not just a part
                    // of it.
                    if (pattern.matcher(heading(line)).matches()) {
                        count++;
                    }
                }
                if (count > bestCount) {
                    best = pattern;
                    bestCount = count;
                }
            }
            List<CharDetail> chapters = new ArrayList<>();
            if (best == null) {
                // No rule matched any line. An empty text has no lines, so it yields no chapters.
                for (int n = 0; n < lines.size(); ) {
                    int from = n;
                    // Lines are added until their character total reaches PART_SIZE, so a part can
                    // overrun by up to one line. For example, lines of 4000 characters give parts
                    // of three lines, 12000 characters. Parts are named with the book name and a
                    // count from 1.
                    for (int size = 0; n < lines.size() && size < PART_SIZE; n++) {
                        size += lines.get(n).length();
                    }
                    loader.addChapter(chapters, loader.book.bookName + " " + (chapters.size() + 1), offsets.get(from), offsets.get(n));
                }
            } else {
                // The lines from body on belong to title; before the first heading title is null.
                int body = 0;
                String title = null;
                // n runs one step past the last line, so the last heading's chapter is closed at
                // the end of the file.
                for (int n = 0; n <= lines.size(); n++) {
                    boolean end = n == lines.size();
                    if (!end && !best.matcher(heading(lines.get(n))).matches()) {
                        continue;
                    }
                    boolean hasText = false;
                    // The scan stops at the first body line that holds more than whitespace.
                    for (int k = body; k < n && !hasText; k++) {
                        hasText = !heading(lines.get(k)).trim().isEmpty();
                    }
                    // Text before the first heading becomes a chapter only if it has visible
                    // characters. A chapter under a heading is always added, even when empty: two
                    // adjacent headings give a chapter with a zero-byte range.
                    if (title != null || hasText) {
                        loader.addChapter(chapters, title == null ? loader.book.bookName : title, offsets.get(body), offsets.get(n));
                    }
                    if (!end) {
                        // The heading line is kept out of the chapter's bytes. The body starts on
                        // the next line, and the trimmed heading becomes the title.
                        title = heading(lines.get(n)).trim();
                        body = n + 1;
                    }
                }
            }
            emitter.onSuccess(chapters);
        } catch (Exception e) {
            emitter.tryOnError(e);
        }
    }

    /** A line without its line end or byte order mark. */
    public static String heading(String line) {
        // Every \r, \n and byte order mark is removed wherever it appears, not only at the ends.
        return line.replace("\uFEFF", "").replace("\r", "").replace("\n", "");
    }

    public void addChapter(List<CharDetail> chapters, String title, long start, long end) {
        int index = chapters.size();
        // The chapter URL is the file path plus "#" and the index, for example book.txt#0. The
        // index is the list's size at that moment, so chapters must be added in order to the list
        // they are kept in.
        chapters.add(new CharDetail(book.getChapterUrl() + "#" + index, title, book._id, index, index, start, end));
    }
}
