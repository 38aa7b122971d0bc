/*
 * Drives cloud speech synthesis for read-aloud mode through one shared instance. startSpeaking
 * cuts chapterText into segments of at most 4000 characters and speaks the first; onCompleted
 * feeds the rest in order, then asks the view to turn to the next chapter. Progress callbacks turn
 * segment positions into chapter and whole-content positions, update the spoken-text label and may
 * post a page move to the main thread. The static position fields are shared state that
 * startSpeaking resets together, and the listeners cast serviceListener and viewCallback to
 * QdTsService.SpeechCallback and QdTsLayout.
 */
package app.book;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lanrennovel.sparing.R;
import com.jaltelio.novelmax.application.QiDianApp;
import com.jaltelio.novelmax.pagecore.pagercontent.PageLoader;
import com.jaltelio.novelmax.pagecore.pagetoole.QdLocalSv;
import com.jaltelio.novelmax.service.QdTsService;
import com.jaltelio.novelmax.views.QdTsLayout;

import app.analytics.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.presenter.UiTaskRunnable;
import app.util.AppPrefs;
import app.util.MainHandler;
import app.util.UiUtils;

public class TtsController {
    /**
     * Stays true until the first segment begins or completes; onSpeakBegin uses it to choose which
     * action to send to the service.
     */
    public static boolean firstPlay = true;
    public static boolean longText = false;
    public static volatile TtsController instance = null;
    /**
     * beginPos of the latest progress callback, counted within chapterText.
     */
    public static int progressIndex = 0;
    /**
     * Where currentSegment starts in chapterText.
     */
    public static int segmentStart = 0;
    /**
     * The text being spoken. resume replaces it with its unread tail, so every position counts
     * from the current value, not from the chapter's start.
     */
    public static String chapterText = null;
    /**
     * The converted text last handed to the engine; onSpeakProgress cuts the spoken words out of
     * it.
     */
    public static String currentSegment = null;
    /**
     * Segments not yet started; onCompleted takes them from index 0.
     */
    public static List<String> pendingSegments = null;
    public Context context;
    public boolean initSuccess;
    /**
     * A non-zero init code broadcasts qd_ts_fail with the network error text, shows that text as a
     * toast and resets the service's retry count; code 0 marks the engine ready.
     */
    public InitListener initListener = new InitListener() {
                @Override
                public void onInit(int code) {
                    Log.d("QdTsController", "qd ts init() code = " + code);
                    boolean success = false;
                    if (code != 0) {
                        TtsServiceListener ttsServiceListener = TtsController.this.serviceListener;
                        QiDianApp.getAppString(R.string.engine_init_err);
                        String errorText = QiDianApp.getAppString(R.string.net_fail_ts);
                        QdTsService.SpeechCallback speechCallback = (QdTsService.SpeechCallback) ttsServiceListener;
                        Service qdTsService = speechCallback.outerService;
                        // Throws if the callback has no outer service, so the failure is not
                        // silently lost.
                        Objects.requireNonNull(qdTsService);
                        Intent intent = new Intent("qd_ts_fail");
                        intent.putExtra("qd_action_data_error", errorText);
                        qdTsService.sendBroadcast(intent);
                        UiUtils.showToastText(errorText);
                        speechCallback.outerService.retryCount = 0;
                    } else {
                        success = true;
                    }
                    TtsController.this.initSuccess = success;
                }
            };
    public TtsView viewCallback;
    public SpeechSynthesizer speechSynthesizer;
    public TtsServiceListener serviceListener;
    public SynthesizerListener synthListener = new SynthesizerListener() {
                @Override
                public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
                }

                @Override
                public void onCompleted(SpeechError speechError) {
                    // A null error means the segment finished normally; any error goes to the
                    // service's onSpeakError.
                    if (speechError == null) {
                        TtsController.firstPlay = false;
                        Objects.toString(TtsController.pendingSegments);
                        if (TtsController.this.serviceListener != null) {
                            // With no segments left the chapter is done, so the view turns to the
                            // next chapter.
                            if (TtsController.pendingSegments == null || TtsController.pendingSegments.isEmpty()) {
                                TtsView ttsView = TtsController.this.viewCallback;
                                if (ttsView != null) {
                                    ((QdTsLayout) ttsView).turnNextChapter();
                                    return;
                                }
                                return;
                            }
                            String localizeZhCn = AppUtils.localizeZhCn(TtsController.pendingSegments.get(0));
                            // Every segment but the last holds 4000 characters.
                            TtsController.segmentStart += 4000;
                            TtsController.currentSegment = localizeZhCn;
                            TtsController.this.speechSynthesizer.startSpeaking(localizeZhCn, TtsController.this.synthListener);
                            // Removed only after speaking starts, so the list holds just the
                            // segments still to come.
                            TtsController.pendingSegments.remove(0);
                            return;
                        }
                        return;
                    }
                    TtsServiceListener ttsServiceListener = TtsController.this.serviceListener;
                    if (ttsServiceListener != null) {
                        ((QdTsService.SpeechCallback) ttsServiceListener).onSpeakError();
                    }
                }

                @Override
                public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
                    if (20001 == eventType) {
                        Log.d("QdTsController", "session id =" + bundle.getString("audio_url"));
                    }
                }

                @Override
                public void onSpeakBegin() {
                    // The first playback sends qd_ts_endload_inpop and later ones qd_ts_endload.
                    // From Android O a service started this way must go through
                    // startForegroundService.
                    if (TtsController.firstPlay) {
                        Context context = TtsController.this.context;
                        if (context != null) {
                            Intent intent = new Intent(context, QdTsService.class);
                            intent.setAction("qd_ts_endload_inpop");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(intent);
                            } else {
                                context.startService(intent);
                            }
                        }
                        TtsController.firstPlay = false;
                    } else {
                        Context context = TtsController.this.context;
                        if (context != null) {
                            Intent intent = new Intent(context, QdTsService.class);
                            intent.setAction("qd_ts_endload");
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                context.startForegroundService(intent);
                            } else {
                                context.startService(intent);
                            }
                        }
                    }
                    StringBuilder sb = new StringBuilder("begin play\uff1a");
                    sb.append(System.currentTimeMillis());
                    Log.d("QdTsController", sb.toString());
                }

                @Override
                public void onSpeakPaused() {
                }

                @Override
                public void onSpeakProgress(int percent, int beginPos, int endPos) {
                    // Stored relative to chapterText so resume can cut there: a segment starting
                    // at 4000 with beginPos 120 gives 4120.
                    TtsController.progressIndex = TtsController.segmentStart + beginPos;
                    if (TtsController.this.viewCallback != null) {
                        String str = "";
                        // If the positions fall outside currentSegment, substring throws and the
                        // label shows empty text.
                        try {
                            str = TtsController.currentSegment.substring(beginPos, endPos + 1);
                        } catch (Exception ignored) {
                        }
                        QdTsLayout qdTsLayout = (QdTsLayout) TtsController.this.viewCallback;
                        PageLoader pageLoader = qdTsLayout.pageLoader;
                        if (pageLoader != null) {
                            int allContentSize = pageLoader.getAllContentSize();
                            String str2 = TtsController.chapterText;
                            // Maps endPos into the whole loaded content, taking chapterText as its
                            // tail: content 10000, chapterText 3000 and endPos 500 in the first
                            // segment give 10000 - 2500 = 7500.
                            int length = allContentSize - ((str2 == null ? 0 : str2.length()) - (TtsController.segmentStart + endPos));
                            int currentPageLastIndex = qdTsLayout.pageLoader.getCurrentPageLastIndex();
                            // Posts a page move only when the spoken position has passed the
                            // current page's last index, has changed, and this page end has not
                            // been handled yet; storing the page end in chapterIndex limits it to
                            // one post per page.
                            if (length > currentPageLastIndex && length != qdTsLayout.playIndex && qdTsLayout.chapterIndex != currentPageLastIndex) {
                                qdTsLayout.playIndex = length;
                                qdTsLayout.chapterIndex = currentPageLastIndex;
                                MainHandler.handler.post(new UiTaskRunnable(qdTsLayout));
                            }
                            // Runs on each progress callback, whether or not a page move was
                            // posted.
                            qdTsLayout.ttsView.playDescText.setText(AppUtils.localize(str));
                        }
                    }
                }

                @Override
                public void onSpeakResumed() {
                }
            };
    public static boolean sessionActive = false;

    public TtsController(Context context) {
        this.context = context;
    }

    /**
     * The context from the first call is kept; later calls ignore their argument.
     */
    public static TtsController getInstance(Context context) {
        if (instance == null) {
            synchronized (TtsController.class) {
                if (instance == null) {
                    instance = new TtsController(context);
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing until speechSynthesizer is set. It first clears earlier parameters, then sets
     * the cloud engine, the voice from AppPrefs, the stored speed (default "40"), fixed pitch and
     * volume, and the tts.pcm file under QdLocalSv.QD_TS_GEN for audio output.
     */
    public final void configureEngine() {
        if (this.speechSynthesizer != null) {
            this.speechSynthesizer.setParameter("params", null);
            this.speechSynthesizer.setParameter("engine_type", "cloud");
            this.speechSynthesizer.setParameter("voice_name", AppPrefs.getTxtTitle());
            this.speechSynthesizer.setParameter("speed", AppPrefs.getInstance().prefs.getString("QIDIAN_SPEED", "40"));
            this.speechSynthesizer.setParameter("pitch", "50");
            this.speechSynthesizer.setParameter("volume", "100");
            this.speechSynthesizer.setParameter("stream_type", "3");
            this.speechSynthesizer.setParameter("request_audio_focus", "false");
            this.speechSynthesizer.setParameter("audio_format", "wav");
            this.speechSynthesizer.setParameter("tts_audio_path", QdLocalSv.QD_TS_GEN + "/tts.pcm");
        }
    }

    /**
     * Continues from the last spoken position. With 10000 characters and progressIndex 4120,
     * chapterText becomes the last 5880 characters and speaking restarts there; empty text, or a
     * position at or past the end, turns to the next chapter instead.
     */
    public void resume() {
        longText = true;
        firstPlay = false;
        if (TextUtils.isEmpty(chapterText)) {
            TtsView ttsView = this.viewCallback;
            if (ttsView != null) {
                ((QdTsLayout) ttsView).turnNextChapter();
            }
        } else if (progressIndex >= chapterText.length()) {
            ((QdTsLayout) this.viewCallback).turnNextChapter();
        } else {
            // startSpeaking then sets progressIndex and segmentStart to 0, so later positions
            // count from this cut.
            chapterText = chapterText.substring(progressIndex);
            configureEngine();
            firstPlay = false;
            startSpeaking();
        }
    }

    /**
     * Does nothing without a synthesizer. Empty chapterText is reported through onSpeakError
     * instead of being spoken.
     */
    public void startSpeaking() {
        if (this.speechSynthesizer != null) {
            sessionActive = false;
            // Speaking starts again from the start of chapterText.
            segmentStart = progressIndex = 0;
            if (TextUtils.isEmpty(chapterText)) {
                ((QdTsService.SpeechCallback) this.serviceListener).onSpeakError();
                return;
            }
            // Clears segments left from earlier text before the new split.
            List<String> list = pendingSegments;
            if (list != null) {
                list.clear();
            }
            longText = true;
            // Text longer than 4000 characters is spoken in segments of 4000 characters
            if (chapterText.length() > 4000) {
                String str = chapterText;
                // Rounds up: 9500 characters give 2 full segments plus 1 partial, so 3 segments
                // cover [0,4000), [4000,8000) and [8000,9500).
                int length = str.length() / 4000;
                if (str.length() % 4000 != 0) {
                    length++;
                }
                ArrayList<String> arrayList = new ArrayList<>();
                for (int index = 0; index < length; index++) {
                    int start = index * 4000;
                    int end = (index + 1) * 4000;
                    arrayList.add(start > str.length() ? null : end > str.length() ? str.substring(start) : str.substring(start, end));
                }
                pendingSegments = arrayList;
                Objects.toString(pendingSegments);
                // Each segment goes through localizeZhCn only when it is about to be spoken;
                // pendingSegments keeps the raw text.
                String localizeZhCn = AppUtils.localizeZhCn(pendingSegments.get(0));
                currentSegment = localizeZhCn;
                this.speechSynthesizer.startSpeaking(localizeZhCn, this.synthListener);
                pendingSegments.remove(0);
                Objects.toString(pendingSegments);
                return;
            }
            // Text of 4000 characters or less is spoken as one piece, and onCompleted then finds
            // no pending segments.
            String localizeZhCn2 = AppUtils.localizeZhCn(chapterText);
            currentSegment = localizeZhCn2;
            this.speechSynthesizer.startSpeaking(localizeZhCn2, this.synthListener);
        }
    }

    /**
     * Declares no methods; the listeners cast it to QdTsService.SpeechCallback before use.
     */
    public interface TtsServiceListener {
    }

    /**
     * Declares no methods; the listeners cast it to QdTsLayout before use.
     */
    public interface TtsView {
    }

}
