/*
 * Singleton holding the reader's page settings: each field mirrors a value kept through
 * QdPageKeys, and each setter updates both the field and QdPageKeys. The constructor builds a
 * table of six built-in colour themes and then calls updateReaderSettings, which loads every value
 * and ends in initTextDrawableIndex. That call picks the current theme index and resolves the page
 * background (initPageStyle) before the text colour and status-icon mode (setTextDrawable). A
 * theme's background comes from a per-theme custom mode read from QdPageKeys: 1 for a plain
 * colour, 2 for an image file, 3 for an asset image, and any other value for the built-in table
 * colours.
 */
package com.jaltelio.novelmax.pagecore.pagetoole;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.pagecore.QdPafers;
import com.jaltelio.novelmax.pagecore.QdPageKeys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QiDianConfig {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference before the
     * constructor has finished.
     */
    private static volatile QiDianConfig qiDianConfig;
    //surface背景图
    private Bitmap bgBitmap;
    //是否使用颜色做阅读背景
    private boolean bgIsColor;
    //统一背景颜色和字体颜色
    private int bgColor;
    /**
     * Resolved text colour of the current theme, set by setTextDrawable from
     * getTextColor(textDrawableIndex).
     */
    private int textColor;
    //背景索引
    private int textDrawableIndex = 0;
    //是否隐藏状态栏
    private boolean hideStatusBar;
    //是否隐藏导航栏
    private boolean hideNavigationBar;
    //导航栏颜色
    private int navBarColor;
    //状态栏模式
    private boolean darkStatusIcon;
    //缩进
    private int indent;
    //正文大小
    private int textSize;
    //是否可以点击屏幕翻页
    private boolean canClickTurn;
    //是否可以音量键翻页
    private boolean canKeyTurn;
    //朗读页面是否可以使用音量键翻页
    private boolean readAloudCanKeyTurn;
    //正文行间距
    private float lineMultiplier;
    //段间距
    private float paragraphSize;
    //自动阅读速度
    private int CPM;
    /**
     * Public bounds for the auto-page speed: setCPM replaces values outside minCPM..maxCPM with
     * defaultCPM, and updateReaderSettings maps stored values above maxCPM to minCPM.
     */
    public int minCPM = 200;
    public int maxCPM = 2000;
    private int defaultCPM = 500;
    /**
     * Mirrors QdPageKeys.willAlwaysClickNext and is written back by setClickAllNext.
     */
    private boolean clickAllNext;
    //阅读字体
    private String fontPath;
    //简繁转换
    private int textConvert;
    //是否自动分段
    private boolean lightNovelParagraph;
    //是否粗体
    private boolean textBold;
    //阅读界面是否显示顶部标题
    private boolean showTitle;
    //阅读界面是否显示底部时间和电量
    private boolean showTimeBattery;
    //阅读界面是否显示顶部分割线
    private boolean showLine;
    /**
     * Loaded from QdPageKeys.getScreenTime and written back by setScreenTimeOut.
     */
    private int screenTimeOut;
    //阅读界面边距
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    //阅读界面提示边距
    private int tipPaddingLeft;
    private int tipPaddingRight;
    private int tipPaddingTop;
    private int tipPaddingBottom;
    //翻页模式
    private int pageMode;
    //字间距
    private float textLetterSpacing;
    //是否可以选择文字
    private boolean canSelectText;
    /**
     * Read and written through getReadName/setReadName, which pass it to QdPageKeys as the listen
     * type.
     */
    private int voiceName = 0;
    private int readTime = 0;
    //自动阅读速度
    private int autoScrollSpeed = 0;
    //默认背景
    private static final int DEFAULT_BG = 0;

    /**
     * Resolves colour resources through the application instance, so it works before any Context
     * is passed in; the constructor's table building depends on this.
     */
    private int getColor(int colorRes) {
        return QiDianApp.instance.getResources().getColor(colorRes);
    }

    /**
     * Returns the system brightness, or 0 when the setting cannot be found; getLight uses the
     * result as the default brightness.
     */
    private int getScreenBrightness() {
        ContentResolver contentResolver = QiDianApp.instance.getContentResolver();
        int result = 0;
        try {
            result = Settings.System.getInt(
                    contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
        }
        return result;
    }

    //背景与文字颜色配置
    private List<Map<String, Integer>> textDrawable;

    /**
     * Resolves the background of the current theme into bgBitmap or bgColor. For mode 2 or 3 with
     * a stored path it clears bgIsColor and decodes a screen-sized bitmap from a file or from
     * assets. If that decode returns null, control falls through to the built-in branch, so a
     * broken custom image ends up as the table colour. Mode 1 takes the stored custom colour.
     */
    private void initPageStyle() {
        int bgCustom = getBgCustom(textDrawableIndex);
        if ((bgCustom == 2 || bgCustom == 3) && getBgPath(textDrawableIndex) != null) {
            bgIsColor = false;
            String backurl = getBgPath(textDrawableIndex);
            DisplayMetrics displayMetrics = QiDianApp.instance.getResources().getDisplayMetrics();
            if (bgCustom == 2) {// 本地文件
                this.bgBitmap = BitmapController.decode(backurl, displayMetrics.widthPixels, displayMetrics.heightPixels);
            } else {// assets
                this.bgBitmap = BitmapController.getAssetBitmap(QiDianApp.instance.getAssets(), backurl, displayMetrics.widthPixels, displayMetrics.heightPixels);
            }
            if (this.bgBitmap != null) {
                return;
            }
        } else if (getBgCustom(textDrawableIndex) == 1) {
            bgIsColor = true;
            bgColor = getBgColor(textDrawableIndex);
            return;
        }
        // Built-in fallback, also reached when a custom image failed to decode; even when the
        // cover bitmap is decoded, bgIsColor ends true and bgColor takes the table's background
        // colour.
        QdPafers bgPafers = getPaperBgs(textDrawableIndex, QiDianApp.instance);
        if (bgPafers.isBackCover) {//背景图是全屏的大图
            DisplayMetrics displayMetrics = QiDianApp.instance.getResources().getDisplayMetrics();
            this.bgBitmap = BitmapController.decode(bgPafers.backResource, displayMetrics.widthPixels, displayMetrics.heightPixels);
        }
        bgIsColor = true;
        bgColor = textDrawable.get(textDrawableIndex).get(QdPageKeys.QD_FONT);
    }

    /**
     * The table must exist before updateReaderSettings runs, because its final call reaches
     * initPageStyle and setTextDrawable, which index textDrawable.
     */
    private QiDianConfig() {
        this.initTextDrawable();
        this.updateReaderSettings();
    }

    private int getDefaultBg(int index) {
        return textDrawable.get(index).get(QdPageKeys.QD_FONT);
    }

    /**
     * The unsynchronized first check skips the lock once the instance exists; the second check
     * inside the lock stops two threads that both saw null from each creating an instance.
     */
    public static QiDianConfig getInstance() {
        if (qiDianConfig == null) {
            synchronized (QiDianConfig.class) {
                if (qiDianConfig == null) {
                    qiDianConfig = new QiDianConfig();
                }
            }
        }
        return qiDianConfig;
    }

    /**
     * The null guard builds the table only once. All six entries set QD_FONT_PAPER to 1; entries 0
     * to 2 set QD_HEIGHT_BAR to 1 and entries 3 to 5 set it to 0.
     */
    private void initTextDrawable() {
        if (textDrawable == null) {
            textDrawable = new ArrayList<>();
            //1
            Map<String, Integer> map1 = new HashMap<>();
            map1.put(QdPageKeys.QD_FONT_COLOR, getColor(R.color.qd_page_tt1));
            map1.put(QdPageKeys.QD_FONT_PAPER, 1);
            map1.put(QdPageKeys.QD_FONT, getColor(R.color.qd_page_bk1));
            map1.put(QdPageKeys.QD_HEIGHT_BAR, 1);
            textDrawable.add(map1);
            //2
            Map<String, Integer> map2 = new HashMap<>();
            map2.put(QdPageKeys.QD_FONT_COLOR, getColor(R.color.qd_page_tt2));
            map2.put(QdPageKeys.QD_FONT_PAPER, 1);
            map2.put(QdPageKeys.QD_FONT, getColor(R.color.qd_page_bk2));
            map2.put(QdPageKeys.QD_HEIGHT_BAR, 1);
            textDrawable.add(map2);
            //3
            Map<String, Integer> map3 = new HashMap<>();
            map3.put(QdPageKeys.QD_FONT_COLOR, getColor(R.color.qd_page_tt3));
            map3.put(QdPageKeys.QD_FONT_PAPER, 1);
            map3.put(QdPageKeys.QD_FONT, getColor(R.color.qd_page_bk3));
            map3.put(QdPageKeys.QD_HEIGHT_BAR, 1);
            textDrawable.add(map3);
            //4
            Map<String, Integer> map4 = new HashMap<>();
            map4.put(QdPageKeys.QD_FONT_COLOR, getColor(R.color.qd_page_tt4));
            map4.put(QdPageKeys.QD_FONT_PAPER, 1);
            map4.put(QdPageKeys.QD_FONT, getColor(R.color.qd_page_bk4));
            map4.put(QdPageKeys.QD_HEIGHT_BAR, 0);
            textDrawable.add(map4);
            //5
            Map<String, Integer> map5 = new HashMap<>();
            map5.put(QdPageKeys.QD_FONT_COLOR, getColor(R.color.qd_page_tt5));
            map5.put(QdPageKeys.QD_FONT_PAPER, 1);
            map5.put(QdPageKeys.QD_FONT, getColor(R.color.qd_page_bk5));
            map5.put(QdPageKeys.QD_HEIGHT_BAR, 0);
            textDrawable.add(map5);
            //6
            Map<String, Integer> map6 = new HashMap<>();
            map6.put(QdPageKeys.QD_FONT_COLOR, getColor(R.color.qd_page_tt6));
            map6.put(QdPageKeys.QD_FONT_PAPER, 1);
            map6.put(QdPageKeys.QD_FONT, getColor(R.color.qd_page_bk6));
            map6.put(QdPageKeys.QD_HEIGHT_BAR, 0);
            textDrawable.add(map6);
        }
    }


    /**
     * Must run after textDrawableIndex changes, since both cached values are looked up by that
     * index.
     */
    private void setTextDrawable() {
        darkStatusIcon = getDarkStatusIcon(textDrawableIndex);
        textColor = getTextColor(textDrawableIndex);
    }

    /**
     * True when there is no bitmap or it has been recycled; callers should check this before
     * getBgBitmap.
     */
    public boolean bgBitmapIsNull() {
        return bgBitmap == null || bgBitmap.isRecycled();
    }

    public boolean bgIsColor() {
        return bgIsColor;
    }

    /**
     * Returns QdPageKeys.canScrollTurn() unchanged.
     */
    public boolean disableScrollClickTurn() {
        return QdPageKeys.canScrollTurn();
    }

    public boolean getAloudCanKeyTurn() {
        return readAloudCanKeyTurn;
    }

    public int getAutoScrollSpeed() {
        return autoScrollSpeed;
    }

    /**
     * Returns a mutable ARGB_8888 copy, so callers can draw on it without altering the cached
     * bitmap; a null bgBitmap makes the copy call throw.
     */
    public Bitmap getBgBitmap() {
        return this.bgBitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * Stored custom colour for theme seq, with the qd_page_bk1 colour as the default.
     */
    public int getBgColor(int seq) {
        return QdPageKeys.getBackgroundColor(seq, getColor(R.color.qd_page_bk1));
    }

    public int getBgCustom(int seq) {
        return QdPageKeys.getCustomBackground(seq);
    }

    /**
     * Builds a preview background for theme seq without touching the cached fields. Mode 1 gives a
     * ColorDrawable of the custom colour. Mode 3 tries the asset first, then mode 2 or 3 decodes
     * the path as a file. Any other mode, or an image that failed to decode, yields the table
     * background. Any exception also falls back to the table, and that fallback indexes
     * textDrawable too, so seq must lie between 0 and 5.
     */
    public Drawable getBgDrawable(int seq, Context context, int width, int height) {
        Drawable bookdrawable;
        try {
            int bgCustom = getBgCustom(seq);
            Bitmap bitmap;
            switch (bgCustom) {
                case 1:
                    int bgColor = getBgColor(seq);
                    bookdrawable = new ColorDrawable(bgColor);
                    return bookdrawable;
                case 2:
                case 3:
                    if (bgCustom == 3) {
                        AssetManager assetManager = context.getAssets();
                        bitmap = BitmapController.getAssetBitmap(assetManager, getBgPath(seq), width, height);
                        if (bitmap != null) {
                            bookdrawable = new BitmapDrawable(context.getResources(), bitmap);
                            return bookdrawable;
                        }
                    }
                    // assets 中取不到时按文件路径再解码一次
                    bitmap = BitmapController.decode(getBgPath(seq), width, height);
                    if (bitmap != null) {
                        bookdrawable = new BitmapDrawable(context.getResources(), bitmap);
                        return bookdrawable;
                    }
                // A mode 2 or 3 image that did not decode drops into this branch, because case 2/3
                // has no break after its returns.
                default:
                    // Every table entry has QD_FONT_PAPER set to 1, so this branch gives a
                    // ColorDrawable of the theme's QD_FONT colour.
                    if (textDrawable.get(seq).get(QdPageKeys.QD_FONT_PAPER) != 0) {
                        int backgroundColor = textDrawable.get(seq).get(QdPageKeys.QD_FONT);
                        bookdrawable = new ColorDrawable(backgroundColor);
                    } else {
                        bookdrawable = getDefaultBgDrawable(seq, context);
                    }
            }
        } catch (Exception e) {
            if (textDrawable.get(seq).get(QdPageKeys.QD_FONT_PAPER) != 0) {
                int backgroundColor = textDrawable.get(seq).get(QdPageKeys.QD_FONT);
                bookdrawable = new ColorDrawable(backgroundColor);
            } else {
                bookdrawable = getDefaultBgDrawable(seq, context);
            }
        }
        return bookdrawable;
    }

    public String getBgPath(int seq) {
        return QdPageKeys.getBackgroundPath(seq);
    }

    /**
     * Maps theme position 0 to 5 onto the colour resource ids qd_page_bk1 to qd_page_bk6;
     * getPaperBgs stores the result as backResource.
     */
    public int getBgRes(int position, Context context) {
        int res = context.getResources().getColor(R.color.qd_page_bk1);
        switch (position) {
            case 0:
                res = R.color.qd_page_bk1;
                break;
            case 1:
                res = R.color.qd_page_bk2;
                break;
            case 2:
                res = R.color.qd_page_bk3;
                break;
            case 3:
                res = R.color.qd_page_bk4;
                break;
            case 4:
                res = R.color.qd_page_bk5;
                break;
            case 5:
                res = R.color.qd_page_bk6;
                break;
        }
        return res;
    }

    public int getCPM() {
        return CPM;
    }

    public boolean getCanClickTurn() {
        return canClickTurn;
    }

    public boolean getCanKeyTurn() {
        return canKeyTurn;
    }

    /**
     * Combines the volume-key setting with the read-aloud setting: false when canKeyTurn is off;
     * true when both are on; otherwise true only outside read-aloud. For example canKeyTurn=true,
     * readAloudCanKeyTurn=false and isReadas=true gives false.
     */
    public boolean getCanKeyTurn(boolean isReadas) {
        if (!canKeyTurn) {
            return false;
        } else if (readAloudCanKeyTurn) {
            return true;
        } else {
            return !isReadas;
        }
    }

    public boolean getClickAllNext() {
        return clickAllNext;
    }

    public boolean getDarkStatusIcon() {
        return darkStatusIcon;
    }

    /**
     * Stored per-theme setting, defaulting to the table's QD_HEIGHT_BAR flag: true for themes 0 to
     * 2 and false for themes 3 to 5 unless something else has been stored.
     */
    public boolean getDarkStatusIcon(int seq) {
        return QdPageKeys.getBlackImg(seq, textDrawable.get(seq).get(QdPageKeys.QD_HEIGHT_BAR) != 0);
    }

    /**
     * With QD_FONT_PAPER set to 1 in every table entry, this gives a ColorDrawable of the theme's
     * background colour.
     */
    public Drawable getDefaultBgDrawable(int position, Context context) {
        Drawable bookdrawable;
        if (textDrawable.get(position).get(QdPageKeys.QD_FONT_PAPER) != 0) {
            int backgroundColor = textDrawable.get(position).get(QdPageKeys.QD_FONT);
            bookdrawable = new ColorDrawable(backgroundColor);
        } else {
            int textRes = getDefaultBg(position);
            bookdrawable = context.getResources().getDrawable(textRes);
        }
        return bookdrawable;
    }

    public int getDefaultTextColor(int position) {
        return textDrawable.get(position).get(QdPageKeys.QD_FONT_COLOR);
    }

    public String getFontPath() {
        return fontPath;
    }

    public boolean getHideNavigationBar() {
        return hideNavigationBar;
    }

    public boolean getHideStatusBar() {
        return hideStatusBar;
    }

    /**
     * Maps positions 0 to 5 onto drawables qd_page_1 to qd_page_6; any other position keeps
     * qd_page_1.
     */
    public int getHolderRes(int position, Context context) {
        int res = R.drawable.qd_page_1;
        switch (position) {
            case 0:
                res = R.drawable.qd_page_1;
                break;
            case 1:
                res = R.drawable.qd_page_2;
                break;
            case 2:
                res = R.drawable.qd_page_3;
                break;
            case 3:
                res = R.drawable.qd_page_4;
                break;
            case 4:
                res = R.drawable.qd_page_5;
                break;
            case 5:
                res = R.drawable.qd_page_6;
                break;
        }
        return res;
    }

    public int getIndent() {
        return indent;
    }

    /**
     * Stored reader brightness, with the current system brightness as the default when none is
     * stored.
     */
    public int getLight() {
        return QdPageKeys.getBright(getScreenBrightness());
    }

    public boolean getLightFollowSys() {
        return QdPageKeys.isBrightFollow();
    }

    public boolean getLightNovelParagraph() {
        return lightNovelParagraph;
    }

    public float getLineMultiplier() {
        return lineMultiplier;
    }

    public int getNavBarColor() {
        return navBarColor;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPageMode() {
        return pageMode;
    }

    /**
     * Builds a QdPafers for a built-in theme; textColor and titleColor both hold the same resolved
     * colour from getTextRes.
     */
    public QdPafers getPaperBgs(int position, Context context) {
        QdPafers bgPafers = new QdPafers();
        bgPafers.backResource = getBgRes(position, context);
        bgPafers.backHolderResource = getHolderRes(position, context);
        bgPafers.textColor = getTextRes(position, context);
        bgPafers.titleColor = getTextRes(position, context);
        bgPafers.position = position;
        return bgPafers;
    }

    public float getParagraphSize() {
        return paragraphSize;
    }

    public int getReadName() {
        return voiceName;
    }


    public int getScreenTimeOut() {
        return screenTimeOut;
    }

    public boolean getShowLine() {
        return showLine;
    }

    public boolean getShowTimeBattery() {
        return showTimeBattery;
    }

    public boolean getShowTitle() {
        return showTitle;
    }

    /**
     * Besides returning a drawable, this sets bgIsColor, and for a colour also bgColor. The bitmap
     * branch wraps the cached bgBitmap itself rather than a copy.
     */
    public Drawable getTextBackground(Context context, boolean isDrawable, int resId) {
        bgIsColor = !isDrawable;
        if (!isDrawable) {
            bgColor = context.getResources().getColor(resId);
            return new ColorDrawable(bgColor);
        } else {
            return new BitmapDrawable(context.getResources(), bgBitmap);
        }
    }

    public boolean getTextBold() {
        return textBold;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * A stored colour of 0 counts as unset, so the theme's table text colour is used; the stored
     * value is read twice.
     */
    public int getTextColor(int seq) {
        return QdPageKeys.getTextColor(seq) != 0 ? QdPageKeys.getTextColor(seq) : getDefaultTextColor(seq);
    }

    /**
     * A stored value of -1 is reported as 2; all other values pass through.
     */
    public int getTextConvert() {
        return textConvert == -1 ? 2 : textConvert;
    }

    public int getTextDrawableIndex() {
        return textDrawableIndex;
    }

    public float getTextLetterSpacing() {
        return textLetterSpacing;
    }

    /**
     * Unlike getBgRes, this resolves the resource and returns the colour value itself; positions
     * outside 0 to 5 give the qd_page_tt1 colour.
     */
    public int getTextRes(int position, Context context) {
        int res = R.color.qd_page_tt1;
        switch (position) {
            case 0:
                res = R.color.qd_page_tt1;
                break;
            case 1:
                res = R.color.qd_page_tt2;
                break;
            case 2:
                res = R.color.qd_page_tt3;
                break;
            case 3:
                res = R.color.qd_page_tt4;
                break;
            case 4:
                res = R.color.qd_page_tt5;
                break;
            case 5:
                res = R.color.qd_page_tt6;
                break;
        }
        return context.getResources().getColor(res);
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTipPaddingBottom() {
        return tipPaddingBottom;
    }

    public int getTipPaddingLeft() {
        return tipPaddingLeft;
    }

    public int getTipPaddingRight() {
        return tipPaddingRight;
    }

    public int getTipPaddingTop() {
        return tipPaddingTop;
    }

    public boolean getToLh() {
        return QdPageKeys.willToLIUHAI();
    }

    /**
     * Loads the stored theme index (default DEFAULT_BG), then resolves its background and its text
     * colour and status icon. Call this after changing a theme's stored colours, paths or mode so
     * the cached fields follow.
     */
    public void initTextDrawableIndex() {
        this.textDrawableIndex = QdPageKeys.getTextDrawableIndex(DEFAULT_BG);
        this.initPageStyle();
        this.setTextDrawable();
    }

    public boolean isCanSelectText() {
        return canSelectText;
    }

    /**
     * Each setter from here on updates its field, if there is one, and hands the value to
     * QdPageKeys; none of them refreshes the background or theme caches.
     */
    public void setAloudCanKeyTurn(boolean readAloudCanKeyTurn) {
        this.readAloudCanKeyTurn = readAloudCanKeyTurn;
        QdPageKeys.setWillVolumeTurnInListen(readAloudCanKeyTurn);
    }

    public void setAutoScrollSpeed(int autoScrollSpeed) {
        this.autoScrollSpeed = autoScrollSpeed;
        QdPageKeys.setAutoScrollSpeed(autoScrollSpeed);
    }

    /**
     * Writes only to QdPageKeys; bgColor and bgBitmap keep their old values until
     * initTextDrawableIndex runs again.
     */
    public void setBgColor(int seq, int color) {
        QdPageKeys.setBackgroundColor(seq, color);
    }

    public void setBgCustom(int seq, int custom) {
        QdPageKeys.setCustomBackground(seq, custom);
    }

    public void setBgPath(int seq, String path) {
        QdPageKeys.setBackgroundPath(seq, path);
    }

    /**
     * Out-of-range speeds are replaced before being cached and stored: 150 and 2500 both become
     * 500, while 800 is kept.
     */
    public void setCPM(int CPM) {
        if (CPM < minCPM || CPM > maxCPM) {
            CPM = defaultCPM;
        }
        this.CPM = CPM;
        QdPageKeys.setAutoPageWords(CPM);
    }


    public void setCanClickTurn(boolean canClickTurn) {
        this.canClickTurn = canClickTurn;
        QdPageKeys.setWillClickToChange(canClickTurn);
    }

    public void setCanKeyTurn(boolean canKeyTurn) {
        this.canKeyTurn = canKeyTurn;
        QdPageKeys.setWillVolumeTurn(canKeyTurn);
    }

    public void setCanSelectText(boolean canSelectText) {
        this.canSelectText = canSelectText;
        QdPageKeys.setCanChooseText(canSelectText);
    }

    public void setClickAllNext(boolean clickAllNext) {
        this.clickAllNext = clickAllNext;
        QdPageKeys.setWillAlwaysClickNext(clickAllNext);
    }

    /**
     * Only the stored value changes; the cached darkStatusIcon updates when setTextDrawable next
     * runs.
     */
    public void setDarkStatusIcon(int seq, boolean darkStatusIcon) {
        QdPageKeys.setBlackImg(seq, darkStatusIcon);
    }

    public void setHideNavigationBar(boolean hideNavigationBar) {
        this.hideNavigationBar = hideNavigationBar;
        QdPageKeys.setWillHideNavi(hideNavigationBar);
    }

    public void setHideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
        QdPageKeys.setHideSB(hideStatusBar);
    }

    public void setIndent(int indent) {
        this.indent = indent;
        QdPageKeys.setIndent(indent);
    }

    /**
     * No field is cached here; getLight reads the stored value back each time.
     */
    public void setLight(int light) {
        QdPageKeys.setBright(light);
    }

    public void setLightFollowSys(boolean light) {
        QdPageKeys.setBrightFollow(light);
    }

    public void setLightNovelParagraph(boolean lightNovelParagraph) {
        this.lightNovelParagraph = lightNovelParagraph;
        QdPageKeys.setIsSeparateGraphAuto(lightNovelParagraph);
    }

    public void setLineMultiplier(float lineMultiplier) {
        this.lineMultiplier = lineMultiplier;
        QdPageKeys.setLineSpace(lineMultiplier);
    }

    public void setNavBarColor(int navBarColor) {
        this.navBarColor = navBarColor;
        QdPageKeys.setNavColor(navBarColor);
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
        QdPageKeys.setBottomtPad(paddingBottom);
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        QdPageKeys.setStudyPaddingStart(paddingLeft);
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
        QdPageKeys.setStudyPaddingEnd(paddingRight);
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
        QdPageKeys.setStudyPaddingTop(paddingTop);
    }

    public void setPageMode(int pageMode) {
        this.pageMode = pageMode;
        QdPageKeys.setStudySkpiMode(pageMode);
    }

    public void setParagraphSize(float paragraphSize) {
        this.paragraphSize = paragraphSize;
        QdPageKeys.setParagraphSize(paragraphSize);
    }

    public void setReadBookFont(String fontPath) {
        this.fontPath = fontPath;
        QdPageKeys.setStudyFontDest(fontPath);
    }


    public void setReadName(int voiceName) {
        this.voiceName = voiceName;
        QdPageKeys.setListenType(voiceName);
    }

    public void setScreenTimeOut(int screenTimeOut) {
        this.screenTimeOut = screenTimeOut;
        QdPageKeys.setScreenTime(screenTimeOut);
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
        QdPageKeys.setWillShowHeaderLine(showLine);
    }

    public void setShowTimeBattery(boolean showTimeBattery) {
        this.showTimeBattery = showTimeBattery;
        QdPageKeys.setWillShowBattery(showTimeBattery);
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        QdPageKeys.setWillShowTitle(showTitle);
    }

    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
        QdPageKeys.setBold(textBold);
    }

    /**
     * The cached textColor follows only after setTextDrawableIndex or initTextDrawableIndex calls
     * setTextDrawable.
     */
    public void setTextColor(int seq, int color) {
        QdPageKeys.setTextcolor(seq, color);
    }

    public void setTextConvert(int textConvert) {
        this.textConvert = textConvert;
        QdPageKeys.setChangeFontStyle(textConvert);
    }

    /**
     * Refreshes the text colour and status-icon mode for the new index but does not call
     * initPageStyle, so bgBitmap, bgColor and bgIsColor still describe the previous theme until
     * initTextDrawableIndex runs.
     */
    public void setTextDrawableIndex(int textDrawableIndex) {
        this.textDrawableIndex = textDrawableIndex;
        QdPageKeys.setTextDrawableIndex(textDrawableIndex);
        this.setTextDrawable();
    }

    public void setTextLetterSpacing(float textLetterSpacing) {
        this.textLetterSpacing = textLetterSpacing;
        QdPageKeys.setWordSpacing(textLetterSpacing);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        QdPageKeys.setFontsize(textSize);
    }

    public void setTipPaddingBottom(int tipPaddingBottom) {
        this.tipPaddingBottom = tipPaddingBottom;
        QdPageKeys.setTipBottomtPad(tipPaddingBottom);
    }

    public void setTipPaddingLeft(int tipPaddingLeft) {
        this.tipPaddingLeft = tipPaddingLeft;
        QdPageKeys.setTipLeftPad(tipPaddingLeft);
    }

    public void setTipPaddingRight(int tipPaddingRight) {
        this.tipPaddingRight = tipPaddingRight;
        QdPageKeys.setTipRightPad(tipPaddingRight);
    }

    public void setTipPaddingTop(int tipPaddingTop) {
        this.tipPaddingTop = tipPaddingTop;
        QdPageKeys.setTipTopPad(tipPaddingTop);
    }

    public void setToLh(boolean toLh) {
        QdPageKeys.setToLIUHAI(toLh);
    }

    /**
     * Reloads every cached setting from QdPageKeys and then re-resolves the theme, so values
     * stored elsewhere are picked up when this is called again.
     */
    public void updateReaderSettings() {
        lightNovelParagraph = QdPageKeys.isSeparateGraphAuto();
        autoScrollSpeed = QdPageKeys.getAutoScrollSpeed();
        hideStatusBar = QdPageKeys.isHideSB();
        hideNavigationBar = QdPageKeys.willHideNavi();
        indent = QdPageKeys.getIndent();
        textSize = QdPageKeys.getFontsize();
        canClickTurn = QdPageKeys.willClickToChange();
        canKeyTurn = QdPageKeys.willVolumeTurn();
        readAloudCanKeyTurn = QdPageKeys.willVolumeTurnInListen();
        lineMultiplier = QdPageKeys.getLineSpace();
        paragraphSize = QdPageKeys.getParagraphSize();
        int speed;
        // Stored speeds above maxCPM become minCPM, and lower values are kept as they are even
        // when below minCPM: 3000 gives 200 and 100 stays 100.
        if (QdPageKeys.getAutoPageWords() > maxCPM) {
            speed = minCPM;
        } else {
            speed = QdPageKeys.getAutoPageWords();
        }
        this.CPM = speed;
        clickAllNext = QdPageKeys.willAlwaysClickNext();
        fontPath = QdPageKeys.getStudyFontDest();
        textConvert = QdPageKeys.getChangeFontStyle();
        textBold = QdPageKeys.isBold();
        showTitle = QdPageKeys.willShowTitle();
        showTimeBattery = QdPageKeys.willShowBattery();
        showLine = QdPageKeys.willShowHeaderLine();
        screenTimeOut = QdPageKeys.getScreenTime();
        paddingLeft = QdPageKeys.getStudyPaddingStart();
        paddingTop = QdPageKeys.getStudyPaddingTop();
        paddingRight = QdPageKeys.getStudyPaddingEnd();
        paddingBottom = QdPageKeys.getStudyPaddingBottom();
        tipPaddingLeft = QdPageKeys.getTipLeftPad();
        tipPaddingTop = QdPageKeys.getTipTopPad();
        tipPaddingRight = QdPageKeys.getTipRightPad();
        tipPaddingBottom = QdPageKeys.getTipBottomPad();
        pageMode = QdPageKeys.getStudySkpiMode();
        navBarColor = QdPageKeys.getNavColor();
        textLetterSpacing = QdPageKeys.getWordSpacing();
        canSelectText = QdPageKeys.canChooseText();
        voiceName = QdPageKeys.getListenType();
        // Must come last, after the fields above are loaded; it also re-reads the theme index and
        // rebuilds the background.
        this.initTextDrawableIndex();
    }
}
