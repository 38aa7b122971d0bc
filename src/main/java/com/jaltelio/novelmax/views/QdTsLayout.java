/*
 * Shows a listen-mode reader panel that pairs a paged book view with text-to-speech controls, a
 * loading view and a native ad slot. initViews builds the views and a ReaderPresenter whose view
 * is this layout. bindBook hands the book to the presenter through initBook, and onBookLoaded
 * creates the PageLoader, so most handlers check pageLoader for null first. Page and chapter
 * callbacks save reading progress and pass the current chapter's text to TtsController and
 * QdTsService. Broadcasts from the service reach the inner receiver only while the layout is
 * attached, and they update the play state, timer, loading layout and error dialog.
 */
package com.jaltelio.novelmax.views;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.customwidget.QiDianLoading;
import com.jaltelio.novelmax.lists.adapter.QiDianCharAdapter;
import com.jaltelio.novelmax.netdata.QdBook;
import com.jaltelio.novelmax.pagecore.CharDetail;
import com.jaltelio.novelmax.pagecore.QdPafers;
import com.jaltelio.novelmax.pagecore.pagemode.QdPageBaseAnima;
import com.jaltelio.novelmax.pagecore.pagercontent.ContentPage;
import com.jaltelio.novelmax.pagecore.pagercontent.PageLoader;
import com.jaltelio.novelmax.pagecore.pagetoole.QdBKPg;
import com.jaltelio.novelmax.pagecore.pagetoole.QiDianConfig;
import com.jaltelio.novelmax.qdpageconfig.QdPageTheme;
import com.jaltelio.novelmax.qdpageconfig.QdTsTtsView;
import com.jaltelio.novelmax.service.QdTsService;
import com.tradplus.ads.open.nativead.TPNative;

import ads.AdManager;
import ads.NativeLoadCallback;

import app.book.BookCacheManager;
import app.book.TtsController;

import app.ui.dialog.ActionDialog;
import app.ui.dialog.ChapterListDialog;

import event.ReaderClosedEvent;

import app.analytics.AppUtils;

import org.greenrobot.eventbus.EventBus;

import app.presenter.ReaderPresenter;

import contract.ReaderView;

import tts.LayoutClickListener;
import tts.PageTouchListener;
import model.SoundItem;

import app.util.AppPrefs;
import app.util.CurrentBookHolder;
import app.util.ImageLoader;
import app.util.UiUtils;

import java.util.List;

/**
 * Acts as the presenter's view, the page loader's callback, the TTS controller's view and the
 * click target for the loading view and the chapter list.
 */
public class QdTsLayout extends RelativeLayout implements
		ReaderView, QdPageTheme.ThemeListener, 
		PageLoader.Callback,
		QiDianCharAdapter.CharClickListener, View.OnClickListener,
		QdTsTtsView.TtsListener, TtsController.TtsView {

	/**
	 * Keeps the config's text drawable index as it was before initViews sets it to 0.
	 */
	public int savedDrawableIndex;
	public TextView saveButton;
	public QdTsTtsView ttsView;
	public ContentPage contentPage;
	public PageLoader pageLoader;
	public QiDianLoading loadingView;
	public ReaderPresenter chapterState;
	public Activity activity;
	public ChapterListDialog menuDialog;
	public int playIndex;
	public int chapterIndex;
	/**
	 * The last chapter and page seen by onPageChange, used to tell a real move from a repeated
	 * report; both start at 0, so a first report of chapter 0, page 0 counts as no move.
	 */
	public int lastPage;
	public int lastChapter;
	/**
	 * Counts page moves seen while autoPlay is true.
	 */
	public int pageTurns;
	/**
	 * Set on the first non-empty chapter load, after which later loads only reset the service
	 * instead of starting it.
	 */
	public boolean chapterLoaded;
	public boolean bookFinished;
	public ActionDialog errorDialog;
	public QdBook book;
	public TsListener tsListener;
	/**
	 * When set through setIsInitTs in long-text mode, the next onChapterChange is skipped, and
	 * that skip clears it; begin and pause broadcasts also clear it.
	 */
	public boolean initTs;
	public TsActionReceiver actionReceiver;
	public IntentFilter actionFilter;
	public TextView playView;
	public TextView readView;
	public View placerBar;
	/**
	 * Shared singleton, so changes made here are seen by every other reader of the config.
	 */
	public QiDianConfig config = QiDianConfig.getInstance();
	public boolean autoPlay = true;
	public boolean ttsPaused = false;
	public boolean userTurned = false;

	public interface TsListener {

	}

	/**
	 * The only constructor that does not call initViews, so with it no layout is inflated and the
	 * view fields and chapterState stay null.
	 */
	public QdTsLayout(Context context) {
		super(context);
	}

	public QdTsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public QdTsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}
	
	/**
	 * The presenter's view is set before anything can call back into it. The receiver is only
	 * created here; registration waits for onAttachedToWindow.
	 */
	public final void initViews(Context context){
		LayoutInflater.from(context).inflate(R.layout.qd_ts_layout, this);
		ttsView = findViewById(R.id.qdPageHomeTs);
		ttsView.setQdTsTtsListener(this);
		contentPage = findViewById(R.id.tvTtsdecc);
		loadingView =  findViewById(R.id.qidianLoading);
		
		chapterState = new ReaderPresenter();
		chapterState.view =  this;
		
		savedDrawableIndex = config.getTextDrawableIndex();
		// Resets the shared index to 0 and reinitialises it, after its old value is saved above.
		config.setTextDrawableIndex(0);
		config.initTextDrawableIndex();
		
		actionReceiver = new TsActionReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("qd_ts_fail");
		filter.addAction("qd_ts_over");
		filter.addAction("qd_action_data_graph");
		filter.addAction("qd_ts_loaddone");
		filter.addAction("qd_ts_failed");
		filter.addAction("qd_ts_no_update");
		filter.addAction("qd_ts_timeover");
		filter.addAction("qd_ts_btm_out");
		filter.addAction("qd_ts_dopause");
		filter.addAction("qd_ts_done_load_pop");
		filter.addAction("qd_ts_begin");
		// Kept so onAttachedToWindow can register the receiver with the same actions.
		actionFilter = filter;
		
		// The singleton controller now calls back into this layout, for example through
		// setTtsPaused.
		TtsController.getInstance(getContext()).viewCallback = this;
		
		// Lets the retry button of the failure layout reach onClick below.
		loadingView.externalClickListener = this;
		
		//play layout button
		playView = findViewById(R.id.tvPlayView);
		// Each LayoutClickListener gets this layout and an int from 0 to 3 that tells it which
		// control was tapped.
		playView.setOnClickListener(new LayoutClickListener(this, 0));
		// The play tab starts selected and the read tab starts unselected.
		playView.setSelected(true);

		readView = findViewById(R.id.tvReadView);
		readView.setSelected(false);
		readView.setOnClickListener(new LayoutClickListener(this, 1));

		((ImageView) findViewById(R.id.ivSpeakerGine)).setOnClickListener(new LayoutClickListener(this, 2));

		placerBar = findViewById(R.id.placerBar);
        saveButton = findViewById(R.id.tvQdSave);
        findViewById(R.id.itemQdSave).setOnClickListener(new LayoutClickListener(this, 3));
	}

	/**
	 * The receiver hears the filter's actions while the layout is shown.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// From Android 13 a runtime receiver can take an export flag; RECEIVER_NOT_EXPORTED keeps
		// broadcasts from other apps out.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getContext().registerReceiver(actionReceiver, actionFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			getContext().registerReceiver(actionReceiver, actionFilter);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		// Pairs with the registration in onAttachedToWindow, so no broadcast reaches the layout
		// after it leaves the window.
		getContext().unregisterReceiver(actionReceiver);
		super.onDetachedFromWindow();
	}

	/**
	 * Shows an interstitial when an activity is bound, shows the new speaker's name, then sends
	 * the speaker type to the service as a qd_ts_update action.
	 */
	public void changeSpeaker(SoundItem item) {
		if (activity != null) {
			AdManager.getInstance().showInterstitialAlways(activity);
		}
		Context context = getContext();
		String type = item.type;
		ttsView.currSingText.setText(item.name);
		if (context != null) {
			// ask the service to switch the speaker
			Intent intent = new Intent(context, QdTsService.class);
			intent.setAction("qd_ts_update");
			intent.putExtra("qd_action_data_type", type);
			// From Android 8 a service started while the app may be in the background must use
			// startForegroundService, which requires the service to call startForeground soon
			// after.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				context.startForegroundService(intent);
			} else {
				context.startService(intent);
			}
		}
	}

	@Override
	public void onBookChanged(QdBook book) {
		// A null book, or a call made before onBookLoaded has built the loader, is ignored.
		if(book != null){
			if(pageLoader != null)
				pageLoader.setBook(book);
		}
	}

	public void setQdTsListener(TsListener tsListener) {
		this.tsListener = tsListener;
	}

	/**
	 * The book and activity are stored even when the book is null, so the retry in onClick can
	 * call this again with them.
	 */
	public void bindBook(QdBook book, Activity activity) {
		this.book = book;
		this.activity = activity;
        if(book != null){
            if (chapterState != null){
                chapterState.book = book;
                chapterState.initBook();
				if (ttsView != null) {
					AdManager adManager = AdManager.getInstance();
					FrameLayout nativeContainer = ttsView.getQdTtsNative();
					// A missing QD_TTS_N preference counts as true, so the ad loads by default;
					// the new TPNative replaces any earlier one held by the AdManager singleton.
					if (AppPrefs.getInstance().prefs.getBoolean("QD_TTS_N", true)) {
						(adManager.nativeAd = new TPNative(activity, AdManager.ttsPlacement)).setAdListener(new NativeLoadCallback(adManager, nativeContainer, activity));
						adManager.nativeAd.loadAd();
					}
					// The play button reflects whether a TTS session is already active.
					ttsView.setPlaying(TtsController.sessionActive);
				}
                if (contentPage != null)
                    contentPage.setBackground(config.getTextBackground(getContext(),false, R.color.qd_col_191919));
            }
        }
	}

	@Override
	public Context getQiDianContext() {
		return getContext();
	}

	@Override
	public void showLoading() {
		loadingView.showLayout(loadingView.failLayoutId);
	}

    @Override
    public List<CharDetail> getChapterList() {
        // Hands out the presenter's own list object, not a copy.
        return chapterState.chapters;
    }

    /**
     * An inner class, so it reads and changes the layout's fields directly; any exception thrown
     * while handling an action is caught and dropped.
     */
    public class TsActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            try {
                String action = intent.getAction();
                if (action == null) return;
                switch (action) {
                    case "qd_ts_over":
                        // Turns the page without animation once the service finishes speaking,
                        // which leads back into onPageChange.
                        if (pageLoader != null) pageLoader.noAnimationToNextPage();
                        break;
                    case "qd_ts_done_load_pop":
                    case "qd_ts_loaddone": {
                        loadingView.showLayout(loadingView.contentViewId);
                        break;
                    }
                    // At most one engine-error dialog shows at a time; its confirm button restarts
                    // playback of the presenter's book.
                    case "qd_ts_failed": {
                        // 电子合成 Engine 异常
                        if (errorDialog != null && errorDialog.isShowing()) return;
                        ActionDialog dialog = new ActionDialog(getContext());
                        dialog.setTitleRes(R.string.ts_err);
                        dialog.contentView.setText(R.string.engine_error);
                        dialog.confirmView.setText(R.string.qd_retry);
                        dialog.setConfirmListener(new ActionDialog.ActionCallback() {
                            @Override
                            public void confirmed() {
                                // 重试
                                if (chapterState.book != null) QdTsService.startPlay(getContext(), chapterState.book);
                            }
                            @Override
                            public void onCancel() {}
                        });
                        errorDialog = dialog;
                        errorDialog.show();
                        break;
                    }
					case "qd_ts_no_update": {
						// 更新 UI
						boolean paused = intent.getBooleanExtra("qd_action_data_pause",false);
						if(ttsView != null){
							ttsView.setPlaying(paused);
							QdBook current = chapterState.book;
							if (current != null)
							ttsView.currCharText.setText(current.getCurrChaName());
						}
						break;
					}
					case "qd_ts_timeover":
						if (ttsView != null) {
							String timeString = intent.getStringExtra("qd_action_data_timeover");
							long timeNow = intent.getLongExtra("speaker_now_time", 0L);
							// A speaker_now_time of -1 shows the fixed quit-time string instead of
							// the sent text; a missing extra reads as 0 and shows the sent text.
							if (-1L == timeNow) {
								ttsView.timeText.setText(R.string.read_quit_time);
								break;
							}
							ttsView.timeText.setText(timeString);
						}
						break;
                    case "qd_ts_dopause":
                    case "qd_ts_begin":
                        // 播放开始/暂停
						initTs = false;
						if(ttsView != null){
							// Clears initTs, then sets the play button to the opposite of
							// TtsController.longText.
							ttsView.setPlaying(!TtsController.longText);
						}
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
            }
        }
    }

	@Override
	public void setTtsPaused(boolean paused) {
		this.ttsPaused = paused;
	}

	public void turnNextChapter() {
		// Needs a loader that can move forward and a book on the presenter, otherwise nothing
		// happens.
		if (pageLoader != null && pageLoader.canTurnNext() && chapterState.book != null) {
			pageLoader.skipNextChapter();
		}
	}

	@Override
	public void onCharsLoaded(List<CharDetail> chapterDetails) {
		
	}

	@Override
	public void onToast(String error) {
		
	}

	@Override
	public void onPageChange(int chapterIndex, int pageIndex, boolean cancel,
			List<String> durChapterContent, int totalPage) {
		// Example: after a report of chapter 2, page 5, a report of (2, 6) counts as a move, so
		// pageTurns goes up and userTurned is set; a second (2, 6) changes nothing.
		boolean isSameChapter = (chapterIndex == this.lastChapter && pageIndex == this.lastPage);
		
		if (autoPlay && !isSameChapter) {
			pageTurns++;
			this.userTurned = true;
		}
		
		if (!isSameChapter) {
			this.autoPlay = true;
		}
		
		this.lastPage = pageIndex;
		this.lastChapter = chapterIndex;
		// The position is written into the presenter's book before the saved-book check.
		chapterState.book.setCurrChar(chapterIndex);
		chapterState.book.setCurrPage(pageIndex);
		QdBook presenterBook = chapterState.book;
		if (presenterBook != null) {
			int currChar = presenterBook.currChar;
			// Progress is kept only for books already in the cache: the chapter index is stored,
			// the book is marked read and saved again, and a ReaderClosedEvent is posted.
			if (BookCacheManager.isSaved(String.valueOf(presenterBook._id))) {
				QdBKPg.setProgress(String.valueOf(presenterBook._id), currChar);
				presenterBook.readed = true;
				BookCacheManager.saveBook(presenterBook);
				EventBus.getDefault().post(new ReaderClosedEvent());
			}
		}
		// Clears the presenter's cache on every report, whether or not the page moved.
		chapterState.clearCache();
	}

	@Override
	public void onPageStyleChanged() {
		
	}

	@Override
	public void onPaperSelected(int index, QdPafers pafers) {
		
	}

	@Override
	public void onSettingsChanged() {
		
	}

	@Override
	public void onPageCountChange(int count) {
		
	}

	@Override
	public void onChapterChange(int pos) {
		// Ignores an empty chapter list, a position past its end and a missing book.
		if(chapterState.chapters.isEmpty()) return;
		if(pos >= chapterState.chapters.size()) return;
		QdBook presenterBook = chapterState.book;
		if(presenterBook == null) return;
		
		// While initTs is set in long-text mode, this one change is skipped and the flag cleared.
		if(this.initTs && TtsController.longText){
			this.initTs = false;
			return;
		}
		
		pageLoader.getAllContentCurrent();
		
		presenterBook.setCurrChaName(chapterState.chapters.get(pos).getDurChapterName());
		
		// The whole text of the current chapter becomes the text TTS will read.
		String text = pageLoader.getAllContentCurrent();
		TtsController.chapterText = text;
		
		// In long-text mode, non-empty text makes the service reset so it reads the new chapter.
		if (!TextUtils.isEmpty(text) && TtsController.longText) {
			QdTsService.sendReset(getContext());
		}
		
		ttsView.currCharText.setText(presenterBook.getCurrChaName());
		
		// In long-text mode the service also gets the updated book, so its chapter title follows.
		if(TtsController.longText) {
			Context context = getContext();
			if (context != null) {
				// tell the service the chapter title changed
				Intent intent = new Intent(context, QdTsService.class);
				intent.putExtra("qd_action_data_book", presenterBook);
				intent.setAction("qd_ts_update_chapter");
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					context.startForegroundService(intent);
				} else {
					context.startService(intent);
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The failure layout's retry button shows the loading layout and binds the stored book and
		// activity again.
		if (view.getId() == R.id.tvFailureRetyr) {
			loadingView.showLayout(loadingView.loadingLayoutId);
			bindBook(this.book, this.activity);
		}
	}
	
	@Override
	public void onCharClick(int charIndex, int offset) {
		if (pageLoader != null) {
			// Jumps to the chosen chapter at the given offset when a loader exists.
			pageLoader.skipToChapter(charIndex, offset);
		}
	}

	@Override
	public void onChapterLoadFinished() {
		QdBook presenterBook = chapterState.book;
		// Nothing happens without a presenter book or once bookFinished is set.
		if (presenterBook == null || bookFinished) {
			return;
		}
		QdBook current = (QdBook) CurrentBookHolder.getInstance().current;
		boolean isCurrentBook = (current != null && presenterBook._id.equals(current._id));
		// If this book is already the current one and no TTS session is active, loading a chapter
		// does not start speech.
		if (isCurrentBook && !TtsController.sessionActive) {
			return;
		}
		String text = pageLoader.getAllContentCurrent();
		TtsController.chapterText = text;
		if (!TextUtils.isEmpty(text)) {
			// The first load with text starts playback only if the TTS engine initialised, yet
			// chapterLoaded is set either way, so later loads only send a reset in long-text mode.
			if (!chapterLoaded) {
				chapterLoaded = true;
				if (TtsController.getInstance(getContext()).initSuccess) {
					QdTsService.startPlay(getContext(), chapterState.book);
				}
				CurrentBookHolder.getInstance().current = presenterBook;
			} else if (TtsController.longText) {
				QdTsService.sendReset(getContext());
			}
		}
	}

    public void setIsInitTs(boolean isInitTs){
        this.initTs = isInitTs;
    }

	@Override
	public void onSubscribeChange(boolean isBooked){
		// The save button's label and selected state both follow the subscription state.
		saveButton.setText(getResources().getString(isBooked ? R.string.qd_sub_bk_toast : R.string.qd_sub_bk));
		saveButton.setSelected(isBooked);
	}

	/*-- Callback --*/

    @Override
    public void onCategoryFinish(List<CharDetail> charList) {
        // The book's current chapter index must lie within charList, so an empty list makes get
        // throw.
        chapterState.setChapters(charList);
        chapterState.book.setRealSize(charList.size());
        QdBook presenterBook = chapterState.book;
        presenterBook.setCurrChaName(charList.get(presenterBook.getCurrChar()).getDurChapterName());
        chapterState.clearCache();
    }

    @Override
    public void onBookLoaded(QdBook book, List<CharDetail> chapters) {
        if (book != null) {
            // The title and cover come from the loaded book, while the loader below is built from
            // the presenter's book.
            ttsView.listenTitleText.setText(AppUtils.localize(book.bookName));
            ImageLoader.load(book.cover, ttsView.playImage);
        }
        // From here on pageLoader exists, so the handlers that check it for null begin to act.
        pageLoader = contentPage.getPageLoader(null, chapterState.book, this);
        pageLoader.updateBattery(UiUtils.getBatteryLevel(getContext()));
        contentPage.setTouchListener(new PageTouchListener(this));
        pageLoader.refreshChapterList();

        onSubscribeChange(BookCacheManager.isSaved(String.valueOf(book._id)));
        loadingView.showLayout(loadingView.contentViewId);
    }

    @Override
    public void onThemeClosed() {
        // Applies the page-turn mode stored in the config once the theme panel closes.
        if (pageLoader != null) {
            QdPageBaseAnima.Mode pageMode = QdPageBaseAnima.Mode.getPageMode(config.getPageMode());
            pageLoader.setPageMode(pageMode);
        }
    }
}
