/*
 * Lets the user pick local text files to add, from a quick-scan tab and a folder-browsing tab. A
 * shared bar offers select-all, add and delete buttons. createFragments makes the two fragments,
 * and initView hooks their check callbacks and the pager's page changes. Both paths end in
 * updateCheckState and updateAllCheckEnabled, which redraw the bar from the current tab's counts.
 * currentFragment, set in initData and on each page change, decides which tab the bar reflects.
 */
package com.jaltelio.novelmax.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.apputils.nativebooks.LocalTxtStack;
import com.jaltelio.novelmax.ui.fragment.FileTxtFragment;
import com.jaltelio.novelmax.ui.fragment.ITxtFragment;
import com.jaltelio.novelmax.ui.fragment.QuickTxtFragment;
import com.jaltelio.novelmax.views.TxtCheck;

import java.util.Arrays;
import java.util.List;

import app.listeners.TxtBookClickListener;

import mvp.BasePresenter;

public class TxtBookActivity extends PageTabActivity {

    @BindView(R.id.seleTxtDelete)
    public TxtCheck seleTxtDelete;
    @BindView(R.id.seleTxtAll)
    public TxtCheck seleTxtAll;
    @BindView(R.id.seleAppendTxt)
    public TxtCheck seleAppendTxt;
    public QuickTxtFragment quickTxtFragment;
    public FileTxtFragment fileTxtFragment;
    /**
     * Every bar update reads this, so it must be set before any check callback or page change
     * fires.
     */
    public ITxtFragment currentFragment;

    @Override
    public void initView() {
        super.initView();

        // One listener class serves all three buttons, told apart by code: 0 for select-all, 1 for
        // add, 2 for delete.
        seleTxtAll.setOnClickListener(new TxtBookClickListener(this, 0));

        explorePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int i) {
                // Page 0 is the quick tab and any other page is the folder tab, matching the order
                // of getTabTitles and createFragments.
                currentFragment= i == 0 ? quickTxtFragment : fileTxtFragment;
                updateCheckState();
                updateAllCheckEnabled();
            }

            @Override
            public void onPageScrollStateChanged(int i) {}
        });

        seleAppendTxt.setOnClickListener(new TxtBookClickListener(this, 1));

        seleTxtDelete.setOnClickListener(new TxtBookClickListener(this, 2));
        quickTxtFragment.setOnFileCheckedListener(fileCheckedListener);
        fileTxtFragment.setOnFileCheckedListener(fileCheckedListener);
    }

    public ITxtFragment.OnFileCheckedListener fileCheckedListener = new ITxtFragment.OnFileCheckedListener() {
        @Override
        public void onCheckedChanged() {
            // A change in either tab resets the current tab's all-checked state first.
            // updateCheckState then rebuilds the bar from the fresh counts.
            currentFragment.setAllChecked(false);
            updateCheckState();
            updateAllCheckEnabled();
        }
    };

    @Override
    public void initData() {
        currentFragment = quickTxtFragment;
    }

    public final void updateCheckState() {
        // Zero is tested before the all-checked case. So a tab with 0 checkable and 0 checked
        // files shows nothing selected rather than everything.
        if (currentFragment.getCheckedCount() == 0) {
            seleAppendTxt.setTxtCheckString(getString(R.string.txt_add_save));

            seleTxtDelete.setTxtCheck(false);
            seleTxtDelete.setClickable(false);

            seleAppendTxt.setTxtCheck(false);
            seleAppendTxt.setClickable(false);

            if (seleTxtAll.checkView.isSelected()) {
                currentFragment.allChecked = false;
                seleTxtAll.setTxtCheck(false);
            }
        } else {

            // With 3 files checked, the add button reads txt_add_save_size formatted with 3, and
            // delete and add become clickable.
            seleAppendTxt.setTxtCheckString(getString(R.string.txt_add_save_size, currentFragment.getCheckedCount()));

            seleTxtDelete.setTxtCheck(true);
            seleTxtDelete.setClickable(true);

            seleAppendTxt.setTxtCheck(true);
            seleAppendTxt.setClickable(true);

            // The tab counts as all-checked when the checked count equals countCheckable(). For
            // example, 5 and 5 switch select-all on.
            if (currentFragment.getCheckedCount() == currentFragment.countCheckable()) {
                currentFragment.allChecked = true;
                seleTxtAll.setTxtCheck(true);
            } else if (currentFragment.allChecked) {
                // Clears a stale all-checked flag. For example, unchecking one of 5 checked files
                // leaves 4 of 5.
                currentFragment.allChecked = false;
                seleTxtAll.setTxtCheck(false);
            }
        }
        // The select-all label follows the flag: the cancel text while all are checked, the
        // select-all text otherwise.
        seleTxtAll.setTxtCheckString(currentFragment.allChecked ? getString(R.string.txt_cancel_all) : getString(R.string.check_bks_qd_total));
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_txt_book;
    }

    @Override
    public List<String> getTabTitles() {
        return Arrays.asList(getString(R.string.txt_add_smart),getString(R.string.txt_folder));
    }

    @Override
    public List<Fragment> createFragments() {
        quickTxtFragment = new QuickTxtFragment();
        fileTxtFragment = new FileTxtFragment();

        return Arrays.asList(quickTxtFragment, fileTxtFragment);
    }
    
    @Override
    public void onBackPressed() {
        // On the folder tab, step back to the previous directory first
        if(currentFragment == fileTxtFragment){
            // pop gives null when there is no earlier directory. In that case the press falls
            // through to the normal back handling.
            LocalTxtStack.FileSnapshot snapshot = fileTxtFragment.pathStack.pop();

            // The current offset is read before the list changes so the saved one can be restored
            // relative to it. For example, saved 300 and current 120 give a scroll of 180, landing
            // at 300.
            int offset = fileTxtFragment.qdFileLists.computeVerticalScrollOffset();
            boolean consumed = false;
            if (snapshot != null) {
                fileTxtFragment.tvQdLocalTitle.setText(snapshot.filePath);
                fileTxtFragment.fileAdapter.setFiles(snapshot.files);
                fileTxtFragment.qdFileLists.scrollBy(0, snapshot.scrollOffset - offset);
                // The shown files changed, so the check listener is told and the button bar is
                // recomputed.
                if (fileTxtFragment.checkedListener != null) {
                    fileTxtFragment.checkedListener.onCheckedChanged();
                }
                consumed = true;
            }

            if (consumed) {
                return;
            }
        }

        super.onBackPressed();
    }

    /**
     * Select all is usable only when countCheckable() is above zero. A tab with nothing to check
     * disables it.
     */
    public final void updateAllCheckEnabled() {
        boolean ableToCheckAll = currentFragment.countCheckable() > 0;
        seleTxtAll.setClickable(ableToCheckAll);
        seleTxtAll.setEnabled(ableToCheckAll);
    }

    @OnClick({R.id.ivBack})
    public void clickItem(View view) {
        switch (view.getId()) {
            // Unlike the system back press, this arrow finishes at once without stepping up the
            // folder stack.
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }

}
