/*
 * Routes one click handler class to many list adapters and to a rating dialog. Each constructor
 * records a kind number, the adapter or dialog that made it, and the item bound to the row, and
 * onClick switches on that kind to cast both back and act. Some kinds only forward the item to the
 * adapter's listener. Others cast that listener to a specific fragment or activity and open a
 * category, tag, search or book info screen themselves. Each constructor's kind and its case must
 * agree, or the casts in onClick throw ClassCastException at click time.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.GuideDialog;
import contract.SearchContract;
import app.analytics.AppUtils;
import app.util.AppPrefs;
import app.util.ConfigManager;
import app.util.UiUtils;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.lists.adapter.FlDetailAdapter;
import com.jaltelio.novelmax.lists.adapter.FlMainMiniAdapter;
import com.jaltelio.novelmax.lists.adapter.FlMiniTagAdapter;
import com.jaltelio.novelmax.lists.adapter.JiLuAdapter;
import com.jaltelio.novelmax.lists.adapter.ManBookAdapter;
import com.jaltelio.novelmax.lists.adapter.MiniRankAdapter;
import com.jaltelio.novelmax.lists.adapter.PopularAdapter;
import com.jaltelio.novelmax.lists.adapter.QdCFAdapter;
import com.jaltelio.novelmax.lists.adapter.QdRankAdapter;
import com.jaltelio.novelmax.lists.adapter.QdSearAdapter;
import com.jaltelio.novelmax.lists.adapter.QdTagAdapter;
import com.jaltelio.novelmax.lists.adapter.SuperRankAdapter;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.netdata.fl.FlDetailBook;
import com.jaltelio.novelmax.netdata.fl.FlMainMiniItem;
import com.jaltelio.novelmax.netdata.minirank.MiniItem;
import com.jaltelio.novelmax.netdata.minirank.QdRankBook;
import com.jaltelio.novelmax.netdata.popular.PopularBook;
import com.jaltelio.novelmax.ui.activity.CateListActivity;
import com.jaltelio.novelmax.ui.activity.MainActivity;
import com.jaltelio.novelmax.ui.activity.QDSearActivity;
import com.jaltelio.novelmax.ui.activity.QdRankActivity;
import com.jaltelio.novelmax.ui.activity.QiDianInfoActivity;
import com.jaltelio.novelmax.ui.activity.TagActivity;
import com.jaltelio.novelmax.ui.fragment.FlMainMiniFragment;
import com.jaltelio.novelmax.ui.fragment.QdCFFragment;
import com.jaltelio.novelmax.ui.fragment.QdSuperMiniFragment;
import com.youth.banner.adapter.BannerAdapter;

import java.util.Objects;

/**
 * All three fields are final, so a listener always acts on the item captured when it was
 * constructed; a rebound row needs a new listener to act on its new item.
 */
public final class AdapterItemClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick; the constructors assign 0 to 4 and 6 to 14, and none assigns 5.
     */
    public final int kind;
    /**
     * The adapter or GuideDialog that made this listener; in most kinds its listener field names
     * the screen the click is routed to.
     */
    public final Object owner;
    /**
     * Holds the row's item, the search keyword string, the guide callback, or a banner view
     * holder, depending on kind.
     */
    public final Object data;

    public AdapterItemClickListener(FlDetailAdapter v, FlDetailBook data) {
        this.kind = 0;
        this.owner = v;
        this.data = data;
    }

    public AdapterItemClickListener(FlMainMiniAdapter v, FlMainMiniItem data) {
        this.kind = 1;
        this.owner = v;
        this.data = data;
    }

    public AdapterItemClickListener(FlMiniTagAdapter v, FlMainMiniItem data) {
        this.kind = 2;
        this.owner = v;
        this.data = data;
    }

    public AdapterItemClickListener(JiLuAdapter v, QdBook data) {
        this.kind = 3;
        this.owner = v;
        this.data = data;
    }

    public AdapterItemClickListener(ManBookAdapter v, PopularBook data) {
        this.kind = 4;
        this.owner = v;
        this.data = data;
    }

    public AdapterItemClickListener(MiniRankAdapter v, MiniItem data) {
        this.kind = 6;
        this.owner = v;
        this.data = data;
    }

    public AdapterItemClickListener(PopularAdapter v, PopularBook data) {
        this.kind = 7;
        this.owner = v;
        this.data = data;
    }

    public AdapterItemClickListener(QdCFAdapter v, QdBook data) {
        this.kind = 8;
        this.owner = v;
        this.data = data;
    }

    public AdapterItemClickListener(QdRankAdapter v, QdRankBook data) {
        this.kind = 9;
        this.owner = v;
        this.data = data;
    }

    public AdapterItemClickListener(QdSearAdapter v, String data) {
        this.kind = 10;
        this.owner = v;
        this.data = data;
    }

    public AdapterItemClickListener(QdTagAdapter v, FlDetailBook data) {
        this.kind = 11;
        this.owner = v;
        this.data = data;
    }

    public AdapterItemClickListener(SuperRankAdapter v, QdRankBook data) {
        this.kind = 12;
        this.owner = v;
        this.data = data;
    }

    /**
     * Kind 13 serves the rating guide dialog; case 13 casts this callback to MainActivity, so it
     * must be one.
     */
    public AdapterItemClickListener(GuideDialog v, GuideDialog.GuideCallback data) {
        this.kind = 13;
        this.owner = v;
        this.data = data;
    }

    /**
     * Kind 14 stores the banner's view holder, but onClick takes no action for it.
     */
    public AdapterItemClickListener(BannerAdapter v, RecyclerView.ViewHolder holder) {
        this.kind = 14;
        this.owner = v;
        this.data = holder;
    }

    @Override
    public void onClick(View v) {
        switch(this.kind) {
            case 0: {
                FlDetailAdapter adapter = (FlDetailAdapter) this.owner;
                // Hands the book back to the adapter's listener; kind 11 calls the same callback,
                // so detail and tag lists share one handler.
                adapter.listener.onFlDetailLoaded((FlDetailBook) this.data);
                break;
            }
            case 1: {
                FlMainMiniAdapter adapter = (FlMainMiniAdapter) this.owner;
                FlMainMiniItem item = (FlMainMiniItem) this.data;
                // The adapter's listener must be a FlMainMiniFragment; its context and gender
                // setting drive the new screen.
                FlMainMiniFragment fragment = (FlMainMiniFragment) adapter.listener;
                Context context = fragment.getContext();
                String title = item.qdMiniFlTitle;
                // The flag is true only when the fragment's gender is 0; any other value, for
                // example 1, sends false.
                boolean firstGender = fragment.gender == 0;
                Intent intent = new Intent(context, CateListActivity.class);
                // The title and flag travel as the extras CATE_TYPE and CATE_GENDER; kind 2 sends
                // the same two values as QD_TAG and QD_GENDER to TagActivity instead.
                intent.putExtra("CATE_TYPE", title);
                intent.putExtra("CATE_GENDER", firstGender);
                context.startActivity(intent);
                break;
            }
            case 2: {
                FlMiniTagAdapter adapter = (FlMiniTagAdapter) this.owner;
                FlMainMiniItem item = (FlMainMiniItem) this.data;
                FlMainMiniFragment fragment = (FlMainMiniFragment) adapter.listener;
                Context context = fragment.getContext();
                String title = item.qdMiniFlTitle;
                boolean firstGender = fragment.gender == 0;
                Intent intent = new Intent(context, TagActivity.class);
                intent.putExtra("QD_TAG", title);
                intent.putExtra("QD_GENDER", firstGender);
                context.startActivity(intent);
                break;
            }
            case 3: {
                JiLuAdapter adapter = (JiLuAdapter) this.owner;
                adapter.listener.onQdBookLoaded((QdBook) this.data);
                break;
            }
            case 4: {
                ManBookAdapter adapter = (ManBookAdapter) this.owner;
                PopularBook book = (PopularBook) this.data;
                // Opens the book's info screen by its _id, with the context taken from the
                // adapter's listener, which must be a QdSuperMiniFragment; kind 12 does the same
                // for rank books.
                QiDianInfoActivity.start(((QdSuperMiniFragment) adapter.listener).getContext(), book._id);
                break;
            }
            default:
                // Kind 14 and any kind without its own case end up here. A banner's own adapter
                // reports its item clicks to the banner listener, so nothing is left to do.
                break;
            case 6: {
                MiniRankAdapter adapter = (MiniRankAdapter) this.owner;
                adapter.listener.onMiniItemLoaded((MiniItem) this.data);
                break;
            }
            case 7: {
                PopularAdapter adapter = (PopularAdapter) this.owner;
                adapter.listener.onPopularLoaded((PopularBook) this.data);
                break;
            }
            case 8: {
                QdCFAdapter adapter = (QdCFAdapter) this.owner;
                QdBook book = (QdBook) this.data;
                // Works like kind 4, but here the listener must be a QdCFFragment.
                QiDianInfoActivity.start(((QdCFFragment) adapter.listener).getContext(), book._id);
                break;
            }
            case 9: {
                QdRankAdapter adapter = (QdRankAdapter) this.owner;
                QdRankBook book = (QdRankBook) this.data;
                QdRankActivity activity = (QdRankActivity) adapter.listener;
                // If the adapter has no listener, the cast yields null and requireNonNull throws
                // NullPointerException before any screen starts; otherwise the activity itself
                // serves as the context.
                Objects.requireNonNull(activity);
                QiDianInfoActivity.start(activity, book._id);
                break;
            }
            case 10: {
                QdSearAdapter adapter = (QdSearAdapter) this.owner;
                String keyword = (String) this.data;
                QDSearActivity activity = (QDSearActivity) adapter.listener;
                // Hides the soft keyboard before the search starts.
                UiUtils.hideKeyboard(activity.qdSearEt);
                // Marks the search as started from a tapped keyword and stores that keyword on the
                // activity.
                activity.fromTag = true;
                activity.keyword = keyword;
                // Shows the loading view and hides both the suggestion layout and the history
                // list, so only the loading state is visible.
                activity.qidianLoading.setVisibility(View.VISIBLE);
                activity.layoutSear.setVisibility(View.GONE);
                activity.listOfHis.setVisibility(View.GONE);
                AppUtils.addToHistory(keyword);
                activity.refreshHistory();
                // Puts the keyword into the search box with the cursor after its last character,
                // at index 5 for a five-letter word.
                activity.qdSearEt.setText(keyword);
                activity.qdSearEt.setSelection(keyword.length());
                QiDianLoading loading = activity.qidianLoading;
                // Switches the loading widget to its loading layout, selected by that layout's id.
                loading.showLayout(loading.loadingLayoutId);
                activity.keyword = keyword;
                AppUtils.addToHistory(keyword);
                // Next, the activity's presenter, cast to SearchContract, is asked to search for
                // the keyword.
                activity.refreshHistory();
                ((SearchContract) activity.presenter).searchBooks(keyword);
                break;
            }
            case 11: {
                QdTagAdapter adapter = (QdTagAdapter) this.owner;
                adapter.listener.onFlDetailLoaded((FlDetailBook) this.data);
                break;
            }
            case 12: {
                SuperRankAdapter adapter = (SuperRankAdapter) this.owner;
                QdRankBook book = (QdRankBook) this.data;
                QiDianInfoActivity.start(((QdSuperMiniFragment) adapter.listener).getContext(), book._id);
                break;
            }
            case 13:
                GuideDialog dialog = (GuideDialog)this.owner;
                GuideDialog.GuideCallback callback = (GuideDialog.GuideCallback)this.data;
                // When touchable is false, the dialog stays open and no preference is written; the
                // click only prompts the user.
                if(!dialog.touchable) {
                    // no score chosen yet: hint and pulse the score view
                    UiUtils.showToastRes(R.string.toast_your_score);
                    View scoreView = dialog.ratingBar;
                    if(scoreView != null) {
                        // Scales from 130% to 80% on both axes around the view's top-left corner,
                        // which is the default pivot for this constructor.
                        ScaleAnimation scaleAnimation = new ScaleAnimation(1.3F, 0.8F, 1.3F, 0.8F);
                        scaleAnimation.setDuration(300L);
                        scaleAnimation.setInterpolator(new LinearInterpolator());
                        // One repeat in REVERSE mode plays the shrink and then the way back, 300
                        // ms each, so the pulse lasts 600 ms in all.
                        scaleAnimation.setRepeatCount(1);
                        scaleAnimation.setRepeatMode(Animation.REVERSE);
                        scoreView.startAnimation(scaleAnimation);
                    }
                } else {
                    AppPrefs gdPrefs = AppPrefs.getInstance();
                    // GP_PAST is set to true and committed synchronously before either branch, so
                    // it is stored whether the store step or the mail step then works or not.
                    gdPrefs.editor.putBoolean("GP_PAST", true);
                    gdPrefs.editor.commit();
                    // The dialog's state holds the chosen score: only exactly 5 leads to the store
                    // page, and any other value leads to the mail branch.
                    int score = dialog.state;
                    // The callback passed to the constructor must be a MainActivity; it is the
                    // context for every intent below.
                    MainActivity activity = (MainActivity) callback;
                    if(score == 5) {
                        // full score: open the store page
                        Objects.requireNonNull(activity);
                        Objects.requireNonNull(ConfigManager.getInstance());
                        try {
                            Uri uri = Uri.parse("market://details?id=com.example.novelreader");
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            // FLAG_ACTIVITY_NEW_TASK starts the store app in a task of its own.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            UiUtils.showToastRes(R.string.no_qd_rate);
                        }
                    } else {
                        // lower score: offer a feedback mail
                        String[] addresses = {activity.getString(R.string.qd_emial)};
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.parse("mailto:"));
                        // The EMAIL extra takes a String array, hence the one-element array built
                        // from the feedback address resource.
                        intent.putExtra("android.intent.extra.EMAIL", addresses);
                        intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.feedback_name));
                        intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.fk_error));
                        try {
                            // The chooser lets the user pick a mail app; if starting it throws,
                            // the exception is ignored so both dialogs still close.
                            activity.startActivity(Intent.createChooser(intent,
                                    activity.getString(R.string.check_the_mail)));
                        } catch (Exception e) {}
                        // Only the mail branch dismisses the activity's rating dialog, and only
                        // when one exists.
                        Dialog rateDialog = activity.ratingDialog;
                        if (rateDialog != null) {
                            rateDialog.dismiss();
                        }
                    }

                    // Runs after both score branches, so any chosen score closes the guide dialog.
                    dialog.dismiss();
                }
        }

    }
}
