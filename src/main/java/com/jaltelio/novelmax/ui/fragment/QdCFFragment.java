/*
 * Builds a screen of setting rows. At setup it shows a short name taken from the device id,
 * inflates two horizontal strips with their own QdCFAdapter, and appends them to the fcStrips
 * container; DataLoader tasks 0 and 1 are posted to MainHandler to fill them. Taps on the bound
 * rows all reach click, which opens radio or confirmation dialogs, toggles night mode, starts
 * other activities or sends a mail intent. refreshUi reloads nightMode and prefersMale from
 * AppPrefs and redraws icons and right-hand values. It runs at setup, after the night toggle, and
 * each time the page becomes visible, which also posts DataLoader tasks 2 and 3.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.customwidget.QiDianSetting;
import com.jaltelio.novelmax.customwidget.SettingLayout;
import com.jaltelio.novelmax.lists.adapter.QdCFAdapter;
import com.jaltelio.novelmax.lists.adapter.SwitchAdapter;
import com.jaltelio.novelmax.pagecore.pagetoole.DateController;
import com.jaltelio.novelmax.pagecore.pagetoole.QdLocalSv;
import com.jaltelio.novelmax.ui.activity.JiLuActivity;
import com.jaltelio.novelmax.ui.activity.MainActivity;
import com.jaltelio.novelmax.ui.activity.WebViewActivity;
import com.jaltelio.novelmax.ui.base.BaseFragment;

import app.callback.QdCFListener;

import app.net.DeviceIdHelper;

import app.ui.dialog.ActionDialog;
import app.ui.dialog.SettingRadioDialog;

import app.util.AppPrefs;
import app.util.MainHandler;
import app.util.UiUtils;

import mvp.BasePresenter;

import action.DataLoader;
import app.settings.SettingChoiceListener;

import model.SwitchItem;

import java.util.ArrayList;
import java.util.List;

import app.config.DefaultSortOrder;

public class QdCFFragment extends BaseFragment implements QdCFListener {

    /**
     * Drives the first strip (fcRecycler); the fragment passes itself to it as the QdCFListener.
     */
    public QdCFAdapter adapter;

    /**
     * Drives the second strip (fcRecyclerOne), built the same way as adapter.
     */
    public QdCFAdapter adapterOne;

    public RecyclerView recyclerView;

    public RecyclerView recyclerOne;

    public static final int defaultIndex = 0;

    @BindView(R.id.qdCfSex)
    public SettingLayout qdCfSex;
    @BindView(R.id.qdISave)
    public SettingLayout qdISave;
    @BindView(R.id.qdYy)
    public SettingLayout qdYy;

    @BindView(R.id.ivNightImg)
    public ImageView ivNightImg;
    @BindView(R.id.tvNightRes)
    public TextView tvNightRes;
    @BindView(R.id.tvCfName)
    public TextView tvCfName;

    @BindView(R.id.ivSetImg)
    public ImageView ivSetImg;

    @BindView(R.id.qdCfCleanCache)
    public QiDianSetting qdCfCleanCache;

    @BindView(R.id.qdCfVer)
    public QiDianSetting qdCfVer;

    /**
     * Each of these is replaced by a new dialog every time its row is tapped.
     */
    public SettingRadioDialog sexDialog;
    public SettingRadioDialog ylanDialog;

    @Override
    public BasePresenter createPresenter() {
        // No presenter is created for this fragment.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qd_cf;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Runs before the strips are built, so the rows show stored values and the day rollover in
        // refreshUi happens first.
        refreshUi();

        String s = DeviceIdHelper.deviceId();
        // Ids longer than six characters are cut to their first six and upper-cased, e.g.
        // "abcdef12" becomes "ABCDEF". A shorter id is shown unchanged, lower case included.
        if(s.length()>6){
            s = s.substring(0,6);
            s=s.toUpperCase();
        }
        tvCfName.setText(String.format(getString(R.string.play_people),s));

        List<String> strings = new ArrayList<>();
        List<View> viewList = new ArrayList<>();

        strings.add(getString(R.string.you_see_past));
        strings.add(getString(R.string.save_this));

        // With a null parent the root's XML layout params are dropped, so addView into fcStrips
        // later gives the strip that container's default params.
        View taskDownView = LayoutInflater.from(getContext()).inflate(R.layout.item_paget_fc, null);
        recyclerView = taskDownView.findViewById(R.id.fcRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // A horizontal manager makes the strip scroll sideways.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new QdCFAdapter(this);
        recyclerView.setAdapter(adapter);
        // Posted rather than run inline, so loader 0 fills this adapter on a later main-thread
        // pass, after the adapter is attached.
        MainHandler.post(new DataLoader(this,0));
        viewList.add(taskDownView);

        View taskDownViewOne = LayoutInflater.from(getContext()).inflate(R.layout.item_paget_fc_one, null);
        recyclerOne = taskDownViewOne.findViewById(R.id.fcRecyclerOne);
        LinearLayoutManager layoutManagerOne = new LinearLayoutManager(getContext());
        layoutManagerOne.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerOne.setLayoutManager(layoutManagerOne);
        adapterOne = new QdCFAdapter(this);
        recyclerOne.setAdapter(adapterOne);
        // Same as above for the second strip, using loader 1.
        MainHandler.post(new DataLoader(this,1));
        viewList.add(taskDownViewOne);
        // The two strips, history then shelf, go under the profile header.
        LinearLayout strips = rootView.findViewById(R.id.fcStrips);
        for (View strip : viewList) {
            strips.addView(strip);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick
    public void click(View view){
        switch (view.getId()){
            case R.id.qdISave:
                // The host must be a MainActivity, or the cast throws. Pager and navigation are
                // both set to item 0 so they stay in step.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.mainPager.setCurrentItem(0);
                mainActivity.mainNavigation.setCurrentItem(0);
                break;
            case R.id.qdYy:
                ArrayList<SwitchItem> languageItems = new ArrayList<>();
                // Exactly one row starts checked: the first when isTraditional() is true, the
                // second otherwise.
                languageItems.add(new SwitchItem(getString(R.string.qd_wen_f), DefaultSortOrder.isTraditional()));
                languageItems.add(new SwitchItem(getString(R.string.qd_wen_j), !DefaultSortOrder.isTraditional()));
                ylanDialog = new SettingRadioDialog(getContext());
                // The second argument tells SettingChoiceListener which dialog it serves: 0 for
                // sexDialog, 1 for this one.
                ylanDialog.listener = new SettingChoiceListener(this,1);
                SwitchAdapter withAdapter = new SwitchAdapter(ylanDialog);
                withAdapter.items = languageItems;
                ylanDialog.recyclerView.setAdapter(withAdapter);
                ylanDialog.titleView.setText(R.string.check_ylan);
                ylanDialog.show();
                break;
            case R.id.fcLayoutNight:
                // The new value inverts the stored flag rather than the field, so it is correct
                // even if nightMode is out of date.
                nightMode = !AppPrefs.isNight();
                AppPrefs prefs = AppPrefs.getInstance();
                // Stored before refreshUi runs, because refreshUi reloads nightMode from
                // AppPrefs.isNight(). Writing afterwards would redraw the old mode.
                prefs.editor.putBoolean("QIDIAN_NIGHT", nightMode);
                prefs.editor.commit();
                // Restyles the host activity; refreshUi then swaps this page's day/night icon and
                // label.
                QiDianApp.instance.applyViewState(getActivity());
                refreshUi();
                break;
            case R.id.qdCfSex:
                ArrayList<SwitchItem> switchItemList = new ArrayList<>();
                // prefersMale holds AppPrefs.isGender() here, so the first row is checked when that
                // flag is true.
                switchItemList.add(new SwitchItem(getString(R.string.tab_name_1), prefersMale));
                // As in the language dialog, exactly one of the two rows starts checked.
                switchItemList.add(new SwitchItem(getString(R.string.tab_name_2), !prefersMale));
                sexDialog = new SettingRadioDialog(getContext());
                sexDialog.listener = new SettingChoiceListener(this,0);
                SwitchAdapter switchAdapter = new SwitchAdapter(sexDialog);
                switchAdapter.items = switchItemList;
                sexDialog.recyclerView.setAdapter(switchAdapter);
                sexDialog.titleView.setText(R.string.check_sex);
                sexDialog.show();
                break;
            case R.id.qdCfShare:
                getContext().startActivity(new Intent(getContext(), JiLuActivity.class));
                break;
            case R.id.qdCfCleanCache:
                // Nothing is removed until the user confirms.
                ActionDialog actionDialog = new ActionDialog(getContext());
                actionDialog.setTitleRes(R.string.ca_title_dialog);
                actionDialog.contentView.setText(R.string.can_we_clear_all);
                actionDialog.setConfirmListener(new ActionDialog.ActionCallback() {
                    @Override
                    public void confirmed() {
                        QdLocalSv.cleanCache();
                        // The size of CACHE_DEST is read again after clearing, so the row shows
                        // the new value at once.
                        qdCfCleanCache.setQdRight(QdLocalSv.getMLength(QdLocalSv.CACHE_DEST));
                        UiUtils.showToastRes(R.string.clean_qd_ca);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                actionDialog.show();
                break;
            case R.id.qdCfVer:
                // This row only shows a toast.
                UiUtils.showToastRes(R.string.now_is_late);
                break;
            case R.id.qdweb:
                getContext().startActivity(new Intent(getContext(), WebViewActivity.class));
                break;
            case R.id.qdFeedback:
                SendMail(getContext(),getString(R.string.qd_emial));
                break;
            default:
                break;
        }
    }

    private void SendMail(Context context, String recipient){
        // ACTION_SENDTO with a bare "mailto:" URI limits the choice to mail handlers. The
        // recipient, subject and body go in as extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_name));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.fk_error));
        try {
            // Any exception from starting the chooser is caught and ignored, so nothing is shown
            // to the user.
            context.startActivity(Intent.createChooser(intent, getString(R.string.check_the_mail)));
        } catch (Exception e) {

        }
    }

    public final void refreshUi(){

        // Day rollover: when AppPrefs.isToday() is false, the getHoleTime count goes up by one (4
        // becomes 5), today's time and show counters reset to zero, and the current date is
        // stored.
        if(!AppPrefs.isToday()){
            int i = AppPrefs.getHoleTime();
            AppPrefs.setHoleTime(i+1);
            AppPrefs.setTimeToday(0L);
            AppPrefs.setShowOneDay(0);
            AppPrefs.setNowDate(DateController.getTimeDate());
        }

        // Both fields are reloaded on every call, so after this point they match the stored
        // preferences.
        nightMode = AppPrefs.isNight();
        prefersMale = AppPrefs.isGender();

        // Each view is null-checked because setUserVisibleHint can call this method before the
        // views are bound.
        if(ivSetImg != null){
            ivSetImg.setImageResource(prefersMale?R.mipmap.ic_qd_set_man:R.mipmap.ic_qd_set_wo);
        }
        if(qdCfCleanCache != null){
            qdCfCleanCache.setQdRight(QdLocalSv.getMLength(QdLocalSv.CACHE_DEST));
        }
        if(qdCfVer != null){
            // Falls back to an empty string when the package lookup throws, so the row is blanked
            // rather than left showing a stale value.
            String version = "";
            try {
                PackageInfo info = QiDianApp.instance.getPackageManager().getPackageInfo(QiDianApp.instance.getPackageName(), 0);
                // 当前应用的版本名称
                version = info.versionName;
            } catch (Exception e) {
                e.printStackTrace();
                version = "";
            }
            qdCfVer.setQdRight(version);
        }
        // tvNightRes is bound in the same pass as ivNightImg, so this one check covers both.
        if(ivNightImg != null){
            ivNightImg.setImageResource(nightMode?R.mipmap.ic_day_img:R.mipmap.ic_night_img);
            tvNightRes.setText(nightMode?R.string.night_in_read:R.string.day_in_read);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the page becomes visible. Loaders 2 and 3 run on every return to the
        // page, while loaders 0 and 1 run once, in initView.
        if(isVisibleToUser){
            refreshUi();
            MainHandler.post(new DataLoader(this,2));
            MainHandler.post(new DataLoader(this,3));
        }
    }
}
