/*
 * Runs the book search screen. On open it loads a popular-books list for the sex passed in the
 * intent, shows ten random picks, and lists saved search history as tags. The search button and
 * tag taps record the query in history and call searchBooks on the presenter, which answers
 * through showResult; showMatch fills the suggestion list. One QiDianLoading view switches between
 * the loading, content, empty and failure layouts, and layoutSear and listOfHis are hidden
 * whenever results are shown. The keyword field carries a query from the search call to the
 * adapter that later shows its results.
 */
package com.jaltelio.novelmax.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.lists.adapter.OfSearchAdapter;
import com.jaltelio.novelmax.lists.adapter.PopularAdapter;
import com.jaltelio.novelmax.lists.adapter.QdSearAdapter;
import com.jaltelio.novelmax.netdata.SearBook;
import com.jaltelio.novelmax.netdata.fl.HoleBookBean;
import com.jaltelio.novelmax.netdata.popular.PopularBook;
import com.jaltelio.novelmax.netdata.sear.MatchBean;
import com.jaltelio.novelmax.netdata.sear.SearBookList;
import com.jaltelio.novelmax.ui.base.BaseActivity;
import com.jaltelio.novelmax.views.qdtags.TagOfQiDian;
import com.jaltelio.novelmax.views.qdtags.TagView;

import app.callback.SearchListener;
import app.callback.PopularListener;
import app.callback.QdSearListener;

import app.analytics.AppUtils;

import app.presenter.SearchPresenter;

import mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import contract.SearchContract;
import contract.SearchView;

import listeners.LoadingRetryListener;
import listeners.SearchEditorActionListener;
import listeners.PopularLayoutManager;
import listeners.SearchTextWatcher;
import listeners.HistoryLayoutManager;

import app.util.AppPrefs;
import app.util.UiUtils;

public class QDSearActivity extends BaseActivity implements SearchView, SearchListener, QdSearListener, View.OnClickListener, PopularListener {

    @BindView(R.id.ivNiceList)
    public RecyclerView ivNiceList;
    @BindView(R.id.listOfSear)
    public RecyclerView listOfSear;
    @BindView(R.id.listOfHis)
    public RecyclerView listOfHis;
    @BindView(R.id.qidianLoading)
    public QiDianLoading qidianLoading;
    @BindView(R.id.qdSearEt)
    public EditText qdSearEt;
    @BindView(R.id.ivSearClear)
    public ImageView ivSearClear;
    @BindView(R.id.ivSear)
    public ImageView ivSear;
    @BindView(R.id.tvSearClean)
    public TextView tvSearClean;
    @BindView(R.id.tagsOfList)
    public TagOfQiDian tagsOfList;
    @BindView(R.id.tvEmptySear)
    public TextView tvEmptySear;
    @BindView(R.id.layoutSear)
    public View layoutSear;
    /**
     * Shows the current random sample of popularBooks; tvSearUp swaps in a new sample without
     * reloading.
     */
    public PopularAdapter popularAdapter;
    public OfSearchAdapter searchResultAdapter;
    public QdSearAdapter historyAdapter;
    /**
     * Last query sent by search or a tag tap; showResult copies it into the result adapter.
     */
    public String keyword;
    public int sex;
    /**
     * Full popular list from the last showSearchResults, kept so that new samples can be drawn
     * without a reload.
     */
    public List<PopularBook> popularBooks = new ArrayList<>();
    public boolean fromTag = false;

    /**
     * Fallback for the day count read in showResult when none is stored; a count of 0 keeps
     * results hidden unless AppPrefs.isOverTime returns true.
     */
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    /**
     * Puts the matched keywords and the typed text into the suggestion list and brings it to the
     * front; a null bean or an empty keyword list leaves the screen unchanged.
     */
    @Override
    public void showMatch(MatchBean matchBean, String str) {
        if (matchBean != null) {
            List<String> list = matchBean.keywords;
            if (list != null && !list.isEmpty()) {
                layoutSear.setVisibility(View.VISIBLE);
                listOfHis.setVisibility(View.VISIBLE);
                qidianLoading.setVisibility(View.GONE);
                historyAdapter.keyword = str;
                historyAdapter.keywords = matchBean.keywords;
                historyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * First decides whether results may be shown, then either shows the empty layout or replaces
     * the history and suggestion panels with the result list.
     */
    @Override
    public void showResult(HoleBookBean bookResResBean, String str) {
        boolean vipValid = false;
        int dgg = AppPrefs.getInstance().preferences.getInt("QIDNA_LOOK", defaultIndex);
        // Results are allowed when AppPrefs.isOverTime is true, when the stored day count is
        // negative, or when more than that many days have passed since AppPrefs.getGoInFirstTime;
        // a count of 0 blocks them. Example: a count of 3 with 2 days elapsed gives false and the
        // empty layout.
        if (!AppPrefs.isOverTime()) {
            if (dgg > 0) { //如果当前设置验证期以天为单位
                long ggf = AppPrefs.getGoInFirstTime();
                long ggr = System.currentTimeMillis() - ggf;
                // Days are turned into milliseconds in long arithmetic, so 3 becomes 259,200,000;
                // Math.abs also counts a current time earlier than the first-launch time as
                // elapsed.
                vipValid = Math.abs(ggr) > dgg * 24L * 1000L * 60 * 60;
            } else if (dgg == 0) {
                vipValid = false;
            } else {
                vipValid = true;
            }
        } else {
            vipValid = true;
        }
        qidianLoading.showLayout(qidianLoading.contentViewId);
        // A null bean, a null book list or an empty book list shows the empty layout, whose text
        // initView sets to no_re_bks.
        if (bookResResBean == null || bookResResBean.books == null || bookResResBean.books.isEmpty()) {
            qidianLoading.showLayout(qidianLoading.nullLayoutId);
            return;
        }
        // When results are not allowed, the screen looks the same as an empty search.
        if (vipValid == false) {
            qidianLoading.showLayout(qidianLoading.nullLayoutId);
            return;
        }
        // Hides the history and suggestion panels so that only the result list is visible.
        qidianLoading.setVisibility(View.VISIBLE);
        layoutSear.setVisibility(View.GONE);
        listOfHis.setVisibility(View.GONE);
        qidianLoading.showLayout(qidianLoading.contentViewId);
        OfSearchAdapter searchBookListAdapter = this.searchResultAdapter;
        searchBookListAdapter.items = bookResResBean.books;
        searchBookListAdapter.notifyDataSetChanged();
        // Returns to the first item so a new search does not open at the previous scroll position.
        listOfSear.scrollToPosition(0);
        searchResultAdapter.keyword = keyword;
    }

    /**
     * popularListBean must not be null. The whole list is stored and ten random books are shown;
     * with ten or fewer books randomPick returns the list as it is, and a null data list reaches
     * the adapter as null.
     */
    @Override
    public void showSearchResults(SearBookList popularListBean) {
        qidianLoading.showLayout(qidianLoading.contentViewId);
        popularBooks = popularListBean.data;


        popularAdapter.books = randomPick(popularListBean.data, 10);
        popularAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchError() {
        qidianLoading.showLayout(qidianLoading.failLayoutId);
    }

    @Override
    public void initData() {
        // The sex defaults to 0 and is reused by the retry click to reload the same list.
        sex = getIntent().getIntExtra("QD_SEAR_SEX", 0);
        qidianLoading.showLayout(qidianLoading.loadingLayoutId);
        ((SearchContract) presenter).loadSearchResults(sex);
        // Overwrites any retry listener set earlier, such as the one initView installs with 0.
        qidianLoading.externalClickListener = new LoadingRetryListener(this, 1);
    }


    @Override
    public void initView() {
        ads.AdManager.getInstance().showInterstitialIfDue(this);

        qdSearEt.addTextChangedListener(new SearchTextWatcher(this));
        this.qdSearEt.setOnEditorActionListener(new SearchEditorActionListener(this));
        // Focuses the search box and forces the soft keyboard open so the user can type at once.
        View view = this.qdSearEt;
        if (!(view == null)) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            InputMethodManager systemService = (InputMethodManager)
                    view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (systemService != null) {
                systemService.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            }
        }

        popularAdapter = new PopularAdapter(this);
        ivNiceList.setLayoutManager(new PopularLayoutManager(this, this));
        ivNiceList.setAdapter(popularAdapter);


        // Fills the history tags from storage before any search runs.
        refreshHistory();

        searchResultAdapter = new OfSearchAdapter(this);
        listOfSear.setLayoutManager(new LinearLayoutManager(this));
        listOfSear.setAdapter(searchResultAdapter);

        // historyAdapter backs listOfHis, which showMatch fills with matched keywords.
        historyAdapter = new QdSearAdapter(this);
        listOfHis.setLayoutManager(new HistoryLayoutManager(this, this));
        listOfHis.setAdapter(historyAdapter);

        qidianLoading.setNullText(getString(R.string.no_re_bks));
        qidianLoading.externalClickListener = new LoadingRetryListener(this, 0);

        // A tag tap closes the keyboard, puts the tag text in the box with the cursor at its end,
        // shows loading and hides the panels, then does the same history and search steps as
        // search.
        tagsOfList.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int i, String str) {
                fromTag = true;
                UiUtils.hideKeyboard(qdSearEt);
                qdSearEt.setText(str);
                qdSearEt.setSelection(str.length());
                qidianLoading.showLayout(qidianLoading.loadingLayoutId);
                qidianLoading.setVisibility(View.VISIBLE);
                layoutSear.setVisibility(View.GONE);
                listOfHis.setVisibility(View.GONE);
                keyword = str;
                AppUtils.addToHistory(str);
                refreshHistory();
                ((SearchContract) presenter).searchBooks(str);
            }

            @Override
            public void onTagLongClick(int i) {
            }

            @Override
            public void onTagDelete(int i, String str) {
            }
        });
    }


    @Override
    public BasePresenter createPresenter() {
        return new SearchPresenter();
    }

    /**
     * Handles the clicks bound by QDSearActivity_ViewBinding and tells them apart by view id.
     */
    @OnClick({R.id.ivBack, R.id.ivSear, R.id.ivSearClear, R.id.tvSearClean, R.id.tvSearUp})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                return;
            case R.id.ivSear:
                // Trims spaces so that a blank query does nothing; for example, "  " becomes empty
                // and no loading layout appears.
                String searchText = qdSearEt.getText().toString().trim();
                if (!TextUtils.isEmpty(searchText)) {
                    qidianLoading.showLayout(qidianLoading.loadingLayoutId);
                    search(searchText);
                }
                return;
            case R.id.ivSearClear:
                qdSearEt.setText("");
                return;
            case R.id.tvSearClean:
                // Saves null as the history, then resets the tags and swaps the clean button for
                // the empty text directly, the same end state refreshHistory gives for empty
                // history.
                AppUtils.saveHistory(null);
                tagsOfList.setTags(new ArrayList());
                tvSearClean.setVisibility(View.GONE);
                tvEmptySear.setVisibility(View.VISIBLE);
                return;
            case R.id.tvSearUp: {
                // The adapter is null until initView runs; the new random ten are drawn from the
                // stored list and can repeat earlier picks.
                PopularAdapter adapter = popularAdapter;
                if (adapter != null) {
                    adapter.books = randomPick(popularBooks, 10);
                    adapter.notifyDataSetChanged();
                }

            }
            return;
        }
    }

    @Override
    public void showError() {
        qidianLoading.showLayout(qidianLoading.failLayoutId);
    }

    @Override
    public void showEmpty() {
        qidianLoading.showLayout(qidianLoading.nullLayoutId);
    }

    /**
     * Both list callbacks open the book detail page using the book's _id.
     */
    @Override
    public void onPopularLoaded(PopularBook popularBean) {
        QiDianInfoActivity.start(this, popularBean._id);
    }

    @Override
    public void onSearchResult(SearBook searchBookBean, int i) {
        QiDianInfoActivity.start(this, searchBookBean._id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qd_sear;
    }

    /**
     * Any view that uses this activity as its click listener reloads the popular list for the
     * current sex.
     */
    @Override
    public void onClick(View view) {
        ((SearchContract) presenter).loadSearchResults(sex);
    }

    /**
     * Stores the query for showResult, records it in history and redraws the tags before asking
     * the presenter to search; unlike a tag tap, it leaves the panels visible until results
     * arrive.
     */
    public final void search(String str) {
        keyword = str;
        AppUtils.addToHistory(str);
        refreshHistory();
        ((SearchContract) presenter).searchBooks(str);
    }

    /**
     * Returns i distinct books picked at random, or the list itself when it is null, empty, i is 0
     * or i exceeds its size. Example: 25 books with i = 10 give 10 different books, while 8 books
     * with i = 10 give all 8 in their original order.
     */
    public List<PopularBook> randomPick(List<PopularBook> list, int i) {
        if (list == null || list.isEmpty() || i == 0 || i > list.size()) { //通过判空来进行数量判断
            return list;
        }
        Random random = new Random(); //随机数生成器
        List<Integer> indexlist = new ArrayList<Integer>(); //index集合，用于保存已生成的随机数索引，防止重复
        List<PopularBook> retList = new ArrayList<PopularBook>(); //新建结果集合
        // An i of 1 or less, including a negative value, returns a single random book.
        if (i <= 1) {
            retList.add(list.get(random.nextInt(list.size()))); //仅有一项时，从集合中随机生成一个返回
        } else {
            // Math.ceil leaves an int unchanged, so the loop runs until i distinct indexes are
            // collected; since i is at most the list size, a fresh index can always be found.
            for (int ctr = 0; ctr < Math.ceil(i); ctr++) {
                int index = random.nextInt(list.size());
                if (!indexlist.contains(index)) { //若index不重复，放入结果集
                    indexlist.add(index);
                    retList.add(list.get(index));
                } else { //若重复，重新生成
                    // A duplicate index undoes this step so the loop draws again; each draw checks
                    // all earlier indexes, which costs little for ten picks.
                    ctr--;
                }
            }
        }

        return retList;
    }

    /**
     * Shows the stored history as tags together with the clean button, or the empty text when
     * history is null or empty.
     */
    public final void refreshHistory() {
        List<String> history = AppUtils.loadHistory();
        if (history == null || history.isEmpty()) {
            tvEmptySear.setVisibility(View.VISIBLE);
            tvSearClean.setVisibility(View.GONE);
            tagsOfList.setTags(new ArrayList());
            return;
        }
        tvSearClean.setVisibility(View.VISIBLE);
        tvEmptySear.setVisibility(View.GONE);
        tagsOfList.setTags(history);
    }


    /**
     * The first back press clears a non-blank query; the activity closes only when the box is
     * empty or blank.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(qdSearEt.getText().toString().trim())) {
            qdSearEt.setText("");
            return;
        }
        super.onBackPressed();
    }
}
