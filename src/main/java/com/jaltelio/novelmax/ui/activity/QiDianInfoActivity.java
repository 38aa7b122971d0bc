package com.jaltelio.novelmax.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.customwidget.ListenLayout;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.customwidget.RatingLayout;
import com.jaltelio.novelmax.gen.QdBookDao;
import com.jaltelio.novelmax.lists.adapter.MiniViewPagerAdapter;
import com.jaltelio.novelmax.lists.adapter.OfSearchAdapter;
import com.jaltelio.novelmax.lists.adapter.QdInfoAdapter;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.netdata.SearBook;
import com.jaltelio.novelmax.netdata.chars.ChapterParent;
import com.jaltelio.novelmax.netdata.fl.HoleBookBean;
import com.jaltelio.novelmax.netdata.sear.QdBookList;
import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.CharRoot;
import com.jaltelio.novelmax.pagecore.pagetoole.DateController;
import com.jaltelio.novelmax.ui.base.BaseActivity;
import com.jaltelio.novelmax.views.FastRecycler;
import com.jaltelio.novelmax.views.QdIndicator;
import com.jaltelio.novelmax.views.ScaleTransTitleView;
import com.jaltelio.novelmax.views.qdtags.TagOfQiDian;
import com.jaltelio.novelmax.views.qdtags.TagView;

import app.book.BookCacheManager;
import app.book.BookTask;
import app.book.ReaderHelper;
import app.callback.QdInfoListener;
import app.callback.SearchListener;
import app.analytics.AppUtils;
import contract.InfoPresenter;
import contract.InfoView;
import db.BookStore;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import app.listeners.InfoActivityClickListener;
import app.listeners.InfoActivityTask;
import app.listeners.InfoOffsetChangedListener;
import mvp.BasePresenter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import app.presenter.ChapterPresenter;
import app.click.ClickListener;
import app.util.AppPrefs;
import app.util.ImageLoader;
import app.util.MainHandler;
import app.util.UiUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Book detail screen with three tabs (info, chapters, related books). It is fed by InfoPresenter
 * callbacks and toggles the local saved state of the book.
 */
public class QiDianInfoActivity extends BaseActivity implements InfoView
        , View.OnClickListener , QdInfoListener, SearchListener {
    public static final int DEFAULT_FLAG = 0;

    /**
     * The id travels under "ID_OF_BOOK", the key initData reads.
     */
    public static void start(Context context , String bookId){
        Intent intent = new Intent(context,QiDianInfoActivity.class);
        intent.putExtra("ID_OF_BOOK",bookId);
        context.startActivity(intent);
    }
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.toolbars)
    public Toolbar toolbars;

    @BindView(R.id.tvNameOfBook)
    public TextView tvNameOfBook;
    @BindView(R.id.tvTextGender)
    public TextView tvTextGender;
    @BindView(R.id.tvIsEndOfBook)
    public TextView tvIsEndOfBook;
    @BindView(R.id.tvThisCate)
    public TextView tvThisCate;
    public TextView bookTitleText;

    public TextView authorText;

    @BindView(R.id.qidianLoading)
    public QiDianLoading qidianLoading;
    //传过来的书的id
    public String bookId;

    public List<CharDetail> chapters;
    public QdBook qdBook;

    @BindView(R.id.itemSave)
    public RelativeLayout itemSave;
    @BindView(R.id.tvSaveBook)
    public TextView tvSaveBook;

    public List<String> tagList = new ArrayList<>() ;
    public boolean saved;

    public OfSearchAdapter searchAdapter;
    @Override
    public BasePresenter createPresenter() {
        return new ChapterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qidian_info;
    }

    @Override
    public void initData() {
        bookId = getIntent().getStringExtra("ID_OF_BOOK");
        // Loading layout first; the retry in onClick repeats this same pair of steps.
        qidianLoading.showLayout(qidianLoading.loadingLayoutId);
        ((InfoPresenter)presenter).loadBookInfo(bookId);
    }
    @BindView(R.id.ivBackImg)
    public ImageView ivBackImg;
    @BindView(R.id.itemRating)
    public RatingLayout itemRating;
    @OnClick({R.id.ivBack, R.id.itemSave, R.id.tvRead, R.id.tvListen})
    public void click(View view){
        switch (view.getId()){
            case R.id.ivBack:
                finish();
                break;
            case R.id.itemSave:
                if(qdBook != null) {
                    if (saved) {
                        saved = false;
                        BookCacheManager.remove(qdBook);
                        UiUtils.showToastRes(R.string.save_can_t);
                        refreshSaveState();
                    }else{
                        List<QdBook> localBooks = BookStore.getInstance().bookDao.queryBuilder().list() ;
                        // Saving is refused only once more than 200 books are already stored; all
                        // rows are loaded just to count them.
                        if(localBooks.size() > 200){
                            UiUtils.showToastRes(R.string.save_fail_t);
                            return;
                        }
                        saved = true;
                        // State and toast change at once; the save work itself runs later on the
                        // main handler.
                        MainHandler.handler.post(new InfoActivityTask(this,1));
                        UiUtils.showToastRes(R.string.save_has_t);
                        refreshSaveState();
                    }
                }
                break;
            case R.id.tvRead:
                if(qdBook!= null) {
                    QiDianActivity.startReader(this, qdBook);
                }
                break;

            case R.id.tvListen:
                if(qdBook != null) {
                    ReaderHelper.getInstance().showDialog(qdBook, this);
                }
                break;
            default:break;
        }
    }

    public ListenLayout playingCountLayout;

    public String bookName;
    @Override
    public void initView() {
        qidianLoading.externalClickListener = this ;
        toolbarsItem.addOnOffsetChangedListener(new InfoOffsetChangedListener(this));
        final List<String> titleList = new ArrayList<>();
        List<View> viewList = new ArrayList<>() ;
        titleList.add(getString(R.string.qd_infos_1)) ;
        titleList.add(getString(R.string.qd_infos_2)) ;
        titleList.add(getString(R.string.qd_infos_3)) ;
        //infoTab
        View infoPage = LayoutInflater.from(this).inflate(R.layout.item_qd_info_1,null) ;
        playingCountLayout = infoPage.findViewById(R.id.itemPlayingCount);
        largeCover = findViewById(R.id.ivLarageCover);
        bookTitleText = findViewById(R.id.tvQidianTitle);
        authorText = findViewById(R.id.tvBookAuthor);
        infoJiLayout = infoPage.findViewById(R.id.infoJi);
        detailText = infoPage.findViewById(R.id.qdBkDetail);
        tagsView = infoPage.findViewById(R.id.qdTags);

        oneCharName = infoPage.findViewById(R.id.tvOneCharName);
        oneCharDesc = infoPage.findViewById(R.id.tvOneCharDesc);
        charLoadingImage = infoPage.findViewById(R.id.charLoading);

        viewList.add(infoPage);
        //chapterTab
        View chapterPage = LayoutInflater.from(this).inflate(R.layout.item_qd_info_2,null) ;
        chapterRecycler = chapterPage.findViewById(R.id.fastZjList);
        newestChapterText = chapterPage.findViewById(R.id.tvNewestChapter);
        holeCharText = chapterPage.findViewById(R.id.tvTheHoleChar);
        chapterLoading = chapterPage.findViewById(R.id.chapterLoading);
        chapterLoading.externalClickListener = new InfoActivityClickListener(this,0);
        viewList.add(chapterPage);
        //relatedTab
        View relatedPage = LayoutInflater.from(this).inflate(R.layout.item_qd_info_3,null) ;
        relatedList = relatedPage.findViewById(R.id.qdMore);
        relateLoading = relatedPage.findViewById(R.id.loadingRelate);
        relateLoading.externalClickListener = new InfoActivityClickListener(this,1);
        viewList.add(relatedPage);

        MiniViewPagerAdapter infAdapter = new MiniViewPagerAdapter(viewList,titleList) ;
        viewPager.setAdapter(infAdapter);
        // Limit equals the tab count, so no page is ever destroyed and the views cached from the
        // inflated pages stay attached.
        viewPager.setOffscreenPageLimit(titleList.size());
        infoTab.setBackgroundResource(R.drawable.qd_info_b);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new NavigatorAdapter(this) {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransTitleView titleView = new ScaleTransTitleView(context);
                titleView.setText(titleList.get(index));
                titleView.setTextSize(16);
                WindowManager wm = getWindowManager();
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                // Each of the three titles takes a third of the screen width, e.g. 1080 px gives
                // 360 px per tab.
                int width = outMetrics.widthPixels / 3;
                titleView.setWidth(width);
                titleView.setNormalColor(getResources().getColor(R.color.qd_col_898F8D));
                titleView.setSelectedColor(getResources().getColor(R.color.white));
                titleView.setOnClickListener(new ClickListener(this,index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                QdIndicator indicator = new QdIndicator(context);
                indicator.setMode(2);
                indicator.setDrawableHeight(AppUtils.dpToPx(context, 4.0f));
                indicator.setDrawableWidth(AppUtils.dpToPx(context, 16.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setIndicatorDrawable(getResources().getDrawable(R.drawable.indi_tab_norm));
                return indicator;
            }
        });
        infoTab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(infoTab,viewPager);

        chapterRecycler.setLayoutManager(new LinearLayoutManager(this));

        saved = BookCacheManager.isSaved(bookId);
        refreshSaveState();
        tagsView.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagLongClick(int i) {

            }

            @Override
            public void onTagDelete(int i, String s) {

            }

            @Override
            public void onTagClick(int i, String s) {
                if(qdBook != null){
                    List<String> tagList = qdBook.tag;
                    if(tagList != null && tagList.size() > i){
                        // sex 0 is set only when gender is "m", so it maps to true here.
                        boolean gender = qdBook.sex == 0 ;
                        Intent intent = new Intent(QiDianInfoActivity.this, TagActivity.class);
                        intent.putExtra("QD_TAG", s);
                        intent.putExtra("QD_GENDER", gender);
                        startActivity(intent);
                    }
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this) ;
        relatedList.setLayoutManager(manager);
        searchAdapter = new OfSearchAdapter(this) ;
        relatedList.setAdapter(searchAdapter);
        // The loading image may not hold an AnimationDrawable; any failure to start it is ignored
        // and the static image stays.
        try {
            ((AnimationDrawable) charLoadingImage.getDrawable()).start();
        }catch (Exception e){

        }
    }

    @Override
    public void onRelatedBooksFailed() {
        relateLoading.showLayout(relateLoading.failLayoutId);
    }

    @Override
    public void onChaptersFailed() {
        chapterLoading.showLayout(chapterLoading.failLayoutId);
    }

    @Override
    public void onFirstChapterFailed() {

    }

    @Override
    public void onBookInfoFailed() {
        qidianLoading.showLayout(qidianLoading.failLayoutId);
    }

    @Override
    public void onBookInfoLoaded(QdBookList dataList) {
        long lastTime = AppPrefs.getGoInFirstTime() ;
        // Absolute time since the stored start time, so a start time later than the clock still
        // yields a positive gap.
        long currTime = Math.abs(System.currentTimeMillis() - lastTime);
        // Stored value is a day count turned into milliseconds, e.g. 3 days gives 259200000 ms;
        // with the default of 0 any positive gap passes.
        long time = AppPrefs.getInstance().prefs.getInt("QD_APP_USE_TIME", 0) * 86400000L ;
        boolean hasGone = currTime > time ;
        // Content is shown only for an ok response with data, and then only if the flag is
        // enabled, the book is marked native, or the day threshold has passed.
        if(dataList.data!= null && dataList.ok && (AppPrefs.isNativeConfig() || dataList.data.isBookNative  || hasGone)){
            // This local id shadows the field; later calls such as loadChapters use the id from
            // the intent.
            String bookId = dataList.data._id ;
            // Despite its name, true here means the book will be shown; an empty id keeps it
            // hidden.
            boolean dontShow = !TextUtils.isEmpty(bookId) ;
            //屏蔽列表中的书不展示
            if(dontShow){
                // Ids found in this stored list (with a built-in default) are hidden; contains is
                // a plain substring test on the whole string, not a per-entry match.
                String confuseBook = AppPrefs.getInstance().prefs.getString("QIDIAN_CONFUSE","[5950d3008984527e4ca221c4],[5e27ab8b30eca17fb25f234e],[5e23b9c182bd0f3097501e2d], [58f8261b5107d64342feb933]");
                if(confuseBook.contains(bookId)){
                  dontShow = false;
                }
            }

            if(dontShow){
                ((InfoPresenter)presenter).loadChapters(this.bookId);
                qdBook = dataList.data;
                tvNameOfBook.setText(AppUtils.localize(qdBook.bookName));
                if("m".equals(qdBook.gender)) {
                    qdBook.sex = 0 ;
                }else{
                    qdBook.sex = 1 ;
                }
                tvTextGender.setText(qdBook.sex == 0 ? R.string.tab_name_1 : R.string.tab_name_2);
                String isEndOfBook = getString(qdBook.isFinish == 0 ? R.string.write_has_qd : R.string.end_has_qd);
                String thisCate = qdBook.subClass;
                // The category text is still set below; hiding only affects visibility.
                if(TextUtils.isEmpty(thisCate)){
                    tvThisCate.setVisibility(View.GONE);
                }
                tvIsEndOfBook.setText(isEndOfBook);
                tvThisCate.setText(AppUtils.localize(thisCate));

                QdBook localBook = BookStore.getInstance().bookDao.queryBuilder().where(QdBookDao.Properties._id.eq(qdBook._id)).build().unique() ;
                if(localBook != null) {
                    qdBook.setCurrChar(localBook.currChar);
                }

                if(qdBook != null && !TextUtils.isEmpty(qdBook._id)) {
                    QdBook oldBook = BookStore.getInstance().bookDao.queryBuilder().where(QdBookDao.Properties._id.eq(qdBook._id)).build().unique();
                    if (oldBook != null) {
                        // Every comparison below must read the old times and sizes before they are
                        // overwritten further down, or no update or reset would ever be detected.
                        oldBook.lastChapter = qdBook.lastChapter;
                        if (DateController.isTimeUpdate(oldBook.lastTime, qdBook.lastTime)) {
                            qdBook.bookHasUpdate = true;
                            oldBook.bookHasUpdate = true;
                        }
                        if (DateController.isTimeUpdate(oldBook.firstTime, qdBook.firstTime)) {
                            // Prefers realSize and falls back to chapterSum when it is 0; if the
                            // saved book had more chapters than the server now reports, the
                            // reading position goes back to chapter 0.
                            int size = oldBook.realSize == 0 ? oldBook.chapterSum : oldBook.realSize;
                            if (size > qdBook.chapterSum) {
                                oldBook.setCurrChar(0);
                                qdBook.setCurrChar(0);
                            }
                            oldBook.clearCacheFlag = true;
                            qdBook.clearCacheFlag = true;
                        }

                        // Same size rule as above, re-read after the possible reset; a shrunken
                        // chapter list schedules BookTask mode 1 off the main thread.
                        int size2 = oldBook.realSize == 0 ? oldBook.chapterSum : oldBook.realSize;
                        if (size2 > qdBook.chapterSum) {
                            AsyncTask.execute(new BookTask(oldBook, 1));
                        }
                        // Empty server times never overwrite stored ones.
                        if (!TextUtils.isEmpty(qdBook.lastTime)) {
                            oldBook.lastTime = qdBook.lastTime;
                        }
                        if (!TextUtils.isEmpty(qdBook.firstTime)) {
                            oldBook.firstTime = qdBook.firstTime;
                        }
                        // Overwrites the stored count only after both size comparisons have used
                        // the old value.
                        oldBook.chapterSum = qdBook.chapterSum;
                        BookStore.getInstance().bookDao.insertOrReplace(oldBook);
                    }
                }
                bookName = qdBook.bookName;
                ImageLoader.load(qdBook.cover,largeCover);
                bookTitleText.setText(AppUtils.localize(bookName));
                authorText.setText(AppUtils.localize(qdBook.author));

                infoJiLayout.setBottomContent(getString(qdBook.isFinish == 0 ? R.string.qd_info_write : R.string.qd_info_end));
                //随机生成展示的阅读人数
                int amount = qdBook.amount;
                // Gives 0 to 1199999 before the modulo below.
                int add = new Random().nextInt(1200000) ;
                // Narrows to 0 to 900000, so the later offset gives a total of 300000 to 1200000
                // added.
                add = add % 900001 ;
                add += 300000 ;
                amount += add;
                // Shown in units of ten thousand: amount 50000 plus 300000 gives 350000, formatted
                // as "35.0".
                float am = amount / 10000f;
                DecimalFormat df = new DecimalFormat("##0.0");
                String iAnm =  df.format(am);
                String qdCount = String.format(QiDianApp.getAppString(R.string.million_of_reader_noend),iAnm);
                // nextInt(100) yields 0 to 99; values 51 to 99 give 0 and the collect icon, 0 to
                // 50 give 1 and the other icon.
                int isQdBook = new Random().nextInt(100) > 50 ? 0 : 1;
                playingCountLayout.setToContent(isQdBook != 0 ? R.mipmap.ic_info_jingping : R.mipmap.ic_info_collect);
                playingCountLayout.setBottomContent(qdCount);
                String aloneStar = UiUtils.formatStar(qdBook.star);
                // The formatted score is halved onto the rating bar, so 8.0 becomes 4.0 stars; the
                // string must parse as a float.
                itemRating.setRateScoreStar(Float.parseFloat(aloneStar) / 2) ;

                detailText.setText(AppUtils.localize(qdBook.intro));

                newestChapterText.setText(getString(R.string.now_most_recent) + AppUtils.localize(qdBook.lastChapter));

                tagList.clear();
                if(qdBook.tag != null && !qdBook.tag.isEmpty()){
                    for(int i=0; i < qdBook.tag.size(); i++){
                        String tag = qdBook.tag.get(i);
                        tag = AppUtils.localize(tag);
                        tagList.add(tag) ;
                    }
                }else{
                    tagsView.setVisibility(View.GONE);
                }
                int size = tagList.size();
                if(size != 0) {
                    List<String> tempList = new ArrayList<>();
                    for(int i=0; i < size; i++){
                        String atag = tagList.get(i);
                        if(!TextUtils.isEmpty(atag)){
                            tempList.add(atag);
                        }
                    }
                    size = tempList.size();
                    if(size != 0){
                        // At most the first 10 non-empty tags are shown.
                        if(size >= 10) {
                            tempList = tempList.subList(0, 10);
                        }
                        tagsView.setTags(tempList);
                    }else {
                        tagsView.setVisibility(View.GONE);
                    }
                }else {
                    tagsView.setVisibility(View.GONE);
                }
                ((InfoPresenter)presenter).loadRelatedBooks(qdBook.author);
                qidianLoading.showLayout(qidianLoading.contentViewId);
            }else{
                qidianLoading.setNullText(getString(R.string.ser_error));
                qidianLoading.showLayout(qidianLoading.nullLayoutId);
            }
        }else{
            qidianLoading.setNullText(getString(R.string.ser_error));
            qidianLoading.showLayout(qidianLoading.nullLayoutId);
        }

    }

    @Override
    public void onChaptersLoaded(ChapterParent dataList) {
        // Chapters are listed only once the book info has set qdBook; otherwise the fail layout is
        // shown.
        if(dataList.data != null && dataList.data.chapters != null && !dataList.data.chapters.isEmpty()
                && qdBook != null){
            chapterLoading.showLayout(chapterLoading.contentViewId);
            chapters = dataList.data.chapters;
            for(int i=0; i < chapters.size(); i++) {
                CharDetail chapter = chapters.get(i);
                chapter.setId(qdBook._id);
                // Full link is the shared chapter URL prefix followed by the chapter's own path.
                chapter.link = dataList.data.chapterUrl + chapter.l;
                // Indices are zero-based in list order.
                chapter.setCurrIndex(i);
            }
            // Chapter count comes from the loaded list, replacing the server value.
            qdBook.chapterSum = chapters.size();
            holeCharText.setText(String.format( getString( R.string.the_zh_is_all),qdBook.chapterSum));
            // Runs on a background thread after chapterSum has been updated.
            AsyncTask.execute(new InfoActivityTask(this,0));
            ((InfoPresenter)presenter).loadFirstChapter(qdBook._id);

            QdInfoAdapter adapter = new QdInfoAdapter(this) ;
            chapterRecycler.setAdapter(adapter);
            adapter.details = chapters;
            adapter.notifyDataSetChanged();
        }else{
            chapterLoading.showLayout(chapterLoading.failLayoutId);
        }
    }

    public TagOfQiDian tagsView;
    public RecyclerView relatedList;
    public QiDianLoading relateLoading;
    @BindView(R.id.toolbarsItem)
    public AppBarLayout toolbarsItem;
    @BindView(R.id.infoTab)
    public MagicIndicator infoTab;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    public TextView oneCharName, oneCharDesc;
    public ImageView charLoadingImage;
    public ListenLayout infoJiLayout;
    @BindView(R.id.ivStatusOfSave)
    public ImageView ivStatusOfSave;
    public ImageView largeCover;
    public TextView detailText;
    public TextView newestChapterText;
    public FastRecycler chapterRecycler;
    public TextView holeCharText;
    public QiDianLoading chapterLoading;

    @Override
    public void onClick(View view) {
       switch (view.getId()){
           case R.id.tvFailureRetyr:
               qidianLoading.showLayout(qidianLoading.loadingLayoutId);
               ((InfoPresenter)presenter).loadBookInfo(bookId);
               break;
           default:break;
       }
    }

    @Override
    public void onFirstChapterLoaded(CharRoot charRoot,String index) {
        // Without a chapter body the loading image stays visible.
        if(charRoot.chapter != null){
            oneCharName.setText(AppUtils.localize(index));
            oneCharDesc.setText(AppUtils.localize(charRoot.chapter.body));
            charLoadingImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so a save or removal made on another screen is reflected.
        saved = BookCacheManager.isSaved(bookId);
        refreshSaveState();
    }

    @Override
    public void onRelatedBooksLoaded(HoleBookBean holeBookBean) {
        if(holeBookBean == null || holeBookBean.books == null || holeBookBean.books.isEmpty() || qdBook == null){
            relateLoading.showLayout(relateLoading.nullLayoutId);
        }else{
            List<SearBook> temList = new ArrayList<>();
            for(int i=0 ; i < holeBookBean.books.size(); i++){
                SearBook searBook = holeBookBean.books.get(i) ;
                String author = searBook.author ;
                // Keeps only exact author matches, so the list can be empty while still showing
                // the content layout.
                if(author != null && author.equals(qdBook.author)){
                    temList.add(searBook);
                }
            }
            searchAdapter.items = temList;
            searchAdapter.notifyDataSetChanged();
            relateLoading.showLayout(relateLoading.contentViewId);
        }
    }

    @Override
    public void onChapterClick(CharDetail chapter, int position) {
        // Opens the reader at the tapped chapter.
        if(qdBook != null) {
            qdBook.setCurrChar(position);
            QiDianActivity.startReader(this, qdBook);
        }
    }

    @Override
    public void onSearchResult(SearBook searBook,int currView) {
        start(this,searBook._id);
    }

    public final void refreshSaveState() {
        // Both icon and text follow saved, so it must be called after every change to that flag.
        ivStatusOfSave.setImageResource(saved ? R.mipmap.ic_qd_info_saveun : R.mipmap.ic_qd_info_save_end);
        tvSaveBook.setText(saved ? R.string.qd_sub_bk_toast : R.string.qd_sub_bk);
        tvSaveBook.setTextColor(getResources().getColor(saved ? R.color.qd_col_676767 : R.color.qd_col_EAEAEA));
    }

    /**
     * The tab strip's adapter, named so that a title's ClickListener reaches the pager through outer.
     */
    public abstract static class NavigatorAdapter extends CommonNavigatorAdapter {
        public final QiDianInfoActivity outer;

        public NavigatorAdapter(QiDianInfoActivity outer) {
            this.outer = outer;
        }
    }
}
