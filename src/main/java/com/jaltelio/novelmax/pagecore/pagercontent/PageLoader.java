/*
 * Turns a book into pages and moves through them. refreshChapterList loads the chapter list off
 * the main thread; skipToChapter then reads one chapter in the background, and showChapter lays it
 * out with layout and breakLines and reads the following chapter ahead into next. chapterPos,
 * pagePos, current and next are main-thread state shared by turns, relayout and drawing, and a
 * background result is applied only if it still matches chapterPos. Nothing is laid out until
 * prepareDisplay gives a width and height, and relayout then fills in pages for a chapter read
 * earlier.
 */
package com.jaltelio.novelmax.pagecore.pagercontent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.pagemode.QdPageBaseAnima;
import com.jaltelio.novelmax.pagecore.pagetoole.DateController;
import com.jaltelio.novelmax.pagecore.pagetoole.QiDianConfig;
import com.lanrennovel.sparing.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import app.analytics.AppUtils;

/**
 * Lays a book's chapters out in pages for a ContentPage, and turns its pages and chapters. The
 * chapter list and each chapter's text come from the subclass, in the background; layout, drawing
 * and the callbacks run on the main thread.
 */
public abstract class PageLoader {

    public interface Callback {
        void onChapterChange(int pos);

        /** The page shown changed: its chapter and page, whether it is the chapter's last page,
         * its lines and the chapter's page count. */
        void onPageChange(int chapter, int page, boolean lastPage, List<String> pageLines, int pageCount);

        void onPageCountChange(int count);

        /** A local book's chapters were found. */
        void onCategoryFinish(List<CharDetail> chapters);

        void onChapterLoadFinished();

        List<CharDetail> getChapterList();
    }

    public final ContentPage page;
    public final Context context;
    /**
     * Fixed at construction from book._id; setBook does not change it, and ContentPage compares it
     * to decide whether the loader can be reused.
     */
    public final String bookId;
    public QdBook book;
    public Callback callback;
    public QiDianConfig config = QiDianConfig.getInstance();
    public List<CharDetail> chapters = new ArrayList<>();
    /**
     * Until the list arrives, skipToChapter only records the wanted position in the book, and
     * turns are refused.
     */
    public boolean chaptersReady;
    /** Set by a subclass when it found the chapter list itself, so the callback should keep it. */
    public boolean chaptersFound;
    /**
     * Set before a chapter's background read starts, so results for a chapter the reader has since
     * left are dropped.
     */
    public int chapterPos;
    /**
     * Index into current.pages; showChapter and relayout clamp it to the pages that exist.
     */
    public int pagePos;
    /** The page asked for in the chapter being loaded. */
    public int pendingPage;
    public TxtChapter current;
    /**
     * The chapter after current, read and laid out ahead so that a forward turn at a chapter's end
     * can show it at once.
     */
    public TxtChapter next;
    /**
     * Once closeBook disposes it, anything added later is disposed at once, so a closed loader
     * starts no more work.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint tipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Bitmap background;
    public int width, height;
    /**
     * -1 means no level is known yet, and drawPage then leaves out the percentage.
     */
    public int battery = -1;

    public PageLoader(ContentPage page, QdBook book, Callback callback) {
        this.page = page;
        this.context = page.getContext();
        this.book = book;
        this.bookId = book._id;
        this.callback = callback;
        // width and height are still 0 here, so nothing can be laid out before prepareDisplay.
        initPaints();
    }

    /** The book's chapters; runs in the background. */
    public abstract List<CharDetail> loadChapterList() throws Exception;

    /** The text of chapter pos, or null while it is still on its way; runs in the background. */
    public abstract String loadChapterText(int pos) throws Exception;

    // ---- chapters

    /** Loads the chapter list, then shows the book's saved chapter and page. */
    public void refreshChapterList() {
        disposables.add(Single.create(new ViewEventDispatcher(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    chapters = (List<CharDetail>) list;
                    chaptersReady = true;
                    // A read-ahead made before the new list arrived could point into the old list.
                    next = null;
                    // A saved position past the end opens at the start: saved chapter 120 in a
                    // 100-chapter list gives chapter 0, page 0.
                    if (book.getCurrChar() >= chapters.size()) {
                        book.setCurrChar(0);
                        book.setCurrPage(0);
                    }
                    // Clearing the flag makes onCategoryFinish fire once per found list; an empty
                    // list is never reported.
                    if (chaptersFound && !chapters.isEmpty()) {
                        chaptersFound = false;
                        callback.onCategoryFinish(chapters);
                    }
                    skipToChapter(book.getCurrChar(), book.getCurrPage());
                }, error -> {
                    // Without a list, the failure is shown as a chapter named after the book, at
                    // the last chapterPos.
                    current = new TxtChapter(chapterPos, book.bookName);
                    current.status = TxtChapter.Status.ERROR;
                    page.invalidate();
                }));
    }

    public static void emitChapterList(PageLoader loader, SingleEmitter emitter) {
        try {
            emitter.onSuccess(loader.loadChapterList());
        } catch (Exception e) {
            // tryOnError keeps the error away from RxJava's global handler when the subscriber has
            // already been disposed.
            emitter.tryOnError(e);
        }
    }

    /**
     * Reads chapter pos in the background, in the app's simplified or traditional script; a
     * chapter that fails to load comes back as ERROR.
     */
    public TxtChapter readChapter(int pos) {
        TxtChapter chapter = new TxtChapter(pos, AppUtils.localize(chapters.get(pos).getDurChapterName()));
        try {
            String text = loadChapterText(pos);
            // A null text leaves content and status as TxtChapter created them.
            if (text != null) {
                chapter.content = AppUtils.localize(text);
                // EMPTY lets the chapter be turned through like FINISH, but showChapter reads
                // ahead only after FINISH.
                chapter.status = text.trim().isEmpty() ? TxtChapter.Status.EMPTY : TxtChapter.Status.FINISH;
            }
        } catch (Exception e) {
            chapter.status = TxtChapter.Status.ERROR;
        }
        return chapter;
    }

    /** The chapter to show. */
    public static void onChapterSubscribe(PageLoader loader, int pos, SingleEmitter emitter) {
        emitter.onSuccess(loader.readChapter(pos));
    }

    /** The chapter after the one shown, read ahead; only a chapter ready to show is kept. */
    public static void onPageSubscribe(PageLoader loader, int pos, SingleEmitter emitter) {
        TxtChapter chapter = loader.readChapter(pos);
        // A chapter still on its way, or one that failed, is signalled as an error instead of
        // being delivered.
        if (chapter.status == TxtChapter.Status.FINISH || chapter.status == TxtChapter.Status.EMPTY) {
            emitter.onSuccess(chapter);
        } else {
            emitter.tryOnError(new IllegalStateException("chapter " + pos + " is not ready"));
        }
    }

    /** Shows page pageIndex of chapter pos; a pageIndex past the chapter's end shows its last page. */
    public void skipToChapter(int pos, int pageIndex) {
        // Before the list is ready, the position is only stored in the book, where
        // refreshChapterList picks it up.
        if (!chaptersReady || chapters.isEmpty()) {
            book.setCurrChar(pos);
            book.setCurrPage(pageIndex);
            return;
        }
        // Clamped into the list: -1 becomes 0, and 500 in a 100-chapter list becomes 99.
        pos = Math.max(0, Math.min(pos, chapters.size() - 1));
        chapterPos = pos;
        // Kept for relayout and for a later reload of a chapter that is still loading.
        pendingPage = pageIndex;
        // A matching read-ahead is used as it is, with no background read and no loading state.
        if (next != null && next.position == pos) {
            current = next;
            next = null;
            showChapter(pageIndex);
            return;
        }
        // A fresh chapter with no pages stands in on screen until the read finishes, and the page
        // count is reported as 0 meanwhile.
        current = new TxtChapter(pos, chapters.get(pos).getDurChapterName());
        pagePos = 0;
        callback.onPageCountChange(0);
        page.invalidate();
        // Errors are dropped here; readChapter catches its own failures and reports them as an
        // ERROR status.
        final int wanted = pos;
        disposables.add(Single.create(new LoaderCallback(this, pos, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(chapter -> {
                    // The reader may have moved on while this was being read, so only the chapter
                    // still wanted is shown.
                    if (chapterPos == wanted) {
                        current = (TxtChapter) chapter;
                        showChapter(pageIndex);
                    }
                }, error -> {
                }));
    }

    /** Lays out the current chapter and shows its page pageIndex, then reads the next chapter ahead. */
    public void showChapter(int pageIndex) {
        layout(current);
        // Integer.MAX_VALUE from a backward turn lands on the last page: with 12 pages, pagePos
        // becomes 11. With no pages yet, pagePos is 0.
        pagePos = Math.max(0, Math.min(pageIndex, current.pages.size() - 1));
        callback.onChapterChange(chapterPos);
        callback.onPageCountChange(current.pages.size());
        notifyPage();
        // The chapter is ready once it is in pages; before the page has a size, relayout tells.
        if (current.status != TxtChapter.Status.LOADING && !current.pages.isEmpty()) {
            callback.onChapterLoadFinished();
        }
        int after = chapterPos + 1;
        // Reads ahead only after a FINISH chapter, and only when next does not already hold the
        // following one.
        if (after < chapters.size() && current.status == TxtChapter.Status.FINISH && (next == null || next.position != after)) {
            disposables.add(Single.create(new LoaderCallback(this, after, 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(chapter -> {
                        // Checked against chapterPos on arrival, so a read-ahead for a chapter the
                        // reader has left is dropped.
                        if (((TxtChapter) chapter).position == chapterPos + 1) {
                            next = (TxtChapter) chapter;
                            layout(next);
                        }
                    }, error -> {
                    }));
        }
    }

    public void notifyPage() {
        page.invalidate();
        if (current == null || current.pages.isEmpty()) {
            return;
        }
        // trim removes the trailing "\n" paragraph marks but keeps the ideographic-space indent,
        // since trim only strips characters up to U+0020.
        List<String> lines = new ArrayList<>();
        for (String line : current.pages.get(pagePos).lines) {
            lines.add(line.trim());
        }
        int count = current.pages.size();
        callback.onPageChange(chapterPos, pagePos, pagePos == count - 1, lines, count);
    }

    // ---- turning

    public boolean skipToNextPage() {
        return turn(true, true);
    }

    public boolean skipToPrePage() {
        return turn(false, true);
    }

    /** The listen panel's turn: the chapter's next page; the chapter moves on once it is spoken. */
    public void noAnimationToNextPage() {
        // Stops at the chapter's last page and never crosses into the next chapter.
        if (current != null && pagePos < current.pages.size() - 1) {
            turn(true, false);
        }
    }

    public boolean canTurnNext() {
        return chaptersReady && chapterPos + 1 < chapters.size();
    }

    public boolean skipNextChapter() {
        if (!canTurnNext()) {
            return false;
        }
        skipToChapter(chapterPos + 1, 0);
        return true;
    }

    public boolean skipPreChapter() {
        if (!chaptersReady || chapterPos <= 0) {
            return false;
        }
        skipToChapter(chapterPos - 1, 0);
        return true;
    }

    /**
     * Turns one page, into the next or previous chapter at a chapter's edge; nothing turns while
     * the chapter is loading. The turn is drawn when the page after it is ready at once.
     */
    public boolean turn(boolean forward, boolean animate) {
        // No turns while the chapter's text is on its way, so the position cannot move under a
        // pending read.
        if (current == null || !chaptersReady || current.status == TxtChapter.Status.LOADING) {
            return false;
        }
        // An earlier animation is ended first, so its captured bitmaps are dropped before new ones
        // are taken.
        page.finishTurn();
        // An ERROR chapter is not ready, so any turn from it goes straight to the neighbouring
        // chapter.
        boolean ready = current.status == TxtChapter.Status.FINISH || current.status == TxtChapter.Status.EMPTY;
        int last = current.pages.size() - 1;
        if (ready && (forward ? pagePos < last : pagePos > 0)) {
            // Captured before pagePos moves, so it holds the page being left; startTurn captures
            // the new one.
            Bitmap from = animate ? page.capture() : null;
            pagePos += forward ? 1 : -1;
            notifyPage();
            page.startTurn(from, forward);
            return true;
        }
        int pos = chapterPos + (forward ? 1 : -1);
        if (pos < 0 || pos >= chapters.size()) {
            return false;
        }
        // skipToChapter shows a chapter at once only if it is already in next, so only then is the
        // turn animated; otherwise the loading page just appears.
        Bitmap from = animate && next != null && next.position == pos ? page.capture() : null;
        // Integer.MAX_VALUE asks for the last page of the previous chapter, which showChapter
        // clamps.
        skipToChapter(pos, forward ? 0 : Integer.MAX_VALUE);
        page.startTurn(from, forward);
        return true;
    }

    // ---- what the listen panel reads

    /**
     * The current chapter's text from the first character of the page shown; all of it before the
     * chapter is laid out in pages.
     */
    public String getAllContentCurrent() {
        if (current == null) {
            return "";
        }
        // For a page starting at offset 2400, the text from 2400 on is returned; min keeps a start
        // past the text's end from throwing.
        return current.content.substring(current.pages.isEmpty() ? 0 : Math.min(current.pages.get(pagePos).start, current.content.length()));
    }

    public int getAllContentSize() {
        return current == null ? 0 : current.content.length();
    }

    /** The offset in the chapter text of the last character on the page shown. */
    public int getCurrentPageLastIndex() {
        // end is inclusive, as layout sets it; the result is 0 when nothing is laid out.
        return current == null || current.pages.isEmpty() ? 0 : current.pages.get(pagePos).end;
    }

    public int getCurChapterPos() {
        return chapterPos;
    }

    public TxtChapter.Status getPageStatus() {
        return current == null ? TxtChapter.Status.LOADING : current.status;
    }

    // ---- settings

    public void setBook(QdBook book) {
        this.book = book;
    }

    public void setPageMode(QdPageBaseAnima.Mode mode) {
        page.setPageMode(mode);
    }

    public void setTextSize() {
        initPaints();
        relayout();
    }

    public void refreshUi() {
        initPaints();
        relayout();
    }

    /** The time tip is drawn with each page. */
    public void updateTime() {
        page.invalidate();
    }

    /** Returns whether the level changed, and so the page was drawn again. */
    public boolean updateBattery(int level) {
        // A repeat of the same level causes no redraw.
        if (level == battery) {
            return false;
        }
        battery = level;
        page.invalidate();
        return true;
    }

    public void reSetPage() {
        // Both chapters are dropped but chapterPos is kept, so drawPage then paints only the
        // background.
        current = null;
        next = null;
        pagePos = 0;
        page.invalidate();
    }

    public void closeBook() {
        // After dispose the loader cannot start background work again, so a closed loader is not
        // reused.
        disposables.dispose();
        page.finishTurn();
        current = null;
        next = null;
    }

    /** The page's size is known or changed. */
    public void prepareDisplay(int width, int height) {
        this.width = width;
        this.height = height;
        // Paints depend on the display metrics and the settings, so they are rebuilt before
        // layout.
        initPaints();
        relayout();
    }

    /** Lays the chapters out again and keeps the first character of the page shown on screen. */
    public void relayout() {
        if (next != null) {
            // next is laid out again even while current is loading, since its pages depend on the
            // same size and paints.
            layout(next);
        }
        if (current == null || current.status == TxtChapter.Status.LOADING) {
            page.invalidate();
            return;
        }
        boolean unlaid = current.pages.isEmpty();
        // The offset of the first character on the page shown before the relayout.
        int start = unlaid ? 0 : current.pages.get(pagePos).start;
        layout(current);
        pagePos = 0;
        // Picks the last new page that starts at or before that offset: an old start of 1500 with
        // new starts at 0, 700, 1400 and 2100 gives page 2.
        for (int i = 0; i < current.pages.size(); i++) {
            if (current.pages.get(i).start <= start) {
                pagePos = i;
            }
        }
        // A chapter shown before the page had a size opens on the page asked for.
        if (unlaid) {
            pagePos = Math.max(0, Math.min(pendingPage, current.pages.size() - 1));
        }
        callback.onPageCountChange(current.pages.size());
        notifyPage();
        // onChapterLoadFinished fires here for a chapter that showChapter handled before there was
        // a size.
        if (unlaid && !current.pages.isEmpty()) {
            callback.onChapterLoadFinished();
        }
    }

    // ---- layout

    public float dp(float value) {
        // Converts dp to pixels at the current display density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public void initPaints() {
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, config.getTextSize(), context.getResources().getDisplayMetrics());
        Typeface typeface = Typeface.DEFAULT;
        String font = config.getFontPath();
        // A font path that does not exist falls back to the default typeface.
        if (!TextUtils.isEmpty(font) && new File(font).exists()) {
            typeface = Typeface.createFromFile(font);
        }
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(size);
        textPaint.setColor(config.getTextColor());
        textPaint.setFakeBoldText(config.getTextBold());
        textPaint.setLetterSpacing(config.getTextLetterSpacing());
        titlePaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
        titlePaint.setTextSize(size * 1.25f);
        titlePaint.setColor(config.getTextColor());
        tipPaint.setTextSize(dp(12));
        tipPaint.setColor(config.getTextColor());
        // setAlpha comes after setColor because setColor also replaces the alpha.
        tipPaint.setAlpha(150);
        // null makes drawPage fill with the background colour instead.
        background = config.bgIsColor() || config.bgBitmapIsNull() ? null : config.getBgBitmap();
    }

    public float lineSpace() {
        // With a 48 px text size and multiplier 1, this is 24 px between the lines of a paragraph.
        return textPaint.getTextSize() * 0.5f * config.getLineMultiplier();
    }

    public float paragraphSpace() {
        // With 48 px, multiplier 1 and paragraph size 2, this is 72 px after a paragraph's last
        // line.
        return textPaint.getTextSize() * 0.5f * (config.getLineMultiplier() + config.getParagraphSize());
    }

    public float contentTop() {
        // The top tip padding, the tip text height and an 8 dp gap form the tip band above the
        // configured top padding.
        return dp(config.getTipPaddingTop()) + tipPaint.getTextSize() + dp(8) + dp(config.getPaddingTop());
    }

    public float contentBottom() {
        return height - dp(config.getTipPaddingBottom()) - tipPaint.getTextSize() - dp(8) - dp(config.getPaddingBottom());
    }

    /** Breaks the chapter's title and paragraphs into lines and the lines into pages. */
    public void layout(TxtChapter chapter) {
        chapter.pages = new ArrayList<>();
        float lineWidth = width - dp(config.getPaddingLeft()) - dp(config.getPaddingRight());
        float pageHeight = contentBottom() - contentTop();
        // Pages stay empty while there is no size or the text is still on its way; other code
        // reads an empty list as not laid out.
        if (lineWidth <= 0 || pageHeight <= 0 || chapter.status == TxtChapter.Status.LOADING) {
            return;
        }
        TxtChapter.Page current = new TxtChapter.Page();
        // The title lines always go on the first page, however many there are.
        chapter.pages.add(current);
        float used = 0;
        for (String line : breakLines(chapter.title, titlePaint, lineWidth)) {
            current.lines.add(line);
            current.titleLines++;
            used += titlePaint.getTextSize() + lineSpace();
        }
        if (current.titleLines > 0) {
            // One extra text-line height after the title, matched by drawPage.
            used += textPaint.getTextSize();
        }
        String indent = "";
        for (int i = 0; i < config.getIndent(); i++) {
            indent += "\u3000";
        }
        String content = chapter.content;
        int offset = 0;
        boolean first = true;
        // Using <= lets text after the last '\n', or text with no '\n', be handled: "ab\ncd" gives
        // "ab" then "cd", and the loop ends once offset passes the length.
        while (offset <= content.length()) {
            int end = content.indexOf('\n', offset);
            if (end < 0) {
                end = content.length();
            }
            String paragraph = content.substring(offset, end);
            int lead = 0;
            int tail = paragraph.length();
            // lead and tail stay offsets into the paragraph, so page start and end can be mapped
            // back to chapter offsets.
            while (lead < tail && isBlank(paragraph.charAt(lead))) {
                lead++;
            }
            while (tail > lead && isBlank(paragraph.charAt(tail - 1))) {
                tail--;
            }
            String text = paragraph.substring(lead, tail);
            // Blank paragraphs add neither lines nor spacing.
            if (!text.isEmpty()) {
                List<String> lines = breakLines(indent + text, textPaint, lineWidth);
                int consumed = 0;
                for (int i = 0; i < lines.size(); i++) {
                    String line = lines.get(i);
                    // A new page begins when the next line's height would pass the page height; a
                    // page is never left empty, so even a line too tall for any page gets a page
                    // of its own.
                    if (used + textPaint.getTextSize() > pageHeight && !current.lines.isEmpty()) {
                        current = new TxtChapter.Page();
                        chapter.pages.add(current);
                        used = 0;
                        first = true;
                    }
                    // The indent is not in the content, so it is taken off the characters
                    // consumed. With a 2-character indent, a paragraph at offset 100 and a first
                    // line of 10 characters, that line starts at 100 and ends at 107, and the next
                    // one starts at 108.
                    int lineStart = offset + lead + Math.max(0, consumed - indent.length());
                    consumed += line.length();
                    if (first) {
                        // A page's start is its first body line; title lines on the first page do
                        // not set it.
                        current.start = lineStart;
                        first = false;
                    }
                    current.end = offset + lead + Math.max(0, consumed - indent.length()) - 1;
                    boolean last = i == lines.size() - 1;
                    // The trailing "\n" marks a paragraph's last line; drawPage uses it to choose
                    // the paragraph spacing and drops it before drawing.
                    current.lines.add(last ? line + "\n" : line);
                    used += textPaint.getTextSize() + (last ? paragraphSpace() : lineSpace());
                }
            }
            // Steps past the '\n'; at the end of the text this goes past the length and ends the
            // loop.
            offset = end + 1;
        }
    }

    public static boolean isBlank(char c) {
        // Character.isWhitespace does not count the non-breaking space, so it is listed here.
        return Character.isWhitespace(c) || c == '\u3000' || c == '\u00a0';
    }

    public static List<String> breakLines(String text, Paint paint, float lineWidth) {
        List<String> lines = new ArrayList<>();
        int start = 0;
        while (start < text.length()) {
            // breakText counts the characters that fit in the width; at least 1 is taken, so a
            // character wider than the line still moves the loop on. Empty text gives no lines.
            int count = Math.max(1, paint.breakText(text, start, text.length(), true, lineWidth, null));
            lines.add(text.substring(start, start + count));
            start += count;
        }
        return lines;
    }

    // ---- drawing

    /** Draws the page shown: background, tips and lines. */
    public void drawPage(Canvas canvas) {
        if (background != null) {
            // A null source rectangle scales the whole bitmap to the page.
            canvas.drawBitmap(background, null, new Rect(0, 0, width, height), null);
        } else {
            canvas.drawColor(config.getBgColor());
        }
        if (current == null) {
            return;
        }
        float left = dp(config.getPaddingLeft());
        float tipLeft = dp(config.getTipPaddingLeft());
        float tipRight = width - dp(config.getTipPaddingRight());
        float tipTop = dp(config.getTipPaddingTop()) + tipPaint.getTextSize();
        float tipBottom = height - dp(config.getTipPaddingBottom());
        if (config.getShowTitle()) {
            // The title is cut to the characters that fit between the tip paddings.
            int fit = tipPaint.breakText(current.title, true, tipRight - tipLeft, null);
            canvas.drawText(current.title, 0, fit, tipLeft, tipTop, tipPaint);
        }
        if (config.getShowLine()) {
            canvas.drawLine(tipLeft, tipTop + dp(4), tipRight, tipTop + dp(4), tipPaint);
        }
        if (config.getShowTimeBattery()) {
            String tip = DateController.loadDate("HH:mm") + (battery >= 0 ? "  " + battery + "%" : "");
            canvas.drawText(tip, tipLeft, tipBottom, tipPaint);
        }
        // Loading and error states are shown as one centred line of text in place of the page.
        if (current.status == TxtChapter.Status.LOADING || current.status == TxtChapter.Status.ERROR) {
            String text = context.getString(current.status == TxtChapter.Status.LOADING ? R.string.lb_loading : R.string.load_err);
            canvas.drawText(text, (width - textPaint.measureText(text)) / 2, height / 2f, textPaint);
            return;
        }
        // Without pages, for instance before the view has a size, only the tips are drawn.
        if (current.pages.isEmpty()) {
            return;
        }
        // The number is 1-based: pagePos 0 of 12 shows 1/12, right-aligned at the tip padding.
        String number = (pagePos + 1) + "/" + current.pages.size();
        canvas.drawText(number, tipRight - tipPaint.measureText(number), tipBottom, tipPaint);
        TxtChapter.Page shown = current.pages.get(pagePos);
        float y = contentTop();
        for (int i = 0; i < shown.lines.size(); i++) {
            String line = shown.lines.get(i);
            boolean title = i < shown.titleLines;
            TextPaint paint = title ? titlePaint : textPaint;
            // drawText places text by its baseline, so y is moved down by the text size before
            // each line.
            y += paint.getTextSize();
            canvas.drawText(line.endsWith("\n") ? line.substring(0, line.length() - 1) : line, left, y, paint);
            if (title) {
                // Mirrors layout: lineSpace after every title line, and one more text-line height
                // after the last one.
                y += lineSpace() + (i == shown.titleLines - 1 ? textPaint.getTextSize() : 0);
            } else {
                y += line.endsWith("\n") ? paragraphSpace() : lineSpace();
            }
        }
    }
}
