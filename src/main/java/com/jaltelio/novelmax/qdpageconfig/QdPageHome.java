/*
 * The reader's main menu panel. initView inflates the layout and binds the child views, including
 * the nested theme, brightness and auto-scroll panels, but attaches no listeners. setQdPage must
 * then be called once to store the listeners, hand them to the nested panels, and wire clicks.
 * Each button gets a HomeClickListener with its own code, 0 to 6, and the chapter seek bar gets a
 * ChapterSeekListener. Night-mode text and icon are read from AppPrefs by updateNightMode, and the
 * red dot is shown until the "SETTING_RED" preference is true.
 */
package com.jaltelio.novelmax.qdpageconfig;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.util.AppPrefs;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.ui.activity.QiDianActivity;

import reader.listeners.HomeClickListener;

public class QdPageHome extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;

    public QiDianActivity activity;
    public QdPageTheme themeView;
    public QdPageBright brightView;
    public QdPageAuto autoView;

    public QdPageAuto.AutoListener autoListener;
    public QdPageTheme.ThemeListener themeListener;
    public HomeListener homeListener;

    public View prePageView,
            nightView,
            tsView,
            themeButton,
            brightButton,
            navigationView,
            bottomBar;

    public ImageView nightIcon,
                      redDot;

    public TextView nightText,
            currCharText,
            prePageText,
            nextPageText;

    public AppCompatSeekBar charSeekBar;



    /**
     * Uses views bound in initView. brightView is checked for null before its listener is set, but
     * setQdActivity is called on it without a check, so the layout must contain it.
     */
    public void setQdPage(QiDianActivity activity,
                          HomeListener homeListener,
                          QdPageTheme.ThemeListener themeListener,
                          QdPageAuto.AutoListener autoListener,
                          QdPageBright.BrightListener brightListener) {
        this.themeListener = themeListener;
        this.autoListener = autoListener;
        this.homeListener = homeListener;
        if (brightView != null) brightView.setQdPageBrightListener(brightListener);
        this.activity = activity;
        // Each HomeClickListener gets a distinct code so one class can tell the buttons apart. The
        // listener decides what each code does.
        charSeekBar.setOnSeekBarChangeListener(new ChapterSeekListener(this));
        nightView.setOnClickListener(new HomeClickListener(this,0));
        prePageText.setOnClickListener(new HomeClickListener(this,1));
        nextPageText.setOnClickListener(new HomeClickListener(this,2));
        prePageView.setOnClickListener(new HomeClickListener(this, 3));
        tsView.setOnClickListener(new HomeClickListener(this,4));
        themeButton.setOnClickListener(new HomeClickListener(this,5));
        brightButton.setOnClickListener(new HomeClickListener(this,6));
        // Reads the current night setting now that the text and icon views exist.
        updateNightMode();
        themeView.setQdThemeListener(themeListener);
        // In Android's View, setting a null click listener still marks the view clickable, so taps
        // on the navigation area are consumed without any action.
        navigationView.setOnClickListener(null);
        // The dot shows while the preference is false, which is also its default, and hides once
        // it is true.
        redDot.setVisibility(AppPrefs.getInstance().preferences.getBoolean("SETTING_RED", false) ? GONE : VISIBLE);
        autoView.setQdPageAutoListener(autoListener);
        brightView.setQdActivity(activity);
    }

    public QdPageHome(Context context) {
        super(context);
        initView(context);
    }

    public QdPageHome(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }

    public QdPageHome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Can be called again after the mode changes to refresh both the label and the icon from
     * AppPrefs.
     */
    public void updateNightMode(){
            boolean night = AppPrefs.isNight();
            nightText.setText(night?R.string.night_in_read:R.string.day_in_read);
            nightIcon.setImageResource(night?R.mipmap.ic_ad_page_d:R.mipmap.ic_qd_page_b);
    }

    public final void initView(Context context){
        View rootView;
        rootView = LayoutInflater.from(context).inflate(R.layout.qd_page_home,this,true);
        prePageView = rootView.findViewById(R.id.qdPageHomePre);
        nightView = rootView.findViewById(R.id.qdPageHomeNight);
        tsView = rootView.findViewById(R.id.qdPageHomeTs);
        themeButton = rootView.findViewById(R.id.qdPageHomeTheme);
        brightButton = rootView.findViewById(R.id.qdPageHomeBright);
        nightText = rootView.findViewById(R.id.tvQdNight);
        nightIcon = rootView.findViewById(R.id.ivQdNight);
        redDot = rootView.findViewById(R.id.ivQdRed);
        themeView = rootView.findViewById(R.id.qdPageThemeView);
        brightView = rootView.findViewById(R.id.qdPageBrightView);
        navigationView=rootView.findViewById(R.id.navigationView);
        autoView=rootView.findViewById(R.id.qdPageAuto);
        bottomBar=rootView.findViewById(R.id.qdBtmBar);
        currCharText=rootView.findViewById(R.id.tvCurrChar);
        charSeekBar=rootView.findViewById(R.id.sbCharPg);
        prePageText=rootView.findViewById(R.id.tvQdPagePre);
        nextPageText=rootView.findViewById(R.id.tvQdPageNext);
    }

    /**
     * True only when both this panel and its nested auto-scroll panel are visible.
     */
    public boolean isPanelVisible(){
        if(autoView.getVisibility()==VISIBLE&&getVisibility()==VISIBLE){
            return true;
        }
        return false;
    }

    public interface HomeListener { }

    /**
     * Makes the label visible on every call, even if it was hidden before.
     */
    public void setCurrChar(String str) {
            currCharText.setVisibility(VISIBLE);
            currCharText.setText(str);
    }


    /**
     * Returns the same seek bar as the charSeekBar field.
     */
    public AppCompatSeekBar getSbCharBg(){
        return charSeekBar;
    }

}
