/*
 * One click handler shared by ten adapter types: each constructor records a fixed kind, the
 * adapter and the clicked position, and onClick switches on kind to act on that adapter. Most
 * kinds turn an outer pager to the clicked position. Kind 0 moves a highlight and notifies its
 * listener, and kind 1 updates radio choices and may rewrite a gender or script preference and
 * recreate the activity.
 */
package app.click;

import android.content.Context;
import android.view.View;

import com.jaltelio.novelmax.lists.adapter.QiDianCharAdapter;
import com.jaltelio.novelmax.lists.adapter.SwitchAdapter;
import com.jaltelio.novelmax.ui.activity.CateListActivity;
import com.jaltelio.novelmax.ui.activity.ChildRankActivity;
import com.jaltelio.novelmax.ui.activity.QiDianInfoActivity;
import com.jaltelio.novelmax.ui.activity.TagActivity;
import com.jaltelio.novelmax.ui.fragment.FlMainFragment;
import com.jaltelio.novelmax.ui.fragment.QdCFFragment;
import com.jaltelio.novelmax.ui.fragment.QdSuperFragment;

import app.listeners.ExploreTabAdapter;
import app.listeners.TabTitleAdapter;
import app.config.DefaultSortOrder;
import app.settings.SettingChoiceListener;
import app.ui.dialog.SettingRadioDialog;
import app.util.AppPrefs;

public final class ClickListener implements View.OnClickListener {
    // selects the type of target and the action taken in onClick
    public final int kind;
    /**
     * Held as Object; onClick casts it back using kind, so kind and target must come from the same
     * constructor.
     */
    public final Object target;
    /**
     * The clicked item's index, used as the adapter row and, for pagers, as the page to show.
     */
    public final int position;

    /**
     * Kind values are fixed per constructor and do not follow declaration order: ExploreTabAdapter
     * gets 4 and TabTitleAdapter gets 5.
     */
    public ClickListener(QiDianCharAdapter qiDianCharAdapter, int n) {
        this.kind = 0;
        this.target = qiDianCharAdapter;
        this.position = n;
    }

    public ClickListener(SwitchAdapter switchAdapter, int n) {
        this.kind = 1;
        this.target = switchAdapter;
        this.position = n;
    }

    public ClickListener(CateListActivity.NavigatorAdapter adapter, int n) {
        this.kind = 2;
        this.target = adapter;
        this.position = n;
    }

    public ClickListener(ChildRankActivity.NavigatorAdapter adapter, int n) {
        this.kind = 3;
        this.target = adapter;
        this.position = n;
    }

    public ClickListener(QiDianInfoActivity.NavigatorAdapter adapter, int n) {
        this.kind = 6;
        this.target = adapter;
        this.position = n;
    }

    public ClickListener(TagActivity.NavigatorAdapter adapter, int n) {
        this.kind = 7;
        this.target = adapter;
        this.position = n;
    }

    public ClickListener(FlMainFragment.NavigatorAdapter adapter, int n) {
        this.kind = 8;
        this.target = adapter;
        this.position = n;
    }

    public ClickListener(QdSuperFragment.NavigatorAdapter adapter, int n) {
        this.kind = 9;
        this.target = adapter;
        this.position = n;
    }

    public ClickListener(ExploreTabAdapter exploreTabAdapter, int n) {
        this.kind = 4;
        this.target = exploreTabAdapter;
        this.position = n;
    }

    public ClickListener(TabTitleAdapter tabTitleAdapter, int n) {
        this.kind = 5;
        this.target = tabTitleAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        // A kind outside 0 to 9 does nothing, but every constructor sets one of those ten values.
        switch (this.kind) {
            case 0: {
                QiDianCharAdapter qiDianCharAdapter = (QiDianCharAdapter) this.target;
                // currentIndex is set before notifyItemChanged so the rebind with payload 0 sees
                // the new selection; the listener is told the position afterwards.
                qiDianCharAdapter.currentIndex = this.position;
                qiDianCharAdapter.notifyItemChanged(this.position, 0);
                qiDianCharAdapter.listener.onCharClick(this.position, 0);
                return;
            }
            case 1: {
                int n = this.position;
                SwitchAdapter switchAdapter = (SwitchAdapter) this.target;
                if (switchAdapter.items != null) {
                    // Exactly the item at position n ends up selected: for n = 2 in a four-item
                    // list the flags become false, false, true, false. An n beyond the list clears
                    // every flag.
                    for (int i = 0; i < switchAdapter.items.size(); ++i) {
                        switchAdapter.items.get(i).selected = n == i;
                    }
                    // This runs only when items is non-null; a null list still goes on to the
                    // listener below.
                    switchAdapter.notifyDataSetChanged();
                }
                // Assumes the adapter's listener is a SettingRadioDialog and that dialog's
                // listener is a SettingChoiceListener; any other type throws ClassCastException.
                SettingRadioDialog.SettingRadioListener itemListener = ((SettingRadioDialog) switchAdapter.listener).listener;
                if (itemListener != null) {
                    SettingChoiceListener choiceListener = (SettingChoiceListener) itemListener;
                    // kind 0 switches the gender, any other kind the Chinese script
                    switch (choiceListener.kind) {
                        case 0: {
                            QdCFFragment fragment = choiceListener.fragment;
                            // The dialog is dismissed before any check, so it closes even when the
                            // setting stays as it is.
                            fragment.sexDialog.dismiss();
                            // Position 0 picks male and position 1 female. Another
                            // position, the choice already in place, or a detached fragment leaves the
                            // setting as it is.
                            if (n != 0) {
                                if (n != 1 || !AppPrefs.isGender() || fragment.getActivity() == null) {
                                    // These breaks leave only the inner switch; control then
                                    // reaches the return after it.
                                    break;
                                }
                                fragment.prefersMale = false;
                                AppPrefs.setGender(false);
                            } else {
                                if (AppPrefs.isGender() || fragment.getActivity() == null) {
                                    break;
                                }
                                fragment.prefersMale = true;
                                AppPrefs.setGender(true);
                            }
                            // The activity is recreated only after the preference is written, so
                            // the new choice applies on restart.
                            fragment.getActivity().recreate();
                            break;
                        }
                        default: {
                            QdCFFragment fragment = choiceListener.fragment;
                            fragment.ylanDialog.dismiss();
                            Context context;
                            String language;
                            // Position 0 asks for traditional script and position 1 for
                            // simplified. For example, clicking 1 while isTraditional is true
                            // stores "zh_cn", while clicking 0 in that state changes nothing.
                            if (n != 0) {
                                if (n != 1 || !DefaultSortOrder.isTraditional() || fragment.getActivity() == null) {
                                    break;
                                }
                                context = fragment.getContext();
                                language = "zh_cn";
                            } else {
                                if (DefaultSortOrder.isTraditional() || fragment.getActivity() == null) {
                                    break;
                                }
                                context = fragment.getContext();
                                language = "zh_tw";
                            }
                            // setLanguage receives the fragment's context, which is captured only
                            // after the activity check has passed.
                            DefaultSortOrder.setLanguage(context, language);
                            fragment.getActivity().recreate();
                            break;
                        }
                    }
                }
                return;
            }
            case 2: {
                ((CateListActivity.NavigatorAdapter) this.target).outer.cateListPage.setCurrentItem(this.position);
                return;
            }
            case 3: {
                ((ChildRankActivity.NavigatorAdapter) this.target).outer.cateListPage.setCurrentItem(this.position);
                return;
            }
            case 4: {
                ((ExploreTabAdapter) this.target).owner.explorePager.setCurrentItem(this.position);
                return;
            }
            case 5: {
                ((TabTitleAdapter) this.target).activity.charPager.setCurrentItem(this.position);
                return;
            }
            case 6: {
                ((QiDianInfoActivity.NavigatorAdapter) this.target).outer.viewPager.setCurrentItem(this.position);
                return;
            }
            case 7: {
                ((TagActivity.NavigatorAdapter) this.target).outer.cateListPage.setCurrentItem(this.position);
                return;
            }
            case 8: {
                ((FlMainFragment.NavigatorAdapter) this.target).outer.flMainPager.setCurrentItem(this.position);
                return;
            }
            case 9: {
                ((QdSuperFragment.NavigatorAdapter) this.target).outer.qdSuperPager.setCurrentItem(this.position);
                return;
            }
        }
    }
}
