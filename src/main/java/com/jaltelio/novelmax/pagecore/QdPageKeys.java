/*
 * Reads and writes reader settings as static calls: colours, background image, fonts and spacing,
 * paddings, brightness, bars, page turning, listening and screen time. Each getter falls back to a
 * fixed or caller-given default when nothing was stored. A setter and its getter connect only by
 * using the same key constant, and several pairs have names that differ from each other and from
 * the key, so the key is what must match. Some settings are kept per int index by appending the
 * index to a prefix key. No setting values are held in memory; every call goes through AppPrefs.
 */
package com.jaltelio.novelmax.pagecore;

import app.util.AppPrefs;

/**
 * Reader settings stored through AppPrefs. Each accessor fetches the instance per call and
 * touches one key, so the key string is the stored identity: changing a constant's value makes
 * saved settings unreachable, and two constants with equal strings would share one value.
 */
public class QdPageKeys {

    /**
     * Keys for the two bar flags: setHideSB and isHideSB use CANSHOW_BAR, while setWillHideNavi
     * and willHideNavi use CANSHOW_NAVI.
     */
    private static String CANSHOW_BAR = "CANSHOW_BAR";
    private static String CANSHOW_NAVI = "CANSHOW_NAVI";

    /**
     * In this class QD_TEXT_COLOR, QD_IMAGE_PATH, QD_BG_COLOR and QD_BG_SELF are used only as
     * prefixes with an index appended, never alone; QD_IMAGE_INDEX is a single key.
     */
    private static String QD_TEXT_COLOR = "QD_TEXT_COLOR";
    private static String QD_IMAGE_INDEX = "QD_IMAGE_INDEX";
    private static String QD_IMAGE_PATH = "QD_IMAGE_PATH";
    private static String QD_BG_COLOR = "QD_BG_COLOR";
    private static String QD_BG_SELF = "QD_BG_SELF";
    private  static String QD_NAVI_COLOR="QD_NAVI_COLOR";
    private  static String QD_SIZE_AUTO="QD_SIZE_AUTO";
    private  static String QD_SPEED_SCOLL="QD_SPEED_SCOLL";
    private  static String QD_IS_BOLD="QD_IS_BOLD";
    private  static String QD_FONT_SPACE= "QD_FONT_SPACE";
    private  static String QD_LINE_SPACING= "QD_LINE_SPACING";

    private  static String QD_SPACING_GRAPHA= "QD_SPACING_GRAPHA";
    private  static String QD_GRAPHA_AUTO= "QD_GRAPHA_AUTO";

    private  static String QD_FONT_DEST= "QD_FONT_DEST";
    private  static String QD_LANG_MODIFY= "QD_LANG_MODIFY";

    private  static String QD_FONT_SIZE= "QD_FONT_SIZE";
    private  static String QD_BRIGHT_L= "QD_BRIGHT_L";
    private  static String QD_SYSTEM_FOLLOW= "QD_SYSTEM_FOLLOW";
    private  static String QD_PADDING_TOP= "QD_PADDING_TOP";
    private  static String QD_PADDING_BOTTOM= "QD_PADDING_BOTTOM";
    private  static String QD_PADDING_START= "QD_PADDING_START";
    private  static String QD_PADDING_END= "QD_PADDING_END";
    private  static String QD_TIP_TOP= "QD_TIP_TOP";
    private  static String QD_TIP_BOTTOM= "QD_TIP_BOTTOM";
    private  static String QD_TIP_START= "QD_TIP_START";
    private  static String QD_TIP_END= "QD_TIP_END";
    private  static String QD_SHOW_BATT= "QD_SHOW_BATT";
    private  static String QD_NO_TITLE= "QD_NO_TITLE";
    private  static String QD_LINE_SPEARTE= "QD_LINE_SPEARTE";
    private  static String INDENT= "INDENT";
    private static String QD_PROTECTD_NEXT = "QD_PROTECTD_NEXT";
    private static String QD_OFF_SCREEN_LONG = "QD_OFF_SCREEN_LONG";
    private static String QD_SCROLL_DIS = "QD_SCROLL_DIS";
    private static String QD_SKPI_MODE = "QD_SKPI_MODE";
    private static String QD_COPY_CAN = "QD_COPY_CAN";
    private static String QD_SOUND_MODE= "QD_SOUND_MODE";
    private static String QD_TURN_VOLUME = "QD_TURN_VOLUME";
    private static String SUDY_CLICK_TURN = "SUDY_CLICK_TURN";
    private static String QD_TURN_CLICK = "QD_TURN_CLICK";
    /**
     * One of four public keys; here it serves as the prefix of the per-index keys used by
     * setBlackImg and getBlackImg.
     */
    public static String QD_HEIGHT_BAR = "QD_HEIGHT_BAR";
    private static String QD_LH_CAN = "QD_LH_CAN";
    public static String QD_FONT = "QD_FONT";
    public static String QD_FONT_COLOR = "QD_FONT_COLOR";
    public static String QD_FONT_PAPER = "QD_FONT_PAPER";

    /**
     * Returns the stored image index, or the caller's defaultIndex when none was saved;
     * setTextDrawableIndex writes the same QD_IMAGE_INDEX key.
     */
    public static int getTextDrawableIndex(int defaultIndex) {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_IMAGE_INDEX, defaultIndex);
    }

    /**
     * Stored under QD_LH_CAN and read back by willToLIUHAI, which returns true when nothing was
     * stored.
     */
    public static void setToLIUHAI(boolean enabled) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean(QD_LH_CAN, enabled);
    }

    public static boolean willToLIUHAI() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(QD_LH_CAN, true);
    }

    /**
     * Per-index flag whose key is QD_HEIGHT_BAR plus the index, so index 2 gives "QD_HEIGHT_BAR2";
     * getBlackImg takes its fallback from the caller.
     */
    public static void setBlackImg(int index,boolean isBlack) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean(QD_HEIGHT_BAR+index, isBlack);
    }

    public static boolean getBlackImg(int index,boolean defIsBlack) {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(QD_HEIGHT_BAR+index, defIsBlack);
    }


    /**
     * Paired with isBrightFollow through QD_SYSTEM_FOLLOW.
     */
    public static void setBrightFollow(boolean followBright) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean(QD_SYSTEM_FOLLOW, followBright);
    }

    /**
     * 开启亮度还是自定义亮度？默认开启
     *
     * @return
     */
    public static boolean isBrightFollow() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(QD_SYSTEM_FOLLOW, true);

    }

    /**
     * Shares QD_IMAGE_INDEX with getTextDrawableIndex.
     */
    public static void setTextDrawableIndex(int imageIndex) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_IMAGE_INDEX, imageIndex);
    }

    /**
     * Colour is kept per index: index 3 uses key "QD_TEXT_COLOR3".
     */
    public static void setTextcolor(int index,int textColor) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_TEXT_COLOR+index, textColor);
    }

    /**
     * Returns 0 when that index was never set.
     */
    public static int getTextColor(int index) {
        // Because 0 is also the fallback, a stored colour of 0 can't be told apart from an index
        // that was never set.
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_TEXT_COLOR+index, 0);
    }

    /**
     * Per index like text colour, but the getter takes the caller's default instead of 0.
     */
    public static void setBackgroundColor(int index,int backgroundColor) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_BG_COLOR+index, backgroundColor);
    }

    /**
     * For example, getBackgroundColor(1, c) reads key "QD_BG_COLOR1" and returns c until
     * setBackgroundColor(1, ...) has stored a value there.
     */
    public static int getBackgroundColor(int index,int color) {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_BG_COLOR+index, color);
    }
    /**
     * Separate key prefix from QD_BG_COLOR, so custom and preset colours for one index don't
     * overwrite each other.
     */
    public static void setCustomBackground(int index,int custom) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_BG_SELF+index, custom);
    }

    /**
     * Reads "QD_BG_SELF" plus the index and falls back to 0 when no custom colour was stored for
     * it.
     */
    public static int getCustomBackground(int index) {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_BG_SELF+index, 0);
    }

    /**
     * A single key, not per index; getNavColor returns 0 when unset.
     */
    public static void setNavColor(int color) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_NAVI_COLOR, color);
    }

    public static int getNavColor() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_NAVI_COLOR, 0);
    }

    /**
     * Returns null, not an empty string, when no path was stored for that index, so callers must
     * check for null before using it.
     */
    public static String getBackgroundPath(int imageIndex) {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getString(QD_IMAGE_PATH+imageIndex,null);

    }

    /**
     * The key is QD_IMAGE_PATH plus the index, so indexes 1 and 10 map to the distinct keys
     * "QD_IMAGE_PATH1" and "QD_IMAGE_PATH10".
     */
    public static void setBackgroundPath(int imageIndex,String path) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putString(QD_IMAGE_PATH+imageIndex,path);
    }

    /**
     * Stored under QD_SIZE_AUTO; getAutoPageWords returns 500 until a value is written.
     */
    public static void setAutoPageWords(int words) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_SIZE_AUTO, words);
    }

    public static int getAutoPageWords() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_SIZE_AUTO, 500);
    }


    /**
     * Stored under QD_SPEED_SCOLL and read back by getAutoScrollSpeed.
     */
    public static void setAutoScrollSpeed(int speed) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_SPEED_SCOLL, speed);
    }

    //20*1000
    public static int getAutoScrollSpeed() {
        // Returns 20000 when unset.
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_SPEED_SCOLL, 20*1000);
    }

    public static void setBold(boolean bold) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean(QD_IS_BOLD, bold);
    }

    /**
     * Returns false until setBold(true) has been stored under QD_IS_BOLD.
     */
    public static boolean isBold() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(QD_IS_BOLD, false);
    }

    /**
     * Float written through putFloat; getWordSpacing reads it back with a default of 0.
     */
    public static void setWordSpacing(float spacing) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putFloat(QD_FONT_SPACE, spacing);
    }

    public static float getWordSpacing() {
        AppPrefs prefs = AppPrefs.getInstance();
        // Reads through the preferences field of AppPrefs rather than a wrapper getter, while the
        // setter goes through putFloat, so both paths must keep using QD_FONT_SPACE for the value
        // to round-trip.
        return prefs.preferences.getFloat(QD_FONT_SPACE, 0);
    }

    /**
     * Float under QD_LINE_SPACING; getLineSpace returns 1f when unset.
     */
    public static void setLineSpace(float spacing) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putFloat(QD_LINE_SPACING, spacing);
    }

    public static float getLineSpace() {
        AppPrefs prefs = AppPrefs.getInstance();
        // The same direct read through the preferences field as getWordSpacing, with a default of
        // 1f.
        return prefs.preferences.getFloat(QD_LINE_SPACING, 1f);
    }

    /**
     * Flag under QD_GRAPHA_AUTO, false when unset.
     */
    public static void setIsSeparateGraphAuto(boolean auto) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean(QD_GRAPHA_AUTO, auto);
    }

    public static boolean isSeparateGraphAuto() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(QD_GRAPHA_AUTO, false);
    }

    /**
     * Float under QD_SPACING_GRAPHA; getParagraphSize returns 1f when unset.
     */
    public static void setParagraphSize(float spacing) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putFloat(QD_SPACING_GRAPHA, spacing);
    }

    public static float getParagraphSize() {
        AppPrefs prefs = AppPrefs.getInstance();
        // The same direct read through the preferences field, with a default of 1f.
        return prefs.preferences.getFloat(QD_SPACING_GRAPHA, 1f);
    }

    /**
     * String under QD_FONT_DEST; getStudyFontDest returns a non-null empty string when nothing was
     * stored, unlike getBackgroundPath, which returns null.
     */
    public static void setStudyFontDest(String fontDest) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putString(QD_FONT_DEST, fontDest);
    }

    public static String getStudyFontDest() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getString(QD_FONT_DEST, "");
    }

    /**
     * Int under QD_LANG_MODIFY, read back by getChangeFontStyle with 0 as the default.
     */
    public static void setChangeFontStyle(int modify) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_LANG_MODIFY, modify);
    }

    public static int getChangeFontStyle() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_LANG_MODIFY, 0);
    }

    /**
     * Int under QD_FONT_SIZE; getFontsize returns 20 when unset.
     */
    public static void setFontsize(int fontsize) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_FONT_SIZE, fontsize);
    }

    public static int getFontsize() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_FONT_SIZE, 20);
    }

    public static void setBright(int bright) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_BRIGHT_L, bright);
    }

    /**
     * The parameter is only the fallback: getBright(50) returns 50 until setBright has stored a
     * value, and after that it returns the stored value whatever the argument.
     */
    public static int getBright(int bright) {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_BRIGHT_L, bright);
    }

    /**
     * Writes QD_PADDING_BOTTOM, the key getStudyPaddingBottom reads, so the two form a pair
     * despite their different names.
     */
    public static void setBottomtPad(int padding) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_PADDING_BOTTOM, padding);
    }

    /**
     * Top and bottom reading paddings default to 0, start and end to 16.
     */
    public static int getStudyPaddingBottom() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_PADDING_BOTTOM, 0);
    }

    public static void setStudyPaddingTop(int padding) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_PADDING_TOP, padding);
    }

    public static int getStudyPaddingTop() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_PADDING_TOP, 0);
    }

    public static void setStudyPaddingStart(int padding) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_PADDING_START, padding);
    }

    public static int getStudyPaddingStart() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_PADDING_START, 16);
    }

    public static void setStudyPaddingEnd(int padding) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_PADDING_END, padding);
    }

    public static int getStudyPaddingEnd() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_PADDING_END, 16);
    }

    /**
     * Each tip padding has its own key and default: top 20, bottom 2, left (QD_TIP_START) 16,
     * right (QD_TIP_END) 16.
     */
    public static void setTipTopPad(int padding) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_TIP_TOP, padding);
    }

    public static int getTipTopPad(){
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_TIP_TOP, 20);
    }

    /**
     * Writes QD_TIP_BOTTOM, which getTipBottomPad reads.
     */
    public static void setTipBottomtPad(int padding) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_TIP_BOTTOM, padding);
    }

    public static int getTipBottomPad() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_TIP_BOTTOM, 2);
    }

    /**
     * setTipLeftPad and getTipLeftPad use QD_TIP_START; the right-side pair further down uses
     * QD_TIP_END.
     */
    public static void setTipLeftPad(int padding) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_TIP_START, padding);
    }

    public static int getTipLeftPad() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_TIP_START, 16);
    }

    /**
     * The argument is stored as given under CANSHOW_BAR; isHideSB returns true when nothing was
     * stored.
     */
    public static void setHideSB(boolean hide) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean(CANSHOW_BAR, hide);
    }

    public static boolean isHideSB() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(CANSHOW_BAR, true);
    }



    /**
     * Stored under CANSHOW_NAVI; willHideNavi returns false when unset, the opposite default to
     * isHideSB.
     */
    public static void setWillHideNavi(boolean hide) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean(CANSHOW_NAVI, hide);
    }

    public static boolean willHideNavi() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(CANSHOW_NAVI, false);
    }

    public static void setTipRightPad(int padding) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_TIP_END, padding);
    }

    public static int getTipRightPad() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_TIP_END, 16);
    }

    /**
     * Battery flag under QD_SHOW_BATT, true when unset.
     */
    public static void setWillShowBattery(boolean show) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean(QD_SHOW_BATT, show);
    }

    public static boolean willShowBattery() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(QD_SHOW_BATT, true);
    }

    /**
     * Stored as given under QD_NO_TITLE; willShowTitle reads it back with a default of true.
     */
    public static void setWillShowTitle(boolean show) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean(QD_NO_TITLE, show);
    }

    public static boolean willShowTitle() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(QD_NO_TITLE, true);
    }

    /**
     * Stored under QD_LINE_SPEARTE; false when unset.
     */
    public static void setWillShowHeaderLine(boolean show) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean(QD_LINE_SPEARTE, show);
    }

    public static boolean willShowHeaderLine() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(QD_LINE_SPEARTE, false);
    }

    /**
     * Int under INDENT; getIndent returns 2 when unset.
     */
    public static void setIndent(int indent) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(INDENT, indent);
    }

    public static int getIndent() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(INDENT, 2);
    }

    /**
     * Flag under QD_PROTECTD_NEXT, false when unset.
     */
    public static void setWillAlwaysClickNext(boolean always) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean(QD_PROTECTD_NEXT, always);
    }

    public static boolean willAlwaysClickNext() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(QD_PROTECTD_NEXT, false);
    }

    /**
     * Returns 0 until setScreenTime stores a value under QD_OFF_SCREEN_LONG.
     */
    public static int getScreenTime() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_OFF_SCREEN_LONG, 0);
    }

    public static void setScreenTime(int time) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_OFF_SCREEN_LONG, time);
    }


    /**
     * Reads QD_SCROLL_DIS and returns false when unset.
     */
    public static boolean canScrollTurn() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(QD_SCROLL_DIS, false);
    }

    /**
     * Int mode under QD_SKPI_MODE, 0 when unset.
     */
    public static void setStudySkpiMode(int mode) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_SKPI_MODE, mode);
    }

    public static int getStudySkpiMode() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_SKPI_MODE, 0);
    }

    /**
     * Flag under QD_COPY_CAN; canChooseText returns true when unset.
     */
    public static void setCanChooseText(boolean canChoose) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean(QD_COPY_CAN, canChoose);
    }

    public static boolean canChooseText() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(QD_COPY_CAN, true);
    }

    /**
     * QD_TURN_VOLUME, true when unset; the listening variant below uses a separate key, so the two
     * flags change independently.
     */
    public static void setWillVolumeTurn(boolean willTurn) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean(QD_TURN_VOLUME, willTurn);
    }

    public static boolean willVolumeTurn() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(QD_TURN_VOLUME, true);
    }

    /**
     * Stored under SUDY_CLICK_TURN, false when unset.
     */
    public static void setWillVolumeTurnInListen(boolean willTurn) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean(SUDY_CLICK_TURN, willTurn);
    }

    public static boolean willVolumeTurnInListen() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(SUDY_CLICK_TURN, false);
    }

    /**
     * Int under QD_SOUND_MODE; getListenType returns 2 when unset.
     */
    public static void setListenType(int type) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putInt(QD_SOUND_MODE, type);
    }

    public static int getListenType() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getInt(QD_SOUND_MODE, 2);
    }

    /**
     * Flag under QD_TURN_CLICK, true when unset.
     */
    public static void setWillClickToChange(boolean willChange) {
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.putBoolean(QD_TURN_CLICK, willChange);
    }

    public static boolean willClickToChange() {
        AppPrefs prefs = AppPrefs.getInstance();
        return prefs.getBoolean(QD_TURN_CLICK, true);
    }

}
