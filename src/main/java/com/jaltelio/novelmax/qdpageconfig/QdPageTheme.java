/*
 * Builds the reading-settings panel: page-type buttons, a horizontal strip of six paper
 * backgrounds, asynchronously loaded fonts, font-size controls and four line-spacing presets.
 * Initial selections come from the shared QiDianConfig singleton and the TXT_SPACING preference
 * when the view is constructed. Clicks are routed through ThemeClickListener with an integer code.
 * The static apply methods write the chosen spacing to config and preferences, then notify the
 * ThemeListener, which must be set with setQdThemeListener before any such click.
 */
package com.jaltelio.novelmax.qdpageconfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.fontgetter.LoadFont;
import com.jaltelio.novelmax.lists.adapter.QdPafersAdapter;
import com.jaltelio.novelmax.pagecore.QdPafers;
import com.jaltelio.novelmax.pagecore.pagetoole.QiDianConfig;

import java.util.ArrayList;
import java.util.List;

import reader.listeners.ThemeClickListener;
import reader.listeners.FontLoadObserver;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import core.scheduler.MainSchedulers;

import app.util.AppPrefs;

import app.net.ResourceLoader;

public class QdPageTheme extends FrameLayout implements QdPafersAdapter.SelectListener {
    public static final int DEFAULT_INDEX = 0;
    public TextView pageTypeOne;
    public TextView pageTypeTwo;
    public TextView pageTypeThree;
    public TextView pageTypeFour;
    public View fontOne;
    public View fontTwo;
    public View fontThree;
    public View fontFour;
    public TextView fontSizeText;
    public View fontBodyView;
    public ThemeListener listener;
    /**
     * Shared singleton; every setting this panel reads or writes goes through this one instance.
     */
    public final QiDianConfig config = QiDianConfig.getInstance();
    public QdPafersAdapter paperAdapter;
    public RecyclerView backRecycler;
    public List<LoadFont> fontList = new ArrayList<>();
    /**
     * Holds the paper backgrounds built by getQdBack; the adapter is handed this same list, so
     * refilling it changes what the strip shows once the adapter is notified.
     */
    public List<QdPafers> paperBgList = new ArrayList<>();

    public QdPageTheme(Context context) {
        super(context);
        initView(context);
    }

    public QdPageTheme(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public QdPageTheme(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Clears before refilling so repeated calls keep exactly six entries, indices 0 to 5, each
     * built by config for this context.
     */
    private void getQdBack() {
        // 样板纸
        paperBgList.clear();
        for (int i = 0; i < 6; i++) {
            QdPafers paper = config.getPaperBgs(i, getContext());
            paperBgList.add(paper);
        }
    }

    public final void initView(Context context) {
        // Papers must be loaded before the adapter is given the list further down.
        getQdBack();
        View view = LayoutInflater.from(context).inflate(R.layout.qd_page_theme, this);
        pageTypeOne = view.findViewById(R.id.qdPageTypeOne);
        pageTypeOne.setOnClickListener(new ThemeClickListener(this,3));
        pageTypeTwo = view.findViewById(R.id.qdPageTypeTwo);
        pageTypeTwo.setOnClickListener(new ThemeClickListener(this,4));
        pageTypeThree = view.findViewById(R.id.qdPageTypeThree);
        pageTypeThree.setOnClickListener(new ThemeClickListener(this,5));
        pageTypeFour = view.findViewById(R.id.qdPageTypeFor);
        pageTypeFour.setOnClickListener(new ThemeClickListener(this,6));
        // The four page-type buttons must be found before this call, since selectPageType touches
        // all of them.
        selectPageType(getSetIndex());
        backRecycler = view.findViewById(R.id.qdBackRecyler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Starts the strip scrolled to the stored background index so the selected paper is in
        // view.
        linearLayoutManager.scrollToPositionWithOffset(config.getTextDrawableIndex(), 0);
        backRecycler.setLayoutManager(linearLayoutManager);
        paperAdapter = new QdPafersAdapter(this);
        paperAdapter.items = paperBgList;
        paperAdapter.notifyDataSetChanged();
        backRecycler.setAdapter(paperAdapter);
        // Uses paperAdapter, so it can only run after the adapter has been created and attached.
        syncPaperBackground();
        // 字体
        Observable.create(ResourceLoader.FONTS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainSchedulers.getMainScheduler())
                .subscribe(new FontLoadObserver(this));
        //字体大小
        fontSizeText = view.findViewById(R.id.tvFSize);
        // Shows the stored text size as a plain number; the font list is loaded on an io thread
        // just above and delivered to FontLoadObserver on the main scheduler.
        fontSizeText.setText(String.valueOf(config.getTextSize()));
        TextView appendBtn = view.findViewById(R.id.tvAppendFSize);
        appendBtn.setOnClickListener(new ThemeClickListener(this,0));
        TextView delFontBtn = view.findViewById(R.id.tvDelFSize);
        delFontBtn.setOnClickListener(new ThemeClickListener(this,1));
        fontBodyView = view.findViewById(R.id.tvFBody);
        fontBodyView.setOnClickListener(new ThemeClickListener(this,2));
        fontOne = view.findViewById(R.id.qdFontOne);
        fontOne.setOnClickListener(new ThemeClickListener(this,7));
        fontTwo = view.findViewById(R.id.qdFontTwo);
        fontTwo.setOnClickListener(new ThemeClickListener(this,8));
        fontThree = view.findViewById(R.id.qdFontTw3);
        fontThree.setOnClickListener(new ThemeClickListener(this,9));
        fontFour = view.findViewById(R.id.qdFontTw4);
        fontFour.setOnClickListener(new ThemeClickListener(this,10));
        // Highlights the stored spacing preset, defaulting to 1 (the second view) when none is
        // saved; it must follow the four lookups above or setFontSp would touch null views.
        setFontSp(AppPrefs.getInstance().prefs.getInt("TXT_SPACING",1));
    }

    // Maps the stored page mode to the index of its page-type button
    private int getSetIndex() {
        // Modes 1 and 2 are swapped when mapped: mode 1 selects the third button and mode 2 the
        // second. An unrecognized mode falls back to the first button.
        int mode = config.getPageMode();
        int index = 0;
        switch (mode) {
            case 0:
                index = 0;
                break;
            case 1:
                index = 2;
                break;
            case 2:
                index = 1;
                break;
            case 3:
                index = 3;
                break;
            default:
                break;
        }
        return index;
    }

    /**
     * The four presets differ only in multiplier and index: 0.6 → 0, 1 → 1, 2 → 2, 3 → 3. Each
     * writes the multiplier to config, persists the index as text spacing, highlights the matching
     * spacing view and calls onSettingsChanged, so listener must already be set.
     */
    public static void applyTypeOne(QdPageTheme theme, View v) {
        theme.config.setLineMultiplier(.6f);
        AppPrefs.setTxtSpacing(0);
        theme.setFontSp(0);
        theme.listener.onSettingsChanged();
    }

    public static void applyTypeTwo(QdPageTheme theme, View v) {
        theme.config.setLineMultiplier(1f);
        AppPrefs.setTxtSpacing(1);
        theme.setFontSp(1);
        theme.listener.onSettingsChanged();
    }

    public static void applyTypeThree(QdPageTheme theme, View v) {
        theme.config.setLineMultiplier(2f);
        AppPrefs.setTxtSpacing(2);
        theme.setFontSp(2);
        theme.listener.onSettingsChanged();
    }

    public static void applyTypeFour(QdPageTheme theme, View v) {
        theme.config.setLineMultiplier(3f);
        AppPrefs.setTxtSpacing(3);
        theme.setFontSp(3);
        theme.listener.onSettingsChanged();
    }
    /**
     * Clears all four spacing views first so at most one stays selected; an index outside 0–3
     * leaves none selected.
     */
    private void setFontSp(int i) {
        fontOne.setSelected(false);
        fontTwo.setSelected(false);
        fontThree.setSelected(false);
        fontFour.setSelected(false);
        View target = null;
        switch (i) {
            case 0:
                target = fontOne;
                break;
            case 1:
                target = fontTwo;
                break;
            case 2:
                target = fontThree;
                break;
            case 3:
                target = fontFour;
                break;
        }
        if (target != null) {
            target.setSelected(true);
        }
    }
    /**
     * Same exclusive-selection pattern as setFontSp, applied to the page-type buttons; the index
     * it receives comes from getSetIndex, not the raw page mode.
     */
    public final void selectPageType(int i) {
        pageTypeOne.setSelected(false);
        pageTypeTwo.setSelected(false);
        pageTypeThree.setSelected(false);
        pageTypeFour.setSelected(false);
        TextView target = null;
        switch (i) {
            case 0:
                target = pageTypeOne;
                break;
            case 1:
                target = pageTypeTwo;
                break;
            case 2:
                target = pageTypeThree;
                break;
            case 3:
                target = pageTypeFour;
                break;
        }
        if (target != null) {
            target.setSelected(true);
        }
    }

    public void setQdThemeListener(ThemeListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the stored background in the adapter, then writes the same index back to config.
     */
    public void syncPaperBackground() {
        int index = config.getTextDrawableIndex();
        paperAdapter.selectItem(index);
        config.setTextDrawableIndex(index);
    }

    /**
     * Callbacks to the host; within this class only onSettingsChanged is invoked, by the spacing
     * presets.
     */
    public interface ThemeListener {
        void onThemeClosed();
        void onPaperSelected(int position, QdPafers paper);
        void onSettingsChanged();
        void onPageStyleChanged();
    }
}
