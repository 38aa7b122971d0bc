/*
 * Shows a category page: a two-column grid of main categories, four three-column tag grids, and
 * five tag buttons that scroll the page to a matching header. initData asks the presenter for
 * category and rank data for the current gender. The category result arrives in onMiniFlLoaded,
 * which fills each adapter from a fixed index of the returned list. Clicks on grid items come back
 * through onMiniItemLoaded and open a rank screen, while tag clicks go through onContentClick,
 * which scrolls speedScroller and then restyles the five tags.
 */
package com.jaltelio.novelmax.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.SpeedScroller;
import com.jaltelio.novelmax.fontgetter.ViewEventDispatcher;
import com.jaltelio.novelmax.lists.adapter.FlMainMiniAdapter;
import com.jaltelio.novelmax.lists.adapter.FlMiniTagAdapter;
import com.jaltelio.novelmax.netdata.fl.BookMiniFl;
import com.jaltelio.novelmax.netdata.fl.FlMainMini;
import com.jaltelio.novelmax.netdata.fl.FlMainMiniItem;
import com.jaltelio.novelmax.netdata.minirank.BookMiniRank;
import com.jaltelio.novelmax.netdata.minirank.MiniItem;
import com.jaltelio.novelmax.ui.activity.ChildRankActivity;
import com.jaltelio.novelmax.ui.activity.QdRankActivity;
import com.jaltelio.novelmax.ui.base.BaseFragment;

import callback.MiniItemListener;
import callback.MiniTagListener;
import app.callback.MiniRankListener;

import app.util.MainHandler;
import app.util.UiUtils;

import app.presenter.MiniBookPresenter;
import app.presenter.UiTaskRunnable;

import mvp.BasePresenter;

import contract.IMiniBookPresenter;
import contract.MiniBookView;

import java.util.ArrayList;
import java.util.List;

public class FlMainMiniFragment extends BaseFragment implements MiniBookView, MiniRankListener, MiniItemListener, MiniTagListener {

    public FlMainMiniAdapter miniFlAdapter;
    public FlMiniTagAdapter tagAdapter1, tagAdapter2, tagAdapter3, tagAdapter4;

    @BindView(R.id.miniFlRecycler)
    public RecyclerView miniFlRecycler;
    
    @BindView(R.id.miniTagRecyler1)
    public RecyclerView miniTagRecyler1;
    
    @BindView(R.id.miniTagRecyler2)
    public RecyclerView miniTagRecyler2;
    
    @BindView(R.id.miniTagRecyler3)
    public RecyclerView miniTagRecyler3;
    
    @BindView(R.id.miniTagRecyler4)
    public RecyclerView miniTagRecyler4;

    @BindView(R.id.tvMiniTag1)
    public TextView tvMiniTag1;
    
    @BindView(R.id.tvMiniTag2)
    public TextView tvMiniTag2;
    
    @BindView(R.id.tvMiniTag3)
    public TextView tvMiniTag3;
    
    @BindView(R.id.tvMiniTag4)
    public TextView tvMiniTag4;
    
    @BindView(R.id.tvMiniTag5)
    public TextView tvMiniTag5;

    @BindView(R.id.speedScroller)
    public SpeedScroller speedScroller;

    @BindView(R.id.tvMiniTagChecker)
    public TextView tvMiniTagChecker;
    
    @BindView(R.id.tvMiniTagChecker1)
    public TextView tvMiniTagChecker1;
    
    @BindView(R.id.tvMiniTagChecker2)
    public TextView tvMiniTagChecker2;
    
    @BindView(R.id.tvMiniTagChecker3)
    public TextView tvMiniTagChecker3;
    
    @BindView(R.id.tvMiniTagChecker4)
    public TextView tvMiniTagChecker4;

    /**
     * Holds the five tag buttons in on-screen order, which updateTagSelection walks; it is cleared
     * first so repeated initView calls never hold duplicates.
     */
    public List<TextView> tagViews = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        // The first tag starts selected.
        tvMiniTag1.setSelected(true);
        tagViews.clear();
        tagViews.add(tvMiniTag1);
        tagViews.add(tvMiniTag2);
        tagViews.add(tvMiniTag3);
        tagViews.add(tvMiniTag4);
        tagViews.add(tvMiniTag5);

        // Posted with a 200 ms delay rather than run inline, so it only runs after initView has
        // returned.
        UiTaskRunnable uiTaskRunnable = new UiTaskRunnable(this);
        MainHandler.handler.postDelayed(uiTaskRunnable, 200);

        speedScroller.setSpeedScrollListener(new ViewEventDispatcher(this));
        
        // Grid the primary RecyclerView.
        miniFlRecycler.setLayoutManager(
                new GridLayoutManager(getContext(), 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                
        miniFlAdapter = new FlMainMiniAdapter(this);
        miniFlRecycler.setAdapter(miniFlAdapter);
        
        // Grid the tag RecyclerView.
        miniTagRecyler1.setLayoutManager(
                new GridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                
        tagAdapter1 = new FlMiniTagAdapter(this);
        miniTagRecyler1.setAdapter(tagAdapter1);
        
        miniTagRecyler2.setLayoutManager(
                new GridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                
        tagAdapter2 = new FlMiniTagAdapter(this);
        miniTagRecyler2.setAdapter(tagAdapter2);
        
        miniTagRecyler3.setLayoutManager(
                new GridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                
        tagAdapter3 = new FlMiniTagAdapter(this);
        miniTagRecyler3.setAdapter(tagAdapter3);
        
        miniTagRecyler4.setLayoutManager(
                new GridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                
        tagAdapter4 = new FlMiniTagAdapter(this);
        miniTagRecyler4.setAdapter(tagAdapter4);
    }

    /**
     * 0 picks the male category list in onMiniFlLoaded, and any other value picks the female one;
     * it must be set before initData runs because it is passed to both presenter calls.
     */
    public int gender; 

    public List<FlMainMini> flMainMiniList;

    @Override
    public int getLayoutId() { return R.layout.fragment_fl_main_mini; }

    @Override
    public BasePresenter createPresenter() {
        return  new MiniBookPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((IMiniBookPresenter) presenter).loadMiniBook(gender);
        ((IMiniBookPresenter) presenter).loadMiniRank(gender);
    }


    @Override
    public void onMiniFlLoaded(BookMiniFl miniFl) {
        if (miniFl != null) {
            // Both lists must be present even though only one is shown; if either is null, nothing
            // is updated.
            List<FlMainMini> male = miniFl.qdMiniFlSex;
            if (male == null) 
                return;
                
            List<FlMainMini> female = miniFl.qdMiniFlSexWo;
            if (female == null) 
                return;
                
            flMainMiniList = gender == 0 ? male : female;
            if (flMainMiniList.isEmpty()) 
                return;

            // Set the primary categories.
            List<FlMainMiniItem> mainCategories = flMainMiniList.get(0).qdMiniFlData;
            if (mainCategories != null) {
                miniFlAdapter.items = mainCategories;
                miniFlAdapter.notifyDataSetChanged();
            }

            // Set the list of classification tags within the category.
            List<FlMainMiniItem> secondaryTags;
            
            // Indexes up to 4 are read, so the chosen list needs at least five entries past the
            // emptiness check. The tag grids do not follow list order: with entries e0 to e4, e0
            // fills the main grid, e3 goes to tag grid 1, e2 to grid 2, e1 to grid 3 and e4 to
            // grid 4. A null qdMiniFlData leaves that adapter's previous items in place.
            secondaryTags = flMainMiniList.get(3).qdMiniFlData;
            if (secondaryTags != null) {
                tagAdapter1.items = secondaryTags;
                tagAdapter1.notifyDataSetChanged();
            }
            
            secondaryTags = flMainMiniList.get(2).qdMiniFlData;
            if (secondaryTags != null) {
                tagAdapter2.items = secondaryTags;
                tagAdapter2.notifyDataSetChanged();
            }
            
            secondaryTags = flMainMiniList.get(1).qdMiniFlData;
            if (secondaryTags != null) {
                tagAdapter3.items = secondaryTags;
                tagAdapter3.notifyDataSetChanged();
            }
            
            secondaryTags = flMainMiniList.get(4).qdMiniFlData;
            if (secondaryTags != null) {
                tagAdapter4.items = secondaryTags;
                tagAdapter4.notifyDataSetChanged();
            }
        }
    }

    /**
     * Marks only the view that is identical to selected, giving it a bold medium sans-serif face,
     * and resets every other tag to the default face; a view not in tagViews leaves all five
     * unselected.
     */
    public final void updateTagSelection(View selected) {
        for (int i = 0; i < tagViews.size(); i++) {
            TextView tv = tagViews.get(i);
            boolean sel = selected == tv;
            tv.setSelected(sel);
            tv.setTypeface(sel ? Typeface.create("sans-serif-medium", Typeface.BOLD) : Typeface.DEFAULT);
        }
    }

    /**
     * Scrolls so the target's top sits 6 dp below the top of the scroller. For example, if 6 dp
     * converts to 18 px and the target's top is 500, the scroller glides to 482.
     */
    public final void scrollToTag(View target) {
        int extra = UiUtils.dpToPxInt(6);
        int top = target.getTop() - extra;

        speedScroller.smoothScrollTo(0, top);
    }

    /**
     * Each tag button scrolls to its own header view: tvMiniTag1 to tvMiniTagChecker, tvMiniTag2
     * to tvMiniTagChecker1, and so on up to tvMiniTag5 to tvMiniTagChecker4. rankIcon2 opens a
     * screen instead.
     */
    @OnClick({R.id.tvMiniTag1, R.id.tvMiniTag2, R.id.tvMiniTag3, R.id.tvMiniTag4, R.id.tvMiniTag5, R.id.rankIcon2})
    public void onContentClick(View v) {
        TextView target;
        switch (v.getId()) {
            case R.id.tvMiniTag1: {
                target = tvMiniTagChecker;
                break;
            }
            case R.id.tvMiniTag2: {
                target = tvMiniTagChecker1;
                break;
            }
            case R.id.tvMiniTag3: {
                target = tvMiniTagChecker2;
                break;
            }
            case R.id.tvMiniTag4: {
                target = tvMiniTagChecker3;
                break;
            }
            case R.id.tvMiniTag5: {
                target = tvMiniTagChecker4;
                break;
            }
            case R.id.rankIcon2: {
                // The rankings open with this page's gender first.
                startActivity(new Intent(getContext(), ChildRankActivity.class).putExtra("QD_RANK_MODE", gender));
                // Returns early so the rank icon neither scrolls the page nor changes the tag
                // selection.
                return;
            }
            default:{
                return;
            }
        }
        // Scrolling uses the header view, while the selection styling uses the clicked tag v
        // itself.
        scrollToTag(target);
        updateTagSelection(v);
    }

    @Override
    public void onDataEmpty() {


    }

    @Override
    public void onMiniRankLoaded(BookMiniRank miniRank) {

    }

    /**
     * gender goes in the first argument, the same slot MiniRankFragment fills with gender.
     */
    @Override
    public void onMiniItemLoaded(MiniItem miniItem) {
        // Opens the rank screen for the clicked item, passing this page's gender with the item's
        // rankId and qdRankMiniName.
        QdRankActivity.start(getContext(), gender, miniItem.rankId, miniItem.qdRankMiniName);
    }
}
